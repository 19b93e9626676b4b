/*
 * Keeps one device-wide ID in two stores, SharedPreferences through UserConfig and a hidden file
 * on external storage, and keeps the two in step. On first construction checkCookieId reconciles
 * them. A non-empty preferences value wins, an SD value is adopted when preferences are empty, and
 * a new ID is generated and the user marked new when both are empty. saveCookie writes preferences
 * and runs the SaveCookie use case, while the SD file changes only through syncCookieId2Sd.
 */
package com.selritix.jollychic.common.manager;

import android.content.Context;
import android.text.TextUtils;

import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.di.UseCaseInjection;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.domain.executor.UseCaseHandler;
import com.selritix.jollychic.domain.interactor.common.SaveCookie;
import com.selritix.jollychic.presentation.bi.lc.LittleCubePv;

import java.io.File;

/**
 * 标题：唯一ID管理
 * <p>
 * 功能：唯一ID管理
 * <p>
 */
public class CookieManager {

	private static final String COOKIE_FILE_NAME = ".cookie.dat";
	private static CookieManager mInstance;

	private CookieManager() {
		// Reconciles the two stores once, when the singleton is first built.
		checkCookieId(ApplicationMain.instance);
	}

	/** Singleton mode */
	public static synchronized CookieManager getInstance() {
		if (mInstance == null) {
			mInstance = new CookieManager();
		}

		return mInstance;
	}

	/**
	 * 获取唯一ID
	 *
	 * @return 如果返回为空则代表获取失败
	 */
	public synchronized String getCookieId() {
		// Preferences are read first. The SD file is read only when they hold no ID, and a new ID
		// is generated only when both are empty; an SD value is copied into preferences through
		// saveCookie.
		String cookieId = UserConfig.getInstance(ApplicationMain.instance).getGraphSqlCookieId();

		if (!TextUtils.isEmpty(cookieId)) {
			return cookieId;
		}

		cookieId = getCookieIdFromSdFile();
		if (TextUtils.isEmpty(cookieId)) {
			cookieId = doInitData4FirstInstall(ApplicationMain.instance);
		} else {
			saveCookie(ApplicationMain.instance, cookieId.trim());
		}

		return cookieId;
	}

	/** 同步ID到SharedPreferences */
	public synchronized void syncCookieId2Sp(String cookieId) {
		UserConfig.getInstance(ApplicationMain.instance).setGraphSqlCookieId(cookieId, true);
	}

	/** 同步ID到SD卡 */
	public synchronized void syncCookieId2Sd(String cookieId) {
		if (ToolSdCardFile.isExternalStorageWriteable()) {
			File cookieFile = ToolSdCardFile.createFile("/selritix/jollychic/unique/", COOKIE_FILE_NAME, false);
			if (cookieFile.exists()) {
				ToolSdCardFile.writeFileContent(cookieFile, cookieId, false);
			}
		}
	}

	/**
	 * 检测ID 一致性
	 */
	private void checkCookieId(Context ctx) {
		String cookieIdSp = UserConfig.getInstance(ctx).getGraphSqlCookieId();
		String cookieIdSd = getCookieIdFromSdFile();
		boolean isEmptySp = TextUtils.isEmpty(cookieIdSp);
		boolean isEmptySd = TextUtils.isEmpty(cookieIdSd);

		// Acts only when preferences are empty or differ from the SD file. For example,
		// preferences "a" and SD "b" keep "a"; empty preferences and SD "b" adopt "b"; both empty
		// generate a new ID; "a" and "a" change nothing.
		if (isEmptySp || !cookieIdSp.equals(cookieIdSd)) {
			if (isEmptySp) {
				if (isEmptySd) {
					/** 第一次安装*/
					doInitData4FirstInstall(ctx);
				} else {
					/** 以sdcard中的ID为准*/
					saveCookie(ctx, cookieIdSd.trim());
				}
			} else {
				if (isEmptySd) {
					saveCookie(ctx, cookieIdSp.trim());
				} else {
					//以SharedPreferences中的ID为准
					saveCookie(ctx, cookieIdSp.trim());
				}
			}
		}

	}

	/**
	 * 初始化操作
	 */
	private String doInitData4FirstInstall(Context ctx) {
		String cookeId = ToolApp.getUniqueCode();
		// The new-user value is changed only on this path, which runs only when neither store
		// holds an ID.
		LittleCubePv.changeUserNewValue();

		saveCookie(ctx, cookeId);

		return cookeId;
	}

	/**
	 * 获取SD卡中的ID
	 */
	private String getCookieIdFromSdFile() {
		// Returns null when external storage is not writable or the file is absent; callers treat
		// that like an empty ID.
		if (ToolSdCardFile.isExternalStorageWriteable()) {
			File cookieFile = ToolSdCardFile.getFile("/selritix/jollychic/unique/" + File.separator + COOKIE_FILE_NAME, false);
			if (cookieFile.exists()) {
				return ToolSdCardFile.readFileContent(cookieFile);
			}
		}
		
		return null;
	}

	/**
	 * 保存数据
	 * 
	 * @param ctx 上下文
	 * @param cookeId cookeId
	 */
	private void saveCookie(Context ctx, String cookeId) {
		// Never touches the SD file, so after this the two stores can differ until syncCookieId2Sd
		// is called.
		UserConfig.getInstance(ctx).setGraphSqlCookieId(cookeId);

		SaveCookie.RequestValues requestValues = new SaveCookie.RequestValues(cookeId);
		UseCaseHandler.getInstance().execute(UseCaseInjection.createSaveCookie(), requestValues);
	}

}
