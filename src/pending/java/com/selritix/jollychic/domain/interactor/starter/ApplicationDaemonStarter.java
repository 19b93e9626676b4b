/*
 * Starter that queues two use cases in this order: a currency update created by UseCaseInjection,
 * which receives this class, and a StartTwitter use case given the context taken from the
 * ContextRequestValues.
 */
package com.selritix.jollychic.domain.interactor.starter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.selritix.jollychic.common.di.UseCaseInjection;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.common.ContextRequestValues;
import com.selritix.jollychic.domain.interactor.common.StartTwitter;
import com.selritix.jollychic.domain.interactor.starter.base.AbsBaseStarter;

import java.util.List;

/**
 * Application 后台开启的用例 UseCase
 */
public class ApplicationDaemonStarter extends AbsBaseStarter<ContextRequestValues> {

    @Override
    protected void addUseCases(@NonNull List<AbsUseCase> useCaseList) {
        useCaseList.add(UseCaseInjection.createUpdateCurrency(getClass()));
        // getRequestValues() is dereferenced here, so a missing value throws outside
        // AbsBaseStarter's per-item try before either queued use case runs.
        useCaseList.add(createStartTwitter(getRequestValues().getApplicationContext()));
    }

    private StartTwitter createStartTwitter(Context applicationCtx) {
        StartTwitter startTwitter = new StartTwitter();
        startTwitter.setRequestValues(new StartTwitter.RequestValues(applicationCtx));
        return startTwitter;
    }
}
