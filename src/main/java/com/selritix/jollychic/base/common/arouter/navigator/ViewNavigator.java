/*
 * Implements INavigator for a single view: each operation acts on the IBaseView given at
 * construction, and most delegate to ActivityNavigator helpers. Forward navigation runs only while
 * the view is active, and single back-navigation needs more than one tracked activity. Multi-level
 * back-navigation builds a stack of activities to pop, sets the result on the one nearest the
 * destination, and finishes them all in one call. Dialogs are built through the router and shown
 * with the hosting activity's support FragmentManager.
 */
package com.selritix.jollychic.base.common.arouter.navigator;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.selritix.android.libs.common.other.lambda.Consumer2;
import com.selritix.android.libs.common.other.lambda.Supplier2;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.params.ViewParamInterceptorBase;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.manager.MyActivityManager;

import java.util.List;
import java.util.Stack;

/**
 * Description：Navigator
 */
public class ViewNavigator implements INavigator {

    /**
     * Stays null when the constructor's activity is not an IBaseView; only a log line records
     * that.
     */
    private IBaseView baseView;

    public ViewNavigator(Activity activity){
        if (activity instanceof IBaseView) {
            this.baseView = (IBaseView) activity;
        }
        else {
            LogUtil.log("Navigator", "构造函数-> 参数activity未实现IBaseView。");
        }
    }

    @Override
    public Postcard buildTarget(String exampleHost) {
        return ActivityNavigator.buildPostcard(exampleHost);
    }

    @Override
    public void go(@NonNull String nextActivity) {
        go(nextActivity, null, null);
    }

    @Override
    public void go(@NonNull String nextActivity, @Nullable Consumer2<Postcard> postcardOperator) {
        go(nextActivity, null, postcardOperator);
    }

    /**
     * 跳转Activity
     */
    @Override
    public void go(@NonNull String nextActivity, @NonNull BaseViewParamsModel nextParamsModel) {
        go(nextActivity, nextParamsModel, null);
    }

    /**
     * 跳转Activity
     * @param postcardOperator 可自定义操作forward；比如{@link Postcard#withFlags}
     */
    @Override
    public void go(@NonNull String nextActivity, @Nullable BaseViewParamsModel nextParamsModel, @Nullable Consumer2<Postcard> postcardOperator) {
        // When isActive() is false the request is ignored without any log.
        if (baseView.isActive()) {
            ActivityNavigator.navigateTo(baseView, nextActivity, nextParamsModel, postcardOperator);
        }
    }


    /**
     * 回退
     * 1.setResult
     * 2.finish
     */
    @Override
    public void goBackWithResult() {
        // The caller receives this view's own view code as resultCode.
        goBackWithResult(baseView.getViewCode());
    }
    @Override
    public void goBackWithResult(int resultCode) {
        goBackWithResult(resultCode, null);
    }
    @Override
    public void goBackWithResult(int resultCode, @Nullable Intent data) {
        // Nothing happens when MyActivityManager tracks one activity or fewer, so this path never
        // finishes the last page.
        if (baseView.isActive() && CollectionUtil.size(MyActivityManager.getInstance().getAll()) > 1) {
            ActivityNavigator.finishWithResult(baseView, resultCode, data);
        }
    }


    /**
     * 带参跳转
     */
    @Override
    public void goBackWithRedirection(@NonNull ViewParamInterceptorBase nextParamsModel) {
        goBackWithRedirection(nextParamsModel, null);
    }
    @Override
    public void goBackWithRedirection(@NonNull ViewParamInterceptorBase nextParamsModel, @Nullable Intent data) {
        ActivityNavigator.navigateWithRedirect(baseView, nextParamsModel, data);
    }


    /**
     * 多级回退
     * 1.setResult
     * 2.finish
     */
    @Override
    public void goBackMoreWithResult(@NonNull Class targetActivityCls) {
        goBackMoreWithResult(targetActivityCls, baseView.getViewCode(), null);
    }
    @Override
    public void goBackMoreWithResult(@NonNull Class targetActivityCls, int resultCode) {
        goBackMoreWithResult(targetActivityCls, resultCode, null);
    }
    @Override
    public void goBackMoreWithResult(@NonNull Class targetActivityCls, int resultCode, @Nullable Intent data) {
        List<Activity> activities = MyActivityManager.getInstance().getAll();
        Stack<Activity> popActivities = collectActivitiesAbove(activities, targetActivityCls);

        // The stack is computed once here and wrapped in a supplier, so both overloads share the
        // same finishing logic.
        goBackMoreWithResult(() -> popActivities, resultCode, data);
    }
    @Override
    public void goBackMoreWithResult(@NonNull Supplier2<Stack<Activity>> popActivityStackSupplier,
                                     int resultCode, @Nullable Intent data) {
        Stack<Activity> popActivities = popActivityStackSupplier.get();
        List<Activity> activities = MyActivityManager.getInstance().getAll();

        // A null or empty stack counts as a lost path and falls back to a single back step.
        if (null != popActivities && popActivities.size() != 0) {
            // At least one activity must remain. With [A, B, C, D] and stack [D, C], 2 < 4, so C
            // (peek, the last pushed and nearest the target) gets the result. finishMore(2) is
            // then asked to close two activities, returning to B. Popping all of them is reported
            // as an overload instead.
            if (popActivities.size() < activities.size()) {
                Intent intent = ActivityNavigator.attachViewParams(baseView, data);
                popActivities.peek().setResult(resultCode, intent);
                MyActivityManager.getInstance().finishMore(popActivities.size());
            } else {
                String message = "回退路径超载！所有Activity Size：" + activities.size() + ", Pop Activity Size：" + popActivities.size();
                showErrorAndBack(activities, message);
            }
        }
        else {
            String message = "回退路径丢失，popActivities：" + popActivities +
                    "。如果你是通过指定targetActivityCls回退方式导致该异常，那可以直接使用该函数多级回退，即：自定义popActivitySupplier回退路径。";
            showErrorAndBack(activities, message);
        }
    }

    private void showErrorAndBack(@NonNull List<Activity> activities, @NonNull String message) {
        LogUtil.log("Navigator", message);
        // Falls back to finishing only the current page, with its view code as result, and only
        // when more than one activity exists.
        if (activities.size() > 1) goBackWithResult();
    }

    @NonNull
    private Stack<Activity> collectActivitiesAbove(@NonNull List<Activity> activities, @NonNull Class targetActivityCls) {
        Stack<Activity> popActivities = new Stack<>();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass() == targetActivityCls) break;
            popActivities.add(activity);
        }
        return popActivities;
    }


    /**
     * 创建Fragment
     */
    @NonNull
    @Override
    public Fragment buildFragment(String nextFragment) {
        return buildFragment(nextFragment, null);
    }
    @NonNull
    @Override
    public Fragment buildFragment(@NonNull String nextFragment, @Nullable BaseViewParamsModel nextParamsModel) {
        return buildFragment(nextFragment, nextParamsModel, null);
    }

    @NonNull
    @Override
    public Fragment buildFragment(@NonNull String nextFragment, @Nullable BaseViewParamsModel nextParamsModel, @Nullable Consumer2<Fragment> postcardOperator) {
        return ActivityNavigator.createFragment(baseView, nextFragment, nextParamsModel, postcardOperator);
    }


    /**
     * 显示Dialog
     */
    @Override
    public void showDialog(@NonNull String nextActivity, @NonNull BaseViewParamsModel nextParamsModel) {
        showDialog(nextActivity, nextParamsModel, null);
    }

    @Override
    public void showDialog(@NonNull String nextActivity, @NonNull BaseViewParamsModel nextParamsModel, @Nullable Consumer2<FragmentDialogMvpBase> postcardOperator) {
        @Nullable FragmentManager fm = getFragmentManager();
        // Committing a fragment after the host's state is saved throws IllegalStateException, so
        // the call is dropped then; a null manager likewise drops it.
        if (null == fm || fm.isStateSaved()) return;

        // The route must resolve to a FragmentDialogMvpBase; for a fragment route, ARouter's
        // navigation() returns the instance with the params set as its arguments.
        FragmentDialogMvpBase target = (FragmentDialogMvpBase) buildTarget(nextActivity)
                .withParcelable("view_params_model", nextParamsModel)
                .navigation();

        // A supplied operator replaces the default showDialog3 call, so the operator must show the
        // dialog itself.
        if (null == postcardOperator) {
            target.showDialog3(fm);
        }
        else {
            postcardOperator.accept(target);
        }
    }

    @Nullable
    private FragmentManager getFragmentManager() {
        @Nullable FragmentManager fm = null;
        // baseView is typed IBaseView, so a manager is found only when the implementing object is
        // a FragmentActivity or a Fragment.
        if (baseView instanceof FragmentActivity) {
            fm = ((FragmentActivity) baseView).getSupportFragmentManager();
        }
        else if (baseView instanceof Fragment) {
            Fragment cur = (Fragment) baseView;
            // A Fragment without an activity, or whose activity is destroyed, yields null, which
            // makes showDialog return early.
            if (cur.getActivity() != null && !cur.getActivity().isDestroyed()) {
                fm = cur.getActivity().getSupportFragmentManager();
            }
        }

        return fm;
    }

}
