package com.selritix.jollychic.base.widget.gloading;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Shows a loading / failed / empty status over a page or a view. An {@link Adapter} makes the
 * status view for each status; {@link #wrap} puts the page or view in a frame where that status
 * view is laid over it, and the {@link Holder} switches between the statuses.
 */
public final class Gloading {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOAD_SUCCESS = 2;
    public static final int STATUS_LOAD_FAILED = 3;
    public static final int STATUS_EMPTY_DATA = 4;

    private static volatile Gloading defaultGloading;

    private final Adapter adapter;

    private Gloading(Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Makes the status view shown for status; convertView is the one shown before (or null),
     * which may be reused.
     */
    public interface Adapter {
        View getView(Holder holder, View convertView, int status);
    }

    public static void initDefault(@NonNull Adapter adapter) {
        defaultGloading = new Gloading(adapter);
    }

    @NonNull
    public static Gloading getDefault() {
        if (defaultGloading == null) {
            throw new IllegalStateException("Gloading.initDefault() was not called");
        }
        return defaultGloading;
    }

    @NonNull
    public static Gloading from(@NonNull Adapter adapter) {
        return new Gloading(adapter);
    }

    /**
     * Wraps the content of activity.
     */
    @NonNull
    public Holder wrap(@NonNull Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout wrapper = new FrameLayout(activity);
        if (content.getChildCount() > 0) {
            View page = content.getChildAt(0);
            content.removeView(page);
            wrapper.addView(page, new FrameLayout.LayoutParams(page.getLayoutParams()));
        }
        content.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(adapter, activity, wrapper);
    }

    /**
     * Wraps view: the view keeps its place (and layout params) in its parent, inside a frame.
     */
    @NonNull
    public Holder wrap(@NonNull View view) {
        FrameLayout wrapper = new FrameLayout(view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            parent.addView(wrapper, index, params);
        } else if (params != null) {
            wrapper.setLayoutParams(params);
        }
        wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(adapter, view.getContext(), wrapper);
    }

    /**
     * The status of one wrapped page or view.
     */
    public static final class Holder {
        private final Adapter adapter;
        private final Context context;
        private final FrameLayout wrapper;
        private View statusView;
        private int status;

        Holder(Adapter adapter, Context context, FrameLayout wrapper) {
            this.adapter = adapter;
            this.context = context;
            this.wrapper = wrapper;
        }

        public void showLoading() {
            showLoadingStatus(STATUS_LOADING);
        }

        public void showLoadSuccess() {
            showLoadingStatus(STATUS_LOAD_SUCCESS);
        }

        public void showLoadFailed() {
            showLoadingStatus(STATUS_LOAD_FAILED);
        }

        public void showEmpty() {
            showLoadingStatus(STATUS_EMPTY_DATA);
        }

        /**
         * Shows the adapter's view for status over the content; success removes it.
         */
        public void showLoadingStatus(int status) {
            this.status = status;
            View view = adapter.getView(this, statusView, status);
            if (view != statusView) {
                if (statusView != null) {
                    wrapper.removeView(statusView);
                }
                statusView = view;
                if (view != null) {
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            if (statusView != null) {
                statusView.setVisibility(status == STATUS_LOAD_SUCCESS ? View.GONE : View.VISIBLE);
                statusView.bringToFront();
            }
        }

        public int getStatus() {
            return status;
        }

        public Context getContext() {
            return context;
        }

        /**
         * The frame that holds the content and the status view.
         */
        public ViewGroup getWrapper() {
            return wrapper;
        }
    }
}
