/*
 * Adapts the generic web page fragment for payment pages. Loading a page also posts true on
 * onBackPressed and sets the screen title. The web callback routes a result to a result page or to
 * PayResultHandler, depending on the session flag. A load error shows the parent's reload dialog
 * and then routes an empty result the same way. Finishing the cashier asks for confirmation, and
 * only the negative button posts the cancel status.
 */
package com.velsavik.pay.cashier.flow;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.a.BaseActivity;
import com.velsavik.pay.cashier.w.DSCwv;

public class WebPaymentFragment extends WebPageFragment {
    private final AlertDialogHelper dialog = new AlertDialogHelper();
    private String paymentMethod;

    @Override
    protected void loadPage() {
        super.loadPage();
        // Posts the same value that BankCardFragment.setLoading posts on this channel while it is
        // loading.
        EventBus.getInstance().channel("onBackPressed").postValue(true);
        ((BaseActivity) getActivity()).setTitle(getString(R.string.ew_c_15));
    }

    @Override
    protected DSCwv.Callback2 createWebCallBack() {
        return new DSCwv.Callback2() {
            @Override
            public void onError(Exception e) {
                showReloadDialog();
            }

            @Override
            public void onResult(String method) {
                buildPageUrl(method);
            }
        };
    }

    private void buildPageUrl(String method) {
        paymentMethod = method;
        if (CashierSession.getInstance().paymentInfo.isShowResultType()) {
            if ("".equals(method)) {
                openResultPage(1);
            } else if ("".equals(method)) {
                openResultPage(2);
            }
        } else {
            new PayResultHandler().postStatusCode(method);
        }
    }

    private void openResultPage(int resultId) {
        Fragment fragment = new PayResultFragment();
        Bundle args = new Bundle();
        args.putInt("data", resultId);
        fragment.setArguments(args);
        showFragment(R.id.contents, fragment);
    }

    @Override
    protected void showReloadDialog() {
        super.showReloadDialog();
        // After the parent's dialog is shown, an empty method is routed immediately.
        buildPageUrl("");
    }

    @Override
    public void finishCashier() {
        dialog.setButtonListener((dialog1, which) -> onReloadDialogResult(dialog1, which));
        dialog.showMessageRes(getContext(), new int[]{R.string.jpe_exit, R.string.ew_88, R.string.ew_138});
        dialog.show();
    }

    /**
     * Static because it reads no fragment state. Buttons other than negative have no effect here.
     */
    private static void onReloadDialogResult(DialogInterface dialog, int which) {

        if (which == DialogInterface.BUTTON_NEGATIVE) {
            new PayResultHandler().postStatusCode(PayResultHandler.STATUS_CANCEL);
        }
    }
}
