/*
 * Contract for a screen driven by a presenter. It exposes its params, tags, message box,
 * navigator, presenter, context and lifecycle state. It also offers no-op hooks that lifecycle
 * helpers call in order, from initVariable through bindData. By default a view reports no
 * analytics, no view analysis, no layout resource and no presenter, so an implementation overrides
 * only what it uses.
 */
package com.selritix.jollychic.base.base.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.base.activity.BusinessActivityBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.base.common.arouter.navigator.INavigator;
import com.selritix.jollychic.base.widget.message.IMsgBox;

public interface IBaseView<TParams extends BaseViewParamsModel, TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView> {

    @NonNull
    TParams getViewParams();

    String getTagClassName();

    String getTagGAScreenName();

    @NonNull
    IMsgBox getMsgBox();

    @NonNull
    INavigator getNavi();

    /**
     * If the params hold no trace model, this logs, creates one and stores it in the params, then
     * returns whatever the params now hold.
     */
    default ViewTraceModel getViewTraceModel(){
        if(getViewParams().getViewTraceModel() == null){
            LogUtil.log(getTagClassName(), "ViewTraceModel()为空，不应该出现该问题！");
            getViewParams().setViewTraceModel(BusinessActivityBase.createViewTraceModel());
        }
        return getViewParams().getViewTraceModel();
    }

    @NonNull
    String getViewUniqueId();

    default IViewAnalytics getAnaly(){
        return null;
    }

    Context getActivityCtx();

    IBasePresenter<TParams, TSubPresenter, TSubView> getPre();

    default IBasePresenter<TParams, TSubPresenter, TSubView> createPresenter(){
        return null;
    }

    int getViewCode();

    int getLifecycleEvent();

    void setLifecycleEvent(int code);

    boolean isActive();

    default boolean isContainerView() {
        return false;
    }

    <T extends View> T findView(@IdRes int viewId);

    @LayoutRes
    default int getContentViewResId(){
        return 0;
    }

    default boolean isViewVisible() {
        // Visible only when the stored event is 2, 3 or 4; 1, 0, negative values and values above
        // 4 all return false.
        int lifecycleEvent = getLifecycleEvent();
        return 1 < lifecycleEvent &&
                lifecycleEvent <= 4;
    }

    default boolean isNeedAnalyseView(){
        return false;
    }

    default void onViewClick(View view){
    }

    /**
     * The lifecycle helpers pass their params bundle here and to the other setup hooks, not saved
     * state.
     */
    default void initVariable(@NonNull Bundle savedInstanceState){
    }

    default void initView(@NonNull Bundle savedInstanceState){
    }

    default void showHeader(@NonNull Bundle savedInstanceState){
    }

    default void initListener(@NonNull Bundle savedInstanceState){
    }

    default void initAdapter(@NonNull Bundle savedInstanceState){
    }

    default void initData(@NonNull Bundle savedInstanceState){
    }

    default void onCreateBefore(@Nullable Bundle savedInstanceState){
    }

    /**
     * Called when the network is available; bindData4NoNet is the alternative when it is not.
     */
    default void bindData(@NonNull Bundle params){
    }

    default void bindData4NoNet(@NonNull Bundle params){
    }

    default View createContentView(){
        return null;
    }

    public interface ISubView{
    }

    default TSubView getSub(){
        return null;
    }

}
