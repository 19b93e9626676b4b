/*
 * Connects the five view fields of FragmentHomeCategories to views in its layout and later clears
 * them. bind looks up each id through the ButterKnife Finder, casts the view to the field's type
 * and assigns it. The returned InnerUnbinder keeps the target so that unbind can null the same
 * five fields. bind must run before the fields are read, and each binding can be cleared only
 * once.
 */
package com.selritix.jollychic.ui.fragment;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentHomeCategories$$ViewBinder<T extends FragmentHomeCategories> implements ViewBinder<T> {
    /**
     * Every view is required, so a missing id or a view of the wrong type fails here, and the
     * description string names the field involved.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tvMenuSearch, "field 'tvSearchValue'");
        target.tvSearchValue = finder.castView(view, R.id.tvMenuSearch, "field 'tvSearchValue'");
        view = finder.findRequiredView(source, R.id.cvMenuSearch, "field 'cvMenuSearch'");
        target.cvMenuSearch = finder.castView(view, R.id.cvMenuSearch, "field 'cvMenuSearch'");
        view = finder.findRequiredView(source, R.id.rvCategoriesFirstClassify, "field 'rvTopCate'");
        target.rvTopCate = finder.castView(view, R.id.rvCategoriesFirstClassify, "field 'rvTopCate'");
        view = finder.findRequiredView(source, R.id.rvCategoriesSecondClassify, "field 'rvSubCate'");
        target.rvSubCate = finder.castView(view, R.id.rvCategoriesSecondClassify, "field 'rvSubCate'");
        view = finder.findRequiredView(source, R.id.ll_home_categories_container, "field 'llCateContainer'");
        target.llCateContainer = finder.castView(view, R.id.ll_home_categories_container, "field 'llCateContainer'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that also clears their own extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FragmentHomeCategories> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call finds target null and throws, so a binding cannot be cleared twice;
         * dropping the reference also stops the unbinder holding on to the fragment.
         */
        @Override public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the fields that bind filled.
         */
        protected void unbind(T target) {
            target.tvSearchValue = null;
            target.cvMenuSearch = null;
            target.rvTopCate = null;
            target.rvSubCate = null;
            target.llCateContainer = null;
        }
    }
}
