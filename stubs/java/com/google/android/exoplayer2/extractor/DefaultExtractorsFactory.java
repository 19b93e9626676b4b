// Stand-in for ExoPlayer 2's DefaultExtractorsFactory (com.google.android.exoplayer:exoplayer,
// which no registry serves): picks the container extractor for a stream.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
