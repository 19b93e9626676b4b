/*
 * Generated view binder for the comment row holder: bind looks up the four row views by id in the
 * source and stores them in the holder's fields, then returns an unbinder. That unbinder later
 * nulls the same four fields, so bind must run before unbind, and unbind can run only once per
 * bind.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

/**
 * ReviewViewHolder$$ViewBinder
 *
 */
public class AdapterGoodsComment$ReviewViewHolder$$ViewBinder<T extends AdapterGoodsComment.ReviewViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and keeps only the target, so it can be
        // returned once all four fields are filled.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup is required: the quoted field name is only text used in the error raised
        // when the id is absent from the source view.
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tvAddTime, "field 'tvAddTime'");
        target.tvAddTime = finder.castView(view, R.id.tvAddTime, "field 'tvAddTime'");
        view = finder.findRequiredView(source, R.id.rbComment, "field 'rbComment'");
        target.rbComment = finder.castView(view, R.id.rbComment, "field 'rbComment'");
        view = finder.findRequiredView(source, R.id.tvCommentText, "field 'tvCommentText'");
        target.tvCommentText = finder.castView(view, R.id.tvCommentText, "field 'tvCommentText'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Simple unbinder that has no special tricks. Just needed to make this class internal.
     */
    protected static class InnerUnbinder<T extends AdapterGoodsComment.ReviewViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails rather than silently
            // doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference lets the holder be collected and marks this unbinder as
            // spent.
            target = null;
        }

        /**
         * Hook that subclasses can extend; it clears the same four fields that bind filled.
         */
        protected void unbind(T target) {
            target.tvUserName = null;
            target.tvAddTime = null;
            target.rbComment = null;
            target.tvCommentText = null;
        }
    }
}
