/*
 * Runs the checkout screen. The order is shown as a stack of vlayout sub-adapters: an optional
 * reminder, address, discount, payment, one list per shipment, notice, summary and bottom tip. The
 * screen asks the presenter for a new checkout whenever the user changes the address, coupons,
 * coin or allowance switches, or delivery options. Each successful response replaces
 * checkoutContainerModel and rebuilds the adapter list, while checkoutRecordModel keeps UI choices
 * across those rebuilds. Dialogs report back through onDialogCallback by request code and child
 * screens through onActivityResultInner. A submitted order then goes on to identity info, a
 * payment presenter or the cashier screen.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.KeyboardUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.adapter.JCDelegateAdapter;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.ToolMathExt;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.base.widget.SmoothScrollVirtualLayoutManager;
import com.selritix.jollychic.domain.checkout.SaveIdNumberUseCase.IdNumberParams;
import com.selritix.jollychic.ui.account.address.AddressUtil;
import com.selritix.jollychic.ui.account.address.add.entity.AddressRecommendBean;
import com.selritix.jollychic.ui.account.address.add.model.AddressAddAndEditViewParam;
import com.selritix.jollychic.ui.account.address.book.model.AddressManageViewParam;
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationsViewParam;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.RequestCheckoutParamModel;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterCheckoutAddress;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterCheckoutDiscount;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterCheckoutPayMethod;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterCheckoutReminder;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterCheckoutSummary;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterShipmentList;
import com.selritix.jollychic.ui.account.checkout.presenter.CheckoutPresenter;
import com.selritix.jollychic.ui.account.checkout.presenter.CheckoutSummaryHelper;
import com.selritix.jollychic.ui.account.checkout.base.CheckoutContract;
import com.selritix.jollychic.ui.account.checkout.dialog.FragmentDialogAllowanceDetail;
import com.selritix.jollychic.ui.account.checkout.interfaces.IGetAllowanceUsageRule;
import com.selritix.jollychic.ui.account.checkout.model.AddressDataModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.checkout.model.AllowanceDetailParamsModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutViewModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutViewParams;
import com.selritix.jollychic.ui.account.checkout.model.CodMessageModel;
import com.selritix.jollychic.ui.account.checkout.model.ExtraCheckoutViewParams;
import com.selritix.jollychic.ui.account.checkout.model.InvalidGoodsParamsModel;
import com.selritix.jollychic.ui.account.checkout.model.MessageParamsModel;
import com.selritix.jollychic.ui.account.checkout.model.PhoneRuleModel;
import com.selritix.jollychic.ui.account.checkout.model.ReceiveCouponViewParams;
import com.selritix.jollychic.ui.account.checkout.model.SubmitOrderModel;
import com.selritix.jollychic.ui.account.checkout.model.TotalCountInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.coin.CoinDiscountRuleModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.CheckoutRecordModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.CodDialogParamModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.DiscountParamsBundleModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.OnLinePayMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.OneKeyPayMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.PaymentMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.PopRecordDiscountModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderAreaModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.DeliveryParamsModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.DeliveryPositionModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.viewparamsmodel.CheckoutGoodsViewParamsModel;
import com.selritix.jollychic.ui.account.identity.entity.IdentityInfoViewParams;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailViewParams;
import com.selritix.jollychic.ui.other.func.bi.appsflyer.AppsFlyerManager;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.pay.PaymentHelper;
import com.selritix.jollychic.ui.pay.cashier.model.CashierViewParams;
import com.selritix.jollychic.ui.pay.result.model.DisableAllowanceParamsModel;
import com.selritix.jollychic.ui.pay.result.model.ReturnAllowanceModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the checkout view for the presenter built in createPresenter. It also listens for the
 * invalid-goods dialog's remove action and the allowance-detail dialog's request for usage rules.
 */
@Route(path = "/app/ui/account/checkout/ActivityCheckOutNew")
public class ActivityCheckOutNew extends ActivityAnalyticsBase<CheckoutViewParams, CheckoutContract.SubPresenter, CheckoutContract.SubView>
        implements IRemoveInvalidGoodsListener, CheckoutContract.SubView, IGetAllowanceUsageRule {

    /**
     * Returned by getTagClassName and also used as the fragment tag when rule and allowance-detail
     * dialogs are shown with plain show().
     */
    public static final String TAG = "ShopApp:" + ActivityCheckOutNew.class.getSimpleName();

    /**
     * Handler message codes, all handled in CheckoutHandler.handleMessage. onDestroyAfter drops
     * any of them still queued.
     */
    private static final int MSG_SCROLL_TOP = 111;
    private static final int MSG_REFRESH_REMINDER = 112;
    private static final int MSG_LAYOUT_FREEZE = 113;
    private static final int MSG_OPEN_ADDRESS_ADD = 114;

    @BindView(R.id.rv_checkout)
    RecyclerView rvCheckout;
    @BindView(R.id.tv_order_pay_amount)
    TextView tvOrderPayAmount;
    @BindView(R.id.tv_order_tip)
    TextView tvOrderTip;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Lets the reminder scroll and relayout messages be posted only on the first onResume.
     * bindData also reads it to jump to position 1 before that first resume clears it.
     */
    private boolean firstResume = true;
    /**
     * Root adapter of rvCheckout. Its sub-adapter list is replaced as a whole by buildAdapters on
     * bind, after each successful checkout, and when the reminder turns sticky.
     */
    private JCDelegateAdapter delegateAdapter;
    private AdapterCheckoutAddress addressAdapter;
    /**
     * Cleared and passed to the factory on each buildAdapters call. refreshPopOrderItem indexes it
     * with the pop-order position saved when a delivery dialog opened.
     */
    private List<AdapterShipmentList> shipmentAdapters;
    private AdapterCheckoutDiscount discountAdapter;
    private AdapterCheckoutPayMethod payMethodAdapter;
    private AdapterCheckoutSummary summaryAdapter;
    private AdapterCheckoutReminder reminderAdapter;

    /**
     * Set in handleAddressSelected to the address that was current before the user picked a new
     * one. doCheckoutFailed puts it back on the model when the request fails without invalid
     * goods.
     */
    private AddressModel addressModel;
    /**
     * Created lazily in getAddressAddParams and reused for every add-address navigation.
     */
    private AddressAddAndEditViewParam addressAddParams;
    /**
     * The latest checkout response. It is swapped in doCheckoutSuccess and also edited in place:
     * totals, invalid goods, bonus lists, the selected pay id and the stay coupon.
     */
    private CheckoutContainerModel checkoutContainerModel;
    /**
     * UI state that must survive swapping checkoutContainerModel. This covers the selected card,
     * expanded and detail flags, policy-dialog shown, stay-coupon state and tip, invalid cart ids,
     * address recommendation and the typed ID number.
     */
    private CheckoutRecordModel checkoutRecordModel;
    private ExtraCheckoutViewParams extraViewParams;
    /**
     * Set only in onInvalidGoodsDialogShown. It is cleared when a checkout succeeds or when the
     * user leaves through result 2023.
     */
    private FragmentDialogInvalidGoods invalidGoodsDialog;

    private CheckoutSummaryHelper checkoutHelper;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private CheckoutViewConverter trackingHelper;
    private CheckoutViewFactory adapterFactory;
    /**
     * Built on the constructing thread. The handler keeps only a weak reference to the activity,
     * so delayed messages do not hold it; onDestroyAfter empties the queue and nulls the field.
     */
    private Handler handler = new CheckoutHandler(this);

    /**
     * Captured when a delivery or CDD dialog opens and read when that dialog answers.
     * refreshOrderTotal uses them for the fee difference and refreshPopOrderItem uses the position
     * to pick a shipment list.
     */
    private DeliveryPositionModel deliveryPosition;
    private ShippingInfoModel shippingInfo;
    /**
     * Cart ids sent with every requestCheckout call. They are narrowed after invalid goods are
     * removed: re-read from the response on flag-2 success, or reduced by the remembered invalid
     * ids on flag-2 failure.
     */
    private ArrayList<String> cartIds;
    /**
     * Shipping figure copied from the response's totals by refreshShippingConst. It is always
     * taken before refreshOrderTotal adds a fee difference, and feeds the back-press amount and
     * the submit params.
     */
    private double shippingConst;

    // 0 until the delayed layout message arrives, then 1
    private int reminderState = 0;
    /**
     * paused keeps rule dialogs from opening in the background. invalidGoodsPending asks
     * onActivityResultInner to reopen the invalid-goods dialog after the address book.
     * hasRamadanReminder is recomputed on each build. reminderDismissed keeps the reminder out of
     * later builds.
     */
    private boolean paused, invalidGoodsPending, hasRamadanReminder, reminderDismissed;
    /**
     * Captured from the discount row's switch callback and made unclickable until the checkout
     * answer makes them clickable again.
     */
    private CompoundButton coinSwitch;
    private CompoundButton allowanceSwitch;
    /**
     * Shared by both buttons of the add-address prompt in showAddAddressTip; onAddressPopClick
     * tells them apart by the which value.
     */
    private FragmentDialogForPopUpBase.OnDialogClickListener popDialogListener;

    /**
     * The listeners are built here so they exist before the first buildAdapters hands
     * checkedChangeListener to the discount adapter.
     */
    public ActivityCheckOutNew() {
        popDialogListener = this::onAddressPopClick;
        checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Request flag 1 applies to the coin switch and to any other switch id. Only the
                // allowance switch changes it to 4. Either way a new checkout is requested with
                // the current model.
                int flag = 1;
                switch (buttonView.getId()) {
                    case R.id.switch_coin:
                        coinSwitch = buttonView;
                        // Blocking further taps until doCheckoutSuccess, doCheckoutFailed or
                        // onCheckoutResultError restores clickability stops a second toggle from
                        // racing the pending request.
                        coinSwitch.setClickable(false);
                        trackCoinSwitch(buttonView, isChecked);
                        break;
                    case R.id.switch_allowance:
                        allowanceSwitch = buttonView;
                        allowanceSwitch.setClickable(false);
                        flag = 4;
                        trackAllowanceSwitch(buttonView, isChecked);
                        break;
                    default:
                        break;
                }
                requestCheckoutWithFlag(flag);
            }
        };
    }

    /**
     * Runs before any adapter exists. It reads the first checkout response and the extra params
     * from the view params, then seeds cartIds, a fresh record model and shippingConst from that
     * response.
     */
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        checkoutContainerModel = getViewParams().getCheckoutContainerModel();
        extraViewParams = getViewParams().getExtraCheckoutViewPamas();
        cartIds = CheckoutOrderHelper.getCartIds(checkoutContainerModel);
        checkoutRecordModel = new CheckoutRecordModel();
        refreshShippingConst();
    }

    /**
     * updateReturnAllowanceTip and updateSubmitText both read checkoutContainerModel, which
     * initVariable sets.
     */
    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        ToolViewExt.changeGravity4RTL(tvOrderTip);
        // Keeps the list itself from taking focus in touch mode, so focus stays on the rows' own
        // inputs.
        rvCheckout.setFocusableInTouchMode(false);
        updateReturnAllowanceTip();
        updateSubmitText();
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showCenterButton(this, R.string.check_out);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, tvSubmit, tvOrderTip);
    }

    /**
     * vlayout needs its layout manager on the RecyclerView and a DelegateAdapter built on that
     * same manager. The smooth scroll speed set here shapes scrollToTop.
     */
    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        SmoothScrollVirtualLayoutManager layoutManager = new SmoothScrollVirtualLayoutManager(getActivityCtx());
        layoutManager.setSmoothScrollSpeed(4F);
        rvCheckout.setLayoutManager(layoutManager);

        delegateAdapter = new JCDelegateAdapter(layoutManager, true);
        rvCheckout.setAdapter(delegateAdapter);
    }

    /**
     * Steps in order: ask for a recommended address if the helper says one is needed, then fill
     * the list, apply any fee difference to the totals, and send payment, allowance and view
     * tracking. Then jump past the reminder, show either the policy rule dialog or the
     * invalid-goods dialog, and finally schedule the add-address screen when there is no address.
     */
    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        if (getCheckoutHelper().needRecommendAddress(checkoutContainerModel.getAddressData())) {
            int addrIds = CheckoutOrderHelper.getAddressId2(checkoutContainerModel);
            getPre().getSub().requestNewAddress(addrIds);
        }

        delegateAdapter.setAdapters(buildAdapters());
        delegateAdapter.notifyDataSetChanged();
        refreshOrderTotal(checkoutContainerModel, false);
        refreshCoinAndAllowance();

        // With a reminder on the first bind, the list starts at position 1, just after the
        // reminder row at position 0. onResume later scrolls it back to the top.
        if (hasRamadanReminder && firstResume) {
            rvCheckout.scrollToPosition(1);
        }

        // When the response asks for popups and the policy dialog has not been shown yet, rule
        // type 4 is requested and the invalid-goods check is skipped for this bind.
        if (checkoutContainerModel.getShowPopups() == 1 && !checkoutRecordModel.isPolicyDialogShown()) {
            getPre().getSub().requestCoinHelpMessage(4);
        } else {
            checkInvalidGoods();
        }

        checkAddressAndDelay();
    }

    /**
     * On the first resume with a reminder, the list scrolls to the top after 300 ms and the
     * reminder becomes sticky after 800 ms. Every resume also posts MSG_LAYOUT_FREEZE at 800 ms;
     * it is queued after the refresh message, so it runs second.
     */
    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        if (hasRamadanReminder && firstResume) {
            handler.sendEmptyMessageDelayed(MSG_SCROLL_TOP, 300L);
            handler.sendEmptyMessageDelayed(MSG_REFRESH_REMINDER, 800L);
            firstResume = false;
        }
        handler.sendEmptyMessageDelayed(MSG_LAYOUT_FREEZE, 800L);
    }

    @Override
    public void onPause() {
        // Set before calling super so that a rule response arriving during the pause is already
        // ignored by showRuleMessageDialog.
        paused = true;
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        KeyboardUtil.hideSoftInput(this);
    }

    @Override
    protected void onDestroyAfter() {
        if (handler != null) {
            // A null token removes every queued message, so no delayed scroll, relayout or
            // add-address step runs after destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * The first switch handles 103 (re-request with current params), 1064 (open the submitted
     * order's detail) and 20112 (route the submitted order to payment). A second chain then
     * handles retry codes, 1049, and a return from the address list with a stored invalid-goods
     * dialog. invalidGoodsPending is cleared after every result.
     */
    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel result) {
        super.onActivityResultInner(result);
        switch (result.getResultCode()) {
            case 103:
                requestCheckoutWithCurrentParams();
                break;
            case 1064:
                goOrderDetail(getPre().getSub().getSubmitOrder());
                break;
            case 20112:
                SubmitOrderModel model = getPre().getSub().getSubmitOrder();
                routeAfterSubmit(model, getCheckoutHelper().resolvePayId(checkoutContainerModel));
                break;
            default:
                break;
        }
        if (getCheckoutHelper().isRetryErrorCode(result.getResultCode())) {
            // Only 1062 counts as a version change. In handleAddressSelected that turns flag 5
            // into 7 when no address was set before.
            boolean isVersionChanged = result.getResultCode() == 1062;
            handleAddressSelected(result.getResultIntent().getExtras(), isVersionChanged);
        } else if (1049 == result.getResultCode()) {
            // Result 1049 only makes the submit button usable again after onSubmitClick disabled
            // it.
            setSubmitBtnEnable(true);
        } else if ("Address_Checkout_List".equals(getViewTraceModel().getPreviousViewName())
                && invalidGoodsDialog != null && invalidGoodsPending) {
            showInvalidGoods();
        }
        invalidGoodsPending = false;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public IBasePresenter<CheckoutViewParams, CheckoutContract.SubPresenter, CheckoutContract.SubView> createPresenter() {
        return new CheckoutPresenter(this);
    }

    /**
     * Click entry for the bottom bar and for row ids in the list. Row payloads come from view
     * tags: a Boolean for the expand indicator and the discount row, a ProviderAreaModel, a
     * DeliveryPositionModel, an Integer pay id or a OneKeyPayMethodModel, a COD message list, or a
     * String tip.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.m_base_rl_title_left:
                KeyboardUtil.hideSoftInput(this);
                onKeyBack();
                break;
            case R.id.rl_address:
                onAddressClick();
                break;
            case R.id.iv_shipment_goods_enter:
                openProviderGoods(v);
                break;
            case R.id.rl_checkout_location:
                openPickupLocations();
                break;
            case R.id.rl_payment_method:
                onPaymentMethodClick(v);
                break;
            case R.id.iv_indicator:
                if (payMethodAdapter != null) {
                    // The row puts its new expanded state in the tag. Storing it in
                    // checkoutRecordModel keeps it across adapter rebuilds.
                    Boolean isExpanded = (Boolean) v.getTag();
                    checkoutRecordModel.setOnlinePaymentExpanded(isExpanded);
                    payMethodAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.fl_detail:
                // The record flag is read by buildAdapters on the next rebuild, while the existing
                // shipment adapters are switched right away by clearing their hide-header flag and
                // redrawing.
                OptionalValue.ofNullable(checkoutRecordModel).ifPresent(model -> showShipmentDetail(model));
                Stream.of(getShipmentAdapters()).withoutNulls().forEach(adapter -> expandShipmentList(adapter));
                break;
            case R.id.rl_delivery_cdd:
                openCddDialog(v);
                break;
            case R.id.rl_shipping_delivery_tip:
                openDeliveryDialog(v);
                break;
            case R.id.btn_id_num_save:
                saveIdNumber();
                break;
            case R.id.tv_payment_method_desc:
                // The tag is checked as a List before the unchecked cast, so a row without a list
                // tag does nothing.
                if (v.getTag() instanceof List) {
                    showCodDialog((List<CodMessageModel>) v.getTag());
                }
                break;
            case R.id.rl_checkout_discount:
                openDiscountDialog(v);
                // Opening the discount dialog also hides the stay-coupon tip, the same as tapping
                // the tip itself.
                hideCouponTipAndRefresh();
                break;
            case R.id.tv_stay_coupon_tip:
                hideCouponTipAndRefresh();
                break;
            case R.id.btn_reminder_checkout_dismiss:
                dismissReminder();
                break;
            case R.id.iv_shipment_delivery_help:
                showDeliveryTip((String) v.getTag());
                break;
            case R.id.iv_chic_coin_help:
                getPre().getSub().requestCoinHelpMessage(0);
                break;
            case R.id.iv_allowance_help:
                openAllowanceDetail();
                break;
            case R.id.btn_address_confirm:
                // Confirming the recommended address edits it through the presenter.
                // doAddressEditSuccess then drops the recommendation and re-runs checkout.
                AddressRecommendBean bean = checkoutRecordModel.getAddressRecommendBean();
                if (bean != null && bean.getAddress() != null) {
                    getPre().getSub().editAddress(bean.getAddress());
                    getMsgBox().showLoading();
                }
                break;
            case R.id.tv_order_tip:
                // The disable-allowance dialog gets the return-allowance data from the current
                // response.
                DisableAllowanceParamsModel paramsModel = new DisableAllowanceParamsModel(
                        getViewTraceModel(), checkoutContainerModel.getReturnAllowance()
                );
                getNavi().showDialog("/app/ui/pay/result/FragmentDialogDisableAllowance", paramsModel);
                break;
            case R.id.tv_submit:
                onSubmitClick();
                break;
            case R.id.tv_pay_method_add_address:
                openAddressAdd();
                getAnaly().sendEvent("checkout_paymentmethod_address_click");
                break;
            default:
                break;
        }
    }

    private static void showShipmentDetail(CheckoutRecordModel model) {
        model.setShowShipmentDetail(true);
    }

    private static void expandShipmentList(AdapterShipmentList adapter) {
        adapter.setHideHeader(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Fills the id-to-event-name table the base activity asks for. Each id corresponds to a row or
     * button handled in onViewClick or in the row adapters.
     */
    @Override
    public void putBiEventNames(@NonNull SparseArray biEventNames) {
        biEventNames.put(R.id.iv_shipment_goods_enter, "checkout_productlist_click");
        biEventNames.put(R.id.rl_checkout_location, "checkout_select_pickup_click");
        biEventNames.put(R.id.rl_shipping_delivery_tip, "checkout_shipment_details_shipping_click");
        biEventNames.put(R.id.btn_reminder_checkout_dismiss, "checkout_notice_close_click");
        biEventNames.put(R.id.iv_shipment_delivery_help, "checkout_extra_shippingfee_click");
        biEventNames.put(R.id.rl_delivery_cdd, "checkout_cdd_click");
        biEventNames.put(R.id.iv_chic_coin_help, "checkout_chiccoin_discount_notice_click");
        biEventNames.put(R.id.tv_payment_method_discount, "codnotavailable_info_click");
        biEventNames.put(R.id.iv_allowance_help, "checkout_allowance_use_detail_click");
        biEventNames.put(R.id.tv_order_tip, "allowance_orderreturn_details_click");
        biEventNames.put(R.id.btn_address_confirm, "checkout_addrupdate_confirm_click");
    }

    /**
     * Only checkout_select_pickup_click gets extra params. Its lbl is the current address id, or
     * "0" when there is no address.
     */
    @Override
    public void putBiEventNameInstantParams(@NonNull Map biEventNameParams) {
        AddressModel model = getCheckoutHelper().findUserAddress(checkoutContainerModel);
        Map<String, String> params = new HashMap<>(1);
        params.put("lbl", model != null ? String.valueOf(model.getAddressId()) : "0");
        biEventNameParams.put("checkout_select_pickup_click", params);
    }

    /**
     * With a stay coupon, back opens the receive-coupon dialog (request code 1026, not cancelable)
     * and records stay-coupon state 1 instead of leaving; otherwise it leaves. The back event is
     * sent in both cases with the formatted pay amount from calcPayAmount and the current
     * stay-coupon state.
     */
    @Override
    protected void onKeyBack() {
        if (checkoutContainerModel.getStayCoupon() != null) {
            getNavi().showDialog(
                    "/app/ui/account/checkout/receiveCoupon/FragmentDialogReceiveCoupon",
                    new ReceiveCouponViewParams(checkoutContainerModel.getStayCoupon(), getViewTraceModel()),
                    dialog -> showReceiveCoupon(dialog)
            );
            checkoutRecordModel.setStayCouponState(1);
        } else {
            super.onKeyBack();
        }
        double payAmount = CheckoutOrderHelper.calcPayAmount(checkoutContainerModel, shippingConst);
        getAnaly().sendEvent(
                "checkout_back_click",
                new String[]{"lbl", "res"},
                new String[]{String.valueOf(ToolMathExt.formatPrice(payAmount)), String.valueOf(checkoutRecordModel.getStayCouponState())}
        );
    }

    private void showReceiveCoupon(FragmentDialogMvpBase dialog) {
        dialog.showDialog2(getSupportFragmentManager(), this, (short) 1026);
        dialog.setCancelable(false);
    }

    /**
     * Routes dialog results by the short request codes passed to showDialog2: 1013 discount, 1012
     * delivery, 1011 CDD, 1014 invalid goods, 1026 stay coupon. Code 1015, used by the COD message
     * dialog, has no branch. Results that arrive once the activity is no longer active are
     * dropped.
     */
    @Override
    public void onDialogCallback(int requestCode, int resultCode, Intent result) {
        super.onDialogCallback(requestCode, resultCode, result);
        if (!isActive()) {
            return;
        }
        if (requestCode == 1013) {
            handleDiscountPopResult(resultCode, result);
        } else if (requestCode == 1012 && result != null && delegateAdapter != null) {
            // isChangePop true makes the helper add the chosen shipping fee difference to the
            // totals. Only the shipment list at the saved pop-order position is redrawn
            // afterwards.
            refreshOrderTotal(checkoutContainerModel, true);
            refreshPopOrderItem();
        } else if (requestCode == 1011 && result != null && delegateAdapter != null) {
            refreshCddFee(result);
        } else if (requestCode == 1014) {
            handleInvalidGoodsAction(resultCode);
        } else if (requestCode == 1026) {
            handleStayCouponAction(resultCode);
        }
    }

    @Override
    public void setSubmitBtnEnable(boolean enabled) {
        if (tvSubmit != null) {
            tvSubmit.setEnabled(enabled);
        }
    }

    /**
     * Request flag 0 with the current model, checkout flag and extra params.
     * requestCheckoutWithCurrentParams sends it for plain re-requests.
     */
    @Override
    public RequestCheckoutParamModel getCheckParamModel() {
        return getCheckoutHelper().buildCheckoutParam(
                checkoutContainerModel,
                0,
                getViewParams().getCheckoutFlag(),
                extraViewParams
        );
    }

    @Override
    public void backToCart() {
        // Saves the cart id under the Checkout screen name before leaving, the same as the other
        // exits back toward the cart.
        ShoppingBagHelper.saveCartId(this, getTagGAScreenName());
        processBack();
    }

    @Override
    public ArrayList<String> getCartIds() {
        return cartIds;
    }

    /**
     * The address shows the number masked by maskAllButLastFour, while idNumberOrigin keeps the
     * full value as entered.
     */
    @Override
    public void processIdNumSaveBack(IdNumberParams params) {
        AddressModel address = getCheckoutHelper().findUserAddress(checkoutContainerModel);
        if (address != null) {
            address.setIdNumber(getCheckoutHelper().maskAllButLastFour(params.getIdNumber()));
            address.setIdNumberOrigin(params.getIdNumber());
        }
        KeyboardUtil.hideSoftInput(this);
        notifyAddressAdapter();
    }

    /**
     * Marks the typed ID number as cleared and invalid, then redraws the address row so its input
     * reflects that.
     */
    @Override
    public void clearIdNum() {
        checkoutRecordModel.setClearEitNum(true);
        checkoutRecordModel.setIdNumValid(false);
        notifyAddressAdapter();
    }

    /**
     * Phone rules are stored on the address data and shown by redrawing the address row. Nothing
     * happens when the response has no address data.
     */
    @Override
    public void processPhoneRule(List<PhoneRuleModel> phoneRuleList) {
        AddressDataModel addressData = checkoutContainerModel.getAddressData();
        if (addressData != null) {
            addressData.setPhoneRuleList(phoneRuleList);
            if (addressAdapter != null) {
                addressAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Switches become clickable again and any invalid-goods dialog is closed and detached first.
     * Then, with flag 2, cartIds is re-read from the new response. The model is swapped and the
     * list rebuilt, and shippingConst is refreshed before refreshOrderTotal so it holds the
     * response's own shipping value. Flag 3 may fetch an address recommendation, and flag 6
     * scrolls back to the top.
     */
    @Override
    public void doCheckoutSuccess(CheckoutContainerModel result, RequestCheckoutParamModel requestParam) {
        if (coinSwitch != null) {
            coinSwitch.setClickable(true);
        }
        if (allowanceSwitch != null) {
            allowanceSwitch.setClickable(true);
        }
        if (invalidGoodsDialog != null) {
            invalidGoodsDialog.dismiss();
            invalidGoodsDialog.setRemoveListener(null);
            invalidGoodsDialog = null;
        }
        if (requestParam.getRequestFlag() == 2) {
            cartIds = CheckoutOrderHelper.getCartIds(result);
            checkoutRecordModel.setInvalidCartIds(null);
        }
        // This must be set before buildAdapters, because addAddressAndPayment copies it into the
        // new discount adapter.
        boolean showTip = getCheckoutHelper().hasCouponRequest(result, requestParam);
        checkoutRecordModel.setShowStayCouponTip(showTip);
        checkoutContainerModel = result;

        delegateAdapter.setAdapters(buildAdapters());
        delegateAdapter.notifyDataSetChanged();
        refreshShippingConst();
        refreshOrderTotal(checkoutContainerModel, false);
        trackCheckoutView();
        updateReturnAllowanceTip();

        if (checkoutContainerModel.getShowPopups() == 1 && !checkoutRecordModel.isPolicyDialogShown()) {
            getPre().getSub().requestCoinHelpMessage(4);
        }
        if (requestParam.getRequestFlag() == 3 &&
                getCheckoutHelper().needRecommendAddress(checkoutContainerModel.getAddressData())) {
            int addrIds = CheckoutOrderHelper.getAddressId2(checkoutContainerModel);
            getPre().getSub().requestNewAddress(addrIds);
        }
        updateSubmitText();
        if (requestParam.getRequestFlag() == 6) {
            rvCheckout.scrollToPosition(0);
        }
    }

    /**
     * Without invalid cart ids, the address from before the last selection is restored on the
     * model, the message is shown and the remembered invalid ids are dropped. With invalid ids,
     * they and the merged goods are stored on the current model. A flag-2 request also removes the
     * remembered ids from cartIds, and the invalid-goods dialog is opened or refreshed.
     */
    @Override
    public void doCheckoutFailed(CheckoutContainerModel result, RequestCheckoutParamModel requestParam) {
        if (coinSwitch != null) {
            coinSwitch.setClickable(true);
        }
        if (allowanceSwitch != null) {
            allowanceSwitch.setClickable(true);
        }

        List<String> invalidCartIds = result.getInvalidCartIds();
        if (CollectionUtil.isEmpty(invalidCartIds)) {
            setUserAddress(addressModel);
            CustomSnackBar.showSnack(rvCheckout, result.getMessage());
            checkoutRecordModel.setInvalidCartIds(null);
        } else {
            setInvalidGoods(result.getTitle(), invalidCartIds);
            if (requestParam.getRequestFlag() == 2) {
                cartIds = getCheckoutHelper().removeItems(cartIds, checkoutRecordModel.getInvalidCartIds());
                checkoutRecordModel.setInvalidCartIds(null);
            }
            if (requestParam.getRequestFlag() == 3) {
                if (addressAdapter != null) {
                    addressAdapter.notifyDataSetChanged();
                }
            }
            showInvalidGoods();
        }
    }

    @Override
    public void onCheckoutResultError() {
        // Only the coin switch is made clickable again on this path.
        if (coinSwitch != null) {
            coinSwitch.setClickable(true);
        }
    }

    /**
     * The rule type picks the title and dialog route: 0 coin name, 1 allowance usage with its own
     * dialog, 2 allowance return, 4 policy with its own dialog. Other types get an empty title and
     * the plain message dialog. A response arriving while paused is dropped; for type 4 that
     * leaves policyDialogShown false, so the next successful checkout asks again.
     */
    @Override
    public void showRuleMessageDialog(CoinDiscountRuleModel ruleModel) {
        if (paused) {
            return;
        }
        String router = "/app/ui/account/checkout/dialog/FragmentDialogMessage";
        String title = "";
        switch (ruleModel.getRuleType()) {
            case 0:
                title = getString(R.string.checkout_coin_name);
                break;
            case 1:
                title = getString(R.string.checkout_allowance_use_rule);
                router = "/app/ui/account/checkout/dialog/FragmentDialogAllowanceUsage";
                break;
            case 2:
                title = getString(R.string.checkout_allowance_return_rule);
                break;
            case 4:
                title = getString(R.string.checkout_policy_jordan);
                router = "/app/ui/account/checkout/dialog/FragmentDialogPolicyTip";
                break;
            default:
                break;
        }

        MessageParamsModel paramsModel = new MessageParamsModel(getViewTraceModel());
        paramsModel.setTitle(title);
        paramsModel.setMessage(ruleModel.getContent());
        paramsModel.setUrl(ruleModel.getUrl());
        getNavi().showDialog(router, paramsModel, dialog -> showRuleDialog(ruleModel, dialog));
    }

    /**
     * Type 4 is marked as shown only once the dialog is displayed. That flag is what stops
     * bindData and doCheckoutSuccess from requesting the policy rule again.
     */
    private void showRuleDialog(CoinDiscountRuleModel ruleModel, FragmentDialogMvpBase dialog) {
        dialog.show(getSupportFragmentManager(), TAG);
        if (ruleModel.getRuleType() == 4) {
            checkoutRecordModel.setPolicyDialogShown(true);
        }
    }

    @Override
    public CheckoutRecordModel getCheckoutRecordModel() {
        return checkoutRecordModel;
    }

    /**
     * A null bean clears the stored recommendation without a redraw. The event's lbl is 1 when a
     * recommendation arrived and 0 otherwise.
     */
    @Override
    public void showAddressUpdateTip(AddressRecommendBean recommendBean) {
        checkoutRecordModel.setAddressRecommendBean(recommendBean);
        if (addressAdapter != null && recommendBean != null) {
            addressAdapter.notifyDataSetChanged();
        }
        getAnaly().sendEvent("checkout_addrupdate_show_result", "lbl", recommendBean != null ? 1 : 0);
    }

    @Override
    public void doAddressEditSuccess() {
        checkoutRecordModel.setAddressRecommendBean(null);
        requestCheckoutWithCurrentParams();
    }

    /**
     * Called from the invalid-goods dialog. It remembers the invalid ids, builds flag-2 params and
     * asks for a checkout with the current cart ids minus those ids; cartIds itself changes only
     * when the answer arrives. The call goes straight to the presenter, bypassing
     * requestCheckout's isActive check.
     */
    @Override
    public void onRemoveInvalidGoods() {
        getMsgBox().showLoading();
        checkoutRecordModel.setInvalidCartIds(checkoutContainerModel.getInvalidCartIds());
        RequestCheckoutParamModel param = getCheckoutHelper().buildCheckoutParam(
                checkoutContainerModel,
                2,
                getViewParams().getCheckoutFlag(),
                extraViewParams
        );
        ArrayList<String> originIds = CheckoutOrderHelper.getCartIds(checkoutContainerModel);
        ArrayList<String> newIds = getCheckoutHelper().removeItems(originIds, checkoutContainerModel.getInvalidCartIds());
        getPre().getSub().requestCheckout(param, newIds);
    }

    /**
     * Allowance-detail dialog hook. Rule type 1 leads to the allowance usage dialog in
     * showRuleMessageDialog.
     */
    @Override
    public void getAllowanceUsageRule() {
        getPre().getSub().requestCoinHelpMessage(1);
    }

    /**
     * Saves the cart id, runs the domain task and sends purchase tracking before routing.
     * AppsFlyer gets every good in the order, Branch gets an INITIATE_PURCHASE event with the
     * order id, and key_checkout_result gets success with the resolved pay method.
     */
    @Override
    public void doSubmitSuccess(SubmitOrderModel model) {
        ShoppingBagHelper.saveCartId(this, getTagGAScreenName());
        BusinessUtils.executeDomainTask();
        List<ShoppingGoodModel> goods = CheckoutOrderHelper.getAllGoods(checkoutContainerModel);
        AppsFlyerManager.getInstance().trackPurchase(this, goods, model.getOrderId(), model.getOrderAmount());

        new io.branch.referral.util.BranchEvent(io.branch.referral.util.BRANCH_STANDARD_EVENT.INITIATE_PURCHASE)
                .addCustomDataProperty("oid", String.valueOf(model.getOrderId()))
                .logEvent(ToolAppExt.getAppContext());

        int payMethodId = getCheckoutHelper().resolvePayId(checkoutContainerModel);

        getAnaly().sendEvent(
                "key_checkout_result",
                new String[]{"oid", "rev", "res", "msg", "pmd"},
                new String[]{
                        String.valueOf(model.getOrderId()),
                        String.valueOf(model.getOrderAmount()),
                        "success",
                        model.getMessageCode(),
                        String.valueOf(payMethodId)
                }
        );
        // When the order's high-value status counts as payment type one, the user goes to identity
        // info instead of payment.
        if (PaymentHelper.isPaymentTypeOne(model.getHighValueStatus())) {
            goIdentityInfo(checkoutContainerModel, model);
        } else {
            routeAfterSubmit(model, payMethodId);
        }
    }

    /**
     * Submit is usable again first. Then only the first matching case runs: CDD invalid (error
     * plus flag-8 re-request), a helper-detected submit error (snack plus re-request), a money or
     * times limit (non-cancelable alert), invalid cart ids (invalid-goods dialog), or a goods
     * limit (toast and leave). Anything else just shows the message. The failure event is sent in
     * every case.
     */
    @Override
    public void doSubmitFailed(SubmitOrderModel model) {
        tvSubmit.setEnabled(true);
        String message = model.getMessage();
        ShoppingBagHelper.saveCartId(this, getTagGAScreenName());

        if (model.isCddInvalidError()) {
            getMsgBox().showErrorMsg(model.getMessage());
            requestCheckoutWithFlag(8);
        } else if (getCheckoutHelper().hasSubmitError(model)) {
            CustomSnackBar.showSnack(rvCheckout, message);
            getMsgBox().showLoading(false);
            requestCheckoutWithCurrentParams();
        } else if (model.isMoneyOrTimesLimitError()) {
            DialogHelper dialogHelper = new DialogHelper(this);
            dialogHelper.setCancelable(false);
            dialogHelper.showCustomHintSimple(null, message, R.string.ok,
                    (dialog, which) -> onOrderControlAlertOk(model, dialog, which));
        } else if (CollectionUtil.isNotEmpty(model.getInvalidCartIds())) {
            setInvalidGoods(model.getTitle(), model.getInvalidCartIds());
            showInvalidGoods();
        } else if (model.isGoodsLimitError()) {
            CustomToast.showToast(message);
            processBack();
        } else {
            CustomSnackBar.showSnack(rvCheckout, message);
        }

        getAnaly().sendEvent("key_checkout_result", new String[]{"res", "msg"}, new String[]{"failed", model.getMessageCode()});
    }

    /**
     * getSub returns this same object, so the presenter's view calls land on this activity.
     */
    public CheckoutContract.SubView getSubView() {
        return this;
    }

    @Override
    public CheckoutContract.SubView getSub() {
        return getSubView();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_checkout_pixel_ui;
    }

    @Override
    public String getTagGAScreenName() {
        return "Checkout";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20004;
    }

    /**
     * The alert's OK only sends tracking with the failed order's message code.
     */
    private void onOrderControlAlertOk(SubmitOrderModel model, FragmentDialogForPopUpBase dialog, int which) {
        getAnaly().sendEvent("checkout_ordercontrol_alert_ok_click", new String[]{"lbl"}, new String[]{model.getMessageCode()});
    }

    /**
     * Pay id 2, the same id updateSummaryForPayMethod treats as COD, with isPlaceOrderAbOn true
     * asks CheckoutPaymentPresenter for payment info on the new order. Every other combination
     * opens the cashier.
     */
    private void routeAfterSubmit(SubmitOrderModel model, int payMethodId) {
        if (2 == payMethodId && getCheckoutHelper().isPlaceOrderAbOn(checkoutContainerModel)) {
            new CheckoutPaymentPresenter(this, payMethodId, model.getOrderId()).requestPaymentInfo();
        } else {
            startCashier(model, payMethodId);
        }
    }

    /**
     * Only sends tracking: the default payment with lbl 0, the allowance state with a null button
     * so the pressed check is skipped, and the checkout view. Allowance counts as on only when it
     * is switched on and the balance is above 0.
     */
    private void refreshCoinAndAllowance() {
        int payMethodId = getCheckoutHelper().resolvePayId(checkoutContainerModel);
        trackPaymentSelect(payMethodId, 0);
        if (checkoutContainerModel.getAllowanceInfo() != null) {
            boolean isOn = checkoutContainerModel.getAllowanceInfo().isUseAllowanceOn()
                    && checkoutContainerModel.getAllowanceInfo().getAllowance() > 0;
            trackAllowanceSwitch(null, isOn);
        }
        trackCheckoutView();
    }

    /**
     * The tip under the total shows only when the response carries a non-empty return-allowance
     * message; otherwise it is hidden.
     */
    private void updateReturnAllowanceTip() {
        ReturnAllowanceModel model = checkoutContainerModel.getReturnAllowance();
        if (model != null && StringUtils.isNotEmpty(model.getOrderReturnAllowanceMsg())) {
            ViewUtils.show(tvOrderTip);
            tvOrderTip.setText(model.getOrderReturnAllowanceMsg());
        } else {
            ViewUtils.hide(tvOrderTip);
        }
    }

    /**
     * Invalid goods already present in the first response open their dialog right after binding.
     */
    private void checkInvalidGoods() {
        if (CollectionUtil.isNotEmpty(checkoutContainerModel.getInvalidCartIds())) {
            showInvalidGoods();
        }
    }

    /**
     * Stores the merged invalid goods, the title and the ids on the current model, which is where
     * showInvalidGoods reads them.
     */
    private void setInvalidGoods(String title, List<String> ids) {
        checkoutContainerModel.setInvalidGoods(CheckoutOrderHelper.getMergedGoods(checkoutContainerModel, ids));
        checkoutContainerModel.setTitle(title);
        checkoutContainerModel.setInvalidCartIds(ids);
    }

    /**
     * handleConvenientStoreAddress is always called first. Only when it returns false and there is
     * no address does the add-address screen open, after 500 ms through the handler, giving the
     * list time to settle.
     */
    private void checkAddressAndDelay() {
        AddressModel model = getCheckoutHelper().findUserAddress(checkoutContainerModel);
        if (!AddressUtil.handleConvenientStoreAddress(this, model) && model == null) {
            handler.sendEmptyMessageDelayed(MSG_OPEN_ADDRESS_ADD, 500L);
        }
    }

    private void openAddressAdd() {
        AddressUtil.openAddressAddEdit(getNavi(), getAddressAddParams());
    }

    /**
     * Origin type 1 is set once; the same params object is reused on every later open.
     */
    private AddressAddAndEditViewParam getAddressAddParams() {
        if (addressAddParams == null) {
            addressAddParams = new AddressAddAndEditViewParam();
            addressAddParams.setOriginType(1);
        }
        return addressAddParams;
    }

    /**
     * Follows the same check as checkAddressAndDelay: add a new address when neither the helper
     * nor an existing address applies, otherwise open the address book.
     */
    private void onAddressClick() {
        AddressModel address = getCheckoutHelper().findUserAddress(checkoutContainerModel);
        if (!AddressUtil.handleConvenientStoreAddress(this, address) && address == null) {
            openAddressAdd();
            getAnaly().sendEvent("checkout_shippingaddress_add_click");
        } else {
            openAddressManage();
        }
    }

    /**
     * The address book opens in pick-up mode when there is no model, no address data, or the
     * address data is a pick-up location. The current address id is preselected when one exists.
     */
    private void openAddressManage() {
        boolean isPickUpAddress = checkoutContainerModel == null || checkoutContainerModel.getAddressData() == null
                || checkoutContainerModel.getAddressData().isPickUpLocation();
        AddressModel model = getCheckoutHelper().findUserAddress(checkoutContainerModel);
        AddressManageViewParam params = new AddressManageViewParam(isPickUpAddress);
        if (model != null) {
            params.setSelectedAddressId(model.getAddressId());
        }
        getNavi().go("/app/ui/account/address/book/ActivityAddressManage", params);
        trackAddressSelect(model);
    }

    /**
     * Copies the area's goods into a new list, empty when the area has none, so the goods screen
     * gets its own list. Taps whose tag is not a ProviderAreaModel do nothing.
     */
    private void openProviderGoods(View view) {
        if (view.getTag() instanceof ProviderAreaModel) {
            ProviderAreaModel model = (ProviderAreaModel) view.getTag();
            List<ShoppingGoodModel> goods = model.getGoodsList();
            List<ShoppingGoodModel> newGoods = CollectionUtil.isEmpty(goods) ? new ArrayList<>(1) : goods;
            ArrayList<ShoppingGoodModel> decorateGoodList = new ArrayList<>(newGoods);
            CheckoutGoodsViewParamsModel intentModel = new CheckoutGoodsViewParamsModel(getViewTraceModel());
            intentModel.setShoppingBagList(decorateGoodList);
            getNavi().go("/app/ui/account/checkout/checkoutgoods/ActivityCheckOutGoods", intentModel);
        }
    }

    /**
     * Skipped when the activity is inactive or its lifecycle event is 4 or later. The tapped row
     * is disabled for one second, so repeated taps in that second do nothing. Its Boolean tag says
     * whether to apply the best discount automatically, and the dialog answers under request code
     * 1013.
     */
    private void openDiscountDialog(View view) {
        if (!isActive() || getLifecycleEvent() >= 4) {
            return;
        }
        view.setEnabled(false);
        view.postDelayed(() -> enableView(view), 1000L);
        DiscountParamsBundleModel.Builder paramsBuilder = new DiscountParamsBundleModel.Builder(
                0,
                getViewTraceModel()
        );
        DiscountParamsBundleModel paramsModel = paramsBuilder
                .setCartIds(checkoutContainerModel)
                .setAutoUseBestDiscount((Boolean) view.getTag())
                .build();
        getNavi().showDialog("/app/ui/account/checkout/dialog/FragmentDialogDiscount", paramsModel, dialog -> showDiscountDialog(dialog));
        getAnaly().sendEvent("checkout_discount_click", "lbl", getTrackingHelper().getCouponDiscountStatus(checkoutContainerModel));
    }

    private static void enableView(View view) {
        view.setEnabled(true);
    }

    private void showDiscountDialog(FragmentDialogMvpBase dialog) {
        dialog.showDialog2(getSupportFragmentManager(), this, (short) 1013);
    }

    /**
     * Reads the chosen address from key_sel_addr, keeps the current one in addressModel, and drops
     * any recommendation. When isAddressNullMismatch reports a change, the ID-number state is
     * reset, the new address is set and a checkout is requested: flag 3 if an address existed,
     * otherwise 7 after a version change or 5. The selection is tracked even when nothing changed.
     */
    private void handleAddressSelected(Bundle bundle, boolean isVersionChanged) {
        if (bundle != null) {
            AddressModel model = bundle.getParcelable("key_sel_addr");
            addressModel = getCheckoutHelper().findUserAddress(checkoutContainerModel);
            checkoutRecordModel.setAddressRecommendBean(null);
            if (getCheckoutHelper().isAddressNullMismatch(addressModel, model)) {
                resetIdNumState();
                setUserAddress(model);
                int flag = addressModel == null ?
                        (isVersionChanged ? 7 : 5) :
                        3;
                requestCheckoutWithFlag(flag);
            }
            trackAddressSelect(model);
        }
    }

    private void trackAddressSelect(AddressModel model) {
        getAnaly().sendEvent("checkout_shippingaddress_select", new String[]{"lbl"}, new String[]{addressIdText(model)});
    }

    @NonNull
    private String addressIdText(AddressModel model) {
        return model == null ? "0" : String.valueOf(model.getAddressId());
    }

    /**
     * Bonus lists from the intent are applied first. Result 2016 re-requests with the chosen bonus
     * id and coupons and is tracked as 1. Result 2015 re-requests without them and is tracked as
     * 3. Other codes only update the bonus lists.
     */
    private void handleDiscountPopResult(int resultCode, Intent intent) {
        applyBonusFromIntent(intent);
        int popId = intent.getIntExtra("key_checkout_pop_id", 0);
        if (resultCode == 2016) {
            PopRecordDiscountModel discountModel = intent.getParcelableExtra("key_checkout_discount_coupon_data");
            RequestCheckoutParamModel param = newCheckoutParamBuilder(popId)
                    .setBonusId(discountModel.getBonusId())
                    .setCouponIds(discountModel.getCoupons())
                    .build();
            requestCheckout(param);
            trackDiscountSelect(String.valueOf(1));
        } else if (resultCode == 2015) {
            RequestCheckoutParamModel model = newCheckoutParamBuilder(popId).build();
            requestCheckout(model);
            trackDiscountSelect(String.valueOf(3));
        }
    }

    /**
     * Carries over the current address, coin and allowance flags, sku and goods count into a
     * builder keyed by the pop id. The pay id is the default pay id, or -1 when the response has
     * no payment info.
     */
    @NonNull
    private RequestCheckoutParamModel.Builder newCheckoutParamBuilder(int popId) {
        RequestCheckoutParamModel.Builder builder = new RequestCheckoutParamModel.Builder(popId)
                .setAddressId(getCheckoutHelper().getUserAddressId(checkoutContainerModel))
                .setUseCoinsFlag(getCheckoutHelper().getCoinPayFlag(checkoutContainerModel))
                .setUseAllowanceFlag(getCheckoutHelper().getUseAllowanceFlag(checkoutContainerModel))
                .setSkuId(checkoutContainerModel.getSkuId())
                .setGoodsNumber(checkoutContainerModel.getGoodsNum());
        if (checkoutContainerModel.getUsePaymentInfo() != null) {
            builder.setPayId(checkoutContainerModel.getUsePaymentInfo().getDefaultPayId());
        } else {
            builder.setPayId(-1);
        }
        return builder;
    }

    /**
     * Only the available bonus list triggers a redraw of the discount row. The unavailable list is
     * just stored on the model.
     */
    private void applyBonusFromIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        ArrayList bonusList = intent.getParcelableArrayListExtra("key_checkout_bonus_available");
        checkoutContainerModel.setBonusList(bonusList);
        if (discountAdapter != null) {
            discountAdapter.notifyDataSetChanged();
        }
        ArrayList unavailableList = intent.getParcelableArrayListExtra("key_checkout_bonus_unavailable");
        checkoutContainerModel.setInvalidBonusList(unavailableList);
    }

    /**
     * Pick-up locations open only when an address exists, since the screen is built from that
     * address.
     */
    private void openPickupLocations() {
        AddressModel model = getCheckoutHelper().findUserAddress(checkoutContainerModel);
        if (model != null) {
            getNavi().go("/app/ui/account/address/pickup/ActivityPickupLocations", new PickupLocationsViewParam(model));
        }
    }

    /**
     * The dialog answers under request code 1015.
     */
    private void showCodDialog(List<CodMessageModel> codMessage) {
        CodDialogParamModel paramModel = new CodDialogParamModel(getViewTraceModel());
        paramModel.setCodMessageList(codMessage);
        getNavi().showDialog("/app/ui/account/checkout/dialog/FragmentDialogCodMessage", paramModel, dialog -> showCodMessageDialog(dialog));
        getAnaly().sendEvent("codnotavailable_info_click");
    }

    private void showCodMessageDialog(FragmentDialogMvpBase dialog) {
        dialog.showDialog2(getSupportFragmentManager(), this, (short) 1015);
    }

    private void openAllowanceDetail() {
        AllowanceDetailParamsModel paramsModel = new AllowanceDetailParamsModel(getViewTraceModel());
        paramsModel.setAllowanceModel(checkoutContainerModel.getAllowanceInfo());
        getNavi().showDialog("/app/ui/account/checkout/dialog/FragmentDialogAllowanceDetail", paramsModel, dialog -> showAllowanceDetail(dialog));
    }

    /**
     * Registers this activity with the dialog, so its usage-rule link calls getAllowanceUsageRule
     * and fetches rule type 1.
     */
    private void showAllowanceDetail(FragmentDialogMvpBase dialog) {
        dialog.show(getSupportFragmentManager(), TAG);
        ((FragmentDialogAllowanceDetail) dialog).setUsageRuleListener(this);
    }

    /**
     * Adds the helper's fee difference to both the order total and the shipping figure in the
     * model's totals, then redraws the bottom pay amount. For example, a total of 100.0 and
     * shipping of 10.0 with a difference of 5.0 become 105.0 and 15.0. This does nothing without a
     * model or totals, and it leaves the shippingConst field as it was.
     */
    private void refreshOrderTotal(CheckoutContainerModel model, boolean isChangePop) {
        if (model == null || model.getTotalCountInfo() == null) {
            return;
        }
        double totalAddFee = getCheckoutHelper().applyShippingFeeDiff(model, isChangePop, deliveryPosition, shippingInfo);
        double newTotal = model.getTotalCountInfo().getOrderTotal() + totalAddFee;
        model.getTotalCountInfo().setOrderTotal(newTotal);
        model.getTotalCountInfo().setShippingConst(model.getTotalCountInfo().getShippingConst() + totalAddFee);
        updatePayAmount(getCheckoutHelper().getCodNetFee(checkoutContainerModel), getCheckoutHelper().isCodPaymentSelected(checkoutContainerModel));
    }

    /**
     * Builds a view model from the current response and sends checkout_view with the converter's
     * fixed keys and the values from that model.
     */
    private void trackCheckoutView() {
        CheckoutViewModel model = getTrackingHelper().createViewModel(checkoutContainerModel);
        getAnaly().sendEvent(
                "checkout_view",
                getTrackingHelper().getTrackingKeys(),
                getTrackingHelper().getTrackingValues(model)
        );
    }

    /**
     * Created lazily. Every use in this class goes through this getter.
     */
    private CheckoutSummaryHelper getCheckoutHelper() {
        if (checkoutHelper == null) {
            checkoutHelper = new CheckoutSummaryHelper();
        }
        return checkoutHelper;
    }

    private CheckoutViewFactory getAdapterFactory() {
        if (adapterFactory == null) {
            adapterFactory = new CheckoutViewFactory();
        }
        return adapterFactory;
    }

    private void trackDiscountSelect(String discountState) {
        getAnaly().sendEvent("checkout_discount_select", "res", discountState);
    }

    /**
     * Builds submit params from the current model and shippingConst. If validation passes, submit
     * stays disabled until doSubmitFailed or result 1049 enables it, and the order is sent. If
     * validation fails and the address id is 0, the add-address prompt appears. The confirm event
     * is tracked in every case.
     */
    private void onSubmitClick() {
        SubmitOrderParamModel model = CheckoutOrderHelper.buildSubmitParams(
                checkoutContainerModel,
                shippingConst,
                getViewParams().getCheckoutFlag(),
                extraViewParams
        );
        if (getCheckoutHelper().validateSubmitOrder(this, checkoutRecordModel.getAddressError(), model, checkoutContainerModel)) {
            setSubmitBtnEnable(false);
            submitOrderRequest(model);
        } else if (model.getAddressId() == 0) {
            showAddAddressTip();
        }
        trackConfirmPay(model);
    }

    private void showAddAddressTip() {
        DialogHelper dialogHelper = new DialogHelper(this);
        dialogHelper.setCancelable(false);
        dialogHelper.showCustomHintFull(null, R.string.checkout_add_address_tip, R.string.add,
                R.string.cancel, popDialogListener, popDialogListener, null, null);
    }

    /**
     * Loading is shown without its default behaviour (false) while the presenter submits. The
     * answer comes back through doSubmitSuccess or doSubmitFailed.
     */
    private void submitOrderRequest(SubmitOrderParamModel submitParam) {
        if (submitParam == null) {
            return;
        }
        getMsgBox().showLoading(false);
        getPre().getSub().submitOrder(submitParam);
    }

    /**
     * The keyboard is hidden before leaving so it does not stay open over the cashier screen.
     */
    private void startCashier(SubmitOrderModel model, int payMethodId) {
        KeyboardUtil.hideSoftInput(this);
        CashierViewParams.Builder paramsBuilder = newCashierBuilder(model, payMethodId);
        getNavi().go("/app/ui/pay/cashier/ActivityCashier", paramsBuilder.build());
    }

    /**
     * With an auth card id above 0 the cashier gets that card plus the pay id; otherwise it gets
     * only the pay method id. For example, card 57 gives setAuthCardId(57).setPayId(id), while
     * card 0 or -1 gives setPayMethodId(id).
     */
    @NonNull
    private CashierViewParams.Builder newCashierBuilder(SubmitOrderModel model, int payMethodId) {
        int authCardId = resolveAuthCardId();
        CashierViewParams.Builder paramsBuilder = new CashierViewParams.Builder(model.getOrderId());
        if (authCardId > 0) {
            paramsBuilder.setAuthCardId(authCardId).setPayId(payMethodId);
        } else {
            paramsBuilder.setPayMethodId(payMethodId);
        }
        return paramsBuilder;
    }

    /**
     * Uses the card picked on this screen. Only when none is recorded (-1) does it take the first
     * non-null online card whose selectFlag is 1, falling back to -1. For example, the list [card
     * 9 flag 0, card 12 flag 1] with a selection of -1 returns 12.
     */
    private int resolveAuthCardId() {
        int selectedCardId = checkoutRecordModel.getSelectedAuthCardId();
        PaymentMethodModel user = checkoutContainerModel.getUsePaymentInfo();
        if (selectedCardId == -1 && user != null && user.getOnlinePayment() != null) {
            return Stream.of(user.getOnlinePayment().getAuthCardList())
                    .withoutNulls()
                    .filter((Predicate<OneKeyPayMethodModel>) ActivityCheckOutNew::isOneKeySelected)
                    .findFirst()
                    .map(OneKeyPayMethodModel::getAuthCardId)
                    .orElse(selectedCardId);
        }
        return selectedCardId;
    }

    private static boolean isOneKeySelected(OneKeyPayMethodModel model) {
        return model.getSelectFlag() == 1;
    }

    private void requestCheckoutWithCurrentParams() {
        requestCheckout(getCheckParamModel());
    }

    private void requestCheckoutWithFlag(int requestFlag) {
        RequestCheckoutParamModel params = getCheckoutHelper().buildCheckoutParam(
                checkoutContainerModel,
                requestFlag,
                getViewParams().getCheckoutFlag(),
                extraViewParams
        );
        requestCheckout(params);
    }

    /**
     * Every checkout request except onRemoveInvalidGoods passes through here. It is dropped while
     * the activity is inactive; otherwise loading is shown and the current cartIds go with the
     * request.
     */
    private void requestCheckout(RequestCheckoutParamModel param) {
        if (!isActive()) {
            return;
        }
        getMsgBox().showLoading();
        getPre().getSub().requestCheckout(param, cartIds);
    }

    /**
     * Writes onto the response's address data in place. Nothing happens without a model or address
     * data.
     */
    private void setUserAddress(AddressModel model) {
        if (checkoutContainerModel != null && checkoutContainerModel.getAddressData() != null) {
            checkoutContainerModel.getAddressData().setUserAddress(model);
        }
    }

    /**
     * Clears the typed ID number and marks it invalid and to be cleared, so a newly selected
     * address does not inherit the previous one's number. The record model is recreated if
     * missing.
     */
    private void resetIdNumState() {
        if (checkoutRecordModel == null) {
            checkoutRecordModel = new CheckoutRecordModel();
        }
        checkoutRecordModel.setIdNumValid(false);
        checkoutRecordModel.setIdNumber("");
        checkoutRecordModel.setClearEitNum(true);
    }

    /**
     * Falls back to 0 when the response has no totals.
     */
    private void refreshShippingConst() {
        shippingConst = checkoutContainerModel.getTotalCountInfo() != null ?
                checkoutContainerModel.getTotalCountInfo().getShippingConst() : 0d;
    }

    /**
     * Validates the number typed into checkoutRecordModel. A valid number is saved for the
     * address's country and id, and the result comes back in processIdNumSaveBack; an invalid one
     * only shows the error toast. Nothing happens without an address.
     */
    private void saveIdNumber() {
        AddressModel model = getCheckoutHelper().findUserAddress(checkoutContainerModel);
        if (model == null) {
            return;
        }
        boolean isValid = isIdNumValid(model, checkoutRecordModel.getIdNumber());
        if (isValid) {
            getMsgBox().showLoading(false);
            IdNumberParams params = new IdNumberParams(
                    model.getCountryId(),
                    model.getAddressId(),
                    checkoutRecordModel.getIdNumber());
            getPre().getSub().saveIdNumber(params);
        } else {
            CustomToast.showToast(getString(R.string.checkout_id_num_error_tip));
        }
    }

    /**
     * A non-empty number is required. By default it must be 7 to 20 ASCII letters or digits, so
     * "AB12345" passes and "AB-1234" fails. For Saudi addresses, String.matches needs exactly 10
     * characters other than line terminators, so "1234567890" passes and "12345" fails.
     */
    private boolean isIdNumValid(AddressModel model, String idNumber) {
        boolean isValid = model != null && !TextUtils.isEmpty(idNumber);
        if (!isValid) {
            return false;
        }

        String rule = "^[a-zA-Z0-9]{7,20}$";
        if (model.isSaudi()) {
            rule = ".{10}";
        }
        return idNumber.matches(rule);
    }

    /**
     * Redraws only the shipment list at the pop-order position saved when the delivery or CDD
     * dialog opened. It does nothing before any dialog was opened or when there are no shipment
     * lists.
     */
    private void refreshPopOrderItem() {
        if (deliveryPosition == null || getShipmentAdapters().size() <= 0) {
            return;
        }
        AdapterShipmentList adapter = getShipmentAdapters().get(deliveryPosition.getPopOrderPosition());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Every shipment list is redrawn when the pay method changes, since each list may show content
     * tied to the selected payment.
     */
    private void notifyShipmentAdapters() {
        if (shipmentAdapters != null && shipmentAdapters.size() > 0) {
            for (int i = 0; i < shipmentAdapters.size(); i++) {
                shipmentAdapters.get(i).notifyDataSetChanged();
            }
        }
    }

    /**
     * Adds the fee change from key_checkout_cdd_changed_fee (0 when absent) to the running CDD
     * total; for example, 3.0 plus 1.5 gives 4.5. The bottom pay amount and the summary's CDD fee
     * are then redrawn from that total.
     */
    private void refreshCddFee(Intent data) {
        refreshPopOrderItem();
        TotalCountInfoModel model = checkoutContainerModel.getTotalCountInfo();
        double addCddFee = data.getDoubleExtra("key_checkout_cdd_changed_fee", 0d);
        model.setTotalCddFee(model.getTotalCddFee() + addCddFee);

        updatePayAmount(getCheckoutHelper().getCodNetFee(checkoutContainerModel), getCheckoutHelper().isCodPaymentSelected(checkoutContainerModel));
        if (summaryAdapter != null) {
            summaryAdapter.setCddFee(model.getTotalCddFee());
            summaryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Result 2023 leaves checkout after detaching the dialog and saving the cart id. Result 2024
     * opens the address book and sets invalidGoodsPending, so onActivityResultInner reopens the
     * dialog on return from the address list.
     */
    private void handleInvalidGoodsAction(int resultCode) {
        switch (resultCode) {
            case 2023:
                invalidGoodsPending = false;
                if (invalidGoodsDialog != null) {
                    invalidGoodsDialog.setRemoveListener(null);
                    invalidGoodsDialog = null;
                }
                ShoppingBagHelper.saveCartId(this, getTagGAScreenName());
                processBack();
                break;
            case 2024:
                openAddressManage();
                invalidGoodsPending = true;
                break;
            default:
                break;
        }
    }

    /**
     * Result 2038 re-requests with flag 6, which scrolls to the top on success, and records
     * stay-coupon state 2. Result 2037 leaves. Result 2028 drops the stay coupon, so the next back
     * press leaves directly.
     */
    private void handleStayCouponAction(int resultCode) {
        switch (resultCode) {
            case 2038:
                requestCheckoutWithFlag(6);
                checkoutRecordModel.setStayCouponState(2);
                break;
            case 2037:
                processBack();
                break;
            case 2028:
                checkoutContainerModel.setStayCoupon(null);
                break;
            default:
                break;
        }
    }

    private void notifyAddressAdapter() {
        if (addressAdapter != null) {
            addressAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs once. It notifies position 1, then removes the reminder adapter at index 0 and its row
     * at position 0. reminderDismissed keeps addRamadanReminder from adding the reminder back on
     * later rebuilds.
     */
    private void dismissReminder() {
        if (reminderDismissed) {
            return;
        }
        reminderDismissed = true;
        delegateAdapter.notifyItemChanged(1);
        delegateAdapter.removeAdapter(0);
        delegateAdapter.notifyItemRemoved(0);
    }

    /**
     * The order of sub-adapters here is their order on screen: reminder, address, discount,
     * payment or no-address hint, shipment lists, notice, summary, bottom tip. The shipment list
     * is cleared first so it does not keep the previous build's adapters.
     */
    private List<DelegateAdapter.Adapter> buildAdapters() {
        ArrayList<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        addRamadanReminder(adapters);
        addAddressAndPayment(adapters);
        getShipmentAdapters().clear();
        getAdapterFactory().addShipmentAdapters(
                adapters,
                this,
                checkoutContainerModel,
                getShipmentAdapters(),
                checkoutRecordModel.isShowShipmentDetail(),
                getCheckoutHelper().isLayoutAbOn(checkoutContainerModel)
        );
        addNoticeAndSummary(adapters);
        return adapters;
    }

    /**
     * An empty message clears hasRamadanReminder and adds nothing. After a dismissal the flag
     * stays true but no adapter is added. The adapter is created once, with a SingleLayoutHelper
     * before MSG_LAYOUT_FREEZE and a StickyLayoutHelper after it; later rebuilds only swap its
     * text.
     */
    private void addRamadanReminder(@NonNull ArrayList<DelegateAdapter.Adapter> adapters) {
        String text = checkoutContainerModel.getRamadanTimelimitMsg();
        if (TextUtils.isEmpty(text)) {
            hasRamadanReminder = false;
            return;
        }
        hasRamadanReminder = true;
        if (reminderDismissed) {
            return;
        }
        if (reminderAdapter == null) {
            boolean normalLayout = reminderState == 0;
            BaseLayoutHelper layout = normalLayout ? new SingleLayoutHelper() : new StickyLayoutHelper();
            reminderAdapter = getAdapterFactory().createReminderAdapter(
                    this,
                    text,
                    layout
            );
        } else {
            reminderAdapter.setData(text);
        }

        adapters.add(reminderAdapter);
    }

    /**
     * The address adapter is kept across rebuilds, and addressDefault records whether it was just
     * created (true) or reused (false). Discount and payment adapters are made fresh each time,
     * and the discount one gets the switch listener and stay-coupon tip state. Without payment
     * info, a no-address adapter is added only when isNewLayoutWithoutAddress holds.
     */
    private void addAddressAndPayment(@NonNull ArrayList<DelegateAdapter.Adapter> adapters) {
        if (addressAdapter == null) {
            addressAdapter = getAdapterFactory().createAddressAdapter(this, checkoutContainerModel, checkoutRecordModel);
            checkoutRecordModel.setAddressDefault(true);
        } else {
            checkoutRecordModel.setAddressDefault(false);
            addressAdapter.setData(checkoutContainerModel);
        }
        adapters.add(addressAdapter);

        discountAdapter = getAdapterFactory().createDiscountAdapter(this, checkoutContainerModel, getViewParams().getCheckoutFlag());
        discountAdapter.setShowCouponTip(checkoutRecordModel.isShowStayCouponTip());
        discountAdapter.setOnCheckedChangeListener(checkedChangeListener);
        adapters.add(discountAdapter);

        if (checkoutContainerModel.getUsePaymentInfo() != null) {
            payMethodAdapter = getAdapterFactory().createPayMethodAdapter(
                    this,
                    checkoutContainerModel.getUsePaymentInfo(),
                    getCheckoutHelper().isLayoutAbOn(checkoutContainerModel)
            );
            adapters.add(payMethodAdapter);
        } else if (getCheckoutHelper().isNewLayoutWithoutAddress(checkoutContainerModel)) {
            adapters.add(getAdapterFactory().createNoAddressAdapter(getActivityCtx(), this));
        }
    }

    /**
     * The notice row appears only with a non-empty notice message and the bottom tip only with a
     * non-empty initial shipment message. The summary is always added, showing the COD net fee
     * only when COD is selected and 0 otherwise.
     */
    private void addNoticeAndSummary(@NonNull ArrayList<DelegateAdapter.Adapter> adapters) {
        if (checkoutContainerModel.getNoticeInfo() != null &&
                StringUtils.isNotEmpty(checkoutContainerModel.getNoticeInfo().getMessage())) {
            adapters.add(getAdapterFactory().createMemberGiftAdapter(this, checkoutContainerModel));
        }

        summaryAdapter = getAdapterFactory().createSummaryAdapter(this, checkoutContainerModel);
        double codFee = getCheckoutHelper().isCodPaymentSelected(checkoutContainerModel) ?
                getCheckoutHelper().getCodNetFee(checkoutContainerModel) : 0d;
        summaryAdapter.setCodCost(codFee);
        adapters.add(summaryAdapter);

        if (StringUtils.isNotEmpty(checkoutContainerModel.getInitialShipMentMsg())) {
            adapters.add(getAdapterFactory().createBottomTipAdapter(this, checkoutContainerModel));
        }
    }

    /**
     * addid is sent empty when the address id is 0, which is the case where onSubmitClick shows
     * the add-address prompt.
     */
    private void trackConfirmPay(SubmitOrderParamModel param) {
        getAnaly().sendEvent(
                "checkout_confirmandpay_click",
                new String[]{"msg", "addid", "rev", "dis"},
                new String[]{
                        String.valueOf(getTrackingHelper().getOrderCheckStatus(param)),
                        param.getAddressId() != 0 ? String.valueOf(param.getAddressId()) : "",
                        String.valueOf(param.getOrderTotal()),
                        getTrackingHelper().getCouponDiscountStatus(checkoutContainerModel)}
        );
    }

    private void scrollToTop() {
        if (rvCheckout != null) {
            rvCheckout.smoothScrollToPosition(0);
        }
    }

    /**
     * Gives the existing reminder a sticky layout helper and rebuilds the whole list, so its new
     * layout is applied on the next layout pass.
     */
    private void refreshReminderLayout() {
        if (reminderAdapter != null && delegateAdapter != null) {
            reminderAdapter.setLayoutHelper(new StickyLayoutHelper(true));
            delegateAdapter.setAdapters(buildAdapters());
            delegateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * In the new layout without an address, the row opens add-address instead. Otherwise it saves
     * the tapped position and the area's default shipping info for refreshOrderTotal when the
     * dialog answers with 1012. No dialog opens when no area matches.
     */
    private void openDeliveryDialog(View view) {
        if (getCheckoutHelper().isNewLayoutWithoutAddress(checkoutContainerModel)) {
            openAddressAdd();
            getAnaly().sendEvent("checkout_shipping_address_click");
        } else {
            deliveryPosition = (DeliveryPositionModel) view.getTag();
            ProviderAreaModel model = getCheckoutHelper().findProviderArea(checkoutContainerModel.getShipMentList(), deliveryPosition);
            if (model != null) {
                int shippingId = model.getDefaultShippingId();
                shippingInfo = CheckoutOrderHelper.findShippingInfo(model.getShippingList(), shippingId);
                DeliveryParamsModel paramsModel = new DeliveryParamsModel(getViewTraceModel());
                paramsModel.setProviderAreaModel(model);
                getNavi().showDialog("/app/ui/account/checkout/dialog/FragmentDialogDelivery", paramsModel, dialog -> showDeliveryDialog(dialog));
            }
        }
    }

    private void showDeliveryDialog(FragmentDialogMvpBase dialog) {
        dialog.showDialog2(getSupportFragmentManager(), this, (short) 1012);
    }

    /**
     * Like openDeliveryDialog, it saves the tapped position for refreshPopOrderItem. The dialog
     * answers under 1011, which feeds refreshCddFee.
     */
    private void openCddDialog(View v) {
        if (getCheckoutHelper().isNewLayoutWithoutAddress(checkoutContainerModel)) {
            openAddressAdd();
            getAnaly().sendEvent("checkout_delivery_address_click");
        } else {
            deliveryPosition = (DeliveryPositionModel) v.getTag();
            ProviderAreaModel area = getCheckoutHelper().findProviderArea(checkoutContainerModel.getShipMentList(), deliveryPosition);
            DeliveryParamsModel paramsModel = new DeliveryParamsModel(getViewTraceModel());
            paramsModel.setProviderAreaModel(area);
            getNavi().showDialog("/app/ui/account/checkout/dialog/FragmentDialogCdd", paramsModel, dialog -> showCddDialog(dialog));
        }
    }

    private void showCddDialog(FragmentDialogMvpBase dialog) {
        dialog.showDialog2(getSupportFragmentManager(), this, (short) 1011);
    }

    /**
     * The message is the help icon's String tag. OK only sends tracking.
     */
    private void showDeliveryTip(String suffix) {
        DialogHelper dialogHelper = new DialogHelper(this);
        String message = suffix;
        dialogHelper.showCustomHintWithDismiss(null, message, R.string.ok,
                (dialog, which) -> onShippingFeeOk(dialog, which), null);
    }

    private void onShippingFeeOk(FragmentDialogForPopUpBase dialog, int which) {
        getAnaly().sendEvent("checkout_extra_shippingfee_ok_click");
    }

    /**
     * Updates the dialog in place while it is showing; otherwise it opens a new one under request
     * code 1014. allGoodsInvalid is set when every cart id is in the invalid list. The remove
     * listener is attached to whichever dialog is stored at this point.
     */
    private void showInvalidGoods() {
        InvalidGoodsParamsModel paramsModel = new InvalidGoodsParamsModel(getViewTraceModel());
        paramsModel.setInvalidGoods(checkoutContainerModel.getInvalidGoods());
        paramsModel.setTitle(checkoutContainerModel.getTitle());
        paramsModel.setCityId(CheckoutOrderHelper.getUserCityId(checkoutContainerModel));
        paramsModel.setAllGoodsInvalid(getCheckoutHelper().containsAll(cartIds, checkoutContainerModel.getInvalidCartIds()));

        if (invalidGoodsDialog != null && invalidGoodsDialog.getDialog() != null && invalidGoodsDialog.getDialog().isShowing()) {
            invalidGoodsDialog.updateParams(paramsModel);
        } else {
            getNavi().showDialog("/app/ui/account/checkout/FragmentDialogInvalidGoods", paramsModel, dialog -> onInvalidGoodsDialogShown(dialog));
        }

        if (invalidGoodsDialog != null) {
            invalidGoodsDialog.setRemoveListener(this);
        }
    }

    /**
     * Storing the dialog here lets doCheckoutSuccess and handleInvalidGoodsAction detach and close
     * it later.
     */
    private void onInvalidGoodsDialogShown(FragmentDialogMvpBase dialog) {
        dialog.showDialog2(getSupportFragmentManager(), this, (short) 1014);
        invalidGoodsDialog = (FragmentDialogInvalidGoods) dialog;
    }

    private void onAddressPopClick(FragmentDialogForPopUpBase dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                getAnaly().sendEvent("checkout_popaddress_cancel_click");
                break;
            case DialogInterface.BUTTON_POSITIVE:
                openAddressAdd();
                getAnaly().sendEvent("checkout_popaddress_add_click");
                break;
            default:
                break;
        }
    }

    /**
     * A OneKeyPayMethodModel tag means a saved card; any other tag is read as an Integer pay id.
     * The submit label is updated afterwards in both cases.
     */
    private void onPaymentMethodClick(View view) {
        PaymentMethodModel paymentInfo = checkoutContainerModel.getUsePaymentInfo();
        if (view.getTag() instanceof OneKeyPayMethodModel) {
            selectOneKeyPayMethod(view, paymentInfo);
        } else {
            selectNormalPayMethod(view, paymentInfo);
        }
        updateSubmitText();
    }

    /**
     * Tapping the already selected pay id does nothing. Otherwise the id becomes the default,
     * shipments are redrawn, and the selected card resets to 0 when online payment exists. All
     * card flags are then cleared, and the pay method row, summary and total are updated.
     */
    private void selectNormalPayMethod(View view, PaymentMethodModel paymentInfo) {
        int payId = (Integer) view.getTag();
        if (paymentInfo.getDefaultPayId() != payId) {
            paymentInfo.setDefaultPayId(payId);
            notifyShipmentAdapters();
            if (paymentInfo.getOnlinePayment() != null) {
                checkoutRecordModel.setSelectedAuthCardId(0);
            }
            clearAuthCardFlags(paymentInfo);
            if (payMethodAdapter != null) {
                payMethodAdapter.applyDefaultPayMethod(paymentInfo);
            }
            updateSummaryForPayMethod(payId);
        }
    }

    /**
     * Uses R.string.place_the_order only when payment info exists, COD is selected and
     * isPlaceOrderAbOn holds; otherwise it uses R.string.checkout_proceed_to_payment.
     */
    private void updateSubmitText() {
        boolean showPlaceOrder = checkoutContainerModel.getUsePaymentInfo() != null
                && getCheckoutHelper().isCodPaymentSelected(checkoutContainerModel)
                && getCheckoutHelper().isPlaceOrderAbOn(checkoutContainerModel);
        int resId = showPlaceOrder ? R.string.place_the_order : R.string.checkout_proceed_to_payment;
        tvSubmit.setText(resId);
    }

    /**
     * Sets the default pay id to 2147483646 even when the same card is tapped again. The rest runs
     * only for a different card: it records the card, clears all flags, marks this card, and
     * updates the summary with that pay id. Since that id is not 2, no COD fee is shown.
     */
    private void selectOneKeyPayMethod(View view, PaymentMethodModel paymentInfo) {
        OneKeyPayMethodModel model = (OneKeyPayMethodModel) view.getTag();
        paymentInfo.setDefaultPayId(2147483646);
        notifyShipmentAdapters();
        int authCardId = model.getAuthCardId();
        if (checkoutRecordModel.getSelectedAuthCardId() != authCardId) {
            checkoutRecordModel.setSelectedAuthCardId(authCardId);
            clearAuthCardFlags(paymentInfo);
            model.setSelectFlag(1);
            if (payMethodAdapter != null) {
                payMethodAdapter.notifyDataSetChanged();
            }
            updateSummaryForPayMethod(paymentInfo.getDefaultPayId());
        }
    }

    /**
     * Resets selectFlag on every non-null saved card, so at most the card marked next stays
     * selected.
     */
    private void clearAuthCardFlags(PaymentMethodModel paymentInfo) {
        OnLinePayMethodModel model = paymentInfo.getOnlinePayment();
        if (model != null) {
            Stream.of(model.getAuthCardList()).withoutNulls().forEach(card -> clearSelectFlag(card));
        }
    }

    private static void clearSelectFlag(OneKeyPayMethodModel card) {
        card.setSelectFlag(0);
    }

    /**
     * Pay id 2 counts as COD, so the summary and bottom total include the COD net fee; any other
     * id shows 0 there. Tracking uses the helper's resolved pay id with lbl 1, marking a user
     * choice.
     */
    private void updateSummaryForPayMethod(int payId) {
        boolean isCodSelected = 2 == payId;
        double codFee = getCheckoutHelper().getCodNetFee(checkoutContainerModel);
        if (summaryAdapter != null) {
            summaryAdapter.setCodCost(isCodSelected ? codFee : 0d);
            summaryAdapter.notifyDataSetChanged();
        }
        updatePayAmount(codFee, isCodSelected);
        trackPaymentSelect(getCheckoutHelper().resolvePayId(checkoutContainerModel), 1);
    }

    private void updatePayAmount(double codFee, boolean isCodSelect) {
        TotalCountInfoModel countInfo = checkoutContainerModel.getTotalCountInfo();
        getAdapterFactory().bindTotalPrice(tvOrderPayAmount, countInfo, isCodSelect, codFee);
    }

    /**
     * iv is 0 when getEnabledPayId returns anything other than 0, and 1 otherwise.
     */
    private void trackPaymentSelect(int payId, int isDefault) {
        int iv = CheckoutOrderHelper.getEnabledPayId(checkoutContainerModel) != 0 ? 0 : 1;
        getAnaly().sendEvent("checkout_paymethod_select_click",
                new String[]{"lbl", "pmd", "iv"},
                new String[]{String.valueOf(isDefault), String.valueOf(payId), String.valueOf(iv)}
        );
    }

    /**
     * isPressed limits tracking to user taps, so checked changes made while rows are bound are not
     * reported. lbl is 1 for on and 2 for off, sent with the coin count.
     */
    private void trackCoinSwitch(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed() && checkoutContainerModel.getCoinInfo() != null) {
            getAnaly().sendEvent(
                    "checkout_chiccoin_discount_switchoff_click",
                    new String[]{"lbl", "qty"},
                    new String[]{String.valueOf(isChecked ? 1 : 2), String.valueOf(checkoutContainerModel.getCoinInfo().getCoinNum())}
            );
        }
    }

    /**
     * A null button comes from refreshCoinAndAllowance and is tracked without the pressed check.
     */
    private void trackAllowanceSwitch(@Nullable CompoundButton buttonView, boolean isChecked) {
        if ((buttonView == null || buttonView.isPressed()) && checkoutContainerModel.getAllowanceInfo() != null) {
            getAnaly().sendEvent(
                    "checkout_allowance_use_switch_click",
                    new String[]{"lbl", "prc"},
                    new String[]{String.valueOf(isChecked ? 1 : 2), String.valueOf(checkoutContainerModel.getAllowanceInfo().getAllowance())}
            );
        }
    }

    /**
     * Does nothing once the tip is hidden. Otherwise it clears the record flag so rebuilt discount
     * adapters stay hidden, and hides it on the current adapter.
     */
    private void hideCouponTipAndRefresh() {
        if (checkoutRecordModel.isShowStayCouponTip()) {
            checkoutRecordModel.setShowStayCouponTip(false);
            OptionalValue.ofNullable(discountAdapter).ifPresent(adapter -> hideStayCouponTip(adapter));
        }
    }

    private static void hideStayCouponTip(AdapterCheckoutDiscount adapter) {
        adapter.setShowCouponTip(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Lazily created and public.
     */
    public List<AdapterShipmentList> getShipmentAdapters() {
        if (shipmentAdapters == null) {
            shipmentAdapters = new ArrayList<>();
        }
        return shipmentAdapters;
    }

    private CheckoutViewConverter getTrackingHelper() {
        if (trackingHelper == null) {
            trackingHelper = new CheckoutViewConverter();
        }
        return trackingHelper;
    }

    /**
     * The identity screen is opened with the submitted order's id.
     */
    private void goIdentityInfo(CheckoutContainerModel model, SubmitOrderModel submitOrder) {
        if (model != null) {
            IdentityInfoViewParams params = new IdentityInfoViewParams(submitOrder.getOrderId());
            getNavi().go("/app/ui/account/identity/ActivityIdentityInfo", params);
        }
    }

    private void goOrderDetail(SubmitOrderModel submitOrder) {
        if (submitOrder != null) {
            OrderDetailViewParams params = new OrderDetailViewParams(submitOrder.getOrderId());
            getNavi().go("/app/ui/account/order/detail/ActivityOrderDetail", params);
        }
    }

    /**
     * Keeps the activity through a WeakReference, so queued delayed messages do not hold it.
     * Messages are ignored once the reference is cleared or does not hold an ActivityCheckOutNew.
     */
    private static class CheckoutHandler extends Handler {

        WeakReference<ActivityAnalyticsBase> activityRef;

        private CheckoutHandler(ActivityAnalyticsBase checkOutNew) {
            if (activityRef == null) {
                activityRef = new WeakReference<>(checkOutNew);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef != null) {
                ActivityAnalyticsBase activity = activityRef.get();
                if (!(activity instanceof ActivityCheckOutNew)) {
                    return;
                }
                ActivityCheckOutNew checkOutNew = (ActivityCheckOutNew) activity;
                switch (msg.what) {
                    case MSG_SCROLL_TOP:
                        checkOutNew.scrollToTop();
                        break;
                    case MSG_REFRESH_REMINDER:
                        checkOutNew.refreshReminderLayout();
                        break;
                    case MSG_LAYOUT_FREEZE:
                        // After this point, a reminder adapter created by a later
                        // addRamadanReminder uses a StickyLayoutHelper.
                        checkOutNew.reminderState = 1;
                        break;
                    case MSG_OPEN_ADDRESS_ADD:
                        checkOutNew.openAddressAdd();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
