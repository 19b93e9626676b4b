/*
 * Hosts a payment provider's redirect page for one order in a WebView, shows the amount to pay
 * above it, and acts on the result code the page reports through a JavaScript bridge. Setup runs
 * through the base-class hooks: getTagGAScreenName stores the view params, initVariable reads them
 * to pick the payment, initView registers the two bridges on the WebView, and bindData loads the
 * URL. Bridge calls arrive off the main thread, so each is posted to MainThreadExecutor before it
 * touches views or navigation. Links with schemes the WebView cannot open are handed to other apps
 * as intents.
 */
package com.selritix.jollychic.ui.pay.other;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.tool.ToolWebView;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.pay.PaymentHelper;
import com.selritix.jollychic.ui.pay.credit.CreditPayUtils;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.other.model.RedirectPayViewParams;
import com.selritix.jollychic.ui.pay.result.model.OrderPayModel;
import com.selritix.jollychic.ui.pay.result.model.PaymentResultViewParams;
import com.selritix.jollychic.ui.widget.webview.WebViewWithProgressBar;
import com.ll.lib.log.LogFacade;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/app/ui/pay/other/ActivityRedirectPay")
public class ActivityRedirectPay extends ActivityAnalyticsBase<//
        RedirectPayViewParams, IDefaultContract.SubPresenter, IDefaultContract.SubView>//
        implements IDefaultContract.SubView {

    /**
     * Used both as the log tag and as the class tag returned to the base activity.
     */
    public static final String TAG = "Jollychic:" + ActivityRedirectPay.class.getSimpleName();

    @BindView(R.id.rl_redirect_pay_amount_info)  RelativeLayout rlAmountInfo;
    @BindView(R.id.tv_redirect_pay_amount)       TextView       tvPayAmount;
    @BindView(R.id.tv_pay_pal_pay_amount_tip)    TextView       tvAmountTip;
    @BindView(R.id.wb_redirect_pay)              WebViewWithProgressBar wvRedirectPay;
    @BindView(R.id.tv_redirect_pay_loading)      TextView       tvLoading;

    private String                 orderId;
    private int                    prePageCode;
    private OrderPaymentInfoModel  orderPaymentInfo;
    private PaymentModel           paymentModel;
    private RedirectPayViewParams  redirectPayParams;
    private PayCallbackBridge      payCallbackBridge;
    private ThemeBridge            themeBridge;
    private DialogHelper           amountDetailDialog;
    private DialogHelper           msgDialog;
    private Runnable               payResultRunnable;
    /**
     * The last valid result code and tip the page reported, kept so onActivityResultInner can
     * replay that result later.
     */
    private String                 payResultCode;
    private String                 payResultContent;
    private String                 realCurrency;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_redirect_pay;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        // This is the only place redirectPayParams is assigned, so initVariable, showHeader and
        // the rest depend on this getter having run before them.
        redirectPayParams = getViewParams();
        return redirectPayParams.getPayName();
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20034;
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        super.initVariable(savedInstanceState);
        // Both bridges must exist before initView, because initWebView registers only non-null
        // bridges.
        payCallbackBridge = new PayCallbackBridge();
        themeBridge = new ThemeBridge();

        orderId = redirectPayParams.getOrderId();
        prePageCode = redirectPayParams.getPayPrePageCode();
        orderPaymentInfo = redirectPayParams.getOrderPaymentInfo();
        // Picks the payment entry whose name matches the redirect's pay name. When there is no
        // match, an empty PaymentModel takes its place so later reads such as getRealCurrency need
        // no null checks.
        paymentModel = CreditPayUtils.getPaymentByName(redirectPayParams.getPayName(), orderPaymentInfo);

        if (paymentModel == null) {
            paymentModel = new PaymentModel();
            LogUtil.logVerbose(TAG, "initVariable mPaymentModel = null");
        }
        realCurrency = paymentModel.getRealCurrency();
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this);
        ToolTitleBar.showCenterButton(this, redirectPayParams.getRedirectTitle());
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initWebView();
        refreshPayAmount();
        ToolViewExt.changeGravity4SpecialRTL(tvPayAmount, tvAmountTip);

        tvLoading.setText(getString(R.string.payment_redirect_loading, redirectPayParams.getRedirectTitle()));
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, new View[]{rlAmountInfo});
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        loadRedirectPayUrl();
    }

    @Override
    protected void onDestroyAfter() {
        // Cancels a result handler that is still queued, so it cannot navigate or show dialogs
        // after teardown. Clearing payCallbackBridge also stops onActivityResultInner from
        // replaying a result.
        MainThreadExecutor.getInstance().cancel(payResultRunnable);
        redirectPayParams = null;
        payCallbackBridge = null;
    }

    /**
     * 界面 View 的点击事件处理。
     */
    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.rl_redirect_pay_amount_info) {
            if (amountDetailDialog == null) {
                amountDetailDialog = new DialogHelper(this);
            }

            // Uses the same rule as refreshPayAmount: PayPal (case-insensitive) or 3-D Secure
            // shows the local currency, and every other method shows realCurrency.
            boolean is3dSecureAmount = redirectPayParams.getPayName().equalsIgnoreCase("Paypal") || redirectPayParams.is3dSecure();
            String payAmountText = PaymentHelper.buildAmountDetailText(paymentModel,//
                    is3dSecureAmount ? paymentModel.getLocalCurrency() : realCurrency, is3dSecureAmount);

            PaymentHelper.showOrderInfoDialog(amountDetailDialog, payAmountText);
            getAnaly().sendEvent("payment_paymentamountdetail_click", new String[]{"oid"}, new String[]{orderId});
        }
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel resultModel) {
        // When a returning screen reports 1049 and the page has already sent a valid code, that
        // code and tip are fed through the bridge again. For example, a stored "4" shows the
        // failure dialog once more.
        if (1049 == resultModel.getResultCode()
                && payCallbackBridge != null && !TextUtils.isEmpty(payResultCode)) {
            payCallbackBridge.onPayResultBack(payResultCode, payResultContent);
        }
    }

    private void initWebView() {
        wvRedirectPay.initCallback(new RedirectWebViewCallback());
        wvRedirectPay.setInterceptGoBack(false);
        wvRedirectPay.setOverScrollMode(View.OVER_SCROLL_NEVER);

        if (wvRedirectPay != null) {
            if (payCallbackBridge != null) {
                // The page reaches the bridges as the JavaScript globals payCallback and
                // jolychicTheme.
                wvRedirectPay.addJavascriptInterface(payCallbackBridge, "payCallback");
            }
            if (themeBridge != null) {
                wvRedirectPay.addJavascriptInterface(themeBridge, "jolychicTheme");
            }
        }
    }

    private void refreshPayAmount() {
        if (paymentModel == null) {
            return;
        }

        // For PayPal or 3-D Secure, the main text shows the payment amount in the local currency
        // and the tip adds the real amount in realCurrency. Every other method shows only the real
        // amount in realCurrency.
        if (redirectPayParams.getPayName().equalsIgnoreCase("Paypal") || redirectPayParams.is3dSecure()) {
            PaymentHelper.setPayPalAmountTip(this, tvAmountTip, paymentModel.getLocalCurrency(), paymentModel.getRealPaymentAmount(), realCurrency);
            String paymentAmount = PriceManager.getInstance().getShowPriceWithSymbol(paymentModel.getLocalCurrency(), paymentModel.getPaymentAmount());
            tvPayAmount.setText(paymentAmount);
        } else {
            String paymentAmount = PriceManager.getInstance().getShowPriceWithSymbol(realCurrency, paymentModel.getRealPaymentAmount());
            tvPayAmount.setText(paymentAmount);
        }
    }

    private void loadRedirectPayUrl() {
        if (redirectPayParams == null) {
            return;
        }
        String url = null;
        // A flag value of 1 means the URL gets the app's default parameters appended by
        // ToolWebView; any other value loads it unchanged.
        if (paymentModel.getRedirectH5() == 1) {
            url = ToolWebView.appendDefaultParams(this, paymentModel.getRedirectPayUrl());
        } else {
            url = paymentModel.getRedirectPayUrl();
        }
        // With an empty URL nothing is loaded and the WebView's visibility is not changed.
        if(!TextUtils.isEmpty(url)) {
            wvRedirectPay.loadUrl(url);
            wvRedirectPay.setVisibility(View.VISIBLE);
        }
    }

    private void showNoAppDialog() {
        if (msgDialog == null) {
            msgDialog = new DialogHelper(this);
        }
        msgDialog.showCustomHintSimple(R.string.m_base_oops, R.string.payment_pay_no_specify_app, R.string.ok, null);
    }

    private void showUnsupportedDialog() {
        if (msgDialog == null) {
            msgDialog = new DialogHelper(this);
        }
        // Pressing OK reloads the redirect page, but only while the activity is still active.
        msgDialog.showCustomHintSimple(R.string.m_base_oops, R.string.payment_pay_method_url_not_supported, R.string.ok, new FragmentDialogForPopUpBase.OnDialogClickListener() {
            @Override
            public void onClick(FragmentDialogForPopUpBase dialog, int which) {
                if (isActive()) {
                    loadRedirectPayUrl();
                }
            }
        });
    }

    private void showPayFailedDialog(String failureReason) {
        if (msgDialog == null) {
            msgDialog = new DialogHelper(this);
        }
        // An empty reason falls back to the generic failure text. Pressing OK reloads the redirect
        // page so the user can pay again.
        msgDialog.showCustomHintSimple(R.string.m_base_oops, TextUtils.isEmpty(failureReason) ? R.string.payment_pay_failed : failureReason, R.string.ok, new FragmentDialogForPopUpBase.OnDialogClickListener() {
            @Override
            public void onClick(FragmentDialogForPopUpBase dialog, int which) {
                loadRedirectPayUrl();
            }
        });
    }

    private void goToPayResult(int payStatus) {
        // If no pay model can be built, nothing happens and the user stays on the page. Otherwise
        // the profile is flagged for update before moving to the result screen.
        OrderPayModel orderPayModel = CreditPayUtils.buildOrderPayModel(orderId, payStatus, orderPaymentInfo);
        if (orderPayModel != null) {
            PaymentHelper.notifyProfileUpdate(this, true);
            PaymentResultViewParams paramsResult = new PaymentResultViewParams.Builder(orderPayModel).build();
            PaymentHelper.navigateToPaymentResult(this, getNavi(), paramsResult);
        }
    }

    private final class RedirectWebViewCallback extends WebViewWithProgressBar.WebViewCallback {
      @Override
      public void onPageFinishedCallback(WebView view, String url) {
        // Once the page finishes, the WebView is stretched to full height and both the loading
        // indicator and the loading text are hidden.
        view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        getMsgBox().hideLoading();
        if (tvLoading != null) {
          tvLoading.setVisibility(View.GONE);
        }
      }

      @Override
      public void onReceivedErrorCallback(WebView view, String errorMsg) {
        // On a load error the view is still stretched and the indicator hidden, but the loading
        // text stays visible.
        view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        getMsgBox().hideLoading();
      }

      /**
       * Returns true on every path, so the WebView never tries to load these schemes itself.
       */
      @Override
      public boolean onReceivedUnsupportedScheme(WebView view, String url) {
        // First tries the raw URL as a VIEW intent. Only when no app resolves it are "intent:"
        // URLs parsed; any other scheme goes straight to the no-app dialog.
        Uri uri = Uri.parse(url);
        PackageManager pm = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(pm) != null) {
          startActivity(intent);
        } else {
          if (url.startsWith("intent:")) {
            try {
              Intent parseIntent = Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME);
              // The parsed intent is limited to browsable activities, and its explicit component
              // and selector are cleared so that normal resolution picks the target.
              parseIntent.addCategory(Intent.CATEGORY_BROWSABLE);
              parseIntent.setComponent(null);
              parseIntent.setSelector(null);
              // Removes every URI-permission grant flag the URL may carry, so the launched app
              // gets no read or write access through this intent.
              parseIntent.setFlags(parseIntent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                      | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                      | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                      | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
              if (parseIntent.resolveActivity(pm) != null) {
                startActivity(parseIntent);
              } else {
                showNoAppDialog();
              }
            } catch (URISyntaxException uriEx) {
              // A malformed intent URI shows a dialog whose OK reloads the redirect page.
              showUnsupportedDialog();
            }
          } else {
            showNoAppDialog();
          }
        }
        return true;
      }

      @Override
      public void shouldOverrideUrlLoading(WebView view, String url) {
        // Any navigation the page starts also hides the loading text.
        if (tvLoading != null) {
          tvLoading.setVisibility(View.GONE);
        }
      }
    }

    /**
     * Methods called by the page's JavaScript; the WebView invokes them on a background thread.
     */
    private final class PayCallbackBridge {
      @JavascriptInterface
      public void onPayResultBack(final String responseContent, final String tipsMsg) {
        // Kept in a field so onDestroyAfter can cancel it. A second call replaces the field, so
        // only the most recent handler can be cancelled.
        payResultRunnable = new Runnable() {
          @Override
          public void run() {

            // Codes that are empty or not all digits are only logged with the order id, as are
            // calls that arrive after the activity is no longer active.
            if (TextUtils.isEmpty(responseContent) || !TextUtils.isDigitsOnly(responseContent) || !isActive()) {
              LogFacade.logErrorTagged("ActivityRedirectPay", "onPayResultBack() responseContent:" + responseContent + ", orderId:" + orderId);
              return;
            }

            payResultCode = responseContent;
            payResultContent = tipsMsg;
            int payStatus = ConvertUtils.toInt(responseContent);
            // Codes 1 and 3 open the result screen with that status, 4 shows the failure dialog,
            // and 7 shows the tip as an error before going back. Any other number, such as "2",
            // goes back with result 1046.
            switch (payStatus) {
              case 1:
              case 3: {
                goToPayResult(payStatus);
                break;
              }
              case 4: {
                showPayFailedDialog(tipsMsg);
                break;
              }
              case 7: {
                getMsgBox().showErrorMsg(tipsMsg);
                processBack();
                break;
              }
              default: {
                getNavi().goBackWithResult(1046);
                break;
              }
            }
          }
        };
        MainThreadExecutor.getInstance().execute(payResultRunnable);
      }

      @SuppressWarnings("unused")
      @Deprecated
      @JavascriptInterface
      public void clickOnAndroid() {
        MainThreadExecutor.getInstance().execute(new Runnable() {
          @Override
          public void run() {
          }
        });
      }
    }

    /**
     * Forwards analytics events sent by the page to the analytics tracker on the main thread.
     */
    private class ThemeBridge {
      @JavascriptInterface
      public void setWebViewJavascriptBridge(String message) {
        if (message != null) {
          final String finalMessage = message;
          // Parsing is deferred to the main thread, where isActive and the analytics tracker are
          // read.
          MainThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
              sendEventFromJson(finalMessage);
            }
          });
        }
      }

      /**
       * Only JSON with countly equal to "1" and a non-empty name is sent. For example,
       * {"countly":"1","name":"pay_click","oid":"9"} sends event pay_click with {oid=9}.
       */
      private void sendEventFromJson(String json) {
        if (!isActive()) {
          return;
        }
        JSONObject obj = ToolWebView.transformString2Json(json);
        if (obj != null && "1".equals(obj.optString("countly")) && !TextUtils.isEmpty(obj.optString("name"))) {
          getAnaly().sendEvent(obj.optString("name"), toAnalyticsParams(obj));
        }
      }
    }

    /**
     * Copies every key except countly, screenname and name as a string parameter. A key whose
     * getString fails is still added, with a null value.
     */
    public Map<String, String> toAnalyticsParams(JSONObject o) {
      Map<String, String> params = new HashMap<>();
      Iterator iterator = o.keys();
      while (iterator.hasNext()) {
        String key = iterator.next().toString();
        if (!"countly".equals(key) && !"screenname".equals(key) && !"name".equals(key)) {
          String value = null;
          try {
            value = o.getString(key);
          } catch (JSONException e) {
            e.printStackTrace();
          }
          params.put(key, value);
        }
      }

      return params;
    }

}
