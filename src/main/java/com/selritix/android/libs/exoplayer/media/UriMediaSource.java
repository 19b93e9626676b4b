/*
 * Media source built from a url string parsed once into a Uri, with no name or extension set.
 */
package com.selritix.android.libs.exoplayer.media;

import android.net.Uri;

public class UriMediaSource implements ExoMediaSource {

    private Uri uri;
    private String name;

    public UriMediaSource(String url) {
        this.uri = Uri.parse(url);
    }

    @Override
    public String name() {
        return this.name;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    @Override
    public String extension() {
        // Returning null makes ExoMediaSourceFactory.createMediaSource infer the type from the uri
        // itself.
        return null;
    }
}
