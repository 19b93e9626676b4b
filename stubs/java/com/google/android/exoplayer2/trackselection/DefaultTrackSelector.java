// Stand-in for ExoPlayer 2's DefaultTrackSelector (com.google.android.exoplayer:exoplayer, which no
// registry serves): selects tracks with the given selection factory.
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector {
    private final AdaptiveTrackSelection.Factory trackSelectionFactory;

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }
}
