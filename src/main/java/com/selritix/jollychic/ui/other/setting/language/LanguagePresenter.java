/*
 * Presenter for the language screen. It loads the language list and, on save, the server
 * properties and the first-level nav menu for the chosen language. Results arrive by use-case tag
 * in onResultOk and onResultError. The list goes straight to the view. Properties and menu each
 * add one to loadedCount on success, and checkAllLoaded asks the view to reset the language once
 * the count reaches 2. A failed list request falls back to two built-in languages, and a non-ok
 * properties or menu response resets the count and shows the server message.
 */
package com.selritix.jollychic.ui.other.setting.language;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.UseCaseFactory;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.domain.config.usecase.LanguageListUseCase;
import com.selritix.jollychic.domain.config.usecase.ServerPropertiesUseCase;
import com.selritix.jollychic.domain.homecategory.FirstNavMenuListUseCase;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.model.config.ServerPropertiesModel;
import com.selritix.jollychic.ui.other.setting.language.model.SettingLanguageListModel;
import com.selritix.jollychic.ui.other.setting.language.model.SettingLanguageModel;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuListModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置-语言
 * <p>
 */
public class LanguagePresenter extends BasePresenter implements LanguageContract.SubPresent {
	/**
	 * Last list shown to the view. The activity reads it through getLanguageList to map a clicked
	 * position to an id, and it stays null until a list result or list error arrives.
	 */
	private ArrayList<SettingLanguageModel> languageList;
	/**
	 * Counts ok properties and nav-menu responses. It changes only from onResultOk, which is
	 * synchronized, and drops to 0 when either response is not ok.
	 */
	private int loadedCount = 0;

	public LanguagePresenter(IBaseView view) {
		super(view);
	}

	@Override
	public IBasePresenter.ISubPresenter getSub() {
		return getSubPresenter();
	}

	@Override
	public synchronized boolean onResultOk(@NonNull ResultOkModel mResult) {
		boolean isCatch = true;
		switch (mResult.getUseCaseTag()) {
			// The result under tag 146 is the language list, and receiving it also closes the
			// loading indicators.
			case 146:
				((LanguageContract.SubView) getView().getSub()).hideCustomLoading();
				handleLanguageList((SettingLanguageListModel) mResult.getResult());
				break;

			case 147:
				handleProperties((ServerPropertiesModel) mResult.getResult());
				break;

			case 103:
				handleNavMenu((FirstNavMenuListModel) mResult.getResult());
				break;

			default:
				isCatch = false;
				break;
		}

		return isCatch;
	}

	@Override
	public boolean onResultError(@NonNull ResultErrorModel mError) {
		((LanguageContract.SubView) getView().getSub()).hideCustomLoading();
		// Loading is hidden for every failing tag, but only a failed list request (146) gets a
		// fallback, the two built-in languages. Every error is reported as handled.
		switch (mError.getUseCaseTag()) {
			case 146:
				languageList = createDefaultLanguages();
				((LanguageContract.SubView) getView().getSub()).showLanguageList(languageList);
				break;
		}

		return true;
	}

	/**
	 * 请求语言列表接口
	 */
	@Override
	public void requestLanguageList() {
		OtherRepository mOtherRepository = RepositoryProvider.getOtherRepository();
		executeUseCase(new LanguageListUseCase(createUseCaseBundle(), mOtherRepository));
	}

	/**
	 * 请求一级分类接口
	 */
	@Override
	public void requestNativeMenu(int languageId) {
		OtherRepository mOtherRepository = RepositoryProvider.getOtherRepository();
		FirstNavMenuListUseCase.FirstNavMenuRequest menuRequest = new FirstNavMenuListUseCase.FirstNavMenuRequest(languageId);
		executeUseCase(new FirstNavMenuListUseCase(createUseCaseBundle(), mOtherRepository), menuRequest);
	}

	/**
	 * 请求属性接口
	 */
	@Override
	public void requestProperties(boolean isForceRefresh) {
		OtherRepository mOtherRepository = RepositoryProvider.getOtherRepository();
		ServerPropertiesUseCase.ServerPropertiesRequest request = new ServerPropertiesUseCase.ServerPropertiesRequest(isForceRefresh);
		executeUseCase(new ServerPropertiesUseCase(createUseCaseBundle(), mOtherRepository), request);
	}

	/**
	 * 获取语言列表
	 *
	 * @return 语言列表
	 */
	@Override
	public ArrayList<SettingLanguageModel> getLanguageList() {
		return languageList;
	}

	/**
	 * 删除热词缓存，防止热词提示不符合当前语言
	 */
	@Override
	public void clearHotSearchWord() {
		executeUseCase(UseCaseFactory.createCacheSaveUseCase("key_search_hot_words_json", (Object) null));
	}


	@Override
	public String getLabel(int languageId) {
		// Maps id 0 to "en" and id 1 to "ar"; any other id keeps the initial value.
		String label = "";
		switch (languageId) {
			case 0:
				label = "en";
				break;
			case 1:
				label = "ar";
				break;
		}
		return label;
	}

	/**
	 * 处理语言列表返回结果
	 */
	private void handleLanguageList(SettingLanguageListModel listModel) {
		// On an ok response an empty server list is replaced by the defaults, so the screen never
		// gets an empty list. A non-ok response shows the server message and leaves the stored
		// list unchanged.
		if (listModel.isServerDataOk()) {
			fillDefaultLanguages(listModel);

			languageList = listModel.getLanguageList();
			((LanguageContract.SubView) getView().getSub()).showLanguageList(listModel.getLanguageList());
		} else {
			getView().getMsgBox().showErrorMsg(listModel.getMessage());
		}
	}

	private void fillDefaultLanguages(SettingLanguageListModel listModel) {
		ArrayList<SettingLanguageModel> defaultLanguages = createDefaultLanguages();
		if (CollectionUtil.isEmpty(listModel.getLanguageList())) {
			listModel.setLanguageList(defaultLanguages);
		}
	}

	private ArrayList<SettingLanguageModel> createDefaultLanguages() {
		// Builds a fresh list on each call: id 0 named English, and id 1 whose name is written as
		// Unicode escapes.
		ArrayList<SettingLanguageModel> languageList = new ArrayList<>(3);
		SettingLanguageModel languageEN = new SettingLanguageModel();
		languageEN.setLanguageId(0);
		languageEN.setLanguageName("English");
		languageList.add(languageEN);
		SettingLanguageModel languageAR = new SettingLanguageModel();
		languageAR.setLanguageId(1);
		languageAR.setLanguageName("\u0627\u0644\u0639\u0631\u0628\u064a\u0629");
		languageList.add(languageAR);
		return languageList;
	}

	/**
	 * 处理一级导航返回结果
	 */
	private void handleNavMenu(FirstNavMenuListModel listModel) {
		if (listModel.isServerDataOk()) {
			// An ok menu adds one to the count, and the new menu is cached under its key before
			// checkAllLoaded runs.
			loadedCount += 1;
			executeUseCase(UseCaseFactory.createCacheSaveUseCase("key_cache_home_category_first_nav_menu", listModel));

			//语言切换后清空子分类缓存
			executeUseCase(UseCaseFactory.createCacheSaveUseCase("key_cache_home_category_child_nav_menu", ""));

			checkAllLoaded();
		} else {
			// A non-ok menu or properties response sets the count back to 0, so both must succeed
			// again when the user saves once more.
			loadedCount = 0;
			getView().getMsgBox().showErrorMsg(listModel.getMessage());
		}
	}

	/**
	 * 处理属性返回结果
	 */
	private void handleProperties(ServerPropertiesModel propertiesModel) {
		if (propertiesModel.isServerDataOk()) {
			try {
				// Properties arrive as a JSON array of key/value objects. They update
				// ServerConfigPrefs and the dev emails before the count is raised.
				JSONArray propertiesArray = new JSONArray(propertiesModel.getProperties());
				HashMap<String, String> properties = parseProperties(propertiesArray);
				ServerConfigPrefs prefs = ServerConfigPrefs.getInstance();
				prefs.updateConfig(properties);
				BusinessUtils.initDevEmail2(prefs.getDevEmails());
				loadedCount += 1;
				checkAllLoaded();

			} catch (JSONException e) {
				LogUtil.error("", "processProperties() ", e);
			}
		} else {
			loadedCount = 0;
			getView().getMsgBox().showErrorMsg(propertiesModel.getMessage());
		}
	}

	/**
	 * 解析properties
	 */
	private HashMap<String, String> parseProperties(JSONArray propertiesArray) throws JSONException {
		// Each element's key and value are read with optString, so a missing field does not throw,
		// but an element that is not an object does through getJSONObject. For example
		// [{"key":"a","value":"b"}] yields the map a=b.
		if (propertiesArray != null && propertiesArray.length() > 0) {
			HashMap<String, String> properties = new HashMap<>(propertiesArray.length());
			int jsonArraySize = propertiesArray.length();
			for (int i = 0; i < jsonArraySize; i++) {
				JSONObject propertiesItem = propertiesArray.getJSONObject(i);
				properties.put(propertiesItem.optString("key"), propertiesItem.optString("value"));
			}

			return properties;
		}

		return null;
	}

	/**
	 * 二次请求，都请求到数据后再做下一步跳转
	 */
	private synchronized void checkAllLoaded() {
		// For example, properties succeed (count 1), then the menu succeeds (count 2), and only
		// then is loading hidden and resetLanguage called. The two responses may arrive in either
		// order.
		if (2 == loadedCount) {
			((LanguageContract.SubView) getView().getSub()).hideCustomLoading();
			((LanguageContract.SubView) getView().getSub()).resetLanguage();
		}
	}

	public LanguageContract.SubPresent getSubPresenter() {
		return this;
	}
}
