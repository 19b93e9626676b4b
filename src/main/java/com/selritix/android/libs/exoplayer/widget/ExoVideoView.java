package com.selritix.android.libs.exoplayer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.exoplayer.media.ExoMediaSource;
import com.selritix.android.libs.exoplayer.player.ExoVideoPlayer;

/**
 * A video player view: the picture, with {@link ExoVideoPlaybackControlView} controls over it
 * that a tap shows or hides. The view may move between containers (see ExoVideoAttacher); the
 * playback goes on and follows it to its new place.
 */
public class ExoVideoView extends FrameLayout {

    /**
     * Told of every change of playWhenReady or of the playback state (4 when the video ended).
     */
    public interface OnPlayerStateChangedListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }

    /**
     * Told of clicks on the controls.
     */
    public interface OnPlayerEventListener {
        void onControllerViewClick(@Nullable View view);
    }

    private TextureView textureView;

    private ExoVideoPlaybackControlView controller;

    @NonNull
    private final ExoVideoPlayer player;

    @Nullable
    private Surface surface;

    @Nullable
    private OnPlayerStateChangedListener stateChangedListener;

    @Nullable
    private OnPlayerEventListener eventListener;

    public ExoVideoView(@NonNull Context context) {
        this(context, null);
    }

    public ExoVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExoVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        player = new ExoVideoPlayer(context);
        player.addListener(this::onPlayerStateChanged);
        initView();
    }

    /**
     * Builds the picture and the controls; later calls keep what is there.
     */
    public void initView() {
        if (textureView != null) {
            return;
        }
        textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                player.setSurface(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
                // The view left the window (or moves to another container): draw nowhere until
                // the next surface.
                player.setSurface(null);
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        controller = new ExoVideoPlaybackControlView(getContext());
        controller.setPlayer(player);
        controller.setOnControlClickListener(view -> {
            if (eventListener != null) {
                eventListener.onControllerViewClick(view);
            }
        });
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        setKeepScreenOn(playWhenReady && playbackState == ExoVideoPlayer.STATE_READY);
        if (controller != null) {
            controller.onPlayerStateChanged();
        }
        if (stateChangedListener != null) {
            stateChangedListener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @NonNull
    public ExoVideoPlayer getPlayer() {
        return player;
    }

    @NonNull
    public ExoVideoPlaybackControlView getController() {
        return controller;
    }

    //<editor-fold desc="playback">

    /**
     * Loads the media; it plays once ready when playWhenReady, else waits for resume().
     */
    public void setMediaSource(@NonNull ExoMediaSource mediaSource, boolean playWhenReady) {
        player.prepare(mediaSource.uri(), playWhenReady);
    }

    public void play(@NonNull ExoMediaSource mediaSource, boolean playWhenReady) {
        setMediaSource(mediaSource, playWhenReady);
    }

    /**
     * Plays the loaded media; after stop() the last media is loaded again.
     */
    public void start() {
        if (player.getPlaybackState() == ExoVideoPlayer.STATE_IDLE && player.getUri() != null) {
            player.prepare(player.getUri(), true);
        } else {
            player.setPlayWhenReady(true);
        }
    }

    public void resume() {
        start();
    }

    public void resumePlay() {
        start();
    }

    public void pause() {
        player.setPlayWhenReady(false);
    }

    public void pausePlay() {
        pause();
    }

    public void stop() {
        player.stop();
    }

    /**
     * Stops and forgets the media; setMediaSource or play starts again.
     */
    public void release() {
        player.release();
    }

    //</editor-fold>

    //<editor-fold desc="controller">

    public void setControllerDisplayMode(int displayMode) {
        controller.setDisplayMode(displayMode);
    }

    public void setAlwaysShowController(boolean alwaysShow) {
        controller.setAlwaysShow(alwaysShow);
    }

    public void setOrientationListener(@Nullable ExoVideoPlaybackControlView.OrientationListener listener) {
        controller.setOrientationListener(listener);
    }

    public void setOnPlayerStateChangedListener(@Nullable OnPlayerStateChangedListener listener) {
        this.stateChangedListener = listener;
    }

    public void setOnPlayerEventListener(@Nullable OnPlayerEventListener listener) {
        this.eventListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            controller.toggle();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    //</editor-fold>
}
