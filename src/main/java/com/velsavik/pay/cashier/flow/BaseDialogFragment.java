/*
 * Base for full-width dialog fragments anchored to the bottom of the screen; subclasses give a
 * layout id and bind their views in initView. onCreateView sets the window's gravity, animation
 * and touch-outside cancel, then inflates the layout and calls initView with it before returning.
 * onStart stretches the window to the full display width. Showing through a FragmentTransaction
 * adds the dialog to the back stack and commits with state loss allowed, and showDialog tags it
 * with the subclass's class name.
 */
package com.velsavik.pay.cashier.flow;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velsavik.pay.cashier.R;

/**
 * Base DialogFragment shown at the bottom of the screen.
 */

public abstract class BaseDialogFragment extends DialogFragment {

    private View contentView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // A failure while styling the window is only printed, and inflation and initView still go
        // ahead.
        try {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setWindowAnimations(R.style.AnimBottom);
            getDialog().setCanceledOnTouchOutside(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        contentView = inflater.inflate(getLayoutId(), container, false);
        initView(contentView, savedInstanceState);
        return contentView;
    }


    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);
        // Committing with state loss allowed lets the dialog be added even after the host has
        // saved its state; such a transaction is not restored with that state.
        return transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the dialog tagged with the class name.
     *
     * @param ft fragment manager
     */
    public void showDialog(FragmentManager ft) {
        // Every instance of the same subclass gets the same tag, for example the fully qualified
        // name of CouponListDialog.
        String tag = getClass().getName();
        show(ft, tag);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    @Override
    public void onStart() {
        super.onStart();
        try {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width becomes the full display width, while the height keeps the value already
            // in the window attributes.
            getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Layout resource of the dialog content.
     */
    protected abstract int getLayoutId();

    /**
     * Binds the views of the inflated content.
     *
     * @param contentView inflated content view
     * @param savedInstanceState saved state
     */
    protected abstract void initView(View contentView, Bundle savedInstanceState);




}
