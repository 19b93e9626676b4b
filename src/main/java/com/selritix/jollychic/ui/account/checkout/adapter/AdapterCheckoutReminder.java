/*
 * Shows a checkout reminder message with a dismiss button, one row per string in the data list.
 * createHolder inflates the row and mirrors it when the locale reads right to left. bindHolder
 * then sets the row's text and wires its button to the listener given through setClickListener.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;

import java.util.Locale;

/**
 * Description：Checkout reminder message with a dismiss button.
 */
public class AdapterCheckoutReminder extends AdapterBase4DA<AdapterCheckoutReminder.ViewHolder, String> {

    private View.OnClickListener clickListener;

    public AdapterCheckoutReminder(Context context, String message) {
        super(context, message);
    }

    public void setClickListener(View.OnClickListener listener) {
        // Read at bind time, so rows bound before this call keep their old listener until they are
        // bound again.
        clickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.reminder_list_checkout, parent, false);
        // The direction comes from the default locale when the row is created, so a recycled row
        // keeps the direction it was made with.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        return new ViewHolder(view);
    }

    @Override
    public void bindHolder(@NonNull final ViewHolder holder, int position) {
        super.bindHolder(holder, position);
        holder.textView.setText(getDataList().get(position));
        // Until setClickListener is called the listener is null, which leaves the button with no
        // click handler.
        holder.btn.setOnClickListener(clickListener);
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.btn_reminder_checkout_dismiss)
        ImageButton btn;
        @BindView(R.id.tv_reminder_checkout_message)
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Overrides the layout params set during inflation, so the row spans the full width
            // and wraps its content height.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ButterKnife.bind(this, itemView);
        }
    }
}
