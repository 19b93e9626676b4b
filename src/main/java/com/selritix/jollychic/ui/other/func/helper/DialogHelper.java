/*
 * Builds and shows the app's pop-up dialog fragments from label arguments of mixed types. Each of
 * the three constructors records one host: a fragment, an activity, or a view with a fragment
 * manager. Later, resolveFragmentManager picks a manager from whichever host was set. If no
 * manager is found, the dialog is still built and configured but never shown. Labels arrive as
 * Object and strResult converts them: an Integer is read as a string resource, any CharSequence is
 * used as text, and anything else becomes empty. The cancelable and touchOutsideCancelable
 * settings are read when a dialog is built, so they must be set before the show call they should
 * affect.
 */
package com.selritix.jollychic.ui.other.func.helper;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase.OnDialogClickListener;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase.OnDialogDismissListener;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase.OnKeyBackCancelListener;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.order.dialog.FragmentDialogOrderCancel;
import com.selritix.jollychic.ui.other.dialog.FragmentDialogContentForScroll;
import com.selritix.jollychic.ui.other.dialog.FragmentDialogCustomHint;
import com.selritix.jollychic.ui.other.dialog.FragmentDialogSingleChoice;
import com.selritix.jollychic.ui.other.dialog.FragmentDialogSingleChoiceWithBtn;
import com.selritix.jollychic.ui.other.dialog.FragmentDialogVerticalWithThreeBtn;

public class DialogHelper {

    /**
     * Used only by strResult to resolve Integer resource ids. It is null when the fragment
     * constructor runs before that fragment is attached to an activity.
     */
    private Context context;
    /**
     * Only one of these three fields is set, depending on the constructor. resolveFragmentManager
     * checks them in a fixed order.
     */
    private FragmentActivity activity;
    private Fragment fragment;
    private FragmentManager fragmentManager;
    /**
     * Applied only by the custom-hint and vertical three-button dialogs. The choice, scroll and
     * order-cancel dialogs do not read it, and changing it later does not touch dialogs already
     * built.
     */
    private boolean cancelable = true;
    /**
     * Read only by showCustomHintFull.
     */
    private boolean touchOutsideCancelable = true;

    /**
     * getActivity() is read once, here. If the fragment is not yet attached, the context stays
     * null and every Integer label later becomes an empty string.
     */
    public DialogHelper(Fragment fragment) {
        this.fragment = fragment;
        this.context = this.fragment.getActivity();
    }

    public DialogHelper(FragmentActivity activity) {
        this.activity = activity;
        this.context = this.activity;
    }

    /**
     * v supplies only the context. fm is kept and takes priority over every other host when
     * showing.
     */
    public DialogHelper(IBaseView v, FragmentManager fm){
        this.fragmentManager = fm;
        this.context = v.getActivityCtx();
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setTouchOutsideCancelable(boolean touchOutsideCancelable) {
        this.touchOutsideCancelable = touchOutsideCancelable;
    }

    /**
     * Calls go showCustomHint, then showCustomHintWithKeyBack, then showCustomHintFull, and each
     * step passes null for the listeners it does not take.
     */
    public FragmentDialogForPopUpBase showCustomHint(Object title, Object msg, Object positiveLabel, Object negativeLabel,
                                                     OnDialogClickListener positiveListener, OnDialogClickListener negativeListener) {
        return showCustomHintWithKeyBack(title, msg, positiveLabel, negativeLabel,
                positiveListener, negativeListener, null);
    }

    /**
     * One-button variant: the negative label is null, which strResult turns into an empty string.
     */
    public FragmentDialogForPopUpBase showCustomHintSimple(Object title, Object msg, Object btnLabel, OnDialogClickListener listener) {
        return showCustomHint(title, msg, btnLabel, null, listener, null);
    }

    /**
     * Skips the key-back listener and supplies a dismiss listener instead.
     */
    public FragmentDialogForPopUpBase showCustomHintWithDismiss(Object title, Object msg, Object btnLabel,OnDialogClickListener listener,
                                                                OnDialogDismissListener dismissListener) {
        return showCustomHintFull(title, msg, btnLabel, null, listener, null, null, dismissListener);
    }

    public FragmentDialogForPopUpBase showCustomHintWithKeyBack(Object title, Object msg, Object positiveLabel, Object negativeLabel,
                                                                OnDialogClickListener positiveListener, OnDialogClickListener negativeListener,
                                                                OnKeyBackCancelListener keyBackCancelListener) {
        return showCustomHintFull(title, msg, positiveLabel, negativeLabel, positiveListener,
                negativeListener, keyBackCancelListener, null);
    }

    /**
     * Every custom-hint variant ends here. The fragment is returned even when no FragmentManager
     * was found and nothing was shown.
     */
    public FragmentDialogForPopUpBase showCustomHintFull(Object title, Object msg, Object positiveLabel, Object negativeLabel,
                                                                          OnDialogClickListener positiveListener,
                                                                          OnDialogClickListener negativeListener,
                                                                          OnKeyBackCancelListener keyBackCancelListener,
                                                                          OnDialogDismissListener dismissListener) {
        FragmentDialogCustomHint fragment = FragmentDialogCustomHint.newInstance(
                strResult(title),
                strResult(msg),
                strResult(positiveLabel),
                strResult(negativeLabel));
        fragment.setPositiveListener(positiveListener);
        fragment.setNegativeListener(negativeListener);
        fragment.setOnKeyBackCancelListener(keyBackCancelListener);
        fragment.setOnDialogDismissListener(dismissListener);
        fragment.setCancelable(this.cancelable);
        fragment.setAllCaps(this.touchOutsideCancelable);

        // The manager is looked up only after all listeners and flags are set on the fragment.
        // When no host provides a manager, show is skipped without any error.
        FragmentManager fm = resolveFragmentManager();
        if (fm != null) {
            // Every dialog here is added with the same empty tag, so a tag lookup cannot tell one
            // dialog from another.
            fragment.show(fm, "");
        }

        return fragment;
    }

    /**
     * Only the title goes through strResult; items and checkedItem are passed as given. The method
     * returns nothing, so the caller does not get the dialog back.
     */
    public void showSingleChoice(Object title, String[] items, int checkedItem, boolean isShowIcon,
                                 OnDialogClickListener listener) {
        FragmentDialogSingleChoice fragment = FragmentDialogSingleChoice.newInstance(
                strResult(title),
                items,
                checkedItem,
                isShowIcon
        );

        fragment.setChoiceListener(listener);

        FragmentManager fm = resolveFragmentManager();
        if (fm != null) {
            fragment.show(fm, "");
        }
    }

    /**
     * listener handles the positive button and choiceListener handles item taps. The title,
     * message and button label are converted, but the items array is not.
     */
    public void showSingleChoiceWithButtons(Object title, Object msg, Object buttonLabel, String[] items,
                                 int checkedItem, boolean isShowIcon,
                                 OnDialogClickListener listener,
                                 OnDialogClickListener negativeListener,
                                 OnDialogClickListener choiceListener) {
        FragmentDialogSingleChoiceWithBtn fragment = FragmentDialogSingleChoiceWithBtn.newInstance(
                strResult(title),
                strResult(msg),
                strResult(buttonLabel),
                items,
                checkedItem,
                isShowIcon
        );

        fragment.setChoiceListener(choiceListener);
        fragment.setPositiveListener(listener);
        fragment.setNegativeListener(negativeListener);

        FragmentManager fm = resolveFragmentManager();
        if (fm != null) {
            fragment.show(fm, "");
        }
    }

    /**
     * Always passes true as the dialog's cancelable argument, whatever the helper's cancelable
     * field holds.
     */
    public void showScrollDialog(Object title, Object strNegative, Object strPositive,
                                 String[] items,OnDialogClickListener dropListener,
                                 OnDialogClickListener positiveListener, OnDialogClickListener negativeListener) {
        showScrollDialogCancelable(title, strNegative, strPositive, items,
                dropListener, positiveListener, negativeListener, true);
    }

    /**
     * The cancelable argument goes into newInstance rather than setCancelable, and the helper's
     * field is not consulted.
     */
    public FragmentDialogForPopUpBase showScrollDialogCancelable(Object title, Object strNegative, Object strPositive,
                                                                 String[] items,OnDialogClickListener dropListener,
                                                                 OnDialogClickListener positiveListener,
                                                                 OnDialogClickListener negativeListener,
                                                                 boolean cancelable) {
        FragmentDialogContentForScroll fragment = FragmentDialogContentForScroll.newInstance(
                strResult(title),
                items,
                strResult(strNegative),
                strResult(strPositive),
                cancelable
        );
        fragment.setPositiveListener(positiveListener);
        fragment.setNegativeListener(negativeListener);
        fragment.setItemClickListener(dropListener);

        FragmentManager fm = resolveFragmentManager();
        if (fm != null) {
            fragment.show(fm, "");
        }

        return fragment;
    }

    /**
     * checkedLabel is a plain String that skips strResult. The last newInstance argument is fixed
     * to true, and the helper's cancelable setting is not applied.
     */
    public void showOrderCancelDialog(Object title, Object strNegative, Object strPositive, String[] items, String checkedLabel,
                                      OnDialogClickListener itemListener, OnDialogClickListener positiveListener,
                                      OnDialogClickListener negativeListener) {
        FragmentDialogOrderCancel fragment = FragmentDialogOrderCancel.newInstance(
                strResult(title),
                items,
                checkedLabel,
                strResult(strNegative),
                strResult(strPositive),
                true);

        fragment.setOnPositiveClickListener(positiveListener);
        fragment.setOnNegativeClickListener(negativeListener);
        fragment.setOnItemSelectListener(itemListener);

        FragmentManager fm = resolveFragmentManager();
        if (fm != null) {
            fragment.show(fm, "");
        }
    }

    /**
     * All five labels go through strResult, and the neutral label is the fifth newInstance
     * argument.
     */
    public void showVerticalThreeBtnDialog(Object title, Object msg, Object positiveLabel, Object negativeLabel, Object neutralLabel,
                                           OnDialogClickListener positiveListener,
                                           OnDialogClickListener negativeListener,
                                           OnDialogClickListener neutralClickListener) {
        FragmentDialogVerticalWithThreeBtn fragment = FragmentDialogVerticalWithThreeBtn.newInstance(
                strResult(title),
                strResult(msg),
                strResult(positiveLabel),
                strResult(negativeLabel),
                strResult(neutralLabel));
        fragment.setPositiveListener(positiveListener);
        fragment.setNegativeListener(negativeListener);
        fragment.setNeutralListener(neutralClickListener);
        fragment.setCancelable(this.cancelable);

        FragmentManager fm = resolveFragmentManager();
        if (fm != null) {
            fragment.show(fm, "");
        }
    }

    /**
     * Uses the same dialog class but passes null as the neutral label and sets no neutral
     * listener. allCaps comes from the argument, not from touchOutsideCancelable.
     */
    public FragmentDialogForPopUpBase showVerticalThreeBtnDialogWithFlag(Object title, Object msg, Object positiveLabel, Object negativeLabel,
                                           boolean allCaps, OnDialogClickListener positiveListener,
                                           OnDialogClickListener negativeListener) {
        FragmentDialogVerticalWithThreeBtn fragment = FragmentDialogVerticalWithThreeBtn.newInstance(
                strResult(title),
                strResult(msg),
                strResult(positiveLabel),
                strResult(negativeLabel),
                null);

        fragment.setPositiveListener(positiveListener);
        fragment.setNegativeListener(negativeListener);
        fragment.setCancelable(this.cancelable);
        fragment.setAllCaps(allCaps);

        FragmentManager fm = resolveFragmentManager();
        if (fm != null) {
            fragment.show(fm, "");
        }
        return fragment;
    }

    /**
     * Example: an Integer resource id becomes its text when the context is set, and a
     * StringBuilder goes through toString(). null, a Long, or an Integer with no context all
     * become empty. An Integer that is not a valid string id makes getString throw.
     */
    private String strResult(Object o){
        if(context != null && o instanceof Integer){
            return context.getResources().getString((Integer) o);
        } else if(o instanceof String) {
            return (String) o;
        } else if(o instanceof CharSequence){
            return o.toString();
        }

        return "";
    }

    /**
     * The order is the explicit manager from the IBaseView constructor, then the activity's
     * support manager, then the fragment's getFragmentManager(). It returns null when no host
     * supplies a manager, such as an unattached fragment or a null fm.
     */
    @Nullable
    private FragmentManager resolveFragmentManager() {
        if (fragmentManager != null) {
            return fragmentManager;
        }
        if (activity != null) {
            return activity.getSupportFragmentManager();
        }
        if (fragment != null) {
            return fragment.getFragmentManager();
        }
        return null;
    }
}
