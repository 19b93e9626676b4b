/*
 * Keeps per-user app state in one shared-preferences store named "userConfig", reached through the
 * lazily created getInstance singleton. Most getters read their key from the store on each call,
 * with a default for an absent key, and most setters write the key and return this for chaining.
 * Four values are read into fields once at construction and kept in step by their setters: the
 * cookie id, the bi source, its time and the local data version code. A further group of fields
 * lives only in memory and is never written to the store. The class also serves as the language
 * controller, saving the language id and name.
 */
package com.selritix.jollychic.base.common.config.user;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.preference.BaseSharedPreferences;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.manager.language.ILanguageController;
import com.selritix.jollychic.base.tool.ToolAppExt;

/**
 * Description:user config
 */

public class UserConfig extends BaseSharedPreferences implements ILanguageController {

    /**
     * Single shared instance, created on the first getInstance call and then kept for as long as
     * the class stays loaded.
     */
    private static UserConfig instance;

    /**
     * From here through trackingEnabled, every field except cookieId, biSrc, biSrcTime and
     * localDataVersionCode is held only in memory, so its value resets when the process restarts.
     */
    private int sessionCount;
    private String lastSource;
    private boolean seenGuide;
    private boolean needsSync;
    private String pendingDeepLink;
    private boolean pendingReset;
    private String biSrc;
    private long biSrcTime;
    private int localDataVersionCode;
    private String lastPage;
    private boolean updatePending;
    private String region;
    private long sessionStartTime;
    private String referrer;
    private String cookieId;
    /**
     * Tracking starts off in each new process until setTrackingEnabled(true) is called.
     */
    private boolean trackingEnabled = false;

    private UserConfig() {
        // Opens the "userConfig" store with the app context from ToolAppExt. loadFields runs after
        // super() because it reads through the store the superclass has just set up.
        super(ToolAppExt.getAppContext(), "userConfig", 0);
        loadFields();
    }

    /**
     * Synchronized so that two threads making the first call cannot build two instances, each with
     * its own cached fields.
     */
    public static synchronized UserConfig getInstance() {
        if (instance == null) {
            instance = new UserConfig();
        }
        return instance;
    }

    private void loadFields() {
        // Each cached value falls back to a default when its key is absent: an empty string for
        // the two strings, and 0 for the time and the version code.
        cookieId = getString("graphsql_cookie_id", "");
        biSrc = getString("bi_src", "");
        biSrcTime = getLong("bi_src_time", 0);
        localDataVersionCode = getInt("remove_deprecated_local_data_version_code", 0);
    }

    public String getCookieId() {
        return cookieId;
    }

    public UserConfig setCookieId(String cookieId) {
        this.cookieId = cookieId;
        // Updates the in-memory copy as well as the store, because getCookieId returns the field
        // and never re-reads the key.
        setString("graphsql_cookie_id", cookieId);
        return this;
    }

    public String getBiSrc() {
        return biSrc;
    }

    public UserConfig setBiSrc(String biSrc) {
        this.biSrc = biSrc;
        setString("bi_src", biSrc);
        return this;
    }

    public long getBiSrcTime() {
        return biSrcTime;
    }

    public UserConfig setBiSrcTime(long biSrcTime) {
        this.biSrcTime = biSrcTime;
        this.setLong("bi_src_time", biSrcTime);
        return this;
    }

    public int getLocalDataVersionCode() {
        return this.localDataVersionCode;
    }

    public UserConfig setLocalDataVersionCode(int localDataVersionCode) {
        this.localDataVersionCode = localDataVersionCode;
        setInt("remove_deprecated_local_data_version_code", localDataVersionCode);
        return this;
    }

    public String getWelcomeShowedVersion() {
        // Defaults to the string "0" when nothing is stored, not to an empty string.
        return getString("welcome_showed_version", "0");
    }

    public UserConfig setWelcomeShowedVersion(final String version) {
        setString("welcome_showed_version", version);
        return this;
    }

    public String getAdCpsInfo() {
        return getString("ad_cps_info", "");
    }

    public UserConfig setAdCpsInfo(String adCpsInfo) {
        setString("ad_cps_info", adCpsInfo);
        return this;
    }

    public UserConfig setFcmToken(String token) {
        setString("key_fcm_token", token);
        return this;
    }

    public String getFcmToken() {
        return getString("key_fcm_token", "");
    }

    public boolean isBindTimeZone() {
        return getBoolean("key_is_bind_time_zone", false);
    }

    public UserConfig setBindTimeZone(boolean bindTimeZone) {
        setBoolean("key_is_bind_time_zone", bindTimeZone);
        return this;
    }

    public String getDeferredDeepLink() {
        return getString("deferred_deep_link", "");
    }

    public UserConfig setDeferredDeepLink(String linkDeep) {
        setString("deferred_deep_link", linkDeep);
        return this;
    }

    public UserConfig setBranchDeepLink(String branchDeeplink) {
        setString("branch_deep_link", branchDeeplink);
        return this;
    }

    public String getBranchDeepLink() {
        return getString("branch_deep_link", "");
    }

    public UserConfig setAppLinkToDeepLink(String linkDeep) {
        setString("app_link_to_deep_link", linkDeep);
        return this;
    }

    public String getAppLinkToDeepLink() {
        return getString("app_link_to_deep_link", "");
    }

    public UserConfig setLastVisitGoodsId(int goodsId) {
        setInt("last_visit_goods_id", goodsId);
        return this;
    }

    public int getLastVisitGoodsId() {
        return getInt("last_visit_goods_id", 0);
    }

    public UserConfig setUnreadMessageJson(String unreadMessageJsonStr) {
        setString("unread_message_json_str", unreadMessageJsonStr);
        return this;
    }

    public String getUnreadMessageJson() {
        return getString("unread_message_json_str", "");
    }

    public UserConfig setMessageNewsFeedListJson(String messageNewsFeedListJsonStr) {
        setString("message_news_feed_list_json_str", messageNewsFeedListJsonStr);
        return this;
    }

    public String getMessageNewsFeedListJson() {
        return getString("message_news_feed_list_json_str", "");
    }

    public int getNotificationSetNewsReminder() {
        // Defaults to 1 when unset, while most int keys here default to 0.
        return getInt("notification_set_news_reminder", 1);
    }

    public UserConfig setNotificationSetNewsReminder(int setNewsReminder) {
        setInt("notification_set_news_reminder", setNewsReminder);
        return this;
    }

    public String getDefaultHotSearchWord() {
        return getString("default_hotSearch_Word", "");
    }

    public UserConfig setDefaultHotSearchWord(String defaultWord) {
        setString("default_hotSearch_Word", defaultWord);
        return this;
    }

    public UserConfig setDeferredLink(boolean bool) {
        setBoolean("deferred_link", bool);
        return this;
    }

    public boolean isDeferredLink() {
        return getBoolean("deferred_link", false);
    }

    public UserConfig setGuideAdvertImgName(String guideAdvertImgName) {
        setString("guide_advert_img_name", guideAdvertImgName);
        return this;
    }

    public String getGuideAdvertImgName() {
        return getString("guide_advert_img_name", "");
    }

    public String getCodConfirmPageInfo() {
        return getString("cod_confirm_page_info", "");
    }

    public UserConfig setCodConfirmPageInfo(String codConfirmPageInfo) {
        setString("cod_confirm_page_info", codConfirmPageInfo);
        return this;
    }

    //警告，默认首次为true
    public boolean isFirstVisitFlashFromHome() {
        // Reads the same key as isFirstVisitFlashFromHomeFlag, so both method pairs share one
        // stored value.
        return getBoolean("first_visit_flash_from_home", true);
    }

    public UserConfig setFirstVisitFlashFromHome(boolean firstVisit) {
        setBoolean("first_visit_flash_from_home", firstVisit);
        return this;
    }

    public boolean isFirstVisitFlashFromHomeFlag() {
        return getBoolean("first_visit_flash_from_home", true);
    }

    public UserConfig setFirstVisitFlashFromHomeFlag(boolean firstVisitFlashFromHomeFlag) {
        // Writes the same key as setFirstVisitFlashFromHome.
        setBoolean("first_visit_flash_from_home", firstVisitFlashFromHomeFlag);
        return this;
    }

    public boolean isAnalysisAfInstallData() {
        // Defaults to true when nothing is stored.
        return getBoolean("is_analysis_af_install_data", true);
    }

    public UserConfig setAnalysisAfInstallData(boolean analysisAfInstallData) {
        setBoolean("is_analysis_af_install_data", analysisAfInstallData);
        return this;
    }

    public UserConfig setResourceUnzipResult(boolean result) {
        setBoolean("resource_unzip_result", result);
        return this;
    }

    //获取app资源是否解压完成
    public boolean isResourceUnzipResult() {
        return getBoolean("resource_unzip_result", false);
    }

    //获取app更新时的版本号
    public int getAppVersion() {
        return getInt("app_version", 0);
    }

    //设置app更新时的版本号
    public UserConfig setAppVersion(int versionCode) {
        setInt("app_version", versionCode);
        return this;
    }

    public int getKeySbCount() {
        return getInt("key_sb_count", 0);
    }

    public UserConfig setKeySbCount(int count) {
        // Negative counts are stored as 0, so setKeySbCount(-3) saves 0 and setKeySbCount(5) saves
        // 5.
        setInt("key_sb_count", count < 0 ? 0 : count);
        return this;
    }

    public UserConfig setUserLoginInfo(String userLoginInfo) {
        setString("user_login_info", userLoginInfo);
        return this;
    }

    public String getUserLoginInfo() {
        return getString("user_login_info", "");
    }

    public UserConfig setUserLoginInfoCache(String userLoginInfoCache) {
        setString("user_login_info_cache", userLoginInfoCache);
        return this;
    }

    public String getUserLoginInfoCache() {
        return getString("user_login_info_cache", "");
    }

    //是否第一次出现在购物车界面
    public boolean isFirstInCart() {
        // Defaults to true until setFirstInCart(false) is stored.
        return getBoolean("key_is_first_in_cart", true);
    }

    public UserConfig setFirstInCart(boolean isFirst) {
        setBoolean("key_is_first_in_cart", isFirst);
        return this;
    }

    //首页我们的主题是否点击过
    public boolean isThemeHasClick() {
        return getBoolean("theme_has_click", false);
    }

    public UserConfig setThemeHasClick(boolean hasClick) {
        setBoolean("theme_has_click", hasClick);
        return this;
    }

    public UserConfig setUserFacebookLoginState(int state) {
        setInt("user_facebook_login_state", state);
        return this;
    }

    public int getUserFacebookLoginState() {
        return getInt("user_facebook_login_state", 0);
    }

    public UserConfig markHomePopAdShown() {
        // Stores the current time in milliseconds; getShowHomePopAdTime returns 0 until this has
        // run once.
        setLong("show_home_pop_ad_time", System.currentTimeMillis());
        return this;
    }

    //首页弹窗广告展示时间
    public long getShowHomePopAdTime() {
        return getLong("show_home_pop_ad_time", 0);
    }

    public UserConfig markPayResultAdShown() {
        // Works like markHomePopAdShown, under its own key, which getShowPayResultAdTime reads
        // with a default of 0.
        setLong("show_pay_result_ad_time", System.currentTimeMillis());
        return this;
    }

    //支付结果页广告展示时间
    public long getShowPayResultAdTime() {
        return getLong("show_pay_result_ad_time", 0);
    }

    public String getDevApp2Host() {
        return getString("KEY_DEV_APP2_HOST", "");
    }

    public UserConfig setDevApp2Host(@NonNull String apiHost2) {
        this.setString("KEY_DEV_APP2_HOST", apiHost2);
        return this;
    }

    public UserConfig setShowCartCouponDialog(boolean showCartCouponDialog) {
        setBoolean("key_show_cart_coupon_dialog", showCartCouponDialog);
        return this;
    }

    public boolean isShowCartCouponDialog() {
        return getBoolean("key_show_cart_coupon_dialog", false);
    }

    public UserConfig setShowedAddressEditGuide(boolean isShowedAddressEditGuide) {
        setBoolean("key_is_showed_address_edit_guide", isShowedAddressEditGuide);
        return this;
    }

    public boolean isShowedAddressEditGuide() {
        return getBoolean("key_is_showed_address_edit_guide", false);
    }

    public int getFirstOpenForSwitchLocation() {
        // Defaults to 1 when never set.
        return this.getInt("is_first_open_for_switch_location", 1);
    }

    public UserConfig setFirstOpenForSwitchLocation(int firstOpenForSwitchLocation) {
        setInt("is_first_open_for_switch_location", firstOpenForSwitchLocation);
        return this;
    }

    public boolean isShowedGroupGuide() {
        return getBoolean("key_is_showed_group_guide", false);
    }

    public UserConfig setShowedGroupGuide(boolean isShowedGroupGuide) {
        setBoolean("key_is_showed_group_guide", isShowedGroupGuide);
        return this;
    }

    public UserConfig incrementStartSkuSizeTipAnimCount() {
        // Reads the stored count and writes it back plus one, so the first call on an empty store
        // saves 1.
        setInt("start_sku_size_tip_anim_count", getStartSkuSizeTipAnimCount() + 1);
        return this;
    }

    public int getStartSkuSizeTipAnimCount() {
        return getInt("start_sku_size_tip_anim_count", 0);
    }

    /**
     * Non-zero when the search page, having found nothing, recommends goods related to the search
     * (paged) rather than the general recommendations.
     */
    public int getRelRecommendFlag() {
        // Returns 0 when the key is absent.
        return getInt("key_rel_recommend_flag", 0);
    }

    public int getShowedReviewAdAppVersion() {
        return getInt("key_showed_review_ad_app_version", 0);
    }

    public UserConfig setShowedReviewAdAppVersion(int showedReviewAdAppVersion) {
        setInt("key_showed_review_ad_app_version", showedReviewAdAppVersion);
        return this;
    }


    public int getSessionCount() {
        return sessionCount;
    }

    public void setSessionCount(int count) {
        this.sessionCount = count;
    }

    public String getLastSource() {
        return lastSource;
    }

    public void setLastSource(String src) {
        this.lastSource = src;
    }

    public boolean isSeenGuide() {
        return seenGuide;
    }

    public void markSeenGuide() {
        // The flag only ever becomes true here, and because it is not stored, it starts false in
        // each new process.
        this.seenGuide = true;
    }

    public boolean isNeedsSync() {
        return needsSync;
    }

    public void setNeedsSync(boolean flag) {
        this.needsSync = flag;
    }

    /**
     * Held only in memory, unlike the links behind getDeferredDeepLink, getBranchDeepLink and
     * getAppLinkToDeepLink, which are stored under keys.
     */
    public String getPendingDeepLink() {
        return pendingDeepLink;
    }

    public void setPendingDeepLink(String link) {
        this.pendingDeepLink = link;
    }

    public boolean isPendingReset() {
        return pendingReset;
    }

    public void setPendingReset(boolean flag) {
        this.pendingReset = flag;
    }

    public String getLastPage() {
        return lastPage;
    }

    public void setLastPage(String page) {
        this.lastPage = page;
    }

    public void setRegion(String code) {
        this.region = code;
    }
    public String getRegionOrUnknown() {
        // When StringUtils.isEmpty reports the region empty, this returns "unknown"; otherwise it
        // returns the code exactly as it was set.
        return StringUtils.isEmpty(region) ? "unknown" : region;
    }

    public void setReferrer(String ref) {
        this.referrer = ref;
    }
    public String getReferrer() {
        return referrer;
    }

    public void setRecentPicture(String pictures) {
        // Unlike most setters here, it calls commit() on what setString returns and returns
        // nothing, so it cannot be chained.
        setString("key_recent_picture", pictures).commit();
    }

    public String getRecentPicture() {
        return getString("key_recent_picture", "");
    }

    public boolean isUpdatePending() {
        return updatePending;
    }

    public void setUpdatePending(boolean flag) {
        this.updatePending = flag;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public void setTrackingEnabled(boolean flag) {
        this.trackingEnabled = flag;
    }

    public void setAllowLbs(long ex) {
        // Commits in the same way as setRecentPicture; getAllowLbs reads the value back with a
        // default of 0.
        setLong("key_allow_lbs", ex).commit();
    }

    public long getAllowLbs() {
        return getLong("key_allow_lbs", 0L);
    }

    public long getSessionStartTime() {
        return sessionStartTime;
    }

    public void setSessionStartTime(long ts) {
        this.sessionStartTime = ts;
    }

    public UserConfig markFirstOpenAppTime() {
        // Each call overwrites the stored value with the current time.
        setLong("key_first_open_app_time", System.currentTimeMillis());
        return this;
    }

    //获取首次打开app的时间
    public long getFirstOpenAppTime() {
        // Until markFirstOpenAppTime has stored a value, the default is the current time, so the
        // result changes on every call until then.
        return getLong("key_first_open_app_time", System.currentTimeMillis());
    }

    /**
     * The id of the process that started the app; dialogs compare it with the running process.
     */
    public UserConfig setProcessId(int processId) {
        // Commits at once, then returns this so calls can still be chained.
        setInt("key_process_id", processId).commit();
        return this;
    }

    public int getProcessId() {
        return getInt("key_process_id", 0);
    }

    public UserConfig setSocialRegister(boolean socialRegister) {
        // Commits at once, like setProcessId.
        setBoolean("key_social_register", socialRegister).commit();
        return this;
    }

    public boolean isSocialRegister() {
        return getBoolean("key_social_register", false);
    }

    @Override
    public void save(final int key) {
        // The language id and name are kept under separate keys, app_language and
        // app_language_name, and each save commits at once.
        setInt("app_language", key).commit();
    }

    @Override
    public void save(final String value) {
        setString("app_language_name", value).commit();
    }

    @Override
    public int readLanguageId() {
        // Returns 0 when no language id was saved.
        return getInt("app_language", 0);
    }

    @Override
    public String readLanguageName() {
        // With no saved name, this falls back to the language code of the app's current
        // configuration locale, for example "en" on an English device. The default is read fresh
        // on each call, so it follows locale changes until a name is saved.
        return getString(
                "app_language_name",
                ApplicationBase.getInstance().getResources().getConfiguration().locale.getLanguage()
        );
    }
}
