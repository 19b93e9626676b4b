/*
 * Validates a new payment password, checks the confirmation entry, encrypts and submits the
 * password, and reports each result as an analytics event. setPasswordMode sets the flow type and
 * reset source. These values choose the event names and categories that savePassword and
 * trackPasswordResult report. The view closes after the server callback.
 */
package com.velsavik.pay.cashier.flow;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.velsavik.pay.cashier.R;
import com.brivanor.base.security.IvGenerator;

public class PasswordResetPresenter implements PasswordContract {
  private PayResultView view;
  private CashierOrderPresenter resetTask;
  private FragmentActivity activity;
  /**
   * A value of 1 takes priority over resetSource when choosing events in savePassword and
   * trackPasswordResult.
   */
  private int flowType;
  /**
   * A value of 2 selects the phone-reset events, but only when flowType is not 1.
   */
  private int resetSource;

  @Override
  public void setPasswordMode(int mode, int source) {
    this.flowType = mode;
    this.resetSource = source;
  }

  public PasswordResetPresenter(FragmentActivity activity, PayResultView view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void savePassword(String sourceText) {
    String event;
    // Same precedence as trackPasswordResult. For example, flowType 1 with resetSource 2 still
    // gives the bankcard event.
    if (this.flowType == 1) {
      event = "bankcard_resetpassword_result";
    } else if (resetSource == 2) {
      event = "rpvphone_resetpassword_result";
    } else {
      event = "setpassword_resetpassword_result";
    }
    // The password is rejected if it is an incrementing or decrementing sequence or a single
    // repeated character. A rejection reports result "0" with error code "2"; a pass reports "1"
    // with an empty error code.
    if (!StringUtils.isIncrementingSequence(sourceText)
      && !StringUtils.isDecrementingSequence(sourceText)
      && !StringUtils.isRepeatedChar(sourceText)) {
      this.view.showResultMessage(sourceText);
      trackPasswordResult(event, "1", "");
    } else {
      this.view.showResultCode(R.string.ew_b_3);
      trackPasswordResult(event, "0", "2");
    }
  }

  @Override
  public void confirmPassword(String sourceText, String targetText) {
    // sourceText must be non-null because equals is called on it. A null targetText just counts as
    // a mismatch.
    if (sourceText.equals(targetText)) {
      this.view.showResultState(true);
      trackConfirmResult("1", "");
    } else {
      this.view.showResultCode(R.string.ew_b_4);
      trackConfirmResult("0", "2");
    }
  }

  @Override
  public void submitNewPassword(String newPassword) {
    // The task is created once, and later calls reuse it along with its callback.
    if (this.resetTask == null) {
      this.resetTask = new CashierOrderPresenter(this.activity) {
        @Override
        protected void handleError(int errorCode, @Nullable BaseResponse response) {
          super.handleError(errorCode, response);
        }
      };
      this.resetTask.setCallback((code, data) -> {
        this.onPasswordSaved(code, data);
      });
    }

    NewCodeRequest request = new NewCodeRequest();
    // Each submission gets a fresh IV. The same IV is used for encryption and sent in the request,
    // so the two must stay paired.
    byte[] iv = IvGenerator.generateIv();
    request.setNewCode(CryptoUtil.encryptPassword(newPassword, iv));
    request.setIv(iv);
    this.resetTask.loadCashierInfo(request);
  }

  private void onPasswordSaved(int code, Object data) {
    // Closes the view for any callback code, since code and data are ignored.
    this.view.closeResult();
  }

  private void trackPasswordResult(final String eventCode, String result, String errorCode) {
    if (this.flowType == 1) {
      EventReporter.create().reportResultWithDetail("PaymentResult", eventCode, "setpaymentpassword", result, errorCode);
    } else if (resetSource == 2) {
      EventReporter.create().reportResultWithDetail("resetpaymentpassword", eventCode, "resetpaymentpassword", result, errorCode);
    } else {
      EventReporter.create().reportResultWithDetail("setpaymentpassword", eventCode, "setpaymentpassword", result, errorCode);
    }
  }

  private void trackConfirmResult(String result, String errorCode) {
    if (resetSource == 2) {
      // Confirmation events depend only on resetSource; flowType plays no part here.
      EventReporter.create().reportResultWithDetail("confirmpaymentpassword", "rpvphone_confirmpassword_result", "confirmpaymentpassword", result, errorCode);
    } else {
      EventReporter.create().reportResultWithDetail("confirmpaymentpassword", "setpassword_confirmpassword_result", "confirmpaymentpassword", result, errorCode);
    }
  }
}
