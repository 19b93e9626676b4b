/*
 * Shows a fixed-size, non-cancelable policy dialog whose title and message come from the
 * MessageParamsModel passed as view params. The confirm button only dismisses. The detail button
 * sends the params URL either into the app's deep-link handling or to a web view screen, then
 * dismisses. Window size, position and dim are applied in onStart, once the dialog's window
 * exists, and clicks reach onViewClick only for the two buttons registered in initListener.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.ui.account.checkout.model.MessageParamsModel;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;

@Route(path = "/app/ui/account/checkout/dialog/FragmentDialogPolicyTip")
public class FragmentDialogPolicyTip extends FragmentDialogAnalyticsBase<MessageParamsModel, IDefaultContract.SubPresenter, IDefaultContract.SubView> implements IDefaultContract.SubView {

    /** 日志标签 */
    private static final String logTag = "ShopApp:" + FragmentDialogPolicyTip.class.getSimpleName();

    @BindView(R.id.tv_policy_title) TextView tvTitle;
    @BindView(R.id.tv_policy_content) TextView tvContent;
    @BindView(R.id.btn_confirm) Button btnConfirm;
    @BindView(R.id.btn_detail) Button btnDetail;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_policy_tip;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Both texts are read straight from the view params, so a null title or message leaves
        // that TextView empty.
        tvTitle.setText(getViewParams().getTitle());
        tvContent.setText(getViewParams().getMessage());
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        bindClickListeners(btnConfirm, btnDetail);
    }

    @Override
    public void onStart() {
        super.onStart();
        initWindowLayout();
        // This is set on every start so that back presses and outside taps cannot close the
        // dialog; only the two buttons dismiss it.
        setCancelable(false);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                dismiss();
                break;

            case R.id.btn_detail:
                String url = getViewParams().getUrl();
                // A URL that begins with the current environment's home URL is treated as an
                // in-app link; an empty URL or any other URL goes to the web view screen instead.
                if (StringUtils.isNotEmpty(url) && url.startsWith(ToolAppExt.getEnvHome().getHomeUrl())) {
                    DeepLinkManager.processDeepLink4AppInner(this, url);
                } else {
                    getNavi().go("/app/ui/other/func/webview/ActivityWebView", new WebViewParams.Builder(url).build());
                }
                // The dialog is dismissed in both branches, after navigation has been started.
                dismiss();
                break;

            default:
                break;
        }
    }

    @NonNull
    @Override
    public String getTagClassName() {
        return logTag;
    }

    /**
     * 初始化Dialog的大小及位置
     */
    private void initWindowLayout() {
        // The dialog window can be null, and in that case the default layout is left unchanged.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.5f;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // The width of 280dp and the height of 400dp are converted to pixels for the screen
        // density; for example, 280dp becomes 840px at density 3.
        int height4W = DensityUtil.dp2px(getActivityCtx(), 280f);
        int height = DensityUtil.dp2px(getActivityCtx(), 400f);
        dialogWindow.setLayout(height4W, height);
        // The transparent window background means only what the inflated layout draws shows inside
        // the 280 by 400dp area.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
    }

}
