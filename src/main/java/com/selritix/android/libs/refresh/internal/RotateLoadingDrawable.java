/*
 * Draws a twelve-spoke loading spinner turned by an endless ValueAnimator. start() registers this
 * drawable as update listener and runs the animator; each update snaps the angle and calls
 * invalidateSelf(), and draw() rotates the size-cached spoke by that angle. stop() removes the
 * listeners and cancels, so a later start() re-registers them.
 */
package com.selritix.android.libs.refresh.internal;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

/**
 * 正在刷新-读取组件
 */
public class RotateLoadingDrawable extends AbstractPaintDrawable
        implements ValueAnimator.AnimatorUpdateListener, Animatable {

    protected int cachedWidth = 0;
    protected int cachedHeight = 0;

    /**
     * 旋转角度
     */
    protected int rotationAngle = 0;

    protected Path spokePath;
    protected ValueAnimator animator;

    public RotateLoadingDrawable() {
        super();
        spokePath = new Path();

        // A null interpolator means linear, and the animation repeats forever: 30 to 3600 over 10
        // s is ten full turns, about one per second.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    //--------------------------------------- 实现动画监听器接口 -------------------------------------------

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        // Integer division snaps to whole spoke steps, so 47 becomes 30 and 359 becomes 330, and
        // the spinner ticks rather than turning smoothly.
        rotationAngle = value / 30 * 30;
        invalidateSelf();
    }

    //--------------------------------------- 绘制方法 -------------------------------------------

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();

        float wh = w / 22f;
        float wa = Math.max(1, wh);//辐条半宽

        if (cachedWidth != w || cachedHeight != h) {
            spokePath.reset();
            // One spoke lies along the right half of the horizontal centre line: w = 44 gives wa =
            // 2 and a round-capped bar spanning x = 32 to 44.
            spokePath.addCircle(w - wa, h / 2f, wa, Path.Direction.CW);
            spokePath.addRect(w - wa * 5, h / 2f - wa, w - wa, h / 2f + wa, Path.Direction.CW);
            spokePath.addCircle(w - wa * 5, h / 2f, wa, Path.Direction.CW);

            cachedWidth = w;
            cachedHeight = h;
        }
        canvas.save();
        canvas.rotate(rotationAngle, w / 2f, h / 2f);

        // Each spoke first rotates another 30 degrees, so twelve cover the full circle; alpha
        // rises by 17 per spoke from 85, giving the fading tail.
        for (int i = 0; i < 12; i++) {
            paint.setAlpha((i + 5) * 17);
            canvas.rotate(30, w / 2f, h / 2f);
            canvas.drawPath(spokePath, paint);
        }
        canvas.restore();
    }

    //--------------------------------------- 实现Animatable -------------------------------------------

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
