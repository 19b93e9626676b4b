/*
 * Shows a goods-detail store recommendation card built from the first ShopRecommendModel in the
 * data list. The card has a logo, name, score bar, optional tag icon, a chat icon or 'all' text,
 * and a horizontal strip of the store's goods. Binding runs through bindStoreViewHolder into the
 * holder, which fills the card only while it has no goods adapter. The base load-more flag acts as
 * a refresh signal: it drops that adapter and is then cleared. The recommend source and item click
 * listener are stored on the outer adapter and handed to the goods strip when it is created.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.ui.goods.detail.model.shop.ShopRecommendModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.widget.decoration.SlideOutSideDataItemDecoration;

import java.util.List;

/**
 * Desc: adapter for store recommend in goods detail
 *
 */
public class AdapterGoodsDetailStore extends BaseAdapterGoodsDetail {
    /**
     * Passed to the goods strip as its ratio mode. It is read only when the strip adapter is
     * built, so a change after that takes effect on the next rebuild.
     */
    private int recommendSource;
    private AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener;

    public AdapterGoodsDetailStore(FragmentAnalyticsBase analyticsFragment, ShopRecommendModel shopRecommend,
        int position) {
        super(analyticsFragment, shopRecommend, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createStoreViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStoreViewHolder((StoreViewHolder) holder, position);
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        bindStoreViewHolder((StoreViewHolder) holder, position);
    }

    @NonNull
    public StoreViewHolder createStoreViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StoreViewHolder(getInflater().inflate(R.layout.item_goods_detail_store_recommend, parent, false));
    }

    public void bindStoreViewHolder(StoreViewHolder holder, int position) {
        super.bindHolder(holder, position);

        // Only the first element is shown, and it must be a ShopRecommendModel or the cast throws.
        if (CollectionUtil.getSize(getDataList()) > 0) {
            holder.bindStoreRecommend((ShopRecommendModel) getDataList().get(0));
        }
    }

    public void setRecommendSource(int recommendSource) {
        this.recommendSource = recommendSource;
    }

    /**
     * It must be set before the card's first bind, or before a refresh, to reach the goods strip.
     */
    public void setItemClickListener(AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    class StoreViewHolder extends BaseViewHolder {
        @BindView(R.id.ll_store_recommend)
        LinearLayout llShopRecommend;
        @BindView(R.id.iv_shop_icon)
        ImageView ivShopIcon;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.rv_shop_goods)
        RecyclerView rvShopGoods;
        @BindView(R.id.iv_shop_tag_icon)
        ImageView ivTag;
        @BindView(R.id.pb_store_star)
        ProgressBar pbStoreStar;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.iv_livechat)
        ImageView ivLivechat;
        @BindView(R.id.tv_all)
        TextView tvAll;

        private AdapterStoreRecommendGoods goodsAdapter;

        public StoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The goods strip cannot take focus by touch, and the decoration adds spacing values
            // of 6 dp and 5 dp converted to pixels for this context.
            rvShopGoods.setFocusableInTouchMode(false);
            rvShopGoods.requestFocus();
            rvShopGoods.addItemDecoration(new SlideOutSideDataItemDecoration(AdapterGoodsDetailStore.this.getContext(),
                DensityUtil.dpToPx(AdapterGoodsDetailStore.this.getContext(), 6.0F),
                DensityUtil.dpToPx(AdapterGoodsDetailStore.this.getContext(), 5.0F)));
        }

        private void bindStoreRecommend(ShopRecommendModel shopRecommendModel) {
            // A set load-more flag forces a full rebind. Discarding goodsAdapter sends control
            // through the branch below, and clearing the flag limits that to once per request.
            if (getLoadMoreEnabled()) {
                goodsAdapter = null;
                setLoadMoreEnabled(false);
            }

            // With an adapter present the card is left as it is, so repeated binds do no work.
            // When fewer than three goods left the adapter null, every bind repeats this setup.
            if(goodsAdapter == null) {
                ViewUtils.bindClickListener(clickListener, new View[]{llShopRecommend, ivLivechat});
                // The model rides on the container's tag under key_item_model, next to the click
                // listener bound just above.
                llShopRecommend.setTag(R.id.key_item_model, shopRecommendModel);
                bindShopInfo(shopRecommendModel);
                List<GoodsGeneralModel> goodsList = shopRecommendModel.getGoodsList();
                // The strip needs at least three goods; with two, one or none it is hidden and no
                // goods adapter is made.
                if (CollectionUtil.getSize(goodsList) >= 3) {
                    rvShopGoods.setVisibility(View.VISIBLE);
                    rvShopGoods.setLayoutManager(new LinearLayoutManager(AdapterGoodsDetailStore.this.getContext(),
                            LinearLayoutManager.HORIZONTAL, false));
                    goodsAdapter = new AdapterStoreRecommendGoods(AdapterGoodsDetailStore.this.getContext(), goodsList,
                            analyticsFragment);
                    goodsAdapter.setOnItemClickListener(itemClickListener);
                    goodsAdapter.setRatioMode(recommendSource);
                    rvShopGoods.setAdapter(goodsAdapter);
                } else {
                    rvShopGoods.setVisibility(View.GONE);
                }
            }
        }

        private void bindShopInfo(ShopRecommendModel shopRecommendModel) {
            GlideLoader.getInstance().load(shopRecommendModel.getShopLogo()).with(analyticsFragment).
                placeholder(R.drawable.ic_store_icon_default).error(R.drawable.ic_store_icon_default).into(ivShopIcon);
            ViewUtils.setText(tvShopName, shopRecommendModel.getShopName());
            // Turns a five-point score string into a percentage, so '4.5' gives 4.5 / 5.0 * 100.0
            // = 90. The int cast drops any fraction.
            double score = ConvertUtils.parseDouble(shopRecommendModel.getShopScore()) / 5.0 * 100.0;
            pbStoreStar.setProgress((int)score);
            ViewUtils.setText(tvScore, shopRecommendModel.getShopScore());
            bindShopIcon(shopRecommendModel);
            bindLiveChat(shopRecommendModel);
        }

        private void bindLiveChat(ShopRecommendModel shopRecommendModel) {
            int status = shopRecommendModel.getLiveChatStatus();
            // Status 1 swaps the 'all' text for the chat icon and tags the icon with the status;
            // any other value shows the text and hides the icon.
            switch (status) {
                case 1:
                    ViewUtils.hide(tvAll);
                    ViewUtils.show(new View[]{ivLivechat});
                    ViewUtils.setTagWithKey(ivLivechat, R.id.key_item_tag, status);
                    break;
                default:
                    ViewUtils.hide(ivLivechat);
                    ViewUtils.show(new View[]{tvAll});
                    break;
            }
        }

        private void bindShopIcon(ShopRecommendModel shopRecommendModel) {
            String shopIcon = shopRecommendModel.getIcon();
            // A null or empty icon URL hides the tag image instead of loading nothing into it.
            if (!TextUtils.isEmpty(shopIcon)) {
                ViewUtils.show(new View[]{ivTag});
                GlideLoader.getInstance().load(shopIcon).with(analyticsFragment).into(ivTag);
            } else {
                ViewUtils.hide(ivTag);
            }
        }
    }
}
