/*
 * Base for presenters tied to one IBaseView. It holds the view, builds an HTTP helper for it on
 * demand, runs use cases on a shared executor, and filters use-case results before subclass
 * handlers see them. Results arrive through the final onResultOkFacade and onResultErrorFacade.
 * These drop results for a destroyed or inactive view, and also drop success payloads with a
 * token-error code, before calling onResultOk or onResultError. destroy clears the view's
 * registered use cases and analytics and then nulls the view, so later results are ignored.
 */
package com.selritix.jollychic.base.base.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultExceptionModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultVolleyConnectionErrorModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.domain.interactor.UseCaseManager;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.IUseCaseCallback;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.net.http.HttpApiHelper;
import com.selritix.jollychic.base.tool.ToolAppExt;

import java.util.Collections;
import java.util.Map;

public abstract class BasePresenter<TParams extends BaseViewParamsModel, TSubPresenter extends IBasePresenter.ISubPresenter,
                TSubView extends IBaseView.ISubView> implements IBasePresenter<TParams, TSubPresenter, TSubView>, IUseCaseCallback {

    /**
     * Set in the constructor, possibly null, and nulled by destroy(); the result facades treat
     * null as a gone view.
     */
    private IBaseView<TParams, TSubPresenter, TSubView> mBaseView;

    private HttpApiHelper mApiHelper;

    public BasePresenter(IBaseView<TParams, TSubPresenter, TSubView> baseView){
        if(baseView == null){
            // A null view is only logged; construction still completes.
            LogUtil.log(getClass().getSimpleName(), "BasePresenter() 构造器, baseView==null !");
        }
        this.mBaseView = baseView;
    }

    @Override
    public IBaseView<TParams, TSubPresenter, TSubView> getView() {
        return mBaseView;
    }

    @NonNull
    protected HttpApiHelper api(){
        // Created on the first call and reused on every later one.
        if(mApiHelper == null){
            mApiHelper = new HttpApiHelper(mBaseView);
        }
        return mApiHelper;
    }

    @Override
    public final void onResultOkFacade(@NonNull ResultOkModel resultOkModel) {
        // Drops results once the view is destroyed or no longer active.
        if(isViewDeprecated()){
            return;
        }
        // Payloads whose message code is a token error stop here, so onResultOk never sees them.
        if(isTokenError(resultOkModel)){
            return;
        }
        // A false return from onResultOk means the result was not handled, and that is only
        // logged.
        if(!onResultOk(resultOkModel)){
            LogUtil.log(getClass().getSimpleName(), " onResultOkFacade() 4[resultMode未被处理], useCaseTag:"
                    + resultOkModel.getUseCaseTag() + ", presenterName:" + getClass().getSimpleName());
        }
    }

    @Override
    public final void onResultErrorFacade(@NonNull ResultErrorModel resultErrorModel) {
        // Only connection errors reach onResultError, and only while the view is live. Exception
        // results are only logged, and other error types are logged as unknown.
        if(resultErrorModel instanceof ResultVolleyConnectionErrorModel){
            if(isViewDeprecated()){
                return;
            }
            onResultError(resultErrorModel);
        }else if(resultErrorModel instanceof ResultExceptionModel){
            String error = LogUtil.getStackTraceString(((ResultExceptionModel)resultErrorModel).getError());
            // In debug builds every exception is logged; in release builds, traces holding HTML
            // markers are not logged.
            if(isThrowException(error)){
                LogUtil.log(getClass().getSimpleName(), " onResultErrorFacade() 3[发生异常了！]"
                        + ", presenterName:" + getClass().getSimpleName() + ", 错误信息:" + error);
            }
        }else{
            LogUtil.log(getClass().getSimpleName(), " onResultErrorFacade() 4[Unknown ResultErrorModel]"
                    + ", useCaseTag:" + resultErrorModel.getUseCaseTag() + ", presenterName:" + getClass().getSimpleName());
        }
    }

    @Override
    @CallSuper
    public void start() {
    }

    @Override
    @CallSuper
    public void resume() {
    }

    @Override
    @CallSuper
    public void pause() {
    }

    @Override
    @CallSuper
    public void stop() {
    }

    @Override
    @CallSuper
    public void restart() {
    }

    @Override
    @CallSuper
    public void destroy() {
        // Must run before mBaseView is nulled, because it reads the view's unique id.
        unSubscribe();
        if(mBaseView != null && mBaseView.getAnaly() != null){
            mBaseView.getAnaly().clear();
        }
        // From here on, isViewDeprecated is true, so late use-case results are dropped.
        mBaseView = null;
    }

    @Override
    public void create() {
    }

    @Override
    public void create(Bundle savedInstanceState) {
    }

    @CallSuper
    public void activityCreated() {
    }

    @CallSuper
    @Override
    public void destroyView() {
    }

    @Override
    public void attach() {
    }

    @Override
    public void detach() {
    }

    @CallSuper
    @Override
    public void onSaveInstanceSate(Bundle outState) {
    }

    protected void executeUseCase(AbsUseCase useCase){
        UseCaseExecutor.getInstance().execute(useCase);
    }

    protected <Q extends AbsUseCase.RequestValues> void executeUseCase(AbsUseCase useCase, Q requestValue){
        UseCaseExecutor.getInstance().execute(useCase, requestValue);
    }

    /**
     * Removes the use cases registered under this view's id, the same id createUseCaseBundle
     * attaches.
     */
    private void unSubscribe(){
        if(getView() != null){
            UseCaseManager.getInstance().removeByPageId(getView().getViewUniqueId());
        }
    }

    @NonNull
    protected Map<String, String> createExposureMap(){
        if(mBaseView != null){
            if(mBaseView.getAnaly() == null){
                LogUtil.log(mBaseView.getTagClassName(), "不应该为null！Activity、Fragment" +
                        "未继承带有Analytics字样的基类？");
            }
            return mBaseView.getAnaly().createExposureMap();
        }
        return Collections.emptyMap();
    }

    @Nullable
    protected Context getActivityCtx(){
        return mBaseView != null ? mBaseView.getActivityCtx() : null;
    }

    @NonNull
    protected Context getApplicationCtx(){
        return ToolAppExt.getAppContext();
    }

    /**
     * Needs a live view: the bundle is keyed by its unique id and carries this presenter as the
     * callback.
     */
    protected UseCaseBundle createUseCaseBundle(){
        return new UseCaseBundle(getView().getViewUniqueId(), this);
    }

    private boolean isViewDeprecated(){
        return mBaseView == null || !mBaseView.isActive();
    }

    private boolean isTokenError(@NonNull ResultOkModel resultOkModel){
        if(resultOkModel.getResult() instanceof BaseRemoteModel){
            String messageCode = ((BaseRemoteModel)resultOkModel.getResult()).getMessageCode();
            return UserSecurityManager.getInstance().isTokenError(messageCode);
        }else{
            return false;
        }
    }

    /**
     * Decides whether an exception trace is logged. Debug builds always log. Release builds skip
     * null or empty text and any trace containing a doctype or html tag in either case; for
     * example, a trace containing "<html" returns false.
     */
    private boolean isThrowException(String error){
        if(ToolAppExt.getEnvHome().isDebug()){
            return true;
        }
        if(error == null || error.isEmpty()){
            return false;
        }
        String[] whiteList = {"<!doctype", "<!DOCTYPE", "<html", "<HTML"};
        for (String aWhiteList : whiteList) {
            if (error.indexOf(aWhiteList) >= 0) {
                return false;
            }
        }
        return true;
    }

}
