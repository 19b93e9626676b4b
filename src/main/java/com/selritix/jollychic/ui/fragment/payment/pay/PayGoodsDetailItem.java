/*
 * Fills the order summary on the payment screen: a horizontal strip of goods images, and a
 * collapsible text block with order time, shipping address, contact details and optional tariff
 * and remarks. A switch expands or collapses the text block. The host supplies a Context and event
 * reporting through Callback, and passes its own click listener for the switch. initView must run
 * first, and each show method returns early while its view is unbound or its data is missing.
 */
package com.selritix.jollychic.ui.fragment.payment.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolDate;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.serial.OrderGoodsListEntity;
import com.selritix.jollychic.data.entity.serial.OrderUserInfoEntity;
import com.selritix.jollychic.data.entity.server.OrderInfoEntity;
import com.selritix.jollychic.data.entity.server.OrderPaymentInfoEntity;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.ui.adapter.AdapterPaymentNativeGoods;
import com.selritix.jollychic.ui.widget.HorizontalListView;

import java.util.List;

@SuppressWarnings("WeakerAccess")
@SuppressLint("SetTextI18n")
public class PayGoodsDetailItem {

    private View viewContainer;

    private HorizontalListView hlvOrderGoodsImage;
    private LinearLayout llOrderDetail;
    private TextView tvOrderDetailSwitch;
    private TextView tvOrderDetail;

    private PayGoodsDetailItem.Callback mCallback;

    public interface Callback {
        Context getContext();

        void sendCountlyEvent(String eventName);
    }


    public PayGoodsDetailItem(View viewContainer, PayGoodsDetailItem.Callback callback) {
        this.viewContainer = viewContainer;
        mCallback = callback;
    }


    public void initView() {
        tvOrderDetailSwitch = (TextView) viewContainer.findViewById(R.id.tv_order_detail_switch);
        llOrderDetail = (LinearLayout) viewContainer.findViewById(R.id.ll_order_detail);
        tvOrderDetail = (TextView) viewContainer.findViewById(R.id.tv_order_detail);
        hlvOrderGoodsImage = (HorizontalListView) viewContainer.findViewById(R.id.hlv_order_goods_image);
    }

    /**
     * Switch clicks go to the host's listener; this class never toggles the panel on its own.
     */
    public void initListener(View.OnClickListener onClickListener) {
        tvOrderDetailSwitch.setOnClickListener(onClickListener);
    }


    public void toggleOrderDetail() {
        if (llOrderDetail == null) {
            return;
        }

        // The visibility before the flip picks the arrow: a panel that was showing is now
        // collapsed and gets the down arrow, and a hidden one gets the up arrow.
        boolean isShowing = llOrderDetail.getVisibility() == View.VISIBLE;
        llOrderDetail.setVisibility(isShowing ? View.GONE : View.VISIBLE);


        Drawable drawable;
        if (isShowing) {
            drawable = mCallback.getContext().getResources().getDrawable(R.drawable.iv_expand_down);

        } else {
            drawable = mCallback.getContext().getResources().getDrawable(R.drawable.iv_expand_up);
        }
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
        // used.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // In right-to-left languages the arrow goes on the left side; otherwise it goes on the
        // right.
        if(BusinessLanguage.isLanguageNeedRTL()){
            tvOrderDetailSwitch.setCompoundDrawables(drawable, null, null, null);
        }else {
            tvOrderDetailSwitch.setCompoundDrawables(null, null, drawable, null);
        }

        // The event is reported only when the panel has just been expanded, not when it collapses.
        if (mCallback != null && llOrderDetail.getVisibility() == View.VISIBLE) {
            mCallback.sendCountlyEvent("payment_showdetailedorder_click");
        }
    }

    public void showOrderDetail(OrderPaymentInfoEntity entity) {
        if (tvOrderDetail == null || entity == null ||
                entity.getOrderInfo() == null || entity.getOrderInfo().getOrderUserInfo() == null) {
            return;
        }

        OrderInfoEntity orderInfoEntity = entity.getOrderInfo();
        OrderUserInfoEntity userInfoEntity = orderInfoEntity.getOrderUserInfo();


        //ar语言默认为靠右对齐
        tvOrderDetail.setGravity(BusinessLanguage.isLanguageNeedRTL() ?
                Gravity.RIGHT : Gravity.START);

        // The consignee, an HTML line break, then the comma-separated address parts, with district
        // and postcode skipped when empty; for example, address "12 Main St", no district, city A,
        // province B, post "1000" and country C give "12 Main St, A, B, 1000, C".
        String addressDetail = userInfoEntity.getConsignee() + "<br/>" +
                userInfoEntity.getAddress() +
                (TextUtils.isEmpty(userInfoEntity.getDistrictName()) ? "" : (", " + userInfoEntity.getDistrictName())) + ", " +
                userInfoEntity.getCityName() + ", " +
                userInfoEntity.getProvinceName() +
                (TextUtils.isEmpty(userInfoEntity.getPost()) ? "" : (", " + userInfoEntity.getPost())) + ", " +
                userInfoEntity.getCountryName();

        boolean isEmptyMarks = TextUtils.isEmpty(userInfoEntity.getMarks());
        // Tariff counts as present only when both the tariff value and its type are non-empty.
        boolean isEmptyTariff = TextUtils.isEmpty(orderInfoEntity.getTariff()) || TextUtils.isEmpty(orderInfoEntity.getTariffType());

        // Four templates cover each combination of tariff and remarks. Each is filled with order
        // time, address, mobile and email first, then the optional values. The result is parsed as
        // HTML so the line break in the address renders.
        if (!isEmptyMarks && !isEmptyTariff) {
            tvOrderDetail.setText(Html.fromHtml(mCallback.getContext().getResources().
                    getString(R.string.payment_order_detail_tariff_marks,
                            ToolDate.getFormatDate(mCallback.getContext(), orderInfoEntity.getOrderTime()),
                            addressDetail, userInfoEntity.getMobile(), userInfoEntity.getEmail(),
                            userInfoEntity.getTariffType(),
                            userInfoEntity.getTariff(),
                            userInfoEntity.getMarks()
                    )));

        } else if (!isEmptyTariff) {
            tvOrderDetail.setText(Html.fromHtml(mCallback.getContext().getResources().
                    getString(R.string.payment_order_detail_tariff,
                            ToolDate.getFormatDate(mCallback.getContext(), orderInfoEntity.getOrderTime()),
                            addressDetail, userInfoEntity.getMobile(), userInfoEntity.getEmail(),
                            userInfoEntity.getTariffType(),
                            userInfoEntity.getTariff()
                    )));

        } else if (!isEmptyMarks) {
            tvOrderDetail.setText(Html.fromHtml(mCallback.getContext().getResources().
                    getString(R.string.payment_order_detail_marks,
                            ToolDate.getFormatDate(mCallback.getContext(), orderInfoEntity.getOrderTime()),
                            addressDetail, userInfoEntity.getMobile(), userInfoEntity.getEmail(), userInfoEntity.getMarks()
                    )));
        } else {
            tvOrderDetail.setText(Html.fromHtml(mCallback.getContext().getResources().
                    getString(R.string.payment_order_detail,
                            ToolDate.getFormatDate(mCallback.getContext(), orderInfoEntity.getOrderTime()),
                            addressDetail, userInfoEntity.getMobile(), userInfoEntity.getEmail()
                    )));

        }
    }


    public void showOrderGoodsImg(List<OrderGoodsListEntity> orderGoodsList) {
        // A null or empty list leaves the strip as it was; otherwise each call replaces any
        // earlier adapter with a new one.
        if (hlvOrderGoodsImage == null || !ToolList.isNotEmpty(orderGoodsList)) {
            return;
        }

        AdapterPaymentNativeGoods adapterGoods = new AdapterPaymentNativeGoods(mCallback.getContext(), orderGoodsList);
        hlvOrderGoodsImage.setAdapter(adapterGoods);
    }
}
