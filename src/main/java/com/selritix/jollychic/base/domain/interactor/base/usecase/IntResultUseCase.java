/*
 * Runs a use case whose only output is an Integer status and reports problems to the exception log
 * instead of to a callback. doWork() calls executeUseCase() once, then checks the status: 0 counts
 * as success and ends with a debug line, while null or any other number is turned into an
 * Exception and logged with the subclass name. Exceptions thrown by the use case itself are also
 * caught and logged, so doWork() never lets one escape and never posts a result anywhere.
 */
package com.selritix.jollychic.base.domain.interactor.base.usecase;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;

/**
 * Description: 只返回int执行结果的任务
 */
public abstract class IntResultUseCase<RequestValues extends AbsUseCase.RequestValues>
        extends AbsUseCase<RequestValues, Integer> {

    /*- ------------------------------------------------------------------------------------------------------------ -*/
    /*- Override Methods                                                                                             -*/
    /*- ------------------------------------------------------------------------------------------------------------ -*/
    @Override
    protected short getTag() {
        return 1;
    }

    /*- ------------------------------------------------------------------------------------------------------------ -*/
    /*- Public Methods                                                                                               -*/
    /*- ------------------------------------------------------------------------------------------------------------ -*/
    @Override
    public final void doWork() {
        // doWork() is final, so subclasses supply their work only through executeUseCase(); unlike
        // the tracked and Volley variants, it does not check isCancelled() first.
        logDebug("runJob() 1,[Begin], tName:" + currentThreadName());

        try {
            // requestValues is the inherited field holding the request values; it is passed in as
            // it stands.
            Integer result = executeUseCase(requestValues);
            logDebug("runJob() 2,[buildUseCase() 执行完毕], tName:" + currentThreadName());
            checkRunResult2(result);
        } catch (Exception e) {
            // Any exception stops the run here; no status check follows, and the caller sees only
            // a normal return.
            LogUtil.logException(getClass().getSimpleName(), e);
        }
    }

    /*- ------------------------------------------------------------------------------------------------------------ -*/
    /*- Private Methods                                                                                              -*/
    /*- ------------------------------------------------------------------------------------------------------------ -*/
    private void checkRunResult2(Integer result) {
        // A non-null description means failure; the exception is created only to carry that text
        // into the log and is never thrown.
        String errorInfo = describeResultError(result);
        if (errorInfo != null) {
            LogUtil.logException(getClass().getSimpleName(), new Exception(errorInfo));
        } else {
            logDebug("checkRunResult() 3,[End 成功!], tName:" + currentThreadName());
        }
    }

    /**
     * Maps the status to an error text, or to null on success. For example, 0 gives null and ends
     * the run cleanly, null gives the "返回值=null" text, and 7 gives a text containing "返回值=7".
     */
    private String describeResultError(Integer result) {
        if (result == null) {
            return ("-> buildUseCase(), 返回值=null!");
        }
        if (result != 0) {
            return ("-> buildUseCase(), 返回值=" + result + "。如果执行成功的话，返回值=是CommonConst.SUCCESS常量!");
        }

        return null;
    }
}
