/*
 * Runs a paged list of followed stores with multi-select removal, sitting between the view and two
 * use cases. loadData picks a page number and starts the list use case. Results return through
 * onResultOk or onResultError, which dispatch on the use-case tag: 254 for the list and 252 for
 * the unfollow request. The selected store ids live in storeIds, which toggleSelected,
 * toggleSelectAll and deleteSelected share and which handleUnfollowResult uses to prune the list.
 * The view's shop list is read and changed in place, so the presenter and the view work on the
 * same entries.
 */
package com.selritix.jollychic.ui.account.wishlist.stores;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.usecase.wishlist.CancelOrAddWishShopUseCase;
import com.selritix.jollychic.domain.usecase.wishlist.WishShopListUseCase;
import com.selritix.jollychic.domain.repository.WishListRepository;
import com.selritix.jollychic.ui.account.wishlist.stores.model.WishShopModel;
import com.selritix.jollychic.ui.account.wishlist.stores.model.WishShopsListModel;

import java.util.ArrayList;
import java.util.List;

public class WishShopPresenter extends BasePresenter implements WishShopContract.Presenter{

    /**
     * Current page, starting at 1. loadData raises it for a load-more and resets it to 1
     * otherwise, and a failed load-more lowers it again.
     */
    private int pageNumber = 1;
    /**
     * Ids of the stores the user has checked. It is created lazily, so it stays null until
     * getSelectedIds, toggleSelected or toggleSelectAll runs.
     */
    private List<String> storeIds;

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return asSubPresenter();
    }

    public WishShopPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Every response, whatever its tag, first clears the loading indicators and turns off the
        // first-page flag.
        WishShopContract.View2 subView = getSubView();
        subView.finishLoading();
        subView.hideLoadingDialog();
        if (subView.isCanLoadPage()) {
            subView.setCanLoadPage(false);
        }
        // Only tags 254 and 252 are handled here; any other tag returns false.
        switch (resultOkModel.getUseCaseTag()) {
            case 254:
                handleListResult(resultOkModel);
                return true;
            case 252:
                handleUnfollowResult(resultOkModel);
                return true;
        }
        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        WishShopContract.View2 subView = getSubView();
        subView.finishLoading();
        subView.hideLoadingDialog();
        // While the first page is still pending, any error shows the first-visit failure state and
        // skips the tag-specific handling below.
        if (subView.isCanLoadPage()) {
            subView.setCanLoadPage(false);
            subView.showFirstVisitFailed();
            return true;
        }
        switch (resultErrorModel.getUseCaseTag()) {
            case 254:
                if (subView.isLoadingMore()) {
                    // Undoes the increment from loadData so the next load-more asks for the same
                    // page again: if page 3 fails, pageNumber drops back to 2 and the retry
                    // requests 3.
                    pageNumber--;
                    subView.finishLoadMore();
                } else {
                    subView.showRefreshFailed();
                }
                return true;
            case 252:
                return true;
        }
        return false;
    }

    /**
     * 集合操作
     */
    @Override
    public List<String> getSelectedIds() {
        // Returns the live list rather than a copy, so callers that change it change the
        // selection.
        if (storeIds == null) {
            storeIds = new ArrayList<>();
        }
        return storeIds;
    }

    @Override
    public void toggleSelected(String shopId) {
        if (storeIds == null) {
            storeIds = new ArrayList<>();
        }
        WishShopHelper.toggleSelection(storeIds, shopId);

        List<WishShopModel> shopList = getSubView().getShopList();
        WishShopContract.View2 subView = getSubView();
        // The select-all state follows from counts alone: it turns on only when the selected count
        // equals the loaded count, for example 5 of 5.
        if (shopList.size() == storeIds.size()) {
            subView.setAllChecked(true);
        } else {
            subView.setAllChecked(false);
        }
        if (!storeIds.isEmpty()) {
            subView.setDeleteEnabled(true);
        } else {
            subView.setDeleteEnabled(false);
        }
    }

    @Override
    public void toggleSelectAll() {
        WishShopContract.View2 subView = getSubView();
        // Select-all flips from the view's current checked state. Unchecking empties the
        // selection, and checking rebuilds it from every loaded shop.
        boolean isAllChecked = subView.isAllChecked();
        List<WishShopModel> shopList = subView.getShopList();
        if (isAllChecked) {
            subView.setAllChecked(false);
            if (CollectionUtil.isNotEmpty(storeIds)) {
                storeIds.clear();
            }
            subView.setDeleteEnabled(false);
        } else {
            subView.setAllChecked(true);
            if (storeIds == null) {
                storeIds = new ArrayList<>();
            }
            // Cleared before refilling so a repeated select-all cannot add an id twice.
            storeIds.clear();
            for (WishShopModel itemData : shopList) {
                storeIds.add(itemData.getStoreId());
            }
            subView.setDeleteEnabled(true);
        }
        subView.refreshList();
    }

    @Override
    public void loadData() {
        WishShopContract.View2 subView = getSubView();
        // A logged-out user gets no request; the adapter is only told to redraw.
        if (!UserSecurityManager.getInstance().isLogin()) {
            subView.hideLoadingDialog();
            subView.finishLoading();
            subView.notifyAdapterChanged();
            return;
        }
        // Only the first-page load shows the loading dialog; any other load hides it.
        if (subView.isCanLoadPage()) {
            subView.showLoadingDialog();
        } else {
            subView.hideLoadingDialog();
        }
        // A load-more moves to the next page, and any other load starts again at page 1.
        if (subView.isLoadingMore()) {
            pageNumber++;
        } else {
            pageNumber = 1;
        }
        WishListRepository repository = RepositoryProvider.getWishListRepository();
        executeUseCase(new WishShopListUseCase(createUseCaseBundle(), repository), new WishShopListUseCase.WishShopListParams(pageNumber));
    }

    /**
     * 删除关注
     */
    @Override
    public void deleteSelected() {
        // Nothing is sent when no store is selected.
        if (CollectionUtil.isNotEmpty(storeIds)) {
            getSubView().showLoadingDialog();
            // The selected ids are joined with commas, so ["12","40"] becomes "12,40".
            String ids = TextUtils.join(",", storeIds);
            WishListRepository repository = RepositoryProvider.getWishListRepository();
            executeUseCase(new CancelOrAddWishShopUseCase(createUseCaseBundle(), repository), new CancelOrAddWishShopUseCase.CancelOrAddWishShopParams(ids, 2));
        }
    }

    private WishShopContract.View2 getSubView() {
        // Assumes the view's sub view implements View2; any other type fails the cast.
        return (WishShopContract.View2) getView().getSub();
    }

    private void handleUnfollowResult(ResultOkModel resultOkModel) {
        // Only a response the server marks as OK changes the list. Removal uses storeIds as it
        // stands when the response arrives.
        if (((DefaultRemoteModel) resultOkModel.getResult()).isServerDataOk()) {
            WishShopContract.View2 subView = getSubView();

            List<WishShopModel> shopList = subView.getShopList();
            WishShopHelper.removeSelected(shopList, storeIds);
            subView.setEditMode(false);
            subView.updateBottomOpt();
            subView.refreshSelection();
            subView.showItemDeleted();
            // When the last store is removed, the list is reset and load-more is switched off.
            if (shopList.isEmpty()) {
                subView.resetList();
                subView.setLoadMoreEnable(false);
            }
        }
    }

    private void handleListResult(ResultOkModel resultOkModel) {
        WishShopsListModel resultModel = (WishShopsListModel) resultOkModel.getResult();
        WishShopContract.View2 subView = getSubView();
        if (resultModel.isServerDataOk()) {

            List<WishShopModel> shopList = resultModel.getWishShopsListModel();

            // An empty page with nothing already loaded shows the reset list and stops here. An
            // empty page with items already loaded falls through and only updates the flags.
            if (CollectionUtil.isEmpty(shopList) && CollectionUtil.isEmpty(subView.getShopList())) {
                subView.resetList();
                return;
            }
            // Rows that arrive in edit mode during a load-more are not in the selection, so the
            // select-all box is cleared.
            if (subView.isEditMode() && subView.isLoadingMore()) {
                subView.setAllChecked(false);
            }
            if (resultModel.getIsLastPage() == 1) {
                subView.setLoadMoreEnable(false);
            } else {
                subView.setLoadMoreEnable(true);
            }
            List<WishShopModel> listRecent = subView.getShopList();
            // A refresh replaces the loaded shops, while a load-more appends to them.
            if (!subView.isLoadingMore()) {
                listRecent.clear();
            }
            listRecent.addAll(shopList);
            /*刷新Adapter*/
            subView.notifyAdapterChanged();
            subView.showMenu();
        }
    }

    /**
     * Returns this presenter through its Presenter contract; getSub uses it.
     */
    public WishShopContract.Presenter asSubPresenter() {
        return this;
    }
}
