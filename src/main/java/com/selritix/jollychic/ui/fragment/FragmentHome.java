/*
 * Drives the shop home screen. It first shows the cached ads, tabs, first-tab goods and hot search
 * word, then requests the hot search word, ads, first goods page, flash sale, free-shipping text
 * and unread messages. Server replies reach onServerOkResponseFastJson, which dispatches by URL,
 * and each branch fills its section and refreshes its cache. Goods live in four
 * LayoutHomeGoodsWithType pages inside vpGoods. mCurrentIndex names the selected page, and a
 * SparseArray maps page index to request sequence number so that failed goods requests reach the
 * right page. A flash-sale countdown runs as a TickerManager action keyed by TAG. After more than
 * thirty minutes away, a return triggers a full refresh. initAdapter must build the page list
 * before any call that indexes mTabGoodsViewsList.
 */
package com.selritix.jollychic.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.error.base.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.ticker.AbsTickerHook;
import com.selritix.jollychic.common.manager.ticker.TickerManager;
import com.selritix.jollychic.common.tool.ToolDate;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.common.tool.ToolsText;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.entity.serial.HomeAdvertEntity;
import com.selritix.jollychic.data.entity.serial.HomeTabEntity;
import com.selritix.jollychic.data.entity.server.FreeShippingInfoEntity;
import com.selritix.jollychic.data.entity.server.HomeADContainerEntity;
import com.selritix.jollychic.data.entity.server.HomeFlashSaleIntroEntity;
import com.selritix.jollychic.data.entity.server.HomeTabContainerEntity;
import com.selritix.jollychic.data.entity.server.HotSearchEntity;
import com.selritix.jollychic.data.entity.server.UnReadMessageListEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolFlashSale;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolGoods;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolSearch;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.business.BusinessHome;
import com.selritix.jollychic.presentation.business.BusinessMessage;
import com.selritix.jollychic.presentation.business.BusinessMyOrder;
import com.selritix.jollychic.presentation.business.BusinessSearch;
import com.selritix.jollychic.presentation.contact.HomeContract;
import com.selritix.jollychic.ui.adapter.AdapterHomeLabelAdvert;
import com.selritix.jollychic.ui.adapter.AdapterMyOrderViewPager;
import com.selritix.jollychic.ui.adapter.AdapterPagerHomeTheme;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.AutoScrollViewPager;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.ui.widget.FullyGridLayoutManager;
import com.selritix.jollychic.ui.widget.LinearLayoutHomeGoodsTab;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.ScrollViewForNestedScroll;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.TextViewTime;
import com.selritix.jollychic.ui.widget.ViewpagerNotScroll;
import com.selritix.jollychic.ui.widget.layout.LayoutHomeGoodsWithType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two type arguments tie this screen to the home presenter and view contract in HomeContract.
 */
public class FragmentHome extends BaseFragment<HomeContract.SubPresenter, HomeContract.SubView> {

    /**
     * TAG is also the key under which the countdown is added to and removed from TickerManager, so
     * every remove(TAG) stops this screen's flash-sale ticker. getTagClassName returns it as well.
     */
    private static final String TAG = "Jollychic:" + FragmentHome.class.getSimpleName();

    /**
     * Positions 0 to 3 match, in order, the four pages built in initTabViewPagerItem and the four
     * tab view ids handled in onViewClick.
     */
    private static final byte TAB_POSITION_ONE = 0;
    private static final byte TAB_POSITION_TWO = 1;
    private static final byte TAB_POSITION_THREE = 2;
    private static final byte TAB_POSITION_FOUR = 3;

    /**
     * Every ad view and the banner get this click id, so onViewClick sends them all to one branch.
     * It must not equal another id handled in that switch, such as 205 to 207.
     */
    private static final byte HOME_AD_CLICK_ID = 1;
    /**
     * This is the first page number. saveCacheData only writes the cache when page 0 is asking for
     * this page.
     */
    private static final byte DEA_PAGE_NUM = 1;

    @BindView(R.id.iv_home_message_tip)/* 消息提示图标*/
    ImageView ivMessageTip;/*消息的小标*/
    @BindView(R.id.rl_home_message_container)  /*消息入口*/
    RelativeLayout rlMessageContainer;
    @BindView(R.id.tv_home_search_text) /*搜索*/
    TextView tvSearchText;
    @BindView(R.id.rl_home_search)/*搜索*/
    RelativeLayout rlSearch;

    @BindView(R.id.vp_home_top_banner)/*banner*/
    AutoScrollViewPager vpTopBanner;
    @BindView(R.id.ll_home_top_banner_indicator)
    LinearLayout llTopBannerIndicator;

    @BindView(R.id.cv_home_label_advert_container)
    CardView cvLabelAdvertContainer;
    @BindView(R.id.rv_home_label_advert)/*标签广告*/
    RecyclerView rvLabelAdvert;
    @BindView(R.id.tv_home_free_tip)/*免运费提示*/
    TextView tvFreeTip;

    @BindView(R.id.iv_home_flash_default_img) /*闪购*/
    ImageView ivFlashDefaultImg;
    @BindView(R.id.tv_home_flash_off)
    TextView tvFlashOff;
    @BindView(R.id.tv_home_flash_end_in)  /*结束时间*/
    TextView tvFlashEndIn;
    @BindView(R.id.tvt_home_flash_time)  /*时间*/
    TextViewTime tvtFlashTime;
    @BindView(R.id.tv_home_flash_start) /*开始时间*/
    TextView tvFlashStart;
    @BindView(R.id.rv_home_flash_goods) /* 闪购 */
    RecyclerView rvFlashGoods;
    @BindView(R.id.ll_home_flash_date_container)
    LinearLayout llFlashDateContainer;

    @BindView(R.id.niv_home_circle_advert_one) /*圆形广告*/
    ImageView nivCircleAdvertOne;
    @BindView(R.id.niv_home_circle_advert_two)
    ImageView nivCircleAdvertTwo;
    @BindView(R.id.niv_home_circle_advert_three)
    ImageView nivCircleAdvertThree;
    @BindView(R.id.niv_home_big_advert) /*大广告*/
    NetworkImageView nivBigAdvert;

    @BindView(R.id.niv_home_bottom_advert_one)   /*底部图片广告*/
    NetworkImageView nivBottomAdvertOne;
    @BindView(R.id.niv_home_bottom_advert_two)
    NetworkImageView nivBottomAdvertTwo;
    @BindView(R.id.niv_home_bottom_advert_three)
    NetworkImageView nivBottomAdvertThree;

    @BindView(R.id.niv_home_middle_advert_one)   /*另外两个广告*/
    NetworkImageView nivMiddleAdvertOne;
    @BindView(R.id.niv_home_middle_advert_two)
    NetworkImageView nivMiddleAdvertTwo;

    @BindView(R.id.rl_home_bottom_advert_new_one)/*有商品的广告*/
    RelativeLayout rlHasGoodsContainerOne;
    @BindView(R.id.niv_home_bottom_advert_new_one)   /*有商品的广告图片*/
    NetworkImageView nivHasGoodsAdOne;

    @BindView(R.id.rl_home_bottom_advert_new_two)
    RelativeLayout rlHasGoodsContainerTwo;
    @BindView(R.id.niv_home_bottom_advert_new_two)
    NetworkImageView nivHasGoodsAdTwo;

    @BindView(R.id.rl_home_bottom_advert_new_three)
    RelativeLayout rlHasGoodsContainerThree;
    @BindView(R.id.niv_home_bottom_advert_new_three)
    NetworkImageView nivHasGoodsAdThree;

    @BindView(R.id.ll_home_recommend_tab)
    LinearLayoutHomeGoodsTab llHomeGoodsTab;/* 推荐商品的tab */
    @BindView(R.id.cv_home_recommend_tab)
    CardView cvHomeGoodsTab;/* 推荐商品的tab */
    @BindView(R.id.vp_home_goods)
    ViewpagerNotScroll vpGoods; /* 推荐商品展示的地方 */

    @BindView(R.id.sv_nested_home_container)
    ScrollViewForNestedScroll svHomeContainer;
    @BindView(R.id.srl_home)
    SwipeRefreshLayoutForJollyChic srlRefresh;

    /**
     * Both adapters are passed back into BusinessHome on each ad update and replaced with what it
     * returns. A null label adapter means no label ads are shown.
     */
    private AdapterPagerHomeTheme mAdapterPagerTheme;
    private AdapterHomeLabelAdvert mAdapterLabelAdvert;

    /**
     * This stays null until a non-empty tab list arrives from cache or server. Entry i gives the
     * tab type requested for page i.
     */
    private List<HomeTabEntity> mTabEntityList;
    /**
     * Holds the last flash sale reply. Flash clicks and recoveryViewDates use it to restart the
     * countdown after returning to this screen.
     */
    private HomeFlashSaleIntroEntity mFlashSaleIntroEntity;

    private FragmentHomeContainer.JumpNextFragmentCallBackImpl mJumpNextFragmentCallBack;

    /**
     * Maps a page index to the sequence number of its latest goods request. onServerErrResponse
     * uses it to map a failed request back to a page.
     */
    private SparseArray<Integer> mCacheRequestGoodsSeqNum;

    private ArrayList<LayoutHomeGoodsWithType> mTabGoodsViewsList;

    /**
     * This is true while a countdown action is registered, so a new reply first removes the old
     * action instead of adding a second one.
     */
    private boolean mIsFlashSaleOn;
    /**
     * The local clock in seconds at the moment the flash sale reply arrived. The countdown
     * measures elapsed time from this point.
     */
    private long mSeverDownRecTimeSec;
    /**
     * The countdown in seconds that the server gave at receive time. Example: received at 1000 s
     * with 3600 s left; a tick at 1060 s computes 60 s elapsed and shows 3540 s.
     */
    private long mSeverDownTimeSec;
    /**
     * When this is true, the next clearTabViewForJump keeps the data of the other pages once and
     * then resets the flag.
     */
    private boolean mIsClickGoodsToDetails;

    /**
     * 30 × 60 × 1000 = 1,800,000 ms, which is thirty minutes away before a return triggers a full
     * refresh.
     */
    private final int REFRESH_PAGE_TIME_FOR_LEAVE = 30 * 60 * 1000;
    /**
     * A value of 0 means the screen has not been left yet, so refreshViewForLeaveLong does
     * nothing.
     */
    private long mLeavePageTime;
    /**
     * This is set by pull-to-refresh or a long absence. It makes the next goods reply reset all
     * pages to tab 0, and makes a goods error show the refresh-failed snackbar.
     */
    private boolean mIsRefresh;
    private int mCurrentIndex = 0;


    /**
     * The callback stored here is used for every move to another screen: messages, search, goods
     * and ad details, and flash sale.
     */
    public static FragmentHome getInstance(FragmentHomeContainer.JumpNextFragmentCallBackImpl jumpNextFragmentCallBack){
        FragmentHome fragment = new FragmentHome();
        fragment.setJumpNextFragmentCallBack(jumpNextFragmentCallBack);
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) { /*不显示头部*/
        //Do Nothing
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TickerManager.removeAction(TAG);
        BusinessHome.toggleAutoScrollViewPager(vpTopBanner, false);
    }

    @Override
    protected void onPauseActive() {
        mLeavePageTime = System.currentTimeMillis();
        TickerManager.removeAction(TAG);
        BusinessHome.toggleAutoScrollViewPager(vpTopBanner, false);
    }

    @Override
    public void onStop() {
        mLeavePageTime = System.currentTimeMillis();
        super.onStop();
    }

    /**
     * The long-absence refresh runs only when this fragment is the current one, which is checked
     * by comparing page codes.
     */
    @Override
    public void onResume() {
        // Both sides are page codes, so this holds only when getCurrFragment returns a fragment
        // with code 23.
        if (getPageCode() == getCurrFragment().getPageCode()) {
            refreshViewForLeaveLong();
        }
        super.onResume();
    }

    @Override
    public short getPageCode() {
        return 23;
    }

    @Override
    public String getTagGAScreenName() {
        return "Home";
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        //Do Nothing
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        //Do Nothing
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // These views get clicks that arrive in onViewClick, where each is matched by its id, or
        // by HOME_AD_CLICK_ID for the ad views set in initAdapter.
        setViewsOnClickListener(llFlashDateContainer, nivBigAdvert, nivBottomAdvertOne, nivBottomAdvertThree,
                nivBottomAdvertTwo, nivCircleAdvertOne, nivCircleAdvertTwo, nivCircleAdvertThree,
                nivMiddleAdvertOne, nivMiddleAdvertTwo, rlMessageContainer, rlSearch,
                ivFlashDefaultImg, rlHasGoodsContainerOne, rlHasGoodsContainerTwo, rlHasGoodsContainerThree);

        // Page changes drive tab selection and the lazy first load of each page, through
        // onPageSelected.
        vpGoods.addOnPageChangeListener(mOnPageChangeListener);
        srlRefresh.setOnRefreshListenerForJollyChic(mOnRefreshListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        // Flash goods use 3 columns and label ads use 4. Nested scrolling is turned off so both
        // lists move with the outer container.
        rvFlashGoods.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3));
        rvLabelAdvert.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
        rvLabelAdvert.setNestedScrollingEnabled(false);
        rvFlashGoods.setNestedScrollingEnabled(false);

        initTabViewPagerItem();
        // With four pages, a limit of 3 keeps all four alive on either side of any selected page,
        // so switching tabs never destroys a loaded list.
        vpGoods.setOffscreenPageLimit(3);

        ToolsText.setTvNormalTypeface(getActivity(), tvFlashStart, tvFlashEndIn);
        ToolsText.setTvBoldTypeface(getActivity(), tvFlashOff);

        // This replaces the ids of all listed ad views with HOME_AD_CLICK_ID. onViewClick then
        // finds the ad from each view's tag, not from its layout id.
        ToolView.setViewClickId(HOME_AD_CLICK_ID, nivBigAdvert, nivBottomAdvertOne, nivBottomAdvertThree, nivBottomAdvertTwo,
                nivCircleAdvertOne, nivCircleAdvertTwo, nivCircleAdvertThree, nivMiddleAdvertOne, nivMiddleAdvertTwo,
                rlHasGoodsContainerOne, rlHasGoodsContainerTwo, rlHasGoodsContainerThree);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        //1.最开始，先展示上次的数据；
        showLocalData();
        //2.网络请求
        ProtocolSearch.getHotSearch(listener, errorListener);
        // The replies arrive later in onServerOkResponseFastJson and overwrite what showLocalData
        // just drew.
        requestHomeAD();
        // A null tab type asks for the default list on page 0. requestGoods then marks page 0 as
        // visited so that selecting it does not send a second request.
        requestGoods(null, DEA_PAGE_NUM, mCurrentIndex);
        // The flash sale request waits 1000 ms on a background thread before it is sent.
        requestFlashSaleHome(1000);
        // Whatever getFreeShippingInfo returns now is shown at once, and a null value is skipped.
        // A fresh value may still arrive under URL_GET_FREE_SHIP.
        showFreeView(BusinessHome.getFreeShippingInfo(getActivity(), listener, errorListener));
        BusinessHome.requestMessageList(ivMessageTip, listener, errorListener);
    }

    /**
     * Offline, this shows the cache. The error screen is pushed only when the cache is missing or
     * has 4 goods or fewer and getRequestPageCode() is 0. Example: 3 cached goods open the error
     * screen, while 5 leave the cached list alone.
     */
    @Override
    public void bindData4NoNet(@NonNull Bundle savedInstanceState) {
        showLocalData();
        List<GoodsGeneralEntity> appGoodsJsonStr = BusinessHome.getCacheTabOneGoodsArrJsonStr();
        /*如果上次缓存的商品数量不超过4，那么只显示断网提示信息*/
        if ((appGoodsJsonStr == null || appGoodsJsonStr.size() <= 4) && getRequestPageCode() == 0) {
            addBackFragmentForResult(this, FragmentNetError.getInstance());
        }
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_home;
    }

    /**
     * Order matters when returning from another screen. The long-absence check may first set
     * mIsClickGoodsToDetails, which stops clearTabViewForJump from clearing other pages. Then the
     * banner, countdown and message tip are restarted.
     */
    @Override
    protected void onFragmentResult(short requestPageCode, short responsePageCode, short requestCode, Bundle resultData) {
        /*重新进入页面，离开过久时才重新请求网络*/
        refreshViewForLeaveLong();
        clearTabViewForJump();
        recoveryViewDates();
    }

    @Override
    public void onServerOkResponse(int requestCode, String url, String response, JSONObject jsonOld, int seqNum) throws JSONException {
        //Do Nothing
    }

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity resObj, String url, int seqNum) {
        // The loading dialog is closed for every reply, including the one shown by the
        // long-absence refresh.
        ToolProgressDialog.dismissLoading();

        if (url.equals(Urls.URL_GET_FREE_SHIP)) {
            if (resObj.isResponseSuccess()) {
                FreeShippingInfoEntity freeInfo = (FreeShippingInfoEntity) resObj;
                showFreeView(freeInfo);
                BusinessHome.saveFreeShippingInfo(getActivity(), freeInfo);
            }
        }else if (url.equals(Urls.URL_HOME_GOODS_LIST)) { /*处理首页商品请求*/
            if (resObj.isResponseSuccess()) {
                // This runs before the new goods are shown, so that during a refresh all pages are
                // cleared and tab 0 is selected first.
                refreshTabView();

                HomeTabContainerEntity bean = (HomeTabContainerEntity) resObj;
                saveCacheData(bean);
                initTabLabelViews(bean.getHomeTabList());
                // The seq from the reply chooses which of the four pages gets the goods, so it
                // must be between 0 and 3.
                initGoodsViews(bean.getWishGoodsList(), bean.getSeq(), false, bean.isLastPage());
            }else {
                // A failed goods reply only shows the server message; the pages keep what they
                // had.
                CustomToast.showToast(mainActivity, resObj.getMessage());
            }
        } else if (Urls.URL_HOME_AD_INFO.equals(url)) {/*获取广告信息*/
            if (resObj.isResponseSuccess()) {
                HomeADContainerEntity bean = (HomeADContainerEntity) resObj;
                showAdvertView(bean.getHomeAdList());

                BusinessHome.setCacheAdvert(bean.getHomeAdList());
            }
        } else if (Urls.URL_FLASH_HOME.equals(url)) { /*闪购信息*/
            if (resObj.isResponseSuccess()) {
                mFlashSaleIntroEntity = (HomeFlashSaleIntroEntity) resObj;
                // The receive time is stamped here, not when the request was sent, and becomes the
                // baseline for the countdown.
                mFlashSaleIntroEntity.setSeverDownRecTimeSec(System.currentTimeMillis() / 1000);
                processFlashSale(mFlashSaleIntroEntity);
            }
        } else if (Urls.URL_GET_UNREAD_MESSAGE.equals(url)) { /*未读消息条数*/
            if (resObj.isResponseSuccess()) {
                UnReadMessageListEntity readResponse = (UnReadMessageListEntity) resObj;
                BusinessHome.processMessageList(ivMessageTip, readResponse);
            }
        } else if (Urls.URL_HOT_SEARCH.equals(url)) { /*获取热词信息*/
            if (resObj.isResponseSuccess()) {
                HotSearchEntity hotResponse = (HotSearchEntity) resObj;
                String hoseWord = hotResponse.getDefaultLabel();
                // An empty default word leaves both the shown text and the saved word unchanged.
                if (!TextUtils.isEmpty(hoseWord)) {
                    showHotSearchWord(hoseWord);
                    UserConfig.getInstance(getActivity()).setDefaultHotLabel(hoseWord, true);
                }
            }
        }
    }

    @Override
    public boolean onServerErrResponse(String msg, VolleyError err, String url, int seqNum) {
        ToolProgressDialog.dismissLoading();
        // Only goods requests get error handling here; the other URLs just close the loading
        // dialog.
        if (Urls.URL_HOME_GOODS_LIST.equals(url)) {/* 如果加载商品出错 */
            if (mIsRefresh) {
                refreshOver();
                CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
            } else {
                // getMateTabPos4SeqNum maps the failed request's sequence number back to a page
                // index, and -1 means no page is found. The current page shows a full failure
                // view, while other pages only keep a tip for when they are opened.
                int index = BusinessMyOrder.getMateTabPos4SeqNum(mCacheRequestGoodsSeqNum, seqNum);
                if (index != -1) {
                    if (index == mCurrentIndex) {
                        mTabGoodsViewsList.get(mCurrentIndex).showRequestFailedView();
                    } else {
                        mTabGoodsViewsList.get(index).setRequestFailedTip();
                    }
                }
            }
        }
        return false;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case 205:/* 断线回调 */
                srlRefresh.refreshAgainForClick();
                refreshAllDates();
                break;
            case 206:/*加载失败回调，如果是加载更多 */
                // This retries the current page at the page number it holds, with a null tab type
                // while tabs are still unknown.
                mTabGoodsViewsList.get(mCurrentIndex).loadMoreAgainForFailed();
                requestGoods(ToolList.isEmpty(mTabEntityList) ? null : mTabEntityList.get(mCurrentIndex).getTabType(),
                        mTabGoodsViewsList.get(mCurrentIndex).getRequestPagerNum(), mCurrentIndex);
                break;
            case 207: /*其他加载失败回调*/
                // This retry needs a tab type, so it does nothing until tabs are known.
                if (!ToolList.isEmpty(mTabEntityList)) {
                    mTabGoodsViewsList.get(mCurrentIndex).visitNetAgainForFailed();
                    requestGoods(mTabEntityList.get(mCurrentIndex).getTabType(),
                            mTabGoodsViewsList.get(mCurrentIndex).getRequestPagerNum(), mCurrentIndex);
                }
                break;
            // The flash sale image, its empty-state image and the date row all open the flash sale
            // the same way.
            case R.id.niv_item_home_fs_img:/*点击闪购模块*/
            case R.id.iv_home_flash_default_img:/*点击闪购模块删除状态*/
            case R.id.ll_home_flash_date_container:
                BusinessHome.clickHomeFsModule(mSettingsMgr, mJumpNextFragmentCallBack, mFlashSaleIntroEntity, 0L);
                break;
            case R.id.rl_home_message_container: /*点击消息*/
                mJumpNextFragmentCallBack.jumpToNextFragment(FragmentMessage.getInstance());/*跳转*/
                CountlyManager.getInstance().sendEvent("message_click", getTagGAScreenName());/*事件跟踪*/
                break;
            case R.id.rl_home_search: /*点击搜索*/
                BusinessSearch.goToSearchWithParam(mJumpNextFragmentCallBack);/*跳转*/
                CountlyManager.getInstance().sendEvent("search_click", getTagGAScreenName());/*事件跟踪*/
                break;
            case R.id.tv_item_home_tab_like:/*商品的收藏*/
                // Collecting acts on the list and adapter of the selected page only.
                LayoutHomeGoodsWithType homeGoods = mTabGoodsViewsList.get(mCurrentIndex);
                BusinessHome.doCollectGoods(getActivity(), view, homeGoods.getRecyclerView(), homeGoods.getAdapter(),
                        listener, errorListener, getBiPvId(false), getTagGAScreenName());
                break;
            case HOME_AD_CLICK_ID:/*点击广告的id*/
                // An ad can sit in the view's plain tag or under the GIF key, and each one that is
                // present is opened.
                if (view.getTag() instanceof HomeAdvertEntity) {
                    HomeAdvertEntity adBean = (HomeAdvertEntity) view.getTag();
                    BusinessHome.gotoAdDetail(getActivity(), mJumpNextFragmentCallBack, adBean, getTagGAScreenName());
                }
                if (view.getTag(R.id.key_home_gif_advert_image) instanceof HomeAdvertEntity) {/* GIF广告 */
                    HomeAdvertEntity bean = (HomeAdvertEntity) view.getTag(R.id.key_home_gif_advert_image);
                    BusinessHome.gotoAdDetail(getActivity(), mJumpNextFragmentCallBack, bean, getTagGAScreenName());
                }
                break;
            // A tab click only moves the pager. Selection, tab styling and the first load happen
            // in onPageSelected.
            case R.id.jtvHomeTabOne:
                clickTab(TAB_POSITION_ONE);
                break;
            case R.id.jtvHomeTabTwo:
                clickTab(TAB_POSITION_TWO);
                break;
            case R.id.jtvHomeTabThree:
                clickTab(TAB_POSITION_THREE);
                break;
            case R.id.jtvHomeTabFour:
                clickTab(TAB_POSITION_FOUR);
                break;
            default:
                break;
        }
    }

    @Override
    public int onCallback(int requestCode, int resultCode, Intent data) {
        /*根据返回结果更新消息提示*/
        BusinessHome.changeMessageTipStatus4Ui(ivMessageTip, requestCode, resultCode == 11);
        return super.onCallback(requestCode, resultCode, data);
    }

    private void setJumpNextFragmentCallBack(FragmentHomeContainer.JumpNextFragmentCallBackImpl jumpNextFragmentCallBack) {
        mJumpNextFragmentCallBack = jumpNextFragmentCallBack;
    }

    /**
     * The order is ads, then tabs, then page 0 goods (marked as cache and not last page), then the
     * saved hot word or the search hint.
     */
    private void showLocalData() {/*先展示缓存的数据*/
        showAdvertView(BusinessHome.getCacheAdvert()); /*广告上次保存*/
        initTabLabelViews(BusinessHome.getCacheTabList());
        initGoodsViews(BusinessHome.getCacheTabOneGoodsArrJsonStr(), mCurrentIndex, true, false);
        showHotSearchWord(UserConfig.getInstance(getActivity()).getDefaultHotLabel());
    }

    /*请求广告*/
    private void requestHomeAD() {
        ProtocolGoods.getRecommendAdvertiseInfo(DEA_PAGE_NUM, listener, errorListener);
    }

    /*请求商品信息*/
    private void requestGoods(String tabType, int pagerNum, int seq) {
        // The new-user flag is sent as 1 or 0. The returned sequence is stored under
        // mCurrentIndex, not under the seq argument.
        int seqNum = ProtocolGoods.getHomeGoodsList(tabType, pagerNum, seq, UserConfig.getInstance(getActivity()).isNewUser()? 1: 0, listener, errorListener).getSequence();
        getGoodsSeqNumSa().put(mCurrentIndex, seqNum);
        // A request without a tab type marks page 0 as visited, so doTabChange will not request it
        // again.
        if (TextUtils.isEmpty(tabType)) {
            mTabGoodsViewsList.get(0).setVisitNet(true);
        }
    }

    /**
     * This creates the map on first use, so callers never get null.
     */
    private SparseArray<Integer> getGoodsSeqNumSa() {
        if (mCacheRequestGoodsSeqNum == null) {
            mCacheRequestGoodsSeqNum = new SparseArray<>();
        }
        return mCacheRequestGoodsSeqNum;
    }

    /**
     * The thread sleeps delayTime ms and then sends only if the fragment is still added. If it is
     * interrupted, the error is logged and the request is still sent.
     */
    private void requestFlashSaleHome(int delayTime) {/*请求闪购信息*/
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TimeUnit.MILLISECONDS.sleep(delayTime);
                } catch (InterruptedException e) {
                    ToolException.printStackTrace(FragmentHome.class, e);
                }
                if (isAdded()) {
                    ProtocolFlashSale.getFlashGoodsHome(listener, errorListener);
                }
            }
        }).start();
    }

    /**
     * This reloads ads, page 1 of the default goods, flash sale after 500 ms and free-shipping
     * text. The hot word and unread messages are not asked for again.
     */
    private void refreshAllDates() {
        requestHomeAD();
        requestGoods(null, DEA_PAGE_NUM, 0);
        requestFlashSaleHome(500);
        showFreeView(BusinessHome.getFreeShippingInfo(getActivity(), listener, errorListener));
    }

    /**
     * This only acts during a refresh. It selects tab 0, clears every page's data and stops the
     * spinner, so the fresh list replaces all of them.
     */
    private void refreshTabView() {
        if (mIsRefresh) {
            llHomeGoodsTab.changeItemViewForIndex(0);
            vpGoods.setCurrentItem(0);
            mCurrentIndex = 0;
            for (int i = 0; i < mTabGoodsViewsList.size(); i++) {
                LayoutHomeGoodsWithType layoutHomeGoods = mTabGoodsViewsList.get(i);
                layoutHomeGoods.clearDates();
            }
            refreshOver();
        }
    }

    private void refreshOver() {
        mIsRefresh = false;
        srlRefresh.setRefreshing(false);
    }


    private void showAdvertView(List<HomeAdvertEntity> adBeanList) {
        // An empty or null list leaves every ad section as it was.
        if (ToolList.isEmpty(adBeanList)) {
            return;
        }
        ArrayList<HomeAdvertEntity> themeLists = new ArrayList<>();
        List<HomeAdvertEntity> labelList = new ArrayList<>();
        for (int i = 0; i < adBeanList.size(); i++) {
            HomeAdvertEntity advertInfo = adBeanList.get(i);
            String moduleCode = advertInfo.getModuleCode();

            // Ads are sorted by module code: middle and bottom ads fill fixed slots, banner and
            // label ads are gathered, and unknown codes are ignored.
            if ("APPZJGGO".equals(moduleCode)) { /*中间的两个广告*/
                showMidAdView(advertInfo);
            } else if ("APPDBGGO".equals(moduleCode)) { /*底部广告*/
                showBottomAdView(advertInfo);
            } else if ("APPLB".equals(moduleCode)) { /*轮播广告*/
                themeLists.add(advertInfo);
            } else if ("DXHD".equals(moduleCode)) {//走心活动
                labelList.add(advertInfo);
            }
        }

        // The banner and label lists are rebuilt from scratch on each call, so banners or labels
        // missing from a new list disappear.
        mAdapterPagerTheme = BusinessHome.showBannerView(getActivity(), this, mAdapterPagerTheme, vpTopBanner, HOME_AD_CLICK_ID, llTopBannerIndicator, themeLists);

        showLabelAdView(labelList);
    }

    private void showLabelAdView(List<HomeAdvertEntity> labelLists) {
        /*是否有标签广告, 如果有标签广告，则显示*/
        mAdapterLabelAdvert = BusinessHome.showLabelAdvertView(getActivity(), mAdapterLabelAdvert, rvLabelAdvert, labelLists);
        // A null adapter means there are no label ads, and the whole card is hidden.
        if (mAdapterLabelAdvert == null) {
            ToolView.showOrHideView(View.GONE, cvLabelAdvertContainer);
        } else {
            ToolView.showOrHideView(View.VISIBLE, cvLabelAdvertContainer);
            mAdapterLabelAdvert.setOnItemClickListener(mAdvertItemClickListener);
        }
    }

    private void showMidAdView(HomeAdvertEntity advertInfo) {
        // Sort 1 and 2 fill the two middle network images with a placeholder, sort 3 to 5 fill the
        // three circle slots as GIF images, and any other sort is dropped.
        int sortNum = advertInfo.getSort();
        if (sortNum == 1) {
            nivMiddleAdvertOne.setDefaultImageResId(R.drawable.iv_loading_default_home_advert_mid);
            BusinessHome.processNetImgAdView(getActivity(), nivMiddleAdvertOne, advertInfo);
        }else if (sortNum == 2) {
            nivMiddleAdvertTwo.setDefaultImageResId(R.drawable.iv_loading_default_home_advert_mid);
            BusinessHome.processNetImgAdView(getActivity(), nivMiddleAdvertTwo, advertInfo);
        }
        else if (sortNum == 3) {
            BusinessHome.setMiddleGIFAdvertImg(getContext(), nivCircleAdvertOne, advertInfo);
        } else if (sortNum == 4) {
            BusinessHome.setMiddleGIFAdvertImg(getContext(), nivCircleAdvertTwo, advertInfo);
        } else if (sortNum == 5) {
            BusinessHome.setMiddleGIFAdvertImg(getContext(), nivCircleAdvertThree, advertInfo);
        }
    }

    private void showBottomAdView(HomeAdvertEntity bean) {
        // Sort 1 fills the big ad, and sort 2 to 4 each fill one image and container pair in
        // order. Any other sort is dropped.
        int sortNum = bean.getSort();
        if (sortNum == 1) {
            /*大广告*/
            nivBigAdvert.setDefaultImageResId(R.drawable.bg_trending_item);
            BusinessHome.processNetImgAdView(getActivity(), nivBigAdvert, bean);
        } else if (sortNum == 2) {
            /*底部广告*/
            BusinessHome.processAdViewWithHasGoods(getActivityCtx(), nivBottomAdvertOne, nivHasGoodsAdOne, rlHasGoodsContainerOne, bean);
        } else if (sortNum == 3) {
            BusinessHome.processAdViewWithHasGoods(getActivityCtx(), nivBottomAdvertTwo, nivHasGoodsAdTwo, rlHasGoodsContainerTwo, bean);
        } else if (sortNum == 4) {
            BusinessHome.processAdViewWithHasGoods(getActivityCtx(), nivBottomAdvertThree, nivHasGoodsAdThree, rlHasGoodsContainerThree, bean);
        }
    }

    private void processFlashSale(HomeFlashSaleIntroEntity flashSaleBean) {
        // Types 0 and 1 show goods. Every non-null reply then goes through the status and
        // countdown step, where type 2 only swaps in the no-flash-sale image.
        if (flashSaleBean != null) {
            int type = flashSaleBean.getType();
            if (type == 0 || type == 1) {
                showFSGoodsView(flashSaleBean);
            }
            showFlashSaleTimeStatus(flashSaleBean);
        }
    }

    private void showFSGoodsView(HomeFlashSaleIntroEntity flashSaleBean) {
        // With no goods, the flash sale state is cleared and only the default image stays visible.
        if (flashSaleBean == null || ToolList.isEmpty(flashSaleBean.getHomeFlashSaleGoodsList())) {
            clearFlashSaleOn();
        } else {/* 显示闪购布局信息 */
            llFlashDateContainer.setVisibility(View.VISIBLE);
            ivFlashDefaultImg.setVisibility(View.GONE);
            // The discount is turned into a string and inserted into the home_fs_flash_sale text.
            tvFlashOff.setText(getResources().getString(R.string.home_fs_flash_sale, flashSaleBean.getFlashOff() + ""));
            BusinessHome.showFSGoodsAdapterView(getActivity(), rvFlashGoods, flashSaleBean.getHomeFlashSaleGoodsList(), this);
        }
    }

    private void clearFlashSaleOn() {
        // This stops the countdown and zeroes both time fields, so no later tick uses old numbers.
        TickerManager.removeAction(TAG);
        mIsFlashSaleOn = false;
        mSeverDownTimeSec = 0L;
        mSeverDownRecTimeSec = 0L;
        llFlashDateContainer.setVisibility(View.GONE);
        ivFlashDefaultImg.setVisibility(View.VISIBLE);
    }

    private void showFlashSaleTimeStatus(HomeFlashSaleIntroEntity flashSaleBean) {
        if (flashSaleBean != null) {
            // A zero countdown returns here before any ticker is added. That happens for type 2,
            // an unknown type, or type 0 with no goods.
            mSeverDownTimeSec = processFsStatus(flashSaleBean);
            if (mSeverDownTimeSec == 0) {
                return;
            }
            mSeverDownRecTimeSec = flashSaleBean.getSeverDownRecTimeSec();

            // Removing the old action first keeps at most one countdown per TAG.
            if (mIsFlashSaleOn) {
                TickerManager.removeAction(TAG);
            }

            mIsFlashSaleOn = true;
            /*定时器*/
            TickerManager.addAction(TAG, new AbsTickerHook() {
                @Override
                public void onTick() {
                    // On each tick: remaining = countdown − (now − receive time). At zero or
                    // above, the time shown is refreshed as three parts, hour, minute and second.
                    long currTime = System.currentTimeMillis() / 1000 - mSeverDownRecTimeSec;
                    long flashTime = mSeverDownTimeSec - currTime;
                    if (flashTime >= 0) {
                        int[] timeHouseArr = ToolDate.getHourMinSecond(flashTime);
                        tvtFlashTime.refreshTime(timeHouseArr[0], timeHouseArr[1], timeHouseArr[2]);
                    } else {
                        // Once the time has run out, the state is cleared and the flash sale is
                        // requested again after 500 ms.
                        clearFlashSaleOn();
                        requestFlashSaleHome(500);
                    }
                }
            });
        }
    }

    /* 获取闪购状态及倒计时 */
    private long processFsStatus(HomeFlashSaleIntroEntity flashSaleBean) {
        // This returns 0 unless the type is 0 with goods (the first item's countdown) or the type
        // is 1 (the time until start). It also switches the visible label between "ends in" and
        // "starts".
        long returnTime = 0;
        if (flashSaleBean.getType() == 2) {
            ivFlashDefaultImg.setImageResource(R.drawable.iv_home_no_flashsale);
        } else if (flashSaleBean.getType() == 0) {
            tvFlashEndIn.setVisibility(View.VISIBLE);
            tvFlashStart.setVisibility(View.GONE);
            if (!ToolList.isEmpty(flashSaleBean.getHomeFlashSaleGoodsList())) {
                returnTime = flashSaleBean.getHomeFlashSaleGoodsList().get(0).getCountdown();
            }
        } else if (flashSaleBean.getType() == 1) {
            tvFlashEndIn.setVisibility(View.GONE);
            tvFlashStart.setVisibility(View.VISIBLE);
            returnTime = flashSaleBean.getNotBeginCountDown();
        }
        return returnTime;
    }

    private void showFreeView(FreeShippingInfoEntity shipInfo) {
        // A null value, for example when nothing is cached yet, leaves the current text.
        if (shipInfo != null) {
            tvFreeTip.setText(shipInfo.getFreeShippingInfo());
        }
    }

    private void showHotSearchWord(String hoseWord) {
        // An empty word falls back to the search hint text.
        if (!TextUtils.isEmpty(hoseWord)) {
            tvSearchText.setText(hoseWord);
        } else {
            tvSearchText.setText(getResources().getString(R.string.text_menu_search_hint));
        }
    }

    private void initTabLabelViews(List<HomeTabEntity> tabLists) {
        // An empty list keeps the old tabs. Swiping between pages is turned on only once tabs
        // exist.
        if (ToolList.isNotEmpty(tabLists)) {
            mTabEntityList = tabLists;
            llHomeGoodsTab.initTabNameAndCreateView(tabLists, this);
            vpGoods.setScanScroll(true);
        }
    }

    private void initGoodsViews(List<GoodsGeneralEntity> goodsLists, int seq, boolean isCacheGoods, boolean isLastPage) {
        /*给商品添加是否收藏过的信息*/
        BusinessHome.processGoodsCollected(mainActivity, goodsLists);
        mTabGoodsViewsList.get(seq).setIsLastPage(isLastPage);
        mTabGoodsViewsList.get(seq).showGoodsView(goodsLists, isCacheGoods);
    }

    private void saveCacheData(HomeTabContainerEntity bean) {
        // Only page 1 of tab 0 is cached, which is what showLocalData shows next time.
        if (mCurrentIndex == TAB_POSITION_ONE && mTabGoodsViewsList.get(mCurrentIndex).getRequestPagerNum() == DEA_PAGE_NUM) {
            BusinessHome.setCacheTab(bean.getHomeTabList());/*保存标签信息*/
            BusinessHome.setCacheTabOneGoods(bean.getWishGoodsList());/*保存商品信息*/
        }
    }

    private void clickTab(int index) {
        // Selecting the current tab again does nothing.
        if (index == mCurrentIndex) {
            return;
        }
        vpGoods.setCurrentItem(index);
    }

    private void doTabChange() {
        LayoutHomeGoodsWithType layoutGoods = mTabGoodsViewsList.get(mCurrentIndex);/* 根据position获取到要发生改变的布局 */
        // The first time a page is visited it loads from the network, and it is marked so the
        // request is not repeated. Otherwise it only updates its failure view.
        if (layoutGoods.getAdapter() == null && !layoutGoods.isVisitNet()) {/* 进行网络请求 */
            requestGoods(mTabEntityList.get(mCurrentIndex).getTabType(), layoutGoods.getRequestPagerNum(), mCurrentIndex);
            layoutGoods.setVisitNet(true);
        } else {/* 已有数据或已请求过 */
            layoutGoods.showFailedViewForChange();
        }
    }

    /**
     * This runs on return from another screen. It restarts banner scrolling and the countdown from
     * the saved reply, and redraws the message tip from cache.
     */
    private void recoveryViewDates() {
        showFreeView(BusinessHome.getFreeShippingInfo(getActivity(), listener, errorListener));/*刷新freeInfo信息*/
        BusinessHome.toggleAutoScrollViewPager(vpTopBanner, true);/*自动轮播*/
        showFlashSaleTimeStatus(mFlashSaleIntroEntity);/*启动闪购时间*/
        BusinessHome.isShowMessageTipView(ivMessageTip, BusinessMessage.getUnReadMessageInfoCache());/*消息提醒*/
        mTabGoodsViewsList.get(mCurrentIndex).setRecyclerViewFocusable(false);
        rvFlashGoods.setFocusable(false);
        rvLabelAdvert.setFocusable(false);
    }

    private void refreshViewForLeaveLong() {
        // Example: left at time t, back at t + 31 min → 1,860,000 ms > 1,800,000 ms → full refresh
        // with the loading dialog. At t + 29 min nothing happens.
        if (mLeavePageTime != 0 && System.currentTimeMillis() - mLeavePageTime > REFRESH_PAGE_TIME_FOR_LEAVE) {
            // This stops the clearTabViewForJump call that follows from clearing the other pages.
            // The refresh reply then resets all pages itself.
            mIsClickGoodsToDetails = true;/*避免清除其他标签内容*/
            ToolProgressDialog.showCustomLoading(getActivity(), true);
            mIsRefresh = true;
            refreshAllDates();
        }
    }

    private void clearTabViewForJump() {
        // After opening goods details or a long-absence refresh, the other pages keep their data.
        // Otherwise every page except the current one is cleared.
        if (mIsClickGoodsToDetails) {
            mIsClickGoodsToDetails = false;
        } else {/*清除掉其他的标签内容*/
            for (int index = 0; index < mTabGoodsViewsList.size(); index++) {
                if (index != mCurrentIndex) {
                    mTabGoodsViewsList.get(index).clearDates();
                }
            }
        }
    }

    private void initTabViewPagerItem() {
        // This builds four identical pages that share the click and load-more listeners and the
        // outer scroll view. Their list order is the tab index.
        LayoutHomeGoodsWithType goodsOne = new LayoutHomeGoodsWithType(getActivity(), this, mGoodsItemClickListener, mOnLoadMoreListener);
        goodsOne.setScrollViewForRecyclerView(svHomeContainer);
        LayoutHomeGoodsWithType goodsTwo = new LayoutHomeGoodsWithType(getActivity(), this, mGoodsItemClickListener, mOnLoadMoreListener);
        goodsTwo.setScrollViewForRecyclerView(svHomeContainer);
        LayoutHomeGoodsWithType goodsThree = new LayoutHomeGoodsWithType(getActivity(), this, mGoodsItemClickListener, mOnLoadMoreListener);
        goodsThree.setScrollViewForRecyclerView(svHomeContainer);
        LayoutHomeGoodsWithType goodsFour = new LayoutHomeGoodsWithType(getActivity(), this, mGoodsItemClickListener, mOnLoadMoreListener);
        goodsFour.setScrollViewForRecyclerView(svHomeContainer);
        mTabGoodsViewsList = new ArrayList<>();
        mTabGoodsViewsList.add(goodsOne);
        mTabGoodsViewsList.add(goodsTwo);
        mTabGoodsViewsList.add(goodsThree);
        mTabGoodsViewsList.add(goodsFour);
        vpGoods.setAdapter(new AdapterMyOrderViewPager<>( mTabGoodsViewsList, null));
    }


    private AdapterRecyclerBase.OnRecyclerItemClickListener mGoodsItemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Setting this flag means that returning from goods details keeps the other pages'
            // data.
            mIsClickGoodsToDetails = true;
            BusinessHome.gotoGoodsDetail(mJumpNextFragmentCallBack, mTabGoodsViewsList.get(mCurrentIndex).getAdapter(), position);
        }
    };

    private AdapterRecyclerBase.OnRecyclerItemClickListener mAdvertItemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // The position indexes the label adapter's list, so the ad opened is the one at that
            // row.
            HomeAdvertEntity advertInfo = mAdapterLabelAdvert.getList().get(position);
            BusinessHome.gotoAdDetail(getActivity(), mJumpNextFragmentCallBack, advertInfo, getTagGAScreenName());
        }
    };

    private RecyclerViewLoadMore.OnLoadMoreListener mOnLoadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            LayoutHomeGoodsWithType layoutGoods = mTabGoodsViewsList.get(mCurrentIndex);
            int pageNum = layoutGoods.getRequestPagerNum();

            // When the page still shows cached data, the requested page number goes up by one.
            if (layoutGoods.isShowCacheData()) {/* 如果显示的是缓存数据，请求的页码加1 */
                pageNum++;
            }
            requestGoods(ToolList.isEmpty(mTabEntityList) ? null : mTabEntityList.get(mCurrentIndex).getTabType(), pageNum, mCurrentIndex);
        }
    };

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //Do Nothing
        }

        @Override
        public void onPageSelected(int position) {
            // The index is updated first because doTabChange and the other handlers read
            // mCurrentIndex.
            mCurrentIndex = position;
            llHomeGoodsTab.changeItemViewForIndex(position);
            doTabChange();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            //Do Nothing
        }
    };

    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mOnRefreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            // Setting mIsRefresh makes the goods reply reset every page to tab 0, and makes a
            // goods error show the refresh-failed snackbar.
            mIsRefresh = true;
            refreshAllDates();
        }
    };
}
