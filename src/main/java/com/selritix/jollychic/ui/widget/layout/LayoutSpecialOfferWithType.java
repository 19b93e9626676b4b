/*
 * Shows a two-column grid of offer goods with pull-to-refresh, load-more, a loading spinner and
 * snackbar error tips, and plays a staggered item animation. When data arrives, showView builds or
 * updates the adapter and posts a message to MyHandler, which starts the animation on the first
 * completely visible goods item. Each time the adapter reports an animation end, the next position
 * is posted 300 ms later, until the last completely visible position is passed. Scrolling cancels
 * pending animation messages, and a return to idle restarts the sequence from the newly visible
 * range. Callers set the page number and refresh flag before each result; the item click and
 * time-over listeners reach the adapter only if they are set before the first non-empty showView.
 */
package com.selritix.jollychic.ui.widget.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.base.BaseEntity;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.ui.adapter.AdapterSpecialOfferGoods;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.decoration.SpecialOfferItemDecoration;

import java.util.List;

/**
 * <pre>
 *     desc   : Activity 活动商品布局
 * </pre>
 */
public class LayoutSpecialOfferWithType extends LinearLayout {
    /**
     * Page size: a result of 12 or more items keeps load-more on, and 11 or fewer turns it off.
     */
    public static final int PAGE_GOODS_COUNT            = 12;   //每页展示商品数量
    private static final int ANIM_HANDLER_WHAT          = 100;  //Handler what
    /**
     * Delay in milliseconds between one item's animation ending and the next item's animation
     * starting.
     */
    private static final int SEND_ANIMATION_HANDLER_DELAYED = 300;

    private RecyclerViewLoadMore rvGoodsView;
    private ProgressBar pbLoading;
    private SwipeRefreshLayoutForJollyChic swRefreshView;

    private OnClickListener mOnClickListener;
    private AdapterRecyclerBase.OnRecyclerItemClickListener mItemClickListener;
    private AdapterSpecialOfferGoods.ISpecialTimeOverListener mTimeOverListener;

    private GridLayoutManager mLayoutManager;
    private AdapterSpecialOfferGoods.SpecialGoodsViewHolder mGoodsViewHolder;
    private AdapterSpecialOfferGoods mAdapter;

    private MyHandler mHandler;

    /**
     * The range of completely visible positions that bounds the animation chain; after
     * getVisibilityViewPosition the first one is never 0, because position 0 is the full-width
     * header row.
     */
    private int mFirstItemPosition;
    private int mLastItemPosition;
    /**
     * 1 makes the next result replace the list, and any other value makes it append; the caller
     * updates it before the result arrives.
     */
    private int mPageNum = 1;
    private int mSpecialType;

    /**
     * These three flags hold failures recorded by setVisitNetWorkErrorTip until
     * showNetWorkErrorViewForPageChange replays them.
     */
    private boolean mRefreshFailedTip;
    private boolean mLoadMoreFailedTip;
    private boolean mFirstVisitNetErrorTip;
    private boolean mIsRefresh;
    /**
     * Set by the caller; this class only resets it to false, in showLoadingView.
     */
    private boolean mHasVisitNet;

    /**
     * Kept so that an adapter created after the URL arrives still gets the header image.
     */
    private String mHeaderImgUrl;

    public LayoutSpecialOfferWithType(Context pContext) {
        super(pContext);
    }

    /**
     * The views are built before the type and handler are stored; the swipe refresh stays disabled
     * until the first result or error enables it.
     */
    public LayoutSpecialOfferWithType(Context pContext, int pSpecialType, OnClickListener pOnClickListener, SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener, RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener) {
        super(pContext);
        initViews(refreshListener, loadMoreListener);
        this.mSpecialType = pSpecialType;
        this.mHandler = new MyHandler();
        this.mOnClickListener = pOnClickListener;
    }

    /**
     * Description 网络请求成功，展示View
     *
     * @param pEntityList 目标集合
     */
    public void showView(List<BaseEntity> pEntityList) {
        // An empty list ends load-more with no further pages. A non-empty list rebuilds the grid
        // and posts the first animation step.
        ToolView.showOrHideView(GONE, pbLoading);
        swRefreshView.setEnabled(true);
        refreshComplete();
        if (ToolList.isEmpty(pEntityList)) {
            rvGoodsView.loadMoreFinish(false);
        } else {
            rvGoodsView.setLoadMoreEnable(pEntityList.size() >= PAGE_GOODS_COUNT);
            initAdapter(pEntityList);
            // If the grid has not laid out the new items yet, the first position comes back as -1,
            // so the handler's arg1 <= 0 branch recomputes the range when the message fires 1000
            // ms later.
            getVisibilityViewPosition();
            Message message = mHandler.obtainMessage();
            message.what = ANIM_HANDLER_WHAT;
            message.arg1 = mFirstItemPosition;
            mHandler.sendMessageDelayed(message, 1000);
        }
    }

    /**
     * Description 网络请求失败，展示ErrorView
     */
    public void showVisitNetWorkErrorView() {
        // A failed refresh takes priority; otherwise no adapter means the first load failed, and
        // an existing adapter means a load-more page failed.
        if (mIsRefresh) {
            refreshComplete();
            showRefreshErrorView();
        } else {
            if (mAdapter == null) {
                ToolView.showOrHideView(GONE, pbLoading);
                swRefreshView.setEnabled(true);
                showFirstVisitErrorView();
            } else {
                rvGoodsView.loadMoreFinish(true);
                showLoadMoreErrorView();
            }
        }
    }

    /**
     * Description 显示之前记录下的请求失败提示
     */
    public void showNetWorkErrorViewForPageChange() {
        // Only the first set flag, in the order first visit, load-more, refresh, is shown and
        // cleared; any other set flag stays for a later call.
        swRefreshView.setEnabled(true);
        if (mFirstVisitNetErrorTip) {
            showFirstVisitErrorView();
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
        // Follows the same branches as showVisitNetWorkErrorView but records a flag instead of
        // showing a snackbar.
        swRefreshView.setEnabled(true);
        if (mIsRefresh) {
            refreshComplete();
            mRefreshFailedTip = true;
        } else {
            if (mAdapter == null) {
                ToolView.showOrHideView(GONE, pbLoading);
                mFirstVisitNetErrorTip = true;
            } else {
                rvGoodsView.loadMoreFinish(true);
                mLoadMoreFailedTip = true;
            }
        }
    }

    /**
     * 加载出错时，显示再次加载按钮
     */
    public void showLoadMoreAgainView() {
        rvGoodsView.loadMoreAgainForClick();
    }

    /**
     * 显示加载中View
     */
    public void showLoadingView() {
        mHasVisitNet = false;
        ToolView.showOrHideView(VISIBLE, pbLoading);
    }

    /**
     * Description 显示刷新失败后，重试的视图
     */
    public void showRefreshAgainView() {
        swRefreshView.refreshAgainForClick();
    }

    /**
     * Description 移除Handler
     */
    public void removeHandler() {
        // The one-argument constructor never creates the handler, so it can be null here.
        if (mHandler != null) {
            mHandler.removeMessages(ANIM_HANDLER_WHAT);
        }
    }

    private void initViews(SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener, RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener) {
        // Inflated without a parent and then added as this layout's only child.
        View containView = LayoutInflater.from(getContext()).inflate(R.layout.layout_special_offer_goods, null);
        pbLoading = (ProgressBar) containView.findViewById(R.id.pbLoading);
        rvGoodsView = (RecyclerViewLoadMore) containView.findViewById(R.id.rv_special_offer);
        rvGoodsView.setLayoutManager(getGridManager());
        rvGoodsView.addItemDecoration(new SpecialOfferItemDecoration());
        rvGoodsView.setOnLoadMoreListener(loadMoreListener);
        // This listener cancels or restarts the animation chain as the user scrolls.
        rvGoodsView.setRecycleViewScrollListener(new mOnRecycleViewScrollListener());
        swRefreshView = (SwipeRefreshLayoutForJollyChic) containView.findViewById(R.id.srl_special_offer);
        swRefreshView.setEnabled(false);
        swRefreshView.setOnRefreshListenerForJollyChic(refreshListener);
        addView(containView);
        BusinessLanguage.setViewRotationYForArabWithViewPager(this);
    }

    /**
     * Description  刷新异常处理
     */
    private void showRefreshErrorView() {
        // Each error view clears its own flag before showing, so a deferred tip is replayed at
        // most once.
        mRefreshFailedTip = false;
        CustomSnackBar.showSnackForRefreshFailed(this, mOnClickListener);
    }

    /**
     * Description  加载更多异常处理
     */
    private void showLoadMoreErrorView() {
        mLoadMoreFailedTip = false;
        CustomSnackBar.showSnackForLoadMoreFailed(this, mOnClickListener);
    }

    /**
     * Description 首次加载异常处理
     */
    private void showFirstVisitErrorView() {
        mFirstVisitNetErrorTip = false;
        CustomSnackBar.showSnackForFirstVisitNetFailed(this, mOnClickListener);
    }

    /**
     * Description  刷新完成
     */
    private void refreshComplete() {
        // Clearing the flag here means later failures are treated as first-load or load-more
        // failures rather than refresh failures.
        mIsRefresh = false;
        if (swRefreshView.isRefreshing()) {
            swRefreshView.setRefreshing(false);
        }
    }

    /**
     * Continues the chain with the next position. Example: with a visible range of 1 to 6, an end
     * at 3 posts 4 after 300 ms, and an end at 6 computes 7, which is past 6, so the chain stops.
     */
    private AdapterSpecialOfferGoods.IAnimationEndListener mAnimationEndListener = new AdapterSpecialOfferGoods.IAnimationEndListener() {
        @Override
        public void animationEnd(int pLastPosition) {
            pLastPosition++;
            if (pLastPosition <= mLastItemPosition) {
                Message message = mHandler.obtainMessage();
                message.arg1 = pLastPosition;
                message.what = ANIM_HANDLER_WHAT;
                mHandler.sendMessageDelayed(message, SEND_ANIMATION_HANDLER_DELAYED);
            }
        }
    };

    /**
     * Desc: 初始化适配器
     *
     * @param pEntityList 目标集合
     */
    private void initAdapter(List<BaseEntity> pEntityList) {
        // The header URL and listeners are attached only when the adapter is created; setting a
        // listener later does not reach an existing adapter.
        if (mAdapter == null) {
            mAdapter = new AdapterSpecialOfferGoods(getContext(), pEntityList, mSpecialType);
            if (!TextUtils.isEmpty(mHeaderImgUrl)) {
                mAdapter.setHeadImgUrl(mHeaderImgUrl);
            }
            mAdapter.setOnItemClickListener(mItemClickListener);
            mAdapter.setAnimationEndListener(mAnimationEndListener);
            mAdapter.setTimeOverListener(mTimeOverListener);
            rvGoodsView.setAdapter(mAdapter);
        } else {
            if (mPageNum == 1) {
                mAdapter.setList(pEntityList);
                // Page 1 replaces the list and marks positions 0 to size-1 as changed.
                rvGoodsView.getAdapter().notifyItemRangeChanged(0, pEntityList.size());
            } else {
                // The insert starts at the old item count; for example, an old count of 13 and 12
                // new items notifies positions 13 to 24.
                int titleSize = mAdapter.getItemCount();
                // Called with whether this page was full, before the items are added.
                rvGoodsView.loadMoreFinish(pEntityList.size() >= PAGE_GOODS_COUNT);
                mAdapter.addAll(pEntityList);
                rvGoodsView.getAdapter().notifyItemRangeInserted(titleSize, pEntityList.size());
            }
        }
    }

    private void showHeaderImg() {
        if (mAdapter != null) {
            mAdapter.setHeadImgUrl(mHeaderImgUrl);
            // Position 0 holds the header, so only that row is redrawn.
            rvGoodsView.getAdapter().notifyItemChanged(0);
        }
    }

    /**
     * Description 创建两列的GridLayoutManager，头部和加载更多的item占满一行
     *
     * @return GridLayoutManager
     */
    private GridLayoutManager getGridManager() {
        mLayoutManager = new GridLayoutManager(getContext(), 2);
        // Position 0, and the last position while load-more is enabled, span both columns, and
        // every other item spans one. Example: with 14 items and load-more on, positions 0 and 13
        // span 2 and positions 1 to 12 span 1. The lookup returns 1 before an adapter is attached.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (rvGoodsView != null && rvGoodsView.getAdapter() != null) {
                    return position == (rvGoodsView.getAdapter().getItemCount() - 1) && rvGoodsView.isLoadMoreEnable() || position == 0 ? 2 : 1;
                }
                return 1;
            }
        });
        return mLayoutManager;
    }

    /**
     * Description 处理静止状态
     */
    private void processIdleState() {
        // Restarts only if the last completely visible position has moved since the range was last
        // taken: it cancels pending steps, clears the running holder's animation, recomputes the
        // range and starts again from its first position.
        if (mLayoutManager.findLastCompletelyVisibleItemPosition() != mLastItemPosition) {
            mHandler.removeMessages(ANIM_HANDLER_WHAT);
            if(mGoodsViewHolder != null) {
                mGoodsViewHolder.clearAnim();
            }
            getVisibilityViewPosition();
            Message message = new Message();
            message.what = ANIM_HANDLER_WHAT;
            message.arg1 = mFirstItemPosition;
            mHandler.sendMessageDelayed(message, SEND_ANIMATION_HANDLER_DELAYED);
        }
    }

    /**
     * Description 判断当前屏幕显示了哪些商品
     */
    private void getVisibilityViewPosition() {
        // Position 0 is mapped to 1 to skip the header; -1, meaning nothing is completely visible,
        // is left as it is.
        mFirstItemPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        mFirstItemPosition = mFirstItemPosition == 0 ? 1 : mFirstItemPosition;
        mLastItemPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
    }

    /**
     * 是否已经请求过网络
     *
     * @param pVisitNet true：已经请求过网络，false：没有请求过
     */
    public void setHasVisitNet(boolean pVisitNet) {
        this.mHasVisitNet = pVisitNet;
    }

    /**
     * 是否已经请求过网络
     *
     * @return true：已经请求过网络，false：没有请求过
     */
    public boolean hasVisitNet() {
        return mHasVisitNet;
    }

    /**
     * Description 获取当前加载的页数
     *
     * @return 目标值
     */
    public int getPageNum() {
        return mPageNum;
    }

    /**
     * Description 设置当前加载的页数
     *
     * @param pPageNum 目标值
     */
    public void setPageNum(int pPageNum) {
        mPageNum = pPageNum;
    }

    /**
     * Description 设置头部图片URL
     *
     * @param pHeaderImgUrl 目标值
     */
    public void setHeaderImgUrl(String pHeaderImgUrl) {
        // A null or empty URL is ignored, so it never clears a URL that is already stored.
        if (!TextUtils.isEmpty(pHeaderImgUrl)) {
            this.mHeaderImgUrl = pHeaderImgUrl;
            showHeaderImg();
        }
    }

    /**
     * Description 获取头部图片URL
     *
     * @return 目标值
     */
    public String getHeaderImgUrl() {
        return mHeaderImgUrl;
    }

    /**
     * Description 获取适配器
     *
     * @return 目标值
     */
    public AdapterSpecialOfferGoods getAdapter() {
        return mAdapter;
    }

    /**
     * Desc: 设置Recycleview的item点击监听事件
     *
     * @param pItemClickListener 设置监听事件
     */
    public void setItemClickListener(AdapterRecyclerBase.OnRecyclerItemClickListener pItemClickListener) {
        this.mItemClickListener = pItemClickListener;
    }

    /**
     * 设置是否刷新中
     *
     * @param pIsRefresh true：刷新中
     */
    public void setIsRefresh(boolean pIsRefresh) {
        this.mIsRefresh = pIsRefresh;
    }

    /**
     * Desc: 获取Recycleview
     */
    public RecyclerViewLoadMore getRecyclerView() {
        return rvGoodsView;
    }

    /**
     * Description 设置倒计时时间结束监听事件
     *
     * @param timeOverListener 监听事件
     */
    public void setTimeOverListener(AdapterSpecialOfferGoods.ISpecialTimeOverListener timeOverListener) {
        this.mTimeOverListener = timeOverListener;
    }

    private class mOnRecycleViewScrollListener implements RecyclerViewLoadMore.OnRecycleViewScrollListener {
        @Override
        public void onScrolled(RecyclerView pRecyclerView, int pDx, int pDy) {

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // While dragging or settling, pending steps are cancelled only if the visible range
            // has moved; reaching idle hands over to processIdleState.
            if (mAdapter != null) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    processIdleState();
                } else {
                    if (mLayoutManager.findLastCompletelyVisibleItemPosition() != mLastItemPosition) {
                        mHandler.removeMessages(ANIM_HANDLER_WHAT);
                    }
                }
            }
        }
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // The holder is kept so processIdleState can clear its animation. A non-positive arg1
            // recomputes the range and uses the first visible position. A positive position that
            // holds no goods holder starts nothing, which ends the chain, since only animationEnd
            // posts the next step.
            mGoodsViewHolder = null;
            if (msg.arg1 <= 0) {
                getVisibilityViewPosition();
                mGoodsViewHolder = (AdapterSpecialOfferGoods.SpecialGoodsViewHolder) rvGoodsView.findViewHolderForLayoutPosition(mFirstItemPosition);
            } else {
                if (rvGoodsView.findViewHolderForLayoutPosition(msg.arg1) instanceof AdapterSpecialOfferGoods.SpecialGoodsViewHolder) {
                    mGoodsViewHolder = (AdapterSpecialOfferGoods.SpecialGoodsViewHolder) rvGoodsView.findViewHolderForLayoutPosition(msg.arg1);
                }
            }
            if (mGoodsViewHolder != null) {
                mGoodsViewHolder.beginAnim();
            }
        }
    }
}
