/*
 * Shows the app-update prompt as a dialog fragment whose view params carry an AppUpdateInfoModel.
 * bindData logs an impression, then dismisses at once if the model is null. Otherwise
 * initPresenter sets up the views and the back key. An isUpgradeForced value of 1 shows only the
 * forced button, and back calls killProcess. Any other value shows the normal row, and back or
 * cancel closes with result 1003.
 */
package com.selritix.jollychic.ui.sale.home.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.other.setting.about.AppUpdater;
import com.selritix.jollychic.ui.sale.home.dialog.entity.AppUpdateDialogViewParams;
import com.selritix.jollychic.ui.sale.home.dialog.entity.AppUpdateInfoModel;

/**
 * <pre>
 *     desc   : App升级更新-弹框
 * </pre>
 */
@Route(path = "/app/ui/sale/home/dialog/FragmentDialogAppUpdate", extras = 1)
public class FragmentDialogAppUpdate
        extends FragmentDialogAnalyticsBase<  AppUpdateDialogViewParams,
                                            IDefaultContract.SubPresenter,
                                            IDefaultContract.SubView> {

    private static final String TAG_NAME = "Jollychic:" + FragmentDialogAppUpdate.class.getSimpleName();

    @BindView(R.id.tv_app_update_content)   TextView tvUpdateContent;
    @BindView(R.id.tv_app_update_cancel)    TextView tvUpdateCancel;
    @BindView(R.id.tv_app_update_normal)    TextView tvUpdateNormal;
    @BindView(R.id.tv_app_update_compel)    TextView tvUpdateCompel;
    @BindView(R.id.ll_normal_update)        LinearLayout llNormalUpdate;

    /**
     * Read from the view params in initVariable; null here makes bindData dismiss before any view
     * is configured.
     */
    private AppUpdateInfoModel updateInfo;
    /**
     * Created lazily by getUpdateHelper so all tracking and store calls share one instance.
     */
    private AppUpdater updateHelper;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_app_update;
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        super.initVariable(savedInstanceState);
        updateInfo = getViewParams().getAppUpdateInfoModel();
        // Only the back key and the buttons can close the dialog; tapping outside does nothing.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, tvUpdateCancel, tvUpdateNormal, tvUpdateCompel);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // The impression is tracked before the null check, so it is logged even when the dialog
        // dismisses itself right away.
        getUpdateHelper().trackImpression();
        if (updateInfo == null) {
            dismiss();
            return;
        }
        initPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is the screen width less 60 dp, e.g. 1080 px minus 180 px at density 3 gives 900
        // px; height wraps the content. Set after super.onStart, once the dialog window exists.
        getDialog().getWindow().setLayout(ScreenManager.getInstance().getScreenWidth() - DensityUtil.dp2px(getActivityCtx(), 60.0F), LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public String getTagClassName() {
        return TAG_NAME;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_app_update_normal:
            case R.id.tv_app_update_compel:
                // Normal and forced buttons act the same: log a positive click and open the store
                // at the model's URL; the dialog is not dismissed here.
                getUpdateHelper().trackClick(true);
                getUpdateHelper().openAppStore(getContext(), updateInfo.getAppUpdateUrl());
                break;
            case R.id.tv_app_update_cancel:
                dismissUpdate();
                break;
            default:
                break;
        }
    }

    private void initPresenter() {
        // Only the exact value 1 counts as forced; any other value gives the normal layout.
        boolean isCompelUpdate = updateInfo.getIsUpgradeForced() == 1;
        llNormalUpdate.setVisibility(isCompelUpdate ? View.GONE : View.VISIBLE);
        tvUpdateCompel.setVisibility(isCompelUpdate ? View.VISIBLE : View.GONE);
        tvUpdateContent.setText(TextUtils.isEmpty(updateInfo.getUpgradeNote()) ? "" : updateInfo.getUpgradeNote());
        tvUpdateContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Lines that fit the laid-out height after reserving 32 dp, using integer
                // division: height 600 px, 96 px reserved at density 3 and line height 48 px give
                // 504/48 = 10 lines.
                int maxLine = (tvUpdateContent.getHeight() - DensityUtil.dp2px(getActivityCtx(), 32.0F))/tvUpdateContent.getLineHeight();
                tvUpdateContent.setMaxLines(maxLine);
                // Removed after the first pass so setMaxLines, which triggers another layout, does
                // not re-run this calculation.
                tvUpdateContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        getDialog().setOnKeyListener((dialog, keyCode, event) -> onDialogKey(isCompelUpdate, dialog, keyCode, event));
    }

    private boolean onDialogKey(boolean isCompelUpdate, DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is consumed by returning true so the dialog's default cancel does not also run;
        // other keys return false and keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isCompelUpdate) {
                // A forced update offers no way back into the app: back calls killProcess(1000L)
                // on the application instead of closing the dialog.
                ApplicationBase.getInstance().killProcess(1000L);
            } else {
                dismissUpdate();
            }
            return true;
        }
        return false;
    }

    private void dismissUpdate() {
        // Shared by the cancel button and the back key on normal updates: logs a negative click
        // and closes with result 1003 and no data.
        getUpdateHelper().trackClick(false);
        finishWithResult(1003, null);
    }

    private AppUpdater getUpdateHelper() {
        if (updateHelper == null) {
            updateHelper = new AppUpdater();
        }
        return updateHelper;
    }

}
