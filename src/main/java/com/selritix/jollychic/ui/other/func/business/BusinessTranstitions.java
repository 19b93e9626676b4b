/*
 * Static helpers for activity transitions: they tag views with shared-element transition names,
 * build scene-transition ActivityOptionsCompat from view and name pairs, and give an activity
 * window 500 ms fade enter and return transitions. The single-view overload wraps its view and
 * name in a Pair and delegates to the varargs overload.
 */
package com.selritix.jollychic.ui.other.func.business;

import android.app.Activity;
import android.transition.Fade;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import com.selritix.jollychic.base.tool.ToolAppExt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <pre>
 *     desc   : 动画转化
 * </pre>
 */
public interface BusinessTranstitions {

    //<editor-fold desc="共享动画">
    @Retention(RetentionPolicy.SOURCE)
    @interface TRANSTIONS_NAME {
    }
    //</editor-fold>

    static void setTransitionsName(@NonNull View view, @TRANSTIONS_NAME String transName) {
        ViewCompat.setTransitionName(view, transName);
    }

    static ActivityOptionsCompat createActivityOptionsCompat(@NonNull Activity context, @NonNull View sharedElement,
                                                             @TRANSTIONS_NAME String transName) {
        return createActivityOptionsCompat(context, Pair.create(sharedElement, transName));
    }

    /**
     * Each view passed here is matched by its transition name to a view in the started activity,
     * so both sides need the same names set.
     */
    static ActivityOptionsCompat createActivityOptionsCompat(@NonNull Activity context, @NonNull Pair... sharedElements) {
        return ActivityOptionsCompat.makeSceneTransitionAnimation(context, sharedElements);
    }

    static void setTransitions(@NonNull Activity context) {
        // Window enter and return transitions need Lollipop or later, so older devices keep their
        // default animation.
        if (ToolAppExt.isLollipopOrLater()) {
            context.getWindow().setEnterTransition(new Fade().setDuration(500));
            context.getWindow().setReturnTransition(new Fade().setDuration(500));
        }
    }
}
