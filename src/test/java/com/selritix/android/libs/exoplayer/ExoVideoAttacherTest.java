/*
 * Drives ExoVideoAttacher, which moves one ExoVideoView between parent containers as
 * VideoContainerModel values are passed to updateModel. It remembers the previous container, so
 * reattachPrevious can move the view back. The test follows the view from a gallery container into
 * a hidden full-screen layer and back, then detaches it.
 */
package com.selritix.android.libs.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.selritix.android.libs.exoplayer.model.VideoContainerModel;
import com.selritix.android.libs.exoplayer.widget.ExoVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The goods video moves between the gallery (play state 1) and a full-screen layer (2).
 */
@RunWith(RobolectricTestRunner.class)
public class ExoVideoAttacherTest {

    /**
     * Builds the model that updateModel reads: the target container, the play state and the
     * controller display mode.
     */
    private static VideoContainerModel model(FrameLayout container, int playState, int controllerMode) {
        VideoContainerModel model = new VideoContainerModel();
        model.setVideoContainer(container);
        model.setPlayState(playState);
        model.setControllerDisplayMode(controllerMode);
        return model;
    }

    @Test
    public void videoMovesBetweenContainersAndBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout gallery = new FrameLayout(activity);
        FrameLayout fullScreen = new FrameLayout(activity);
        fullScreen.setVisibility(View.GONE);
        ExoVideoView videoView = new ExoVideoView(activity);
        ExoVideoAttacher attacher = new ExoVideoAttacher(videoView);

        attacher.updateModel(model(gallery, 1, 2));
        assertSame(gallery, videoView.getParent());
        assertEquals(1, attacher.getLastPlayState());

        // The full-screen layer starts out GONE, so the attacher must make it visible on attach
        // and pass mode 16 to the controller.
        attacher.updateModel(model(fullScreen, 2, 16));
        assertSame(fullScreen, videoView.getParent());
        assertEquals(View.VISIBLE, fullScreen.getVisibility());
        assertEquals(16, videoView.getController().getDisplayMode());
        assertEquals(2, attacher.getLastPlayState());

        // Moves the view back to the gallery, returns to play state 1 and sets the layer back to
        // GONE.
        attacher.reattachPrevious();
        assertSame(gallery, videoView.getParent());
        assertEquals("the layer gets its own visibility back", View.GONE, fullScreen.getVisibility());
        assertEquals(1, attacher.getLastPlayState());

        // A null model takes the view out of any parent and resets the last play state to 0.
        attacher.updateModel(null);
        assertNull(videoView.getParent());
        assertEquals(0, attacher.getLastPlayState());
    }
}
