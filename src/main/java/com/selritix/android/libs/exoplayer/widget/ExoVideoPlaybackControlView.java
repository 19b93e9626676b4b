/*
 * Drives an ExoVideoPlayer from on-screen controls and mirrors its state back. Button and seek bar
 * handlers call the player directly, then pass through onControlClick, which restarts the hide
 * timer and forwards the click to a single outside listener. Two runnables posted on this view do
 * the timed work: hideAction hides the controls, and progressAction refreshes the texts and seek
 * bar and posts itself again every 500 ms while the controls are shown and the player plays. The
 * owning view must call onPlayerStateChanged so the play icon and progress follow the player, and
 * the shown, alwaysShow and seeking flags decide which updates run.
 */
package com.selritix.android.libs.exoplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.exoplayer.R;
import com.selritix.android.libs.exoplayer.player.ExoVideoPlayer;

import java.util.Locale;

/**
 * The controls over an ExoVideoView: play/pause, position, seek bar, duration, a full-screen
 * toggle and a finish button. The display mode chooses what shows: 0 none, otherwise the bar,
 * plus the full-screen toggle with {@link #MODE_FULLSCREEN_BUTTON} and the finish button with
 * {@link #MODE_FINISH_BUTTON}. The controls hide 3 seconds after they were shown unless they
 * are always shown.
 */
public class ExoVideoPlaybackControlView extends FrameLayout {

    /**
     * Told when the full-screen toggle asks for another orientation.
     */
    public interface OrientationListener {
        void onOrientationChange(int orientation);
    }

    public static final int ORIENTATION_PORTRAIT = 0;
    public static final int ORIENTATION_LANDSCAPE = 1;

    public static final int MODE_NONE = 0;
    /**
     * Bit flags tested with &, so they combine: 2 | 16 is 18 and shows both buttons. Any nonzero
     * mode, even one without these bits, shows the bottom bar.
     */
    public static final int MODE_FULLSCREEN_BUTTON = 2;
    public static final int MODE_FINISH_BUTTON = 16;

    private static final long HIDE_DELAY_MS = 3000L;
    private static final long PROGRESS_INTERVAL_MS = 500L;

    private final View bottomBar;
    private final ImageView playPauseButton;
    private final TextView positionText;
    private final SeekBar progressBar;
    private final TextView durationText;
    private final View fullScreenButton;
    private final View finishButton;

    @Nullable
    private ExoVideoPlayer player;

    @Nullable
    private OrientationListener orientationListener;

    @Nullable
    private OnClickListener controlClickListener;

    private int displayMode = MODE_NONE;

    private boolean alwaysShow;

    private boolean shown;

    private int orientation = ORIENTATION_PORTRAIT;

    /**
     * True while the user drags the seek bar. updateProgress then leaves the position text and the
     * bar alone, so the drag is not overwritten by the player's position.
     */
    private boolean seeking;

    /**
     * Kept in fields so removeCallbacks is given the same Runnable instance that postDelayed
     * queued. A new method reference made at each call would not be guaranteed to match.
     */
    private final Runnable hideAction = this::hide;

    private final Runnable progressAction = this::updateProgress;

    public ExoVideoPlaybackControlView(@NonNull Context context) {
        this(context, null);
    }

    public ExoVideoPlaybackControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.exo_video_playback_control_view, this, true);
        bottomBar = findViewById(R.id.exo_player_bottom_bar);
        playPauseButton = findViewById(R.id.exo_player_play_pause);
        positionText = findViewById(R.id.exo_player_position);
        progressBar = findViewById(R.id.exo_player_progress);
        durationText = findViewById(R.id.exo_player_duration);
        fullScreenButton = findViewById(R.id.exo_player_fullscreen);
        finishButton = findViewById(R.id.exo_player_center_btn_finish);

        playPauseButton.setOnClickListener(v -> {
            if (player != null) {
                // Only flips playWhenReady. The icon changes when the player notifies its
                // listeners and the video view calls onPlayerStateChanged.
                player.setPlayWhenReady(!player.getPlayWhenReady());
            }
            onControlClick(v);
        });
        fullScreenButton.setOnClickListener(v -> {
            // The orientation is flipped from this field alone and is not read back from the
            // activity. The listener gets the toggled value even if the screen does not turn.
            orientation = orientation == ORIENTATION_PORTRAIT ? ORIENTATION_LANDSCAPE : ORIENTATION_PORTRAIT;
            if (orientationListener != null) {
                orientationListener.onOrientationChange(orientation);
            }
            onControlClick(v);
        });
        finishButton.setOnClickListener(this::onControlClick);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    // Shows the time under the thumb while dragging. With a duration of 120000 ms,
                    // max 100 and progress 25: 120000 * 25 / 100 = 30000, giving "00:30".
                    // Multiplying before dividing keeps the precision in long arithmetic.
                    positionText.setText(formatTime(player.getDuration() * progress / seekBar.getMax()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
                // Cancels the pending hide so the controls stay up during the drag.
                // onStopTrackingTouch schedules it again.
                removeCallbacks(hideAction);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                if (player != null) {
                    // The seek is made once, on release, not on each progress change.
                    player.seekTo(player.getDuration() * seekBar.getProgress() / seekBar.getMax());
                }
                scheduleHide();
            }
        });
        applyMode();
    }

    private void onControlClick(View view) {
        scheduleHide();
        if (controlClickListener != null) {
            controlClickListener.onClick(view);
        }
    }

    public void setPlayer(@Nullable ExoVideoPlayer player) {
        this.player = player;
        updateAll();
    }

    public void setOrientationListener(@Nullable OrientationListener listener) {
        this.orientationListener = listener;
    }

    /**
     * Hears clicks on every control.
     */
    public void setOnControlClickListener(@Nullable OnClickListener listener) {
        this.controlClickListener = listener;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        applyMode();
    }

    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * The orientation the full-screen toggle starts from.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        if (alwaysShow) {
            show();
        } else {
            scheduleHide();
        }
    }

    public boolean isControllerShown() {
        return shown;
    }

    public void show() {
        // With MODE_NONE the controls never show. shown stays false, and toggle keeps calling show
        // to no effect.
        if (displayMode == MODE_NONE) {
            return;
        }
        shown = true;
        setVisibility(VISIBLE);
        updateAll();
        scheduleHide();
    }

    public void hide() {
        // alwaysShow pins the controls only when the mode shows something. With MODE_NONE, hide
        // still runs.
        if (alwaysShow && displayMode != MODE_NONE) {
            return;
        }
        shown = false;
        setVisibility(GONE);
        removeCallbacks(hideAction);
        removeCallbacks(progressAction);
    }

    public void toggle() {
        if (shown) {
            hide();
        } else {
            show();
        }
    }

    /**
     * Called by the video view when the player's state changed.
     */
    void onPlayerStateChanged() {
        updateAll();
    }

    private void applyMode() {
        fullScreenButton.setVisibility((displayMode & MODE_FULLSCREEN_BUTTON) != 0 ? VISIBLE : GONE);
        finishButton.setVisibility((displayMode & MODE_FINISH_BUTTON) != 0 ? VISIBLE : GONE);
        bottomBar.setVisibility(displayMode != MODE_NONE ? VISIBLE : GONE);
        // Switching to MODE_NONE hides the controls at once. With alwaysShow set, any other mode
        // shows them right away.
        if (displayMode == MODE_NONE) {
            shown = false;
            setVisibility(GONE);
        } else if (alwaysShow) {
            show();
        }
    }

    private void scheduleHide() {
        removeCallbacks(hideAction);
        // Posts only when the controls are up and not pinned. Otherwise it just cancels a pending
        // hide.
        if (!alwaysShow && shown) {
            postDelayed(hideAction, HIDE_DELAY_MS);
        }
    }

    private void updateAll() {
        boolean playing = player != null && player.getPlayWhenReady();
        playPauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        updateProgress();
    }

    private void updateProgress() {
        // Removes a queued refresh first, so calls from updateAll and from the runnable itself
        // never leave two refresh loops running.
        removeCallbacks(progressAction);
        long duration = player == null ? 0 : player.getDuration();
        long position = player == null ? 0 : player.getCurrentPosition();
        durationText.setText(formatTime(duration));
        if (!seeking) {
            positionText.setText(formatTime(position));
            // With position 30000, duration 120000 and max 100, the bar is set to 25. The check
            // for a duration of 0 or less avoids dividing by zero, because getDuration returns 0
            // while the player is idle or buffering.
            progressBar.setProgress(duration <= 0 ? 0 : (int) (position * progressBar.getMax() / duration));
        }
        // The loop stops once the controls hide or the player pauses. show, or a state change
        // through updateAll, starts it again.
        if (shown && player != null && player.isPlaying()) {
            postDelayed(progressAction, PROGRESS_INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the queued runnables, so a detached view is not hidden or refreshed afterwards.
        removeCallbacks(hideAction);
        removeCallbacks(progressAction);
    }

    /**
     * mm:ss, or h:mm:ss from one hour; 75000 ms gives "01:15".
     */
    @NonNull
    static String formatTime(long timeMs) {
        // Negative times are clamped to 0 and give "00:00". For 3725000 ms: 3725 s gives 1 h, 2
        // min and 5 s, shown as "1:02:05".
        long totalSeconds = Math.max(timeMs, 0) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
