/*
 * Shows a live barcode scanner and returns the outcome to the screen that opened it. A
 * ScannerHelper tied to the bound ScannerView follows the activity lifecycle. When it decodes
 * text, the activity shows a loading state, hands the text to its presenter for a server lookup
 * and logs it. The presenter answers through doScanRequestReturn, which packs the result into an
 * Intent. That path, the back key and the title's left button all end in finishWithResult.
 */
package com.selritix.jollychic.ui.sale.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.Result;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.android.libs.zxing.scan.ScannerHelper;
import com.selritix.android.libs.zxing.scan.ScannerHelperListener;
import com.selritix.android.libs.zxing.view.ScannerView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolTitleBar;

/**
 * 扫描二维码
 */
@Route(path = "/app/ui/sale/zxing/ActivityCapture", extras = 1)
public class ActivityCapture extends ActivityAnalyticsBase
        implements ScannerHelperListener, CaptureContract.SubView {

    /**
     * Built from a fixed prefix and the simple class name; returned by getTagClassName.
     */
    private static final String logTag = "Jollychic:" + ActivityCapture.class.getSimpleName();

    /**
     * Filled by ActivityCapture_ViewBinding, and it must already be bound when initView hands it
     * to the scanner helper.
     */
    @BindView(R.id.sv_scan_view)
    ScannerView svScanView;
    /**
     * Created in initView and dereferenced by the lifecycle callbacks below, so those callbacks
     * rely on initView having run first.
     */
    private ScannerHelper scanHelper;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        scanHelper = new ScannerHelper(this, svScanView, this);
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showCenterButton(this, R.string.scan_page_title);
    }

    /**
     * Each lifecycle step forwards to the matching helper call: components are set up on start,
     * scanning resumes and pauses with the foreground state, and the preview stops just before
     * destruction.
     */
    @Override
    protected void onStart() {
        super.onStart();
        scanHelper.initComponents();
    }

    @Override
    public void onResume() {
        super.onResume();
        scanHelper.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        scanHelper.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        scanHelper.onActivity();
    }

    @Override
    protected void onDestroyBefore() {
        scanHelper.stopPreview();
    }

    @Override
    public void onViewClick(@NonNull View view) {
        //当前捕捉界面,只有返回
        if (view.getId() == R.id.m_base_rl_title_left) {
            finishWithResult(null);
        }
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //禁用虚拟返回按键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @ViewCode
    @Override
    public int getViewCode() {
        return 20022;
    }

    @Override
    public String getTagGAScreenName() {
        return "ScanCode";
    }

    @Override
    public IBasePresenter<BaseViewParamsModel, CaptureContract.SubPresenter, CaptureContract.SubView> createPresenter() {
        // The presenter gets this activity as its view; getSub then hands back this same activity
        // as the SubView the presenter calls.
        return new CapturePresenter(this);
    }

    @Override
    public IBaseView.ISubView getSub() {
        return getSubView();
    }

    public CaptureContract.SubView getSubView() {
        return this;
    }


    @Override
    public void doScanRequestReturn(boolean isGoLogin, String data, int sdkType) {
        Intent intent = new Intent();
        intent.putExtra("key_scan_is_go_login", isGoLogin);
        intent.putExtra("key_scan_is_go_sdk_type", sdkType);
        // The content extra is omitted when data is null or empty, so the receiver sees no extra
        // rather than an empty string.
        if (StringUtils.isNotEmpty(data)) {
            intent.putExtra("key_scan_result_content", data);
        }

        finishWithResult(intent);
    }

    /**
     * Shared exit path: passes 1006 and the Intent, which may be null, to the navigator, then logs
     * scan_back_click on every exit, including after a successful scan.
     */
    private void finishWithResult(@Nullable Intent data) {
        getNavi().goBackWithResult(1006, data);
        getAnaly().sendEvent("scan_back_click");
    }


    @Override
    public void onScannerSuccess(Result rawResult, Bitmap barcode) {
        // Returns without showing loading or calling the server when the result is null or its
        // text is empty.
        if (rawResult == null || !StringUtils.isNotEmpty(rawResult.getText())) {
            return;
        }

        // The loading state stays up until the presenter hides it in onResultOk.
        getMsgBox().showLoading();

        //请求服务端
        ((CaptureContract.SubPresenter) getPre().getSub()).requestScanResult(rawResult.getText());

        //统计扫描结果
        getAnaly().sendEvent("scan_scancode_result", new String[]{"res"}, new String[]{rawResult.getText()});
    }

    @Override
    public void onScannerFailed() {
        // Restarts scanning so a failed decode lets the user try again.
        scanHelper.restartScanning();
    }

}
