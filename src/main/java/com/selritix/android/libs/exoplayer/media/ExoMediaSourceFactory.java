/*
 * Turns a Uri into an ExoPlayer MediaSource for DASH, SmoothStreaming, HLS or plain progressive
 * media, and supplies the adaptive track selector to pair with it. One static bandwidth meter is
 * shared by every instance. It is handed both to the track selector and to the data sources that
 * load media, so measured throughput drives the choice of quality. All HTTP requests carry the
 * user agent given at construction.
 */
package com.selritix.android.libs.exoplayer.media;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

public class ExoMediaSourceFactory {

    /**
     * Static, so all factories and their track selectors share one throughput estimate.
     */
    private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

    private Context context;
    private Handler mainHandler;
    private DefaultTrackSelector trackSelector;
    private String userAgent;
    private DataSource.Factory mediaDataSourceFactory;

    public ExoMediaSourceFactory(Context context) {
        this(context, "exo_video_view");
    }

    public ExoMediaSourceFactory(Context context, String agent) {
        userAgent = agent;
        this.context = context;
        // Must run after userAgent and context are set, because building the HTTP factory reads
        // both; this metered factory is used for media and chunk loading.
        mediaDataSourceFactory = buildDataSourceFactory(true);
        // Handler() binds to the calling thread's Looper, so the constructor must run on a thread
        // that has one; source events are posted to that thread.
        mainHandler = new Handler();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
    }

    public DefaultTrackSelector getTrackSelector() {
        return trackSelector;
    }

    /**
     * The type comes from the extension when one is given, otherwise from the uri path; for
     * example extension "m3u8" is tested as ".m3u8", inferred as 2 and yields an HlsMediaSource,
     * while a uri ending in ".mpd" with no extension gives 0, DASH.
     */
    public MediaSource createMediaSource(Uri videoUri, String extension) {
        // content type inferred from the uri, or from the extension when one is given
        int type = TextUtils.isEmpty(extension) ? Util.inferContentType(videoUri) : Util.inferContentType("." + extension);
        switch (type) {
            case 1: // smooth streaming
                // Manifests load through a factory without the meter, so manifest downloads do not
                // skew the throughput estimate; segment chunks use the metered factory.
                return new SsMediaSource(videoUri, buildDataSourceFactory(false),
                        new DefaultSsChunkSource.Factory(mediaDataSourceFactory), mainHandler, null);
            case 0: // DASH
                return new DashMediaSource(videoUri, buildDataSourceFactory(false),
                        new DefaultDashChunkSource.Factory(mediaDataSourceFactory),
                        mainHandler, null);
            case 2: // HLS
                // HLS uses the metered factory for both playlists and segments; null means no
                // event listener is attached.
                return new HlsMediaSource(videoUri, mediaDataSourceFactory, mainHandler, null);
            case 3: // other
                return new ExtractorMediaSource(videoUri, mediaDataSourceFactory,
                        new DefaultExtractorsFactory(), mainHandler, null);
            default: {
                // Reached only when inferContentType returns a value outside 0 to 3.
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }


    /**
     * True attaches the shared static meter; false passes null, so those transfers go unmeasured.
     */
    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        return buildDataSourceFactoryWithMeter(useBandwidthMeter ? bandwidthMeter : null);
    }

    /**
     * DefaultDataSourceFactory serves local schemes such as file, asset and content itself and
     * hands http and https to the wrapped HTTP factory.
     */
    public DataSource.Factory buildDataSourceFactoryWithMeter(DefaultBandwidthMeter bandwidthMeter) {
        return new DefaultDataSourceFactory(context, bandwidthMeter,
                buildHttpDataSourceFactory(bandwidthMeter));
    }

    /**
     * The final true allows redirects that switch between http and https.
     */
    public HttpDataSource.Factory buildHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        // connect and read timeouts in milliseconds
        return new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter,
                8000,
                8000, true);
    }


}
