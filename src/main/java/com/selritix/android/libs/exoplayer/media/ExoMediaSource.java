/*
 * Contract for a playable item: its display name, its location as a Uri, and an optional file
 * extension.
 */
package com.selritix.android.libs.exoplayer.media;

import android.net.Uri;

public interface ExoMediaSource {

    String name();
    Uri uri();
    String extension();

}
