package com.selritix.jollychic.ui.other.setting.language;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.other.setting.language.model.SettingLanguageModel;

import java.util.ArrayList;

/**
 * 设置-语言
 * <p>
 */
public interface LanguageContract {

	/**
	 * ActivityLanguage implements this. The presenter calls hideCustomLoading and resetLanguage in
	 * response to request results.
	 */
	interface SubView extends IBaseView.ISubView {

		/**
		 * 隐藏自定义loading对话框
		 */
		void hideCustomLoading();

		/**
		 * 切换语言
		 */
		void resetLanguage();

		/**
		 * 显示语言列表
		 *
		 * @param languageList 语言列表
		 */
		void showLanguageList(ArrayList<SettingLanguageModel> languageList);
	}

	/**
	 * Requests report back through the presenter's result callbacks, not through return values.
	 * getLanguageList holds the list from the latest result.
	 */
	interface SubPresent extends IBasePresenter.ISubPresenter {

		/**
		 * 请求语言列表
		 */
		void requestLanguageList();

		/**
		 * 请求一级导航
		 *
		 * @param languageId 语言id
		 */
		void requestNativeMenu(int languageId);

		/**
		 * 刷新属性
		 *
		 * @param isForceRefresh 是否强制刷新
		 */
		void requestProperties(boolean isForceRefresh);

		/**
		 * 获取语言列表
		 *
		 * @return 语言列表
		 */
		ArrayList<SettingLanguageModel> getLanguageList();

		/**
		 * 清除搜索热词
		 */
		void clearHotSearchWord();

		/**
		 * 根据语言ID获取语言简写
		 *
		 * @param languageId 语言ID
		 * @return 语言简写
		 */
		String getLabel(int languageId);
	}
}
