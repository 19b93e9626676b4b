/*
 * Loads a page into the DSCwv web view from the string argument "data". Two known relative paths
 * are expanded into full URLs with a language parameter and set the activity title; any other
 * value is loaded as given; a missing value sends the user back. A load error opens a dialog whose
 * positive button reloads the page, and destroying the view restores the activity title.
 */
package com.velsavik.pay.cashier.flow;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.a.BaseActivity;
import com.velsavik.pay.cashier.w.DSCwv;

import java.util.Locale;

public class WebPageFragment extends CashierFragment {
    private final AlertDialogHelper dialogHelper = new AlertDialogHelper();
    private DSCwv webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.f_ds, container, false);

        bindWebView(rootView);

        loadPage();


        return rootView;
    }

    private void bindWebView(View rootView) {
        webView = rootView.findViewById(R.id.f_ds_w);
    }



    protected void loadPage() {
        webView.setCallBack(createWebCallBack());
        webView.setReturnUrl("http://return.example");
        String url = null;

        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("data");
            if (url != null) {
                if ("api/client/page/agreement".equals(url)) {
                    url = buildPageUrl(url);//${host}api/client/page/agreement?local=${local}
                    ((BaseActivity) getActivity()).setTitle(getString(R.string.ew_t_111));
                } else if ("api/client/page/madaActivationGuide".equals(url)) {
                    //"${host}api/client/page/madaActivationGuide?local=${local}"
                    url = buildPageUrl(url);
                    ((BaseActivity) getActivity()).setTitle(getString(R.string.jp_c_28));
                }

                // Values other than the two known paths, such as a full URL, are loaded unchanged.
                webView.loadUrl( url );
            } else {
                getActivity().onBackPressed();
            }
        } else {
            getActivity().onBackPressed();
        }
    }

    //拼出完整的页面地址, 语言只区分 ar 和 en
    private String buildPageUrl(String url) {
        // The path is appended to the value of getCashierKey() with nothing in between.
        String cashierKey = (new BankcardPresenter()).getCashierKey();
        String newUrl =  (cashierKey + url );

        String local = Locale.getDefault().getLanguage();
        // Only Arabic is kept and every other language maps to en, so a French device builds
        // "...agreement?local=en".
        local = "ar".equals(local) ? local : "en";
        return (newUrl + "?local=" + local);
    }


    protected DSCwv.Callback2 createWebCallBack() {
        return new DSCwv.Callback2() {
            @Override
            public void onResult(String url) {

            }

            @Override
            public void onError(Exception err) {
                showReloadDialog();
            }
        };
    }

    protected void showReloadDialog() {
        // The listener is set again before each show, so every load error reuses the same dialog
        // helper.
        dialogHelper.setButtonListener(this::onReloadDialogResult);
        dialogHelper.show();
    }

    private void onReloadDialogResult(DialogInterface dialog, int which) {
        dialog.dismiss();

        // Only the positive button reloads; any other button just dismisses the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            webView.reload();
        }
    }

    @Override
    public void onDestroyView() {
        // Resets the activity title, replacing any title that loadPage set.
        super.onDestroyView();
        ((BaseActivity) getActivity()).setTitle(getString(R.string.ew_c_8));
    }
}
