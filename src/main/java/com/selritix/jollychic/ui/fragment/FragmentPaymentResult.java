/*
 * Shows the outcome of an order payment: the status icon and text, the shipping address and, once
 * paid, a list of the paid orders with an optional delivery notice. getInstance packs the pay
 * entity and two previous-page codes into a Bundle, and initVariable reads them back under the
 * same keys. bindData fills the static views and, for a paid order, starts
 * ProtocolOrder.getOrderPayResult. The reply comes back through onServerOkResponseFastJson, which
 * goes on to processPayResult and processDeliveryTime. doBack uses the two previous-page codes to
 * pick which fragments to pop when leaving.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolDate;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.OrderPayEntity;
import com.selritix.jollychic.data.entity.serial.OrderPayResultEntity;
import com.selritix.jollychic.data.entity.serial.OrderUserInfoEntity;
import com.selritix.jollychic.data.entity.serial.ShippingNoticeEntity;
import com.selritix.jollychic.data.entity.server.OrderPayResultContainerEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolOrder;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.ui.adapter.AdapterOrderPayResult;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.checkout.FragmentCheckOutNew;
import com.selritix.jollychic.ui.fragment.payment.FragmentPayNative;
import com.selritix.jollychic.ui.widget.ListViewHeight;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付结果 页面
 */
public class FragmentPaymentResult extends BaseFragment {

    /**
     * Returned by getTagClassName.
     */
    public static final String TAG = "Jollychic:" + FragmentPaymentResult.class.getSimpleName();
    /**
     * Null when the key is missing, and then bindData fills nothing and sends no event.
     */
    private OrderPayEntity mOrderPayEntity;
    /**
     * Defaults to 0. Only the value 14 selects the longer pop path in doBack.
     */
    private short mPrePageRequestCode;
    /**
     * Read by doBack: 31 pops FragmentPay, 71 pops FragmentPayNative, and 44 or 45 are mapped to a
     * fragment tag by getPrePageTag.
     */
    private short mPrePageCode;
    /**
     * Stays null until processPayResult gets a non-empty result list, so list rows, and clicks on
     * them, exist only after that.
     */
    private AdapterOrderPayResult mAdapter;
    //订单地址
    private TextView tvConsignee;
    private TextView tvAddress;
    private TextView tvOrderDetail;
    //支付结果
    private ImageView ivPaymentResult;
    private TextView tvPayStatus;
    private ListViewHeight lvHeightOrderResult;
    private TextView tvPayDeliveryDate;
    //默认图加载
    private ProgressBar pbLoading;

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes the adapter's list directly. Entries carry the order id as a
            // String, so it is parsed before opening the detail page.
            OrderPayResultEntity payResultEntity = mAdapter.getList().get(position);
            if (payResultEntity != null) {
                // Integer.parseInt throws NumberFormatException if the id is not a plain integer.
                go2OrderDetail(Integer.parseInt(payResultEntity.getOrderId()));
            }
        }
    };

    public static FragmentPaymentResult getInstance(OrderPayEntity orderPayEntity,
                                                    short prePageRequestCode, short prePageCode) {
        // The keys below must match the ones read in initVariable, or the values fall back to null
        // and 0.
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_order_pay", orderPayEntity);
        bundle.putShort("pre_fragment_request_code", prePageRequestCode);
        bundle.putShort("key_pre_pay_result_page_code", prePageCode);

        FragmentPaymentResult fragment = new FragmentPaymentResult();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, this);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.payment_title, null);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        mOrderPayEntity = (OrderPayEntity) savedInstanceState.getSerializable("key_order_pay");
        // With the default 0, doBack takes the branch that pops only the payment pages.
        mPrePageRequestCode = savedInstanceState.getShort("pre_fragment_request_code", (short) 0);
        mPrePageCode = savedInstanceState.getShort("key_pre_pay_result_page_code", (short) 0);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        tvPayStatus = (TextView) mFragmentView.findViewById(R.id.tvPayStatus);
        tvConsignee = (TextView) mFragmentView.findViewById(R.id.tvConsignee);
        tvAddress = (TextView) mFragmentView.findViewById(R.id.tvAddress);
        tvOrderDetail = (TextView) mFragmentView.findViewById(R.id.tvOrderDetail);
        ivPaymentResult = (ImageView) mFragmentView.findViewById(R.id.ivPaymentResult);
        lvHeightOrderResult = (ListViewHeight) mFragmentView.findViewById(R.id.lvHeight_payment_result);
        pbLoading = (ProgressBar) mFragmentView.findViewById(R.id.pbLoading);
        tvPayDeliveryDate = (TextView) mFragmentView.findViewById(R.id.tvPayDeliveryDate);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ToolView.setViewsOnClickListener(this, tvOrderDetail);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        // The listener is attached before any adapter exists. It only fires once processPayResult
        // has set mAdapter.
        lvHeightOrderResult.setOnItemClickListener(mOnItemClickListener);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        if (mOrderPayEntity != null) {
            // A pay status of exactly 1 counts as success, and any other value is shown as
            // processing.
            tvPayStatus.setText(mOrderPayEntity.getPayStatus() == 1 ? R.string.payment_result_status_success
                    : R.string.payment_result_status_processing);
            ivPaymentResult.setImageDrawable(mOrderPayEntity.getPayStatus() == 1 ?
                    getResources().getDrawable(R.drawable.ic_pay_result_success) : getResources().getDrawable(R.drawable.ic_pay_result_processing));

            //展示地址信息
            showOrderAddress(tvConsignee, tvAddress, mOrderPayEntity.getOrderUserInfoEntity());

            // When paid, the single order-detail button is hidden because each result row opens
            // its own order. pbLoading stays visible until the pay-result reply arrives.
            if (mOrderPayEntity.getPayStatus() == 1) {
                ToolView.showOrHideView(View.GONE, tvOrderDetail);
                ProtocolOrder.getOrderPayResult(mOrderPayEntity.getOrderId(), listener, errorListener);
            } else {
                // When not paid, no request is made, so the spinner is hidden at once and
                // tvOrderDetail stays visible.
                ToolView.showOrHideView(View.GONE, pbLoading);
            }

            // Sent for both statuses, once per bindData call on a non-null entity.
            sendCountlyEvent();
        }
    }

    /**
     * 显示收货地址
     * @param tvConsignee 显示收件人的 TextView
     * @param tvAddress 显示收货地址的 TextView
     * @param orderUserInfo 用户收货信息实体
     */
    private void showOrderAddress(TextView tvConsignee, TextView tvAddress, OrderUserInfoEntity orderUserInfo) {
        // With no user info, both TextViews keep whatever the layout gave them.
        if (orderUserInfo == null) {
            return;
        }
        tvConsignee.setText(orderUserInfo.getConsignee());
        // The string is built as HTML for Html.fromHtml. &nbsp; keeps the separators as hard
        // spaces, and <br/> starts a new line.
        StringBuffer addressSbf = new StringBuffer("");
        // Only district and tariff are checked for emptiness. The other fields are concatenated as
        // they are, so a null one shows as the text null. For example, address A, no district,
        // city C, province P, post 1 and country K give "A, C, P, 1 K", then the mobile and email
        // on the next line.
        addressSbf.append(orderUserInfo.getAddress() + "&nbsp;");
        addressSbf.append(TextUtils.isEmpty(orderUserInfo.getDistrictName()) ? "" : ",&nbsp;" + orderUserInfo.getDistrictName());
        addressSbf.append(",&nbsp;" + orderUserInfo.getCityName());
        addressSbf.append(",&nbsp;" + orderUserInfo.getProvinceName());
        addressSbf.append(",&nbsp;" + orderUserInfo.getPost());
        addressSbf.append("&nbsp;" + orderUserInfo.getCountryName());
        addressSbf.append("<br/>");
        addressSbf.append(orderUserInfo.getMobile() + "  &nbsp;&nbsp;&nbsp;" + orderUserInfo.getEmail());
        //把海关信息 合并到显示地址里面
        addressSbf.append(TextUtils.isEmpty(orderUserInfo.getTariff()) ? "" : "<br/>" + orderUserInfo.getTariffType() + ":" + orderUserInfo.getTariff());
        addressSbf.append(TextUtils.isEmpty(orderUserInfo.getMarks()) ? "" : "<br/>" + mainActivity.getResources().getString(R.string.payment_result_marks)
                + orderUserInfo.getMarks());
        tvAddress.setText(Html.fromHtml(addressSbf.toString()));
        // RTL languages use RIGHT explicitly, and others use START.
        tvAddress.setGravity(BusinessLanguage.isLanguageNeedRTL() ? Gravity.RIGHT : Gravity.START);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                doBack();
                break;
            case R.id.tvOrderDetail://订单详情
                if (mOrderPayEntity != null) {
                    // Here the order id is already an int, unlike the String id in the result
                    // rows.
                    go2OrderDetail(mOrderPayEntity.getOrderId());
                }
                break;
        }
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_payment_result;
    }

    @Override
    public void onServerOkResponse(int rtnCode, String tag, String message, JSONObject jsonObj, int seqNum)
            throws JSONException {

    }

    @Override
    public boolean onServerErrResponse(String tag, VolleyError error, String message, int seqNum) {
        return false;
    }

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String tag, int seqNum) {
        // Only the pay-result reply is handled. The spinner is hidden even when the server reports
        // failure, and in that case the list stays empty.
        if (tag.equals(Urls.URL_ORDER_PAY_RESULT)) {
            ToolView.showOrHideView(View.GONE, pbLoading);
            if (serverResEntity.isResponseSuccess()) {
                // The cast relies on this URL's response being parsed as an
                // OrderPayResultContainerEntity.
                OrderPayResultContainerEntity containerEntity = (OrderPayResultContainerEntity) serverResEntity;
                processPayResult(containerEntity);
            }
        }
    }

    @Override
    public void onKeyBack() {
        doBack();
    }

    @Override
    public short getPageCode() {
        return 53;
    }

    @Override
    public String getTagGAScreenName() {
        return "PaymentResult";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * 退出
     */
    private void doBack() {
        // The back event is recorded before navigating, for both the title-bar button and the
        // hardware back key.
        LittleCubeEvt.sendEvent(getBiPvId(false), "PaymentResult", "Back", null);

        // 31 marks the old pay page.
        boolean isOldPayPage = 31 == mPrePageCode ? true : false;
        // 14 means the payment was reached from the full payment-method list, so checkout and the
        // shopping bag are popped together with the payment pages.
        if (mPrePageRequestCode == 14) {//从全部支付方式页面的直接进入的支付
            if (isOldPayPage) {//旧支付
                popBackJumpForResult(FragmentPay.TAG, FragmentCheckOutNew.TAG, FragmentShoppingBag.TAG);
            } else {
                if (mPrePageCode == 71) {
                    // 71 means the native pay page was the previous page itself, so no extra tag
                    // is needed.
                    popBackJumpForResult(FragmentPayNative.TAG, FragmentCheckOutNew.TAG, FragmentShoppingBag.TAG);
                } else {
                    // For other codes the previous page's tag comes first. For example, 44 pops
                    // FragmentPayCreditCard, then FragmentPayNative, checkout and the shopping
                    // bag.
                    popBackJumpForResult(getPrePageTag(mPrePageCode), FragmentPayNative.TAG, FragmentCheckOutNew.TAG, FragmentShoppingBag.TAG);
                }
            }
        } else {//二级支付方式直接进入的支付（未通过支付入口）
            // This branch covers a second-level payment method entered directly, so only the
            // payment fragments are popped.
            if (isOldPayPage) {//旧支付
                popBackJumpForResult(FragmentPay.TAG);
            } else {
                if (mPrePageCode == 71) {
                    popBackJumpForResult(FragmentPayNative.TAG);
                } else {
                    popBackJumpForResult(getPrePageTag(mPrePageCode), FragmentPayNative.TAG);
                }
            }
        }
    }

    /**
     * 使用Countly.sendEvent方法需要传入的参数是：
     * eventKey：事件的key(相同key为相同事件)
     * eventName：事件的名称
     * 事件参数的标识数组，与事件参数的内容数组一一对应
     */
    private void sendCountlyEvent() {
        // The key array and the value array pair up by index: oid with the order id, rev with the
        // amount, and res with the fixed text success.
        CountlyManager.getInstance().sendEvent("key_payment_result", getTagGAScreenName(),
                new String[] {"oid", "rev", "res"},
                new String[] {String.valueOf(mOrderPayEntity.getOrderId()), String.valueOf(mOrderPayEntity.getOrderAmount()), "success"});
    }

    private void processPayResult(OrderPayResultContainerEntity containerEntity) {
        // A null container or an empty list leaves the delivery notice and the list untouched.
        if (containerEntity == null || ToolList.isEmpty(containerEntity.getOrderPayResultList())) {
            return;
        }
        // The delivery notice is set before the adapter, and only when at least one order result
        // exists.
        processDeliveryTime(containerEntity.getShippingNotice());

        mAdapter = new AdapterOrderPayResult(getActivity(), containerEntity.getOrderPayResultList());
        lvHeightOrderResult.setAdapter(mAdapter);
    }

    private void processDeliveryTime(ShippingNoticeEntity shippingNotice) {
        // The notice is hidden when absent or when the server marks it as not shown.
        if (shippingNotice == null || !shippingNotice.isShow()) {
            tvPayDeliveryDate.setVisibility(View.GONE);
            return;
        }
        String dateStr = shippingNotice.getText();
        // The formatted date range is appended only when both bounds are non-zero. For example,
        // with a begin of 0 only the notice text is shown.
        if (shippingNotice.getDateBegin() != 0 && shippingNotice.getDateEnd() != 0) {
            dateStr += ToolDate.getDeliveryDateFormat(shippingNotice.getDateBegin(), shippingNotice.getDateEnd());
        }
        tvPayDeliveryDate.setText(dateStr);
        tvPayDeliveryDate.setVisibility(View.VISIBLE);
    }

    private void go2OrderDetail(int orderId) {
        // The detail page is pushed on top and this fragment stays underneath, so returning lands
        // back on the result page.
        addBackFragmentForResult(this, FragmentOrderDetail.getInstance(orderId));
        LittleCubeEvt.sendEvent(getBiPvId(false), "OrderDetail", "Click", null);
    }

    private static String getPrePageTag(short prePageCode) {
        // Codes other than 44 and 45 leave the empty string.
        String prePageTag = "";
        switch (prePageCode) {
            case 44:
                prePageTag = FragmentPayCreditCard.TAG;
                break;
            case 45:
                prePageTag = FragmentPayPal.TAG;
                break;
        }
        return prePageTag;
    }
}
