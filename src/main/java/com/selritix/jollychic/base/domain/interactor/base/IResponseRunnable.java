/*
 * Runnables that carry one use case result to the bundle's callback. Each result runnable checks
 * at run time that the bundle and its callback exist, the bundle is not cancelled and the result
 * is non-null, so a cancel made after posting still stops delivery. A third runnable only logs an
 * exception's details outside release builds.
 */
package com.selritix.jollychic.base.domain.interactor.base;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.tool.ToolAppExt;

/**
 * Description: 把用例结果分发给用例回调的Runnable，用例已取消或结果为空时不分发。
 *
 */
@SuppressWarnings("all")
public interface IResponseRunnable {

    /**
     * 成功结果处理Runnable
     */
    class OkResultRunnable implements Runnable {

        /**
         * Holds the bundle itself, so a cancel made after construction is seen when run()
         * executes.
         */
        private final UseCaseBundle useCase;
        private final ResultOkModel result;

        public OkResultRunnable(UseCaseBundle useCase, ResultOkModel okResult) {
            this.useCase = useCase;
            this.result = okResult;
        }

        @Override
        public void run() {
            // 如果用例取消了，就不返回结果给调用者啦
            if (isDispatchable(useCase, result)) {
                // A successful result goes only to onResultOkFacade, never to the error method.
                useCase.getCallback().onResultOkFacade(result);
            }
        }

        /**
         * Order of checks: missing bundle or callback, then cancellation, then a null result; any
         * one of these blocks delivery.
         */
        private boolean isDispatchable(UseCaseBundle useCase, ResultOkModel result) {
            if (useCase == null || useCase.getCallback() == null) {
                return false;
            }

            if (useCase.isCancelled()) {
                return false;
            }

            if (result == null) {
                return false;
            }

            return true;
        }
    }

    /**
     * 错误结果处理Runnable
     */
    class ErrorResultRunnable implements Runnable {

        /**
         * Same delivery rules as OkResultRunnable, but it routes to onResultErrorFacade.
         */
        private final UseCaseBundle useCase;
        private final ResultErrorModel result;

        public ErrorResultRunnable(UseCaseBundle useCase, ResultErrorModel errorResult) {
            this.useCase = useCase;
            this.result = errorResult;
        }

        @Override
        public void run() {
            // 如果用例取消了，就不返回结果给调用者啦
            if (isDispatchable(useCase, result)) {
                // Reached only when isDispatchable finds the bundle, callback and result present
                // and the bundle not cancelled.
                useCase.getCallback().onResultErrorFacade(result);
            }

        }

        private boolean isDispatchable(UseCaseBundle useCase, ResultErrorModel result) {

            if (useCase == null || useCase.getCallback() == null) {
                return false;
            }

            if (useCase.isCancelled()) {
                return false;
            }

            if (result == null) {
                return false;
            }

            return true;
        }
    }

    /**
     * 异常信息打印Runnable
     */
    class ExceptionRunnable implements Runnable {
        /**
         * A null source class is printed as UnknownClassName rather than failing.
         */
        private Class sourceClass;
        private Exception exception;

        public ExceptionRunnable(Class sourceClass, Exception exception) {
            this.sourceClass = sourceClass;
            this.exception = exception;
        }

        @Override
        public void run() {
            // Release builds print nothing; other builds log the location and the exception
            // details.
            if (!ToolAppExt.getEnvHome().isRelease()) {
                LogUtil.log("异常发生位置：" + (sourceClass == null ? "UnknownClassName" : sourceClass.getSimpleName()),
                        "异常信息：" + LogUtil.getExceptionInfo(this.exception));
            }

        }
    }

}
