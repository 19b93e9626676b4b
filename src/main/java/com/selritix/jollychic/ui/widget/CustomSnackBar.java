/*
 * Shows styled Snackbars from any view. It walks up the view tree to a CoordinatorLayout or the
 * content frame, builds the bar with white text on the app's snack bar colour, optionally labels
 * the action view and changes its id, then shows it. The most recent bar is kept in a static field
 * so dismiss() can close it; the field is cleared on dismissal, on an action click and by
 * dismiss(). Preset methods cover network failures with a retry action, and they differ in action
 * id and duration.
 */
package com.selritix.jollychic.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolViewExt;

public class CustomSnackBar {

    /**
     * The last bar built by showSnack; null once it has been dismissed or cleared by any of the
     * three paths.
     */
    private static Snackbar mSnackBar;

    public static Snackbar showSnack(View rootView, Object msg) {
        return showSnack(rootView, msg, Snackbar.LENGTH_LONG, 0, null, null);
    }

    public static Snackbar showSnack(View rootView, Object msg, Object actionMsg, final View.OnClickListener actionClickListener) {
        return showSnack(rootView, msg, Snackbar.LENGTH_LONG, 0, actionMsg, actionClickListener);
    }

    public static Snackbar showSnack(View rootView, Object msg, @IdRes int actionId, Object actionMsg, final View.OnClickListener actionClickListener) {
        return showSnack(rootView, msg, Snackbar.LENGTH_LONG, actionId, actionMsg, actionClickListener);
    }

    /**
     * Returns null without showing anything when no suitable parent is found, for example for a
     * null view or a tree with no FrameLayout.
     */
    public static Snackbar showSnack(View rootView, Object msg, int duration, @IdRes int actionId, Object actionMsg, final View.OnClickListener actionClickListener) {
        ViewGroup parent = findSuitableParent(rootView);
        if (parent == null || parent.getContext() == null) {
            return null;
        }

        // msg may be a String or an Integer string resource id; any other type, including null,
        // shows an empty message.
        String toastMsg = "";
        if (msg instanceof String) {
            toastMsg = (String) msg;
        } else if (msg instanceof Integer) {
            toastMsg = rootView.getResources().getString((int) msg);
        }
        mSnackBar = Snackbar.make(parent, toastMsg, duration);
        // setSnackBarStyle reads the static field, so the new bar must be assigned before styling.
        TextView tvAction = mSnackBar.getView().findViewById(R.id.snackbar_action);
        setSnackBarStyle(rootView, tvAction);
        // A value of 0 keeps the action view's default id; otherwise the given id replaces it.
        if (actionId != 0) {
            tvAction.setId(actionId);
        }
        if (actionClickListener != null) {
            // The bar is dismissed and the static reference cleared before the caller's listener
            // runs.
            tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSnackBar != null) {
                        mSnackBar.dismiss();
                        mSnackBar = null;
                    }
                    actionClickListener.onClick(v);
                }
            });
        }
        // The label accepts the same String or Integer forms as msg; the action view is made
        // visible only here.
        if (actionMsg != null) {
            String str = "";
            if (actionMsg instanceof String) {
                str = (String) actionMsg;
            } else if (actionMsg instanceof Integer) {
                str = rootView.getResources().getString((int) actionMsg);
            }
            tvAction.setText(str);
            ViewUtils.show(tvAction);
        }
        setCallBack();
        mSnackBar.show();

        return mSnackBar;
    }

    public static void dismiss() {
        if (mSnackBar != null) {
            mSnackBar.dismiss();
            mSnackBar = null;
        }
    }

    /**
     * Failure presets share the loading-failed text and retry label and vary only in action id and
     * duration.
     */
    public static void showSnackForNetFailed(View rootView, @IdRes int actionId, final View.OnClickListener actionClickListener) {
        showSnack(rootView, R.string.loading_failed_default_txt, actionId, R.string.retry, actionClickListener);
    }

    public static void showSnackForNetFailed(View rootView, int duration, @IdRes int actionId, final View.OnClickListener actionClickListener) {
        showSnack(rootView, R.string.loading_failed_default_txt, duration, actionId, R.string.retry, actionClickListener);
    }

    public static void showSnackForLoadMoreFailed(View rootView, final View.OnClickListener actionClickListener) {
        showSnackForNetFailed(rootView, R.id.action_load, actionClickListener);
    }

    public static void showSnackForRefreshFailed(View rootView, final View.OnClickListener actionClickListener) {
        showSnackForNetFailed(rootView, R.id.action_refresh, actionClickListener);
    }

    public static void showSnackForFirstVisitNetFailed(View rootView, final View.OnClickListener actionClickListener) {
        showSnackForNetFailed(rootView, R.id.action_request, actionClickListener);
    }

    public static void showSnackForFirstVisitNetFailed(View rootView, final View.OnClickListener actionClickListener, int duration) {
        showSnackForNetFailed(rootView, duration, R.id.action_request, actionClickListener);
    }

    public static void showSnackForNoNetConnection(View rootView, final View.OnClickListener actionClickListener) {
        showSnack(rootView, R.string.no_net_connection, R.id.action_no_net_connection, R.string.retry, actionClickListener);
    }

    @Nullable
    private static ViewGroup findSuitableParent(View view) {
        // Walks from the view to the root. A CoordinatorLayout is returned at once, and the
        // content FrameLayout ends the search. Any other FrameLayout becomes the fallback, each
        // higher one replacing the last, so the outermost such frame wins. A null view ends the
        // loop at once and yields null.
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return (ViewGroup) view;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = (ViewGroup) view;
                }
            }

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
        return fallback;
    }

    private static void setSnackBarStyle(View rootView, TextView tvAction) {
        // Sets the layout direction, the background colour and white message and action text, and
        // keeps the action label's case as given.
        ToolViewExt.setLayoutDirection4Language(mSnackBar.getView());
        mSnackBar.getView().setBackgroundResource(R.color.snack_bar_color);
        tvAction.setTextColor(rootView.getResources().getColor(R.color.white));
        tvAction.setAllCaps(false);

        TextView tvContent = mSnackBar.getView().findViewById(R.id.snackbar_text);
        tvContent.setTextColor(rootView.getResources().getColor(R.color.white));
    }

    private static void setCallBack() {
        if (mSnackBar == null) {
            return;
        }

        // Clears the static reference whenever this bar is dismissed, whatever the cause, so
        // dismiss() is not called on a bar that is already gone.
        mSnackBar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                super.onDismissed(transientBottomBar, event);
                mSnackBar = null;
            }
        });
    }

}
