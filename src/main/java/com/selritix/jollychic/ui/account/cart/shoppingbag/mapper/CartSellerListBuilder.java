/*
 * Flattens a cart container response into the ordered rows of the shopping bag. For each pop entry
 * and each provider area in it, the list gets an optional header (title plus free-shipping
 * notice), then every goods set's good rows, each set followed by its promotion row, then an
 * optional shipping-fee row. During the walk it gathers every cart id and the pre-unselected ids
 * that matched a good, and at the end writes both onto containerModel. The same containerModel
 * also supplies the currency and the select-support flag. Group ids are handed out in walk order
 * only to areas that got a title.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.data.entity.account.cart.bean.AreaNoticeInfoBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartContainerBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartFreeShippingInfoBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartGoodBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartGoodsSetBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartPopDataListBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartPromoteInfoBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartProviderAreaSetBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartContainerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartFreeShippingInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartNoticeInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerHeaderModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerNoticeInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerPromotionModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerShippingFeeModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerTitleNameModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;

import java.util.ArrayList;
import java.util.List;

public class CartSellerListBuilder {

    /**
     * Both arguments must be non-null, since both are dereferenced at once. The returned list is
     * new on every call; only containerModel is changed as a side effect.
     */
    @NonNull
    public List<BaseSellerModel> buildSellerList(CartContainerBean dataBean, CartContainerModel containerModel) {
        List<BaseSellerModel> list = new ArrayList<>();

        // The server's pre-unselected ids. buildGoodModels reads them, and updateSelection appends
        // to this same list while the walk goes on.
        List<String> unSelectCartIds = dataBean.getUnSelectCartIds();
        // Gets an id only when buildGoodModels finds a present good whose cart id is in
        // unSelectCartIds, so ids of goods no longer in the cart are dropped.
        List<String> newUnSelectCartIds = new ArrayList<>();
        List<String> allCartIds = new ArrayList<>();
        String currency = containerModel.getCurrency();

        // Shared by the title and all goods of one area. It is incremented only after the area's
        // goods are built, so they all carry the same value.
        int groupId = 0;

        for (int i = 0; i < CollectionUtil.getSize(dataBean.getPopDataList()); i++) {
            CartPopDataListBean cartPopDataListBean = dataBean.getPopDataList().get(i);
            if (cartPopDataListBean == null) {
                continue;
            }
            int popId = cartPopDataListBean.getPopId();

            for (int j = 0; j < CollectionUtil.getSize(cartPopDataListBean.getProviderAreaSet()); j++) {
                CartProviderAreaSetBean providerAreaSetBean = cartPopDataListBean.getProviderAreaSet().get(j);
                if (providerAreaSetBean == null) {
                    continue;
                }

                SellerTitleNameModel sellerTitleModel = null;
                SellerNoticeInfoModel sellerNoticeInfoModel = null;

                if (CollectionUtil.isNotEmpty(providerAreaSetBean.getGoodsSet())) {//No goods in set don't show
                    //title
                    sellerTitleModel = buildTitleNameModel(providerAreaSetBean, popId, cartPopDataListBean.getSelectAreaIds());
                }
                // Uses the same non-empty check as the title, so sellerTitleModel is non-null
                // here, which the delivery-info copy below depends on.
                if (CollectionUtil.isNotEmpty(providerAreaSetBean.getGoodsSet()) && providerAreaSetBean.getFreeShippingInfo() != null) {
                    //freeShippingInfo
                    sellerNoticeInfoModel = buildNoticeInfoModel(providerAreaSetBean, popId, currency);
                    sellerNoticeInfoModel.setCurrency(currency);
                    sellerNoticeInfoModel.setDeliveryInfoBean(sellerTitleModel.getDeliveryInfoBean());
                }
                // An area with an empty goods set gets no header, but its shipping-fee row may
                // still be added below.
                if (sellerTitleModel != null || sellerNoticeInfoModel != null) {
                    SellerHeaderModel sellerHeaderModel = new SellerHeaderModel(popId);
                    sellerHeaderModel.setTitleNameModel(sellerTitleModel);
                    sellerHeaderModel.setSellerNoticeInfoModel(sellerNoticeInfoModel);
                    list.add(sellerHeaderModel);
                }


                //good
                boolean isSelect = true;
                // Collects, across all sets of this area, the cart ids of goods that are active or
                // global redeem, as selected by the stream filter below.
                List<String> listStartOrEndOfShop = new ArrayList<>();
                List<SellerGoodModel> listSellerGoodModel = new ArrayList<>();

                for (int k = 0; k < CollectionUtil.getSize(providerAreaSetBean.getGoodsSet()); k++) {
                    CartGoodsSetBean goodsSetBean = providerAreaSetBean.getGoodsSet().get(k);
                    if (goodsSetBean == null) {
                        continue;
                    }

                    SellerPromotionModel sellerPromotionModel = buildPromotionModel(goodsSetBean);
                    // True only for the first set of the first area of the first pop entry, by
                    // index. If that entry is null, no row anywhere is marked first.
                    boolean isFirstOne = i == 0 && j == 0 && k == 0;

                    // The isLast flag compares k with the raw set count. A trailing null set
                    // therefore leaves no good in the area marked as end of shop.
                    List<SellerGoodModel> goodList = buildGoodModels(isFirstOne, k == 0, k == CollectionUtil.getSize(providerAreaSetBean.getGoodsSet()) - 1,
                            sellerNoticeInfoModel, sellerPromotionModel, popId, providerAreaSetBean.getProviderAreaId(), providerAreaSetBean.getDepotCoverageAreaIds(),
                            providerAreaSetBean.getSubWareHouseFlag(), goodsSetBean, allCartIds, unSelectCartIds, newUnSelectCartIds, currency, groupId);

                    list.addAll(goodList);

                    // toShoppingBagStream wraps each row's single ShoppingGoodModel, so each good
                    // that passes the filter adds exactly one cart id.
                    listStartOrEndOfShop.addAll(Stream.of(goodList)
                            .filter(CartSellerListBuilder::isActiveOrGlobalRedeem)
                            .flatMap(CartSellerListBuilder::toShoppingBagStream)
                            .map(ShoppingGoodModel::getCartId).toList());
                    listSellerGoodModel.addAll(goodList);

                    // Once one unselected good is seen, isSelect stays false for the whole area.
                    // Sets with no rows leave it unchanged, so an area whose goods are all null
                    // stays selected.
                    if (isSelect && CollectionUtil.isNotEmpty(goodList)) {
                        for (SellerGoodModel sellerGoodModel : goodList) {
                            if (sellerGoodModel != null) {
                                if (!sellerGoodModel.isSelected()) {
                                    isSelect = false;
                                    break;
                                }
                            }
                        }
                    }

                    // Placed after its set's goods, so the promotion row closes that set.
                    if (sellerPromotionModel != null) {
                        list.add(sellerPromotionModel);
                    }
                }

                // Example: areas with goods, without goods, with goods get group ids 0, none, 1.
                if (sellerTitleModel != null) {
                    //Cart ids of the seller's non-activity goods
                    sellerTitleModel.setGroupNonActivityCartIdsList(listStartOrEndOfShop);
                    sellerTitleModel.setGroupId(groupId);
                    groupId++;
                }


                // Must run after all sets are built, because it needs the final isSelect and the
                // complete list of the area's good rows.
                updateSelection(containerModel, unSelectCartIds, sellerTitleModel, isSelect, listSellerGoodModel);

                // Added last, after the area's goods and promotions.
                BaseSellerModel shippingFeeModel = buildShippingFeeModel(dataBean, providerAreaSetBean);
                if (shippingFeeModel != null) {
                    list.add(shippingFeeModel);
                }
            }
        }


        // Written only after the whole walk, so callers see the complete id lists.
        containerModel.setAllCartIds(allCartIds);
        containerModel.setUnSelectCartIds(newUnSelectCartIds);
        return list;
    }

    /**
     * Filter used for listStartOrEndOfShop: keeps active goods and goods whose shopping bag is
     * global redeem.
     */
    private static boolean isActiveOrGlobalRedeem(SellerGoodModel model) {
        return model.isActiveGoods() || model.getShoppingBag().isGlobalRedeem();
    }

    /**
     * Turns one row into a one-element stream of its ShoppingGoodModel for the flatMap above.
     */
    private static Stream<ShoppingGoodModel> toShoppingBagStream(SellerGoodModel model) {
        return Stream.of(model.getShoppingBag());
    }


    /**
     * Needs both the container-level shipping info and this area's own fee, otherwise it returns
     * null. The deliver message comes from the container, so every area shows the same message.
     */
    private BaseSellerModel buildShippingFeeModel(CartContainerBean dataBean, CartProviderAreaSetBean providerAreaSetBean) {
        if (dataBean.getShippingFeeInfo() == null || providerAreaSetBean.getShippingFee() == null) {
            return null;
        }
        SellerShippingFeeModel model = new SellerShippingFeeModel();
        model.setShippingFee(providerAreaSetBean.getShippingFee());
        model.setDeliverMsg(dataBean.getShippingFeeInfo().getDeliverMsg());
        return model;
    }

    /**
     * The title's selected state ends as isSelect, replacing the local-seller value set by
     * buildTitleNameModel. When the container does not support selection and some good in the area
     * is unselected, every selected good there is unselected too and its cart id is appended to
     * unSelectCartIds. Each seller thus ends up all selected or all unselected.
     */
    private void updateSelection(CartContainerModel containerModel, List<String> unSelectCartIds, SellerTitleNameModel titleModel, boolean isSelect, List<SellerGoodModel> list) {
        if (titleModel == null) {
            return;
        }
        titleModel.setSelected(isSelect);

        if (!containerModel.isSupportSelect() && !isSelect) {//Selection not supported and not all goods of the seller checked
            for (SellerGoodModel goodModel : list) {
                //If selected , set to unselected
                if (goodModel.isSelected()) {
                    goodModel.setSelected(false);
                    if(goodModel.getShoppingBag() != null) {
                        unSelectCartIds.add(goodModel.getShoppingBag().getCartId());
                    }
                }
            }
        }
    }

    /**
     * The area name is the warehouse name when sub-warehouses are supported, and the provider area
     * name otherwise.
     */
    @NonNull
    private SellerTitleNameModel buildTitleNameModel(CartProviderAreaSetBean providerAreaSetBean, int popId, List<Integer> selectAreaIdsList) {
        SellerTitleNameModel model = new SellerTitleNameModel(1, popId);
        model.setAreaId(providerAreaSetBean.getProviderAreaId());
        model.setAreaName(ServerConfigPrefs.getInstance().isSubWarehouseSupported() ?
                providerAreaSetBean.getWareHouseName() : providerAreaSetBean.getProviderAreaName());
        // Selected when the area id is in selectAreaIdsList. With [3, 7] and area 7 this gives
        // true; with an empty list it gives false. The loop does not stop at the first match.
        boolean isLocalSeller = false;
        for (int i = 0; i < CollectionUtil.getSize(selectAreaIdsList); i++) {
            int selectAreaId = selectAreaIdsList.get(i);
            if (providerAreaSetBean.getProviderAreaId() == selectAreaId) {
                isLocalSeller = true;
            }
        }
        model.setSelected(isLocalSeller);
        model.setPopId(popId);
        model.setDeliveryInfoBean(providerAreaSetBean.getDeliveryInfo());
        return model;
    }

    /**
     * The caller never passes a null area, but if one came in, the model would keep area id 0 and
     * an empty notice list.
     */
    @NonNull
    private SellerNoticeInfoModel buildNoticeInfoModel(CartProviderAreaSetBean providerAreaSetBean, int popId, String currency) {
        SellerNoticeInfoModel model = new SellerNoticeInfoModel(11);
        model.setAreaId(providerAreaSetBean != null ? providerAreaSetBean.getProviderAreaId() : 0);

        ArrayList<CartNoticeInfoModel> infoModels = new ArrayList<>();
        // Null notice entries are skipped, so the notice list can be shorter than the bean's list.
        for (int i = 0; providerAreaSetBean != null && i < CollectionUtil.getSize(providerAreaSetBean.getAreaNoticeInfo()); i++) {
            AreaNoticeInfoBean areaNoticeInfoBean = providerAreaSetBean.getAreaNoticeInfo().get(i);
            if (areaNoticeInfoBean == null) {
                continue;
            }

            CartNoticeInfoModel infoModel = buildAreaNoticeModel(areaNoticeInfoBean);
            infoModels.add(infoModel);
        }
        if (providerAreaSetBean != null) {
            // Yields null when the area has no free-shipping info; the caller only gets here when
            // that info is present.
            CartFreeShippingInfoModel cartFreeShippingInfoModel = buildFreeShippingInfoModel(currency, providerAreaSetBean.getFreeShippingInfo());
            model.setFreeShippingInfo(cartFreeShippingInfoModel);

            model.setAreaId(providerAreaSetBean.getProviderAreaId());
            model.setAreaName(ServerConfigPrefs.getInstance().isSubWarehouseSupported() ?
                    providerAreaSetBean.getWareHouseName() : providerAreaSetBean.getProviderAreaName());
            model.setSubWareHouseFlag(providerAreaSetBean.getSubWareHouseFlag());
            model.setDepotCoverageAreaIds(providerAreaSetBean.getDepotCoverageAreaIds());
        }
        model.setPopId(popId);
        model.setNoticeInfoList(infoModels);
        return model;
    }

    /**
     * Copies money and type and attaches the cart currency, so the amount can be shown in that
     * currency.
     */
    @Nullable
    private CartFreeShippingInfoModel buildFreeShippingInfoModel(String currency, @Nullable CartFreeShippingInfoBean freeShippingInfoBean) {
        if (freeShippingInfoBean == null) {
            return null;
        }
        CartFreeShippingInfoModel model = new CartFreeShippingInfoModel();
        model.setCurrency(currency);
        model.setMoney(freeShippingInfoBean.getMoney());
        model.setType(freeShippingInfoBean.getType());
        return model;
    }

    @NonNull
    private CartNoticeInfoModel buildAreaNoticeModel(AreaNoticeInfoBean areaNoticeInfoBean) {
        CartNoticeInfoModel model = new CartNoticeInfoModel();
        model.setMessage(areaNoticeInfoBean.getMessage());
        model.setUrl(areaNoticeInfoBean.getUrl());
        return model;
    }

    /**
     * Returns null, and so no promotion row, when the set has no promote info or an empty promote
     * name. The remaining gift count starts at the promotion's maximum gift number.
     */
    private SellerPromotionModel buildPromotionModel(CartGoodsSetBean goodsSetBean) {
        CartPromoteInfoBean promoteInfoBean = goodsSetBean.getPromoteInfo();
        if (promoteInfoBean == null || TextUtils.isEmpty(promoteInfoBean.getPromoteName())) {
            return null;
        }
        SellerPromotionModel model = new SellerPromotionModel(2);
        model.setPromoteName(promoteInfoBean.getPromoteName());
        model.setPromoteDeepLink(promoteInfoBean.getPromoteDeepLink());
        model.setConditionValue(promoteInfoBean.getConditionValue());
        model.setRemainedGiftNum(promoteInfoBean.getMaxGiftNum());
        model.setOptionalStepIndex(promoteInfoBean.getOptionalStepIndex());
        model.setPromoteSn(promoteInfoBean.getPromoteSn());
        model.setPromoteType(promoteInfoBean.getPromoteType());
        model.setSelectedGiftNumber(promoteInfoBean.getSelectedGiftNumber());
        return model;
    }

    /**
     * Builds one row per non-null good in the set, stamped with its area, group and position
     * flags. The cart-id lists are filled as a side effect.
     */
    @NonNull
    private List<SellerGoodModel> buildGoodModels(boolean isFirstOne, boolean isFirst, boolean isLast, SellerNoticeInfoModel noticeInfoModel, SellerPromotionModel promotionModel, int popId, int areaId, List<Integer> depotCoverageAreaIds, int subWareHouseFlag, CartGoodsSetBean setBean, List<String> allCartIds, List<String> unSelectCartIds, List<String> newUnSelectCartIds, String currency, int groupId) {
        List<SellerGoodModel> list = new ArrayList<>();

        // One mapper instance is reused for every good in the set.
        CartGoodMapper cartGoodMapper = new CartGoodMapper();
        for (int i = 0; setBean != null && i < CollectionUtil.getSize(setBean.getGoodsList()); i++) {
            boolean isFirstOneDetail = isFirstOne && i == 0;
            // Compared with the raw list size, so a trailing null good leaves no row in this set
            // marked last.
            boolean isLastDetail = i == CollectionUtil.getSize(setBean.getGoodsList()) - 1;
            CartGoodBean goodBean = setBean.getGoodsList().get(i);
            if (goodBean == null) {
                continue;
            }

            SellerGoodModel goodModel = new SellerGoodModel(3, popId);
            goodModel.setAreaId(areaId);
            goodModel.setDepotCoverageAreaIds(depotCoverageAreaIds);
            goodModel.setLastOne(isLastDetail);
            goodModel.setFirstOne(isFirstOneDetail);
            goodModel.setSubWareHouseFlag(subWareHouseFlag);
            goodModel.setGroupId(groupId);

            // Any good in an area that has a notice row gets the head-tip flag, and any good in a
            // set with a promotion row gets the promotion flag.
            if (noticeInfoModel != null) {//no notice info, no head tip
                goodModel.setHasHeadTip(true);
            }
            if (promotionModel != null) {
                goodModel.setHasPromotion(true);
            }
            // Example: two sets with 2 and 3 goods. The first good of set 0 starts the shop and
            // the third good of set 1 ends it.
            if (isFirst && i == 0) {
                goodModel.setStartOfShop(true);
            }
            if (isLast && isLastDetail) {
                goodModel.setEndOfShop(true);
            }

            ShoppingGoodModel shoppingGoodModel = cartGoodMapper.toShoppingGoodModel(goodBean, currency);
            goodModel.setShoppingBag(shoppingGoodModel);

            // Goods whose cart id was pre-unselected stay unselected and carry that id into the
            // new list. All other goods, including those whose mapper result is null, start
            // selected.
            if (shoppingGoodModel != null && CollectionUtil.isNotEmpty(unSelectCartIds) && unSelectCartIds.contains(shoppingGoodModel.getCartId())) {
                //pre-unselected
                goodModel.setSelected(false);
                newUnSelectCartIds.add(shoppingGoodModel.getCartId());
            } else {
                goodModel.setSelected(true);
            }

            list.add(goodModel);

            // The row is kept even when mapping fails, but its cart id is recorded only when a
            // ShoppingGoodModel exists.
            if (shoppingGoodModel != null) {
                allCartIds.add(shoppingGoodModel.getCartId());
            }
        }
        return list;
    }
}
