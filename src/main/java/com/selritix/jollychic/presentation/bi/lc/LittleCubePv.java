/*
 * Builds and sends page-view records to BI and keeps the attribution state they carry: a session
 * id, a stored source value (src) with a per-media expiry, and the source of the current visit
 * (rsc). init creates the session and loads src from UserConfig. The activity start and stop hooks
 * renew the session after more than thirty seconds in the background, and changeAccessAppSource
 * applies a new source under a priority rule. Each sendScreenParams call refreshes one shared
 * static map, sends it, clears the one-shot values and passes the session id to LittleCubeEvt.
 * Whenever src or rsc changes, its parsed parts are also pushed to CountlyManager.
 */
package com.selritix.jollychic.presentation.bi.lc;

import android.content.Context;
import android.os.Build;
import androidx.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.common.manager.CookieManager;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.common.tool.ToolNetWork;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.base.common.analytics.model.BiMediaSourceModel;
import com.selritix.jollychic.presentation.model.normal.BiSrcMediaModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * bi页面统计接入直接使用的对象
 * 初始化时影响bi的参数，设置的都是跟app生命周期没那么快更改的参数
 * 
 */
public class LittleCubePv extends AbsLittleCube{
    private static HashMap<String, String> mParamsMap;
    /** 本地没有该值的情况下，默认是不过期 */
    private static final long EXPIRY_TIME_NOT_EXIST = Long.MAX_VALUE;
    /**
     * 604,800,000 ms. Like the 90-day value, it is compared against the time elapsed since the
     * source was saved.
     */
    private static final long EXPIRY_TIME_7DAYS = 1000L * 60 * 60 * 24 * 7;
    /** cpi来源的过期时间 */
    private static final long EXPIRY_TIME_90DAYS = 1000L * 60 * 60 * 24 * 90;
    /**
     * 30,000 ms of background time; only a gap strictly longer than this starts a new session.
     */
    private static final long SESSION_OVERDUE = 30 * 1000;
    private static final byte VALUE_USER_NEW = 1;
    private static final byte VALUE_USER_OLD = 0;
    /**
     * One-shot flag sent as "new": changeUserNewValue sets it, the next page view sends "1", and
     * clearOldData then resets it to 0.
     */
    private static byte mUserNewValue = VALUE_USER_OLD;
    public static final byte VALUE_CTI_REGISTER = 1;
    public static final byte VALUE_CTI_LOGIN = 2;
    /** Map<media, BiSrcMediaModel> */
    private static HashMap<String, BiSrcMediaModel> mSrcMediaRuleMap;
    /** 无来源时的media名称 */
    private static final String SRC_MEDIA_NONE = "none";

    /** 没有值时候的默认值 */
    private static final String ACCESS_APP_SOURCE = "(direct)|None|(unknown)|(not set)|(not set)|";

    public static final String DSC_DEEP_LINK = "deeplink";

    private static String mDscValue;
    private static String mCtiValue;
    private static String mOidValue;
    private static String mSrcValue;
    private static String mRscValue;
    private static String mNotificationUniqueId;
    private static String mSessionIdValue4Pv;

    public static final String PARAM_CID = "cid";
    public static final String PARAM_GID = "gid";
    public static final String PARAM_KWS = "kws";
    public static final String PARAM_SEC = "sec";
    public static final String PARAM_SET = "set";
    public static final String PARAM_LCM = "lcm";
    public static final String PARAM_IRS = "irs";
    public static final String PARAM_URI = "uri";

    public static final String PARAM_DSC = "dsc";

    /**
     * Zero means the app has not gone to the background since the last start, which
     * isSessionOverdue treats as not overdue.
     */
    private static long mHideAppBeginTime = 0;

    /**
     * Escaped because String.split takes a regular expression, in which a bare | means
     * alternation.
     */
    private static final String MEDIA_SOURCE_VALUE_SEPARATOR = "\\|";

    public static void init(){
        // The session id must exist before any page view. src is loaded before rsc; rsc keeps an
        // existing value and otherwise takes the default.
        createNewSessionId();
        initSrcValue();
        initRscValue();
    }

    public static synchronized void sendScreen(String refUrl, String currScreenName, String pvid) {
        sendScreenParams(refUrl, currScreenName, pvid);
    }

    /**
     * currScreenName:当前页面名称
     * biParams:额外的key-value参数
     */
    public static synchronized void sendScreenParams(String refUrl, String currScreenName, String pvid, String...biParams) {
        initDefaultParams(currScreenName);
        setChangingParams(refUrl, currScreenName, pvid);
        // Extra pairs are written after the defaults and the changing fields, so they can override
        // any key such as cid or gid. An odd-length list yields null and adds nothing.
        appendParamsToParamsMap(getBiParamsMap(biParams));

        sendDataToBi(mParamsMap);
        // cti, oid and the new-user flag describe a single action, so they are cleared after the
        // send and reach a later page view only if set again.
        clearOldData();
        // Keeps event records in the same session as the latest page view.
        LittleCubeEvt.changeSessionId(mSessionIdValue4Pv);
    }

    public static void doThingsOnActivityStart() {
        // Example: a stop at 100,000 ms and a start at 131,000 ms give a 31,000 ms gap, which is
        // over 30,000, so a new sid is made and rsc returns to the default.
        if(isSessionOverdue(mHideAppBeginTime)){
            createNewSessionId();
            setRscValue(ACCESS_APP_SOURCE);
        }

        checkSrcValueExpiry();
        // Reset so that a second start with no stop in between does not measure the gap again.
        mHideAppBeginTime = 0;
    }

    public static void doThingsOnActivityStop() {
        mHideAppBeginTime = System.currentTimeMillis();
    }

    public static void changeAccessAppSource(String currSrcVal) {
        if(!TextUtils.isEmpty(currSrcVal)){
            // Expiry is checked first, so an expired stored source becomes the default (priority
            // 1) before the comparison. rsc always takes the new value, while src changes only if
            // the rule allows it.
            checkSrcValueExpiry();
            changeSrcValueByRule(currSrcVal);
            setRscValue(currSrcVal);
        }
    }

    public static String getSessionId() {
        return mSessionIdValue4Pv;
    }

    public static void changeUserNewValue() {
        mUserNewValue = VALUE_USER_NEW;
    }

    public static void changeDscValue(String dsc) {
        mDscValue = dsc;
    }

    public static void changeCtiValue(byte cti) {
        // E.g. VALUE_CTI_LOGIN becomes "2", sent with the next page view only.
        mCtiValue = cti + "";
    }

    public static void changeOidValue(int oid) {
        // Zero and negative ids are ignored, leaving any earlier value in place.
        if(oid > 0){
            mOidValue = oid + "";
        }
    }

    public static String createNewPvid(){
        return ToolApp.getUniqueCode();
    }

    public static void setNotificationUniqueId(String uniqueId){
        mNotificationUniqueId = "mid=" + uniqueId;
    }

    private static void initDefaultParams(String currScreenName) {
        initParamsMap();
        resetParamsToDefaultVal(currScreenName);
    }

    private static void initParamsMap() {
        if(mParamsMap == null){
            mParamsMap = new HashMap<>();
        }

        // Device, app and cookie fields are filled only while the map is empty, so values such as
        // network type and language are read at the first page view and then reused.
        if(mParamsMap.isEmpty()){
            Context context = GlobalInjection.getApplicationContext();
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            mParamsMap.put(PARAM_LOG, "pv");
            mParamsMap.put(PARAM_TID, AbsLittleCube.PARAM_DEF_VALUE_TID);
            mParamsMap.put("lan", UserConfig.getInstance(context).getAppLanguageName());
            mParamsMap.put("scr", UserConfig.SCREENT_HEIGHT + "x" + UserConfig.SCREENT_WIDHT);
            mParamsMap.put(PARAM_MTC, PARAM_DEF_VALUE_MTC);
            mParamsMap.put("rsd", "0");
            mParamsMap.put("an", "JollyChic");
            mParamsMap.put("av", ToolApp.getCurrentVerName(context));
            mParamsMap.put("osv", Build.VERSION.RELEASE);
            mParamsMap.put("isp", telephonyManager.getSimOperatorName());
            mParamsMap.put("ntt", ToolNetWork.getNetType(context));
            mParamsMap.put("meb", Build.BRAND);
            mParamsMap.put("met", Build.MODEL);
            mParamsMap.put(PARAM_KID, CookieManager.getInstance().getCookieId());
            mParamsMap.put(PARAM_DID, UserConfig.getInstance(context).getAndroidId());
        }
    }

    private static void resetParamsToDefaultVal(String currScreenName) {
        // Per-page fields are blanked on each send so a value passed through biParams on one
        // screen does not leak to the next.
        mParamsMap.put(PARAM_CID, "");
        mParamsMap.put(PARAM_GID, "");
        mParamsMap.put(PARAM_KWS, "");
        mParamsMap.put(PARAM_SEC, "");
        mParamsMap.put(PARAM_SET, "");
        mParamsMap.put(PARAM_LCM, "");
        mParamsMap.put(PARAM_IRS, "");

        mParamsMap.put(PARAM_SID, mSessionIdValue4Pv);
        mParamsMap.put("new", mUserNewValue + "");
        // dsc is sent only for the Home screen and is null elsewhere; mDscValue itself is not
        // cleared after sending.
        mParamsMap.put(PARAM_DSC, getParamDscValue(currScreenName));
        mParamsMap.put("cti", mCtiValue);
        mParamsMap.put("oid", mOidValue);
        mParamsMap.put("src", mSrcValue);
        mParamsMap.put("rsc", mRscValue);

        mParamsMap.put("uid", SettingsManager.getSettingsManager(ApplicationMain.instance).getUserId());
        // Stays in every page view, as "mid=" followed by the id, until setNotificationUniqueId is
        // called again.
        mParamsMap.put("args", mNotificationUniqueId);
    }

    private static String getParamDscValue(String currScreenName) {
        if("Home".equals(currScreenName)){
            return mDscValue;
        }
        return null;
    }

    private static void appendParamsToParamsMap(HashMap<String, String> biParamsMap) {
        if(biParamsMap == null || mParamsMap == null){
            return;
        }

        Iterator<Map.Entry<String, String>> iter = biParamsMap.entrySet().iterator();
        Map.Entry<String, String> entry;

        while (iter.hasNext()) {
            entry = iter.next();
            mParamsMap.put(entry.getKey(), entry.getValue());
        }
    }

    private static void clearOldData() {
        mCtiValue = null;
        mOidValue = null;
        mUserNewValue = VALUE_USER_OLD;
    }

    private static void setChangingParams(String refUrl, String currScreenName, String pvid) {
        mParamsMap.put("ref", refUrl);
        mParamsMap.put(PARAM_URI, currScreenName);
        mParamsMap.put(AbsLittleCube.PARAM_PVID, pvid);
    }

    /**
     * @return sid
     */
    private static String createNewSessionId() {
        // Hyphens are stripped from the unique code before it is used as the sid.
        mSessionIdValue4Pv = ToolApp.getUniqueCode().replace("-", "");
        return mSessionIdValue4Pv;
    }

    /**
     * 距离上次进入后台超过30秒sessionid变了
     */
    private static boolean isSessionOverdue(long hideAppBeginTime){
        // A hideAppBeginTime of 0 always gives false; otherwise the background time must exceed
        // SESSION_OVERDUE.
        return hideAppBeginTime != 0 && (System.currentTimeMillis() - hideAppBeginTime) > SESSION_OVERDUE;
    }

    private static void initRscValue() {
        String tempRsc = mRscValue;
        tempRsc = (TextUtils.isEmpty(tempRsc)) ? ACCESS_APP_SOURCE : tempRsc;

        setRscValue(tempRsc);
    }

    private static void initSrcValue() {
        UserConfig userConfig = UserConfig.getInstance(ApplicationMain.instance);
        // Reads the persisted source and replaces it with the default if it is empty or past its
        // media's expiry, then makes it current; checkSrcValueExpiry reuses this whole path.
        String tempSrcVal = userConfig.getBiSrc();

        tempSrcVal = getSrcValueWithCheckExpiry(tempSrcVal);
        setSrcValue(tempSrcVal);
    }

    /**
     * 检测src是否过期，过期了改成(direct)|None|(unknown)|(not set)|(not set)|
     */
    private static void checkSrcValueExpiry() {
        initSrcValue();
    }

    private static String getSrcValueWithCheckExpiry(String currSrcVal) {
        if(TextUtils.isEmpty(currSrcVal)){
            // The default written here is also saved with the current time.
            currSrcVal = resetSrcValueToDefault();
        }else {
            boolean isPriorityExpiry = isSrcExpiry(currSrcVal);
            if(isPriorityExpiry){
                currSrcVal = resetSrcValueToDefault();
            }
        }
        return currSrcVal;
    }

    private static String resetSrcValueToDefault() {
        setSrcValue(ACCESS_APP_SOURCE);
        saveSrcValue(mSrcValue);
        return mSrcValue;
    }

    private static boolean isSrcExpiry(String currSrcVal) {
        BiSrcMediaModel biSrcMediaModel = getSrcMedia(currSrcVal);

        if(SRC_MEDIA_NONE.equalsIgnoreCase(biSrcMediaModel.getMedia())){
            return false;
        }

        // Example: a cpi source saved 91 days ago has an elapsed time at or over its 90-day
        // expiry, so it counts as expired. The none media never expires.
        long ts = System.currentTimeMillis() - UserConfig.getInstance(ApplicationMain.instance).getBiSrcTime();
        return  (ts >= biSrcMediaModel.getExpiryTime());
    }

    private static void changeSrcValueByRule(String currSrcVal) {
        if(isCurrentSrcPriorityHigher(currSrcVal, mSrcValue)){
            setSrcValue(currSrcVal);
            saveSrcValue(currSrcVal);
        }
    }

    /**
     * 当前命中渠道的优先级不低于原渠道时为true
     */
    private static boolean isCurrentSrcPriorityHigher(String currSrcVal, String oldSrcValue) {
        // Equal priority also wins, so a social source replaces an email one and any source
        // replaces none. An unknown media maps to none (1) and loses against a stored display
        // source (5).
        return getSrcMedia(currSrcVal).getPriority() >= getSrcMedia(oldSrcValue).getPriority();
    }

    private static void saveSrcValue(String currSrcVal) {
        UserConfig userConfig = UserConfig.getInstance(ApplicationMain.instance);
        userConfig.setBiSrc(currSrcVal, false);
        // Saving restarts the expiry clock, because isSrcExpiry measures from the time stored
        // here.
        userConfig.setBiSrcTime(System.currentTimeMillis(), false);
        userConfig.save2Sp();
    }

    @NonNull
    private static BiSrcMediaModel getSrcMedia(String currSrcVal) {
        BiSrcMediaModel biSrcMediaModel;
        if(TextUtils.isEmpty(currSrcVal)){
            biSrcMediaModel = getSrcMediaNoneRule();
        }else {
            // Example: the default lowercases and splits into five parts (the trailing empty one
            // is dropped), so its media key is "none". Values with fewer than two parts, an empty
            // second part or an unknown media fall back to the none rule.
            String[] adStrArr = currSrcVal.toLowerCase().split(MEDIA_SOURCE_VALUE_SEPARATOR);
            if(adStrArr.length < 2 || TextUtils.isEmpty(adStrArr[1])){
                biSrcMediaModel = getSrcMediaNoneRule();
            }else {
                biSrcMediaModel = getSrcMediaRuleMap().get(adStrArr[1]);
                if(biSrcMediaModel == null){//当找不到匹配的media时
                    biSrcMediaModel = getSrcMediaNoneRule();
                }
            }
        }
        return biSrcMediaModel;
    }

    @NonNull
    private static BiSrcMediaModel getSrcMediaNoneRule() {
        return getSrcMediaRuleMap().get(SRC_MEDIA_NONE);
    }

    @NonNull
    private static HashMap<String, BiSrcMediaModel> getSrcMediaRuleMap() {
        // Rebuilt when null or empty, so lookups always see all six rules, none included.
        if(mSrcMediaRuleMap == null || mSrcMediaRuleMap.isEmpty()){
            mSrcMediaRuleMap = createSrcMediaMap();
        }

        return mSrcMediaRuleMap;
    }

    @NonNull
    private static HashMap<String, BiSrcMediaModel>  createSrcMediaMap() {
        BiSrcMediaModel biSrcMediaModelDisplay = new BiSrcMediaModel("display", (byte) 5, EXPIRY_TIME_7DAYS);
        BiSrcMediaModel biSrcMediaModelCpi = new BiSrcMediaModel("cpi", (byte) 4, EXPIRY_TIME_90DAYS);
        BiSrcMediaModel biSrcMediaModelReferral = new BiSrcMediaModel("referral", (byte) 3, EXPIRY_TIME_7DAYS);
        BiSrcMediaModel biSrcMediaModelSocial = new BiSrcMediaModel("social", (byte) 2, EXPIRY_TIME_7DAYS);
        BiSrcMediaModel biSrcMediaModelEmail = new BiSrcMediaModel("email", (byte) 2, EXPIRY_TIME_7DAYS);
        // The fallback rule, with the lowest priority and an expiry of Long.MAX_VALUE.
        BiSrcMediaModel biSrcMediaModelNone = new BiSrcMediaModel(SRC_MEDIA_NONE, (byte) 1, EXPIRY_TIME_NOT_EXIST);

        HashMap<String, BiSrcMediaModel> matchAdMap = new HashMap<>(6);
        matchAdMap.put(biSrcMediaModelDisplay.getMedia(), biSrcMediaModelDisplay);
        matchAdMap.put(biSrcMediaModelCpi.getMedia(), biSrcMediaModelCpi);
        matchAdMap.put(biSrcMediaModelReferral.getMedia(), biSrcMediaModelReferral);
        matchAdMap.put(biSrcMediaModelSocial.getMedia(), biSrcMediaModelSocial);
        matchAdMap.put(biSrcMediaModelEmail.getMedia(), biSrcMediaModelEmail);
        matchAdMap.put(biSrcMediaModelNone.getMedia(), biSrcMediaModelNone);

        return matchAdMap;
    }

    private static String setSrcValue(String currSrcVal) {
        // Countly is updated only when the value changes, or on the first set while mSrcValue is
        // null; the argument is returned either way.
        if(mSrcValue == null || !TextUtils.equals(currSrcVal, mSrcValue)) {
            mSrcValue = currSrcVal;
            BiMediaSourceModel model = parseMediaSource(currSrcVal);
            CountlyManager.getInstance().setCountlyPublicCoverParams(model.getMedia(), model.getSource(), model.getCampaign());
        }

        return currSrcVal;
    }

    private static String setRscValue(String rscValue) {
        // Uses the same change check as setSrcValue but feeds Countly's real-source parameters
        // instead of the cover ones.
        if(mRscValue == null || !TextUtils.equals(rscValue, mRscValue)) {
            mRscValue = rscValue;
            BiMediaSourceModel model = parseMediaSource(rscValue);
            CountlyManager.getInstance().setCountlyPublicRealParams(model.getMedia(), model.getSource(), model.getCampaign());
        }

        return rscValue;
    }

    @NonNull
    private static BiMediaSourceModel parseMediaSource(String currSrcVal) {
        // Values with fewer than three parts are replaced by the default, so the three array reads
        // below stay in range.
        if(TextUtils.isEmpty(currSrcVal) || (currSrcVal.split(MEDIA_SOURCE_VALUE_SEPARATOR).length < 3)){
            currSrcVal = ACCESS_APP_SOURCE;
        }
        String[] adStrArr = currSrcVal.split(MEDIA_SOURCE_VALUE_SEPARATOR);
        return new BiMediaSourceModel(adStrArr[0], adStrArr[1], adStrArr[2]);
    }
}
