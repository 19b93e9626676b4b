/*
 * Shows a paged grid of recommended goods under a header, with search and shopping-bag actions in
 * the title bar. The lifecycle hooks read the view params, build one DelegateAdapter holding the
 * head adapter, and ask the presenter for the first page. Results come back through showList: page
 * 1 creates or refills the goods adapter, and later pages are appended. Scrolling to the end calls
 * the presenter's loadMore. Item clicks reach onViewClick, which either opens goods detail and
 * sends a click event or toggles the wish-list entry. showList needs initAdapter to have run,
 * since it adds to delegateAdapter.
 */
package com.selritix.jollychic.ui.goods.detail.goodsrecommend;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.goodsrecommend.model.RecommendMainViewParams;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.category.CategoryListHelper;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.search.search.SearchUtilsKt;
import com.selritix.jollychic.ui.sale.search.model.SearchViewParams;

import java.util.List;

/**
 * <pre>
 *     desc   : 更多推荐
 * </pre>
 */
@Route(path = "/app/ui/goods/detail/goodsrecommend/ActivityGoodsRecommend", extras = 1)
public class ActivityGoodsRecommend extends ActivityAnalyticsBase<RecommendMainViewParams,
        GoodsRecommendContract.SubPresenter, GoodsRecommendContract.SubView> implements GoodsRecommendContract.SubView {

    private static final String TAG_CLASS_NAME = "Jollychic:" + ActivityGoodsRecommend.class.getSimpleName();

    @BindView(R.id.rv_recommend) RecyclerViewLoadMore rvRecommend;

    private RecommendMainViewParams viewParams;
    private AdapterRecommendGoods recommendAdapter;
    private DelegateAdapter delegateAdapter;

    /**
     * Held as a field so the same method-reference instance is handed to the list; it only
     * forwards to the presenter's loadMore.
     */
    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = this::loadMore2;
    /**
     * Routes title-bar menu clicks to handleMenuItem.
     */
    private Toolbar.OnMenuItemClickListener menuItemClickListener = this::handleMenuItem;

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Must be read before initAdapter, which passes viewParams to the head adapter.
        viewParams = getViewParams();
        getPre().getSub().initVariable();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        rvRecommend.setFocusableInTouchMode(false);
        rvRecommend.requestFocus();
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this);

        //menu
        ToolTitleBar.showTitleRightMenu(this, R.menu.menu_search_bag, menuItemClickListener);
        ToolTitleBar.showCenterButton(this, R.string.goods_detail_recommend_to_you);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        // One VirtualLayoutManager is shared by the RecyclerView and the DelegateAdapter, and each
        // sub-adapter supplies its own layout helper.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivityCtx());
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvRecommend.setLayoutManager(layoutManager);
        rvRecommend.setAdapter(delegateAdapter);

        //head
        delegateAdapter.addAdapter(new AdapterRecommendHead(this, viewParams));

        BusinessUtils.registerBagRefresh(this);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        getPre().getSub().requestRecommend();
    }

    @Override
    public GoodsRecommendContract.SubView getSub() {
        return getSubView();
    }

    @Override
    public IBasePresenter<RecommendMainViewParams, GoodsRecommendContract.SubPresenter,
            GoodsRecommendContract.SubView> createPresenter() {
        return new GoodsRecommendPresenter(this);
    }

    @Override
    public String getTagClassName() {
        return TAG_CLASS_NAME;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.click_id_item_goods_container://打开商品详情
                openGoodsDetail(view);
                break;
            case R.id.click_id_item_goods_like://收藏或取消收藏
                openWishlist(view);
                break;
            default:
                break;
        }
    }

    @Override
    public void showList(RelRecommendGoodsModel dataModel, int pageIndex) {
        List<GoodsGeneralModel> dataList = dataModel.getGoods();
        // On page 1 the adapter is created the first time and later only has its list replaced, so
        // a refresh never adds a second goods adapter.
        if (1 == pageIndex) {
            if (recommendAdapter == null) {
                setupRecommendAdapter(dataModel, dataList);
            } else {
                // Passing !isLastPage keeps load-more active only while more pages remain.
                rvRecommend.loadMoreFinish(!dataModel.isLastPage());
                recommendAdapter.setDataList(dataList);
                recommendAdapter.notifyDataSetChanged();
            }
        } else {
            // The load-more state is updated even when the page is empty, so an empty last page
            // still ends loading.
            rvRecommend.loadMoreFinish(!dataModel.isLastPage());
            if (CollectionUtil.isNotEmpty(dataList)) {
                // The old count is the start of the inserted range; for example, 20 shown items
                // plus 10 new ones notify an insert at 20 with a count of 10.
                int originalItemCount = recommendAdapter.getItemCount();
                recommendAdapter.getDataList().addAll(dataList);
                recommendAdapter.notifyItemRangeInserted(originalItemCount, dataList.size());
            }
        }
    }

    /**
     * A view without the goods tag is ignored; a view with it must also carry the position tag,
     * since that tag is unboxed to an int.
     */
    private void openGoodsDetail(View view) {
        GoodsGeneralModel goodsEntity = (GoodsGeneralModel) view.getTag(R.id.key_tag_glide_goods_image);
        if (goodsEntity != null) {
            GoodsDetailNavigator.openGoodsDetail(this, new GoodsDetailViewParams.Builder(goodsEntity.getGoodsId())
                    .setTracingCode(goodsEntity.getBiTrackingCode())
                    .build());

            //商品曝光点击事件
            int goodsIndex = (int) view.getTag(R.id.v_tag_recycler_item_position);
            // The event carries the goods id, a price range formatted from shop and promote price,
            // the list position and the tracking code.
            getAnaly().sendEvent("goods_click"
                    , new String[] { "gid", "prc", "pos", "alt" }
                    , new String[] { String.valueOf(goodsEntity.getGoodsId())
                            , BusinessUtils.formatPriceRange(goodsEntity.getShopPrice()
                            , goodsEntity.getPromotePrice()) , String.valueOf(goodsIndex), goodsEntity.getBiTrackingCode() });
        }
    }

    private void openWishlist(View view) {
        // The view's plain tag holds the adapter position, which indexes straight into the goods
        // list.
        int adapterPosition = (int) view.getTag();
        GoodsGeneralModel goodsModel = recommendAdapter.getDataList().get(adapterPosition);
        // The goods id stays 0 when the list holds null at that position.
        int goodsId = 0;
        if (goodsModel != null) {
            goodsId = goodsModel.getGoodsId();
        }
        // The outer DelegateAdapter is passed here, not recommendAdapter.
        WishListHelper.handleWishClick(this, WishListHelper.createParams(adapterPosition, goodsId, goodsModel, view,
                rvRecommend.getAdapter()));
    }

    //setup
//========================================================================

    private void setupRecommendAdapter(RelRecommendGoodsModel dataModel, List<GoodsGeneralModel> dataList) {
        // Built only once, from the first page's list.
        recommendAdapter = new AdapterRecommendGoods(this, dataList);
        //设置视图模式（列表/网格）
        recommendAdapter.setLayoutHelper(CategoryListHelper.createGridLayoutHelper(getActivityCtx(),
                dataModel.getImgeShowType()));
        //设置监听器
        recommendAdapter.setItemClickListener(this);
        //设置spm
        recommendAdapter.setSpm(getViewTraceModel().getRootSpm());
        // Appended after the head adapter so the goods appear below it.
        delegateAdapter.addAdapter(recommendAdapter);

        rvRecommend.loadMoreFinish(!dataModel.isLastPage());
        // The load-more listener is attached only here, so loading more cannot start before the
        // first page is shown.
        rvRecommend.setOnLoadMoreListener(loadMoreListener);
    }

    //load more
//========================================================================

    private void loadMore2() {
        getPre().getSub().loadMore();
    }

    /**
     * {@link Toolbar.OnMenuItemClickListener}
     */
    private boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.m_base_menu_shopping_bag://购物袋
                ShoppingBagHelper.openShoppingBag(getNavi());
                break;
            case R.id.menu_search://搜索
                SearchUtilsKt.navigateToSearch(this, new SearchViewParams());
                break;
            default:
                break;
        }
        // Always returns false, whichever item was clicked.
        return false;
    }

    //========================================================================

    public GoodsRecommendContract.SubView getSubView() {
        // The activity itself acts as the sub view that getSub returns.
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_goods_detail_recommend;
    }

    @Override
    public String getTagGAScreenName() {
        return "Goodsdetail_recommendation";
    }

    @SuppressWarnings("AccessModifiersCheck")
    @Override
    @ViewCode
    public int getViewCode() {
        return 20036;
    }
}
