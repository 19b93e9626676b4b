/*
 * Base class for use cases that report back through callbacks. The constructor validates a
 * UseCaseBundle and keeps it. Subclasses parse JSON through the globally provided parser and pass
 * the outcome to dispatchOkResponse or dispatchExceptionErrorResponse. Both dispatch methods wrap
 * the result with getTag() in a result model and post an IResponseRunnable to the global use-case
 * handler, but only while the bundle has a callback and is not canceled. Invalid input never
 * throws directly; it is reported as a ThreadCrashError through the same handler.
 */
package com.selritix.jollychic.domain.interactor.base;

import android.text.TextUtils;

import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.presentation.model.normal.result.ResultExceptionModel;
import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;

import java.util.List;

/**
 * UseCase基类，该类是为了有回调函数的类而使用的。<br>
 * 回调模式下的类均继承此类。
 * <p>
 * 继承情况如下：<br>
 * {@link AbsUseCase} <- {@link AbsUseCaseCallbackBase} <- Other base useCaseCallback.<br>
 */

public abstract class AbsUseCaseCallbackBase<TRequest extends AbsUseCase.RequestValues, TResult> extends AbsUseCase<TRequest,TResult> {

    /**
     * Stays null when the constructor rejects the bundle, which makes isCanceled() true and
     * isDispatchData() false for the whole life of the object.
     */
    private UseCaseBundle mUseCaseBundle;

    public AbsUseCaseCallbackBase(UseCaseBundle useCaseBundle) {
        // The checks run in order: null bundle, then empty page id, then getTag() <= 0, and the
        // first one that fails sets the message; for example, a bundle with page id "" and tag 0
        // reports the empty id.
        String errorMessage = getUseCaseBundleErrorMsg(useCaseBundle);
        if(errorMessage != null) {
            throwThreadException(getClass(), new Exception(errorMessage));
        } else {
            mUseCaseBundle = useCaseBundle;
        }
    }

    protected final UseCaseBundle getBundle() {
        return mUseCaseBundle;
    }

    protected final boolean isCanceled() {
        return (mUseCaseBundle == null) || mUseCaseBundle.isCanceled();
    }

    /*********************************************不可继承方法 open**********************************************************/
    /**
     * 当前请求的结果可以回调返回。<br>
     */
    protected final boolean isDispatchData() {
        return (mUseCaseBundle != null) && (mUseCaseBundle.getResponseCallback() != null) && !mUseCaseBundle.isCanceled();
    }

    /**
     * 派发请求解析后的 Success 结果集到具体的业务层。<br>
     */
    protected final <T> void dispatchOkResponse(T dataModel) {
        // A null model is reported as a crash error instead of being delivered, so callbacks never
        // receive a ResultOkModel with null data from this method.
        if(dataModel == null) {
            String errorMessage = "dispatchOkResponse(T) [dataModel不能为null！]"
                    + ", UseCaseTag:" + getTag()
                    + ", PageUniqueId:" + (getBundle() == null ? "Bundle=null" : getBundle().getPageUniqueId());
            throwThreadException(getClass(), new Exception(errorMessage));
        } else {
            v2Console("dispatchOkResponse() ,[End, 通信正常], 可回调上层？:" + isDispatchData()
                     + ", tName:" + getThreadName());

            // The same gate is checked again inside IResponseRunnable.Success when it runs, so a
            // cancel that happens between posting and running still drops the result.
            if(isDispatchData()) {
                ResultOkModel<T> baseResultModel = new ResultOkModel<>(getTag(), dataModel);
                IResponseRunnable.Success runnable = new IResponseRunnable.Success(getBundle(), baseResultModel);
                GlobalInjection.provideUseCaseHandler().notifyResponse(runnable);
            }
        }
    }

    /**
     * 派发请求解析后的 Error 结果集到具体的业务层。<br>
     */
    protected final void dispatchExceptionErrorResponse(Exception e) {
        v2Console("dispatchExceptionErrorResponse() ,[End, 发生异常], tName:" + getThreadName() + ", 可回调上层？:" + isDispatchData());

        // Unlike dispatchOkResponse, a null exception is not rejected here; the
        // ResultExceptionModel is built with whatever e is.
        if(isDispatchData()) {
            ResultExceptionModel errorModel = new ResultExceptionModel(e, getTag());
            IResponseRunnable.Error runnable = new IResponseRunnable.Error(getBundle(), errorModel);
            GlobalInjection.provideUseCaseHandler().notifyResponse(runnable);
        }
    }

    /**
     * 将String 类型的Json 转换为 java Bean 。
     */
    protected final <T> T transform2Object(String jsonString, Class<T> cls) {
        return GlobalInjection.provideJsonBeanParser().transform2Object(jsonString, cls);
    }

    /**
     * 将String类型 的Json 转换为java Bean 集合。
     */
    protected final <T> List<T> transform2Array(String jsonString, Class<T> cls) {
        return GlobalInjection.provideJsonBeanParser().transform2Array(jsonString, cls);
    }
    /*********************************************不可继承方法 close**********************************************************/


    //private extend function
    private String getUseCaseBundleErrorMsg(UseCaseBundle useCaseBundle) {
        // Returns null when the bundle passes every check; a non-null message means the
        // constructor will not keep the bundle.
        String errorMessage = null;

        if(useCaseBundle == null) {
            errorMessage = "构造函数, useCaseBundle==null !";
        } else if(TextUtils.isEmpty(useCaseBundle.getPageUniqueId())) {
            errorMessage = "构造函数, pageUniqueId is empty!";
        } else if(getTag() <= 0) {
            errorMessage = "构造函数, tag<=0! pageUniqueId:" + useCaseBundle.getPageUniqueId();
        }

        return errorMessage;
    }

}
