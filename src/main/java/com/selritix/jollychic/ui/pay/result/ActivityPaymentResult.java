/*
 * Shows the outcome of a payment as a list whose first row is a header summarising the result,
 * followed by one row per order. initVariable reads the order from the view params and logs the
 * purchase, and bindData asks the presenter for the result. The presenter answers through the
 * SubView methods, and refreshPayResultView uses the answer to build the header and the list. The
 * header is kept in itemContentView so that later answers, such as the coupon ad and the COD audit
 * note, can update it in place; those do nothing until it exists. onViewClick dispatches by view
 * id and reads the model that each view carries as a tag, and the dialogs held in fields are
 * dismissed in onDestroyAfter.
 */
package com.selritix.jollychic.ui.pay.result;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.annimon.stream.Stream;
import com.bumptech.glide.request.transition.Transition;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DateUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.ui.account.address.AddressUtil;
import com.selritix.jollychic.ui.account.order.detail.BusinessOrderDetail;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailViewParams;
import com.selritix.jollychic.ui.account.order.detail.model.OrderUserInfoModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.ChangeMobileViewParams;
import com.selritix.jollychic.ui.other.func.bi.analytics.FirebaseTracker;
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb;
import com.selritix.jollychic.ui.pay.PaymentHelper;
import com.selritix.jollychic.ui.pay.method.model.OrderAmountDetailModel;
import com.selritix.jollychic.ui.pay.result.adapter.AdapterOrderPayResult;
import com.selritix.jollychic.ui.pay.result.model.AdDetailModel;
import com.selritix.jollychic.ui.pay.result.model.CodAuditResultModel;
import com.selritix.jollychic.ui.pay.result.model.DisableAllowanceParamsModel;
import com.selritix.jollychic.ui.pay.result.model.MemberInfoModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayResultContainerModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayResultModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPaymentResultInfoModel;
import com.selritix.jollychic.ui.pay.result.model.PayResultCouponContainerModel;
import com.selritix.jollychic.ui.pay.result.model.PaymentResultViewParams;
import com.selritix.jollychic.ui.pay.result.model.ReturnAllowanceModel;
import com.selritix.jollychic.ui.pay.result.model.popup.CouponDialogParamsModel;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchContentSchema;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.CurrencyType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付结果页
 */
@Route(path = "/app/ui/pay/result/ActivityPaymentResult")
public class ActivityPaymentResult extends ActivityAnalyticsBase<PaymentResultViewParams, PaymentResultContract.SubPresenter, PaymentResultContract.SubView>
        implements PaymentResultContract.SubView {

    /**
     * Returned by getTagClassName as this screen's class tag; it is built from the simple class
     * name rather than written out.
     */
    public static final String TAG = "Jollychic:" + ActivityPaymentResult.class.getSimpleName();

    /**
     * Holds the header row plus one row per order; a new adapter is set on it every time
     * refreshPayResultView runs.
     */
    @BindView(R.id.rv_payment_result)
    RecyclerView rvPaymentResult;
    /**
     * Shown before the reload that follows result code 2402, and hidden again through
     * hideInitialLoading.
     */
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    /**
     * Copied from the view params in initVariable; it picks the COD status text and icon, and
     * together with isCodWithoutVerifyPay it decides needSyncCod.
     */
    private boolean isCodPayResult;
    /**
     * Set in refreshPayResultView from payStatus == 1, and read by bindPaymentStatus and
     * fillOrderList, so it must be assigned before the header is built; refreshPayResultView keeps
     * that order.
     */
    private boolean isPaySuccess;

    /**
     * Created by showAdDialog but only shown once its image has loaded; dismissAdDialog sets it to
     * null, and the image callback checks for null so a load that finishes after dismissal shows
     * nothing.
     */
    private Dialog adDialog;
    /**
     * The inflated list header; it stays null until createHeaderView runs, and showCouponAd and
     * refreshNoteView return without effect while it is null.
     */
    private View itemContentView;
    /**
     * Replaced on every setupRecyclerView and set to null in onDestroyAfter; fillOrderList and the
     * item click listener read it.
     */
    private AdapterOrderPayResult orderResultAdapter;
    /**
     * The order taken from the view params. Most methods here read it directly; only bindData and
     * onActivityResultInner check it for null first.
     */
    private OrderPayModel orderPayModel;
    private PaymentResultViewParams viewParams;
    /**
     * Assigned in showFragmentDialog when the navigator hands back the discount dialog; kept so
     * onDestroyAfter can dismiss it.
     */
    private FragmentDialogMvpBase discountDialog;
    /**
     * Holds the COD bind-phone prompt so onDestroyAfter can dismiss it with state loss allowed.
     */
    private FragmentDialogForPopUpBase codBindPhoneDialog;
    /**
     * Holds the bind result message so onDestroyAfter can dismiss it.
     */
    private FragmentDialogForPopUpBase bindResultDialog;
    /**
     * Created in bindData only when an order is present; createHeaderView binds it to the header
     * only if it is non-null at that point.
     */
    private WhatsappHelper whatsappHelper;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_payment_result;
    }

    /**
     * The activity itself serves as the sub view that the presenter talks to, through getSubView.
     */
    @Override
    public PaymentResultContract.SubView getSub() {
        return getSubView();
    }

    public PaymentResultContract.SubView getSubView() {
        return this;
    }

    /**
     * Handles results from screens started from here, by result code. Code 2402 shows the progress
     * bar, requests the payment result for the current order again, and logs the same
     * key_payment_result event that bindData sends. Code 20049 passes the returned intent to
     * handleBindMobileResult. Any other code is ignored.
     */
    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel resultModel) {
        if (resultModel.getResultCode() == 2402) {
            // When no order was passed in, code 2402 does nothing: no reload and no event.
            if (orderPayModel != null) {
                showLoadingBar();
                getPre().getSub().getOrderPayResult(orderPayModel.getOrderId());
                getAnaly().sendEvent("key_payment_result", new String[]{"oid", "rev", "res"},
                        new String[]{String.valueOf(orderPayModel.getOrderId()), String.valueOf(orderPayModel.getOrderAmount()), "success"});
            }
        } else if (20049 == resultModel.getResultCode()) {
            handleBindMobileResult(resultModel.getResultIntent());
        }
    }

    /**
     * Runs before bindData. It reads the view params and then logs both purchase events; both of
     * those read orderPayModel, so the field must be assigned first.
     */
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        viewParams = (PaymentResultViewParams) getViewParams();
        orderPayModel = viewParams.getModel();
        isCodPayResult = viewParams.isCodPayResult();
        registerPurchaseTracking();
        trackBranchPurchase();
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        // The left title button's click reaches onViewClick as m_base_rl_title_left, which exits
        // through exitToHome, the same as the back key.
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showCenterButton(this, R.string.payment_title);
    }

    /**
     * Starts the presenter's request for the result, creates the WhatsApp helper and tells it to
     * load, then logs key_payment_result with oid, revenue and "success". With no order, none of
     * this happens.
     */
    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        if (orderPayModel != null) {
            getPre().getSub().getOrderPayResult(orderPayModel.getOrderId());
            whatsappHelper = new WhatsappHelper(this, orderPayModel.getOrderId());
            whatsappHelper.loadShowAuthTel();
            getAnaly().sendEvent("key_payment_result", new String[]{"oid", "rev", "res"},
                    new String[]{String.valueOf(orderPayModel.getOrderId()), String.valueOf(orderPayModel.getOrderAmount()), "success"});
        }
    }

    private void showLoadingBar() {
        ViewUtils.show(pbLoading);
    }

    @Override
    public void hideInitialLoading() {
        ViewUtils.hide(pbLoading);
    }

    /**
     * Rebuilds the page from a fresh result. It sets isPaySuccess first because the header and the
     * order list both read it. setupRecyclerView builds the header before fillOrderList adds the
     * rows.
     */
    @Override
    public void refreshPayResultView(OrderPayResultContainerModel resultContainerModel) {
        isPaySuccess = orderPayModel.getPayStatus() == 1;
        setupRecyclerView(resultContainerModel);
        fillOrderList(resultContainerModel);
    }

    /**
     * Shows the coupon banner inside the header and tags it with the container, so that a click
     * opens the discount dialog with that model. It does nothing when the model or its ad detail
     * is missing, or when the header has not been built yet.
     */
    @Override
    public void showCouponAd(@Nullable PayResultCouponContainerModel couponContainerModel) {
        if (couponContainerModel == null || couponContainerModel.getAdDetail() == null || itemContentView == null) {
            return;
        }
        ImageView ivCoupon = itemContentView.findViewById(R.id.iv_coupon_ad);
        ivCoupon.setVisibility(View.VISIBLE);
        GlideLoader.getInstance().load(couponContainerModel.getAdDetail().getImgUrl()).with(this).centerCrop().into(ivCoupon);
        ivCoupon.setOnClickListener(this);
        // onViewClick reads this keyed tag back and casts it to PayResultCouponContainerModel for
        // showCouponDialog.
        ivCoupon.setTag(R.id.key_tag_glide_ad_image, couponContainerModel);
    }

    /**
     * Supplies the oid for most analytics events and for the COD confirmation URL; it needs
     * orderPayModel to be set.
     */
    @Override
    public String getOrderId() {
        return orderPayModel.getOrderId();
    }

    /**
     * Updates the note area of an existing header with the audit message and the button flag
     * through the same bindNoteArea used at build time. If the header is not built yet, the call
     * has no effect.
     */
    @Override
    public void refreshNoteView(CodAuditResultModel codAuditResultModel, int sourceOrderId) {
        if (itemContentView != null) {
            View llNoteView = itemContentView.findViewById(R.id.ll_payment_result_note);
            TextView tvNoteView = itemContentView.findViewById(R.id.tv_payment_result_note);
            AppCompatButton goOrderDetailBtn = itemContentView.findViewById(R.id.bt_payment_result_go_order_detail);
            bindNoteArea(llNoteView, tvNoteView, codAuditResultModel.getSysAuditResultMsg(), goOrderDetailBtn,
                    codAuditResultModel.getIsShowAuditButton(), sourceOrderId);
        }
    }

    /**
     * The prompt cannot be cancelled, so the user must pick Yes or No. Both answers reach the
     * presenter through bindCodPhone, with true or false.
     */
    @Override
    public void showCodBindPhoneDialog() {
        DialogHelper dialogHelper = new DialogHelper(this);
        dialogHelper.setCancelable(false);
        codBindPhoneDialog = dialogHelper.showCustomHint(R.string.payment_result_cod_popup_title, R.string.payment_result_cod_popup_content,
                R.string.yes, R.string.no, this::onCodBindYes, this::onCodBindNo);
    }

    /**
     * Skips everything once the activity is no longer active. Unlike the No path, it shows a
     * loading box before asking the presenter to bind.
     */
    private void onCodBindYes(FragmentDialogForPopUpBase dialog, int tagEvent) {
        if (!isActive()) {
            return;
        }
        getMsgBox().showLoading(false);
        getPre().getSub().bindCodPhone(true);
        getAnaly().sendEvent("paymentresult_cod_popup_yes_click", new String[]{"oid"}, new String[]{String.valueOf(getOrderId())});
    }

    private void onCodBindNo(FragmentDialogForPopUpBase dialog, int tagEvent) {
        if (!isActive()) {
            return;
        }
        getPre().getSub().bindCodPhone(false);
        getAnaly().sendEvent("paymentresult_cod_popup_no_click", new String[]{"oid"}, new String[]{String.valueOf(getOrderId())});
    }

    /**
     * Appends the mobile number directly after the localized content string, so any separator has
     * to come from that string.
     */
    @Override
    public void showBindPhoneResultDialog(String mobile) {
        bindResultDialog = new DialogHelper(this).showCustomHintSimple(R.string.payment_result_cod_bind_result_popup_title,
                getString(R.string.payment_result_cod_bind_result_popup_content) + mobile,
                R.string.yes, null);
    }

    /**
     * True only for COD results that were not flagged as paid without verification. For example,
     * COD with isCodWithoutVerifyPay true gives false, and a non-COD result always gives false.
     */
    @Override
    public boolean needSyncCod() {
        return isCodPayResult && !viewParams.isCodWithoutVerifyPay();
    }

    /**
     * Limits the ad to one showing per calendar day. A stored time of 0 means it has never been
     * shown; a stored time on today's date returns early. The dialog is built now but shown only
     * when Glide delivers the image, and the shown time is recorded at that moment, so a failed
     * load neither shows the ad nor uses up the day.
     */
    @Override
    public void showAdDialog(@Nullable HomeAdvertModel adModel) {
        if (adModel == null) {
            return;
        }
        long timeInMillis = UserConfig.getInstance().getShowPayResultAdTime();
        // For example, a stored 0 continues, a time earlier today returns, and a time from
        // yesterday continues.
        if (timeInMillis != 0 && DateUtils.isSameDay(System.currentTimeMillis(), timeInMillis)) {
            return;
        }
        adDialog = new Dialog(this, R.style.search_filter_guide_dialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pay_result_ad, null);
        adDialog.setContentView(contentView);
        ImageView ivAd = contentView.findViewById(R.id.iv_pay_result_ad_dialog);
        // Both views go to onViewClick. The image opens the ad target and then dismisses the
        // dialog; the close button only dismisses it.
        ViewUtils.bindClickListener(this, ivAd, contentView.findViewById(R.id.iv_pay_result_ad_dialog_close));
        ivAd.setTag(R.id.key_tag_glide_ad_image, adModel);
        // Cancelling only logs an event; the adDialog field is still cleared later by
        // dismissAdDialog in onDestroyAfter.
        adDialog.setOnCancelListener(this::onAdDialogCancel);
        GlideLoader.getInstance().load(adModel.getImgUrl()).with(this).into(new com.bumptech.glide.request.target.DrawableImageViewTarget(ivAd) {

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // super puts the drawable into ivAd before the dialog is shown, so the dialog
                // appears with its image in place.
                super.onResourceReady(resource, transition);
                // Covers a load that finishes after the activity became inactive or after
                // dismissAdDialog cleared the field; in either case nothing is marked or shown.
                if (isActive() && adDialog != null) {
                    UserConfig.getInstance().markPayResultAdShown();
                    adDialog.show();
                    getAnaly().sendEvent("paymentresult_ad_popup_open_result");
                }
            }
        });
    }

    private void onAdDialogCancel(DialogInterface dialogInterface) {
        getAnaly().sendEvent("paymentresult_ad_popup_cancel_click");
    }

    /**
     * Shows the tip with an empty title and one OK button, then logs that the popup was displayed,
     * with the order id.
     */
    @Override
    public void showSmsNotifyDialog(String smsCaptchaCanceledTip) {
        DialogHelper dialogHelper = new DialogHelper(this);
        dialogHelper.showCustomHintSimple("", smsCaptchaCanceledTip, R.string.ok, null);
        trackEvent("payment_statusinform_popup_result");
    }

    /**
     * The dialog cannot be cancelled. The positive button opens the change-mobile screen in bind
     * mode. The negative button opens a second simple dialog with the failure tip, reusing the
     * same DialogHelper.
     */
    @Override
    public void showBindPhone4SmsDialog(String bindPhoneTip, String bindPhoneFaulseTip) {
        DialogHelper dialogHelper = new DialogHelper(this);
        dialogHelper.setCancelable(false);
        dialogHelper.showCustomHint("", bindPhoneTip, R.string.add_mobile_phone, R.string.cancel,
                (dialog, tag) -> goToChangeMobile(dialog, tag),
                (dialog, tag) -> showBindMobileFailure(dialogHelper, bindPhoneFaulseTip, dialog, tag));
        trackEvent("payment_bindmobile_popup_result");
    }

    /**
     * Sets bindPhone so the change-mobile screen opens for binding a number, then logs the click.
     */
    private void goToChangeMobile(FragmentDialogForPopUpBase dialog, int tagEvent) {
        ChangeMobileViewParams changeMobileViewParams = new ChangeMobileViewParams();
        changeMobileViewParams.setBindPhone(true);
        getNavi().go("/app/ui/account/profile/myinfo/phone/ActivityChangeMobile", changeMobileViewParams);
        trackEvent("payment_bindmobile_click");
    }

    private void showBindMobileFailure(DialogHelper dialogHelper, String bindPhoneFaulseTip, FragmentDialogForPopUpBase dialog, int tagEvent) {
        dialogHelper.showCustomHintSimple("", bindPhoneFaulseTip, R.string.ok, null);
        trackEvent("payment_bindmobilefaulse_popup_result");
    }

    /**
     * Counts a missing intent, or a false or absent key_verify_sms_code_result extra, as failure
     * and shows the presenter's cancel tip. Otherwise it passes the key_mobile extra to the
     * presenter to build the success tip. Each outcome logs its own event.
     */
    private void handleBindMobileResult(Intent intent) {
        if (intent == null || !intent.getBooleanExtra("key_verify_sms_code_result", false)) {
            new DialogHelper(this).showCustomHintSimple("", getPre().getSub().getBindMobileCancelTip(), R.string.ok, null);
            trackEvent("payment_bindmobilefaulse_popup_result");
            return;
        }
        String mobile = intent.getStringExtra("key_mobile");
        new DialogHelper(this).showCustomHintSimple("", getPre().getSub().getBindMobileSuccessTip(mobile), R.string.ok, null);
        trackEvent("payment_bindmobiletrue_popup_result");
    }

    /**
     * Builds a new adapter with an empty list, the header view, and the success and COD flags.
     * Because this runs on every refresh, the old rows and the old header are replaced rather than
     * added to.
     */
    private void setupRecyclerView(OrderPayResultContainerModel resultContainerModel) {
        rvPaymentResult.setLayoutManager(new LinearLayoutManager(this));
        View headerView = createHeaderView(resultContainerModel);
        OrderPaymentResultInfoModel infoModel = new OrderPaymentResultInfoModel(isPaySuccess, isCodPayResult);
        orderResultAdapter = new AdapterOrderPayResult(this, new ArrayList<>(), this, headerView, infoModel);
        orderResultAdapter.setOnItemClickListener(itemClickListener);
        rvPaymentResult.setAdapter(orderResultAdapter);
    }

    /**
     * Maps adapter positions to list indexes by subtracting one for the header; for example,
     * position 1 opens the first order and position 2 the second.
     */
    private AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // position 0 is the header view
            if (position <= 0) {
                return;
            }
            OrderPayResultModel model = (OrderPayResultModel) orderResultAdapter.getList().get(position - 1);
            // Null entries in the list are skipped without opening anything.
            if (model != null) {
                openOrderDetail(model.getOrderId());
            }
        }
    };

    /**
     * Inflates the header with the RecyclerView as parent but does not attach it, since the
     * adapter places it. It stores the header in itemContentView for later updates, then fills
     * each section from the container model and from the order's user info.
     */
    private View createHeaderView(OrderPayResultContainerModel resultContainerModel) {
        itemContentView = LayoutInflater.from(this).inflate(R.layout.item_list_order_pay_result_content, rvPaymentResult, false);
        ImageView ivPaymentResult = itemContentView.findViewById(R.id.iv_payment_result);
        TextView tvPaymentResult = itemContentView.findViewById(R.id.tv_payment_result);
        TextView tvPaymentResultPrice = itemContentView.findViewById(R.id.tv_payment_result_price);
        TextView tvPaymentShippingTip = itemContentView.findViewById(R.id.tv_payment_shipping_tip);

        View llNoteView = itemContentView.findViewById(R.id.ll_payment_result_note);
        TextView tvNoteView = itemContentView.findViewById(R.id.tv_payment_result_note);
        AppCompatButton goOrderDetailBtn = itemContentView.findViewById(R.id.bt_payment_result_go_order_detail);

        TextView tvUserName = itemContentView.findViewById(R.id.tv_user_name);
        TextView tvUserMobile = itemContentView.findViewById(R.id.tv_user_mobile);
        TextView tvUserAddress = itemContentView.findViewById(R.id.tv_user_address);
        ImageView ivAd = itemContentView.findViewById(R.id.iv_ad);

        bindPaymentStatus(ivPaymentResult, tvPaymentResult, tvPaymentShippingTip, tvPaymentResultPrice, itemContentView.findViewById(R.id.tv_payment_result_allowance),
                resultContainerModel.getAmountDetailList(), resultContainerModel.getReturnAllowance(), resultContainerModel.getCoinMsg());
        bindNoteArea(llNoteView, tvNoteView, resultContainerModel.getPayResultMsg(),
                goOrderDetailBtn, resultContainerModel.getIsShowAuditButton(), resultContainerModel.getSourceOrderId());
        bindMemberInfo(itemContentView, resultContainerModel.getMemberNotice());
        bindAdImage(ivAd, resultContainerModel.getAdDetail());
        bindUserInfo(tvUserName, tvUserMobile, tvUserAddress);
        if (whatsappHelper != null) {
            whatsappHelper.bindView(itemContentView.findViewById(R.id.rl_payment_result_whatsapp));
        }
        return itemContentView;
    }

    /**
     * Hides the member block when the model is null or its message list is empty. Otherwise it
     * adds one inflated row per message to llMessage and tags the learn-more link with the model
     * for onMemberLearnMoreClick.
     */
    private void bindMemberInfo(View headerView, MemberInfoModel memberInfoModel) {
        View llMember = headerView.findViewById(R.id.ll_payment_result_member);
        View tvLearnMore = headerView.findViewById(R.id.tv_payment_result_member_learn_more);
        LinearLayout llMessage = headerView.findViewById(R.id.ll_payment_result_member_message);
        if (memberInfoModel == null || CollectionUtil.isEmpty(memberInfoModel.getMessageList())) {
            llMember.setVisibility(View.GONE);
        } else {
            llMember.setVisibility(View.VISIBLE);
            Stream.of(memberInfoModel.getMessageList())
                    .map(message -> createMemberMessageView(llMessage, message))
                    .forEach(llMessage::addView);
            tvLearnMore.setOnClickListener(this);
            tvLearnMore.setTag(memberInfoModel);
        }
    }

    /**
     * Only forwards to inflateMemberMessage, with the arguments in the other order.
     */
    private View createMemberMessageView(LinearLayout parentLayout, String message) {
        return inflateMemberMessage(message, parentLayout);
    }

    /**
     * Passes the parent so the row gets its layout params, but does not attach it; bindMemberInfo
     * adds it.
     */
    private View inflateMemberMessage(String message, ViewGroup parentLayout) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_member_message_payment_result, parentLayout, false);
        TextView tvMessage = itemView.findViewById(R.id.tv_payment_result_member_item_message);
        tvMessage.setText(message);
        return itemView;
    }

    /**
     * Fills three parts of the header: the amount lines, the status text and icon, and the
     * allowance line. The allowance line prefers the return-allowance message, falls back to the
     * coin message, and is hidden when neither is present.
     */
    private void bindPaymentStatus(ImageView ivPaymentResult, TextView tvPaymentResult, TextView tvShippingTip, TextView tvResultPrice,
                                   TextView tvAllowance, List<OrderAmountDetailModel> amountDetailList,
                                   ReturnAllowanceModel returnAllowanceModel, String coinMsg) {
        if (CollectionUtil.isEmpty(amountDetailList)) {
            tvResultPrice.setVisibility(View.GONE);
        } else {
            String displayCurrency;
            StringBuilder priceSb = new StringBuilder();
            // Each item becomes one "name: price" line. For example, two items named Subtotal and
            // Shipping give "Subtotal: <formatted price>\nShipping: <formatted price>\n", with the
            // price and symbol formatted by PriceManager.
            for (OrderAmountDetailModel item : amountDetailList) {
                displayCurrency = PriceManager.getInstance().getShowPriceWithSymbol(item.getCurrency(), item.getAmount());
                priceSb.append(item.getName()).append(": ").append(displayCurrency).append("\n");
            }
            String displayContent = priceSb.toString();
            if (TextUtils.isEmpty(displayContent)) {
                tvResultPrice.setVisibility(View.GONE);
            } else {
                // drop the trailing line break
                tvResultPrice.setText(priceSb.substring(0, priceSb.length() - 1));
                tvResultPrice.setVisibility(View.VISIBLE);
            }
        }
        // A successful payment shows a COD or non-COD success text and icon plus the shipping tip;
        // any other status shows the processing text and icon and hides the tip.
        if (isPaySuccess) {
            tvPaymentResult.setText(isCodPayResult ? getString(R.string.payment_result_status_success_cod) : getString(R.string.payment_result_status_success));
            ivPaymentResult.setBackgroundResource(isCodPayResult ? R.drawable.ic_cod_success : R.drawable.ic_no_cod_success);
            tvShippingTip.setVisibility(View.VISIBLE);
        } else {
            tvPaymentResult.setText(R.string.payment_result_status_processing);
            ivPaymentResult.setBackgroundResource(R.drawable.ic_no_cod_processing);
            tvShippingTip.setVisibility(View.GONE);
        }
        // Removes any arrow drawable and tags the view with the model, so a click takes
        // onAllowanceClick's dialog branch; BusinessOrderDetail sets the text.
        if (returnAllowanceModel != null && !TextUtils.isEmpty(returnAllowanceModel.getOrderReturnAllowanceMsg())) {
            tvAllowance.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvAllowance.setVisibility(View.VISIBLE);
            ViewUtils.bindClickListener(this, tvAllowance);
            ViewUtils.setTag(tvAllowance, returnAllowanceModel);
            BusinessOrderDetail.setAllowanceTip(this, tvAllowance, returnAllowanceModel.getOrderReturnAllowanceMsg());
        } else if (TextUtils.isEmpty(coinMsg)) {
            tvAllowance.setVisibility(View.GONE);
        } else {
            // Puts the arrow at the trailing end of the text: the left drawable for RTL languages
            // and the right drawable otherwise.
            if (LanguageManager.getInstance().isLanguageNeedRTL()) {
                tvAllowance.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_account_arrow_right_orange), null, null, null);
            } else {
                tvAllowance.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_account_arrow_right_orange), null);
            }
            tvAllowance.setVisibility(View.VISIBLE);
            tvAllowance.setOnClickListener(this);
            // A null tag makes onAllowanceClick take the coin-page branch instead of opening the
            // allowance dialog.
            tvAllowance.setTag(null);
            tvAllowance.setText(coinMsg);
        }
    }

    /**
     * Used both when the header is first built and by refreshNoteView. The button is tagged with
     * sourceOrderId as a boxed int, which onViewClick unboxes for the COD confirmation page. An
     * empty message hides the note, and isShowAuditButton 0 hides the button while any other value
     * shows it.
     */
    private void bindNoteArea(View llNoteView, TextView tvNoteView, String payResultMsg,
                              AppCompatButton goOrderDetailBtn, int isShowAuditButton, int sourceOrderId) {
        goOrderDetailBtn.setOnClickListener(this);
        goOrderDetailBtn.setTag(sourceOrderId);
        if (TextUtils.isEmpty(payResultMsg)) {
            llNoteView.setVisibility(View.GONE);
        } else {
            llNoteView.setVisibility(View.VISIBLE);
            tvNoteView.setText(payResultMsg);
        }
        if (isShowAuditButton == 0) {
            goOrderDetailBtn.setVisibility(View.GONE);
        } else {
            goOrderDetailBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the banner only when the ad and its image URL are non-null. It tags the model under
     * the Glide key so the iv_ad click can read it, and marks the view with the PAYMENT/BANNER SPM
     * value.
     */
    private void bindAdImage(ImageView ivAd, AdDetailModel ad) {
        if (ad != null && ad.getImgUrl() != null) {
            ivAd.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().load(ad.getImgUrl()).with(this).centerCrop().into(ivAd);
            ivAd.setOnClickListener(this);
            ivAd.setTag(R.id.key_tag_glide_ad_image, ad);
            BusinessSpm.setSpmItemValue2View(ivAd, BusinessSpm.createSpmItemValue("PAYMENT", "BANNER", "X"));
        } else {
            ivAd.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the three fields as inflated when the order has no user info. The address text is
     * built by AddressUtil from the presenter's ship address string and the convenience store id.
     */
    private void bindUserInfo(TextView tvUserName, TextView tvUserMobile, TextView tvUserAddress) {
        if (orderPayModel.getOrderUserInfoModel() != null) {
            OrderUserInfoModel orderUserInfoModel = orderPayModel.getOrderUserInfoModel();
            tvUserName.setText(orderUserInfoModel.getConsignee());
            tvUserMobile.setText(orderUserInfoModel.getMobile());
            tvUserAddress.setText(AddressUtil.formatDetailAddress(this, getPre().getSub().getShipAddressStr(orderUserInfoModel),
                    orderUserInfoModel.getConvenientStoreId(), true));
        }
    }

    /**
     * Maps view ids to click event names. The close button shares its event name with the one
     * onAdDialogCancel logs, so closing and cancelling are counted the same way.
     */
    @Override
    public void putBiEventNames(@NonNull SparseArray<String> idEventArray) {
        idEventArray.put(R.id.iv_coupon_ad, "payment_result_success_couponbackad_click");
        idEventArray.put(R.id.iv_pay_result_ad_dialog, "paymentresult_ad_popup_checkdetails_click");
        idEventArray.put(R.id.iv_pay_result_ad_dialog_close, "paymentresult_ad_popup_cancel_click");
    }

    /**
     * Attaches the order id as oid to the coupon-ad click event only; the map holds that single
     * entry.
     */
    @Override
    public void putBiEventNameFixParams(@NonNull Map<String, Map<String, String>> bindEventNameFixParamsArray) {
        Map<String, String> params = new HashMap<>(1);
        params.put("oid", "" + orderPayModel.getOrderId());
        bindEventNameFixParamsArray.put("payment_result_success_couponbackad_click", params);
    }

    /**
     * Dispatches clicks by view id. Most cases read the model back from the tag that was set when
     * the view was bound.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.m_base_rl_title_left:
                exitToHome();
                break;
            case R.id.iv_pay_result_ad_dialog:
                AdJumpHelper.jump(this, (HomeAdvertModel) v.getTag(R.id.key_tag_glide_ad_image));
                dismissAdDialog();
                break;
            case R.id.iv_pay_result_ad_dialog_close:
                dismissAdDialog();
                break;
            case R.id.tv_payment_result_member_learn_more:
                onMemberLearnMoreClick(v);
                break;
            case R.id.iv_coupon_ad:
                showCouponDialog((PayResultCouponContainerModel) v.getTag(R.id.key_tag_glide_ad_image));
                break;
            case R.id.iv_ad:
                // Reads the AdDetailModel tagged by bindAdImage; its trace code is sent as the lcm
                // parameter.
                AdDetailModel adDetailModel = (AdDetailModel) v.getTag(R.id.key_tag_glide_ad_image);
                AdJumpHelper.jump(this, adDetailModel);
                getAnaly().sendEvent("payment_ad_click", new String[]{"lcm"}, new String[]{adDetailModel.getTraceCode()});
                break;
            case R.id.btn_order_detail:
                // This id expects the order id as a String in the plain tag, unlike the
                // go-order-detail button, which holds an int.
                String sOrderId = (String) v.getTag();
                openOrderDetail(sOrderId);
                break;
            case R.id.bt_payment_result_go_order_detail:
                // The tag set by bindNoteArea; the confirmation URL combines it with the current
                // order id and this screen's name.
                int iOrderId = (int) v.getTag();
                String loadURL = BusinessWeb.setLoadURL4CODConfirmation(1, getTagGAScreenName(), getOrderId(), iOrderId);
                WebViewParams webViewParams = new WebViewParams.Builder(loadURL).setTitle(getString(R.string.order_detail_cod_confirmation)).build();
                getNavi().go("/app/ui/other/func/webview/ActivityWebView", webViewParams);
                getAnaly().sendEvent("payresult_cod_order_confirmation_click", new String[]{"oid"}, new String[]{String.valueOf(iOrderId)});
                break;
            case R.id.tv_payment_result_allowance:
                onAllowanceClick(v.getTag());
                break;
            default:
                break;
        }
    }

    /**
     * Back leaves through exitToHome, the same path as the left title button, and logs the back
     * click.
     */
    @Override
    public void onKeyBack() {
        exitToHome();
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * Dismisses every dialog still held, allowing state loss because the activity is being torn
     * down, and drops the references; the ad dialog is closed through dismissAdDialog.
     */
    @Override
    public void onDestroyAfter() {
        orderResultAdapter = null;
        if (discountDialog != null) {
            discountDialog.dismissAllowingStateLoss();
            discountDialog = null;
        }
        if (codBindPhoneDialog != null) {
            codBindPhoneDialog.dismissAllowingStateLoss();
            codBindPhoneDialog = null;
        }
        if (bindResultDialog != null) {
            bindResultDialog.dismissAllowingStateLoss();
            bindResultDialog = null;
        }
        dismissAdDialog();
    }

    @Override
    public IBasePresenter<PaymentResultViewParams, PaymentResultContract.SubPresenter, PaymentResultContract.SubView> createPresenter() {
        return new PaymentResultPresenter(this);
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20033;
    }

    /**
     * Also passed into the COD confirmation URL built in onViewClick.
     */
    @Override
    public String getTagGAScreenName() {
        return "PaymentResult";
    }

    /**
     * Does nothing, and logs nothing, when the URL is empty. Otherwise it opens the URL and sends
     * the member flag as the event label.
     */
    private void onMemberLearnMoreClick(View v) {
        MemberInfoModel memberInfoModel = (MemberInfoModel) v.getTag();
        if (!TextUtils.isEmpty(memberInfoModel.getUrl())) {
            BusinessUtils.openUrl((IBaseView) this, memberInfoModel.getUrl());
            getAnaly().sendEvent("paymentresult_learnmore_click", "lbl", memberInfoModel.getIsMember());
        }
    }

    /**
     * Wraps the trace model and the coupon container for the discount dialog; the navigator
     * creates the dialog and hands it to showFragmentDialog.
     */
    private void showCouponDialog(PayResultCouponContainerModel couponModel) {
        CouponDialogParamsModel couponDialogParamsModel = new CouponDialogParamsModel(getViewTraceModel(), couponModel);
        getNavi().showDialog("/app/ui/pay/result/FragmentDialogPayResultDiscount", couponDialogParamsModel, this::showFragmentDialog);
    }

    /**
     * Keeps the dialog in discountDialog before showing it, so onDestroyAfter can close it.
     */
    private void showFragmentDialog(FragmentDialogMvpBase mvpBaseFragmentDialog) {
        discountDialog = mvpBaseFragmentDialog;
        discountDialog.showDialog3(getSupportFragmentManager());
    }

    /**
     * After a successful payment with a non-empty result list, it shows the returned orders.
     * Otherwise, whether the payment is pending or the list is empty, it shows one row built from
     * the order passed in, with only the id and sn set. The rows are added to the fresh adapter,
     * which is then refreshed.
     */
    private void fillOrderList(OrderPayResultContainerModel resultContainerModel) {
        if (isPaySuccess && resultContainerModel != null && CollectionUtil.isNotEmpty(resultContainerModel.getOrderPayResultList())) {
            orderResultAdapter.addAll(resultContainerModel.getOrderPayResultList());
        } else {
            ArrayList<OrderPayResultModel> orderPayResultModelList = new ArrayList<>();
            OrderPayResultModel orderPayResultModel = new OrderPayResultModel();
            orderPayResultModel.setOrderId(orderPayModel.getOrderId());
            orderPayResultModel.setOrderSn(orderPayModel.getOrderSn());
            orderPayResultModelList.add(orderPayResultModel);
            orderResultAdapter.addAll(orderPayResultModelList);
        }
        orderResultAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves through PaymentHelper.goBackAfterCashier rather than a plain finish, then logs the
     * back click.
     */
    private void exitToHome() {
        PaymentHelper.goBackAfterCashier(this);
        trackEvent("paymentresult_back_click");
    }

    /**
     * Hands Firebase a callback that fills the purchase bundle from the current orderPayModel when
     * it is called.
     */
    private void registerPurchaseTracking() {
        FirebaseTracker.getInstance().logEvent("ecommerce_purchase", bundle -> fillPurchaseBundle(bundle));
    }

    /**
     * Sends the id and the amount as strings, together with the order's currency code.
     */
    private void fillPurchaseBundle(Bundle bundle) {
        bundle.putString("transaction_id", String.valueOf(orderPayModel.getOrderId()));
        bundle.putString("value", String.valueOf(orderPayModel.getOrderAmount()));
        bundle.putString("currency", orderPayModel.getCurrency());
    }

    /**
     * Logs a Branch purchase with one content item per ordered good. Any exception is swallowed,
     * for example CurrencyType.valueOf throwing for a currency string that is not one of its
     * constants or is null, so purchase tracking cannot stop the page from opening.
     */
    private void trackBranchPurchase(){
        try{
            List<BranchUniversalObject> branchUniversalObjects = Stream.of(orderPayModel.getOrderGoodsList())
                .map(this::buildBranchObject).toList();
            new BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
                .setTransactionID(String.valueOf(orderPayModel.getOrderId()))
                .setCurrency(CurrencyType.valueOf(orderPayModel.getCurrency()))
                .setRevenue(orderPayModel.getOrderAmount()).addContentItems(branchUniversalObjects).logEvent(ToolAppExt.getAppContext());
        }catch (Exception ignored){ }
    }

    /**
     * Builds one commerce product entry with the goods id as SKU, the price in the order's
     * currency, and the quantity as a double.
     */
    private BranchUniversalObject buildBranchObject(OrderGoodsModel model){
        return new BranchUniversalObject()
                .setContentMetadata(new ContentMetadata().setSku(String.valueOf(model.getGoodsId()))
                        .setPrice(model.getGoodsPrice(), CurrencyType.valueOf(orderPayModel.getCurrency()))
                        .setQuantity((double) model.getGoodsNumber())
                        .setContentSchema(BranchContentSchema.COMMERCE_PRODUCT));
    }

    /**
     * Repeated calls do nothing extra, because the field is set to null after the first dismissal;
     * the late image callback also sees null and stays hidden.
     */
    private void dismissAdDialog() {
        if (adDialog != null) {
            adDialog.dismiss();
            adDialog = null;
        }
    }

    /**
     * A ReturnAllowanceModel tag opens the disable-allowance dialog with that model. Any other
     * tag, including the null set for the coin message, opens the coin page in the web view.
     */
    private void onAllowanceClick(Object tag) {
        if (tag instanceof ReturnAllowanceModel) {
            ReturnAllowanceModel returnAllowanceModel = (ReturnAllowanceModel) tag;
            getNavi().showDialog("/app/ui/pay/result/FragmentDialogDisableAllowance",
                    new DisableAllowanceParamsModel(getViewTraceModel(), returnAllowanceModel));
            getAnaly().sendEvent("allowance_orderreturn_details_click");
        } else {
            getNavi().go("/app/ui/other/func/webview/ActivityWebView", new WebViewParams.Builder(NetUrls.CHIC_COIN_URL).build());
            trackEvent("chiccoin_click");
        }
    }

    /**
     * Shared helper that sends an event with the current order id as oid.
     */
    private void trackEvent(String eventName) {
        getAnaly().sendEvent(eventName, new String[]{"oid"}, new String[]{String.valueOf(getOrderId())});
    }

    /**
     * Opens the order detail screen for the given id; it is used by list row clicks and by the
     * btn_order_detail button.
     */
    private void openOrderDetail(String sOrderId) {
        getNavi().go("/app/ui/account/order/detail/ActivityOrderDetail", new OrderDetailViewParams(sOrderId));
    }
}
