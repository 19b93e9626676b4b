/*
 * Turns the server's cart container bean into the cart screen model through BaseServerMapper's
 * createModel and transformSelf hooks, handing sections to the notice, member, seller-list,
 * invalid-item and total-amount mappers. transformContainer fills the model in a fixed order. The
 * notice, member, valid and invalid lists must be set before buildSellerList flattens them into
 * one row list, and findCutGoodPositions indexes that list. Bonus handling runs last because
 * attaching goods to invalid bonuses searches the valid list built earlier. Subclasses can swap
 * the model type or the whole conversion through the protected newContainerModel and
 * transformContainer.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.cart.bean.CartContainerBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartPopDataListBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartProviderAreaSetBean;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartBonusModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartContainerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerDivisionModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerEmptyModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerLastStickyHeaderModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;

import java.util.ArrayList;
import java.util.List;

public class CartContainerMapper extends BaseServerMapper {

    @Override
    @NonNull
    protected BaseRemoteModel createModel() {
        return newContainerModel();
    }

    @Override
    protected void transformSelf(@NonNull BaseRemoteBean sourceBean, @NonNull BaseRemoteModel model) {
        // Both casts throw ClassCastException unless the bean is a CartContainerBean and the model
        // is the one createModel produced.
        transformContainer((CartContainerBean) sourceBean, (CartContainerModel) model);
    }

    //获取购物车容器Model
    @NonNull
    protected CartContainerModel newContainerModel() {
        return new CartContainerModel();
    }

    //转换购物车容器Model
    protected void transformContainer(@NonNull CartContainerBean sourceBean, @NonNull CartContainerModel model) {
        model.setCurrency(sourceBean.getCurrency());
        //是否支持选择
        model.setSupportSelect(sourceBean.getIsSupportSelect() == 1);
        //通知提示
        model.setNoticeInfoModel(new NoticeInfoMapper().buildNoticeInfo(sourceBean));
        //购物车会员
        model.setMemberModel(new SellerMemberMapper().buildSellerMemberModel(sourceBean));
        //有效的购物车商品
        model.setPopList(new CartSellerListBuilder().buildSellerList(sourceBean, model));
        //失效商品
        model.setInvalidList(new InvalidItemMapper().buildInvalidItems(sourceBean));
        model.setShoppingMessage(sourceBean.getShoppingMessage());
        model.setShoppingUrl(sourceBean.getShoppingUrl());
        // Must come after the notice, member, valid and invalid setters above, because
        // buildSellerList reads all four back from the model.
        model.setAllCartInfo(buildSellerList(model, sourceBean));
        //查找剪切商品的位置
        model.setCutGoodPosList(findCutGoodPositions(model.getAllCartInfo()));
        //计算价格
        model.setCartTotalAmountInfoModel(new CartTotalAmountInfoMapper().buildTotalAmountInfo(sourceBean));
        model.setGoodsIdList(sourceBean.getGoodsIdList());
        //是否全部选中
        model.setSelectAll(CollectionUtil.isEmpty(model.getUnSelectCartIds()));
        //收集母子国家
        model.setAllAreaIds(collectAreaIds(sourceBean));
        model.setShowCouponFlag(sourceBean.getShowCouponFlag());
        model.setPriceReductionText(sourceBean.getPriceReductionText());//购物车降价提示
        model.setExtremeDiscountNotice(sourceBean.getExtremeDiscountNotice());
        //红包
        transformBonus(model, sourceBean);
    }

    //转换红包
    private void transformBonus(CartContainerModel model, CartContainerBean sourceBean) {
        //红包
        model.setBonusList(sourceBean.getBonusList());
        model.setInvalidBonusList(sourceBean.getInvalidBonusList());
        model.setBonusNotice(sourceBean.getBonusNotice());
        model.setMaxCouponNumExceedLimit(sourceBean.getMaxCouponNumExceedLimit());
        model.setCouponIds(sourceBean.getCouponIds());

        // Without invalid bonuses nothing more happens; valid bonuses are stored as received and
        // get no goods attached here.
        if (!CollectionUtil.isNotEmpty(model.getInvalidBonusList())) {
            return;
        }

        // Null entries are skipped; each remaining bonus is flagged invalid and filled with the
        // cart goods it refers to.
        Stream.of(model.getInvalidBonusList()).withoutNulls().forEach(bonus -> {

            invalidateBonus(model, sourceBean, bonus);
        });
    }

    //设置失效的红包
    private void invalidateBonus(CartContainerModel model, CartContainerBean sourceBean, CartBonusModel bonus) {
        bonus.setAvalid(false);

        // Selection state for the attached goods comes from the bean's unselected cart ids, not
        // the model's.
        collectBonusGoods(model, bonus, bonus.getCartIdList(), sourceBean.getUnSelectCartIds());
    }

    //收集红包内的商品
    private void collectBonusGoods(CartContainerModel model, CartBonusModel bonus,
                                   List<String> cartIds, List<String> unSelectCartIds) {
        // Each non-null cart id triggers a full scan of the valid list, so the cost is cart ids
        // times valid rows, and a repeated cart id adds the same good twice.
        Stream.of(cartIds).withoutNulls().forEach(cartId -> {

            matchPopGoods(model, unSelectCartIds, bonus, cartId);
        });
    }

    //匹配普通商品
    private static void matchPopGoods(CartContainerModel model, List unSelectCartIds,
                                    CartBonusModel bonus, String cartId) {
        Stream.of(model.getPopList()).forEach(popModel -> {

            addBonusGoodModel(cartId, unSelectCartIds, bonus, popModel);
        });
    }

    //添加红包商品模型
    private static void addBonusGoodModel(String cartId, List unSelectCartIds,
                                         CartBonusModel bonus, BaseSellerModel popModel) {
        // Only seller good rows carry a shopping good; notice, header and other row types are
        // passed over.
        if (!(popModel instanceof SellerGoodModel)) {
            return;
        }

        ShoppingGoodModel good = ((SellerGoodModel) popModel).getShoppingBag();
        if (good == null || !TextUtils.equals(good.getCartId(), cartId)) {
            return;
        }

        CartCouponGoodsModel goodsModel = new CartCouponGoodsModel();
        goodsModel.setCartId(cartId);
        goodsModel.setGoodsId(good.getGoodsId());
        goodsModel.setGoodsNumber(good.getGoodsNumber());
        goodsModel.setWholeImgLink(good.getWholeImgLink());
        goodsModel.setGoodsType(good.getGoodsType());
        goodsModel.setPromotePrice(good.getPromotePrice());

        // A good counts as selected unless its cart id is listed as unselected; with no list at
        // all every matched good is selected, otherwise the flag keeps the model's default.
        if (unSelectCartIds == null || !unSelectCartIds.contains(cartId)) {
            goodsModel.setSelected(true);
        }

        // Created only on the first match, so a bonus that matches no good keeps its original
        // goods list, possibly null.
        if (bonus.getGoodsList() == null) {
            bonus.setGoodsList(new ArrayList<CartCouponGoodsModel>());
        }

        bonus.getGoodsList().add(goodsModel);
    }

    /**
     * Builds the flat row list the cart screen shows: notice, member, valid rows, then an empty
     * placeholder or a closing sticky header, then invalid rows or a divider. For example, three
     * valid goods and no invalid ones give notice, member, three goods, sticky header and divider,
     * seven rows; an empty cart with nothing invalid gives notice, member and the placeholder,
     * three rows.
     */
    private List<BaseSellerModel> buildSellerList(CartContainerModel model, CartContainerBean sourceBean) {
        List<BaseSellerModel> sellerList = new ArrayList<>();

        sellerList.add(model.getNoticeInfoModel());

        sellerList.add(model.getMemberModel());

        sellerList.addAll(model.getPopList());

        if (CollectionUtil.isEmpty(model.getPopList())) {
            SellerEmptyModel emptyModel = new SellerEmptyModel();
            emptyModel.setShoppingUrl(model.getShoppingUrl());
            emptyModel.setShoppingMessage(model.getShoppingMessage());
            sellerList.add(emptyModel);
        } else {
            sellerList.add(new SellerLastStickyHeaderModel());
        }

        if (!CollectionUtil.isEmpty(model.getInvalidList())) {
            sellerList.addAll(model.getInvalidList());
        } else if (CollectionUtil.isNotEmpty(model.getPopList())) {
            sellerList.add(new SellerDivisionModel());
        }

        return sellerList;
    }

    //查找剪切商品的位置
    private ArrayList<Integer> findCutGoodPositions(List<BaseSellerModel> modelList) {
        ArrayList<Integer> cutGoodPosList = new ArrayList<>();
        BaseSellerModel sellerModel;
        ShoppingGoodModel shoppingBagBean;
        for (int i=0, size=CollectionUtil.getSize(modelList); i<size; i++) {
            sellerModel = modelList.get(i);
            if (!(sellerModel instanceof SellerGoodModel)) {
                continue;
            }
            shoppingBagBean = ((SellerGoodModel) sellerModel).getShoppingBag();

            double price = DoubleUtil.round(shoppingBagBean.getPromotePrice(), 2);
            // A good is marked when its add price is positive and above its promote price rounded
            // to two places; for example, add price 12.5 against promote price 9.996, rounded to
            // 10.00, qualifies, while an add price of 0 never does.
            if (DoubleUtil.isGreater(shoppingBagBean.getAddPrice(), 0.0) && DoubleUtil.isGreater(shoppingBagBean.getAddPrice(), price)) {
                cutGoodPosList.add(i);
            }
        }

        return cutGoodPosList;
    }

    /**
     * Gathers, as strings, the provider area id of every non-null area of every non-null pop
     * entry, in list order and keeping duplicates; a null bean or missing lists give an empty
     * list.
     */
    private List<String> collectAreaIds(CartContainerBean sourceBean) {
        List<String> list = new ArrayList<>();
        for (int i=0; sourceBean != null && i<CollectionUtil.getSize(sourceBean.getPopDataList()); i++) {
            CartPopDataListBean popBean = sourceBean.getPopDataList().get(i);

            for (int j = 0; popBean != null && j < CollectionUtil.getSize(popBean.getProviderAreaSet()); j++) {
                CartProviderAreaSetBean providerAreaSetBean = popBean.getProviderAreaSet().get(j);
                if (providerAreaSetBean != null) {
                    list.add(String.valueOf(providerAreaSetBean.getProviderAreaId()));
                }
            }
        }

        return list;
    }

}
