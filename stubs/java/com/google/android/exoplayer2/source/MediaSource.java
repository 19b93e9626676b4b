// Stand-in for ExoPlayer 2's MediaSource (com.google.android.exoplayer:exoplayer, which no registry
// serves): a piece of media that can be played.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
