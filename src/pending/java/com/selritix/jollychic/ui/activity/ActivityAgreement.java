/*
 * Activity that shows the agreement page in a web view. It uses a shared web view layout and a
 * title bar with the default left button and a centred agreement title. It loads
 * Urls.URL_AGREEMENT after passing it through ProtocolHelp.setLoadURL. A click on the left title
 * button goes back with result code 0 and no data. It has no presenter of its own, so it uses the
 * generic sub-presenter and sub-view types, and its last methods supply the screen name, page code
 * and class tag used for tracking.
 */
package com.selritix.jollychic.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolHelp;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.activity.base.BaseActivity;
import com.selritix.jollychic.ui.base.IBaseView;
import com.selritix.jollychic.ui.widget.webview.WebViewWithProgressBar;

public class ActivityAgreement extends BaseActivity<IBasePresenter.ISubPresenter, IBaseView.ISubView>
implements IBaseView.ISubView {

    /**
     * The tag is prefixed with the app name and returned from getTagClassName.
     */
    private static final String TAG = "Jollychic:" + ActivityAgreement.class.getSimpleName();

    /**
     * Set by the generated ViewBinder and cleared by its unbinder.
     */
    @BindView(R.id.wbCommon)  WebViewWithProgressBar wvCommon;

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_common_webview;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleDefaultLeft(getWindow().getDecorView(), this);
        ToolTitleBar.showCenterButton(getWindow().getDecorView(), (byte) 2,
                R.string.agreement_title, null);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        wvCommon.loadUrl(ProtocolHelp.setLoadURL(this, Urls.URL_AGREEMENT));
    }

    @Override
    public void onViewClick(View v) {
        // Only the left title button is handled, and clicks on any other view are ignored.
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                goBackForResult(0, null);
                break;
            default:
                break;
        }
    }




    //===========================================父类map、GA相关跟踪===========================================

    @Override
    public String getTagGAScreenName() {
        return "Agreement";
    }

    @Override
    public short getPageCode() {
        return 2;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }
}
