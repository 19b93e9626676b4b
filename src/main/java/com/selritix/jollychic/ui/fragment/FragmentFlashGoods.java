/*
 * Shows one flash-sale time tab's goods in a paged list, with pull-to-refresh, load-more and a
 * countdown header. The constructor receives the tab, its position, the parent fragment, a click
 * listener and a callback. The view is built once, and the first page is fetched either in
 * onCreateView or later in lazyLoad, whichever first finds the tab ready and visible. Each request
 * sends its response and error to the parent fragment's listeners. Parsed results come back
 * through parseDate and failures through showFiledView. mPageNum is shared state: 1 for the first
 * load or a refresh, incremented on load-more and decremented when load-more fails.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.manager.ticker.AbsTickerHook;
import com.selritix.jollychic.common.manager.ticker.TickerManager;
import com.selritix.jollychic.common.tool.ToolDate;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.GoodsFlashSaleEntity;
import com.selritix.jollychic.data.entity.serial.TimeTabEntity;
import com.selritix.jollychic.data.entity.server.RecommendGoodsContainerEntity;
import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolFlashSale;
import com.selritix.jollychic.ui.activity.MainFragmentActivity;
import com.selritix.jollychic.ui.adapter.AdapterNewFlashSaleGoods;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.TextViewTime;
import com.ll.lib.log.ToolLog;

import java.util.ArrayList;

public class FragmentFlashGoods extends LazyFragment {
    private View mFragmentView;
    private MainFragmentActivity mainActivity;
    private AdapterNewFlashSaleGoods mAdapterGoods;
    private FragmentFlashSale.FlashSaleCallBack mFlashCallback;

    private ProgressBar pbFlashGoods;
    private TextView tvFlashTip1;
    private TextView tvFlashTip2;
    private TextViewTime tvFlashTime;
    private RelativeLayout rlTopContent;
    private RecyclerViewLoadMore rvFlashSaleGoodsList;
    private SwipeRefreshLayoutForJollyChic srlFlashGoods;

    private FragmentFlashSale mParentsFragment;
    private boolean mIsPrepared;
    private boolean mNeedFirstLoad;
    private boolean isFirstVisit;
    private long mTimeTab;    //Goods are requested for this time tab
    /**
     * Stays -1 until initVariable sets it to 1 on the first onCreateView.
     */
    private int mPageNum = -1;
    private int mSeqNum;    //Sequence of the latest goods request
    /**
     * Position of this tab in the parent; stays -1 when the no-argument constructor is used.
     */
    private int mIndex = -1;
    /**
     * Remaining seconds of the tab's countdown, taken from each first-page response and
     * decremented once per ticker tick.
     */
    private int mCountDown;
    private int mCurrentIndex = -1;    //Currently displayed TAB
    private String mCatId;
    private TimeTabEntity mSaleTab;    //TAB
    private View.OnClickListener mOnViewClick;

    /**
     * Pull-to-refresh clears isFirstVisit so a failure is shown as a refresh failure, hides the
     * initial progress bar, drops the category filter and reloads page 1.
     */
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mOnRefreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            setFirstVisit(false);
            ToolView.showOrHideView(View.GONE, pbFlashGoods);
            mCatId = null;
            requestFPGoods();
        }
    };

    /**
     * The page is advanced before the request; showLoadMoreFailed undoes this if the request
     * fails.
     */
    private RecyclerViewLoadMore.OnLoadMoreListener mOnLoadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            mPageNum++;
            requestGoods();
        }
    };

    public FragmentFlashGoods() {
    }

    /**
     * Stores the tab data in instance fields; initVariable later reads the tab time from mSaleTab.
     */
    public FragmentFlashGoods(int position, TimeTabEntity saleTabEntity, FragmentFlashSale parentsFragment, View.OnClickListener clickListener, FragmentFlashSale.FlashSaleCallBack callBack) {
        mParentsFragment = parentsFragment;
        mOnViewClick = clickListener;
        mSaleTab = saleTabEntity;
        mIndex = position;
        mFlashCallback = callBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTimeTab is still 0 here, because initVariable only sets it in onCreateView.
        ToolLog.d(getClass().getSimpleName(), "Run ---onCreate , Tab = " + mTimeTab);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation and setup happen once; later onCreateView calls reuse the same view and keep
        // the adapter, page number and list contents.
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(R.layout.fragment_flash_goods, null);

            initVariable();//Initialize Variable
            initView();//Initialize View
            initListener();//Initialize Listener
            initAdapter();//Initialize Adapter
        }

        // Loads here only if the tab is visible, still needs its first load, and the parent has
        // marked this index as current; otherwise lazyLoad does it.
        if (getUserVisibleHint() && mNeedFirstLoad && (mIndex == mCurrentIndex)) {
            ToolLog.d(getClass().getSimpleName(), "Run ---onCreate---bindData , Tab = " + mTimeTab);
            bindData();
        }

        // Set after the check above, so any lazyLoad call made before the view exists does
        // nothing.
        mIsPrepared = true;

        return mFragmentView;
    }

    //Initialize Variable
    private void initVariable() {
        mIsPrepared = false;
        // Starts at page 1; mNeedFirstLoad remains true until a response is resolved.
        mPageNum = 1;
        mTimeTab = mSaleTab.getTabTime();
        mainActivity = (MainFragmentActivity) getActivity();
        mNeedFirstLoad = true;
        isFirstVisit = true;
        mCatId = null;
    }

    //Initialize View
    private void initView() {
        rlTopContent = (RelativeLayout) mFragmentView.findViewById(R.id.layoutTopContent);
        pbFlashGoods = (ProgressBar) mFragmentView.findViewById(R.id.pbFlashSaleGoods);
        tvFlashTip2 = (TextView) mFragmentView.findViewById(R.id.tvFlashTip2);
        tvFlashTip1 = (TextView) mFragmentView.findViewById(R.id.tvFlashTip1);
        tvFlashTime = (TextViewTime) mFragmentView.findViewById(R.id.tvFlashTime);
        rvFlashSaleGoodsList = (RecyclerViewLoadMore) mFragmentView.findViewById(R.id.rvFlashSaleGoodsList);
        srlFlashGoods = (SwipeRefreshLayoutForJollyChic) mFragmentView.findViewById(R.id.srlFlashGoods);

        //RecyclerView set Layout Manager
        rvFlashSaleGoodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    //Initialize Listener
    private void initListener() {
        srlFlashGoods.setOnRefreshListenerForJollyChic(mOnRefreshListener);
        rvFlashSaleGoodsList.setOnLoadMoreListener(mOnLoadMoreListener);
    }

    //Adapter is created once the first goods arrive
    private void initAdapter() {
    }

    //from network
    private void bindData() {
        // Requests with the current mPageNum, which is 1 on the first load.
        requestGoods();
    }

    @Override
    protected void lazyLoad() {
        // Needs a created view, visibility from LazyFragment, and no resolved response yet, so the
        // tab loads at most once this way.
        if (mIsPrepared && isVisible && mNeedFirstLoad) {
            bindData();
            ToolLog.d(getClass().getSimpleName(), "Run ---lazyLoad---bindData , Tab = " + mTimeTab);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ToolLog.d(getClass().getSimpleName(), "Run ---onDestroy , Tab = " + mTimeTab);
    }

    //parsing flash goods data
    public void parseDate(RecommendGoodsContainerEntity entity, String url) {
        // Cleared on any response, so later failures take the refresh or load-more path instead of
        // the first-visit path.
        isFirstVisit = false;
        pbFlashGoods.setVisibility(View.GONE);
        // Result 0 means success and 1 shows the server message as a toast; any other value only
        // hides the progress bar.
        switch (entity.getResult()) {
            case 0:
                resolveFlashGoods(entity);
                break;
            case 1:
                CustomToast.showToast(mainActivity, entity.getMessage());
                ToolLog.e(FragmentFlashSale.TAG, "Parse JSON Response ERROR:" + url);
                break;
        }
    }

    private void resolveFlashGoods(RecommendGoodsContainerEntity recommendGoodsContainerEntity) {
        // A non-zero overdue value leaves the list and header untouched, but mNeedFirstLoad is
        // still cleared below.
        int overdue = recommendGoodsContainerEntity.getOverdue();
        if (overdue == 0) {
            mCountDown = recommendGoodsContainerEntity.getCountdown();
            int status = recommendGoodsContainerEntity.getIsStart();
            ArrayList<GoodsFlashSaleEntity> list = recommendGoodsContainerEntity.getGoodsList();
            if (ToolList.isNotEmpty(list)) {// goods list is not empty
                // A null adapter means this is the first non-empty page, so the header and
                // countdown are started and the adapter is created with this page.
                if (mAdapterGoods == null) {//it is the first connection
                    showTimeCount(status);
                    mAdapterGoods = new AdapterNewFlashSaleGoods(getActivity(), list, mOnViewClick);
                    mAdapterGoods.setStatusTag(status);
                    rvFlashSaleGoodsList.setAdapter(mAdapterGoods);
                } else {//it is not first connecting
                    // With an adapter already present, page 1 means a refresh: the spinner stops,
                    // the countdown restarts, the list is replaced and the view scrolls to the
                    // top.
                    if (mPageNum == 1) {//It is refresh the page
                        srlFlashGoods.setRefreshing(false);
                        showTimeCount(status);
                        mAdapterGoods.setList(list);
                        rvFlashSaleGoodsList.getAdapter().notifyDataSetChanged();
                        rvFlashSaleGoodsList.scrollToPosition(0);
                    } else {//It is loading more for next page
                        // Insertion starts one before the current item count. For example, with
                        // getItemCount() 21 and 10 new goods, items 20 to 29 are reported as
                        // inserted.
                        int positionStart = rvFlashSaleGoodsList.getAdapter().getItemCount() - 1;
                        mAdapterGoods.getList().addAll(list);
                        rvFlashSaleGoodsList.getAdapter().notifyItemRangeInserted(positionStart, list.size());
                    }
                    mAdapterGoods.setStatusTag(status);
                }
                // Load-more stays enabled only while the server says this is not the last page.
                rvFlashSaleGoodsList.loadMoreFinish(!recommendGoodsContainerEntity.isLastPage());
            } else {
                // An empty page turns load-more off and leaves the adapter and header as they
                // were.
                rvFlashSaleGoodsList.loadMoreFinish(false);
            }
        }
        // Set even for overdue or empty results, so lazyLoad will not fetch the first page again.
        mNeedFirstLoad = false;
    }

    /**
     * Shows the tab's countdown and ticks it every second
     */
    private void showTimeCount(int status) {
        if (mSaleTab != null) {
            rlTopContent.setVisibility(View.VISIBLE);
            if (status == 0) {
                tvFlashTip2.setText(R.string.flash_sale_startin);
                tvFlashTip1.setText(R.string.flash_sale_comingsoon);
            } else {
                tvFlashTip2.setText(R.string.home_fs_end_in);
                tvFlashTip1.setText(R.string.flash_sale_fiery);
            }
            refreshTime(mCountDown);
            // The ticker action is keyed by the tab time. Each tick decrements and redraws, and
            // once the count reaches 0 it asks the parent callback to refresh this index and
            // removes itself. For example, from 3 the display shows 2, 1 and 0, and the fourth
            // tick triggers refreshData.
            TickerManager.addAction(mTimeTab + "", new AbsTickerHook() {
                @Override
                public void onTick() {
                    if (mCountDown > 0) {
                        mCountDown--;
                        refreshTime(mCountDown);
                    } else {
                        mFlashCallback.refreshData(mIndex);
                        TickerManager.removeAction(mTimeTab + "");
                    }
                }
            });
        }
    }

    //show the remaining time
    private void refreshTime(int time) {
        // Elements 0, 1 and 2 of the returned array are passed as hours, minutes and seconds.
        int[] timeArr = ToolDate.getHourMinSecond(time);
        tvFlashTime.refreshTime(timeArr[0], timeArr[1], timeArr[2]);
    }

    public void requestMoreAgain() {
        // Re-runs the list's load-more after a failed page, for use from a click.
        rvFlashSaleGoodsList.loadMoreAgainForClick();
    }

    //get again the first page goods
    public void requestFPGoods() {
        // Resets to page 1 but keeps mCatId, unlike pull-to-refresh, which clears it.
        mPageNum = 1;
        requestGoods();
    }

    /**
     * Requests flash sale goods
     */
    private void requestGoods() {
        // Only the parent fragment's listener and errorListener receive the outcome; this fragment
        // is not passed to the request.
        Request<String> protocolGoods = ProtocolFlashSale.getFlashGoodsListNew(mCatId, mPageNum, mTimeTab, mParentsFragment.listener, mParentsFragment.errorListener);
        // The sequence of the latest request is kept so getSeqNum can match a response to this
        // tab's newest request.
        mSeqNum = protocolGoods.getSequence();
    }

    //refresh again after a click
    public void requestRefreshAgain() {
        srlFlashGoods.refreshAgainForClick();
    }

    /**
     * Operate the method of failure
     */
    public void showFiledView() {
        pbFlashGoods.setVisibility(View.GONE);
        // The failure UI depends on state: first visit, a refresh of page 1, or a later page.
        if (isFirstVisit) {//first loading
            showFirstVisitFailed();
        } else {//it is not first loading
            if (mPageNum == 1) {//refresh
                showRefreshFailed();
            } else {//load more
                showLoadMoreFailed();
            }
        }
    }

    //first loading failed
    public void showFirstVisitFailed() {
        CustomSnackBar.showSnackForRefreshFailed(mFragmentView, mOnViewClick);
    }

    //refresh failed
    public void showRefreshFailed() {
        srlFlashGoods.setRefreshing(false);
        CustomSnackBar.showSnackForRefreshFailed(mFragmentView, mOnViewClick);
    }

    //load more failed
    public void showLoadMoreFailed() {
        rvFlashSaleGoodsList.loadMoreFailed();
        // Rolls the page back so the next load-more asks for the same page again. For example, if
        // page 3 fails, mPageNum returns to 2 and the next onLoadMore requests 3 again.
        mPageNum--;
        CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, mOnViewClick);
    }

    public String getCatId() {
        return mCatId;
    }

    public void setCatId(String catId) {
        mCatId = catId;
    }

    public GoodsFlashSaleEntity getClickedGoods(int position) {
        // Returns null when no adapter exists yet or the position is at or past the end of the
        // list.
        if (mAdapterGoods != null && ToolList.getSize(mAdapterGoods.getList()) > position) {
            return mAdapterGoods.getList().get(position);
        }
        return null;
    }

    public AdapterNewFlashSaleGoods getGoodsAdapter() {
        // Null until the first non-empty page has created the adapter.
        if (mAdapterGoods != null) {
            return mAdapterGoods;
        }
        return null;
    }

    public RecyclerView.Adapter getViewAdapter() {
        // The RecyclerView returns null here until an adapter is set in resolveFlashGoods.
        return rvFlashSaleGoodsList.getAdapter();
    }

    //return the fragment index
    public int getIndex() {
        return mIndex;
    }

    /**
     * Compared with mIndex in onCreateView to decide whether this tab loads immediately.
     */
    public void setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
    }

    public int getSeqNum() {
        return mSeqNum;
    }

    public void setSeqNum(int seqNum) {
        // Lets a caller replace the stored sequence that getSeqNum reports.
        mSeqNum = seqNum;
    }

    /**
     * Passing false routes later failures to the refresh or load-more handling in showFiledView.
     */
    public void setFirstVisit(boolean isFirstVisit) {
        this.isFirstVisit = isFirstVisit;
    }

    public TimeTabEntity getSaleTab() {
        return mSaleTab;
    }
}
