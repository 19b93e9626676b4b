/*
 * Base for centred, alert-style dialog fragments; subclasses supply a layout id and an initView
 * hook. onCreateView inflates the layout into contentView. onActivityCreated then calls initView
 * and installs the key listener, so subclasses can use contentView inside initView. onStart sizes
 * the window to three quarters of the screen width. The back key is handled by the key listener
 * rather than by the default cancel, and each dismissal is reported to the optional dismiss
 * listener.
 */
package com.velsavik.pay.cashier.flow;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base DialogFragment shown like an alert dialog.
 */

public abstract class BaseCancelableDialog extends DialogFragment {
    protected View contentView;
    private OnBackPressedListener backPressedListener;
    private OnDialogDismissListener dismissListener;
    private LayoutInflater inflater;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default theme for this style; only the title bar is removed.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        contentView = inflater.inflate(getLayoutId(), container, false);
        return contentView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initKeyListener();
    }


    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() == null) {
            return;
        }
        WindowManager wm = getActivity().getWindowManager();
        if (wm == null || wm.getDefaultDisplay() == null) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // For example, a 1080-pixel-wide display gives an 810-pixel dialog, and the height follows
        // the content.
        int widthPixels = (int) (dm.widthPixels * 0.75d);// 75% of the screen width
        window.setLayout(widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing commits a fragment transaction, which throws IllegalStateException once the host
        // has saved its state. The exception is swallowed, so in that case the dialog is simply
        // not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed(this);
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();

    /**
     * Counts the key events the dialog receives while it is cancelable, over the whole life of
     * this fragment.
     */
    private int keyCount;

    private void initKeyListener() {
        Dialog dialog = getDialog();
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // When the dialog is not cancelable, every key is consumed, so back never closes it
            // and keyCount does not advance.
            if (!isCancelable()) {
                return true;
            }
            // The count rises for events of any key, so the back branch runs only when the running
            // total is even. For a lone back press from an even count, the down event makes it odd
            // and passes through, and the up event makes it even and is handled.
            keyCount++;
            if (keyCode == KeyEvent.KEYCODE_BACK && keyCount % 2 == 0 && dialog.isShowing()) {
                if (backPressedListener != null) {
                    backPressedListener.onBackPressed(BaseCancelableDialog.this);
                }
                // The back listener runs first. Dismissing with state loss allowed avoids an
                // exception after the host has saved its state.
                dismissAllowingStateLoss();
                return true;
            }
            return false;
        });
    }

    public interface OnBackPressedListener {
        void onBackPressed(BaseCancelableDialog baseCancelableDialog);
    }


    public interface OnDialogDismissListener {
        void onDismissed(BaseCancelableDialog baseCancelableDialog);
    }

}
