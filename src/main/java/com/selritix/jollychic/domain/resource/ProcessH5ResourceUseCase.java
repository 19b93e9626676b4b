/*
 * Installs the H5 package bundled in assets. It drops cached download records for archives already
 * in the external "resource" directory, empties that directory, copies the first file of the
 * assets "H5" folder into it and unzips it there. The version parsed from the asset's file name,
 * the install timestamp and the unzip result are then saved for later runs to read. Unless storage
 * is not writable, the finally block queues ResourceInfoSaveUseCase with the stored version, and
 * exceptions are reported through HitSender instead of being thrown.
 */
package com.selritix.jollychic.domain.resource;

import android.content.res.AssetManager;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.HeavyIntResultUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.base.tool.zip.ToolH5Zip;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.UseCaseFactory;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * H5资源处理任务，执行新版本、正式版本的第一次安装
 */
public class ProcessH5ResourceUseCase extends HeavyIntResultUseCase {

    public ProcessH5ResourceUseCase() {
    }

    @Override
    protected Integer executeUseCase(RequestValues requestValues) {
        return processResource(requestValues);
    }

    protected Integer processResource(RequestValues requestValues) {
        try {
            if (ToolSdCardFile.isExternalStorageWriteable()) {
                // -1 means the copy never completed, which the exception report below makes
                // visible.
                int copyStatus = -1;
                try {
                    //加载Assets目录下的资源
                    AssetManager assetManager = ToolAppExt.getAppContext().getAssets();
                    // Only fileNames[0] is used below; any other files in "H5" are ignored.
                    String[] fileNames = assetManager.list("H5");
                    if (fileNames.length <= 0) {
                        // This early return, like the one for a null target file, still passes
                        // through the finally block, so ResourceInfoSaveUseCase is queued even
                        // when nothing was installed.
                        return BusinessUtils.getEnvHomeIndex();
                    }
                    //删除历史zip包的缓存记录
                    File rootFile = ToolSdCardFile.createRootFile("resource");
                    CacheDaoManager resourceCache = CacheDaoManager.getInstance();
                    // Must run before the directory is cleared, because it lists the archives now
                    // present to find their cache keys.
                    deleteArchives(rootFile, resourceCache);

                    //清空本地资源文件
                    ToolSdCardFile.clearFile("resource", null);

                    //Assets目录下的资源文件名与sdcard目录保持一致
                    File targetFile = ToolSdCardFile.createFile("resource", fileNames[0]);
                    if (targetFile == null) {
                        return BusinessUtils.getEnvHomeIndex();
                    }

                    //复制资源文件
                    FileOutputStream outputStream = new FileOutputStream(targetFile);
                    copyStatus = ToolSdCardFile.copyFileWithResultCode(assetManager.open("H5/" + fileNames[0]), outputStream);
                    // 1 is the success code of copyFileWithResultCode; any other code removes the
                    // copied file in the else branch below.
                    if (1 == copyStatus) {
                        //copy复制成功，执行H5资源包解压、更新等操作
                        boolean isSuccess = ToolH5Zip.unZip(targetFile.getAbsolutePath(), ToolSdCardFile.createRootFile("resource"));
                        // The version is the text between the first '-' and the first '.':
                        // "webResource-105.zip" gives indexes 11 and 15 and so "105". A name
                        // without '-' starts at index 0, and a '.' before the '-' makes substring
                        // throw, which the inner catch handles.
                        int versionCode = fileNames[0].indexOf("-");
                        int zipLastIndex = fileNames[0].indexOf(".");
                        String version = fileNames[0].substring(versionCode + 1, zipLastIndex);
                        // On failure, version and timestamp are both saved as "0", the same reset
                        // values NativeResourceCheckUseCase writes.
                        resourceCache.saveValue("native_resource_ver", !isSuccess ? "0" : version);
                        resourceCache.saveValue("native_resource_time_stamp", isSuccess ? String.valueOf(System.currentTimeMillis()) : "0");

                        UserConfig.getInstance().setResourceUnzipResult(isSuccess).commit();
                        // Success removes only the archive and keeps the unpacked files; failure
                        // empties the whole directory and records when it failed.
                        if (isSuccess) {
                            //清空压缩文件
                            ToolSdCardFile.clearFile("resource", targetFile.getName());
                        } else {
                            ToolSdCardFile.clearFile("resource", null);
                            //记录解压失败的时间戳
                            resourceCache.saveValue("resource_error_time_stamp", String.valueOf(System.currentTimeMillis()));
                        }
                    } else {
                        ToolSdCardFile.clearFile("resource", targetFile.getName());
                    }
                } catch (Exception e) {
                    //清空本地资源文件
                    ToolSdCardFile.clearFile("resource", null);
                    // The report includes copyStatus, so -1 shows that the failure came before the
                    // copy returned.
                    String exception = LogUtil.getStackTraceString(e);
                    HitSender.sendException("ProcessH5Resource4Install, copyStatus:" + copyStatus + ", IOException =" + exception);
                } finally {
                    markStart();
                }
            }
        } catch (Exception e) {
            // The outer catch covers failures outside the inner try, such as the storage check
            // itself.
            String exception = LogUtil.getStackTraceString(e);
            HitSender.sendException("ProcessH5Resource4Install e=" + exception);
        }
        // 0 is returned on every path except the two early returns above.
        return 0;
    }

    /**
     * Reads native_resource_ver after processing, so the queued task gets the version just saved,
     * or "0" after a failed unzip.
     */
    private void markStart() {
        OtherRepository otherRepository = RepositoryProvider.getOtherRepository();
        String taskName = UseCaseFactory.getTaskName(getClass());
        UseCaseBundle useCaseBundle = UseCaseFactory.createTask(taskName);
        ResourceInfoSaveUseCase downloadTask = new ResourceInfoSaveUseCase(useCaseBundle, otherRepository);
        ResourceInfoSaveUseCase.ResourceKeyRequest downloadValues = new ResourceInfoSaveUseCase.ResourceKeyRequest(CacheDaoManager.getInstance().getValue("native_resource_ver", "0"));
        RepositoryProvider.getExecutor().execute(downloadTask, downloadValues);
    }

    /**
     * Deletes the CacheDaoManager entries keyed by the absolute path of each .zip or .rar file
     * directly inside the directory. Subdirectories are not searched, any exception is ignored,
     * and calls are synchronized on this use case instance.
     */
    private synchronized void deleteArchives(File targetFile, CacheDaoManager resourceCache) {
        try {
            if (targetFile.isDirectory()) {
                File[] fileList = targetFile.listFiles();
                if (fileList == null || fileList.length == 0) {
                    return;
                }
                for (File item : fileList) {
                    // These keys have the same form as the path-keyed download status that
                    // ResourceDownloadUseCase saves for files in the same "resource" root.
                    if (item.getAbsolutePath().endsWith(".zip") || item.getAbsolutePath().endsWith(".rar")) {
                        resourceCache.delete(item.getAbsolutePath());
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

}
