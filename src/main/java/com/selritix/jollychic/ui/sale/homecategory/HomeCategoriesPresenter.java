/*
 * Presenter for the category page that runs use cases and routes each result, by its use case tag,
 * to a handler that updates the view and the caches. First-level menus are kept in a field and
 * second-level menus in a SparseArray keyed by parent id. Fresh results replace these entries, and
 * a pair result is applied only while no first-level list is held. The fast icon is shown from
 * storage first and then from the network, and the network URL is saved back to storage. Selected
 * positions always come from the view.
 */
package com.selritix.jollychic.ui.sale.homecategory;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.UseCaseFactory;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.domain.repository.SearchRepository;
import com.selritix.jollychic.domain.cache.HomeAdUseCase;
import com.selritix.jollychic.domain.homecategory.CachedHomeCategoryUseCase;
import com.selritix.jollychic.domain.homecategory.FirstNavMenuListUseCase;
import com.selritix.jollychic.domain.homecategory.NavMenuListUseCase;
import com.selritix.jollychic.domain.search.HotSearchUseCase;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerModel;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuListModel;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuModel;
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuListModel;
import com.selritix.jollychic.ui.sale.search.model.HotSearchModel;

import java.util.List;

public class HomeCategoriesPresenter extends BasePresenter implements HomeCategoriesContract.SubPresenter{

    /**
     * Once this is non-null with a non-empty list, fetchNavMenuData reuses it instead of
     * requesting again, and applyNavMenuPair ignores later pairs.
     */
    private FirstNavMenuListModel firstNavMenuList;
    /**
     * 分类内容数据.
     * key项为上级分类ID(parentId)
     */
    private SparseArray<NavMenuListModel> childNavMenuCache = new SparseArray<>();

    /**
     * Set only in handleChildNavMenu and never cleared here, so a presenter saves the first menu's
     * children to storage at most once.
     */
    private boolean childLoaded;

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return asSubPresenter();
    }

    HomeCategoriesPresenter(IBaseView view) {
        super(view);
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        switch (resultOkModel.getUseCaseTag()) {
            case 101:
                // A pair of first-level and second-level menus. It is applied only when no usable
                // first-level list is held yet.
                applyNavMenuPair((Pair<FirstNavMenuListModel, NavMenuListModel>)resultOkModel.getResult());
                return true;
            case 103:
                handleFirstNavMenu((FirstNavMenuListModel) resultOkModel.getResult());
                return true;
            case 102:
                handleChildNavMenu((NavMenuListModel) resultOkModel.getResult());
                return true;
            case 128:
                HomeAdContainerModel adInfo = (HomeAdContainerModel) resultOkModel.getResult();
                // A null result or invalid server data still ends the request, through
                // setFastIconResult(false).
                if(adInfo != null && adInfo.isServerDataOk()){
                    ((HomeCategoriesContract.SubView) getView().getSub()).setFastIconResult(true);
                    handleHomeAd(adInfo);
                }else{
                    ((HomeCategoriesContract.SubView) getView().getSub()).setFastIconResult(false);
                }
                return true;
            case 140:
                // Only a String result, the stored image URL, is shown. Any other result is
                // dropped silently.
                if(resultOkModel.getResult() instanceof String){
                    ((HomeCategoriesContract.SubView) getView().getSub()).showFastIcon(null,
                            (String)resultOkModel.getResult(), false);
                }

                return true;
            case 118:
                handleHotSearch(resultOkModel);
                return true;
        }
        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // Errors for these tags are consumed with no view change. Only the ad request also reports
        // a failed fast icon. Unlisted tags return false.
        switch (resultErrorModel.getUseCaseTag()) {
            case 103:
            case 101:
            case 102:
            case 118:
            case 140:
                return true;
            case 128:
                ((HomeCategoriesContract.SubView) getView().getSub()).setFastIconResult(false);
                return true;
        }
        return false;
    }

    /**
     * 请求左侧分类导航菜单数据
     */
    @Override
    public void fetchNavMenuData() {
        // If menus are already held, the view is redrawn from memory. The right side may receive
        // null when the selected menu's children have not been cached.
        if(firstNavMenuList != null &&
                !CollectionUtil.isEmpty(firstNavMenuList.getNavMenuList())) {
            //加载左侧一级分类
            ((HomeCategoriesContract.SubView) getView().getSub()).refreshLeftCategoryView(firstNavMenuList);
            //加载右侧二级分类
            int pos = getCurrentSelectedPos();
            List<FirstNavMenuModel> firstNavMenuModelList = firstNavMenuList.getNavMenuList();
            // The selected position comes from the view, so it is bounds-checked before indexing.
            // For example, a position of 3 with 3 menus skips the right refresh.
            if(CollectionUtil.isNotEmpty(firstNavMenuModelList) && pos >= 0 && pos < firstNavMenuModelList.size()) {
                ((HomeCategoriesContract.SubView) getView().getSub()).refreshRightCategoryView(childNavMenuCache.get(firstNavMenuModelList.get(pos).getId()));
            }
        }else{
            // Before a network request, a cache use case runs with the DAO manager. Its result
            // type matches the pair handled as tag 101.
            clearNavMenuCache();
            requestNavMenu();
        }
    }

    @Override
    public void initCacheHotWord() {
        String hotWord = UserConfig.getInstance().getDefaultHotSearchWord();
        ((HomeCategoriesContract.SubView) getView().getSub()).showHotSearchWord(hotWord, null);
    }

    @Override
    public void refreshRightCategory(int childId) {
        // Cached children are shown at once when present, and a fresh request follows anyway, so
        // the view may be refreshed twice for one id.
        NavMenuListModel navMenu = childNavMenuCache.get(childId);
        if(navMenu != null){
            ((HomeCategoriesContract.SubView) getView().getSub()).refreshRightCategoryView(navMenu);
        }

        //通过API，获取最新的二级分类
        requestChildNavMenu(childId);
    }

    /**
     * 获取分类页面热搜词
     */
    @Override
    public void getHotSearchWord() {
        SearchRepository searchRepository = RepositoryProvider.getSearchRepository();
        executeUseCase(new HotSearchUseCase(createUseCaseBundle(), searchRepository));
    }

    @Override
    public void getHomeAdInfo() {
        // The stored URL is requested first, so a cached icon can appear before the network
        // result.
        getHomeAdInfoFromDb();
        executeUseCase(new HomeAdUseCase(createUseCaseBundle(), RepositoryProvider.getGoodsRepository()),
                new HomeAdUseCase.HomeAdRequest.HomeAdRequestBuilder(61).build());
    }

    @Override
    public void getHomeAdInfoFromDb() {
        executeUseCase(UseCaseFactory.createCacheKeyUseCase(createUseCaseBundle(), "key_cate_fast_icon"));
    }

    //region ============================API request============================

    /**
     * 获取一级分类导航菜单数据
     */
    private void requestNavMenu(){
        OtherRepository otherRepository = RepositoryProvider.getOtherRepository();
        executeUseCase(new FirstNavMenuListUseCase(createUseCaseBundle(), otherRepository),
                new FirstNavMenuListUseCase.FirstNavMenuRequest(LanguageManager.getInstance().getAppLanguageID()));
    }

    /**
     * api获取二级分类
     * @param parentId 二级分类父亲ID
     */
    private void requestChildNavMenu(int parentId){
        OtherRepository otherRepository = RepositoryProvider.getOtherRepository();
        // The reply is a NavMenuListModel whose parent id becomes its cache key in
        // handleChildNavMenu.
        executeUseCase(new NavMenuListUseCase(createUseCaseBundle(), otherRepository),
                new NavMenuListUseCase.NavMenuRequest(parentId));
    }
    //endregion

    //region ============================result============================

    private void applyNavMenuPair(Pair<FirstNavMenuListModel, NavMenuListModel> pair){
        // Data that is already in memory, from a network result or an earlier pair, wins over the
        // pair.
        if(firstNavMenuList != null &&
                !CollectionUtil.isEmpty(firstNavMenuList.getNavMenuList())){
            return;
        }

        if(pair.first != null){
            setFirstNavMenuList(pair.first);
            //加载左侧一级分类
            ((HomeCategoriesContract.SubView) getView().getSub()).refreshLeftCategoryView(pair.first);

            // When second-level data is missing, only the left side is refreshed.
            if(pair.second == null){
                return;
            }
            // Children are cached only while the cache is empty, so entries that arrived earlier
            // are not overwritten.
            if(childNavMenuCache.size() == 0 ) {
                cacheChildNavMenu(pair.second);
                //加载右侧二级分类
                ((HomeCategoriesContract.SubView) getView().getSub()).refreshRightCategoryView(pair.second);
            }
        }
    }

    private void handleHomeAd(@NonNull HomeAdContainerModel model){
        // Only the first ad is used. imgUrl stays null when the list is empty or the first entry
        // is null.
        boolean hasAd = CollectionUtil.isNotEmpty(model.getHomeAdList());
        String imgUrl = null;
        HomeAdvertModel homeAdModel = null;
        if(hasAd){
            homeAdModel = model.getHomeAdList().get(0);
            if(homeAdModel != null){
                imgUrl = homeAdModel.getImgUrl();
            }
        }

        ((HomeCategoriesContract.SubView) getView().getSub())
                .showFastIcon(homeAdModel, imgUrl, true);

        // The URL is saved even when it is null, and getHomeAdInfoFromDb later reads it under the
        // same key.
        executeUseCase(UseCaseFactory.createCacheSaveUseCase("key_cate_fast_icon", imgUrl));
    }

    /**
     * 处理一级分类导航菜单API返回结果
     * @param firstNavMenuList 一级分类导航菜单数据
     */
    private void handleFirstNavMenu(FirstNavMenuListModel firstNavMenuList){
        // Invalid server data leaves the held list, the view and storage unchanged.
        if(firstNavMenuList.isServerDataOk()){
            setFirstNavMenuList(firstNavMenuList);
            //加载左侧一级分类
            ((HomeCategoriesContract.SubView) getView().getSub()).refreshLeftCategoryView(firstNavMenuList);
            // Children are requested for the currently selected menu, not always the first one.
            // For example, position 2 in a list of 5 requests the children of the menu at index 2.
            int pos = getCurrentSelectedPos();
            if(pos >= 0 && pos < firstNavMenuList.getNavMenuList().size()) {
                requestChildNavMenu(firstNavMenuList.getNavMenuList().get(pos).getId());
            }
            saveFirstNavMenu(firstNavMenuList);
        }
    }

    /**
     * 处理二级分类导航菜单API返回结果
     * @param navMenu 二级分类导航菜单数据
     */
    private void handleChildNavMenu(NavMenuListModel navMenu){
        if(navMenu.isServerDataOk()){
            // A local copy is taken so the checks below use the list held when the reply arrives.
            FirstNavMenuListModel firstMenusTemp = this.firstNavMenuList;
            cacheChildNavMenu(navMenu);
            ((HomeCategoriesContract.SubView) getView().getSub()).refreshRightCategoryView(navMenu);

            //1. 一级菜单数据有效
            if(!childLoaded
                    && firstMenusTemp != null
                    && CollectionUtil.isNotEmpty(firstMenusTemp.getNavMenuList())){
                // For example, with first-level ids 10 and 20, a reply with parentId 10 is saved
                // once to storage, while a reply with parentId 20 stays only in memory.
                int firstIdTemp = firstMenusTemp.getNavMenuList().get(0).getId();
                if(navMenu.getParentId() == firstIdTemp){//2. 属于第一个一级菜单
                    //3. 保存第一个一级菜单下的二级菜单到缓存
                    childLoaded = true;
                    saveChildNavMenu(navMenu);
                }
            }
        }
    }

    private void setFirstNavMenuList(FirstNavMenuListModel firstNavMenuList){
        this.firstNavMenuList = firstNavMenuList;
    }

    private void cacheChildNavMenu(NavMenuListModel navMenu){
        // SparseArray put replaces any earlier entry with the same parent id, so the newest reply
        // per parent is kept.
        childNavMenuCache.put(navMenu.getParentId(), navMenu);
    }

    private int getCurrentSelectedPos(){
        return ((HomeCategoriesContract.SubView) getView().getSub()).getCurSelectedPos();
    }

    private void clearNavMenuCache(){
        // Runs a use case with the cache DAO manager and does not touch the in-memory SparseArray.
        executeUseCase(new CachedHomeCategoryUseCase(createUseCaseBundle(), CacheDaoManager.getInstance()));
    }

    private void saveFirstNavMenu(FirstNavMenuListModel menus){
        // Only first-level menus that pass the server-data check in handleFirstNavMenu reach
        // storage.
        executeUseCase(UseCaseFactory.createCacheSaveUseCase("key_cache_home_category_first_nav_menu", menus));
    }

    private void saveChildNavMenu(NavMenuListModel menus){
        executeUseCase(UseCaseFactory.createCacheSaveUseCase("key_cache_home_category_child_nav_menu", menus));
    }

    private void handleHotSearch(@NonNull ResultOkModel resultOkModel) {
        HotSearchModel resultModel = (HotSearchModel) resultOkModel.getResult();
        // Invalid data keeps whatever hot word initCacheHotWord already showed.
        if(resultModel.isServerDataOk()){
            ((HomeCategoriesContract.SubView) getView().getSub())
                    .showHotSearchWord(resultModel.getDefaultLabel(), resultModel);
        }
    }

    //endregion

    public HomeCategoriesContract.SubPresenter asSubPresenter() {
        // getSub returns this same instance through this method.
        return this;
    }

}
