/*
 * Describes one photo album for display: its path, how many images it holds and the Uri of its
 * first image. It does not implement Parcelable. The no-argument constructor leaves the path and
 * Uri null and the count zero until the setters fill them.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.net.Uri;

/**
 * The album entity class
 *
 */
public class PhotoAlbumModel {

    private String albumPath;

    private int albumCount;

    private Uri firstImagePath;

    public PhotoAlbumModel() {
    }

    public PhotoAlbumModel(String albumPath, int albumCount, Uri firstImagePath) {
        this.albumPath = albumPath;
        this.albumCount = albumCount;
        this.firstImagePath = firstImagePath;
    }

    public String getAlbumPath() {
        return albumPath;
    }

    public void setAlbumPath(String albumPath) {
        this.albumPath = albumPath;
    }

    public int getAlbumCount() {
        return albumCount;
    }

    public void setAlbumCount(int albumCount) {
        this.albumCount = albumCount;
    }

    public Uri getFirstImagePath() {
        return firstImagePath;
    }

    public void setFirstImagePath(Uri firstImagePath) {
        this.firstImagePath = firstImagePath;
    }
}
