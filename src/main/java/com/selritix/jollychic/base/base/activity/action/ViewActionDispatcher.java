/*
 * Runs registered view actions on the receiving side. dispatch looks in the given Bundle for the
 * trigger list under IViewAction's key. For each trigger it resolves the path through ARouter to
 * an object and, when that object implements IViewAction, calls doAction with the trigger's
 * params. After a full pass the key is removed from the Bundle, so a second dispatch with the same
 * Bundle does nothing.
 */
package com.selritix.jollychic.base.base.activity.action;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.base.presenter.IBaseView;

import java.util.ArrayList;

/**
 * view action 执行器
 * <p>
 *     发送方法，{@link IViewAction#registerViewAction(android.content.Intent, ViewActionTrigger...)}
 *     接收方法，{@link ViewActionDispatcher}
 */

public class ViewActionDispatcher {

    public void dispatch(@NonNull IBaseView view, @Nullable Bundle savedInstanceState) {

        // A null Bundle or a missing key means nothing was registered.
        if (savedInstanceState == null || !savedInstanceState.containsKey(IViewAction.getTriggerBundleKey())) {
            return;
        }

        ArrayList<ViewActionTrigger> triggers = savedInstanceState.getParcelableArrayList(IViewAction.getTriggerBundleKey());
        // A null or empty list returns early without removing the key.
        if (!CollectionUtil.isNotEmpty(triggers)) {

            return;
        }
        dispatchTriggers(view, savedInstanceState, triggers);
    }

    private void dispatchTriggers(@NonNull IBaseView view,
                                  @NonNull Bundle savedInstanceState,
                                  @NonNull ArrayList<ViewActionTrigger> triggers) {

        // Iterates as Object and skips entries that aren't ViewActionTrigger, so foreign items in
        // the list are ignored rather than causing a cast failure.
        for (Object o : triggers) {
            if (!(o instanceof ViewActionTrigger)) {
                continue;
            }
            dispatchTrigger(view, savedInstanceState, (ViewActionTrigger) o);
        }
        // Removal comes after every trigger has run; if one doAction throws, the key stays in the
        // Bundle.
        savedInstanceState.remove(IViewAction.getTriggerBundleKey());
    }

    private void dispatchTrigger(@NonNull IBaseView view,
                                 @NonNull Bundle savedInstanceState,
                                 @NonNull ViewActionTrigger trigger) {

        // Triggers with a null or empty path are skipped without logging.
        if (!StringUtils.isNotEmpty(trigger.getPath())) {
            return;
        }
        // navigation returns the route's target object; any result that isn't an IViewAction is
        // only logged, and the remaining triggers still run.
        Object actionObj = ARouter.getInstance().build(trigger.getPath()).navigation();
        if (actionObj instanceof IViewAction) {

            IViewAction action = (IViewAction) actionObj;
            action.doAction(view, savedInstanceState, trigger.getParams());

        } else {
            LogUtil.logError(view.getClass().getSimpleName() + ", actionObj未继承IViewAction接口！");
        }
    }
}
