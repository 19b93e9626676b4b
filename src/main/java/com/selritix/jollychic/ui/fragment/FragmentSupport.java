/*
 * Shows the support menu as a vertical RecyclerView list, with items built by the presenter's
 * getSupportList, and opens a page for the tapped item. initView finds the list and sets its
 * layout manager, then initAdapter fills it, so initView has to run first. A click reads a Short
 * id from the tag of the row's first child: 20005 opens the delivery web page, 20011 opens
 * feedback, and each sends a Countly event. Both server callbacks do nothing.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.data.entity.serial.EdtionEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolHelp;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.contact.SupportContract;
import com.selritix.jollychic.presentation.presenter.SupportPresenter;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.adapter.AdapterSettingsMenu;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSupport extends BaseFragment<SupportContract.SubPresenter, SupportContract.SubView> implements SupportContract.SubView {
    private static final String TAG = "Jollychic:" + FragmentSettings.class.getSimpleName();

    private RecyclerView rvList;

    AdapterRecyclerBase.OnRecyclerItemClickListener mSettingMenuOnClickListener
            = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            CountlyManager countlyManager = CountlyManager.getInstance();
            // Assumes each row is a RelativeLayout whose first child carries a Short tag. A null
            // tag throws NullPointerException when the switch unboxes it.
            Short slideId = (Short) ((RelativeLayout) v).getChildAt(0).getTag();

            // Ids other than these two are ignored and send no event.
            switch (slideId) {
                case 20005:
                    EdtionEntity edtionEntity = new EdtionEntity();
                    // The delivery URL is built by ProtocolHelp from URL_DELIVERY and the context,
                    // and the page title comes from a string resource.
                    edtionEntity.setEdtionUrl(ProtocolHelp.setLoadURL4Delivery(getContext(), Urls.URL_DELIVERY));
                    edtionEntity.setSeoTitle(getResources().getString(R.string.text_title_delivery));
                    addBackFragmentForResult(FragmentSupport.this, FragmentWebView.getInstance(edtionEntity));

                    countlyManager.sendEvent("help_delivery_click", getTagGAScreenName());
                    break;
                case 20011:
                    addBackFragmentForResult(FragmentSupport.this, FragmentFeedBack.getInstance());

                    countlyManager.sendEvent("help_feedback_click", getTagGAScreenName());
                    break;
                default:
                    break;
            }
        }
    };

    public FragmentSupport() {
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.my_account_txt_support, null);
    }


    @Override
    public short getPageCode() {
        return 57;
    }

    @Override
    public String getTagGAScreenName() {
        return "support";
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        rvList = (RecyclerView) mFragmentView.findViewById(R.id.rv_help);
        // initAdapter sets the adapter on rvList, so this assignment must happen before it.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        // The items come from the presenter supplied by createPresenter; each click then reaches
        // mSettingMenuOnClickListener through the adapter.
        AdapterSettingsMenu adapterMenuAbout = new AdapterSettingsMenu(mainActivity,
                getPresenter().getSubPresenter().getSupportList(mainActivity));
        adapterMenuAbout.setOnItemClickListener(mSettingMenuOnClickListener);
        rvList.setAdapter(adapterMenuAbout);

    }

    @Override
    public IBasePresenter<SupportContract.SubPresenter, SupportContract.SubView> createPresenter() {
        // This instance is both the view passed to SupportPresenter and the SubView type named in
        // the class header.
        return new SupportPresenter(this);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_support;
    }

    @Override
    public void onServerOkResponse(int accessId, String url, String response, JSONObject jObject, int seqNum) throws JSONException {

    }

    @Override
    public boolean onServerErrResponse(String response, VolleyError err, String url, int seqNum) {
        // Returns false for every error; the fragment does nothing else here.
        return false;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    public static FragmentSupport getInstance() {
        FragmentSupport fragment = new FragmentSupport();
        return fragment;
    }
}
