/*
 * Shows a paged, two-column grid of top-selling goods with pull-to-refresh, load-more, wish-list
 * toggling and navigation to goods details, search and the shopping bag. Every data request goes
 * through requestData, which asks ProtocolGoods for the page held in mPageNum. Refresh and
 * bindData reset that counter to 1, load-more raises it, and a failed load-more lowers it again.
 * Goods-list responses reach onServerOkResponseFastJson, which passes them to processNetReturn to
 * build, replace or extend the adapter. Failures reach onServerErrResponse, which picks a snackbar
 * by whether this is the first visit, a refresh or a load-more, and onViewClick dispatches title,
 * retry, wish and scroll-to-top clicks.
 */
package com.selritix.jollychic.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.data.entity.serial.GoodsDetailBundle;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.entity.server.TopSaleContainerEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolGoods;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessGoodsDetail;
import com.selritix.jollychic.presentation.business.BusinessWishGoods;
import com.selritix.jollychic.ui.adapter.AdapterHomeTabGoods;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.ll.lib.log.ToolLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 今日热销
 */
public class FragmentTopSale extends BaseFragment {

    /**
     * Prefixes the class simple name with a fixed label; getTagClassName returns it.
     */
    private static final String TAG = "Jollychic:" + FragmentTopSale.class.getSimpleName();

    private SwipeRefreshLayoutForJollyChic slGoodsList;
    private RecyclerViewLoadMore rvGoodsList;
    /**
     * Stays null until the first non-empty page arrives, when setUpWithAdapter creates it, so
     * onFragmentResult checks it before use.
     */
    private AdapterHomeTabGoods mAdapterGoods;
    /**
     * Loading indicator, shown again for a full reload and hidden on any goods-list response or
     * any error.
     */
    private View pbCategoriesGoods;
    /**
     * One-based number of the page last requested, shared by the refresh and load-more listeners,
     * the error handler and processNetReturn, which all branch on whether it equals 1.
     */
    private int mPageNum = 1;

    public static FragmentTopSale getInstance() {
        return new FragmentTopSale();
    }

    /**
     * Stores the trace code under "key_trace_code", and onSendScreen later passes these arguments
     * to BusinessCommon.sendScreen4DeepLink.
     */
    public static FragmentTopSale getInstance(String traceCode) {
        FragmentTopSale fragment = new FragmentTopSale();
        Bundle bundle = new Bundle();
        bundle.putString("key_trace_code", traceCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    private RecyclerViewLoadMore.OnLoadMoreListener mOnLoadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Advances the page before requesting it, and onServerErrResponse steps it back if the
            // request fails.
            mPageNum++;
            requestData();
        }
    };

    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mOnRefreshListener
            = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            // Going back to page 1 makes processNetReturn replace the list instead of appending to
            // it.
            mPageNum = 1;
            requestData();
        }
    };

    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                //点击搜索图标
                case R.id.menu_search:
                    // Both menu items open their page through addBackFragmentForResult, so any
                    // result comes back to onFragmentResult.
                    addBackFragmentForResult(FragmentTopSale.this, FragmentSearchContainer.getInstance());
                    break;
                //购物车
                case R.id.menu_shopping_bag:
                    addBackFragmentForResult(FragmentTopSale.this, FragmentShoppingBag.getInstance());
                    break;
            }
            return false;
        }
    };

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.category_most_popular, null);
        ToolTitleBar.showTitleRightMenu(mFragmentView, R.menu.menu_search_bag, mOnMenuItemClickListener);
    }

    @Override
    public void onSendScreen(Context context, String pageFrom) {
        // Sends the Countly view event before the screen report.
        sendCountlyEvent();
        BusinessCommon.sendScreen4DeepLink(getArguments(), pageFrom, getTagGAScreenName(), getBiPvId(true));
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {

    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        // Finds the views that initListener and initAdapter rely on, so it has to run before them.
        pbCategoriesGoods = mFragmentView.findViewById(R.id.pbLoading);
        rvGoodsList = (RecyclerViewLoadMore) mFragmentView.findViewById(R.id.rv_top_list);
        slGoodsList = (SwipeRefreshLayoutForJollyChic) mFragmentView.findViewById(R.id.sl_top_list);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        slGoodsList.setOnRefreshListenerForJollyChic(mOnRefreshListener);
        rvGoodsList.setOnLoadMoreListener(mOnLoadMoreListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle bundle) {
        // Lays the list out as a grid of two columns.
        rvGoodsList.setLayoutManager(BusinessCommon.getLoadMoreGridManager(getContext(), rvGoodsList, 2));
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // Restarts from the first page, and the reload click in onViewClick calls this again.
        mPageNum = 1;
        requestData();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_topsale_newarrival;
    }

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity,
                                           String strUrl, int protocolSeqNum) {
        // The loading dialog is dismissed and the first-visit flag cleared for every URL, before
        // the filter below, so later failures count as refresh or load-more failures rather than
        // first-visit ones.
        ToolProgressDialog.dismissLoading();
        setFirstVisitNet(false);
        // Only goods-list responses go further, and responses for any other URL stop here.
        if (!strUrl.equals(Urls.URL_FETCHSP_GOODSLIST)) {
            return;
        }
        pbCategoriesGoods.setVisibility(View.GONE);
        // Result 0 is cast to TopSaleContainerEntity and processed, result 1 shows the server
        // message as a toast, and any other result only hides the loader.
        switch (serverResEntity.getResult()) {
            case 0:
                TopSaleContainerEntity topSaleContainerEntity = (TopSaleContainerEntity) serverResEntity;
                processNetReturn(topSaleContainerEntity);
                break;
            case 1:
                CustomToast.showToast(mainActivity, serverResEntity.getMessage());
                break;
        }
    }

    @Override
    public void onServerOkResponse(int result, String strUrl, String message,
                                   JSONObject jsonRoot, int protocolSeqNum) throws JSONException {

    }

    @Override
    public boolean onServerErrResponse(String errMsg, VolleyError error,
                                       String strUrl, int protocolSeqNum) {
        pbCategoriesGoods.setVisibility(View.GONE);
        if (isFirstVisitNet()) {
            CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
        } else {
            // A failed first page just stops the refresh spinner, while a failed later page undoes
            // the increment. For example, if page 3 fails, mPageNum drops back to 2, so the next
            // load-more asks for page 3 again.
            if (mPageNum == 1) {
                slGoodsList.setRefreshing(false);
                CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
            } else {
                rvGoodsList.loadMoreFailed();
                mPageNum--;
                CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
            }
        }
        return true;
    }

    @Override
    public void onFragmentResult(short requestCode, short resultCode, short dataType, Bundle bundleResult) {
        // Refreshes the bag view for every result, but redraws all items only when the adapter
        // exists and the result code is 22.
        ToolTitleBar.showTitleRightBagView(mFragmentView);
        if (mAdapterGoods != null && resultCode == 22) {
            mAdapterGoods.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After an OK result for request code 2022, opens the history page.
        if (resultCode == Activity.RESULT_OK && requestCode == 2022) {
            addBackFragmentForResult(this, FragmentHistory.getInstance());
        }
    }

    @Override
    public String getTagGAScreenName() {
        return "TopSale";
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
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                processBack();
                break;
            case R.id.rlTitleRightSb:
                addBackFragmentForResult(this, FragmentShoppingBag.getInstance());
                break;
            // A full reload shows the loader, requests page 1 again through bindData and logs a
            // "LoadData"/"Reload" event.
            case 207:
                pbCategoriesGoods.setVisibility(View.VISIBLE);
                bindData(getBundle());
                LittleCubeEvt.sendEvent(getBiPvId(false), "LoadData", "Reload", null);
                break;
            // Retries a refresh through the swipe layout, and the next case retries a load-more
            // through the list view.
            case 205:
                slGoodsList.refreshAgainForClick();
                break;
            case 206:
                rvGoodsList.loadMoreAgainForClick();
                break;
            case R.id.tv_item_home_tab_like:
                doCollectGoods(v);
                break;
            // Jumps back to the first item and logs a Countly event.
            case R.id.fab_top:
                rvGoodsList.scrollToPosition(0);
                sendCountlyEvent4TopClick();
                break;
        }
    }

    private void sendCountlyEvent4TopClick() {
        //当NewIn页面点击Top时，发送Countly事件
        if (getTagGAScreenName().equals("NewIn")) {
            CountlyManager.getInstance().sendEvent("newarrival_top_click", getTagGAScreenName());
        } else {
            CountlyManager.getInstance().sendEvent("topsale_top_click", getTagGAScreenName());
        }
    }

    /**
     * 页面的Countly事件统计
     */
    private void sendCountlyEvent() {
        CountlyManager.getInstance().sendEvent("topsale_view", getTagGAScreenName(),
                "lcm", "featurecode_topsale");
    }

    private void requestData() {
        // Requests the page in mPageNum, and the shared listener and errorListener route the
        // outcome back into this fragment's response handlers.
        ProtocolGoods.getSpGoodsListNew(2,
                mPageNum, listener, errorListener);
    }

    private void noMoreData() {
        // An empty or null page shows a "no data" toast only when it is page 1, and on later pages
        // nothing visible happens.
        if (mPageNum == 1) {
            CustomToast.showToast(mainActivity, R.string.tip_error_no_data);
        }
    }

    private void processNetReturn(TopSaleContainerEntity topSaleContainerEntity) {
        ArrayList<GoodsGeneralEntity> goodsEntityList = topSaleContainerEntity.getGoodsList();
        // A null list and an empty list both take the no-data branch.
        if (goodsEntityList != null && ToolList.getSize(goodsEntityList) > 0) {
            // The first non-empty result creates the adapter. Later page-1 results replace its
            // list and stop the refresh spinner, and any other page is appended to the existing
            // list.
            if (mAdapterGoods == null) {
                setUpWithAdapter(goodsEntityList);
            } else if (mPageNum == 1) {
                slGoodsList.setRefreshing(false);
                mAdapterGoods.setList(goodsEntityList);
                rvGoodsList.getAdapter().notifyDataSetChanged();
            } else {
                // The insertion start is taken from the item count minus one before the append,
                // and the range length is the size of the new page.
                int positionStart = rvGoodsList.getAdapter().getItemCount() - 1;
                mAdapterGoods.getList().addAll(goodsEntityList);
                rvGoodsList.getAdapter().notifyItemRangeInserted(positionStart, goodsEntityList.size());
            }
            // More pages exist only while the page count is above mPageNum. With a page count of
            // 5, page 4 gives true and page 5 gives false.
            boolean hasMore = topSaleContainerEntity.getPageCount() <= mPageNum ? false : true;
            rvGoodsList.loadMoreFinish(hasMore);
        } else {
            noMoreData();
        }
    }

    private void setUpWithAdapter(ArrayList<GoodsGeneralEntity> goodsEntityList) {
        // Item clicks go to mItemClick, which opens the goods detail page.
        mAdapterGoods = new AdapterHomeTabGoods(getActivity(), goodsEntityList, this);
        mAdapterGoods.setOnItemClickListener(mItemClick);
        rvGoodsList.setAdapter(mAdapterGoods);
    }

    /**
     * 点击图片进入商品详情页
     */
    private AdapterRecyclerBase.OnRecyclerItemClickListener mItemClick = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            gotoGoodsDetail(position);
        }
    };

    /**
     * 点击心形图片,添加收藏商品
     *
     * @param v 心形
     */
    private void doCollectGoods(View v) {
        // The heart view's tag has to hold the item's Integer index into the adapter list.
        int position = (int) v.getTag();
        GoodsGeneralEntity goodsEntity = (GoodsGeneralEntity) mAdapterGoods.getList().get(position);
        if (null != goodsEntity) {
            // The same listeners as the list request are passed in, and the item is redrawn only
            // when this call returns true.
            boolean isWishSuccess = BusinessWishGoods.doCollectGoods(mainActivity
                    , goodsEntity
                    , v
                    , getTagGAScreenName()
                    , getBiPvId(false)
                    , goodsEntity.getGoodsName()
                    , goodsEntity.getGoodsSn()
                    , goodsEntity.getGoodsId()
                    , listener
                    , errorListener, true);
            if (isWishSuccess) {
                rvGoodsList.getAdapter().notifyItemChanged(position);
            }
        }
    }

    private void gotoGoodsDetail(int position) {
        GoodsGeneralEntity goodsEntity = (GoodsGeneralEntity) mAdapterGoods.getList().get(position);
        if (goodsEntity != null) {
            // Builds the detail bundle with the source "TopSale" and the goods id, opens the
            // detail page for a result and logs a goods_click event.
            GoodsDetailBundle goodsDetailBundle = new GoodsDetailBundle.Builder("TopSale")
                    .setGoodsId(goodsEntity.getGoodsId())
                    .build();
            FragmentGoodsDetailHome fragment = FragmentGoodsDetailHome.getInstance(goodsDetailBundle);
            addBackFragmentForResult(FragmentTopSale.this, fragment);
            BusinessGoodsDetail.sendCountlyEvent("goods_click"
                    , "TopSale", goodsEntity.getGoodsId());
        } else {
            // A null entry is only logged with its position, and nothing is opened.
            ToolLog.e(getClass().getSimpleName(), "==gotoGoodsDetail(V), entity==null, position=" + position);
        }
    }

}
