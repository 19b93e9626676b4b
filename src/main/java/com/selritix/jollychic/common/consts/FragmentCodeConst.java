/*
 * Defines short codes in two ranges: FLAG_ values from 2000 to 2030 and PAGE_ values from 1 to 78,
 * so a flag never equals a page code. The class holds no state; callers compare or pass these
 * constants, and as constant expressions they are copied into callers at compile time. Declaration
 * order does not follow numeric order, so check the whole class before picking a new number.
 */
package com.selritix.jollychic.common.consts;

public class FragmentCodeConst {

    //home tab 切换code
    public static final short FLAG_HOME_CONTAINER_PAGE_CHANGE = 2021;
    public static final short FLAG_CHANGE_TO_HOME_CONTAINER = 2022; //切换到指定位置 （切换tab）

    /**
     * This is the lowest flag. Within 2000 to 2030, the numbers 2001, 2002, 2004, 2014, 2017 to
     * 2020, 2023 and 2024 are not assigned in this class.
     */
    public static final short FLAG_BACK = 2000;
    public static final short FLAG_ADDRESS_ADD = 2003;
    public static final short FLAG_ADDRESS_LIST_ITEM_CLICK = 2005;
    public static final short FLAG_ADDRESS_LIST_BACK = 2006;
    public static final short FLAG_PIC_GALLERY_BACK = 2007;
    /**
     * Country, state and city clicks take 2008 to 2010, but the district click below uses 2025, so
     * compare against the constants rather than assume a consecutive run.
     */
    public static final short FLAG_COUNTRY_LIST_ITEM_CLICK = 2008;
    public static final short FLAG_STATE_LIST_ITEM_CLICK = 2009;
    public static final short FLAG_CITY_LIST_ITEM_CLICK = 2010;
    public static final short FLAG_DISTRICT_LIST_ITEM_CLICK = 2025;
    public static final short FLAG_ADDRESS_EDIT = 2011;
    public static final short FLAG_MY_ORDER = 2012;
    public static final short FLAG_ORDER_DETAIL = 2013;
    public static final short FLAG_PAYMENT_COD_CONFIRM_BTN_CLOSE = 2015;
    public static final short FLAG_PAYMENT_COD_CONFIRM_VERIFY_SUCCESS = 2016;
    public static final short FLAG_TRENDING = 2026;
    public static final short FLAG_CLEAR_SEARCH_WORD = 2027;
    public static final short FLAG_DELETE_SEARCH_WORD = 2028;
    public static final short FLAG_SEARCH_CONTAINER_PAGE_CHANGE = 2029;

    /**
     * 2030 is the highest flag; a short holds up to 32767, so there is ample room above it.
     */
    public static final short FLAG_MY_INFO_LOGOUT = 2030;

    /**
     * Page codes run from 1 for PAGE_ABOUT_PAYMENT to 78 for PAGE_NOTICE; between them, 10, 17,
     * 20, 24, 39, 43, 49, 50, 51, 56 and 66 are not assigned in this class.
     */
    public static final short PAGE_SETTINGS = 40;//设置
    public static final short PAGE_COUNTRY = 42;//国家选择
    public static final short PAGE_ADDRESS_MANAGE = 11;//地址管理
    public static final short PAGE_ADDRESS_DETAIL_ADD_EDIT = 41;//地址管理 中 编辑 增加
    public static final short PAGE_ADDRESS_REGION = 61;// 地址管理 中 选择 地区
    public static final short PAGE_CATEGORIES_GOODS_LIST_NEW = 12;//商品列表页
    public static final short PAGE_SEARCH_RESULT = 64;//搜索结果页
    public static final short PAGE_CHANGE_PASSWORD = 13;//修改密码
    public static final short PAGE_CHECK_OUT = 14;//结算
    public static final short PAGE_CHECK_OUT_GOODS = 15;//结算商品
    public static final short PAGE_PAYMENT_RESULT_COD = 52; //cod结算后进入的页面
    public static final short PAGE_PAYMENT_RESULT_NORMAL = 53; //正常结算后进入的页面
    public static final short PAGE_FEED_BACK = 18;//意见反馈
    public static final short PAGE_ORDER_DETAIL = 30;//订单详情
    public static final short PAGE_CONTACT_US = 2;//联系我们
    public static final short PAGE_ABOUT = 9;//关于
    /**
     * The About pages here use codes 1 and 3 to 8, and the numbers do not follow declaration
     * order, e.g. FAQ is 4 and terms is 8, while return policy is 6.
     */
    public static final short PAGE_FAQ = 4;//关于 中 跳转 FAQ
    public static final short PAGE_PRIVACY_POLICY = 5;//关于 中 跳转 隐私政策
    public static final short PAGE_TERM_AND_CONDITION = 8;//关于 中 跳转 服务条款
    public static final short PAGE_RETURN_POLICY = 6;//关于 中 跳转 退换货政策
    public static final short PAGE_SHIPPING_TRACK = 7;//关于 中 跳转  查看物流
    public static final short PAGE_ABOUT_NOTIFICATION = 3;//关于 中 Notification
    public static final short PAGE_ABOUT_PAYMENT = 1;//关于 中 跳转 Payment
    public static final short PAGE_GENERAL_FEEDBACK = 21;//关于 意见反馈
    public static final short PAGE_PROFILE = 33;//个人信息
    public static final short PAGE_LANGUAGE = 48;//设置 中 语言选择
    public static final short PAGE_NOTIFICATION = 29;//订单页 中 跳转 通知设置


    public static final short PAGE_SPECIAL_OFFER = 72;
    public static final short PAGE_PAY_PAL = 45;
    public static final short PAGE_PAY_CREDIT_CARD = 44;
    public static final short PAGE_REFUND = 73;
    public static final short PAGE_REFUND_DETAIL = 74;


    public static final short PAGE_ID_NUMBER_INTRO = 62;//introduce id number
    public static final short PAGE_REFUND_EXMAPLE_IMAGE = 75;//退款examplefragment


    public static final short PAGE_ABOUT_JOLLYCHIC = 69;//contact us 中 查看资料
    public static final short PAGE_COMMENT = 47;//评论
    public static final short PAGE_TOP_SALE_NEW_ARRIVAL = 34;//装修 中 ＤＩＳＣＯＵＮＴ ＨＯＴ 和 NEW IN


    public static final short PAGE_MESSAGE = 58; //消息页面


    public static final short PAGE_NET_ERROR = 46;//网路错误

    /**
     * The three pay pages take 31, 70 and 71; the COD and native codes are adjacent, but far from
     * PAGE_PAY.
     */
    public static final short PAGE_PAY = 31;//pay
    public static final short PAGE_PAY_COD = 70;//pay cod
    public static final short PAGE_PAY_NATIVE = 71;//pay + 第三方原生SDK


    public static final short PAGE_RELOAD_CARD = 68;//reloadcard


    public static final short PAGE_MY_INFO = 27;//个人信息
    public static final short PAGE_CHANGE_DISPLAY_NAME = 67;//改变用户名


    public static final short PAGE_SUPPORT = 57;
    public static final short PAGE_PIC_GALLERY = 32;

    public static final short PAGE_MY_ORDER = 28;
    public static final short PAGE_FLASH_SALE = 19; //闪购
    public static final short PAGE_FLASH_SALE_REMIND = 38; //闪购 remind
    public static final short PAGE_ENDED_LIST = 37; //已购买 ended
    public static final short PAGE_WISH_LIST = 36; //愿望清单

    public static final short PAGE_CURRENCY = 16;

    public static final short PAGE_SHOPPING_BAG = 35;

    public static final short PAGE_HISTORY = 44;


    public static final short PAGE_HOME = 23;
    public static final short PAGE_HOME_CATEGORIES = 60;
    public static final short PAGE_MENU = 25;
    public static final short PAGE_MY_COUPON = 26;

    public static final short PAGE_GOODS_DETAIL = 22;
    public static final short PAGE_SEARCH_NEW = 54;

    /**
     * 78 is the highest page code in the class, so 79 is the next unused number above the range.
     */
    public static final short PAGE_NOTICE = 78;
    ///////////////////////////////////////////////////////////////////////////////////////////////////

    public static final short PAGE_TOPIC = 55;//主题页

    public static final short PAGE_PROMOTIONAL_ACTIVITY = 63;//活动页



    public static final short PAGE_NOTIFICATION_LIST = 65; //消息列表
    /**
     * Shares a word with FLAG_TRENDING, but this page code is 59 and the flag is 2026, so the two
     * never compare equal.
     */
    public static final short PAGE_TRENDING  = 59; // 搜索trending


    public static final short PAGE_NOT_FOUND  = 76;//404


    public static final short PAGE_DETAIL_SKU  = 77;





}
