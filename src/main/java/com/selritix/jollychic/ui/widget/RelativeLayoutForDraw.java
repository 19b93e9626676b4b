/*
 * Overlays a translucent black shade on a RelativeLayout and blocks touches to its children while
 * the shade is on. setDrawShade toggles one flag that dispatchDraw and onInterceptTouchEvent both
 * read.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 多层切换布局，用于阻断点击事件，并绘制阴影效果
 */

public class RelativeLayoutForDraw extends RelativeLayout {

	private final Paint mFadePaint = new Paint();
	
	private boolean drawShade = false;
	
	public RelativeLayoutForDraw(Context context) {
		super(context);
	}

	public RelativeLayoutForDraw(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RelativeLayoutForDraw(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		
		if(drawShade){
			// Alpha 89 of 255 is roughly 35 percent black, drawn over the children after they are
			// painted.
			mFadePaint.setColor(Color.argb(89, 0, 0, 0));
			canvas.drawRect(0, 0, getWidth(), getHeight(), mFadePaint);
		}else{
			mFadePaint.setColor(Color.argb(0, 0, 0, 0));
			canvas.drawRect(0, 0, getWidth(), getHeight(), mFadePaint);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(drawShade){
			// Intercepting sends the whole gesture to this layout instead of to the children.
			return true;
		}else{
			return super.onInterceptTouchEvent(ev);
		}
	}

	public void setDrawShade(boolean isDraw) {
		drawShade = isDraw;
		invalidate();
	}

}
