/*
 * Shows the signed-in user's wishlist as a two-column grid, with recommended goods appended below
 * the saved items, and lets the user open, add to bag, find similar, like and delete goods. The
 * fragment is the view of an MVP pair: WishListPresenter fetches pages and calls back into the
 * update, error and empty-state methods here, and the view reads and changes the delete selection
 * through getPre().getSub(). A single AdapterWishListWrapper feeds the RecyclerView and owns both
 * the wish adapter and the similar adapter, so positions are translated between wrapper and
 * sub-adapter indexes. Edit mode, the check-all box, the bottom delete bar and the host's menu
 * icon (through pageStatusListener) are kept in step by doCancelMode, enterEditMode and
 * updateMenuStatus. The decoration helper's begin index is recomputed on every list change so that
 * it points at the first recommended row.
 */
package com.selritix.jollychic.ui.account.wishlist.products;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.snackbar.Snackbar;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.refresh.RecyclerViewLoadMore;
import com.selritix.android.libs.refresh.SmartRefreshLayout;
import com.selritix.android.libs.refresh.constant.RefreshState;
import com.selritix.android.libs.refresh.api.RefreshLayout;
import com.selritix.android.libs.refresh.listener.OnRefreshListener;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.base.fragment.helper.BusinessFragmentBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.account.wishlist.AdapterSimilar;
import com.selritix.jollychic.ui.account.wishlist.AdapterWishListWrapper;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.account.wishlist.WishListParams;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsModel;
import com.selritix.jollychic.ui.account.wishlist.stores.IPageStatusChangeListener;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.goods.sku.SkuViewUtils;
import com.selritix.jollychic.ui.goods.sku.model.SkuViewParam;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListDecorationHelper;
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper;
import com.selritix.jollychic.ui.sale.similar.model.SimilarGoodsViewParam;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 愿望清单界面
 */
@Route(path = "/app/ui/account/wishlist/products/FragmentWishlist", extras = 1)
public class FragmentWishlist extends FragmentMvpBase<BaseViewParamsModel, WishListContract.SubPresenter, WishListContract.SubView> implements WishListContract.SubView{

    private static final String logTag = "Jollychic:" + FragmentWishlist.class.getSimpleName();

    @BindView(R.id.cb_wish_list_check_all)AppCompatCheckBox cbCheckAll;
    /**
     * Mirrors cbCheckAll: it is flipped when the box is clicked and overwritten by
     * changeCheckAllStyle when the presenter or an item click decides whether every item is
     * selected.
     */
    private boolean checkAllSelected;//选中所有的开关
    /**
     * True while checkboxes are shown and item taps toggle selection instead of opening goods
     * details; toggleEditMode, doCancelMode and onRefresh change it.
     */
    private boolean editMode;//编辑模式标志位
    @BindView(R.id.ll_bottom_opt)CardView llBottomOpt;
    @BindView(R.id.srl_wish_list) SmartRefreshLayout srLayoutWishList;
    @BindView(R.id.rl_opt_menu)RelativeLayout rlItems;
    @BindView(R.id.rv_wish_list)RecyclerViewLoadMore rvWishList;
    @BindView(R.id.tv_items) TextView tvItems;
    @BindView(R.id.btn_wish_list_delete) Button tvDelete;
    private GoodsListDecorationHelper goodsListHelper;
    /**
     * Set only by a long click, so that the dismissal of the delete dialog ends the one-item
     * selection that the long click made; deleting through the bottom bar leaves it false and
     * keeps edit mode on.
     */
    private boolean deleteRequested;//编辑子菜单删除标识
    /**
     * Holds the goods id sent to the SKU dialog; it is reset to 0 once that dialog reports a
     * successful add to bag.
     */
    private int selectedGoodsId;//选中的商品id
    /**
     * May stay null; updateMenuIcon then does nothing.
     */
    private IPageStatusChangeListener pageStatusListener;//抽屉状态监听
    private IViewAnalytics analytics;
    private WishListParams itemPopup;//心愿单项弹框管理类
    private AdapterWishList wishAdapter;//心愿单适配器
    private AdapterSimilar similarAdapter;//推荐商品适配器
    private AdapterWishListWrapper wrapperAdapter;//适配器包装类
    /**
     * Starts true and is set only by the presenter through setFirstVisitNet.
     */
    private boolean firstVisit = true;

    @Override
    public WishListContract.SubView getSub() {
        // getSub and initPresenter both hand back this fragment as the view side of the contract.
        return initPresenter();
    }

    @Override
    public void initView(@NonNull Bundle param) {
        // Disables pull-to-refresh until hideLoadingView runs, so a refresh cannot start during
        // the first load.
        showLoadingView();
        // Stores the view trace parameters in the shared bundle under "key_view_trace_model".
        param.putParcelable("key_view_trace_model", getViewParams());
        // A span count of 2 makes each full-width row take 2 spans and each goods cell take 1.
        GridLayoutManager layoutManager = new ExceptionGridLayoutManager(getContext(), 2, getTagGAScreenName());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Before an adapter is attached every position takes the full row.
                if (rvWishList == null || rvWishList.getAdapter() == null){
                    return 2;
                }

                // The last wrapper position is the load-more footer only while load-more is
                // enabled; it always spans the full width.
                int loadingView = rvWishList.getAdapter().getItemCount() - 1;
                if (position == loadingView && rvWishList.isLoadMoreEnabled()){
                    return layoutManager.getSpanCount();
                }

                // Wrapper view type 2 is laid out as a half-width cell, two per row; every other
                // type takes both spans. For example, type 2 at position 5 returns 1, while any
                // other type returns 2.
                return wrapperAdapter.getItemViewType(position) == 2 ? 1:2;
            }
        });
        rvWishList.setLayoutManager(layoutManager);
        goodsListHelper = new GoodsListDecorationHelper();
        // The begin index given here is 0; later updates move it to where recommended goods start.
        goodsListHelper.attachDecoration(rvWishList, 0);
    }

    @Override
    public void initListener(@NonNull Bundle param) {
        ViewUtils.bindClickListener(this, tvDelete,cbCheckAll);
        // The pull-to-refresh and load-more listeners are fields declared lower down; field
        // initialisers have already run when this method is called.
        srLayoutWishList.setOnRefreshListener(refreshListener);
        rvWishList.setOnLoadMoreListener(loadMoreListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle param) {
        initAdapters();
    }

    @Override
    public void bindData(@NonNull Bundle param) {
        // Shows the global loading view, then asks the presenter for the first page; the presenter
        // answers through refreshAdapterView or setWishEmptyView.
        getMsgBox().showGLoading();
        getPre().getSub().getWishGoods();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_wishlist;
    }

    @Override
    protected boolean shouldShowMsgBox() {
        return true;
    }

    @Override
    public String getTagGAScreenName() {
        return "Wishlist";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        // The value is returned as given and carries the @ViewCode annotation.
        return 20065;
    }

    @Override
    public boolean isContainerView() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both adapters are created in initAdapters, so they can still be null if the view was
        // never built.
        if (wishAdapter != null){
            wishAdapter.clear();
        }
        if (similarAdapter != null){
            similarAdapter.clear();
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.tv_wish_more_like_this:
                openSimilarGoods(v);
                break;
            case R.id.click_id_item_goods_like:
                likeGoods(v);
                break;
            case R.id.btn_wish_add_to_bag:
                openSkuDialog(v);
                // This event and the delete click below go through trackEvent with label "2"; the
                // long-click delete sends label "1" instead.
                trackEvent("wishlist_addtobag_click");
                break;
            case R.id.tvGoShopping:
                HomeRouteHelper.jumpToPath(this, HomeRouteHelper.getRoutePath());
                break;
            case R.id.btn_wish_list_delete:
                confirmDelete();
                trackEvent("wishlist_delete_click");
                break;
            case R.id.cb_wish_list_check_all:
                // The local flag is flipped first and then passed to both the presenter and the
                // delete button, so selecting all enables delete and clearing all disables it.
                checkAllSelected = !checkAllSelected;
                getPre().getSub().switchCheckAll(wishAdapter, checkAllSelected);
                setDeleteEnabled(checkAllSelected);
                break;
            case R.id.tv_load_more_again:
                retryLoadMore();
                break;
            case R.id.action_request:
                // Re-runs the first-page request with an empty bundle, as bindData does not read
                // the bundle.
                bindData(new Bundle());
                break;
            case R.id.action_refresh:
                srLayoutWishList.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResultReceived(@NonNull ActivityResultModel model) {
        super.onResultReceived(model);
        // A result code of 103 refetches the wishlist from the network; any other code only
        // reaches the base handling.
        if (model.getResultCode() == 103){
            refreshWishGoods();
        }
    }

    @Override
    protected void onFragmentResultReceived(@NonNull FragmentResultModel model) {
        // Any fragment result leaves edit mode and clears every selection.
        doCancelMode();
    }

    @Override
    public IViewAnalytics getAnaly() {
        return analytics;
    }

    @Override
    public IBasePresenter<BaseViewParamsModel, WishListContract.SubPresenter, WishListContract.SubView> createPresenter() {
        return new WishListPresenter(this);
    }

    @Override
    public void setFirstVisitNet(boolean firstVisitNet) {
        firstVisit = firstVisitNet;
    }

    @Override
    public boolean isFirstVisitNet() {
        return firstVisit;
    }

    @Override
    public void onDialogCallback(int requestCode, int resultCode, Intent intent) {
        // 1001 is the request code that showSkuDialog passes to the dialog; only a matching code
        // with result 2001 is treated as a completed add to bag.
        if (1001 == requestCode
         && resultCode == 2001){
            SkuViewUtils.trackAddToBagResult(this, intent);
            selectedGoodsId = 0;
        }
    }

    @Override
    public void refreshAdapterView4Offline(@NonNull List<WishGoodsModel> wishGoods) {
        updateWishList(wishGoods, true);
    }

    @Override
    public void updateWishAdapter(@NonNull List<WishGoodsModel> wishGoods,boolean reload,boolean showEvenNotEnough) {
        // Appends the page; the reload and showEvenNotEnough flags are not read here.
        updateWishList(wishGoods, false);
    }

    @Override
    public void updateSimilarAdapter(List<GoodsGeneralModel> recommendList,boolean isEnd, int scrollPosition) {
        // Points the decoration at the first recommended row: 2 when the wish list is empty,
        // otherwise one past the wish items, so 4 saved goods give 5.
        goodsListHelper.setBeginIndex(wishAdapter.getItemCount() == 0 ? 2 : wishAdapter.getItemCount() + 1);
        // Ends the load-more spinner and, when isEnd is true, tells the list that nothing more can
        // be loaded.
        rvWishList.finishLoadMore(isEnd);
        if (CollectionUtil.isNotEmpty(recommendList)){
            // The wrapper count is read before adding, so the new rows are reported as inserted at
            // the end; with 10 rows and 6 recommendations, positions 10 to 15 are announced.
            int size = wrapperAdapter.getItemCount();
            similarAdapter.setItemWidth(scrollPosition);
            similarAdapter.addAll(recommendList);
            wrapperAdapter.notifyItemRangeInserted(size, recommendList.size());
        }
    }

    @Override
    public void clearSimilarGoods() {
        if(similarAdapter!=null){
            similarAdapter.clear();
        }
    }

    @Override
    public void refreshAdapterView(@NonNull List<WishGoodsModel> wishGoods, boolean reload) {
        // Like refreshAdapterView4Offline, this replaces the whole wish list and drops any
        // recommended goods.
        updateWishList(wishGoods, true);
    }

    @Override
    public void updateViewWhenHasMoreGoods(int totalCount) {
        // In edit mode the check-all box is unchecked before the count and menu are updated.
        if (editMode){
            changeCheckAllStyle(false);
        }
        showOrHideEditMenuItem(true);
        updateMenuIcon(0, false);
        showAllItemsCount(totalCount);
    }

    @Override
    public void finishRefreshing() {
        srLayoutWishList.finishRefresh(false);
    }

    @Override
    public void showAllItemsCount(int totalCount) {
        rlItems.setVisibility(View.VISIBLE);
        // The count is turned into a string and placed into the wishlist_items format.
        tvItems.setText(getActivity().getResources().getString(R.string.wishlist_items, totalCount+""));
    }

    @Override
    public void showOrHideEditMenuItem(boolean shouldShow) {
        updateMenuIcon(1, shouldShow);
    }

    @Override
    public void finishLoadMore() {
        rvWishList.finishLoadMore(false);
    }

    @Override
    public void setWishEmptyView() {
        hideLoadingView();
        rlItems.setVisibility(View.GONE);
        showOrHideEditMenuItem(false);
        // Hides the menu icon a second time through the same path that
        // showOrHideEditMenuItem(false) uses.
        updateMenuIcon(1, false);
        // Leaves edit mode before the list is emptied so the bottom bar and check-all state are
        // reset too.
        doCancelMode();
        clearWishAdapter();
    }

    @Override
    public void showLoadingView() {
        getMsgBox().showGLoading();
        srLayoutWishList.setEnabled(false);

    }

    @Override
    public void hideLoadingView() {
        getMsgBox().hideGLoading();
        getMsgBox().hideLoading();
        srLayoutWishList.setEnabled(true);
    }

    @Override
    public boolean isRefreshing() {
        return srLayoutWishList.getState() == RefreshState.Refreshing;
    }

    @Override
    public void showFirstVisitNetErrorTip() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(rootView, this);
    }

    @Override
    public void showLoadMoreErrorTip() {
        // A load-more failure only marks the list as having no more data here.
        rvWishList.setNoMoreData();

    }

    @Override
    public boolean isWishListNull() {
        // Counts as empty when the adapter has not been created yet.
        return wishAdapter == null || CollectionUtil.isEmpty(wishAdapter.getList());
    }

    @Override
    public void showRefreshErrorTip() {
        srLayoutWishList.finishRefresh(false);
        CustomSnackBar.showSnackForRefreshFailed(rootView, this);
    }

    @Override
    public void showResponseErrorCodeTip(String responseErrorTip) {
        Snackbar.make(rootView, responseErrorTip, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void doCancelMode() {
        // Does nothing before initAdapters has run, so editMode keeps its value in that case.
        if (wishAdapter != null){
            editMode = false;
            // Checked states are cleared before edit mode is switched off so the cells redraw
            // without checkmarks.
            wishAdapter.releaseCheckedStates();
            wishAdapter.setEditMode(editMode);
            updateMenuStatus();
            // The hide animation is played only when the bar is still showing, so repeated calls
            // do not replay it.
            if (llBottomOpt.getVisibility() != View.GONE){
                llBottomOpt.setVisibility(View.GONE);
                llBottomOpt.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_gone));
            }
            // Also clears the presenter's selection, which confirmDelete and enterEditMode read.
            getPre().getSub().switchCheckAll(wishAdapter, false);
        }
    }

    @Override
    public void switchCheckAllStyle(boolean checked) {
        changeCheckAllStyle(checked);
        // Redraws only the first wish-list size positions of the wrapper so that each cell shows
        // the new checkbox state.
        rvWishList.getAdapter().notifyItemRangeChanged(0, wishAdapter.getList().size());
    }

    @Override
    public void changeCheckAllStyle(boolean checked) {
        // Updates only the flag and the checkbox; the adapter is not notified, unlike
        // switchCheckAllStyle.
        checkAllSelected = checked;
        cbCheckAll.setChecked(checked);
    }

    private void clearWishAdapter() {
        if (wishAdapter != null){
            CollectionUtil.clear(wishAdapter.getList());
            // With the list emptied the wrapper shows its empty header, and recommended goods then
            // start at wrapper position 2.
            wrapperAdapter.setShowEmptyHeader(true);
            goodsListHelper.setBeginIndex(2);
            rvWishList.getAdapter().notifyDataSetChanged();
        }
        ViewUtils.bindClickListener(this);
    }

    @Override
    public void resetCurrWishList(List<WishGoodsModel> deletedRecommendList) {
        // The begin index is first set from the new list alone: 2 for an empty list, otherwise its
        // size plus 1.
        goodsListHelper.setBeginIndex(CollectionUtil.isEmpty(deletedRecommendList) ? 2 : deletedRecommendList.size() + 1);
        wishAdapter.clear();
        wishAdapter.setList(deletedRecommendList);
        rvWishList.getAdapter().notifyDataSetChanged();
        if (similarAdapter.getItemCount() != 0){
            // When recommendations are present the empty header adds one more row ahead of them,
            // so 3 remaining items give 4 without the header and 5 with it.
            int beginIndex = wrapperAdapter.isShowEmptyHeader() ? wishAdapter.getItemCount() + 2 : wishAdapter.getItemCount() + 1;
            goodsListHelper.setBeginIndex(beginIndex);
        }
    }

    @Override
    public void showDeleteSuccessTip() {
        CustomToast.showToast(R.string.item_deleted);
    }

    public void setAnalytics(IViewAnalytics analytics) {
        this.analytics = analytics;
    }

    private void trackEvent(String action){
        Map<String, String> map = new HashMap<>();
        // Every event sent here carries label "2".
        map.put("lbl", "2");
        getAnaly().sendEvent(action, map);
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    /**
     * 返回当前心愿单商品列表，适配器未创建时返回null
     */
    public List<WishGoodsModel> getProductList(){
        // Returns the adapter's own list object rather than a copy, so changes made through it
        // reach the adapter.
        return  wishAdapter == null ? null : wishAdapter.getList();
    }

    /**
     * 刷新愿望清单商品请求网络数据
     */
    private void refreshWishGoods() {
        getPre().getSub().getWishGoods();
    }

    /**
     * 重试加载更多
     */
    private void retryLoadMore() {
        // Starts the load-more callback again, which reaches loadMore below.
        rvWishList.triggerLoadMore();
    }

    /**
     * 跳转至商品详情页
     */
    AdapterRecyclerBase.OnRecyclerItemClickListener similarItemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Ignores clicks when no recommended goods are loaded.
            if (similarAdapter == null || CollectionUtil.isEmpty(similarAdapter.getList())) {
                return;
            }
            // Converts the wrapper position to an index into the similar list by skipping the wish
            // items and the one or two rows between them and the recommendations. For example,
            // with 3 wish items and no empty header, position 5 maps to index 1; with the header
            // and 0 wish items, position 2 maps to index 0.
            int similarItemPosition;
            if (wrapperAdapter.isShowEmptyHeader()){
                similarItemPosition = position -wishAdapter.getItemCount()-2;
            }else{
                similarItemPosition = position -wishAdapter.getItemCount()-1;
            }
            GoodsGeneralModel item = similarAdapter.getList().get(similarItemPosition);
            if (item == null){
                return;
            }

            GoodsDetailViewParams params = new GoodsDetailViewParams.Builder(item.getGoodsId()).build();
            GoodsDetailNavigator.openGoodsDetail(getPre().getView(), params);
            // The true flag marks the click as coming from the recommended goods, while
            // handleItemClick passes false for wish items.
            WishListHelper.sendGoodsClick(getAnaly(), item, similarItemPosition, true);
        }
    };


    /**
     * 设置抽屉栏监听
     */
    public void setPageStatusListener(IPageStatusChangeListener listener) {
        pageStatusListener = listener;
    }


    /**
     * 心愿单项长点击事件
     */
    AdapterRecyclerBase.OnRecyclerItemLongClickListener wishItemLongClickListener = new AdapterRecyclerBase.OnRecyclerItemLongClickListener() {
        @Override
        public void onItemLongClick(View view, int index) {
            // Long clicks are ignored in edit mode, where tapping already toggles selection.
            if (editMode){
                return;
            }
            deleteRequested = true;
            WishGoodsModel item = wishAdapter.getItem(index);
            // Puts the pressed item into the presenter's selection first, since confirmDelete
            // returns without a dialog when that selection is empty.
            getPre().getSub().changeClickedGoods(item);

            confirmDelete();
            getAnaly().sendEvent("wishlist_delete_click", new String[]{"lbl"}, new String[]{"1"});
        }
    };


    /**
     * 许愿单项点击
     */
    private AdapterRecyclerBase.OnRecyclerItemClickListener wishItemClickListener = (view, position) -> {
            handleWishItemClick(view, position);
    };

    /**
     * 刷新监听
     */
    private OnRefreshListener refreshListener = refreshLayout -> onRefresh(refreshLayout);
    /**
     * Load-more requests go to loadMore, which tries wish pages before recommended goods.
     */
    RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener=()->loadMore();

    /**
     * 返回当前视图
     */
    public WishListContract.SubView initPresenter() {
        return this;
    }

    /**
     * 更新wish列表视图
     */
    private void updateWishList(@NonNull List<WishGoodsModel> wishGoods, boolean reload){
        // The begin index starts one past the incoming goods.
        goodsListHelper.setBeginIndex(wishGoods.size() + 1);
        // The load-more state depends on whether the presenter still has recommended goods.
        rvWishList.finishLoadMore(getPre().getSub().hasMoreRecGoods());//有没有更多推荐货物
        wrapperAdapter.setShowEmptyHeader(false);
        // A reload replaces the wish list and clears recommendations, which are loaded again
        // through later load-more calls.
        if (reload){
            goodsListHelper.setBeginIndex(wishGoods.size() + 1);
            wishAdapter.setList(wishGoods);
            similarAdapter.clear();
            rvWishList.getAdapter().notifyDataSetChanged();
        } else {
            //多页加载时装饰类的起始位置等于wrapperAdapter当前数量+本次加载的wishlist数量+1
            goodsListHelper.setBeginIndex(wrapperAdapter.getItemCount() + wishGoods.size() + 1);
            // The wrapper count is read before addAll so that the inserted range starts at the old
            // end; with 8 rows and 4 new goods, positions 8 to 11 are announced.
            int size = wrapperAdapter.getItemCount();
            wishAdapter.addAll(wishGoods);
            wrapperAdapter.notifyItemRangeInserted(size, wishGoods.size());
        }
    }


    private void openSkuDialog(View v) {
        if (wishAdapter == null || CollectionUtil.isEmpty(wishAdapter.getList())) {
            return;
        }

        // The button's tag holds the item's index in the wish list, unboxed from an Integer.
        int index = (int) v.getTag();
        selectedGoodsId = wishAdapter.getList().get(index).getGoodsId();
        SkuViewParam param = new SkuViewParam.Builder(getViewTraceModel())
                .setGoodsId(selectedGoodsId)
                .build();

        // The dialog is created by route and shown in showSkuDialog with request code 1001, which
        // onDialogCallback later matches.
        getNavi().showDialog("/app/ui/goods/sku/FragmentDialogSku", param, dialog -> showSkuDialog(dialog));
    }


    private void showSkuDialog(FragmentDialogMvpBase dialog) {
        // Uses the activity's fragment manager and this fragment as target, so the result returns
        // to onDialogCallback.
        dialog.showDialog2(getActivity().getSupportFragmentManager(), this, (short) 1001);
    }


    private void openSimilarGoods(View view) {
        if (wishAdapter == null || CollectionUtil.isEmpty(wishAdapter.getList())) {
            return;
        }

        // The tag holds the index of the wish item whose goods id is passed to the similar-goods
        // screen.
        int index = (int) view.getTag();
        GoodsGeneralModel item = wishAdapter.getList().get(index);
        if (item == null) {
            return;
        }

        getAnaly().sendEvent("similar_click", new String[]{"pag"}, new String[]{"wishlist"});
        SimilarGoodsViewParam param = new SimilarGoodsViewParam("wishlist", String.valueOf(item.getGoodsId()));
        getNavi().go("/app/ui/sale/similar/ActivitySimilarGoods", param);
    }


    private void likeGoods(View view) {
        if (wrapperAdapter == null) {
            return;
        }
        // The same tag value is used twice: converted by the wrapper into a wrapper position, and
        // used directly as an index into the similar list.
        int wishListCount = wrapperAdapter.toWrapperPosition(((int) view.getTag()));
        GoodsGeneralModel similarItem = similarAdapter.getList().get(((int) view.getTag()));
        // A null recommended item is passed on with goods id 0.
        int currentGoodsId = similarItem != null ? similarItem.getGoodsId() : 0;
        // The popup parameters are kept in itemPopup and handed to WishListHelper, which handles
        // the like or unlike.
        itemPopup = WishListHelper.createParams(wishListCount, currentGoodsId, similarItem, view, rvWishList.getAdapter());
        WishListHelper.handleWishClick(this, itemPopup);
    }

    /**
     * 弹出删除确认对话框
     */
    private void confirmDelete() {
        // Nothing happens when no goods are selected, so the dialog only appears with at least one
        // item to delete.
        if (getPre().getSub().getDeletedIdsSa().size() == 0) {
            return;
        }

        new DialogHelper(this)
                .showCustomHintFull(
                        R.string.delete,
                        R.string.wishlist_dialog_msg_more,
                        R.string.delete,
                        R.string.cancel,
                        (dialog, which) -> onDeleteConfirmed(dialog, which),
                        (dialog, which) -> onDeleteCancelled(dialog, which),
                        null,
                        dialog -> onDeleteDialogDismissed(dialog));
    }

    /**
     * 设置删除选择下的积极选项
     */
    private void onDeleteConfirmed(FragmentDialogForPopUpBase dialog, int which) {
        // Each dialog callback first checks that the fragment is still active, as the dialog can
        // outlive it.
        if (BusinessFragmentBase.isActive(this)) {
            cancelCollectGoods();
        }
    }

    /**
     * 设置删除选择下的取消选项
     */
    private void onDeleteCancelled(FragmentDialogForPopUpBase dialog, int which) {
        if (BusinessFragmentBase.isActive(this)) {
            getAnaly().sendEvent("wishlist_alertcancel_click");
        }
    }

    /**
     * 设置删除对话框视图的ondismiss事件
     */
    private void onDeleteDialogDismissed(FragmentDialogForPopUpBase dialog) {
        // Only the long-click path ends edit mode on dismiss; a delete started from the bottom bar
        // keeps the user's selection mode.
        if (BusinessFragmentBase.isActive(this) && deleteRequested) {
            deleteRequested = false;
            doCancelMode();
        }
    }

    /**
     * 进入编辑模式
     */
    private void enterEditMode() {
        if (wishAdapter == null) {
            return;
        }

        wishAdapter.setEditMode(true);
        // Restores checkmarks from the presenter's selection, so goods chosen before leaving edit
        // mode are shown as checked again.
        wishAdapter.setCheckedStates(getPre().getSub().getDeletedIdsSa());
        rvWishList.getAdapter().notifyItemRangeChanged(0, wishAdapter.getList().size());
        // The delete button is enabled only while at least one item is selected.
        setDeleteEnabled(getPre().getSub().getDeletedIdsSa().size() != 0);
        // Relies on editMode having been set to true already, which toggleEditMode does before
        // calling in.
        updateMenuStatus();

        if (llBottomOpt != null && llBottomOpt.getVisibility() !=  View.VISIBLE){
            llBottomOpt.setVisibility(View.VISIBLE);
            llBottomOpt.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_visible));
        }

    }

    /**
     * 更新menu状态
     */
    private void updateMenuStatus() {
        // In edit mode the menu icon is shown; otherwise the host restores its normal menu.
        if (editMode) {
            updateMenuIcon(1, true);
        } else {
            updateMenuIcon(0, false);
        }
    }

    /**
     * 取消收藏的商品
     */
    private void cancelCollectGoods() {
        if (wishAdapter == null || CollectionUtil.isEmpty(wishAdapter.getList())) {
            return;
        }

        // The presenter removes the selected goods and returns the clicked goods id, which becomes
        // the "gid" value of the confirmation event.
        String clickedGoodsId = getPre().getSub().cancelCollect(getContext(), wishAdapter.getList());
        getAnaly().sendEvent("wishlist_alertsure_click", new String[]{"gid"}, new String[]{clickedGoodsId});

    }

    /**
     * 切换当前fragment的编辑模式
     */
    public void toggleEditMode() {
        // The flag is flipped before either branch runs, because updateMenuStatus reads it to
        // choose the menu icon.
        editMode = !editMode;
        if (editMode) {
            enterEditMode();
        } else {
            doCancelMode();
        }
    }

    /**
     * 返回当前是否为编辑模式
     */
    public boolean isEditMode() {
        return editMode;
    }


    /**
     * 装载适配器
     */
    private void initAdapters() {
        // Adapters are built once; a later call with an adapter already attached keeps the
        // existing adapters and listeners.
        if (rvWishList.getAdapter() == null) {
            wrapperAdapter = new AdapterWishListWrapper(this);
            // Both sub-adapters come from the wrapper, so they always belong to the adapter that
            // is attached to the list.
            wishAdapter = wrapperAdapter.getWishListAdapter();
            similarAdapter = wrapperAdapter.getSimilarAdapter();
            rvWishList.setAdapter(wrapperAdapter);
            // Sets up the retry action for a failed load-more, whose click arrives as
            // tv_load_more_again in onViewClick.
            BusinessUtils.setupLoadMoreRetry(rvWishList, this);
            wishAdapter.setOnItemClickListener(wishItemClickListener);
            wishAdapter.setOnItemLongClickListener(wishItemLongClickListener);
            similarAdapter.setOnItemClickListener(similarItemClickListener);
        }
    }


    /**
     * 更新抽屉扭状态
     */
    private void updateMenuIcon(int itemType, boolean shouldVisible) {
        // Type 0 restores the host menu to normal, and type 1 shows or hides the menu icon; other
        // types and a missing listener do nothing.
        if (pageStatusListener != null) {
            switch (itemType) {
                case 0:
                    pageStatusListener.recoverMenuNormal();
                    break;
                case 1:
                    if (shouldVisible) {
                        pageStatusListener.showMenuIcon();
                    } else {
                        pageStatusListener.hideMenuIcon();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /*****************************************************工具方法*************************************************************/
    /**
     * 删除按键的可操作性
     *
     * @param enable true:可删除，false：为不可删除
     */
    private void setDeleteEnabled(boolean enable) {
        tvDelete.setEnabled(enable);
    }

    /**
     * 商品点击
     */
    private void handleItemClick(int position) {
        // Positions at or past the wish list size are ignored, which keeps the adapter lookup
        // inside the list.
        if (rvWishList != null && wishAdapter != null && position < wishAdapter.getList().size()) {
            GoodsGeneralModel checkedModel = wishAdapter.getItem(position);
            if (checkedModel == null) {
                return;
            }

            if (editMode ) {
                // In edit mode a tap toggles the item in the presenter's selection, and check-all
                // is checked only when every item is selected; for example, 5 items with 5
                // selected checks it and 4 of 5 does not.
                getPre().getSub().changeClickedGoods(checkedModel);
                int totalCount = wishAdapter.getList().size();
                changeCheckAllStyle(totalCount == getPre().getSub().getDeletedIdsSa().size());
                setDeleteEnabled(getPre().getSub().getDeletedIdsSa().size() != 0);
                // Only the tapped row is redrawn to show its new checkbox state.
                rvWishList.getAdapter().notifyItemChanged(position);
            } else {
                GoodsDetailViewParams params = new GoodsDetailViewParams.Builder(checkedModel.getGoodsId()).build();
                GoodsDetailNavigator.openGoodsDetail(this, params);
                WishListHelper.sendGoodsClick(getAnaly(), checkedModel, position, false);
            }
        }
    }
    /**
     * 加载更多
     */
    private void loadMore() {
        // Wish-list pages are loaded first; recommended goods are requested only after the wish
        // list has no more pages, and when neither has more, nothing is requested.
        if (getPre().getSub().hasMoreWishGoods()) {
            getPre().getSub().getWishGoodsMore();
            return;
        }
        if (getPre().getSub().hasMoreRecGoods()) {
            getPre().getSub().getRelRecommendGoods();
        }
    }

    /**
     * 许愿单项视图点击事件
     */
    private void handleWishItemClick(View view, int position) {
        handleItemClick(position);
    }

    /**
     * 下拉刷新回调
     *
     * @param refreshLayout RefreshLayout的对象
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        updateMenuIcon(0, false);
        // The refresh is ignored once the fragment is no longer active, although the menu was
        // already restored above.
        if (isActive()) {
            getMsgBox().hideGLoading();
            // editMode is cleared here as well because doCancelMode leaves it unchanged when the
            // wish adapter does not exist yet.
            editMode = false;
            doCancelMode();
            getPre().getSub().refreshGetWishGoods();
        }
    }
}
