/*
 * Screen that shows goods similar to one root item in a two-column grid. The first row is a
 * full-width header describing the root item, and the similar items follow it. Base activity hooks
 * hand the view params to the presenter, configure the grid and pull-to-refresh, set the title bar
 * and fire the first request. The presenter answers through hideLoadingView, processSimilarGoods
 * or showFirstVisitNetErrorTip. Header, item, like and retry clicks all arrive in onViewClick, and
 * the adapter is created on the first good response and reused after that.
 */
package com.selritix.jollychic.ui.sale.similar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListDecorationHelper;
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper;
import com.selritix.jollychic.ui.sale.similar.model.SimilarGoodsListModel;
import com.selritix.jollychic.ui.sale.similar.model.SimilarGoodsViewParam;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

@Route(path = "/app/ui/sale/similar/ActivitySimilarGoods", extras = 1)
public class ActivitySimilarGoods extends ActivityAnalyticsBase<SimilarGoodsViewParam, SimilarGoodsContract.SubPresenter
    , SimilarGoodsContract.SubView> implements SimilarGoodsContract.SubView {

    public static final String TAG = "ShopApp:" + ActivitySimilarGoods.class.getSimpleName();

    @BindView(R.id.srl_similar_goods)
    SwipeRefreshLayoutForJollyChic srlSimilarGoods;
    @BindView(R.id.rv_similar_goods)
    RecyclerViewLoadMore rvSimilarGoods;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    private AdapterSimilarGoods adapter;

    /**
     * Pull-to-refresh reruns the same request as the first load, and hideLoadingView stops the
     * spinner when any result or error arrives.
     */
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = this::reloadSimilarGoods;

    @Override
    public SimilarGoodsContract.SubView getSub() {
        return this;
    }

    @Override
    public void initVariable(@NonNull Bundle extraBundle) {
        // The presenter keeps goodsId and traceCode from these params, and requestSimilarGoods
        // does nothing unless both are non-empty.
        getPre().getSub().initVariable(getViewParams());
    }

    @Override
    public void initView(@NonNull Bundle extraBundle) {
        GridLayoutManager gridLayoutManager = new ExceptionGridLayoutManager(this, 2, getTagGAScreenName());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Adapter position 0 is the root-goods header, so it spans both columns while
                // every later item takes one; for example, positions 1 and 2 share the second row.
                return ((position == 0) ? 2 : 1);
            }
        });
        rvSimilarGoods.setLayoutManager(gridLayoutManager);
        // Paging is off because each response replaces the whole list through processSimilarGoods.
        rvSimilarGoods.setLoadMoreEnable(false);
        new GoodsListDecorationHelper().attachDecoration(rvSimilarGoods, 1);

        srlSimilarGoods.setOnRefreshListenerForJollyChic(refreshListener);
    }

    @Override
    public void showHeader(@NonNull Bundle extraBundle) {
        ToolTitleBar.showTitleLeft(this);
        ToolTitleBar.showCenterButton(this, R.string.similar_goods);
    }

    @Override
    public void bindData(@NonNull Bundle extraBundle) {
        getPre().getSub().requestSimilarGoods();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_goods_container:
                // The header container's plain tag is the root goods model, which the adapter sets
                // on every bind.
                openGoodsDetail(((GoodsGeneralModel) v.getTag()));
                break;

            case R.id.click_id_item_goods_container:
                onGoodsItemClick(v);
                break;

            case R.id.click_id_item_goods_like:
                onGoodsLikeClick(v);
                break;

            // The retry action sends the same request as refresh and first load.
            case R.id.action_request:
                getPre().getSub().requestSimilarGoods();
                break;

            default:
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_similar_goods;
    }

    @Override
    public IBasePresenter<SimilarGoodsViewParam, SimilarGoodsContract.SubPresenter, SimilarGoodsContract.SubView> createPresenter() {
        return new SimilarGoodsPresenter(this);
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "similarGoods";
    }

    @Override
    public void hideLoadingView() {
        // Hides both indicators, the first-load progress bar and the pull-to-refresh spinner,
        // whichever one is showing.
        ViewUtils.hide(pbLoading);
        if (srlSimilarGoods.isRefreshing()) {
            srlSimilarGoods.setRefreshing(false);
        }
    }

    @Override
    public void processSimilarGoods(SimilarGoodsListModel dataModel) {
        // A response with no root item or no similar goods only shows a toast and leaves any grid
        // already on screen unchanged.
        if (dataModel.getRootGoodsDetail() == null || CollectionUtil.isEmpty(dataModel.getGoodsList())) {
            CustomToast.showToast(R.string.error);
            return;
        }
        HomeRouteHelper.syncWishState(dataModel.getGoodsList());
        // A data type of 0 hides the similar title in the header, and any other value shows it.
        boolean isRootGoodsDown = dataModel.getDataType() == 0;
        View headerView = createHeaderView(dataModel.getRootGoodsDetail(), isRootGoodsDown);
        // A header is inflated for every response, but once the adapter exists only its list is
        // replaced. The adapter keeps the header, root model and image type from the first
        // response.
        if (adapter == null) {
            adapter = new AdapterSimilarGoods(this, headerView, dataModel);
            rvSimilarGoods.setAdapter(adapter);
        } else {
            adapter.setList(dataModel.getGoodsList());
            rvSimilarGoods.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void showFirstVisitNetErrorTip() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(getWindow().getDecorView(), this);
    }

    private void onGoodsItemClick(View v) {
        // Item cells carry their model under the image tag key and their adapter position under
        // the position tag. Subtracting one skips the header, so adapter position 3 is reported as
        // pos 2.
        GoodsGeneralModel goodsModel = (GoodsGeneralModel) v.getTag(R.id.key_tag_glide_goods_image);
        int itemPosition = ((Integer) v.getTag(R.id.v_tag_recycler_item_position)) - 1;
        if (goodsModel == null) {
            return;
        }
        getAnaly().sendEvent("similar_item_click", new String[]{"gid", "pos", "alt"},
            new String[]{goodsModel.getGoodsId() + "", itemPosition + "", goodsModel.getBiTrackingCode()});
        openGoodsDetail(goodsModel);
    }

    private void onGoodsLikeClick(View v) {
        // The like button's plain tag holds the adapter position, and minus one turns it into the
        // index in the adapter's list.
        int position = ((Integer) v.getTag()) - 1;
        GoodsGeneralModel modelTemp = adapter.getList().get(position);
        // Goods id 0 is passed when that list slot is null.
        WishListHelper.handleWishClick(this, WishListHelper.createParams(position,
            modelTemp == null ? 0 : modelTemp.getGoodsId(), modelTemp, v, rvSimilarGoods.getAdapter()));
    }

    private View createHeaderView(GoodsGeneralModel rootGoodsModel, boolean isRootGoodsDown) {
        // Inflated with the list as parent for layout params but not attached; the adapter shows
        // it as its first row.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_similar_goods_head, rvSimilarGoods, false);
        ImageView ivRootGoodsImg = (ImageView) headerView.findViewById(R.id.iv_goods);
        TextView tvRootGoodsName = (TextView) headerView.findViewById(R.id.tv_goods_name);
        TextView tvRootGoodsPrice = (TextView) headerView.findViewById(R.id.tv_goods_price);
        TextView tvRootGoodsOutOfStock = (TextView) headerView.findViewById(R.id.tv_item_goods_out_stock);
        TextView tvTitle = (TextView) headerView.findViewById(R.id.tv_similar_title);

        GlideLoader.getInstance().load(rootGoodsModel.getWholeImgLink()).with(this)
                .placeholder(PlaceHolderFactory.create(this)).into(ivRootGoodsImg);

        tvRootGoodsName.setText(rootGoodsModel.getGoodsName());
        WishListHelper.setPriceText(this, rootGoodsModel.getShopPrice(), rootGoodsModel.getPromotePrice(), tvRootGoodsPrice,
            rootGoodsModel.getCurrency());
        // When the stock warning level is valid, the count is shown in the stock tip text;
        // otherwise the label is removed from layout.
        if (BusinessUtils.isValidLevel(rootGoodsModel.getWarnStockNum())) {
            tvRootGoodsOutOfStock.setVisibility(View.VISIBLE);
            tvRootGoodsOutOfStock.setText(
                getActivityCtx().getString(
                    R.string.shopbag_in_stock_tip, String.valueOf(rootGoodsModel.getWarnStockNum())));
        } else {
            tvRootGoodsOutOfStock.setVisibility(View.GONE);
        }

        tvTitle.setVisibility(isRootGoodsDown ? View.GONE : View.VISIBLE);
        return headerView;
    }

    private void openGoodsDetail(GoodsGeneralModel goodsModel) {
        if (goodsModel == null) {
            return;
        }
        // The detail screen gets the goods id and its tracking code, so the tracking context
        // carries over from this list.
        GoodsDetailNavigator.openGoodsDetail(this, new GoodsDetailViewParams.Builder(goodsModel.getGoodsId())
                .setTracingCode(goodsModel.getBiTrackingCode()).build());
    }

    private void reloadSimilarGoods() {
        getPre().getSub().requestSimilarGoods();
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20018;
    }

}
