package com.selritix.jollychic.ui.other.func.helper;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase.OnDialogClickListener;
import com.selritix.jollychic.ui.widget.CustomSnackBar;

/**
 * Shows a short message with a positive and a negative button: as the pop-up hint dialog, or as a
 * snack bar whose action is the positive button when useSnackBar is set.
 */
public class PopUpDialogHelper extends DialogHelper {

    private final FragmentActivity activity;
    /** Kept for the caller's choice; the hint dialog has no icon view. */
    private boolean useIcon;
    private boolean useSnackBar;

    public PopUpDialogHelper(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setUseIcon(boolean useIcon) {
        this.useIcon = useIcon;
    }

    public void setUseSnackBar(boolean useSnackBar) {
        this.useSnackBar = useSnackBar;
    }

    public void message(Object title, Object msg, Object positiveLabel, Object negativeLabel,
                        OnDialogClickListener positiveListener, OnDialogClickListener negativeListener) {
        if (useSnackBar) {
            View root = activity.findViewById(android.R.id.content);
            CustomSnackBar.showSnack(root, msg, positiveLabel, v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(null, 0);
                }
            });
        } else {
            showCustomHint(title, msg, positiveLabel, negativeLabel, positiveListener, negativeListener);
        }
    }
}
