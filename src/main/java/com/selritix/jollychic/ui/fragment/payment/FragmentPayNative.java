/*
 * Shows an order that is waiting for payment and lets the user pay it wholly from balance or
 * through a chosen pay mode. initVariable builds three view items (cancel/countdown, goods detail,
 * pay mode) and hands each a callback that reads the fragment's order id and payment info when it
 * is called. bindData then requests the order's pay info, and the response handler stores it in
 * mOrderPaymentInfo and fills the items. Back handling depends on the request page code: 14 asks
 * the user to confirm giving up the payment, 30 pops with status 2000, and any other code calls
 * processBack. The countdown ticker is stopped on pause and stop, and restarted on resume and on
 * return from certain pages.
 */
package com.selritix.jollychic.ui.fragment.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.common.tool.ToolNetWork;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.data.entity.serial.OrderPayEntity;
import com.selritix.jollychic.data.entity.server.OrderPaymentInfoEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolPay;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessPayment;
import com.selritix.jollychic.presentation.contact.PayNativeContract;
import com.selritix.jollychic.ui.fragment.FragmentOrderDetail;
import com.selritix.jollychic.ui.fragment.FragmentPaymentResult;
import com.selritix.jollychic.ui.fragment.FragmentShoppingBag;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.base.FragmentCommon;
import com.selritix.jollychic.ui.fragment.checkout.FragmentCheckOutNew;
import com.selritix.jollychic.ui.fragment.dialog.FragmentDialogOrderCountDownOver;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;
import com.selritix.jollychic.ui.fragment.payment.pay.PayCancelItem;
import com.selritix.jollychic.ui.fragment.payment.pay.PayGoodsDetailItem;
import com.selritix.jollychic.ui.fragment.payment.pay.PayModeItem;
import com.selritix.jollychic.ui.helper.CustomDialogVHelper;
import com.selritix.jollychic.ui.widget.CustomToast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付页面
 */
public class FragmentPayNative extends BaseFragment<PayNativeContract.SubPresenter, PayNativeContract.SubView> {

    /**
     * Returned by getTagClassName and by the cancel item's callback getTag.
     */
    public static final String TAG = "Jollychic:" + FragmentPayNative.class.getSimpleName();

    /**
     * The order cancel item
     */
    private PayCancelItem mPayCancelItem;

    /**
     * The order goods detail item
     */
    private PayGoodsDetailItem mPayGoodsDetailItem;

    /**
     * The pay mode item
     */
    private PayModeItem mPayModeItem;

    /**
     * The user order pay info entity
     */
    private OrderPaymentInfoEntity mOrderPaymentInfo;

    /**
     * The order id
     */
    private int mOrderId;

    /**
     * The {@link FragmentPayNative} getInstance
     *
     * @param orderId order id
     * @return instance
     */
    public static FragmentPayNative getInstance(int orderId) {
        // The id is boxed to an Integer and stored as a Serializable; Bundle.getInt can still read
        // it because the stored object is an Integer.
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_order_id", orderId);

        FragmentPayNative fragment = new FragmentPayNative();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, this);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.payment_title, null);
    }

    @Override
    public String getTagGAScreenName() {
        return "Payment";
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Falls back to 0 when the key is absent, and that 0 is then used in every request and
        // event below.
        mOrderId = savedInstanceState.getInt("key_order_id", 0);

        // All three items are created here from the inflated view, so this must run before
        // initView, initListener and showUserOrderInfoAndPayMode use them.
        mPayCancelItem = new PayCancelItem(mFragmentView, createCancelItemCallback());

        mPayGoodsDetailItem = new PayGoodsDetailItem(mFragmentView, createGoodsDetailItemCallback());

        mPayModeItem = new PayModeItem(mFragmentView, createPayModeItemCallback());
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        mPayCancelItem.initView();

        mPayGoodsDetailItem.initView();

        mPayModeItem.initView();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Only the goods detail item gets this fragment as its click listener here; its clicks
        // arrive in onViewClick.
        mPayGoodsDetailItem.initListener(this);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // The loading dialog is dismissed in onServerOkResponseFastJson for this URL, or in
        // onServerErrResponse on failure.
        ToolProgressDialog.showCustomLoading(getActivity(), true);
        
        // The reply arrives in onServerOkResponseFastJson under Urls.URL_GET_ORDER_PAY_INFO.
        ProtocolPay.requestOrderPayInfo(mOrderId, listener, errorListener);
    }

    @Override
    public void onResume() {
        //Restart the order countdown when this page is shown again
        if (getActivity() != null && this == getCurrFragment() && mPayCancelItem != null) {
            // Runs only while this fragment is the current one and the items exist, so a resume
            // before initVariable has run does nothing.
            mPayCancelItem.restartOrderCountdownTime();
        }

        super.onResume();
    }

    @Override
    public void onPauseActive() {
        //Cancels the collection counting down
        removeTicker();
    }

    @Override
    public void onStop() {
        //Cancels the collection counting down
        removeTicker();

        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_pay_native;
    }

    @Override
    public short getPageCode() {
        return 71;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View v) {
        // Routes title-left clicks to doBack, the balance button to doPayByAllBalance, pay mode
        // clicks to the pay mode item with the clicked view, and the detail switch to the goods
        // detail item.
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                doBack();
                break;
            case R.id.tv_payment_pay_order_use_balance:
                doPayByAllBalance();
                break;
            case R.id.rlb_payment_pay_mode:
                mPayModeItem.gotoPay(v);
                break;
            case R.id.tv_order_detail_switch:
                mPayGoodsDetailItem.toggleOrderDetail();
                break;
        }
    }

    @Override
    public void onKeyBack() {
        doBack();
    }

    @Override
    public int onCallback(int requestCode, int responseCode, Intent intent) {
        //Callback of the order countdown over dialog
        if (requestCode == 3) {
            // Request code 3 is the one passed to showWithCallback in showOrderTimeOverDialog, so
            // this runs after the timeout dialog closes. From page 14 it pops back through
            // checkout to the shopping bag, from 30 it pops back to order detail, and from any
            // other page it calls processBack.
            if (isEqualRequestPageCode((short) 14)) {//The shopping cart page to do
                popBackJumpForResult(FragmentCheckOutNew.TAG, FragmentShoppingBag.TAG);
            } else if (isEqualRequestPageCode((short) 30)) {//Order detail page to achieve
                popBackJumpForResult(FragmentOrderDetail.TAG);
            } else {
                processBack();
            }
        }

        // Returns 0 whatever the request code.
        return 0;
    }

    @Override
    protected void onFragmentResult(short requestPageCode, short responsePageCode, short status, Bundle bundle) {
        if (mPayCancelItem != null) {
            //Reset order countdown time when returning from these pages
            switch (responsePageCode){
                case 28:
                case 30:
                case 44:
                case 45:
                case 70:
                    mPayCancelItem.restartOrderCountdownTime();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onServerOkResponse(int rtnCode, String url, String msg, JSONObject jsonObj, int seqNum) throws JSONException {}

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity response, String requestUrl, int seqNum) {
        // Both requests share one listener, so the request URL decides which branch handles the
        // response.
        if (Urls.URL_GET_ORDER_PAY_INFO.equals(requestUrl)) {//Acquisition of user order and payment details
            ToolProgressDialog.dismissLoading();

            // Stored before the success check, so a failed response still replaces the earlier
            // info that balance payment and the pay mode callback read later.
            mOrderPaymentInfo = (OrderPaymentInfoEntity) response;
            if (response.isResponseSuccess()) {
                //Judgment of the display mode of payment information
                if (mOrderPaymentInfo.isOrderHasError()) {
                    CustomToast.showToast(getContext(), response.getMessage());
                    // The order cannot be paid, so the page leaves after showing the server's
                    // message.
                    popBackForResult();
                } else {
                    showUserOrderInfoAndPayMode();
                }
            } else {
                CustomToast.showToast(getContext(), mOrderPaymentInfo.getMessage());
            }
        } else if (Urls.URL_PAYMENT_PAY_BALANCE.equals(requestUrl)) {//Pay (balance)
            ToolProgressDialog.dismissLoading();

            // Order info must be present because the payment entity below reads the order sn and
            // user info from it.
            if (response.isResponseSuccess() && mOrderPaymentInfo.getOrderInfo() != null) {
                // Stops the countdown before moving on to the result page.
                mPayCancelItem.removeTicker();
                //Update my profile page
                BusinessPayment.noticeMyProfile(mainActivity, true);

                OrderPayEntity orderPayEntity = BusinessPayment.createOrderPayEntity(mOrderId, mOrderPaymentInfo.getOrderAmount(), mOrderPaymentInfo.getOrderInfo().
                        getOrderSn(), 1, mOrderPaymentInfo.getOrderInfo().getOrderUserInfo());
                //Skip to order payment result page
                addBackFragmentForResult(this, FragmentPaymentResult.getInstance(orderPayEntity, getRequestPageCode(), getPageCode()));
            } else {
                CustomToast.showToast(getContext(), response.getMessage());
            }
        }
    }

    @Override
    public boolean onServerErrResponse(String errMsg, VolleyError error, String requestUrl, int seqNum) {
        // Only dismisses the loading dialog shown before either request; no message is shown here.
        ToolProgressDialog.dismissLoading();
        return false;
    }

    /**
     * Display user order detail info and pay mode
     */
    private void showUserOrderInfoAndPayMode() {
        // Only the pay mode item is checked, but all three items are created together in
        // initVariable. getOrderInfo() is used without a null check.
        if (mPayModeItem != null) {
            //Display order cancel info
            mPayCancelItem.showOrderCancelInfo(mOrderPaymentInfo.getOrderInfo());
            //Start order countdown
            mPayCancelItem.showOrderCountDownTime(mOrderPaymentInfo.getOrderInfo());

            mPayGoodsDetailItem.showOrderDetail(mOrderPaymentInfo);
            mPayGoodsDetailItem.showOrderGoodsImg(mOrderPaymentInfo.getOrderInfo().getOrderGoodsList());

            mPayModeItem.showPayModes(mOrderPaymentInfo);
        }
    }

    /**
     * Purely balance payment
     */
    private void doPayByAllBalance() {
        // Checked before the loading dialog is shown, so no spinner appears when offline and no
        // request is sent.
        if (!ToolNetWork.isNetConnected(getActivity())) {
            CustomToast.showToast(getActivity(), R.string.net_error_tip);
        } else {
            ToolProgressDialog.showCustomLoading(getActivity(), true);

            // The reply is handled in the URL_PAYMENT_PAY_BALANCE branch of
            // onServerOkResponseFastJson.
            ProtocolPay.requestPayUseBalance(mOrderId, listener, errorListener);
            
            sendCountlyEvent("payment_balance_paymyorder_click", mOrderId);

            LittleCubeEvt.sendEvent(getBiPvId(false), "PayMyOrder", "Click", "balance");
        }
    }

    /**
     * To deal with return events
     */
    private void doBack() {
        // Coming from page 14, back only shows a confirm dialog and the page stays open until the
        // user confirms.
        if (isEqualRequestPageCode((short) 14)) {
            //Show cancel order dialog
            showOrderCancelDialog();
        } else if (isEqualRequestPageCode((short) 30)) {
            popBackForResult((short) 2000, null);
        } else {
            processBack();
        }

        // Both back events are sent whichever branch ran, including when only the dialog was
        // shown.
        sendCountlyEvent("payment_back_click", mOrderId);

        LittleCubeEvt.sendEvent(getBiPvId(false), "Payment", "Back", null);
    }

    /**
     * Display order time out
     */
    private void showOrderTimeOverDialog() {
        // When the app is in the background nothing happens: the order is not marked canceled and
        // no dialog is shown.
        if (ToolApp.isAppOnForeground(getActivity())) {
            //Update order status
            BusinessPayment.noticeOrderCanceled(getActivity(), mOrderId);

            FragmentDialogOrderCountDownOver dialog = FragmentDialogOrderCountDownOver.getInstance(getBiPvId(false));
            // Not cancelable, so the dialog can only close through its own button, whose result
            // reaches onCallback with request code 3.
            dialog.setCancelable(false);
            dialog.showWithCallback(mainActivity.getSupportFragmentManager(), this, (short) 3);
        }
    }

    /**
     * Cancel the order to remind
     */
    private void showOrderCancelDialog() {
        // The positive button confirms giving up: it refreshes the profile page, logs the event
        // and opens order detail. The negative button only logs the refusal and the page stays.
        CustomDialogVHelper dialogVHelper = new CustomDialogVHelper(this);
        dialogVHelper.showDialog(null, R.string.payment_give_up, R.string.yes, R.string.cancel, new BaseDialogFragmentForPopUp.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialogFragmentForPopUp dialog, int which) {
                //Skip if the fragment is no longer usable
                if (!FragmentCommon.isFragmentDeprecated(FragmentPayNative.this)) {
                    //Update my profile page
                    BusinessPayment.noticeMyProfile(mainActivity, true);

                    // The guard above skips these steps when the fragment is no longer usable by
                    // the time the button is pressed.
                    sendCountlyEvent("payment_cancel_yes_click", mOrderId);

                    LittleCubeEvt.sendEvent(getBiPvId(false), "Payment", "Cancel_Yes", "" + mOrderId);

                    //Display order detail page
                    addBackFragmentForResult(FragmentPayNative.this, FragmentOrderDetail.getInstance(mOrderId));
                }
            }
        }, new BaseDialogFragmentForPopUp.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialogFragmentForPopUp dialog, int which) {
                sendCountlyEvent("payment_cancel_no_click", mOrderId);

                LittleCubeEvt.sendEvent(getBiPvId(false), "Payment", "Cancel_No", "" + mOrderId);
            }
        });
    }

    /**
     * Cancels the collection counting down
     */
    private void removeTicker() {
        // Null-safe because onPauseActive or onStop may run before initVariable has created the
        // item.
        if (mPayCancelItem != null) {
            mPayCancelItem.removeTicker();
        }
    }

    /**
     * Statistical event tracking
     */
    private void sendCountlyEvent(String action, int orderId) {
        // Each event carries the screen name "Payment" and the order id under the key "oid".
        CountlyManager.getInstance().sendEvent(action, getTagGAScreenName(), "oid", String.valueOf(orderId));
    }
    
    /**
     * Do bi things
     */
    private void doBiThings(String payName, String payMethod, int orderId) {
        // Keys and values are parallel arrays: "res" maps to payMethod and "oid" to the order id.
        CountlyManager.getInstance().sendEvent(payName, getTagGAScreenName(), new String[] { "res", "oid" }, 
                new String[] { payMethod, "" + orderId}); 

        LittleCubeEvt.sendEvent(getBiPvId(false), "Payment", "Click", payMethod);
    }

    /**
     * Create callback - {@link PayCancelItem.Callback}
     * @return callback
     */
    private PayCancelItem.Callback createCancelItemCallback() {
        // Each method reads mOrderId or the fragment when it is called, so the callback sees the
        // id set in initVariable after it was created.
        return new PayCancelItem.Callback() {
            @Override
            public void sendCountlyEvent(String action) {
                FragmentPayNative.this.sendCountlyEvent(action, mOrderId);
            }

            @Override
            public String getTag() {
                return TAG;
            }

            @Override
            public void showOrderTimeOverDialog() {
                FragmentPayNative.this.showOrderTimeOverDialog();
            }

            @Override
            public boolean isFragmentDeprecated() {
                // Lets the cancel item check whether the fragment is still usable before it acts,
                // for example when the countdown ends.
                return FragmentCommon.isFragmentDeprecated(FragmentPayNative.this);
            }

            @Override
            public String getPvid() {
                return getBiPvId(false);
            }
        };
    }

    /**
     * Create callback - {@link PayGoodsDetailItem.Callback}
     * @return callback
     */
    private PayGoodsDetailItem.Callback createGoodsDetailItemCallback() {
        // Context is taken from the hosting activity at call time, so it is null while the
        // fragment is detached.
        return new PayGoodsDetailItem.Callback() {
            @Override
            public void sendCountlyEvent(String action) {
                FragmentPayNative.this.sendCountlyEvent(action, mOrderId);
            }

            @Override
            public Context getContext() {
                return FragmentPayNative.this.getActivity();
            }
        };
    }

    /**
     * Create callback - {@link PayModeItem.Callback}
     * @return callback
     */
    private PayModeItem.Callback createPayModeItemCallback() {
        // The pay mode item reaches the fragment only through these methods; it opens its next
        // page via addBackFragmentForResult so that page returns its result here.
        return new PayModeItem.Callback() {
            @Override
            public short getPayPrePageCode() {
                return getRequestPageCode();
            }

            @Override
            public void gotoNextFragment(BaseFragment fragmentNext) {
                addBackFragmentForResult(FragmentPayNative.this, fragmentNext);
            }

            @Override
            public OrderPaymentInfoEntity getOrderPayInfo() {
                // Returns the field as it is at call time: null before the pay info response
                // arrives, and the latest stored response afterwards.
                return mOrderPaymentInfo;
            }

            @Override
            public int getOrderId() {
                return mOrderId;
            }

            @Override
            public void doBiThings(String payName, String payMethod) {
                FragmentPayNative.this.doBiThings(payName, payMethod, mOrderId);
            }

            @Override
            public Context getContext() {
                return FragmentPayNative.this.getActivity();
            }

            @Override
            public View.OnClickListener getClickListener() {
                // Clicks on the pay mode views come back to onViewClick, where
                // rlb_payment_pay_mode is passed on to gotoPay.
                return FragmentPayNative.this;
            }
        };
    }
}
