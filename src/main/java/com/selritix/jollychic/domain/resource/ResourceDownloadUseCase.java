/*
 * Downloads an H5 resource package described by a ResourceInfoModel into the external "resource"
 * directory and hands it to H5ResourceUnzipUseCase. A status per file in CacheDaoManager, keyed by
 * the file's absolute path, with "1" for a finished download and "0" for a failed or unknown one,
 * decides whether an existing file is reused or deleted and fetched again. Invalid input sends a
 * HitSender event and returns BusinessUtils.getEnvHomeIndex(); other completed paths return 0, and
 * finally disconnects any open connection.
 */
package com.selritix.jollychic.domain.resource;

import android.text.TextUtils;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.domain.interactor.base.usecase.HeavyIntResultUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.service.resource.model.ResourceInfoModel;
import com.selritix.jollychic.common.service.resource.model.UnZipFileModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载资源
 */
public class ResourceDownloadUseCase extends HeavyIntResultUseCase {

    /**
     * Prefix for the exception reports this class sends.
     */
    public final String tag;

    public ResourceDownloadUseCase() {
        tag = ResourceDownloadUseCase.class.getSimpleName();
    }

    @Override
    protected Integer executeUseCase(RequestValues requestValues) {
        return downloadResource((DownloadParams) requestValues);
    }

    protected Integer downloadResource(DownloadParams requestValues) {
        HttpURLConnection urlConnection = null;
        try {
            ResourceInfoModel info = requestValues.getModel();
            // A missing model or an empty URL stops before any file work; the event label tells
            // the two cases apart.
            if (info == null) {
                HitSender.sendEvent("Test", "H5ResDownload", "ResInfoNull");
                return BusinessUtils.getEnvHomeIndex();
            }

            String recUrl = info.getRecUrl();
            if (TextUtils.isEmpty(recUrl)) {
                HitSender.sendEvent("Test", "H5ResDownload", "UrlEmpty");
                return BusinessUtils.getEnvHomeIndex();
            }

            String recId = String.valueOf(info.getRecId());
            if (ToolSdCardFile.isExternalStorageWriteable()) {
                File rootFile = ToolSdCardFile.createRootFile("resource");
                if (rootFile.exists()) {
                    //下载资源包
                    URL sourceUrl = new URL(recUrl);
                    // Example: recId 12 and a URL ending in "/pkg.zip" give "webResource-12.zip".
                    String fileName = "webResource-" + recId + getFileSuffix(sourceUrl);
                    File targetFile = new File(rootFile, fileName);

                    // The default "0" makes a file with no record count the same as a failed
                    // download.
                    String downloadResult = CacheDaoManager.getInstance().getValue(targetFile.getAbsolutePath(), String.valueOf(0));
                    // Only an existing file already marked "1" skips the download; it goes
                    // straight to unzipping and returns 0.
                    if (targetFile.exists() && !isZeroValue(downloadResult)) {
                        //资源已经下载，不重复下载
                        HitSender.sendEvent("Test", "H5ResDownload", "StartUnZipService");
                        startUnzip(targetFile.getAbsolutePath(), recId);
                        return 0;
                    }

                    //执行下载任务前若存在无效文件，则做删除
                    deleteIfZero(targetFile, downloadResult);

                    //清空本地资源文件
                    clearResourceCache(info.getRecType());

                    //下载资源
                    urlConnection = (HttpURLConnection) sourceUrl.openConnection();
                    if (urlConnection != null) {
                        int result = ToolSdCardFile.copyFileWithResultCode(urlConnection.getInputStream(), new FileOutputStream(targetFile));
                        // Only codes 0 and 1 change state; any other code leaves the file and its
                        // status record as they are.
                        switch (result) {
                            case 0:
                                //下载返回异常，标记下载异常
                                markDownloadFailed(targetFile);
                                HitSender.sendEvent("Test", "H5ResDownload", "DownloadStatusError");
                                break;
                            case 1:
                                //下载成功，将本次下载的资源进行标记，按照resourceKey:下载状态(1：已完成)
                                markDownloadedAndUnzip(targetFile, recId);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        } catch (IOException e) {
            String exception = LogUtil.getStackTraceString(e);
            HitSender.sendException(tag + " = IOException =" + exception);
            HitSender.sendEvent("Test", "H5ResDownload", "IOException");
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return 0;
    }

    /**
     * The "1" status is saved before unzipping starts, so a later run takes the reuse path instead
     * of downloading again.
     */
    private void markDownloadedAndUnzip(File targetFile, String recId) {
        String resourceKey = targetFile.getAbsolutePath();
        CacheDaoManager.getInstance().saveValue(resourceKey, String.valueOf(1));
        startUnzip(targetFile.getAbsolutePath(), recId);
    }

    /**
     * Removes the bad file, then saves "0" for it and the current time as the last error time.
     */
    private void markDownloadFailed(File targetFile) {
        targetFile.delete();
        //按照resourceKey:下载状态(0：下载异常)
        CacheDaoManager.getInstance().saveValue(targetFile.getAbsolutePath(), String.valueOf(0));
        //上次下载出现失败时的时间戳
        CacheDaoManager.getInstance().saveValue("resource_error_time_stamp", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Queues H5ResourceUnzipUseCase on the shared executor with the file path and recId.
     */
    private void startUnzip(String filePath, String recId) {
        UnZipFileModel model = new UnZipFileModel(filePath, recId);
        H5ResourceUnzipUseCase unzipTask = new H5ResourceUnzipUseCase();
        H5ResourceUnzipUseCase.UnzipRequest unzipValues = new H5ResourceUnzipUseCase.UnzipRequest(model);
        RepositoryProvider.getExecutor().execute(unzipTask, unzipValues);
    }

    /**
     * Takes the part after the first '=' of the query when there is one that is not its first
     * character, otherwise the last path segment, then keeps everything from its last '.'. Both
     * "?file=pkg.zip" and ".../pkg.zip" give ".zip". A name without '.' makes substring throw, and
     * the catch reports it and returns null.
     */
    private String getFileSuffix(URL url) {
        String suffix = null;
        try {
            //获取文件名
            String query = url.getQuery();
            if (!TextUtils.isEmpty(query) && query.indexOf("=") > 0) {
                suffix = query.substring(query.indexOf("=") + 1);
            } else {
                String path = url.toString();
                suffix = path.substring(path.lastIndexOf("/"));
            }
            return suffix.substring(suffix.lastIndexOf("."));
        } catch (Exception e) {
            HitSender.sendException(tag + "= getFileName;url= " + url + " ---- Exception =" + LogUtil.getStackTraceString(e));
            return null;
        }
    }

    /**
     * null never equals "0", so a null status counts as non-zero.
     */
    private boolean isZeroValue(String downloadResult) {
        return String.valueOf(0).equals(downloadResult);
    }

    private void deleteIfZero(File targetFile, String downloadResult) {
        if (targetFile.exists() && isZeroValue(downloadResult)) {
            targetFile.delete();
        }
    }

    /**
     * recType 0 is the only type that clears the directory before a download.
     */
    private void clearResourceCache(int recType) {
        if (recType == 0) {
            ToolSdCardFile.clearFile("resource", null);
        }
    }

    public static class DownloadParams implements RequestValues {

        private ResourceInfoModel model;

        public DownloadParams(ResourceInfoModel model) {
            this.model = model;
        }

        public ResourceInfoModel getModel() {
            return model;
        }
    }
}
