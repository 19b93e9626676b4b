/*
 * Shows a list of push-notification switches and keeps it in step with a presenter. bindData shows
 * the progress bar and asks the presenter for getRegId. The result arrives either in
 * setSettingsListAdapter, which builds the adapter, or in showFailToast, which shows the retry
 * panel. Clicks on items, switches, retry and the about row are passed on to the presenter or open
 * a web page. processNotificationChange and showErrSettingView handle a change after a toggle: the
 * first submits it and the second rolls it back. mAdapter is the shared state; it stays null until
 * a non-empty list arrives, and every method that reads it first checks for null.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.contact.NotificationSettingsContract;
import com.selritix.jollychic.presentation.model.normal.Jump2WebViewDisplayModel;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;
import com.selritix.jollychic.presentation.model.remote.PushSettingsListModel;
import com.selritix.jollychic.presentation.presenter.NotificationPresenter;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.adapter.AdapterSetNotification;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.web.FragmentWebView4Display;
import com.selritix.jollychic.ui.helper.WebView4DisplayVHelper;
import com.selritix.jollychic.ui.widget.CustomToast;

import java.util.List;

public class FragmentNotificationSettings extends BaseFragment<NotificationSettingsContract.SubPresenter, NotificationSettingsContract.SubView>
		implements NotificationSettingsContract.SubView {

    /**
     * Returned by getTagClassName, so this fragment identifies itself by this prefixed simple
     * name.
     */
    public static final String TAG = "Jollychic:" + FragmentNotificationSettings.class.getSimpleName();

	/**
	 * These view fields are assigned by the ViewBinder's bind and set to null by its unbinder, so
	 * they are valid only while the views are bound.
	 */
	@BindView(R.id.rv_notification)
    RecyclerView rvNotification;
	@BindView(R.id.pbLoading)
	ProgressBar pbLoading;
	@BindView(R.id.rv_message)
	RelativeLayout rvMessage;
	@BindView(R.id.rv_about)
	RelativeLayout RvAbout;
	@BindView(R.id.btn_retry)
	Button btnRetry;
	@BindView(R.id.rv_failed)
	RelativeLayout rvFailed;

	/**
	 * Null until setSettingsListAdapter receives a non-empty list; a new adapter replaces it on
	 * every such call.
	 */
	private AdapterSetNotification mAdapter;
	
	public static FragmentNotificationSettings getInstance(){
		return new FragmentNotificationSettings();
	}
	
	@Override
	public void initVariable(@NonNull Bundle savedInstanceState) {

	}

    @Override
    public NotificationSettingsContract.SubView getSubView() {
        return this;
    }

    @Override
    public IBasePresenter<NotificationSettingsContract.SubPresenter, NotificationSettingsContract.SubView> createPresenter() {
        return new NotificationPresenter(this);
    }

    @Override
	public void initListener(@NonNull Bundle savedInstanceState) {
		// This fragment is registered as the click listener for both views, and onViewClick tells
		// them apart by id.
		btnRetry.setOnClickListener(this);
        RvAbout.setOnClickListener(this);
	}

	@Override
	public void initView(@NonNull Bundle savedInstanceState) {
		// The layout manager is set here, so it is in place before setSettingsListAdapter attaches
		// an adapter.
		rvNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
	}
	
	@Override
	public void bindData(@NonNull Bundle savedInstanceState) {
		// The spinner is shown before the request; setSettingsListAdapter and showFailToast both
		// hide it again.
		showLoading();
        getPresenter().getSubPresenter().getRegId();
	}

	@Override
	public int getContainerViewResId() {
		return R.layout.fragment_notifition;
	}
	
	@Override
	protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
		ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
		ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.menu_notification, null);
	}

	@Override
	public String getTagGAScreenName() {
		return "PushNotifications";
	}

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
	public void onViewClick(View v) {
		switch (v.getId()) {
			// Opens the about-notifications page from a helper-built model, then records the click
			// in Countly.
			case R.id.rv_about:
				Jump2WebViewDisplayModel model = new WebView4DisplayVHelper().getAboutNotificationModel(getActivityCtx());
				addBackFragmentForResult(this, FragmentWebView4Display.getInstance(model));
                CountlyManager.getInstance().sendEvent("pushnotifications_rule_click", getTagGAScreenName());
				break;
			// Retry hides the failure panel and repeats the same request as bindData;
			// setSettingsListAdapter disables the button again once a list arrives.
			case R.id.btn_retry:
				showLoading();
                rvFailed.setVisibility(View.GONE);
                getPresenter().getSubPresenter().getRegId();
                break;
			case R.id.sc_item_notification:
                // A switch toggle passes its clicked view to the presenter.
                getPresenter().getSubPresenter().doSwitchClick(v);
                break;
			default:
	        	break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        // Cancels the presenter's pending work when the fragment is destroyed, so that work does
        // not complete against this fragment.
        getPresenter().getSubPresenter().cancelTask();
	}

	@Override
	public void showLoading() {
		pbLoading.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoading() {
		pbLoading.setVisibility(View.GONE);
	}

    @Override
    public short getPageCode() {
        return 29;
    }

    @Override
    public void processNotificationChange(PushSettingsModel model) {
        // Submits the adapter's whole list, not only the changed model. With no adapter nothing is
        // submitted, but both analytics events are still sent.
        if (mAdapter != null) {
            getPresenter().getSubPresenter().doNotificationSetting(mAdapter.getList());
        }

        sendCountlyEvent(model, String.valueOf(model.getSwitchFlag()));

        // The model and its title must be non-null. For example, the title "Order Updates" with
        // flag 1 sends the label "OrderUpdates" and the value "1".
        String labelNotification = model.getTitle().replace(" ", "");
        String valueNotification = String.valueOf(model.getSwitchFlag());
        LittleCubeEvt.sendEvent(getBiPvId(false), labelNotification, valueNotification, mSettingsMgr.getUserId());
    }

    @Override
    public void showInternetErrToast() {
        CustomToast.showToast(getActivity(), R.string.notification_internet_err);
    }

    @Override
    public PushSettingsModel getModel4Position(int position) {
        // Returns null when there is no adapter; otherwise the position must lie within the list.
        return (mAdapter != null) ? mAdapter.getList().get(position) : null;
    }

    @Override
    public void showErrSettingView(int position) {
        // Does nothing without an adapter. The flip maps 1 to 0 and any other value to 1, so 0
        // becomes 1.
        if(mAdapter != null) {
            PushSettingsModel model = mAdapter.getList().get(position);
            if (model != null) {
                // toggle the switch back to its previous state
                model.setSwitchFlag(model.getSwitchFlag() == 1 ? 0 : 1);
            }

            // The reverted list is cached before the redraw, so the cache and the screen show the
            // same state.
            getPresenter().getSubPresenter().setNewsReminderCache(getListForAdapter());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public List<PushSettingsModel> getListForAdapter() {
        return (mAdapter != null) ? mAdapter.getList() : null;
    }

    @Override
    public void showFailToast() {
        // Failure swaps the list for the failure panel and enables retry; setSettingsListAdapter
        // undoes each of these steps.
        hideLoading();
        CustomToast.showToast(getActivity(), R.string.notification_fail);
        rvFailed.setVisibility(View.VISIBLE);
        btnRetry.setEnabled(true);
        rvNotification.setVisibility(View.GONE);
    }

    @Override
    public void setSettingsListAdapter(PushSettingsListModel data) {
        // The views are reset before the data is checked. A null or empty result therefore leaves
        // the list visible with the previous adapter, or none, and mAdapter unchanged.
        hideLoading();
        rvFailed.setVisibility(View.GONE);
        rvNotification.setVisibility(View.VISIBLE);
        btnRetry.setEnabled(false);

        if (data == null || ToolList.isEmpty(data.getSettingList())) {
            return;
        }

        mAdapter = new AdapterSetNotification(getActivity(), data.getSettingList(), this);
        // Every new adapter gets the same shared item listener, so replacing the adapter needs no
        // other wiring.
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        rvNotification.setAdapter(mAdapter);
    }

    /**
     * Ignores clicks when there is no adapter or the list is empty; otherwise the position must
     * index the current list.
     */
    private AdapterRecyclerBase.OnRecyclerItemClickListener mOnItemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            if (mAdapter == null || ToolList.isEmpty(mAdapter.getList())) {
                return;
            }
            PushSettingsModel model = mAdapter.getList().get(position);
            getPresenter().getSubPresenter().doItemClick(model, position, v);
        }
    };

    private void sendCountlyEvent(PushSettingsModel model, String flag) {
        // Keys and values are paired by index: "lbl" takes the title and "res" takes the flag.
        String[] keys = new String[] {"lbl","res"};
        String[] values = new String[] {model.getTitle(), flag};
        CountlyManager.getInstance().sendEvent("pushnotifications_property_click", getTagGAScreenName(), keys, values);
    }
	
}
