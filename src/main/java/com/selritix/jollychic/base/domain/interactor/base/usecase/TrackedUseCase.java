/*
 * Runs a use case whose result goes back through CallbackUseCase's dispatch methods, while
 * UseCaseManager tracks it for the duration of the run. doWork() returns at once if the use case
 * is already cancelled; otherwise it takes a new id from UseCaseManager, writes it into the bundle
 * and registers the bundle. It then runs executeUseCase() and sends the result or the thrown
 * exception to the matching dispatch method. The id is removed in a finally block, so the manager
 * holds the entry only while executeUseCase() and the dispatch are running.
 */
package com.selritix.jollychic.base.domain.interactor.base.usecase;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.domain.interactor.UseCaseManager;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.CallbackUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;

/**
 * Description: 追踪异常信息的任务
 */
public abstract class TrackedUseCase<RequestValues extends AbsUseCase.RequestValues, Result>
        extends CallbackUseCase<RequestValues, Result> {

    /*- ------------------------------------------------------------------------------------------------------------ -*/
    /*- Constructors                                                                                                 -*/
    /*- ------------------------------------------------------------------------------------------------------------ -*/
    public TrackedUseCase(UseCaseBundle bundle) {
        super(bundle);
    }

    /*- ------------------------------------------------------------------------------------------------------------ -*/
    /*- Private Methods                                                                                              -*/
    /*- ------------------------------------------------------------------------------------------------------------ -*/
    private int validateBundle(@NonNull UseCaseBundle bundle) {
        // A new id is drawn on every doWork() call, so running the same instance twice registers
        // it under two different ids, one after the other.
        int useCaseId = UseCaseManager.getInstance().nextId();
        bundle.setUseCaseId(useCaseId);
        return useCaseId;
    }

    /*- ------------------------------------------------------------------------------------------------------------ -*/
    /*- Public Methods                                                                                               -*/
    /*- ------------------------------------------------------------------------------------------------------------ -*/
    @Override
    public final void doWork() {
        logDebug("-> runJob() 1,[begin], tName:" + currentThreadName());

        // The cancellation check comes before any id is drawn or registered, so a cancelled run
        // leaves no entry in UseCaseManager.
        if (isCancelled()) {
            logDebug("-> runJob() 2, [任务被取消, return]");
            return;
        }

        // The id is written into the bundle before register() is called, so the manager stores the
        // bundle under the same id that removeById() uses in the finally block.
        int useCaseId = validateBundle(getUseCaseBundle());
        UseCaseManager.getInstance().register(getUseCaseBundle());
        logDebug("-> runJob() 3,[创建UseCaseId ok], useCaseId:" + useCaseId + ", tName:" + currentThreadName());

        try {
            // Both the result and any exception go through CallbackUseCase's dispatch methods, so
            // callers receive either an ok response or an exception response from a single run.
            Result result = executeUseCase(requestValues);
            logDebug("-> runJob() 4,[buildUseCase() 执行完毕], useCaseId:" + useCaseId + ", tName:" + currentThreadName());
            dispatchOkResponse2(result);

        } catch (Exception e) {
            dispatchExceptionResponse(e);

        } finally {
            // This runs on success, on exception, and after either dispatch call, which keeps the
            // manager from holding entries for finished runs.
            UseCaseManager.getInstance().removeById(useCaseId);
        }
    }
}
