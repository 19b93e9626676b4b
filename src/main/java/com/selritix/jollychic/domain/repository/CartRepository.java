package com.selritix.jollychic.domain.repository;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.cart.usecase.CartCouponListUseCase.CartCouponListParams;
import com.selritix.jollychic.domain.cart.usecase.CartFreeShippingUseCase.CartFreeShippingParams;
import com.selritix.jollychic.domain.cart.usecase.CollectFreeShippingGoodsUseCase.CollectGoodsParams;
import com.selritix.jollychic.domain.cart.usecase.FreeShippingPriceUseCase.FreeShippingPriceParams;
import com.selritix.jollychic.domain.cart.usecase.GetCartDetailUseCase.CartDetailParams;
import com.selritix.jollychic.domain.checkout.CheckoutUseCase.CheckoutParams;
import com.selritix.jollychic.domain.checkout.RefreshCouponUseCase.RefreshCouponParams;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.CartCheckoutParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.DeleteGoodsParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GetPromoteGiftListParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GroupAddToBagParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.MoveToWishParamModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;

/**
 * <br> cart repo
 * <br>
 */
public interface CartRepository {


    /**
     * 添加到购物车
     */
    Repo<Request<String>> addGoodsToCart(AddOrEditCartRequestParams requestValues);


    /**
     * 编辑购物车数据
     */
    Repo<Request<String>> editGoodsFromCart(AddOrEditCartRequestParams requestValues);


    /**
     * 获取购物车商品数量和价格
     */
    Repo<Request<String>> getCartNumPrice();


    /**
     * 获取购物车详情
     */
    Repo<Request<String>> getCartDetail(CartDetailParams params);


    /**
     * 请求购物车免运费价格列表
     */
    Repo<Request<String>> getFreeShippingPriceList(FreeShippingPriceParams params);


    /**
     * 获取凑单找免运费商品列表
     */
    Repo<Request<String>> getFreeShippingCollectGoodsList(CollectGoodsParams params);


    /**
     * 加入心愿单
     */
    Repo<Request<String>> requestMoveToWish(MoveToWishParamModel params);


    /**
     * 删除商品
     */
    Repo<Request<String>> requestDeleteGoods(DeleteGoodsParamModel requestParam);


    /**
     * 批量加入购物车
     */
    Repo<Request<String>> requestGroupAddBag(GroupAddToBagParamModel paramModel);


    /**
     * <>购物车同步
     */
    Repo<Request<String>> syncShoppingBag();


    /**
     * <>购物车结算校验
     */
    Repo<Request<String>> requestCartCheckoutV4(CartCheckoutParamModel checkoutParamModel);


    /**
     * 获取更多换购礼品列表
     */
    Repo<Request<String>> getPromoteGiftList(GetPromoteGiftListParamModel requestParamModel);


    /**
     * 购物车相关优惠卷列表
     */
    Repo<Request<String>> getCartCouponList(CartCouponListParams params);


    /**
     * 根据购物车获取优惠券红利
     */
    Repo<Request<String>> getBonusFromCoupon(String cartIds, int cartAmount);


    /**
     * 获取指定优惠券信息
     */
    Repo<Request<String>> refreshCoupon(RefreshCouponParams params);


    /**
     * 享免邮列表
     */
    Repo<Request<String>> getCollectFreeShipping(CartFreeShippingParams params);


    /**
     * 帮助文件说明
     */
    Repo<Request<String>> getHelpRule(int key);


    /**
     * <>订单提交
     */
    Repo<Request<String>> submitOder(SubmitOrderParamModel param);


    /**
     * <>统一请求结算接口
     */
    Repo<Request<String>> requestCheckoutV4(CheckoutParams params);

}
