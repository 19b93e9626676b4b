/*
 * Keeps the app's user settings in one shared instance backed by a preferences store named
 * "userConfig", plus static screen metrics filled in from an Activity. A few values are read from
 * the store once, when the instance is built, and then served from fields. Most other getters read
 * the store on every call. Each setter that takes a boolean writes to the store and calls commit
 * only when that flag is true, so callers can batch several writes and commit once with save2Sp().
 * Some fields, such as the app id, screen state, new-user flag and shopping bag tag, live only in
 * memory and are never written to the store.
 */
package com.selritix.jollychic.common.config;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.data.cache.file.ToolPreferences;

/**
 * 用户配置.
 */
@SuppressWarnings({"SameParameterValue", "WeakerAccess", "UnusedReturnValue"})
public class UserConfig {

    public static final String WELCOME_GUIDE_INIT_VERSION = "0";
    // Compared with nothing in this class; getWelcomeShowedVersion falls back to
    // WELCOME_GUIDE_INIT_VERSION until a version is stored.
    public static final String WELCOME_GUIDE_LATEST_VERSION = "51";

    //保存固定值的变量
    public static float DENSITY;
    // These three stay 0 until initScreenInfo runs with an Activity whose display metrics are
    // available.
    public static int SCREENT_WIDHT;
    public static int SCREENT_HEIGHT;
    // Unlike the width, height and density, this is reassigned on every initScreenInfo call.
    public static int STATUS_BAR_HEIGHT;

    // Every read and write below passes this file name, except removeKeys, which passes only the
    // keys.
    private static final String SP_FILE_NAME = "userConfig";
    private static UserConfig mUserConfig;
    // Shared by the single instance and created in getInstance before the constructor runs,
    // because the constructor reads from it.
    private static ToolPreferences mUserConfigSp;

    private Context mContext;
    private String mGraphSqlCookieId;
    private String mAndroidId;
    private int mAppLanguage;
    private int mAppPid;
    private String mFreeShippingInfoJsonStrFlag;
    private String mBiSrc;
    private String mScreenState;
    private long mBiSrcTime;
    private boolean mIsNewUser;
    private String mShoppingBagChangeTag;

    // Private so that instances come only from getInstance; values are loaded into the fields
    // here, once per instance.
    private UserConfig(Context pContext) {
        mContext = pContext;
        importConfig2Memory();
    }

    // Synchronized, so two threads calling it first cannot each build an instance. The application
    // context is stored rather than the caller's, so an Activity passed in is not kept.
    public synchronized static UserConfig getInstance(Context pContext) {
        if (mUserConfig == null) {
            // Must come before the constructor call, since importConfig2Memory dereferences
            // mUserConfigSp.
            mUserConfigSp = new ToolPreferences();
            mUserConfig = new UserConfig(pContext.getApplicationContext());
        } else {
            // Refills a context that is null on an existing instance; a non-null context is never
            // replaced.
            if (mUserConfig.mContext == null){
                mUserConfig.mContext = pContext.getApplicationContext();
            }
        }

        return mUserConfig;
    }

    /**
     * 把需要缓存到内存中的数据放入内存中
     */
    private void importConfig2Memory(){
        // Cached values default to "" or 0 when the store has no entry. Later changes made through
        // removeKeys or saveValueByKey on these keys do not update the fields.
        mGraphSqlCookieId = mUserConfigSp.getString(mContext, SP_FILE_NAME, "graphsql_cookie_id", "");
        // Taken from the device each time an instance is built, not from the store.
        mAndroidId = ToolApp.getAndroidId(mContext);
        mAppLanguage = mUserConfigSp.getInt(mContext, SP_FILE_NAME, "app_language", 0);
        mFreeShippingInfoJsonStrFlag = mUserConfigSp.getString(mContext, SP_FILE_NAME, "free_shipping_info_json_str_flag", "");
        mBiSrc = mUserConfigSp.getString(mContext, SP_FILE_NAME, "bi_src", "");
        mBiSrcTime = mUserConfigSp.getLong(mContext, SP_FILE_NAME, "bi_src_time", 0);
    }

    public String getAndroidId() {
        return mAndroidId;
    }

    public String getGraphSqlCookieId() {
        return mGraphSqlCookieId;
    }

    // Updates only the in-memory value. The stored cookie id is unchanged, so a new instance would
    // load the old value.
    public void setGraphSqlCookieId(String pCookieId){
        mGraphSqlCookieId = pCookieId;
    }

    public void setGraphSqlCookieId(String pCookieId, boolean pNeedSave2Sp){
        mGraphSqlCookieId = pCookieId;
        // The store is written whether or not pNeedSave2Sp is true; the flag only decides whether
        // commit follows.
        mUserConfigSp.setString(mContext, SP_FILE_NAME, "graphsql_cookie_id", pCookieId);

        save2Sp(pNeedSave2Sp);
    }

    public int getAppLanguageID() {
        return mAppLanguage;
    }

    public void setAppLanguageID(int pLanguage, boolean pNeedSave2Sp){
        mAppLanguage = pLanguage;
        mUserConfigSp.setInt(mContext, SP_FILE_NAME, "app_language", pLanguage);

        save2Sp(pNeedSave2Sp);
    }

    public String getAppLanguageName() {
       // Read from the store on every call. If no name was saved, the current locale's language
       // code of the stored context is returned, for example "en" on an English device.
       return mUserConfigSp.getString(mContext, SP_FILE_NAME, "app_language_name", mContext.getResources().getConfiguration().locale.getLanguage());
    }

    public void setAppLanguageName(String pLanguage, boolean pNeedSave2Sp){
        mUserConfigSp.setString(mContext, SP_FILE_NAME, "app_language_name", pLanguage);

        save2Sp(pNeedSave2Sp);
    }

    public String getFreeShippingInfoFlagJsonStr(){
        return mFreeShippingInfoJsonStrFlag;
    }

    public void setFreeShippingInfoJsonStrFlag(String pFreeShippingInfoFlagJsonStr, boolean pNeedSave2Sp){
        mFreeShippingInfoJsonStrFlag = pFreeShippingInfoFlagJsonStr;
        mUserConfigSp.setString(mContext, SP_FILE_NAME, "free_shipping_info_json_str_flag", pFreeShippingInfoFlagJsonStr);

        save2Sp(pNeedSave2Sp);
    }

    public String getBiSrc(){
        return mBiSrc;
    }

    public void setBiSrc(String pSrc, boolean pNeedSave2Sp){
        mBiSrc = pSrc;
        mUserConfigSp.setString(mContext, SP_FILE_NAME, "bi_src", pSrc);

        save2Sp(pNeedSave2Sp);
    }

    public long getBiSrcTime(){
        return  mBiSrcTime;
    }

    public void setBiSrcTime(long pSrcTime, boolean pNeedSave2Sp){
        mBiSrcTime = pSrcTime;
        mUserConfigSp.setLong(mContext, SP_FILE_NAME, "bi_src_time", pSrcTime);

        save2Sp(pNeedSave2Sp);
    }

    public String getWelcomeShowedVersion() {
        // Returns "0" until setWelcomeShowedVersion has stored something.
        return mUserConfigSp.getString(mContext, SP_FILE_NAME, "welcome_showed_version", WELCOME_GUIDE_INIT_VERSION);
    }

    public void setWelcomeShowedVersion(String pVersionNumber, boolean pNeedSave2Sp) {
        mUserConfigSp.setString(mContext, SP_FILE_NAME, "welcome_showed_version", pVersionNumber);

        save2Sp(pNeedSave2Sp);
    }

    public void setGcmRegIdFlag(String pRegId, boolean pNeedSave2Sp){
        mUserConfigSp.setString(mContext, SP_FILE_NAME, "gcm_reg_id_flag", pRegId);

        save2Sp(pNeedSave2Sp);
    }

    public String getGcmRegIdFlag(){
        return mUserConfigSp.getString(mContext, SP_FILE_NAME, "gcm_reg_id_flag", "");
    }

    public boolean isBindTimeZone(){
        return mUserConfigSp.getBoolean(mContext, SP_FILE_NAME, "key_is_bind_time_zone", false);
    }

    public void setBindTimeZone(boolean pBindTimeZone, boolean pNeedSave2Sp) {
        mUserConfigSp.setBoolean(mContext, SP_FILE_NAME, "key_is_bind_time_zone", pBindTimeZone);

        save2Sp(pNeedSave2Sp);
    }

    public String getAppFlyerDeepLink() {
        return mUserConfigSp.getString(mContext, SP_FILE_NAME, "app_flyer_deferred_deep_link", "");
    }

    public void setAppFlyerDeepLink(String pAppFlyerDeepLink, boolean pNeedSave2Sp) {
        mUserConfigSp.setString(mContext, SP_FILE_NAME, "app_flyer_deferred_deep_link", pAppFlyerDeepLink);

        save2Sp(pNeedSave2Sp);
    }

    public String getCfgCountryOldType(){
        return mUserConfigSp.getString(mContext, SP_FILE_NAME, "cfg_country_old_type", "");
    }

    public void setCfgCountryOldType(String pCfgCountryOldType, boolean pNeedSave2Sp){
        mUserConfigSp.setString(mContext, SP_FILE_NAME, "cfg_country_old_type", pCfgCountryOldType);

        save2Sp(pNeedSave2Sp);
    }

    public void setVisitAccountGoodId(int pGoodId, boolean pNeedSave2Sp) {
        mUserConfigSp.setInt(mContext, SP_FILE_NAME, "visit_account_good_id", pGoodId);

        save2Sp(pNeedSave2Sp);
    }

    public int getVisitAccountGoodId(){
        return mUserConfigSp.getInt(mContext, SP_FILE_NAME, "visit_account_good_id", 0);
    }

    public void setLastVisitGoodsId(int pGoodsId, boolean pNeedSave2Sp) {
        mUserConfigSp.setInt(mContext, SP_FILE_NAME, "last_visit_goods_id", pGoodsId);

        save2Sp(pNeedSave2Sp);
    }

    public int getLastVisitGoodsId() {
        return mUserConfigSp.getInt(mContext, SP_FILE_NAME, "last_visit_goods_id", 0);
    }

    /**
     * 设置未读消息列表 json
     */
    public void setUnReadMessageListJsonStr(String pJsonStr, boolean pNeedSave2Sp) {
        mUserConfigSp.setString(mContext, SP_FILE_NAME, "message_unread_json_str", pJsonStr);

        save2Sp(pNeedSave2Sp);
    }

    /**
     * 获取未读消息列表 json
     */
    public String getUnReadMessageListJsonStr() {
        return mUserConfigSp.getString(mContext, SP_FILE_NAME, "message_unread_json_str", "");
    }

    /**
     * 设置订单消息列表 json
     */
    public void setOrderMessageListJsonStr(String pJsonStr, boolean pNeedSave2Sp) {
        mUserConfigSp.setString(mContext, SP_FILE_NAME, "message_order_information_json_str", pJsonStr);

        save2Sp(pNeedSave2Sp);
    }

    /**
     * 获取订单消息列表 json
     */
    public String getOrderMessageListJsonStr() {
        return mUserConfigSp.getString(mContext, SP_FILE_NAME, "message_order_information_json_str", "");
    }

    public void setNewsReminderMessageListJsonStr(String pJsonStr, boolean pNeedSave2Sp){
        mUserConfigSp.setString(mContext, SP_FILE_NAME, "message_news_reminder_json_str", pJsonStr);

        save2Sp(pNeedSave2Sp);
    }

    public String getNewsReminderMessageListJsonStr() {
        return mUserConfigSp.getString(mContext, SP_FILE_NAME, "message_news_reminder_json_str", "");
    }

    public void setDailyMessageListJsonStr(String pJsonStr, boolean pNeedSave2Sp){
        mUserConfigSp.setString(mContext, SP_FILE_NAME, "message_daily_recommend_json_str", pJsonStr);

        save2Sp(pNeedSave2Sp);
    }

    public String getDailyMessageListJsonStr(){
        return mUserConfigSp.getString(mContext, SP_FILE_NAME, "message_daily_recommend_json_str", "");
    }

    public void setMessageAdListJsonStr(String pJsonStr, boolean pNeedSave2Sp){
        mUserConfigSp.setString(mContext, SP_FILE_NAME, "message_news_feed_list_json_str", pJsonStr);

        save2Sp(pNeedSave2Sp);
    }

    public String getMessageAdListJsonStr(){
        return mUserConfigSp.getString(mContext, SP_FILE_NAME, "message_news_feed_list_json_str", "");
    }

    public String getHotSearch() {
        return mUserConfigSp.getString(mContext, SP_FILE_NAME, "hotSearchWords", "");
    }

    public void setHotSearch(String pHotSearchWords, boolean pNeedSave2Sp) {
        mUserConfigSp.setString(mContext, SP_FILE_NAME, "hotSearchWords", pHotSearchWords);

        save2Sp(pNeedSave2Sp);
    }

    public int getNewsReminderState() {
        // Unlike the other int settings here, this one defaults to 1 when nothing is stored.
        return mUserConfigSp.getInt(mContext, SP_FILE_NAME, "notification_set_news_reminder", 1);
    }

    public void setNewsReminderState(int pFlag, boolean pNeedSave2Sp) {
        mUserConfigSp.setInt(mContext, SP_FILE_NAME, "notification_set_news_reminder", pFlag);

        save2Sp(pNeedSave2Sp);
    }

    public String getDefaultHotLabel() {
        return mUserConfigSp.getString(mContext, SP_FILE_NAME, "default_hotSearch_Word", "");
    }

    public void setDefaultHotLabel(String pHotSearchWord, boolean pNeedSave2Sp) {
        mUserConfigSp.setString(mContext, SP_FILE_NAME, "default_hotSearch_Word", pHotSearchWord);

        save2Sp(pNeedSave2Sp);
    }

    // No commit is called here, so any commit happens only on a later save2Sp() call.
    public void removeKeys(String... pKeyArray) {
        mUserConfigSp.removeKeys(pKeyArray);
    }

    public void setDeferredLinkDone(boolean pHasDone, boolean pNeedSave2Sp) {
        mUserConfigSp.setBoolean(mContext, SP_FILE_NAME, "deferred_link", pHasDone);

        save2Sp(pNeedSave2Sp);
    }

    public boolean getDeferredLinkDone() {
        return mUserConfigSp.getBoolean(mContext, SP_FILE_NAME, "deferred_link", false);
    }

    public void setGuideAdImageName(String pGuideImageName, boolean pNeedSave2Sp) {
        mUserConfigSp.setString(mContext, SP_FILE_NAME, "guide_advert_img_name", pGuideImageName);

        mUserConfig.save2Sp(pNeedSave2Sp);
    }

    public String getGuideAdImageName() {
        return mUserConfigSp.getString(mContext, SP_FILE_NAME, "guide_advert_img_name", "");
    }

    // Writes under any caller-supplied key and always commits, whatever other writes are pending.
    public void saveValueByKey(String pKey, String pSaveToQiniuResultStr) {
        mUserConfigSp.setString(mContext, SP_FILE_NAME, pKey, pSaveToQiniuResultStr);

        save2Sp(true);
    }

    // The caller's default is returned when pKey has no stored value.
    public String getValueByKey(String pKey, String pDeafultValue) {
        return mUserConfigSp.getString(mContext, SP_FILE_NAME, pKey, pDeafultValue);
    }

    // In-memory only, 0 until setAppId is called in the current process.
    public int getAppId() {
        return mAppPid;
    }

    public void setAppId(int appId) {
        mAppPid = appId;
    }

    public String getScreenState() {
        return mScreenState;
    }

    public void setScreenState(String screenState) {
        mScreenState = screenState;
    }

    // Starts false in each new instance; setNewUser can only turn it on, and the shown code never
    // turns it back off.
    public boolean isNewUser() {
        return mIsNewUser;
    }

    public void setNewUser() {
        mIsNewUser = true;
    }

    public String getShoppingBagChangeTag() {
        return mShoppingBagChangeTag;
    }

    public void setShoppingBagChangeTag(String mShoppingBagChangeTag) {
        this.mShoppingBagChangeTag = mShoppingBagChangeTag;
    }

    // Does nothing for a null Activity. Metrics come from the Activity's window manager, so this
    // needs an Activity rather than the application context.
    public void initScreenInfo(Activity pActivity){
        if (pActivity == null){
            return;
        }

        DisplayMetrics dm = ToolDisplay.getDisplayMetrics(pActivity.getWindowManager());
        //避免再次赋值
        if (dm != null && SCREENT_WIDHT == 0){
            SCREENT_WIDHT = dm.widthPixels;
            SCREENT_HEIGHT = dm.heightPixels;
            DENSITY = dm.density;
        }

        // Uses the system dimension when it resolves to a non-zero size, otherwise the app's own
        // status_bar_height resource. For example, a system value of 63 px gives 63, while a
        // missing system resource falls back to R.dimen.status_bar_height. getStatusBarHeight is
        // evaluated twice when the first result is non-zero.
        STATUS_BAR_HEIGHT = getStatusBarHeight(pActivity) == 0 ? pActivity.getResources().getDimensionPixelOffset(R.dimen.status_bar_height) : getStatusBarHeight(pActivity);
    }

    public void setUnZipResult(boolean checkCode, boolean isSave2sp) {
        mUserConfigSp.setBoolean(mContext, SP_FILE_NAME, "resource_unzip_result", checkCode);

        save2Sp(isSave2sp);
    }

    public boolean getUnZipResult() {

        return mUserConfigSp.getBoolean(mContext, SP_FILE_NAME, "resource_unzip_result", false);
    }

    public int getAppVersion() {
        return mUserConfigSp.getInt(mContext, SP_FILE_NAME, "app_version", 0);
    }

    public void setAppVersion(int versionCode, boolean isSave2sp) {
        mUserConfigSp.setInt(mContext, SP_FILE_NAME, "app_version", versionCode);

        save2Sp(isSave2sp);
    }

    // The public commit point for writes made with pNeedSave2Sp false. It is synchronized on the
    // instance, so two commits cannot run at once through this method.
    public  synchronized void save2Sp() {

        mUserConfigSp.commit();
    }

    // Shared by every flagged setter, so the choice to commit lives in one place.
    private void save2Sp(boolean pNeedSave2Sp){
        if (pNeedSave2Sp){
            save2Sp();
        }
    }

    private int getStatusBarHeight(Context pContext) {
        int result = 0;
        // Looks up the platform's "status_bar_height" dimension by name. getIdentifier returns 0
        // when no such resource exists.
        int resourceId = pContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Guards against that 0 id, leaving the result at 0 so initScreenInfo falls back to the
        // app's resource.
        if (resourceId > 0) {
            result = pContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
