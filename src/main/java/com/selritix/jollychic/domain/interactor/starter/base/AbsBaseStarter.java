/*
 * Runs a batch of other use cases. buildUseCase, which subclasses cannot override, has the
 * subclass fill a fresh list through addUseCases and then hands each entry to the global use case
 * handler in list order. The batch itself yields only the constant 0.
 */
package com.selritix.jollychic.domain.interactor.starter.base;

import androidx.annotation.NonNull;

import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.impl.AbsHeavyUseCase4NoBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础 启动者
 */
public abstract class AbsBaseStarter<RequestValues extends AbsUseCase.RequestValues>
        extends AbsHeavyUseCase4NoBack<RequestValues> {

    @Override
    protected final Integer buildUseCase(RequestValues requestValues) {
        List<AbsUseCase> useCaseList = createUseCaseLists();
        execute(useCaseList);
        return 0;
    }

    @NonNull
    private List<AbsUseCase> createUseCaseLists() {
        // The initial capacity of 3 only sizes the list; subclasses may add any number of entries.
        List<AbsUseCase> useCaseList = new ArrayList<>(3);
        addUseCases(useCaseList);
        return useCaseList;
    }

    private void execute(@NonNull List<AbsUseCase> useCaseLists) {
        for (AbsUseCase itemCase : useCaseLists) {
            // Null entries are skipped. Each execute call has its own try, so a failing use case
            // is logged under the starter's class name and later entries still run.
            if (itemCase != null) {
                try {
                    GlobalInjection.provideUseCaseHandler().execute(itemCase);
                } catch (Exception e) {
                    ToolException.printStackTrace(getClass().getSimpleName(), e);
                }
            }
        }
    }

    protected abstract void addUseCases(@NonNull List<AbsUseCase> useCaseList);
}
