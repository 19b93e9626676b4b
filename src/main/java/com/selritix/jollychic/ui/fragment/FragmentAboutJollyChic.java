/*
 * Shows an "About" menu of three entries (about, terms and conditions, privacy policy) in a
 * RecyclerView. rvList is filled by the generated binder. initView gives it a layout manager, and
 * initAdapter builds the adapter from getHelpMenu and attaches the click listener. On a tap, the
 * listener reads a short id from the tag of the row's first child and switches on it to stack
 * FragmentAbout or a web page over this fragment, then sends a Countly event. The ids in
 * getHelpMenu and the case labels must stay in step, or a row will do nothing when tapped.
 */
package com.selritix.jollychic.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.data.entity.serial.SettingsEntity;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.model.normal.Jump2WebViewDisplayModel;
import com.selritix.jollychic.ui.adapter.AdapterSettingsMenu;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.web.FragmentWebView4Display;
import com.selritix.jollychic.ui.helper.WebView4DisplayVHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentAboutJollyChic extends BaseFragment {

    private static final String TAG = "Jollychic:" + FragmentAboutJollyChic.class.getSimpleName();

    /**
     * Package-private so the generated binder in the same package can assign and clear it.
     */
    @BindView(R.id.rv_help) RecyclerView rvList;

    public static FragmentAboutJollyChic getInstance(){
        return new FragmentAboutJollyChic();
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2,
                R.string.menu_about_jollychic, null);
    }

    @Override
    public String getTagGAScreenName() {
        return "AboutJollyChic";
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // A default LinearLayoutManager lays the rows out as a vertical list.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        // getHelpMenu builds the menu rows from mainActivity.
        AdapterSettingsMenu adapterMenuAbout = new AdapterSettingsMenu(mainActivity, getHelpMenu(mainActivity));
        // The listener field is set by its initializer when the fragment is constructed, so it is
        // already non-null here.
        adapterMenuAbout.setOnItemClickListener(mSettingMenuOnClickListener);
        rvList.setAdapter(adapterMenuAbout);
    }

    @Override
    public int getContainerViewResId() {
        // Reuses the support layout, which must hold rv_help because the binder requires that
        // view.
        return R.layout.fragment_support;
    }

    @Override
    public short getPageCode() {
        // The page code is returned unchanged for this screen.
        return 69;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onServerOkResponse(int rtnCode, String msgInfo, String dataUrl, JSONObject result, int seqNumber) throws JSONException {

    }

    @Override
    public boolean onServerErrResponse(String errorInfo, VolleyError error, String dataUrl, int seqNumber) {
        return false;
    }

    /**
     * The arrays line up by index: 20013 with menu_about, 20008 with terms and conditions, and
     * 20009 with privacy policy. The click listener switches on these same ids.
     */
    private ArrayList<SettingsEntity> getHelpMenu(Context ctx) {
        // 菜单ID：关于、条款、隐私
        short[] shortIdArray = new short[] {
                20013,
                20008,
                20009
        };

        int[] stringResIdArray = new int[] {
                R.string.menu_about,
                R.string.menu_terms_and_ondition,
                R.string.menu_privacy_policy
        };

        return BusinessCommon.getNavigationLists(ctx, shortIdArray, stringResIdArray);
    }

    /**
     * 菜单项点击监听器
     */
    AdapterRecyclerBase.OnRecyclerItemClickListener mSettingMenuOnClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {

        @Override
        public void onItemClick(View v, int position) {
            CountlyManager countlyManager = CountlyManager.getInstance();

            // Assumes each row's root is a RelativeLayout whose first child carries a Short tag. A
            // different view type throws ClassCastException, and a null tag throws
            // NullPointerException when unboxed.
            RelativeLayout rlViewId = (RelativeLayout) v;
            short slideId = (Short) rlViewId.getChildAt(0).getTag();
            // For example, tapping the terms row yields 20008, which opens the terms web page. An
            // id with no case label falls through without navigating or sending an event.
            switch (slideId) {
                case 20013:
                    // Passes this fragment as the source, so the pushed page reports back to it.
                    addBackFragmentForResult(FragmentAboutJollyChic.this, FragmentAbout.getInstance());
                    countlyManager.sendEvent("setting_aboutjollychic_about_click", getTagGAScreenName());
                    break;
                case 20008:
                    // Each web entry builds its model through a fresh helper, so terms and privacy
                    // differ only in the model they pass to the same web fragment.
                    Jump2WebViewDisplayModel jumpModel = new WebView4DisplayVHelper().getTermConditionModel(getActivityCtx());
                    addBackFragmentForResult(FragmentAboutJollyChic.this, FragmentWebView4Display.getInstance(jumpModel));
                    countlyManager.sendEvent("setting_aboutjollychic_termsandconditions_click", getTagGAScreenName());
                    break;
                case 20009:
                    Jump2WebViewDisplayModel model = new WebView4DisplayVHelper().getPrivacyPolicyModel(getActivityCtx());
                    addBackFragmentForResult(FragmentAboutJollyChic.this, FragmentWebView4Display.getInstance(model));
                    // As in the other cases, the event is sent only after the page has been added.
                    countlyManager.sendEvent("setting_aboutjollychic_privacypolicy_click", getTagGAScreenName());
                    break;
            }
        }
    };
}
