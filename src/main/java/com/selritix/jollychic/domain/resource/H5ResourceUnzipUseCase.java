/*
 * Unpacks a downloaded H5 resource archive into the "resource" root folder on external storage and
 * records the outcome in shared state. executeUseCase casts the request to UnzipRequest and
 * delegates to unzipResource. The result is always 0, so the outcome is visible only through the
 * unzip-result flag in UserConfig and the version and timestamp values in CacheDaoManager. A
 * failed extraction clears the resource folder and sends an analytics event, and any exception is
 * reported through HitSender instead of propagating.
 */
package com.selritix.jollychic.domain.resource;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase.RequestValues;
import com.selritix.jollychic.base.domain.interactor.base.usecase.HeavyIntResultUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.base.tool.zip.ToolH5Zip;
import com.selritix.jollychic.common.service.resource.model.UnZipFileModel;

import java.io.File;

/**
 * Class description：解压H5资源包
 */
public class H5ResourceUnzipUseCase extends HeavyIntResultUseCase {

    private final String tag = H5ResourceUnzipUseCase.class.getSimpleName();

    protected Integer unzipResource(UnzipRequest requestValues) {
        try {
            // When external storage is not writable nothing is touched, and the method still
            // returns 0.
            if (ToolSdCardFile.isExternalStorageWriteable()){
                UnZipFileModel unZipFile = requestValues.getModel();
                if(unZipFile == null){
                    return 0;
                }
                String toTargetPath = unZipFile.getFilePath();
                String targetVersion = unZipFile.getVerStr();
                // Only paths ending in .zip or .rar are extracted; any other path leaves every
                // stored value as it was.
                if(toTargetPath.endsWith(".zip") || toTargetPath.endsWith(".rar")){
                    // The flag is committed as false before extraction starts, so if the process
                    // stops mid-unzip the stored state reads as not unzipped instead of keeping an
                    // earlier success.
                    UserConfig.getInstance().setResourceUnzipResult(false).commit();

                    // The version falls back to "0" unless extraction succeeds, so a failed unzip
                    // overwrites any previously saved version with "0".
                    String currentVersion = "0";
                    boolean isSuccess = ToolH5Zip.unZip(toTargetPath, ToolSdCardFile.createRootFile("resource"));
                    if(isSuccess){
                        currentVersion = targetVersion;
                    }
                    CacheDaoManager.getInstance().saveValue("native_resource_ver", currentVersion);

                    UserConfig.getInstance().setResourceUnzipResult(isSuccess).commit();
                    //解压成功，需要删除源文件
                    if(isSuccess){
                        File file = new File(toTargetPath);
                        if(file.exists()){
                            file.delete();
                            CacheDaoManager.getInstance().delete(toTargetPath);
                        }
                        CacheDaoManager.getInstance().saveValue("native_resource_time_stamp", String.valueOf(System.currentTimeMillis()));
                        CacheDaoManager.getInstance().delete(toTargetPath);
                    }else {
                        // Failure path: record when the error happened, then wipe the webResource
                        // folder under resource so partly extracted files are not left behind.
                        CacheDaoManager.getInstance().saveValue("resource_error_time_stamp", String.valueOf(System.currentTimeMillis()));
                        ToolSdCardFile.clearFile("resource", "webResource");
                        HitSender.sendEvent("Test", "H5ResUnzip", "ClearDirtyData");
                    }
                }
            }
        }catch (Exception e){
            // Any exception is reported as a stack trace plus an event and then swallowed, and the
            // result stays 0.
            HitSender.sendException(tag+"="+ LogUtil.getStackTraceString(e));
            HitSender.sendEvent("Test", "H5ResUnzip", "Exception");
        }

        return 0;
    }

    @Override
    protected Object executeUseCase(RequestValues requestValues) {
        return unzipResource((UnzipRequest) requestValues);
    }

    /**
     * Carries the archive description; a null model makes unzipResource return 0 without changing
     * any state.
     */
    public static class UnzipRequest implements RequestValues {

        private UnZipFileModel model;

        public UnzipRequest(UnZipFileModel unZipFile) {
            this.model = unZipFile;
        }

        public UnZipFileModel getModel() {
            return model;
        }
    }
}
