/*
 * Connects the two fields of a history time line row holder, its title text and its divider
 * container, to views found by id in a row. It returns an InnerUnbinder that later nulls them.
 * bind and unbind touch the same two fields, so adding a bound view means adding a line to each.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class AdapterHistory$HistoryTimeLineViewHolder$$ViewBinder<T extends AdapterHistory.HistoryTimeLineViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;

        view = finder.findRequiredView(source, R.id.tvHistoryGroupItemName, "field 'tvHistoryTimeLine'");
        target.tvHistoryTimeLine = finder.castView(view, R.id.tvHistoryGroupItemName, "field 'tvHistoryTimeLine'");

        view = finder.findRequiredView(source, R.id.list_item_history_time_line, "field 'viewTimeLine'");
        target.viewTimeLine = finder.castView(view, R.id.list_item_history_time_line, "field 'viewTimeLine'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AdapterHistory.HistoryTimeLineViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The fields are cleared before target is dropped, and the null check above makes a
            // second unbind throw rather than pass silently.
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tvHistoryTimeLine = null;
            target.viewTimeLine = null;
        }

    }

}
