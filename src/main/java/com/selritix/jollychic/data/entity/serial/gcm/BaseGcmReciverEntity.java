/*
 * Routes a received push message to an in-app screen. A message is classified by its type field,
 * which says what happened, together with its gotoType field, which says where to go. The private
 * two-field predicates combine these, and the public groupings such as isForceMsgPush,
 * isTamperProofMsgPush and isNoNeedParamsPush let callers decide how to show the notification.
 * doPushTaskThing then jumps through BusinessNotification for the cases that need no extra data,
 * while subclasses add the fields they need and override it. Callers must set type and gotoType,
 * by constructor or setters, before any predicate or jump is used.
 */
package com.selritix.jollychic.data.entity.serial.gcm;

import android.content.Context;

import com.selritix.jollychic.presentation.business.BusinessNotification;
import com.selritix.jollychic.ui.fragment.FragmentFlashSale;
import com.selritix.jollychic.ui.fragment.FragmentFlashSaleRemind;
import com.selritix.jollychic.ui.fragment.FragmentMyCoupon;
import com.selritix.jollychic.ui.fragment.FragmentNewArrival;
import com.selritix.jollychic.ui.fragment.FragmentTopSale;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

import java.io.Serializable;

/**
 * Desc: 接收推送消息的基类
 * <p>
 *
 */
public class BaseGcmReciverEntity implements Serializable {

    /**
     * Two separate code spaces share overlapping values: GCM_GOTO_TYPE_* constants are compared
     * only with gotoType and GCM_REC_TYPE_* only with type, so 5 means BANNER_WEB as a gotoType
     * but FLASH_SALE as a type. GCM_DEEPLINK is the one value checked against both fields.
     */
    private static final int GCM_DEEPLINK = 500;
    private static final byte GCM_GOTO_TYPE_BANNER_ORIGINAL = 12;
    public static final byte GCM_GOTO_TYPE_BANNER_WEB = 5;
    private static final byte GCM_GOTO_TYPE_BONUS = 17;
    private static final byte GCM_GOTO_TYPE_CATEGORY_LIST = 10;
    private static final byte GCM_GOTO_TYPE_FLASH_SALE = 11;
    private static final byte GCM_GOTO_TYPE_GOODS_DETAIL = 4;
    private static final byte GCM_GOTO_TYPE_HOME = 7;
    private static final byte GCM_GOTO_TYPE_NEW_IN = 8;
    private static final byte GCM_GOTO_TYPE_ORDER_DETAIL = 1;
    private static final byte GCM_GOTO_TYPE_PAYMENT = 13;
    private static final byte GCM_GOTO_TYPE_REMIND_LIST = 6;
    private static final byte GCM_GOTO_TYPE_SHIPPING_TRACK = 14;
    private static final byte GCM_GOTO_TYPE_SHOPPING_BAG = 16;
    private static final byte GCM_GOTO_TYPE_TOP_SALE = 9;
    private static final byte GCM_GOTO_TYPE_WISH_LIST = 3;
    private static final byte GCM_REC_TYPE_ACTIVITY = 6;
    private static final byte GCM_REC_TYPE_ADD_GOODS_TO_BAG = 13;
    private static final int GCM_REC_TYPE_BAG_HAS_FLASH_SALE_GOODS = 16;
    private static final int GCM_REC_TYPE_BONUS_OVERRIDE_REMIND = 14;
    private static final int GCM_REC_TYPE_FIRST_REGISTER_SUCCESS = 15;
    private static final byte GCM_REC_TYPE_FLASH_SALE = 5;
    private static final byte GCM_REC_TYPE_ORDER_DELIVERED = 2;
    private static final byte GCM_REC_TYPE_ORDER_PAY_FAILED = 8;
    private static final byte GCM_REC_TYPE_ORDER_PAY_NOTHING = 4;
    private static final byte GCM_REC_TYPE_ORDER_PAY_NOTHING_30 = 7;
    private static final byte GCM_REC_TYPE_ORDER_PAY_PART = 1;
    private static final byte GCM_REC_TYPE_ORDER_PAY_SUCCESS = 0;
    private static final byte GCM_REC_TYPE_ORDER_RETURNED = 3;
    private static final byte GCM_REC_TYPE_ORDER_TAKE_CHARGE = 11;
    private static final byte GCM_REC_TYPE_ORDER_UNRECEIVED_DAY10 = 10;
    private static final byte GCM_REC_TYPE_ORDER_UNRECEIVED_DAY5 = 9;
    /**
     * Only haveUserId reads this, and it is matched against mainType, not type.
     */
    private static final int MAIN_TYPE_ORDER = 1001;
    private static final long serialVersionUID = 1L;

    private String blaze;
    private String imgIcon;
    private String showText;
    private String title;
    /**
     * Its meaning depends on the message kind, and none of the predicates here read it.
     */
    private String id;
    private int type;
    private int gotoType;
    private int userId;
    private String deepLink;
    /**
     * Compared with MAIN_TYPE_ORDER in haveUserId; subType beside it is only stored and returned.
     */
    private int mainType;
    private String subType;

    /**
     * Leaves ints at 0 and strings null. Since no goto constant is 0, a default instance matches
     * none of the routing predicates and doPushTaskThing does nothing.
     */
    public BaseGcmReciverEntity() {
    }

    /**
     * Fills only the routing fields; the display fields blaze, imgIcon, showText and title stay
     * null until their setters run.
     */
    public BaseGcmReciverEntity(String id, int type, int gotoType, int userId, String deepLink, int mainType,
                                String subType) {
        this.id = id;
        this.type = type;
        this.gotoType = gotoType;
        this.userId = userId;
        this.deepLink = deepLink;
        this.mainType = mainType;
        this.subType = subType;
    }

    /**
     * Each branch tests a distinct type/gotoType pair, so the order of the checks does not change
     * which jump happens, and at most one fires. Pairs not listed here, such as the banner,
     * category, goods detail, order, payment and shipping pairs, cause no jump in this class.
     * Example: type 5 with gotoType 3 matches isFlashSale2WishListPush and opens the wish list
     * fragment.
     */
    public void doPushTaskThing(final Context context, final BaseFragment currentFragment) {
        if (isActivity2NewInPush()) {
            BaseFragment fragment2Go = FragmentNewArrival.getInstance();
            BusinessNotification.doJumpFragment(context, currentFragment, fragment2Go);
        } else if (isActivity2TopSalePush()) {
            BaseFragment fragment2Go = FragmentTopSale.getInstance();
            BusinessNotification.doJumpFragment(context, currentFragment, fragment2Go);
        } else if (isActivity2FlashSalePush()) {
            BaseFragment fragment2Go = FragmentFlashSale.getInstance(0L);
            BusinessNotification.doJumpFragment(context, currentFragment, fragment2Go);
        } else if (isFlashSale2WishListPush()) {        //推送完成, 跳转到我的收藏
            BusinessNotification.doJumpFragment(context, currentFragment, BusinessNotification.getWishListFragment());
        } else if (isFlashSale2RemindListPush()) {      //推送完成, 跳转到提醒列表页
            BusinessNotification.doJumpFragment(context, currentFragment, FragmentFlashSaleRemind.getInstance());
        } else if (isAddGoodsToBag2BagPush() || isBagHasFlashSaleGoods2BagPush()) {
            //跳转到购物袋
            BusinessNotification.doJumpFragment(context, currentFragment, (byte) 4);
        } else if (isBonusRemind2BonusPush() || isRegisterSuccess2BonusPush()) {
            // Both the bonus-override reminder (type 14) and the first-register message (type 15)
            // need gotoType 17 to reach the coupon screen.
            BaseFragment fragment2Go = FragmentMyCoupon.getInstance();
            BusinessNotification.doJumpFragment(context, currentFragment, fragment2Go);
        }
    }

    //判断是否强制显示通知(强制弹出)
    public boolean isForceMsgPush() {
        // True for any of six exact pairs. For example, type 5 with gotoType 4 (flash sale to
        // goods detail) qualifies, while type 5 with gotoType 3 does not.
        return isPaySuccess2OrderDetailPush() || isPayFailed2OrderDetailPush() ||
                isGoodsDelivered2ShippingTrackPush() || isFlashSale2GoodsDetailPush() ||
                isFlashSale2RemindListPush() || isRegisterSuccess2BonusPush();
    }

    //防篡改类型信息显示(订单详情、物流详情等)
    public boolean isTamperProofMsgPush() {
        // Unlike the other entries, isActivityTypePush ignores gotoType, so every type-6 message
        // counts here whatever its target.
        return isPaySuccess2OrderDetailPush() || isPayFailed2OrderDetailPush() ||
                isOrderReturned2OrderDetailPush() || isGoodsDelivered2ShippingTrackPush() ||
                isGoodsTakeCharged2ShippingTrackPush() || isActivityTypePush();
    }

    //跳转页面无需任何参数(仅仅需要跳转至正确的目标页面, 而无其它额外参数要求等)
    public boolean isNoNeedParamsPush() {
        // Lists ten pairs whose target needs no field beyond type and gotoType, such as type 6
        // with gotoType 7 for home.
        return isActivity2HomePush() || isActivity2FlashSalePush() || isActivity2NewInPush() ||
                isActivity2TopSalePush() || isFlashSale2WishListPush() || isFlashSale2RemindListPush() ||
                isAddGoodsToBag2BagPush() || isBagHasFlashSaleGoods2BagPush() ||
                isBonusRemind2BonusPush() || isRegisterSuccess2BonusPush();
    }

    //物流追踪推送类型
    public boolean isShippingTrackPush() {
        // All four pairs require gotoType 14; the type tells whether goods were delivered, stayed
        // unreceived after 5 or 10 days, or hit the TAKE_CHARGE case.
        return isGoodsDelivered2ShippingTrackPush() || isGoodsUnreceived10Day2ShippingTrackPush() ||
                isGoodsUnreceived5Day2ShippingTrackPush() || isGoodsTakeCharged2ShippingTrackPush();
    }

    //订单支付推送类型
    public boolean isOrderPayPush() {
        // Both pairs require gotoType 13; type 4 is the unpaid reminder and type 7 the
        // PAY_NOTHING_30 case.
        return isUnPay2PaymentPush() || isUnPayCancel2PaymentPush();
    }

    //需跳转到DeepLink页面
    public boolean isJumpToDeepLink() {
        // Either field alone can trigger this: a type of 500 with any gotoType returns true, as
        // does a gotoType of 500 with any type.
        return gotoType == GCM_DEEPLINK || type == GCM_DEEPLINK;
    }

    public boolean isOrderDetailPush() {
        // Unlike isForceMsgPush, this includes the partial-payment (type 1) and returned (type 3)
        // pairs, all with gotoType 1.
        return isPaySuccess2OrderDetailPush() || isPayFailed2OrderDetailPush() ||
                isReplenishment2OrderDetailPush() || isOrderReturned2OrderDetailPush();
    }

    public boolean haveUserId() {
        // Decides from mainType alone: a mainType of 1001 returns true even if userId is 0, and
        // any other mainType returns false even when userId is set.
        return mainType == MAIN_TYPE_ORDER;
    }

    public boolean isActivityTypePush() {
        // Checks type only, so banner, category and every other activity target all pass.
        return GCM_REC_TYPE_ACTIVITY == type;
    }

    private boolean isFlashSaleTypePush() {
        return type == GCM_REC_TYPE_FLASH_SALE;
    }

    //支付成功-->进入订单详情页
    private boolean isPaySuccess2OrderDetailPush() {
        return type == GCM_REC_TYPE_ORDER_PAY_SUCCESS && gotoType == GCM_GOTO_TYPE_ORDER_DETAIL;
    }

    //支付失败-->进入订单详情页
    private boolean isPayFailed2OrderDetailPush() {
        return type == GCM_REC_TYPE_ORDER_PAY_FAILED && gotoType == GCM_GOTO_TYPE_ORDER_DETAIL;
    }

    //第一次货到付款-->进入订单详情页
    private boolean isReplenishment2OrderDetailPush() {
        return type == GCM_REC_TYPE_ORDER_PAY_PART && gotoType == GCM_GOTO_TYPE_ORDER_DETAIL;
    }

    //订单被退回-->进入订单详情页
    private boolean isOrderReturned2OrderDetailPush() {
        return type == GCM_REC_TYPE_ORDER_RETURNED && gotoType == GCM_GOTO_TYPE_ORDER_DETAIL;
    }

    //待支付提醒-->进入支付页面
    private boolean isUnPay2PaymentPush() {
        return type == GCM_REC_TYPE_ORDER_PAY_NOTHING && gotoType == GCM_GOTO_TYPE_PAYMENT;
    }

    //订单取消提醒-->进入支付页面
    private boolean isUnPayCancel2PaymentPush() {
        return type == GCM_REC_TYPE_ORDER_PAY_NOTHING_30 && gotoType == GCM_GOTO_TYPE_PAYMENT;
    }

    //商品送达-->进入订单跟踪页(物流追踪页)
    private boolean isGoodsDelivered2ShippingTrackPush() {
        return type == GCM_REC_TYPE_ORDER_DELIVERED && gotoType == GCM_GOTO_TYPE_SHIPPING_TRACK;
    }

    //物流5天未更新下-->进入订单跟踪页(物流追踪页)
    private boolean isGoodsUnreceived5Day2ShippingTrackPush() {
        return type == GCM_REC_TYPE_ORDER_UNRECEIVED_DAY5 && gotoType == GCM_GOTO_TYPE_SHIPPING_TRACK;
    }

    //物流10天未更新下-->进入订单跟踪页(物流追踪页)
    private boolean isGoodsUnreceived10Day2ShippingTrackPush() {
        return type == GCM_REC_TYPE_ORDER_UNRECEIVED_DAY10 && gotoType == GCM_GOTO_TYPE_SHIPPING_TRACK;
    }

    //已到达领具点-->进入订单跟踪页(物流追踪页)
    private boolean isGoodsTakeCharged2ShippingTrackPush() {
        return type == GCM_REC_TYPE_ORDER_TAKE_CHARGE && gotoType == GCM_GOTO_TYPE_SHIPPING_TRACK;
    }

    //Flash Sale提醒-->进入Remind列表页
    private boolean isFlashSale2RemindListPush() {
        // Shares the flash-sale type check with the goods-detail and wish-list predicates below;
        // only gotoType 6 separates this one.
        return isFlashSaleTypePush() && gotoType == GCM_GOTO_TYPE_REMIND_LIST;
    }

    //Flash Sale开始-->进入商品页面
    public boolean isFlashSale2GoodsDetailPush() {
        return isFlashSaleTypePush() && isGotoGoodsDetail();
    }

    //Flash Sale开始-->进入收藏列表页
    private boolean isFlashSale2WishListPush() {
        return isFlashSaleTypePush() && gotoType == GCM_GOTO_TYPE_WISH_LIST;
    }

    //New In-->进入New In页面
    private boolean isActivity2NewInPush() {
        // The New In, Top Sale, Home and Flash Sale predicates differ only in gotoType (8, 9, 7
        // and 11), all under type 6.
        return isActivityTypePush() && gotoType == GCM_GOTO_TYPE_NEW_IN;
    }

    //Top Sale-->进入Top Sale页面
    private boolean isActivity2TopSalePush() {
        return isActivityTypePush() && gotoType == GCM_GOTO_TYPE_TOP_SALE;
    }

    //首页-->进入首页
    private boolean isActivity2HomePush() {
        return isActivityTypePush() && gotoType == GCM_GOTO_TYPE_HOME;
    }

    //Flash Sale首页-->进入Flash Sale页面
    private boolean isActivity2FlashSalePush() {
        return isActivityTypePush() && gotoType == GCM_GOTO_TYPE_FLASH_SALE;
    }

    //活动Banner(活动类型)-->进入H5页面展示
    public boolean isActivity2BannerWebPush() {
        // Public, like the two predicates below, so callers outside this class can test these
        // pairs; the base doPushTaskThing has no branch for any of the three.
        return isActivityTypePush() && gotoType == GCM_GOTO_TYPE_BANNER_WEB;
    }

    //活动Banner(Edition类型)-->进入原生页面展示
    public boolean isActivity2BannerNativePush() {
        return isActivityTypePush() && gotoType == GCM_GOTO_TYPE_BANNER_ORIGINAL;
    }

    //分类
    public boolean isActivity2CategoryPush() {
        return isActivityTypePush() && gotoType == GCM_GOTO_TYPE_CATEGORY_LIST;
    }

    //推送跳转在购物袋里
    public boolean isGotoBag() {
        // Checks gotoType only; the two bag predicates below add their own type test.
        return gotoType == GCM_GOTO_TYPE_SHOPPING_BAG;
    }

    //加购物车-->跳转购物袋
    private boolean isAddGoodsToBag2BagPush() {
        return GCM_REC_TYPE_ADD_GOODS_TO_BAG == type && isGotoBag();
    }

    //Flash Sale商品-->跳转购物袋
    private boolean isBagHasFlashSaleGoods2BagPush() {
        return GCM_REC_TYPE_BAG_HAS_FLASH_SALE_GOODS == type && isGotoBag();
    }

    //Bonus-->跳转Bonus详情
    private boolean isBonusRemind2BonusPush() {
        // The bonus target, gotoType 17, is shared with the register-success pair, which differs
        // only in using type 15 instead of 14.
        return GCM_REC_TYPE_BONUS_OVERRIDE_REMIND == type && gotoType == GCM_GOTO_TYPE_BONUS;
    }

    //首次登录成功-->跳转Bonus详情
    private boolean isRegisterSuccess2BonusPush() {
        return GCM_REC_TYPE_FIRST_REGISTER_SUCCESS == type && gotoType == GCM_GOTO_TYPE_BONUS;
    }

    //推送跳转在商品详情页类型
    public boolean isGotoGoodsDetail() {
        // Checks gotoType only; isFlashSale2GoodsDetailPush and isAddGoodsToBag2GoodsDetailPush
        // combine it with a type.
        return gotoType == GCM_GOTO_TYPE_GOODS_DETAIL;
    }

    //加购物车后提醒-->跳入商品详情页
    public boolean isAddGoodsToBag2GoodsDetailPush() {
        // Matches type 16, the BAG_HAS_FLASH_SALE_GOODS code, with gotoType 4; type 13 with
        // gotoType 4 returns false.
        return GCM_REC_TYPE_BAG_HAS_FLASH_SALE_GOODS == type && isGotoGoodsDetail();
    }

    //Getter、Setter

    /**通知类型  {@link #GCM_REC_TYPE_ORDER_PAY_SUCCESS 见...}*/
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }

    /**跳转类型 {@link #GCM_GOTO_TYPE_BANNER_ORIGINAL 见...}*/
    public int getGotoType() {
        return gotoType;
    }
    public void setGotoType(int gotoType) {
        this.gotoType = gotoType;
    }

    /**通知显示文本*/
    public String getShowText() {
        return showText;
    }
    public void setShowText(String showText) {
        this.showText = showText;
    }

    /**如果是订单详情则为OrderId, 如果是活动类型,则为活动id, 如果是商品详情,则为商品id*/
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }

    /**UserID*/
    public int getUserId() {
        return userId;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**通知图标*/
    public String getImgIcon() {
        return imgIcon;
    }


    @SuppressWarnings("unused")
    public void setImgIcon(String imgIcon) {
        this.imgIcon = imgIcon;
    }

    /**通知标题*/
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    /**通知内容*/
    public String getBlaze() {
        return blaze;
    }

    @SuppressWarnings("unused")
    public void setBlaze(String blaze) {
        this.blaze = blaze;
    }

    /**DeepLink Json数据*/
    public String getDeepLink() {
        return deepLink;
    }

    @SuppressWarnings("unused")
    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    @SuppressWarnings("unused")
    public String getSubType() {
        return subType;
    }

    @SuppressWarnings("unused")
    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * Raw value compared in haveUserId; setting it to 1001 makes that method return true.
     */
    public int getMainType() {
        return mainType;
    }
    public void setMainType(int mainType) {
        this.mainType = mainType;
    }
}
