/*
 * Inflates a recommended-goods block into a given parent and sets up a two-column grid whose first
 * row spans the full width. It then fills the grid from a recommendation model. bindRecommend
 * marks each goods item with its wishlist state before handing the list to the adapter. The
 * adapter's cells report taps back through one shared listener, which splits them by view id into
 * opening goods detail (with an analytics event) or toggling the wishlist through WishListHelper.
 * Repeated quick taps are dropped by the fast-click guard.
 */
package com.selritix.jollychic.ui.account.order.detail.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.manager.FastClickEventVManager;
import com.selritix.jollychic.ui.account.order.detail.AdapterOrderDetailRecommendGoods;
import com.selritix.jollychic.ui.account.order.detail.OrderDetailItemCallback;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.account.wishlist.WishListParams;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListDecorationHelper;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Class: OrderDetailRecommendItem</p>
 * <p>Description: 订单详情页 ：推荐商品 </p>
 */
public class OrderDetailRecommendItem{

    private Context context;
    private OrderDetailItemCallback callback;
    private ActivityAnalyticsBase activity;
    private AdapterOrderDetailRecommendGoods recommendAdapter;

    @BindView(R.id.rl_order_detail_recommend)
    RecyclerView rvRecommendGoods;

    /**
     * The layout is inflated with attachToRoot true, so it sits under root and binding against
     * root finds the RecyclerView. initRecyclerView must run after binding because it reads
     * rvRecommendGoods.
     */
    public OrderDetailRecommendItem(
            ActivityAnalyticsBase activity, ViewGroup root, OrderDetailItemCallback callback
    ){
        this.context = activity;
        this.activity = activity;
        this.callback = callback;

        LayoutInflater
                .from(activity)
                .inflate(R.layout.item_list_order_recommed_goods, root, true);
        ButterKnife.bind(this, root);
        initRecyclerView();
    }

    private void initRecyclerView(){
        ExceptionGridLayoutManager gridLayoutManager = new ExceptionGridLayoutManager(
                context, 2, OrderDetailRecommendItem.class.getSimpleName()
        );
        // With 2 spans, position 0 returns 2 and fills a whole row while every later position
        // takes 1, so items 1 and 2 share the next row. Before an adapter is set, every position
        // takes 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(null == rvRecommendGoods || null == rvRecommendGoods.getAdapter()){
                    return 1;
                }
                //The first item occupies the entire line
                if(position == 0){
                    return 2;
                }
                return 1;
            }
        });
        gridLayoutManager.setAutoMeasureEnabled(true);
        rvRecommendGoods.setLayoutManager(gridLayoutManager);
        rvRecommendGoods.setHasFixedSize(true);
        // Nested scrolling is turned off so the grid does not take part in nested scrolling with
        // its parent.
        rvRecommendGoods.setNestedScrollingEnabled(false);

        new GoodsListDecorationHelper().attachDecoration(rvRecommendGoods, 1);

        // The adapter starts with an empty list and the shared clickListener. Field initializers
        // run before the constructor body, so clickListener is already non-null when it is passed
        // here.
        ArrayList<GoodsGeneralModel> dataList = new ArrayList<>();
        recommendAdapter = new AdapterOrderDetailRecommendGoods(activity, dataList, clickListener);
        rvRecommendGoods.setAdapter(recommendAdapter);
        rvRecommendGoods.setFocusableInTouchMode(false);
    }


    /**
     * A null model changes nothing. The model's span count is applied even when the goods list is
     * empty, but an empty list returns before setDataList, so the adapter keeps whatever it showed
     * before.
     */
    public void bindRecommend(RelRecommendGoodsModel object) {
        if(null == object) return;

        rvRecommendGoods.setVisibility(View.VISIBLE);

        List<GoodsGeneralModel> goodsList = object.getGoods();
        applyWishedState(goodsList);

        recommendAdapter.setSpanCount(object.getImgeShowType());

        if(!CollectionUtil.isNotEmpty(goodsList)) return;

        recommendAdapter.setDataList(goodsList);
        rvRecommendGoods.getAdapter().notifyDataSetChanged();
    }

    /**
     * Skipped entirely when the wishlist holds no goods, so the items keep the wished flag they
     * arrived with. Otherwise each non-null item is looked up by its goods id converted to a
     * string.
     */
    private void applyWishedState(List<GoodsGeneralModel> goodsList){
        if(CollectionUtil.isEmpty(WishListHelper.getAllGoods())) return;

        GoodsGeneralModel item;
        for(int i = 0; i < CollectionUtil.size(goodsList); i++){
            item = goodsList.get(i);
            if(null == item) continue;

            item.setWished(WishListHelper.isGoodsCollected(String.valueOf(item.getGoodsId())));
        }
    }

    //===========================================Goods Click=========================================

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onChildClick(v);
        }
    };

    /**
     * Ids other than the goods container and the like button match no case and do nothing.
     */
    private void onChildClick(View v){
        if(FastClickEventVManager.getInstance().isFastClick(v)) return;

        switch (v.getId()) {
            case R.id.click_id_item_goods_container:
                onGoodsClick(v);
                break;
            case R.id.click_id_item_goods_like:
                onLikeClick(v);
                break;
        }
    }

    /**
     * The goods model comes from the view's tag under key_tag_glide_goods_image. Goods detail
     * opens only when that tag holds a model, and the SPM value is set on the activity's trace
     * model just before navigating. The click event is sent either way, with an empty gid when no
     * model is tagged.
     */
    private void onGoodsClick(View v){
        if(null == v || null == recommendAdapter) return;
        GoodsGeneralModel object = (GoodsGeneralModel) v.getTag(R.id.key_tag_glide_goods_image);
        if(null != object){
            BusinessSpm.setNonhereditarySpm(activity.getViewTraceModel(), "ORDERDET.REC");
            GoodsDetailViewParams goodsDetailParams = new GoodsDetailViewParams.Builder(object.getGoodsId())
                    .setTracingCode(object.getBiTrackingCode())
                    .build();
            GoodsDetailNavigator.openGoodsDetail(callback.getBaseView(), goodsDetailParams);
        }
        callback.getAnaly().sendEvent("orderdetail_recommend_click"
                , new String[]{"gid"}
                , new String[]{object != null ? String.valueOf(object.getGoodsId()) : ""});
    }

    /**
     * The position is read from the view's plain tag and the model from the v_tag_goods tag; with
     * no model, the goods id passed is 0. The view and the adapter travel in the params along with
     * the model.
     */
    private void onLikeClick(View v){
        if(null == v || null == recommendAdapter) return;
        int position =  (Integer) v.getTag();
        GoodsGeneralModel model = (GoodsGeneralModel) v.getTag(R.id.v_tag_goods);
        WishListParams listParams = WishListHelper.createParams(
                position, model != null ? model.getGoodsId() : 0, model, v, recommendAdapter);
        WishListHelper.handleWishClick(activity, listParams);
    }
}
