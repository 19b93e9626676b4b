/*
 * Converts home goods beans into HomeGoodsGeneralModel objects, either one at a time or as a list.
 * It uses the same loop, per-field copying, image-ratio default and channel-info conversion as
 * GoodsGeneralMapper. It also copies the four home-only fields. It holds no state between calls.
 */
package com.selritix.jollychic.ui.sale.common.entity.goods;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class HomeGoodsGeneralMapper {

    /**
     * Transform a {@link List} of {@link HomeGoodsGeneralBean}
     *
     */
    @NonNull
    public List<HomeGoodsGeneralModel> transform(List<HomeGoodsGeneralBean> goodsEntityList) {
        // When CollectionUtil.isEmpty reports the input as empty, a list from ToolListExt is
        // returned instead of building one, so callers always receive a list object.
        if (CollectionUtil.isEmpty(goodsEntityList)) {
            return ToolListExt.createEmptyArrayList();
        }

        List<HomeGoodsGeneralModel> homeDailySpecialsModelList = new ArrayList<>(goodsEntityList.size());
        HomeGoodsGeneralModel homeDailySpecialsModel;
        for (HomeGoodsGeneralBean goodsEntity : goodsEntityList) {
            // This picks the public single-item overload, so null entries become default models
            // and the output keeps the input's size and order.
            homeDailySpecialsModel = transform(goodsEntity);

            homeDailySpecialsModelList.add(homeDailySpecialsModel);
        }
        return homeDailySpecialsModelList;
    }

    /**
     * Transform a {@link HomeGoodsGeneralBean} into a {@link HomeGoodsGeneralModel}
     *
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public HomeGoodsGeneralModel transform(@Nullable HomeGoodsGeneralBean goodsEntity) {
        // The model is created before the null check, so a null bean gives an all-default
        // HomeGoodsGeneralModel with imgeRatio 2, star 0.0 and null strings, never null.
        HomeGoodsGeneralModel homeDailySpecialsModel = new HomeGoodsGeneralModel();
        if (goodsEntity != null) {
            homeDailySpecialsModel.setGoodsId(goodsEntity.getGoodsId());
            homeDailySpecialsModel.setGoodsName(goodsEntity.getGoodsName());
            homeDailySpecialsModel.setGoodsSn(goodsEntity.getGoodsSn());
            homeDailySpecialsModel.setGoodsThumb(goodsEntity.getGoodsThumb());
            homeDailySpecialsModel.setImgUrl(goodsEntity.getImgUrl());
            homeDailySpecialsModel.setGoodsImg(goodsEntity.getGoodsImg());
            homeDailySpecialsModel.setLikeCount(goodsEntity.getLikeCount());
            homeDailySpecialsModel.setPromotePrice(goodsEntity.getPromotePrice());
            homeDailySpecialsModel.setShopPrice(goodsEntity.getShopPrice());
            homeDailySpecialsModel.setWished(goodsEntity.isWished());
            homeDailySpecialsModel.setDiscountShow(goodsEntity.getDiscountShow());
            homeDailySpecialsModel.setBiTrackingCode(goodsEntity.getBiTrackingCode());
            homeDailySpecialsModel.setUrlKey(goodsEntity.getUrlKey());
            homeDailySpecialsModel.setWholeImgUrl(goodsEntity.getWholeImgUrl());
            homeDailySpecialsModel.setWarnStockNum(goodsEntity.getWarnStockNum());
            homeDailySpecialsModel.setBrandName(goodsEntity.getBrandName());
            homeDailySpecialsModel.setSiteId(goodsEntity.getSiteId());
            homeDailySpecialsModel.setWholeImgLink(goodsEntity.getWholeImgLink());
            homeDailySpecialsModel.setInStock(goodsEntity.getInStock());
            homeDailySpecialsModel.setBiFlag(goodsEntity.getBiFlag());
            // Maps a ratio of 0 to 2 and copies any other value. For example, 0 gives 2 and 4
            // gives 4.
            homeDailySpecialsModel.setImgeRatio(goodsEntity.getImgeRatio() == 0 ? 2 : goodsEntity.getImgeRatio());

            // The call resolves to the private channel overload. It returns null for a null
            // channel and otherwise a new model object.
            homeDailySpecialsModel.setChannelInfo(transform(goodsEntity.getChannelInfo()));

            homeDailySpecialsModel.setTrendyImgLink(goodsEntity.getTrendyImgLink());
            homeDailySpecialsModel.setSellingPointList(goodsEntity.getSellingPointList());
            homeDailySpecialsModel.setBottomLabelList(goodsEntity.getBottomLabelList());
            homeDailySpecialsModel.setItemType(goodsEntity.getItemType());
            homeDailySpecialsModel.setLink(goodsEntity.getLink());
            homeDailySpecialsModel.setSalesCount(goodsEntity.getSalesCount());
            homeDailySpecialsModel.setCurrency(goodsEntity.getCurrency());
            homeDailySpecialsModel.setTopLeftLabelInfo(goodsEntity.getTopLeftLabelInfo());

            // These four fields exist only on the home types, which is why they are copied here
            // and not in GoodsGeneralMapper. leftLabelInfo is shared by reference, not copied.
            homeDailySpecialsModel.setCouponStr(goodsEntity.getCouponStr());
            homeDailySpecialsModel.setStar(goodsEntity.getStar());
            homeDailySpecialsModel.setFbjImgUrl(goodsEntity.getFbjImgUrl());
            homeDailySpecialsModel.setLeftLabelInfo(goodsEntity.getLeftLabelInfo());
        }

        return homeDailySpecialsModel;
    }

    /**
     * Builds a fresh GoodsChannelInfoModel from the bean's five channel fields, with the same
     * steps as GoodsGeneralMapper's private overload.
     */
    @Nullable
    private GoodsChannelInfoModel transform(@Nullable GoodsChannelInfoBean goodsChannelInfoEntity) {
        if (goodsChannelInfoEntity == null) {
            return null;
        }

        GoodsChannelInfoModel goodsChannelInfoModel = new GoodsChannelInfoModel();
        goodsChannelInfoModel.setChannelImgUrl(goodsChannelInfoEntity.getChannelImgUrl());
        goodsChannelInfoModel.setChannelName(goodsChannelInfoEntity.getChannelName());
        goodsChannelInfoModel.setChannelType(goodsChannelInfoEntity.getChannelType());
        goodsChannelInfoModel.setChannelUrl(goodsChannelInfoEntity.getChannelUrl());
        goodsChannelInfoModel.setChannelUrlType(goodsChannelInfoEntity.getChannelUrlType());
        return goodsChannelInfoModel;
    }
}
