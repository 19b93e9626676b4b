/*
 * Runnables that the use-case handler runs to deliver outcomes. ThreadCrashError reports a failure
 * together with the class it came from. VolleyOkResponse and VolleyErrorResponse forward raw
 * Volley entities to a VolleyCommCallback. Success and Error forward result models to the
 * IUseCaseCallback held in a UseCaseBundle. Each run() first checks its inputs and does nothing
 * when a needed reference is null, and none of them catch exceptions thrown by the callbacks.
 */
package com.selritix.jollychic.domain.interactor.base;

import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyErrorEntity;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;
import com.selritix.jollychic.ui.callback.VolleyCommCallback;

/**
 * 回调 Runnable 集合
 */
public interface IResponseRunnable {

    /**
     * 此异常错误 发生 线程的 类名。
     * <p> 有时，可用以辅助判断异常发生在哪个环节。
     */
    class ThreadCrashError implements Runnable {
        /**
         * The class where the failure was raised; it may be null, in which case the message uses
         * "UnknownClassName".
         */
        private Class cls;
        private Exception exception;

        ThreadCrashError(Class cls, Exception exception) {
            this.cls = cls;
            this.exception = exception;
        }

        @Override
        public void run() {
            // The error is escalated through ToolException only when ApplicationMain.instance is
            // set and the settings say this is not the production environment; otherwise the crash
            // report is dropped without effect.
            if((ApplicationMain.instance != null)
                    && !SettingsManager.getSettingsManager(ApplicationMain.instance).isProductionEnvironment()) {
                String msg1 = "异常发生位置：" + (cls == null ? "UnknownClassName" : cls.getSimpleName());
                String msg2 = "异常信息：" + ToolException.getErrLogMsg(exception);
                ToolException.throwIllegalStateExceptionError(msg1, msg2);
            }
        }
    }


    /**
     * 常规volley 请求 结束后，返回给业务层的结果集。
     */
    class VolleyOkResponse<T> implements Runnable {
        private VolleyCommCallback<T> callback;
        private ResponseVolleyOkEntity<T> okEntity;

        public VolleyOkResponse(VolleyCommCallback<T> callback, ResponseVolleyOkEntity<T> okEntity) {
            this.callback = callback;
            this.okEntity = okEntity;
        }

        @Override
        public void run() {
            // With a null callback the entity is simply discarded.
            if(callback != null) {
                callback.onConnectionSuccess(okEntity);
            }
        }
    }

    /**
     * 常规volley 请求 结束后，返回给业务层的结果集。
     */
    class VolleyErrorResponse implements Runnable {
        private VolleyCommCallback callback;
        private ResponseVolleyErrorEntity errorEntity;

        public VolleyErrorResponse(VolleyCommCallback callback, ResponseVolleyErrorEntity errorEntity) {
            this.callback = callback;
            this.errorEntity = errorEntity;
        }

        @Override
        public void run() {
            if(callback != null) {
                callback.onConnectionError(errorEntity);
            }
        }
    }


    /**
     * 返回给具体业务层的正常结果集。
     * <p>
     * 注意：runnable中 均未添加对子线程异常的捕捉 try{...} catch(Exception e){....} 处理。
     * <p>
     * 此类为静态内部类，所需的 UseCaseBundle 通过构造函数传入，不持有外部类的引用。
     */
    class Success implements Runnable {
        /**
         * Holds only the bundle, not the use case that produced the result, so the posted runnable
         * carries just what it needs for delivery.
         */
        private final UseCaseBundle useCaseBundle;
        private final ResultOkModel okModel;

        public Success(UseCaseBundle useCaseBundle, ResultOkModel okModel) {
            this.useCaseBundle = useCaseBundle;
            this.okModel = okModel;
        }

        @Override
        public void run() {
            // The bundle's callback and cancel flag are read when the runnable runs, not when it
            // is built, so a page that cancels after the result was posted gets no callback; a
            // null okModel is dropped as well.
            if(isDispatchData(useCaseBundle, okModel)) {
                useCaseBundle.getResponseCallback().onResultOkFacade(okModel);
            }
        }

        private boolean isDispatchData(UseCaseBundle useCaseBundle, ResultOkModel okModel) {
            return (useCaseBundle != null) && (useCaseBundle.getResponseCallback() != null)
                    && !useCaseBundle.isCanceled() && (okModel != null);
        }
    }//##end class Success


    /**
     * 返回给具体业务层的异常结果集。
     *
     * <p> 相关说明参见 {@link Success}
     */
    class Error implements Runnable {
        private final UseCaseBundle useCaseBundle;
        private final ResultErrorModel errorModel;

        public Error(UseCaseBundle useCaseBundle, ResultErrorModel errorModel) {
            this.useCaseBundle = useCaseBundle;
            this.errorModel = errorModel;
        }

        @Override
        public void run() {
            // Uses the same gate as Success.run(), here requiring a non-null error model.
            if(isDispatchData(useCaseBundle, errorModel)) {//注意： 此处并没有添加 try{} catch{} 自动捕获异常的方法哦
                useCaseBundle.getResponseCallback().onResultErrorFacade(errorModel);
            }
        }

        private boolean isDispatchData(UseCaseBundle useCaseBundle, ResultErrorModel errorModel) {
            return (useCaseBundle != null) && (useCaseBundle.getResponseCallback() != null)
                    && !useCaseBundle.isCanceled() && (errorModel != null);
        }
    }//##end class Error

}
