/*
 * Decides at startup which H5 resource service to start and records the app version code it saw.
 * buildUseCase first stores "0" as the native resource version when the resource directory is
 * missing. It then starts NativeResourceIntentService on a first open or when the version code has
 * risen, and ResourcesDownLoadIntentService otherwise. The version check writes the current code
 * to UserConfig, so for a given upgrade it returns true on the first run only.
 */
package com.selritix.jollychic.domain.interactor.h5;

import android.content.Context;
import android.content.Intent;

import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.service.NativeResourceIntentService;
import com.selritix.jollychic.common.service.ResourcesDownLoadIntentService;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.data.cache.db.CacheDaoManager;
import com.selritix.jollychic.data.cache.file.ToolSdCardFile;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.impl.AbsHeavyUseCase4NoBack;

import java.io.File;

/**
 * 功能描述：检查是否需要先调用本地H5资源文件<br/>
 */
public class CheckH5OffLineFile extends AbsHeavyUseCase4NoBack<CheckH5OffLineFile.RequestValues> {

    @Override
    protected Integer buildUseCase(RequestValues requestValues) {
        // Runs before processResource, so the version value is written before either service
        // starts.
        checkNativeResource();
        processResource(requestValues.isFirstOpenAppUser(), requestValues.getContext().getApplicationContext());
        // The result is always 0; the work is done by the side effects above.
        return 0;
    }

    private void checkNativeResource() {

        // If external storage is not writable, nothing is stored, even when the directory is
        // missing.
        if (ToolSdCardFile.isExternalStorageWriteable()) {
            File file = new File(SettingsManager.DIR_RESOURCE);

            if (!file.exists()) {
                CacheDaoManager.getInstance().saveValue("native_resource_ver", "0");
            }
        }
    }

    private void processResource(boolean isFirstOpenAppUser, Context ctx) {

        // Short-circuit: on a first open, appVersionUpdate is not evaluated, so the next line
        // records the version instead. For example, with stored 10 and current 12 the check
        // returns true, stores 12 and starts the native service; on the next run 12 > 12 is false,
        // so the download service starts.
        if (isFirstOpenAppUser || appVersionUpdate(ctx)) {
            UserConfig.getInstance(ctx).setAppVersion(ToolApp.getCurrentVerCode(ctx), true);
            startNativeResourceService(ctx);
        } else {
            startUpdateResourceService(ctx);
        }
    }

    private boolean appVersionUpdate(Context ctx) {

        boolean isUpdate = false;

        UserConfig userConfig = UserConfig.getInstance(ctx);

        if (ToolApp.getCurrentVerCode(ctx) > userConfig.getAppVersion()) {
            userConfig.setAppVersion(ToolApp.getCurrentVerCode(ctx), true);
            isUpdate = true;
        }

        return isUpdate;
    }

    private void startNativeResourceService(Context ctx) {
        Intent nativeResourceIntent = new Intent(ctx, NativeResourceIntentService.class);
        // ctx is the application context that buildUseCase passed down.
        ctx.startService(nativeResourceIntent);
    }

    private void startUpdateResourceService(Context ctx) {
        Intent intent = new Intent(ctx, ResourcesDownLoadIntentService.class);
        ctx.startService(intent);
    }

    //================================================== model api start ===================================================================

    public final static class RequestValues implements AbsUseCase.RequestValues {

        private boolean isFirstOpenAppUser;

        private Context context;

        public RequestValues(Context context, boolean isFirstOpenAppUser) {
            this.context = context;
            this.isFirstOpenAppUser = isFirstOpenAppUser;
        }

        Context getContext() {
            return context;
        }

        boolean isFirstOpenAppUser() {
            return isFirstOpenAppUser;
        }
    }

    //================================================== model api end =====================================================================
}
