/*
 * Gathers named compile-time constants: string key texts grouped by banner comments into areas
 * such as search, address, gallery, checkout and payment, plus three byte region-type values and
 * one int checkout value. Nothing here holds state or runs logic; callers only read the fields.
 * Each field is a constant expression, so the compiler copies its value into every class that
 * reads it, and a changed value reaches those classes only after they are rebuilt. A field's Java
 * name and its text do not always agree, so match a key by its text, not its name.
 */
package com.selritix.jollychic.common.consts;

/**
 * Desc  bundle常量
 */
public class BundleConst {

    /**
     * Unlike most texts in this class, this one lacks the "key_" prefix, so a text search for
     * "key_" skips it; it also differs from KEY_REQUEST_CODE's "key_request_code", so the two name
     * separate entries.
     */
    public static final String KEY_PRE_FRAGMENT_REQUEST_CODE = "pre_fragment_request_code";

    //商品列表搜索按钮标记
    public static final String KEY_SEARCH_FLAG = "key_search_flag";

    /**
     * Separate text from KEY_IS_NOTIFICATION's "key_is_notification", so setting one key leaves
     * the other unset.
     */
    public static final String KEY_IS_REMIND_PUSH = "key_is_remind_push";


    /////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////


    public static final String KEY_SIZE_GUIDE_JSON_ENTITY = "key_size_guide_json_entity";

    /**
     * Shares the "key_size_guide_" prefix with the entity key above and differs only in its last
     * word; lookups use the exact text, so the two never overwrite each other.
     */
    public static final String KEY_SIZE_GUIDE_PVID = "key_size_guide_pvid";

    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////   search begin    ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////

    public static final String KEY_CATEGORY_SECONDE_ID = "key_category_seconde_id";

    /**
     * The spelling "seconde" is in the text as well as the name; correcting it in the text would
     * stop this key from matching entries written under the old text.
     */
    public static final String KEY_CATEGORY_SECONDE_NAME = "key_category_seconde_name";

    /**
     * "ordertype" has no underscore here, while KEY_ORDER_TYPE uses "key_order_type", so these are
     * different keys despite the similar names.
     */
    public static final String KEY_ORDERTYPE_FROM_ORDER = "key_ordertype_from_order";
    public static final String KEY_ORDER_IS_PAY = "key_order_is_pay";
    /**
     * Differs from KEY_PRE_PAY_RESULT_PAGE_CODE's "key_pre_pay_result_page_code" only by the word
     * "result"; they name separate entries.
     */
    public static final String KEY_PRE_PAY_PAGE_CODE = "key_pre_pay_page_code";
    /**
     * Text "key_pay_order_id" differs from KEY_ORDER_ID's "key_order_id", so an id put under one
     * is not found by reading the other.
     */
    public static final String KEY_PAY_ORDER_ID = "key_pay_order_id";

    public static final String KEY_REQUEST_CODE = "key_request_code";

    public static final String KEY_DO_SEARCH = "key_do_search";

    public static final String KEY_SEARCH_VALUE = "key_search_value";

    public static final String KEY_ORDER_ENTITY = "key_order_entity";

    public static final String KEY_ORDER_ID = "key_order_id";

    /**
     * "key_order_pay" is the leading part of KEY_ORDER_PAY_AMOUNT's "key_order_pay_amount";
     * exact-match lookups keep them apart, but any matching by prefix would catch both.
     */
    public static final String KEY_ORDER_PAY = "key_order_pay";

    // 搜索筛选
    public static final String KEY_SEARCH_FILTER_DATA = "key_search_filter_data";
    /**
     * The search filter keys share "key_search_filter_" and differ only in the last word, so a
     * reader whose text differs in that word finds nothing under the writer's key.
     */
    public static final String KEY_SEARCH_FILTER_KEYWORD = "key_search_filter_keyword";
    public static final String KEY_SEARCH_FILTER_SELECT = "key_search_filter_select";
    public static final String KEY_SEARCH_FILTER_SORT = "key_search_filter_sort";
    /**
     * Declared inside the search block, but its text "key_show_delete" has no "search" part, so
     * searching the texts for "search" misses it.
     */
    public static final String KEY_SHOW_DELETE = "key_show_delete";


    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////   search end    ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////

    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////                address begin              ///////////////////
    /////////////////////////////////////////////////////////////////////////////////////

    public static final String KEY_ADDRESS = "key_address";

    /**
     * The region keys from here to KEY_ADDRESS_REGION_SELECT_ID all share "key_address_region_",
     * which is longer than the plain "key_address" of KEY_ADDRESS above.
     */
    public static final String KEY_ADDRESS_REGION_COUNTRY_ID = "key_address_region_country_id";

    public static final String KEY_ADDRESS_REGION_TYPE = "key_address_region_type";

    public static final String KEY_ADDRESS_REGION_PARENT_ID = "key_address_region_parent_id";

    public static final String KEY_ADDRESS_REGION_ENTITY = "key_address_region_entity";

    public static final String KEY_ADDRESS_REGION_SELECT_ID = "key_address_region_select_id";


    /**
     * The four "key_sel_" keys sit beside the region keys but use a separate prefix, so matching
     * texts on "key_address_region_" does not cover them.
     */
    public static final String KEY_SEL_COUNTRY = "key_sel_country";
    public static final String KEY_SEL_ADDR = "key_sel_addr";
    public static final String KEY_SEL_STATE_CITY = "key_sel_state_city";
    public static final String KEY_SEL_DISTRICT = "key_sel_district";


    /**
     * The three region types are 1, 2 and 3, one per level. A type of 2 equals only
     * VALUE_CITY_TYPE, and 0 or 4 equals none of them. Being byte, they widen without loss when
     * compared with an int.
     */
    public static final byte VALUE_STATE_TYPE = 1;  //地区选中项目的Type
    public static final byte VALUE_CITY_TYPE = 2;  //地区选中项目的Type
    public static final byte VALUE_DISTRICT_TYPE = 3;  //地区选中项目的Type

    /**
     * addressId
     */
    public static final String KEY_ADDRESS_ADDRESS_ID = "key_address_address_id";

    public static final String KEY_ADDRESS_HAS_DEFAULT_ADDRESS = "key_address_has_default_address";

    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////                address end              ///////////////////
    /////////////////////////////////////////////////////////////////////////////////////

    /**
     * orderSn value
     * */
    public static final String KEY_ORDER_SN = "key_order_sn";

    /** 是否cod订单 */
    public static final String KEY_IS_COD_ORDER = "key_is_cod_order";

    /**
     * The text keeps the same "edtion" spelling as the name; only the text decides which entry is
     * read, so it must stay exactly as written.
     */
    public static final String KEY_EDTION_ENTITY = "key_edtion_entity";


    /**
     * The dialog keys down to KEY_CUSTOM_DIALOG_SINGLE_NAME_ARR have names starting
     * KEY_CUSTOM_DIALOG_ but texts starting "key_dialog_", so the word "custom" appears in none of
     * their texts.
     */
    public static final String KEY_CUSTOM_DIALOG_TITLE = "key_dialog_title";
    public static final String KEY_CUSTOM_DIALOG_MESSAGE = "key_dialog_message";
    public static final String KEY_CUSTOM_DIALOG_POSITIVE_BTN = "key_dialog_positive_btn";
    public static final String KEY_CUSTOM_DIALOG_NEGATIVE_BTN = "key_dialog_negative_btn";
    public static final String KEY_CUSTOM_DIALOG_SINGLE_SELECT_TIP = "key_dialog_single_select_tip";
    public static final String KEY_CUSTOM_DIALOG_SINGLE_CHOOSE_INDEX = "key_dialog_single_choose_index";
    public static final String KEY_CUSTOM_DIALOG_CHECK_BOX_VISIBILITY = "key_dialog_check_box_visibility";
    public static final String KEY_CUSTOM_DIALOG_SINGLE_NAME_ARR = "key_dialog_single_name_arr";
    /**
     * Its name drops CUSTOM, yet its text shares the "key_dialog_" prefix of the dialog keys
     * above, so by text it belongs to the same group.
     */
    public static final String KEY_DIALOG_BI_PVID = "key_dialog_bi_pvid";

    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////   gallery begin    ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////
    public static final String KEY_PICTURE_ITEM = "key_picture_item";
    /**
     * The gallery keys share "key_picture_"; this one and KEY_PICTURE_BIG differ only in their
     * last word.
     */
    public static final String KEY_PICTURE_POS = "key_picture_pos";
    public static final String KEY_PICTURE_BIG = "key_picture_big";
    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////   gallery end    ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////

    public static final String MY_INFORM_CHANGE = "my_inform_change";

    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////   checkout begin    ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////
    public static final String KEY_CHECKOUT_TYPE = "key_checkout_type";

    /**
     * The only int value in the class. It is 2, so a checkout type of 1 or 3 does not equal it.
     * Because byte widens to int in comparisons, 2 also equals VALUE_CITY_TYPE, and only the
     * constant chosen keeps the two meanings apart.
     */
    public static final int VALUE_CHECKOUT_WITH_SUBMIT = 2;

    public static final String KEY_CHECKOUT_GOODS = "key_checkout_goods";
    /**
     * Separate text from KEY_CHECKOUT_TYPE's "key_checkout_type", so mode and type are stored and
     * read independently.
     */
    public static final String KEY_CHECKOUT_MODE = "key_checkout_mode";
    public static final String KEY_CHECKOUT_SHIPPING_LIST = "key_checkout_shipping_list";
    /**
     * Extends KEY_CHECKOUT_SHIPPING_LIST's text by "_checked_id"; they are two distinct keys.
     */
    public static final String KEY_CHECKOUT_SHIPPING_CHECKED_ID = "key_checkout_shipping_checked_id";
    public static final String KEY_CHECKOUT_POP_ID = "key_checkout_pop_id";

    //结算优惠券列表中当前已经选中的优惠券
    public static final String KEY_CHECKOUT_DISCOUNT_CHECKED_TYPE = "key_checkout_discount_checked_type";
    /**
     * Shares "key_checkout_discount_checked_" with KEY_CHECKOUT_DISCOUNT_CHECKED_TYPE above and
     * KEY_CHECKOUT_DISCOUNT_CHECKED_BONUS_ID below; only the final words keep the three apart.
     */
    public static final String KEY_CHECKOUT_DISCOUNT_CHECKED_COUPON_CODE = "key_checkout_discount_checked_coupon_code";

    //结算列表中优惠券的金额
    public static final String KEY_CHECKOUT_DISCOUNT_COUPON_VALUE = "key_checkout_discount_coupon_value";

    /**
     * Uses "default" where its neighbours use "discount", so its text lacks the
     * "key_checkout_discount_" prefix of the bonus keys after it.
     */
    public static final String KEY_CHECKOUT_DEFAULT_BONUS_ID = "key_checkout_default_bonus_id";
    public static final String KEY_CHECKOUT_DISCOUNT_BONUS_LIST = "key_checkout_discount_bonus_list";
    public static final String KEY_CHECKOUT_DISCOUNT_CART_IDS = "key_checkout_discount_cart_ids";
    /**
     * Differs from KEY_CHECKOUT_DEFAULT_BONUS_ID's "key_checkout_default_bonus_id" in the middle
     * words, so the default and the checked bonus ids sit under separate keys.
     */
    public static final String KEY_CHECKOUT_DISCOUNT_CHECKED_BONUS_ID = "key_checkout_discount_checked_bonus_id";

    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////   checkout end    ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////

    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////   payment begin    ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////

    //结算成功以后得到的支付参数
    public static final String KEY_PAY_INFO = "key_pay_info";
    /**
     * Shares "key_pay_" with KEY_PAY_INFO above, while the payment keys below use
     * "key_order_payment_".
     */
    public static final String KEY_PAY_BALANCE = "key_pay_balance";

    //cod
    public static final String KEY_ORDER_PAYMENT_INFO = "key_order_payment_info";
    //第三方支付
    public static final String KEY_ORDER_PAYMENT_LIST = "key_order_payment_list";

    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////   payment end    ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////

    public static final String KEY_GUIDE_ADVERT_IMAGE_URL = "key_guide_advert_image_url";





    /////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////   收藏夹支付   ///////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////
    public static final String KEY_SKU_GOODS_ID = "key_sku_goods_id";
    /**
     * The keys from KEY_SKU_GOODS_ID down to KEY_SKU_CODE share "key_sku_"; KEY_SKU_SEL_NUM and
     * KEY_SKU_SEL_SKU differ only in the final word.
     */
    public static final String KEY_SKU_SHOPPING_BAG = "key_sku_shopping_bag";
    public static final String KEY_SKU_GOODS_PIC_GALLERY_URL = "key_sku_goods_pic_gallery_url";
    public static final String KEY_SKU_GOODS_ENTITY = "key_sku_goods_entity";
    public static final String KEY_SKU_SEL_NUM = "key_sku_sel_num";
    /**
     * Different text from KEY_GOODS_SKU's "key_goods_sku" further down, so a value put under one
     * is not read through the other.
     */
    public static final String KEY_SKU_SEL_SKU = "key_sku_sel_sku";
    public static final String KEY_SKU_MESSAGE = "key_sku_message";
    public static final String KEY_SKU_CODE = "key_sku_code";

    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////   GCM begin    ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////
    public static final String KEY_GCM_ACTION_NAME = "key_gcm_action_name";

    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////   GCM end    ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////

    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////   watchman begin    ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////
    public static final String KEY_USER_DISPLAY_NAME = "key_user_display_name";
    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////   watchman end    ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////




    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////   notification begin    ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////
    public static final String KEY_MESSAGE_MAIN_TYPE = "key_main_type";
    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////   notification end    ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////


    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////   search_fragment begin    ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////
    public static final String KEY_SEARCH_IS_DEEP_LINK_BACK = "key_search_is_deep_link_back";
    /**
     * Shares "key_search_" with the search keys higher up but adds "container_"; the banner names
     * of the blocks are not part of any text.
     */
    public static final String KEY_SEARCH_CONTAINER_PRE_PAGE_NAME = "key_search_container_pre_page_name";
    public static final String KEY_SEARCH_RESULT_DATA = "key_search_result_data";
    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////   search_fragment end    ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////

    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////   receiving receivingDataFromVisitor begin    ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////
    // 当收到这个key时，APP可以启动或显示App首页了
    //如果没有收到,则显示启动页面
    public static final String KEY_RECEIVED_DATA_FROM_VISITOR_BUNDLE = "key_received_data_from_visitor_bundle";

    /**
     * The next key extends this text by "_type", and this text extends
     * KEY_RECEIVED_DATA_FROM_VISITOR_BUNDLE's text by "_data"; these are three separate keys, each
     * found only by its full text.
     */
    public static final String KEY_RECEIVED_DATA_FROM_VISITOR_BUNDLE_DATA = "key_received_data_from_visitor_bundle_data";
    public static final String KEY_RECEIVED_DATA_FROM_VISITOR_BUNDLE_DATA_TYPE = "key_received_data_from_visitor_bundle_data_type";

    /**
     * Begins "key_received_", while KEY_RECEIVING_DATA_FROM_GCM_SERVICE below begins
     * "key_receiving_", so the two keys stay separate.
     */
    public static final String KEY_RECEIVED_DATA_FROM_NOTIFICATION_GCM = "key_received_data_from_notification_gcm";

    // 当启动页收到的推送时,记录一下
    public static final String KEY_RECEIVING_DATA_FROM_GCM_SERVICE = "key_receiving_data_from_gcm_service";

    public static final String KEY_RECEIVED_DATA_FROM_GUIDE_ADVERT = "key_received_data_from_guide_advert";


    /////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////   receiving receivingDataFromVisitor end    ///////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////

    public static final String KEY_GOODS_ID = "key_goods_id";
    /**
     * The name says GOODS and STATUES, but the text is "key_flash_status", with no "goods" and a
     * different spelling; search for the text, not the name, when tracing this key.
     */
    public static final String KEY_GOODS_FLASH_STATUES = "key_flash_status";

    public static final String KEY_PRE_PAY_RESULT_PAGE_CODE = "key_pre_pay_result_page_code";

    /**
     * Total price and total count use separate keys that differ only in the last word.
     */
    public static final String KEY_TOTAL_PRICE = "key_total_price";
    public static final String KEY_TOTAL_NUM = "key_total_num";

    public static final String KEY_IS_SEND_SMS = "key_is_send_sms";
    /**
     * Extends KEY_IS_SEND_SMS's text by "_disabled"; the two are independent entries, so setting
     * one does not change the other.
     */
    public static final String KEY_IS_SEND_SMS_DISABLED = "key_is_send_sms_disabled";
    public static final String KEY_IS_NOTIFICATION = "key_is_notification";
    public static final String KEY_JUMP_TO_ADVERT_LANDING_PAGE = "key_jump_to_advert_landing_page";

    public static final String KEY_BEGIN_TAB_TIME = "key_begin_tab_time";

    public static final String KEY_GOODS_SKU = "key_goods_sku";

    /**
     * "key_goods_tracing_code" differs from KEY_TRACE_CODE's "key_trace_code" a few entries below,
     * so the two codes are kept under separate keys.
     */
    public static final String KEY_GOODS_TRACING_CODE = "key_goods_tracing_code";

    //BI
    public static final String KEY_BI_PARAM_LCID = "key_bi_param_lcid";
    /**
     * Shares "key_bi_param_" with KEY_BI_PARAM_LCID; only the last word separates them.
     */
    public static final String KEY_BI_PARAM_PRESCREEN = "key_bi_param_prescreen";
    //埋点
    public static final String KEY_TRACE_CODE = "key_trace_code";

    /**
     * Version and path use two keys with the shared "key_resource_" prefix and are read
     * independently.
     */
    public static final String KEY_RESOURCE_VER = "key_resource_ver";
    public static final String KEY_RESOURCE_PATH = "key_resource_path";
    public static final String KEY_PREVIOUS_PAGE_GA_NAME = "key_previous_page_ga_name";

    //1 : 未支付 2 : 待发货 3 : 已发货 4 : 交易完成
    public static final String KEY_ORDER_STATUS_CHANGE = "key_order_status_change";

    public static final String KEY_MY_ORDERS_INDEX = "key_my_orders_index";

    /**
     * Uses "my_order" where KEY_MY_ORDERS_INDEX uses "my_orders", so matching one prefix does not
     * find the other.
     */
    public static final String KEY_MY_ORDER_CANCEL_NUM = "key_my_order_cancel_num";

    public static final String KEY_ORDER_COD_CONFIG_ENTITY = "key_order_cod_config_entity";

    public static final String KEY_ORDER_IS_GOTO_PAYMENT = "key_order_is_goto_payment";


    //详情追踪参数
    public static final String KEY_GOODS_DETAIL_PARAMS = "key_goods_detail_params";

    /**
     * The word "form" is in both the name and the text, and the text must keep it for the key to
     * match.
     */
    public static final String KEY_CURRENCY_CHANGE_FORM_SETTING = "key_currency_change_form_setting";

    //装修tab的origin type
    public static final String KEY_ORIGIN_TYPE = "key_origin_type";

    //个人信息
    public static final String KEY_PROFILE_USER_INFO = "key_profile_user_info";

    /**
     * This key and the next two all begin "key_order_", as several keys above do; the repeated
     * "order_order" in the next key is part of its text.
     */
    public static final String KEY_ORDER_PAY_AMOUNT = "key_order_pay_amount";

    public static final String KEY_ORDER_ORDER_TOTAL = "key_order_order_total";

    /**
     * Distinct from KEY_ORDERTYPE_FROM_ORDER's "key_ordertype_from_order"; only this text has an
     * underscore after "order".
     */
    public static final String KEY_ORDER_TYPE = "key_order_type";

    //愿望清单 是否推送消息
    public static final String KEY_WISH_LIST_IS_PUSH_MSG = "key_wish_list_is_push_msg";

    //店铺动态化需要传的参数
    public static final String KEY_DIRTY_FLASH_GOODS_CART_ID_JSON_ARRAY = "key_dirty_flash_goods_cart_id_json_array";
}
