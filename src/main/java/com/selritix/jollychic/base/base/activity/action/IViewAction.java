/*
 * Sending side of view actions. Each registration helper copies a list of ViewActionTrigger
 * objects into an ARouter Postcard or an Intent under one key built from the application label.
 * The receiving view later reads that key back and runs each action's doAction. Sender and
 * ViewActionDispatcher both compute the key through getTriggerBundleKey, so the two sides stay in
 * step.
 */
package com.selritix.jollychic.base.base.activity.action;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolAppExt;

import java.util.ArrayList;
import java.util.Collections;

/**
 * view action 接口，用于处理不同view(activity, fragment)之间的通信
 * <p>
 * view action 需要两步：
 * <ul>
 *     <li>{@link #registerViewAction(Intent, ViewActionTrigger...)} 构造 intent or postcard 传递 view action</li>
 *     <li>{@link #doAction(IBaseView, Bundle, BaseParcelableModel)} 执行 view action</li>
 * </ul>
 */

public interface IViewAction {

    @NonNull
    static String getTriggerBundleKey() {
        // The key is rebuilt on each call from the application label, so senders and the
        // dispatcher always agree as long as the label is the same.
        return ToolAppExt.getApplicationLabel() + "_VIEW_ACTION";
    }

    /**
     * 注册 view action，用于界面跳转时注册要执行的 action
     * 接收方法，{@link ViewActionDispatcher}
     */
    static void registerNextViewAction(@NonNull Postcard postcard, @Nullable ViewActionTrigger... actions) {

        // Null or empty varargs add nothing, leaving any triggers already set under the key
        // untouched.
        if (actions == null || actions.length <= 0) {
            return;
        }

        // Varargs are copied into an ArrayList because the Postcard overload below stores an
        // ArrayList of Parcelables.
        ArrayList<ViewActionTrigger> list = new ArrayList<>(actions.length);
        Collections.addAll(list, actions);
        registerNextViewAction(postcard, list);
    }

    static void registerNextViewAction(@NonNull Postcard postcard, @Nullable ArrayList<ViewActionTrigger> actions) {
        // A null or empty list is skipped as well, so the key only appears when at least one
        // trigger was given.
        if (CollectionUtil.isNotEmpty(actions)) {
            postcard.withParcelableArrayList(getTriggerBundleKey(), actions);
        }
    }

    /**
     * 注册 view action，用于界面跳转时注册要执行的 action
     * 接收方法，{@link ViewActionDispatcher}
     */
    static void registerViewAction(@NonNull Intent intent, @Nullable ViewActionTrigger... actions) {

        if (actions == null || actions.length <= 0) {
            return;
        }

        ArrayList<ViewActionTrigger> list = new ArrayList<>(actions.length);
        Collections.addAll(list, actions);

        intent.putExtra(getTriggerBundleKey(), list);
    }

    /**
     * parcelableModel is the params carried by the trigger and is null when the trigger was built
     * with only a path.
     */
    void doAction(@NonNull IBaseView view, @NonNull Bundle savedInstanceState, @Nullable BaseParcelableModel parcelableModel);

}
