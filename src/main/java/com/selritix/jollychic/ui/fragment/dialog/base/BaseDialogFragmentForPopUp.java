package com.selritix.jollychic.ui.fragment.dialog.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolAppExt;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Pop-up dialog of the older screens (hint, single choice, quantity ...): the content of
 * getFragmentViewResId() with its ButterKnife fields bound, filled by initFragment once the view
 * exists, as wide as the screen less 20dp. The back key closes it (telling the
 * OnKeyBackCancelListener) unless it is not cancelable; the OnDialogDismissListener is told of
 * every dismissal.
 */
public abstract class BaseDialogFragmentForPopUp extends DialogFragment {

    private Unbinder mUnbinder;
    private LayoutInflater mInflater;
    private int mKeyPressCount;
    private OnKeyBackCancelListener mKeyBackCancelListener;
    private OnDialogDismissListener mDialogDismissListener;

    /** Layout of the dialog's content */
    public abstract int getFragmentViewResId();

    /** Fills the bound views once the dialog's view exists */
    public abstract void initFragment();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        View contentView = inflater.inflate(getFragmentViewResId(), container, false);
        mUnbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            int paddings = DensityUtil.dp2px(getContext(), 20.0F);
            getDialog().getWindow().setLayout(ScreenManager.getInstance().getScreenWidth() - paddings,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().setOnKeyListener(this::handleKeyBack);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /** A show after the activity saved its state is logged instead of crashing */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            LogUtil.printException(getClass().getSimpleName(), e);
        }
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    /** Closes the dialog, allowing state loss when the app is in the background */
    public void dismissForCustomDialog() {
        if (!AppUtils.isAppForeground(ToolAppExt.getAppContext())) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /** Told when the back key closes the dialog */
    public void setOnCancelListener(OnKeyBackCancelListener cancelListener) {
        mKeyBackCancelListener = cancelListener;
    }

    /** Told whenever the dialog is dismissed */
    public void setOnDialogDismissListener(OnDialogDismissListener dismissListener) {
        mDialogDismissListener = dismissListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDialogDismissListener != null) {
            mDialogDismissListener.onDismiss(this);
        }
    }

    private boolean handleKeyBack(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (!isCancelable()) {
            return true;
        }
        // The key arrives twice (down and up); the dialog closes on the up.
        mKeyPressCount++;
        if (keyCode == KeyEvent.KEYCODE_BACK && mKeyPressCount % 2 == 0 && getDialog() != null
                && getDialog().isShowing()) {
            if (mKeyBackCancelListener != null) {
                mKeyBackCancelListener.onCancel(this);
            }
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    public interface OnDialogClickListener {
        /**
         * @param index the button (DialogInterface.BUTTON_POSITIVE -1 / BUTTON_NEGATIVE -2) or the
         *              position of the item tapped
         */
        void onClick(BaseDialogFragmentForPopUp dialog, int index);
    }

    public interface OnKeyBackCancelListener {
        void onCancel(BaseDialogFragmentForPopUp dialog);
    }

    public interface OnDialogDismissListener {
        void onDismiss(BaseDialogFragmentForPopUp dialog);
    }
}
