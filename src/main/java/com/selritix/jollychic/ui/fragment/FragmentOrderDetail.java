/*
 * Shows one order's details and lets the user act on the order: pay, cancel, confirm receipt,
 * repurchase, request or view a refund, and open goods or help pages. bindData starts the network
 * requests, and every response arrives in onServerOkResponseFastJson, which tells them apart by
 * URL. A successful order-detail response is the only thing that fills mOrderDetailEntity, which
 * processOrderDetailFromNet then renders into the bound views. Cancel, confirm, a returning child
 * page and the end of the payment countdown each trigger a fresh detail request, so the screen is
 * redrawn from server data rather than patched in place. mIsOrderChanged records that the order
 * changed, and doBack uses it to hand the updated entity back to the page that opened this one.
 */
package com.selritix.jollychic.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.manager.ticker.TickerManager;
import com.selritix.jollychic.common.tool.ToolDate;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.EdtionEntity;
import com.selritix.jollychic.data.entity.serial.GoodsDetailBundle;
import com.selritix.jollychic.data.entity.serial.OrderDetailEntityNew;
import com.selritix.jollychic.data.entity.serial.OrderGoodsListEntity;
import com.selritix.jollychic.data.entity.serial.OrderUserInfoEntity;
import com.selritix.jollychic.data.entity.serial.ShippingNoticeEntity;
import com.selritix.jollychic.data.entity.server.OrderDetailContainerEntity;
import com.selritix.jollychic.data.entity.server.PayInfoEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.AppHost;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolHelp;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolOrder;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessMyOrder;
import com.selritix.jollychic.presentation.business.BusinessOrderDetail;
import com.selritix.jollychic.presentation.business.BusinessPayment;
import com.selritix.jollychic.presentation.business.BusinessShoppingBag;
import com.selritix.jollychic.presentation.model.normal.Jump2WebViewDisplayModel;
import com.selritix.jollychic.ui.adapter.AdapterOrderDetailFeeRecycler;
import com.selritix.jollychic.ui.adapter.AdapterOrderDetailGoods;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.refund.FragmentRefundDetail;
import com.selritix.jollychic.ui.fragment.web.FragmentWebView4Display;
import com.selritix.jollychic.ui.helper.WebView4DisplayVHelper;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.ui.widget.FullyLinearLayoutManager;
import com.selritix.jollychic.ui.widget.ListViewHeight;
import com.selritix.jollychic.ui.widget.TextViewTime;

import java.util.ArrayList;
import java.util.List;

public class FragmentOrderDetail extends BaseFragment {

    /**
     * Used both as the class tag and as the key of the countdown action in TickerManager, so each
     * removeAction(TAG) call cancels this fragment's countdown.
     */
    public static final String TAG = "Jollychic:" + FragmentOrderDetail.class.getSimpleName();

    @BindView(R.id.rv_order_detail_fee)
    RecyclerView rvOrderDetailFee;
    @BindView(R.id.tvShipUser)
    TextView tvShipUser;
    @BindView(R.id.tvShipAddr)
    TextView tvShipAddress;
    @BindView(R.id.tvShipTel)
    TextView tvShipTel;
    @BindView(R.id.tvCpf)
    TextView tvCpf;
    @BindView(R.id.tvMarks)
    TextView tvMarks;
    @BindView(R.id.tv_order_detail_other_store_name)
    TextView tvStoreName;
    @BindView(R.id.v_order_detail_other_store_line)
    View vStoreLine;
    @BindView(R.id.rv_order_detail_goods)
    ListViewHeight lvOrderGoods;
    @BindView(R.id.tvShowAll)
    TextView tvShowAll;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.sv_order_detail)
    ScrollView svOrderDetail;
    @BindView(R.id.tvCancel)
    Button tvCancel;
    @BindView(R.id.tvBtnPay)
    Button tvOrderPay;
    @BindView(R.id.cv_order_detail_bottom)
    CardView cvBottom;
    @BindView(R.id.tvt_order_detail_down_time)
    TextViewTime tvOrderDownTime;
    @BindView(R.id.tv_order_detail_pay_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_order_detail_down_time_tip)
    TextView tvDownTimeTip;
    @BindView(R.id.ll_order_detail_shipping_notice)
    LinearLayout llShippingNotice;
    @BindView(R.id.iv_order_detail_shipping_notice)
    ImageView ivShippingNotice;
    @BindView(R.id.tv_order_detail_cod_cancel_title)
    TextView tvCodCancelTitle;
    @BindView(R.id.tv_order_detail_shipping_notice)
    TextView tvShippingNotice;
    @BindView(R.id.view_order_detail_shipping_notice_sep)
    View viewSep;

    /**
     * Taken from the bundle in initVariable; 0 when the key is absent. Every request in this class
     * uses it.
     */
    private int mOrderId;
    /**
     * Set only after a successful cancel or receipt confirmation; doBack reads it to decide
     * whether to return the refreshed entity to the caller.
     */
    private boolean mIsOrderChanged;
    /**
     * Null until the first successful detail response. Click handlers that dereference it, such as
     * cancel, confirm and repurchase, depend on that response having arrived.
     */
    private OrderDetailEntityNew mOrderDetailEntity;
    private ShippingNoticeEntity mShippingNotice;
    /**
     * Filled by the pay-info response, which is requested only outside native pay mode, so it can
     * still be null when passed to the pay page.
     */
    private PayInfoEntity mPayInfo;

    private AdapterOrderDetailGoods mAdapterGoods;

    /**
     * Fixed help page on the H5 host; the menu handler passes it through ProtocolHelp before
     * loading it in a web view.
     */
    private final String mHelpCenterUrl = AppHost.mHostH5Server
            + "/helpCenter20170104.html";

    /**
     * Reloads the order detail when the payment countdown finishes.
     */
    private Handler mCountDownTimeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Skips the work once the fragment is detached, since showing a loading dialog or
            // issuing a request would then have no screen to update.
            if (isDetached()) {
                return;
            }

            // The countdown action is removed before reloading; rendering the new response starts
            // the countdown again through processOrderDetailFromNet.
            TickerManager.removeAction(TAG);
            ToolProgressDialog.showCustomLoading(getActivity(), true);
            ProtocolOrder.requestOrderDetail(mOrderId, listener, errorListener);
        }
    };

    public static FragmentOrderDetail getInstance(int orderId) {
        return getInstance(orderId, null);
    }

    /**
     * traceCode may be null; it is stored under key_trace_code but is not read anywhere else in
     * this class.
     */
    public static FragmentOrderDetail getInstance(int orderId, String traceCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_order_id", orderId);
        bundle.putString("key_trace_code", traceCode);

        FragmentOrderDetail fragment = new FragmentOrderDetail();
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels the countdown so the ticker does not keep running for a destroyed fragment.
        TickerManager.removeAction(TAG);
    }


    @Override
    protected void onPauseActive() {
        super.onPauseActive();

        // Stops the countdown while inactive; onFragmentResult restarts it when a child page
        // returns.
        TickerManager.removeAction(TAG);
    }


    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, this);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.order_detail_title, null);
        ToolTitleBar.showTitleRightMenu(mFragmentView, R.menu.menu_help, mOnMenuItemClickListener);
    }

    @Override
    public short getPageCode() {
        // This page's own code; isOrderStatusChange2Cod compares a result's request page code with
        // it.
        return 30;
    }

    @Override
    public String getTagGAScreenName() {
        return "OrderDetail";
    }


    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Reads the order id from the bundle handed in by the base class, defaulting to 0 when the
        // key is missing.
        mOrderId = savedInstanceState.getInt("key_order_id", 0);
    }


    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // FullyLinearLayoutManager is used for the fee list, which is set up here and given its
        // adapter only when order data arrives.
        rvOrderDetailFee.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
    }


    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        setViewsOnClickListener(tvShowAll, tvOrderPay, tvCancel);
        // Goods rows open the goods detail page; the listener looks up the entity in the adapter's
        // current list.
        lvOrderGoods.setOnItemClickListener(mOnItemClickListener);
    }


    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {

    }


    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // The loading dialog is dismissed when the order-detail response arrives, so that response
        // has to come back for the dialog to close.
        ToolProgressDialog.showCustomLoading(mainActivity, true);
        requestOrderDetail();
    }


    /**
     * The order detail is always requested, while pay info is requested only when native pay mode
     * is off. Both share one listener, and the responses can come back in either order.
     */
    private void requestOrderDetail() {
        ProtocolOrder.requestOrderDetail(mOrderId, listener, errorListener);
        if (mSettingsMgr.isNativePayMode()) {
            return;
        }

        ProtocolOrder.requestPayInfo(mOrderId, listener, errorListener);
    }


    @Override
    public void onSendScreen(Context ctx, String preScreenName) {
        BusinessCommon.sendScreen4DeepLink(getArguments(), preScreenName, getTagGAScreenName(), getBiPvId(true));
    }


    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_order_detail;
    }


    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                doBack();
                break;
            case R.id.tvLogisticsTracking:
                if (null != mOrderDetailEntity) {
                    Jump2WebViewDisplayModel model = new WebView4DisplayVHelper().getShippingTrackModel(getActivityCtx(), mOrderDetailEntity.getOrderId());
                    addBackFragmentForResult(this, FragmentWebView4Display.getInstance(model));
                }
                break;
            case R.id.tvShowAll:
                showMoreGoodsView();
                break;
            case R.id.tv_order_confirm_receipt:
                // Uses mOrderDetailEntity without a null check, so it relies on the button only
                // being reachable after the detail has loaded; the same holds for repurchase and
                // cancel below.
                BusinessMyOrder.processConfirmReceipt(this, mOrderDetailEntity.getOrderId(), listener, errorListener);
                break;
            case R.id.tv_order_repurchase:
                sendCountlyEvent("orderdetail_repurchase_click");
                BusinessMyOrder.processRepurchaseForOrder(this, mOrderDetailEntity.getOrderGoodsList(), listener, errorListener);
                break;
            case R.id.tv_order_cancel:
                BusinessMyOrder.processCancelOrder(
                        this, mOrderDetailEntity.isCodOrder(), mOrderId, listener, errorListener
                );
                sendCountlyEvent("orderdetail_cancel_click");
                break;
            case R.id.tvBtnPay:
                // When the page was opened from page code 31 or 71, pay simply returns to that
                // page instead of opening a new pay page.
                if (isEqualRequestPageCode((short) 31)
                        || isEqualRequestPageCode((short) 71)) {
                    processBack();
                } else {
                    BusinessOrderDetail.go2FragmentPay(this, mOrderDetailEntity, mPayInfo, getTagGAScreenName());
                }
                break;
            //request refund, clicked in a goods item
            case 210:
                CountlyManager.getInstance()
                        .sendEvent("orderdetail_applyforrefund_click", getTagGAScreenName(), "oid", String.valueOf(mOrderId));
                OrderGoodsListEntity entity = (OrderGoodsListEntity) v.getTag();
                addBackFragmentForResult(this, FragmentRefund.getInstance(mOrderId, entity.getId()));
                break;
            //view refund, clicked in a goods item
            case 211:
                OrderGoodsListEntity orderGoodsListEntity = (OrderGoodsListEntity) v.getTag();
                addBackFragmentForResult(this, FragmentRefundDetail.getInstance(mOrderId, orderGoodsListEntity.getId()));
                break;
            default:
                break;
        }
    }


    private void sendCountlyEvent(String eventName) {
        CountlyManager
                .getInstance()
                .sendEvent(eventName, getTagGAScreenName());
    }


    @Override
    public void onKeyBack() {
        doBack();
    }


    @Override
    protected void onFragmentResult(short requestPageCode, short responsePageCode, short resultCode, Bundle data) {
        // Restarts the countdown that onPauseActive stopped while the child page was in front.
        BusinessOrderDetail.showOrderPayCountDownTime(
                mOrderDetailEntity, tvDownTimeTip, tvOrderDownTime, mCountDownTimeHandler
        );

        // Reloads the order after a payment result, after a child of this page reports a switch to
        // COD, or after response page code 73 or 74. Any other result keeps the current data.
        boolean isFragmentPayResultBack = BusinessPayment.isPayResultCode(responsePageCode);
        boolean isOrderStatusChange2Cod = isOrderStatusChange2Cod(requestPageCode, data);
        boolean fragmentPayCodUpdateBack = responsePageCode == 73
                || responsePageCode == 74;

        if (isFragmentPayResultBack
                || isOrderStatusChange2Cod
                || fragmentPayCodUpdateBack) {
            ToolProgressDialog.showCustomLoading(mainActivity, true);
            //update order detail
            ProtocolOrder.requestOrderDetail(mOrderId, listener, errorListener);
        }
    }


    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String url, int requestCode) {
        // Pay info is kept whether or not the response reports success; no loading dialog is tied
        // to this request.
        if (Urls.URL_ORDER_PAY_INFO.equals(url)) {
            mPayInfo = (PayInfoEntity) serverResEntity;

        } else if (Urls.URL_ORDER_DETAIL_NEW.equals(url)) {
            ToolProgressDialog.dismissLoading();

            if (serverResEntity.isResponseSuccess()) {
                OrderDetailContainerEntity containerEntity = (OrderDetailContainerEntity) serverResEntity;
                mOrderDetailEntity = containerEntity.getOrderDetail();
                mShippingNotice = containerEntity.getShippingNotice();

                // Stamps the local receive time in whole seconds, for example 5,250 ms becoming 5,
                // so the countdown can measure elapsed time from this moment.
                mOrderDetailEntity.setSeverDownRecTimeSec(System.currentTimeMillis() / 1000L);
                processOrderDetailFromNet();
            } else {
                CustomToast.showToast(getActivity(), serverResEntity.getMessage());
            }

        } else if (url.startsWith(Urls.URL_ORDER_CANCEL)) {
            if (serverResEntity.isResponseSuccess()) {
                // The dialog stays up through the follow-up detail request and closes when that
                // response arrives.
                ToolProgressDialog.showCustomLoading(getActivity(), true);
                mIsOrderChanged = true;

                //update order detail
                ProtocolOrder.requestOrderDetail(mOrderId, listener, errorListener);

                //Show COD order tip
                if (mOrderDetailEntity.isCodOrder()) {
                    BusinessMyOrder.showCancelCodOrderTip(this);
                }

            } else {
                ToolProgressDialog.dismissLoading();
                CustomToast.showToast(getActivity(), serverResEntity.getMessage());
            }

        } else if (Urls.URL_GROUP_ADDTOBAGS.equals(url)) {
            ToolProgressDialog.dismissLoading();

            if (serverResEntity.isResponseSuccess()) {
                CustomToast.showToast(getActivity(), R.string.my_order_repurchase_success_tip);
                BusinessShoppingBag.saveBagStatusTag(getActivity(), FragmentOrderDetail.class.getSimpleName());

            } else {
                CustomToast.showToast(getActivity(), serverResEntity.getMessage());
            }

        } else if (Urls.URL_ORDER_CONFIRM_ORDER.equals(url)) {
            if (serverResEntity.isResponseSuccess()) {
                mIsOrderChanged = true;
                // Goes through requestOrderDetail, so pay info is fetched again as well unless
                // native pay mode is on.
                requestOrderDetail();
            } else {
                ToolProgressDialog.dismissLoading();
                CustomToast.showToast(getActivity(), serverResEntity.getMessage());
            }
        }
    }


    @Override
    public boolean onServerErrResponse(String responseMessage, VolleyError paramVolleyError, String url, int requestCode) {
        return false;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }


    /**
     * process order detail from net
     */
    private void processOrderDetailFromNet() {
        // A new fee adapter is created on every load, so a reload fully replaces the fee rows.
        rvOrderDetailFee.setAdapter(new AdapterOrderDetailFeeRecycler(getContext(), mOrderDetailEntity.getOrderFeeList()));
        //user info
        showUserInfo(mOrderDetailEntity.getOrderUserInfo());
        //store name
        showStoreName(mOrderDetailEntity);
        //goods view
        showGoodsView(mOrderDetailEntity.getOrderGoodsList());

        //order no
        tvOrderNo.setText(
                getResources().getString(
                        R.string.order_detail_order_no,
                        mOrderDetailEntity.getOrderSn()
                )
        );
        //order time
        tvOrderTime.setText(
                getResources().getString(
                        R.string.order_detail_confirmation_time,
                        ToolDate.getFormatDate(getActivity(), mOrderDetailEntity.getAddTime())
                )
        );
        //payment time
        if (mOrderDetailEntity.getPayTime() > 0) {
            tvPayTime.setText(
                    getResources()
                            .getString(
                                    R.string.order_detail_payment_time,
                                    ToolDate.getFormatDate(getActivity(), mOrderDetailEntity.getPayTime())
                            )
            );
            tvPayTime.setVisibility(View.VISIBLE);
        } else {
            tvPayTime.setVisibility(View.GONE);
        }

        //shipping notice
        processShippingNoticeView();
        //bottom view
        BusinessOrderDetail.processBottomView(mOrderDetailEntity, cvBottom, tvOrderAmount, tvCancel, tvOrderPay, getResources());

        //show order down time
        BusinessOrderDetail.showOrderPayCountDownTime(mOrderDetailEntity, tvDownTimeTip, tvOrderDownTime, mCountDownTimeHandler);

        // scrollTo moves to the top at once, and smoothScrollTo then stops any scroll still in
        // progress, so each reload starts at the top.
        svOrderDetail.scrollTo(0, 0);
        svOrderDetail.smoothScrollTo(0, 0);
    }


    /**
     * Picks one of three states: a COD-cancel notice, a shipping notice, or nothing. The first
     * matching case returns, so a cancelled COD order never shows the shipping notice.
     */
    private void processShippingNoticeView() {
        //Check if COD order was cancelled.
        if ((5 == mOrderDetailEntity.getOrderStatus() || 2 == mOrderDetailEntity.getOrderStatus())
                && (null != mOrderDetailEntity.getCancelStatus() && mOrderDetailEntity.isCodOrder())) {
            viewSep.setVisibility(View.VISIBLE);
            llShippingNotice.setVisibility(View.VISIBLE);
            tvShippingNotice.setVisibility(TextUtils.isEmpty(mOrderDetailEntity.getCancelStatus().getDesc()) ? View.GONE : View.VISIBLE);
            tvCodCancelTitle.setVisibility(TextUtils.isEmpty(mOrderDetailEntity.getCancelStatus().getTitle()) ? View.GONE : View.VISIBLE);

            tvCodCancelTitle.setText(mOrderDetailEntity.getCancelStatus().getTitle());
            tvShippingNotice.setText(mOrderDetailEntity.getCancelStatus().getDesc());

            ivShippingNotice
                    .setBackground(getContext().getResources().getDrawable(R.drawable.iv_order_detail_cod_order));

            return;
        }

        //Check is show shipping notice.
        if ((1 == mOrderDetailEntity.getOrderStatus() || 4 == mOrderDetailEntity.getOrderStatus())
                && "0".equals(mOrderDetailEntity.getPopId())
                && null != mShippingNotice
                && mShippingNotice.isShow()) {
            viewSep.setVisibility(View.VISIBLE);
            llShippingNotice.setVisibility(View.VISIBLE);
            tvCodCancelTitle.setVisibility(View.GONE);

            // Replaces the first %s with the formatted order number, then the next %s with the
            // formatted shipping name. For example, "Order %s ships by %s" gets both filled in
            // that order.
            String showText = mShippingNotice.getText()
                    .replaceFirst(
                            "%s",
                            getString(R.string.order_detail_shipping_notice_format, mShippingNotice.getOrderSn())
                    )
                    .replaceFirst(
                            "%s",
                            getString(R.string.order_detail_shipping_notice_format, mShippingNotice.getShippingName())
                    );

            // The delivery range is appended only when both dates are non-zero; if either is 0, no
            // date is shown.
            if (mShippingNotice.getDateBegin() != 0
                    && mShippingNotice.getDateEnd() != 0) {
                String deliveryDate = getString(
                        R.string.order_detail_shipping_notice_format,
                        ToolDate.getDeliveryDateFormat(mShippingNotice.getDateBegin(), mShippingNotice.getDateEnd())
                );
                showText += deliveryDate;
            }

            // Rendered as HTML, so markup in the notice text or the format string is shown with
            // its styling.
            tvShippingNotice.setText(Html.fromHtml(showText));
            ivShippingNotice
                    .setBackground(getContext().getResources().getDrawable(R.drawable.iv_order_detail_process));
            return;
        }

        // Neither notice applies, so the separator and the whole notice block are hidden.
        viewSep.setVisibility(View.GONE);
        llShippingNotice.setVisibility(View.GONE);
    }


    /**
     * Shows the consignee's shipping info.
     */
    private void showUserInfo(OrderUserInfoEntity userInfoEntity) {
        // A null user info leaves the address, name, phone, CPF and marks views exactly as they
        // were.
        if (userInfoEntity == null) {
            return;
        }

        //address
        String shipAddressStr = userInfoEntity.getAddress()
                + (TextUtils.isEmpty(userInfoEntity.getDistrictName()) ? "" : (", " + userInfoEntity.getDistrictName()))
                + ", " + userInfoEntity.getCityName()
                + ", " + userInfoEntity.getProvinceName()
                + (TextUtils.isEmpty(userInfoEntity.getPost()) ? "" : (", " + userInfoEntity.getPost()))
                + ", " + userInfoEntity.getCountryName();

        tvShipAddress.setText(shipAddressStr);
        //name
        tvShipUser.setText(userInfoEntity.getConsignee());
        //tel
        tvShipTel.setText(userInfoEntity.getMobile());
        //cpf
        if (!TextUtils.isEmpty(userInfoEntity.getTariffType())) {
            // Shown as "type:value", for example "CPF:123"; when the type is empty the row is
            // hidden.
            tvCpf.setText(userInfoEntity.getTariffType() + ":" + userInfoEntity.getTariff());
        } else {
            tvCpf.setVisibility(View.GONE);
        }
        //mark
        if (!TextUtils.isEmpty(userInfoEntity.getMarks())) {
            tvMarks.setText(getResources().getString(R.string.order_detail_marks, userInfoEntity.getMarks()));
        } else {
            tvMarks.setVisibility(View.GONE);
        }
    }


    private void showStoreName(OrderDetailEntityNew detailEntityNew) {
        // A popId of "0", or no entity, leaves the store name and its line in their layout state.
        if (detailEntityNew == null || "0".equals(detailEntityNew.getPopId())) {
            return;
        }

        ToolView.showOrHideView(View.VISIBLE, tvStoreName, vStoreLine);
        ToolView.setText(tvStoreName, detailEntityNew.getSallerName());
    }


    private void showGoodsView(ArrayList<OrderGoodsListEntity> goodsList) {
        if (ToolList.isEmpty(goodsList)) {
            return;
        }

        // Up to two items are all shown. Longer lists show the first two plus a "show more" label
        // whose count is size minus 2; for example, 5 goods show 2 rows with a count of 3.
        if (goodsList.size() <= 2) {
            mAdapterGoods = new AdapterOrderDetailGoods(getActivity(), goodsList, this);
            ToolView.showOrHideView(View.GONE, tvShowAll);
        } else {
            List<OrderGoodsListEntity> showGoodsList = new ArrayList<>();
            for (int i = 0; i < goodsList.size() && i < 2; i++) {
                showGoodsList.add(goodsList.get(i));
            }

            mAdapterGoods = new AdapterOrderDetailGoods(getActivity(), showGoodsList, this);
            //show more
            tvShowAll
                    .setText(
                            getResources().getString(R.string.my_order_show_other, goodsList.size() - 2)
                    );
            ToolView.showOrHideView(View.VISIBLE, tvShowAll);
        }

        // An empty list returns early and never reaches this line, so the previous adapter stays
        // in place.
        lvOrderGoods.setAdapter(mAdapterGoods);
    }


    /**
     * The adapter exists only after a detail has loaded, so mOrderDetailEntity is set whenever
     * this gets past the null check.
     */
    private void showMoreGoodsView() {
        if (mAdapterGoods == null) {
            return;
        }

        // Swaps in the full list, which makes the row positions that the item-click listener uses
        // cover every item.
        mAdapterGoods.setList(mOrderDetailEntity.getOrderGoodsList());
        mAdapterGoods.notifyDataSetChanged();
        ToolView.showOrHideView(View.GONE, tvShowAll);
    }


    /**
     * True only when the result comes back to this page's own code (30) and the bundle's
     * key_order_status_change value equals 1. A null bundle gives false.
     */
    private boolean isOrderStatusChange2Cod(short requestPageCode, Bundle data) {
        return requestPageCode == getPageCode()
                && data != null
                && data.getInt("key_order_status_change", 0) == 1;
    }


    /**
     * Both the title-bar back and the back key go through this. Opening from page 31 or 71 pops
     * along the payment path; a changed order opened from page 28 returns code 2013 with the
     * entity; anything else goes back plainly.
     */
    private void doBack() {
        if (isEqualRequestPageCode((short) 31)
                || isEqualRequestPageCode((short) 71)) {
            BusinessOrderDetail.jumpPopFragment(this, BusinessOrderDetail.getPopBackJumpPath4Pay(mainActivity));
            return;
        }

        if (mIsOrderChanged && isEqualRequestPageCode((short) 28)) {
            Bundle data = new Bundle();
            data.putSerializable("key_order_entity", mOrderDetailEntity);
            popBackForResult((short) 2013, data);
        } else {
            processBack();
        }
    }


    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_help://help center
                    EdtionEntity edtionEntity = new EdtionEntity();
                    edtionEntity.setEdtionUrl(ProtocolHelp.setLoadURL4HelpCenter(getContext(), mHelpCenterUrl));
                    edtionEntity.setSeoTitle(getResources().getString(R.string.my_account_txt_help_center));
                    addBackFragmentForResult(FragmentOrderDetail.this, FragmentWebView.getInstance(edtionEntity));
                    sendCountlyEvent("orderdetail_helpcenter_click");
                    break;
                default:
                    break;
            }
            // Returns false in every case, including after the help page has been opened.
            return false;
        }
    };


    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //go to goods detail page.
            OrderGoodsListEntity goodsEntity = (OrderGoodsListEntity) mAdapterGoods.getList().get(position);

            GoodsDetailBundle goodsDetailBundle = new GoodsDetailBundle
                    .Builder("OrderDetail")
                    .setGoodsId(goodsEntity.getGoodsId())
                    .build();

            addBackFragmentForResult(
                    FragmentOrderDetail.this,
                    FragmentGoodsDetailHome.getInstance(goodsDetailBundle)
            );
        }
    };

}
