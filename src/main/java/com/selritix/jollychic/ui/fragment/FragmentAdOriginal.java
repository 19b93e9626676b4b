/*
 * Shows a promotional edition page of goods, either as one list or as one list per category tab in
 * a ViewPager. The edition comes from the fragment arguments: onSendScreen reads it, then
 * initVariable takes the id, title and click location from it, and bindData first shows any cached
 * response and then requests the first list. Every goods-list response reaches
 * onServerOkResponseFastJson and then showEdtionViewsData, which builds the pages once, saves the
 * cache, fills the page whose index equals the response seq and prefetches neighbouring tabs. The
 * tab position doubles as that request seq, and mRequestSeqNumSA maps it to the network sequence
 * number so errors can find their tab. Lazy loading on tab switch and load-more paging all act on
 * mCurrentPage.
 */
package com.selritix.jollychic.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.cardview.widget.CardView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.error.base.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.EdtionCatTabEntity;
import com.selritix.jollychic.data.entity.serial.EdtionEntity;
import com.selritix.jollychic.data.entity.serial.EdtionInfoEntity;
import com.selritix.jollychic.data.entity.serial.GoodsDetailBundle;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.entity.serial.PageInfoEntity;
import com.selritix.jollychic.data.entity.server.SpecialEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolGoods;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.bi.lc.LittleCubePv;
import com.selritix.jollychic.presentation.business.BusinessCache;
import com.selritix.jollychic.presentation.business.BusinessGoodsDetail;
import com.selritix.jollychic.presentation.business.BusinessHome;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessMyOrder;
import com.selritix.jollychic.ui.adapter.AdapterAdViewPager;
import com.selritix.jollychic.ui.adapter.AdapterHomeTabGoods;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.JollyChicTabLayout;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.layout.LayoutAdTabGoods;
import com.ll.lib.log.ToolLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p><b>Description:</b><br>广告原创专题业务容器Fragment</p>
 */
public class FragmentAdOriginal extends BaseFragment{
    /**
     * Tag used for log output and returned by getTagClassName.
     */
    public static final String TAG = "Jollychic:" + FragmentAdOriginal.class.getSimpleName();

    /**
     * Compared with the edition's template type: TYPE_TAB keeps the category tab list, and only
     * non-TYPE_NO_TAB network data builds tabbed pages.
     */
    private static final byte TYPE_NO_TAB = 1;
    private static final byte TYPE_TAB = 2;
    /**
     * Set once, after the first network response, so neighbouring tabs are prefetched a single
     * time per fragment.
     */
    private boolean mHavePreRequest = false;
    private int mSeoId;
    private String mSeoTitleStr = "";
    /**
     * Cache key: handleCache reads the saved response under it and saveCache writes to it; when
     * null or empty no cache is used.
     */
    private String mAdClickLocation;
    /**
     * mIsCache is true while cached data is on screen and is cleared by the first successful
     * network response; mIsInitView becomes true only when pages are built from network data, so a
     * cached build can still be replaced.
     */
    private boolean mIsCache, mIsInitView;
    private ProgressBar pbFirstLoading;
    private NetworkImageView ivTopImg;
    private ViewPager vpGoods;
    /**
     * Category tabs, kept only for TYPE_TAB editions and null otherwise.
     */
    private ArrayList<EdtionCatTabEntity> mTabList;
    private JollyChicTabLayout tlAdTab;
    private CardView cvTabContainer;
    /**
     * Selected ViewPager index; also the seq sent with requests and the index into
     * mTabGoodsViewsList and mTabList.
     */
    private int mCurrentPage;
    private ArrayList<LayoutAdTabGoods> mTabGoodsViewsList;
    /**
     * Page info keyed by seq, stored only for page-1 responses; load-more needs an entry for the
     * current page.
     */
    private HashMap<Integer, PageInfoEntity> mPageInfos;
    /**
     * Tab seq to the network sequence number of its latest request; a newer request for the same
     * tab overwrites the entry.
     */
    private SparseArray<Integer> mRequestSeqNumSA;
    private EdtionEntity mEdtionEntity;
    private int mEditionType;

    /**
     * A null entity leaves the key out of the bundle, so onSendScreen gets null and the
     * edition-specific analytics and fields are skipped.
     */
    public static FragmentAdOriginal getInstance(EdtionEntity entity) {
        Bundle bundle = new Bundle();
        if(entity != null){
            bundle.putSerializable("key_edtion_entity", entity);
        }
        FragmentAdOriginal fragmentAdOriginal = new FragmentAdOriginal();
        fragmentAdOriginal.setArguments(bundle);

        return fragmentAdOriginal;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        // Relies on mEdtionEntity already having been set from the arguments in onSendScreen.
        String titleStr = mEdtionEntity.getSeoTitle();
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, TextUtils.isEmpty(titleStr) ? "" : titleStr, null);
        ToolTitleBar.showTitleRightMenu(mFragmentView, R.menu.menu_search_bag, mOnMenuItemClickListener);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Without an entity the title stays empty, the id is 0 and the click location stays null,
        // so handleCache later does nothing.
        if(mEdtionEntity != null){
            mSeoTitleStr = mEdtionEntity.getSeoTitle();
            mSeoId = mEdtionEntity.getEdtionId();
            mAdClickLocation = mEdtionEntity.getEdtionLocation();
        }

        mPageInfos = new HashMap<>();

        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, mSeoTitleStr, null);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        ivTopImg = (NetworkImageView) mFragmentView.findViewById(R.id.ivTop);
        vpGoods = (ViewPager) mFragmentView.findViewById(R.id.vpGoodsGallery);
        pbFirstLoading = (ProgressBar) mFragmentView.findViewById(R.id.pbFirstLoading);
        tlAdTab = (JollyChicTabLayout) mFragmentView.findViewById(R.id.tl_ad_tab);
        cvTabContainer = (CardView) mFragmentView.findViewById(R.id.cv_ad_card_view);

        BusinessLanguage.setViewRotationYForArabWithViewPager(vpGoods);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // The page listener keeps mCurrentPage in sync and triggers lazy loading of the newly
        // shown tab.
        vpGoods.addOnPageChangeListener(mPageChangeListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // Cache first, so stored content appears at once, then the four-argument request for seq
        // 0; the reload branch in onViewClick calls this method again.
        handleCache(mAdClickLocation);
        requestAdGoodsList(mSeoId, 0, listener, errorListener);
    }

    @Override
    public void onKeyBack() {
        doBack();
    }

    @Override
    protected void onFragmentResult(short requestPageCode, short responsePageCode, short flag, Bundle data) {

    }

    @Override
    public void onSendScreen(Context context, String preScreenName) {
        // The only place the edition is read from the arguments, so the other lifecycle methods
        // that use it depend on this one running first.
        mEdtionEntity = (EdtionEntity) getArguments().getSerializable("key_edtion_entity");
        ToolsGA.sendScreen(getTagGAScreenName());
        if(mEdtionEntity != null){
            // With an edition, its code travels as the "lcm" parameter in both page-view and
            // Countly events.
            LittleCubePv.sendScreenParams(preScreenName, getTagGAScreenName(), getBiPvId(true), "lcm", mEdtionEntity.getEdtionCode());
            CountlyManager.getInstance().sendEvent("features_view", getTagGAScreenName(),
                    new String[]{"lcm", "ref"}, new String[]{mEdtionEntity.getEdtionCode(), preScreenName});
        }else {
            LittleCubePv.sendScreen(preScreenName, getTagGAScreenName(), getBiPvId(true));
        }
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_specialtopic;
    }

    @Override
    public short getPageCode() {
        return 55;
    }

    @Override
    public String getTagGAScreenName() {
        return "Features";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.rlTitleLeft:
                doBack();
                break;
            case R.id.tv_item_home_tab_like:
                // The wish and back-to-top actions apply to the visible tab; before any pages are
                // built the list size is 0 and the click is ignored.
                if(ToolList.getSize(mTabGoodsViewsList) > mCurrentPage){
                    // Passes this fragment's listeners so the wish request result comes back
                    // through the same response callbacks.
                    mTabGoodsViewsList.get(mCurrentPage).do4WishClick(getActivity(), v, getTagGAScreenName(), getBiPvId(false), listener, errorListener);
                }
                break;
            case R.id.fab_top:
                if(ToolList.getSize(mTabGoodsViewsList) > mCurrentPage){
                    mTabGoodsViewsList.get(mCurrentPage).returnTop();
                }
                break;
            case R.id.rlTitleRightSb:
                addBackFragmentForResult(this, FragmentShoppingBag.getInstance());
                break;
            // Resets the current tab to its loading view and asks again for page 1 of that tab's
            // category.
            case 205:
                hideLoadFailedView();
                requestAdGoodsList(mSeoId, getTabCatId(mTabList, mCurrentPage, "click"),
                        1, mCurrentPage, listener, errorListener);
                break;
            case 206:
                // Retries the current tab at the layout's own page number, but only once network
                // data has replaced the cached view.
                if(!mIsCache){
                    requestList();
                }
                break;
            case 207:
                // Full reload: shows the spinner, repeats the cache-then-request sequence of
                // bindData and logs a reload event.
                pbFirstLoading.setVisibility(View.VISIBLE);
                bindData(getBundle());
                LittleCubeEvt.sendEvent(getBiPvId(false), "LoadData", "Reload", null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onServerOkResponse(int rtnCode, String url, String msg, JSONObject jsonObj, int seqNum) throws JSONException {

    }

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String url, int seqNum) {
        // Only edition goods-list responses are handled; result 0 is success and result 1 only
        // logs the server message.
        if (url.equals(Urls.URL_EDTION_GOODLIST)) {
            switch (serverResEntity.getResult()) {
                case 0:
                    ToolView.showOrHideView(View.GONE, pbFirstLoading);
                    setFirstVisitNet(false);
                    // Clearing the flag before showEdtionViewsData makes this response count as
                    // network data, so it builds the real pages and is written to the cache.
                    if (mIsCache) {
                        mIsCache = false;
                    }
                    showEdtionViewsData((SpecialEntity) serverResEntity, mIsCache,"onServerOkResponseFastJson()");
                    break;
                case 1:
                    ToolLog.e(TAG, serverResEntity.getMessage());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onServerErrResponse(String errMsg, VolleyError error, String url, int seqNum) {
        // With nothing shown yet, neither network data nor cache, the whole page failed and a
        // retry snackbar appears; otherwise the failure is routed to the tab that sent the
        // request.
        if (isFirstVisitNet() && !mIsCache) {
            pbFirstLoading.setVisibility(View.GONE);
            CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
        }else {
            if (url.equals(Urls.URL_EDTION_GOODLIST)) {
                // Looks up which tab seq owns this sequence number; a non-positive result or an
                // out-of-range index skips the update.
                int tabPos = BusinessMyOrder.getMateTabPos4SeqNum(mRequestSeqNumSA, seqNum);
                if(tabPos > 0 && ToolList.getSize(mTabGoodsViewsList) > mCurrentPage && ToolList.getSize(mTabGoodsViewsList) > tabPos){
                    LayoutAdTabGoods layoutGoods;
                    if(tabPos == mCurrentPage){
                        layoutGoods = mTabGoodsViewsList.get(mCurrentPage);
                    }else {
                        layoutGoods = mTabGoodsViewsList.get(tabPos);
                    }
                    // The layout is told whether it is the visible tab, so it can show its failure
                    // state accordingly.
                    layoutGoods.showFailedView(tabPos == mCurrentPage);
                }
            }
        }
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; for request code 2022 a successful result opens the history
        // page.
        if(resultCode == -1){
            if(requestCode == 2022){
                addBackFragmentForResult(FragmentAdOriginal.this, FragmentHistory.getInstance());
            }
        }
    }


    //==============================Private Methods==============================


    private void handleCache(String adClickLocationStr) {
        // No click location means no cache key, so nothing is shown from cache.
        if (TextUtils.isEmpty(adClickLocationStr)) {
            return;
        }

        String edtionCacheStr = BusinessCache.getValue(adClickLocationStr, "");
        // A stored string shows cached data with the spinner hidden; if it fails to parse, the
        // helper returns null and showEdtionViewsData returns without doing anything.
        if(!TextUtils.isEmpty(edtionCacheStr)){
            mIsCache = true;
            ToolView.showOrHideView(View.GONE, pbFirstLoading);
            SpecialEntity specialEntity = getSpecialEntityFromCache(adClickLocationStr, edtionCacheStr);
            showEdtionViewsData(specialEntity, mIsCache, "handleCache()");
        }
    }


    private void showEdtionViewsData(SpecialEntity specialEntity, boolean isCache, String logFlag) {
        if(specialEntity == null){
            return;
        }

        // Cached data always targets seq 0, the first page; a network response for tab 2 carries
        // seq 2, is stored as mPageInfos[2] and fills mTabGoodsViewsList[2].
        int seq = isCache?0:specialEntity.getSeq();
        EdtionInfoEntity edtionInfoEntity = specialEntity.getEditionInfo();
        PageInfoEntity page = specialEntity.getPageInfo();

        // Pages are built only from a page-1 response and only until a network build happens: a
        // cached build leaves mIsInitView false, so the next network page 1 rebuilds the views in
        // place of the cached ones.
        if(page != null && page.getPageNum() == 1){
            mPageInfos.put(seq, page);
            if(!mIsInitView){
                initEdtionTitile(edtionInfoEntity);
                mEditionType = edtionInfoEntity.getTemplateType();
                mTabList = mEditionType == TYPE_TAB?specialEntity.getEdtionCatTabList():null;
                initGoodsView(isCache, mEditionType, mTabList);
                if(!isCache){
                    // Only network data is written to the cache, and saveCache further limits it
                    // to seq 0.
                    saveCache(specialEntity);
                }
                mIsInitView = !isCache;
            }
        }

        refreshGoodsView(specialEntity, seq, logFlag);

        // Prefetching starts only after real data arrives, never from the cached copy.
        if(!mHavePreRequest && !isCache){
            mHavePreRequest = true;
            requestOtherTabGoods(mTabList);
        }
    }

    private void initGoodsView(boolean isCache, int editionType, ArrayList<EdtionCatTabEntity> tabList) {
        mTabGoodsViewsList = new ArrayList<>();
        // Cached data always gets a single untabbed page, even for tabbed editions; the tab bar
        // appears once network data rebuilds the views.
        if(editionType != TYPE_NO_TAB && !isCache){
            List<String> tabNameList = getTabNames(tabList);
            for (int i = 0; i < tabList.size(); i++) {
                // One goods layout per tab, in tab order, so a tab index, a request seq and a
                // layout index all mean the same page.
                LayoutAdTabGoods layoutHomeGoods = new LayoutAdTabGoods(getActivity(), this, this, mGoodsItemClickListener, mOnLoadMoreListener, getTagGAScreenName());
                mTabGoodsViewsList.add(layoutHomeGoods);
            }

            vpGoods.setAdapter(new AdapterAdViewPager(mTabGoodsViewsList, tabNameList));

            // Example of the mode choice below: 4 tabs give a scrollable bar, 3 or fewer a fixed
            // one.
            ToolView.showOrHideView(View.VISIBLE, cvTabContainer, tlAdTab);
            // 0: scrollable, 1: fixed
            tlAdTab.setTabMode(tabList.size() > 3 ? 0 : 1);
            tlAdTab.setOnTabSelectedListener(mTabSelectedListener);
            tlAdTab.setupWithViewPager(vpGoods);
        }else {
            ToolView.showOrHideView(View.GONE, cvTabContainer, tlAdTab);
            LayoutAdTabGoods layoutTabGoods = new LayoutAdTabGoods(getActivity(), this, this, mGoodsItemClickListener, mOnLoadMoreListener, getTagGAScreenName());
            mTabGoodsViewsList.add(layoutTabGoods);
            vpGoods.setAdapter(new AdapterAdViewPager(mTabGoodsViewsList, null));
        }
    }

    private void saveCache(ServerResponseEntity serverResEntity) {
        // Only seq 0 responses are stored, serialized with fastjson under the click location, so
        // the cache always holds the first page.
        if(serverResEntity != null && serverResEntity.getSeq() == 0){
            BusinessCache.saveValue(mAdClickLocation, JSON.toJSONString(serverResEntity));
        }
    }

    private void initEdtionTitile(EdtionInfoEntity edtionInfoEntity) {
        // Without a landing image the top image and tab colours stay at their layout defaults;
        // with one, the image loads through Volley's image loader with placeholder and error
        // drawables and the tab bar is recoloured.
        if(edtionInfoEntity == null || TextUtils.isEmpty(edtionInfoEntity.getLandingPageImgUrl())){
            return;
        }

        ivTopImg.setVisibility(View.VISIBLE);
        ivTopImg.setImageUrl(edtionInfoEntity.getLandingPageImgUrl(), HttpVolley.getInstance(mainActivity).getImageLoader());
        ivTopImg.setDefaultImageResId(R.drawable.iv_original_editon_top_bg);
        ivTopImg.setErrorImageResId(R.drawable.error_home);

        tlAdTab.setBackgroundColor(getResources().getColor(R.color.white));
        tlAdTab.setTabTextColors(getResources().getColor(R.color.grey_font3), getResources().getColor(R.color.logo_color));
        tlAdTab.setSelectedIndicatorColor(getResources().getColor(R.color.logo_color));
    }

    private void hideLoadFailedView() {
        // Puts the current tab back into its loading state before a retry request.
        if(ToolList.getSize(mTabGoodsViewsList) > mCurrentPage){
            mTabGoodsViewsList.get(mCurrentPage).showLoadingView();
        }
    }

    private void requestOtherTabGoods(ArrayList<EdtionCatTabEntity> tab) {
        // Prefetches page 1 for at most two tabs after the first, positions 1 and 2; for example,
        // 5 tabs request tabs 1 and 2, while a null list or a single tab requests nothing.
        if(tab == null || tab.size() <= 1){
            return;
        }

        int maxCount = 2;
        int index = 0;

        for (int i = 0; i < tab.size(); i++) {
            int catId = tab.get(i).getCatId();
            if(index < maxCount && i != 0){
                // The loop index is passed as the seq, so each prefetched response fills its own
                // tab.
                requestAdGoodsList(mSeoId, catId, 1, i, listener, errorListener);
                index++;
            }
        }
    }

    @Nullable
    private SpecialEntity getSpecialEntityFromCache(String adClickLocationStr, String edtionCacheStr) {
        SpecialEntity specialEntity = null;
        try {
            specialEntity = JSON.parseObject(edtionCacheStr, SpecialEntity.class);
            // Forces seq 0 so cached data always fills the first page; any exception, including a
            // null parse result, clears the stored value and returns null.
            specialEntity.setSeq(0);
        }catch (Exception e){
            BusinessCache.saveValue(adClickLocationStr, "");
            ToolException.printStackTrace(FragmentAdOriginal.class.getSimpleName(), e);
        }
        return specialEntity;
    }

    @NonNull
    private List<String> getTabNames(ArrayList<EdtionCatTabEntity> tabList) {
        List<String> tabName = new ArrayList<>();
        // A null or empty tab list gives an empty name list.
        if(ToolList.getSize(tabList) > 0){
            for (int i = 0; i < tabList.size(); i++) {
                tabName.add(tabList.get(i).getCatName());
            }
        }

        return tabName;
    }

    private void requestList() {
        if(ToolList.getSize(mTabGoodsViewsList) > mCurrentPage){
            LayoutAdTabGoods layoutTabGoods = mTabGoodsViewsList.get(mCurrentPage);
            boolean haveData;
            // For tabbed editions a retry needs one layout per tab; otherwise any built layout is
            // enough.
            if((layoutTabGoods != null) && mEditionType == TYPE_TAB){
                haveData = ToolList.getSize(mTabList) == ToolList.getSize(mTabGoodsViewsList);
            }else {
                haveData = ToolList.getSize(mTabGoodsViewsList) > 0;
            }
            if(haveData){
                // Re-requests the layout's current page number, so a failed load-more page is
                // retried rather than page 1.
                requestAdGoodsList(mSeoId, getTabCatId(mTabList, mCurrentPage, "requestList"),
                        layoutTabGoods.getPageNum(), mCurrentPage, listener, errorListener);
            }
        }
    }

    private int getTabCatId(ArrayList<EdtionCatTabEntity> tabList, int index, String logFlag){
        int catId = 0;

        // Returns 0 for untabbed editions or an index past the tab list, so such requests carry no
        // category.
        if(mEditionType == TYPE_TAB){
            if(ToolList.getSize(tabList) > index){
                EdtionCatTabEntity entity = tabList.get(index);
                if (entity != null) {
                    catId = entity.getCatId();
                }
            }
        }

        return catId;
    }

    /**
     * 将商品列表显示到seq对应的tab中，条件不满足时上报GA事件
     */
    private void refreshGoodsView(SpecialEntity specialEntity, int seq, String logFlag) {
        ArrayList<GoodsGeneralEntity> goodsList = specialEntity.getEdtionGoodsList();
        PageInfoEntity pageInfoEntity = specialEntity.getPageInfo();
        // The tab for seq must exist and the response needs goods and page info; collected state
        // is merged into the goods before display.
        if(ToolList.isNotEmpty(goodsList) && ToolList.getSize(mTabGoodsViewsList) > seq && pageInfoEntity != null){
            BusinessHome.processGoodsCollected(getActivity(), goodsList);
            mTabGoodsViewsList.get(seq).setFirstVisitNet(false);
            // More pages exist while pageNum < pages: page 2 of 5 keeps load-more on, page 5 of 5
            // turns it off.
            mTabGoodsViewsList.get(seq).showGoodsView(goodsList, pageInfoEntity.getPageNum() < pageInfoEntity.getPages());
        }else {
            ToolsGA.sendEvent("Test", "AdRefreshView", "gSize:" + ToolList.getSize(goodsList)
                    + ", vSize:" + ToolList.getSize(mTabGoodsViewsList) + ", seq:" + seq + ", title:" + mSeoTitleStr
                    + ", sId:" + mSeoId + ", cLoc:" + mAdClickLocation + ", flag:" + logFlag);
        }
    }

    /**
     * <p>点击tab后，判断是否需要请求对应的商品list</p>
     * <ul>
     *     <li>1.商品列表为空</li>
     *     <li>2.之前没有请求过</li>
     * </ul>
     */
    private void processGoods4Click() {
        if(ToolList.getSize(mTabGoodsViewsList) > mCurrentPage) {
            LayoutAdTabGoods layoutGoods = mTabGoodsViewsList.get(mCurrentPage);
            // Marked as visited right after the page-1 request, so swiping back to a still-empty
            // tab does not send it again.
            if (ToolList.isEmpty(layoutGoods.getGoodsList()) && !layoutGoods.isVisitNet()) {
                requestAdGoodsList(mSeoId, getTabCatId(mTabList, mCurrentPage, "processGoods4Click"),
                        1, mCurrentPage, listener, errorListener);
                layoutGoods.setVisitNet(true);
            }
        }
    }

    private void requestMoreGoods(LayoutAdTabGoods layoutGoods) {
        // The layout's page number advances before the request, for example from 1 to 2, so a
        // retry from requestList asks for the same new page.
        int pageNum = layoutGoods.getPageNum() + 1;
        layoutGoods.setPageNum(pageNum);

        int catId = 0;
        // The category comes from the current tab; untabbed editions send 0.
        if(mEditionType == TYPE_TAB && ToolList.isNotEmpty(mTabList) && mTabList.get(mCurrentPage) != null){
            catId = mTabList.get(mCurrentPage).getCatId();
        }
        requestAdGoodsList(mSeoId, catId, pageNum, mCurrentPage, listener, errorListener);
    }

    private void gotoGoodsDetail(int position) {
        if(ToolList.getSize(mTabGoodsViewsList) > mCurrentPage){
            AdapterHomeTabGoods adapterGoods = mTabGoodsViewsList.get(mCurrentPage).getAdapter();
            // The clicked position indexes the current tab's adapter list, and an out-of-range
            // position does nothing.
            if(adapterGoods != null && ToolList.getSize(adapterGoods.getList()) > position){
                GoodsGeneralEntity goodsEntity = adapterGoods.getList().get(position);
                if(goodsEntity != null && ToolList.getSize(adapterGoods.getList()) > position){
                    // The edition code is passed as the tracking id when an edition exists,
                    // otherwise null.
                    String s = mEdtionEntity!=null?mEdtionEntity.getEdtionCode():null;
                    GoodsDetailBundle goodsDetailBundle = new GoodsDetailBundle.Builder(getTagGAScreenName())
                            .setGoodsId(goodsEntity.getGoodsId())
                            .setTracingCode(goodsEntity.getBiTrackingCode())
                            .setLcId(s)
                            .build();
                    FragmentGoodsDetailHome fragment = FragmentGoodsDetailHome.getInstance(goodsDetailBundle);
                    addBackFragmentForResult(this, fragment);
                    // Opens goods detail on the back stack and then logs the click to Countly.
                    BusinessGoodsDetail.sendCountlyEvent("goods_click", getTagGAScreenName(), goodsEntity.getGoodsId());
                }
            }
        }
    }

    private void requestAdGoodsList(int seoId, int catId, int pageNum, final int seq, Response.JListener<String> listener, Response.ErrorListener errorListener) {
        // Category and page request; the seq tags the response and the returned network sequence
        // is stored for error routing.
        int seqNum = ProtocolGoods.getAdGoodsList(seoId, catId, pageNum, seq, listener, errorListener).getSequence();
        getRequestSeqNumSA().put(seq, seqNum);
    }

    private void requestAdGoodsList(int seoId, int currentPage, Response.JListener<String> listener, Response.ErrorListener errorListener) {
        // Initial request with no category or page number; currentPage is used as the seq key, 0
        // when called from bindData.
        int seqNum = ProtocolGoods.getAdGoodsList(seoId, currentPage, listener, errorListener).getSequence();
        getRequestSeqNumSA().put(currentPage, seqNum);
    }

    private SparseArray<Integer> getRequestSeqNumSA() {
        // Created lazily on first use, since requests can start before any other setup touches it.
        if(mRequestSeqNumSA == null){
            mRequestSeqNumSA = new SparseArray<>();
        }
        return mRequestSeqNumSA;
    }

    private void doBack() {
        processBack();
    }

    //==============================Listener==============================


    private RecyclerViewLoadMore.OnLoadMoreListener mOnLoadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Paging starts only once network data has built the pages, and only for a tab whose
            // page-1 info has been recorded.
            if(mIsInitView && !mIsCache){
                if(ToolList.getSize(mTabGoodsViewsList) > mCurrentPage) {
                    LayoutAdTabGoods layoutGoods = mTabGoodsViewsList.get(mCurrentPage);
                    if (layoutGoods != null && mPageInfos.get(mCurrentPage) != null) {
                        requestMoreGoods(layoutGoods);
                    }
                }
            }
        }
    };

    /**
     * ViewPager切换Item的回调
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageScrollStateChanged(int state) {}
        
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        public void onPageSelected(int position) {
            // Updated first because the analytics below and processGoods4Click both index by
            // mCurrentPage.
            mCurrentPage = position;
            //非缓存页
            if(!mIsCache){
                vpGoods.setCurrentItem(position);
                //统计事件
                if(ToolList.isNotEmpty(mTabList) && mTabList.size() > mCurrentPage){
                    // Sends the tab index as the label value and the category name to LittleCube.
                    CountlyManager.getInstance().sendEvent("features_label_click", getTagGAScreenName(), "lbl", String.valueOf(mCurrentPage));
                    LittleCubeEvt.sendEvent(getBiPvId(false), "CategoryTag", "Click", mTabList.get(mCurrentPage).getCatName());
                }
            }
            processGoods4Click();
        }
    };
    
    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()){
                case R.id.menu_search:
                    addBackFragmentForResult(FragmentAdOriginal.this, FragmentSearchContainer.getInstance());
                    break;
                case R.id.menu_shopping_bag:
                    addBackFragmentForResult(FragmentAdOriginal.this, FragmentShoppingBag.getInstance());
                    break;
                default:
                    break;
            }

            return false;
        }
    };
    
    /**
     * Passes the adapter position on; gotoGoodsDetail resolves it against the current tab's list.
     */
    private AdapterRecyclerBase.OnRecyclerItemClickListener mGoodsItemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            gotoGoodsDetail(position);
        }
    };

    /**
     * All three callbacks are empty; the current tab is tracked only through mPageChangeListener.
     */
    private JollyChicTabLayout.OnTabSelectedListener mTabSelectedListener = new JollyChicTabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(JollyChicTabLayout.Tab tab) {
            
        }
        
        @Override
        public void onTabUnselected(JollyChicTabLayout.Tab tab) {
            
        }
        
        @Override
        public void onTabReselected(JollyChicTabLayout.Tab tab) {
            
        }
    };

}
