/*
 * Renders one promotion tag row on the goods detail page, using only the first model in the base
 * adapter's data list. Both bind entry points go to bindCustomerTag. It runs the base binding
 * first, then fills the row or hides it when there is no data. Tag type 2 picks the free-gifts
 * icon and a grey background. The link is stored on the row so the shared click listener from the
 * base class can act on it.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.goods.detail.model.label.PromotionTagExtModel;

/**
 * Tag component
 */
public class AdapterCustomerTag extends BaseAdapterGoodsDetail {

    public AdapterCustomerTag(FragmentAnalyticsBase fragment, PromotionTagExtModel tag, int position){
        super(fragment, tag, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        bindCustomerTag((CustomerTagHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCustomerTag((CustomerTagHolder) holder, position);
    }

    @NonNull
    public CustomerTagHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomerTagHolder(getInflater().inflate(R.layout.item_recycle_good_detail_customer, parent, false));
    }

    public void bindCustomerTag(CustomerTagHolder customerHolder, int position) {
        super.bindHolder(customerHolder, position);

        // Only the first element is shown, and any later tags are ignored.
        if(CollectionUtil.getSize(getDataList()) > 0){
            applyCustomerTag(customerHolder, (PromotionTagExtModel) getDataList().get(0));
        } else {
            ViewUtils.hide(customerHolder.clCustomer);
        }
    }

    private void applyCustomerTag(CustomerTagHolder holder, PromotionTagExtModel tag) {
        // Shows the row again, because a recycled holder may have been hidden by the empty-list
        // branch.
        ViewUtils.show(holder.clCustomer);

        // Type 2 is the only value that picks the free-gifts icon and grey background. Every other
        // type gets the yellow icon and tinted background.
        boolean isFreeGifts = tag.getType() == 2;
        holder.ivCustomer.setImageDrawable(ContextCompat.getDrawable(getContext(),
                isFreeGifts ? R.drawable.ic_function44_free_gifts : R.drawable.ic_function44_privi_yellow));
        ToolViewExt.setText4Html(holder.tvCustomer, tag.getContent());
        holder.clCustomer.setBackgroundColor(ContextCompat.getColor(getContext(),
                isFreeGifts ? R.color.c_f7f7f7 : R.color.c_0fb88e33));

        // The link is stored under a resource key, so the view's plain tag stays free and the
        // listener can read it back with that key.
        holder.clCustomer.setTag(R.id.key_item_tag, tag.getLink());
        holder.clCustomer.setOnClickListener(clickListener);
    }

    class CustomerTagHolder extends BaseViewHolder {

        @BindView(R.id.cl_customer)
        ConstraintLayout clCustomer;

        @BindView(R.id.iv_customer)
        ImageView ivCustomer;

        @BindView(R.id.tv_customer)
        TextView tvCustomer;

        CustomerTagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
