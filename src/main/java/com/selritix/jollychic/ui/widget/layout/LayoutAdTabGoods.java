/*
 * Shows one tab of advertised goods as a two-column load-more grid with a loading bar and a
 * go-to-top/history control. The caller shows the loading view, then passes each page to
 * showGoodsView. The first non-empty batch sends one AppsFlyer list event and creates the adapter.
 * After that, page 1 replaces the list and any later page is appended. The page counter belongs to
 * the caller through getPageNum and setPageNum. showFailedView either reports a first-load failure
 * or marks load-more as failed and steps the counter back one page.
 */
package com.selritix.jollychic.ui.widget.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.ui.other.func.bi.appsflyer.AppsFlyerManager;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessWishGoods;
import com.selritix.jollychic.ui.adapter.AdapterHomeTabGoods;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.ScrollViewForNestedScroll;

import java.util.List;

public class LayoutAdTabGoods extends RelativeLayout {
    private AdapterHomeTabGoods mAdapterAdGoods;
    private RecyclerViewLoadMore rvAdGoods;
    private LayoutGo2TopAndHistory mLayoutGo2TopAndHistory;
    private View.OnClickListener mOnClickListener;
    private AdapterRecyclerBase.OnRecyclerItemClickListener mOnItemClick;
    private RecyclerViewLoadMore.OnLoadMoreListener mLoadMoreListener;
    private ProgressBar pbLoading;
    private BaseFragment mCurrmentfragment;
    private String mScreenName;


    /**
     * Page size constant.
     */
    private final int PER_PAGE_NUM = 12;
    // 已加载页码
    private int mPageNum = 1;
    // -是否已请求过接口数据
    private boolean mIsVisitNet;
    /**
     * Starts true and changes only through setFirstVisitNet. It decides which branch
     * showFailedView takes.
     */
    private boolean mIsFirstVisitNet = true;
    /**
     * Makes sendAFEvent fire once per instance.
     */
    private boolean isSendAFListViewEvent;

    /**
     * The fields are set before init because init reads the load-more listener, the fragment and
     * the screen name.
     */
    public LayoutAdTabGoods(Context context, BaseFragment fragment, View.OnClickListener onClickListener, AdapterRecyclerBase.OnRecyclerItemClickListener itemClick, RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener, String screenName){
        super(context);
        mCurrmentfragment = fragment;
        mOnClickListener = onClickListener;
        mOnItemClick = itemClick;
        mLoadMoreListener = loadMoreListener;
        mScreenName = screenName;
        init();
    }

    private void init(){
        // Inflating with this as root attaches the layout and returns this same view, which is why
        // the cast to RelativeLayout holds.
        RelativeLayout rlAdGoodsView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_ad_tab_goods, this);
        pbLoading = rlAdGoodsView.findViewById(R.id.pbLoading);
        rvAdGoods = rlAdGoodsView.findViewById(R.id.rv_ad);
        rvAdGoods.setLayoutManager(BusinessCommon.getLoadMoreGridManager(getContext(), rvAdGoods, 2));
        rvAdGoods.setOnLoadMoreListener(mLoadMoreListener);
        rvAdGoods.setFocusable(false);
        // The returned control is kept so that a page-1 refresh can reset its state in showGoods.
        mLayoutGo2TopAndHistory = BusinessCommon.addGo2HistoryViewToContain(getContext(), mCurrmentfragment, rlAdGoodsView, rvAdGoods, mScreenName);
        BusinessLanguage.setViewRotationYForArabWithViewPager(this);

    }

    /**
     * 显示商品数据
     * @param goodsList：商品数据
     * @param hasMoreGoods：是否还有更多数据
     */
    public void showGoodsView(List<GoodsGeneralEntity> goodsList, boolean hasMoreGoods){
        // A null or empty batch changes nothing: the loading bar keeps its state, load-more is not
        // finished and mIsVisitNet is not set.
        if (ToolList.isEmpty(goodsList)){
            return;
        }
        sendAFEvent(goodsList);
        showGoods(goodsList, hasMoreGoods);

        mIsVisitNet = true;
        pbLoading.setVisibility(View.GONE);
    }

    /**
     * 设置
     * @param context
     * @param itemView
     * @param screenName
     * @param pvId
     * @param listener
     * @param errorListener
     */
    public void do4WishClick(Context context, View itemView, String screenName, String pvId, Response.JListener<String> listener, final Response.ErrorListener errorListener){
        if (context == null){
            return;
        }

        // The item view's tag must hold its Integer adapter position, and the adapter must already
        // exist, because the position indexes the adapter's list.
        int position = (int) itemView.getTag();
        GoodsGeneralEntity wishGoodsEntity = mAdapterAdGoods.getList().get(position);
        if (wishGoodsEntity == null) {
            return;
        }

        boolean isWishSuccess = BusinessWishGoods.doCollectGoods(context, wishGoodsEntity, itemView, screenName, pvId, wishGoodsEntity.getGoodsName(), wishGoodsEntity.getGoodsSn(), wishGoodsEntity.getGoodsId(), listener, errorListener, true);
        // Only the tapped item is redrawn, and only when doCollectGoods reports success.
        if (isWishSuccess){
            rvAdGoods.getAdapter().notifyItemChanged(position);
        }
    }

    public int getPageNum() {
        return mPageNum;
    }

    public void setPageNum(int mPageNum) {
        this.mPageNum = mPageNum;
    }

    public void showFailedView(boolean isCurrentPage){
        pbLoading.setVisibility(GONE);

        // isCurrentPage only decides whether a snackbar appears. In the load-more branch, the
        // list's failed state and the page step-back always happen.
        if (isFirstVisitNet()){
            if (isCurrentPage){
                showFirstLoadFailedView();
            }
        }else {
            if (isCurrentPage){
                showLoadMoreFailedView();
            }

            rvAdGoods.loadMoreFailed();
            // Undoes one page step, for example 3 back to 2, after a failed load-more.
            mPageNum--;
        }
    }

    /**
     * 显示首次加载失败提示
     */
    public void showFirstLoadFailedView() {
        CustomSnackBar.showSnackForRefreshFailed(this, mOnClickListener);
    }

    /**
     * 显示上拉加载失败提示
     */
    public void showLoadMoreFailedView() {
        CustomSnackBar.showSnackForLoadMoreFailed(this, mOnClickListener);
    }

    public void showLoadingView(){
        if (pbLoading != null){
            pbLoading.setVisibility(VISIBLE);
        }
    }

    public AdapterHomeTabGoods getAdapter(){
        // Null until the first non-empty showGoodsView has created the adapter.
        return mAdapterAdGoods != null ? mAdapterAdGoods : null;
    }

    public void returnTop(){
        rvAdGoods.scrollToPosition(0);
    }

    public List<GoodsGeneralEntity> getGoodsList(){
        // Null before the adapter exists; otherwise whatever list the adapter holds.
        return mAdapterAdGoods != null ? mAdapterAdGoods.getList() : null;
    }

    public boolean isVisitNet() {
        return mIsVisitNet;
    }

    public void setVisitNet(boolean isVisitNet) {
        this.mIsVisitNet = isVisitNet;
    }

    public boolean isFirstVisitNet() {
        return mIsFirstVisitNet;
    }

    public void setFirstVisitNet(boolean firstVisitNet) {
        this.mIsFirstVisitNet = firstVisitNet;
    }

    public void setScrollViewForRecyclerView(ScrollViewForNestedScroll scrollView){
        // The list takes part in the ScrollView's nested scrolling: scrollView scrolls its top part
        // away first (onNestedPreScroll/onNestedPreFling), then lets the list scroll.
        rvAdGoods.setNestedScrollingEnabled(true);
    }

    private void showGoods(List<GoodsGeneralEntity> goodsList, boolean hasMoreGoods){
        // The first non-empty batch creates the adapter whatever the page number is.
        if (mAdapterAdGoods == null){
            initAdapter(goodsList, hasMoreGoods);
        }else if (mPageNum == 1){
            mAdapterAdGoods.setList(goodsList);
            rvAdGoods.getAdapter().notifyDataSetChanged();
            mLayoutGo2TopAndHistory.resetStatus();
        }else {
            //for notifyItemRangeInserted，因为footview的存在
            int positionStart = rvAdGoods.getAdapter().getItemCount() - 1;
            // The batch is appended directly to the list the adapter holds.
            mAdapterAdGoods.getList().addAll(goodsList);
            rvAdGoods.getAdapter().notifyItemRangeInserted(positionStart, goodsList.size());
        }

        // All three branches end by telling the list whether more pages remain.
        rvAdGoods.loadMoreFinish(hasMoreGoods);
    }

    /**
     * 初始化主页一级拉标商品栏位Adapter
     * @param goodsList：显示的商品数据
     * @param hasMoreGoods：是否还有更多数据
     */
    private void initAdapter(List<GoodsGeneralEntity> goodsList, boolean hasMoreGoods) {
        mAdapterAdGoods = new AdapterHomeTabGoods(getContext(), goodsList, mOnClickListener);
        mAdapterAdGoods.setOnItemClickListener(mOnItemClick);
        rvAdGoods.setAdapter(mAdapterAdGoods);
        // Sets the list's initial load-more state from hasMoreGoods.
        rvAdGoods.setLoadingMore(hasMoreGoods);
    }

    /**
     * 发送Appflyer统计事件
     * @param list：商品数据
     */
    private void sendAFEvent(List<GoodsGeneralEntity> list){
        if (!isSendAFListViewEvent){
            isSendAFListViewEvent = true;
            // The event carries the ids that BusinessCommon takes from the first batch.
            AppsFlyerManager.getInstance().trackContentList(getContext(), BusinessCommon.getGoodsListFirstThreeIds(list));
        }
    }
}
