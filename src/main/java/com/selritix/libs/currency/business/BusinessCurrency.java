/*
 * Fills in the currency of price-bearing beans from the currency of the response that holds them.
 * Each bean-specific method walks into the response's nested lists and hands them, with the
 * response currency, to the generic helpers. Those helpers all end in setCurrency4Class, which
 * sets the currency only where a bean has none, so existing values are kept. The entity passed in
 * must be non-null, but null lists and null elements are skipped.
 */
package com.selritix.libs.currency.business;

import com.selritix.jollychic.base.base.entity.bean.BaseCurrencyBean;
import com.selritix.jollychic.data.entity.account.profile.RecommendGoodListBean;
import com.selritix.jollychic.data.entity.sale.tetris.EdtionRecommendGoodsListBean;
import com.selritix.jollychic.ui.account.bonus.entity.NewCouponRemoteBean;
import com.selritix.jollychic.ui.account.live.room.entity.bean.SimpleGoodsListRemoteBean;
import com.selritix.jollychic.ui.goods.detail.categoryrecommend.model.CategoryRecommendRemoteBean;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsRemoteBean;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerBean;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertBean;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleSpecialListBean;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleListBean;
import com.selritix.jollychic.ui.sale.flashsale.themesale.entity.SpecialFlashBean;
import com.selritix.jollychic.ui.sale.flashsale.themesale.entity.SpecialFlashListBean;
import com.selritix.jollychic.ui.sale.other.entity.HomeSimilarGoodsListBean;
import com.selritix.jollychic.ui.sale.other.entity.PreGiftGoodsListBean;

import java.util.Collection;
import java.util.Map;

public class BusinessCurrency {

    /**
     * A null coupon is skipped inside setCurrency4Class.
     */
    public static void setCurrency4NewCouponRemoteBean(NewCouponRemoteBean entity) {
        setCurrency4Class(entity.getCoupon(), entity.getCurrency());
    }

    public static void setCurrency4CategoryGoodsRemoteBean(CategoryGoodsRemoteBean entity) {
        setCurrency4Collection(entity.getGoodsList(), entity.getCurrency());
    }

    /**
     * Every special's goods take the outer response's currency, not a currency of their own.
     */
    public static void setCurrency4SpecialFlashListBean(SpecialFlashListBean entity) {

        if (entity.getSpecialList() == null) {
            return;
        }

        for (SpecialFlashBean item : entity.getSpecialList()) {
            if (item == null) {
                continue;
            }
            setCurrency4Collection(item.getGoodsList(), entity.getCurrency());
        }
    }

    /**
     * Top-level goods are handled first. Each flash-sale special then gets the currency itself,
     * since it is a BaseCurrencyBean, and so do its goods.
     */
    public static void setCurrency4GoodsFlashSaleListBean(GoodsFlashSaleListBean entity) {

        setCurrency4Collection(entity.getGoodsList(), entity.getCurrency());

        if (entity.getSpecialList() == null) {
            return;
        }

        for (FlashSaleSpecialListBean item : entity.getSpecialList()) {
            if (item == null) {
                continue;
            }
            setCurrency4Class(item, entity.getCurrency());
            setCurrency4Collection(item.getGoodsList(), entity.getCurrency());
        }
    }

    public static void setCurrency4HomeSimilarGoodsListBean(HomeSimilarGoodsListBean entity) {
        setCurrency4Collection(entity.getGoodsList(), entity.getCurrency());
    }

    public static void setCurrency4PreGiftGoodsListBean(PreGiftGoodsListBean entity) {
        setCurrency4Collection(entity.getList(), entity.getCurrency());
    }

    public static void setCurrency4HomeAdContainerBean(HomeAdContainerBean entity) {

        if (entity.getHomeAdList() == null) {
            return;
        }

        for (HomeAdvertBean item: entity.getHomeAdList()) {
            // Ads without pop info have no goods list and are skipped.
            if (item == null || item.getHomeAdPopInfo() == null) {
                continue;
            }
            setCurrency4Collection(item.getHomeAdPopInfo().getList(), entity.getCurrency());
        }
    }

    public static void setCurrency4CategoryRecommendRemoteBean(CategoryRecommendRemoteBean entity) {
        setCurrency4Collection(entity.getGoodsList(), entity.getCurrency());
    }

    public static void setCurrency4SimpleGoodsListRemoteBean(SimpleGoodsListRemoteBean entity) {
        setCurrency4Collection(entity.getEdtionGoodsList(), entity.getCurrency());
    }

    public static void setCurrency4EdtionRecommendGoodsListBean(EdtionRecommendGoodsListBean entity) {
        setCurrency4Collection(entity.getGoodsList(), entity.getCurrency());
    }

    public static void setCurrency4RecommendGoodListBean(RecommendGoodListBean entity) {
        setCurrency4Collection(entity.getGoods(), entity.getCurrency());
    }

    /**
     * 货币为空时设置货币
     */
    public static void setCurrency4Class(BaseCurrencyBean entity, String currency) {

        if (entity == null) {
            return;
        }

        // A null or empty currency counts as missing. With "USD" passed in, an item with ""
        // becomes "USD", while an item with "EUR" keeps "EUR".
        if (entity.getCurrency() == null || entity.getCurrency().length() <= 0) {
            entity.setCurrency(currency);
        }
    }

    /**
     * A null array returns at once, and null elements are skipped by setCurrency4Class.
     */
    public static void setCurrency4Array(BaseCurrencyBean[] entities, String currency) {

        if (entities == null) {
            return;
        }

        for (BaseCurrencyBean itemEntity: entities) {
            setCurrency4Class(itemEntity, currency);
        }
    }

    /**
     * Any collection of beans works, and null elements are skipped the same way.
     */
    public static void setCurrency4Collection(Collection<? extends BaseCurrencyBean> entities,
                                              String currency) {

        if (entities == null) {
            return;
        }

        for (BaseCurrencyBean itemEntity: entities) {
            setCurrency4Class(itemEntity, currency);
        }
    }

    /**
     * Only the map's values are updated; the keys, of any type T, are ignored.
     */
    public static<T> void setCurrency4Map(Map<T, ? extends BaseCurrencyBean> entities, String currency) {

        if (entities == null) {
            return;
        }

        for (BaseCurrencyBean itemEntity: entities.values()) {
            setCurrency4Class(itemEntity, currency);
        }
    }

}
