package com.selritix.jollychic.ui.goods.detail.model.mapper;

import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainOperateModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainRemoteModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailShowPriceModel;
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel;
import com.selritix.jollychic.ui.goods.detail.model.UserGoodsInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.AuthenticInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.label.PromotionTagExtModel;

/**
 * Builds the goods detail page's operate model from the detail answer, then fills in the prices
 * and tags of the promotion answer.
 */
public class GoodsMainMapper {

    /** Ext tag type of the extreme-price tag. */
    private static final int TAG_EXTREME = 1;
    /** Ext tag type of the new-user tag. */
    private static final int TAG_NEW_USER = 2;

    public GoodsDetailMainOperateModel transformOperateModel(GoodsDetailMainRemoteModel remoteModel) {
        GoodsDetailMainOperateModel operateModel = new GoodsDetailMainOperateModel();
        operateModel.setCurrency(remoteModel.getCurrency());
        operateModel.setGoodsDetailInfo(remoteModel.getGoodsDetailInfo());
        operateModel.setGoodsDetailExtInfo(remoteModel.getGoodsDetailExtInfo());
        operateModel.setGalleryList(remoteModel.getGalleryList());
        operateModel.setSkuInfo(remoteModel.getSkuInfo());
        operateModel.setVideoInfo(remoteModel.getVideoInfo());
        return operateModel;
    }

    /** The user's prices (shop and promote range, discount) become the page's price. */
    public void changePriceInfo(GoodsDetailMainOperateModel operateModel, PromotionAndEndorsementModel remoteModel) {
        UserGoodsInfoModel userGoodsInfo = remoteModel.getUserGoodsInfo();
        if (userGoodsInfo == null) {
            return;
        }
        GoodsDetailShowPriceModel priceModel = new GoodsDetailShowPriceModel();
        priceModel.setShopPriceMin(userGoodsInfo.getShopPriceMin());
        priceModel.setShopPriceMax(userGoodsInfo.getShopPriceMax());
        priceModel.setPromotePriceMin(userGoodsInfo.getPromotePriceMin());
        priceModel.setPromotePriceMax(userGoodsInfo.getPromotePriceMax());
        priceModel.setDiscountShow(userGoodsInfo.getDiscountShow());
        operateModel.setGoodsPrice(priceModel);
    }

    public void transformTagInfo(GoodsDetailMainOperateModel operateModel, PromotionAndEndorsementModel remoteModel) {
        operateModel.setLabelList(remoteModel.getGoodsLabelList());
        operateModel.setTextLabelList(remoteModel.getGoodsTextLabelList());
    }

    /** The ext tags, with the extreme-price and new-user tags picked out by their type. */
    public void transformExtTagInfo(GoodsDetailMainOperateModel operateModel, PromotionAndEndorsementModel remoteModel) {
        operateModel.setExtLabelList(remoteModel.getPromotionTagExtList());
        operateModel.setExtremeInfo(null);
        operateModel.setNewUserInfo(null);
        if (remoteModel.getPromotionTagExtList() == null) {
            return;
        }
        for (PromotionTagExtModel tag : remoteModel.getPromotionTagExtList()) {
            if (tag != null && tag.getType() == TAG_EXTREME) {
                operateModel.setExtremeInfo(tag);
            } else if (tag != null && tag.getType() == TAG_NEW_USER) {
                operateModel.setNewUserInfo(tag);
            }
        }
    }

    /** The authentic-goods prompts and the fast-delivery label. */
    public void transformGuaranteedInfo(GoodsDetailMainOperateModel operateModel, PromotionAndEndorsementModel remoteModel) {
        AuthenticInfoModel authenticInfo = remoteModel.getAuthenticInfo();
        operateModel.setAuthenticTagList(authenticInfo == null ? null : authenticInfo.getPromptList());
        operateModel.setFastLabel(remoteModel.getFastLabelInfo());
    }

    /** The price row shows once the page holds a price. */
    public void decidePriceNeedShow(GoodsDetailMainOperateModel operateModel, PromotionAndEndorsementModel remoteModel) {
        operateModel.setNeedShowPriceInfo(operateModel.getGoodsPrice() != null);
    }
}
