/*
 * Feeds a RecyclerView with one row per cart coupon, and each row holds its own horizontal
 * RecyclerView of the goods that coupon covers. bindItemViewHolder fills the coupon's texts and
 * receive state, then bindGoodsList picks the tip and reuses or creates the nested
 * AdapterCartCouponGoods. The dialog passed in is both the context source and the one click
 * listener shared by the apply button and the goods cells, which identify their row through view
 * tags. selectedPosition, set from outside, makes the matching row show a reminder toast when it
 * is rebound.
 */
package com.selritix.jollychic.ui.account.cart.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.tool.other.SpannableStringTool;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.account.bonus.CouponBonusHelper;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponGoodsModel;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponModel;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class AdapterCartCoupon extends RecyclerView.Adapter {

    /**
     * One formatter shared by every row to format each coupon's start and end times.
     */
    private DateFormatter dateHelper;
    private View.OnClickListener clickListener;
    private Context context;
    private List<CartCouponModel> couponList;
    /**
     * Row index set through setSelectedPosition; -1 matches no row, so no reminder toast fires
     * until it is set.
     */
    private int selectedPosition;



    /**
     * The dialog must also be a View.OnClickListener. Its context is read once here, so a dialog
     * without a context at this point leaves every later inflate without one.
     */
    public AdapterCartCoupon(FragmentDialogAnalyticsBase dialog, List<CartCouponModel> couponList) {
        dateHelper = new DateFormatter();
        selectedPosition = -1;
        context = dialog.getContext();
        this.couponList = couponList;
        clickListener = dialog;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only source of holders for this
        // adapter.
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_shoppingbag,parent,false);
        return new ViewHolder(view);
    }


    public void bindItemViewHolder(@NonNull ViewHolder holder, final int position) {
        // position must lie within couponList, whose size getItemCount reports.
        CartCouponModel cartCouponModel = couponList.get(position);
        // set the type of bonus name
        holder.tvUserType.setText(CouponBonusHelper.getUserTypeText(context, cartCouponModel.getUserType()));
        // set discountPrice
        bindDiscountPrice(cartCouponModel, holder.tvPrices);
        // set minimum order limit
        holder.tvMinimum.setVisibility(cartCouponModel.getMinGoodsAmount() == 0 ? View.GONE : View.VISIBLE);
        // The text is set even when the line is hidden, so a zero minimum still gets a price
        // string built for it.
        holder.tvMinimum.setText(context.getString(R.string.bonus_minimum_text,PriceManager.getInstance().getPriceStrForResString(cartCouponModel.getCurrency(), cartCouponModel.getMinGoodsAmount())));


        // set use details
        holder.tvUseTip.setText(cartCouponModel.getDesc());

        //Time
        ViewUtils.setText( holder.tvBonusTime,
                CouponBonusHelper.formatTimeRange(dateHelper, cartCouponModel.getStartTime(), cartCouponModel.getEndTime()));

        // Apply / Receive button
        holder.tvApply.setTag(position);
        // The tag set just above lets the shared click listener tell which coupon row's button was
        // pressed. Flag 0 counts as not received in bindReceiveState, while bindEnoughTip treats
        // only 1 as received.
        int receiveFlag = cartCouponModel.getReceiveFlag();
        bindReceiveState(receiveFlag, holder);

        // tvApply's visibility is decided in this step, not in bindReceiveState; every path
        // through bindSelectInfo sets it, which matters because rows are recycled.
        bindGoodsList(holder, cartCouponModel, position);
    }



    private void bindGoodsList(ViewHolder holder, CartCouponModel cartCouponModel, int position) {
        // set select info and tip
        bindSelectInfo(holder, cartCouponModel, position);

        List<CartCouponGoodsModel> goodsList = cartCouponModel.getGoodsList();
        // A recycled row keeps its nested adapter, so only a fresh holder gets a new one built.
        if (holder.rvGoods.getAdapter() == null) {
            AdapterCartCouponGoods goodsAdapter = new AdapterCartCouponGoods(context,goodsList, position,clickListener);
            holder.rvGoods.setAdapter(goodsAdapter);
        } else {
            AdapterCartCouponGoods adapter = (AdapterCartCouponGoods) holder.rvGoods.getAdapter();
            //noinspection ConstantConditions
            if (adapter.getList() != goodsList) {
                adapter.setList(goodsList);
                adapter.setCouponIndex(position);
                adapter.notifyDataSetChanged();
            }
        }
    }


    private void bindSelectInfo(ViewHolder holder, CartCouponModel cartCouponModel, int position) {
        // Example: 3 selected goods fill the format string with "3" and with the subtotal
        // formatted by PriceManager with its currency symbol.
        holder.tvSelectInfo.setText(context.getString(R.string.shopping_bag_coupon_picked_info,
                String.valueOf(cartCouponModel.getSelectedNum()),
                PriceManager.getInstance().getShowPriceWithSymbol(cartCouponModel.getCurrency(), cartCouponModel.getSubTotal())));

        // A positive addMoney selects the add-money tip; zero or below selects the enough tip.
        if (DoubleUtil.isGreaterThan(cartCouponModel.getAddMoney(), 0.0)) {
            bindAddMoneyTip(holder, cartCouponModel);
        } else {
            bindEnoughTip(holder, cartCouponModel, position);
        }
    }

    private void bindAddMoneyTip(ViewHolder holder, CartCouponModel cartCouponModel) {
        ViewUtils.show(holder.tvApply);

        String currency = cartCouponModel.getCurrency();
        String addMoneyPrice = PriceManager.getInstance().getShowPriceWithSymbol(currency, cartCouponModel.getAddMoney());
        String base = context.getString(R.string.shopping_bag_coupon_select_tip, addMoneyPrice);
        // Only the price inside the localized sentence is coloured red. Example: if the price text
        // starts at index 4 and is 5 characters long, the span covers 4 to 9. If the price is not
        // found verbatim, indexOf gives -1 and tvSelectTip is left untouched.
        int startIndex = base.indexOf(addMoneyPrice);
        if (startIndex >= 0) {
            holder.tvSelectTip.setText(new SpannableStringTool(base)
                    .setColor(ContextCompat.getColor(context, R.color.c_ff0000), startIndex, startIndex + addMoneyPrice.length()));
        }
    }

    private void bindEnoughTip(ViewHolder holder, CartCouponModel cartCouponModel, int position) {
        holder.tvSelectTip.setText(R.string.shopping_bag_coupon_select_enough);
        // Only flag 1 hides the button here; a coupon not yet received keeps it visible next to
        // the enough tip.
        boolean isReceived = cartCouponModel.getReceiveFlag() == 1;
        ViewUtils.setVisibility(isReceived ? View.GONE : View.VISIBLE, holder.tvApply);
        // The toast fires on every rebind of the selected row while it is not received, so
        // repeated notifies repeat the toast.
        if (selectedPosition == position && !isReceived) {
            CustomToast.showToast(R.string.shopping_bag_coupon_reminder_tip);
        }
    }


    private void bindReceiveState(int receiveFlag, ViewHolder holder) {
        // Flag 0 gives the receive text, filled style and white text with the received mark
        // hidden; any other flag gives the add text, outlined style and red text with the mark
        // shown.
        boolean isNotReceived = receiveFlag == 0;
        holder.tvApply.setText(isNotReceived ? R.string.cart_dialog_coupons_receive : R.string.add);
        holder.tvApply.setBackgroundResource(isNotReceived ? R.drawable.m_base_bg_btn_flavor : R.drawable.bg_btn_red_rect_stroke_circle);
        holder.tvApply.setTextColor(ContextCompat.getColor(context, isNotReceived ? R.color.white : R.color.c_ff6666));
        ViewUtils.bindClickListener(clickListener, holder.tvApply);
        ViewUtils.setVisibility(isNotReceived ? View.GONE : View.VISIBLE, holder.ivReceived);
    }


    @Override
    public int getItemCount() {
        return CollectionUtil.getSize(couponList);
    }


    private void bindDiscountPrice(CartCouponModel cartCouponModel, TextView tvPrice){
        // Type 1 shows a currency amount and type 2 a discount figure cut to int, so 8.7 is passed
        // as 8. Any other type leaves tvPrice with the text a recycled row already had.
        switch (cartCouponModel.getDiscountType()){
            case 1:
                ViewUtils.setText(tvPrice, PriceManager.getInstance().getShowPriceWithSymbol(cartCouponModel.getCurrency(),cartCouponModel.getDiscountValue()));
                break;
            case 2:
                ViewUtils.setText(tvPrice, PriceManager.getInstance().getDiscountShowStr((int)cartCouponModel.getDiscountValue()));
                break;
        }
    }


    /**
     * Replaces the list without notifying, so rows change only after the caller triggers a notify.
     */
    public void setCouponList(ArrayList<CartCouponModel> list) {
        couponList = list;
    }

    /**
     * Calls no notify, so it takes effect on the next bind of that row.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }





    /**
     * An inner class so its constructor can use the adapter's context for the layout manager.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_bonus_prices)
        AppCompatTextView tvPrices;
        @BindView(R.id.tv_bonus_minimum)
        TextView tvMinimum;
        @BindView(R.id.tv_bonus_time)
        TextView tvBonusTime;
        @BindView(R.id.tv_bonus_user_type)
        TextView tvUserType;
        @BindView(R.id.tv_bonus_apply)
        TextView tvApply;
        @BindView(R.id.iv_bonus_received)
        ImageView ivReceived;
        @BindView(R.id.tv_bonus_use_tip)
        TextView tvUseTip;
        @BindView(R.id.tv_bonus_select_info)
        TextView tvSelectInfo;
        @BindView(R.id.tv_bonus_select_tip)
        TextView tvSelectTip;
        @BindView(R.id.rv_bonus)
        RecyclerView rvGoods;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Each row's goods strip gets its own horizontal layout manager once, when the holder
            // is created.
            rvGoods.setFocusableInTouchMode(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvGoods.setLayoutManager(layoutManager);
        }
    }



}
