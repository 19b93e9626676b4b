/*
 * Shows a paged two-column grid of goods for one category, with a sort popup and a right-hand
 * slide-in filter panel of SKU groups followed by a price group. bindData fires two requests:
 * goods from page 1 and the category's SKU list. Their responses come back by URL, so
 * processGoodsList fills or extends the goods adapter and parseSKUData builds mSkuModelList.
 * Choosing a sort, applying the filter or resetting it changes the request parameters (mSortType,
 * mPriceSort, mFilterEntity) and reloads page 1. Load-more advances mPageNum, and the error
 * handler steps it back. The panel's pending selection lives in the filter adapter as a
 * SparseArray keyed by group position, in which the last position is the price group. hideFilter
 * rebuilds that selection from the applied mFilterEntity, so any choices that were never applied
 * are dropped.
 */
package com.selritix.jollychic.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.GoodsDetailBundle;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.entity.server.CategoryGoodFilterEntity;
import com.selritix.jollychic.data.entity.server.SkuFilterEntity;
import com.selritix.jollychic.data.entity.server.TopSaleContainerEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolGoods;
import com.selritix.jollychic.ui.other.func.bi.appsflyer.AppsFlyerManager;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.bi.lc.LittleCubePv;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessGoodsDetail;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessSearch;
import com.selritix.jollychic.presentation.business.BusinessWishGoods;
import com.selritix.jollychic.presentation.model.normal.SKUFilterModel;
import com.selritix.jollychic.ui.adapter.AdapterCategoryFilter;
import com.selritix.jollychic.ui.adapter.AdapterCategoryGoods;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.RelativeLayoutForDraw;
import com.selritix.jollychic.ui.widget.RelativeLayoutForSlide;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;
import com.ll.lib.log.ToolLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：分类页面，此页面有筛选和排序
 */
@SuppressWarnings("unused")
public class FragmentNewCategories extends BaseFragment {

    /**
     * Prefix plus class name, returned by getTagClassName and used in log lines.
     */
    private final static String TAG = "Jollychic:" + FragmentNewCategories.class.getSimpleName();
    /**
     * The BindView fields are assigned directly by the ViewBinder in this package and nulled by
     * its unbinder, so they must stay non-private and are valid only between bind and unbind.
     */
    @BindView(R.id.tvGoodsNum)
    TextView tvGoodsNum;//商品总数
    @BindView(R.id.tvSort)
    TextView tvSort;//排序
    @BindView(R.id.tvFilter)
    TextView tvFilter;//过滤
    @BindView(R.id.iv_back)
    ImageView ivBack;//取消按钮
    @BindView(R.id.layBottomOpt)
    RelativeLayout llBottom;//ListView底部筛选和按钮
    @BindView(R.id.layoutRightFilter)
    RelativeLayoutForSlide layoutRightFilter;//右侧菜单栏的的layout
    @BindView(R.id.tv_filter_reset)
    TextView tvFilterReset;//重置按钮
    @BindView(R.id.tv_filter_apply)
    TextView tvFilterApply;//应用按钮
    @BindView(R.id.layoutForDraw)
    RelativeLayoutForDraw llForDraw;
    @BindView(R.id.layoutTopContent)
    RelativeLayout rlTopLayout;//Title和筛选排序布局

    @BindView(R.id.elv_filter)
    ExpandableListView elvFilter;//右侧展开ListView

    /**
     * Built on the first tap of the sort button and reused afterwards.
     */
    private ListPopupWindow sortPopupWindow;//排序弹框

    @BindView(R.id.rvCategoryList)
    RecyclerViewLoadMore rvCategoryList;
    @BindView(R.id.srlCategory)
    SwipeRefreshLayoutForJollyChic srlCategory;
    @BindView(R.id.pbLoading)
    ProgressBar pbCategoriesGoods;

    /**
     * Overlay attached to the goods list. It is hidden while the filter panel is open and shown
     * again when the panel closes.
     */
    private LayoutGo2TopAndHistory mLayoutGo2TopAndHistory;
    /**
     * Category id from the arguments, or 0 when the key is absent. Sent with both the goods
     * request and the SKU request.
     */
    private int mCatId;
    /**
     * Stays null until the first non-empty goods response. processGoodsList uses that null to tell
     * the first load from later pages.
     */
    private AdapterCategoryGoods mAdapterGoods;
    /**
     * Created the first time the filter panel opens and reused after that. It holds the pending
     * selection and the typed min/max prices.
     */
    private AdapterCategoryFilter mAdapterFilter;
    /**
     * One model per SKU key from the server, plus a trailing PRICE model. It stays null until the
     * SKU response is parsed, and initDrawer refuses to open the panel while it is empty.
     */
    private ArrayList<SKUFilterModel> mSkuModelList;

    /**
     * The applied filter sent with every goods request: SKU ids joined by "-" and a price range
     * string. Both are null until the user applies a filter.
     */
    private CategoryGoodFilterEntity mFilterEntity;
    /**
     * 1-based page number. requestCategoryFPGoods sets it to 1, load-more increments it, and a
     * failed load-more decrements it.
     */
    private int mPageNum;//当前页码
    private String mPriceSort;//价格排序的方式
    private String mSortType;//分类商品列表排序方式

    private View vEmptyView;

    /**
     * Price string from the last apply. It is appended to the Countly apply label and cleared on
     * reset.
     */
    private String mCurrentPrice = "";
    /**
     * True while the filter panel is showing, so processBack closes the panel instead of leaving
     * the page.
     */
    private boolean isShowMenu = false;
    /**
     * Limits the AppsFlyer content-list event to the first goods response this instance receives.
     */
    private boolean isSendAFListViewEvent;
    /**
     * Set on filter apply so that a failed request is reported as a refresh failure instead of a
     * load-more failure. The error handler clears it.
     */
    private boolean mSelectedFilterOrSort;//判定是否选择了筛选或排序
    /**
     * Selection rebuilt from mFilterEntity by updateSelectedSku and handed to the adapter when the
     * panel hides.
     */
    private SparseArray<ArrayList<SkuFilterEntity>> mRequestSku;//请求回来的sku
    private Animation mAnimation;
    /**
     * Starts at 5, one past the preset price ids 1 to 4. initPriceListData gives it to the blank
     * price entry. createPriceEntity overwrites it whenever a typed range matches a preset's
     * value, and that value then carries into later calls.
     */
    private int DEF_ID = 5;//初始的id

    /**
     * Delegates with a null trace code, which onSendScreen then reads back as an empty string.
     */
    public static FragmentNewCategories getInstance(int id,String secondeCategoriesName) {
        return getInstance(id, secondeCategoriesName,null);
    }

    public static FragmentNewCategories getInstance(int id,String categoriesName, String lcmTraceCode) {
        // These keys are read back by initVariable, showTitleBarView and onSendScreen, so renaming
        // one means changing every reader.
        Bundle mArg = new Bundle();
        mArg.putString("key_category_seconde_name", categoriesName);
        mArg.putInt("key_category_seconde_id", id);
        mArg.putString("key_trace_code", lcmTraceCode);

        FragmentNewCategories mFragment = new FragmentNewCategories();
        mFragment.setArguments(mArg);
        return mFragment;
    }

    //==============================================================================
    //                              Override from BaseFragment
    //==============================================================================

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        // Falls back to an empty title when no name was passed.
        String titleStr = getArguments().getString("key_category_seconde_name", "");
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, TextUtils.isEmpty(titleStr) ? "" : titleStr, null);
        // The search and bag menu items are handled by mOnMenuItemClickListener, which opens the
        // matching fragment.
        ToolTitleBar.showTitleRightMenu(mFragmentView, R.menu.menu_search_bag, mOnMenuItemClickListener);
    }

    @Override
    public short getPageCode() {
        return 12;
    }

    @Override
    public String getTagGAScreenName() {
        return "Categories";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        // Falls back to 0 when the id key is absent. The empty filter entity means the first goods
        // request carries no SKU or price.
        mCatId = getArguments().getInt("key_category_seconde_id", 0);
        mFilterEntity = new CategoryGoodFilterEntity();
    }

    @Override
    public void onSendScreen(Context context,String preScreenName) {
        ToolsGA.sendScreen(getTagGAScreenName());
        String traceCode = null;
        // traceCode stays null only when there are no arguments. Without a trace code key it
        // becomes "".
        if(getArguments() != null){
            traceCode = getArguments().getString("key_trace_code", "");
        }
        LittleCubePv.sendScreenParams(preScreenName, getTagGAScreenName(), getBiPvId(true),
                "cid",getArguments().getInt("key_category_seconde_id",0)+"",
                "lcm",traceCode);
        // Reports a categories_view event with the category id on each screen send.
        sendCountlyEvent(mCatId);
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        // The returned overlay is kept so the filter panel can hide it and page-1 reloads can
        // reset it.
        mLayoutGo2TopAndHistory = BusinessCommon.addGo2HistoryViewToContain(mainActivity, this, mFragmentView, rvCategoryList, getTagGAScreenName());

        // Grid with two columns. The manager comes from BusinessCommon and is tied to the
        // load-more list.
        rvCategoryList.setLayoutManager(BusinessCommon.getLoadMoreGridManager(getActivity(), rvCategoryList, 2));

        // Shown by processGoodsList when a response has no goods, and hidden again when goods
        // arrive.
        vEmptyView = mFragmentView.findViewById(R.id.tv_category_empty);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        // Only the filter and sort buttons are wired here. The panel's back, reset and apply
        // buttons get their listener when the panel first opens.
        setViewsOnClickListener(tvFilter, tvSort);

        // Swiping the panel to the right closes it through hideFilter, the same as the back icon.
        layoutRightFilter.setRightSlideListener(mRightSlideListener);
        srlCategory.setOnRefreshListenerForJollyChic(mOnRefreshListener);
        rvCategoryList.setOnLoadMoreListener(mOnLoadMoreListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle bundle) {

    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // The two requests are independent and both report through the shared listener. Case 207
        // in onViewClick calls this again to reload everything.
        requestCategoryFPGoods();
        requestSku();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_new_categories;
    }

    @Override
    public void onFragmentResult(short requestCode, short resultCode, short resultType, Bundle bundle) {
        // On return from a pushed fragment, only the bag view in the title bar is redrawn.
        ToolTitleBar.showTitleRightBagView(mFragmentView);
    }

    @Override
    public void onViewClick(View view) {
        // Ids 205 and 206 retry the pull refresh and the load-more through their widgets. Id 207
        // shows the progress bar and repeats both initial requests.
        switch (view.getId()) {
            case 205:
                srlCategory.refreshAgainForClick();
                break;
            case 206:
                rvCategoryList.loadMoreAgainForClick();
                break;
            case 207:
                pbCategoriesGoods.setVisibility(View.VISIBLE);
                bindData(getBundle());
                LittleCubeEvt.sendEvent(getBiPvId(false), "LoadData", "Reload", null);
                break;
            case R.id.rlTitleLeft:
                processBack();
                break;
            case R.id.tvFilter:
                // Opens the panel only once SKU groups have loaded. Before that, the tap still
                // sends the Countly event but shows nothing.
                initDrawer();
                sendCountlyEvent("categories_filter_click");
                break;
            case R.id.tvSort:
                showSortPopWindows();
                sendCountlyEvent("categories_sort_click");
                break;
            case R.id.tvWish:
                // The wish button's tag must hold the goods position as an Integer, because
                // collectGoods casts it.
                collectGoods(view);
                break;
            case R.id.fab_top:
                rvCategoryList.scrollToPosition(0);
                sendCountlyEvent("categories_top_click");
                break;
            case R.id.iv_back:
                hideFilter();
                sendCountlyEvent("categories_filter_close_click");
                break;
            case R.id.tv_filter_apply:
                do4Filter();
                break;
            case R.id.tv_filter_reset:
                doForReset();
                break;
            // The clear icon's tag holds a filter group position. clearPartSku empties only that
            // group.
            case R.id.ivClear:
                clearPartSku(view);
                break;
            default:
                break;
        }
    }

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String url, int seqNum) {
        // Only the goods-list URL is handled here. Result 0 renders the list, result 1 shows the
        // server message, and other codes are ignored.
        if (url.equals(Urls.URL_FETCHCAT_GOODSLIST)) {
            switch (serverResEntity.getResult()) {
                case 0:
                    // After the first success, later failures show refresh or load-more snackbars
                    // instead of the first-visit one.
                    setFirstVisitNet(false);
                    TopSaleContainerEntity topSaleContainerEntity = (TopSaleContainerEntity) serverResEntity;
                    processGoodsList(topSaleContainerEntity);
                    break;
                case 1:
                    CustomToast.showToast(mainActivity, serverResEntity.getMessage());
                    ToolLog.e(TAG, "Parse JSON Response ERROR:" + url);
                    break;
            }
        }
    }

    @Override
    public void onServerOkResponse(int rtnCode, String url, String msg, JSONObject jsonObj, int seqNum) throws JSONException {
        // SKU list response. On code 0 the whole object is serialised again and passed to
        // parseSKUData, which looks for its skuList key.
        if (url.equals(Urls.URL_FETCHCAT_SKULIST)) {
            switch (rtnCode) {
                case 0:
                    parseSKUData(jsonObj.toString());
                    break;
                case 1:
                    CustomToast.showToast(mainActivity, msg);
                    break;
            }
        }
    }

    @Override
    public boolean onServerErrResponse(String errMsg, VolleyError error, String url, int seqNum) {
        // Failures are sorted in order. A first-visit failure shows its snackbar. A failed filter
        // apply or page 1 ends the refresh. Anything else is treated as a failed load-more. Only
        // the first two branches return true.
        if (Urls.URL_FETCHCAT_GOODSLIST.equals(url)) {
            pbCategoriesGoods.setVisibility(View.GONE);
            if (isFirstVisitNet()) {
                CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
                return true;
            }
            if (mSelectedFilterOrSort || mPageNum == 1) {
                mSelectedFilterOrSort = false;
                srlCategory.setRefreshing(false);
                CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
                return true;
            } else {
                rvCategoryList.loadMoreFailed();
                // Steps the page back so the next load-more asks for the same page again. For
                // example, if page 3 fails, mPageNum returns to 2 and the retry increments it to
                // 3.
                mPageNum--;
                CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
            }
        }
        return false;
    }

    @Override
    public void processBack() {
        // Back first closes an open filter panel, and only a second back leaves the fragment.
        if (isShowMenu) {
            hideFilter();
            isShowMenu = false;
        } else {
            super.processBack();
        }
    }

    /** Activity回调*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request code 2022 comes back with RESULT_OK, the history fragment is pushed on top
        // of this one.
        if (resultCode == Activity.RESULT_OK && requestCode == 2022) {
            addBackFragmentForResult(this, FragmentHistory.getInstance());
        }
    }

    //==============================================================================
    //                                     Method
    //==============================================================================

    private void processGoodsList(TopSaleContainerEntity topSaleContainerEntity){
        // The loading dialog opened by sort, apply and reset is dismissed here on success, whether
        // or not the list is empty.
        pbCategoriesGoods.setVisibility(View.GONE);
        rlTopLayout.setVisibility(View.VISIBLE);
        ToolProgressDialog.dismissLoading();
        ArrayList<GoodsGeneralEntity> list = topSaleContainerEntity.getGoodsList();
        // An empty response on any page, including a load-more page, shows the empty view, sets
        // the count to 0 and clears the adapter's list. It returns before the load-more state is
        // touched.
        if (!ToolList.isNotEmpty(list)) {
            srlCategory.setRefreshing(false);
            vEmptyView.setVisibility(View.VISIBLE);
            tvGoodsNum.setText(String.format(getResources().getString(R.string.text_cate_goods_result), "0"));
            if (mAdapterGoods != null) {
                mAdapterGoods.setList(null);
                rvCategoryList.getAdapter().notifyDataSetChanged();
            }
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            GoodsGeneralEntity goodsEntity = list.get(i);
            String goodsCode = BusinessCommon.getGoodsCode(goodsEntity.getGoodsId() + "");
            // The wished flag comes from the locally stored collected-goods codes, looked up once
            // for each item, so hearts match what the user saved earlier.
            boolean isWished = BusinessWishGoods.getCodeCollectedGoods(getActivity()).contains(goodsCode);
            goodsEntity.setWished(isWished);
        }

        vEmptyView.setVisibility(View.GONE);
        // Load-more stays possible while the server's page count exceeds the current page. With
        // pageCount 3, page 2 gives true and page 3 gives false.
        boolean hasMoreData = topSaleContainerEntity.getPageCount() > mPageNum;
        tvGoodsNum.setText(String.format(getResources().getString(R.string.text_cate_goods_result), topSaleContainerEntity.getCount() + ""));

        sendAFEvent(list);

        // On the first load, load-more is enabled directly from hasMoreData instead of through
        // loadMoreFinish.
        if (mAdapterGoods == null) {//若 mAdapterGoods == null，说明进入页面后的第一次加载
            mAdapterGoods = new AdapterCategoryGoods(getActivity(), list, this);
            mAdapterGoods.setOnItemClickListener(mOnRecyclerItemClickListener);
            rvCategoryList.setAdapter(mAdapterGoods);
            rvCategoryList.setLoadMoreEnable(hasMoreData);
        } else {
            // Page 1 arrives after a refresh, sort, apply or reset. The list scrolls to the top,
            // the overlay resets and the whole list is replaced.
            if (mPageNum == 1) {
                rvCategoryList.smoothScrollToPosition(0);
                mLayoutGo2TopAndHistory.resetStatus();
                srlCategory.setRefreshing(false);
                mAdapterGoods.setList(list);
                rvCategoryList.getAdapter().notifyDataSetChanged();
            } else {
                // The item count is read before addAll, so the inserted range starts from the old
                // count minus one.
                int positionStart = rvCategoryList.getAdapter().getItemCount() - 1;
                mAdapterGoods.addAll(list);
                rvCategoryList.getAdapter().notifyItemRangeInserted(positionStart, list.size());
            }
            // Ends the load-more spinner and disables further loading once the last page has
            // arrived.
            rvCategoryList.loadMoreFinish(hasMoreData);
        }
    }

    private void sendCountlyEvent(int catId) {
        CountlyManager.getInstance().sendEvent("categories_view",
                getTagGAScreenName(),"cid",String.valueOf(catId));
    }

    /**
     * Label is the SKU ids, plus " price:" and the price when a price was applied. Skus "12-30"
     * with price "0.0-20.0" give "12-30 price:0.0-20.0". With no skus the label starts with "
     * price:". With no price the label is the skus alone, and may be null.
     */
    private void sendCountlyEvent4Apply(String eventApply,String skuIds) {
        String price = skuIds;
        if(!TextUtils.isEmpty(mCurrentPrice)) {
            price = (skuIds == null ? "" : skuIds)+ " price:"+mCurrentPrice;
        }
        CountlyManager.getInstance().sendEvent(eventApply,
                getTagGAScreenName(),"lbl", price);
    }

    private void sendCountlyEvent(String eventApply) {
        CountlyManager.getInstance().sendEvent(eventApply,
                getTagGAScreenName());
    }

    private void sendAFEvent(List<GoodsGeneralEntity> goodsGeneralEntities) {
        // Only the first goods response of this instance triggers the AppsFlyer call.
        if (!isSendAFListViewEvent) {
            isSendAFListViewEvent = true;
            AppsFlyerManager.getInstance().trackContentList(getActivity(), BusinessCommon.getGoodsListFirstThreeIds(goodsGeneralEntities));
        }
    }


    /**
     * Every key of skuList except sortList (matched ignoring case) becomes a group named after the
     * key, its entries parsed by SkuFilterEntity.parseJson. Groups follow the iteration order of
     * JSONObject.keys().
     */
    private void parseSKUData(String response) {
        try {
            mSkuModelList = new ArrayList<>();
            JSONObject jsonObjOrigin = new JSONObject(response);
            if (jsonObjOrigin.has("skuList")) {
                // skuList is read as a string and parsed again, so it must hold a JSON object. A
                // JSONException jumps to the catch block and leaves only the groups parsed so far.
                JSONObject jsonObjSkuList = new JSONObject(jsonObjOrigin.getString("skuList"));
                Iterator<String> it = jsonObjSkuList.keys();
                while (it.hasNext()) {
                    String skuKey = it.next();
                    if (!skuKey.equalsIgnoreCase("sortList")) {
                        String skuValue = jsonObjSkuList.getString(skuKey);
                        JSONArray skuItem = new JSONArray(skuValue);
                        ArrayList<SkuFilterEntity> skuFilterEntities = new ArrayList<>();
                        for (int i = 0; i < skuItem.length(); i++) {
                            SkuFilterEntity entity = SkuFilterEntity.parseJson(skuItem.getJSONObject(i));
                            skuFilterEntities.add(entity);
                        }
                        SKUFilterModel model = new SKUFilterModel();
                        model.setName(skuKey);
                        model.setFilterEntities(skuFilterEntities);
                        mSkuModelList.add(model);
                    }
                }
            }
            // PRICE is appended after all server groups. Its index, size minus one, is how the
            // child-click, collect and price code recognise the price group.
            SKUFilterModel model = new SKUFilterModel();
            model.setName("PRICE");
            model.setFilterEntities(initPriceListData());
            mSkuModelList.add(model);
        } catch (JSONException e) {
            ToolException.printStackTrace(FragmentNewCategories.class, "parseData()", e);
        }

        View v = LayoutInflater.from(mainActivity).inflate(R.layout.emptyview_right_filter, null);
        ProgressBar pbLoading = (ProgressBar) v.findViewById(R.id.pbLoading);
        pbLoading.setVisibility(View.GONE);
    }

    /** 初始化分类筛选的数据*/
    private void requestSku() {
        // The response is handled by onServerOkResponse under the SKU list URL.
        ProtocolGoods.getCatSkuList(mCatId, listener, errorListener);
    }

    /** 从第一页请求分类商品*/
    private void requestCategoryFPGoods() {
        // Every first-page load goes through here, so the page resets before the request. The
        // response then takes the page-1 branch of processGoodsList.
        mPageNum = 1;
        requestCategory();
    }

    private void requestCategory() {
        // Sends the current sort and the applied filter. Sort fields are null and filter fields
        // null until the user chooses them.
        ProtocolGoods.getCatGoodsList(mCatId, mPageNum ,mPriceSort,mSortType,
                mFilterEntity.getPrice(),mFilterEntity.getSkuId(), listener, errorListener);
    }

    /** 重置筛选*/
    private void resetFilter() {
        // Clears both the applied filter and the panel's pending selection and typed prices. The
        // next request therefore carries no SKU or price.
        mCurrentPrice = "";
        mFilterEntity.setSkuId(null);
        mFilterEntity.setPrice(null);
        mAdapterFilter.setSelectedSku(null);
        mAdapterFilter.clearPrice();
        mAdapterFilter.notifyDataSetChanged();
    }

    /** 初始化排序列表*/
    private ArrayList<String> initSortListData() {
        // The order here must match positions 0 to 3 in mOnSortItemClickListener, since the sort
        // is chosen by position alone.
        ArrayList<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.category_new_arrivals));
        list.add(getResources().getString(R.string.category_most_popular));
        list.add(getResources().getString(R.string.category_price_high));
        list.add(getResources().getString(R.string.category_price_low));
        return list;
    }

    private void gotoGoodsDetail(int position) {
        // The click position indexes the adapter's list directly. A null entry is only logged.
        GoodsGeneralEntity goodsEntity = mAdapterGoods.getList().get(position);
        if (goodsEntity != null) {
            GoodsDetailBundle goodsDetailBundle = new GoodsDetailBundle.Builder("Categories")
                    .setGoodsId(goodsEntity.getGoodsId())
                    .setTracingCode(goodsEntity.getUrlKey())
                    .build();
            FragmentGoodsDetailHome mFragment = FragmentGoodsDetailHome.getInstance(goodsDetailBundle);
            addBackFragmentForResult(this, mFragment);

            BusinessGoodsDetail.sendCountlyEvent("goods_click",getTagGAScreenName(),goodsEntity.getGoodsId());
        } else {
            ToolLog.e(getClass().getSimpleName(), "==gotoGoodsDetail(V), entity==null, position=" + position);
        }
    }

    private void collectGoods(View v) {
        // The tag must be an Integer set on the wish view. The row is redrawn only when
        // doCollectGoods reports success.
        int position = (int) v.getTag();
        GoodsGeneralEntity goodsEntity = mAdapterGoods.getList().get(position);
        if (goodsEntity != null) {
            boolean isWishSuccess = BusinessWishGoods.doCollectGoods(mainActivity,
                    goodsEntity, v, getTagGAScreenName(), getBiPvId(false),
                    goodsEntity.getGoodsName(), goodsEntity.getGoodsSn(),
                    goodsEntity.getGoodsId(), listener, errorListener, true);
            if (isWishSuccess) {
                rvCategoryList.getAdapter().notifyItemChanged(position);
            }
        }
    }

    private void do4Filter() {
        // The dialog stays until processGoodsList dismisses it on success.
        ToolProgressDialog.showCustomLoading(getActivity(), true);
        mSelectedFilterOrSort = true;
        // Null when no colour or size entry is selected, which leaves the SKU filter unset.
        String sku = getColorSizeSkuStr();
        if (!TextUtils.isEmpty(sku)) {
            mFilterEntity.setSkuId(sku);
        } else {
            mFilterEntity.setSkuId(null);
        }
        mCurrentPrice = getCurrentPriceStr();
        mFilterEntity.setPrice(mCurrentPrice);
        // Stores a typed min/max range as the price group's selection before the panel closes.
        saveAdapterPriceStatus();
        sendCountlyEvent4Apply("categories_filter_apply_click",sku);
        requestCategoryFPGoods();
        // hideFilter must run after mFilterEntity is updated, because it rebuilds the panel
        // selection from the applied values.
        hideFilter();
    }

    private void initDrawer() {
        // Listeners and adapter are set up again on every open, but the adapter and the elvFilter
        // adapter are created only once.
        if (ToolList.getSize(mSkuModelList) > 0) {
            initRightListener();
            initRightAdapter();
            showFilter();
        }
    }

    private AdapterView.OnItemClickListener mOnSortItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ToolProgressDialog.showCustomLoading(getActivity(), true);
            // Each position sets one of the two sort parameters and empties the other, so only one
            // ordering is sent.
            switch (position) {
                case 0:
                    mSortType = "n";
                    mPriceSort = "";
                    sendCountlyEvent("categories_sort_newarrival_click");
                    break;
                case 1:
                    mSortType = "h";
                    mPriceSort = "";
                    sendCountlyEvent("categories_sort_mostpopular_click");
                    break;
                case 2:
                    mSortType = "";
                    mPriceSort = "041";
                    sendCountlyEvent("categories_sort_pricefromhightolow_click");
                    break;
                case 3:
                    mSortType = "";
                    mPriceSort = "040";
                    sendCountlyEvent("categories_sort_pricefromlowtohigh_click");
                    break;
            }
            mPageNum = 1;
            requestCategoryFPGoods();
            // The popup closes after the request is sent. The loading dialog stays until the
            // response arrives.
            sortPopupWindow.dismiss();
        }
    };

    private AdapterRecyclerBase.OnRecyclerItemClickListener mOnRecyclerItemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            gotoGoodsDetail(position);
        }
    };

    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mOnRefreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            requestCategoryFPGoods();
        }
    };

    private RecyclerViewLoadMore.OnLoadMoreListener mOnLoadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Incremented before the request. A failure in onServerErrResponse decrements it
            // again.
            mPageNum++;
            requestCategory();
        }
    };

    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_search:
                    addBackFragmentForResult(FragmentNewCategories.this, FragmentSearchContainer.getInstance());
                    break;
                case R.id.menu_shopping_bag:
                    addBackFragmentForResult(FragmentNewCategories.this, FragmentShoppingBag.getInstance());
                    break;
            }
            return false;
        }
    };

    private RelativeLayoutForSlide.RightSlideListener mRightSlideListener = new RelativeLayoutForSlide.RightSlideListener() {
        @Override
        public void rightSlide() {
            hideFilter();
        }
    };

    private ExpandableListView.OnChildClickListener mChildListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
            // Selection is judged from the row's check icon as it looked before the click. The
            // adapter redraws it from the new selection.
            ImageView ivSelect = (ImageView) view.findViewById(R.id.ivSelect);
            SkuFilterEntity skuFilterEntity = mSkuModelList.get(groupPosition).getFilterEntities().get(childPosition);
            SparseArray<ArrayList<SkuFilterEntity>> selectSku = mAdapterFilter.getSelectedSku();
            ArrayList<SkuFilterEntity> skuFilterEntityArrayList;
            // With no selection yet, a new map and list are created. Otherwise the clicked group's
            // list is edited in place or created if missing.
            if(selectSku == null || selectSku.size() <= 0){
                selectSku = new SparseArray<>();
                skuFilterEntityArrayList =  new ArrayList<>();
            }else{
                skuFilterEntityArrayList = selectSku.get(groupPosition);
                if(skuFilterEntityArrayList == null){
                    skuFilterEntityArrayList = new ArrayList<>();
                }
            }

            // The price group allows a single choice. Tapping an unselected entry replaces any
            // previous one, and tapping the selected entry leaves the group empty.
            if(groupPosition == mSkuModelList.size() - 1){//如果是价格，只能选择一个
                //添加前先清空之前添加的
                skuFilterEntityArrayList.clear();
                if (ivSelect.getVisibility() == View.GONE) {
                    skuFilterEntityArrayList.add(skuFilterEntity);
                }
            } else {
                // Other groups toggle the tapped entry, so several colours or sizes can be
                // selected at once. remove relies on SkuFilterEntity equality.
                if (ivSelect.getVisibility() == View.VISIBLE) {//selected
                    skuFilterEntityArrayList.remove(skuFilterEntity);
                } else {//unselected
                    skuFilterEntityArrayList.add(skuFilterEntity);
                }
            }

            // Writes the group back and hands the map to the adapter again, which covers the case
            // where the map or list was newly created.
            selectSku.put(groupPosition, skuFilterEntityArrayList);
            mAdapterFilter.setSelectedSku(selectSku);
            mAdapterFilter.changePriceForClick(groupPosition, childPosition);
            mAdapterFilter.notifyDataSetChanged();
            return false;
        }
    };

    private ExpandableListView.OnGroupExpandListener mExpandListener = new ExpandableListView.OnGroupExpandListener() {
        @Override
        public void onGroupExpand(int groupPosition) {
            //关闭其他分组
            for (int i = 0; i < mAdapterFilter.getGroupCount(); i++) {
                if (i != groupPosition) {
                    elvFilter.collapseGroup(i);
                }
            }
        }
    };

    private ExpandableListView.OnGroupCollapseListener mCollapseListener = new ExpandableListView.OnGroupCollapseListener() {
        @Override
        public void onGroupCollapse(int groupPosition) {
            ToolDisplay.closeKeyboard(getActivity());
            // Collapsing the price group saves any typed min/max as its selection, but only when
            // there is more than one group. Other groups only close the keyboard.
            int lastGroupId = mAdapterFilter.getGroupCount() - 1;
            if ((mAdapterFilter.getGroupCount() > 1) && (groupPosition == lastGroupId)) {//价格分组
                saveAdapterPriceStatus();
                mAdapterFilter.notifyDataSetChanged();
            }
        }
    };

    /** 初始化右侧ExpandableView的listener*/
    private void initRightListener() {
        ToolView.setViewsOnClickListener(this, ivBack, tvFilterReset, tvFilterApply);
    }

    /** 初始化右侧ExpandableView的Adapter*/
    private void initRightAdapter() {
        // The adapter is created once, from the model list present at the first open.
        if (mAdapterFilter == null) {
            mAdapterFilter = new AdapterCategoryFilter(getActivity(), mSkuModelList, this);
        }
        // On later opens the adapter is already attached, so all groups are collapsed to start the
        // panel closed.
        if (elvFilter.getAdapter() == null) {
            elvFilter.setAdapter(mAdapterFilter);
        } else {
            for (int i = 0; i < mSkuModelList.size(); i++) {
                elvFilter.collapseGroup(i);
            }
        }
        elvFilter.setGroupIndicator(null);
        elvFilter.setDivider(null);

        elvFilter.setOnChildClickListener(mChildListener);
        elvFilter.setOnGroupExpandListener(mExpandListener);
        elvFilter.setOnGroupCollapseListener(mCollapseListener);
    }

    /** 显示右侧ExpandableView*/
    private void showFilter() {
        // Refreshes the rows so the selection restored by the last hideFilter is drawn, then
        // slides the panel in with a shade behind it.
        mAdapterFilter.notifyDataSetChanged();
        mLayoutGo2TopAndHistory.setVisibility(View.GONE);
        layoutRightFilter.setVisibility(View.VISIBLE);
        mAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.anim_right_visible);
        layoutRightFilter.startAnimation(mAnimation);
        llForDraw.setDrawShade(true);
        isShowMenu = true;
    }

    /** 隐藏右侧ExpandableView*/
    private void hideFilter() {
        mLayoutGo2TopAndHistory.setVisibility(View.VISIBLE);
        layoutRightFilter.setVisibility(View.GONE);
        mAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.anim_right_gone);
        layoutRightFilter.startAnimation(mAnimation);
        llForDraw.setDrawShade(false);
        isShowMenu = false;

        // Discards unapplied choices: the adapter's selection becomes the applied filter rebuilt
        // by updateSelectedSku, and typed prices are cleared.
        updateSelectedSku();//更新价格和颜色尺码请求sku列表

        mAdapterFilter.clearPrice();
        mAdapterFilter.setSelectedSku(mRequestSku);
        ToolDisplay.closeKeyboard(getActivity());
    }

    /** 清除某个分组筛选*/
    private void clearPartSku(View view){
        // The tag holds the group position. Only that group's list is emptied, in place, while
        // typed prices are cleared whichever group was tapped.
        int groupPosition = (int) view.getTag();
        SparseArray<ArrayList<SkuFilterEntity>> selectSku = mAdapterFilter.getSelectedSku();
        if(selectSku != null && selectSku.size() > 0){
            ArrayList<SkuFilterEntity> skuFilterEntityArrayList =  selectSku.get(groupPosition);
            if(ToolList.getSize(skuFilterEntityArrayList) > 0){
                skuFilterEntityArrayList.clear();
                mAdapterFilter.setSelectedSku(selectSku);
                mAdapterFilter.clearPrice();
                mAdapterFilter.notifyDataSetChanged();
            }
        }
    }

    /** 获取选中的颜色尺码sku id，以"-"连接*/
    private String getColorSizeSkuStr() {
        // Joins the ids of every selected entry outside the price group with "-". Selections {12,
        // 15} and {30} give "12-15-30". With nothing selected it returns null.
        StringBuilder skuStr = new StringBuilder();
        SparseArray<ArrayList<SkuFilterEntity>> selectSku = mAdapterFilter.getSelectedSku();
        if(selectSku != null && selectSku.size() > 0){
            for (int i = 0; i < selectSku.size() ; i++) {
                // The price group is skipped because its key is the last group position.
                if(selectSku.keyAt(i) != mAdapterFilter.getGroupCount() - 1){
                    ArrayList<SkuFilterEntity> mFilterEntities = selectSku.valueAt(i);
                    for (int j = 0; j < mFilterEntities.size(); j++) {
                        SkuFilterEntity entity = mFilterEntities.get(j);
                        skuStr.append(entity.getId()).append("-");
                    }
                }
            }
        }
        // The trailing "-" appended after the last id is dropped.
        return skuStr.length() == 0 ? null : skuStr.substring(0, skuStr.length() - 1);
    }

    /** 根据最小值和最大值生成请求用的价格区间*/
    private String getPriceStrForRequest(String min, String max) {
        String price;
        // Both bounds must be non-empty, and Double.parseDouble throws on a non-numeric bound.
        if (!min.isEmpty() && !max.isEmpty()) {
            double start = Double.parseDouble(min);
            double end = Double.parseDouble(max);

            // Bounds are ordered smallest first before conversion by getUsdPriceUp, so min "50"
            // with max "10" gives the converted 10 followed by "-" and the converted 50.
            if (start < end) {
                price = PriceManager.getInstance().getUsdPriceUp(start) + "-" + PriceManager.getInstance().getUsdPriceUp(end);
            } else {
                price = PriceManager.getInstance().getUsdPriceUp(end) + "-" + PriceManager.getInstance().getUsdPriceUp(start);
            }
        } else {//最小和最大值有一个为空，则返回空字符串
            price = "";
        }
        return price;
    }

    /** 自定义的Price的Range值*/
    private String getCurrentPriceStr() {
        // A typed min/max range takes precedence. Otherwise the value of the selected preset is
        // used, such as "20.0-100.0". With no selection the result is "".
        String price = "";
        SparseArray<ArrayList<SkuFilterEntity>> selectPrice = mAdapterFilter.getSelectedSku();
        if(selectPrice != null && selectPrice.size() > 0){
            String minPrice = mAdapterFilter.getMinPrice();
            String maxPrice = mAdapterFilter.getMaxPrice();
            if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
                price = getPriceStrForRequest(minPrice, maxPrice);
            } else {
                // The price group's selection is found at the last model index.
                ArrayList<SkuFilterEntity> priceEntityList = selectPrice.get(mSkuModelList.size() - 1);
                if (ToolList.getSize(priceEntityList) > 0) {
                    price = priceEntityList.get(0).getValue();
                }
            }
        }
        return price;
    }

    /** 保存Price状态到Adapter*/
    private void saveAdapterPriceStatus() {
        // Only a range with both bounds typed is stored. It replaces whatever the price group had
        // selected.
        SkuFilterEntity skuFilterEntity = createPriceEntity(mAdapterFilter.getMinPrice(), mAdapterFilter.getMaxPrice());
        if (skuFilterEntity != null) {
            SparseArray<ArrayList<SkuFilterEntity>> selectSku = mAdapterFilter.getSelectedSku();
            ArrayList<SkuFilterEntity> skuFilterEntityArrayList = new ArrayList<>();
            skuFilterEntityArrayList.add(skuFilterEntity);
            selectSku.put(mSkuModelList.size() - 1,skuFilterEntityArrayList);
            mAdapterFilter.setSelectedSku(selectSku);
        }
    }

    /** 创建Price的Entity实例，用于封装数据*/
    private SkuFilterEntity createPriceEntity(String minPrice,String maxPrice) {
        SkuFilterEntity skuFilterEntity = null;
        // Returns null unless both bounds are non-empty. Double.valueOf throws on a non-numeric
        // bound.
        if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
            // Unlike getPriceStrForRequest, the bounds are not reordered, so a reversed range
            // gives a reversed value.
            String priceValue = PriceManager.getInstance().getUsdPriceUp(Double.valueOf(minPrice)) + "-" + PriceManager.getInstance().getUsdPriceUp(Double.valueOf(maxPrice));

            ArrayList<SKUFilterModel> list = mAdapterFilter.getModelList();
            if (ToolList.getSize(list) > 0) {
                ArrayList<SkuFilterEntity> priceList = list.get(list.size() - 1).getFilterEntities();
                for (int i = 0; i < priceList.size(); i++) {
                    // When the typed range converts to a preset's value, the entity takes that
                    // preset's id, and DEF_ID keeps it for later calls.
                    if (priceList.get(i).getValue().equals(priceValue)) {
                        DEF_ID = priceList.get(i).getId();
                        break;
                    }
                }
            }

            skuFilterEntity = new SkuFilterEntity();
            // The label shows the typed amounts with the current currency symbol, while the value
            // holds the converted range.
            skuFilterEntity.setName(ExchangeRateManager.getInstance().getCurrentSymbol() + minPrice + "-" + ExchangeRateManager.getInstance().getCurrentSymbol() + maxPrice);
            skuFilterEntity.setValue(priceValue);
            skuFilterEntity.setId(DEF_ID);
        }
        return skuFilterEntity;
    }

    /** 重置筛选*/
    private void doForReset() {
        // The dialog stays until processGoodsList dismisses it. Reset reloads page 1 at once
        // without closing the panel.
        ToolProgressDialog.showCustomLoading(getActivity(), true);
        resetFilter();
        requestCategoryFPGoods();
        sendCountlyEvent("categories_filter_reset_click");
    }

    /** 初始化预设价格数据*/
    private ArrayList<SkuFilterEntity> initPriceListData() {
        // Builds four preset ranges with ids 1 to 4. Each value is a fixed base amount such as
        // "0.0-20.0", which matches what the goods request sends, and each label is converted for
        // display by getPriceUpWithSymbol.
        ArrayList<SkuFilterEntity> list = new ArrayList<>();
        SkuFilterEntity skuFilterEntity = new SkuFilterEntity();
        skuFilterEntity.setName(handleStringForAr("BELOW " + PriceManager.getInstance().getPriceUpWithSymbol(20.0)));
        skuFilterEntity.setValue("0.0-20.0");
        skuFilterEntity.setId(1);
        list.add(skuFilterEntity);

        SkuFilterEntity skuFilterEntity1 = new SkuFilterEntity();
        skuFilterEntity1.setName(handleStringForAr(PriceManager.getInstance().getPriceUpWithSymbol(20.0) + "-" + PriceManager.getInstance().getPriceUpWithSymbol(100.0)));
        skuFilterEntity1.setValue("20.0-100.0");
        skuFilterEntity1.setId(2);
        list.add(skuFilterEntity1);

        SkuFilterEntity skuFilterEntity2 = new SkuFilterEntity();
        skuFilterEntity2.setName(handleStringForAr(PriceManager.getInstance().getPriceUpWithSymbol(100.0) + "-" + PriceManager.getInstance().getPriceUpWithSymbol(200.0)));
        skuFilterEntity2.setValue("100.0-200.0");
        skuFilterEntity2.setId(3);
        list.add(skuFilterEntity2);

        SkuFilterEntity skuFilterEntity3 = new SkuFilterEntity();
        skuFilterEntity3.setName(handleStringForAr("OVER " + PriceManager.getInstance().getPriceUpWithSymbol(200.0)));
        skuFilterEntity3.setValue("200.0-9999.0");
        skuFilterEntity3.setId(4);
        list.add(skuFilterEntity3);

        SkuFilterEntity skuFilterEntity4 = new SkuFilterEntity();
        // The fifth entry has no name and an empty value, and takes its id from DEF_ID.
        skuFilterEntity4.setValue("");
        skuFilterEntity4.setId(DEF_ID);
        list.add(skuFilterEntity4);
        return list;
    }

    /** Show SortPopWindows*/
    private void showSortPopWindows() {
        // Built only once, so the sort labels keep the resources loaded at first use.
        if (sortPopupWindow == null) {
            initSortPopWindows();
        }
        sortPopupWindow.show();
    }

    /** Init SortPopWindows*/
    private void initSortPopWindows() {
        sortPopupWindow = new ListPopupWindow(getActivity());
        ArrayAdapter sortArrayAdapter = new ArrayAdapter<>(getActivity(),R.layout.search_result_sort_list_item,initSortListData());
        sortPopupWindow.setAdapter(sortArrayAdapter);
        sortPopupWindow.setAnchorView(tvSort);
        // Width is measured from the items so the longest label fits.
        sortPopupWindow.setContentWidth(BusinessSearch.measureContentWidth(sortArrayAdapter));
        sortPopupWindow.setModal(true);
        sortPopupWindow.setOnItemClickListener(mOnSortItemClickListener);
        // Shifts the popup 10dp to the left unless the language is right-to-left, where there is
        // no shift. It always drops 5dp below the anchor.
        sortPopupWindow.setHorizontalOffset(BusinessLanguage.isLanguageNeedRTL() ? 0 : (int) -ToolDisplay.dip2Px(getActivity(),10));
        sortPopupWindow.setVerticalOffset((int) ToolDisplay.dip2Px(getActivity(),5));
    }

    /** 在前面加上从左到右的强制方向符*/
    private String handleStringForAr(String stringCn) {
        // U+202D is the Unicode left-to-right override, which keeps currency symbols and digits in
        // written order inside right-to-left layouts.
        return "\u202d" + stringCn;
    }

    private void updateSelectedSku(){
        // A fresh map each time, so a cleared filter leaves the panel with no selection.
        mRequestSku = new SparseArray<>();
        if(mFilterEntity != null && ToolList.getSize(mSkuModelList) >  0){
            //更新sku
            String skuIdSt = mFilterEntity.getSkuId();
            if(!TextUtils.isEmpty(skuIdSt)){
                List<String> skuIdList = Arrays.asList(skuIdSt.split("-"));
                // Every group except the price group gets an entry, possibly empty, holding the
                // entities whose id appears in the applied string.
                for (int i = 0; i < mSkuModelList.size() - 1; i++) {
                    ArrayList<SkuFilterEntity> requestSkuList = new ArrayList<>();
                    ArrayList<SkuFilterEntity> skuList = mSkuModelList.get(i).getFilterEntities();
                    if(ToolList.getSize(skuList) > 0){
                        for (int j = 0; j < skuList.size(); j++) {
                            SkuFilterEntity skuEntity = skuList.get(j);
                            // Ids are compared as text, so id 12 matches the token "12".
                            if(skuIdList.contains(skuEntity.getId() + "")){
                                requestSkuList.add(skuEntity);
                            }
                        }
                    }
                    mRequestSku.put(i,requestSkuList);
                }
            }

            //更新Price
            String priceSt = mFilterEntity.getPrice();
            if(!TextUtils.isEmpty(priceSt)){
                String[] priceArr = priceSt.split("-");
                // Only a value that splits into exactly two parts, such as "20.0-100.0", is
                // restored. Anything else leaves the price group without an entry.
                if(priceArr.length == 2){
                    ArrayList<SkuFilterEntity> requestPriceList = new ArrayList<>();
                    ArrayList<SkuFilterEntity> priceList = mSkuModelList.get(mSkuModelList.size() - 1).getFilterEntities();
                    if(ToolList.getSize(priceList) > 0){
                        for (int i = 0; i < priceList.size(); i++) {
                            SkuFilterEntity priceEntity = priceList.get(i);
                            // A value equal to a preset's value restores that preset entity, for
                            // example "20.0-100.0" restores id 2.
                            if(priceSt.equals(priceEntity.getValue())){
                                requestPriceList.add(priceEntity);
                                break;
                            }
                        }
                    }

                    // A custom range with no matching preset gets a synthetic entity with no id,
                    // labelled with the currency symbol and both bounds converted back by
                    // getPriceDown.
                    if(requestPriceList.size() <= 0){
                        SkuFilterEntity skuFilterEntity = new SkuFilterEntity();
                        skuFilterEntity.setName(ExchangeRateManager.getInstance().getCurrentSymbol()
                                + PriceManager.getInstance().getPriceDown(Double.valueOf(priceArr[0])) + "-"
                                + ExchangeRateManager.getInstance().getCurrentSymbol()
                                + PriceManager.getInstance().getPriceDown(Double.valueOf(priceArr[1])));
                        requestPriceList.add(skuFilterEntity);
                    }
                    mRequestSku.put(mSkuModelList.size() - 1,requestPriceList);
                }
            }
        }
    }
}
