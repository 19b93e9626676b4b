/*
 * Builds the Volley requests for the shopping-cart and checkout endpoints. Each method turns its
 * arguments or parameter model into a String-to-Object map and hands that map, with an endpoint
 * from NetUrls, to a build helper inherited from ApiRequestBase. Most methods pair a name array
 * with a value array and let arraysToParamMap merge them, then add optional keys only when their
 * value is set (non-zero, positive or non-empty). Many calls also read the device id from
 * DeviceIdStore and pass the finished map to BusinessUtils.putSubWarehouseFlag just before
 * building. The class declares no fields, so calls share nothing beyond the inherited
 * RequestFactory.
 */
package com.selritix.jollychic.data.net.remote.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.CookieManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.data.net.api.NewCartRemoteApi;
import com.selritix.jollychic.data.net.remote.RequestFactory;
import com.selritix.jollychic.data.net.request.base.ApiRequestBase;
import com.selritix.jollychic.domain.cart.usecase.CartCouponListUseCase;
import com.selritix.jollychic.domain.cart.usecase.CartFreeShippingUseCase;
import com.selritix.jollychic.domain.cart.usecase.CollectFreeShippingGoodsUseCase;
import com.selritix.jollychic.domain.cart.usecase.FreeShippingPriceUseCase;
import com.selritix.jollychic.domain.cart.usecase.GetCartDetailUseCase;
import com.selritix.jollychic.domain.checkout.CheckoutUseCase;
import com.selritix.jollychic.domain.checkout.RefreshCouponUseCase;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.CartCheckoutParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.DeleteGoodsParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GetPromoteGiftListParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GroupAddToBagParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.MoveToWishParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.RequestCheckoutParamModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;
import com.selritix.jollychic.ui.goods.sku.SkuViewUtils;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

import java.util.HashMap;

import ly.count.android.sdk.DeviceIdStore;

/**
 * Description: 购物车服务器数据获取
 */
public class CartRemoteApiImpl extends ApiRequestBase implements NewCartRemoteApi {


    /**
     * The factory goes to ApiRequestBase, and every method here returns a request from one of its
     * inherited build helpers.
     */
    public CartRemoteApiImpl(@NonNull RequestFactory requestFactory) {
        super(requestFactory);
    }


    @Override
    public Request<String> getBonusFromCoupon(String couponCode, int couponType) {
        // Names and values are matched by position, so both arrays must keep the same order and
        // length; adding a key to one array without the other shifts every later value onto the
        // wrong name.
        String[] paramName = asStringArray("couponCode", "type");
        Object[] paramValue = asObjectArray(couponCode, couponType);
        HashMap<String, Object> param = arraysToParamMap(NetUrls.URL_BONUS_FROM_COUPON_PARAMS, paramName, paramValue);
        BusinessUtils.putSubWarehouseFlag(param);
        return buildPostRequest(NetUrls.URL_GET_BONUS_FROM_COUPON, param);
    }

    @Override
    public Request<String> addGoodsToCart(AddOrEditCartRequestParams params) {
        // The device id is read with the application context on each call and sent as deviceId.
        String openUdid = ly.count.android.sdk.DeviceIdStore.getInstance().getOpenUdid(ToolAppExt.getAppContext());

        // regId is not taken from params: its value is SkuViewUtils.getUserIdMd5().
        String[] paramName = asStringArray("goodsId", "goodsNumber",
                "skuId", "action", "overRide", "spm", "moduleId",
                "regId", "deviceId");

        Object[] paramValue = asObjectArray(params.getGoodsId(), params.getGoodsNum(), params.getSkuId(),
                params.getAction(), params.getOverRide(), params.getSpm(), params.getModuleId(),
                SkuViewUtils.getUserIdMd5(), openUdid);

        HashMap<String, Object> param = arraysToParamMap(NetUrls.URL_ADD_GOODS_TO_CART, paramName, paramValue);

        // A zero area id is treated as unset and left out of the map rather than sent as 0.
        if (params.getDepotCoverageAreaId() != 0) {
            param.put("depotCoverageAreaId", params.getDepotCoverageAreaId());
        }

        // sourceType depends on sourceId: with sourceId 0, neither key is sent, even when
        // sourceType is set.
        if (params.getSourceId() != 0) {
            param.put("sourceType", params.getSourceType());
            param.put("sourceId", params.getSourceId());
        }

        if (!TextUtils.isEmpty(params.getTrackNo())) {
            param.put("trackNo", params.getTrackNo());
        }

        if (!TextUtils.isEmpty(params.getGoodsOtherInfo())) {
            param.put("goodsOtherInfo", params.getGoodsOtherInfo());
        }

        if (!TextUtils.isEmpty(params.getSizeType())) {
            param.put("sizeType", params.getSizeType());
        }

        if (!TextUtils.isEmpty(params.getSrid())) {
            param.put("srid", params.getSrid());
        }

        // flag decides both the moduleCode key and the endpoint: with a module code the request
        // goes to URL_ADD_GOODS_TO_CART_WITH_MODULE, otherwise to URL_ADD_GOODS_TO_CART. The map
        // is built against URL_ADD_GOODS_TO_CART either way.
        boolean flag = StringUtils.isNotEmpty(params.getModuleCode());
        if (flag) {
            param.put("moduleCode", params.getModuleCode());
        }

        // Called on the finished map, after every optional key has been added.
        BusinessUtils.putSubWarehouseFlag(param);

        return buildPostRequest(flag ? NetUrls.URL_ADD_GOODS_TO_CART_WITH_MODULE : NetUrls.URL_ADD_GOODS_TO_CART, param);
    }

    @Override
    public Request<String> editGoodsFromCart(AddOrEditCartRequestParams params) {
        // Unlike adding, editing sends no deviceId or regId and does not call putSubWarehouseFlag.
        String[] paramName = asStringArray("cartId", "goodsNumber",
                "skuValue", "skuId", "goodsId");
        Object[] paramValue = asObjectArray(params.getCartId(), params.getGoodsNum(),
                params.getSkuValue(), params.getSkuId(), params.getGoodsId());

        HashMap<String, Object> param = arraysToParamMap(NetUrls.URL_EDIT_CART_GOODS, paramName, paramValue);
        // Here the area id is sent as a String, while addGoodsToCart puts the raw int value.
        if (params.getDepotCoverageAreaId() != 0) {
            param.put("depotCoverageAreaId", String.valueOf(params.getDepotCoverageAreaId()));
        }
        if (!TextUtils.isEmpty(params.getSizeType())) {
            param.put("sizeType", params.getSizeType());
        }

        return buildPostRequest(NetUrls.URL_EDIT_CART_GOODS, param);
    }

    @Override
    public Request<String> requestGroupAddBag(GroupAddToBagParamModel model) {
        String openUdid = ly.count.android.sdk.DeviceIdStore.getInstance().getOpenUdid(ToolAppExt.getAppContext());
        String[] paramName = asStringArray("goodsCartList", "action",
                "promoteSn", "deviceId");
        // goodsCartList is put as whatever object the model holds; no serialization happens in
        // this method.
        Object[] paramValue = asObjectArray(model.getGoodsCartList(), model.getAction(), model.getPromoteSn(), openUdid);

        HashMap<String, Object> param = arraysToParamMap(NetUrls.URL_GROUP_ADD_BAG, paramName, paramValue);

        BusinessUtils.putSubWarehouseFlag(param);

        return buildPostRequest(NetUrls.URL_GROUP_ADD_BAG, param);
    }

    @Override
    public Request<String> getCartNumPrice() {
        String[] paramName = asStringArray("cookieId");
        // The only parameter is the cookie id from CookieManager, read at call time.
        Object[] paramValue = asObjectArray(CookieManager.getInstance().getCookieId());

        HashMap<String, Object> param = arraysToParamMap(NetUrls.URL_CART_NUM_PRICE, paramName, paramValue);

        return buildPostRequest(NetUrls.URL_CART_NUM_PRICE, param);
    }

    @Override
    public Request<String> requestCartCheckoutV4(CartCheckoutParamModel model) {
        String openUdid = ly.count.android.sdk.DeviceIdStore.getInstance().getOpenUdid(ToolAppExt.getAppContext());

        // Starts from an empty map instead of arraysToParamMap, so only the keys put below are
        // sent.
        HashMap<String, Object> param = new HashMap<>();

        // Ids of 0 or below are omitted. Positive ids are sent as decimal strings, e.g. bonusId 42
        // becomes "42".
        if (model.getBonusId() > 0) {
            param.put("bonusId", String.valueOf(model.getBonusId()));
        }

        if (model.getAddressId() > 0) {
            param.put("addressId", String.valueOf(model.getAddressId()));
        }

        if (!TextUtils.isEmpty(model.getPromoteSn())) {
            param.put("promoteSn", model.getPromoteSn());
        }

        // useCoinsFlag and autoUserMaxCoupon are fixed at 1 for every cart checkout, whereas
        // requestCheckoutV4 takes these values from its model.
        param.put("useCoinsFlag", 1);
        param.put("cartIds", model.getCartIds());
        param.put("bonusType", model.getBonusType());
        param.put("deviceId", openUdid);
        param.put("autoUserMaxCoupon", 1);

        BusinessUtils.putSubWarehouseFlag(param);

        return buildPostRequest(NetUrls.URL_CART_CHECKOUT, param);
    }

    @Override
    public Request<String> requestDeleteGoods(DeleteGoodsParamModel model) {
        String[] paramName = asStringArray("cartId", "cartIds");
        // Sends the same key pair as requestMoveToWish; the two methods differ only in endpoint.
        Object[] paramValue = asObjectArray(model.getCartId(), model.getCartIds());

        HashMap<String, Object> param = arraysToParamMap(NetUrls.URL_DELETE_CART_GOODS, paramName, paramValue);

        return buildPostRequest(NetUrls.URL_DELETE_CART_GOODS, param);
    }

    @Override
    public Request<String> requestMoveToWish(MoveToWishParamModel model) {
        String[] paramName = asStringArray("cartId", "cartIds");
        Object[] paramValue = asObjectArray(model.getCartId(), model.getCartIds());

        HashMap<String, Object> param = arraysToParamMap(NetUrls.URL_MOVE_TO_WISH, paramName, paramValue);

        return buildPostRequest(NetUrls.URL_MOVE_TO_WISH, param);
    }

    @Override
    public Request<String> getPromoteGiftList(GetPromoteGiftListParamModel model) {
        // Page number, step index and promote sn are sent as given, with no checks for zero or
        // empty values.
        String[] paramName = asStringArray("conditionValue", "optionalStepIndex", "promoteSn", "pageNum");
        Object[] paramValue = asObjectArray(model.getConditionValue(), model.getOptionalStepIndex(), model.getPromoteSn(), model.getPageNeum());

        HashMap<String, Object> param = arraysToParamMap(NetUrls.URL_PROMOTE_GIFT_LIST, paramName, paramValue);
        return buildPostRequest(NetUrls.URL_PROMOTE_GIFT_LIST, param);
    }

    @Override
    public Request<String> requestCheckoutV4(CheckoutUseCase.CheckoutParams checkoutParams) {
        // Like requestCartCheckoutV4, this fills an empty map by hand, but every value comes from
        // the model rather than from fixed constants.
        String openUdid = ly.count.android.sdk.DeviceIdStore.getInstance().getOpenUdid(ToolAppExt.getAppContext());

        HashMap<String, Object> param = new HashMap<>();
        // Every field comes from the RequestCheckoutParamModel inside checkoutParams, except the
        // cart ids, which come from checkoutParams.getSelectedIds().
        RequestCheckoutParamModel requestParam = checkoutParams.getRequestParam();
        int bonusId = requestParam.getBonusId();
        int addressId = requestParam.getAddressId();

        if (bonusId > 0) {
            param.put("bonusId", String.valueOf(bonusId));
        }

        if (addressId > 0) {
            param.put("addressId", String.valueOf(addressId));
        }

        // The coupon string is sent under the key promoteSn.
        if (!TextUtils.isEmpty(requestParam.getCoupon())) {
            param.put("promoteSn", requestParam.getCoupon());
        }

        // payId is sent for any value from 0 up, except Integer.MAX_VALUE - 1. For example, payId
        // 0 is sent here, but submitOrder drops it.
        if (requestParam.getPayId() >= 0 && requestParam.getPayId() != Integer.MAX_VALUE - 1) {
            param.put("payId", requestParam.getPayId());
        }

        param.put("useCoinsFlag", requestParam.getUseCoinsFlag());
        param.put("useAllowanceFlag", requestParam.getUseAllowanceFlag());
        param.put("couponIds", requestParam.getCouponIds());
        param.put("deviceId", openUdid);

        // autoUserMaxCoupon and notUseCdd are sent only when positive; 0 or a negative value
        // leaves each key out.
        if (requestParam.getAutoUseMaxDiscount() > 0) {
            param.put("autoUserMaxCoupon", requestParam.getAutoUseMaxDiscount());
        }

        if (requestParam.getNotUseCdd() > 0) {
            param.put("notUseCdd", requestParam.getNotUseCdd());
        }

        // checkoutFlag 0 selects a cart checkout, which sends cartIds to URL_CART_CHECKOUT. Any
        // other flag sends a single SKU to URL_DIRECT_CHECKOUT: skuId and goodsNum always, and
        // goodsId only when positive.
        boolean isCartCheckout = requestParam.getCheckoutFlag() == 0;
        if (isCartCheckout) {
            param.put("cartIds", checkoutParams.getSelectedIds());
        } else {
            param.put("skuId", requestParam.getSkuId());
            param.put("goodsNum", requestParam.getGoodsNumber());
            if (requestParam.getGoodsId() > 0) {
                param.put("goodsId", requestParam.getGoodsId());
            }
        }


        // Called only after the cart-or-SKU branch, so it receives the complete map.
        BusinessUtils.putSubWarehouseFlag(param);

        return buildPostRequest(isCartCheckout ? NetUrls.URL_CART_CHECKOUT : NetUrls.URL_DIRECT_CHECKOUT,
                param);
    }

    @Override
    public Request<String> submitOrder(SubmitOrderParamModel submitOrderParam) {
        // Only checkoutFlag 2 selects the direct endpoint here, while requestCheckoutV4 treats any
        // non-zero flag as direct. A flag of 1 is therefore submitted through URL_SUBMIT_ORDER.
        boolean isSkuOrder = submitOrderParam.getCheckoutFlag() == 2;

        String requestUrl = isSkuOrder ? NetUrls.URL_DIRECT_SUBMIT_ORDER : NetUrls.URL_SUBMIT_ORDER;
        // A fresh value from AppUtils.generateUuid is formatted as "Android_" followed by that
        // value on every call, so each submission builds its own unique field.
        String unique = String.format("Android_%s", AppUtils.generateUuid());
        String openUdid = DeviceIdStore.getInstance().getOpenUdid(ToolAppExt.getAppContext());

        // The thirteen names line up one-to-one with the thirteen values below. regId again
        // carries SkuViewUtils.getUserIdMd5().
        String[] paramName = asStringArray("addressId",
                "bonusId",
                "promoteSn",
                "popShippingMethodList",
                "cartDataList",
                "unique",
                "orderTotal",
                "couponIds",
                "regId",
                "isRequireIdNumber",
                "deviceId",
                "coinNum",
                "useAllowanceFlag");
        Object[] paramValue = asObjectArray(submitOrderParam.getAddressId(),
                submitOrderParam.getBonusId(),
                submitOrderParam.getPromoteSn(),
                submitOrderParam.getShippingList(),
                submitOrderParam.getCartDataList(),
                unique,
                submitOrderParam.getOrderTotal(),
                submitOrderParam.getCouponIds(),
                SkuViewUtils.getUserIdMd5(),
                submitOrderParam.getIsRequireIdNumber(),
                openUdid,
                submitOrderParam.getCoinNum(),
                submitOrderParam.getUseAllowanceFlag());


        // The map is built against requestUrl, the same URL the request is sent to.
        HashMap<String, Object> param = arraysToParamMap(requestUrl, paramName, paramValue);

        int payId = submitOrderParam.getPayId();
        // Here payId must be above 0, so 0 is omitted, unlike in requestCheckoutV4.
        // Integer.MAX_VALUE - 1 is excluded in both methods.
        if (payId > 0 && payId != Integer.MAX_VALUE - 1) {
            param.put("payId", payId);
        }

        // The trackNo and allowanceList keys are added only when their values are non-empty.
        if (!TextUtils.isEmpty(submitOrderParam.getTrackNo())) {
            param.put("trackNo", submitOrderParam.getTrackNo());
        }

        if (CollectionUtil.isNotEmpty(submitOrderParam.getAllowanceList())) {
            param.put("allowanceList", submitOrderParam.getAllowanceList());
        }

        // SKU fields are sent for both endpoints whenever skuId is non-empty and goodsNum is
        // positive. goodsId is added only for the direct order, checkoutFlag 2.
        if (StringUtils.isNotEmpty(submitOrderParam.getSkuId())
                && submitOrderParam.getGoodsNum() > 0) {
            param.put("skuId", submitOrderParam.getSkuId());
            param.put("goodsNum", submitOrderParam.getGoodsNum());
            if (isSkuOrder) {
                param.put("goodsId", submitOrderParam.getGoodsId());
            }
        }


        BusinessUtils.putSubWarehouseFlag(param);

        return buildPostRequest(requestUrl, param);
    }

    @Override
    public Request<String> syncShoppingBag() {
        // Takes no parameters; buildSimpleRequest receives only the URL.
        return buildSimpleRequest(NetUrls.URL_SYNC_SHOPPING_BAG);
    }

    @Override
    public Request<String> getCartDetail(GetCartDetailUseCase.CartDetailParams params) {
        String openUdid = ly.count.android.sdk.DeviceIdStore.getInstance().getOpenUdid(ToolAppExt.getAppContext());
        // isSupportSubWarehouse is read from ServerConfigPrefs on each call, so a changed setting
        // applies from the next request.
        String[] n = asStringArray("unselectedCartIds", "deviceId", "isSupportSubWarehouse");
        Object[] v = asObjectArray(params.getUnselectCartIds(), openUdid, ServerConfigPrefs.getInstance().getSubWarehouseSupport());

        HashMap<String, Object> param = arraysToParamMap(NetUrls.URL_CART_DETAIL, n, v);
        // autoUserMaxCoupon is fixed at 1, as in requestCartCheckoutV4.
        param.put("autoUserMaxCoupon", 1);

        return buildPostRequest(NetUrls.URL_CART_DETAIL, param);
    }

    @Override
    public Request<String> getHelpRule(int type) {
        String[] n = asStringArray("type");
        Object[] v = asObjectArray(type);
        HashMap<String, Object> param = arraysToParamMap(NetUrls.URL_HELP_RULE, n, v);

        return buildPostRequest(NetUrls.URL_HELP_RULE, param);
    }


    @Override
    public Request<String> getCollectFreeShipping(CartFreeShippingUseCase.CartFreeShippingParams params) {
        HashMap<String, Object> param;
        // A page size and page index of both 0 select the short form, which sends only
        // unselectedCartIds. Any other pair also sends pageIndex as providerAreaId and pageSize as
        // popId.
        if (params.getPageSize() == 0 && params.getPageIndex() == 0) {
            String[] n = asStringArray("unselectedCartIds");
            Object[] v = asObjectArray(params.getCartIds());
            param = arraysToParamMap(NetUrls.URL_COLLECT_FREE_SHIPPING, n, v);
        } else {
            String[] n = asStringArray("providerAreaId", "popId", "unselectedCartIds");
            Object[] v = asObjectArray(params.getPageIndex(), params.getPageSize(), params.getCartIds());
            param = arraysToParamMap(NetUrls.URL_COLLECT_FREE_SHIPPING, n, v);
        }

        // isSupportSubWarehouse is always put. subWareHouseFlag follows only when sub-warehouses
        // are supported and sortType is non-zero; e.g. sortType 2 with support on sends
        // subWareHouseFlag 2. This method does not call putSubWarehouseFlag.
        param.put("isSupportSubWarehouse", ServerConfigPrefs.getInstance().getSubWarehouseSupport());
        if (ServerConfigPrefs.getInstance().isSubWarehouseSupported()
                && params.getSortType() != 0) {
            param.put("subWareHouseFlag", params.getSortType());
        }

        return buildPostRequest(NetUrls.URL_COLLECT_FREE_SHIPPING, param);
    }

    @Override
    public Request<String> getFreeShippingPriceList(FreeShippingPriceUseCase.FreeShippingPriceParams params) {
        HashMap<String, Object> param;

        // Type 0 passes null name and value arrays, so the method adds no keys of its own. Any
        // other type is sent as providerAreaId.
        if (params.getType() == 0) {
            param = arraysToParamMap(NetUrls.URL_FREE_SHIPPING_PRICE_LIST, null, null);
        } else {
            String[] n = asStringArray("providerAreaId");
            Object[] v = asObjectArray(params.getType());
            param = arraysToParamMap(NetUrls.URL_FREE_SHIPPING_PRICE_LIST, n, v);
        }

        return buildPostRequest(NetUrls.URL_FREE_SHIPPING_PRICE_LIST, param);
    }

    @Override
    public Request<String> getFreeShippingCollectGoodsList(CollectFreeShippingGoodsUseCase.CollectGoodsParams params) {
        String[] n = asStringArray("priceBegin", "priceEnd", "pageNum");
        Object[] v = asObjectArray(params.getMinPrice(), params.getMaxPrice(), params.getPageNum());

        HashMap<String, Object> param = arraysToParamMap(NetUrls.URL_FREE_SHIPPING_COLLECT_GOODS, n, v);
        // Exactly one of two keys is sent. With sub-warehouse support, getSkuIds goes out as
        // depotCoverageAreaIds; otherwise getGoodsIds goes out as sendDepotIds.
        if (ServerConfigPrefs.getInstance().isSubWarehouseSupported()) {
            param.put("depotCoverageAreaIds", params.getSkuIds());
        } else {
            param.put("sendDepotIds", params.getGoodsIds());
        }

        return buildPostRequest(NetUrls.URL_FREE_SHIPPING_COLLECT_GOODS, param);
    }

    @Override
    public Request<String> getCartCouponList(CartCouponListUseCase.CartCouponListParams params) {
        String[] n = asStringArray("unselectedCartIds", "popId");
        // The params' type value fills popId.
        Object[] v = asObjectArray(params.getCartIds(), params.getType());
        HashMap<String, Object> param = arraysToParamMap(NetUrls.URL_CART_COUPON_LIST, n, v);

        BusinessUtils.putSubWarehouseFlag(param);

        return buildPostRequest(NetUrls.URL_CART_COUPON_LIST, param);
    }

    @Override
    public Request<String> refreshCoupon(RefreshCouponUseCase.RefreshCouponParams params) {
        // Empty map filled key by key. Zero or empty values are left out, except useAllowanceFlag,
        // useCoinsFlag, autoUserMaxCoupon and seq, which are always put.
        HashMap<String, Object> param = new HashMap<>();

        if (params.getCouponType() != 0) {
            param.put("addressId", params.getCouponType());
        }

        if (params.getSeq() != 0) {
            param.put("bonusId", params.getSeq());
        }

        if (CollectionUtil.isNotEmpty(params.getCouponIds())) {
            param.put("couponIds", params.getCouponIds());
        }

        // checkCouponId is sent only for a positive value, while addressId and bonusId above only
        // need to be non-zero.
        if (params.getCouponResult() > 0) {
            param.put("checkCouponId", params.getCouponResult());
        }

        param.put("useAllowanceFlag", params.getCouponLimit());
        param.put("useCoinsFlag", params.getSkuNum());

        // A non-empty getCouponCode together with a positive getShippingType selects the SKU form
        // (skuId, goodsNum). Otherwise cartIds is sent, even when its value is empty.
        if (StringUtils.isNotEmpty(params.getCouponCode())
                && params.getShippingType() > 0) {
            param.put("skuId", params.getCouponCode());
            param.put("goodsNum", params.getShippingType());
        } else {
            param.put("cartIds", params.getCouponCodes());
        }

        // autoUserMaxCoupon and seq both carry the value of getAddressId.
        param.put("autoUserMaxCoupon", params.getAddressId());
        param.put("seq", params.getAddressId());

        BusinessUtils.putSubWarehouseFlag(param);

        return buildPostRequest(NetUrls.URL_REFRESH_COUPON, param);
    }
}
