/*
 * Grid cell for a goods list. bindItem hides the shade overlay, sizes the image by ratio, and
 * loads the full image URL with Glide through fit-center and stock-tag transforms, showing the
 * shade only once the image is ready; it then runs the shared bindViews and keeps label space with
 * INVISIBLE. setFixedRatio controls how setImageRatio stores the ratio that bindItem later passes
 * to CategoryListHelper. It also offers exposure tagging on the whole item view and an spm value.
 */
package com.selritix.jollychic.ui.sale.common.goodslist;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.Map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.android.libs.common.other.lambda.Consumer2;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.category.CategoryListHelper;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.widget.ImageViewForGoodsListNew;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;
import com.selritix.jollychic.ui.widget.transform.FitCenter;
import com.selritix.jollychic.ui.widget.transform.StockTagTransform;

public class GoodsGridListViewHolder extends BaseGoodsListViewHolder {

    @BindView(R.id.cl_item_goods_list)
    ConstraintLayout clItemGoods;
    @BindView(R.id.iv_item_goods_image)
    ImageViewForGoodsListNew ivGoods;
    @BindView(R.id.iv_item_goods_shade)
    ImageView ivGoodsShade;

    /**
     * Stays 0 until setImageRatio is called.
     */
    private int imageRatio;
    private int position;
    /**
     * Must be set before setImageRatio, since the flag is read when the ratio is stored, not at
     * bind time.
     */
    private boolean useFixedRatio;

    public GoodsGridListViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView, clickListener);
    }

    @Override
    public ImageViewForGoodsListNew getImageView() {
        return ivGoods;
    }

    @Override
    public void bindItem(@NonNull GoodsGeneralModel goodsModel, int position) {
        this.position = position;
        // Hidden before each load so a recycled cell doesn't show the previous shade; onImageReady
        // shows it again.
        ViewUtils.hide(ivGoodsShade);

        CategoryListHelper.applyImageRatio(ivGoods, imageRatio, goodsModel.getImgeRatio());
        String imageUrl = toFullImageUrl(goodsModel.getWholeImgLink());
        GlideLoader.getInstance()
            .load(imageUrl)
            .with(context)
            .placeholder(PlaceHolderFactory.create(context))
            .transform(new FitCenter(), new StockTagTransform(context, BusinessUtils.isSingleItem(goodsModel.getInStock()),
                    goodsModel.getWarnStockNum()))
            .listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    // Returning false lets Glide go on with its normal failure handling, and the
                    // shade stays hidden.
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                               boolean isFirstResource) {
                    // The raw RequestListener hands over an Object, so the resource is cast to
                    // Drawable here.
                    return onImageReady((Drawable) resource, model, target, dataSource, isFirstResource);
                }

                public boolean onImageReady(Drawable resource, Object model, Target<Drawable> target,
                                            DataSource dataSource, boolean isFirstResource) {
                    ViewUtils.show(ivGoodsShade);
                    // Returning false lets Glide still put the drawable into ivGoods after the
                    // shade is shown.
                    return false;
                }
            })
            .into(ivGoods);

        bindViews(goodsModel, position, ivGoods);
        // INVISIBLE keeps the label row's height when the model has no bottom labels.
        bindLabelContainer(goodsModel, View.INVISIBLE);
    }

    public void setImageRatio(int imageRatio) {
        // With the fixed-ratio flag the value is kept as given, e.g. 3 stays 3; without the flag
        // the same 3 would be stored as 2.
        if (useFixedRatio) {
            this.imageRatio = imageRatio;
        } else {
            // Without a fixed ratio, anything other than 1 falls back to 2
            this.imageRatio = imageRatio != 1? 2 : 1;
        }
    }

    /**
     * Tags the cell for the goods-impression exposure of the adapter: the goods id and position,
     * then what params adds (e.g. its spm).
     */
    public void bindTrackParams(Object adapter, int position, @NonNull GoodsGeneralModel goodsModel,
                                @Nullable Consumer2<Map<String, Object>> params) {
        // Unlike the base class's setExposureData, this tags itemView and puts only gid and pos;
        // params runs last, so it can add keys or overwrite those two.
        BusinessAnalytics.setExposureData4View(adapter, position, itemView, map -> {
            map.put("gid", goodsModel.getGoodsId());
            map.put("pos", position);
            if (params != null) {
                params.accept(map);
            }
        });
    }

    public void setSpm(String spm) {
        BusinessSpm.setSpmItemValue2View(itemView, spm);
    }

    void setFixedRatio(boolean useFixedRatio) {
        this.useFixedRatio = useFixedRatio;
    }
}
