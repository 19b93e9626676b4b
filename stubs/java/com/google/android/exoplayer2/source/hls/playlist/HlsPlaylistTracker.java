// Stand-in for ExoPlayer 2's HlsPlaylistTracker (com.google.android.exoplayer:exoplayer, which no
// registry serves): follows an HLS stream's playlists.
package com.google.android.exoplayer2.source.hls.playlist;

import java.io.IOException;

public final class HlsPlaylistTracker {

    /** A live playlist was reset by the server, so playback must be prepared again. */
    public static final class PlaylistResetException extends IOException {
        public final String url;

        public PlaylistResetException(String url) {
            this.url = url;
        }
    }
}
