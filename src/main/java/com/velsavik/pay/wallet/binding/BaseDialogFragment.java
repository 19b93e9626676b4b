/*
 * Base for dialog fragments that open at the bottom of the screen at full display width.
 * onCreateView first configures the dialog window, then inflates getLayoutId() and passes that
 * view to initView, so a subclass supplies only those two methods. The back and menu keys go to
 * onBackKey, which a subclass may override to consume them. show commits its transaction with back
 * stack entry and state loss allowed.
 */
package com.velsavik.pay.wallet.binding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velsavik.pay.wallet.R;

public abstract class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,R.style.FullDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window setup failures are printed and skipped, so the content view is still inflated.
        try {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);//设置显示在底部
            getDialog().getWindow().setWindowAnimations(R.style.AnimBottom);//设置背景动画
            getDialog().setCanceledOnTouchOutside(true);
            getDialog().setOnKeyListener((dialog, keyCode, event) -> onKey(dialog, keyCode, event));
        } catch (Exception e) {
            e.printStackTrace();
        }


        contentView = inflater.inflate(getLayoutId(), container, false);
        initView(contentView, savedInstanceState);
        return contentView;
    }

    private boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true from onBackKey consumes the key and keeps the dialog open; the default
        // false leaves the key to the dialog.
        if((keyCode==KeyEvent.KEYCODE_BACK || keyCode==KeyEvent.KEYCODE_MENU)){
            return onBackKey();
        }
        return false;
    }

    protected boolean onBackKey() {
        return false;
    }

    private View contentView;

    @Override
    public int show(FragmentTransaction transaction, @Nullable String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);
        // Allowing state loss lets show run after the host has saved its state. The returned value
        // is the commit's back stack id.
        return transaction.commitAllowingStateLoss();
    }

    public void showDialog(FragmentManager fragmentManager) {
        // Uses the class name as the fragment tag.
        show(fragmentManager, getClass().getName());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        try {
            // Also calls dismiss() on this fragment whenever the dialog closes, and prints any
            // exception that causes.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            DisplayMetrics mDisplayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
            // Sets the width to the full display width and keeps the window's current height.
            getDialog().getWindow().setLayout(mDisplayMetrics.widthPixels, getDialog().getWindow().getAttributes().height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void initView(View contentView, Bundle savedInstanceState);

    protected abstract int getLayoutId();




}
