/*
 * Static information page with page code 62 and screen name "IdNumber". It shows a title bar with
 * the default left button and a centered title over the fragment_id_number_intro layout; its
 * setup, binding and server callbacks do nothing.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentIdNumberIntro extends BaseFragment {

    /**
     * Follows the "Jollychic:" plus simple name format that
     * FragmentHomeContainer.isEqualsWithNeedRefresh compares against getTagClassName.
     */
    private static final String TAG = "Jollychic:" + FragmentIdNumberIntro.class.getSimpleName();

    public static FragmentIdNumberIntro getInstance() {
        return new FragmentIdNumberIntro();
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        // The left button's click is handled by the host activity's shared title listener.
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.id_number_intro_title, null);
    }

    @Override
    public short getPageCode() {
        return 62;
    }

    @Override
    public String getTagGAScreenName() {
        return "IdNumber";
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_id_number_intro;
    }

    @Override
    public void onServerOkResponse(int rspFlag, String cbJsonUrl, String retCode, JSONObject jsonObj, int pageCode)
            throws JSONException {

    }

    @Override
    public boolean onServerErrResponse(String serialNo, VolleyError baseError, String cbJsonUrl, int pageCode) {
        // Returns false for every server error.
        return false;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }
}
