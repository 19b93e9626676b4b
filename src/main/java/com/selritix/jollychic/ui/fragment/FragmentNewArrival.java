/*
 * Shows new-arrival goods as a row of tabs over a ViewPager, with one LayoutNewInWithType page per
 * tab. bindData sends the first request for position 0. The first successful reply while position
 * 0 is selected and the fragment is still on its first visit also carries the tab list, which
 * builds the parallel lists mViewList and mTabPositionList and wires the pager. Later requests
 * come from page selection, pull-to-refresh and load-more, and all of them share the single
 * mPageNum counter. Successful replies are routed to a layout by their getSeq(), and failures by
 * the sequence-number map. A failure on a tab that is not showing is only marked, and it is shown
 * when the user switches to that tab.
 */
package com.selritix.jollychic.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.GoodsDetailBundle;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.entity.serial.NewInTabEntity;
import com.selritix.jollychic.data.entity.server.NewInContainerEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolGoods;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessHome;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessMyOrder;
import com.selritix.jollychic.presentation.business.BusinessWishGoods;
import com.selritix.jollychic.ui.adapter.base.AdapterNewInViewPager;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.JollyChicTabLayout;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutNewInWithType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>新品Fragment</P>
 */
public class FragmentNewArrival extends BaseFragment {

    /**
     * Returned by getTagClassName; built from the simple class name, so it reads
     * "Jollychic:FragmentNewArrival".
     */
    private static final String TAG                         = "Jollychic:" + FragmentNewArrival.class.getSimpleName();

    /**
     * These three are assigned by FragmentNewArrival$$ViewBinder.bind and set back to null by its
     * unbinder.
     */
    @BindView(R.id.tl_new_arrival)      JollyChicTabLayout  tlNewArrival;
    @BindView(R.id.vp_new_arrival)      ViewPager           vpNewArrival;
    @BindView(R.id.pbLoading)           ProgressBar         pbLoading;

    /**
     * The selected pager position. It indexes mViewList and mTabPositionList, and
     * requestNewInGoods uses it as the key for its bookkeeping.
     */
    private int                                             mCurrTabPosition;
    /**
     * Set only by processTabView, and only from a non-empty list; null until then.
     */
    private List<NewInTabEntity>                            mTabEntitiesList;
    /**
     * One layout per tab, in tab order. It is null until the tab list arrives, and the refresh,
     * load-more and most click handlers index it directly.
     */
    private List<LayoutNewInWithType>                       mViewList;
    /**
     * Holds the tab type of each NewInTabEntity by position, and this is what gets sent as the
     * request type. For example, if the tab at position 2 has type 7, requesting position 2 sends
     * type 7.
     */
    private ArrayList<Integer>                              mTabPositionList;
    /**
     * Marks the positions for which a request has been sent. doOnTabClick reads it to choose
     * between replaying a pending failure and sending a first request.
     */
    private SparseArray<Boolean>                            mHasVisitNetSA;
    /**
     * Maps a position to the sequence number of its last request, so that onServerErrResponse can
     * work out which tab a failed request belonged to.
     */
    private SparseArray<Integer>                            mRequestSeqNumSA;

    /**
     * Built without arguments, so getArguments() returns null and onSendScreen passes that null
     * on.
     */
    public static FragmentNewArrival getInstance() {
        return new FragmentNewArrival();
    }

    /**
     * Stores traceCode under "key_trace_code"; onSendScreen hands these arguments to
     * BusinessCommon.sendScreen4DeepLink.
     */
    public static FragmentNewArrival getInstance(String traceCode) {
        Bundle bundle = new Bundle();
        bundle.putString("key_trace_code", traceCode);
        FragmentNewArrival fragmentNewArrival = new FragmentNewArrival();
        fragmentNewArrival.setArguments(bundle);
        return fragmentNewArrival;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        // Shows the default left button with the activity's shared listener, the new-arrivals
        // title in the centre, and the search/bag menu handled by mOnMenuItemClickListener.
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.category_new_arrivals, null);
        ToolTitleBar.showTitleRightMenu(mFragmentView, R.menu.menu_search_bag, mOnMenuItemClickListener);
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        // The fragment always starts on the first tab, and the bundle is not read.
        mCurrTabPosition = 0;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        tlNewArrival.setTabMode(0);
        BusinessLanguage.setViewRotationYForArabWithViewPagerLimitApi(vpNewArrival);

        // On SDK 18 or lower with Arabic selected, both the tab strip and the pager are forced to
        // left-to-right layout direction.
        if (BusinessLanguage.isLanguageArab() && Build.VERSION.SDK_INT <= 18) {
            tlNewArrival.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            vpNewArrival.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // Uses type 0 for position 0 because the tab types are not known yet; the reply to this
        // request is the one that delivers the tab list.
        requestNewInGoods(0, mCurrTabPosition);
    }

    @Override
    public void bindData4NoNet(@NonNull Bundle savedInstanceState) {
        // With no network at startup, the base handling runs first, then the spinner is hidden and
        // the first-visit failure snack bar is shown.
        super.bindData4NoNet(savedInstanceState);
        showLoadNetErrorView();
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 34;
    }

    @Override
    public String getTagGAScreenName() {
        return "NewIn";
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_new_arrival;
    }

    @Override
    public void onSendScreen(Context context, String preScreenName) {
        // Each screen view sends a Countly event with a fixed feature code, then reports the
        // screen with this fragment's arguments and a page-view id.
        CountlyManager.getInstance().sendEvent("newarrival_view", getTagGAScreenName(), "lcm",
                "featurecode_newarrival");
        BusinessCommon.sendScreen4DeepLink(getArguments(), preScreenName, getTagGAScreenName(), getBiPvId(true));
    }

    /**
     * Flags the visible tab's layout as refreshing, restarts paging at page 1 and requests that
     * tab's type. onServerErrResponse later checks this flag to call refreshFailed.
     */
    SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mOnRefreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            mViewList.get(mCurrTabPosition).setRefresh(true);
            mPageNum = DEFAULT_PAGE_NUM;
            requestNewInGoods(mTabPositionList.get(mCurrTabPosition), mCurrTabPosition);
        }
    };

    /**
     * Flags the visible tab's layout as loading more and advances the shared page counter before
     * requesting, for example from 1 to 2.
     */
    private RecyclerViewLoadMore.OnLoadMoreListener mOnLoadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            mViewList.get(mCurrTabPosition).setLoadMore(true);
            mPageNum++;
            requestNewInGoods(mTabPositionList.get(mCurrTabPosition), mCurrTabPosition);
        }
    };

    @Override
    public void onViewClick(View v) {
        // Every branch acts on the layout of the currently selected tab.
        switch (v.getId()) {
            case R.id.ll_home_tab_goods_container:
                gotoGoodsDetail(v);
                break;
            case R.id.fab_top:
                // Return-to-top is skipped while no layout exists for the current position, for
                // example before the tab list arrives; the event is still sent.
                if (ToolList.getSize(mViewList) > mCurrTabPosition) {
                    mViewList.get(mCurrTabPosition).return2Top();
                }
                sendCountlyEvent("newarrival_top_click");
                break;
            // Ids 205 and 206 retry the current tab's refresh and load-more respectively.
            case 205:
                mViewList.get(mCurrTabPosition).refreshAgain();
                break;
            case 206:
                mViewList.get(mCurrTabPosition).loadedMoreAgain();
                break;
            case R.id.tv_item_home_tab_like:
                doCollectGoods(v);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onServerErrResponse(String errMessage, VolleyError volleyError, String url, int seq) {
        // needCallParent is never changed, so this method always returns false.
        boolean needCallParent = false;
        // Until layouts exist there is no tab to report on, so the whole page shows the generic
        // error snack bar.
        if (isFirstVisitNet() || ToolList.isEmpty(mViewList)) {
            showLoadNetErrorView();
        } else {
            // Finds the position whose recorded sequence number equals seq. A result of -1 means
            // there is no match, and the error is dropped.
            int tabPos = BusinessMyOrder.getMateTabPos4SeqNum(mRequestSeqNumSA, seq);
            if (tabPos != -1) {
                LayoutNewInWithType layoutHasVisit = mViewList.get(tabPos);

                //当前页签
                if (tabPos == mCurrTabPosition) {
                    // Refresh takes precedence over load-more, which takes precedence over first
                    // load; a layout with none of these flags gets no feedback.
                    if (layoutHasVisit.isRefresh()) {
                        layoutHasVisit.refreshFailed();
                    } else if (layoutHasVisit.isLoadMore()) {
                        layoutHasVisit.loadFailed();
                    } else if (layoutHasVisit.isFirstVisitNet()) {
                        layoutHasVisit.firstVisitNetFailed();
                    }
                }
                //非当前页签只打标记，切换到该页签时再提示
                else {
                    // Tabs that are not showing only get a mark; doOnTabClick reads the mark and
                    // shows the matching tip once that tab is selected.
                    if (layoutHasVisit.isRefresh()) {
                        layoutHasVisit.setRefreshFailedMark();
                    } else if (layoutHasVisit.isLoadMore()) {
                        layoutHasVisit.setLoadedFailedMark();
                    } else if (layoutHasVisit.isFirstVisitNet()) {
                        layoutHasVisit.setFirstVisitFailedMark();
                    }
                }
            }
        }
        return needCallParent;
    }

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String url, int seq) {
        // Every successful reply, whatever its URL, hides the spinner and dismisses the loading
        // dialog. doCollectGoods hands the same listener to its wish-list calls.
        ToolView.showOrHideView(View.GONE, pbLoading);
        ToolProgressDialog.dismissLoading();
        if (Urls.URL_GOODS_NEW_IN.equals(url)) {
            if (serverResEntity.isResponseSuccess()) {
                NewInContainerEntity containerEntity = (NewInContainerEntity) serverResEntity;
                //第一次请求头部tab数据
                if (mCurrTabPosition == 0 && isFirstVisitNet()) {
                    List<NewInTabEntity> list = containerEntity.getTabList();
                    processTabView(list);
                }
                processNewInGoodsView(containerEntity);
            } else {
                // A server-reported failure is shown on the layout at index getSeq() of the reply.
                CustomSnackBar.showSnack(mViewList.get(serverResEntity.getSeq()), serverResEntity.getMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 2022 with RESULT_OK opens FragmentHistory on top of this fragment.
            if (requestCode == 2022) {
                addBackFragmentForResult(this, FragmentHistory.getInstance());
            }
        }
    }

    /**
     * 页签列表
     * */
    private void processTabView(List<NewInTabEntity> list) {
        // The flag is cleared before the emptiness check, so an empty tab list still ends the
        // first-visit phase; in that case the tab strip is never made visible here.
        setFirstVisitNet(false);
        if (!ToolList.isEmpty(list)) {
            mTabEntitiesList = list;
            ToolView.showOrHideView(View.VISIBLE, tlNewArrival);
            // The layouts must exist before the adapter is created, because the adapter is handed
            // mViewList.
            initViewList();
            AdapterNewInViewPager pagerAdapter = new AdapterNewInViewPager(mViewList, list);
            vpNewArrival.setAdapter(pagerAdapter);
            tlNewArrival.setupWithViewPager(vpNewArrival);
            vpNewArrival.addOnPageChangeListener(mOnPageChangeListener);

            // When mPreRequest is set, every tab except the current one is requested once, and the
            // flag is then cleared so this happens at most once.
            if (mPreRequest) {
                for (int i = 0; i < mTabPositionList.size(); i++) {
                    if (i != mCurrTabPosition) {
                        requestNewInGoods(mTabPositionList.get(i), i);
                    }
                }
                mPreRequest = false;
            }
        }
    }

    private final int           TYPE_TAB_LIST           = 0;
    /**
     * The page number for a fresh list; refresh and a first request for an unvisited tab reset
     * mPageNum to this value.
     */
    private final int           DEFAULT_PAGE_NUM        = 1;
    /**
     * A single page counter shared by all tabs: load-more increments it, while refresh and first
     * requests reset it.
     */
    private int                 mPageNum                = DEFAULT_PAGE_NUM;
    private boolean             mPreRequest             = false;//标记是否预请求其他页签

    private void initViewList() {
        // Both lists are rebuilt from mTabEntitiesList in the same order, so index i refers to the
        // same tab in mViewList, mTabPositionList and the pager. Every layout shares the
        // fragment's refresh and load-more listeners, which act on whichever tab is current.
        mViewList           = new ArrayList<>();
        mTabPositionList     = new ArrayList<>();

        for (int i = 0; i < mTabEntitiesList.size(); i++) {
            LayoutNewInWithType layoutTrendingWithType = new LayoutNewInWithType(getActivity(),
                    this, this, getTagGAScreenName());
            layoutTrendingWithType.setListViewRefreshListener(mOnRefreshListener, mOnLoadMoreListener);
            mViewList.add(layoutTrendingWithType);
            mTabPositionList.add(mTabEntitiesList.get(i).getTabType());
        }
    }

    /**
     * 页面切换监听
     * */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The position is updated before doOnTabClick runs, so that method works on the newly
            // shown tab.
            mCurrTabPosition = position;
            doOnTabClick();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    /**
     * Runs on every page selection. It dismisses any snack bar left by the previous tab, replays a
     * pending failure for a tab already requested or sends the first request for a new one, and
     * then logs the position.
     */
    private void doOnTabClick() {
        CustomSnackBar.dismiss();
        //已访问过
        if (getHasVisitNetSA().get(mCurrTabPosition) != null && getHasVisitNetSA().get(mCurrTabPosition)) {
            LayoutNewInWithType layoutView = mViewList.get(mCurrTabPosition);
            // Only the first matching mark is shown, checked in the order first load, refresh,
            // load-more.
            if (layoutView.isFirstVisitNetFailed()) {
                layoutView.showFirstVisitFailedTip();
            } else if (layoutView.isRefreshFailed()) {
                layoutView.showRefreshFailedTip();
            } else if (layoutView.isLoadedFailed()) {
                layoutView.showLoadedFailedTip();
            }
        }
        //未访问过
        else {
            // The first request for this tab starts at page 1 and uses the tab type stored for its
            // position.
            mPageNum = DEFAULT_PAGE_NUM;
            requestNewInGoods(mTabPositionList.get(mCurrTabPosition), mCurrTabPosition);
        }

        sendCountlyEvent(mCurrTabPosition);
    }

    /**
     * 处理新品商品
     * */
    private void processNewInGoodsView(NewInContainerEntity containerEntity) {
        //有商品
        if (containerEntity != null && !ToolList.isEmpty(containerEntity.getGoodsList())) {
            ArrayList<GoodsGeneralEntity> goodsList = containerEntity.getGoodsList();
            BusinessHome.processGoodsCollected(mainActivity, goodsList);
            // The reply's getSeq() is the index of the tab layout, and the page count from
            // getPageInfo() is given to that layout before the goods are shown.
            int seq = containerEntity.getSeq();
            mViewList.get(seq).setPageCount(containerEntity.getPageInfo().getPages());
            mViewList.get(seq).showViews(goodsList);
        }
        //无新品
        else if (containerEntity != null) {
            // An empty or null goods list is still passed to showViews of the tab at getSeq(); a
            // null container entity leaves every layout untouched.
            mViewList.get(containerEntity.getSeq()).showViews(containerEntity.getGoodsList());
        }
    }

    /**
     * 请求新品数据
     * */
    private void requestNewInGoods(int type, int tabPos) {
        // The returned request's sequence number and the visited flag are both recorded under
        // mCurrTabPosition; during the initial call that position is 0.
        int sequence = ProtocolGoods.getNewGoods(type, tabPos, mPageNum, listener, errorListener).getSequence();
        getRequestSeqNumSA().put(mCurrTabPosition, sequence);
        getHasVisitNetSA().put(mCurrTabPosition, true);
    }

    /**
     * 收藏商品
     */
    private void doCollectGoods(View view) {
        // The clicked view's tag must hold the item's adapter position as an Integer for this
        // unboxing cast.
        int position = (int) view.getTag();
        if (mViewList.get(mCurrTabPosition).getAdapter() != null) {
            GoodsGeneralEntity goodsEntity = mViewList.get(mCurrTabPosition)
                    .getAdapter().getItemEntityData(position);
            if (goodsEntity != null) {
                boolean isWishSuccess = BusinessWishGoods.doCollectGoods(getActivity(), goodsEntity, view,
                        getTagGAScreenName(), getBiPvId(false),
                        goodsEntity.getGoodsName(), goodsEntity.getGoodsSn(),
                        goodsEntity.getGoodsId(), listener, errorListener, true);
                // Only when BusinessWishGoods reports success is the single row at that position
                // redrawn.
                if (isWishSuccess) {
                    mViewList.get(mCurrTabPosition).notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * 跳转商品详情页
     * */
    private void gotoGoodsDetail(View view) {
        // Uses the same tag convention as doCollectGoods, and opens goods detail for the item's id
        // as a fragment for result.
        int position = (int) view.getTag();
        if (mViewList.get(mCurrTabPosition).getAdapter() != null) {
            GoodsGeneralEntity goodsEntity = mViewList.get(mCurrTabPosition)
                    .getAdapter().getItemEntityData(position);
            if (goodsEntity != null) {
                GoodsDetailBundle goodsDetailBundle = new GoodsDetailBundle
                        .Builder("Wishlist")
                        .setGoodsId(goodsEntity.getGoodsId())
                        .build();
                addBackFragmentForResult(this, FragmentGoodsDetailHome.getInstance(goodsDetailBundle));
            }
        }
    }

    private SparseArray<Boolean> getHasVisitNetSA() {
        // The map is created on first use, and the same instance is returned after that.
        if (mHasVisitNetSA == null) {
            mHasVisitNetSA = new SparseArray<>();
        }
        return mHasVisitNetSA;
    }

    /**
     * The map is created on first use, and the same instance is returned after that.
     */
    private SparseArray<Integer> getRequestSeqNumSA() {
        if (mRequestSeqNumSA == null) {
            mRequestSeqNumSA = new SparseArray<>();
        }
        return mRequestSeqNumSA;
    }

    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Search and bag each push a fragment for result; returning false reports the menu
            // event as not consumed.
            switch (item.getItemId()) {
                case R.id.menu_search:
                    addBackFragmentForResult(FragmentNewArrival.this, FragmentSearchContainer.getInstance());
                    break;
                case R.id.menu_shopping_bag:
                    addBackFragmentForResult(FragmentNewArrival.this, FragmentShoppingBag.getInstance());
                    break;
                default:break;
            }

            return false;
        }
    };

    /**
     * 显示加载网络错误提示
     * */
    private void showLoadNetErrorView() {
        // Used when the whole page cannot load: hides the spinner and attaches the first-visit
        // failure snack bar to the fragment view, passing this fragment along.
        ToolView.showOrHideView(View.GONE, pbLoading);
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }

    private void sendCountlyEvent(String eventName) {
        // Sends a plain event tagged with the screen name, for example "newarrival_top_click".
        CountlyManager.getInstance().sendEvent(eventName,getTagGAScreenName() );
    }

    /**
     * 新品标签点击埋点统计
     * */
    private void sendCountlyEvent(int tabPos) {
        // Sends the tab position, not the tab type, as the label value; for example, selecting the
        // third tab sends "2".
        CountlyManager.getInstance().sendEvent("newin_features_label_click",
                getTagGAScreenName(), "lbl", String.valueOf(tabPos));
    }
}
