// Stand-in for ExoPlayer 2's DefaultBandwidthMeter (com.google.android.exoplayer:exoplayer, which
// no registry serves): estimates the bandwidth from the loads it is told of.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
