// Stand-in for ExoPlayer 2's Util (com.google.android.exoplayer:exoplayer, which no registry
// serves): tells a stream's type from its file name.
package com.google.android.exoplayer2.util;

import android.net.Uri;

public final class Util {
    /** Stream types, as ExoPlayer's C.TYPE_* constants. */
    private static final int TYPE_DASH = 0;
    private static final int TYPE_SS = 1;
    private static final int TYPE_HLS = 2;
    private static final int TYPE_OTHER = 3;

    private Util() {
    }

    public static int inferContentType(Uri uri) {
        String path = uri.getPath();
        return path == null ? TYPE_OTHER : inferContentType(path);
    }

    /** By the file name's ending: .mpd DASH, .m3u8 HLS, .ism(l)[/manifest] SmoothStreaming. */
    public static int inferContentType(String fileName) {
        String name = fileName.toLowerCase(java.util.Locale.ROOT);
        if (name.endsWith(".mpd")) {
            return TYPE_DASH;
        } else if (name.endsWith(".m3u8")) {
            return TYPE_HLS;
        } else if (name.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
            return TYPE_SS;
        }
        return TYPE_OTHER;
    }
}
