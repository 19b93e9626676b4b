/*
 * On each run, while external storage is writable, it first checks the "resource" directory. If
 * that directory is missing or empty, or its "webResource" folder exists but is empty, it resets
 * the stored resource version and timestamps and marks the unzip result as failed. It then either
 * reinstalls the bundled H5 package through ProcessH5ResourceUseCase, when forced or when the app
 * version code has risen, or queues ResourceInfoSaveUseCase with the stored resource version.
 * Because the reset comes first, a broken directory makes the second branch send version "0".
 */
package com.selritix.jollychic.domain.resource;

import android.content.Context;

import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.HeavyIntResultUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.UseCaseFactory;
import com.selritix.jollychic.domain.repository.OtherRepository;

import java.io.File;

/**
 * 资源安装
 */
public class NativeResourceCheckUseCase extends HeavyIntResultUseCase {

    @Override
    protected Integer executeUseCase(RequestValues requestValues) {
        // Callers must pass ResourceCheckParams; any other type fails the cast.
        return runTask((ResourceCheckParams) requestValues);
    }

    protected Integer runTask(ResourceCheckParams params) {
        markStart();
        // The directory check has to run before dispatch, so that a version reset by it is what
        // checkJobUseTime later reads.
        dispatchResourceTask(params.getForce(), params.getContext().getApplicationContext());
        return 0;
    }

    private void markStart() {
        if (ToolSdCardFile.isExternalStorageWriteable()) {
            File rootFile = ToolSdCardFile.createRootFile("resource");
            File resourceFile = new File(rootFile, "webResource");
            // true when the root directory does not exist, cannot be listed, or holds no entries.
            boolean hasErrorFile = (rootFile.exists() && rootFile.listFiles() != null && rootFile.listFiles().length != 0) ? false : true;
            // 资源目录存在但为空时视为异常
            boolean hasFileResource = (!resourceFile.exists() || (resourceFile.listFiles() != null && resourceFile.listFiles().length != 0)) ? false : true;
            // Either condition triggers the reset: version and install timestamp go back to "0",
            // the error time becomes now, and the unzip result flag is saved as false.
            if (hasErrorFile || hasFileResource) {
                CacheDaoManager.getInstance().saveValue("native_resource_ver", "0");
                CacheDaoManager.getInstance().saveValue("resource_error_time_stamp", String.valueOf(System.currentTimeMillis()));
                CacheDaoManager.getInstance().saveValue("native_resource_time_stamp", "0");
                UserConfig.getInstance().setResourceUnzipResult(false).commit();
            }
        }
    }

    private void dispatchResourceTask(boolean force, Context applicationContext) {
        // With force true, isNewVersion is skipped by short-circuit evaluation, so the stored
        // version is written only by the line below; otherwise isNewVersion has already written it
        // and the line below writes the same value again.
        if (force || isNewVersion(applicationContext)) {
            //表示当前为新版本安装，需要重新把包中的h5资源解压拷贝到设备SDCARD中
            //不论资源包是否下载解压都删除掉
            UserConfig.getInstance().setAppVersion(AppUtils.getVersionCode(applicationContext)).commit();
            reportUseTime();
        } else {
            checkJobUseTime();
        }
    }

    private boolean isNewVersion(Context applicationContext) {
        UserConfig config = UserConfig.getInstance();
        // Example: an installed code of 120 against a stored 119 saves 120 and returns true; the
        // next run compares 120 with 120 and returns false.
        if (AppUtils.getVersionCode(applicationContext) > config.getAppVersion()) {
            //表示当前为新版本安装，需要重新把包中的h5资源解压拷贝到设备SDCARD中
            //不论资源包是否下载解压都删除掉
            config.setAppVersion(AppUtils.getVersionCode(applicationContext)).commit();
            return true;
        }
        return false;
    }

    private void reportUseTime() {
        ProcessH5ResourceUseCase processTask = new ProcessH5ResourceUseCase();
        // The install task is queued on the shared executor without request values.
        RepositoryProvider.getExecutor().execute(processTask);
    }

    private void checkJobUseTime() {
        OtherRepository otherRepository = RepositoryProvider.getOtherRepository();
        String taskName = UseCaseFactory.getTaskName(getClass());
        UseCaseBundle useCaseBundle = UseCaseFactory.createTask(taskName);
        ResourceInfoSaveUseCase checkTask = new ResourceInfoSaveUseCase(useCaseBundle, otherRepository);
        // "0" is used when no version has ever been saved.
        String resourceVersion = CacheDaoManager.getInstance().getValue("native_resource_ver", "0");
        ResourceInfoSaveUseCase.ResourceKeyRequest checkValues = new ResourceInfoSaveUseCase.ResourceKeyRequest(resourceVersion);
        RepositoryProvider.getExecutor().execute(checkTask, checkValues);
    }

    public static final class ResourceCheckParams implements RequestValues {

        private Context context;
        private boolean force;

        public ResourceCheckParams(Context context, boolean force) {
            this.context = context;
            this.force = force;
        }

        Context getContext() {
            return context;
        }

        boolean getForce() {
            return force;
        }
    }

}
