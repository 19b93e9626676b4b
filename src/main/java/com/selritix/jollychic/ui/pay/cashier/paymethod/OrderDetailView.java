/*
 * Fills the cashier's collapsible order-detail block: the order total line, the goods thumbnails,
 * and an HTML summary of order time, consignee, address, contacts and optional tariff and remarks.
 * initViews must bind the views first, and setOnSwitchClickListener attaches the host's listener
 * to the switch row. toggleOrderDetail flips the block's visibility along with the arrow on the
 * total line. toggleOrderDetail, showOrderDetail and showGoodsImages check their view for null, so
 * they do nothing after releaseViews.
 */
package com.selritix.jollychic.ui.pay.cashier.paymethod;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.ui.account.address.AddressUtil;
import com.selritix.jollychic.ui.account.order.detail.model.OrderUserInfoModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;
import com.selritix.jollychic.ui.pay.cashier.ICashierVCallback;
import com.selritix.jollychic.ui.pay.method.PaymentGoodsAdapter;
import com.selritix.jollychic.ui.pay.method.model.OrderInfoModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.widget.HorizontalListView;

import java.util.List;

public class OrderDetailView {

    private LinearLayout detailLayout;
    private RelativeLayout switchLayout;
    private TextView detailText;
    private HorizontalListView goodsList;
    private TextView totalText;
    private ICashierVCallback callback;
    private View rootView;

    public OrderDetailView(View rootView, ICashierVCallback callback) {
        this.rootView = rootView;
        this.callback = callback;
    }

    public void initViews() {
        switchLayout = rootView.findViewById(R.id.rl_order_detail_switch);
        detailLayout = rootView.findViewById(R.id.ll_order_detail);
        detailText = rootView.findViewById(R.id.tv_order_detail);
        goodsList = rootView.findViewById(R.id.hlv_order_goods_image);
        totalText = rootView.findViewById(R.id.tv_order_total);
    }

    public void setOnSwitchClickListener(View.OnClickListener listener) {
        switchLayout.setOnClickListener(listener);
    }

    public void toggleOrderDetail() {
        if (detailLayout != null) {
            // The state is read before the flip, so a block that was expanded collapses and gets
            // the right arrow, while a collapsed one expands and gets the down arrow.
            boolean isExpanded = detailLayout.getVisibility() == View.VISIBLE;
            detailLayout.setVisibility(isExpanded ? View.GONE : View.VISIBLE);

            Drawable drawable;
            if (isExpanded) {
                drawable = ContextCompat.getDrawable(callback.getContext(), R.drawable.ic_right_arrow_md);
            } else {
                drawable = ContextCompat.getDrawable(callback.getContext(), R.drawable.ic_expand_down);
            }

            // setCompoundDrawables needs explicit bounds, so the drawable's minimum size is used.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // In RTL the arrow goes on the left of the total, otherwise on the right, so it stays
            // at the end of the text.
            if (LanguageManager.getInstance().isLanguageNeedRTL()) {
                totalText.setCompoundDrawables(drawable, null, null, null);
            } else {
                totalText.setCompoundDrawables(null, null, drawable, null);
            }

            // The event is sent only when the toggle expanded the block, not when it collapsed it.
            if (callback != null && detailLayout.getVisibility() == View.VISIBLE) {
                //Count the number of times the user expands the order details on the payment page
                callback.sendCountlyEventWithOrderId("payment_showdetailedorder_click");
            }
        }
    }

    public void showOrderDetail(OrderPaymentInfoModel pModel) {
        // Stops when the views are released or any level of order and user data is missing, so the
        // code below can dereference them.
        if (detailText == null || pModel == null || pModel.getOrderInfo() == null
                || pModel.getOrderInfo().getOrderUserInfo() == null) {
            return;
        }

        OrderInfoModel orderModel = pModel.getOrderInfo();
        OrderUserInfoModel orderUserModel = orderModel.getOrderUserInfo();
        // RTL languages get right gravity; others get START.
        detailText.setGravity(LanguageManager.getInstance().isLanguageNeedRTL() ? Gravity.RIGHT :
                Gravity.START);
        // The total is set before the address text is built, so it still shows if formatting below
        // throws.
        showOrderTotal(pModel.getOrderAmount(), pModel.getShowCurrency());

        // The district name is added only when a district is set and AddressUtil does not treat it
        // as empty.
        String district = orderUserModel.getDistrict() != null && !AddressUtil.isDistrictEmpty(
                callback.getContext(), orderUserModel.getDistrict(),
                orderUserModel.getDistrictName()) ? ", " + orderUserModel.getDistrictName() : "";
        // Example: address "12 Main St", district "Old Town", city "Springfield", province
        // "North", post "12345", country "Land" give "12 Main St, Old Town, Springfield, North,
        // 12345, Land"; an empty post drops ", 12345".
        String streetInfo = orderUserModel.getAddress() + district + ", " +
                orderUserModel.getCityName() + ", " + orderUserModel.getProvinceName() +
                (TextUtils.isEmpty(orderUserModel.getPost()) ? "" : ", " + orderUserModel.getPost()) +
                ", " + orderUserModel.getCountryName();
        // Store addresses get the store label; otherwise an empty string fills that slot.
        String convenience = orderUserModel.isConvenientStoreAddress() ?
                callback.getContext().getString(R.string.store) : "";
        boolean isEmptyMarks = TextUtils.isEmpty(orderUserModel.getMarks());
        // Tariff counts as present only when both the order's tariff and its tariff type are
        // non-empty.
        boolean isEmptyTariff = TextUtils.isEmpty(orderModel.getTariff()) ||
                TextUtils.isEmpty(orderModel.getTariffType());
        DateFormatter dateFormatter = new DateFormatter();

        try {
            // One of four string resources is chosen by which of remarks and tariff are present,
            // and each takes the same first six arguments followed by the optional ones.
            if (!isEmptyMarks && !isEmptyTariff) {
                detailText.setText(Html.fromHtml(callback.getContext().getResources().getString(
                        R.string.payment_order_detail_tariff_marks,
                        dateFormatter.formatTimestamp(orderModel.getOrderTime()),
                        orderUserModel.getConsignee(), convenience, streetInfo,
                        orderUserModel.getMobile(), orderUserModel.getEmail(),
                        orderUserModel.getTariffType(), orderUserModel.getTariff(),
                        orderUserModel.getMarks())));
            } else if (!isEmptyTariff) {
                detailText.setText(Html.fromHtml(callback.getContext().getResources().getString(
                        R.string.payment_order_detail_tariff,
                        dateFormatter.formatTimestamp(orderModel.getOrderTime()),
                        orderUserModel.getConsignee(), convenience, streetInfo,
                        orderUserModel.getMobile(), orderUserModel.getEmail(),
                        orderUserModel.getTariffType(), orderUserModel.getTariff())));
            } else if (!isEmptyMarks) {
                detailText.setText(Html.fromHtml(callback.getContext().getResources().getString(
                        R.string.payment_order_detail_marks,
                        dateFormatter.formatTimestamp(orderModel.getOrderTime()),
                        orderUserModel.getConsignee(), convenience, streetInfo,
                        orderUserModel.getMobile(), orderUserModel.getEmail(),
                        orderUserModel.getMarks())));
            } else {
                detailText.setText(Html.fromHtml(callback.getContext().getResources().getString(
                        R.string.payment_order_detail,
                        dateFormatter.formatTimestamp(orderModel.getOrderTime()),
                        orderUserModel.getConsignee(), convenience, streetInfo,
                        orderUserModel.getMobile(), orderUserModel.getEmail())));
            }
        } catch (Exception e) {
            // On a formatting or HTML error the failure is logged and the text view keeps its
            // previous content.
            LogUtil.logException(OrderDetailView.class, e);
        }
    }

    private void showOrderTotal(double orderTotal, String showCurrency) {
        SpannableString spannable;
        // The label and the formatted price are joined with a space, for example "Total:" and a
        // price P give "Total: P", with the spans covering the label's 6 characters.
        String prefix = callback.getContext().getString(R.string.payment_order_total_label);

        if (!TextUtils.isEmpty(prefix)) {
            spannable = new SpannableString(prefix + " " +
                    PriceManager.getInstance().getShowPriceWithSymbol(showCurrency, orderTotal));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(
                    callback.getContext(), R.color.grey_font3));
            TypefaceSpan typefaceSpan = new TypefaceSpan("sans-serif");
            // Both spans cover only the label, so the price keeps the view's own color and
            // typeface.
            spannable.setSpan(colorSpan, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(typefaceSpan, 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // An empty label leaves just the price, with no spans.
            spannable = new SpannableString(PriceManager.getInstance().getShowPriceWithSymbol(
                    showCurrency, orderTotal));
        }

        totalText.setText(spannable);
    }

    public void showGoodsImages(List<OrderGoodsModel> goodsList) {
        // A new adapter is set on each call; an empty or null list leaves any earlier adapter in
        // place.
        if(this.goodsList != null && CollectionUtil.isNotEmpty(goodsList)){
            PaymentGoodsAdapter adapter = new PaymentGoodsAdapter(callback.getContext(), goodsList);
            this.goodsList.setAdapter(adapter);
        }
    }

    public void releaseViews() {
        switchLayout = null;
        detailLayout = null;
        detailText = null;
        goodsList = null;
        totalText = null;
    }
}
