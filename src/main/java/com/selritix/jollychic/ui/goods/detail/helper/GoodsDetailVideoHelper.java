/*
 * Owns one ExoVideoView for the goods detail gallery and moves it between a normal container and a
 * full-screen container through an ExoVideoAttacher. setupVideo must run first. It inflates both
 * containers and the video view, registers the orientation and player-state listeners, and adds
 * the full-screen container to the parent. Before then videoView is null, and the methods that
 * touch the view or the player check for null and do nothing. Each container is described by a
 * lazily built VideoContainerModel, and orientation callbacks switch the attacher between these
 * models. When playback state 4 arrives, the video is stopped and the normal container hidden.
 */
package com.selritix.jollychic.ui.goods.detail.helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.exoplayer.ExoVideoAttacher;
import com.selritix.android.libs.exoplayer.media.UriMediaSource;
import com.selritix.android.libs.exoplayer.model.VideoContainerModel;
import com.selritix.android.libs.exoplayer.widget.ExoVideoPlaybackControlView;
import com.selritix.android.libs.exoplayer.widget.ExoVideoView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.ui.activity.loading.DeviceCapabilityChecker;
import com.selritix.jollychic.ui.goods.detail.FragmentGoodsDetail;
import com.selritix.jollychic.ui.goods.detail.model.VideoInfoModel;

/**
 * <pre>
 *     desc   : goods detail video helper
 * </pre>
 */
public class GoodsDetailVideoHelper {

    //container--------------------------------------------------------------------------------------

    //video
    private ExoVideoView videoView;
    //container which the full screen video container is added to
    private ViewGroup parentContainer;
    //video container for normal screen
    private ViewGroup normalContainer;
    //video container for full screen
    private ViewGroup fullScreenContainer;
    //video container model for normal screen
    private VideoContainerModel normalContainerModel;
    //video container model for full screen
    private VideoContainerModel fullScreenContainerModel;

    //delegate---------------------------------------------------------------------------------------

    private ExoVideoAttacher player;
    /**
     * The listeners are kept as fields so setupVideo registers fixed instances that route
     * callbacks to the private handlers at the end of the class.
     */
    private ExoVideoPlaybackControlView.OrientationListener orientationListener =
            this::onOrientationChanged;
    private ExoVideoView.OnPlayerStateChangedListener playerStateListener =
            this::onPlayerStateChanged;

    //activity---------------------------------------------------------------------------------------

    private FragmentGoodsDetail goodsDetail;


    /**
     * The constructor only stores references; nothing is inflated until setupVideo runs.
     */
    public GoodsDetailVideoHelper(FragmentGoodsDetail goodsDetail, ViewGroup parentContainer) {
        this.goodsDetail = goodsDetail;
        this.parentContainer = parentContainer;
    }

    /**
     * Call this once. A second call inflates new containers and a new view and adds a second
     * full-screen container to the parent. An existing attacher and the cached container models
     * would stay tied to the old objects.
     */
    public void setupVideo() {
        normalContainer = inflateGalleryVideo(goodsDetail);
        fullScreenContainer = inflateFullScreenContainer(goodsDetail);
        videoView = createVideoView(goodsDetail);

        videoView.setOrientationListener(orientationListener);
        videoView.setOnPlayerStateChangedListener(playerStateListener);

        // Only the full-screen container is added here. The normal container is left unattached,
        // and the caller obtains it through getNormalContainer.
        parentContainer.addView(fullScreenContainer);
    }

    /**
     * This is inflated without a parent, so its root gets no layout params from a parent at
     * inflation time.
     */
    private ViewGroup inflateGalleryVideo(@NonNull FragmentMvpBase fragment) {
        ViewGroup containerGalleryVideo = (ViewGroup) LayoutInflater.from(fragment.getActivityCtx())
                .inflate(R.layout.view_goods_gallery_video, null, false);

        //event bind
        View viewClickTrigger = containerGalleryVideo.findViewById(R.id.iv_goods_gallery_first_video_play);
        ViewUtils.bindClickListener(fragment, viewClickTrigger);

        return containerGalleryVideo;
    }

    /**
     * This is inflated against parentContainer with attachToRoot false. The root therefore
     * receives layout params suited to that parent, and setupVideo adds it there afterwards.
     */
    private ViewGroup inflateFullScreenContainer(FragmentGoodsDetail fragment) {
        ViewGroup containerFullScreen = (ViewGroup) LayoutInflater.from(fragment.getActivityCtx())
                .inflate(R.layout.layout_goods_detail_full_screen_video, parentContainer, false);

        //event bind
        ImageView viewCloseFullScreen = containerFullScreen.findViewById(R.id.iv_video_full_screen_close);
        ViewUtils.bindClickListener(fragment, viewCloseFullScreen);

        return containerFullScreen;
    }

    /**
     * Controller display mode 2, the same value the normal container model uses, is set before
     * initView runs.
     */
    private ExoVideoView createVideoView(@NonNull FragmentMvpBase fragment) {
        ExoVideoView exoVideoView = (ExoVideoView) LayoutInflater.from(fragment.getActivityCtx())
                .inflate(R.layout.view_goods_detail_video, null, false);

        exoVideoView.setControllerDisplayMode(2);
        exoVideoView.initView();

        return exoVideoView;
    }

    //video container model-------------------------------------------------------------------------

    private VideoContainerModel createContainerModel(int playState, ViewGroup viewContainer, int controllerDisplayMode) {
        VideoContainerModel videoContainerModel = new VideoContainerModel();

        videoContainerModel.setPlayState(playState);
        videoContainerModel.setVideoContainer(viewContainer);
        videoContainerModel.setControllerDisplayMode(controllerDisplayMode);

        return videoContainerModel;
    }

    //release video--------------------------------------------------------------------------------

    public void releaseVideo() {
        // Both a player and a view are required. Afterwards player is null, so the next getPlayer
        // call builds a new attacher around the same view.
        if (getPlayer() != null && videoView != null) {
            videoView.pause();
            getPlayer().release();
            player = null;
        }
    }

    /**
     * pauseIfPlaying runs first and may reattach the previous container. Then the view is stopped
     * and the attacher's model is cleared. Once setupVideo has run, getPlayer here cannot return
     * null, because videoView is set.
     */
    public void stopVideo() {
        if (videoView != null) {
            pauseIfPlaying();
            videoView.stop();
            getPlayer().updateModel(null);
        }
    }

    //player---------------------------------------------------------------------------------------

    public ExoVideoAttacher getPlayer() {
        // The attacher is created lazily on first use after setupVideo; before that this returns
        // null.
        if (player == null && videoView != null) {
            player = new ExoVideoAttacher(videoView);
        }

        return player;
    }

    /**
     * The normal model uses play state 1, the normal container and controller mode 2. It is built
     * once and cached, so it keeps whichever container existed at the first call.
     */
    public VideoContainerModel getNormalContainerModel() {
        if (normalContainerModel == null) {
            normalContainerModel = createContainerModel(
                    1,
                    normalContainer,
                    2);
        }

        return normalContainerModel;
    }

    /**
     * The full-screen model uses play state 2 and controller mode 16, and is cached the same way.
     */
    private VideoContainerModel getFullScreenContainerModel() {
        if (fullScreenContainerModel == null) {
            fullScreenContainerModel = createContainerModel(
                    2,
                    fullScreenContainer,
                    16);
        }

        return fullScreenContainerModel;
    }

    //play video

    public void playVideo(VideoInfoModel videoInfoModel) {
        // A missing video model, or a call before setupVideo, is ignored silently.
        if (videoInfoModel == null || videoView == null) {
            return;
        }

        //play
        videoView.setMediaSource(new UriMediaSource(videoInfoModel.getVideoLink()), false);
        videoView.resume();
        // The view's background turns black once playback has started; nothing in this class
        // resets it.
        videoView.setBackgroundColor(ContextCompat.getColor(goodsDetail.getActivityCtx(), R.color.black));
    }

    /**
     * This clears the attacher's model without stopping the view, unlike stopVideo.
     */
    public void resetPlayer() {
        if (getPlayer() != null) {
            getPlayer().updateModel(null);
        }
    }

    public ExoVideoView getVideoView() {
        return videoView;
    }

    public ViewGroup getNormalContainer() {
        return normalContainer;
    }

    //switch playState-----------------------------------------------------------------------------

    public void pauseIfPlaying() {
        // The 2 compared here is the play state given to the full-screen model. When the attacher
        // reports it, the previous container is reattached and the position is nudged back.
        if (getPlayer() != null && getPlayer().getLastPlayState() == 2) {
            getPlayer().reattachPrevious();
            rewindSlightly();
        }
    }

    private void resumeIfPaused() {
        // This mirrors pauseIfPlaying. When the last play state is 1, the value of the normal
        // model, the full-screen model is applied and the position is nudged back.
        if (getPlayer() != null && getPlayer().getLastPlayState() == 1) {
            getPlayer().updateModel(getFullScreenContainerModel());
            rewindSlightly();
        }
    }

    /**
     * Seeks the player one millisecond back (not below zero) unless the device check passes.
     */
    public void rewindSlightly() {
        // A new checker is made on each call. For example, a current position of 5000 seeks to
        // 4999, while a position of 0 gives -1, which is clamped to 0.
        DeviceCapabilityChecker deviceCapabilityChecker = new DeviceCapabilityChecker();
        if (videoView != null && videoView.getPlayer() != null && !deviceCapabilityChecker.isSupported()) {
            long position = videoView.getPlayer().getCurrentPosition() - 1;
            videoView.getPlayer().seekTo(position < 0 ? 0 : position);
        }
    }

    //hide-----------------------------------------------------------------------------------------

    public void hideVideoContainer() {
        // This goes through the model getter, which builds the normal model if needed, so it hides
        // the container that model holds.
        View normalVideoContainer = getNormalContainerModel().getVideoContainer();
        ViewUtils.hide(normalVideoContainer);
    }

    //resume & pause video view--------------------------------------------------------------------

    public void pauseVideoView() {
        // These calls are null-guarded, so they do nothing before setupVideo.
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void resumeVideoView() {
        if (videoView != null) {
            videoView.resume();
        }
    }

    //delegate-------------------------------------------------------------------------------------

    private void onOrientationChanged(int orientation) {
        // Orientation 0 leads to pauseIfPlaying and 1 leads to resumeIfPaused; any other value is
        // ignored.
        if (orientation == 0) {
            pauseIfPlaying();
        } else if (orientation == 1) {
            resumeIfPaused();
        }
    }

    private void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        //after the player playback end
        if (4 == playbackState && getPlayer() != null) {
            stopVideo();
            hideVideoContainer();
        }
    }

}
