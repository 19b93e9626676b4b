/*
 * Drives the wish list screen in one of two ways. Logged-in users page through their server-side
 * favorites with GetGoodsCollect. Guests read a comma-separated id string from local storage and
 * fetch those goods in a single GetRecommendGoods request. Removing items goes through
 * AddGoodsCollect when logged in, or straight to local storage otherwise. Results come back
 * through onResultOk and onResultError, which dispatch on the use-case tag. Paging state (current
 * page, more-data flag) and the selection map are shared by the select-all, per-item toggle and
 * cancel methods.
 */
package com.selritix.jollychic.presentation.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;

import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.domain.interactor.wishlist.AddGoodsCollect;
import com.selritix.jollychic.domain.interactor.wishlist.GetGoodsCollect;
import com.selritix.jollychic.domain.interactor.wishlist.GetRecommendGoods;
import com.selritix.jollychic.domain.repository.WishListRepository;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessWishGoods;
import com.selritix.jollychic.presentation.contact.WishListContract;
import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;
import com.selritix.jollychic.presentation.model.parce.WishGoodsModel;
import com.selritix.jollychic.presentation.model.remote.GoodsCollectModel;
import com.selritix.jollychic.presentation.model.remote.WishGoodsListModel;
import com.selritix.jollychic.presentation.presenter.base.BasePresenter;
import com.selritix.jollychic.ui.adapter.AdapterWishList;
import com.selritix.jollychic.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public class WishListPresenter extends BasePresenter<WishListContract.SubPresenter, WishListContract.SubView>
        implements WishListContract.SubPresenter {

    private static final int START_REQUEST_PAGE = 1;//起始请求页码

    /**
     * The next request reads this page number. getWishGoodsMore increments it before requesting,
     * refreshGetWishGoods resets it to 1, and a failed load-more decrements it again.
     */
    private int mCurrPageNum = START_REQUEST_PAGE;//当前请求的页码
    /**
     * Written only when a non-empty server page arrives, so it stays false for guests, who never
     * use paging.
     */
    private boolean mHasMoreData;
    private SettingsManager mSettingsMgr;//系统配置管理器

    /**
     * Holds the goods chosen for deletion, with the goods id as both key and value. It is created
     * lazily, so always read it through getDeletedIdsSa().
     */
    private SparseArray<Integer> mDeletedIdsSa;//删除的收藏对象的id

    public WishListPresenter(IBaseView<WishListContract.SubPresenter, WishListContract.SubView> baseView) {
        super(baseView);
        mSettingsMgr = SettingsManager.getSettingsManager(getActivityCtx());
    }

    @Override
    public WishListContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // These three steps run on every success, including tags this presenter does not handle,
        // before the dispatch below.
        getView().getSubView().finishRefreshing();
        getView().getSubView().setFirstVisitNet(false);
        getView().hideLoading();

        boolean isHandled = true;

        // Any tag other than the three listed is reported as not handled.
        switch (resultOkModel.getUseCaseTag()) {
            case 205:
                doGetGoodsCollectResponse(resultOkModel);
                break;
            case 206:
                doGetRecommendGoodsResponse(resultOkModel);
                break;
            case 207:
                doAddGoodsCollectResponse(resultOkModel);
                break;
            default:
                isHandled = false;
                break;
        }

        return isHandled;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        boolean isHandled;
        getView().hideLoading();

        // The first-visit flag is cleared only in onResultOk, so any error before the first
        // success shows the first-visit tip, whatever its tag.
        if (getView().getSubView().isFirstVisitNet()) {
            isHandled = true;
            getView().getSubView().showFirstVisitNetErrorTip();
        } else {
            isHandled = true;
            switch (resultErrorModel.getUseCaseTag()) {
                case 205:
                    // A failed pull-to-refresh only shows a tip. A failed load-more also undoes
                    // the increment made in getWishGoodsMore: if page 3 fails, the counter goes
                    // back to 2, so the next load-more asks for page 3 again.
                    if (getView().getSubView().isRefreshing()) {
                        getView().getSubView().showRefreshErrorTip();
                    } else {
                        //重置以当前请求页码
                        mCurrPageNum--;
                        getView().getSubView().showLoadMoreErrorTip();
                    }
                    break;
                default:
                    isHandled = false;
                    break;
            }
        }
        return isHandled;
    }

    private void doAddGoodsCollectResponse(ResultOkModel resultOkModel) {
        // Closes the progress dialog opened in cancelCollect.
        getView().hideProcessLoading();
        GoodsCollectModel goodsCollectModel = (GoodsCollectModel) resultOkModel.getResult();
        if (goodsCollectModel.isServerDataOk()) {
            // The server replies with the ids still collected, as a comma string. The count is the
            // number of parts, so "12,34,56" gives 3.
            String goodsIDs = goodsCollectModel.getGoodsIdList();
            if (!TextUtils.isEmpty(goodsIDs)) {
                getView().getSubView().showAllItemsCount(goodsIDs.split(",").length);
                // If the delete emptied the visible list while more server pages exist, page 1 is
                // fetched again.
                requestMoreWhenNoData();
            } else {
                getView().getSubView().switchToEmptyView();
            }
            //主要用于记录商品的收藏状态
            BusinessWishGoods.setCollectGoods(getActivityCtx(), goodsIDs);
            getView().getSubView().showDeleteSuccessTip();
        } else {
            getView().getSubView().showResponseErrorCodeTip(goodsCollectModel.getMessage());
        }
    }

    private void doGetRecommendGoodsResponse(ResultOkModel resultOkModel) {
        WishGoodsListModel wishGoodsListModel = (WishGoodsListModel) resultOkModel.getResult();
        if (wishGoodsListModel.isServerDataOk()) {
            List<WishGoodsModel> wishGoodsListNew = wishGoodsListModel.getWishGoodsList();
            // The guest request returns the whole list at once, so an empty result always means
            // there is nothing to show.
            if (ToolList.isEmpty(wishGoodsListNew)) {
                getView().getSubView().switchToEmptyView();
            } else {
                adjustModelData(wishGoodsListNew);
                getView().getSubView().showOrHideEditMenuItem(true);
                getView().getSubView().refreshAdapterView4Offline(wishGoodsListNew);
            }
        } else {
            getView().getSubView().showResponseErrorCodeTip(wishGoodsListModel.getMessage());
        }
    }

    private void doGetGoodsCollectResponse(ResultOkModel resultOkModel) {
        WishGoodsListModel wishGoodsListModel = (WishGoodsListModel) resultOkModel.getResult();
        if (wishGoodsListModel.isServerDataOk()) {
            List<WishGoodsModel> wishGoodsListNew = wishGoodsListModel.getWishGoodsList();
            if (ToolList.isEmpty(wishGoodsListNew)) {
                // An empty page 1 means there are no favorites at all. An empty later page only
                // ends load-more.
                if (mCurrPageNum == START_REQUEST_PAGE) {
                    getView().getSubView().switchToEmptyView();
                } else {
                    getView().getSubView().finishLoadMore();
                }
            } else {
                adjustModelData(wishGoodsListNew);
                // An isLastPage value of 1 marks the final page. Any other value allows further
                // load-more calls.
                mHasMoreData = wishGoodsListModel.getIsLastPage() != 1;
                getView().getSubView().updateViewWhenHasMoreGoods(wishGoodsListModel.getTotal());
                // Page 1 replaces the adapter contents, and later pages are appended.
                if (mCurrPageNum == START_REQUEST_PAGE) {
                    getView().getSubView().refreshAdapterView(wishGoodsListNew, mHasMoreData);
                } else {
                    getView().getSubView().updateAdapterView(wishGoodsListNew, mHasMoreData);
                }
            }
        } else {
            getView().getSubView().showResponseErrorCodeTip(wishGoodsListModel.getMessage());
        }
    }

    private void adjustModelData(List<WishGoodsModel> wishGoodsListNew) {
        for (WishGoodsModel tempModel : wishGoodsListNew) {
            // Each image url is rebuilt by BusinessCommon.fixImageUrl from the configured image
            // host, the item's own url and a further configured value.
            tempModel.setImgUrl(BusinessCommon.fixImageUrl(
                    SettingsManager.getSettingsManager(getActivityCtx()).getCfgImgHostNew()
                    , tempModel.getImgUrl()
                    , SettingsManager.getSettingsManager(getActivityCtx()).getCfgImgSX4())
            );

            // An item is marked wished when the goods code derived from its id is in the locally
            // collected codes. This set is fetched again for every item.
            tempModel.setWished(BusinessWishGoods.getCodeCollectedGoods(getActivityCtx())
                    .contains(BusinessCommon.getGoodsCode(tempModel.getGoodsId() + "")));
        }
    }

    @Override
    public void getWishGoods() {
        // The login state decides between paged server data and the locally stored id list.
        if (mSettingsMgr.isLogin()) {
            requestOnlineWishGoods();
        } else {
            getWishListDataOffLine();
        }
    }

    private void getWishListDataOffLine() {
        String goodsIDs = BusinessWishGoods.getCollectedGoods(getActivityCtx());
        // An empty local id string shows the empty view without any network request.
        if (TextUtils.isEmpty(goodsIDs)) {
            getView().getSubView().switchToEmptyView();
        } else {
            getView().getSubView().showAllItemsCount(goodsIDs.split(",").length);
            requestGoodsByIds(goodsIDs);
        }
    }

    private void requestGoodsByIds(String goodsIDs) {
        WishListRepository wishListRepository = GlobalInjection.provideWishListRepository();
        //RequestValues
        GetRecommendGoods.RequestValues goodsIdRequestValues =
                new GetRecommendGoods.RequestValues(goodsIDs, createExposureMap());
        //usecase
        GetRecommendGoods getRecommendGoods = new GetRecommendGoods(createUseCaseBundle(), wishListRepository);
        // The goods for all stored ids arrive in one response, delivered through onResultOk.
        executeUseCase(getRecommendGoods, goodsIdRequestValues);
    }

    @Override
    public void addGoodsCollect(String goodsIDs) {
        WishListRepository wishListRepository = GlobalInjection.provideWishListRepository();
        //RequestValues
        AddGoodsCollect.RequestValues goodsIdRequestValues =
                new AddGoodsCollect.RequestValues(goodsIDs, createExposureMap());
        //usecase
        AddGoodsCollect addGoodsCollect = new AddGoodsCollect(createUseCaseBundle(), wishListRepository);
        executeUseCase(addGoodsCollect, goodsIdRequestValues);
    }

    private void requestOnlineWishGoods() {
        WishListRepository wishListRepository = GlobalInjection.provideWishListRepository();
        //usecase
        GetGoodsCollect getGoodsCollect = new GetGoodsCollect(createUseCaseBundle(), wishListRepository);
        //RequestValues
        GetGoodsCollect.RequestValues requestValues =
                new GetGoodsCollect.RequestValues(mCurrPageNum, createExposureMap());
        executeUseCase(getGoodsCollect, requestValues);
    }

    @Override
    public void getWishGoodsMore() {
        mCurrPageNum++;
        getWishGoods();
    }

    @Override
    public void refreshGetWishGoods() {
        mCurrPageNum = START_REQUEST_PAGE;
        getWishGoods();
    }

    private void requestMoreWhenNoData() {
        // This refetch can happen only for logged-in users with more pages known. mHasMoreData is
        // never set on the guest path.
        if (getView().getSubView().isAdapterListNull() && mSettingsMgr.isLogin()
                && mHasMoreData) {
            refreshGetWishGoods();
        }
    }

    @Override
    public boolean hasMoreData() {
        return mHasMoreData;
    }

    @SuppressLint("UseSparseArrays")
    @Override
    public SparseArray<Integer> getDeletedIdsSa() {
        if (mDeletedIdsSa == null) {
            // The map is created on first access with an initial capacity of 5.
            mDeletedIdsSa = new SparseArray<>(5);
        }
        return mDeletedIdsSa;
    }

    @Override
    public void switchCheckAll(AdapterWishList adapterWishList, boolean isCheckAll) {
        //当前有数据才处理
        if (adapterWishList != null && ToolList.isNotEmpty(adapterWishList.getList())) {
            List<WishGoodsModel> currWishList = adapterWishList.getList();
            //Refresh id list
            if(isCheckAll){
                for (int i = 0; i < currWishList.size(); i ++) {
                    int id = currWishList.get(i).getGoodsId();
                    // Putting an id that is already there replaces the entry, so selecting
                    // everything twice leaves no duplicates.
                    getDeletedIdsSa().put(id, id);
                }
            }else{
                getDeletedIdsSa().clear();
            }
            //Refresh style
            getView().getSubView().switchCheckAllStyle(isCheckAll);
        }
    }

    @Override
    public String cancelCollect(Context ctx, List<WishGoodsModel> goodsList) {
        ArrayList<WishGoodsModel> currWishList = new ArrayList<>();

        SparseArray<Integer> deletedIdSa = getDeletedIdsSa();
        // BusinessWishGoods.getDeletedGoodsId returns the id string and also fills currWishList.
        // That list is then counted and handed back to the view as its new list.
        String goodsIDs = BusinessWishGoods.getDeletedGoodsId(goodsList, deletedIdSa, currWishList);
        if (mSettingsMgr.isLogin()) {
            // The logged-in path is asynchronous. The dialog stays open until
            // doAddGoodsCollectResponse hides it, and the count is updated there.
            ToolProgressDialog.showCustomLoading(ctx, false);

            addGoodsCollect(goodsIDs);

            getView().getSubView().doCancelMode();
        } else {
            // The guest path edits local storage at once, so the count, the empty view and the
            // success tip are shown right away.
            BusinessWishGoods.deleteCollectedGoodsMore(ctx, goodsIDs);

            getView().getSubView().showAllItemsCount(currWishList.size());
            if (currWishList.isEmpty()) {
                getView().getSubView().switchToEmptyView();
            } else {
                getView().getSubView().doCancelMode();
            }
            getView().getSubView().showDeleteSuccessTip();
        }

        // Both paths replace the view's list now, before any server confirmation arrives.
        getView().getSubView().resetCurrWishList(currWishList);
        return goodsIDs;
    }

    @Override
    public void changeClickedGoods(WishGoodsModel model) {
        SparseArray<Integer> deletedIdSa = getDeletedIdsSa();
        // Toggles this item's entry in the shared selection map that cancelCollect later reads.
        BusinessWishGoods.changeDeletedGoods(model, deletedIdSa);
    }

}
