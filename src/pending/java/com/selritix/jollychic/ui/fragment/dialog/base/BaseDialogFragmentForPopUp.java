package com.selritix.jollychic.ui.fragment.dialog.base;

import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;

/**
 * Pop-up dialog of the older screens (hint, single choice, quantity ...). The layout, ButterKnife
 * binding, width, back-key handling and safe dismissal are those of FragmentDialogForPopUpBase;
 * this class keeps the older names: getFragmentViewResId / initFragment, dismissForCustomDialog,
 * and listeners that receive this dialog.
 */
public abstract class BaseDialogFragmentForPopUp extends FragmentDialogForPopUpBase {

    /** Layout of the dialog's content */
    public abstract int getFragmentViewResId();

    /** Fills the bound views once the dialog's view exists */
    public abstract void initFragment();

    @Override
    public int getLayoutId() {
        return getFragmentViewResId();
    }

    @Override
    public void initViews() {
        initFragment();
    }

    /** Closes the dialog (allowing state loss when the app is in the background) */
    public void dismissForCustomDialog() {
        dismissSafely();
    }

    /** Told when the back key closes the dialog */
    public void setOnCancelListener(final OnKeyBackCancelListener cancelListener) {
        setOnKeyBackCancelListener(cancelListener == null ? null
                : (FragmentDialogForPopUpBase.OnKeyBackCancelListener) dialog -> cancelListener.onCancel(this));
    }

    /** Told whenever the dialog is dismissed */
    public void setOnDialogDismissListener(final OnDialogDismissListener dismissListener) {
        super.setOnDialogDismissListener(dismissListener == null ? null
                : (FragmentDialogForPopUpBase.OnDialogDismissListener) dialog -> dismissListener.onDismiss(this));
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
