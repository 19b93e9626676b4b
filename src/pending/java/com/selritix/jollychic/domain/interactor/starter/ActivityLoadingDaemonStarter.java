/*
 * Starter that queues one CheckH5OffLineFile use case, built from this class's RequestValues
 * holding a context and a first-open flag. addUseCases reads those values through
 * getRequestValues() rather than through a parameter. If that returns null,
 * createCheckH5OffLineFile throws outside the per-item try in AbsBaseStarter.
 */
package com.selritix.jollychic.domain.interactor.starter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.h5.CheckH5OffLineFile;
import com.selritix.jollychic.domain.interactor.starter.base.AbsBaseStarter;

import java.util.List;

/**
 * 开屏页面后台开启的用例 UseCase
 */
public class ActivityLoadingDaemonStarter extends AbsBaseStarter<ActivityLoadingDaemonStarter.RequestValues> {

    @Override
    protected void addUseCases(@NonNull List<AbsUseCase> useCaseList) {
        useCaseList.add(createCheckH5OffLineFile(getRequestValues()));
    }

    private CheckH5OffLineFile createCheckH5OffLineFile(RequestValues requestValues) {
        // Both values are copied into the child's own RequestValues and attached with
        // setRequestValues, because AbsBaseStarter.execute passes the handler only the use case
        // object.
        CheckH5OffLineFile checkH5OffLineFile = new CheckH5OffLineFile();
        CheckH5OffLineFile.RequestValues reqValues = new CheckH5OffLineFile.RequestValues(requestValues.getApplicationCtx(),
                requestValues.isFirstOpenAppUser());
        checkH5OffLineFile.setRequestValues(reqValues);
        return checkH5OffLineFile;
    }

    public static final class RequestValues implements AbsUseCase.RequestValues {
        private boolean isFirstOpenAppUser;
        private Context applicationCtx;

        public RequestValues(Context context, boolean isFirstOpenAppUser) {
            applicationCtx = context;
            this.isFirstOpenAppUser = isFirstOpenAppUser;
        }

        Context getApplicationCtx() {
            return applicationCtx;
        }

        boolean isFirstOpenAppUser() {
            return isFirstOpenAppUser;
        }
    }
}
