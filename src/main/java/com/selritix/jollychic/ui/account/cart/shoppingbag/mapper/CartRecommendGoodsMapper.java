/*
 * Turns a recommended-goods response bean into a CartRecommendGoodsModel through the base server
 * mapper's hooks: createModel supplies an empty model and transformSelf fills it. The goods become
 * one flat list of seller rows, a single title row followed by one row per non-null good. The
 * wishlist flag and image show type are copied onto the model and also stamped onto every row as
 * its recommend type.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.cart.CartRecommendGoodsBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartRecommendGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecommendGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecommendTitleModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralMapper;

import java.util.ArrayList;

public class CartRecommendGoodsMapper extends BaseServerMapper {

    //////////////////////////////////////////
    //Transform default method
    //////////////////////////////////////////
    @NonNull
    @Override
    protected BaseRemoteModel createModel() {
        return createRecommendGoodsModel();
    }

    @Override
    protected void transformSelf(@NonNull BaseRemoteBean bean, @NonNull BaseRemoteModel model) {
        // The casts throw ClassCastException if the base mapper is given any bean or model other
        // than the cart recommend types.
        transformRecommendGoods((CartRecommendGoodsBean) bean, (CartRecommendGoodsModel) model);
    }

    //////////////////////////////////////////
    //Transform child method
    //////////////////////////////////////////
    @NonNull
    protected CartRecommendGoodsModel createRecommendGoodsModel() {
        return new CartRecommendGoodsModel();
    }

    protected void transformRecommendGoods(@NonNull CartRecommendGoodsBean bean, @NonNull CartRecommendGoodsModel model) {
        model.setGoods(buildRecommendGoodModels(bean));
        model.setDefaultCartWishlistShow(bean.getDefaultCartWishlistShow());
        model.setImgeShowType(bean.getImgeShowType());
    }

    /**
     * Builds the row list for the goods section. A null bean or an empty goods list gives an empty
     * list with no title row, never null.
     */
    @NonNull
    private ArrayList<BaseSellerModel> buildRecommendGoodModels(CartRecommendGoodsBean bean) {
        ArrayList<BaseSellerModel> list = new ArrayList<>();
        if (bean == null || CollectionUtil.isEmpty(bean.getGoods())) {
            return list;
        }
        for (int i = 0; i < CollectionUtil.getSize(bean.getGoods()); i++) {
            // The title is added on the first pass, before the null check on that good. Goods
            // [null, A] therefore still give a title row, followed by A's row.
            if (i == 0) {
                SellerRecommendTitleModel titleModel = new SellerRecommendTitleModel(9);
                titleModel.setRecommendType(bean.getDefaultCartWishlistShow());
                list.add(titleModel);
            }
            // Null goods are skipped without a row, but the loop index keeps counting.
            GoodsGeneralBean foods = bean.getGoods().get(i);
            if (foods == null) {
                continue;
            }

            // The position passed is the index in the raw goods list, so skipped nulls leave gaps.
            // In [A, null, B], B gets position 2.
            SellerRecommendGoodModel goodModel = buildRecommendGoodModel(i, foods, bean.getDefaultCartWishlistShow());
            list.add(goodModel);
        }
        return list;
    }

    /**
     * Wraps one good as a row, mapping it through a new GoodsGeneralMapper and tagging it with its
     * list index and the recommend type.
     */
    @NonNull
    private SellerRecommendGoodModel buildRecommendGoodModel(int position, GoodsGeneralBean foods, int recommendType) {
        SellerRecommendGoodModel sellerRecommendGoodModel = new SellerRecommendGoodModel(10);
        sellerRecommendGoodModel.setRecommendGood(new GoodsGeneralMapper().transform(foods));
        sellerRecommendGoodModel.setPosition(position);
        sellerRecommendGoodModel.setRecommendType(recommendType);
        return sellerRecommendGoodModel;
    }

}
