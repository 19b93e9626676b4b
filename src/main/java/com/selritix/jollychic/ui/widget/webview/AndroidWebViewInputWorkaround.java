/*
 * Resizes the activity's content child to fit the window's visible height when the soft keyboard
 * takes space. assistActivity builds an instance whose global-layout listener measures the visible
 * display frame. When that height changes, the listener sets the child's layout height. It reads
 * child 0 of android.R.id.content, so the content view must already be set.
 */
package com.selritix.jollychic.ui.widget.webview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class AndroidWebViewInputWorkaround {

	private View mChildOfContent;
	private int usableHeightPrevious;
	private FrameLayout.LayoutParams frameLayoutParams;

	public static void assistActivity (Activity activity) {
		new AndroidWebViewInputWorkaround(activity);
	}

	private AndroidWebViewInputWorkaround(Activity activity) {
		FrameLayout content = activity.findViewById(android.R.id.content);
		mChildOfContent = content.getChildAt(0);
		mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> possiblyResizeChildOfContent(activity));
		frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
	}

	private void possiblyResizeChildOfContent(Activity activity) {
		int usableHeightNow = computeUsableHeight();
		if (usableHeightNow != usableHeightPrevious) {
			int usableHeightSansKeyboard = activity.findViewById(android.R.id.content).getMeasuredHeight();
			int heightDifference = usableHeightSansKeyboard - usableHeightNow;
			// When over a quarter of the content is hidden, the child takes the visible height:
			// content 2000 and visible 1200 give a difference of 800 > 500, so height 1200.
			// Otherwise it takes the full content height.
			if (heightDifference > (usableHeightSansKeyboard/4)) {
				frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
			} else {
				frameLayoutParams.height = usableHeightSansKeyboard;
			}
			mChildOfContent.requestLayout();
			usableHeightPrevious = usableHeightNow;
		}
	}

	private int computeUsableHeight() {
		Rect r = new Rect();
		mChildOfContent.getWindowVisibleDisplayFrame(r);
		return (r.bottom - r.top);

	}

}
