/*
 * Shows the SKU section of a goods detail list as at most one row, built from the first model in
 * the base class data list. onCreateViewHolder inflates the row, and both onBindViewHolder and
 * bindHolder route to bindSkuHolder. That method fills the holder only while the flag behind
 * getLoadMoreEnabled is on, then turns the flag off, so later rebinds keep the views already
 * built. The holder shows the SKU text, wires the row click and lays out one image per color URL
 * in a flex layout.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainSkuInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 商品详情页 sku 适配器
 * </pre>
 */
public class AdapterGoodsSku extends BaseAdapterGoodsDetail {

    /**
     * 构造器
     */
    public AdapterGoodsSku(FragmentAnalyticsBase analyticsFragment, GoodsDetailMainSkuInfoModel dataModel, int item) {
        super(analyticsFragment, dataModel, item);
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        bindSkuHolder((SkuHolder) holder, position);
    }

    //---------------------------------------------------   继承 RecyclerView.Adapter   --------------------------------------------------------

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createSkuHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSkuHolder((SkuHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // One row at most: a data list of three models still yields 1, and only the first model is
        // shown.
        return CollectionUtil.size(getDataList()) > 0 ? 1 : 0;
    }

    @NonNull
    public SkuHolder createSkuHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_goods_detail_sku, parent, false);
        return new SkuHolder(view);
    }

    public void bindSkuHolder(SkuHolder holder, int position) {
        // Base binding runs before the empty check, so it applies even when there is no SKU data.
        super.bindHolder(holder, position);

        if (CollectionUtil.size(getDataList()) <= 0) {
            return;
        }

        //取第一个对象
        GoodsDetailMainSkuInfoModel detailSkuInfoModel = (GoodsDetailMainSkuInfoModel) getDataList().get(0);
        // The flag works as a one-shot: while on, the SKU views are filled and it is cleared, and
        // later binds leave them as they are until the flag is set again.
        if (getLoadMoreEnabled()) {
            holder.bindSkuInfo(detailSkuInfoModel);
            setLoadMoreEnabled(false);
        }
    }

    //---------------------------------------------------   View Holder   --------------------------------------------------------

    /**
     * Sku Holder
     */
    class SkuHolder extends BaseViewHolder {

        @BindView(R.id.cl_sku_select)
        ConstraintLayout clSku;

        @BindView(R.id.tv_goods_sku)
        TextView tvGoodsSku;

        @BindView(R.id.cl_sku_color)
        LinearLayout clSkuColor;

        @BindView(R.id.fl_color_image)
        FlexboxLayout flColor;

        @BindView(R.id.tv_color_tips)
        TextView tvColor;

        public SkuHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindSkuInfo(GoodsDetailMainSkuInfoModel model) {
            ArrayList<String> listColorImg = model.getSkuColorImgList();
            boolean haveColorImg = CollectionUtil.isNotEmpty(listColorImg);

            // With an empty image list the whole color block hides, and its tips text stays unset.
            clSkuColor.setVisibility(haveColorImg ? View.VISIBLE : View.GONE);
            ViewUtils.setText(tvGoodsSku, model.getSkuValue());
            clSku.setOnClickListener(clickListener);

            // Old images are removed before the check, so a model without images leaves the flex
            // layout empty instead of showing earlier ones.
            flColor.removeAllViews();
            if (haveColorImg) {
                ViewUtils.setText(tvColor, model.getSkuColorTips());
                addColorImages(flColor, listColorImg);
            }
        }

        private void addColorImages(FlexboxLayout flColorLayout, List<String> listColorImg) {
            for (String colorImageUrl : listColorImg) {
                // Inflated with no parent, so the item root's layout params from XML are dropped
                // and the flex layout supplies defaults on addView.
                View view = getInflater().inflate(R.layout.layout_goods_detail_color_image, null);
                ImageView ivColor = view.findViewById(R.id.iv_color_image);
                // Each URL loads into its own image view, added in list order.
                GlideLoader.getInstance().load(colorImageUrl).with(analyticsFragment).into(ivColor);
                flColorLayout.addView(view);
            }
        }
    }
}
