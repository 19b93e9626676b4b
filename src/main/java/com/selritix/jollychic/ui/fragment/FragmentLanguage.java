/*
 * Shows a server-supplied list of languages, lets the user pick one and, on save, switches the app
 * language and restarts the app. bindData requests the list, and the response fills the adapter.
 * Item clicks change mLanguage and the adapter's highlight. The save menu sends analytics events
 * and, if the choice differs from the stored ID, doSaveClick writes the new ID and starts several
 * requests. Each response stores its result and calls processNetReturn, which continues only once
 * categories, ads, home goods and properties are all present. Then it applies the properties,
 * caches the data and restarts the app; any failed step calls resetDates, which restores the
 * original ID, as do back navigation and the title-left button.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolNetWork;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.HomeAdvertEntity;
import com.selritix.jollychic.data.entity.serial.SettingLanguageEntity;
import com.selritix.jollychic.data.entity.server.HomeADContainerEntity;
import com.selritix.jollychic.data.entity.server.HomeTabContainerEntity;
import com.selritix.jollychic.data.entity.server.NavMenuContainerEntity;
import com.selritix.jollychic.data.entity.server.SetLanguageContainerEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolGoods;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolOther;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessCache;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessHome;
import com.selritix.jollychic.presentation.business.BusinessHomeCategories;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.adapter.AdapterLanguage;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语言设置
 */
public class FragmentLanguage extends BaseFragment {

	private final static String TAG = "Jollychic:" + FragmentLanguage.class.getSimpleName();
	private UserConfig mUserConfig;
	private JSONObject mPropertiesJson;
	private ArrayList<SettingLanguageEntity> languageList;
	private ListView listView;
	private ProgressBar pbLoading;
	private AdapterLanguage mAdapter;
	/**
	 * Language ID currently selected in the list; it starts as the stored ID and changes on each
	 * item click.
	 */
	private int mLanguage;
	/**
	 * Stored language ID at entry, written back by back navigation, the title-left button and
	 * resetDates.
	 */
	private int mOriginalLanguage;
	/**
	 * Filled by the save-time responses; processNetReturn treats each of these three fields and
	 * mPropertiesJson being non-null as "that response has arrived".
	 */
	private NavMenuContainerEntity mHomeCategoriesEntity;
	private ArrayList<HomeAdvertEntity> mHomeAdList;
	private HomeTabContainerEntity mHomeTabContainerEntity;
	/**
	 * Created lazily by initLoadingErrView and reused on later failures.
	 */
	private View layoutLoadingErrView;


	public static FragmentLanguage getInstance(){
		return new FragmentLanguage();
	}

	@Override
	protected void showTitleBarView(@NonNull Bundle bundle) {
		//left
		ToolTitleBar.showTitleDefaultLeft(mFragmentView, FragmentLanguage.this);

		//center
		ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.meuu_language, null);

		//right
		ToolTitleBar.showTitleRightMenu(mFragmentView, R.menu.menu_save, mOnMenuItemClickListener);
	}

	@Override
	public short getPageCode() {
		return 48;
	}

	@Override
	public void initVariable(@NonNull Bundle bundle) {
		languageList = new ArrayList<>();
		mUserConfig = UserConfig.getInstance(mainActivity);
		mLanguage = mUserConfig.getAppLanguageID();
		mOriginalLanguage = mLanguage;
	}

	@Override
	public void initView(@NonNull Bundle bundle) {
		listView = (ListView) mFragmentView.findViewById(R.id.lvLanguage);
		pbLoading = (ProgressBar) mFragmentView.findViewById(R.id.pbLoading);
	}

	@Override
	public void initListener(@NonNull Bundle bundle) {
		listView.setOnItemClickListener(mOnItemClickListener);
	}

	@Override
	public void initAdapter(@NonNull Bundle bundle) {}

	@Override
	public void onViewClick(View v) {
		switch(v.getId()){
			case R.id.rlTitleLeft:
				// doSaveClick writes the new ID before its requests finish, so leaving the page
				// restores the ID that was stored on entry.
				mUserConfig.setAppLanguageID(mOriginalLanguage, true);
				processBack();
				break;
			case R.id.ivLoadingFailed:
				hideLoadingErrView();
				// The error view was hidden and the progress bar shown just before this, so the
				// retry looks like the first load.
				requestLanguageList();
				break;
		}
	}

	/**
	 * 按返回键监听
	 */
	@Override
	public void onKeyBack(){
		mUserConfig.setAppLanguageID(mOriginalLanguage, true);
		super.onKeyBack();
	}

	/**
	 * Maps a language ID to the label sent with analytics events, e.g. 8 gives "zh-Hant"; any ID
	 * not listed gives an empty string.
	 */
	private String getLabel(int langId) {
		String langLabel = "";
		switch (langId) {
            case 0:           //英语
                langLabel = "en";
                break;
            case 1:           //阿语
                langLabel = "ar";
                break;
            case 8:           //繁体
                langLabel = "zh-Hant";
                break;
            case 9:           //土耳其语
                langLabel = "tr";
                break;
        }

		return langLabel;
	}

	@Override
	public void bindData(@NonNull Bundle bundle) {
		requestLanguageList();
	}

	private void requestLanguageList(){
		ProtocolOther.requestSettingLanguageList(listener, errorListener);
	}

	@Override
	public int getContainerViewResId() {
		return R.layout.fragment_language;
	}

	@Override
	public void onServerOkResponse(int rtnCode, String url, String msg, JSONObject jsonObj, int seqNum) throws JSONException{
		if(Urls.URL_OTHER_PROPERTIES.equals(url)){
			// A zero return code keeps the JSON and checks whether every save-time response is in;
			// any other code resets the pending state.
			if(rtnCode == 0){
				mPropertiesJson = jsonObj;
				processNetReturn();
			}else{
				resetDates();
			}
		}
	}

	@Override
	public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String url, int seqNum) {
		// Runs for every response; it only hides the list's progress bar when that bar is visible.
		hideLoading();
		if(url.equals(Urls.URL_GET_SETTING_LANGUAGE)){
			if(serverResEntity.isResponseSuccess()){
				// The cast relies on the URL check above to match the response type; the other
				// branches do the same.
				SetLanguageContainerEntity entity = (SetLanguageContainerEntity)serverResEntity;
				processData(entity);
			}else{
				CustomToast.showToast(getActivity(), serverResEntity.getMessage());
			}
		}else if(Urls.URL_OTHER_GET_NAV_MENU_NEW.equals(url)){
			mHomeCategoriesEntity = (NavMenuContainerEntity)serverResEntity;
			processServerResponseEntity(serverResEntity);
		}else if(Urls.URL_HOME_AD_INFO.equals(url)){
			mHomeAdList = ((HomeADContainerEntity)serverResEntity).getHomeAdList();
			processServerResponseEntity(serverResEntity);
		}else if(Urls.URL_HOME_GOODS_LIST.equals(url)){
			mHomeTabContainerEntity = (HomeTabContainerEntity)serverResEntity;
			processServerResponseEntity(serverResEntity);
		}
	}

	@Override
	public boolean onServerErrResponse(String errMsg, VolleyError error, String url, int seqNum) {
		// Any failing request closes the save dialog, but only a failure of the list request shows
		// the retry view.
		ToolProgressDialog.dismissLoading();
		if(Urls.URL_GET_SETTING_LANGUAGE.equals(url)){
			hideLoading();
			initLoadingErrView();
			layoutLoadingErrView.setVisibility(View.VISIBLE);
			// Registering the error view as the empty view lets the ListView show it while it has
			// no rows.
			listView.setEmptyView(layoutLoadingErrView);
		}
		return true;
	}

	@Override
	public String getTagGAScreenName() {
		return "Language";
	}

	@Override
	public String getTagClassName() {
		return TAG;
	}

	private void processData(SetLanguageContainerEntity entity){
		if(entity != null && !ToolList.isEmpty(entity.getLanguageList())){
			// Entries are appended to the existing list; the adapter is created once and then only
			// refreshed.
			languageList.addAll(entity.getLanguageList());
			if(mAdapter == null){
				// The adapter receives the current ID so it can mark that language as selected.
				mAdapter = new AdapterLanguage(mainActivity, languageList, mLanguage);
				listView.setAdapter(mAdapter);
			}else{
				mAdapter.refreshAdapter(languageList);
			}
		}
	}

	private void doSaveClick(){
		if(!ToolNetWork.isNetConnected(getActivity())){
			CustomToast.showToast(getActivity(), R.string.net_error_tip);
		}else{
			// The new ID is stored before the requests go out; resetDates writes mOriginalLanguage
			// back if any of them fails.
			mUserConfig.setAppLanguageID(mLanguage, true);
			//保存修改
			ToolProgressDialog.showCustomLoading(mainActivity, false);
			ProtocolOther.getCategoriesEntityNew(listener, errorListener);
			ProtocolGoods.getRecommendAdvertiseInfo(1, listener, errorListener);
			ProtocolGoods.getHomeGoodsList(null, 1, 0, 0, listener, errorListener);
			ProtocolOther.getRequestClientConfig(listener, errorListener);
			// Clears the cached hot search words by saving an empty value.
			BusinessCache.saveValue("hotSearchWords", "");
		}
	}

	/**
	 * 所有请求都返回后，处理配置并继续语言切换
	 */
	private void processNetReturn() {
		// Each response calls this, so only the last one to arrive gets past the check; e.g. if
		// ads, goods and categories are in, the properties response triggers the switch.
		if(mHomeCategoriesEntity != null && mPropertiesJson != null
				&& mHomeAdList != null && mHomeTabContainerEntity != null){
			ToolProgressDialog.dismissLoading();

			// The switch goes ahead only if the properties were applied; otherwise the language is
			// rolled back.
			if(processProperties(mPropertiesJson)){
				doLanguageChangeAfterRequest();
			}else{
				resetDates();
			}
		}
	}

	private void processServerResponseEntity(ServerResponseEntity serverResEntity){
		if(serverResEntity.isResponseSuccess()){
			processNetReturn();
		}else{
			resetDates();
		}
	}

	/**
	 * Returns true only when "result" is 0 and a "properties" array exists, after loading it into
	 * SettingsManager and the developer e-mails; a JSONException is logged and yields false.
	 */
	private boolean processProperties(JSONObject jsonObj){
		boolean flag = false;
		if(jsonObj != null) {
			try {
				switch (jsonObj.getInt("result")){
					case 0:
						if(jsonObj.has("properties")) {
							HashMap<String, String> configMap = ProtocolOther.parseJson(jsonObj.getJSONArray("properties"));
							SettingsManager settingsMgr = SettingsManager.getSettingsManager(getActivity());
							settingsMgr.initServerConfig(configMap);
							BusinessCommon.initDevEmail(settingsMgr.getCfgDevEmails());

							flag = true;
						}
						break;
				}
			} catch (JSONException e) {
				ToolException.printStackTrace(TAG, "processProperties() ", e);
			}
		}
		return flag;
	}

	private void saveDataToLocal(){
		// Reached only through processNetReturn, which has already checked that the categories
		// entity is non-null.
		BusinessHomeCategories.saveCate2Local(mHomeCategoriesEntity);
		if(ToolList.isNotEmpty(mHomeAdList)){
			BusinessHome.setCacheAdvert(mHomeAdList);
		}
		if(mHomeTabContainerEntity != null){
			BusinessHome.setCacheTab(mHomeTabContainerEntity.getHomeTabList());
			BusinessHome.setCacheTabOneGoods(mHomeTabContainerEntity.getWishGoodsList());
		}
	}

	/**
	 * 处理后续业务
	 */
	private void doLanguageChangeAfterRequest(){
		saveDataToLocal();

		CustomToast.showToast(mainActivity, getResources().getString(R.string.language_restart_tip));
		// Gives the restart tip 1500 ms on screen before the language model is saved and the app
		// restarts into ActivityLoading with a 900 ms delay.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				BusinessLanguage.saveLanguageConfig(getActivity(), BusinessLanguage.createLanguageModelById(mLanguage));
				ToolApp.restartApp(ActivityLoading.class, 900L);
			}

		}, 1500L);
	}

	/**
	 * Clearing these fields stops processNetReturn from proceeding until new responses refill
	 * them, and the stored language goes back to the original ID.
	 */
	private void resetDates(){
		mHomeTabContainerEntity = null;
		mHomeAdList = null;
		mHomeCategoriesEntity = null;
		mUserConfig.setAppLanguageID(mOriginalLanguage, true);
	}

	@Override
	public void hideLoading() {
		// Checks for null and visibility, so repeated calls from several responses do nothing
		// after the first.
		if(pbLoading != null && pbLoading.getVisibility() == View.VISIBLE)
			pbLoading.setVisibility(View.GONE);
	}

	private void initLoadingErrView(){
		if(layoutLoadingErrView == null) {
			layoutLoadingErrView = ToolView.createLoadedFailedView(getActivity());
			layoutLoadingErrView.findViewById(R.id.ivLoadingFailed).setOnClickListener(FragmentLanguage.this);
		}
	}

	private void hideLoadingErrView(){
		// Shows the progress bar and hides the error view; this assumes initLoadingErrView already
		// created the view, which happens when the list request fails.
		pbLoading.setVisibility(View.VISIBLE);
		layoutLoadingErrView.setVisibility(View.GONE);
	}

	AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Null rows are ignored; otherwise the selection and the adapter's highlight change,
			// but nothing is stored until save.
			if(languageList.get(position) != null){
				mLanguage = languageList.get(position).getLanguageId();
				mAdapter.setSystemLanguage(mLanguage);
				mAdapter.notifyDataSetChanged();
			}
		}

    };

    //点击菜单项处理
	private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			switch (item.getItemId()) {
				case R.id.menu_save:
					//统计
					CountlyManager.getInstance().sendEvent("setting_language_click", "Settings", "res", getLabel(mLanguage));
                    LittleCubeEvt.sendEvent(getBiPvId(false), "Language", "Change", getLabel(mLanguage));

					// Nothing is saved when the selection equals the stored ID, e.g. picking the
					// current language and tapping save.
					if (mLanguage != mUserConfig.getAppLanguageID()) {
						doSaveClick();
					}
					break;
			}
			// Returns false for every menu item, including save.
			return false;
		}
	};
}
