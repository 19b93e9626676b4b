/*
 * Shows one order's details as a column of item views filled from presenter callbacks. bindData
 * shows loading and requests the order detail, the invoice flag and recommended goods.
 * processOrderDetailFromNet then binds the detail into the status, address, goods, info and bottom
 * items, and doRecommendGoodsBack adds recommendations. The items call back through itemCallback
 * for pay, cancel, confirm, repurchase and countdown expiry, which lead to presenter requests,
 * OrderDetailHelper dialogs or navigation. needRefresh and resultOk record changes to the order,
 * and handleBack combines them with the launcher code to choose the result returned or the earlier
 * pages to pop.
 */
package com.selritix.jollychic.ui.account.order.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.base.common.arouter.navigator.INavigator;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ActivityShoppingBagContainer;
import com.selritix.jollychic.ui.account.checkout.ActivityCheckOutNew;
import com.selritix.jollychic.ui.account.identity.entity.IdentityInfoViewParams;
import com.selritix.jollychic.ui.account.order.OrderPageHelper;
import com.selritix.jollychic.ui.account.order.detail.item.OrderDetailAddressItem;
import com.selritix.jollychic.ui.account.order.detail.item.OrderDetailBottomItem;
import com.selritix.jollychic.ui.account.order.detail.item.OrderDetailGoodsItem;
import com.selritix.jollychic.ui.account.order.detail.item.OrderDetailInfoItem;
import com.selritix.jollychic.ui.account.order.detail.item.OrderDetailRecommendItem;
import com.selritix.jollychic.ui.account.order.detail.item.OrderDetailStatusItem;
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonListModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailListModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailViewParams;
import com.selritix.jollychic.ui.account.order.model.OrderReceivedViewModel;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager;
import com.selritix.jollychic.ui.pay.PaymentHelper;
import com.selritix.jollychic.ui.pay.cashier.ActivityCashier;

import java.util.List;
import java.util.Stack;

@Route(path = "/app/ui/account/order/detail/ActivityOrderDetail")
public class ActivityOrderDetail extends ActivityAnalyticsBase<OrderDetailViewParams, OrderDetailContract.SubPresenter, OrderDetailContract.SubView> implements OrderDetailContract.SubView {

    /**
     * TAG also keys this screen's entry in CountdownManager. onResume, onPause, onDestroyAfter and
     * processCountDown therefore all act on the same countdown entry.
     */
    public static final String TAG = "ShopApp:" + ActivityOrderDetail.class.getSimpleName();

    @BindView(R.id.sv_order_detail)
    NestedScrollView svOrderDetail;

    @BindView(R.id.ll_order_detail_container)
    LinearLayout llContainer;

    @BindView(R.id.ll_order_detail_bottom)
    LinearLayout llOrderBottom;

    /**
     * Read once in initView from the view params. It is used for every order request and handed to
     * the items through itemCallback.getOrderId.
     */
    private String orderId;
    private OrderDetailStatusItem statusItem;
    private OrderDetailAddressItem addressItem;
    private OrderDetailGoodsItem goodsItem;
    private OrderDetailInfoItem infoItem;
    private OrderDetailRecommendItem recommendItem;
    private OrderDetailBottomItem bottomItem;
    /**
     * Replaced from each order detail response and sent with the live chat request. Until the
     * first detail arrives it is null, and a live chat tap passes null.
     */
    private String storeId;

    /**
     * Set when the order may have changed: after a cancel, a confirm, or an activity result the
     * helper treats as a refresh. On back with launcher code 20108 it makes the screen return the
     * current order model with result 1039.
     */
    private boolean needRefresh;
    /**
     * True only when the latest activity result had code 1060. handleBack then finishes with
     * result 1040 instead of calling processBack.
     */
    private boolean resultOk;
    /**
     * Created lazily by getOrderHelper, so every item and callback shares one helper built with
     * the presenter's use case bundle.
     */
    private OrderDetailHelper orderHelper;


    @Override
    public OrderDetailContract.SubView getSub() {
        return getSubView();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        orderId = getViewParams().getOrderId();

        statusItem = new OrderDetailStatusItem(this, llContainer, itemCallback);
        addressItem = new OrderDetailAddressItem(this, llContainer, itemCallback);
        goodsItem = new OrderDetailGoodsItem(this, llContainer, itemCallback);
        infoItem = new OrderDetailInfoItem(this, llContainer, itemCallback);
        bottomItem = new OrderDetailBottomItem(this, llOrderBottom, itemCallback);
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showCenterButton(this, R.string.order_detail_title);
        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_livechat, menuClickListener);
        OrderPageHelper.bindLiveChatMenu(getWindow().getDecorView(), menuClickListener);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // Recommendations are requested only here. loadOrderData, which also reruns on refreshes,
        // fetches the detail and invoice only, so recommendations are not reloaded with the order.
        getMsgBox().showLoading();

        loadOrderData();

        getPre().getSub().requestRecommendGoods(orderId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CountdownManager.getInstance().start(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CountdownManager.getInstance().stop(TAG);
    }

    @Override
    protected void onDestroyAfter() {
        CountdownManager.getInstance().remove(TAG);
    }

    @Override
    public IBasePresenter<OrderDetailViewParams, OrderDetailContract.SubPresenter, OrderDetailContract.SubView> createPresenter() {
        return new OrderDetailSubPresenter(this);
    }

    @Override
    public void onViewClick(View v) {
        int viewId = v.getId();
        //back
        if (viewId == R.id.m_base_rl_title_left) {
            handleBack();
        }
    }

    @Override
    public void onKeyBack() {
        handleBack();
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel resultModel) {
        // Every result overwrites both flags. A later result with another code sets resultOk back
        // to false, and needRefresh is replaced by the helper's answer. With needRefresh set, the
        // loading box is shown and the order and invoice are fetched again.
        resultOk = 1060 == resultModel.getResultCode();
        needRefresh = getOrderHelper().isRefreshResult(resultModel);
        if (needRefresh) {
            getMsgBox().showLoading();
            loadOrderData();
        }
        // Code 20112 reopens payment with the order model held now. If a reload was just started
        // above, this is still the model from before that reload answers.
        if (resultModel.getResultCode() == 20112) {
            BusinessOrderDetail.go2FragmentPay(this, getPre().getSub().getOrderDetailModel());
        }
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    public OrderDetailContract.SubView getSubView() {
        return this;
    }

    @Override
    public void processCancelOrder4Net() {
        getMsgBox().showLoading();
        needRefresh = true;
        loadOrderData();
        if (getPre().getSub().getOrderDetailModel().isCodOrder()) {
            getOrderHelper().showCodCancelTip();
        }
    }

    @Override
    public void processConfirmOrder4Net() {
        // Marks the order as changed but does not reload here. The received page is opened for the
        // same order id.
        needRefresh = true;
        getNavi().go("/app/ui/account/order/ActivityReceived", new OrderReceivedViewModel(orderId));
    }

    @Override
    public void processOrderCancelReason(OrderCancelReasonListModel reasonListModel) {
        // The cancel reason dialog opens only when an order model is loaded and the reason list is
        // not empty. Otherwise the callback does nothing.
        OrderDetailModel orderDetailModel = getPre().getSub().getOrderDetailModel();
        if (null != orderDetailModel && CollectionUtil.isNotEmpty(reasonListModel.getReasonList())) {
            getOrderHelper().showCancelReasons(reasonListModel, orderDetailModel.isAfterPay(), orderDetailModel.getOrderId());
        }
    }

    @Override
    public void gotoLiveChat(String liveChatUrl, String storeId) {
        getOrderHelper().openPaymentWeb(liveChatUrl, orderId, storeId);
    }

    @Override
    public void doRecommendGoodsBack(RelRecommendGoodsModel bodyModel) {
        // Created on the first result and reused after that, so later results rebind the same view
        // instead of adding another one to llContainer.
        if (null == recommendItem) {
            recommendItem = new OrderDetailRecommendItem(this, llContainer, itemCallback);
        }
        recommendItem.bindRecommend(bodyModel);
    }

    @Override
    public void showAddBagSuccessDialog() {
        getOrderHelper().showRepurchaseSuccessDialog();
    }

    @Override
    public void showInvoice4Flag(boolean showInvoice) {
        if (null != addressItem) {
            addressItem.setInvoiceVisible(showInvoice);
        }
    }

    @Override
    public void processOrderDetailFromNet(OrderDetailListModel detailListModel) {
        // storeId is refreshed from every response. The bottom, address, goods and info items get
        // only the OrderDetail part, while the status item gets the whole list model.
        storeId = detailListModel.getOrderDetail().getStoreId();
        bottomItem.bind(detailListModel.getOrderDetail());
        addressItem.bindOrder(detailListModel.getOrderDetail());
        goodsItem.bind(detailListModel.getOrderDetail());
        infoItem.bind(detailListModel.getOrderDetail());

        statusItem.update(detailListModel);
    }

    /**
     * Detail and invoice are always requested together, so each refresh also updates the invoice
     * visibility through showInvoice4Flag.
     */
    private void loadOrderData() {
        getPre().getSub().requestOrderDetail(orderId);
        getPre().getSub().requestInvoice(orderId);
    }

    private void handleBack() {
        // The launcher code picks an extra step first. 20004 pops back to check out, 20031 pops
        // back to the cashier, and 20108 returns the order model with result 1039 when needRefresh
        // is set. After the switch, every path still runs either goBackWithResult(1040) or
        // processBack.
        switch (getViewTraceModel().getLauncherCode()) {
            case 20004:
                popToCheckOut();
                break;
            case 20031:
                popToCashier();
                break;
            case 20108:
                if (needRefresh) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key_order_model", getPre().getSub().getOrderDetailModel());
                    getNavi().goBackWithResult(1039, new Intent().putExtras(bundle));
                }
                break;
            default:
                break;
        }
        if (resultOk) {
            getNavi().goBackWithResult(1040);
        } else {
            processBack();
        }
    }

    private static boolean isCheckOutActivity(Activity activity) {
        return activity instanceof ActivityCheckOutNew;
    }

    private void popToCheckOut() {
        // MyActivityManager.get matches the check out page with the predicate. It passes the
        // resulting Integer to resolveCheckOutTarget, which uses it as a position in getAll().
        MyActivityManager.getInstance().get(ActivityOrderDetail::isCheckOutActivity, this::resolveCheckOutTarget);
    }

    /**
     * Example: the stack is [home, bag, check out, detail] and checkoutIndex is 2. Position 1 is
     * the shopping bag, so upperIndex is 0 and 4 - 0 - 1 = 3 pages are requested. With no bag
     * below, upperIndex is checkoutIndex - 1. If check out sits at 0, upperIndex is -1 and the
     * count equals the whole list size.
     */
    private OptionalValue resolveCheckOutTarget(Integer checkoutIndex) {
        List<Activity> activities = MyActivityManager.getInstance().getAll();
        // skip the shopping bag page as well when it sits right below check out
        int upperIndex = PaymentHelper.getActivityAt(activities, checkoutIndex - 1) instanceof ActivityShoppingBagContainer
            ? checkoutIndex - 2
            : checkoutIndex - 1;

        MyActivityManager.getInstance()
                .getPopActivities(activities.size() - upperIndex - 1)
                .ifPresent(this::returnToCheckOut);

        // The popping happens as a side effect, and the returned value carries nothing.
        return OptionalValue.of(null);
    }

    private void returnToCheckOut(Stack stack) {
        // Passes the collected stack through a supplier, together with this screen's view code and
        // an empty Intent.
        getNavi().goBackMoreWithResult(() -> supplyStackForCheckOut(stack), getViewCode(), new Intent());
    }

    private static boolean isCashierActivity(Activity activity) {
        return activity instanceof ActivityCashier;
    }

    private void popToCashier() {
        MyActivityManager.getInstance().get(ActivityOrderDetail::isCashierActivity, this::resolveCashierTarget);
    }

    /**
     * Example: the stack is [home, bag, check out, cashier, detail] and cashierIndex is 3. index 2
     * holds check out and 1 holds the bag, so index becomes 0 and 5 - 0 - 1 = 4 pages are
     * requested. If the page below the cashier is another order detail, index drops by one more.
     * Math.max keeps index at or above 0, so the count never exceeds size - 1.
     */
    private OptionalValue resolveCashierTarget(Integer cashierIndex) {
        List<Activity> activities = MyActivityManager.getInstance().getAll();
        int index = cashierIndex - 1;
        Activity lastActivity = PaymentHelper.getActivityAt(activities, index);
        if (lastActivity instanceof ActivityCheckOutNew) {
            int lowerIndex = index - 1;
            index = (PaymentHelper.getActivityAt(activities, lowerIndex) instanceof ActivityShoppingBagContainer)
                    ? index - 2
                    : lowerIndex;
        } else if (lastActivity instanceof ActivityOrderDetail) {
            index -= 1;
        }
        index = Math.max(index, 0);

        MyActivityManager.getInstance()
                .getPopActivities(activities.size() - index - 1)
                .ifPresent(this::returnToCashier);

        return OptionalValue.of(null);
    }

    private void returnToCashier(Stack stack) {
        getNavi().goBackMoreWithResult(() -> supplyStackForCheckOut(stack), getViewCode(), new Intent());
    }

    /**
     * Returns its argument unchanged, which lets a method reference stand in as the stack
     * supplier.
     */
    private static Stack supplyStackForCheckOut(Stack lastStack) {
        return lastStack;
    }

    /**
     * Starts loading and requests the live chat URL for the current storeId, and gotoLiveChat
     * later opens it. Returns false in every case, so the click is not reported as consumed.
     */
    private boolean onLiveChatMenuClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_livechat_item) {
            getMsgBox().showLoading();
            getPre().getSub().requestGetLiveChatUrl(storeId);
            getAnaly().sendEvent("orderdetails_livechat_click");
        }
        return false;
    }

    private OrderDetailHelper getOrderHelper() {
        if (null == orderHelper) {
            orderHelper = new OrderDetailHelper(this, getSupportFragmentManager(), getPre().getSub().getUseCaseBundle());
        }
        return orderHelper;
    }

    private void goToIdentityInfo() {
        // Opens the identity page only when both the order model and its user info exist.
        // Otherwise the pay click has no effect.
        OrderDetailModel orderDetail = getPre().getSub().getOrderDetailModel();
        if (null != orderDetail && null != orderDetail.getOrderUserInfo()) {
            getNavi().go("/app/ui/account/identity/ActivityIdentityInfo", new IdentityInfoViewParams(orderDetail.getOrderId()));
        }

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public String getTagGAScreenName() {
        return "OrderDetail";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        // This view code is also passed to goBackMoreWithResult when popping back to check out or
        // the cashier.
        return 20044;
    }

    /**
     * Initialised with the object, before initView hands it to the items. getOrderId reads the
     * field at call time, so the items always see the current orderId.
     */
    private OrderDetailItemCallback itemCallback = new OrderDetailItemCallback() {
        @Override
        public IBaseView getBaseView() {
            return ActivityOrderDetail.this;
        }

        @Override
        public INavigator getNavi() {
            return ActivityOrderDetail.this.getNavi();
        }

        @Override
        public IViewAnalytics getAnaly() {
            return ActivityOrderDetail.this.getAnaly();
        }

        @Override
        public OrderDetailHelper getHelper() {
            return getOrderHelper();
        }

        @Override
        public String getOrderId() {
            return orderId;
        }

        @Override
        public void processCountDown() {
            if (ActivityOrderDetail.this.isActive()) {
                CountdownManager.getInstance().remove(TAG);

                ActivityOrderDetail.this.getMsgBox().showLoading();
                getPre().getSub().requestOrderDetail(ActivityOrderDetail.this.orderId);
            }
        }

        @Override
        public void processClickPay() {
            // When the screen was launched with code 20031, paying just goes back instead of
            // opening payment again. Otherwise identity info is asked for when needed, and payment
            // opens when it is not.
            if(getHelper().isSameLauncher(ActivityOrderDetail.this, 20031)){
                ActivityOrderDetail.this.processBack();
                return;
            }

            if (getPre().getSub().isNeedCompleteInfo()) {
                goToIdentityInfo();
            } else {
                BusinessOrderDetail.go2FragmentPay(ActivityOrderDetail.this, getPre().getSub().getOrderDetailModel());
            }

        }

        @Override
        public void processClickOrderCancel() {
            getPre().getSub().requestOrderCancelReason();
        }

        @Override
        public void processClickOrderConfirm() {
            getHelper().confirmReceived(orderId);
        }

        @Override
        public void processClickRepurchase() {
            getHelper().confirmRepurchase(getPre().getSub().getOrderGoodsList());
        }
    };

    /**
     * Initialised with the object, so showHeader can give the same listener to the title menu and
     * to bindLiveChatMenu.
     */
    private Toolbar.OnMenuItemClickListener menuClickListener = this::onLiveChatMenuClick;

}
