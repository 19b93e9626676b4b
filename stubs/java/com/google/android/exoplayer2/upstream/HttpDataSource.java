// Stand-in for ExoPlayer 2's HttpDataSource (com.google.android.exoplayer:exoplayer, which no
// registry serves): a data source read over HTTP.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface HttpDataSource extends DataSource {

    interface Factory extends DataSource.Factory {
    }

    /** The server answered with a status code other than 2xx. */
    final class InvalidResponseCodeException extends IOException {
        public final int responseCode;

        public InvalidResponseCodeException(int responseCode) {
            super("Response code: " + responseCode);
            this.responseCode = responseCode;
        }
    }
}
