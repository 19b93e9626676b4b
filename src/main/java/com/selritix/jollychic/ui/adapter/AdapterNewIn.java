package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * New In Goods Adapter
 */
public class AdapterNewIn extends AdapterRecyclerBase<AdapterNewIn.GoodsViewHolder, GoodsGeneralEntity> {

    /**
     * Item Click Listener
     */
    private View.OnClickListener mOnClickListener;

    /**
     * Constructor
     * @param context
     * @param data Adapter Data List
     * @param listener Item Click Listener
     */
    public AdapterNewIn(Context context, List<GoodsGeneralEntity> data,
                        View.OnClickListener listener) {
        super(context, data);
        mOnClickListener = listener;
    }

    /**
     * Create ViewHolder
     * @param parent
     * @param viewType
     * @return GoodsViewHolder
     */
    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(getLayoutInflater()
                .inflate(R.layout.item_grid_home_tab_goods, parent, false));
    }

    /**
     * Bind Data To ViewHolder
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        //Get Data Entity
        GoodsGeneralEntity entity = getList().get(position);

        //Set Image Url
        String imgUrl = entity.getImgUrl();
        // The placeholder is set before the URL so it is in place when this row's load starts.
        holder.nivImg.setDefaultImageResId(R.drawable.default_download);
        holder.nivImg.setImageUrl(imgUrl,
                HttpVolley.getInstance(getContext()).getImageLoader());

        //Set Price
        initPrice(entity, holder.tvPrice);

        //Set Collect State And Click Listeners
        initGoodsCol(entity, holder.tvLike, holder.llGoodsContainer, position);

        //Set Space
        if (position == 0 || position == 1) {
            ToolView.showOrHideView(View.VISIBLE, holder.vSpace);
        } else {
            ToolView.showOrHideView(View.GONE, holder.vSpace);
        }
    }

    /**
     * Set Price Text
     * @param goodsEntity Goods Entity
     * @param tv Price TextView
     */
    private void initPrice(GoodsGeneralEntity goodsEntity, TextView tv) {
        int fontColorGrey = getContext().getResources().getColor(R.color.grey_font3);
        int fontColorRed = getContext().getResources().getColor(R.color.red_ff0000);

        double shopPrice = goodsEntity.getShopPrice();
        double promotePrice = goodsEntity.getPromotePrice();

        SpannableString ssPrice;
        // The promotion shows only when the promote price is positive and below the shop price.
        // Otherwise the plain shop price shows in grey.
        if (shopPrice > promotePrice && promotePrice > 0) {
            ssPrice = BusinessLanguage.getSSPromotePrice(
                    goodsEntity.getPromotePrice(),
                    goodsEntity.getShopPrice(),
                    fontColorRed, fontColorGrey, 12, 10, false);
        } else {
            ssPrice = BusinessLanguage.getSSPrice(shopPrice, 12, fontColorGrey, false);
        }

        tv.setText(ssPrice);
    }

    /**
     * Set Goods Collect Icon And Add Click Listener
     * @param goodsEntity Goods Entity
     * @param tvLike Goods Collect TextView
     * @param position onClickListener Tag
     */
    private void initGoodsCol(GoodsGeneralEntity goodsEntity,
                              TextView tvLike, LinearLayout llGoodsContainer, int position) {

        //Default Icon
        int wishResId;
        if (goodsEntity.isWished()) {
            wishResId = R.drawable.iv_like_md;
        } else {
            wishResId = R.drawable.iv_unlike_md;
        }
        // The icon is reset on every bind for recycled holders. After it, a like count of 0 or
        // less shows as empty text rather than 0.
        tvLike.setCompoundDrawablesWithIntrinsicBounds(wishResId, 0, 0, 0);

        //Default Wish Num
        tvLike.setText(goodsEntity.getLikeCount() > 0 ? goodsEntity.getLikeCount() + "" : "");

        //Set OnClickListener
        if (!tvLike.hasOnClickListeners()) {
            // The listener is attached once per view. mOnClickListener never changes after
            // construction, so later binds only need to update the tag.
            tvLike.setOnClickListener(mOnClickListener);
        }
        llGoodsContainer.setOnClickListener(mOnClickListener);

        //Set Tag
        tvLike.setTag(position);
        // Position tags let the shared listener find the tapped item.
        llGoodsContainer.setTag(position);
    }

    /**
     * Get Item Entity Data
     * @param position
     * @return Item Entity
     */
    public GoodsGeneralEntity getItemEntityData(int position) {
        // Returns null when the list is empty or the position is past the end. The position must
        // not be negative, because get would then throw.
        List<GoodsGeneralEntity> dataList = getList();

        if (!ToolList.isEmpty(dataList) && dataList.size() > position) {
            return dataList.get(position);
        }

        return null;
    }

    /**
     * Custom ViewHolder
     */
    class GoodsViewHolder extends BaseViewHolder {
        @BindView(R.id.niv_item_home_tab_img)NetworkImageView nivImg;
        @BindView(R.id.tv_item_home_tab_price)TextView tvPrice;
        @BindView(R.id.tv_item_home_tab_like)TextView tvLike;
        @BindView(R.id.v_item_home_tab_space)View vSpace;
        @BindView(R.id.ll_home_tab_goods_container)LinearLayout llGoodsContainer;

        GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
