/*
 * Binds the search fragment's views into its package-visible fields and returns an unbinder that
 * sets them back to null. bind looks up each required view by resource id through the Finder,
 * casts it to the field's type and assigns it. It then returns the InnerUnbinder made by
 * createUnbinder. That unbinder keeps the target until its first unbind call, and any later call
 * throws.
 */
package com.selritix.jollychic.ui.fragment;

import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.LinearLayoutForAutoNewLine;

/**
 * description:FragmentNewSearch view binder
 */

public class FragmentNewSearch$$ViewBinder<T extends FragmentNewSearch> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup but returned only after all twelve fields are
        // assigned, so a failed lookup leaves no unbinder with the caller.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Field binding
        view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
        target.ivClose = finder.castView(view, R.id.ivClose, "field 'ivClose'");
        view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel'");
        target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
        view = finder.findRequiredView(source, R.id.lvSearchTip, "field 'lvSearchTip'");
        target.lvSearchTip = finder.castView(view, R.id.lvSearchTip, "field 'lvSearchTip'");
        // The field name differs from the resource id here, so renaming either one means editing
        // both the id argument and the description.
        view = finder.findRequiredView(source, R.id.tv_search_clear_history, "field 'tvClearHistory'");
        target.tvClearHistory = finder.castView(view, R.id.tv_search_clear_history, "field 'tvClearHistory'");
        view = finder.findRequiredView(source, R.id.gvHistorySearch, "field 'gvHistorySearch'");
        target.gvHistorySearch = finder.castView(view, R.id.gvHistorySearch, "field 'gvHistorySearch'");
        view = finder.findRequiredView(source, R.id.layHistory, "field 'layHistory'");
        target.layHistory = finder.castView(view, R.id.layHistory, "field 'layHistory'");
        view = finder.findRequiredView(source, R.id.gvHotSearch, "field 'gvHotSearch'");
        target.gvHotSearch = finder.castView(view, R.id.gvHotSearch, "field 'gvHotSearch'");
        view = finder.findRequiredView(source, R.id.laySearchHot, "field 'laySearchHot'");
        target.laySearchHot = finder.castView(view, R.id.laySearchHot, "field 'laySearchHot'");
        view = finder.findRequiredView(source, R.id.laySearchHistory, "field 'laySearchHistory'");
        target.laySearchHistory = finder.castView(view, R.id.laySearchHistory, "field 'laySearchHistory'");
        view = finder.findRequiredView(source, R.id.layContent, "field 'layContent'");
        target.layContent = finder.castView(view, R.id.layContent, "field 'layContent'");
        // The card is bound from the id cd_search_new even though the field is named cdContent.
        view = finder.findRequiredView(source, R.id.cd_search_new, "field 'cdContent'");
        target.cdContent = finder.castView(view, R.id.cd_search_new, "field 'cdContent'");
        return unbinder;
    }

    /**
     * Create the {@code unbinder} instance for the target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        // This is a protected hook, so a subclass can return its own InnerUnbinder subtype that
        // clears extra fields.
        return new InnerUnbinder<>(target);
    }

    /**
     * Unbinder that clears the bound views of the target.
     */
    protected static class InnerUnbinder<T extends FragmentNewSearch> implements Unbinder {
        /**
         * A non-null value means the bindings are still live; unbind sets it to null so the object
         * knows it has been used.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // This guard makes unbinding one-shot: a second unbind call throws instead of silently
            // nulling fields again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The fields are cleared through the overridable method first, and only then is the
            // reference to the target dropped.
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // These are the same twelve fields that bind assigns, so a field added to bind must
            // also be cleared here.
            target.etSearch = null;
            target.ivClose = null;
            target.btnCancel = null;
            target.lvSearchTip = null;
            target.tvClearHistory = null;
            target.gvHistorySearch = null;
            target.layHistory = null;
            target.gvHotSearch = null;
            target.laySearchHot = null;
            target.laySearchHistory = null;
            target.layContent = null;
            target.cdContent = null;
        }
    }
}
