package com.selritix.jollychic.ui.other.func.action;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.activity.action.IViewAction;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import java.util.List;

/**
 * The action force return to previous page when responses token error.
 */
@Route(path = "/app/ui/other/func/action/TokenErrorBackActionTrigger")
public class TokenErrorBackActionTrigger implements IProvider, IViewAction {

    @Override
    public void init(Context context) {
        //overwritten the method, nothing to do.
    }

    @Override
    public void doAction(@NonNull IBaseView view, @NonNull Bundle data, @Nullable BaseParcelableModel action) {
        // Runs 200 ms later on the main thread; backToHome re-checks that the view is still
        // active.
        MainThreadExecutor.getInstance().executeDelayed(() -> backToHome(view), 200L);
    }

    private void backToHome(IBaseView view) {
        List<Activity> activityList = MyActivityManager.getInstance().getAll();
        // An empty activity stack would make the index lookup below meaningless, so it returns
        // early.
        if (!view.isActive() || CollectionUtil.isEmpty(activityList)) {
            return;
        }

        // If the page being returned to is ActivityMain, the home route is opened instead of going
        // back. For the stack [ActivityMain, A] with the view at A, index 0 is checked and home is
        // opened.
        if (activityList.get(findCurrentIndex(view, activityList)) instanceof ActivityMain) {
            HomeRouteHelper.jumpToPath(view, HomeRouteHelper.getRoutePath());
        } else {
            view.getNavi().goBackWithResult(1049);
        }
    }

    /**
     * Finds the activity below the given view in the activity stack.
     *
     * @param view         the current view.
     * @param activityList the activity stack.
     * @return index of the previous activity, the view's own index if it is at the bottom,
     * or the last index if the view is not in the stack.
     */
    private int findCurrentIndex(IBaseView view, List<Activity> activityList) {
        int targetIndex = -1;
        for (int i = 0; i < CollectionUtil.size(activityList); i++) {
            // Every activity in the stack is cast to IBaseView, so all tracked activities must
            // implement it.
            IBaseView other = (IBaseView) activityList.get(i);
            if (view.getViewUniqueId().equals(other.getViewUniqueId())) {
                // No break here, so when the id appears more than once, the last match wins.
                targetIndex = i;
            }
        }
        //the view was not found in the stack.
        if (targetIndex == -1) {
            return CollectionUtil.size(activityList) - 1;
        }
        // For the stack [X, A, B] with the view at B, index 1 (A) is returned. At index 0 it
        // returns 0, its own position.
        return targetIndex == 0 ? targetIndex : targetIndex - 1;
    }
}
