/*
 * Shows the shipping-address block of an order detail screen. The constructor inflates the block
 * into the given container and binds its views. bindOrder then fills name, address, phone, tariff
 * and marks from the order's address and decides whether the edit-address button appears. One
 * click listener serves both the edit button and the invoice row; it drops fast repeat clicks and
 * routes each click to a screen through the callback's navigator, together with an analytics
 * event. When editing is allowed, a guide dialog is positioned over the edit button after a short
 * delay, unless UserConfig says it was already shown.
 */
package com.selritix.jollychic.ui.account.order.detail.item;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.manager.FastClickEventVManager;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.ui.account.address.AddressUtil;
import com.selritix.jollychic.ui.account.address.add.model.AddressAddAndEditViewParam;
import com.selritix.jollychic.ui.account.address.add.model.EditAddressOrderInfo;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.order.detail.OrderDetailItemCallback;
import com.selritix.jollychic.ui.account.order.detail.model.AddressEditGuideViewParams;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailModel;
import com.selritix.jollychic.ui.other.func.webview.simple.WebView4DisplayVHelper;

public class OrderDetailAddressItem {

    @BindView(R.id.tv_ship_user)
    TextView tvShipUser;
    @BindView(R.id.tv_ship_address)
    TextView tvShipAddress;
    @BindView(R.id.tv_ship_tel)
    TextView tvShipTel;
    @BindView(R.id.tv_cpf)
    TextView tvCpf;
    @BindView(R.id.tv_marks)
    TextView tvMarks;
    @BindView(R.id.tv_edit_address)
    TextView tvEditAddress;
    @BindView(R.id.rl_invoice)
    RelativeLayout rlInvoice;

    private OrderDetailItemCallback callback;
    private ActivityAnalyticsBase activity;
    /**
     * Set by bindOrder. The edit-address click reads it, and that listener is attached only from
     * bindOrder, so the value is present by then.
     */
    private OrderDetailModel orderDetail;
    /**
     * Shared by the invoice row and the edit button; handleClick tells them apart by view id.
     */
    private View.OnClickListener clickListener = view -> handleClick(view);

    public OrderDetailAddressItem(ActivityAnalyticsBase activity, ViewGroup mainContent, OrderDetailItemCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // With attachToRoot true, inflate returns mainContent itself, so ButterKnife looks up the
        // ids across the whole container, not only the new layout.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.item_list_order_detail_address, mainContent, true);
        ButterKnife.bind(this, contentView);
    }

    public void bindOrder(OrderDetailModel orderDetail) {
        this.orderDetail = orderDetail;
        AddressModel addressInfo = orderDetail.getOrderUserInfo();

        bindShipAddress(addressInfo);
        tvShipUser.setText(addressInfo.getConsignee());
        // Every "|" is stripped from the mobile number, e.g. "12|345" becomes "12345".
        tvShipTel.setText(addressInfo.getMobile().replace("|", ""));
        bindCpfAndMarks(addressInfo);
        // Only a modify-address value of 1 shows the edit button; any other value hides it.
        updateEditAddress(orderDetail.getModifyAddress() == 1);
    }

    private void updateEditAddress(boolean showAddressEdit) {
        if (!showAddressEdit) {
            ViewUtils.hide(tvEditAddress);

        } else {
            ViewUtils.show(tvEditAddress);
            ViewUtils.bindClickListener(clickListener, tvEditAddress);
            // The guide check runs 500 ms later on the main thread, and every bind that shows the
            // button schedules another check.
            MainThreadExecutor.getInstance().executeDelayed(() -> showAddressEditGuide(), 500L);
        }
    }

    private void showAddressEditGuide() {
        // The activity is checked again at run time because it may no longer be active after the
        // delay. The guide is also skipped once UserConfig reports it as shown.
        if (!activity.isActive()
                || UserConfig.getInstance().isShowedAddressEditGuide()) {
            return;
        }

        int[] location = new int[2];
        tvEditAddress.getLocationOnScreen(location);
        if (LanguageManager.getInstance().isLanguageNeedRTL()) {
            // In RTL layouts the x position becomes the gap from the right edge. With a 1080 px
            // screen, the button at x 900 and a width of 100, the start margin is 1080 - 900 - 100
            // = 80.
            location[0] = ScreenManager.getInstance().getScreenWidth() - location[0] - tvEditAddress.getMeasuredWidth();
        }

        AddressEditGuideViewParams params = new AddressEditGuideViewParams(activity.getViewTraceModel());
        params.setMarginStart(location[0]);
        params.setMarginTop(location[1]);

        activity.getNavi().showDialog("/app/ui/account/order/detail/FragmentDialogAddressEditGuide", params);
    }

    private void bindCpfAndMarks(AddressModel addressInfo) {
        // Tariff is shown as "type:value" only when a type exists; otherwise the whole row is
        // hidden.
        if (!TextUtils.isEmpty(addressInfo.getTariffType())) {
            tvCpf.setText(addressInfo.getTariffType() + ":" + addressInfo.getTariff());

        } else {
            tvCpf.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(addressInfo.getMarks())) {
            tvMarks.setText(activity.getResources().getString(R.string.order_detail_marks, addressInfo.getMarks()));

        } else {
            tvMarks.setVisibility(View.GONE);
        }
    }

    private void bindShipAddress(AddressModel addressInfo) {
        String areaText = "";
        // The district is included only when AddressUtil does not count its id and name as empty.
        if (!AddressUtil.isDistrictEmpty(activity, addressInfo.getDistrictId(), addressInfo.getDistrictName())) {
            areaText = ", " + addressInfo.getDistrictName();
        }
        // Parts are joined by ", " in this order: address, district, city, province, zip, country.
        // For example, address "A", no district, city "B", province "C", an empty zip and country
        // "D" give "A, B, C, D".
        String address = addressInfo.getAddress() + areaText
                + ", " + addressInfo.getCityName()
                + ", " + addressInfo.getProvinceName()
                + (TextUtils.isEmpty(addressInfo.getZipcode()) ? "" : ", " + addressInfo.getZipcode())
                + ", " + addressInfo.getCountryName();
        tvShipAddress.setText(AddressUtil.formatDetailAddress(activity, address, addressInfo.getConvenientStoreId(), true));
    }

    public void setInvoiceVisible(boolean show) {
        rlInvoice.setVisibility(show ? View.VISIBLE : View.GONE);
        // The listener is attached only while the row is visible and cleared when it is hidden.
        rlInvoice.setOnClickListener(show ? clickListener : null);
    }

    private void handleClick(View view) {
        // Repeat clicks that FastClickEventVManager judges too fast are dropped before any
        // routing.
        if (FastClickEventVManager.getInstance().isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_invoice:
                // The invoice page opens with web-view params built from the callback's order id,
                // not from the bound orderDetail.
                callback.getNavi()
                        .go("/app/ui/other/func/webview/ActivityWebView",
                                new WebView4DisplayVHelper().getViewParams4Invoice(activity, callback.getOrderId()));
                callback.getAnaly().sendEvent(
                        "orderdetail_viewinvoice_click",
                        new String[]{"oid"},
                        new String[]{callback.getOrderId()});
                break;

            case R.id.tv_edit_address:
                AddressAddAndEditViewParam addressAddParam = new AddressAddAndEditViewParam();
                // The edit screen gets the order id, the order number and the current address from
                // the bound order, so the edit applies to this order's address.
                addressAddParam.setOrderInfo(new EditAddressOrderInfo(orderDetail.getOrderId(), orderDetail.getOrderSn()));
                addressAddParam.setAddressModel(orderDetail.getOrderUserInfo());
                callback.getAnaly().sendEvent(
                        "orderdetail_address_edit_click",
                        new String[]{"oid"},
                        new String[]{callback.getOrderId()});
                callback.getNavi().go("/app/ui/account/address/add/ActivityAddressAddAndEditNew", addressAddParam);
                break;

            default:
                break;
        }
    }
}
