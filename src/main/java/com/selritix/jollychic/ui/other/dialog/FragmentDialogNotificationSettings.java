/*
 * Shows a prompt that offers to open the system notification settings or to cancel. It is
 * registered under an ARouter path, so it can be created by that route. The overrides supply the
 * layout id, clear the window background in initView, send clicks on both buttons to onViewClick
 * in initListener, and size the window in onStart. "Go to settings" passes the host activity to
 * NotificationHelper and then dismisses the dialog; cancel only dismisses it.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.DisplayTool;
import com.selritix.android.libs.common.tool.ViewTool;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.account.notification.NotificationHelper;

/**
 * 对话框-打开系统通知开关页面
 */
@Route(path = "/app/ui/other/dialog/FragmentDialogNotificationSettings", extras = 1)
public class FragmentDialogNotificationSettings extends FragmentDialogAnalyticsBase<DefaultParamsModel, IDefaultContract.SubPresenter, IDefaultContract.SubView> {

    private static final String TAG = "Jollychic:" + FragmentDialogNotificationSettings.class.getSimpleName();

    @BindView(R.id.tv_dialog_title)
    TextView tvTitle;
    @BindView(R.id.tv_dialog_message)
    TextView tvMessage;
    @BindView(R.id.tv_go_to_setting)
    TextView tvGoToSetting;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Drops the window's title bar so only the custom layout shows. The view returned is the
        // rootView field held by the base class.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_notification_settings;
    }

    @Override
    public void initView(@NonNull Bundle pSavedInstanceState) {
        if (getDialog().getWindow() != null) {
            // A transparent window background means only the layout's own background is drawn, not
            // the default dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void initListener(@NonNull Bundle pSavedInstanceState) {
        ViewTool.bindClickListener(this, tvGoToSetting, tvCancel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Screen width minus 40dp, with the height wrapping the content; the dp conversion uses
        // getActivityCtx.
        int width = ScreenManager.getInstance().getScreenWidth() - DisplayTool.dpToPx(getActivityCtx(), 40.0F);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View pView) {
        switch (pView.getId()) {
            case R.id.tv_go_to_setting:
                // Dismisses right after launching the settings screen, so the prompt is gone when
                // the user returns.
                NotificationHelper.openNotificationSettings(getActivity());
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;

            default:
                break;
        }
    }

}
