/*
 * Renders one no-result row whose message and "entire search" button depend on a stored empty
 * type. getItemCount is fixed at 1, so the row shows whatever the data list holds. setEmptyType
 * only stores the value, and it is read at the next bind. The base class gets an empty menu path.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.widget.GlobalEmptyView;

public class AdapterSearchNoResult extends AdapterBase4DA {

    private View.OnClickListener clickListener;
    /**
     * Defaults to 0, which hides the button and shows the general no-item tip.
     */
    private int emptyType;

    public AdapterSearchNoResult(Context context, View.OnClickListener clickListener) {
        super(context, "");
        this.clickListener = clickListener;
    }

    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int pos) {
        bindItem((ViewHolder) holder, pos);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        bindItem((ViewHolder) holder, pos);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * No notify call is made, so the new type appears only when the row is bound again.
     */
    public void setEmptyType(int emptyType) {
        this.emptyType = emptyType;
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_search_no_result, parent, false));
    }

    public void bindItem(@NonNull ViewHolder holder, int pos) {
        super.bindHolder(holder, pos);
        holder.bindEmptyType(emptyType);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.empty_no_search_result_tip)
        GlobalEmptyView emptyView;
        @BindView(R.id.tv_search_result_entire_search)
        TextView tvEntireSearch;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is attached once per holder when it is created, not on every bind.
            ViewUtils.bindClickListener(clickListener, tvEntireSearch);
        }

        void bindEmptyType(int emptyType) {
            // Type 0 or 3 hides the button and shows the general tip. Type 1 or 2 shows the button
            // with the partial-result tip. Any other value shows the button with the general tip.
            ViewUtils.setVisibility(emptyType == 0 || emptyType == 3 ? View.GONE : View.VISIBLE, tvEntireSearch);
            switch (emptyType) {
                case 1:
                case 2:
                    emptyView.setTips(null, R.string.part_search_no_resut);
                    break;
                default:
                    emptyView.setTips(null, R.string.serach_noitem);
                    break;
            }
        }
    }
}
