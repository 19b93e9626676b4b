/*
 * Holds string constants that name keys for settings, cached JSON texts and flags; there is no
 * state or logic, and callers read the fields directly. The texts follow no single scheme: some
 * begin "cfg_", some "pre_key_", others neither, and the prefix of a field's Java name often
 * differs from its text, so match keys by their text. Each field is a constant expression, so its
 * value is copied into callers at compile time and a change reaches them only when they are
 * rebuilt.
 */
package com.selritix.jollychic.common.consts;

public class ConfigKeys {

    public static final String PRE_KEY_CFG_UPDATE_TYPE = "cfg_android_update"; // 0：不需要升级，1：强制升级，2：提示升级，3：静默升级
    public static final String PRE_KEY_CFG_UPDATE_MESSAGE = "cfg_android_content";
    public static final String PRE_KEY_CFG_PAY_BG_URL = "cfg_pay_bg_url"; //支付界面背景
    public static final String PRE_KEY_CFG_PAY_KEY = "cfg_pay_key";
    /**
     * Lacks the PRE_KEY_ name prefix of its neighbours, but its text starts with "cfg_" just as
     * theirs do.
     */
    public static final String CFG_PAY_TYPE_H5_ANDROID = "cfg_pay_type_h5_android";
    public static final String PRE_KEY_CFG_PAY_URL = "cfg_pay_url"; //支付接口URL
    /**
     * Its text starts "pre_key_" rather than "cfg_", unlike the configuration keys around it.
     */
    public static final String PRE_KEY_SAFE_TOKEN = "pre_key_safe_token";
    /**
     * There are three separate version keys: this "cfg_android_version",
     * PRE_KEY_CFG_VERSION_NAME's "cfg_android_version_name" and PRE_KEY_APP_VERSION's
     * "app_version"; reading one never yields the others.
     */
    public static final String PRE_KEY_CFG_VERSION = "cfg_android_version";
    public static final String APP_LANGUAGE = "app_language";
    /**
     * Extends APP_LANGUAGE's text by "_name", so the language and its name are stored apart.
     */
    public static final String APP_LANGUAGE_NAME = "app_language_name";
    public static final String PRE_KEY_CFG_VERSION_NAME = "cfg_android_version_name";
    /**
     * The name says THEME_IMG_HOST but the text is "cfg_pic_url_new"; search for the text when
     * tracing this key.
     */
    public static final String PRE_KEY_CFG_THEME_IMG_HOST_NEW = "cfg_pic_url_new";
    /**
     * Only suffixes 1, 3 and 4 have keys in this class; there is no "cfg_pic_suffix_2" here.
     */
    public static final String PRE_KEY_CFG_IMG_SX_1 = "cfg_pic_suffix_1";
    public static final String PRE_KEY_CFG_IMG_SX_3 = "cfg_pic_suffix_3";
    public static final String PRE_KEY_CFG_IMG_SX_4 = "cfg_pic_suffix_4";
    public static final String CFG_PAY_SUPPORT_CURRENCY = "cfg_pay_support_currency";
    /**
     * COUNTRY_ID, COUNTRY_CODE and CURRENCY have no CFG in their names, yet their texts all begin
     * "cfg_".
     */
    public static final String COUNTRY_ID = "cfg_country_id";//国家ID
    public static final String COUNTRY_CODE = "cfg_country_code";//国家国别代码
    public static final String CURRENCY = "cfg_currency";  //货币代码
    /**
     * "customservice" has no underscore inside, so "cfg_custom_service_tel" would be a different
     * key.
     */
    public static final String CUSTOM_SERVICE_TEL = "cfg_customservice_tel"; //客服电话
    public static final String IS_USE_SEPARATOR = "cfg_is_use_separator";
    public static final String PRE_KEY_APP_VERSION = "app_version"; // 当前版本
    public static final String PAYMENT_RESULT_COD_NOTE = "payment_result_cod_note"; // cod支付结果提示
    public static final String IS_FIRST_ENTER_INTEGRAL = "is_first_enter_integral"; // 进入integral
    public static final String IS_FIRST_ENTER_SEARCH_RESULT = "is_first_enter_search_result"; // 是否第一次进入搜索结果页

    public static final String MESSAGE_DAILY_RECOMMEND_JSON_STR = "message_daily_recommend_json_str";
    public static final String MESSAGE_ORDER_INFORMATION_JSON_STR = "message_order_information_json_str";
    public static final String MESSAGE_NEWS_REMINDER_JSON_STR = "message_news_reminder_json_str";
    /**
     * The text adds "_list", which the name lacks.
     */
    public static final String MESSAGE_NEWS_FEED_JSON_STR = "message_news_feed_list_json_str";


    public static final String MESSAGE_UNREAD_JSON_STR = "message_unread_json_str";


    /**
     * The four account keys share "my_account_" and differ only in their last words.
     */
    public static final String MY_ACCOUNT_USER_INFO = "my_account_user_info"; //账户信息
    public static final String MY_ACCOUNT_COUPON_NUM = "my_account_coupon_num"; //账户优惠券
    public static final String MY_ACCOUNT_ORDER_NUM = "my_account_order_num"; //账户订单数量
    public static final String MY_ACCOUNT_RECOMMEND_GOODS = "my_account_recommend_goods"; //账户推荐


    /**
     * The name splits COUNT_DOWN, while the text has "countdown" as one word.
     */
    public static final String SMS_COUNT_DOWN = "cfg_sms_countdown";
    /**
     * The text is mixed case; Java string equality is case-sensitive, so "cfg_switch_st_idnum"
     * would not match it.
     */
    public static final String SWITCH_ST_ID_NUMBER = "cfg_switch_st_idNum";


    /**
     * "bi_src" is the leading part of BI_SRC_TIME's "bi_src_time"; exact lookups keep them apart.
     */
    public static final String BI_SRC = "bi_src";
    public static final String BI_SRC_TIME = "bi_src_time";

    /**
     * Its text starts "key_", a prefix no other text in this class uses.
     */
    public static final String KEY_IS_BIND_TIME_ZONE = "key_is_bind_time_zone";



    public static final String IS_USE_BI_SENDER = "is_use_bi_sender";

    //首页导览图
    public static final String GUIDE_ADVERT_IMG_NAME = "guide_advert_img_name";

    /**
     * Casing matters here: "default_hotSearch_Word" and "hotSearchWords" match only with that
     * exact casing, while the SERACH spelling exists only in the names.
     */
    public static final String PRE_DEFAULT_HOT_SERACH = "default_hotSearch_Word";
    public static final String PRE_HOT_SERACH = "hotSearchWords";


    public static final String DEV_EMAILS_NEW = "dev_emails_new";



    ////////////////////////////   邮件链接  signature    ////////////////////
    // 处理过的
    public static final String PRE_DEFERRED_LINK = "deferred_link";
    // 原始的signature参数
    public static final String APP_FLYER_DEFERRED_DEEP_LINK = "app_flyer_deferred_deep_link";

    public static final String FREE_SHIPPING_INFO_JSON_STR_FLAG = "free_shipping_info_json_str_flag";

    //用户登录类型
    public static final String PRE_KEY_LOGIN_TYPE = "pre_key_login_type";

    //用户帐号
    public static final String PRE_KEY_USERID = "pre_key_userId";

    //收藏夹的上一个商品id
    public static final String PRE_KEY_LAST_VISIT_GOODS_ID = "last_visit_goods_id";


    /**
     * The text is all lowercase, while PRE_KEY_USERTOKEN below keeps a capital T in
     * "pre_key_userToken".
     */
    public static final String PRE_KEY_ISAGOLOGINED = "pre_key_isagologined"; //阿里pay是否已经登录过


    public static final String PRE_KEY_USERTOKEN = "pre_key_userToken"; //用户token


    public static final String PRE_KEY_PACKAGE_NAME = "cfg_android_package_name";

    // 推送通道id
    public static final String GCM_REG_ID_FLAG = "gcm_reg_id_flag";


    /** 我的账户（登陆&官方）我的关注列表 */
    public static final String PRE_KEY_COLLECTEDGOODS = "pre_key_collectedgoods";

    /** 我的账户（登陆&官方）我的历史记录列表 */
    public static final String PRE_KEY_OFFCOLLECTEDGOODS = "pre_key_offcollectedgoods";

    /** 我的账户（登陆&官方）我的关注数量 */
    public static final String PRE_KEY_SBCOUNT = "pre_key_sbcount";

    /**
     * The name starts PRE_ but the text is "resource_unzip_result", without "pre_".
     */
    public static final String PRE_RESOURCE_UNZIP_RESULT = "resource_unzip_result";

    /** IP地址 */
    public static final String PRE_KEY_CFG_EXTERNAL_IP = "cfg_ip";
    /** graphSQL cookieid */
    public static final String PRE_KEY_GRAPHSQL_COOKIE_ID = "graphsql_cookie_id";

    /** 支付开关 */
    public static final String PRE_KEY_PAY_IDS = "pre_key_pay_ids";

    ////////////////////////////    notification   ///////////////////////////
    public static final String NOTIFICATION_SET_NEWS_REMINDER = "notification_set_news_reminder";


    /** 是不是显示隐私条款 */
    public static final String PRE_KEY_CFG_DELIVERY = "cfg_delivery";
    /** 用户校验 时间戳 */
    public static final String PRE_KEY_TIMESTAMP = "pre_key_timestamp";

    /** 欢迎页渠道活动图版本号 */
    public static final String PRE_KEY_WELCOME_SHOWED_VERSION = "welcome_showed_version";

    ////////////////////////////    account    ///////////////////////////
    /** 我的账户没有数据时，取Visit推荐的第一个商品的商品id */
    public static final String PRE_KEY_VISIT_ACCOUNT_GOOD_ID = "visit_account_good_id";



    /** COD可支持的国家id列表 */
    public static final String PRE_KEY_COD_COUNTRY_IDS = "cfg_cod_support_country";

    /** 图片host */
    public static final String PRE_KEY_cfg_APP_IMH_HOST = "cfg_app_img_host";

    /** 国家类型版本 */
    public static final String PRE_KEY_CFG_COUNTRY_NEW_TYPE = "cfg_country_cache_version";

    /** 国家类型(老版) */
    public static final String PRE_KEY_CFG_COUNTRY_OLD_TYPE = "cfg_country_old_type";

    public static final String GOODS_DETAIL_DEEP_NUM = "goods_detail_deep_num";

    ////////////////////////////    拦截的页面回退时的信息   ///////////////////////////
    // 回退的时候的页面的bundle信息
    public static final String PRE_CFG_INTERCEPT_PAGE_BACK = "intercept_page_back";

}
