/*
 * Groups the two interfaces through which FragmentWishShop and its presenter talk: View2 is what
 * the presenter can ask of the screen, and Presenter is what the screen asks of the presenter.
 * Both are package-private, so only classes in this package can implement or call them.
 */
package com.selritix.jollychic.ui.account.wishlist.stores;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.wishlist.stores.model.WishShopModel;

import java.util.List;

/**
 * desc:合约类，Wish Stores接口类,用于View和Presenter交互
 */
public class WishShopContract {

    /**
     * Implemented by FragmentWishShop, whose getShopList returns the list its adapter draws, so
     * changes made there show after notifyAdapterChanged.
     */
    interface View2 extends IBaseView.ISubView {
        void showLoadingDialog();

        void hideLoadingDialog();

        void showRefreshFailed();

        void finishLoadMore();

        void showItemDeleted();

        void notifyAdapterChanged();

        void setCanLoadPage(boolean enabled);

        boolean isCanLoadPage();

        boolean isLoadingMore();

        void showFirstVisitFailed();

        void setLoadMoreEnable(boolean enabled);

        void showMenu();

        boolean isEditMode();

        void finishLoading();

        List<WishShopModel> getShopList();

        void setAllChecked(boolean checked);

        boolean isAllChecked();

        void setDeleteEnabled(boolean enabled);

        void refreshSelection();

        void refreshList();

        void resetList();

        void setEditMode(boolean editMode);

        void updateBottomOpt();
    }

    interface Presenter extends IBasePresenter.ISubPresenter {

        void loadData();

        void deleteSelected();

        void toggleSelectAll();

        void toggleSelected(String id);

        List<String> getSelectedIds();

    }
}
