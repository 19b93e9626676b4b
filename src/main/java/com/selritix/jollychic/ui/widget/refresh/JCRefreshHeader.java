/*
 * Pull-down header that maps each refresh state to a title and starts the shared loading animation
 * once the user releases. onStateChanged drives the title text, while the base class stops the
 * animation in onFinish. The view lookups happen in initView, which runs during the base
 * constructor.
 */
package com.selritix.jollychic.ui.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.selritix.android.libs.refresh.constant.RefreshState;
import com.selritix.android.libs.refresh.api.RefreshHeader;
import com.selritix.android.libs.refresh.api.RefreshLayout;
import com.selritix.jollychic.R;

/**
 * Desc: LOADING LOGO FOR HEADER.
 */
public class JCRefreshHeader extends BaseJCRefreshLayout implements RefreshHeader {

    protected LottieAnimationView mLottieAnimationView;
    protected TextView mTitleText;

    public JCRefreshHeader(Context context) {
        this(context, null);
    }

    public JCRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs inside the base constructor, so these fields must keep having no initializer or the
     * found views are overwritten after super returns.
     */
    @Override
    protected void initView() {
        mLottieAnimationView = findViewById(R.id.iv_loading_header);
        mTitleText = findViewById(R.id.tv_refresh_header);
    }

    @Override
    protected int getRefreshLayoutResId() {
        return R.layout.layout_refresh_loading_header;
    }

    @Nullable
    @Override
    protected LottieAnimationView getLottieAnimationView() {
        return mLottieAnimationView;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
            @NonNull RefreshState newState) {
        // A null title skips the whole switch, including starting the animation on release.
        if (mTitleText == null) {
            return;
        }
        switch (newState) {
            case PullDownToRefresh:
                mTitleText.setText(R.string.pull_to_refresh);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(R.string.release_to_refresh);
                break;
            // Release starts the animation but keeps the release title until Refreshing or Loading
            // arrives; for example, the sequence PullDownToRefresh, ReleaseToRefresh,
            // RefreshReleased, Refreshing gives pull text, release text, animation start, then
            // loading text.
            case RefreshReleased:
                onAnimationStart();
                break;
            case Refreshing:
            case Loading:
                mTitleText.setText(R.string.loading);
                break;

            // Any other state leaves both the title and the animation unchanged.
            default:
                break;
        }
    }
}
