/*
 * Contract for navigation performed on behalf of one view. It covers building route postcards,
 * opening activities with optional params and a postcard hook, and finishing one or several
 * activities with a result. It also covers redirecting back, building fragments and showing
 * dialogs. Overloads differ only in which optional pieces they take. ViewNavigator implements them
 * by delegating each shorter overload to the fullest one.
 */
package com.selritix.jollychic.base.common.arouter.navigator;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.selritix.android.libs.common.other.lambda.Consumer2;
import com.selritix.android.libs.common.other.lambda.Supplier2;
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.params.ViewParamInterceptorBase;

import java.util.Stack;

/**
 * Description：Navigator接口
 */
public interface INavigator {

    /**
     * 创建路由
     */
    Postcard buildTarget(String exampleHost);

    /** 跳转Activity */
    void go(@NonNull String nextActivity);

    @Deprecated
    void go(@NonNull String nextActivity, @Nullable Consumer2<Postcard> postcardOperator);

    /** 跳转Activity */
    void go(@NonNull String nextActivity, @NonNull BaseViewParamsModel nextParamsModel);

    /** 跳转Activity @param postcardOperator 可自定义操作forward；比如{@link Postcard#withFlags}; */
    void go(@NonNull String nextActivity, @Nullable BaseViewParamsModel nextParamsModel, @Nullable Consumer2<Postcard> postcardOperator);


    /**
     * 回退
     * 1.setResult
     * 2.finish
     */
    void goBackWithResult();

    /**
     * resultCode is passed to setResult before finishing; the no-argument overload supplies a
     * default.
     */
    void goBackWithResult(int resultCode);

    void goBackWithResult(int resultCode, @Nullable Intent data);

    /**
     * 带参跳转
     */
    void goBackWithRedirection(@NonNull ViewParamInterceptorBase nextParamsModel);

    /**
     * data is an optional Intent returned together with the redirect params.
     */
    void goBackWithRedirection(@NonNull ViewParamInterceptorBase nextParamsModel, @Nullable Intent data);


    /**
     * 多级回退
     * 1.setResult
     * 2.finish
     */
    void goBackMoreWithResult(@NonNull Class targetActivityCls);

    /**
     * Finishes every activity above the nearest instance of targetActivityCls, so that instance
     * becomes visible and receives resultCode.
     */
    void goBackMoreWithResult(@NonNull Class targetActivityCls, int resultCode);

    void goBackMoreWithResult(Class targetActivityCls, int resultCode, @Nullable Intent data);

    /**
     * 多级回退
     * 提供弹出Activity的供给，以应对一些异常情况导致指定targetActivityCls回退路径异常的情况；（可以在你自己的页面自己获取栈源来控制回退路径）
     */
    void goBackMoreWithResult(@NonNull Supplier2<Stack<Activity>> popActivityStackSupplier,
                              int resultCode, @Nullable Intent data);


    /**
     * 创建Fragment
     */
    @NonNull
    Fragment buildFragment(String nextFragment);

    @NonNull
    Fragment buildFragment(@NonNull String nextFragment, @Nullable BaseViewParamsModel nextParamsModel);

    @NonNull
    Fragment buildFragment(@NonNull String nextFragment, @Nullable BaseViewParamsModel nextParamsModel, @Nullable Consumer2<Fragment> postcardOperator);



    /**
     * 显示Dialog
     */
    void showDialog(@NonNull String nextActivity, @NonNull BaseViewParamsModel nextParamsModel);

    /**
     * When given, postcardOperator receives the built dialog in place of the default show call.
     */
    void showDialog(@NonNull String nextActivity, @NonNull BaseViewParamsModel nextParamsModel,
                    @Nullable Consumer2<FragmentDialogMvpBase> postcardOperator);

}
