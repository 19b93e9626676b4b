/*
 * View contract for payment messages. It covers loading, tips, result dialogs, error codes and
 * enabling the pay buttons.
 */
package com.velsavik.pay.cashier.flow;

public interface PayMessageView {
    void showMessage(String message);
    void setLoading(boolean isLoading);
    void showDialog(boolean isSuccess, String message, String action);
    void setButtonsEnabled(boolean payEnabled, boolean useParams);

    void showErrorCode(int code);

    void showTip(String message);

    void hideTip(String message);
}
