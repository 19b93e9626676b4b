/*
 * Asks a BankcardPresenter for bank info and shows the account name it returns as the view's
 * primary text. setText builds a query string from session values and the given alias and shows it
 * as the secondary text. isValid checks alias input. clear starts the load, and the callback hands
 * the result to onAccountName.
 */
package com.velsavik.pay.cashier.flow;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.regex.Pattern;

public class BankTransferPresenter extends BaseTransferPresenter
  implements InputValidator {
  private FragmentActivity activity;
  private PayTextView view;

  public BankTransferPresenter(FragmentActivity activity, PayTextView view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void clear() {
    // The anonymous subclass skips the base error handling only for response code ECA000000820.
    // Every other error, including a null response, still reaches super.handleError.
    BankcardPresenter task = new BankcardPresenter(this.activity) {
      @Override
      protected void handleError(int errorCode, @Nullable BaseResponse response) {
        // ECA000000820 is silently ignored
        if (response != null && "ECA000000820".equals(response.getCode())) {
        } else {
          super.handleError(errorCode, response);
        }
      }
    };
    task.setCallback((code, data) -> {
      this.onAccountName(code, data);
    });
    task.loadBankInfo(new SadadRequest());
  }

  private void onAccountName(int code, Object data) {
    // The cast assumes every callback delivers an AccountNameResult, since the code argument is
    // never checked.
    AccountNameResult result = (AccountNameResult) data;
    this.view.setPrimaryText(result.getAccountName());
  }

  @Override
  public void setText(String content) {
    // The tradeNo parameter takes the session's notify-url value and the token parameter takes its
    // sessionKey field. The typed alias goes in as it is.
    String tradeNo = CashierSession.getInstance().getNotifyUrl();
    String token = CashierSession.getInstance().sessionKey;
    this.view.setSecondaryText("tradeNo=" + tradeNo + "&bankCode=SADAD&&companyOrPersonal=C&&token=" + token + "&alias=" + content + "&returnUrl=" + "http://cashier.example");
  }

  @Override
  public boolean isValid(String content) {
    // Accepts 6 to 12 characters from letters, digits, '_', '.' and '@'. The lookahead rejects any
    // input made only of digits and those three symbols, so at least one letter is needed. For
    // example, "pay_01" passes, "123456" fails, and "ab" fails on length.
    return Pattern.matches("^(?![0-9_.@]+$)[a-zA-Z0-9_.@]{6,12}$", content);
  }
}
