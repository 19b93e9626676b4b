/*
 * Clips this RelativeLayout and everything it draws, children included, to a rounded rectangle.
 * The rectangle follows the laid-out size, the path is rebuilt whenever layout or the radius
 * changes, and draw applies the clip before any drawing when the radius is positive.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.selritix.android.libs.common.tool.DensityUtil;

/**
 * 自定义圆角布局控件
 */

public class RadiusRelativeLayout extends RelativeLayout {

    private Path roundPath;//路径，用于剪裁画布
    private RectF rectF;//矩形，用于创建圆角矩形
    private float roundLayoutRadius = 2f;//圆角布局的圆角半径

    public RadiusRelativeLayout(Context context) {
        this(context, null);
    }

    public RadiusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // ViewGroups skip their own draw by default, which can let the framework call dispatchDraw
        // directly and bypass the clipping in draw.
        setWillNotDraw(false);
        roundPath = new Path();
        rectF = new RectF();
    }

    private void setRoundPath() {
        float mRadius = DensityUtil.dp2px(getContext(), roundLayoutRadius);
        roundPath.reset();
        roundPath.addRoundRect(rectF, mRadius, mRadius, Path.Direction.CW);
    }

    public void setRoundLayoutRadius(float roundLayoutRadius) {
        this.roundLayoutRadius = roundLayoutRadius;
        setRoundPath();
        postInvalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Uses the measured size in local coordinates, so the path matches the view's own bounds
        // wherever it sits in the parent.
        rectF.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        setRoundPath();
    }

    @Override
    public void draw(Canvas canvas) {
        // A radius of 0 or below draws with square, unclipped corners.
        if (roundLayoutRadius > 0) {
            canvas.clipPath(roundPath);
        }
        super.draw(canvas);
    }
}
