/*
 * Unpacks the archive whose path and version arrive as intent extras into
 * SettingsManager.DIR_RESOURCE. It records a status string under the archive path, the version
 * under "native_resource_ver" ("0" on failure) and the unzip flag in UserConfig. Any exception,
 * including a missing path extra, is reported through ToolsGA.
 */
package com.selritix.jollychic.common.service;

import android.app.IntentService;
import android.content.Intent;

import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.data.cache.db.CacheDaoManager;
import com.selritix.jollychic.data.cache.file.ToolH5Zip;
import com.selritix.jollychic.data.cache.file.ToolSdCardFile;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;

/**
 * html5 资源解压操作
 */
public class ResourceUnzipIntentService extends IntentService {
    /** TAG:由类名简写拼成 */
    private final String TAG = ResourceUnzipIntentService.class.getSimpleName();

    /**
     * The string passed to super only names the worker thread.
     */
    public ResourceUnzipIntentService() {
        super("unZip");
    }

    /**
     * 处理intent
     * <p>注意：intent 在子线程中执行</p>
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // When storage is not writable, nothing is unpacked or recorded.
            if (ToolSdCardFile.isExternalStorageWriteable()) {
                String filePath = intent.getStringExtra("key_resource_path");
                String stringExtra = intent.getStringExtra("key_resource_ver");
                // Only the file suffix is checked; a ".zip" or a ".rar" path is handed to the same
                // ToolH5Zip.unZip call.
                if (filePath.endsWith(".zip")|| filePath.endsWith(".rar")) {
                    // 解压
                    boolean unZipSuccess = ToolH5Zip.unZip(filePath, SettingsManager.DIR_RESOURCE);
                    // 记录解压状态
                    CacheDaoManager.getInstance().saveValue(filePath,
                            unZipSuccess ? "5" : "6");
                    // On success, the version from the extra replaces the stored version; on
                    // failure, "0" is stored, matching the value written by
                    // NativeResourceIntentService.
                    CacheDaoManager.getInstance().saveValue("native_resource_ver", unZipSuccess ? stringExtra : "0");
                  UserConfig.getInstance(getApplicationContext()).setUnZipResult(unZipSuccess, true);
                }
            }
        } catch (Exception e) {
            ToolsGA.sendCaughtException(TAG + "=" + ToolException.getErrLogMsg(e));
        }
    }
}
