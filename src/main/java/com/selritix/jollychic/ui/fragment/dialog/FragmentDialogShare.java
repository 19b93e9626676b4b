/*
 * Shows a bottom-anchored sheet of five share rows and reports which row was tapped by closing
 * through dismissWithCallback with a distinct code per row, from 8 to 12. getInstance puts the
 * page id into the arguments. onCreate and onStart shape the dialog window, and initView and
 * initListener route row taps to onViewClick. The mIsCancel flag ties the click path to onDestroy:
 * unless a row tap cleared it, destruction sends cancel events to CountlyManager and
 * LittleCubeEvt.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.selritix.jollychic.R;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragment;

public class FragmentDialogShare extends BaseDialogFragment {
    public static final String TAG = "Jollychic:"+FragmentDialogShare.class.getSimpleName();
    private LinearLayout llFaceBook;
    private LinearLayout llWhatsApp;
    private LinearLayout llCopy;
    private LinearLayout llInstagram;
    private LinearLayout llTwitter;

    /**
     * Starts true, so any close that does not go through callback's dismiss branch counts as a
     * cancel in onDestroy.
     */
    private boolean mIsCancel = true;

    public static FragmentDialogShare getInstance(String biPvId) {
        FragmentDialogShare fragmentDialogShare = new FragmentDialogShare();
        Bundle bundle = new Bundle();
        // Stored under the key the base class supplies, so the id travels with the fragment's
        // arguments.
        bundle.putString(fragmentDialogShare.getBiPvidBundleKey(), biPvId);
        fragmentDialogShare.setArguments(bundle);
        return fragmentDialogShare;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies the style when it builds the dialog, so it must be set here,
        // before the dialog exists.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        //set window attributes
        Window window = getDialog().getWindow();
        // The animation is written into the window's current attributes object, which is fetched
        // again below and passed to setAttributes, applying animation, dim and gravity together.
        window.getAttributes().windowAnimations = R.style.sku_open;
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount= 0.8f;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        //set window layout
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //set window background transparent
        window.setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        llFaceBook = (LinearLayout) mFragmentView.findViewById(R.id.llFacebook);
        llWhatsApp = (LinearLayout) mFragmentView.findViewById(R.id.llWhatapp);
        llCopy = (LinearLayout) mFragmentView.findViewById(R.id.llCopy);
        llInstagram = (LinearLayout) mFragmentView.findViewById(R.id.llInstagram);
        llTwitter = (LinearLayout) mFragmentView.findViewById(R.id.llTwitter);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        setViewsOnClickListener(llFaceBook, llWhatsApp, llCopy, llInstagram, llTwitter);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_share;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            // No Intent data is sent, so the code alone tells the receiver the row: 8 llFacebook,
            // 9 llWhatapp, 10 llCopy, 11 llInstagram, 12 llTwitter.
            case R.id.llFacebook:
                callback(true, 8, null);
                break;

            case R.id.llWhatapp:
                callback(true, 9, null);
                break;

            case R.id.llTwitter:
                callback(true, 12, null);
                break;

            case R.id.llInstagram:
                callback(true, 11, null);
                break;

            case R.id.llCopy:
                callback(true, 10, null);
                break;

            default:
                break;
        }
    }

    /**
     * The dismiss branch also clears mIsCancel so onDestroy skips the cancel events; the other
     * branch delivers the code through super.callback, leaves the dialog open and leaves the flag
     * unchanged.
     */
    private void callback(boolean isDismissDialog, int callbackCode, Intent data){
        if (isDismissDialog) {
            super.dismissWithCallback(callbackCode, data);
            mIsCancel = false;
            return;
        }

        super.callback(callbackCode, data);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mIsCancel) {
            CountlyManager.getInstance().sendEvent("goodsdetail_share_cancel_click", "GoodsDetail");
            LittleCubeEvt.sendEvent(getBiPvId(), "Share", "result", "", "Cancel");
        }
    }
}
