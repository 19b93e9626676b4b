/*
 * Starter bound to ContextRequestValues whose addUseCases adds nothing, so the list AbsBaseStarter
 * builds stays empty, no use case reaches the handler, and buildUseCase still returns 0.
 */
package com.selritix.jollychic.domain.interactor.starter;

import androidx.annotation.NonNull;

import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.common.ContextRequestValues;
import com.selritix.jollychic.domain.interactor.starter.base.AbsBaseStarter;

import java.util.List;

/**
 * 主页（Tab页面）后台开启的用例 UseCase
 */
public class ActivityMainDaemonStarter extends AbsBaseStarter<ContextRequestValues> {

    @Override
    protected void addUseCases(@NonNull List<AbsUseCase> useCaseList) {
    }
}
