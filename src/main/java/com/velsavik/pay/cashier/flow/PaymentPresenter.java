/*
 * Drives password payment at checkout. payTask sends verify or confirm requests, and its error
 * handler branches on the error and response codes. Results flow into showMessage, which either
 * shows a warning or posts the status. passwordTask, cashierTask and payTask each set a fresh
 * callback before every load. payState records the last outcome. bankcardInfo is filled from card
 * edits or the QUICK pay method and sent with quick payments.
 */
package com.velsavik.pay.cashier.flow;

import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.velsavik.pay.cashier.a.CashierDirect;

import java.util.Iterator;
import java.util.List;

public class PaymentPresenter implements CashierPresenter {
  protected PayCodePresenter payTask;
  protected int payMode;
  protected BankcardItem bankcardInfo = new BankcardItem();
  protected FragmentActivity activity;
  protected PayBaseView view;
  private AccountPresenter passwordTask;
  private CashierOrderPresenter cashierTask;
  /**
   * Set to 2 on any pay error, 1 after ECA000000368, and 0 after a status response. onForgetClick
   * only tracks its event when the value is 1.
   */
  private int payState;

  public PaymentPresenter(FragmentActivity activity, PayBaseView view) {
    this.activity = activity;
    this.view = view;

    // Back navigation is disabled on every error, after showToast enabled it for the request.
    payTask = new PayCodePresenter(activity) {
      @Override
      protected void handleError(int errCode, @Nullable BaseResponse response) {
        payState = 2;
        PaymentPresenter.this.view.setBackEnabled(false);
        // Branches on the response code only for errors 4085 and 4086 that have a response.
        // ECA000000046 is handled as success, with base handling run using code 0.
        if (response != null && (errCode == 4085 || errCode == 4086)) {
          String code = response.getCode();
          if ("ECA000000046".equals(code)) {
            super.handleError(0, response);
            PaymentPresenter.this.view.showEmpty();
            PaymentPresenter.this.showMessage("S");
          } else if ("ECA000000615".equals(code)) {
            PaymentPresenter.this.view.showEmpty();
            PaymentPresenter.this.view.selectBankCard(bankcardInfo);
          } else if ("ECA000000367".equals(code)) {
            PaymentPresenter.this.view.showHint(response.getMsg());
          } else if ("ECA000000368".equals(code)) {
            super.handleError(errCode, response);
            PaymentPresenter.this.view.hideLoading();
            payState = 1;
          } else {
            // Any other code opens an error dialog, type 1 for ECA000000396 and type 0 otherwise.
            PaymentPresenter.this.view.showErrorDialog(
              "ECA000000396".equals(code) ? 1 : 0, response.getMsg());
          }
        } else if (errCode == 20) {
          PaymentPresenter.this.view.showErrorDialog(3,"");
          super.handleError(errCode, response);
        } else {
          super.handleError(errCode, response);
          PaymentPresenter.this.view.hideLoading();
        }
      }
    };
  }

  private void requestPayment(int type) {
    // Created lazily. The callback is reset on every call so that it captures the current type.
    if (null == this.passwordTask) {
      this.passwordTask = new AccountPresenter(this.activity) {
        @Override
        protected void handleError(int errorCode, @Nullable BaseResponse response) {
          if (response != null && "ECA000000382".equals(response.getCode())) {
            PaymentPresenter.this.view.showLoading();
          } else {
            super.handleError(errorCode, response);
          }

        }
      };
    }

    this.passwordTask.setCallback((code, data) -> {
      this.onBankcardSelected(type, code, data);
    });
    this.passwordTask.loadAccount(new BaseRequest());
  }

  private void onBankcardSelected(int type, int code, Object data) {
    // Only code 3 carries a PhoneInfo. Type 0 shows failure, and any other type shows success.
    if (code == 3) {
      if (type == 0) {
        this.view.showFailure((PhoneInfo) data);
      } else {
        this.view.showSuccess((PhoneInfo) data);
      }
    }

  }

  @Override
  public void onCancel() {
    // This is the only place cashierTask is created, so onCancel must run before refreshData.
    if (this.cashierTask == null) {
      this.cashierTask = new CashierOrderPresenter(this.activity);
    }

    this.cashierTask.setCallback((code, data) -> {
      this.onLockStatus(code, data);
    });
    this.cashierTask.loadOrder(new BaseRequest());
  }

  private void onLockStatus(int code, Object data) {
    if (code == 7) {
      PayCodeStatus status = (PayCodeStatus) data;
      // Either lock flag set to "Y" shows progress mode 1. Otherwise, mode 0 is shown only when no
      // pay code is set.
      if (!"Y".equals(status.getPayCodeIsLock()) && !"Y".equals(status.getSmsCodeIsLock())) {
        if ("Y".equals(status.getPayCodeIsSet())) {
          this.view.hideProgress();
        } else {
          this.view.showProgress(0);
        }
      } else {
        this.view.showProgress(1);
      }

    }
  }

  @Override
  public void onBankcardModified(ModifyBankcardRequest request) {
    this.bankcardInfo.setBankCode(request.getBankCode());
    this.bankcardInfo.setBankcardNo(request.getBankcardNo());
    this.bankcardInfo.setBankcardId(request.getBankcardId());
  }

  @Override
  public DialogInterface.OnClickListener createClickListener(int type) {
    return (dialog, which) -> {
      onDialogClick(type, dialog, which);
    };
  }

  private void onDialogClick(int type, DialogInterface dialog, int which) {
    // The positive button retries through requestPayment. Any other button either finishes a
    // CashierDirect activity or just dismisses the dialog.
    if (which == DialogInterface.BUTTON_POSITIVE) {
      this.requestPayment(type);
      this.view.showEmpty();
    } else {
      if (this.activity instanceof CashierDirect) {
        this.activity.finish();
      } else {
        dialog.dismiss();
      }

      if (type == 1) {
        this.trackEvent("payment_accountlocked_back_click");
      }
    }

  }

  @Override
  public QuickPayDialog.OnQuickPayListener getDialogHelper() {
    return new QuickPayDialog.OnQuickPayListener() {
      @Override
      public void onPasswordComplete(String password) {
        showToast(password);
        view.showComplete();
      }

      @Override
      public void onForgetClick() {
        view.showEmpty();
        requestPayment(1);
        // Only tracked right after a pay error with code ECA000000368.
        if (payState == 1) {
          trackEvent("payment_passwordincorrect_forgotpaymentpassword_click");
        }
      }

      @Override
      public void onBackClick() {
        if (activity instanceof CashierDirect) {
          view.showRetry();
        } else {
          view.showEmpty();
        }
      }
    };
  }

  @Override
  public void setSelectedIndex(int payMode) {
    this.payMode = payMode;
  }

  protected PaymentPasswordRequest buildPayRequest(String password, byte[] iv) {
    PaymentPasswordRequest request = new PaymentPasswordRequest();
    OrderInfo orderInfo = CashierSession.getInstance().orderInfo;
    request.setPayPassword(CryptoUtil.encryptPassword(password, iv));
    request.setTradeNo(CashierSession.getInstance().getNotifyUrl());
    request.setOrderAmt(orderInfo.getOrderAmt());
    request.setOrderCurType(CashierSession.getInstance().paymentInfo.getPayCurrency());
    // Looks up the coupon for QUICK when payMode is 1 and for BALANCE otherwise. Without a coupon
    // the request carries no coupon fields.
    Coupon coupon = PaymentHelper.getPayMethodOrCoupon(this.payMode == 1 ? "QUICK" : "BALANCE");
    if (coupon != null) {
      request.setCouponId(coupon.getCouponId());
      request.setActivityId(coupon.getActivityId());
      request.setCouponAmount(PaymentHelper.getCouponAmount(coupon));
    }

    return request;
  }

  private void showMessage(String statusCode) {
    if (CashierSession.getInstance().paymentInfo.isShowResultType()) {
      // "S" -> 1, "F" -> 0, any other status -> 2
      int type = "S".equals(statusCode) ? 1 : 2;
      if ("F".equals(statusCode)) {
        type = 0;
      }
      this.view.showWarning(type);
    } else {
      new PayResultHandler().postStatusCode(statusCode);
    }
  }

  private void showToast(String password) {
    byte[] iv = com.brivanor.base.security.IvGenerator.generateIv();
    PaymentPasswordRequest request = buildPayRequest(password, iv);
    request.setIv(iv);
    this.payTask.setCallback((code, data) -> {
      this.onPayResponse(code, data);
    });
    // Mode 1 sends a quick payment with the stored bankcard id. Mode 2 confirms. Any other mode
    // sends nothing, but back is still enabled.
    switch (this.payMode) {
      case 1:
        request.setBankcardId(this.bankcardInfo.getBankcardId());
        this.payTask.verifyPayCode(request);
        break;
      case 2:
        this.payTask.confirmPayCode(request);
    }

    this.view.setBackEnabled(true);
  }

  private void onPayResponse(int code, Object data) {
    // Codes 4085 and 4086 carry a TradeStatusQueryResult. Its status string goes to showMessage,
    // and payState is reset to 0.
    if (4086 == code || 4085 == code) {
      TradeStatusQueryResult statusResult = (TradeStatusQueryResult) data;
      this.view.showEmpty();
      this.showMessage(statusResult.getTradeStatus());
      this.payState = 0;
    }
  }

  @Override
  public void setPasswordText(String password) {
    // The given string is stored as the bankcard id that payment mode 1 sends.
    this.bankcardInfo.setBankcardId(password);
  }

  @Override
  public void refreshData() {
    AmountRequest request = new AmountRequest();
    request.setPayAmount(CashierSession.getInstance().orderInfo.getOrderAmt());
    request.setCurrency(CashierSession.getInstance().orderInfo.getOrderCurType());
    // Throws if onCancel has not yet created cashierTask.
    this.cashierTask.setCallback((code, data) -> {
      onCashierUpdate(code, data);
    });
    this.cashierTask.loadCoupons(request);
  }

  private void onCashierUpdate(int code, Object data) {
    CashierInfo info = (CashierInfo) data;
    List<PayMethod> srcList = info.getPayMethodList();
    List<PayMethod> payList = CashierSession.getInstance().paymentInfo.getPayMethodList();
    // Nothing happens, not even the update event, unless both the server list and the session list
    // are non-empty.
    if (srcList != null && srcList.size() != 0 && payList != null && payList.size() != 0) {
      // When the sizes differ, the server list replaces the session list and its first entry is
      // marked chosen.
      if (srcList.size() != payList.size()) {
        if (srcList.size() > 0) {
          srcList.get(0).setChosed(1);
        }

        CashierSession.getInstance().paymentInfo.setPayMethodList(srcList);
      } else {
        // Equal sizes merge in place. Each session entry copies from every equal server entry, and
        // each match is removed so it cannot match again.
        for (PayMethod src : payList) {
          Iterator<PayMethod> it = srcList.iterator();
          while (it.hasNext()) {
            PayMethod dst = it.next();
            if (src.equals(dst)) {
              src.copyPayMethodFrom(dst);
              it.remove();
            }
          }
        }
      }

      // Runs after the merge so that bankcardInfo reflects the updated QUICK method. Observers of
      // "PayList_Update" are then notified.
      this.applyQuickBankcard();
      EventBus.getDefault().getLiveData("PayList_Update").postValue(1);
    }
  }

  protected void applyQuickBankcard() {
    PayMethod quick = PaymentHelper.findPayMethod("QUICK");
    if (quick != null) {
      bankcardInfo.setBankcardId(quick.getBankCardId());
      bankcardInfo.setBankcardNo(quick.getBankNo());
      bankcardInfo.setBankCode(quick.getBankCode());
    }
  }

  private void trackEvent(String eventCode) {
    EventReporter.create().reportSuccess("Payment", eventCode, "Payment");
  }
}
