/*
 * Plays a raw sound resource and vibrates the device when a scan finishes. A prepared MediaPlayer
 * is built lazily by ensurePlayer(), and onCompletion() rewinds it to the start so it can play
 * again. After an error it is released and rebuilt, and close() releases it. The constructor
 * builds the player before any setter runs, so setters only affect a player built later, for
 * example by ensurePlayer() after close(). The public methods that touch the player are
 * synchronized on this instance.
 */
package com.selritix.android.libs.zxing.scan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.selritix.android.libs.zxing.R;

import java.io.Closeable;
import java.io.IOException;

/**
 * Manages beeps and vibrations
 */

public class BeepManager implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, Closeable {

    private boolean vibrate = true;
    private long vibrateDuration = 200L;
    private boolean playBeep = true;
    private float beepVolume = 0.1f;
    /**
     * A value of 0 makes createPlayer() fall back to the bundled default beep.
     */
    private int beepResId;
    private Activity activity;
    private MediaPlayer mediaPlayer;

    /**
     * The player is created here from the field defaults: the default resource at volume 0.1.
     */
    BeepManager(Activity activity) {
        this.activity = activity;
        this.mediaPlayer = null;
        ensurePlayer();
    }

    /**
     * Each setter returns this so calls can chain, and none of them rebuilds a player that already
     * exists.
     */
    BeepManager setVibrateDuration(long vibrateDuration) {
        this.vibrateDuration = vibrateDuration;
        return this;
    }

    BeepManager setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    BeepManager setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    BeepManager setBeepVolume(float beepVolume) {
        this.beepVolume = beepVolume;
        return this;
    }

    BeepManager setBeepResId(int beepResId) {
        this.beepResId = beepResId;
        return this;
    }

    /**
     * Creates a player only when beeps are enabled and none exists, so repeated calls are cheap.
     * It also points the activity's volume keys at the music stream the beep uses.
     */
    public synchronized void ensurePlayer() {
        if (playBeep && (mediaPlayer == null)) {
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = createPlayer();
        }
    }
    //END ensurePlayer()

    private MediaPlayer createPlayer() {
        // Returns a prepared player, or null when the resource cannot be opened or prepared. On an
        // IOException the half-built player is released before returning.
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);

        try {
            AssetFileDescriptor file = activity.getResources().openRawResourceFd(beepResId == 0? R.raw.phone_scan_beep : beepResId);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                // The descriptor is closed whether or not setDataSource() succeeds, because the
                // player already holds its own reference by then.
                file.close();
            }
            mediaPlayer.setVolume(beepVolume, beepVolume);
            mediaPlayer.prepare();
            return mediaPlayer;

        } catch (IOException ioe) {
            mediaPlayer.release();
            return null;
        }
    }
    //END createPlayer()

    @SuppressLint("MissingPermission")
    public synchronized void playBeepAndVibrate() {

        // The player is null after a failed creation, after close(), or when beeps are off, and in
        // each of those cases no sound plays.
        if(playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }

        if(vibrate) {
            // The duration is in milliseconds; the default is 200.
            Vibrator vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(vibrateDuration);
        }
    }
    //END playBeepAndVibrate()

    @Override
    public void onCompletion(MediaPlayer mp) {
        //When the beep has finished playing, rewind to queue up another one.
        mp.seekTo(0);
    }
    //END onCompletion()

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        // If the media server died, the activity is finished. Any other error releases the player,
        // clears the field and rebuilds it. Returning true marks the error as handled, so
        // onCompletion() is not called for it.
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            //the media server died, finish the activity
            activity.finish();
        } else {
            mp.release();
            mediaPlayer = null;
            ensurePlayer();// try again
        }
        return true;
    }
    //END onError()

    @Override
    public synchronized void close() {
        // Repeat calls do nothing, and a later ensurePlayer() builds a new player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    //END close()

}
