/*
 * Base class for use cases whose results go back to a page through the bundle's callback. The
 * constructor validates the bundle and keeps it only if valid; without a bundle, the use case
 * counts as cancelled and never calls back. Subclasses call dispatchOkResponse2 or
 * dispatchExceptionResponse, which wrap the result with getTag() and post a runnable through
 * UseCaseExecutor. That runnable checks cancellation again when it runs. Two helpers parse a JSON
 * response into a bean or model and copy the response's sequence number onto it.
 */
package com.selritix.jollychic.base.domain.interactor.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.DefaultJsonParser;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultExceptionModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;

/**
 * Description:正式任务需要与页面交互的用例，可以异步返回结果给页面。
 *
 */
abstract public class CallbackUseCase<TRequest extends AbsUseCase.RequestValues, TResult> extends AbsUseCase<TRequest, TResult> {

    /**
     * Stays null when validation fails; isCancelled and isCallbackable both treat that as no
     * delivery.
     */
    private UseCaseBundle bundle;

    /**
     * 校验用例包裹，不合法时只打印异常，不保存包裹。
     *
     * @param bundle callback and request
     */
    public CallbackUseCase(UseCaseBundle bundle) {
        // validateBundle calls the abstract getTag() during construction, before subclass fields
        // are initialized, so getTag must not depend on them.
        String errorMsg = validateBundle(bundle);
        if (errorMsg != null) {
            LogUtil.logException(getClass().getSimpleName(), new Exception(errorMsg));
        } else {
            this.bundle = bundle;
        }

    }

    /**
     * @return 用例包裹
     */
    public final UseCaseBundle getUseCaseBundle() {
        return bundle;
    }

    /**
     * 是否是被取消的任务，如果是就不用继续向下执行了
     *
     * @return true已取消或没有包裹，false未取消
     */
    final protected boolean isCancelled() {
        // A missing bundle counts as cancelled, so doWork implementations can stop early on either
        // condition.
        return bundle == null || bundle.isCancelled();
    }

    /**
     * @return 是否往回调onResultOkFacade或者onResultErrorFacade方法传递结果。
     */
    final protected boolean isCallbackable() {
        // Delivery needs a stored bundle, a non-null callback and no cancellation.
        return bundle != null && bundle.getCallback() != null && !bundle.isCancelled();
    }

    final protected <T> void dispatchOkResponse2(T result) {
        logDebug("dispatchOkResponse() ,[End, 通信正常], 可回调上层？:" + isCallbackable() + ", tName:" + currentThreadName());

        // Checked here and again inside the posted runnable, since the page may cancel between
        // posting and running.
        if (!isCallbackable()) {
            return;
        }

        // The tag travels with the result so the receiver can tell which use case produced it.
        ResultOkModel resultOkModel = new ResultOkModel<>(getTag(), result);

        // The bundle itself is passed, not a snapshot, so a later cancel on it still suppresses
        // delivery.
        UseCaseExecutor.getInstance().post(new IResponseRunnable.OkResultRunnable(getUseCaseBundle(), resultOkModel));
    }

    final protected void dispatchExceptionResponse(Exception exception) {
        logDebug("dispatchExceptionErrorResponse() ,[End, 发生异常], tName:" + currentThreadName() + ", 可回调上层？:" + isCallbackable());

        if (!isCallbackable()) {
            return;
        }

        ResultExceptionModel resultExceptionModel = new ResultExceptionModel(exception, getTag());
        UseCaseExecutor.getInstance().post(new IResponseRunnable.ErrorResultRunnable(getUseCaseBundle(), resultExceptionModel));
    }

    final protected <T extends BaseRemoteBean> T parseRemoteBean(@NonNull ResponseVolleyOkEntity<String> responseEntity, Class<T> clazz) {
        T bean = DefaultJsonParser.transform2Object(responseEntity.getResponse(), clazz);
        // Copies the response's sequence number onto the parsed bean.
        bean.setRequestSeq(responseEntity.getSeqNum());
        return bean;
    }

    final protected <T extends BaseRemoteModel> T parseRemoteModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, Class<T> clazz) {
        T bean = DefaultJsonParser.transform2Object(responseEntity.getResponse(), clazz);
        bean.setRequestSeq(responseEntity.getSeqNum());
        return bean;
    }

    /**
     * Returns the first failing check as a message, or null when the bundle is valid. Checks run
     * in order: null bundle, empty page id, then a tag of zero or below.
     */
    private String validateBundle(UseCaseBundle bundle) {
        String str = null;

        if (bundle == null) {
            str = "构造函数, useCaseBundle==null !";
        } else if (TextUtils.isEmpty(bundle.getPageUniqueId())) {
            str = "构造函数, pageUniqueId is empty!";
        } else if (getTag() <= 0) {
            str = "构造函数, tag<=0! pageUniqueId:" + bundle.getPageUniqueId();
        }

        return str;
    }

}
