/*
 * Shows a 3:1 banner built from a background image, a square goods frame and a goods image; the
 * frame sits at the left or right edge and is centred vertically. The constructor derives the
 * frame size and side margin from the screen width, and layoutGoodsFrame applies them on each
 * bind. The background is the click target and carries the module. For impression tracking the
 * holder cuts the supplied list down to one entry and fills it with the module's identifiers.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.IViewHolder4Impress;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.analytics.model.ImpressParamsModel;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.PersonalImageEdtionModule;

import java.util.List;

/**
 * 左右图 item view holder
 */
public class PersonalImageEdtionHolder extends BaseNativeEdtionHolder implements IViewHolder4Impress {

    @BindView(R.id.iv_personal_image_bg)
    ImageView ivContainerBg;
    @BindView(R.id.iv_personal_image_goods_frame)
    ImageView ivGoodsFrame;
    @BindView(R.id.iv_personal_image_goods_img)
    ImageView ivGoods;

    /**
     * Base frame size, 14/75 of the screen width: a 750 px screen gives 140 px, and the frame adds
     * 20 px.
     */
    private int imageSize;
    /**
     * Gap between the frame and its side of the container, 8/75 of the screen width, for example
     * 80 px on a 750 px screen.
     */
    private int goodsMargin;

    public PersonalImageEdtionHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this,itemView);

        // The code multiplies before it divides, so integer division truncates only once.
        imageSize = ScreenManager.getInstance().getScreenWidth()*14/75;
        //75:8
        goodsMargin = ScreenManager.getInstance().getScreenWidth()*8/75;
    }

    @Override
    public void bindModule(BaseNativeEdtionModule dataModel) {
        setLayoutByRatio(getContainerView(), "3:1");

        if (dataModel instanceof PersonalImageEdtionModule) {
            PersonalImageEdtionModule dataModelPIE = (PersonalImageEdtionModule) dataModel;

            // The frame's side is set again on every bind, because a reused holder may receive a
            // module with the other position.
            layoutGoodsFrame(dataModelPIE.isLeftForGoodsPos());
            loadImage(dataModelPIE.getBgImageLink(),ivContainerBg);
            loadImage(dataModelPIE.getGoodsBorderImgLink(),ivGoodsFrame);

            String imgLink = dataModelPIE.getGoodsImageLink();
            // Only the goods image URL gets the server-configured suffix; the background and frame
            // links load as given.
            imgLink = BusinessUtils.buildImageUrl(imgLink, ServerConfigPrefs.getInstance().getPicSuffix3());
            loadImage(imgLink,ivGoods);

            ivContainerBg.setOnClickListener(getFragment());
            // The module is stored under key_item_model on the view that receives the click.
            ivContainerBg.setTag(R.id.key_item_model,dataModelPIE);
        }
    }

    private void loadImage(@Nullable String imgLink,ImageView imageView) {
        // Any link that StringUtils reports as empty is passed on as an empty string.
        imgLink = StringUtils.isEmpty(imgLink) ? "" : imgLink;
        GlideLoader.getInstance().load(imgLink).apply(getFragment()).into(imageView);
    }

    /**
     * Builds new constraint params each time: a square of imageSize + 20, tied to the container's
     * top and bottom so it is centred vertically, and to either start or end, with goodsMargin on
     * that side only. For a 750 px screen with the left position this gives 160 x 160, margin
     * start 80 and margin end 0. Start and end follow layout direction, so the sides swap in
     * right-to-left layouts.
     */
    private void layoutGoodsFrame(boolean isLeftForGoodsPos) {
        int realImageSize = imageSize+20;
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(realImageSize,realImageSize);
        layoutParams.bottomToBottom  = R.id.cl_personal_image_container;
        layoutParams.topToTop        = R.id.cl_personal_image_container;
        layoutParams.startToStart    = isLeftForGoodsPos ? R.id.cl_personal_image_container : ConstraintLayout.LayoutParams.UNSET;
        layoutParams.endToEnd        = isLeftForGoodsPos ? ConstraintLayout.LayoutParams.UNSET: R.id.cl_personal_image_container;

        layoutParams.setMarginStart(isLeftForGoodsPos ? goodsMargin : 0);
        layoutParams.setMarginEnd(!isLeftForGoodsPos ? goodsMargin : 0);
        ivGoodsFrame.setLayoutParams(layoutParams);
    }

    @Override
    public void onImpressionReady(@NonNull List<ImpressParamsModel> impressParamsList,BaseNativeEdtionModule dataModel) {
        if (dataModel instanceof PersonalImageEdtionModule) {
            PersonalImageEdtionModule dataModelPIE = (PersonalImageEdtionModule) dataModel;
            while (CollectionUtil.getSize(impressParamsList) > 1) {
                impressParamsList.remove(impressParamsList.size()-1);
            }

            ImpressParamsModel impressParamsModel;
            if (CollectionUtil.getSize(impressParamsList) == 1) {
                impressParamsModel = impressParamsList.get(0);
            } else {
                impressParamsModel = new ImpressParamsModel();
                impressParamsList.add(impressParamsModel);
            }

            impressParamsModel.setFeatureCode(dataModelPIE.getBiTrackingCode());
            impressParamsModel.setCategoryId(String.valueOf(dataModelPIE.getModuleId()));
            impressParamsModel.setArea(String.valueOf(dataModelPIE.getId()));
            impressParamsModel.setPosition(0);
            impressParamsModel.setGoodsId(0);
            impressParamsModel.setAlgorithm("");
            impressParamsModel.setSpm("");
            impressParamsModel.setPrice("");
            impressParamsModel.setScm("");

            String ll = "P"+getPageId();
            String lm = "M"+dataModelPIE.getModuleId();
            String li = "L0";
            impressParamsModel.setLabel(BusinessSpm.createSpmItemValue(ll,lm,li));

            impressParamsModel.setBannerBIType(String.valueOf(dataModelPIE.getBiType()));
            impressParamsModel.setBannerGoodsId(String.valueOf(dataModelPIE.getBiGoodsId()));
            impressParamsModel.setEventName("features_impression");
        }
    }

}
