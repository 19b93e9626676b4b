package com.selritix.android.libs.exoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.exoplayer.model.VideoContainerModel;
import com.selritix.android.libs.exoplayer.model.WindowChildViewModel;
import com.selritix.android.libs.exoplayer.model.WindowContainerModel;
import com.selritix.android.libs.exoplayer.widget.ExoVideoView;

/**
 * Moves one video view between containers (for example the page and a full-screen layer, or a
 * floating window) while it keeps playing. Each place is a {@link VideoContainerModel}; its play
 * state number tells callers where the video is now ({@link #getLastPlayState()}, 0 when it is
 * nowhere). A container is made visible while it holds the video and gets its earlier visibility
 * back afterwards.
 */
public class ExoVideoAttacher {

    @NonNull
    private final ExoVideoView videoView;

    @Nullable
    private VideoContainerModel currentModel;

    @Nullable
    private VideoContainerModel previousModel;

    private int lastPlayState;

    private int containerVisibilityBefore = View.VISIBLE;

    private boolean landscapeRequested;

    public ExoVideoAttacher(@NonNull ExoVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * Moves the video into the model's container (or window); null takes it out of every
     * container. The place left becomes the one reattachPrevious() goes back to.
     */
    public void updateModel(@Nullable VideoContainerModel model) {
        if (model != null && model == currentModel) {
            return;
        }
        detach(currentModel);
        if (currentModel != null) {
            previousModel = currentModel;
        }
        currentModel = model;
        if (model == null) {
            lastPlayState = 0;
            return;
        }
        attach(model);
        lastPlayState = model.getPlayState();
    }

    /**
     * Goes back to the place the video was in before the current one.
     */
    public void reattachPrevious() {
        if (previousModel != null) {
            updateModel(previousModel);
        }
    }

    public int getLastPlayState() {
        return lastPlayState;
    }

    public long getCurrentPosition() {
        return videoView.getPlayer().getCurrentPosition();
    }

    public void seekTo(long positionMs) {
        videoView.getPlayer().seekTo(positionMs);
    }

    /**
     * Takes the video out of its place and forgets both places; the playback itself is left
     * to the video view.
     */
    public void release() {
        detach(currentModel);
        currentModel = null;
        previousModel = null;
        lastPlayState = 0;
    }

    private void attach(@NonNull VideoContainerModel model) {
        ViewGroup container = model.getVideoContainer();
        if (container == null) {
            return;
        }
        removeFromParent(videoView);
        ViewGroup.LayoutParams params = model.getLayoutParams() != null
                ? model.getLayoutParams()
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(videoView, params);
        containerVisibilityBefore = container.getVisibility();
        container.setVisibility(View.VISIBLE);
        videoView.setControllerDisplayMode(model.getControllerDisplayMode());

        WindowContainerModel window = model.getWindowContainerModel();
        if (model.isPlayedOnWindow() && window.getWindowManager() != null) {
            WindowManager windowManager = window.getWindowManager();
            removeFromParent(container);
            windowManager.addView(container, window.getWindowLayoutParams());
            container.setOnTouchListener(window.getOnTouchListener());
            if (window.getWindowChildViewList() != null) {
                for (WindowChildViewModel child : window.getWindowChildViewList()) {
                    windowManager.addView(child.getChildView(), child.getWindowLayoutParams());
                }
            }
        }
        requestOrientation(model.isOrientationLandscape());
    }

    private void detach(@Nullable VideoContainerModel model) {
        removeFromParent(videoView);
        if (model == null) {
            return;
        }
        ViewGroup container = model.getVideoContainer();
        WindowContainerModel window = model.getWindowContainerModel();
        if (model.isPlayedOnWindow() && window.getWindowManager() != null) {
            WindowManager windowManager = window.getWindowManager();
            if (window.getWindowChildViewList() != null) {
                for (WindowChildViewModel child : window.getWindowChildViewList()) {
                    if (child.getChildView() != null && child.getChildView().isAttachedToWindow()) {
                        windowManager.removeViewImmediate(child.getChildView());
                    }
                }
            }
            if (container != null && container.isAttachedToWindow()) {
                container.setOnTouchListener(null);
                windowManager.removeViewImmediate(container);
            }
        } else if (container != null) {
            container.setVisibility(containerVisibilityBefore);
        }
    }

    /**
     * Turns the activity to landscape for a model that asks for it, and back to portrait when a
     * later model does not.
     */
    private void requestOrientation(boolean landscape) {
        if (landscape == landscapeRequested) {
            return;
        }
        Activity activity = activityOf(videoView.getContext());
        if (activity == null) {
            return;
        }
        landscapeRequested = landscape;
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private static void removeFromParent(@NonNull View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    @Nullable
    private static Activity activityOf(@Nullable Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
