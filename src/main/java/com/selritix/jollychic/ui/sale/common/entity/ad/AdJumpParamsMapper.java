/*
 * Converts several kinds of ad or image data into one AdJumpParamsModel holding the values used
 * for an ad jump. Every transform overload returns a non-null result, and a null input gives an
 * empty model from the no-argument constructor. The HomeAdvertModel, HomeAdvertBean and
 * EdtionImageDataModel overloads pass type, title and ad code to the three-argument constructor
 * and then copy six more fields one by one. The ImageDataModel overload copies only type and URL,
 * and the AdDetailModel overload fills every field from a few source values.
 */
package com.selritix.jollychic.ui.sale.common.entity.ad;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.jollychic.ui.pay.result.model.AdDetailModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.data.ImageDataModel;

public class AdJumpParamsMapper {

    @NonNull
    public AdJumpParamsModel transform(HomeAdvertModel model) {
        if (model == null) {
            return new AdJumpParamsModel();
        }

        AdJumpParamsModel jumpParamsModel = new AdJumpParamsModel(model.getType(),
                model.getTitle(), model.getAdCode());

        jumpParamsModel.setAdUrl(model.getAdUrl());
        jumpParamsModel.setCatId(model.getCatId());
        jumpParamsModel.setCatName(model.getCatName());
        jumpParamsModel.setEdtionId(model.getEdtionId());
        jumpParamsModel.setSpecCode(model.getSpecCode());
        jumpParamsModel.setGoodsId(model.getGoodsId());

        return jumpParamsModel;
    }

    @NonNull
    public AdJumpParamsModel transform(HomeAdvertBean homeAdvertBean) {
        if (homeAdvertBean == null) {
            return new AdJumpParamsModel();
        }

        AdJumpParamsModel jumpParamsModel = new AdJumpParamsModel(homeAdvertBean.getType(),
                homeAdvertBean.getTitle(), homeAdvertBean.getAdCode());

        jumpParamsModel.setAdUrl(homeAdvertBean.getAdUrl());
        jumpParamsModel.setCatId(homeAdvertBean.getCatId());
        jumpParamsModel.setCatName(homeAdvertBean.getCatName());
        jumpParamsModel.setEdtionId(homeAdvertBean.getEdtionId());
        jumpParamsModel.setSpecCode(homeAdvertBean.getSpecCode());
        jumpParamsModel.setGoodsId(homeAdvertBean.getGoodsId());

        return jumpParamsModel;
    }

    @NonNull
    public AdJumpParamsModel transform(EdtionImageDataModel imageDataModel) {
        if (imageDataModel == null) {
            return new AdJumpParamsModel();
        }

        AdJumpParamsModel jumpParamsModel = new AdJumpParamsModel(imageDataModel.getType(),
                imageDataModel.getTitle(), imageDataModel.getAdCode());

        jumpParamsModel.setAdUrl(imageDataModel.getAdUrl());
        jumpParamsModel.setCatId(imageDataModel.getCatId());
        jumpParamsModel.setCatName(imageDataModel.getCatName());
        jumpParamsModel.setEdtionId(imageDataModel.getEdtionId());
        jumpParamsModel.setSpecCode(imageDataModel.getSpecCode());
        jumpParamsModel.setGoodsId(imageDataModel.getGoodsId());

        return jumpParamsModel;
    }

    @NonNull
    public AdJumpParamsModel transform(ImageDataModel imageDataModel) {
        if (imageDataModel == null) {
            return new AdJumpParamsModel();
        }

        // Only type and URL are copied here; every other field is left as the no-argument
        // constructor leaves it.
        AdJumpParamsModel jumpParamsModel = new AdJumpParamsModel();
        jumpParamsModel.setType(imageDataModel.getType());
        jumpParamsModel.setAdUrl(imageDataModel.getAdUrl());

        return jumpParamsModel;
    }

    /**
     * 将广告详情转换为跳转参数，target 同时作为链接、分类ID、商品ID和专题码
     *
     * @param jsonObject --- 广告详情
     */
    @NonNull
    public AdJumpParamsModel transform(AdDetailModel jsonObject) {
        // The model is created before the null check, so a null detail returns it untouched.
        AdJumpParamsModel model = new AdJumpParamsModel();
        if (jsonObject == null) {
            return model;
        }

        // The cast to Object selects the Object overload of ConvertUtils.toInt for the type value.
        int type = ConvertUtils.toInt((Object) jsonObject.getType());
        String value = jsonObject.getTarget();

        model.setType(type);
        model.setAdUrl(value);
        // The landing page name serves as both the title and the category name.
        model.setTitle(jsonObject.getLandPageName());
        model.setAdCode(jsonObject.getTraceCode());
        // The one target string fills the URL, category ID, goods ID and spec code. For a numeric
        // target such as "123", both IDs come from its int conversion while the URL and spec code
        // keep the text.
        model.setCatId(ConvertUtils.toInt((Object) value));
        model.setCatName(jsonObject.getLandPageName());
        model.setGoodsId(ConvertUtils.toInt((Object) value));
        model.setSpecCode(value);
        return model;
    }

}
