/*
 * Shows a tabbed screen of advert lists: it first requests the tab list, builds one
 * LayoutTrendingWithType per tab inside a ViewPager, and then loads advert pages for the selected
 * tab. All requests go through ProtocolGoods with this fragment's listeners, and the responses
 * come back to onServerOkResponseFastJson or onServerErrResponse, which branch on the URL. Each
 * tab action reads mCurrentPosition, so the selected tab is the one that is requested, refreshed
 * or shown. First-page results are cached per tab code with a timestamp and reused for half an
 * hour, and request sequence numbers are kept per tab so a failed advert request can be traced to
 * its tab.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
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
import com.selritix.jollychic.data.entity.serial.HomeAdvertEntity;
import com.selritix.jollychic.data.entity.serial.TrendingTabEntity;
import com.selritix.jollychic.data.entity.server.HomeADContainerEntity;
import com.selritix.jollychic.data.entity.server.TrendingTabListEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolGoods;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessHome;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessMyOrder;
import com.selritix.jollychic.presentation.business.BusinessSearch;
import com.selritix.jollychic.presentation.model.normal.TrendingRecommendCacheModel;
import com.selritix.jollychic.ui.adapter.AdapterTrending;
import com.selritix.jollychic.ui.adapter.AdapterTrendingViewPager;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.base.BaseFragmentForHome;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.ui.widget.JollyChicTabLayout;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutTrendingWithType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发现Fragment
 */
public class FragmentTrending extends BaseFragmentForHome {

    /**
     * Returned by getTagClassName.
     */
    private final static String TAG = "Jollychic:" + FragmentTrending.class.getSimpleName();
    /**
     * First page number; only results whose layout page equals it are cached, and mPageNum is
     * reset to it after every advert response.
     */
    private final int DEFAULT_PAGE_NUM = 1;
    /**
     * 30 × 60 × 1000 = 1,800,000 ms; a cached first page up to this age is reused, and an older
     * one causes a reload.
     */
    private final int SAVE_CACHE_TIME = 30 * 60 * 1000;//半小时

    @BindView(R.id.tl_boutique)
    JollyChicTabLayout tlBoutique;
    @BindView(R.id.vp_boutique)
    ViewPager vpBoutique;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    /**
     * One layout per tab, indexed like mTabEntitiesList and the ViewPager pages; rebuilt whenever
     * a tab list arrives.
     */
    private List<LayoutTrendingWithType> mViewList;
    private FragmentHomeContainer.JumpNextFragmentCallBackImpl mJumpNextFragmentCallBack;
    private List<TrendingTabEntity> mTabEntitiesList;
    /**
     * Page used by load-more and its retry; onLoadMore sets it to the layout's page plus one, and
     * each advert response sets it back to DEFAULT_PAGE_NUM.
     */
    private int mPageNum;
    /**
     * Index of the selected tab; starts at 0 and is changed only in onPageSelected.
     */
    private int mCurrentPosition;
    /**
     * Created lazily by getCacheMap, so it is always read through that method.
     */
    private Map<String, TrendingRecommendCacheModel> mCacheAdMap;
    /**
     * Maps a tab position to the sequence number of its latest advert request, replacing older
     * ones; read when an advert request fails.
     */
    private SparseArray<Integer> mCacheRequestSeq;

    /**
     * The callback is stored before the fragment is returned, since search and advert-detail
     * navigation pass it on.
     */
    public static FragmentTrending getInstance(FragmentHomeContainer.JumpNextFragmentCallBackImpl jumpNextFragmentCallBack) {
        FragmentTrending fragment = new FragmentTrending();
        fragment.setJumpNextFragmentCallBack(jumpNextFragmentCallBack);
        return fragment;
    }

    @Override
    public void onRestart() {
        // Marking comes first because refreshDateForExceedTime reloads only a tab whose
        // needRefresh is set.
        setTabNeedRefresh();
        refreshDateForExceedTime();
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.home_nav_bar_txt_trending, null);
        ToolTitleBar.showOrHideTitleViewById(mFragmentView, R.id.rlTitleLeft, View.GONE);
        ToolTitleBar.showTitleRightMenu(mFragmentView, R.menu.menu_search, mOnMenuItemClickListener);
    }

    @Override
    public short getPageCode() {
        return 59;
    }

    @Override
    public String getTagGAScreenName() {
        return "Boutique";
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {

    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        tlBoutique.setTabMode(0);
        BusinessLanguage.setViewRotationYForArabWithViewPagerLimitApi(vpBoutique);

        if(BusinessLanguage.isLanguageNeedRTL() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2){
            //android 4.3及以下系统, RTL语言下也从左到右显示
            tlBoutique.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            vpBoutique.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

    }

    @Override
    public void initListener(@NonNull Bundle bundle) {

    }

    @Override
    public void initAdapter(@NonNull Bundle bundle) {

    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        super.bindData(bundle);
        // Only the tab list is requested here; advert requests follow once processTabView has
        // tabs.
        requestTabList();
    }

    @Override
    public void bindData4NoNet(@NonNull Bundle bundle) {
        super.bindData4NoNet(bundle);
        showLoadNerErrorView();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_trending;
    }

    @Override
    protected void onFragmentResult(short requestPageCode, short responsePageCode, short flag, Bundle data) {
        super.onFragmentResult(requestPageCode, responsePageCode, flag, data);
        // Same order as onRestart: mark the tabs, then reload the selected one if its cache has
        // expired.
        setTabNeedRefresh();
        refreshDateForExceedTime();
    }

    @Override
    public void onServerOkResponse(int rtnCode, String url, String msg, JSONObject jsonObj, int seqNum) throws JSONException {

    }

    @Override
    public boolean onServerErrResponse(String errMsg, VolleyError error, String url, int seqNum) {
        if (Urls.URL_TRENDING_TAB_LIST.equals(url)) {
            showLoadNerErrorView();

        } else if (Urls.URL_HOME_AD_INFO.equals(url)) {
            // The failed request's sequence number is looked up among the stored per-tab numbers;
            // a result of -1 is skipped.
            int tabPos = BusinessMyOrder.getMateTabPos4SeqNum(mCacheRequestSeq, seqNum);
            if (tabPos != -1) {
                LayoutTrendingWithType layoutTrendingWithType = mViewList.get(tabPos);
                ToolProgressDialog.dismissLoading();
                // The selected tab shows a full error view, while a tab not on screen only has its
                // tip set.
                if(tabPos == mCurrentPosition){
                    layoutTrendingWithType.showVisitNetWorkErrorView();
                }else{
                    layoutTrendingWithType.setVisitNetWorkErrorTip();
                }
            }
        }
        return false;
    }

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String url, int seqNum) {

        if (Urls.URL_TRENDING_TAB_LIST.equals(url)) {
            // The progress bar is hidden for both success and failure.
            ToolView.showOrHideView(View.GONE, pbLoading);
            if (serverResEntity.isResponseSuccess()) {

                // The response type follows the URL: the tab-list endpoint's entity is cast to
                // TrendingTabListEntity.
                TrendingTabListEntity tabListEntity = (TrendingTabListEntity) serverResEntity;
                processTabView(tabListEntity.getTabList());

            } else {
                showLoadNerErrorView();
                CustomToast.showToast(getActivity(), serverResEntity.getMessage());
            }

        } else if (Urls.URL_HOME_AD_INFO.equals(url)) {
            // onLoadMore recomputes the page from the layout, so after this reset a retry through
            // onViewClick asks for page one.
            mPageNum = DEFAULT_PAGE_NUM;
            // Dismisses the loading dialog that refreshDateForExceedTime may have shown.
            ToolProgressDialog.dismissLoading();
            if (serverResEntity.isResponseSuccess()) {

                HomeADContainerEntity adContainerEntity = (HomeADContainerEntity) serverResEntity;
                processAdView(adContainerEntity);

            } else {
                CustomToast.showToast(getActivity(), serverResEntity.getMessage());
            }
        }
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View v) {
        // The ids are compared as plain numbers: 205 and 208 reload page one of the selected tab,
        // 206 repeats the page held in mPageNum, and 207 reloads the tab list with the progress
        // bar visible.
        switch (v.getId()) {
            case 205:
                mViewList.get(mCurrentPosition).showRefreshAgainView();
                requestAdInfo(DEFAULT_PAGE_NUM);
                break;

            case 206:
                mViewList.get(mCurrentPosition).showLoadMoreAgainView();
                requestAdInfo(mPageNum);
                break;

            case 207:
                ToolView.showOrHideView(View.VISIBLE, pbLoading);
                requestTabList();
                break;

            case 208:
                mViewList.get(mCurrentPosition).showLoadingView();
                requestAdInfo(DEFAULT_PAGE_NUM);
                break;
        }
    }

    private void processTabView(List<TrendingTabEntity> tabEntityList) {

        // A null or empty tab list builds no tabs or pages.
        if (ToolList.isEmpty(tabEntityList)) {
            return;
        }

        // Must be set before initViewList, which sizes the page list from it.
        mTabEntitiesList = tabEntityList;
        ToolView.showOrHideView(View.VISIBLE, tlBoutique);
        initViewList();
        vpBoutique.setAdapter(new AdapterTrendingViewPager(mViewList, tabEntityList));
        // The adapter is set first so the tab layout links to a pager that already has its pages.
        tlBoutique.setupWithViewPager(vpBoutique);
        vpBoutique.addOnPageChangeListener(mOnPageChangeListener);
        // The page listener is added after the adapter, so the initial tab at mCurrentPosition is
        // loaded here directly.
        doOnTabClick();
    }

    private void initViewList() {
        mViewList = new ArrayList<>();
        for (int i = 0; i < mTabEntitiesList.size(); i++) {
            // Every layout shares the same item, refresh and load-more listeners, and those act on
            // mCurrentPosition, not on the layout that fired them.
            LayoutTrendingWithType layoutTrendingWithType = new LayoutTrendingWithType(getActivity(),
                    this, mItemClickListener);
            layoutTrendingWithType.setListViewRefreshListener(mOnRefreshListener, mOnLoadMoreListener);
            mViewList.add(layoutTrendingWithType);
        }
    }

    private void processAdView(HomeADContainerEntity homeADContainerEntity) {

        if (homeADContainerEntity == null || ToolList.isEmpty(homeADContainerEntity.getHomeAdList())) {
            return;
        }

        // getSeq() is used as the tab index, so it must be a position in mViewList; requestAdInfo
        // passes mCurrentPosition to the protocol call.
        LayoutTrendingWithType layoutTrendingWithType = mViewList.get(homeADContainerEntity.getSeq());

        // The layout keeps the page info so onLoadMore can compute the next page from it.
        layoutTrendingWithType.setPageNum(homeADContainerEntity.getPageInfo().getPageNum());
        layoutTrendingWithType.setTotalPageNum(homeADContainerEntity.getPageInfo().getPages());

        //展示数据
        layoutTrendingWithType.showViewDates(homeADContainerEntity.getHomeAdList());

        //保存第一页结果
        if (layoutTrendingWithType.getPageNum() == DEFAULT_PAGE_NUM) {
            // Only first-page results are cached, keyed by tab code and stamped with the current
            // time, so later pages never replace the entry.
            getCacheMap().put(mTabEntitiesList.get(homeADContainerEntity.getSeq()).getTabCode(),
                    new TrendingRecommendCacheModel(homeADContainerEntity, System.currentTimeMillis()));
        }
    }

    private Map<String, TrendingRecommendCacheModel> getCacheMap() {
        if (mCacheAdMap == null) {
            mCacheAdMap = new HashMap<>();
        }
        return mCacheAdMap;
    }



    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Stored before doOnTabClick runs, because it and every listener read
            // mCurrentPosition.
            mCurrentPosition = position;
            doOnTabClick();
            // Sends the page index as the label of an analytics event.
            CountlyManager.getInstance().
                    sendEvent("features_label_click", getTagGAScreenName(),
                            "lbl", String.valueOf(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Logs the tab title, then picks refresh, cache or network: a layout that already has an
     * adapter is only reloaded when its cache expired, otherwise a fresh non-empty cached first
     * page is shown or page one is requested.
     */
    private void doOnTabClick() {
        TrendingTabEntity tabEntity = mTabEntitiesList.get(mCurrentPosition);
        LittleCubeEvt.sendEvent(getBiPvId(false), "CategoryTag",
                "Click",tabEntity.getTabTitle());
        CustomSnackBar.dismiss();
        if (mViewList.get(mCurrentPosition).getAdapter() != null) {
            boolean isRefresh = refreshDateForExceedTime();
            if (!isRefresh) {
                mViewList.get(mCurrentPosition).showNetWorkErrorViewForPageChange();
            }

        } else {
            HomeADContainerEntity adContainerEntity = null;
            if (getCacheMap().containsKey(tabEntity.getTabCode())) {
                adContainerEntity = getCacheAdContainer(tabEntity.getTabCode());
            }
            if (adContainerEntity == null || ToolList.isEmpty(adContainerEntity.getHomeAdList())) {
                // Drops an expired or empty entry before asking for page one again.
                getCacheMap().remove(tabEntity.getTabCode());
                requestAdInfo(DEFAULT_PAGE_NUM);
            } else {
                processAdView(adContainerEntity);
            }
        }
    }

    private HomeADContainerEntity getCacheAdContainer(String tabCode) {
        HomeADContainerEntity adContainerEntity = null;

        if (!TextUtils.isEmpty(tabCode)) {

            TrendingRecommendCacheModel recommendCacheEntity = getCacheMap().get(tabCode);

            if (recommendCacheEntity != null) {
                long currentTime = System.currentTimeMillis();
                long diffTime = currentTime - recommendCacheEntity.getCurrentTime();
                // Example: an entry stamped 1,800,000 ms ago is still returned because of <=,
                // while one stamped 1,800,001 ms ago gives null; an empty tab code or no entry
                // also gives null.
                if (diffTime <= SAVE_CACHE_TIME) {
                    adContainerEntity = recommendCacheEntity.getHomeADContainerEntity();
                }
            }
        }

        return adContainerEntity;
    }

    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mOnRefreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh marks the selected layout as refreshing and always reloads page one.
            mViewList.get(mCurrentPosition).setIsRefresh(true);
            requestAdInfo(DEFAULT_PAGE_NUM);
        }
    };

    private RecyclerViewLoadMore.OnLoadMoreListener mOnLoadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            LayoutTrendingWithType layoutTrendingWithType = mViewList.get(mCurrentPosition);
            // Example: a layout showing page 2 makes mPageNum 3, and page 3 is requested for the
            // selected tab.
            mPageNum = layoutTrendingWithType.getPageNum();
            layoutTrendingWithType.setIsLoadMore(true);
            mPageNum++;
            requestAdInfo(mPageNum);
        }
    };

    private AdapterRecyclerBase.OnRecyclerItemClickListener mItemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            AdapterTrending adapterTemp = mViewList.get(mCurrentPosition).getAdapter();
            // Acts only when the selected tab's adapter has items; the item at position is cast to
            // HomeAdvertEntity and opened with this screen's name.
            if (adapterTemp != null && !ToolList.isEmpty(adapterTemp.getList())) {
                HomeAdvertEntity advertEntity = (HomeAdvertEntity) adapterTemp.getList().get(position);
                BusinessHome.gotoAdDetail(getActivity(), mJumpNextFragmentCallBack,
                        advertEntity, FragmentTrending.this.getTagGAScreenName());
            }
        }
    };

    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_search:
                    BusinessSearch.goToSearchWithParam(mJumpNextFragmentCallBack);
                    break;
            }
            // Returns false for every item, including search.
            return false;
        }
    };

    private void setJumpNextFragmentCallBack(FragmentHomeContainer.JumpNextFragmentCallBackImpl jumpNextFragmentCallBack) {
        mJumpNextFragmentCallBack = jumpNextFragmentCallBack;
    }

    private void showLoadNerErrorView() {
        // Shared by tab-list failures and the no-network start; this fragment handles the snack
        // bar's clicks.
        ToolView.showOrHideView(View.GONE, pbLoading);
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }

    private void requestAdInfo(int pageNum) {
        // Always requests for the selected tab: the tab code and position come from
        // mCurrentPosition, and the request's sequence number is then stored under that position.
        int seqNum = ProtocolGoods.getTrendingAdInfo(
                mTabEntitiesList.get(mCurrentPosition).getTabCode(), pageNum,
                mCurrentPosition, listener, errorListener).getSequence();
        getCacheRequestSeq().put(mCurrentPosition, seqNum);
    }

    private void requestTabList() {
        ProtocolGoods.getTrendingTabList(listener, errorListener);
    }

    private boolean refreshDateForExceedTime() {
        boolean isRefresh = false;

        // Nothing to refresh before tabs have loaded.
        if (ToolList.isEmpty(mTabEntitiesList)) {
            return isRefresh;
        }

        TrendingRecommendCacheModel trendingRecommendEntity = getCacheMap().get(mTabEntitiesList.get(mCurrentPosition).getTabCode());

        if (trendingRecommendEntity == null) {
            return isRefresh;
        }

        long currentTime = System.currentTimeMillis();
        long diffTime = currentTime - trendingRecommendEntity.getCurrentTime();

        // Example: an entry stamped 31 minutes ago is 1,860,000 ms > 1,800,000, so if the layout
        // is filled and marked, page one is reloaded with a loading dialog and the list position
        // reset.
        if (diffTime > SAVE_CACHE_TIME
                && mViewList.get(mCurrentPosition).getAdapter() != null
                && mViewList.get(mCurrentPosition).needRefresh()) {
            ToolProgressDialog.showCustomLoading(getContext(), true);
            mViewList.get(mCurrentPosition).setResetListPosition(true);
            requestAdInfo(DEFAULT_PAGE_NUM);
            isRefresh = true;
        } else {
            // Otherwise the mark is cleared, so a later call without setTabNeedRefresh does not
            // reload this tab.
            mViewList.get(mCurrentPosition).setNeedRefresh(false);
        }

        return isRefresh;
    }

    private void setTabNeedRefresh() {

        // Example: with 5 tabs and tab 2 selected, tabs 2 and 1 are marked, and tab 3 only if its
        // layout already has an adapter; with tab 0 selected there is no previous tab.
        if (ToolList.isEmpty(mViewList)) {
            return;
        }

        mViewList.get(mCurrentPosition).setNeedRefresh(true);

        if (mCurrentPosition - 1 >= 0) {
            mViewList.get(mCurrentPosition - 1).setNeedRefresh(true);
        }

        if (mCurrentPosition + 1 < mViewList.size()) {
            if (mViewList.get(mCurrentPosition + 1).getAdapter() != null) {
                mViewList.get(mCurrentPosition + 1).setNeedRefresh(true);
            }
        }
    }

    private SparseArray<Integer> getCacheRequestSeq() {
        // Created on first use, like the advert cache.
        if (mCacheRequestSeq == null) {
            mCacheRequestSeq = new SparseArray<>();
        }
        return mCacheRequestSeq;
    }

}
