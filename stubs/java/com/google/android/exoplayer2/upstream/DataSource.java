// Stand-in for ExoPlayer 2's DataSource (com.google.android.exoplayer:exoplayer, which no registry
// serves): where media bytes are read from.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    /** Makes the data sources of one kind. */
    interface Factory {
    }
}
