/*
 * Static checks that classify ExoPlayer playback errors, so callers can tell a live stream that
 * fell behind its window, or a source answering HTTP 404, apart from other failures.
 */
package com.selritix.android.libs.exoplayer.util;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.net.HttpURLConnection;

public class PlaybackErrors {

    /**
     * True only for source errors whose source exception is an HLS playlist reset or a
     * BehindLiveWindowException; a null error gives false.
     */
    public static boolean isBehindLiveWindowError(ExoPlaybackException e) {
        return e != null
                && e.type == ExoPlaybackException.TYPE_SOURCE
                && (e.getSourceException() instanceof HlsPlaylistTracker.PlaylistResetException
                || e.getSourceException() instanceof BehindLiveWindowException);
    }

    public static boolean isSourceNotFoundError(ExoPlaybackException e) {
        // A null error, or one whose cause is not an HTTP response code error, falls back to the
        // live window test, so a behind-live-window error also counts as not found.
        if (e == null || !(e.getCause() instanceof HttpDataSource.InvalidResponseCodeException)) {
            return isBehindLiveWindowError(e);
        }
        // Reads the cause rather than getSourceException; for example a 404 response gives true
        // and a 403 gives false.
        return ((HttpDataSource.InvalidResponseCodeException) e.getCause()).responseCode == HttpURLConnection.HTTP_NOT_FOUND;
    }

}
