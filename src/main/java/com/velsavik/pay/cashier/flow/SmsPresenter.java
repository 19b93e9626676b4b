/*
 * Handles SMS flows: requesting a code, verifying it, the phone call made through loadUnbind, and
 * loading account phone info. All of them go through one AccountPresenter, which is why each
 * method sets its callback just before its load. Lock errors show a dialog and may resume the
 * view's timer. Success callbacks stop or pause that timer.
 */
package com.velsavik.pay.cashier.flow;

import android.content.DialogInterface;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public class SmsPresenter extends BaseSmsPresenter implements SmsContract {
  /**
   * Shared by every request, so each method sets its own callback before loading.
   */
  private AccountPresenter smsTask;
  private PayTimerView smsView;
  /**
   * Only scene 1 makes trackSmsResult report anything.
   */
  private int sceneType;

  @Override
  public void setScene(int scene) {
    this.sceneType = scene;
  }

  public SmsPresenter(FragmentActivity activity, PayTimerView view) {
    super(view, activity);
    smsView = view;
    this.smsTask = new AccountPresenter(activity) {
      @Override
      protected void handleError(int errorCode, @Nullable BaseResponse response) {
        if (response != null) {
          String code = response.getCode();
          // Codes ECA000001109 and ECA000001108 show the server message in a dialog and track the
          // event. Every other error uses base handling.
          if ("ECA000001109".equals(code) || "ECA000001108".equals(code)) {
            AlertDialogHelper dialog = new AlertDialogHelper();
            dialog.setButtonListener((d, w) -> {
              onLockedDialogClick(errorCode, smsView, d, w);
            });
            dialog.showMessage(activity, response.getMsg());
            dialog.show();
            SmsPresenter.this.trackSmsResult("bankcard_smslocked_popup_result");
          } else {
            super.handleError(errorCode, response);
          }
        } else {
          super.handleError(errorCode, response);
        }
      }

      private static void onLockedDialogClick(int errorCode, PayTimerView timerView, DialogInterface dialog, int which) {
        // A click resumes the timer only when the error code is 5 or 6. Other codes just let the
        // dialog close.
        if (6 == errorCode || 5 == errorCode) {
          timerView.resumeTimer();
        }
      }
    };
  }

  @Override
  public void verifySmsCode(int type, PhoneInfo phone, String code) {
    SmsVerifyRequest request = new SmsVerifyRequest();
    request.setPhoneCountry(phone.getPhoneCountry());
    request.setPhoneNo(phone.getPhoneNo());
    request.setSmsCode(code);
    // Types 0, 1 and 2 map to scenes. Any other type sends the request with no scene set.
    if (type == 0) {
      request.setScene("SENDSMS_BINDPHONE");
    } else if (type == 2) {
      request.setScene("FORGETPAYCODE");
    } else if (type == 1) {
      request.setScene("SETPAYCODE");
    }

    this.smsTask.setCallback((i, data) -> {
      this.onSmsVerified(i, data);
    });
    this.smsTask.loadBind(request);
  }

  private void onSmsVerified(int code, Object data) {
    this.smsView.stopTimer();
  }

  @Override
  public void bindPhoneSms(PhoneInfo phone, String code) {
    SmsVerifyRequest request = new SmsVerifyRequest();
    request.setPhoneCountry(phone.getPhoneCountry());
    request.setPhoneNo(phone.getPhoneNo());
    request.setSmsCode(code);
    this.smsTask.setCallback((i, data) -> {
      this.onPhoneBound(i, data);
    });
    // bindPhoneSms sends its request through loadUnbind, and the callback only stops the timer.
    this.smsTask.loadUnbind(request);
  }

  private void onPhoneBound(int code, Object data) {
    this.smsView.stopTimer();
  }

  @Override
  public void requestSmsCode(int type, PhoneInfo phone) {
    PhoneRequest request = new PhoneRequest();
    request.setPhoneCountry(phone.getPhoneCountry());
    request.setPhoneNo(phone.getPhoneNo());
    // Same type-to-scene mapping as verifySmsCode, so the two must stay in step.
    if (type == 0) {
      request.setScene("SENDSMS_BINDPHONE");
    } else if (type == 1) {
      request.setScene("SETPAYCODE");
    } else if (type == 2) {
      request.setScene("FORGETPAYCODE");
    }

    this.smsTask.setCallback((i, data) -> {
      this.onSmsRequested(i, data);
    });
    this.smsTask.loadSms(request);
  }

  private void onSmsRequested(int code, Object data) {
    // A successful send calls updateProgress with 60 and 1, then pauses the view's timer.
    this.updateProgress(60, 1);
    this.smsView.pauseTimer();
  }

  private void onPhoneInfo(int code, Object data) {
    // The callback casts its data to PhoneInfo without checking the code.
    this.smsView.showTimerFailure((PhoneInfo) data);
  }

  @Override
  public void init() {
    this.smsTask.setCallback((code, data) -> {
      this.onPhoneInfo(code, data);
    });
    this.smsTask.loadAccount(new BaseRequest());
  }

  private void trackSmsResult(String eventCode) {
    if (this.sceneType == 1) {
      EventReporter.create().reportSuccess("PaymentResult", eventCode, "SMSverification");
    }

  }
}
