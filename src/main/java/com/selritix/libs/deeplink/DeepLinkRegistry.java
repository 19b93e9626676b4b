/*
 * Builds a fixed lookup table from deep-link names to DeepLinkTarget entries, each pairing a fully
 * qualified parser class name with a route path, and exposes it through IDeepLinkParserMap. The
 * constructor fills the table at once, so getParserMap returns a populated map on any instance.
 * All keys and values are string literals written into a HashMap; nothing here loads the classes
 * or checks the routes. Lookups are exact and case-sensitive, so a caller must pass the name in
 * the same lowercase spelling used as the key.
 */
package com.selritix.libs.deeplink;

import com.selritix.android.libs.deeplink.annotation.DeepLinkTarget;
import com.selritix.android.libs.deeplink.annotation.IDeepLinkParserMap;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册表
 */
public class DeepLinkRegistry implements IDeepLinkParserMap {
    //key是DeepLink名称,value是解析器类名和目标页面路由
    private Map<String,DeepLinkTarget> parsers;

    /**
     * Creating the registry is enough to use it: the table is built here rather than on first
     * access, so getParserMap never sees a null field after construction.
     */
    public DeepLinkRegistry() {
        initParsers();
    }

    /**
     * Each call assigns a brand-new HashMap to the field instead of clearing the old one. A map
     * obtained earlier from getParserMap therefore keeps its own entries and no longer reflects
     * the registry after a later call. Calling this twice produces the same contents again,
     * because the entries are fixed literals.
     */
    public void initParsers() {
        // HashMap keeps no insertion order, so iterating the returned map will not follow the
        // order of the put calls below; only key lookups are meaningful.
        parsers = new HashMap<>();
        // Every entry takes the same shape: the key is the deep-link name, the first argument is
        // the parser class name as a string and the second is the route path. Adding a new link
        // means adding one more put with a key not used before, since put on an existing key
        // silently replaces the earlier target.
        parsers.put("flashsale",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.FlashSaleParser","/app/ui/sale/flashsale/ActivityFlashSaleContainer"));
        // Not every entry has a route: this one and the entries for categories, account,
        // orderreview, home and cart pass an empty string as the second argument, while the parser
        // class name is still given.
        parsers.put("boutique",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.HomeBoutiqueParser",""));
        parsers.put("goods",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.GoodsDetailParser","/app/ui/goods/detail/ActivityGoodsDetailContainer"));
        parsers.put("livedetail",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.LiveRoomParser","/app/ui/account/live/room/ActivityLiveRoom"));
        parsers.put("categories",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.HomeCategoriesParser",""));
        // Keys do not need distinct routes; boutiquepreview and nativeedition both point at the
        // same tetris activity path but name different parser classes, so callers that need to
        // tell them apart must use the parser name, not the route.
        parsers.put("boutiquepreview",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.BoutiquePreviewParser","/app/ui/sale/tetris/ActivityNativeEdtion"));
        parsers.put("similargoods",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.SimilarGoodsParser","/app/ui/sale/similar/ActivitySimilarGoods"));
        parsers.put("msglist",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.MessageParser","/app/ui/sale/message/ActivityMessage"));
        parsers.put("balance",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.BalanceParser","/app/ui/account/other/reload/ActivityReloadCard"));
        parsers.put("specialflash",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.SpecialFlashSaleParser","/app/ui/sale/flashsale/specialsale/ActivitySpecialFlash"));
        parsers.put("brand",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.BrandGoodsParser","/app/ui/sale/category/brand/ActivityBrandGoods"));
        parsers.put("wishlist",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.WishListParser","/app/ui/account/wishlist/ActivityWishContainer"));
        // The names category and categories are separate keys with different parsers; one does not
        // stand in for the other, and a lookup must use the exact spelling.
        parsers.put("category",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.CategoryParser","/app/ui/sale/category/newlist/ActivityCategoryContainer"));
        parsers.put("loginregister",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.LoginParser","/app/account/login/ActivityLogin"));
        parsers.put("bonus",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.BonusParser","/app/ui/account/bonus/ActivityMyBonus"));
        // The key spelling edtion is kept as written; a caller that passes edition will not find
        // this entry. Its route is the generic web view path, which webview and logistics also use
        // with their own parsers.
        parsers.put("edtion",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.EdtionParser","/app/ui/other/func/webview/ActivityWebView"));
        parsers.put("reviews",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.ReviewListParser","/app/ui/account/review/reviewlist/ActivityReviewsList"));
        parsers.put("support",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.SupportParser","/app/ui/account/support/ActivitySupport"));
        parsers.put("nativeedition",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.NativeEdtionParser","/app/ui/sale/tetris/ActivityNativeEdtion"));
        parsers.put("returnapplication",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.RefundApplicationParser","/app/ui/account/order/aftersale/refund/ActivityRefundStepOne"));
        parsers.put("remind",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.RemindListParser","/app/ui/sale/flashsale/remind/ActivityFlashSaleRemind"));
        parsers.put("account",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.HomeAccountParser",""));
        parsers.put("payment",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.CashierParser","/app/ui/pay/cashier/ActivityCashier"));
        // storepreview and storefront both route to the same store front activity, each with its
        // own parser class.
        parsers.put("storepreview",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.StorePreviewParser","/app/ui/sale/store/ActivityStoreFront"));
        parsers.put("history",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.HistoryParser","/app/ui/account/history/ActivityHistory"));
        parsers.put("mywallet",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.MyWalletParser","/app/ui/account/profile/wallet/ActivityMyWallet"));
        parsers.put("superdeals",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.SecKillParser","/app/ui/sale/seckill/ActivitySecKill"));
        parsers.put("groupbuy",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.GroupBuyParser","/app/ui/sale/groupbuy/container/ActivityGroupBuyContainerNew"));
        parsers.put("livechat",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.LiveChatParser","/app/ui/other/func/webview/livechat/ActivityWebView4LiveChat"));
        parsers.put("allowancelist",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.AllowanceParser","/app/ui/account/profile/allowance/ActivityAllowance"));
        parsers.put("orderreview",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.OrderWriteReviewParser",""));
        parsers.put("discountlist",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.DiscountListParser","/app/ui/account/bonus/ActivityCouponContainer"));
        parsers.put("search",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.SearchParser","/app/ui/sale/search/ActivitySearchContainer"));
        parsers.put("bag",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.ShoppingBagParser","/app/ui/account/cart/shoppingbag/ActivityShoppingBagContainer"));
        parsers.put("livelist",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.LiveListParser","/app/ui/account/live/list/ActivityLiveList"));
        parsers.put("orderlist",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.OrderListParser","/app/ui/account/order/list/ActivityMyOrder"));
        parsers.put("refundattribute",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.RefundAttributeParser","/app/ui/account/order/aftersale/refund/ActivityRefundStepTwo"));
        parsers.put("entermobile",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.BindMobileParser","/app/ui/account/profile/myinfo/phone/ActivityChangeMobile"));
        parsers.put("feedback",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.FeedBackParser","/app/ui/account/support/ActivityGeneralFeedback"));
        // The key default is an ordinary entry in the map; nothing in this class uses it as a
        // fallback, so a missing key still yields null from a plain get.
        parsers.put("default",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.DefaultParser","/app/ui/sale/other/ActivityAdUpdaterReminder"));
        parsers.put("addaddress",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.AddAddressParser","/app/ui/account/address/add/ActivityAddressAddAndEditNew"));
        parsers.put("homepreview",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.HomePreviewParser","/app/ui/sale/home/preview/ActivityHomePreview"));
        parsers.put("flashcategory",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.FlashCategoryParser","/app/ui/sale/flashsale/category/ActivityFlashCategory"));
        parsers.put("storefront",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.StoreFrontParser","/app/ui/sale/store/ActivityStoreFront"));
        parsers.put("changepassword",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.ChangePasswordParser","/app/ui/account/profile/password/ActivityChangePassword"));
        parsers.put("storecategory",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.StoreCategoryParser","/app/ui/sale/store/category/ActivityStoreGoodsList"));
        parsers.put("entercode",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.SetPasswordParser","/app/ui/account/login/password/set/ActivitySetPhonePassword"));
        parsers.put("order",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.OrderDetailParser","/app/ui/account/order/detail/ActivityOrderDetail"));
        // This entry and cart at the end both leave the route empty; no entry in this map gives a
        // route for either name.
        parsers.put("home",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.HomeParser",""));
        parsers.put("storeedtion",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.StoreEdtionParser","/app/ui/sale/store/edtion/ActivityStoreEdtion"));
        parsers.put("webview",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.WebViewParser","/app/ui/other/func/webview/ActivityWebView"));
        parsers.put("cart",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.HomeCartParser",""));
        // This is the last put; the full table is in place when initParsers returns, and the
        // constructor has no other work after it.
        parsers.put("logistics",new DeepLinkTarget("com.selritix.jollychic.ui.other.func.deeplink.center.parser.OrderTrackingParser","/app/ui/other/func/webview/ActivityWebView"));
    }

    /**
     * Fulfils IDeepLinkParserMap with a raw Map type, so callers receive untyped keys and values
     * and must cast each value back to DeepLinkTarget.
     */
    @Override
    public Map getParserMap() {
        // Returns the field itself, not a copy, so any put or remove by a caller changes the
        // registry's own table until the next initParsers call replaces it.
        return parsers;
    }
}
