/*
 * Keeps server-supplied app configuration and a few user values in a private preferences store
 * named after the package, exposed as a lazily built singleton. The constructor loads one group of
 * values into fields, whose setters write both the field and storage; another group is read from
 * storage on every get, with a fixed default. updateConfig is the entry point for a server config
 * map: it passes each known key through its setter, converts numeric entries with
 * ConvertUtils.toInt and then commits. A handful of values live only in fields and are never
 * written.
 */
package com.selritix.jollychic.base.common.config.server;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.prefs.BasePrefs;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.tool.ToolAppExt;

import java.util.HashMap;

public class ServerConfigPrefs extends BasePrefs {

    /**
     * Created on the first getInstance call; getInstance is synchronized so two threads cannot
     * build two instances.
     */
    private static ServerConfigPrefs instance;

    /**
     * Uses the application context and the file name "<package>.preferences"; loadFields must run
     * here so the cached getters return stored values from the start.
     */
    private ServerConfigPrefs() {
        super(ToolAppExt.getAppContext(), ToolAppExt.getAppContext().getPackageName() + ".preferences", Context.MODE_PRIVATE);
        loadFields();
    }

    @NonNull
    public static synchronized ServerConfigPrefs getInstance() {
        if (instance == null) {
            instance = new ServerConfigPrefs();
        }

        return instance;
    }

    /**
     * Returns without writing or committing for a null or empty map. Keys missing from the map
     * reach their setters as null, which sets cached string fields to null; numeric ones go
     * through ConvertUtils.toInt and then each setter's own fallback.
     */
    public synchronized void updateConfig(HashMap<String, String> hashMap) {
        if (hashMap == null || hashMap.size() <= 0) {
            return;
        }

        // Cached string setters also refresh their fields, so getters reflect the map at once.
        setDevEmails(hashMap.get("dev_emails_new"));
        setPicUrl(hashMap.get("cfg_pic_url_new"));
        setPicSuffix3(hashMap.get("cfg_pic_suffix_3"));
        setPicSuffix4(hashMap.get("cfg_pic_suffix_4"));
        setPicSuffix5(hashMap.get("cfg_pic_suffix_5"));
        setPicSuffix6(hashMap.get("cfg_pic_suffix_6"));
        setAppImgHost(hashMap.get("cfg_app_img_host"));

        setAndroidUpdate(hashMap.get("cfg_android_update"));

        // The version string is trimmed before conversion, unlike the other numeric keys.
        String androidVersion = hashMap.get("cfg_android_version");
        setAndroidVersionCode(ConvertUtils.toInt((Object) StringUtils.trim(androidVersion)));

        setAndroidVersionName(hashMap.get("cfg_android_version_name"));
        setSmsCountdown(ConvertUtils.toInt((Object) hashMap.get("cfg_sms_countdown")));
        setVoiceCountdown(ConvertUtils.toInt((Object) hashMap.get("cfg_voice_countdown")));
        setCountryCode(hashMap.get("cfg_country_code"));
        // Currency is the only string with an explicit fallback: a missing key stores "" instead
        // of null.
        setCurrency(hashMap.get("cfg_currency") != null ? hashMap.get("cfg_currency") : "");
        setCountlyEnabled(hashMap.get("cfg_countly_enabled"));
        setCountryInputRule(hashMap.get("cfg_country_input_rule"));
        // Voice is enabled only when the value converts to exactly 1, whereas H5 access below is
        // on for any non-empty value, so "0" still yields true.
        setVoiceEnabled(ConvertUtils.toInt((Object) hashMap.get("voice_enable")) == 1);
        setRegisterBonusInfo(hashMap.get("cfg_register_bonus_info"));

        setH5ResourceAccess(!TextUtils.isEmpty(hashMap.get("h5_resource_access_type")));

        setAppStyles(hashMap.get("cfg_app_styles"));
        setShowGoodsListDiscount(ConvertUtils.toInt((Object) hashMap.get("cfg_show_goods_list_discount")));
        setPayConfig(hashMap.get("cfg_pay_config"));
        setDefaultAddress(hashMap.get("cfg_default_address"));
        setSwitchCountryIdNum(hashMap.get("cfg_switch_country_IdNum"));
        setSwitchCountryDistrict(hashMap.get("cfg_switch_country_district"));
        setDefaultLoginShow(hashMap.get("default_login_show"));
        setLrSmsCountdown(ConvertUtils.toInt((Object) hashMap.get("lr_sms_countdown")));
        setLatlngList(hashMap.get("latlngList"));
        setSwitchCountryZipcode(hashMap.get("cfg_switch_country_zipcode"));
        setReturnVideoUrl(hashMap.get("cfg_returnvideo_url"));
        setCountryName(hashMap.get("cfg_country_name"));
        setCountryId(ConvertUtils.toInt((Object) hashMap.get("cfg_country_id")));

        setJcCopyrightTxt(hashMap.get("cfg_jc_copyright_txt"));
        setOpenLocation(ConvertUtils.toInt((Object) hashMap.get("cfg_open_location")));
        setOpenAppJumpPage(ConvertUtils.toInt((Object) hashMap.get("cfg_open_app_jump_page")));
        setSendEmailCd(ConvertUtils.toInt((Object) hashMap.get("cfg_send_email_cd")));
        setMainWinShow(ConvertUtils.toInt((Object) hashMap.get("cfg_main_win_show")));
        setSubWarehouseSupport(ConvertUtils.toInt((Object) hashMap.get("cfg_is_support_sub_warehouse")));
        setCommentRuleType(ConvertUtils.toInt((Object) hashMap.get("cfg_comment_rule_type")));
        // Stored as a boolean, and only a value that converts to 1 turns the switch on.
        setShareQrcodeSwitch(1 == ConvertUtils.toInt((Object) hashMap.get("cfg_share_qrcode_switch")));

        setShowPreGiftPage(ConvertUtils.toInt((Object) hashMap.get("cfg_show_pre_gift_page")));

        setCommentListRuleType(ConvertUtils.toInt((Object) hashMap.get("cfg_comment_list_rule_type")));

        setWhatsappChannelShow(ConvertUtils.toInt((Object) hashMap.get("whatsapp_channel_show")));
        setWhatsappShowTime(ConvertUtils.toInt((Object) hashMap.get("whatsapp_show_time")));

        // A single commit() follows all the setters above.
        commit();

    }

    /**
     * The setters for androidVersionCode, androidVersionName, androidUpdate, countryInputRule,
     * h5ResourceAccess and voiceEnabled only touch fields. Nothing reaches storage, so a fresh
     * instance holds loadFields' values or Java defaults for them.
     */
    public void setAndroidVersionCode(int versionCode) {
        this.androidVersionCode = versionCode;
    }

    private void setAndroidVersionName(String androidVersionName) {
        this.androidVersionName = androidVersionName;
    }

    public String getAndroidUpdate() {
        return androidUpdate;
    }

    private void setAndroidUpdate(String androidUpdate) {
        this.androidUpdate = androidUpdate;
    }

    public String getCountryInputRule() {
        return countryInputRule;
    }

    private void setCountryInputRule(String countryInputRule) {
        this.countryInputRule = countryInputRule;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Public and chainable; it writes both the field and the cfg_country_code key, so loadFields
     * restores the value on the next construction.
     */
    public ServerConfigPrefs setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        setString("cfg_country_code", countryCode);

        return this;
    }

    public boolean getH5ResourceAccess() {
        return h5ResourceAccess;
    }

    private void setH5ResourceAccess(boolean h5ResourceAccess) {
        this.h5ResourceAccess = h5ResourceAccess;
    }

    /**
     * Private cached setters like this one write the field and the same key that loadFields reads,
     * keeping the two in step.
     */
    private ServerConfigPrefs setDevEmails(String devEmails) {
        this.devEmails = devEmails;
        setString("dev_emails_new", devEmails);
        return this;
    }

    public String getDevEmails() {
        return devEmails;
    }

    private ServerConfigPrefs setPicSuffix3(String picSuffix3) {
        this.picSuffix3 = picSuffix3;
        setString("cfg_pic_suffix_3", picSuffix3);
        return this;
    }

    public String getPicSuffix3() {
        return picSuffix3;
    }

    private ServerConfigPrefs setPicSuffix4(String picSuffix4) {
        this.picSuffix4 = picSuffix4;
        setString("cfg_pic_suffix_4", picSuffix4);
        return this;
    }

    public String getPicSuffix4() {
        return picSuffix4;
    }

    public String getPicSuffix5() {
        return picSuffix5;
    }

    private ServerConfigPrefs setPicSuffix5(String picSuffix5) {
        this.picSuffix5 = picSuffix5;
        setString("cfg_pic_suffix_5", picSuffix5);
        return this;
    }

    public String getPicSuffix6() {
        return picSuffix6;
    }

    private ServerConfigPrefs setPicSuffix6(String picSuffix6) {
        this.picSuffix6 = picSuffix6;
        setString("cfg_pic_suffix_6", picSuffix6);
        return this;
    }

    private ServerConfigPrefs setPicUrl(String picUrl) {
        this.picUrl = picUrl;
        setString("cfg_pic_url_new", picUrl);
        return this;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * userId and userToken are read once in loadFields and have no setter in this class, so they
     * reflect storage as of construction.
     */
    @Deprecated
    public String getUserId() {
        return userId;
    }

    @Deprecated
    public String getUserToken() {
        return userToken;
    }

    /**
     * Read from storage on each call, and empty when unset.
     */
    @Deprecated
    public String getSafeToken() {
        return getString("pre_key_safe_token", "");
    }

    public ServerConfigPrefs setTimestamp(long timestamp) {
        setLong("pre_key_timestamp", timestamp);

        return this;
    }

    /**
     * Returns 0 when no timestamp was ever stored.
     */
    public long getTimestamp() {
        return getLong("pre_key_timestamp", 0);
    }

    /**
     * The field starts at -1 from loadFields when no login type was stored.
     */
    public ServerConfigPrefs setLoginType(int loginType) {
        this.loginType = loginType;
        setInt("pre_key_login_type", loginType);

        return this;
    }

    public int getLoginType() {
        return loginType;
    }

    /**
     * Null is stored as "" while the field keeps null, so getCollectedGoods returns null until the
     * next load and "" after it.
     */
    public ServerConfigPrefs setCollectedGoods(String collectedGoods) {
        this.collectedGoods = collectedGoods;
        setString("pre_key_collectedgoods", collectedGoods == null ? "" : collectedGoods);

        return this;
    }

    public String getCollectedGoods() {
        return collectedGoods;
    }

    private ServerConfigPrefs setCountlyEnabled(String countlyEnabled) {
        this.countlyEnabled = countlyEnabled;
        setString("cfg_countly_enabled", countlyEnabled);
        return this;
    }

    /**
     * True only for the exact string "1"; null, "0" and " 1" all give false.
     */
    public boolean getCountlyEnabled() {
        return "1".equals(countlyEnabled);
    }

    private void setVoiceEnabled(boolean voiceEnabled) {
        this.voiceEnabled = voiceEnabled;
    }

    public boolean getVoiceEnabled() {
        return voiceEnabled;
    }

    /**
     * Countdowns default to 99 when unset, and their setters turn any value of 0 or below into 99,
     * so a converted 0 or -5 is stored as 99.
     */
    public int getSmsCountdown() {
        return getInt("cfg_sms_countdown", 99);
    }

    private ServerConfigPrefs setSmsCountdown(int smsCountdown) {
        setInt("cfg_sms_countdown", smsCountdown <= 0 ? 99 : smsCountdown);
        return this;
    }

    public int getLrSmsCountdown() {
        return getInt("lr_sms_countdown", 99);
    }

    private ServerConfigPrefs setLrSmsCountdown(int lrSmsCountdown) {
        setInt("lr_sms_countdown", lrSmsCountdown <= 0 ? 99 : lrSmsCountdown);
        return this;
    }

    public int getSendEmailCd() {
        return getInt("cfg_send_email_cd", 99);
    }

    private ServerConfigPrefs setSendEmailCd(int cd) {
        setInt("cfg_send_email_cd", cd <= 0 ? 99 : cd);
        return this;
    }

    /**
     * Defaults to 1 when unset, unlike the other integer switches, which default to 0.
     */
    public int getMainWinShow() {
        return getInt("cfg_main_win_show", 1);
    }

    private ServerConfigPrefs setMainWinShow(int mainWinShow) {
        setInt("cfg_main_win_show", mainWinShow);
        return this;
    }

    private ServerConfigPrefs setCommentRuleType(int commentRuleType) {
        setInt("cfg_comment_rule_type", commentRuleType);
        return this;
    }

    public int getCommentRuleType() {
        return getInt("cfg_comment_rule_type", 0);
    }

    public int getVoiceCountdown() {
        return getInt("cfg_voice_countdown", 99);
    }

    private ServerConfigPrefs setVoiceCountdown(int voiceCountdown) {
        setInt("cfg_voice_countdown", voiceCountdown <= 0 ? 99 : voiceCountdown);
        return this;
    }

    /**
     * updateConfig never sets this; only the public setter below does.
     */
    public String getAndroidPackageName() {
        return getString("cfg_android_package_name", "");
    }

    public ServerConfigPrefs setAndroidPackageName(String androidPackageName) {
        setString("cfg_android_package_name", androidPackageName);
        return this;
    }

    public String getAppImgHost() {
        return appImgHost;
    }

    private ServerConfigPrefs setAppImgHost(String appImgHost) {
        this.appImgHost = appImgHost;
        setString("cfg_app_img_host", appImgHost);
        return this;
    }

    public String getCurrency() {
        return currency;
    }

    public ServerConfigPrefs setCurrency(String currency) {
        this.currency = currency;
        setString("cfg_currency", currency);
        return this;
    }

    /**
     * Values from here on have no field: setters write storage and getters read it on every call,
     * with a default of "" or 0.
     */
    private ServerConfigPrefs setRegisterBonusInfo(String info) {
        setString("cfg_register_bonus_info", info);
        return this;
    }

    public String getRegisterBonusInfo() {
        return getString("cfg_register_bonus_info", "");
    }

    private ServerConfigPrefs setAppStyles(String appStyles) {
        setString("cfg_app_styles", appStyles);
        return this;
    }

    @Nullable
    public String getAppStyles() {
        return getString("cfg_app_styles", "");
    }

    private ServerConfigPrefs setShowGoodsListDiscount(int result) {
        setInt("cfg_show_goods_list_discount", result);
        return this;
    }

    /**
     * True only when the stored integer is 1.
     */
    public boolean getShowGoodsListDiscount() {
        return getInt("cfg_show_goods_list_discount", 0) == 1;
    }

    private ServerConfigPrefs setPayConfig(String payConfig) {
        setString("cfg_pay_config", payConfig);
        return this;
    }

    public String getPayConfig() {
        return getString("cfg_pay_config", "");
    }

    private ServerConfigPrefs setDefaultAddress(String sring) {
        setString("cfg_default_address", sring);
        return this;
    }

    public String getDefaultAddress() {
        return getString("cfg_default_address", "");
    }

    private ServerConfigPrefs setSwitchCountryIdNum(String sring) {
        setString("cfg_switch_country_IdNum", sring);
        return this;
    }

    public String getSwitchCountryIdNum() {
        return getString("cfg_switch_country_IdNum", "");
    }

    private ServerConfigPrefs setSwitchCountryDistrict(String sring) {
        setString("cfg_switch_country_district", sring);
        return this;
    }

    public String getSwitchCountryDistrict() {
        return getString("cfg_switch_country_district", "");
    }

    private ServerConfigPrefs setDefaultLoginShow(String sring) {
        setString("default_login_show", sring);
        return this;
    }

    public String getDefaultLoginShow() {
        return getString("default_login_show", "");
    }

    private ServerConfigPrefs setLatlngList(String sring) {
        setString("latlngList", sring);
        return this;
    }

    public String getLatlngList() {
        return getString("latlngList", "");
    }

    private ServerConfigPrefs setSwitchCountryZipcode(String sring) {
        setString("cfg_switch_country_zipcode", sring);
        return this;
    }

    public String getSwitchCountryZipcode() {
        return getString("cfg_switch_country_zipcode", "");
    }

    /**
     * Reads the qrcode_switch key, which is separate from the cfg_share_qrcode_switch boolean that
     * updateConfig writes.
     */
    public int getQrcodeSwitch() {
        return getInt("qrcode_switch", 0);
    }

    private void setReturnVideoUrl(String returnVideoUrl) {
        setString("cfg_returnvideo_url", returnVideoUrl);
    }

    public String getReturnVideoUrl() {
        return getString("cfg_returnvideo_url", "");
    }

    public ServerConfigPrefs setCountryName(String countryName) {
        setString("cfg_country_name", countryName);
        return this;
    }

    public String getCountryName() {
        return getString("cfg_country_name", "");
    }

    /**
     * Public setters such as this one, setCountryName and setJcCopyrightTxt let code outside
     * updateConfig change the value directly, and they return this for chaining.
     */
    public ServerConfigPrefs setCountryId(int countryId) {
        setInt("cfg_country_id", countryId);
        return this;
    }

    public int getCountryId() {
        return getInt("cfg_country_id", 0);
    }

    public String getJcCopyrightTxt() {
        return getString("cfg_jc_copyright_txt", "");
    }

    public ServerConfigPrefs setJcCopyrightTxt(String jcCopyrightTxt) {
        setString("cfg_jc_copyright_txt", jcCopyrightTxt);
        return this;
    }

    private ServerConfigPrefs setOpenLocation(int open) {
        setInt("cfg_open_location", open);
        return this;
    }

    /**
     * 0为未打开（默认），1为打开.
     */
    public int getOpenLocation() {
        return getInt("cfg_open_location", 0);
    }

    private ServerConfigPrefs setOpenAppJumpPage(int open) {
        setInt("cfg_open_app_jump_page", open);
        return this;
    }

    /**
     * 应用外跳转到应用内某个页面开关：0 关闭，1 打开.
     */
    public int getOpenAppJumpPage() {
        return getInt("cfg_open_app_jump_page", 0);
    }

    public int getSubWarehouseSupport() {
        return getInt("cfg_is_support_sub_warehouse", 0);
    }

    /**
     * 1 means supported; any other value, including the default 0, means not.
     */
    public boolean isSubWarehouseSupported() {
        return getSubWarehouseSupport() == 1;
    }

    private ServerConfigPrefs setSubWarehouseSupport(int warehouseSupport) {
        setInt("cfg_is_support_sub_warehouse", warehouseSupport);
        return this;
    }

    private ServerConfigPrefs setShareQrcodeSwitch(boolean shareQrcodeSwitch) {
        setBoolean("cfg_share_qrcode_switch", shareQrcodeSwitch);
        return this;
    }

    /**
     * 获取分享二维码开关.
     *
     */
    public boolean getShareQrcodeSwitch() {
        return getBoolean("cfg_share_qrcode_switch", false);
    }

    private ServerConfigPrefs setShowPreGiftPage(int configValue) {
        setInt("cfg_show_pre_gift_page", configValue);
        return this;
    }

    /**
     * 获取是否显示赠品页.
     *
     */
    public boolean getShowPreGiftPage() {
        return getInt("cfg_show_pre_gift_page", 0) == 1;
    }

    private ServerConfigPrefs setCommentListRuleType(int commentListRuleType) {
        setInt("cfg_comment_list_rule_type", commentListRuleType);
        return this;
    }

    public int getCommentListRuleType() {
        return getInt("cfg_comment_list_rule_type", 0);
    }

    private ServerConfigPrefs setWhatsappChannelShow(int whatsappChannelShow) {
        setInt("whatsapp_channel_show", whatsappChannelShow);
        return this;
    }

    /**
     * 是否显示whatsapp频道.
     *
     */
    public boolean getWhatsappChannelShow() {
        return getInt("whatsapp_channel_show", 0) == 1;
    }

    private void setWhatsappShowTime(int whatsappChannelShow) {
        // Values of 0 or below fall back to 10, matching the getter's default.
        whatsappChannelShow = whatsappChannelShow <= 0 ? 10 : whatsappChannelShow;
        setInt("whatsapp_show_time", whatsappChannelShow);
    }

    /**
     * 获取whatsapp频道展示时长
     *
     */
    public int getWhatsappShowTime() {
        return getInt("whatsapp_show_time", 10);
    }



    /**
     * Fills the cached fields from storage, using these defaults for keys never written; for
     * example, picSuffix3 falls back to "210x280x80", and devEmails, picUrl and appImgHost fall
     * back to null.
     */
    private void loadFields() {
        collectedGoods = getString("pre_key_collectedgoods", "");
        userId = getString("pre_key_userId", "");
        userToken = getString("pre_key_userToken", "");
        loginType = getInt("pre_key_login_type", -1);
        devEmails = getString("dev_emails_new", null);
        picSuffix3 = getString("cfg_pic_suffix_3", "210x280x80");
        picSuffix4 = getString("cfg_pic_suffix_4", "300x400x80");
        picSuffix5 = getString("cfg_pic_suffix_5", "900x1200");
        picSuffix6 = getString("cfg_pic_suffix_6", "720x960x80");
        picUrl = getString("cfg_pic_url_new", null);
        appImgHost = getString("cfg_app_img_host", null);
        androidVersionName = getString("cfg_android_version_name", "");
        countryCode = getString("cfg_country_code", "");
        currency = getString("cfg_currency", "");
    }



    /**
     * In-memory cache behind the getters that skip storage; fields read in loadFields start from
     * storage, and the rest start from Java defaults.
     */
    private String collectedGoods;

    private String userId;

    private String userToken;

    private int loginType;

    private String picUrl;

    private String appImgHost;

    private String picSuffix3;

    private String picSuffix4;

    private String picSuffix5;

    private String picSuffix6;

    private boolean h5ResourceAccess;

    private String devEmails;

    private int androidVersionCode;

    private String androidVersionName;

    private String androidUpdate;

    private String countryCode;

    private String countryInputRule;

    private boolean voiceEnabled;

    private String currency;

    private String countlyEnabled;
}
