/*
 * A FrameLayout that stacks a camera preview SurfaceView and a ViewfinderView, both filling it.
 * The children are made in the constructor, and the getters hand them to callers, for example the
 * surface for the camera preview and the viewfinder for drawing.
 */
package com.selritix.android.libs.zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The scan area: the camera preview surface with the viewfinder drawn over it. Both fill the
 * view.
 */
public class ScannerView extends FrameLayout {

    @NonNull
    private final SurfaceView surfaceView;

    @NonNull
    private final ViewfinderView viewfinderView;

    public ScannerView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Each shorter constructor delegates with null attributes and style 0, so only the full one
     * builds the children.
     */
    public ScannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        viewfinderView = new ViewfinderView(context);
        // Later children draw over earlier ones, so adding the surface first leaves the viewfinder
        // on top.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(viewfinderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @NonNull
    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    @NonNull
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }
}
