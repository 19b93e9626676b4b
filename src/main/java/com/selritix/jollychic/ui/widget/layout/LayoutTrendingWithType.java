/*
 * Shows a vertical list of advert entries with pull-to-refresh and paged load-more, judging
 * whether more pages exist from a total page count the caller supplies. Before each request, the
 * caller sets the page number, total pages and the refresh, load-more and reset-position flags;
 * showViewDates and the error methods read and clear them. Network failures are either shown at
 * once as snackbars or recorded as flags and replayed by showNetWorkErrorViewForPageChange.
 * resetDates returns the layout to its initial state, so the next result builds a fresh adapter.
 * The refresh and load-more listeners are attached separately through setListViewRefreshListener.
 */
package com.selritix.jollychic.ui.widget.layout;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.HomeAdvertEntity;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.ui.adapter.AdapterTrending;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : Top报告，类型为Tranding
 * </pre>
 */
public class LayoutTrendingWithType extends LinearLayout {
    private RecyclerViewLoadMore rvGoodsView;
    private ProgressBar pbLoading;
    private SwipeRefreshLayoutForJollyChic srlRefreshView;

    private OnClickListener mOnClickListener;
    private AdapterRecyclerBase.OnRecyclerItemClickListener mItemClickListener;

    private AdapterTrending mAdapter;

    /**
     * hasMoreDate compares this with the current page: a total of 3 with page 2 gives true, and
     * with page 3 gives false; the default 0 never reports more pages.
     */
    private int mTotalPageNum;
    private int mPageNum = 1;

    private boolean mIsLoadMore;
    private boolean mIsRefresh;
    /**
     * When set, the next result scrolls the list back to the top, and a failure only clears the
     * flag without showing any tip.
     */
    private boolean mResetListPosition;
    private boolean mFirstVisitNetErrorTip;
    /**
     * Stored for the caller; inside this class only resetDates clears it.
     */
    private boolean mNeedRefresh;
    private boolean mRefreshFailedTip;
    private boolean mLoadMoreFailedTip;

    /**
     * This constructor does not call initView, so the views stay null and the data methods cannot
     * be used.
     */
    public LayoutTrendingWithType(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }

    public LayoutTrendingWithType(Context pContext, OnClickListener pOnClickListener, AdapterRecyclerBase.OnRecyclerItemClickListener pItemClickListener) {
        super(pContext);
        this.mOnClickListener = pOnClickListener;
        this.mItemClickListener = pItemClickListener;
        initView();
    }

    /**
     * An empty list only ends load-more and leaves the spinner and refresh state as they are.
     */
    public void showViewDates(List<HomeAdvertEntity> pAdvertEntityList) {
        if (ToolList.isEmpty(pAdvertEntityList)) {
            rvGoodsView.loadMoreFinish(false);
        } else {
            srlRefreshView.setEnabled(true);
            ToolView.showOrHideView(GONE, pbLoading);
            // Load-more is decided from the page counters, not from the size of the list.
            rvGoodsView.setLoadMoreEnable(hasMoreDate());
            initAdapter(pAdvertEntityList);
            processRefreshReturn();
        }
    }

    /**
     * Description 是否有更多数据
     */
    public boolean hasMoreDate() {
        return mTotalPageNum > mPageNum;
    }

    /**
     * Shows the spinner, drops the adapter so the next result creates a new one, clears every
     * flag, and disables swipe refresh until data or an error enables it again.
     */
    public void resetDates() {
        showLoadingView();
        if (mAdapter != null) {
            mAdapter.clear();
            rvGoodsView.getAdapter().notifyDataSetChanged();
            mAdapter = null;
        }
        mNeedRefresh = false;
        mResetListPosition = false;
        mIsLoadMore = false;
        mIsRefresh = false;
        mFirstVisitNetErrorTip = false;
        mLoadMoreFailedTip = false;
        mRefreshFailedTip = false;
        refreshComplete();
        srlRefreshView.setEnabled(false);
    }

    /**
     * Description 网络错误
     */
    public void showVisitNetWorkErrorView() {
        srlRefreshView.setEnabled(true);
        ToolView.showOrHideView(GONE, pbLoading);
        // A pending reset-position swallows the failure without any tip. With an adapter present,
        // a tip appears only if a load-more was in progress.
        if (mResetListPosition) {
            mResetListPosition = false;
        } else {
            if (mIsRefresh) {
                mIsRefresh = false;
                refreshComplete();
                showRefreshErrorView();
            } else {
                if (mAdapter == null) {
                    showFirstVisitNetErrorView();
                } else {
                    if (mIsLoadMore) {
                        mIsLoadMore = false;
                        showLoadMoreErrorView();
                        rvGoodsView.loadMoreFailed();
                    }
                }
            }
        }
    }

    /**
     * Description 显示之前记录下的请求失败提示
     */
    public void showNetWorkErrorViewForPageChange() {
        // Replays at most one recorded tip, in the order first visit, load-more, refresh; the
        // other flags stay set.
        srlRefreshView.setEnabled(true);
        if (mFirstVisitNetErrorTip) {
            showFirstVisitNetErrorView();
        } else if (mLoadMoreFailedTip) {
            showLoadMoreErrorView();
        } else if (mRefreshFailedTip) {
            showRefreshErrorView();
        }
    }

    /**
     * Description 记录请求失败的提示，稍后再显示
     */
    public void setVisitNetWorkErrorTip() {
        srlRefreshView.setEnabled(true);
        if (mIsRefresh) {
            mIsRefresh = false;
            mRefreshFailedTip = true;
            refreshComplete();
        } else {
            if (mAdapter == null) {
                ToolView.showOrHideView(GONE, pbLoading);
                mFirstVisitNetErrorTip = true;
            } else {
                if (mIsLoadMore) {
                    mIsLoadMore = false;
                    mLoadMoreFailedTip = true;
                    rvGoodsView.loadMoreFailed();
                }
            }
        }
    }

    /**
     * Description 显示加载中View
     */
    public void showLoadingView() {
        ToolView.showOrHideView(VISIBLE, pbLoading);
    }

    /**
     * 加载出错时，显示再次加载按钮
     */
    public void showLoadMoreAgainView() {
        rvGoodsView.loadMoreAgainForClick();
    }

    /**
     * Description 显示刷新失败后，重试的视图
     */
    public void showRefreshAgainView() {
        srlRefreshView.refreshAgainForClick();
    }

    /**
     * Description 初始化视图
     */
    private void initView() {
        RelativeLayout rlContent = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_trending_item, null);
        rvGoodsView = (RecyclerViewLoadMore) rlContent.findViewById(R.id.rv_trending);
        rvGoodsView.setLayoutManager(new LinearLayoutManager(getContext()));
        srlRefreshView = (SwipeRefreshLayoutForJollyChic) rlContent.findViewById(R.id.srl_trending);
        srlRefreshView.setEnabled(false);
        pbLoading = (ProgressBar) rlContent.findViewById(R.id.pbLoading);
        addView(rlContent);
        BusinessLanguage.setViewRotationYForArabWithViewPagerLimitApi(this);
    }

    /**
     * Description 初始化适配器或更新数据
     */
    private void initAdapter(List<HomeAdvertEntity> pAdvertEntityList) {
        // The adapter receives a new list holding the same entries, so it does not share the
        // caller's list.
        List<HomeAdvertEntity> advertEntityListTemp = new ArrayList<>();
        for (HomeAdvertEntity advertEntity : pAdvertEntityList) {
            advertEntityListTemp.add(advertEntity);
        }
        if (mAdapter == null) {
            mAdapter = new AdapterTrending(getContext(), advertEntityListTemp);
            rvGoodsView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(mItemClickListener);
            refreshComplete();
        } else {
            // Page 1 replaces the items and marks them changed; later pages end load-more
            // according to the page counters and then append.
            if (mPageNum == 1) {
                mIsRefresh = false;
                mAdapter.setList(advertEntityListTemp);
                rvGoodsView.getAdapter().notifyItemRangeChanged(0, pAdvertEntityList.size());
                refreshComplete();
            } else {
                mIsLoadMore = false;
                rvGoodsView.loadMoreFinish(hasMoreDate());
                // The insert starts at the old count; for example, 10 existing items and 10 new
                // ones notify positions 10 to 19.
                int titleSize = mAdapter.getItemCount();
                mAdapter.addAll(advertEntityListTemp);
                rvGoodsView.getAdapter().notifyItemRangeInserted(titleSize, pAdvertEntityList.size());
            }
        }
    }

    /**
     * Description  需要时重置滚动条的位置为初始位置
     */
    private void processRefreshReturn() {
        if (mResetListPosition) {
            mResetListPosition = false;
            rvGoodsView.getLayoutManager().scrollToPosition(0);
        }
    }

    /**
     * Description  加载更多异常处理
     */
    private void showLoadMoreErrorView() {
        mLoadMoreFailedTip = false;
        CustomSnackBar.showSnackForLoadMoreFailed(this, mOnClickListener);
    }

    /**
     * Description  刷新异常处理
     */
    private void showRefreshErrorView() {
        mRefreshFailedTip = false;
        CustomSnackBar.showSnackForRefreshFailed(this, mOnClickListener);
    }

    /**
     * Description 首次加载异常处理
     */
    private void showFirstVisitNetErrorView() {
        mFirstVisitNetErrorTip = false;
        ToolView.showOrHideView(GONE, pbLoading);
        // Unlike the other error views, this one also hides the spinner.
        CustomSnackBar.showSnackForNetFailed(this, 208, mOnClickListener);
    }

    /**
     * Description  刷新完成
     */
    private void refreshComplete() {
        // Unlike refreshComplete elsewhere, this does not clear mIsRefresh; the callers here clear
        // it themselves.
        if (srlRefreshView.isRefreshing()) {
            srlRefreshView.setRefreshing(false);
        }
    }

    /**
     * Desc: 设置刷新/加载更多监听事件
     *
     * @param pRefreshListener 刷新监听事件
     * @param loadMoreListener 加载更多监听事件
     */
    public void setListViewRefreshListener(SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic pRefreshListener, RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener) {
        // The views exist only after the listener constructor has run, so call this after
        // constructing with that constructor.
        this.rvGoodsView.setOnLoadMoreListener(loadMoreListener);
        this.srlRefreshView.setOnRefreshListenerForJollyChic(pRefreshListener);
    }

    /**
     * Description  设置当前加载的页数
     *
     * @param pPageNum 目标值
     */
    public void setPageNum(int pPageNum) {
        this.mPageNum = pPageNum;
    }

    /**
     * Description  获取加载的页数
     *
     * @return 目标值
     */
    public int getPageNum() {
        return this.mPageNum;
    }

    /**
     * Description  是否加载加载更多
     *
     * @param pLoadMore 目标值
     */
    public void setIsLoadMore(boolean pLoadMore) {
        this.mIsLoadMore = pLoadMore;
    }

    /**
     * Description  设置是否刷新中
     *
     * @param pIsRefresh 目标值
     */
    public void setIsRefresh(boolean pIsRefresh) {
        this.mIsRefresh = pIsRefresh;
    }

    /**
     * Description  总页数
     *
     * @param pTotalPageNum 目标值
     */
    public void setTotalPageNum(int pTotalPageNum) {
        this.mTotalPageNum = pTotalPageNum;
    }

    /**
     * Description  获取适配器
     *
     * @return 目标值
     */
    public AdapterTrending getAdapter() {
        return mAdapter;
    }

    /**
     * 设置是否需要刷新
     */
    public void setNeedRefresh(boolean pNeedRefresh) {
        this.mNeedRefresh = pNeedRefresh;
    }

    /**
     * Description 是否需要刷新
     *
     * @return 目标值
     */
    public boolean needRefresh() {
        return this.mNeedRefresh;
    }

    /**
     * 设置数据返回后是否将滚动条位置重置为0
     *
     * @param pResetPosition 目标值
     */
    public void setResetListPosition(boolean pResetPosition) {
        this.mResetListPosition = pResetPosition;
    }
}
