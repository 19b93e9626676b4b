/*
 * Template for use cases that run a list of child use cases. executeUseCase delegates to the final
 * execute method. That method calls markStart, asks the subclass to fill the list, passes each
 * non-null child to the repository executor in list order, calls reportUseTime and returns 0.
 * Exceptions from the hooks and from the executor are logged instead of thrown, so one failing
 * child does not stop the children after it.
 */
package com.selritix.jollychic.domain.cart.wishlist.base;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.usecase.HeavyIntResultUseCase;
import com.selritix.jollychic.common.factory.RepositoryProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:UseCase base
 */
public abstract class WishlistUseCaseBase<RequestValues extends AbsUseCase.RequestValues>
        extends HeavyIntResultUseCase<RequestValues> {

    @Override
    protected Integer executeUseCase(RequestValues originRequest) {
        return execute(originRequest);
    }

    /**
     * Throwable is caught, so even an Error raised by a subclass's markStart is only logged and
     * the children still run.
     */
    private void checkJobUseTime() {
        try{
            markStart();
        }catch(Throwable e){
            LogUtil.logError(getClass(), "doBeforeUseCase()", e);
        }
    }

    private void callAfterUseCase() {
        try{
            reportUseTime();
        }catch(Throwable e){
            LogUtil.logError(getClass(), "doAfterUseCase()", e);
        }
    }

    /**
     * Final so subclasses cannot change the order of hook, collect, run and hook; the result is 0
     * whether the children succeed or fail.
     */
    protected final Integer execute(RequestValues originRequest) {
        checkJobUseTime();

        List<AbsUseCase> useCases = createUseCaseList();
        runUseCases(useCases);

        callAfterUseCase();
        return 0;
    }

    @NonNull
    private List<AbsUseCase> createUseCaseList() {
        // An initial capacity of 3 matches the usual number of children; the list still grows if a
        // subclass adds more.
        List<AbsUseCase> useCases = new ArrayList<>(3);
        collectUseCases(useCases);

        return useCases;
    }

    private void runUseCases(@NonNull List<AbsUseCase> useCases) {
        for(AbsUseCase useCase : useCases) {
            // Null entries are skipped rather than passed to the executor.
            if(useCase == null) {
                continue;
            }
            runUsecase(useCase);
        }
    }

    private void runUsecase(AbsUseCase useCase) {
        // Only Exception is caught here, unlike the hooks, so an Error from execute still
        // propagates and ends the loop.
        try{
            RepositoryProvider.getExecutor().execute(useCase);
        }catch(Exception e){
            LogUtil.logError(getClass().getSimpleName(), e);
        }
    }

    /**
     * Add UseCase
     * @param useCases AbsUseCase
     */
    protected abstract void collectUseCases(@NonNull List<AbsUseCase> useCases);

    /**
     * called before the use cases run
     */
    protected void markStart() {}

    /**
     * called after the use cases run
     */
    protected void reportUseTime(){}
}
