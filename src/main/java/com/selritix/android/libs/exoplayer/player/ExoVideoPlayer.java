package com.selritix.android.libs.exoplayer.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The player behind an ExoVideoView, on the platform MediaPlayer. Its states follow the
 * ExoPlayer numbering that listeners compare with: {@link #STATE_IDLE} 1, {@link #STATE_BUFFERING}
 * 2, {@link #STATE_READY} 3 and {@link #STATE_ENDED} 4. playWhenReady says whether it plays once
 * ready; the surface it draws on may change at any time (the view moves between containers).
 */
public class ExoVideoPlayer {

    public static final int STATE_IDLE = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_ENDED = 4;

    /**
     * Told of every change of playWhenReady or of the playback state.
     */
    public interface StateListener {
        void onStateChanged(boolean playWhenReady, int playbackState);
    }

    @NonNull
    private final Context context;

    @Nullable
    private MediaPlayer mediaPlayer;

    @Nullable
    private Surface surface;

    @Nullable
    private Uri uri;

    private int playbackState = STATE_IDLE;

    private boolean playWhenReady;

    /**
     * A seek asked for before the media was ready, done once it is.
     */
    private long pendingSeekMs = -1;

    private final List<StateListener> listeners = new ArrayList<>();

    public ExoVideoPlayer(@NonNull Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void addListener(@NonNull StateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(@NonNull StateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Loads the media at uri (dropping what was loaded before) and plays it when ready if
     * playWhenReady.
     */
    public void prepare(@NonNull Uri uri, boolean playWhenReady) {
        releasePlayer();
        this.uri = uri;
        this.playWhenReady = playWhenReady;
        pendingSeekMs = -1;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) {
                return;
            }
            if (pendingSeekMs >= 0) {
                mp.seekTo((int) pendingSeekMs);
                pendingSeekMs = -1;
            }
            setState(STATE_READY);
            if (this.playWhenReady) {
                mp.start();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mp == mediaPlayer) {
                setState(STATE_ENDED);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            LogUtil.logError(ExoVideoPlayer.class, "playback error", what, extra, uri);
            if (mp == mediaPlayer) {
                releasePlayer();
            }
            return true;
        });
        try {
            player.setDataSource(context, uri);
            if (surface != null) {
                player.setSurface(surface);
            }
            setState(STATE_BUFFERING);
            player.prepareAsync();
        } catch (Exception e) {
            LogUtil.logException(ExoVideoPlayer.class, "prepare", uri, e);
            releasePlayer();
        }
    }

    public void setSurface(@Nullable Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setSurface(surface);
            } catch (IllegalStateException e) {
                LogUtil.logException(ExoVideoPlayer.class, "setSurface", e);
            }
        }
    }

    /**
     * Plays (true) or pauses (false); ended media starts again from the beginning.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        boolean changed = this.playWhenReady != playWhenReady;
        this.playWhenReady = playWhenReady;
        MediaPlayer player = mediaPlayer;
        if (player != null && (playbackState == STATE_READY || playbackState == STATE_ENDED)) {
            if (playWhenReady) {
                if (playbackState == STATE_ENDED) {
                    player.seekTo(0);
                    setState(STATE_READY);
                }
                player.start();
            } else if (player.isPlaying()) {
                player.pause();
            }
        }
        if (changed) {
            notifyListeners();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    public long getCurrentPosition() {
        MediaPlayer player = mediaPlayer;
        if (player == null || playbackState == STATE_BUFFERING) {
            return Math.max(pendingSeekMs, 0);
        }
        return player.getCurrentPosition();
    }

    /**
     * @return the media length in ms, 0 while unknown
     */
    public long getDuration() {
        MediaPlayer player = mediaPlayer;
        if (player == null || playbackState == STATE_IDLE || playbackState == STATE_BUFFERING) {
            return 0;
        }
        return Math.max(player.getDuration(), 0);
    }

    public void seekTo(long positionMs) {
        MediaPlayer player = mediaPlayer;
        if (player != null && (playbackState == STATE_READY || playbackState == STATE_ENDED)) {
            player.seekTo((int) positionMs);
            if (playbackState == STATE_ENDED) {
                setState(STATE_READY);
            }
        } else {
            pendingSeekMs = positionMs;
        }
    }

    /**
     * Stops playing and drops the media; prepare loads it again.
     */
    public void stop() {
        playWhenReady = false;
        releasePlayer();
    }

    /**
     * Stops and forgets the media; the player can be prepared again.
     */
    public void release() {
        stop();
        uri = null;
        pendingSeekMs = -1;
    }

    @Nullable
    public Uri getUri() {
        return uri;
    }

    private void releasePlayer() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player != null) {
            try {
                player.reset();
            } catch (IllegalStateException ignore) {
                // released below either way
            }
            player.release();
        }
        setState(STATE_IDLE);
    }

    private void setState(int state) {
        if (playbackState != state) {
            playbackState = state;
            notifyListeners();
        }
    }

    private void notifyListeners() {
        for (StateListener listener : new ArrayList<>(listeners)) {
            listener.onStateChanged(playWhenReady, playbackState);
        }
    }
}
