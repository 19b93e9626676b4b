/*
 * Drives the wishlist screen. For a logged-in user it loads wish goods page by page from the
 * server; otherwise it loads them by the ids kept in the local collection store. It adds paged
 * related recommendations when the wish list is empty or too short to fill the screen. Each
 * request runs as a use case, and its result returns through onResultOk or onResultError, where
 * the use-case tag picks a handler that updates the view and may start the next request. Page
 * counters and more-pages flags are shared between the request methods and these handlers, and
 * checked goods sit in a sparse array that cancelCollect reads.
 */
package com.selritix.jollychic.ui.account.wishlist.products;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.local.db.DbCollectionGoodsModel;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.repository.GoodsRepository;
import com.selritix.jollychic.domain.repository.WishListRepository;
import com.selritix.jollychic.domain.usecase.wishlist.AddGoodsCollectUseCase;
import com.selritix.jollychic.domain.usecase.wishlist.RecommendGoodsUseCase;
import com.selritix.jollychic.domain.usecase.wishlist.WishGoodsListUseCase;
import com.selritix.jollychic.domain.relrecommend.RelRecommendGoodsUseCase;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.account.wishlist.CollectionGoodsManager;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.account.wishlist.products.model.GoodsCollectModel;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsListModel;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper;

import java.util.ArrayList;
import java.util.List;

public class WishListPresenter extends BasePresenter implements WishListContract.SubPresenter {

    /**
     * Goods ids checked for deletion, each mapped to itself; created lazily by getDeletedIdsSa, so
     * reach it through that method rather than this field.
     */
    private SparseArray<Integer> deletedIds;

    /**
     * Next wish page to request, starting at 1; advanced before a load-more request and rolled
     * back if that request fails.
     */
    private int wishPage = 1;
    /**
     * Next recommendation page, starting at 1; advanced right after each request is started.
     */
    private int recPage = 1;
    /**
     * Set once any recommendation result arrives; read only by handleCollectResult, so
     * recommendations are not requested again after a delete.
     */
    private boolean relRecommendLoaded;

    /**
     * Starts false, so hasMoreWishGoods reports no further pages until a wish page result says
     * otherwise.
     */
    private boolean wishHasMore;
    private boolean hasMoreRec = true;


    public WishListPresenter(IBaseView view) {
        super(view);
    }

    /**
     * Every successful result first ends the pull-to-refresh and clears the first-visit flag, even
     * for tags not handled here. Tag 255 also reloads the wish goods after its handler. Returns
     * true only for the four handled tags.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        ((WishListContract.SubView) getView().getSub()).finishRefreshing();
        ((WishListContract.SubView) getView().getSub()).setFirstVisitNet(false);

        switch (resultOkModel.getUseCaseTag()) {
            case 253:
                handleWishGoodsResult(resultOkModel);
                return true;

            case 255:
                handleCollectResult(resultOkModel);
                getWishGoods();
                return true;

            case 170:
                handleRecommendResult(resultOkModel);
                return true;

            case 251:
                handleOfflineWishResult(resultOkModel);
                return true;
        }

        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        ((WishListContract.SubView) getView().getSub()).hideLoadingView();

        // Until a successful result has cleared the first-visit flag, any error, whatever its tag,
        // only shows the first-visit error tip.
        if (((WishListContract.SubView) getView().getSub()).isFirstVisitNet()) {
            ((WishListContract.SubView) getView().getSub()).showFirstVisitNetErrorTip();
            return true;
        }

        switch (resultErrorModel.getUseCaseTag()) {
            //加载心愿单时发生错误
            case 253:
                if (((WishListContract.SubView) getView().getSub()).isRefreshing()) {
                    ((WishListContract.SubView) getView().getSub()).showRefreshErrorTip();
                } else {
                    // Rolls back the page that getWishGoodsMore advanced, so a retry asks for the
                    // same page: a failed page 3 sets wishPage back to 2, and the next load-more
                    // raises it to 3 again. A failed refresh leaves page 1 as it is.
                    wishPage --;
                    ((WishListContract.SubView) getView().getSub()).showLoadMoreErrorTip();
                }
                return true;

            case 170:
                ((WishListContract.SubView) getView().getSub()).finishLoadMore();
                return true;
        }

        return false;
    }

//处理结果*********************************************************************************************************************

    private void handleCollectResult(ResultOkModel resultOkModel) {
        ((WishListContract.SubView) getView().getSub()).hideLoadingView();

        // A server-side error shows its message and skips the delete success tip; every other path
        // ends with that tip.
        GoodsCollectModel goodsCollectModel = (GoodsCollectModel) resultOkModel.getResult();
        if (!goodsCollectModel.isServerDataOk()) {
            ((WishListContract.SubView) getView().getSub()).showResponseErrorCodeTip(goodsCollectModel.getMessage());
            return;
        }

        // The returned id list is joined and split again to count what remains: ids [12, 34]
        // become "12,34" and a count of 2. A null or empty list means nothing remains, so
        // recommendations load from page 1 unless they are already loaded.
        String goodList = goodsCollectModel.getGoodsIdList() == null ? null : TextUtils.join(",", goodsCollectModel.getGoodsIdList());
        if (!TextUtils.isEmpty(goodList)) {
            ((WishListContract.SubView) getView().getSub()).hideLoadingView();
            ((WishListContract.SubView) getView().getSub()).showAllItemsCount(goodList.split(",").length);

            // Set so refreshWhenEmpty can reload from page 1 when the view's list has become null.
            wishHasMore = true;
            refreshWhenEmpty();
        } else {
            if (!relRecommendLoaded) {
                recPage = 1;
                getRelRecommendGoods();
            }
        }

        ((WishListContract.SubView) getView().getSub()).showDeleteSuccessTip();
    }

    /**
     * Handles the tag 251 result, a single list with no paging: empty shows the empty view and
     * loads recommendations from page 1; otherwise items get their wished flag, the edit menu
     * appears and recommendations are added if the list is too short.
     */
    private void handleOfflineWishResult(ResultOkModel resultOkModel) {
        ((WishListContract.SubView) getView().getSub()).hideLoadingView();

        WishGoodsListModel wishGoodsListModel = (WishGoodsListModel) resultOkModel.getResult();
        if (!wishGoodsListModel.isServerDataOk()) {
            ((WishListContract.SubView) getView().getSub()).showResponseErrorCodeTip(wishGoodsListModel.getMessage());
            return;
        }

        List<WishGoodsModel> list = wishGoodsListModel.getWishGoodsList();
        if (CollectionUtil.isEmpty(list)) {
            ((WishListContract.SubView) getView().getSub()).clearSimilarGoods();
            ((WishListContract.SubView) getView().getSub()).setWishEmptyView();
            recPage = 1;
            getRelRecommendGoods();
        } else {
            markWishedStatus(list);
            ((WishListContract.SubView) getView().getSub()).showOrHideEditMenuItem(true);
            ((WishListContract.SubView) getView().getSub()).refreshAdapterView4Offline(list);
            loadRecIfNotFull(list.size());
        }
    }

    /**
     * Handles one page of the remote wish list; wishPage tells whether it is the first page or a
     * load-more.
     */
    private void handleWishGoodsResult(ResultOkModel resultOkModel) {
        WishGoodsListModel wishGoodsListModel = (WishGoodsListModel) resultOkModel.getResult();
        if (!wishGoodsListModel.isServerDataOk()) {
            ((WishListContract.SubView) getView().getSub()).showResponseErrorCodeTip(wishGoodsListModel.getMessage());
            return;
        }

        List<WishGoodsModel> list = wishGoodsListModel.getWishGoodsList();
        // An empty page ends the wish list. On page 1 the adapter is also cleared and the empty
        // view shown; on any page, recommendations start again from page 1.
        if (CollectionUtil.isEmpty(list)) {
            if (wishPage == 1) {
                ((WishListContract.SubView) getView().getSub()).hideLoadingView();
                ((WishListContract.SubView) getView().getSub()).refreshAdapterView(new ArrayList<>(), false);
                ((WishListContract.SubView) getView().getSub()).setWishEmptyView();
            }

            recPage = 1;
            getRelRecommendGoods();
            return;
        }

        ((WishListContract.SubView) getView().getSub()).hideLoadingView();
        // Each received goods is stored locally with the current time before the wished flags are
        // set from WishListHelper.
        cacheWishGoodsList(list);
        markWishedStatus(list);

        // A getIsLastPage() value of 1 marks the final page; any other value means more pages can
        // be loaded.
        wishHasMore = wishGoodsListModel.getIsLastPage() != 1;
        ((WishListContract.SubView) getView().getSub()).updateViewWhenHasMoreGoods(wishGoodsListModel.getTotal());

        // Page 1 replaces the adapter content and may top it up with recommendations; later pages
        // go to updateWishAdapter with add set to true.
        if (wishPage == 1) {
            ((WishListContract.SubView) getView().getSub()).refreshAdapterView(list, true);
            loadRecIfNotFull(list.size());
        } else {
            ((WishListContract.SubView) getView().getSub()).updateWishAdapter(list, wishHasMore, true);
        }
    }

    private void cacheWishGoodsList(@Nullable List<WishGoodsModel> list) {
        Stream.of(list)
                .forEach(value ->
                        cacheWishGoods(value)
                );
    }

    private static void cacheWishGoods(WishGoodsModel model) {
        // Keyed by the goods id as a string, stamped with the current time in whole seconds, e.g.
        // 5,999 ms becomes 5.
        CollectionGoodsManager.getInstance().addGoods(String.valueOf(model.getGoodsId()), System.currentTimeMillis() / 1000);
    }

    //添加心愿单列表高度如果不能填满屏幕，加载一次推荐列表
    private void loadRecIfNotFull(int realItemCount) {
        // Without an activity context there is no density for the dp conversion, so no
        // recommendations are requested here.
        if (getActivityCtx() == null) {
            return;
        }

        // Estimates how many wish rows fit: screen height minus 88 dp, divided by a 112 dp row,
        // rounded. If that gives 5 and only 3 items came back, recommendations are requested from
        // page 1.
        long itemCount = Math.round((ScreenManager.getInstance().getScreenHeight() - DensityUtil.dp2px(getActivityCtx(), 88.0F))
                / DensityUtil.dp2px(getActivityCtx(), 112.0F));

        if (itemCount > realItemCount) {
            recPage = 1;
            getRelRecommendGoods();
        }
    }

    private void handleRecommendResult(ResultOkModel resultOkModel) {
        ((WishListContract.SubView) getView().getSub()).hideLoadingView();
        // Set even when the server reports an error, so a later delete result will not request
        // recommendations again.
        relRecommendLoaded = true;

        RelRecommendGoodsModel relRecModel = (RelRecommendGoodsModel) resultOkModel.getResult();
        if (!relRecModel.isServerDataOk()) {
            return;
        }

        List<GoodsGeneralModel> list = relRecModel.getGoods();
        // Uses the same last-page convention as the wish list: 1 means no further pages.
        hasMoreRec = (relRecModel.getIsLastPage() != 1);

        if (CollectionUtil.isNotEmpty(list)) {
            HomeRouteHelper.syncWishState(list);
            ((WishListContract.SubView) getView().getSub()).updateSimilarAdapter(list, hasMoreRec, relRecModel.getImgeShowType());
        } else {
            // An empty page that is not the last one asks at once for the next page, since recPage
            // has already been advanced. This repeats until a non-empty page or the last page
            // arrives.
            if (hasMoreRec) {
                getRelRecommendGoods();
            } else {
                ((WishListContract.SubView) getView().getSub()).updateSimilarAdapter(list, hasMoreRec, relRecModel.getImgeShowType());
            }
        }
    }

    private void markWishedStatus(List<WishGoodsModel> list) {
        for (WishGoodsModel model : list) {
            // The wished flag comes from WishListHelper for each goods id, as a string.
            model.setWished(WishListHelper.isGoodsCollected(String.valueOf(model.getGoodsId())));
        }
    }

//获取数据操作***************************************************************************************************************************************************

    @Override
    public void getWishGoods() {
        // Logged-in users page through the server wish list; other users get the ids stored on the
        // device.
        if (UserSecurityManager.getInstance().isLogin()) {
            loadRemoteWishGoods();
        } else {
            loadLocalWishGoods();
        }
    }

    private void loadLocalWishGoods() {
        // Joins every non-null stored goods id with commas, e.g. ids 7 and 9 become "7,9". That
        // string gives both the count shown and the ids sent for goods details.
        String items = Stream.of(CollectionGoodsManager.getInstance().getAllGoods())
                .withoutNulls()
                .map(DbCollectionGoodsModel::getGoodsId)
                .collect(Collectors.joining(","));

        if (TextUtils.isEmpty(items)) {
            ((WishListContract.SubView) getView().getSub()).finishRefreshing();
            ((WishListContract.SubView) getView().getSub()).clearSimilarGoods();
            ((WishListContract.SubView) getView().getSub()).setWishEmptyView();
            recPage = 1;
            getRelRecommendGoods();
        } else {
            ((WishListContract.SubView) getView().getSub()).showAllItemsCount(items.split(",").length);
            loadWishGoodsByIds(items);
        }
    }

    private void loadWishGoodsByIds(String items) {
        WishListRepository repository = RepositoryProvider.getWishListRepository();
        RecommendGoodsUseCase useCase = new RecommendGoodsUseCase(createUseCaseBundle(), repository);

        RecommendGoodsUseCase.RecommendGoodsParams2 params = new RecommendGoodsUseCase.RecommendGoodsParams2(items, createExposureMap());
        executeUseCase(useCase, params);
    }

    @Override
    public void addGoodsCollect(String goodsListId) {
        WishListRepository repository = RepositoryProvider.getWishListRepository();
        AddGoodsCollectUseCase useCase = new AddGoodsCollectUseCase(createUseCaseBundle(), repository);

        // All comma-separated ids go out in one request, turned into parameters by
        // WishListHelper.getGoodsParams.
        AddGoodsCollectUseCase.AddGoodsCollectParams params = new AddGoodsCollectUseCase.AddGoodsCollectParams(WishListHelper.getGoodsParams(goodsListId, 0));
        executeUseCase(useCase, params);
    }

    private void loadRemoteWishGoods() {
        WishListRepository repository = RepositoryProvider.getWishListRepository();
        WishGoodsListUseCase useCase = new WishGoodsListUseCase(createUseCaseBundle(), repository);

        // Requests the page held in wishPage, so callers set it first: a refresh sets it to 1 and
        // a load-more increments it.
        WishGoodsListUseCase.WishGoodsListParams params = new WishGoodsListUseCase.WishGoodsListParams(wishPage, createExposureMap());
        executeUseCase(useCase, params);
    }

    @Override
    public void getWishGoodsMore() {
        // Advanced before the request; onResultError rolls it back if this load-more fails while
        // no refresh is running.
        wishPage++;
        getWishGoods();
    }

    @Override
    public void refreshGetWishGoods() {
        // Resets both paging states so a pull-to-refresh starts over; relRecommendLoaded keeps its
        // value.
        hasMoreRec = true;
        recPage = 1;
        wishPage = 1;
        getWishGoods();
    }

    private void refreshWhenEmpty() {
        // Reloads only when the view's wish list is null, the user is logged in and more wish
        // pages may exist.
        if (((WishListContract.SubView) getView().getSub()).isWishListNull()
                && (UserSecurityManager.getInstance().isLogin()) && wishHasMore) {
            refreshGetWishGoods();
        }
    }

//部分操作**********************************************************************************************************************************************************

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    @Override
    public boolean hasMoreWishGoods() {
        return wishHasMore;
    }

    @Override
    public boolean hasMoreRecGoods() {
        return hasMoreRec;
    }

    @SuppressLint("UseSparseArrays")
    @Override
    public SparseArray<Integer> getDeletedIdsSa() {
        // Created on first use with an initial capacity of 5; SparseArray grows as needed.
        if (deletedIds == null) {
            deletedIds = new SparseArray<>(5);
        }
        return deletedIds;
    }

    @Override
    public void switchCheckAll(AdapterWishList adapter, boolean isChecked) {

        // A null adapter changes nothing, not even the check-all style. Checking adds every
        // non-null item; unchecking clears all checked ids, including any checked one by one.
        if (adapter != null) {
            if (isChecked) {
                Stream.of(adapter.getList())
                        .withoutNulls()
                        .forEach(value -> addDeletedId(value));
            } else {
                getDeletedIdsSa().clear();
            }

            ((WishListContract.SubView) getView().getSub()).switchCheckAllStyle(isChecked);
        }
    }

    private void addDeletedId(WishGoodsModel model) {
        // Keyed by goods id, so checking the same goods twice keeps a single entry.
        getDeletedIdsSa().put(model.getGoodsId(), model.getGoodsId());
    }

    @Override
    public String cancelCollect(Context ctx, List<WishGoodsModel> wishList) {
        ArrayList<WishGoodsModel> remainList = new ArrayList<>();
        // Builds the comma-separated ids of the checked goods and fills remainList with the goods
        // to keep.
        String goodsId = WishListHelper.collectCheckedGoodsIds(wishList, getDeletedIdsSa(), remainList);

        // When logged in, the ids are removed locally and sent to the server behind a loading box,
        // and the count and success tip wait for the server result. When logged out, only the
        // local removal happens, so the count, empty view and success tip update right away.
        if (UserSecurityManager.getInstance().isLogin()) {
            getView().getMsgBox().showLoading(false);
            WishListHelper.removeGoodsIds(goodsId);
            addGoodsCollect(goodsId);
            ((WishListContract.SubView) getView().getSub()).doCancelMode();
        } else {
            WishListHelper.removeGoodsIds(goodsId);
            ((WishListContract.SubView) getView().getSub()).showAllItemsCount(remainList.size());
            if (remainList.isEmpty()) {
                ((WishListContract.SubView) getView().getSub()).setWishEmptyView();
            } else {
                ((WishListContract.SubView) getView().getSub()).doCancelMode();
            }

            ((WishListContract.SubView) getView().getSub()).showDeleteSuccessTip();
        }

        ((WishListContract.SubView) getView().getSub()).resetCurrWishList(remainList);
        return goodsId;
    }

    @Override
    public void changeClickedGoods(GoodsGeneralModel model) {
        // Flips the goods' checked state in the same sparse array that cancelCollect reads.
        WishListHelper.toggleCheckedState(model, getDeletedIdsSa());
    }

    @Override
    public void getRelRecommendGoods() {
        GoodsRepository repository = RepositoryProvider.getGoodsRepository();
        RelRecommendGoodsUseCase useCase = new RelRecommendGoodsUseCase(createUseCaseBundle(), repository);

        // Asks for page recPage; the other two request arguments are fixed for this screen.
        RelRecommendGoodsUseCase.RelRecommendGoodsRequest recommendRequest = new RelRecommendGoodsUseCase.RelRecommendGoodsRequest(3, recPage, 0);
        recommendRequest.setParams(createExposureMap());
        executeUseCase(useCase, recommendRequest);
        // Incremented after the request is started, so each call, including the retry after an
        // empty page, asks for the following page.
        recPage ++;
    }

    public WishListContract.SubPresenter getSubPresenter() {
        return this;
    }
}
