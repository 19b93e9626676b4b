/*
 * Lists ended flash-sale goods in a paged grid with pull-to-refresh and load-more, and lets the
 * user open a product or toggle it on the wishlist. One request method fetches the page held in
 * mPageNum: bindData asks for the current page, refresh resets it to 1, and load-more increments
 * it first. The success callback fills or replaces the adapter for page 1, appends later pages and
 * marks wished goods before display. The error callback chooses between the first-visit failure
 * handling, a refresh snackbar and a load-more snackbar, and rolls the page number back when
 * load-more fails.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.data.entity.serial.GoodsDetailBundle;
import com.selritix.jollychic.data.entity.serial.GoodsFlashSaleEntity;
import com.selritix.jollychic.data.entity.server.RecommendGoodsContainerEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolFlashSale;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessWishGoods;
import com.selritix.jollychic.ui.adapter.AdapterEndedList;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.ll.lib.log.ToolLog;

import java.util.ArrayList;

public class FragmentEndedList extends BaseFragment {
    public static final String TAG = "Jollychic:" + FragmentEndedList.class.getSimpleName();
    /**
     * Page to request next; it starts at 1, and in the callbacks a value of 1 means the response
     * replaces the list instead of extending it.
     */
    private int mPageNum = 1;
    /**
     * Set from each non-empty page's last-page flag and set to true on an empty page; its negation
     * decides whether load-more stays enabled.
     */
    private boolean noMoreData;
    private SwipeRefreshLayoutForJollyChic slEndList;
    private RecyclerViewLoadMore rvEndList;
    private ProgressBar pbLoading;
    private AdapterEndedList mAdapterGoods;

    public static FragmentEndedList getInstance() {
        FragmentEndedList fragmentEndedList = new FragmentEndedList();
        return fragmentEndedList;
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {

    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        pbLoading = mFragmentView.findViewById(R.id.pbLoading);
        rvEndList = mFragmentView.findViewById(R.id.rv_end_list);
        slEndList = mFragmentView.findViewById(R.id.srl_end_list);
        rvEndList.setLayoutManager(BusinessCommon.getLoadMoreGridManager(getContext(), rvEndList, 2));
        // With no item animator, notifyItemChanged after a wish toggle redraws the cell without an
        // animation.
        rvEndList.setItemAnimator(null);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        rvEndList.setOnLoadMoreListener(mLoadMoreListener);
        slEndList.setOnRefreshListenerForJollyChic(mRefreshListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle bundle) {

    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // Requests whatever page mPageNum holds, which is 1 on first display and after a refresh.
        requestGoods();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_ended_list;
    }

    @Override
    protected void onFragmentResult(short requestPageCode, short responsePageCode, short flag, Bundle data) {
        // Whatever page returns a result, the only reaction is to show the bag view in the title
        // again.
        ToolTitleBar.showTitleRightBagView(mFragmentView);
    }

    @Override
    public String getTagGAScreenName() {
        return "EndedList";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.flash_sale_endedlist_titile, null);
        ToolTitleBar.showTitleRightMenu(mFragmentView, R.menu.menu_bag, mOnMenuItemClickListener);
    }

    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_shopping_bag:
                    addBackFragmentForResult(FragmentEndedList.this, FragmentShoppingBag.getInstance());
                    break;
            }
            return false;
        }
    };

    @Override
    public short getPageCode() {
        return 37;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Shows the progress bar again and reloads the current page after a failed first load.
            case R.id.ivLoadingFailed:
                hideLoadedFailedView();
                bindData(getBundle());
                break;
            // Same reload as the failed-load image, plus a reload event tied to the page-view id.
            case R.id.btnBottomForDataEmpty:
                pbLoading.setVisibility(View.VISIBLE);
                bindData(getBundle());
                LittleCubeEvt.sendEvent(getBiPvId(false), "LoadData", "Reload", null);
                break;
            case R.id.tvWish:
                doCollectGoods(v);
                break;
            // Retry buttons from the failure snackbars hand control back to the list's load-more
            // retry or the refresh layout's refresh retry.
            case R.id.tv_load_more_error_btn:
                rvEndList.loadMoreAgainForClick();
                break;
            case R.id.tv_refresh_error_btn:
                slEndList.refreshAgainForClick();
                break;
        }
    }

    private AdapterRecyclerBase.OnRecyclerItemClickListener mOnItemClick = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            gotoGoodsDetail(position);
        }
    };

    private RecyclerViewLoadMore.OnLoadMoreListener mLoadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Load-more advances the page and then fetches it; if the request fails, the error
            // callback undoes the advance.
            requestCategoryNextGoods();
        }
    };

    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mRefreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            // Refresh always restarts at page 1, so the response replaces the list.
            requestCategoryFPGoods();
        }
    };

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String url, int seqNum) {
        // Cleared on any successful response, after which errors show snackbars instead of going
        // through showLoadedFailedView.
        setFirstVisitNet(false);
        // The same listener also receives the wish requests sent from doCollectGoods, so only
        // responses from the ended-list URL are processed here.
        if (url.equals(Urls.URL_REMINDENDED_LIST)) {
            pbLoading.setVisibility(View.GONE);
            if (serverResEntity.isResponseSuccess()) {
                RecommendGoodsContainerEntity containerEntity = (RecommendGoodsContainerEntity) serverResEntity;
                ArrayList<GoodsFlashSaleEntity> reminGoodsList = containerEntity.getGoodsList();
                // An empty page skips all adapter work and only marks the data as finished.
                if (ToolList.getSize(reminGoodsList) > 0) {
                    noMoreData = containerEntity.isLastPage();
                    // Wish flags are set before the list reaches the adapter, so cells draw with
                    // the right state.
                    dateSet(reminGoodsList);
                    // First successful page: the adapter is created around this list, and
                    // load-more is enabled unless this was the last page.
                    if (mAdapterGoods == null) {
                        mAdapterGoods = new AdapterEndedList(mainActivity, reminGoodsList, this);
                        mAdapterGoods.setOnItemClickListener(mOnItemClick);
                        rvEndList.setAdapter(mAdapterGoods);
                        rvEndList.setLoadMoreEnable(!noMoreData);
                    } else {
                        // Page 1 on an existing adapter means a refresh, so the spinner stops and
                        // the new list replaces the old one.
                        if (mPageNum == 1) {
                            slEndList.setRefreshing(false);
                            mAdapterGoods.setList(reminGoodsList);
                            rvEndList.getAdapter().notifyDataSetChanged();
                            rvEndList.setLoadMoreEnable(!noMoreData);
                        } else {
                            // Later pages are appended to the adapter's list, and the footer is
                            // told whether more can load.
                            mAdapterGoods.getList().addAll(reminGoodsList);
                            rvEndList.getAdapter().notifyItemRangeInserted(mAdapterGoods.getItemCount(), reminGoodsList.size());
                            rvEndList.loadMoreFinish(!noMoreData);
                        }
                    }
                } else {
                    noMoreData = true;
                }
            }
        }
    }

    @Override
    public boolean onServerErrResponse(String errMsg, VolleyError error, String url, int seqNum) {
        // Before any successful response, a failure only hides the progress bar through
        // showLoadedFailedView.
        if (isFirstVisitNet()) {
            showLoadedFailedView();
        } else {
            // A failure on page 1 means a refresh failed: the spinner stops and a retry snackbar
            // appears.
            if (mPageNum == 1) {
                slEndList.setRefreshing(false);
                CustomSnackBar.showSnackForRefreshFailed(mFragmentView, FragmentEndedList.this);
            } else {
                rvEndList.loadMoreFailed();
                // Undoes the increment from requestCategoryNextGoods so the retry asks for the
                // same page; for example, a failed page 3 sets mPageNum back to 2, and the next
                // load-more requests 3 again.
                mPageNum--;
                CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, FragmentEndedList.this);
            }
        }
        return true;
    }

    /**
     * Marks each goods as wished when its goods code appears in the collected-goods set; when that
     * set is null, the flags are left as they arrived.
     */
    private void dateSet(ArrayList<GoodsFlashSaleEntity> goodsList) {
        for (int i = 0; i < goodsList.size(); i++) {
            GoodsFlashSaleEntity goodsEntity = goodsList.get(i);
            if (BusinessWishGoods.getCodeCollectedGoods(getActivity()) != null) {
                goodsEntity.setWished(BusinessWishGoods.getCodeCollectedGoods(getActivity()).contains(BusinessCommon.getGoodsCode(goodsEntity.getGoodsId() + "")));
            }
        }
    }

    protected void requestCategoryFPGoods() {
        mPageNum = 1;
        this.requestGoods();
    }

    private void requestGoods() {
        ProtocolFlashSale.flashGoodFollowEndedListNew(mPageNum, listener, errorListener);
    }

    protected void requestCategoryNextGoods() {
        mPageNum++;
        this.requestGoods();
    }

    private void gotoGoodsDetail(int position) {
        // The position indexes the adapter's current list; a null entry is only logged and nothing
        // opens.
        GoodsFlashSaleEntity goodsEntity = mAdapterGoods.getList().get(position);
        if (goodsEntity != null) {
            GoodsDetailBundle goodsDetailBundle = new GoodsDetailBundle.Builder(getTagGAScreenName()).setGoodsId(goodsEntity.getGoodsId()).build();
            FragmentGoodsDetailHome fragment = FragmentGoodsDetailHome.getInstance(goodsDetailBundle);
            addBackFragmentForResult(this, fragment);
        } else {
            ToolLog.e(getClass().getSimpleName(), "==gotoGoodsDetail(V), entity==null, position=" + position);
        }
    }

    private void doCollectGoods(View v) {
        // The adapter position comes from the clicked view's tag, which must hold an Integer for
        // this cast.
        int position = (int) v.getTag();
        GoodsFlashSaleEntity goodsEntity = mAdapterGoods.getList().get(position);
        if (goodsEntity != null) {
            // Returns whether the wish call went ahead; only then is the cell redrawn and the add
            // or delete reported, with the label read from isWished after the call.
            boolean isWishSucessed = BusinessWishGoods.doCollectGoods(mainActivity,
                    goodsEntity, v, getTagGAScreenName(), getBiPvId(false), goodsEntity.getGoodsName(), goodsEntity.getGoodsSn(), goodsEntity.getGoodsId(), listener, errorListener, false);
            if (isWishSucessed) {
                rvEndList.getAdapter().notifyItemChanged(position);
                LittleCubeEvt.sendEvent(getBiPvId(false), "Wishlist", (goodsEntity.isWished()) ? "Add" : "Delete", goodsEntity.getGoodsId() + "", getTagGAScreenName());
                ToolsGA.measureWishProductInList(getTagGAScreenName(), goodsEntity.getGoodsSn(), goodsEntity.getGoodsName());
            }
        }
    }

    /**
     * Only hides the progress bar; hideLoadedFailedView shows it again before a retry.
     */
    private void showLoadedFailedView() {
        if (pbLoading != null) {
            pbLoading.setVisibility(View.GONE);
        }
    }

    private void hideLoadedFailedView() {
        if (pbLoading != null) {
            pbLoading.setVisibility(View.VISIBLE);
        }
    }
}
