/*
 * Base for pop-up dialogs. Subclasses supply a layout id and initViews; this class inflates and
 * ButterKnife-binds the layout, sizes the window to the screen width minus 20 dp, and wires a
 * back-key handler. Setup runs only in the process whose id UserConfig holds. Show and dismiss are
 * wrapped to cope with saved state, and listeners are told about back-key cancels and dismissals.
 */
package com.selritix.jollychic.base.base.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.ToolViewExt;

abstract public class FragmentDialogForPopUpBase extends DialogFragment {
    private Unbinder unbinder;//onDestroy时解除ButterKnife绑定
    /**
     * Counts every key event the dialog receives, for any key; only even counts act.
     */
    private int keyPressCount;
    private LayoutInflater inflater;
    private OnKeyBackCancelListener keyBackCancelListener;
    private OnDialogDismissListener dialogDismissListener;

    protected View contentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        contentView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar; theme 0 lets the framework pick a theme for this style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the current pid differs from the one UserConfig stored, views, layout direction and
        // key handling are all skipped.
        if (UserConfig.getInstance().getProcessId() != android.os.Process.myPid()) {
            return;
        }
        initViews();
        ToolViewExt.setLayoutDirection4Language(contentView);
        setupKeyListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        //Set dialog width
        int paddings = DensityUtil.dp2px(getContext(), 20.0F);
        getDialog()
                .getWindow()
                .setLayout(ScreenManager.getInstance().getScreenWidth() - paddings, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Function Description：捕获show时可能抛出的IllegalStateException，只记录日志
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // An IllegalStateException, such as one from showing after the host's state is saved,
            // is only logged, so the dialog may not appear.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            LogUtil.printException(getClass().getSimpleName(), e);
        }
    }

    abstract public int getLayoutId();

    abstract public void initViews();

    public LayoutInflater getInflater() {
        return inflater;
    }

    public void setOnKeyBackCancelListener(OnKeyBackCancelListener keyBackCancelListener) {
        this.keyBackCancelListener = keyBackCancelListener;
    }

    public void setOnDialogDismissListener(OnDialogDismissListener dismissListener) {
        dialogDismissListener = dismissListener;
    }

    /**
     * 关闭弹窗：app不在前台时使用允许状态丢失的方式关闭，否则正常关闭
     */
    public void dismissSafely() {
        // In the background the host state may already be saved, and a plain dismiss would then
        // throw; dismissAllowingStateLoss avoids that.
        if (!AppUtils.isAppForeground(ToolAppExt.getAppContext())) {
            super.dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dialogDismissListener != null) {
            dialogDismissListener.onDismiss(this);
        }
    }

    private void setupKeyListener() {
        final Dialog dialog = getDialog();
        dialog.setOnKeyListener((dialog1, keyCode, event) -> handleKeyBack(dialog, dialog1, keyCode, event));
    }

    private boolean handleKeyBack(Dialog dialog, DialogInterface dialog1, int keyCode, KeyEvent event) {
        if (!isCancelable()) {
            // A non-cancelable dialog consumes every key, so back never closes it.
            return true;
        }
        //按键事件会触发两次.过滤掉入口事件，只关心出口事件
        keyPressCount++;
        // Example: back down makes the count 1 and falls through. Back up makes it 2, so the
        // listener runs, the dialog closes and the event is consumed. Other keys also advance the
        // count.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyPressCount % 2 == 0 && dialog.isShowing()) {
            if (keyBackCancelListener != null) {
                keyBackCancelListener.onCancel(this);
            }
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    public interface OnKeyBackCancelListener {
        void onCancel(FragmentDialogForPopUpBase dialog);
    }

    public interface OnDialogDismissListener {
        void onDismiss(FragmentDialogForPopUpBase dialog);
    }

    public interface OnDialogClickListener {
        void onClick(FragmentDialogForPopUpBase dialog, int index);
    }
}
