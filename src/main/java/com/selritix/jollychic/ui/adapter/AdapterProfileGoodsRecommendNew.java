/*
 * Feeds a RecyclerView of recommended goods, binding each entity to a row that shows its image and
 * a single price. The image URL is built from the image host and size read through
 * SettingsManager. The price is the promotion price when it is a real discount and the shop price
 * otherwise. Each bind also passes the row to addGoodsImpress, which remembers which goods ids
 * have already been seen.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.analytics.ecommerce.Product;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

public class AdapterProfileGoodsRecommendNew extends AdapterRecyclerBase<AdapterProfileGoodsRecommendNew.RecommendHolder, GoodsGeneralEntity> {

    /**
     * Goods ids already recorded, stored as id to id, so a lookup that returns the default 0 means
     * not seen yet. The array is created lazily on the first recorded goods.
     */
    private SparseIntArray mGoodsImpressIds;
    private SettingsManager mSettings;

    public AdapterProfileGoodsRecommendNew(Context context, List<GoodsGeneralEntity> list) {
        super(context, list);
        this.mSettings = SettingsManager.getSettingsManager(context);
    }

    @Override
    public RecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendHolder(getLayoutInflater().inflate(R.layout.listitem_profile_goods_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecommendHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GoodsGeneralEntity entity = getList().get(position);
        if (entity != null) {
            // The relative image path is joined with the configured image host and the
            // getCfgImgSX4 size setting. The default and error drawables cover the time while
            // loading and a failed download.
            String img = BusinessCommon.fixImageUrl(mSettings.getCfgImgHostNew(), entity.getImgUrl(), mSettings.getCfgImgSX4());
            holder.nivAccountGVItem.setImageUrl(img, HttpVolley.getInstance(getContext()).getImageLoader());
            holder.nivAccountGVItem.setDefaultImageResId(R.drawable.default_download);
            holder.nivAccountGVItem.setErrorImageResId(R.drawable.error_home);

            // A promotion counts only when it is above zero and below the shop price. Shop 20 with
            // promote 15 shows 15 in red; promote 0 or 25 shows 20 in grey. The same condition
            // picks both the color and the amount.
            double shopPrice = entity.getShopPrice();
            double promotePrice = entity.getPromotePrice();
            holder.tvAccountGVItemValue.setTextColor(promotePrice < shopPrice && promotePrice > 0 ?
                            getContext().getResources().getColor(R.color.red_ff0000) :
                            getContext().getResources().getColor(R.color.grey_font3)
            );
            holder.tvAccountGVItemValue.setText(
                    PriceManager.getInstance().getPriceUpWithSymbol(
                            promotePrice < shopPrice && promotePrice > 0 ? promotePrice : shopPrice
                    )
            );

            addGoodsImpress(position, entity);
        }
    }

    private void addGoodsImpress(int index, GoodsGeneralEntity entity) {
        if (entity == null) {
            return;
        }

        if (mGoodsImpressIds == null) {
            mGoodsImpressIds = new SparseIntArray(12);
        }
        int goodsId = entity.getGoodsId();
        // Id 0 is skipped because SparseIntArray also returns 0 for a missing key, so that id
        // could not be told apart from an unseen one. A stored id returns early, so rebinding the
        // same goods records nothing new.
        if (goodsId == 0 || mGoodsImpressIds.get(goodsId) != 0) {
            return;
        }

        mGoodsImpressIds.put(goodsId, goodsId);

        Product product = new Product();
        product.setId(entity.getGoodsSn());
        product.setName(entity.getGoodsName());
        product.setPosition(index);
    }

    class RecommendHolder extends BaseViewHolder {
        @BindView(R.id.nivAccountGVItem)
        NetworkImageView nivAccountGVItem;//gv item image
        @BindView(R.id.tvAccountGVItemValue)
        TextView tvAccountGVItemValue;//gv item value//价格

        public RecommendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
