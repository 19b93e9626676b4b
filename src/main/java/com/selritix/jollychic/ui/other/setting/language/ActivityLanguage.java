/*
 * Language settings screen that lists the languages, lets the user pick one, and on save switches
 * the app language and restarts. bindData asks the presenter for the list, which comes back
 * through showLanguageList. A row click only updates selectedLanguageId and the adapter's check
 * mark. Saving a language other than the current one starts the property and menu requests, and
 * once the presenter has both it calls resetLanguage, which stores the id and restarts the app
 * from ActivityLoading.
 */
package com.selritix.jollychic.ui.other.setting.language;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.NetworkUtil;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.other.setting.language.model.SettingLanguageModel;

import java.util.ArrayList;

/**
 * 设置模块
 * <p>
 */
@Route(path = "/app/ui/other/setting/language/ActivityLanguage", extras = 1)
public class ActivityLanguage extends ActivityAnalyticsBase implements LanguageContract.SubView {
	private static final String TAG_NAME = "Jollychic:" + ActivityLanguage.class.getSimpleName();
	@BindView(R.id.lv_language)
	ListView listView;
	@BindView(R.id.pb_loading)
	ProgressBar pbLoading;
	AdapterView.OnItemClickListener onItemClickListener = this::onLanguageItemClick;
	/**
	 * Language the user has picked but not yet saved; initVariable sets it to the app's current
	 * language, and saving compares it with that language.
	 */
	private int selectedLanguageId;

	private LanguageAdapter listAdapter;

	private Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			if (item.getItemId() == R.id.menu_save) {
				// Saving the language already in use sends no requests, but the analytics event
				// below is still sent in both cases.
				if (selectedLanguageId != LanguageManager.getInstance().getAppLanguageID()) {
					requestLanguageSettings();
				}
				// The analytics value is the short code the presenter maps from the chosen id, for
				// example id 1 gives "ar".
				String langLabel = ((LanguageContract.SubPresent) getPre().getSub()).getLabel(selectedLanguageId);
				getAnaly().sendEvent("setting_language_click", new String[] {"res"}, new String[] {langLabel});
			}
			return false;
		}
	};

	@Override
	public IBaseView.ISubView getSub() {
		return getSubView();
	}

	public LanguageContract.SubView getSubView() {
		return this;
	}

	@Override
	public int getContentViewResId() {
		return R.layout.activity_language;
	}

	@Override
	public void initVariable(@NonNull Bundle savedInstanceState) {
		selectedLanguageId = LanguageManager.getInstance().getAppLanguageID();
	}

	@Override
	public void showHeader(@NonNull Bundle savedInstanceState) {
		ToolTitleBar.showTitleLeft(this, this);
		ToolTitleBar.showCenterButton(this, R.string.language);
		ToolTitleBar.showTitleRightMenu(this, R.menu.menu_save, menuItemClickListener);
	}

	@Override
	public void initListener(@NonNull Bundle savedInstanceState) {
		listView.setOnItemClickListener(onItemClickListener);
	}

	@Override
	public void bindData(@NonNull Bundle savedInstanceState) {
		((LanguageContract.SubPresent) getPre().getSub()).requestLanguageList();
	}

	@Override
	public void onViewClick(View view) {
		if (view.getId() == R.id.m_base_rl_title_left) {
			processBack();
		}
	}

	@Override
	public IBasePresenter<DefaultParamsModel, LanguageContract.SubPresent, LanguageContract.SubView> createPresenter() {
		return new LanguagePresenter(this);
	}

	@Override
	public String getTagClassName() {
		return TAG_NAME;
	}

	@ViewCode
	@Override
	public int getViewCode() {
		return 20026;
	}

	@Override
	public String getTagGAScreenName() {
		return "Language";
	}

	@Override
	public void resetLanguage() {
		LanguageManager.getInstance().setAppLanguageID(selectedLanguageId);
		CustomToast.showToast(getResources().getString(R.string.language_restart_tip));
		// The restart step runs 1500 ms after the toast and then asks for a further 900 ms delay,
		// so the app restarts about 2.4 s after both requests succeed.
		MainThreadExecutor.getInstance().executeDelayed(this::restartWithLanguage, 1500L);
	}

	/**
	 * 切换语言后重启应用
	 */
	private void restartWithLanguage() {
		// The config built from the chosen id is saved before the restart is scheduled.
		LanguageManager.getInstance().saveLanguageConfig(LanguageManager.getInstance().createLanguageModelById(selectedLanguageId));

		ApplicationBase.getInstance().restartAppDelayed(ActivityLoading.class, 900L);
	}

	@Override
	public void hideCustomLoading() {
		getMsgBox().hideLoading();
		// The progress bar is touched only when it is bound and still visible.
		if (pbLoading != null && pbLoading.getVisibility() == View.VISIBLE) {
			pbLoading.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示语言列表
	 *
	 * @param languageList 语言列表
	 */
	@Override
	public void showLanguageList(ArrayList<SettingLanguageModel> languageList) {
		// The first list creates the adapter with the current selection, and later calls reuse
		// that adapter and only swap its data.
		if (listAdapter == null) {
			listAdapter = new LanguageAdapter(this, languageList, selectedLanguageId);
			listView.setAdapter(listAdapter);
		} else {
			listAdapter.refreshLanguages(languageList);
		}
	}

	/**
	 * 请求切换语言所需的属性和一级导航
	 */
	private void requestLanguageSettings() {
		// Without a network nothing is requested and the loading dialog is never shown, so the
		// user gets the error toast and stays on the screen.
		if (!NetworkUtil.isNetworkAvailable(getActivityCtx())) {
			CustomToast.showToast(R.string.m_base_net_error_tip);
			return;
		}

		// The presenter counts successes and resets the language only after both the properties
		// and the nav menu have arrived.
		getMsgBox().showLoading(false);
		((LanguageContract.SubPresent) getPre().getSub()).requestProperties(UserConfig.getInstance().isSeenGuide());
		((LanguageContract.SubPresent) getPre().getSub()).requestNativeMenu(selectedLanguageId);
		((LanguageContract.SubPresent) getPre().getSub()).clearHotSearchWord();
	}

	private void selectLanguage(int position) {
		ArrayList<SettingLanguageModel> languageList = ((LanguageContract.SubPresent) getPre().getSub()).getLanguageList();
		// Position is checked against the presenter's list, not the adapter's. For example,
		// position 1 in a two-item list selects the second entry's id, and an out-of-range
		// position changes nothing.
		if (position >= 0 && CollectionUtil.size(languageList) > position) {
			selectedLanguageId = languageList.get(position).getLanguageId();
			// The adapter keeps its own copy of the selection, so the check icon moves only after
			// it is updated and redrawn.
			listAdapter.setSelectedLanguageId(selectedLanguageId);
			listAdapter.notifyDataSetChanged();
		}
	}

	private void onLanguageItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectLanguage(position);
	}
}
