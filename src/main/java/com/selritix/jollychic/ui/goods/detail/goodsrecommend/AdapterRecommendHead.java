/*
 * Renders a single header card for the recommend page with the main goods' image, name and price,
 * as one section of a vlayout DelegateAdapter. All content comes from the RecommendMainViewParams
 * passed to the constructor. onBindViewHolder chooses a promotion or a regular price display, sets
 * the name, and loads the image through Glide into the holder made by onCreateViewHolder.
 */
package com.selritix.jollychic.ui.goods.detail.goodsrecommend;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.goods.detail.goodsrecommend.model.RecommendMainViewParams;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.widget.AspectRatioImageView;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

/**
 * Description：Recommend goods head adapter
 * <br>
 */

public class AdapterRecommendHead extends DelegateAdapter.Adapter {

    /**
     * Used for inflating the layout, resolving colors and making Glide loads.
     */
    private Context context;

    /**
     * Only data source for the header. It is read again on every bind.
     */
    private RecommendMainViewParams viewParams;

    public AdapterRecommendHead(Context context, RecommendMainViewParams viewParams) {
        this.viewParams = viewParams;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A SingleLayoutHelper lays out the single item this adapter reports.
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public RecommendHeadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecommendHeadHolder(LayoutInflater.from(context).inflate(R.layout.view_goods_recommend_head, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final RecommendHeadHolder headHolder = (RecommendHeadHolder) holder;
        // Promotion applies when the goods price is above a positive promote price. Price 30 with
        // promote 20 shows 20 in the c_ff1030 color and a struck-through 30. A promote price of 0
        // shows only 30, in grey_font2.
        boolean isPromote = viewParams.getGoodsPrice() > viewParams.getPromotePrice() && viewParams.getPromotePrice() > 0;

        if(isPromote){
            headHolder.tvMainGoodsPrice.setTextColor(ContextCompat.getColor(context, R.color.c_ff1030));
            headHolder.tvShopPrice.setVisibility(View.VISIBLE);

            headHolder.tvMainGoodsPrice.setText(PriceManager.getInstance().getShowPriceWithSymbol(
                    viewParams.getCurrency(), viewParams.getPromotePrice()));

            // The original price is the plain String.valueOf text of the goods price with no
            // currency symbol. The strikethrough spans its whole length.
            SpannableString shopPriceWithSymbol = new SpannableString(String.valueOf(viewParams.getGoodsPrice()));
            shopPriceWithSymbol.setSpan(new StrikethroughSpan(),
                    0, String.valueOf(viewParams.getGoodsPrice()).length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            headHolder.tvShopPrice.setText(shopPriceWithSymbol);

        }else{
            // The shop price view is hidden in the regular case, so a promotion shown by an
            // earlier bind does not stay visible.
            headHolder.tvShopPrice.setVisibility(View.GONE);
            headHolder.tvMainGoodsPrice.setTextColor(ContextCompat.getColor(context, R.color.grey_font2));

            headHolder.tvMainGoodsPrice.setText(PriceManager.getInstance().getShowPriceWithSymbol(
                    viewParams.getCurrency(), viewParams.getGoodsPrice()));
        }

        ViewUtils.setText(headHolder.tvMainGoodsName, viewParams.getGoodsName());
        // The header image URL uses the fourth picture suffix from server config.
        String imageUrl = BusinessUtils.buildImageUrl(viewParams.getGoodsImage(),
                ServerConfigPrefs.getInstance().getPicSuffix4());

        GlideLoader.getInstance().load(imageUrl).with(context).placeholder(PlaceHolderFactory.create(context)).into(headHolder.ivMainGoods);
    }

    @Override
    public int getItemCount() {
        // Always reports exactly one header item, whatever the params hold.
        return 1;
    }

    /**
     * Holder for the header views. ButterKnife.bind fills its fields in the constructor.
     */
    class RecommendHeadHolder extends BaseViewHolder {

        @BindView(R.id.iv_main_goods)
        AspectRatioImageView ivMainGoods;

        @BindView(R.id.tv_main_goods_name)
        TextView tvMainGoodsName;

        @BindView(R.id.tv_goods_promote_price)
        TextView tvMainGoodsPrice;

        @BindView(R.id.tv_goods_shop_price)
        TextView tvShopPrice;

        public RecommendHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
