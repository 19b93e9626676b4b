/*
 * Static helpers for the payment screens, holding no state of their own and working through shared
 * singletons: GlobalEventManager for profile and cancel events, PriceManager and
 * ExchangeRateManager for money text, ServerConfigPrefs for pay configuration and
 * MyActivityManager for the activity stack. The view helpers fill TextViews with spanned discount,
 * fee and amount text built from a PaymentModel. The SDK helpers copy prepared server models into
 * the cashier and wallet SDK parameter objects and start them. goBackAfterCashier inspects the
 * activity list to work out how many screens to pop after a cashier flow, using getActivityAt,
 * resolveBackIndex and adjustIndexForShoppingBag.
 */
package com.selritix.jollychic.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.annimon.stream.IntPair;
import com.annimon.stream.Stream;
import com.velsavik.pay.cashier.sdk.BrivaNorModel;
import com.velsavik.pay.cashier.sdk.BrivaNorSDK;
import com.velsavik.pay.cashier.sdk.PayResult;
import com.velsavik.pay.wallet.sdk.WalletSDK;
import com.velsavik.pay.wallet.sdk.a.InitParam;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.common.arouter.navigator.INavigator;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.event.EventParams;
import com.selritix.jollychic.base.manager.event.GlobalEventManager;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ActivityShoppingBagContainer;
import com.selritix.jollychic.ui.account.checkout.ActivityCheckOutNew;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.pay.cashier.ActivityCashier;
import com.selritix.jollychic.ui.pay.method.model.OrderAmountDetailModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.method.model.PrepareBrivaNorSdkModel;
import com.selritix.jollychic.ui.pay.other.model.PrepareWalletModel;
import com.selritix.jollychic.ui.pay.result.model.PaymentResultViewParams;

import java.util.List;
import java.util.Locale;
import java.util.Stack;

/**
 * <pre>
 *     desc  : payment helper
 *             1、it only can store static method;
 * </pre>
 */
public class PaymentHelper {

    /**
     * notify to update profile
     */
    public static void notifyProfileUpdate(FragmentActivity activity, boolean isRefreshProfile) {
        // The activity is only checked for null and is not otherwise used; with a null activity no
        // event is posted.
        if (activity == null) {
            return;
        }
        // Posts a global event named "action_update_profile" carrying the refresh flag, so
        // listeners decide whether to reload the profile.
        GlobalEventManager.getInstance().notice(new EventParams("action_update_profile", isRefreshProfile));
    }

    /**
     * notify that an order was cancelled
     */
    public static void notifyOrderCancel(String payOrderId) {
        // The order id is passed through as the event payload under
        // "action_update_my_order_cancel", with no check on its value.
        GlobalEventManager.getInstance().notice(
                new EventParams("action_update_my_order_cancel", payOrderId));
    }

    /**
     * set the credit discount tip and discount amount
     */
    public static void setDiscountView(Context context, TextView discountView, @NonNull PaymentModel paymentModel, String currency) {
        // A preformatted discount string from the server takes precedence over the rate and amount
        // fields; it is shown as a single highlighted line at 12 sp.
        if (!TextUtils.isEmpty(paymentModel.getDiscountAmountWithCurrency())) {
            discountView.setVisibility(View.VISIBLE);
            discountView.setText(buildHighlightText(context, paymentModel.getDiscountAmountWithCurrency(), 12));
        } else if (DoubleUtil.isGreaterThan(Math.abs(paymentModel.getDiscountAmount()), 0.0)) {
            discountView.setVisibility(View.VISIBLE);
            SpannableStringBuilder sp = new SpannableStringBuilder();
            // The rate is a fraction turned into a percent and trimmed, so a rate of 0.05 gives
            // 5.0, then "5", formatted into the tip resource string.
            String discountTipString = String.format(context.getResources().getString(R.string.credit_pay_discount_tip), trimTrailingZeros(String.valueOf(paymentModel.getDiscountRate() * 100.0)));
            SpannableString discountTip = new SpannableString(TextUtils.isEmpty(discountTipString) ? "" : discountTipString);
            // The sign is written by hand and the absolute value priced, so an amount of -2.0
            // shows as "-" followed by the symbol price of 2.0.
            String discountAmountString = (Double.compare(paymentModel.getDiscountAmount(), 0.0) == -1 ? "-" : "") + PriceManager.getInstance().getShowPriceWithSymbol(currency, Math.abs(paymentModel.getDiscountAmount()));
            // The tip goes on the first line and the highlighted amount on the second.
            sp.append(discountTip).append("\n").append(buildHighlightText(context, discountAmountString, 12));
            discountView.setText(sp);
        } else {
            discountView.setVisibility(View.GONE);
        }
    }

    /**
     * build highlight text by text
     */
    private static SpannableString buildHighlightText(Context context, String text, int size) {
        // A null or empty text becomes an empty span, so the setSpan calls below always cover a
        // valid range of 0 to length.
        SpannableString sp = new SpannableString(TextUtils.isEmpty(text) ? "" : text);
        TypefaceSpan typefaceSpan = new TypefaceSpan("sans-serif-medium");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.creditcard_discount));
        // The size argument is in sp and is converted to pixels, because AbsoluteSizeSpan with one
        // argument takes pixels.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(context, size));
        sp.setSpan(typefaceSpan, 0, sp.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(foregroundColorSpan, 0, sp.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(absoluteSizeSpan, 0, sp.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * show order info
     */
    public static void showOrderInfoDialog(DialogHelper dialogHelper, String orderInfo) {
        // Shows the order info in a single-button hint dialog whose OK button only dismisses it.
        dialogHelper.showCustomHintSimple(R.string.payment_order_info, orderInfo, R.string.ok, new FragmentDialogForPopUpBase.OnDialogClickListener() {
            @Override
            public void onClick(FragmentDialogForPopUpBase dialog, int which) {
                dialog.dismissSafely();
            }
        });
    }

    /**
     * build amount detail text
     *
     * @param isOriginal isOriginal true: amount; false: realAmount
     */
    public static String buildAmountDetailText(PaymentModel paymentModel, String currency, boolean isOriginal) {
        // Returns an empty string when the model is null or has no amount details, so callers
        // never get null.
        StringBuilder stringBuilder = new StringBuilder();
        if (paymentModel == null || CollectionUtil.isEmpty(paymentModel.getAmountDetailList())) {
            return stringBuilder.toString();
        }
        for (OrderAmountDetailModel amountDetailModel : paymentModel.getAmountDetailList() ) {
            String amountName = amountDetailModel.getName();
            // isOriginal picks getAmount, otherwise getRealAmount; each detail becomes one
            // "name:price" line ending in a newline.
            double amount = isOriginal ? amountDetailModel.getAmount() : amountDetailModel.getRealAmount();
            int isBold = amountDetailModel.getIsBorder();
             // Negative amounts get a leading "-" before the priced absolute value, as in
             // setDiscountView; -3.5 shows as "-" plus the price of 3.5.
             String money = (Double.compare(amount, 0.0) == -1 ? "-" : "") +
                    PriceManager.getInstance().getShowPriceWithSymbol(currency, Math.abs(amount));
            // A detail whose getIsBorder value is 1 is routed through the bold helpers; any other
            // value appends the name and price as they are.
            stringBuilder.append(isBold == 1 ? makeBoldText(amountName) : amountName).append(":");
            stringBuilder.append(isBold == 1 ? makeBoldSpan(money) : money).append("\n");
        }
        return stringBuilder.toString();
    }

    /**
     * set pay pal amount tip
     */
    public static void setPayPalAmountTip(Context context, TextView tvPaypalAmountTip, String realCurrency,
                                          double realAmount, String showCurrency) {
        // The tip is hidden when the real currency is missing or equals the display currency
        // ignoring case, as "usd" against "USD", because the amount then needs no second currency.
        if (TextUtils.isEmpty(realCurrency) || realCurrency.equalsIgnoreCase(showCurrency)) {
            tvPaypalAmountTip.setVisibility(View.GONE);
        } else {
            tvPaypalAmountTip.setVisibility(View.VISIBLE);
            // Otherwise the real amount is priced in the real currency and placed into the tip
            // resource string.
            tvPaypalAmountTip.setText(context.getString(R.string.pay_pal_amount_tip,
                    PriceManager.getInstance().getPriceStrForResString(realCurrency, realAmount)));
        }
    }

    @NonNull
    public static String getCurrencyOrUsd(String currency) {
        // Falls back to the USD currency from ExchangeRateManager for null or empty input, which
        // keeps the result non-null as annotated.
        return TextUtils.isEmpty(currency) ? ExchangeRateManager.getInstance().getUSDCurrency() : currency;
    }

    /**
     * make bold text
     */
    private static SpannableString makeBoldText(String text) {
        // Spans the full text with bold; text must be non-null because its length is read
        // directly.
        SpannableString sp = new SpannableString(text);
        sp.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * make bold span
     */
    private static SpannableString makeBoldSpan(String text) {
        // Same full-length bold span as makeBoldText, used for the price side of a detail line.
        SpannableString sp = new SpannableString(text);
        sp.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * update the credit card discount views
     */
    public static void updateDiscountViews(Context context, PaymentModel paymentModel, LinearLayout bgDiscount,
                                           TextView tvCreditcardDiscountTip, TextView tvCreditcardDiscount, String currency) {
        // A null model leaves every view untouched.
        if (paymentModel == null) {
            return;
        }
        // With a preformatted discount string the tip line is hidden and only the string is shown,
        // in the discount color at 12 sp.
        if (!TextUtils.isEmpty(paymentModel.getDiscountAmountWithCurrency())) {
            bgDiscount.setVisibility(View.VISIBLE);
            tvCreditcardDiscountTip.setVisibility(View.GONE);
            tvCreditcardDiscount.setTextColor(ContextCompat.getColor(context, R.color.creditcard_discount));
            tvCreditcardDiscount.setTextSize(12.0F);
            tvCreditcardDiscount.setText(paymentModel.getDiscountAmountWithCurrency());
        } else {
            // Without that string the container shows only for a non-zero discount, yet the tip
            // and amount texts below are still set when it is hidden.
            bgDiscount.setVisibility(DoubleUtil.isGreaterThan(Math.abs(paymentModel.getDiscountAmount()), 0.0) ? View.VISIBLE : View.GONE);
            tvCreditcardDiscountTip.setText(
                    String.format(context.getResources().getString(
                            R.string.credit_pay_discount_tip),
                            trimTrailingZeros(String.valueOf(paymentModel.getDiscountRate() * 100.0))));
            // Uses the same hand-written sign and absolute price as setDiscountView, so both
            // screens render a discount identically.
            tvCreditcardDiscount.setText((Double.compare(paymentModel.getDiscountAmount(), 0.0) == -1 ? "-" : "") +
                    PriceManager.getInstance().getShowPriceWithSymbol(currency, Math.abs(paymentModel.getDiscountAmount())));
        }
    }

    /**
     * trim "0"
     */
    private static String trimTrailingZeros(String number) {
        // Only strings with a dot after the first character are trimmed, so an integer string such
        // as "100" keeps its zeros.
        if (number.contains(".") && number.indexOf(".") > 0) {
            // Anchored at the end, the pattern strips every trailing zero despite the lazy
            // quantifier: "12.50" becomes "12.5" and "5.0" becomes "5.".
            number = number.replaceAll("0+?$", "");//removal of ending 0
            // A dot left at the end is then dropped, turning "5." into "5".
            number = number.replaceAll("[.]$", "");//if must, remove the last "."
        }
        return number;
    }

    /**
     * get adyen public key
     */
    public static String getAdyenPublicKey() {
        // Starts as an empty string, which is also the result when the config is empty or fails to
        // parse.
        String adyenPublicKey = "";
        String payConfig = ServerConfigPrefs.getInstance().getPayConfig();
        if (!TextUtils.isEmpty(payConfig)) {
            try {
                JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(payConfig);
                if (jsonObject != null) {
                    // Reads the "adyen_cse_public_key" field; fastjson returns null here when the
                    // key is absent, so callers can receive null as well as an empty string.
                    adyenPublicKey = jsonObject.getString("adyen_cse_public_key");
                }
            } catch(Exception e) {
                // Any parse failure is logged and swallowed, leaving the key empty.
                LogUtil.log(PaymentHelper.class.getSimpleName(), "cfg_pay_config解析异常");
            }
        }
        return adyenPublicKey;
    }

    /**
     * navigate to pay result page
     */
    public static void navigateToPaymentResult(Context context, INavigator navigator, PaymentResultViewParams params) {
        // params and its model must be non-null, since getPayResultUrl is read without a check.
        String payResultUrl = params.getModel().getPayResultUrl();
        if (TextUtils.isEmpty(payResultUrl)) {
            // With no result URL the native result screen gets the original params.
            navigator.go("/app/ui/pay/result/ActivityPaymentResult", params);
        } else {
            // A result URL opens the web view route instead, titled with the payment title and
            // tagged with view code 2302.
            navigator.go("/app/ui/other/func/webview/ActivityWebView", new WebViewParams.Builder(payResultUrl)
                    .setTitle(context.getString(R.string.payment_title))
                    .setViewCode(2302)
                    .build());
        }
    }

    /**
     * start BrivaNor sdk
     */
    public static void startBrivaNorSdk(AppCompatActivity context, BrivaNorModel brivaNorModel) {
        // A new SDK instance is made on each call and set to the device's default locale before
        // init.
        BrivaNorSDK brivaNorSdk = new BrivaNorSDK();
        brivaNorSdk.setSdkLocal(Locale.getDefault());
        // The activity receives the SDK result; 2004 is the same value openWallet passes for card
        // binding.
        brivaNorSdk.init(context, brivaNorModel, 2004);
    }

    /**
     * to jolly pay model
     */
    @NonNull
    public static BrivaNorModel toBrivaNorModel(@NonNull PrepareBrivaNorSdkModel prepareBrivaNorSdkModel) {
        // Copies the server-prepared fields one to one; getEnv feeds setEnvIndex.
        BrivaNorModel brivaNorModel = new BrivaNorModel();
        brivaNorModel.setPartnerId(prepareBrivaNorSdkModel.getPartnerId());
        brivaNorModel.setBizContent(prepareBrivaNorSdkModel.getBizContent());
        brivaNorModel.setSign(prepareBrivaNorSdkModel.getSign());
        brivaNorModel.setSignType(prepareBrivaNorSdkModel.getSignType());
        brivaNorModel.setEnvIndex(prepareBrivaNorSdkModel.getEnv());
        // The build index is always fixed at 1, matching the value openWallet sets.
        brivaNorModel.setBuildIndex(1);
        brivaNorModel.setHighRisk(prepareBrivaNorSdkModel.getHighRisk());
        return brivaNorModel;
    }

    /**
     * is pay success, result code 1 or 4
     */
    public static boolean isPaySuccess(PayResult payResult) {
        // A null result counts as failure; only codes 1 and 4 count as success.
        return payResult != null && (payResult.getCode() == 1 || payResult.getCode() == 4);
    }

    /**
     * set addition fee view
     */
    public static void setAdditionFeeViewDefault(Context context, TextView textView, @NonNull PaymentModel paymentModel, String currencyShow) {
        // Shortcut that passes true for isShowRealAmount, which selects the getAdditionFee and
        // getFreeAdditionFee values rather than the getReal ones.
        setAdditionFeeView(context, textView, paymentModel, true, currencyShow);
    }

    /**
     * set addition fee view
     */
    public static void setAdditionFeeView(Context context, TextView textView, @NonNull PaymentModel paymentModel, boolean isShowRealAmount, String currencyShow) {
        // A zero or negative fee returns at once without touching visibility, so the view keeps
        // whatever state it had.
        if (paymentModel.getAdditionFee() <= 0) {
            return;
        }
        textView.setVisibility(View.VISIBLE);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        //free addition fee
        double freeAdditionFee = isShowRealAmount ? paymentModel.getFreeAdditionFee() : paymentModel.getRealFreeAdditionFee();
        // true picks getFreeAdditionFee and getAdditionFee, false picks the getReal variants of
        // both.
        double showAdditionFee = isShowRealAmount ? paymentModel.getAdditionFee() : paymentModel.getRealAdditionFee();
        SpannableString feeText;
        SpannableString feeMoney;
        // With a free allowance the amount left to pay and the full getAdditionFee go to
        // getSSPromotePrice with red and grey colors and sizes 12 and 11; a fee of 10 with 10 free
        // passes 0 and 10.
        if (freeAdditionFee > 0) {
            feeText = new SpannableString(TextUtils.isEmpty(paymentModel.getFreeAdditionFeeText()) ? "" : paymentModel.getFreeAdditionFeeText());
            //money color
            int colorNormal = ContextCompat.getColor(context, R.color.grey_font1);
            int colorHighLight = ContextCompat.getColor(context, R.color.red);
            // The second amount is always getAdditionFee, whichever value isShowRealAmount picked
            // for showAdditionFee.
            feeMoney = PriceManager.getInstance().getSSPromotePrice(
                    currencyShow, (showAdditionFee - freeAdditionFee),
                    paymentModel.getAdditionFee(), colorHighLight, colorNormal, 12, 11, true);
        } else {
            //不支持免费服务费
            String additionFee = context.getString(R.string.payment_pay_cod_additional_cost);
            feeText = new SpannableString(TextUtils.isEmpty(additionFee) ? "" : additionFee);
            // Without a free allowance the fee is shown in full, red, medium and 12 sp, after the
            // additional-cost label.
            feeMoney = new SpannableString(PriceManager.getInstance().getShowPriceWithSymbol(currencyShow, showAdditionFee));
            TypefaceSpan typefaceSpan = new TypefaceSpan("sans-serif-medium");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red));
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(context, 12.0F));
            feeMoney.setSpan(typefaceSpan, 0, feeMoney.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            feeMoney.setSpan(foregroundColorSpan, 0, feeMoney.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            feeMoney.setSpan(absoluteSizeSpan, 0, feeMoney.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The label and the amount are always on separate lines.
        stringBuilder.append(feeText).append("\n").append(feeMoney);
        textView.setText(stringBuilder);
    }

    /**
     * get activity at activities. if index is illegality, return null
     */
    @Nullable
    public static Activity getActivityAt(@Nullable List<Activity> activityList, int position) {
        // Out-of-range positions, including negatives from size minus offset on short lists,
        // return null instead of throwing.
        if (CollectionUtil.isNotEmpty(activityList) && position >= 0 && position < activityList.size()) {
            return activityList.get(position);
        }
        return null;
    }

    /**
     * go back after cashier
     */
    public static void goBackAfterCashier(@NonNull IBaseView view) {
        // The list is treated as ordered bottom to top, with the last element as the current
        // screen.
        List<Activity> allActivity = MyActivityManager.getInstance().getAll();
        //获取支付结果返回的界面层级
        Activity activityAt = getActivityAt(allActivity, allActivity.size() - 2);
        //如果checkout.返回2层
        int fromBackIndex = Math.max(activityAt instanceof ActivityCheckOutNew ?
                adjustIndexForShoppingBag(allActivity, allActivity.size() - 3):
                Stream.of(allActivity)
                        .indexed()
                        .filter(PaymentHelper::isCashierActivity)
                        .findFirst()
                        .map(pair -> resolveBackIndex(allActivity, pair))
                        .orElse(0),
                0);
        //从当前界面返回到结果,n-1层级
        MyActivityManager.getInstance()
                .getPopActivities(allActivity.size() - fromBackIndex - 1)
                .ifPresent(stack -> goBackWithResult(view, stack));
    }

    private static boolean isCashierActivity(IntPair pair) {
        // IntPair holds the list index first and the activity second, as produced by indexed().
        return pair.getSecond() instanceof ActivityCashier;
    }

    private static Integer resolveBackIndex(List list, IntPair pair) {
        // The screen just below the cashier is checked; when it is checkout the index moves
        // further down through the shopping bag check.
        int i = pair.getFirst() - 1;
        Activity at = getActivityAt(list, i);
        return (at instanceof ActivityCheckOutNew)
                ? adjustIndexForShoppingBag(list, i - 1)
                : i;
    }

    private static void goBackWithResult(IBaseView view, Stack stack) {
        // The popped stack is handed over through a supplier together with the current view code
        // and an empty Intent.
        view.getNavi().goBackMoreWithResult(
                () -> getStack(stack),
                view.getViewCode(),
                new Intent());
    }

    private static int adjustIndexForShoppingBag(List<Activity> activityList, int index) {
        // The index is decremented before the check, so the activity one below the given index is
        // tested; a bag there moves the result down one more, as 2 becomes 1, or 0 if element 1 is
        // a bag.
        return getActivityAt(activityList, --index) instanceof ActivityShoppingBagContainer
                ? index - 1
                : index;
    }

    public static void openWallet(PrepareWalletModel model, Activity activity) {
        // The parameters are filled before the activity check, so they are built even when nothing
        // is opened.
        InitParam initParam = new InitParam();
        initParam.setLocale(Locale.getDefault());
        initParam.setBizContent(model.getBizContent());
        initParam.setSign(model.getSign());
        initParam.setSignType(model.getSignType());
        initParam.setPartnerId(model.getPartnerId());
        initParam.setBuildIndex(1);
        // Only an AppCompatActivity can host the wallet SDK; any other activity leaves the call
        // with no effect.
        if (activity instanceof AppCompatActivity) {
            WalletSDK walletSDK = new WalletSDK((AppCompatActivity) activity);
            // Types 1, 2 and 3 open password settings, card management and card binding; any other
            // type does nothing.
            switch (model.getType()) {
                case 1:
                    walletSDK.openPwdSetting(initParam);
                    break;
                case 2:
                    walletSDK.openCardManage(initParam);
                    break;
                case 3:
                    // Only card binding takes the 2004 value, so only that flow is tied to this
                    // activity's result handling.
                    walletSDK.openCardBinding(initParam, 2004);
                    break;
                default:
            }
        }
    }

    private static Stack getStack(Stack stack) {
        // Returns the stack unchanged for the supplier used in goBackWithResult.
        return stack;
    }

    public static boolean isWalletResultCode(int resultCode) {
        // Only the single code 20033 matches.
        return resultCode == 20033;
    }

    public static int getCardBrandIcon(int cardBrand) {
        // The Visa icon is the default for brand 1 and for any value outside 2 to 5.
        int resId = R.drawable.ic_credit_visa;
        switch (cardBrand) {
            case 2:
                resId = R.drawable.ic_credit_mastercard;
                break;
            case 3:
                resId = R.drawable.ic_credit_discover;
                break;
            case 4:
                resId = R.drawable.ic_credit_ae;
                break;
            case 5:
                resId = R.drawable.ic_credit_jcb;
                break;
            default:
        }
        return resId;
    }

    /**
     * is payment type 1
     */
    public static boolean isPaymentTypeOne(int type) {
        // True only for type 1.
        return type == 1;
    }
}
