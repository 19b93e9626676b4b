/*
 * Looks up each view the categories fragment uses by its resource id, casts it to the field's type
 * and stores it in that fragment field. The returned unbinder later sets those same fields back to
 * null. bind must run before the fragment reads any of these fields. The unbinder works once: a
 * second unbind call throws.
 */
package com.selritix.jollychic.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.RelativeLayoutForDraw;
import com.selritix.jollychic.ui.widget.RelativeLayoutForSlide;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentNewCategories$$ViewBinder<T extends FragmentNewCategories> implements ViewBinder<T> {
    /**
     * Each pair of calls first finds the view and then casts it, passing the same id to both. The
     * quoted description names the target field, which findRequiredView reports when the id is
     * missing from the source layout.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made through the overridable factory, so a subclass of this binder can
        // supply one that clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tvGoodsNum, "field 'tvGoodsNum'");
        target.tvGoodsNum = finder.castView(view, R.id.tvGoodsNum, "field 'tvGoodsNum'");
        view = finder.findRequiredView(source, R.id.tvSort, "field 'tvSort'");
        target.tvSort = finder.castView(view, R.id.tvSort, "field 'tvSort'");
        view = finder.findRequiredView(source, R.id.tvFilter, "field 'tvFilter'");
        target.tvFilter = finder.castView(view, R.id.tvFilter, "field 'tvFilter'");
        view = finder.findRequiredView(source, R.id.rvCategoryList, "field 'rvCategoryList'");
        target.rvCategoryList = finder.castView(view, R.id.rvCategoryList, "field 'rvCategoryList'");
        view = finder.findRequiredView(source, R.id.srlCategory, "field 'srlCategory'");
        target.srlCategory = finder.castView(view, R.id.srlCategory, "field 'srlCategory'");
        view = finder.findRequiredView(source, R.id.tv_filter_reset, "field 'tvFilterReset'");
        target.tvFilterReset = finder.castView(view, R.id.tv_filter_reset, "field 'tvFilterReset'");
        view = finder.findRequiredView(source, R.id.tv_filter_apply, "field 'tvFilterApply'");
        target.tvFilterApply = finder.castView(view, R.id.tv_filter_apply, "field 'tvFilterApply'");
        // Here the id and the field name differ: pbLoading fills pbCategoriesGoods, and
        // layBottomOpt fills llBottom. The description uses the field name, not the id.
        view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbCategoriesGoods'");
        target.pbCategoriesGoods = finder.castView(view, R.id.pbLoading, "field 'pbCategoriesGoods'");
        view = finder.findRequiredView(source, R.id.layBottomOpt, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.layBottomOpt, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.layoutForDraw, "field 'llForDraw'");
        target.llForDraw = finder.castView(view, R.id.layoutForDraw, "field 'llForDraw'");
        view = finder.findRequiredView(source, R.id.layoutRightFilter, "field 'layoutRightFilter'");
        target.layoutRightFilter = finder.castView(view, R.id.layoutRightFilter, "field 'layoutRightFilter'");
        view = finder.findRequiredView(source, R.id.layoutTopContent, "field 'rlTopLayout'");
        target.rlTopLayout = finder.castView(view, R.id.layoutTopContent, "field 'rlTopLayout'");
        view = finder.findRequiredView(source, R.id.elv_filter, "field 'elvFilter'");
        target.elvFilter = finder.castView(view, R.id.elv_filter, "field 'elvFilter'");
        return unbinder;
    }

    /**
     * Hook for subclasses. Overriding it can return an InnerUnbinder subclass whose unbind(T) also
     * clears other fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    @SuppressWarnings("unchecked")
    protected static class InnerUnbinder<T extends FragmentNewCategories> implements Unbinder {
        /**
         * Non-null only while the bindings are live. Nulling it after unbinding releases the
         * fragment and arms the guard against a second call.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Declared final so subclasses cannot skip the one-shot check. A second call throws
         * IllegalStateException instead of touching a fragment that is already cleared.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fourteen fields that bind assigns. Any field added to bind needs a
         * matching line here, or its view stays referenced after unbinding.
         */
        protected void unbind(T target) {
            target.tvGoodsNum = null;
            target.tvSort = null;
            target.tvFilter = null;
            target.rvCategoryList = null;
            target.srlCategory = null;
            target.tvFilterReset = null;
            target.tvFilterApply = null;
            target.pbCategoriesGoods = null;
            target.llBottom = null;
            target.ivBack = null;
            target.llForDraw = null;
            target.layoutRightFilter = null;
            target.rlTopLayout = null;
            target.elvFilter = null;
        }
    }
}
