// Stand-in for ExoPlayer 2's MediaSourceEventListener (com.google.android.exoplayer:exoplayer,
// which no registry serves): told of a media source's loads.
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
}
