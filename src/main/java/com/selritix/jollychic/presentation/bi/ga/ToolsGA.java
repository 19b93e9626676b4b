/*
 * Sends Google Analytics hits for screen views, non-fatal exceptions and events, some carrying
 * enhanced-ecommerce product data, through the tracker that GoogleAnalyticsManager holds. The
 * public string constants are the screen names, event categories and actions that callers pass
 * into sendScreen and sendEvent. Each send path looks up the tracker at the moment of sending and
 * drops the hit without error when the tracker is null, so a call made before a tracker exists is
 * lost rather than queued. The measure methods fill an EventBuilder with a ProductAction and
 * Product entries, then all route through the private sendEvent(EventBuilder).
 */
package com.selritix.jollychic.presentation.bi.ga;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.selritix.jollychic.common.manager.GoogleAnalyticsManager;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.server.ShoppingBag;

import java.util.List;

/**
 * Stateless helper with only static members; the one piece of shared state it touches is the
 * tracker, which sendScreen changes by setting its screen name.
 */
public class ToolsGA {

    /**
     * Screen name values are sent exactly as written, including the lowercase, spaced or
     * underscored ones, so editing a value changes the name that shows up in reports and splits
     * the history of that screen.
     */
    public static final String SCREEN_MY_ACCOUNT = "MyAccount";
    public static final String SCREEN_REGISTER = "Register";
    public static final String SCREEN_LOGIN = "Login";
    public static final String SCREEN_FORGET_PASSWORD = "ForgotPassword";
    public static final String SCREEN_NOTIFICATION_LIST = "NotificationList";
    public static final String SCREEN_MESSAGES = "Messages";
    public static final String SCREEN_HOME = "Home";
    public static final String SCREEN_FLASH_SALE = "FlashSale";
    public static final String SCREEN_CATEGORIES = "Categories";
    public static final String SCREEN_TOP_SALE = "TopSale";
    public static final String VAL_FLASH_DETAIL = "FlashSaleDetail";
    public static final String SCREEN_NEW_IN = "NewIn";
    public static final String SCREEN_SPECIAL_OFFER = "SpecialOffer";
    public static final String SCREEN_WISH_LIST = "Wishlist";
    public static final String SCREEN_HISTORY = "History";
    public static final String SCREEN_MY_INFO = "MyInfo";
    public static final String SCREEN_MY_ORDERS = "MyOrders";
    public static final String SCREEN_ADDRESS_LIST = "AddressList";
    public static final String SCREEN_ENDED_LIST = "EndedList";
    public static final String SCREEN_SETTINGS = "Settings";
    public static final String SCREEN_NOTICE = "Notice";
    public static final String SCREEN_ADDRESS_CHECKOUT_LIST = "Address_Checkout_List";
    public static final String SCREEN_ADDRESS_CHECKOUT_ADD = "Address_Checkout_Add";
    public static final String SCREEN_ADDRESS_CHECKOUT_EDIT = "Address_Checkout_Edit";
    public static final String SCREEN_PRODUCT_CHECKOUT_LIST = "Product_Checkout_List";
    public static final String SCREEN_AGREEMENT = "Agreement";
    public static final String SCREEN_TERMS_CONDITION = "TermsCondition";
    public static final String SCREEN_PRIVACY_POLICY = "PrivacyPolicy";
    public static final String SCREEN_RETURN_POLICY = "ReturnPolicy";
    public static final String SCREEN_CONTACTS_US = "ContactsUs";
    public static final String SCREEN_SUPPORT = "support";
    public static final String SCREEN_ABOUT_NOTIFICATION = "About Notification";
    public static final String SCREEN_GENERAL_FEEDBACK = "GeneralFeedback";
    public static final String SCREEN_ABOUT = "About";
    public static final String SCREEN_ABOUT_JOLLYCHIC = "AboutJollyChic";
    public static final String SCREEN_GUIDE_ADVERT = "GuideAdvert";
    public static final String SCREEN_COUNTRY_LIST = "SelectCountry";
    public static final String SCREEN_CITY_LIST = "SelectCity";
    public static final String SCREEN_STATE_LIST = "SelectState";
    public static final String SCREEN_SELECT_DISTRICT = "SelectDistrict";
    public static final String SCREEN_ADDRESS_ADD = "AddressAdd";
    public static final String SCREEN_ADDRESS_EDIT= "AddressEdit";
    public static final String SCREEN_GOODS_DETAIL = "GoodsDetail";
    public static final String SCREEN_CHECKOUT = "Checkout";
    public static final String SCREEN_NOT_FOUND = "NotFound";
    public static final String SCREEN_NET_ERROR = "NetworkError";
    public static final String SCREEN_FEEDBACK = "Feedback";
    public static final String SCREEN_GOODS_DETAIL_GALLERY = "GoodsDetailGallery";
    public static final String SCREEN_SIZE_GUIDE= "SizeGuide";
    public static final String SCREEN_LOGIN_REGISTER= "LoginRegister";
    public static final String SCREEN_TRENDING= "Boutique";
    public static final String SCREEN_PAYMENT= "Payment";
    public static final String SCREEN_PAY_COD_CONFIRM= "COD";
    public static final String SCREEN_PAY_PAL= "PayPal";
    public static final String SCREEN_PAY_CREDIT_CARD= "PayCreditCard";
    public static final String SCREEN_RELOAD_CARD= "ReloadCard";
    public static final String SCREEN_SHOPPING_BAG= "ShoppingBag";
    public static final String SCREEN_PAYMENT_RESULT= "PaymentResult";
    public static final String SCREEN_MY_BONUS= "MyBonus";
    public static final String SCREEN_REFUND_DETAIL= "order refund detail";
    public static final String SCREEN_REFUND_EXAMPLE_IMAGE= "order refund example image";
    public static final String SCREEN_H5PAGE= "H5Page";
    public static final String SCREEN_ORDER_DETAIL= "OrderDetail";
    public static final String SCREEN_ID_NUMBER_INTRO= "IdNumber";
    public static final String SCREEN_COMMENT= "Comment";
    public static final String SCREEN_GCM= "GCM";
    public static final String SCREEN_CURRENCY= "Currency";
    public static final String SCREEN_SEARCH_RESULT= "SearchResult";
    public static final String SCREEN_SEARCH= "Search";
    public static final String SCREEN_SHIPPING_TRACK= "ShippingTrack";
    public static final String SCREEN_FEATURES= "Features";
    public static final String SCREEN_CHANGE_PASSWORD= "ChangePassword";
    public static final String SCREEN_CHANGE_DISPLAY_NAME= "Change_Display_Name";
    public static final String SCREEN_REFUND= "order return application";
    public static final String SCREEN_LOADING = "Loading";
    public static final String SCREEN_PUSH_NOTIFICATIONS = "PushNotifications";
    public static final String SCREEN_SYS_NOTIFICATION = "SysNotification";
    public static final String SCREEN_REGISTER_GUIDE = "RegisterGuide";
    public static final String SCREEN_REMIND_LIST = "RemindList";

    /**
     * Category strings are compared by exact value, so pairs that differ only in case, such as
     * "Register" and "register" or "Login" and "login", are recorded as separate categories.
     */
    public static final String EVENT_CATEGORY_WISH_LIST = "Wishlist";
    public static final String EVENT_CATEGORY_PAY = "Pay";
    public static final String EVENT_CATEGORY_VOLLEY_REQUEST_TIME = "VolleyRequestTime";
    public static final String EVENT_CATEGORY_CLEARHISTORY = "ClearHistory";
    public static final String EVENT_CATEGORY_DETAILS = "Details";
    public static final String EVENT_CATEGORY_COMMENT = "Comment";
    public static final String EVENT_CATEGORY_TOP = "Top";
    public static final String EVENT_CATEGORY_GALLERY = "Gallery";
    public static final String EVENT_CATEGORY_TAG = "CategoryTag";
    public static final String EVENT_CATEGORY_LANGUAGE = "Language";
    public static final String EVENT_CATEGORY_COUPON = "Coupon";
    public static final String EVENT_CATEGORY_RELOAD = "Reload";
    public static final String EVENT_CATEGORY_SEARCH_TIP = "SearchHint";
    public static final String EVENT_CATEGORY_HOTSEARCH = "HotSearch";
    public static final String EVENT_CATEGORY_SEARCH = "Search";
    public static final String EVENT_CATEGORY_REGISTER = "Register";
    public static final String EVENT_CATEGORY_LOGIN = "Login";
    /**
     * The constant name and its value differ here and in the next two constants; the value is what
     * gets reported, so callers should pick by the value they want.
     */
    public static final String EVENT_CATEGORY_BACK = "back_from_login";
    public static final String EVENT_CATEGORY_CHANGE_TO_LOGIN = "already_have_an_account";
    public static final String EVENT_CATEGORY_CHANGE_TO_REGISTER = "createaccount";
    public static final String EVENT_CATEGORY_FACEBOOK = "Facebook";
    public static final String EVENT_CATEGORY_GOOGLE = "Google";
    public static final String EVENT_CATEGORY_TOLLFREE = "Tollfree";
    public static final String EVENT_CATEGORY_SKIP = "Skip";
    public static final String EVENT_CATEGORY_EDIT_ADDRESS = "edit_address";
    public static final String EVENT_CATEGORY_LOGOUT = "Logout";
    public static final String EVENT_CATEGORY_FLASHSALE = "FlashSale";
    public static final String EVENT_CATEGORY_REGISTER_NEW = "register";
    public static final String EVENT_CATEGORY_LOGIN_NEW = "login";
    public static final String EVENT_CATEGORY_LOGIN_CREATE = "login_create";
    public static final String EVENT_CATEGORY_TEST = "Test";
    public static final String EVENT_CATEGORY_FB_SHARE = "share_facebook";
    public static final String EVENT_CATEGORY_SUBMIT_ORDER = "SubmitOrder";
    public static final String EVENT_CATEGORY_WHATSAPP_SHARE = "share_whatsapp";
    public static final String EVENT_CATEGORY_ALL_ORDERS = "all_orders";
    public static final String EVENT_CATEGORY_UN_PAID = "unpaid";
    public static final String EVENT_CATEGORY_SHIPPED = "shipped";
    public static final String EVENT_CATEGORY_UN_SHIPPED ="unshipped";
    public static final String EVENT_CATEGORY_PAY_MY_ORDER = "PayMyOrder";
    public static final String EVENT_CATEGORY_CHECKOUT = "Checkout";
    public static final String EVENT_CATEGORY_CART = "Carts";
    public static final String EVENT_CATEGORY_ORDER_DETAIL = "OrderDetail";
    public static final String EVENT_CATEGORY_PAYMENT_RESULT = "PaymentResult";
    public static final String EVENT_CATEGORY_MEASUREMENT = "Measurement";
    public static final String EVENT_CATEGORY_VERIFY = "Verify";
    public static final String EVENT_CATEGORY_PAGE_JUMPER= "PageJumper";
    public static final String EVENT_CATEGORY_HISTORY = "History";
    public static final String EVENT_CATEGORY_SEND_SMS = "SendSms";
    public static final String EVENT_CATEGORY_PAYMENT = "Payment";
    public static final String EVENT_CATEGORY_NEW_MESSAGE = "new_message";
    public static final String EVENT_CATEGORY_ADDRESS_BACE = "address_back";
    public static final String EVENT_CATEGORY_ADDRESS_SAVE = "address_save";
    public static final String EVENT_CATEGORY_ADDRESS_EDIT = "address_edit";
    public static final String EVENT_CATEGORY_ADDRESS_REMOVE = "address_remove";
    public static final String EVENT_CATEGORY_FLASH_REMIND = "FlashRemind";
    public static final String EVENT_CATEGORY_LOAD_DATA = "LoadData";
    public static final String EVENT_CATEGORY_HELP_CENTER = "help_center";
    public static final String EVENT_CATEGORY_SIZE_CHOOSE_GUIDE = "SizeChooseGuide";

    /**
     * As with categories, "Click" and "click" (EVENT_ACTION_CLICK_NEW) are distinct actions once
     * sent.
     */
    public static final String EVENT_ACTION_CLICK = "Click";
    public static final String EVENT_ACTION_ADD = "Add";
    public static final String EVENT_ACTION_BUY = "Buy";
    public static final String EVENT_ACTION_SUBMIT = "Submit";
    public static final String EVENT_ACTION_REQUEST_CREATOR = "RequestCreator";
    public static final String EVENT_ACTION_EDIT = "Edit";
    public static final String EVENT_ACTION_DELETE_CONTINUE = "DeleteContinue";
    public static final String EVENT_ACTION_DELETE = "Delete";
    public static final String EVENT_ACTION_PUSH_CANCEL = "PushCancel";
    public static final String EVENT_ACTION_NO_REMIND = "NoRemind";
    public static final String EVENT_ACTION_REMIND = "Remind";
    public static final String EVENT_ACTION_SHARE = "Share";
    public static final String EVENT_ACTION_BACK = "Back";
    public static final String EVENT_ACTION_CHANGE = "Change";
    public static final String EVENT_ACTION_CONTINUE = "Continue";
    public static final String EVENT_ACTION_RELOAD = "Reload";
    public static final String EVENT_ACTION_QUERY = "Query";
    public static final String EVENT_ACTION_TIME_UP = "TimeUp";
    public static final String EVENT_ACTION_TEST_AD_REFRESH_VIEW = "AdRefreshView";
    public static final String EVENT_ACTION_LOGOUT_YES = "Yes";
    public static final String EVENT_ACTION_LOGOUT_NO = "No";
    public static final String EVENT_ACTION_RESULT = "result";
    public static final String EVENT_ACTION_DONE = "done";
    public static final String EVENT_ACTION_CANCEL = "Cancel";
    public static final String EVENT_ACTION_PASSWORD_HIDE = "password_hide";
    public static final String EVENT_ACTION_CANCEL_YES= "Cancel_Yes";
    public static final String EVENT_ACTION_CANCEL_NO= "Cancel_No";
    public static final String EVENT_ACTION_CHANGE_PAYMENT_METHOD = "Change_payment_method";
    public static final String EVENT_ACTION_PASSWORD_SHOW = "password_show";
    public static final String EVENT_ACTION_REGISTER = "Register";
    public static final String EVENT_ACTION_CLICK_NEW = "click";
    public static final String EVENT_ACTION_APPLY = "Apply";
    public static final String EVENT_ACTION_FAILED = "failed";

    /**
     * Private because only the measure methods below use them: Access_detail in
     * measureClickProduct, Add_cart in measureAddCartInWishList and Checkout_complete in
     * measureOrderCheckout.
     */
    private static final String EVENT_ACTION_ACCESS_DETAIL = "Access_detail";
    private static final String EVENT_ACTION_ADD_CART = "Add_cart";
    private static final String EVENT_ACTION_CHECKOUT_COMPLETE = "Checkout_complete";

    public static final String CATEGORY_SUFFIX_LOGIN = "_login";
    public static final String CATEGORY_SUFFIX_REGISTER = "_register";

    /**
     * Records one screen view under the given name; if no tracker is available the call does
     * nothing.
     */
    public static void sendScreen(String screenName) {
        // The tracker is fetched on every call rather than cached, so a tracker created after this
        // class is first used is still picked up.
        Tracker tracker = GoogleAnalyticsManager.getInstance().getTracker();
        if(tracker != null) {
            // The screen name must be set before send because ScreenViewBuilder carries no name of
            // its own; it also stays on the tracker, so later events sent through the same tracker
            // are attributed to this screen until the next sendScreen call.
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    /**
     * send a exception that caught the exception.
     */
    public static synchronized void sendCaughtException(String exception){
        // Synchronized on ToolsGA.class, so concurrent calls to this method run one at a time; the
        // other send methods do not take that lock.
        HitBuilders.ExceptionBuilder exceptionBuilder = new HitBuilders.ExceptionBuilder();
        exceptionBuilder.setDescription(exception);
        // Marking the hit non-fatal keeps these reports apart from crash reports, matching the
        // caught-exception use this method is named for.
        exceptionBuilder.setFatal(false);

        sendException(exceptionBuilder);
    }

    /**
     * private method: send a exception to GA
     */
    private static void sendException(HitBuilders.ExceptionBuilder exceptionBuilder) {
        // Null checks on both the tracker and the builder mean a missing tracker silently discards
        // the exception hit.
        Tracker tracker = GoogleAnalyticsManager.getInstance().getTracker();
        if (tracker != null && exceptionBuilder != null) {
            tracker.send(exceptionBuilder.build());
        }
    }

    /**
     * Builds a plain event with no product data; the label is optional. For example,
     * sendEvent(EVENT_CATEGORY_LOGIN, EVENT_ACTION_CLICK, null) sends category "Login" and action
     * "Click" with no label, because the null check skips setLabel. No event value is ever set
     * here.
     */
    public static void sendEvent(String category, String action, String pLabel) {
        HitBuilders.EventBuilder evtBuilder = new HitBuilders.EventBuilder();
        evtBuilder.setCategory(category);
        evtBuilder.setAction(action);
        if(pLabel != null) {
            evtBuilder.setLabel(pLabel);
        }
        // Delegates to the private overload, which performs the tracker lookup and null check
        // shared by every event in this class.
        sendEvent(evtBuilder);
    }

    /**
     * record a event that the wish product was clicked in the wish list
     * @param wishListName the list name
     * @param goodsSn the product sn
     * @param goodsName the product name
     */
    public static void measureWishProductInList(String wishListName, String goodsSn, String goodsName) {
        //Event
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        // The category is the caller's list name, while the action is the fixed string "Wishlist"
        // taken from the category constants, so all wish-list product clicks share one action and
        // are split by list name.
        builder.setCategory(wishListName);
        builder.setAction(ToolsGA.EVENT_CATEGORY_WISH_LIST);

        // A click product action with its list set to the same name links the click to that
        // product list in ecommerce reports; the category string and the list name always match
        // here.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CLICK);
        productAction.setProductActionList(wishListName);
        builder.setProductAction(productAction);

        // Only id and name are attached, so this click carries no price, quantity or variant.
        Product product = new Product();
        product.setId(goodsSn);
        product.setName(goodsName);
        // Add the product to the builder.
        builder.addProduct(product);
        sendEvent(builder);
    }

    /**
     * Same event shape as measureWishProductInList, with the caller-supplied name used as both
     * category and product list, but with the action "Access_detail" so detail-page clicks can be
     * told apart from wish-list clicks.
     */
    public static void measureClickProduct(String name, String goodsSn, String goodsName) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(name);
        builder.setAction(EVENT_ACTION_ACCESS_DETAIL);

        ProductAction productAction = new ProductAction(ProductAction.ACTION_CLICK);
        productAction.setProductActionList(name);
        builder.setProductAction(productAction);

        Product product = new Product();
        product.setId(goodsSn);
        product.setName(goodsName);
        // Add the product to the builder.
        builder.addProduct(product);
        sendEvent(builder);
    }

    /**
     * record a event that the wish product to the shopping bag in the wish list
     * @param goodsSn the goods sn
     * @param goodName the goods name
     * @param quantity the goods quantity
     * @param unitPrice the goods price unit
     * @param variant the goods variant
     */
    public static void measureAddCartInWishList(String goodsSn,String goodName,
                                                int quantity,double unitPrice,String variant) {
        // Category is always "Wishlist" and action "Add_cart", so every add-to-bag made from the
        // wish list is grouped under one category and action pair.
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(EVENT_CATEGORY_WISH_LIST);
        builder.setAction(EVENT_ACTION_ADD_CART);

        // Unlike the click methods, no product action list is set, so this add is not tied to a
        // named list.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_ADD);
        builder.setProductAction(productAction);

        Product product = new Product();
        product.setId(goodsSn);
        product.setName(goodName);
        product.setQuantity(quantity);
        // unitPrice is the price of one item and is not multiplied by quantity here; quantity 2 at
        // 15.5 is sent as price 15.5 with quantity 2.
        product.setPrice(unitPrice);
        product.setVariant(variant);
        builder.addProduct(product);
        sendEvent(builder);
    }

    /**
     * send order's checkout events
     * @param shoppingBagList the purchased goods list
     */
    public static void measureOrderCheckout(List<ShoppingBag> shoppingBagList) {
        // When ToolList.isNotEmpty rejects the list, no event at all is sent for the checkout.
        if(ToolList.isNotEmpty(shoppingBagList)) {
            HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
            eventBuilder.setCategory(EVENT_CATEGORY_CHECKOUT);
            eventBuilder.setAction(EVENT_ACTION_CHECKOUT_COMPLETE);

            // The checkout action has no step or option set, so every checkout is reported without
            // a step.
            ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT);
            eventBuilder.setProductAction(productAction);

            // The size is read once before the loop; null entries are skipped, and if every entry
            // is null the event is still sent with no products attached.
            for(int i = 0,size = shoppingBagList.size(); i < size; i++) {
                ShoppingBag shoppingBag = shoppingBagList.get(i);
                if(shoppingBag != null) {
                    // Each bag line becomes one Product, with the goods number used as the
                    // quantity and the SKU value used as the variant.
                    Product product = new Product()
                            .setId(shoppingBag.getGoodsSn())
                            .setName(shoppingBag.getGoodsName())
                            .setQuantity(shoppingBag.getGoodsNumber())
                            .setVariant(shoppingBag.getSkuValue())
                            .setPrice(shoppingBag.getPromotePrice() > 0
                                    ? shoppingBag.getPromotePrice() : shoppingBag.getShopPrice());
                    eventBuilder.addProduct(product);
                }
            }
            // All products go out in one event, so a checkout of three bag lines is a single hit
            // carrying three products.
            sendEvent(eventBuilder);
        }
    }

    /**
     * Single exit point for every event built in this class; build() runs only here, so callers
     * must finish filling the builder before passing it in, and a null tracker or builder drops
     * the hit without error.
     */
    private static void sendEvent(HitBuilders.EventBuilder eventBuilder) {
        Tracker tracker = GoogleAnalyticsManager.getInstance().getTracker();
        if(tracker != null && eventBuilder != null) {
            tracker.send(eventBuilder.build());
        }
    }
}
