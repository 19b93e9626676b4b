// Stand-in for ExoPlayer 2's BehindLiveWindowException (com.google.android.exoplayer:exoplayer,
// which no registry serves): the playback position fell out of a live stream's window.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public final class BehindLiveWindowException extends IOException {
    public BehindLiveWindowException() {
        super();
    }
}
