/*
 * Shows the app's custom dialog fragments from either an activity or a fragment. Each show method
 * turns the title, message and button labels into strings with changeObjToStr and builds the
 * matching dialog through its getInstance factory. It then attaches the given listeners and shows
 * the dialog with the activity's support fragment manager, or the fragment's manager when the
 * helper was built from a fragment. The shorter showDialog overloads fill the missing buttons and
 * listeners with null and pass down to the eight-argument version, where every plain hint dialog
 * is built.
 */
package com.selritix.jollychic.ui.helper;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selritix.jollychic.ui.fragment.dialog.FragmentDialogContentForScroll;
import com.selritix.jollychic.ui.fragment.dialog.FragmentDialogCustomHint;
import com.selritix.jollychic.ui.fragment.dialog.FragmentDialogSingleChoice;
import com.selritix.jollychic.ui.fragment.dialog.FragmentDialogSingleChoiceWithBtn;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;

/**
 * Custom dialog vHelper
 */
public class CustomDialogVHelper {

    /**
     * Exactly one of mActivity and mFragment is set, depending on the constructor; the show
     * methods test mActivity for null to pick a fragment manager.
     */
    private FragmentActivity mActivity;
    private Fragment mFragment;
    /**
     * Used only to resolve string resource ids in changeObjToStr.
     */
    private Context mContext;

    public CustomDialogVHelper(FragmentActivity activity) {
        this.mActivity = activity;
        this.mContext = activity;
    }

    public CustomDialogVHelper(Fragment fragment) {
        this.mFragment = fragment;
        // The fragment must be attached, so that getActivity returns the host activity used later
        // to look up resource ids.
        this.mContext = fragment.getActivity();
    }

    public void showDialog(
            Object resIdOrTxtTitle,
            Object resIdOrTxtMsg,
            Object resIdOrTxtPosBtn,
            Object resIdOrTxtNegBtn,
            BaseDialogFragmentForPopUp.OnDialogClickListener onPositiveBtnClickListener,
            BaseDialogFragmentForPopUp.OnDialogClickListener onNegativeBtnClickListener){
        showDialog(resIdOrTxtTitle, resIdOrTxtMsg,
                resIdOrTxtPosBtn, resIdOrTxtNegBtn,
                onPositiveBtnClickListener, onNegativeBtnClickListener, null);
    }

    /**
     * For a single-button dialog: the negative label and negative listener are null, and
     * changeObjToStr turns the null label into an empty string.
     */
    public void showDialog(
            Object resIdOrTxtTitle,
            Object resIdOrTxtMsg,
            Object resIdOrTxtPosBtn,
            BaseDialogFragmentForPopUp.OnDialogClickListener onPositiveBtnClickListener){
        showDialog(resIdOrTxtTitle, resIdOrTxtMsg, resIdOrTxtPosBtn, null, onPositiveBtnClickListener, null);
    }

    public void showDialog(
            Object resIdOrTxtTitle,
            Object resIdOrTxtMsg,
            Object resIdOrTxtPosBtn,
            Object resIdOrTxtNegBtn,
            BaseDialogFragmentForPopUp.OnDialogClickListener onPositiveBtnClickListener,
            BaseDialogFragmentForPopUp.OnDialogClickListener onNegativeBtnClickListener,
            BaseDialogFragmentForPopUp.OnKeyBackCancelListener onKeyBackCancelListener){
        showDialog(resIdOrTxtTitle, resIdOrTxtMsg,
                resIdOrTxtPosBtn,
                resIdOrTxtNegBtn,
                onPositiveBtnClickListener, onNegativeBtnClickListener, onKeyBackCancelListener, null);
    }

    public void showDialog(
            Object resIdOrTxtTitle,
            Object resIdOrTxtMsg,
            Object resIdOrTxtPosBtn,
            Object resIdOrTxtNegBtn,
            BaseDialogFragmentForPopUp.OnDialogClickListener onPositiveBtnClickListener,//Don't be empty
            BaseDialogFragmentForPopUp.OnDialogClickListener onNegativeBtnClickListener,//Allow blank
            BaseDialogFragmentForPopUp.OnKeyBackCancelListener onKeyBackCancelListener,//Allow blank
            BaseDialogFragmentForPopUp.OnDialogDismissListener onDialogDismissListener){//Allow blank

        // Each label may be an Integer resource id, a String or another CharSequence; anything
        // else, including null, becomes an empty string.
        FragmentDialogCustomHint fragment = FragmentDialogCustomHint.getInstance(
                changeObjToStr(resIdOrTxtTitle),
                changeObjToStr(resIdOrTxtMsg),
                changeObjToStr(resIdOrTxtPosBtn),
                changeObjToStr(resIdOrTxtNegBtn));
        fragment.setOnPositiveBtnClickListener(onPositiveBtnClickListener);
        fragment.setOnNegativeBtnClickListener(onNegativeBtnClickListener);
        fragment.setOnCancelListener(onKeyBackCancelListener);
        fragment.setOnDialogDismissListener(onDialogDismissListener);

        // Each call adds a new dialog fragment; nothing here checks whether one is already shown.
        fragment.show(mActivity != null? mActivity.getSupportFragmentManager() : mFragment.getFragmentManager(), "");
    }

    public void showSingleChoiceDialog(
            Object resIdOrTxtTitle, String[] items, int defaultCheckPosition, boolean showSelect,
            BaseDialogFragmentForPopUp.OnDialogClickListener onItemClickListener){
        // Only the title goes through changeObjToStr; items, defaultCheckPosition and showSelect
        // reach the dialog factory unchanged.
        FragmentDialogSingleChoice fragment = FragmentDialogSingleChoice.getInstance(
                changeObjToStr(resIdOrTxtTitle), items, defaultCheckPosition, showSelect);
        // Item clicks are the only callback this dialog receives from the helper.
        fragment.setOnDialogSingleItemClickListener(onItemClickListener);
        fragment.show(mActivity != null? mActivity.getSupportFragmentManager() : mFragment.getFragmentManager(), "");
    }

    public void showSingleChoiceWithBtnDialog(
            Object resIdOrTxtTitle,
            Object resIdOrTxtPosBtn,
            Object resIdOrTxtNegBtn, String[] items,
            int defaultCheckPosition, boolean showSelect,
            BaseDialogFragmentForPopUp.OnDialogClickListener onPositiveBtnClickListener,
            BaseDialogFragmentForPopUp.OnDialogClickListener onNegativeBtnClickListener,
            BaseDialogFragmentForPopUp.OnDialogClickListener onItemClickListener){
        // Works like the single-choice dialog, plus two button labels converted the same way as
        // the title.
        FragmentDialogSingleChoiceWithBtn fragment =
                FragmentDialogSingleChoiceWithBtn.getInstance(
                        changeObjToStr(resIdOrTxtTitle),
                        changeObjToStr(resIdOrTxtPosBtn),
                        changeObjToStr(resIdOrTxtNegBtn),
                        items, defaultCheckPosition, showSelect);
        fragment.setOnDialogSingleItemClickListener(onItemClickListener);
        fragment.setPositiveBtnClickListener(onPositiveBtnClickListener);
        fragment.setNegativeBtnClickListener(onNegativeBtnClickListener);
        fragment.show(mActivity != null? mActivity.getSupportFragmentManager() : mFragment.getFragmentManager(), "");
    }

    public void showDialogWithScrollContent(
            Object resIdOrTxtTitle,
            Object resIdOrTxtPosBtn,
            Object resIdOrTxtNegBtn,
            String[] items,
            BaseDialogFragmentForPopUp.OnDialogClickListener onPositiveBtnClickListener,
            BaseDialogFragmentForPopUp.OnDialogClickListener onNegativeBtnClickListener,
            BaseDialogFragmentForPopUp.OnDialogClickListener onItemClickListener){

        // hasChooseTick defaults to true in this overload.
        showDialogWithScrollContent(resIdOrTxtTitle, resIdOrTxtPosBtn, resIdOrTxtNegBtn, items
                , onPositiveBtnClickListener, onNegativeBtnClickListener, onItemClickListener, true);
    }

    public void showDialogWithScrollContent(
            Object resIdOrTxtTitle,
            Object resIdOrTxtPosBtn,
            Object resIdOrTxtNegBtn,
            String[] items,
            BaseDialogFragmentForPopUp.OnDialogClickListener onPositiveBtnClickListener,
            BaseDialogFragmentForPopUp.OnDialogClickListener onNegativeBtnClickListener,
            BaseDialogFragmentForPopUp.OnDialogClickListener onItemClickListener,
            boolean hasChooseTick){
        // Mind this factory's argument order: title, items, then the two button labels. The
        // single-choice factory instead takes the items after the labels.
        FragmentDialogContentForScroll fragment =
                FragmentDialogContentForScroll.getInstance(
                        changeObjToStr(resIdOrTxtTitle), items,
                        changeObjToStr(resIdOrTxtPosBtn),
                        changeObjToStr(resIdOrTxtNegBtn), hasChooseTick);
        fragment.setNegativeBtnClickListener(onNegativeBtnClickListener);
        fragment.setOnItemContentClickListener(onItemClickListener);
        fragment.setPositiveBtnClickListener(onPositiveBtnClickListener);
        fragment.show(mActivity != null? mActivity.getSupportFragmentManager() : mFragment.getFragmentManager(), "");
    }

    /**
     * Resolves a label argument to text. An Integer is read as a string resource id through
     * mContext, a String is used as is, and any other CharSequence is converted with toString.
     * Every other value, null included, gives the empty string. For example, a boxed int id yields
     * that resource's text, while a Long holding the same number yields an empty label.
     */
    private String changeObjToStr(Object resIdOrString){
        String msg = "";
        // An Integer that is not a valid string id makes getString throw
        // Resources.NotFoundException.
        if(resIdOrString instanceof Integer){
            msg = mContext.getResources().getString((Integer) resIdOrString);
        }else if(resIdOrString instanceof String){
            msg = (String)resIdOrString;
        }else if(resIdOrString instanceof CharSequence){
            msg = resIdOrString.toString();
        }
        return msg;
    }

}
