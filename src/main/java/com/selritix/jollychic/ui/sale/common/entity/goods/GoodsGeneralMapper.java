/*
 * Converts goods beans from the data layer into GoodsGeneralModel objects, one at a time or as a
 * list. The list overload loops over the input and calls the single-item overload. That overload
 * copies each field through getters and setters, fills in a default image ratio, and converts the
 * nested channel info through a private overload. The mapper keeps no state, so one instance can
 * be reused for any number of calls.
 */
package com.selritix.jollychic.ui.sale.common.entity.goods;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class GoodsGeneralMapper {

    /**
     * Transform a {@link List} of {@link GoodsGeneralBean}
     *
     */
    @NonNull
    public List<GoodsGeneralModel> transform(List<GoodsGeneralBean> goodsEntityList) {
        // When CollectionUtil.isEmpty reports the input as empty, a list from ToolListExt is
        // returned, so callers always receive a list object from this method.
        if (CollectionUtil.isEmpty(goodsEntityList)) {
            return ToolListExt.createEmptyArrayList();
        }

        // Sized to the input so that the output has one model per bean, in the same order.
        List<GoodsGeneralModel> homeDailySpecialsModelList = new ArrayList<>(goodsEntityList.size());
        GoodsGeneralModel homeDailySpecialsModel;
        for (GoodsGeneralBean goodsEntity : goodsEntityList) {
            // The static type GoodsGeneralBean selects the public single-item overload. A null
            // element therefore becomes a default model instead of being skipped, and the output
            // keeps the input's length.
            homeDailySpecialsModel = transform(goodsEntity);

            homeDailySpecialsModelList.add(homeDailySpecialsModel);
        }
        return homeDailySpecialsModelList;
    }

    /**
     * Transform a {@link GoodsGeneralBean} into a {@link GoodsGeneralModel}
     *
     */
    @SuppressWarnings("WeakerAccess")
    @NonNull
    public GoodsGeneralModel transform(@Nullable GoodsGeneralBean goodsEntity) {
        // A model is always created, so a null bean yields a GoodsGeneralModel with its field
        // defaults, such as imgeRatio 2, rather than null.
        GoodsGeneralModel homeDailySpecialsModel = new GoodsGeneralModel();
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
            // A ratio of 0 is replaced by 2 and any other value is copied as is. For example, 0
            // becomes 2, 3 stays 3, and -1 stays -1.
            homeDailySpecialsModel.setImgeRatio(goodsEntity.getImgeRatio() == 0 ? 2 : goodsEntity.getImgeRatio());

            // The call resolves to the private channel overload by argument type, and a null
            // channel info stays null.
            homeDailySpecialsModel.setChannelInfo(transform(goodsEntity.getChannelInfo()));

            homeDailySpecialsModel.setTrendyImgLink(goodsEntity.getTrendyImgLink());
            // The list references are handed over, not copied, so the bean and the model share the
            // same list objects. A change made through one is seen through the other.
            homeDailySpecialsModel.setSellingPointList(goodsEntity.getSellingPointList());
            homeDailySpecialsModel.setBottomLabelList(goodsEntity.getBottomLabelList());
            homeDailySpecialsModel.setItemType(goodsEntity.getItemType());
            homeDailySpecialsModel.setLink(goodsEntity.getLink());
            homeDailySpecialsModel.setSalesCount(goodsEntity.getSalesCount());
            homeDailySpecialsModel.setCurrency(goodsEntity.getCurrency());
            // The label object is shared by reference, as with the lists above.
            homeDailySpecialsModel.setTopLeftLabelInfo(goodsEntity.getTopLeftLabelInfo());
        }

        return homeDailySpecialsModel;
    }

    /**
     * Builds a new GoodsChannelInfoModel from the bean's five channel fields, so the model never
     * shares the bean's channel object.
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
