/*
 * Copies the first archive listed under the assets "H5" folder to external storage and unpacks it
 * into SettingsManager.DIR_RESOURCE. Any previous resource tree is wiped first. The version is
 * taken from the archive's file name. Once the try block is entered, the finally block always
 * starts ResourcesDownLoadIntentService, even when the asset list is empty or an exception occurs;
 * only unwritable storage skips that start.
 */
package com.selritix.jollychic.common.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.data.cache.db.CacheDaoManager;
import com.selritix.jollychic.data.cache.file.ToolH5Zip;
import com.selritix.jollychic.data.cache.file.ToolPackageFiles;
import com.selritix.jollychic.data.cache.file.ToolSdCardFile;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;
import com.ll.lib.log.ToolLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 内置html5操作
 * <pre>
 *   1.解压 assets 目录下 h5 zip 包中的html5资源到 sd 路径
 *   2.记录当前的 html5 zip 包版本（解压失败为"0"）
 *   3.开启service 更新html5 资源 {@link ResourcesDownLoadIntentService}
 * </pre>
 */
public class NativeResourceIntentService extends IntentService {
    /** TAG:由类名简写拼成 */
    public final String TAG = NativeResourceIntentService.class.getSimpleName();

    /**
     * The string passed to super only names the worker thread.
     */
    public NativeResourceIntentService() {
        super("nativeResource");
    }

    /**
     * 处理intent
     * <p>注意：intent 在子线程中执行</p>
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            copyResourcesToSd();
        }catch (Exception e){
            // Any exception thrown out of the copy step is reported through ToolsGA instead of
            // ending the worker thread.
            ToolsGA.sendCaughtException(TAG + "=" + ToolException.getErrLogMsg(e));
        }
    }

    /**
     * 拷贝 html5 resources 包到 sd 路径上，再尝试解压并保存解压结果及版本号
     */
    private void copyResourcesToSd() {
        // This return happens before the try, so ResourcesDownLoadIntentService is not started
        // when storage is not writable.
        if (!ToolSdCardFile.isExternalStorageWriteable()){
            return;
        }
        int downStatus = -1;
        String h5RootName = "H5";
        try {
            //1.获取资源列表，并拷贝文件到 sd 卡上
            String[] nativeZip = getApplicationContext().getAssets().list(h5RootName);
            // An empty asset list returns inside the try, so the finally block still starts the
            // update service.
            if (0 >= nativeZip.length){
                return;
            }
            // Only the first listed entry is used; any further archives in the folder are ignored.
            String h5AllZipName = nativeZip[0];
            File resourceFile = new File(SettingsManager.DIR_RESOURCE);
            // Clears the stored keys and then deletes all files, so the unpacked tree holds only
            // this package's contents.
            if (resourceFile.exists()) {
                ToolPackageFiles.clearDAOKey(resourceFile);
                ToolPackageFiles.deleteAllFiles(resourceFile);
            }
            // The archive itself is copied into the android_all/ subfolder but unpacked into the
            // resource root.
            String h5RootDirInSdPathStr = SettingsManager.DIR_RESOURCE + "android_all/";
            File h5RootDir = new File(h5RootDirInSdPathStr);
            if (!h5RootDir.exists()) {
                h5RootDir.mkdirs();
            }
            //1.1 h5 资源
            String h5FilePathStr = h5RootDirInSdPathStr + h5AllZipName;
            FileOutputStream h5AllFileFos = new FileOutputStream(new File(h5FilePathStr));
            InputStream h5AllFileIs = getApplicationContext().getAssets().open(h5RootName + "/" + nativeZip[0]);
            // downStatus stays -1 if anything throws before this line, and that value appears in
            // the report. Only result code 2 leads on to unpacking; any other code leaves the
            // stored version and unzip flag as they were.
            downStatus = ToolSdCardFile.copyFileWithResultCode(h5AllFileIs, h5AllFileFos);
            //2.解压 h5 文件,记录下内置资源ver
            if (2 == downStatus) {
              boolean unZipSuccess = ToolH5Zip.unZip(h5FilePathStr, SettingsManager.DIR_RESOURCE);
              // The version is the text between the first '-' and the first '.'. For example,
              // "h5-123.zip" gives "123", and "h5-1.2.zip" gives "1". A name with no '.' makes
              // substring throw, which the catch below reports.
              String zipVer = h5AllZipName.substring(h5AllZipName.indexOf("-") + 1, h5AllZipName.indexOf("."));
              Log.d("html", TAG + ",zipVer = " + zipVer);
              // A failed unpack stores "0" as the version, and the flag stored next records the
              // same success or failure.
              CacheDaoManager.getInstance().saveValue("native_resource_ver", unZipSuccess ? zipVer : "0");
              UserConfig.getInstance(getApplicationContext()).setUnZipResult(unZipSuccess, true);
            }
        }catch (Exception e){
            ToolLog.e(TAG, "onHandleIntent(),IOException = " + e);
            ToolsGA.sendCaughtException(TAG + ", downStatus:" + downStatus + ", IOException =" + e);
        }finally {
            startResourceUpdateService();
        }
    }
    
    /**
     * 开启 html5 更新services
     */
    private void startResourceUpdateService() {
        Intent resourceService = new Intent(getApplicationContext(), ResourcesDownLoadIntentService.class);
        startService(resourceService);
    }
}
