/*
 * Converts server advert beans into app models: a list of HomeAdvertBean becomes a list of
 * HomeAdvertModel. Each advert's fields are copied one by one, and its optional pop-up info and
 * that pop-up's entries go through private overloads of transform. The overloads are chosen by
 * parameter type, so the nested call on a pop-up bean always reaches the AdvertPopInfoBean
 * version. The mapper keeps no state, so one instance can convert any number of lists.
 */
package com.selritix.jollychic.ui.sale.common.entity.ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.selritix.android.libs.common.tool.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: Single advertisement list conversion</p>
 *
 */
public class HomeAdvertMapper {

    public HomeAdvertMapper() {
    }

    public @NonNull
    ArrayList<HomeAdvertModel> transform(List<HomeAdvertBean> list) {
        // When CollectionUtil reports the input empty, a new empty list is returned, so callers
        // never receive null.
        if(CollectionUtil.isEmpty(list)) {
            return new ArrayList<>();
        }

        // Presized to the input; null entries are skipped, so three beans with one null give two
        // models, in their original order.
        ArrayList<HomeAdvertModel> listTransform = new ArrayList<>(list.size());
        for(HomeAdvertBean bean : list) {
            if(bean == null) {
                continue;
            }
            listTransform.add(transform(bean));
        }

        return listTransform;
    }

    public @NonNull
    HomeAdvertModel transform(@NonNull HomeAdvertBean bean) {
        HomeAdvertModel model = new HomeAdvertModel();
        model.setImgUrl(bean.getImgUrl());
        model.setType(bean.getType());
        model.setAdUrl(bean.getAdUrl());
        model.setEdtionId(bean.getEdtionId());
        model.setTitle(bean.getTitle());
        model.setAdCode(bean.getAdCode());
        model.setGoodsId(bean.getGoodsId());
        model.setSubTitle(bean.getSubTitle());
        model.setIsYHHDisplay(bean.getIsYHHDisplay());
        model.setCatId(bean.getCatId());
        model.setSpecCode(bean.getSpecCode());
        model.setCatName(bean.getCatName());
        model.setSubText(bean.getSubText());
        model.setText(bean.getText());
        model.setPopMode(bean.getPopMode());
        model.setModuleCode(bean.getModuleCode());
        model.setSort(bean.getSort());
        model.setAdCodeId(bean.getAdCodeId());
        model.setRelationTemplate(bean.getRelationTemplate());
        // A null pop-up bean gives a null pop-up model here, not an empty one.
        model.setHomeAdPopInfo(transform(bean.getHomeAdPopInfo()));
        model.setId(bean.getId());
        return model;
    }

    private @Nullable
    AdvertPopInfoModel transform(@Nullable AdvertPopInfoBean bean) {
        // Null input maps to null, so a model's homeAdPopInfo is null exactly when the bean's was.
        if(bean == null) {
            return null;
        }

        AdvertPopInfoModel model = new AdvertPopInfoModel();
        model.setTemplateType(bean.getTemplateType());
        model.setBackgroundImage(bean.getBackgroundImage());
        model.setCouponAutoReceive(bean.getCouponAutoReceive());
        model.setDeeplink(bean.getDeeplink());
        model.setGoodsShowOriginalPrice(bean.getGoodsShowOriginalPrice());
        model.setGoodsShowSellingPrice(bean.getGoodsShowSellingPrice());
        model.setCouponIdListSec(bean.getCouponIdListSec());

        // Each AdvertDataBean goes through the overload below, which copies thirteen values and
        // requires a non-null argument.
        List<AdvertDataModel> list = Stream.of(bean.getList()).map(this::transform).toList();
        model.setList(list);

        model.setSources(bean.getSources());
        return model;
    }

    private AdvertDataModel transform(@NonNull AdvertDataBean bean) {
        AdvertDataModel model = new AdvertDataModel();
        model.setDeeplink(bean.getDeeplink());
        model.setDiscountType(bean.getDiscountType());
        model.setDiscountValue(bean.getDiscountValue());
        model.setUseEndTime(bean.getUseEndTime());
        model.setShopPrice(bean.getShopPrice());
        model.setPromotePrice(bean.getPromotePrice());
        model.setPromoteSn(bean.getPromoteSn());
        model.setGoodsId(bean.getGoodsId());
        model.setWholeImgLink(bean.getWholeImgLink());
        model.setUseStartTime(bean.getUseStartTime());
        model.setGoodsName(bean.getGoodsName());
        model.setCouponFlag(bean.getCouponFlag());
        model.setMinGoodsAmount(bean.getMinGoodsAmount());
        return model;
    }
}
