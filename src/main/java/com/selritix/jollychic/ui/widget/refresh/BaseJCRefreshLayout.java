/*
 * Shared base for the refresh header and footer: the constructor inflates the subclass layout into
 * this view, lets the subclass look up its child views, then sets up an endlessly restarting
 * Lottie animation loaded from assets, with a static background drawable. onAnimationStart plays
 * the animation and clears that background; onFinish cancels it and restores the background before
 * deferring to the parent class, so the drawable shows only while idle. Subclasses supply the
 * layout, the lookups and the animation view, and every animation step is skipped when that view
 * is null.
 */
package com.selritix.jollychic.ui.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.selritix.android.libs.refresh.api.RefreshLayout;
import com.selritix.android.libs.refresh.internal.AbstractInternal;
import com.selritix.jollychic.R;

/**
 * Desc: BASE CLASS FOR REFRESH HEADER AND FOOTER WITH A LOADING ANIMATION.
 */
public abstract class BaseJCRefreshLayout extends AbstractInternal {

    public BaseJCRefreshLayout(Context context) {
        this(context, null);
    }

    public BaseJCRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseJCRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, getRefreshLayoutResId(), this);

        // initView runs inside this constructor, before subclass field initializers run, so any
        // field it assigns must have no initializer or it is reset afterwards.
        initView();

        if (getLottieAnimationView() != null) {
            getLottieAnimationView().setRepeatMode(ValueAnimator.RESTART);
            getLottieAnimationView().setRepeatCount(ValueAnimator.INFINITE);
            getLottieAnimationView().setAnimation("loading/loading.json");
            getLottieAnimationView().setBackgroundResource(R.drawable.ic_loading_backgroud);
        }
    }

    protected abstract void initView();

    @LayoutRes
    protected abstract int getRefreshLayoutResId();

    @Nullable
    protected abstract LottieAnimationView getLottieAnimationView();

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        if (getLottieAnimationView() != null) {
            getLottieAnimationView().playAnimation();
            getLottieAnimationView().setBackgroundResource(0);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (getLottieAnimationView() != null) {
            getLottieAnimationView().cancelAnimation();
            getLottieAnimationView().setBackgroundResource(R.drawable.ic_loading_backgroud);
        }
        return super.onFinish(layout, success);
    }

}
