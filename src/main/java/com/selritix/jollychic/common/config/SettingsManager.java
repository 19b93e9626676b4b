/*
 * Keeps one process-wide settings object that mirrors server-sent configuration and user session
 * data, both in memory and in a preferences file named after the package. getSettingsManager
 * creates the static ToolPreferences store before the instance, because the constructor's
 * loadLocalConfig reads stored values through it. initServerConfig copies a key-value map from the
 * server into fields and storage with per-item commits disabled, then commits once at the end.
 * Some values live in fields restored at startup, while others have no field and are read from
 * storage on every getter call, each with its own default. The setters that take isSave2Sp commit
 * only when it is true.
 */
package com.selritix.jollychic.common.config;

import android.content.Context;
import android.os.Environment;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.BuildConfig;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.common.tool.ToolsText;
import com.selritix.jollychic.data.cache.file.ToolPreferences;

import java.util.HashMap;

/**
 * 应用配置管理：服务器下发配置与本地持久化数据，设定是正式环境还是测试环境
 */
public class SettingsManager {
	
	/**
	 * Single shared instance, created lazily under the class lock in getSettingsManager.
	 */
	private static SettingsManager mSettingsMgr;
	/**
	 * Static store used by every read and write; it must exist before the constructor runs,
	 * because loadLocalConfig reads through it.
	 */
	private static ToolPreferences mSpConfig;
	/**
	 * Preferences file name, set in the constructor to the package name plus ".preferences", for
	 * example com.selritix.jollychic.preferences.
	 */
	private static String mSpFileName;
	/**
	 * Context passed to every storage call; getSettingsManager replaces it only when it has become
	 * null.
	 */
	private Context mContext;
	
	/*********************************************/
	/* 服务器端配置信息                               */
	/*********************************************/
	private int version;
	private String versionName;
	private String updateType; //更新提示类型
	private String updateMessage; //更新提示文本
	
	private String delivery;
	
	//收藏夹缓存
	private String collectedGoods;
	//是否已经登录过
	private boolean isAgoLogined;
	//脱机添加至收藏夹的商品编码
	private String outCollectedGoods;
	//用户ID
	private String userId;
	//用户令牌
	private String userToken;
	//购物袋商品的个数
	private int sbCount;
	//用户操作的标识类型
	private int loginType;
	
	/** 是否使用BI服务器发送数据日志 */
	private boolean isUseBiSender;
	
	//服务器配置项
	private String cfgDevEmails;
	private String cfgPayUrl;
	private String cfgPayKey;
	private String cfgPayBgUrl;
	private String cfgPayIds;
	private String cfgImgSX1;
	private String cfgImgSX3;
	private String cfgImgSX4;
	private String cfgImgHostNew;
	private String cfgAppImgHost;
	private String cfgExternalIp;
	//是否进入活动详情页
	private boolean isInterceptPageBack;
	//商品详情页深度，默认为2
	private int goodsDetailDeepNum;
	//支持COD支付的国家ID列表
	private String codCountryIds;
	//身份证功能开关
	private int idNumberMandatoryType;
	//当前国家code
	private String countryCode;
	//是否使用卡号分割符
	private boolean isCardNumberUseSeparator;
	/**
	 * Narrowed from the int build constant; the value 4 fits in a byte.
	 */
	private static final byte mAppEnvironment = BuildConfig.ENVIRONMENT;

	//文件存放目录
	private static final String DIR_SD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * Built from the external storage root read at class initialization, so it reflects the
	 * storage path at the time the class is first used.
	 */
	public static final String DIR_IMAGE = DIR_SD_ROOT + "/selritix/jollychic/image/";

	/**
	 * Shared app subpath for the cache, log, resource, unique and image-temp directories;
	 * DIR_IMAGE spells the same path out literally.
	 */
	private static final String DIR_APP_ROOT = "/selritix/jollychic";

	public static final String DIR_CACHE = DIR_SD_ROOT + DIR_APP_ROOT + "/cache/";

	public static final String DIR_LOG = DIR_SD_ROOT + DIR_APP_ROOT + "/log/";

	public static final String DIR_RESOURCE = DIR_SD_ROOT + DIR_APP_ROOT + "/resource/";

	/**
	 * Unlike the other directory constants, this one has no external-storage prefix and is only
	 * the app-relative path.
	 */
	public static final String DIR_UNIQUE = DIR_APP_ROOT + "/unique/";

	/** 缓存拍照保存时的存放目录。*/
	public static final String DIR_IMAGE_TEMP = DIR_SD_ROOT + DIR_APP_ROOT + "/imageTemp/";

	/**本地H5离线资源文件之间的根目录*/
	public static final String DIR_H5_RESOURCE = DIR_RESOURCE + "webResource";

	//app名称
	public static final String APP_NAME = "Jollychic:";
	//数据日志时，当前应用的环境配置标志
	public static final byte LOG_ENVIRONMENT = BuildConfig.ENVIRONMENT;
	
	/**
	 * Reads the package name from the context, so a null context on the first call throws;
	 * mSpFileName must be set before loadLocalConfig, because every read uses it.
	 */
	private SettingsManager(Context context) {
		mContext = context;
		mSpFileName = context.getPackageName() + ".preferences";

		loadLocalConfig();
	}
	
	/**
	 * 获取SettingsManager单例
	 * 
	 * @param ctx	调用者的上下
	 * @return		返回全局SettingsManager对象
	 */
	@NonNull
	public synchronized static SettingsManager getSettingsManager(Context ctx) {
		// The first call builds the store and then the instance, in that order; later calls return
		// the same object and ignore ctx unless the held context is null.
		if (mSettingsMgr == null) {
			mSpConfig = new ToolPreferences();
			mSettingsMgr = new SettingsManager(ctx);
		}else if(mSettingsMgr.mContext == null) {
			mSettingsMgr.mContext = ctx;
		}
		
		return mSettingsMgr;
	}

	/**
	 * 将所有参数提交保存到文件中
	 */
	public synchronized void save2Sp(){
		// Commits what the setters have handed to the shared store; both the initServerConfig
		// batch and the boolean overload end here.
		mSpConfig.commit();
	}

	/**
	 * Removes the keys through the store without calling save2Sp.
	 */
	public void removeKeys(String... keys){
		mSpConfig.removeKeys(keys);
	}

	/**
	 * 获取服务器下发的相关信息
	 * 
	 * @param configMaps
	 */
	public synchronized void initServerConfig(HashMap<String, String> configMaps) {

		// A null or empty map leaves every setting and the file untouched.
		if (configMaps == null || configMaps.size() <= 0) {
			return;
		}
		//邮箱地址
		setCfgDevEmails(configMaps.get("dev_emails_new"));
		
		//支付相关
		setCfgPayUrl(configMaps.get("cfg_pay_url"));
		setCfgPayKey(configMaps.get("cfg_pay_key"));
		setCfgPayBgUrl(configMaps.get("cfg_pay_bg_url"));
		
		//图片尺寸 专用
		setCfgImgHostNew(configMaps.get("cfg_pic_url_new"));
		setCfgImgSX1(configMaps.get("cfg_pic_suffix_1"));
		setCfgImgSX3(configMaps.get("cfg_pic_suffix_3"));
		setCfgImgSX4(configMaps.get("cfg_pic_suffix_4"));
		//图片尺寸 公用
		setCfgAppImgHost(configMaps.get("cfg_app_img_host"));
		
		setCfgExternalIp(configMaps.get("cfg_ip"));

		// Update type, message, version and version name are set on fields only; none of these
		// setters writes to the store, so after a restart version is 0 and versionName comes from
		// whatever loadLocalConfig finds.
		setUpdateType(configMaps.get("cfg_android_update"));
		setUpdateMessage(configMaps.get("cfg_android_content"));
		setVersion(ToolsMath.toInteger(ToolsText.trim(configMaps.get("cfg_android_version"))));
		setVersionName(configMaps.get("cfg_android_version_name"));

		// Delivery is field-only. Among the flags that follow, intercept_page_back turns on
		// whenever the key is present, even as "0", while is_use_bi_sender and
		// cfg_is_use_separator switch their feature on only when the key is missing or empty, so
		// any non-empty value such as "1" switches it off. goods_detail_deep_num falls back to 2
		// when toInteger yields 0, for example "5" gives 5.
		setDelivery(configMaps.get("cfg_delivery"));

		//返回键拦截开关，在首页可用。
		setInterceptPageBack(configMaps.get("intercept_page_back") != null);

		/** 应用包名 */
		setPackageName(configMaps.get("cfg_android_package_name"));

		/** 国家建议列表版本 */
		setCfgCountryNewType(configMaps.get("cfg_country_cache_version"), false);

		/** 短信倒计时 */
		setSmsCountDown(ToolsMath.toInteger(configMaps.get("cfg_sms_countdown")));

		/** 商品详情页深度，未下发时为2 */
		setGoodsDetailDeepNum(ToolsMath.toInteger(configMaps.get("goods_detail_deep_num")) == 0 ? 2 : ToolsMath.toInteger(configMaps.get("goods_detail_deep_num")));

		/** 支持cod功能的国家id集合 */
		setCodCountryIds(configMaps.get("cfg_cod_support_country"));
		
		/**cod支付成功提示语*/
		setPaymentResultCodNote(configMaps.get("payment_result_cod_note"), false);

		/** 身份证功能开关 */
		setIdNumberMandatoryType(ToolsMath.toInteger(configMaps.get("cfg_switch_st_idNum")));

		/** 支付货币 */
		setPaySupportCurrency(configMaps.get("cfg_pay_support_currency"), false);

		/** 支付方式标志，"0"走原生支付 */
		setPayMode(configMaps.get("cfg_pay_type_h5_android"), false);

		/**bi数据日志是否开启，未下发该项时开启 */
		setUseBiSender(TextUtils.isEmpty(configMaps.get("is_use_bi_sender")));

		// Country code is field-only; country id and currency are written to storage without
		// committing, and a missing currency is stored as an empty string.
		setCountryCode(configMaps.get("cfg_country_code"));
		setCountryId(ToolsMath.toInteger(configMaps.get("cfg_country_id")), false);
		setCurrency(configMaps.get("cfg_currency") == null ? "" : configMaps.get("cfg_currency"), false);

		setCustomServiceTel(configMaps.get("cfg_customservice_tel"), false);

		/** 卡号分割符开关，未下发该项时使用 */
		setIsUseSeparator(TextUtils.isEmpty(configMaps.get("cfg_is_use_separator")));
		
		// One commit for the whole batch, because each setter above either passed isSave2Sp false
		// or wrote without committing.
		save2Sp();
	}
	
	/**
	 * 获取应用环境标识
	 */
	public byte getAppEnvironment(){
		// Returns the narrowed build constant, which does not change at run time.
		return mAppEnvironment;
	}
	
	/** 用户是否已登录 */
	public boolean isLogin(){

		// Logged in only when both id and token are non-empty; null and "" both count as absent.
		return !TextUtils.isEmpty(getUserId()) && !TextUtils.isEmpty(getUserToken());
	}
	/** ======================== 只读数据接口区 ========================*/
	public int getVersion() {
		return version;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	public String getVersionName() {
		return versionName;
	}
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
	public String getUpdateType() {
		return updateType;
	}
	private void setUpdateType(String updateType) {
		this.updateType = updateType;
	}
	public String getUpdateMessage() {
		return updateMessage;
	}
	private void setUpdateMessage(String updateMessage) {
		this.updateMessage = updateMessage;
	}
	public String getDelivery() {
		return delivery;
	}
	public void setDelivery(String delivery) {
		this.delivery = delivery;
	}
	public int getGoodsDetailDeepNum() {
		return goodsDetailDeepNum;
	}
	private void setGoodsDetailDeepNum(int goodsDetailDeepNum) {
		this.goodsDetailDeepNum = goodsDetailDeepNum;
	}

	public boolean isUseBiSender() {
		return isUseBiSender;
	}

	/**
	 * Only initServerConfig and loadLocalConfig call this: the value starts false at load and
	 * becomes true after a server map that lacks the key.
	 */
	private void setUseBiSender(boolean useBiSender) {
		isUseBiSender = useBiSender;
	}

	/**
	 * 获取是否使用卡号分割符标识。
	 */
	public boolean isUseSeparator() {
		return isCardNumberUseSeparator;
	}

	private void setIsUseSeparator(boolean isUse) {
		this.isCardNumberUseSeparator = isUse;
	}

	/**
	 * 返回当前国家code
	 */	
	public String getCountryCode() {
		return countryCode;
	}

	private void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	/**
	 * Always returns true, regardless of the environment constant.
	 */
	public boolean isProductionEnvironment(){
		return true;
	}

	/** ======================== 可写存储接口区 ======================== */
	private void setCfgDevEmails(String sx){
		cfgDevEmails = sx;
		// Field and store are updated together; committing the write is left to save2Sp.
		mSpConfig.setString(mContext, mSpFileName, "dev_emails_new", sx);
	}
	public String getCfgDevEmails(){
		return cfgDevEmails;
	}

	private void setCfgPayKey(String value){
		cfgPayKey = value;
		mSpConfig.setString(mContext, mSpFileName, "cfg_pay_key", value);
	}
	public String getCfgPayKey(){
		return cfgPayKey;
	}
	private void setCfgPayUrl(String value) {
		cfgPayUrl = value;
		mSpConfig.setString(mContext, mSpFileName, "cfg_pay_url", value);
	}
	public String getCfgPayUrl() {
		return cfgPayUrl;
	}
	private void setCfgPayBgUrl(String value){
		cfgPayBgUrl = value;
		mSpConfig.setString(mContext, mSpFileName, "cfg_pay_bg_url", value);
	}
	
	public String getCfgPayBgUrl(){
		return cfgPayBgUrl;
	}
	
	/**
	 * Public, and writes under the pre_key_pay_ids key, but does not commit by itself.
	 */
	public void setCfgPayId(String value){
		cfgPayIds = value;
		mSpConfig.setString(mContext, mSpFileName, "pre_key_pay_ids", value);
	}
	public String getCfgPayId(){
		return cfgPayIds;
	}
	
	private void setCfgImgSX1(String CfgImgSX1){
		cfgImgSX1 = CfgImgSX1;
		mSpConfig.setString(mContext, mSpFileName, "cfg_pic_suffix_1", CfgImgSX1);
	}
	public String getCfgImgSX1(){
		return cfgImgSX1;
	}
	
	private void setCfgImgSX3(String CfgImgSX3){
		cfgImgSX3 = CfgImgSX3;
		mSpConfig.setString(mContext, mSpFileName, "cfg_pic_suffix_3", CfgImgSX3);
	}
	public String getCfgImgSX3(){
		return cfgImgSX3;
	}
	
	private void setCfgImgSX4(String CfgImgSX4){
		cfgImgSX4 = CfgImgSX4;
		mSpConfig.setString(mContext, mSpFileName, "cfg_pic_suffix_4", CfgImgSX4);
	}
	public String getCfgImgSX4(){
		return cfgImgSX4;
	}
	
	private void setCfgImgHostNew(String host){
		cfgImgHostNew = host;
		mSpConfig.setString(mContext, mSpFileName, "cfg_pic_url_new", host);
	}
	public String getCfgImgHostNew(){
		return cfgImgHostNew;
	}
	
	private void setCfgExternalIp(String hostIp){
		cfgExternalIp = hostIp;
		mSpConfig.setString(mContext, mSpFileName, "cfg_ip", hostIp);
	}
	public String getCfgExternalIp(){
		return cfgExternalIp;
	}
	
	public void setUserId(String userid){
		userId = userid;
		// Stores "" for null while the field keeps null; isLogin treats both as logged out, but
		// getUserId returns null until a restart reloads "".
		mSpConfig.setString(mContext, mSpFileName, "pre_key_userId", userid == null ? "" : userid);
	}
	public String getUserId(){
		return userId;
	}
	public void setUserToken(String token){
		userToken = token;
		mSpConfig.setString(mContext, mSpFileName, "pre_key_userToken", token == null ? "" : token);
	}
	public String getUserToken(){
		return userToken;
	}

	// secure token
	public void setSafeToken(String token) {
		// No backing field: the token lives only in the store, and getSafeToken reads it back on
		// each call, defaulting to "".
		mSpConfig.setString(mContext, mSpFileName, "pre_key_safe_token", token == null ? "" : token);
	}
	public String getSafeToken() {
		return mSpConfig.getString(mContext, mSpFileName, "pre_key_safe_token", "");
	}

	/**
	 * Kept only in storage, like the safe token; getTimestamp returns 0 if nothing was ever set.
	 */
	public void setTimeStamp(long value){
		mSpConfig.setLong(mContext, mSpFileName, "pre_key_timestamp", value);
	}
	public long getTimestamp(){
		return mSpConfig.getLong(mContext, mSpFileName, "pre_key_timestamp", 0);
	}

	public void setLoginType(int loginType){
		this.loginType = loginType;
		// loadLocalConfig restores -1 when no login type was saved.
		mSpConfig.setInt(mContext, mSpFileName, "pre_key_login_type", this.loginType);
	}
	public int getLoginType(){
		return loginType;
	}
	
	public void setCollectedGoods(String value){
		collectedGoods = value;
		mSpConfig.setString(mContext, mSpFileName, "pre_key_collectedgoods", value == null ? "" : value);
	}
	
	public String getCollectedGoods(){
		return collectedGoods;
	}
	
	public void setAgoLogined(boolean isAgoLogin){
		isAgoLogined = isAgoLogin;
		mSpConfig.setBoolean(mContext, mSpFileName, "pre_key_isagologined", isAgoLogined);
	}
	public boolean isAgoLogined(){
		return isAgoLogined;
	}
	public void setOutAddCollectedGoods(String value){
		outCollectedGoods = value;
		mSpConfig.setString(mContext, mSpFileName, "pre_key_offcollectedgoods", value == null ? "" : value);
	}
	public String getOutAddCollectedGoods(){
		return outCollectedGoods;
	}
	public void setSbCount(int value, boolean isSave2Sp){
		// Negative counts are clamped, so -3 becomes 0 and the stored count is never negative.
		value = value < 0 ? 0 : value;

		sbCount = value;
		mSpConfig.setInt(mContext, mSpFileName, "pre_key_sbcount", sbCount);
		// Commits only when isSave2Sp is true; otherwise the value waits for the next save2Sp.
		save2Sp(isSave2Sp);
	}
	public int getSbCount(){
		return sbCount;
	}

	/**
	 * use in home ui。拦截首页返回键。
	 * */
	private void setInterceptPageBack(boolean isInterceptPageBack) {
		this.isInterceptPageBack = isInterceptPageBack;
		mSpConfig.setBoolean(mContext, mSpFileName, "intercept_page_back", this.isInterceptPageBack);
	}
	
	public boolean isInterceptPageBack(){
		return isInterceptPageBack;
	}

	public String getCodCountryIds() {
		return codCountryIds;
	}

	private void setCodCountryIds(String codCountryIds) {
		// Field only; loadLocalConfig reads cfg_cod_support_country, which this setter does not
		// write.
		this.codCountryIds = codCountryIds;
	}

	public int getIdNumberMandatoryType() {
		return idNumberMandatoryType;
	}

	private void setIdNumberMandatoryType(int idNumberMandatoryType) {
		// Field only, like codCountryIds; the cfg_switch_st_idNum key read at startup is not
		// written here.
		this.idNumberMandatoryType = idNumberMandatoryType;
	}

	@NonNull
	public String getPaySupportCurrency() {
		// Fallback used only when nothing is stored: a JSON object mapping two keys to arrays of
		// three-letter currency codes.
		String json = "{\"masa\":[\"AED\",\"AUD\",\"BHD\",\"CAD\",\"EUR\",\"GBP\",\"KWD\",\"PLN\",\"QAR\",\"SAR\",\"TRY\",\"USD\"]" +
				",\"paypal\":[\"AUD\",\"CAD\",\"EUR\",\"GBP\",\"PLN\"]}";
		return mSpConfig.getString(mContext, mSpFileName, "cfg_pay_support_currency", json);
	}

	public void setPaySupportCurrency(String paySupportCurrency, boolean isSave2Sp) {
		// Null or empty input is ignored, so the stored list, or else the built-in default, stays
		// in effect.
		if(!TextUtils.isEmpty(paySupportCurrency)){
			mSpConfig.setString(mContext, mSpFileName, "cfg_pay_support_currency", paySupportCurrency);
			save2Sp(isSave2Sp);
		}
	}

	/** 判断是否第一次进入产品分类搜索结果页 */
	public boolean isFirstEnterSearchResult() {
		// Defaults to true until the setter stores false; the setter commits at once.
		return mSpConfig.getBoolean(mContext, mSpFileName, "is_first_enter_search_result", true);
	}

	/** 设置是否第一次进入产品分类搜索结果页 */
	public void setIsFirstEnterSearchResult(boolean isFirstEnterSearchResult) {
		mSpConfig.setBoolean(mContext, mSpFileName, "is_first_enter_search_result", isFirstEnterSearchResult);
		save2Sp();
	}

	/** 国家建议列表版本 */
	public String getCfgCountryNewType() {
		// Returns "" until a server map has supplied the version.
		return mSpConfig.getString(mContext, mSpFileName, "cfg_country_cache_version", "");
	}

	/** 国家建议列表版本 */
	private void setCfgCountryNewType(String cfgCountryNewType, boolean isSave2Sp) {
		mSpConfig.setString(mContext, mSpFileName, "cfg_country_cache_version", cfgCountryNewType);
		save2Sp(isSave2Sp);
	}

	/** 短信倒计时 */
	public int getSmsCountDown() {
		// Read from storage on each call, with 120 when nothing is stored; setSmsCountDown writes
		// the value but never commits it by itself.
		return mSpConfig.getInt(mContext, mSpFileName, "cfg_sms_countdown", 120);
	}

	/** 短信倒计时，非正数时使用默认值 */
	private void setSmsCountDown(int smsCountDown) {

		// Zero and negative values fall back to 120, so 0 becomes 120 while 60 is kept.
		if (smsCountDown <= 0) {
			smsCountDown = 120;
		}

		mSpConfig.setInt(mContext, mSpFileName, "cfg_sms_countdown", smsCountDown);
	}

	/** 当前应用包名。 */
	public String getPackageName() {
		// Returns "" until initServerConfig stores a name; the setter writes without committing.
		return mSpConfig.getString(mContext, mSpFileName, "cfg_android_package_name", "");
	}

	/** 当前应用包名。 */
	private void setPackageName(String packageName) {
		mSpConfig.setString(mContext, mSpFileName, "cfg_android_package_name", packageName);
	}

	public String getCfgAppImgHost() {
		return cfgAppImgHost;
	}

	private void setCfgAppImgHost(String cfgAppImgHost) {
		this.cfgAppImgHost = cfgAppImgHost;
		mSpConfig.setString(mContext, mSpFileName, "cfg_app_img_host", this.cfgAppImgHost);
	}

	/** cod支付成功提示语*/
	public String getPaymentResultCodNote() {
		return mSpConfig.getString(mContext, mSpFileName, "payment_result_cod_note", "");
	}

	/** cod支付成功提示语*/
	private void setPaymentResultCodNote(String codNote, boolean isSave2Sp) {
		mSpConfig.setString(mContext, mSpFileName, "payment_result_cod_note", codNote);
		save2Sp(isSave2Sp);
	}

	/** 判断是否第一次进入积分控制中心 */
	public boolean getIsFirstEnterIntegral() {
		// True until the setter stores false; the setter commits immediately.
		return mSpConfig.getBoolean(mContext, mSpFileName, "is_first_enter_integral", true);
	}

	/** 第一次进入积分控制中心 */
	public void setFirstEnterIntegral(boolean isFirstEnterIntegral) {
		mSpConfig.setBoolean(mContext, mSpFileName, "is_first_enter_integral", isFirstEnterIntegral);
		save2Sp();
	}

	/**
	 * 支付方式标志为"0"（或未保存）时走原生支付
	 */
	public boolean isNativePayMode() {
		// True when the stored flag is "0" or absent; any other value, such as "1", selects the
		// non-native path.
		return TextUtils.equals("0", mSpConfig.getString(mContext, mSpFileName,
				"cfg_pay_type_h5_android", "0"));
	}

	/** 支付方式标志 */
	private void setPayMode(String isNativePayMode, boolean isSave2Sp) {
		mSpConfig.setString(mContext, mSpFileName, "cfg_pay_type_h5_android",
				isNativePayMode);
		save2Sp(isSave2Sp);
	}

	/** 当前国家id */
	private void setCountryId(int countryId, boolean isSave2Sp) {
		// Stored without a field, so getCountryId reads it back each time and gives 0 when it was
		// never set.
		mSpConfig.setInt(mContext, mSpFileName, "cfg_country_id",
				countryId);
		save2Sp(isSave2Sp);
	}

	/** 当前国家id */
	public int getCountryId() {
		return mSpConfig.getInt(mContext, mSpFileName, "cfg_country_id", 0);
	}

	public String getCurrency() {
		// Returns "" when no currency was stored; initServerConfig stores "" for a missing value.
		return mSpConfig.getString(mContext, mSpFileName, "cfg_currency",
				"");
	}

	private void setCurrency(String currCurrency, boolean isSave2Sp) {
		mSpConfig.setString(mContext, mSpFileName, "cfg_currency",
				currCurrency);
		save2Sp(isSave2Sp);
	}

	public String getCustomServiceTel() {
		return mSpConfig.getString(mContext, mSpFileName, "cfg_customservice_tel", "+8600000000000");
	}

	private void setCustomServiceTel(String customServiceTel, boolean isSave2Sp) {
		mSpConfig.setString(mContext, mSpFileName, "cfg_customservice_tel",
				customServiceTel);
		save2Sp(isSave2Sp);
	}
	/** ======================== 恢复持久性数据接口区 ======================== */
	private void loadLocalConfig(){

		//加载收藏夹缓存
		collectedGoods = mSpConfig.getString(mContext, mSpFileName, "pre_key_collectedgoods", "");
		// Restores only the values listed here; version, update type and message, delivery and
		// country code are not loaded and keep their Java defaults until initServerConfig runs.
		isAgoLogined = mSpConfig.getBoolean(mContext, mSpFileName, "pre_key_isagologined", false);
		outCollectedGoods = mSpConfig.getString(mContext, mSpFileName, "pre_key_offcollectedgoods", "");
		userId = mSpConfig.getString(mContext, mSpFileName, "pre_key_userId", "");
		userToken = mSpConfig.getString(mContext, mSpFileName, "pre_key_userToken", "");

		sbCount = mSpConfig.getInt(mContext, mSpFileName, "pre_key_sbcount", 0);
		loginType = mSpConfig.getInt(mContext, mSpFileName, "pre_key_login_type", -1);

		cfgDevEmails = mSpConfig.getString(mContext, mSpFileName, "dev_emails_new", null);
		
		cfgPayKey = mSpConfig.getString(mContext, mSpFileName, "cfg_pay_key", null);
		cfgPayBgUrl = mSpConfig.getString(mContext, mSpFileName, "cfg_pay_bg_url", null);
		cfgPayUrl = mSpConfig.getString(mContext, mSpFileName, "cfg_pay_url", null);
		cfgPayIds = mSpConfig.getString(mContext, mSpFileName, "pre_key_pay_ids", null);
		
		// These image suffix defaults apply only until the server sends its own values.
		cfgImgSX1 = mSpConfig.getString(mContext, mSpFileName, "cfg_pic_suffix_1", "300x400");
		cfgImgSX3 = mSpConfig.getString(mContext, mSpFileName, "cfg_pic_suffix_3", "210x280x80");
		cfgImgSX4 = mSpConfig.getString(mContext, mSpFileName, "cfg_pic_suffix_4", "300x400x80");
		
		cfgImgHostNew = mSpConfig.getString(mContext, mSpFileName, "cfg_pic_url_new", null);
		cfgAppImgHost = mSpConfig.getString(mContext, mSpFileName, "cfg_app_img_host", null);
		cfgExternalIp = mSpConfig.getString(mContext, mSpFileName, "cfg_ip", null);
		
		//首页界面是否有活动页
		isInterceptPageBack = mSpConfig.getBoolean(mContext, mSpFileName, "intercept_page_back", false);

		versionName = mSpConfig.getString(mContext, mSpFileName, "cfg_android_version_name", "");

		// A default of 2 matches the fallback used in initServerConfig.
		goodsDetailDeepNum = mSpConfig.getInt(mContext, mSpFileName, "goods_detail_deep_num", 2);

		codCountryIds = mSpConfig.getString(mContext, mSpFileName, "cfg_cod_support_country", "");

		idNumberMandatoryType = mSpConfig.getInt(mContext, mSpFileName, "cfg_switch_st_idNum", 0);

		// BI sending stays off after a restart until initServerConfig sets it from the server map.
		setUseBiSender(false);
	}

	/**
	 * 是否立即保存到文件中。
	 *
	 * @param isSave 单条更新时，需要立即提交
	 */
	private void save2Sp(boolean isSave) {

		// Lets the batch in initServerConfig pass false and commit once at the end.
		if(isSave){
			save2Sp();
		}
	}
}
