/*
 * Plays the loading-screen logo as a Lottie animation when DeviceCapabilityChecker reports the
 * device as supported, and otherwise shows a static drawable in the same view. The constructor
 * picks the mode, sets up the view and sends a loading_animation event with the measured memory
 * and CPU values. The owner then registers a Callback, which hears the animation's end, or hears
 * it at once when animation is off.
 */
package com.selritix.jollychic.ui.activity.loading;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;

/**
 * 加载页 logo 动画
 */
public class LoadingLogoAnimation {

    private Callback callback;
    private boolean animationEnabled;

    public LoadingLogoAnimation(ActivityAnalyticsBase activity) {
        DeviceCapabilityChecker checker = new DeviceCapabilityChecker();
        animationEnabled = checker.isSupported();

        setupAnimation(activity, animationEnabled);
        activity.getAnaly().sendEvent("loading_animation", new String[]{"memory", "cpu"}, new String[]{String.valueOf(checker.getMaxMemoryMb()), String.valueOf(checker.getCpuGhz())});
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
        // With animation off no animator will ever end, so the callback is fired at once. The
        // callback must therefore be non-null here.
        if (!animationEnabled) {
            this.callback.animationEnd();
        }
    }

    private void setupAnimation(Activity activity, boolean animationEnabled) {
        LottieAnimationView view = activity.findViewById(R.id.lav_loading);
        if (animationEnabled) {
            view.addAnimatorListener(animatorListener);
            loadAnimationAssets(view);
            view.playAnimation();
        }
        else {
            view.setBackgroundResource(R.drawable.ic_launch_loading);
        }
    }

    private void loadAnimationAssets(LottieAnimationView view) {
        //加载分辩率图片
        view.setImageAssetsFolder("loading/images/");
        //加载布局文件
        view.setAnimation("loading/data.json");
    }

    /**
     * Only the end event is acted on, and the null check drops it if no callback has been set yet.
     */
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (callback != null) {
                callback.animationEnd();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    @SuppressLint("RestrictedApi")
    public void clearAnimationCache() {
        // Clears Lottie's shared composition cache, but only when an animation was set up.
        if (animationEnabled) {
            LottieCompositionCache.getInstance().clear();
        }
    }

    public interface Callback {

        void animationEnd();
    }
}
