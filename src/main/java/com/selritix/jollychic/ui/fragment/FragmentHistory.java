/*
 * Shows the user's browsing history of goods in a list, or a two-column grid of recommended goods
 * when there is none, and lets the user select and delete history entries. Both lists support
 * pull-to-refresh and load-more. HistoryPresenter does the requests and calls back through the
 * SubView methods, such as showHasHistoryUI, showHasRecommendUI and processRecommendAdapterData.
 * The fragment then creates, replaces or appends to the two adapters. Delete-mode and check-all
 * flags live here, while the set of selected goods ids lives in the presenter's SparseArray, which
 * is read for the delete button, the check-all box and the delete request. mRequestFlag, set by
 * the presenter, decides which list a retry acts on.
 */
package com.selritix.jollychic.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.GoodsDetailBundle;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessHistroy;
import com.selritix.jollychic.presentation.business.BusinessWishGoods;
import com.selritix.jollychic.presentation.contact.HistoryContract;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.presentation.model.parce.HistoryGoodsModel;
import com.selritix.jollychic.presentation.model.remote.HistoryGoodsListModel;
import com.selritix.jollychic.presentation.presenter.HistoryPresenter;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.adapter.AdapterHistory;
import com.selritix.jollychic.ui.adapter.AdapterNoHistory;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.base.FragmentCommon;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;
import com.selritix.jollychic.ui.helper.CustomDialogVHelper;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SubView itself, so getSubView returns this and the presenter built in createPresenter
 * calls straight back into this fragment.
 */
public class FragmentHistory extends BaseFragment<HistoryContract.SubPresenter, HistoryContract.SubView>
                                                          implements HistoryContract.SubView {

    private static final String TAG = "Jollychic:" + FragmentHistory.class.getSimpleName();

    /**
     * Sent as the lbl value of history_delete_click to tell a long-press delete from a tap on the
     * delete button.
     */
    private static final int DELETE_TYPE_LONG_CLICK = 1;

    private static final int DELETE_TYPE_CLICK = 2;

    /**
     * Values for mRequestFlag: the retry helpers act on the history list for 1 and the recommend
     * list for 2, and do nothing for any other value.
     */
    private static final int REQUEST_HISTORY_GOODS = 1;
    private static final int REQUEST_RECOMMEND_GOODS = 2;

    @BindView(R.id.llBottomOpt)CardView llBottomOpt;
    @BindView(R.id.llHistoryHasData)RelativeLayout llHasHistory;
    @BindView(R.id.pbLoading)ProgressBar pbLoading;
    @BindView(R.id.cb_history_check_all) AppCompatCheckBox cbCheckAll;
    @BindView(R.id.tvDelete) Button tvDelete;
    @BindView(R.id.llHistoryNoData)LinearLayout llNoHistory;
    @BindView(R.id.rv_history_no_history)RecyclerViewLoadMore rvRecommendGoods;
    @BindView(R.id.srLayout_history_no_history)SwipeRefreshLayoutForJollyChic srLayoutRecommend;
    @BindView(R.id.srLayout_history_goods)SwipeRefreshLayoutForJollyChic srLayoutHasHistory;
    @BindView(R.id.rv_history_goods)RecyclerViewLoadMore rvHasHistory;

    /**
     * Mirrors the check-all box; flipped on its click and recomputed by changeCheckAllStyle after
     * each single selection.
     */
    private boolean mIsCheckAll;
    /**
     * True while the bottom delete bar is shown; toggled by the edit menu and reset by
     * doCancelMode or a history pull-to-refresh.
     */
    private boolean mIsDeleteMode;
    /**
     * Set when a recommended item is opened; it makes a recommend refresh request history instead
     * of more recommendations. clearAllHistoryView clears it.
     */
    private boolean mIsVisitGoods;
    /**
     * Starts at the history value, so a retry before the presenter sets the flag acts on the
     * history list.
     */
    private int mRequestFlag = 1;
    /**
     * Created on the first non-empty history page and set back to null when recommendations arrive
     * or all history is cleared, so later history data builds a fresh adapter.
     */
    private AdapterHistory mAdapterHasHistory;
    private AdapterNoHistory mAdapterRecommend;

    public static FragmentHistory getInstance() {
        return new FragmentHistory();
    }

    /**
     * The tracing code travels in the arguments bundle, which onSendScreen passes on with the
     * screen event.
     */
    public static FragmentHistory getInstance(String tracingCode) {
        Bundle bundle = new Bundle();
        bundle.putString("key_trace_code", tracingCode);
        FragmentHistory fragment = new FragmentHistory();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.history_title, null);
        ToolTitleBar.showTitleRightMenu(mFragmentView, R.menu.menu_edit_bag, mOnMenuItemClickListener);
        // The edit item starts hidden; the presenter shows it through showEditMenuIcon once there
        // is history to edit.
        ToolTitleBar.setMenuItemVisible(mFragmentView, R.id.menu_edit, false);
    }

    /**
     * Handles the bag icon by opening the shopping bag for a result, and the edit icon by
     * switching delete mode on or off.
     */
    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.menu_shopping_bag:
                    addBackFragmentForResult(FragmentHistory.this, FragmentShoppingBag.getInstance());
                    break;
                case R.id.menu_edit:
                    // The icon is picked from the state before the flip: entering delete mode
                    // shows the done icon, leaving it shows the edit icon.
                    menuItem.setIcon(mIsDeleteMode ? R.drawable.iv_address_title_edit
                            : R.drawable.iv_address_done);

                    // doDeleteMode and doCancelMode only act when the history adapter exists; the
                    // flag itself is flipped either way.
                    mIsDeleteMode = !mIsDeleteMode;
                    if (mIsDeleteMode) {
                        CountlyManager.getInstance().sendEvent("history_edit_click",
                                getTagGAScreenName());
                        doDeleteMode();
                    } else {
                        CountlyManager.getInstance().sendEvent("history_done_click",
                                getTagGAScreenName());
                        doCancelMode();
                    }
                    break;

                default:
                    break;
            }
            return false;
        }
    };

    @NonNull
    @Override
    public String getTagGAScreenName() {
        return "History";
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_history;
    }

    @Override
    public short getPageCode() {
        return 44;
    }

    @NonNull
    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onSendScreen(Context context, String preTagClassName) {
        BusinessCommon.sendScreen4DeepLink(getArguments(), preTagClassName, getTagGAScreenName(), getBiPvId(true));
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        // showLoading disables both swipe layouts, so no pull-to-refresh can start until
        // hideLoadingView re-enables them.
        showLoading();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvHasHistory.setLayoutManager(layoutManager);

        GridLayoutManager layoutManager2 = new GridLayoutManager(getContext(), 2);

        // Position 0 and, while load-more is enabled, the last position take both columns; every
        // other item takes one. Example: 11 items with load-more on gives positions 0 and 10 two
        // spans each and positions 1 to 9 one span each.
        layoutManager2.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Before the recommend adapter is set there is no item count to compare against,
                // so every position gets a single span.
                if (rvRecommendGoods == null || rvRecommendGoods.getAdapter() == null) {
                    return 1;
                }

                return ((position == 0)
                        || (position == rvRecommendGoods.getAdapter().getItemCount() - 1
                        && rvRecommendGoods.isLoadMoreEnable())) ? 2 : 1;
            }
        });

        rvRecommendGoods.setLayoutManager(layoutManager2);
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // The first request always asks for history; the presenter then answers with the history
        // UI or the recommendation UI.
        getPresenter().getSubPresenter().requestHistoryGoods();
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        // Both views send clicks to onViewClick, which tells them apart by id.
        setViewsOnClickListener(tvDelete, cbCheckAll);
        srLayoutHasHistory.setOnRefreshListenerForJollyChic(mHasHistoryRefreshListener);
        rvHasHistory.setOnLoadMoreListener(mHasHistoryLoadMoreListener);
        srLayoutRecommend.setOnRefreshListenerForJollyChic(mRecommendRefreshListener);
        rvRecommendGoods.setOnLoadMoreListener(mRecommendLoadMoreListener);
    }

    @Override
    public HistoryContract.SubView getSubView() {
        return this;
    }

    @Override
    public IBasePresenter<HistoryContract.SubPresenter, HistoryContract.SubView> createPresenter() {
        return new HistoryPresenter(this);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        int id = v.getId();

        // The numeric ids 206, 205 and 207 map to the load-more retry, the refresh retry and a
        // fresh first request. The first two retry whichever list mRequestFlag names.
        if (id == R.id.ivLoadingFailed) {
            visitNet();
        } else if (id == 206) {
            requestIfLoadMoreFailed();
        } else if (id == 205) {
            requestIfRefreshFailed();
        } else if (id == 207) {
            bindData(getBundle());
        } else if (id == R.id.list_item_history_goods_container) {
            // In delete mode, tapping a row toggles its selection instead of opening the goods
            // detail.
            if (!mIsDeleteMode) {
                // The view tag holds the row's adapter position; an untagged view would fail this
                // unboxing cast.
                int position = (int) v.getTag();
                HistoryGoodsModel entity = mAdapterHasHistory.getItemEntityData(position);
                go2GoodsDetail4History(entity);
                sendCountlyEvent(entity);
            } else {
                notifyDeletedView(v);
            }
        } else if (id == R.id.list_item_mo_history_container) {
            int position = (int) v.getTag();
            GoodsGeneralModel model = mAdapterRecommend.getItemEntityData(position);
            // A null model skips both navigation and the click event, and leaves mIsVisitGoods
            // unchanged.
            if (model != null) {
                mIsVisitGoods = true;
                go2GoodsDetail4Recommend(model);
                sendCountlyEvent(model);
            }
        } else if (id == R.id.tvDelete) {
            showDeleteDialog();
            sendCountlyEvent(DELETE_TYPE_CLICK);
        } else if (id == R.id.tvGoShopping) {
            changeFragmentToHome();
        } else if (id == R.id.cb_history_check_all) {
            // Flip the flag first so switchCheckAll applies the new state to the checkbox, the
            // presenter's selection and every row.
            mIsCheckAll = !mIsCheckAll;
            switchCheckAll(mAdapterHasHistory, mIsCheckAll);
        } else if (id == R.id.tvWishCol1) {
            // The wish button's tag is a position in the recommend data, not in the history list.
            int pos = (int) v.getTag();
            GoodsGeneralModel goods = mAdapterRecommend.getItemEntityData(pos);
            doCollectGoods(v, goods);
        }
    }

    @Override
    public void showDeleteSuccessTip() {
        CustomToast.showToast(getContext(), R.string.wishlist_delete_success);
    }

    @Override
    public void setDeleteButtonEnable(boolean enable) {
        tvDelete.setEnabled(enable);
    }

    @Override
    public void hideLoadingView() {
        // Undoes showLoading: dismisses the blocking dialog, hides the progress bar, re-enables
        // both swipe layouts and stops their spinners.
        ToolProgressDialog.dismissLoading();
        ToolView.showOrHideView(View.GONE, pbLoading);
        srLayoutHasHistory.setEnabled(true);
        srLayoutRecommend.setEnabled(true);
        srLayoutHasHistory.setRefreshing(false);
        srLayoutRecommend.setRefreshing(false);
    }

    @Override
    public void finishLoadMoreHistory(boolean isMoreEnable) {
        rvHasHistory.loadMoreFinish(isMoreEnable);
    }

    @Override
    public void finishLoadMoreRecommend(boolean isMoreEnable) {
        rvRecommendGoods.loadMoreFinish(isMoreEnable);
    }

    @Override
    public void showEditMenuIcon(boolean isVisible) {
        ToolTitleBar.setMenuItemVisible(mFragmentView, R.id.menu_edit, isVisible);
    }

    @Override
    public void processHistoryGoodsAdapter(ArrayList<HistoryGoodsModel> list) {
        // An empty or null page changes nothing, including the edit icon.
        if (list == null || list.size() == 0) {
            return;
        }

        // Three cases: no adapter yet creates one with the long-press listener, page 1 or a
        // missing list replaces all rows, and any later page appends.
        if (mAdapterHasHistory == null) {
            mAdapterHasHistory = new AdapterHistory(mainActivity, list, this);
            mAdapterHasHistory.setOnItemLongClickListener(mItemLongClickListener);
            rvHasHistory.setAdapter(mAdapterHasHistory);
        } else if (mAdapterHasHistory.getList() == null
                || getPresenter().getSubPresenter().getCurrentPageNum() == 1) {
            mAdapterHasHistory.setList(list);
            rvHasHistory.getAdapter().notifyDataSetChanged();
        } else {
            // Example: the adapter shows 20 rows and page 2 brings 10 goods; the insert range
            // starts at 20. Its length is the adapter's own count of inserted rows, which can
            // differ from list.size().
            int itemCount1 = mAdapterHasHistory.getItemCount();
            mAdapterHasHistory.addAll(list);
            int itemCount2 = mAdapterHasHistory.getItemsInsertSize();
            rvHasHistory.getAdapter().notifyItemRangeInserted(itemCount1, itemCount2);
        }

        // Keeps the edit icon matching mIsDeleteMode after the rows change.
        changeMenuEditIcon();
    }

    @Override
    public void setAllCheckState() {
        mIsCheckAll = false;
        cbCheckAll.setChecked(false);
    }

    @Override
    public AdapterHistory getHasHistoryAdapter() {
        return mAdapterHasHistory;
    }

    @Override
    public void clearAllHistoryView() {
        cbCheckAll.setChecked(false);
        // doCancelMode runs before the adapter reference is dropped, because it only resets delete
        // mode when the adapter is present.
        doCancelMode();
        showLoading();
        llHasHistory.setVisibility(View.GONE);
        mAdapterHasHistory = null;
        mIsVisitGoods = false;
        // After everything is cleared, only recommended goods are requested; mIsVisitGoods is
        // false so a later recommend refresh also asks for recommendations.
        getPresenter().getSubPresenter().requestGoods();
    }

    @Override
    public void deleteHistoryView() {
        cbCheckAll.setChecked(false);
        rvHasHistory.getAdapter().notifyDataSetChanged();
        // getGoodsListSize counts goods only, while getList().size() counts every row. When no
        // goods remain, delete mode is left and history is reloaded behind a blocking dialog.
        if (mAdapterHasHistory.getGoodsListSize() == 0) {
            ToolProgressDialog.showCustomLoading(mainActivity, false);
            doCancelMode();
            getPresenter().getSubPresenter().requestHistoryGoods();
        }
    }

    @Override
    public void setRequestFlag(int requestFlag) {
        mRequestFlag = requestFlag;
    }

    @Override
    public boolean HistoryIsRefreshing() {
        return srLayoutHasHistory.isRefreshing();
    }

    @Override
    public boolean RecommendIsRefreshing() {
        return srLayoutRecommend.isRefreshing();
    }

    @Override
    public void setHistoryNotRefreshing() {
        srLayoutHasHistory.setRefreshing(false);
    }

    @Override
    public void seRecommendNotRefreshing() {
        srLayoutRecommend.setRefreshing(false);
    }

    @Override
    public void showRefreshFailedTip() {
        CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
    }

    @Override
    public void showLoadMoreFailedTip() {
        CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
    }

    @Override
    public void historyLoadMoreFailed() {
        rvHasHistory.loadMoreFailed();
    }

    @Override
    public void showFirstVisitNetErrorTip() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }

    @Override
    public void showHasHistoryUI(int num, HistoryGoodsListModel model) {
        // num is compared with 1 to decide the last page: num 1 disables load-more, any other
        // value leaves it enabled.
        boolean isLastPage = (num == 1);
        finishLoadMoreHistory(!isLastPage);
        processHistoryGoodsAdapter(model.getHistoryGoodsModelList());
        showHistoryView(true);
    }

    @Override
    public void showHasRecommendUI() {
        // With no history to show, the edit item is hidden and the recommendation panel replaces
        // the history panel.
        showEditMenuIcon(false);
        hideLoadingView();
        showHistoryView(false);
    }

    @Override
    public void recommendLoadMoreFailed() {
        rvRecommendGoods.loadMoreFailed();
    }

    private RecyclerViewLoadMore.OnLoadMoreListener mHasHistoryLoadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            getPresenter().getSubPresenter().loadMoreHistory();
        }
    };

    /**
     * A history refresh in delete mode first leaves delete mode: it clears the check-all box and
     * the adapter's selection and hides the bottom bar. Only then does it ask the presenter to
     * refresh.
     */
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mHasHistoryRefreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            if (mIsDeleteMode) {
                mIsDeleteMode = false;
                setAllCheckState();

                if (mAdapterHasHistory != null) {
                    mAdapterHasHistory.clearDeletedIdsSa();
                    mAdapterHasHistory.setIsDeleteMode(mIsDeleteMode);
                }
                llBottomOpt.setVisibility(View.GONE);
                llBottomOpt.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.anim_gone));
            }
            getPresenter().getSubPresenter().refreshHistoryGoods();
        }
    };

    private RecyclerViewLoadMore.OnLoadMoreListener mRecommendLoadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            getPresenter().getSubPresenter().loadMoreRecommend();
        }
    };

    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mRecommendRefreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            // After the user has opened a recommended item, a refresh tries history again instead
            // of reloading recommendations.
            if (mIsVisitGoods) {
                getPresenter().getSubPresenter().requestHistoryGoods();
            } else {
                getPresenter().getSubPresenter().requestGoods();
            }
        }
    };

    /**
     * Long-press deletes one entry after confirmation. The event is sent first, then the press is
     * ignored in delete mode or on a time-title row. On confirm the entry is added to the
     * presenter's selected ids, and everything those ids hold is deleted.
     */
    AdapterRecyclerBase.OnRecyclerItemLongClickListener mItemLongClickListener
                = new AdapterRecyclerBase.OnRecyclerItemLongClickListener() {
        @Override
        public void onItemLongClick(View view, int position) {
            sendCountlyEvent(DELETE_TYPE_LONG_CLICK);
            final HistoryGoodsModel model = mAdapterHasHistory.getItemEntityData(position);
            // The entity is read without a null check, so the position must be a valid history
            // row.
            if (mIsDeleteMode || model.isTimeTitle()) {
                return;
            }

            new CustomDialogVHelper(FragmentHistory.this).showDialog(
                    R.string.delete_normal, R.string.wishlist_dialog_msg_more,
                    R.string.wishlist_delete, R.string.cancel_upper,
                    new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialogFragmentForPopUp result, int buttonId) {
                            // If FragmentCommon.isFragmentDeprecated reports this fragment, the
                            // callback returns without touching views, events or the presenter.
                            if (FragmentCommon.isFragmentDeprecated(FragmentHistory.this)) {
                                return;
                            }

                            sendCountlyEvent(String.valueOf(model.getGoodsId()));

                            SparseArray<Integer> deletedGoodsSa = getPresenter().getSubPresenter().getDeletedIdSa();
                            // changeDeletedGoods updates the presenter's array in place;
                            // deleteHistory then reads it back from the presenter.
                            BusinessHistroy.changeDeletedGoods(model, deletedGoodsSa);
                            ToolProgressDialog.showCustomLoading(getContext(), false);
                            getPresenter().getSubPresenter().deleteHistory(getPresenter().getSubPresenter().getDeletedIdSa());
                        }
                    },
                    new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialogFragmentForPopUp result, int buttonId) {
                            if (FragmentCommon.isFragmentDeprecated(FragmentHistory.this)) {
                                return;
                            }

                            CountlyManager.getInstance().sendEvent("history_alertcancel_click",
                                    getTagGAScreenName());
                        }
                    });
        }
    };

    /**
     * Exactly one of the two panels is visible after each call.
     */
    private void showHistoryView(boolean hasHistory) {
        llNoHistory.setVisibility(hasHistory ? View.GONE : View.VISIBLE);
        llHasHistory.setVisibility(!hasHistory ? View.GONE : View.VISIBLE);
    }

    private void doCollectGoods(View child, GoodsGeneralModel goods) {
        if (goods == null) {
            return;
        }

        // Returns early when the wish call reports failure. Otherwise the wished row is redrawn so
        // its wish state updates.
        boolean isWishSuccess = BusinessWishGoods.doCollectGoods(mainActivity, goods, child,
                getTagGAScreenName(), getBiPvId(false), goods.getGoodsName(),
                goods.getGoodsSn(), goods.getGoodsId(), listener, errorListener, true);
        if (!isWishSuccess) {
            return;
        }

        // The recommend list is chosen only when the presenter reports no history and the
        // recommend adapter exists. Example: tag 3 redraws recommend position 4, or history
        // position 3 in the other branch.
        if (!getPresenter().getSubPresenter().hasHistory() && mAdapterRecommend != null) {
            int position = (int) child.getTag();
            //Because below header recycler view
            rvRecommendGoods.getAdapter().notifyItemChanged(position + 1);
        } else if (mAdapterHasHistory != null) {
            int position = (int) child.getTag();
            rvHasHistory.getAdapter().notifyItemChanged(position);
        }
    }

    /**
     * Retry after a first-load failure: shows the spinner again and restarts from the history
     * request.
     */
    private void visitNet() {
        showLoading();
        getPresenter().getSubPresenter().requestHistoryGoods();
    }

    @Override
    public void showLoading() {
        ToolView.showOrHideView(View.VISIBLE, pbLoading);
        srLayoutHasHistory.setEnabled(false);
        srLayoutRecommend.setEnabled(false);
    }

    @Override
    public void processRecommendAdapterData(List<GoodsGeneralModel> goodsList) {
        // An empty page stops load-more on the recommend list and shows a snackbar, without
        // touching the adapter.
        if (ToolList.isEmpty(goodsList)) {
            rvRecommendGoods.loadMoreFinish(false);
            showResponseErrorCodeTip(mainActivity.getResources().getString(R.string.text_empty_data));
        } else {
            // The presenter marks collected goods before the list reaches the adapter, so rows
            // draw their wish state from the start.
            getPresenter().getSubPresenter().processGoodsCollected(getContext(), goodsList);
            rvRecommendGoods.loadMoreFinish(getPresenter().getSubPresenter().hasMoreData());
            if (mAdapterRecommend == null) {
                mAdapterRecommend = new AdapterNoHistory(mainActivity, goodsList, this);
                rvRecommendGoods.setAdapter(mAdapterRecommend);
            } else if (mAdapterRecommend.getList() != null
                    && getPresenter().getSubPresenter().getCurrentPageNum() != 1) {
                int startPosition = mAdapterRecommend.getItemCount();
                mAdapterRecommend.getList().addAll(goodsList);
                rvRecommendGoods.getAdapter().notifyItemRangeInserted(startPosition, goodsList.size());
            } else {
                mAdapterRecommend.setList(goodsList);
                rvRecommendGoods.getAdapter().notifyDataSetChanged();
            }
        }

        // Runs in every branch, so once recommendations are handled, any later history data builds
        // a new history adapter.
        if (mAdapterHasHistory != null) {
            mAdapterHasHistory = null;
        }
    }

    private void showResponseErrorCodeTip(String msg) {
        Snackbar.make(mFragmentView, msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Restarts load-more on the list named by mRequestFlag; an unknown flag does nothing.
     */
    private void requestIfLoadMoreFailed() {
        switch (mRequestFlag) {
            case REQUEST_HISTORY_GOODS:
                rvHasHistory.loadMoreAgainForClick();
                break;

            case REQUEST_RECOMMEND_GOODS:
                rvRecommendGoods.loadMoreAgainForClick();
                break;

            default:
                break;
        }
    }

    /**
     * Same choice as requestIfLoadMoreFailed, but restarts the pull-to-refresh instead.
     */
    private void requestIfRefreshFailed() {
        switch (mRequestFlag) {
            case REQUEST_HISTORY_GOODS:
                srLayoutHasHistory.refreshAgainForClick();
                break;

            case REQUEST_RECOMMEND_GOODS:
                srLayoutRecommend.refreshAgainForClick();
                break;

            default:
                break;
        }
    }

    /**
     * Toggles one row's selection in delete mode. The delete button is enabled only when something
     * is selected. The check-all box shows whether every goods entry is selected.
     */
    private void notifyDeletedView(View v) {
        int position = (int) v.getTag();

        if (rvHasHistory == null || mAdapterHasHistory == null) {
            return;
        }

        int itemCount = mAdapterHasHistory.getList().size();
        int goodsNum = mAdapterHasHistory.getGoodsListSize();
        // Positions at or past the full row count are ignored before the entity lookup.
        if (position >= itemCount) {
            return;
        }

        HistoryGoodsModel entity = mAdapterHasHistory.getItemEntityData(position);
        if (entity == null) {
            return;
        }

        SparseArray<Integer> deletedGoodsSa = getPresenter().getSubPresenter().getDeletedIdSa();
        BusinessHistroy.changeDeletedGoods(entity, deletedGoodsSa);
        setDeleteButtonEnable(deletedGoodsSa.size() != 0);
        // Example: with 5 goods and the fifth just selected, 5 equals 5 and the box becomes
        // checked; 4 of 5 leaves it unchecked.
        changeCheckAllStyle(goodsNum, deletedGoodsSa.size());
        int historyItemsCount = mAdapterHasHistory.getList().size();
        // Every row is redrawn, not just the tapped one, because the check-all state is reflected
        // on each row.
        rvHasHistory.getAdapter().notifyItemRangeChanged(0, historyItemsCount);
    }

    /**
     * History entries open the detail page without a tracing code, while recommended entries pass
     * the model's own code.
     */
    private void go2GoodsDetail4History(HistoryGoodsModel entity) {
        GoodsDetailBundle bundle = new GoodsDetailBundle.Builder(getTagGAScreenName())
                .setGoodsId(entity.getGoodsId())
                .setTracingCode(null)
                .build();
        FragmentGoodsDetailHome fragment = FragmentGoodsDetailHome.getInstance(bundle);
        addBackFragmentForResult(this, fragment);
    }

    private void go2GoodsDetail4Recommend(GoodsGeneralModel model) {
        GoodsDetailBundle bundle = new GoodsDetailBundle.Builder(getTagGAScreenName())
                .setGoodsId(model.getGoodsId())
                .setTracingCode(model.getBiTrackingCode())
                .build();

        FragmentGoodsDetailHome fragment = FragmentGoodsDetailHome.getInstance(bundle);
        addBackFragmentForResult(this, fragment);
    }

    /**
     * When the returning page reports response code 22, the history list is redrawn if it has an
     * adapter, and otherwise the recommend list. Delete mode is always left afterwards.
     */
    @Override
    protected void onFragmentResult(short requestPageCode, short responsePageCode, short resultCode, Bundle params) {
        ToolTitleBar.showTitleRightBagView(mFragmentView);

        if (responsePageCode == 22) {
            if (rvHasHistory != null && rvHasHistory.getAdapter() != null) {
                rvHasHistory.getAdapter().notifyDataSetChanged();
            } else if (rvRecommendGoods != null && rvRecommendGoods.getAdapter() != null) {
                rvRecommendGoods.getAdapter().notifyDataSetChanged();
            }
        }

        doCancelMode();
    }

    /**
     * Hands the presenter's selected-id array to the adapter so rows draw their checked state from
     * it. It then shows the bottom bar with its animation.
     */
    private void doDeleteMode() {
        if (mAdapterHasHistory != null) {
            mIsDeleteMode = true;
            mAdapterHasHistory.setIsDeleteMode(mIsDeleteMode);
            mAdapterHasHistory.setDeletedIdsSa(getPresenter().getSubPresenter().getDeletedIdSa());
            rvHasHistory.getAdapter().notifyDataSetChanged();
            llBottomOpt.setVisibility(View.VISIBLE);
            llBottomOpt.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.anim_visible));

            // Re-entering delete mode keeps any ids still in the array, so the button can start
            // enabled.
            setDeleteButtonEnable(getPresenter().getSubPresenter().getDeletedIdSa().size() != 0);
        }
    }

    /**
     * The four sendCountlyEvent overloads pick the event name by argument type: an item click for
     * either goods model, a delete click for an int type, and a confirmed delete for a goods id
     * string.
     */
    private void sendCountlyEvent(HistoryGoodsModel model) {
        CountlyManager.getInstance().sendEvent("history_item_click",
                getTagGAScreenName(),
                "gid", String.valueOf(model.getGoodsId()));
    }

    private void sendCountlyEvent(GoodsGeneralModel model) {
        CountlyManager.getInstance().sendEvent("history_item_click",
                getTagGAScreenName(),
                "gid", String.valueOf(model.getGoodsId()));
    }

    private void sendCountlyEvent(int deleteType) {
        CountlyManager.getInstance().sendEvent("history_delete_click",
                getTagGAScreenName(),
                "lbl", String.valueOf(deleteType));
    }

    private void sendCountlyEvent(String goodsId) {
        CountlyManager.getInstance().sendEvent("history_alertsure_click",
                getTagGAScreenName(),
                "gid", goodsId);
    }

    /**
     * Without a history adapter nothing is reset, including the two flags. Otherwise the adapter's
     * selection is cleared, then switchCheckAll(false) clears the presenter's selection and
     * redraws the rows.
     */
    private void doCancelMode() {
        if (mAdapterHasHistory != null) {
            mIsDeleteMode = false;
            mIsCheckAll = false;
            mAdapterHasHistory.clearDeletedIdsSa();
            mAdapterHasHistory.setIsDeleteMode(mIsDeleteMode);
            switchCheckAll(mAdapterHasHistory, mIsCheckAll);
            llBottomOpt.setVisibility(View.GONE);
            llBottomOpt.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.anim_gone));
            changeMenuEditIcon();
        }
    }

    private void changeCheckAllStyle(int goodsCount, int deletedGoodsCount) {
        // Checked only when the selected count equals the goods count: 3 of 3 checks the box, 2 of
        // 3 unchecks it.
        mIsCheckAll = deletedGoodsCount == goodsCount;
        cbCheckAll.setChecked(mIsCheckAll);
    }

    private void changeMenuEditIcon() {
        // Reads the edit item from the toolbar found by id in this fragment's view. The icon shows
        // done while in delete mode and edit otherwise.
        Toolbar toolbar = (Toolbar) mFragmentView.findViewById(R.id.tb_title_container);
        MenuItem itemMenuIcon = toolbar.getMenu().findItem(R.id.menu_edit);
        itemMenuIcon.setIcon(mIsDeleteMode ? R.drawable.iv_address_done : R.drawable.iv_address_title_edit);
    }

    public void showDeleteDialog() {
        int deletedGoodsCount = getPresenter().getSubPresenter().getDeletedIdSa().size();
        // With nothing selected a toast is shown and no dialog opens.
        if (deletedGoodsCount == 0) {
            CustomToast.showToast(getActivityCtx(), R.string.wishlist_no_items_tip);
        } else {
            int tipResId = R.string.wishlist_dialog_msg_more;
            new CustomDialogVHelper(this).showDialog(
                    R.string.delete_normal, tipResId,
                    R.string.wishlist_delete, R.string.cancel_upper,
                    new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialogFragmentForPopUp result, int buttonId) {
                            if (FragmentCommon.isFragmentDeprecated(FragmentHistory.this)) {
                                return;
                            }

                            // The selected ids are joined by BusinessHistroy for the confirm
                            // event; the delete request itself still gets the SparseArray.
                            String goodsIds = BusinessHistroy.getDeletedIdBat(getPresenter().getSubPresenter().getDeletedIdSa());
                            sendCountlyEvent(goodsIds);

                            ToolProgressDialog.showCustomLoading(getActivityCtx(), false);
                            getPresenter().getSubPresenter().deleteHistory(getPresenter().getSubPresenter().getDeletedIdSa());
                        }
                    },
                    new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialogFragmentForPopUp result, int buttonId) {
                            if (FragmentCommon.isFragmentDeprecated(FragmentHistory.this)) {
                                return;
                            }

                            CountlyManager.getInstance().sendEvent("history_alertcancel_click",
                                    getTagGAScreenName());
                        }
                    });
        }
    }

    private void switchCheckAll(AdapterHistory adapter, boolean isCheckAll) {
        // Does nothing when there is no checkbox, no adapter or no rows. The flag is then left out
        // of step with the box only if the caller changed it.
        if (cbCheckAll == null || adapter == null || ToolList.isEmpty(adapter.getList())) {
            return;
        }
        cbCheckAll.setChecked(isCheckAll);

        List<HistoryGoodsModel> historyGoodsModelList = adapter.getList();
        // The presenter selects every goods entry or clears the selection according to isCheckAll.
        // The button and all rows are then updated from the result.
        getPresenter().getSubPresenter().switchCheckAll(isCheckAll, historyGoodsModelList);

        setDeleteButtonEnable(getPresenter().getSubPresenter().getDeletedIdSa().size() != 0);

        int historyItemsCount = mAdapterHasHistory.getList().size();
        rvHasHistory.getAdapter().notifyItemRangeChanged(0, historyItemsCount);
    }
}
