/*
 * Shows a feedback menu page with two rows. The general row opens a general feedback screen, and
 * the order row opens a web view built from the contact-us model. initView finds both rows and
 * initListener routes their clicks to onViewClick, which lets the base class handle the click
 * first. The page sends no requests of its own: the success callback does nothing, and the error
 * callback only dismisses the loading dialog.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.presentation.model.normal.Jump2WebViewDisplayModel;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.web.FragmentWebView4Display;
import com.selritix.jollychic.ui.helper.WebView4DisplayVHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentFeedBack extends BaseFragment {

    private static final String TAG = "Jollychic:" + FragmentFeedBack.class.getSimpleName();

    private RelativeLayout rlFeedbackGeneral;
    private RelativeLayout rlFeedbackOrder;

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.menu_feedback, null);

    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        rlFeedbackGeneral = mFragmentView.findViewById(R.id.rlFeedbackGeneral);
        rlFeedbackOrder = mFragmentView.findViewById(R.id.rlFeedbackOrder);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        setViewsOnClickListener(rlFeedbackGeneral, rlFeedbackOrder);
    }

    @Override
    public void initAdapter(@NonNull Bundle bundle) {
        
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {

    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void onServerOkResponse(int rtnCode, String url, String errMsg, JSONObject jsonObj, int seqNum) throws JSONException {

    }

    @Override
    public boolean onServerErrResponse(String errMsg, VolleyError error, String url, int seqNum) {
        // Dismisses the shared loading dialog so it does not stay on screen after a failed
        // request.
        ToolProgressDialog.dismissLoading();
        return true;
    }

    public static FragmentFeedBack getInstance() {
        return new FragmentFeedBack();
    }

    @Override
    public String getTagGAScreenName() {
        return "Feedback";
    }

    @Override
    public void onViewClick(View v) {
        // The base class handles the click before the row ids are matched, so both pieces of
        // handling run for these rows.
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.rlFeedbackGeneral:
                addBackFragmentForResult(this, FragmentGeneralFeedback.getInstance());
                break;
            case R.id.rlFeedbackOrder:
                // The contact-us model is built again from the activity context on each tap, and
                // the web view is opened for result on top of this page.
                Jump2WebViewDisplayModel model = new WebView4DisplayVHelper().getContactUsModel(getActivityCtx());
                addBackFragmentForResult(this, FragmentWebView4Display.getInstance(model));
                break;
        }
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 18;
    }
}
