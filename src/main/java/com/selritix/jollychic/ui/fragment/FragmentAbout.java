/*
 * Shows the About screen, letting the user update the app if a newer version exists. initVariable
 * compares the installed version code with the one stored in settings and records the result in
 * mHasNewVersion. initView looks up the two text views. bindData styles them from that flag, so it
 * depends on both earlier steps having run. A click on the update text opens Google Play. The
 * server callbacks do nothing.
 */
package com.selritix.jollychic.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关于我们界面
 */
public class FragmentAbout extends BaseFragment {

	private static final String TAG = "Jollychic:" + FragmentAbout.class.getSimpleName();

	private boolean mHasNewVersion;
	private String mNewAppName;
	private TextView tvAboutUpdate;
	private TextView tvAboutVersionMsg;

	@Override
	protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
		ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
		ToolTitleBar.showCenterButton(mFragmentView, (byte) 2
				, R.string.menu_about, null);
	}
	
	@Override
	public void initVariable(@NonNull Bundle savedInstanceState) {
		
		int currAppCode = ToolApp.getCurrentVerCode(mainActivity);
		int newAppCode = SettingsManager.getSettingsManager(mainActivity).getVersion();
		mNewAppName = SettingsManager.getSettingsManager(mainActivity).getVersionName();
		// Strictly greater only: installed 120 and stored 121 gives true, while 121 against 121,
		// or a lower stored code, gives false.
		mHasNewVersion = newAppCode > currAppCode;
	}

	@Override
	public void initView(@NonNull Bundle savedInstanceState) {
		// Looked up by hand rather than with @BindView, so these fields stay null until this runs;
		// initListener and bindData both use them.
		tvAboutUpdate = (TextView) mFragmentView.findViewById(R.id.tvAboutUpdate);
		tvAboutVersionMsg = (TextView) mFragmentView.findViewById(R.id.tvAboutVersionMsg);
	}

	@Override
	public void initListener(@NonNull Bundle savedInstanceState) {
		
		// The listener is registered whatever the version state, so the text stays clickable even
		// when no update is shown.
		tvAboutUpdate.setOnClickListener(this);
	}

	@Override
	public void initAdapter(@NonNull Bundle savedInstanceState) {
		
	}

	@Override
	public void bindData(@NonNull Bundle savedInstanceState) {
		
		Resources resource = mainActivity.getResources();
		// With an update, the button gets a framed background and the new version name, and the
		// message line shows the installed version name.
		if (mHasNewVersion) {
			tvAboutUpdate.setBackground(resource.getDrawable(R.drawable.bg_btn_grey2_frame));
			tvAboutUpdate.setText(resource.getString(R.string.about_version_new, mNewAppName));
			tvAboutVersionMsg.setText(resource.getString(R.string.about_version, "" + ToolApp.getCurrentVerName(mainActivity)));
		} else {
			// Without an update, the frame is removed and the label is greyed. The label shows the
			// stored settings version name, not the installed one, and the message line shows a
			// thanks text.
			tvAboutUpdate.setBackground(null);
			tvAboutUpdate.setTextColor(resource.getColor(R.color.text_address_label_color));
			tvAboutUpdate.setText(resource.getString(R.string.about_version, mNewAppName));
			tvAboutVersionMsg.setTextColor(resource.getColor(R.color.grey_font3));
			tvAboutVersionMsg.setText(resource.getString(R.string.about_version_new_thanks));
		}
	}

	@Override
	public int getContainerViewResId() {
		return R.layout.fragment_about;
	}

	@Override
	public void onViewClick(View v) {
		// Only the update text is handled; clicks on any other id fall through and do nothing.
		switch(v.getId()){
			case R.id.tvAboutUpdate:
				ToolApp.showGooglePlay(mainActivity);
				break;
		}

	}

	/**
	 * Returns a new fragment on each call, with no arguments set.
	 */
	public static FragmentAbout getInstance(){
		return new FragmentAbout();
	}

	@Override
	public String getTagGAScreenName() {
		return "About";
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
		// Returns false for every error.
		return false;
	}

	@Override
	public short getPageCode() {
		return 9;
	}
}
