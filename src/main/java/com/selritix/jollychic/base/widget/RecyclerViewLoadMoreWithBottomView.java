package com.selritix.jollychic.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * The load-more list whose bottom view (shown once no page is left or a page failed) takes clicks
 * on some of its views, e.g. a "refresh" text.
 */
public class RecyclerViewLoadMoreWithBottomView extends RecyclerViewLoadMore {

    public RecyclerViewLoadMoreWithBottomView(Context context) {
        super(context);
    }

    public RecyclerViewLoadMoreWithBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewLoadMoreWithBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBottomViewClickListener(View.OnClickListener listener, @IdRes int... clickIds) {
        setBottomClickListener(listener, clickIds);
    }
}
