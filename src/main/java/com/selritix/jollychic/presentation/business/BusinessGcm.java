/*
 * Obtains a GCM registration id off the main thread and asks the server to bind it when it differs
 * from the stored one. It keeps a local flag string holding the bound id, the app version code and
 * the user id, joined by SEP_FILED. The flag is saved both in UserConfig and in a file on external
 * storage, and getLocalRegIdFlag restores the config copy from the file when it is missing. The
 * static fields make sure only one register job runs at a time and limit how often it retries.
 * mRegId carries the new id from the job to saveRegIdFlag4BindedSuccess, which stores it together
 * with the current user.
 */
package com.selritix.jollychic.presentation.business;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.android.volley.Response;
import com.blueware.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.CookieManager;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolCommon;
import com.selritix.jollychic.common.tool.ToolNetWork;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolConst;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolOther;
import com.ll.lib.log.ToolLog;

import java.io.File;

/**
 * 页面名称：GCM处理类。
 * <p>
 * 功能描述：1、获取并保存GCM后台返回的regId。<br>
 * 2、把GCM返回的regId发请求让后台保存该regId。<br>
 * 3、把请求后台绑定（token）的结果保存到本地。<br>
 * 4、在需要用到regId的地方调用相关方法。<br>
 * <p>
 * 注意：1、此工具类会调用一次来自GCM的API:{@link GoogleCloudMessaging#register(String...)}
 * 该方法会触发一次网络请求，请注意调用的次数（至少需要在主线程外执行）。<br>
 * 
 */
public class BusinessGcm {

	/********************* [START] Vars Design ***********************/
	private static final String NO_USER_ID = "0";
	private static final String REG_ID_FILE_NAME = ".googleRegId.dat";
	private static final String SEP_FILED = "123ABC9ABC321";		//分隔字段
    private static final byte RETRY_COUNT = 4;						//获取RegId失败后的重试次数
    
	/**
	 * These fields are static and shared across all callers; mRegId holds an id only between a
	 * successful fetch and saveRegIdFlag4BindedSuccess.
	 */
	static boolean mIsJobRunning = false;						//任务是否正在执行中
	static String mRegId;										//每次请求设置的GCM regID
    static int mGetGcmIdReTryCount;								//从GCM获取regID的尝试次数
	/********************* [END] Vars Design ***********************/



	/********************* [START] Main Function ***********************/
	/**
	 * 触发GCM请求操作
	 */
	public static synchronized void startRegisterJob(Context context, Response.JListener<String> listener,
													 Response.ErrorListener errorListener) {
		// Because the method is synchronized, a second call while a job is running returns at once
		// instead of starting a parallel GCM request.
		if (mIsJobRunning) {
			return;
		}
		mIsJobRunning = true;
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
			
			@Override
			protected Void doInBackground(Void... params) {
				/** 1、获取并绑定registration ID。 */
				String regId = getRegIdFromGCM(context);
				// The flag is cleared before any retry, because the recursive startRegisterJob
				// call below would otherwise return early.
				mIsJobRunning = false;
				if (!TextUtils.isEmpty(regId)) {   //获取成功。
					mGetGcmIdReTryCount = 0;

					// remember this regId before make network operation.
		            mRegId = regId;
					/* 2、把新的regId发请求给后台。*/
					String cfgRegId = getCfgRegId(context);
					// The server is asked to bind only when the id is new or none is stored; an
					// unchanged id sends no request.
					if (!regId.equals(cfgRegId) || TextUtils.isEmpty(cfgRegId)) {
						int receiveNotification = BusinessSystem.getRemind(context) ?
								ProtocolConst.RECEIVE_GCM_MESSAGE_YES : ProtocolConst.RECEIVE_GCM_MESSAGE_NO;
						bindGcmRegId(regId, receiveNotification, listener, errorListener);
					}
				} else {    //获取失败了尝试重试
					// A null result (no network) and an empty result (GCM error) both count as
					// failures. Since the counter resets only on success, four retries follow the
					// first failure, giving five attempts in total.
					mGetGcmIdReTryCount++;
					if (mGetGcmIdReTryCount <= RETRY_COUNT) {
						startRegisterJob(context, listener, errorListener);
					}
				}
				return null;
			}
		};
		AsyncTaskInstrumentation.execute(task, new Void[0]);
	}
	
	/**
	 * 外部接口：发一次解绑regId的请求，并把本地regId标记的用户重置为未登录。
	 * 
	 * @param listener 服务端返回请求结果时的监听
	 * @param errorListener 网络请求失败时的监听
	 * 
	 * @return 如果调用了网络请求接口就返回true；否则返回false。
	 */
	public static boolean unBindRegId(Context context, final Response.JListener<String> listener,
			final Response.ErrorListener errorListener) {
		// The stored flag must split into at least three fields: regId, version code and userId.
		final boolean isUnbindRegionId;
		String regIdFlag = UserConfig.getInstance(context).getGcmRegIdFlag();
		if (TextUtils.isEmpty(regIdFlag)) {    //当前regId是空，不作处理（表示当前app已经解绑了regId）。
			isUnbindRegionId = false;
		} else {
			String[] arrStr = regIdFlag.split(SEP_FILED);
			// A malformed flag resets the config to empty and rewrites the file, then returns
			// false without any request.
			if(arrStr == null || arrStr.length < 3 || TextUtils.isEmpty(arrStr[0])) {
				/** 数据结构错误，为了项目运行正常把本地配置置空并且不做后面的解绑regId操作。*/
				UserConfig.getInstance(context).setGcmRegIdFlag("", true);
				saveRegIdFlagToSd(context, "", "");
				return false;
			}
			/** 未解绑的regId标记 */
			saveRegIdFlagToLocal(context, arrStr[0], NO_USER_ID);
			/** 标记中的用户为未登录(userId==NO_USER_ID)时不请求解绑。 */
			isUnbindRegionId = !NO_USER_ID.equals(arrStr[2]);
			if (isUnbindRegionId) {
				/** 请求解绑regId */
				ProtocolOther.requestUnbindGcmRegId(arrStr[0], listener, errorListener);
			}
		}
		return isUnbindRegionId;
	}
	
	/**
	 * 绑定成功后，把本次的regId与当前用户保存到本地。
	 */
	public static void saveRegIdFlag4BindedSuccess(Context context) {
		// This does nothing unless a register job stored mRegId. Clearing mRegId afterwards means
		// a repeated call cannot save the same id a second time.
		if (!TextUtils.isEmpty(mRegId)) {
			ToolLog.v(BusinessGcm.class.getName(), "saveRegIdFlag() -> 绑定成功！userID：" +
					SettingsManager.getSettingsManager(context).getUserId() + ", mRegId:" + mRegId);
			saveRegIdFlagToLocal(context, mRegId, SettingsManager.getSettingsManager(context).getUserId());
			mRegId = null;
		}
	}
	
	/**
	 * 工具方法：保存regId标记到本地（保存到Cfg、Sd卡）。
	 */
	public static void saveRegIdFlagToLocal(Context context, String regId, String userId) {
		saveRegIdFlagToCfg(context, regId, userId);
		saveRegIdFlagToSd(context, regId, userId);
	}
	
	/**
	 * 工具方法：通过Google Cloud Messaging Api获取regId，这是一个耗时操作，至少保证在非
	 * UI线程中调用。
	 * <p>
	 * 方法描述：这个方法是获取regId的核心方法。
	 * 
	 * @return 在UI线程中调用或无网络时返回null，而返回空串""代表获取失败。
	 */
	public static String getRegIdFromGCM(Context context) {
	    String regId = null;
		try {
			// The code treats thread id 1 as the UI thread and refuses to make the blocking GCM
			// call on it.
			if (Thread.currentThread().getId() == 1) {
				ToolException.throwIllegalAccessError(BusinessGcm.class.getName(),
						"getRegIdFromGCM() -> (current thread id is UI thread) error!");
			} else {
				if (ToolNetWork.isNetConnected(context)) {
					GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(context);
					regId = gcm.register("YOUR_GCM_SENDER_ID");
				} //else do nothing.
			}
		} catch (Exception e) {	//gcm post请求出现问题
			// Any failure of the register call yields "", which callers can tell apart from the
			// null returned when there is no network.
			regId = "";
		}
	    return regId;
	}

    /**
     * 获取本地配置的regId，无论这个regId是否有与用户绑定都返回。
     * <p>
     * 注意：1、如果本地没有配置返回null。
     */
	public static String getCfgRegId(Context context) {
		String regIdFlag = UserConfig.getInstance(context).getGcmRegIdFlag();
		if (TextUtils.isEmpty(regIdFlag)) {
			// The id is taken from the config only, with no fallback to the file, unlike
			// getLocalRegId.
			return null;	//not configured
		} else {
			String[] arrStr = regIdFlag.split(SEP_FILED);
			if (arrStr != null && arrStr.length >= 1) {
				return arrStr[0];
			}
		}
		
		return null;
	}

    /**
	 * 工具方法：获取本地保存的regId标记。
	 */
	public static String getLocalRegIdFlag(Context context) {
        String regIdFlagStr = UserConfig.getInstance(context).getGcmRegIdFlag();
        // When the config copy is empty, the file copy is used and written back into UserConfig,
        // so later reads need not touch storage.
        if (TextUtils.isEmpty(regIdFlagStr)) {    //App Cfg配置丢失
        	/** 从Sd卡同步App Cfg */
        	regIdFlagStr = getRegIdFlagFromSd();
        	if (!TextUtils.isEmpty(regIdFlagStr)) {
        		ToolLog.v(BusinessGcm.class.getSimpleName(), "getLocalRegId() -> 从Sd同步settMgr配置：" +
        				regIdFlagStr);
        		UserConfig.getInstance(context).setGcmRegIdFlag(regIdFlagStr, true);
        	}
        }
        return regIdFlagStr;
	}
	
	/**
	 * 工具方法：获取本地配置的用户已绑定的regId
	 * 
	 * @return 返回已绑定的regId，如果regId为空则返回null（代表本地返回的regId标记格式不对）
	 */
	public static String getLocalRegId(Context context) {
		String regIdFlag = BusinessGcm.getLocalRegIdFlag(context);
		if (!TextUtils.isEmpty(regIdFlag)) {
			String[] arrStr = regIdFlag.split(SEP_FILED);
			// A flag that starts with the separator has an empty first field, so it yields null
			// here.
			if (arrStr != null && !TextUtils.isEmpty(arrStr[0])) {
				return arrStr[0];
			}
		}
		return null;
	}
	
	/**
	 * 工具方法：当配置丢失的时候尝试从Sd卡恢复App Cfg。
	 * 
	 * @return Sd卡中格式为：regId + SEP_FILED + versionCode + SEP_FILED + userId
	 */
	private static String getRegIdFlagFromSd() {
		// The file is read only when external storage is writable, and null is returned when it is
		// not or the file is absent.
		if (ToolSdCardFile.isExternalStorageWriteable()) {
	    	File file = ToolSdCardFile.getFile("/selritix/jollychic/unique/" + File.separator + REG_ID_FILE_NAME,
	    			false);
	    	if (file.exists()) {
	    		return ToolSdCardFile.readFileContent(file);
	    	}
        }
		return null;
	}
	/********************* [END] Main Function ***********************/


	
	
	/********************* [START] Sub Function ***********************/
	/** 将regId绑定相关的信息保存到设置管理器中 */
	private static void saveRegIdFlagToCfg(Context context, String regId, String userId) {
		String regIdFlag = assembleRegIdFlag(context, regId, userId);
		UserConfig.getInstance(context).setGcmRegIdFlag(regIdFlag, true);
	}
	
	/**
	 * 工具方法：保存regId标记到Sd卡。
	 * 
	 * @param regId 默认为新的regId，不管regId是否发生改变。
	 * @param userId 如果该参为空则使用默认值"0"。
	 */
	private static void saveRegIdFlagToSd(Context context, String regId, String userId) {
		// The flag is written only if createFile returns an existing file; otherwise the file copy
		// silently stays as it was.
		if (ToolSdCardFile.isExternalStorageWriteable()) { //SD卡可用
			File file = ToolSdCardFile.createFile("/selritix/jollychic/unique/", REG_ID_FILE_NAME,
					false);
			if (file.exists()) {
				String regIdFlag = assembleRegIdFlag(context, regId, userId);
				ToolSdCardFile.writeFileContent(file, regIdFlag, false);
			}
		}
	}
	
	/**
	 * 工具方法：组装Flag
	 */
	static String assembleRegIdFlag(Context context, String regId, String userId) {
		// An empty userId is stored as NO_USER_ID, so unBindRegId sees "0" and skips the unbind
		// request.
		return regId + SEP_FILED + ToolApp.getCurrentVerCode(context) + SEP_FILED +
		(TextUtils.isEmpty(userId) ? NO_USER_ID : userId);
	}
	
	/**
	 * 工具方法：请求后台绑定regId。
	 */
	static void bindGcmRegId(String regId, int receiveNotification,  Response.JListener<String> listener,
			Response.ErrorListener errorListener) {
		// The bind request also sends the cookie id and the device's GMT offset, with
		// receiveNotification chosen by the caller from the reminder setting.
		ProtocolOther.requestBindGcmRegId(regId, CookieManager.getInstance().getCookieId(), receiveNotification,
				ToolCommon.getGMTOffset(), listener, errorListener);
	}
	/********************* [END] Sub Function ***********************/
}
