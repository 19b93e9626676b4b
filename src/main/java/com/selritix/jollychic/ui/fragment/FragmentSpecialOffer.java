/*
 * Shows special-offer goods on two pager pages with linked tabs, each page a
 * LayoutSpecialOfferWithType held in mViewList at the index equal to its type (0 and 1). Requests
 * go out for the header ad and for pages of the list, and replies return through
 * onServerOkResponseFastJson and onServerErrResponse. List replies are routed to a layout by the
 * type in the reply, and the ad image goes to the current layout. mCurrentType, changed when a
 * page is selected, decides which layout the refresh, load-more, retry and item-click handlers act
 * on. mCacheRequestSeq maps each type to its latest request sequence so that an error can be sent
 * back to the tab that asked.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.manager.ticker.TickerManager;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.data.entity.serial.GoodsDetailBundle;
import com.selritix.jollychic.data.entity.serial.HomeAdvertEntity;
import com.selritix.jollychic.data.entity.serial.SpecialOfferGoodsEntity;
import com.selritix.jollychic.data.entity.serial.SpecialOfferInfoEntity;
import com.selritix.jollychic.data.entity.serial.base.BaseEntity;
import com.selritix.jollychic.data.entity.server.HomeADContainerEntity;
import com.selritix.jollychic.data.entity.server.SpecialOfferContainerEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolGoods;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolSpecial;
import com.selritix.jollychic.presentation.business.BusinessGoodsDetail;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessMyOrder;
import com.selritix.jollychic.presentation.contact.SpecialOfferContact;
import com.selritix.jollychic.ui.adapter.AdapterMyOrderViewPager;
import com.selritix.jollychic.ui.adapter.AdapterSpecialOfferGoods;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.JollyChicTabLayout;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutSpecialOfferWithType;
import com.ll.lib.log.ToolLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentSpecialOffer extends BaseFragment<SpecialOfferContact.SubPresenter, SpecialOfferContact.SubView> {
    public static final String TAG = "Jollychic:" + FragmentSpecialOffer.class.getSimpleName();
    @BindView(R.id.tl_special_offer)
    JollyChicTabLayout tlSpecialOffer;
    @BindView(R.id.vp_special_offer)
    ViewPager vpSpecialOffer;
    /**
     * Key is a type index into mViewList and the value is the sequence number of that type's most
     * recent list request; a later request for the same type overwrites the earlier one. It is
     * created lazily through getCacheRequestSeq.
     */
    private SparseArray<Integer> mCacheRequestSeq;
    /**
     * Index 0 is the on-sale layout and index 1 the coming-soon layout, both built in
     * initTabAndViewPager. The field stays null until initView runs, so every handler that reads
     * it depends on that call.
     */
    private List<LayoutSpecialOfferWithType> mViewList;
    /**
     * First image URL from the latest successful header-ad reply. It is kept so that a layout
     * whose list arrives later can still be given the header in processFromNet.
     */
    private String mHeadImgUrl;
    /**
     * Index into mViewList of the page being shown; only the values 0 and 1 are ever assigned to
     * it.
     */
    private int mCurrentType;
    /**
     * A pull-to-refresh on either layout marks the current layout as refreshing, then reloads page
     * 1 of the current type along with the header ad.
     */
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mRefreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            mViewList.get(mCurrentType).setIsRefresh(true);
            requestSpecialData(1);
            requestHeaderAd();
        }
    };
    /**
     * Requests the page after the layout's stored page number; for example, pageNum 2 requests
     * page 3. processFromNet sets pageNum from the seq of each reply.
     */
    private RecyclerViewLoadMore.OnLoadMoreListener mOnLoadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            LayoutSpecialOfferWithType specialOfferWithType = mViewList.get(mCurrentType);
            requestSpecialData(specialOfferWithType.getPageNum() + 1);
        }
    };
    private AdapterRecyclerBase.OnRecyclerItemClickListener mItemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            gotoGoodsDetail(position);
        }
    };
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only positions 0 and 1 exist, matching the two layouts, so mCurrentType follows the
            // selected page.
            if (position == 0) {
                mCurrentType = 0;
            } else if (position == 1) {
                mCurrentType = 1;
            }
            // doTabClick receives the pager position, which is the same as mCurrentType for both
            // pages.
            doTabClick(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_search:
                    addBackFragmentForResult(FragmentSpecialOffer.this, FragmentSearchContainer.getInstance());
                    break;
                case R.id.menu_shopping_bag:
                    addBackFragmentForResult(FragmentSpecialOffer.this, FragmentShoppingBag.getInstance());
                    break;
                default:
                    break;
            }
            // Returning false leaves the click reported as not consumed, even when it opened a
            // fragment.
            return false;
        }
    };
    /**
     * 特卖 倒计时结束 回调
     */
    private AdapterSpecialOfferGoods.ISpecialTimeOverListener mTimeOverListener = new AdapterSpecialOfferGoods.ISpecialTimeOverListener() {
        // Runs when a layout's adapter reports that a countdown has ended. It shows a loading
        // dialog, which either server callback dismisses when a list reply or list error arrives,
        // and then reloads the header ad.
        @Override
        public void timeOver() {
            //重新加载数据
            ToolProgressDialog.showCustomLoading(getActivity(), true);

            requestHeaderAd();

            //重置visitNet，刷新当前页
            for (int i = 0; i < mViewList.size(); i++) {
                // Only layouts that have already been requested are reloaded, from page 1, with
                // their own index as the type rather than mCurrentType. A tab that was never
                // visited is left for doTabClick to load on its first selection.
                if (mViewList.get(i).hasVisitNet()) {
                    requestSpecialDataDefault(i, 1);
                }
            }
        }
    };

    public static FragmentSpecialOffer getInstance() {
        return new FragmentSpecialOffer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the ticker actions and each layout's handler. This assumes initView has run,
        // because mViewList is read without a null check.
        clearTicker();

        for (LayoutSpecialOfferWithType specialOfferWithType : mViewList) {
            specialOfferWithType.removeHandler();
        }
    }

    @Override
    protected void onPauseActive() {
        // Pausing removes only the ticker actions and keeps the layout handlers, which onDestroy
        // removes.
        clearTicker();
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showCenterButton(
                mFragmentView, (byte) 2, R.string.special_offer_title, null);
        ToolTitleBar.showTitleRightMenu(mFragmentView,
                R.menu.menu_search_bag, mOnMenuItemClickListener);
        ToolTitleBar.showTitleDefaultLeft(mFragmentView,
                mainActivity.mFragmentTitleClickListener);

    }

    @Override
    public String getTagGAScreenName() {
        return "SpecialOffer";
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Starting on type 0 makes bindData's first list request go to the on-sale layout.
        mCurrentType = 0;

    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        tlSpecialOffer.setTabMode(1);
        // The layouts have to exist before initListener, bindData and every handler, since all of
        // them index mViewList.
        initTabAndViewPager();
        BusinessLanguage.setViewRotationYForArabWithViewPager(vpSpecialOffer);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        vpSpecialOffer.addOnPageChangeListener(mOnPageChangeListener);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        requestHeaderAd();
        // The first load uses the layout's stored page number rather than a fixed page 1.
        requestSpecialData(mViewList.get(mCurrentType).getPageNum());
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_special_offer;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 72;
    }

    @Override
    protected void onFragmentResult(short requestCode, short resultCode, short action, Bundle data) {
        // Every fragment result rebinds row 0 of each layout, through resetTicker, and refreshes
        // the title bar's bag view.
        resetTicker();
        ToolTitleBar.showTitleRightBagView(mFragmentView);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Cases 205 and 207 both reload page 1 and the header, and differ only in which view
            // the layout shows first. Case 206 retries the stored page number without advancing
            // it.
            case 205://点击重试
                mViewList.get(mCurrentType).showRefreshAgainView();
                requestHeaderAd();
                requestSpecialData(1);
                break;
            case 206://点击重试
                mViewList.get(mCurrentType).showLoadMoreAgainView();
                requestSpecialData(mViewList.get(mCurrentType).getPageNum());
                break;
            case 207://点击重试
                mViewList.get(mCurrentType).showLoadingView();
                requestHeaderAd();
                requestSpecialData(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onServerOkResponse(int accessId, String url, String response,
                                   JSONObject jObject, int seqNum) throws JSONException {
    }

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String url,
                                           int seqNum) {
        // Only list replies dismiss the loading dialog. A list reply that is not successful is
        // dropped after the dismiss, leaving the layout as it was.
        if (Urls.URL_GET_SPECIAL_OFFER_LIST.equals(url)) {
            ToolProgressDialog.dismissLoading();
            if (serverResEntity.isResponseSuccess()) {
                SpecialOfferContainerEntity containEntity =
                        (SpecialOfferContainerEntity) serverResEntity;
                // The cast depends on replies to the list URL being SpecialOfferContainerEntity
                // instances.
                processFromNet(containEntity);
            }
        } else if (Urls.URL_HOME_AD_INFO.equals(url)) {
            if (serverResEntity.isResponseSuccess()) {
                HomeADContainerEntity adContainerEntity = (HomeADContainerEntity) serverResEntity;
                processHeaderImg(adContainerEntity);
            }
        }
    }

    @Override
    public boolean onServerErrResponse(String response, VolleyError err, String url, int seqNum) {
        if (Urls.URL_GET_SPECIAL_OFFER_LIST.equals(url)) {
            ToolProgressDialog.dismissLoading();

            // Finds the tab that sent the request by looking up seqNum in mCacheRequestSeq. A
            // result of -1 is treated as no match, and the error is ignored.
            int tabPos = BusinessMyOrder.getMateTabPos4SeqNum(mCacheRequestSeq, seqNum);
            if (tabPos != -1) {
                LayoutSpecialOfferWithType specialOfferWithType = mViewList.get(tabPos);
                // The visible tab shows the full error view at once, while a hidden tab only gets
                // its error tip set.
                if (tabPos == mCurrentType) {
                    specialOfferWithType.showVisitNetWorkErrorView();
                } else {
                    specialOfferWithType.setVisitNetWorkErrorTip();
                }
            }
        }

        // Returns false for every URL, including the ones handled above.
        return false;
    }

    private void requestHeaderAd() {
        ProtocolGoods.getRecommendAdvertiseInfo(
                6, listener, errorListener);
    }

    private void requestSpecialData(int page) {
        requestSpecialDataDefault(mCurrentType, page);
    }

    private void requestSpecialDataDefault(int currentType, int page) {
        // Records the sequence under the type so that onServerErrResponse can map a failure back
        // to its tab. The layout is marked as visited before any reply arrives, so doTabClick will
        // not request it again.
        int seqNum = ProtocolSpecial.getSpecialOfferList(
                currentType, page, 12, listener, errorListener).getSequence();
        getCacheRequestSeq().put(currentType, seqNum);
        mViewList.get(currentType).setHasVisitNet(true);
    }

    private void clearTicker() {
        TickerManager.removeAction(TAG + 1);
        TickerManager.removeAction(TAG + 0);
    }

    private void resetTicker() {
        // Layouts without an adapter are skipped. For the rest only row 0 is rebound, the row
        // where processFromNet places the offer info entity on page one.
        for (LayoutSpecialOfferWithType specialOfferWithType : mViewList) {
            if (specialOfferWithType.getAdapter() != null) {
                specialOfferWithType.getRecyclerView().getAdapter().notifyItemChanged(0);
            }
        }
    }

    private void initTabAndViewPager() {
        //创建布局
        LayoutSpecialOfferWithType onSaleLayout = new LayoutSpecialOfferWithType(
                getActivity(), 0, this, mRefreshListener, mOnLoadMoreListener);
        onSaleLayout.setItemClickListener(mItemClickListener);
        onSaleLayout.setTimeOverListener(mTimeOverListener);

        LayoutSpecialOfferWithType comingSoonLayout = new LayoutSpecialOfferWithType(
                getActivity(), 1, this, mRefreshListener, mOnLoadMoreListener);
        comingSoonLayout.setItemClickListener(mItemClickListener);
        comingSoonLayout.setTimeOverListener(mTimeOverListener);

        //创建
        mViewList = new ArrayList<>();
        // The insertion order makes each index equal the type given to that layout's constructor
        // (0, then 1). The pager positions, processFromNet, the error routing and mCacheRequestSeq
        // all depend on that match.
        mViewList.add(onSaleLayout);
        mViewList.add(comingSoonLayout);

        //创建tabName
        List<String> tabNameList = new ArrayList<>();
        tabNameList.add(getString(R.string.special_offer_on_sale));
        tabNameList.add(getString(R.string.special_offer_coming_soon));

        //设置adapter
        vpSpecialOffer.setAdapter(new AdapterMyOrderViewPager<>(mViewList, tabNameList));
        // The tab titles come from the pager adapter, in the same order as tabNameList.
        tlSpecialOffer.setupWithViewPager(vpSpecialOffer);
    }

    private void processHeaderImg(HomeADContainerEntity adContainerEntity) {
        if (adContainerEntity == null) {
            return;
        }

        List<HomeAdvertEntity> lists = adContainerEntity.getHomeAdList();
        if (ToolList.isEmpty(lists)) {
            return;
        }

        mHeadImgUrl = lists.get(0).getImgUrl();
        // Only the current layout gets the header here. The other layout picks it up in
        // processFromNet when its list arrives, and only if it has no header yet.
        mViewList.get(mCurrentType).setHeaderImgUrl(mHeadImgUrl);
    }

    private void processFromNet(SpecialOfferContainerEntity containEntity) {
        if (containEntity == null) {
            return;
        }

        List<BaseEntity> entityList = new ArrayList<>();
        //第一页才有特卖信息
        if ((containEntity.getSpecialInfo() != null) && (containEntity.getSeq() == 1)) {
            SpecialOfferInfoEntity infoEntity = containEntity.getSpecialInfo();
            //设置服务器响应的时间，用于时间矫正
            infoEntity.setSeverDownRecTimeSec(System.currentTimeMillis() / 1000);
            entityList.add(infoEntity);
        }
        if (!ToolList.isEmpty(containEntity.getGoodsList())) {
            entityList.addAll(containEntity.getGoodsList());
        }

        // The reply is routed by its own type rather than mCurrentType, so a reply for a hidden
        // tab still fills that tab. pageNum becomes the reply's seq; for example, loading page 3
        // stores 3, and the next load-more asks for 4. showView is called even when entityList is
        // empty.
        LayoutSpecialOfferWithType specialOfferWithType = mViewList.get(containEntity.getType());
        specialOfferWithType.setPageNum(containEntity.getSeq());
        specialOfferWithType.showView(entityList);

        //如果有header,且layout没有，则设置之
        if ((!TextUtils.isEmpty(mHeadImgUrl)) && TextUtils.isEmpty(
                specialOfferWithType.getHeaderImgUrl())) {
            specialOfferWithType.setHeaderImgUrl(mHeadImgUrl);
        }
    }

    private SparseArray<Integer> getCacheRequestSeq() {
        if (mCacheRequestSeq == null) {
            mCacheRequestSeq = new SparseArray<>();
        }
        return mCacheRequestSeq;
    }

    /**
     * 点击了哪个tab
     *
     * @param position 点击的哪个
     */
    private void doTabClick(int position) {
        LayoutSpecialOfferWithType specialOfferWithType = mViewList.get(position);
        // 如果没请求过接口，则进行请求该页数据
        if (!specialOfferWithType.hasVisitNet()) {
            requestSpecialData(specialOfferWithType.getPageNum());
        } else {
            //如果请求过接口数据，但是没数据提示 重新加载
            specialOfferWithType.showNetWorkErrorViewForPageChange();
        }
    }

    /**
     * 跳到商品详情
     *
     * @param position 点击的位置
     */
    private void gotoGoodsDetail(int position) {
        // Position 0 is skipped because processFromNet puts the offer info entity there on page
        // one, and that entity is not a goods item.
        if (position == 0) {
            return;
        }


        LayoutSpecialOfferWithType specialOfferWithType = mViewList.get(mCurrentType);
        // A missing adapter or a position past the end of the list ends the method without
        // navigating.
        if ((specialOfferWithType.getAdapter() == null) ||
                (specialOfferWithType.getAdapter().getList().size() <= position)) {
            return;
        }

        //取出实体
        SpecialOfferGoodsEntity goodsEntity =
                (SpecialOfferGoodsEntity) specialOfferWithType.getAdapter().getList().get(position);
        // A null entry is logged with its position and ignored.
        if (goodsEntity == null) {
            ToolLog.e(getClass().getSimpleName(),
                    "==gotoGoodsDetail(V), entity==null, position=" + position);
            return;
        }

        //goodsDetail跳转
        GoodsDetailBundle goodsDetailBundle =
                new GoodsDetailBundle.Builder(getTagGAScreenName())
                        .setGoodsId(goodsEntity.getGoodsId())
                        .build();
        FragmentGoodsDetailHome fragment =
                FragmentGoodsDetailHome.getInstance(goodsDetailBundle);
        // The detail page is opened as a back fragment for result, and the goods click is then
        // reported to Countly under this screen's name.
        addBackFragmentForResult(this, fragment);

        //Countly统计
        BusinessGoodsDetail.sendCountlyEvent("goods_click",
                getTagGAScreenName(), goodsEntity.getGoodsId());
    }
}
