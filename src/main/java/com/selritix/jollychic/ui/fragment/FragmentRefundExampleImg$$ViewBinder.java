/*
 * Connects the fragment's vpImg field to the ViewPager with id vp_refund_example_img, and returns
 * an unbinder that later sets that field back to null. bind finds the required view, casts it to
 * the field's type and assigns it. The unbinder can be used only once.
 */
package com.selritix.jollychic.ui.fragment;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentRefundExampleImg$$ViewBinder<T extends FragmentRefundExampleImg> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.vp_refund_example_img, "field 'vpImg'");
        target.vpImg = finder.castView(view, R.id.vp_refund_example_img, "field 'vpImg'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

   protected static class InnerUnbinder<T extends FragmentRefundExampleImg> implements Unbinder {
       private T target;

       protected InnerUnbinder(T target) {this.target = target;}

       @Override
       public final void unbind() {
           // A second unbind finds target already null and fails here, so the fields are not
           // cleared twice.
           if (target == null) throw new IllegalStateException("Bindings already cleared.");
           unbind(target);
           target = null;
       }

       protected void unbind(T target) {
           target.vpImg = null;
       }
   }
}
