/*
 * Renders the checkout price summary as one RecyclerView row whose LinearLayout is rebuilt on
 * every bind. It adds one price line per charge or discount, then a divider, then a bold grand
 * total. RecyclerView's create and bind callbacks and the base class's bindHolder all go to
 * createSummaryHolder and bindSummaryHolder. Binding reads the totals from the first item of the
 * data list and builds the rows through a lazily created CheckoutViewFactory. The COD and CDD fees
 * live on the adapter, come in through their setters and are added to the order total; a new value
 * shows only at the next bind.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.account.checkout.CheckoutViewFactory;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.TotalCountInfoModel;

public class AdapterCheckoutSummary extends AdapterBase4DA {
    private CheckoutViewFactory summaryHelper;
    /**
     * Refreshed from the first data item on each bind. When it is null, fillSummary returns before
     * clearing, so the rows from the previous bind stay on screen.
     */
    private TotalCountInfoModel totalCountInfo;
    /**
     * Stays 0.0 until setCddFee is called, so it adds nothing to the grand total before then.
     */
    private double cddFee;
    /**
     * Stays 0.0 until setCodCost is called; like cddFee, it is added to the grand total.
     */
    private double codCost;

    public AdapterCheckoutSummary(ActivityAnalyticsBase activityAnalyticsBase, CheckoutContainerModel containerModel) {
        super(activityAnalyticsBase, containerModel);
    }

    @NonNull
    public ViewHolder createSummaryHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(getInflater().inflate(R.layout.item_list_checkout_summary, parent, false));
    }

    public void bindSummaryHolder(@NonNull ViewHolder holder, int position) {
        // Calls super.bindHolder rather than bindHolder, because this class overrides bindHolder
        // to call back into this method.
        super.bindHolder(holder, position);
        // Every row reads item 0, whatever its position. An empty list throws
        // IndexOutOfBoundsException, and a first item that is not a CheckoutContainerModel throws
        // ClassCastException.
        totalCountInfo = ((CheckoutContainerModel)getDataList().get(0)).getTotalCountInfo();
        fillSummary(getContext(), holder.llDetail);
    }

    public void setCodCost(double codCost) {
        this.codCost = codCost;
    }

    public void setCddFee(double cddFee) {
        this.cddFee = cddFee;
    }

    /**
     * 填充价格内容
     */
    private void fillSummary(Context mContext, LinearLayout llDetail) {
        if(totalCountInfo == null){
            return;
        }

        // Clears the old lines before rebuilding, so rebinding a recycled holder does not stack a
        // second set of price rows.
        if(llDetail.getChildCount() > 0){
            llDetail.removeAllViews();
        }

        // Every row below uses this one currency. The prefix is "x" for quantity, "-" for
        // discounts and null for charges. The last boolean is true only for quantity, product
        // total and shipping.
        String currency = totalCountInfo.getCurrency();

        //                                                         #商品总数
        getSummaryHelper().addPriceRow(currency, mContext, llDetail, R.string.checkout_total_qty, totalCountInfo.getTotalQty(), "x", true);
        //                                                         # 商品价格
        getSummaryHelper().addPriceRow(currency, mContext, llDetail, R.string.product_total, totalCountInfo.getProductTotal(), null, true);
        //                                              #  商品（销售活动+极速直降+优惠优惠券）总折扣
        //                                                         #销售活动
        getSummaryHelper().addPriceRow(currency, mContext, llDetail, R.string.sales_and_events, totalCountInfo.getDiscount(), "-", false);
        //                                                         #极速直降
        getSummaryHelper().addPriceRow(currency, mContext, llDetail, R.string.extreme_discount, totalCountInfo.getExtremeDiscount(), "-", false);
        //                                                         #优惠优惠券费用
        getSummaryHelper().addPriceRow(currency, mContext, llDetail, R.string.coupon_fee, totalCountInfo.getBonus(), "-", false);
        //                                                         #优惠码
        getSummaryHelper().addPriceRow(currency, mContext, llDetail, R.string.coupon_code, totalCountInfo.getCouponCode(), "-", false);
        //                                                         # chic 币优惠
        getSummaryHelper().addPriceRow(currency, mContext, llDetail, R.string.chic_discount, totalCountInfo.getCoinDiscount(), "-", false);
        //                                                         # 关税
        getSummaryHelper().addPriceRow(currency, mContext, llDetail, R.string.duty, totalCountInfo.getTaxFee(), null, false);
        //                                                         # 清关费
        getSummaryHelper().addPriceRow(currency, mContext, llDetail, R.string.checkout_clearance_fee, totalCountInfo.getClearanceFee(), null, false);
        //                                                         # 额度费用
        getSummaryHelper().addPriceRow(currency, mContext, llDetail, R.string.checkout_allowance_fee, totalCountInfo.getAllowance(), "-", false);
        //                                                         # 运费
        getSummaryHelper().addPriceRow(currency, mContext, llDetail, R.string.checkout_summary_shipping_charge, totalCountInfo.getShippingConst(), null, true);
        //                                                         # 特权运费费用
        getSummaryHelper().addPriceRow(currency, mContext, llDetail, R.string.checkout_summary_privi_shipping_discount, totalCountInfo.getPriviShippingDiscount(), "-", false);
        //                                                         # cdd 费用
        getSummaryHelper().addPriceRow(currency, mContext, llDetail, R.string.checkout_summary_cdd_fee, cddFee, null, false);
        //                                                         # COD 费用
        getSummaryHelper().addPriceRow(currency, mContext, llDetail, R.string.checkout_summary_cod_cost, codCost, null, false);

        // The divider separates the itemised lines from the grand total added next.
        getSummaryHelper().addDivider(mContext, llDetail);

        // Grand total is the model's order total plus both adapter-held fees. For example, an
        // order total of 100.0 with codCost 5.0 and cddFee 2.5 shows 107.5.
        getSummaryHelper().addBoldPriceRow(
                currency
                , mContext.getString(R.string.checkout_grand_total)
                , totalCountInfo.getOrderTotal() + codCost + cddFee
                , mContext
                , llDetail
        );
    }

    /**
     * The base adapter's bind path is redirected to the summary binding, which casts the holder to
     * this class's ViewHolder.
     */
    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        bindSummaryHolder((ViewHolder)holder, position);
    }

    /**
     * RecyclerView's bind callback takes the same route as bindHolder, so both paths give the same
     * result.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindSummaryHolder((ViewHolder)holder, position);
    }

    /**
     * Every view type gets the same summary row.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createSummaryHolder(parent, viewType);
    }

    /**
     * Created on first use and then reused for each bind and each row.
     */
    private CheckoutViewFactory getSummaryHelper(){
        if(summaryHelper == null){
            summaryHelper = new CheckoutViewFactory();
        }
        return summaryHelper;
    }

    //vh
    public class ViewHolder extends BaseViewHolder{

        /**
         * Container that fillSummary empties and refills with price lines on each bind.
         */
        @BindView(R.id.ll_detail) LinearLayout llDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            // MATCH_PARENT width with WRAP_CONTENT height lets the row grow to fit however many
            // lines fillSummary adds.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ButterKnife.bind(this, itemView);
        }
    }
}
