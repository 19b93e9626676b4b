/*
 * Supplies a one-item vlayout section that shows an empty or sold-out notice. The status given to
 * the constructor is read in two places. The holder's constructor uses it to choose between a top
 * margin and padding, and bindView uses it to choose the text and whether a button and the click
 * listener are attached. Both bind entry points funnel into bindView, and creation funnels into
 * createEmptyHolder.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.widget.GlobalEmptyView;

/**
 * Empty view adapter
 */
@SuppressWarnings("all")
public class AdapterEmptyView extends AdapterBase4DA {

    private View.OnClickListener clickListener;
    /**
     * Status code chosen by the caller: 1 shows the sold-out tip, 3 adds a button wired to
     * clickListener, and any other value shows the tips without a button or listener.
     */
    private int status;

    // Both bind callbacks are routed to the typed holder
    @Override
    @NonNull
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        bindView((ViewHolder) holder, position);
    }

    @Override
    @NonNull
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindView((ViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createEmptyHolder(parent, viewType);
    }

    /**
     * status must not be null, because unboxing it into the int field would throw.
     */
    public AdapterEmptyView(Context context, Integer status, View.OnClickListener clickListener) {
        super(context, status);
        this.status = status;
        this.clickListener = clickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out exactly one item, which matches getItemCount returning 1.
        return new SingleLayoutHelper();
    }

    @NonNull
    public ViewHolder createEmptyHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.empty_flash_sale, parent, false));
    }

    @NonNull
    public void bindView(@NonNull ViewHolder holder, int position) {
        // Lets the base class bind first, then forces the empty view visible before filling it.
        super.bindHolder(holder, position);
        ViewUtils.show(holder.evFlashGoods);
        // For example, status 1 sets only the sold-out tip. Status 3 sets the button text,
        // sub-tips and clickListener. Status 2 sets the sub-tips, a null button text and a null
        // listener.
        if (status == 1) {
            holder.evFlashGoods.setTips(getContext().getString(R.string.sales_events_sold_out), null);
        } else {
            holder.evFlashGoods.setButtonTips(status == 3 ?
                    getContext().getString(R.string.order_review_empty_button_text) : null);
            holder.evFlashGoods.setSubTips(getContext().getString(R.string.order_review_empty_tips));
            ViewUtils.bindClickListener(
                    (status == 3 ? clickListener : null),
                    holder.evFlashGoods);
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one item, whatever data was passed to the base class.
        return 1;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.ev_flash_goods)
        GlobalEmptyView evFlashGoods;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cast requires the empty view's layout params to be RecyclerView.LayoutParams,
            // otherwise a ClassCastException is thrown when the holder is created.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) evFlashGoods.getLayoutParams();
            // bottomHeight is in pixels, for example 80 px at density 2.0.
            int bottomHeight = DensityUtil.dp2px(AdapterEmptyView.this.getContext(), 40.0F);
            if (status == 1) {
                // The pixel value is passed to dp2px again as if it were dp. At density 2.0 that
                // gives dp2px(80) = 160 px of top margin.
                layoutParams.topMargin = DensityUtil.dp2px(AdapterEmptyView.this.getContext(), (float) bottomHeight);
            } else {
                // Any other status gets 20 dp of top padding and bottomHeight pixels (40 dp) of
                // bottom padding, with no margin change.
                evFlashGoods.setPadding(0, DensityUtil.dp2px(AdapterEmptyView.this.getContext(), 20.0F), 0, bottomHeight);
            }
        }
    }
}
