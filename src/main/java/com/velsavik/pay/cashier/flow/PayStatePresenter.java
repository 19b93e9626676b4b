/*
 * Adds a bank card by sending the request through a new PayCodePresenter and reduces the outcome
 * to one ErrorCallback call. On success it passes 1 with an empty message; on failure it passes 0
 * with the server message, or with an empty message when there is no response.
 */
package com.velsavik.pay.cashier.flow;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public class PayStatePresenter implements BankcardAddCallback {

    private ErrorCallback errorCallback;
    private FragmentActivity activity;

    public PayStatePresenter(ErrorCallback errorCallback, FragmentActivity activity) {
        this.errorCallback = errorCallback;
        this.activity = activity;
    }

    @Override
    public void onAddBankcard(AddBankcardRequest baseRequest) {
        PayCodePresenter payCodePresenter = new PayCodePresenter(activity) {
            @Override
            protected void handleError(int code, @Nullable BaseResponse baseResponse) {
                if (baseResponse == null) {
                    errorCallback.onError(0, "");
                } else {
                    errorCallback.onError(0, baseResponse.getMsg());
                }
            }
        };
        payCodePresenter.setCallback((resultCode, result) -> onQueryResult(resultCode, result));
        payCodePresenter.queryPayResult(baseRequest);
    }

  /**
   * The result object is not read; any reply reaching here counts as success.
   */
  private void onQueryResult(int code, Object result) {
      errorCallback.onError(1, "");
  }
}
