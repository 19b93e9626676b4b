/*
 * Footer that shows the shared loading animation and a title while more items load. The refresh
 * layout reports the no-more-data condition through setNoMoreData and state changes through
 * onStateChanged; the flag is kept in mIsNoMoreData, and while it is true every state change is
 * ignored.
 */
package com.selritix.jollychic.ui.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.selritix.android.libs.refresh.constant.RefreshState;
import com.selritix.android.libs.refresh.api.RefreshFooter;
import com.selritix.android.libs.refresh.api.RefreshLayout;
import com.selritix.jollychic.R;

/**
 * Desc: LOADING LOGO FOR FOOTER.
 */
public class JCRefreshFooter extends BaseJCRefreshLayout implements RefreshFooter {

    protected LottieAnimationView mLottieAnimationView;
    protected TextView mTitleText;

    private boolean mIsNoMoreData;

    public JCRefreshFooter(Context context) {
        this(context, null);
    }

    public JCRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from the base constructor before it configures the animation view; an id missing from
     * the inflated layout leaves the field null, and the base then skips all animation steps.
     */
    @Override
    protected void initView() {
        mLottieAnimationView = findViewById(R.id.iv_loading_default);
        mTitleText = findViewById(R.id.tv_refresh_default);
    }

    @Override
    protected int getRefreshLayoutResId() {
        return R.layout.layout_refresh_loading_default;
    }

    @Nullable
    @Override
    protected LottieAnimationView getLottieAnimationView() {
        return mLottieAnimationView;
    }

    /**
     * Stores the flag and returns true in every case, whether or not the value changed.
     */
    @Override
    public boolean setNoMoreData(boolean isNoMoreData) {
        if (mIsNoMoreData != isNoMoreData) {
            mIsNoMoreData = isNoMoreData;
        }
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout,
            @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // With no more data the animation never starts and the title keeps its last text; a null
        // title also skips starting the animation.
        if (mIsNoMoreData || mTitleText == null) {
            return;
        }
        // Only Loading starts the animation and sets the title; other states leave both unchanged,
        // and stopping is done by the base onFinish.
        if (newState == RefreshState.Loading) {
            onAnimationStart();
            mTitleText.setText(R.string.loading);
        }

    }
}
