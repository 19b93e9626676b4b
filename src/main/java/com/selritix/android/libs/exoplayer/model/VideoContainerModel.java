/*
 * Mutable holder for the state of the view that hosts a video: its container and layout params,
 * controller display mode, play state and orientation. When the video is shown in a floating
 * window, it also holds the window model. Whether playback is in a window is not stored
 * separately; it is read from whether a window model is set.
 */
package com.selritix.android.libs.exoplayer.model;

import android.view.ViewGroup;

public class VideoContainerModel {

    private ViewGroup videoContainer;
    private int controllerDisplayMode;
    private int playState;
    private boolean isOrientationLandscape;
    private ViewGroup.LayoutParams layoutParams;
    private WindowContainerModel windowContainerModel;


    public ViewGroup getVideoContainer() {
        return videoContainer;
    }

    public void setVideoContainer(ViewGroup videoContainer) {
        this.videoContainer = videoContainer;
    }

    public int getControllerDisplayMode() {
        return controllerDisplayMode;
    }

    public void setControllerDisplayMode(int controllerDisplayMode) {
        this.controllerDisplayMode = controllerDisplayMode;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    /**
     * True exactly when a window model is set; passing null to setWindowContainerModel turns this
     * back to false.
     */
    public boolean isPlayedOnWindow() {
        return windowContainerModel != null;
    }

    public boolean isOrientationLandscape() {
        return isOrientationLandscape;
    }

    public void setOrientationLandscape(boolean orientationLandscape) {
        isOrientationLandscape = orientationLandscape;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public WindowContainerModel getWindowContainerModel() {
        return windowContainerModel;
    }

    /**
     * Returns this so calls can be chained.
     */
    public VideoContainerModel setWindowContainerModel(WindowContainerModel windowContainerModel) {
        this.windowContainerModel = windowContainerModel;
        return this;
    }

}
