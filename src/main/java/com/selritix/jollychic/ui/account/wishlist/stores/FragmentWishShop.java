/*
 * Shows the user's wishlisted stores in a pull-to-refresh list that loads more pages at the
 * bottom, acting as the View2 side of WishShopPresenter. Loading, selection and deletion run in
 * the presenter, reached through getPre().getSub(). The fragment owns shopList, which the adapter
 * draws and getShopList exposes, plus the editMode and paging flags the presenter reads back. In
 * edit mode a tap toggles a store's selection and a bottom bar offers select-all and delete.
 * Outside edit mode a tap opens the store's deep link, and a long press selects the store and asks
 * to delete it. Menu icon changes go to an optional IPageStatusChangeListener.
 */
package com.selritix.jollychic.ui.account.wishlist.stores;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.refresh.RecyclerViewLoadMore;
import com.selritix.android.libs.refresh.SmartRefreshLayout;
import com.selritix.android.libs.refresh.api.RefreshLayout;
import com.selritix.android.libs.refresh.listener.OnRefreshListener;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.base.fragment.helper.BusinessFragmentBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.wishlist.ActivityWishContainer;
import com.selritix.jollychic.ui.account.wishlist.stores.adapter.AdapterWishShop;
import com.selritix.jollychic.ui.account.wishlist.stores.model.WishShopModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.widget.CustomSnackBar;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:My Account/My wishlist/Stores
 */
@Route(extras = 1, path = "/app/ui/account/wishlist/stores/FragmentWishShop")
public class FragmentWishShop extends FragmentMvpBase
        implements WishShopContract.View2{

    /**
     * Returned by getTagClassName.
     */
    private static final String TAG = "Jollychic:" + FragmentWishShop.class.getSimpleName();

    @BindView(R.id.srl_wish_shop)
    SmartRefreshLayout srlWishStoreLayout;

    @BindView(R.id.rv_wish_shop_list)
    RecyclerViewLoadMore rvWishStore;

    @BindView(R.id.ll_bottom_opt)
    CardView llBottomOpt;

    @BindView(R.id.cb_wish_list_check_all)
    AppCompatCheckBox cbCheckAll;

    @BindView(R.id.btn_wish_list_delete)
    Button btDelete;

    /**
     * Starts true; tryLoadMore calls loadData only while it is true, and the presenter can set or
     * read it through setCanLoadPage and isCanLoadPage.
     */
    private boolean canLoadPage = true;
    /**
     * loadMore sets it to true and refreshData sets it to false just before each loadData call, so
     * isLoadingMore tells which of the two started the current request; nothing here resets it
     * afterwards.
     */
    private boolean loadingMore;
    private OnRefreshListener refreshListener;
    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener;
    private AdapterRecyclerBase.OnRecyclerItemLongClickListener itemLongClickListener;
    private AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener;
    private AdapterWishShop adapter;
    private IViewAnalytics analytics;
    /**
     * Created once in initAdapter and shared with the adapter, so it must be changed in place and
     * never replaced, or the list would stop showing changes.
     */
    private List<WishShopModel> shopList;
    /**
     * Plain flag; setEditMode and applyEditMode change only this flag, while toggleEditMode,
     * enterEditMode and exitEditMode also update the adapter and the bottom bar.
     */
    private boolean editMode;
    /**
     * May be null, and updateMenuStatus then does nothing; onDestroy clears it.
     */
    private IPageStatusChangeListener pageStatusListener;
    /**
     * setAllChecked keeps this equal to the checkbox state.
     */
    private boolean allChecked;

    @Override
    public IBaseView.ISubView getSub() {
        return asSubView();
    }

    /**
     * The listener objects are made here, before any view exists, and are only registered on views
     * in initListener and initAdapter.
     */
    public FragmentWishShop() {
        refreshListener = layout -> onRefresh(layout);
        loadMoreListener = () -> loadMore();
        itemLongClickListener = (view, position) -> onItemLongClick(view, position);
        itemClickListener = (view, position) -> onItemClick(view, position);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        //Set rvWishStore
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvWishStore.setLayoutManager(layoutManager);

        //Setup the load more recycler view
        BusinessUtils.setupLoadMoreRetry(rvWishStore, this);
    }

    /**
     * The delete button and the select-all checkbox both route to onViewClick through this
     * fragment.
     */
    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        //Set refresh listener
        srlWishStoreLayout.setOnRefreshListener(refreshListener);

        //Set rvWishStore listeners
        rvWishStore.setOnLoadMoreListener(loadMoreListener);

        //Set required View listeners
        btDelete.setOnClickListener(this);
        cbCheckAll.setOnClickListener(this);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);
        // The list and adapter are built only on the first call, so a later call keeps the loaded
        // stores and the current selection.
        if (adapter == null) {
            shopList = new ArrayList<>();
            adapter = new AdapterWishShop(getActivity(), shopList, this);
            rvWishStore.setAdapter(adapter);
            adapter.setOnItemClickListener(itemClickListener);
            adapter.setOnItemLongClickListener(itemLongClickListener);
        }
    }

    @Override
    public IBasePresenter<BaseViewParamsModel, WishShopContract.Presenter, WishShopContract.View2> createPresenter() {
        return new WishShopPresenter(this);
    }

    @Override
    protected boolean shouldShowMsgBox() {
        return true;
    }

    @Override
    public boolean isContainerView() {
        return true;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_wish_shop;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener reference when the fragment is destroyed, so later menu updates go
        // nowhere.
        if(pageStatusListener != null){
            pageStatusListener = null;
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Dispatches by view id: toolbar refresh triggers srlWishStoreLayout's auto refresh,
        // delete shows the confirm dialog, select-all goes to the presenter, the empty view button
        // opens login, and the retry row restarts load more.
        switch (v.getId()) {
            case R.id.action_refresh:
                srlWishStoreLayout.autoRefresh();
                break;
            case R.id.btn_wish_list_delete:
                showDeleteDialog();
                break;
            case R.id.cb_wish_list_check_all:
                ((WishShopContract.Presenter)getPre().getSub()).toggleSelectAll();
                break;
            case R.id.m_base_empty_view_button:
                openLogin();
                break;
            case R.id.tv_load_more_again:
                rvWishStore.triggerLoadMore();
                break;
        }
    }

    @Override
    public String getTagGAScreenName() {
        return "Wishlist";
    }

    @ViewCode
    @Override
    public int getViewCode() {
        return 20067;
    }


    ///////////////////////////////////////////////////////////////////////////
    // Implement View
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void showLoadingDialog() {
        getMsgBox().showGLoading();
        // Pull-to-refresh stays disabled until hideLoadingDialog turns it back on.
        srlWishStoreLayout.setEnabled(false);
    }

    @Override
    public void hideLoadingDialog() {
        // Hides both the global and the normal loading indicator, whichever one is showing.
        getMsgBox().hideGLoading();
        getMsgBox().hideLoading();
        srlWishStoreLayout.setEnabled(true);
    }

    @Override
    public void showRefreshFailed() {
        // false marks the refresh as failed before the retry snackbar is shown.
        srlWishStoreLayout.finishRefresh(false);
        CustomSnackBar.showSnackForRefreshFailed(rootView, this);
    }

    @Override
    public void finishLoadMore() {
        // Marks the list as having no more pages, not just the end of one load.
        rvWishStore.setNoMoreData();
    }

    @Override
    public void showItemDeleted() {
        CustomToast.showToast(R.string.item_deleted);
    }

    @Override
    public void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCanLoadPage(boolean canLoadPage) {
        this.canLoadPage = canLoadPage;
    }

    @Override
    public boolean isCanLoadPage() {
        return this.canLoadPage;
    }

    @Override
    public boolean isLoadingMore() {
        return this.loadingMore;
    }

    @Override
    public void showFirstVisitFailed() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(rootView, this);
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        rvWishStore.setLoadMoreEnable(enable);
    }

    @Override
    public void showMenu() {
        updateMenuStatus(2);
    }

    @Override
    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void finishLoading() {
        srlWishStoreLayout.finishRefresh(getAllowEnterTransitionOverlap());
        rvWishStore.finishLoadMore(false);
    }

    @Override
    public List<WishShopModel> getShopList() {
        // Returns the same list the adapter draws.
        return shopList;
    }

    @Override
    public void setAllChecked(boolean allChecked) {
        // Updates the field and the checkbox together so that isAllChecked matches what the user
        // sees.
        this.allChecked = allChecked;
        cbCheckAll.setChecked(allChecked);
    }

    @Override
    public boolean isAllChecked() {
        return allChecked;
    }

    @Override
    public void setDeleteEnabled(boolean enabled) {
        btDelete.setEnabled(enabled);
        // The label is reset to the plain delete text on every call.
        btDelete.setText(getString(R.string.delete));
    }

    /**
     * Pushes the presenter's selected ids and the current edit mode into the adapter, redraws
     * every row and resets the menu icon to normal (status 0).
     */
    @Override
    public void refreshSelection() {
        List<String> checkList = ((WishShopContract.Presenter)getPre().getSub()).getSelectedIds();
        adapter.setSelectedStoreIds(checkList);
        adapter.setEditMode(editMode);
        adapter.notifyDataSetChanged();
        updateMenuStatus(0);
    }

    /**
     * Like refreshSelection, but leaves the adapter's edit mode and the menu icon alone.
     */
    @Override
    public void refreshList() {
        List<String> checkList = ((WishShopContract.Presenter)getPre().getSub()).getSelectedIds();
        adapter.setSelectedStoreIds(checkList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Puts the page into its empty state: list cleared, menu icon hidden (status 1), delete off,
     * select-all unchecked, bottom bar hidden with its animation, empty header shown and load more
     * off.
     */
    @Override
    public void resetList() {
        shopList.clear();
        updateMenuStatus(1);
        setDeleteEnabled(false);
        setAllChecked(false);
        llBottomOpt.setVisibility(View.GONE);
        llBottomOpt.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_gone));
        adapter.setEmptyHeaderShown(true);
        rvWishStore.setLoadMoreEnable(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets only the flag; the adapter and the bottom bar are not touched here.
     */
    @Override
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * The bar is shown or hidden, with its animation, only when its visibility actually changes;
     * in edit mode the delete button is also enabled on each call.
     */
    @Override
    public void updateBottomOpt() {
        if (editMode) {
            if (llBottomOpt != null && llBottomOpt.getVisibility() != View.VISIBLE) {
                llBottomOpt.setVisibility(View.VISIBLE);
                llBottomOpt.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_visible));
            }
            setDeleteEnabled(editMode);
        } else {
            if (llBottomOpt != null && llBottomOpt.getVisibility() != View.GONE) {
                llBottomOpt.setVisibility(View.GONE);
                llBottomOpt.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_gone));
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // business
    ///////////////////////////////////////////////////////////////////////////
    public void tryLoadMore() {
        // Skips loading while canLoadPage is false.
        if(isCanLoadPage()){
            ((WishShopContract.Presenter)getPre().getSub()).loadData();
        }
    }

    /**
     * Opens login only while the fragment has an activity; the cast requires the host activity to
     * be ActivityWishContainer.
     */
    private void openLogin() {
        ActivityWishContainer activity = (ActivityWishContainer) getActivity();
        if (activity != null) {
            LoginUiHelper.navigateToLogin(getNavi());
        }
    }

    /**
     * Clearing loadingMore first lets the presenter see this call as a refresh. Load more stays
     * off until setLoadMoreEnable turns it back on, and edit mode is left afterwards, which also
     * clears the selection.
     */
    public void refreshData() {
        loadingMore = false;
        rvWishStore.setLoadMoreEnable(false);
        ((WishShopContract.Presenter)getPre().getSub()).loadData();
        exitEditMode();
    }

    private void loadMore() {
        // Set before loadData so the flag is already true while the presenter handles the call.
        loadingMore = true;
        ((WishShopContract.Presenter)getPre().getSub()).loadData();
    }

    /**
     * 具体的进入编辑操作方法
     */
    public void enterEditMode() {
        // Delete starts disabled, and notifyItemRangeChanged over the whole list redraws every row
        // in edit mode; the bar is animated in only if it was not already visible.
        applyEditMode(true);
        btDelete.setEnabled(false);
        adapter.setEditMode(true);
        adapter.notifyItemRangeChanged(0, shopList.size());

        if (llBottomOpt != null && llBottomOpt.getVisibility() != View.VISIBLE) {
            llBottomOpt.setVisibility(View.VISIBLE);
            llBottomOpt.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_visible));
        }
    }

    /**
     * 具体的退出编辑操作方法
     */
    public void exitEditMode() {
        applyEditMode(false);
        adapter.setEditMode(false);
        if (llBottomOpt.getVisibility() != View.GONE) {
            llBottomOpt.setVisibility(View.GONE);
            llBottomOpt.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_gone));
        }
        // Runs last, after the adapter has left edit mode; it also redraws all rows and resets the
        // menu.
        clearSelection();
    }

    /**
     * 清除当前所有已勾选项目,包括页面的UI, 和数据中已选择的元素列表
     */
    public void clearSelection() {
        // Empties the list that getSelectedIds returns, in place, and hands that same list to the
        // adapter; a null list is skipped, but the delete, select-all, redraw and menu resets
        // still run.
        List<String> checkList = ((WishShopContract.Presenter)getPre().getSub()).getSelectedIds();
        if (checkList != null) {
            checkList.clear();
            adapter.setSelectedStoreIds(checkList);
        }
        setDeleteEnabled(false);
        setAllChecked(false);
        adapter.notifyDataSetChanged();
        updateMenuStatus(0);
    }

    /**
     * Returns the same value as isEditMode.
     */
    public boolean isEditing() {
        return editMode;
    }

    /**
     * Like setEditMode, this changes only the flag; enterEditMode and exitEditMode call it first.
     */
    public void applyEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void toggleEditMode() {
        // Flips the flag and then runs the matching full transition, which sets the flag again to
        // the same value; starting from false, it ends in enterEditMode.
        editMode = !editMode;
        if (editMode) {
            enterEditMode();
        } else {
            exitEditMode();
        }
    }

    /**
     * 具体点击操作方法
     * @param position int
     */
    private void onShopClick(int position) {
        // Does nothing when the list is empty.
        if (CollectionUtil.isEmpty(shopList)) {
            return;
        }

        // In edit mode the tap toggles the store id in the presenter and redraws only that row.
        if (isEditing()) {
            WishShopContract.Presenter presenter = (WishShopContract.Presenter)getPre().getSub();
            presenter.toggleSelected(shopList.get(position).getStoreId());
            adapter.setSelectedStoreIds(presenter.getSelectedIds());
            adapter.notifyItemChanged(position);

        } else {
            WishShopModel shopM = shopList.get(position);
            // The deep link opens only while the fragment is attached and active.
            if (isAdded() && isActive()) {
                DeepLinkManager.processDeepLink4AppInner(this, shopM.getDeepLink());
            }
        }
        // The click event, with the store id as its label, is sent in both modes.
        getAnaly().sendEvent("wishlist_store_click", new String[]{"lbl"}, new String[]{shopList.get(position).getStoreId()});
    }

    /**
     * 具体长按操作方法
     * @param position int
     */
    private void onShopLongClick(int position) {
        // Ignored in edit mode or when the list is empty; otherwise the store's id is toggled in
        // the selection and the confirm dialog is shown.
        if (editMode || CollectionUtil.isEmpty(shopList)) {
            return;
        }

        ((WishShopContract.Presenter)getPre().getSub()).toggleSelected(shopList.get(position).getStoreId());
        showDeleteDialog();
    }

    /**
     * 显示删除弹框
     */
    private void showDeleteDialog() {
        // No dialog is shown when nothing is selected.
        if (CollectionUtil.isEmpty(((WishShopContract.Presenter)getPre().getSub()).getSelectedIds())) {
            return;
        }
        // Confirm calls onDeleteConfirmed; cancel goes to onDeleteCancelled, which does nothing,
        // so a store selected by a long press stays selected.
        new DialogHelper(this).showCustomHint(
                R.string.delete, R.string.wish_store_dialog_msg_more,
                R.string.delete, R.string.cancel,
                this::onDeleteConfirmed,
                FragmentWishShop::onDeleteCancelled
        );
    }

    /**
     * 显示删除弹框后, 确定删除回调方法
     * @param fragment FragmentDialogForPopUpBase
     * @param which int
     */
    private void onDeleteConfirmed(FragmentDialogForPopUpBase fragment, int which) {
        // Deletion runs only if the fragment is still active when the user confirms.
        if (BusinessFragmentBase.isActive(this)) {
            ((WishShopContract.Presenter)getPre().getSub()).deleteSelected();
        }
    }

    /**
     * 显示删除弹框后, 取消删除回调方法
     * @param fragment FragmentDialogForPopUpBase
     * @param which int
     */
    private static void onDeleteCancelled(FragmentDialogForPopUpBase fragment, int which) {

    }

    /**
     * 更新页面对应的menu图标状态
     * @param pageMenuStatus 图标状态：
     *                       0: 正常状态
     *                       1: 隐藏图标
     *                       2: 显示图标
     */
    private void updateMenuStatus(int pageMenuStatus) {
        // Values other than 0, 1 and 2 are ignored, and so are all calls while no listener is set.
        if (pageStatusListener != null) {
            switch (pageMenuStatus) {
                case 0:
                    pageStatusListener.recoverMenuNormal();
                    break;
                case 1:
                    pageStatusListener.hideMenuIcon();
                    break;
                case 2:
                    pageStatusListener.showMenuIcon();
                    break;
            }
        }
    }

    public void setPageStatusListener(IPageStatusChangeListener pageStatusListener) {
        this.pageStatusListener = pageStatusListener;
    }

    /**
     * Sets the analytics object that getAnaly returns and that onShopClick uses to send its click
     * event.
     */
    public void setAnaly(IViewAnalytics analy) {
        this.analytics = analy;
    }

    @Override
    public IViewAnalytics getAnaly() {
        return analytics;
    }

    /**
     * Pull-to-refresh runs the same refreshData that outside callers use.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    private void onItemLongClick(View v, int position) {
        onShopLongClick(position);
    }

    private void onItemClick(View v, int position) {
        onShopClick(position);
    }

    public WishShopContract.View2 asSubView() {
        return this;
    }

}
