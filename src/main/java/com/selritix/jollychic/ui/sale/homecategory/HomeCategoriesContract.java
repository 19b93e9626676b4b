/*
 * Declares the calls between the category page presenter and its view. The presenter fetches
 * menus, the fast icon ad and hot words, and the view receives left and right menu data, the fast
 * icon and hot words, and reports which left position is selected.
 */
package com.selritix.jollychic.ui.sale.homecategory;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuListModel;
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuListModel;
import com.selritix.jollychic.ui.sale.search.model.HotSearchModel;

/**
 * 分类页面契约接口.
 */
public interface HomeCategoriesContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {
        /**
         * 获取分类导航菜单数据
         */
        void fetchNavMenuData();
        /**
         * 初始化热搜缓存数据
         */
        void initCacheHotWord();
        /**
         * 刷新右侧分类
         * @param childId 上级分类ID
         */
        void refreshRightCategory(int childId);
        /**
         * 分类顶部右侧小图标广告
         */
        void getHomeAdInfo();

        /**
         * Reads the fast icon image URL saved under key_cate_fast_icon, which the presenter then
         * shows with netResult false.
         */
        void getHomeAdInfoFromDb();

        void getHotSearchWord();
    }
    /**
     * 分类页面View接口.
     */
    interface SubView extends IBaseView.ISubView{
        /**
         * 刷新左侧分类View
         * @param firstNavMenu 一级分类导航菜单数据
         */
        void refreshLeftCategoryView(@NonNull FirstNavMenuListModel firstNavMenu);
        /**
         * 刷新右侧分类View
         * @param navMenu 二级分类导航菜单数据
         */
        void refreshRightCategoryView(NavMenuListModel navMenu);
        /**
         * 当前选中的左侧一级分类项位置
         * @return 选中位置
         */
        int getCurSelectedPos();

        /**
         * For a cached URL, model is null and netResult is false. From the network, netResult is
         * true and model is the first ad, which may be null.
         */
        void showFastIcon(HomeAdvertModel model, String imgUrl, boolean netResult);

        /**
         * Called with true when the ad response reports valid server data, and with false when the
         * data is invalid or the request fails.
         */
        void setFastIconResult(boolean netResult);

        /**
         * resultModel is null when only the locally stored default word is shown.
         */
        void showHotSearchWord(String defaultWord, HotSearchModel resultModel);
    }
}
