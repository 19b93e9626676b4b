/*
 * Shows one row that holds a horizontal list of goods taken from a CheckoutAllowanceModel. The
 * model is handed to the base as its data. On binding, the first data element is cast back to
 * CheckoutAllowanceModel to get the goods that cannot use the allowance. Those goods go into a
 * nested AdapterDisableAllowance, kept in a field shared by every holder this adapter binds.
 * ViewHolder sets up the nested list's layout once, when the holder is created.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.ui.account.checkout.CheckoutOrderHelper;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutAllowanceModel;
import com.selritix.jollychic.ui.pay.result.adapter.AdapterDisableAllowance;

public class AdapterAllowanceGoods extends AdapterBase4DA {
    
    private Context context;
    /**
     * Shared across holders, so each AdapterAllowanceGoods has at most one nested adapter.
     */
    private AdapterDisableAllowance goodsAdapter;
    
    public AdapterAllowanceGoods(FragmentDialogAnalyticsBase dialogBase,
                                 CheckoutAllowanceModel allowanceModel) {
        super(dialogBase.getContext(), allowanceModel);
        context = dialogBase.getContext();
    }
    
    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
    
    @NonNull
    public ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
            .inflate(R.layout.item_list_allowance_goods_recyclerview, parent, false),context);
    }
    
    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        // Uses super.bindHolder so that the override above does not send the call back here.
        super.bindHolder(holder, position);
        // When the data list is empty, nothing is bound and the nested list keeps whatever adapter
        // it already had.
        if (CollectionUtil.isNotEmpty(getDataList())) {

            // the goods adapter is created on the first bind and only refreshed afterwards
            if (goodsAdapter==null) {
                // The cast relies on element 0 of the base data being the CheckoutAllowanceModel
                // passed to the constructor.
                goodsAdapter = new AdapterDisableAllowance(getContext(),
                    ((CheckoutAllowanceModel) getDataList().get(0)).getDisableUseAllowanceGoodsList());
                holder.rvGoods.setAdapter(goodsAdapter);
            }else {
                goodsAdapter.notifyDataSetChanged();
            }
        }
    }
    
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.rv_allowance_goods)
        RecyclerView rvGoods;
        
        public ViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The layout manager and the decoration are set here rather than in bind, because
            // addItemDecoration stacks a new decoration on each call and a recycled holder would
            // gain more spacing with every bind.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvGoods.setLayoutManager(linearLayoutManager);

            // The spacing is 12 dp, converted to pixels by DensityUtil, and the nested list
            // scrolls horizontally.
            rvGoods.addItemDecoration(CheckoutOrderHelper.createItemDecoration(
                context, DensityUtil.dp2px(context,12f)));
        }
    }
    
}
