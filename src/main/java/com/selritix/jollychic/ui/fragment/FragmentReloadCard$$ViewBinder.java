/*
 * Connects three fields of the reload-card fragment to their views: the apply Button, the clear
 * ImageView and the CustomEditInputBox. Each is found as a required view by id and cast to the
 * field's type. The returned unbinder sets all three back to null and can be used once; a second
 * call throws IllegalStateException because its target is already cleared.
 */
package com.selritix.jollychic.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentReloadCard$$ViewBinder<T extends FragmentReloadCard> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder keeps the target so that unbind can reach the same fragment later.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.btn_reload_card_apply, "field 'btnApply'");
        target.btnApply = finder.castView(view, R.id.btn_reload_card_apply, "field 'btnApply'");
        view = finder.findRequiredView(source, R.id.ivClear, "field 'ivClear'");
        target.ivClear = finder.castView(view, R.id.ivClear, "field 'ivClear'");
        view = finder.findRequiredView(source, R.id.cet_reload_card, "field 'eitReloadCard'");
        target.eitReloadCard = finder.castView(view, R.id.cet_reload_card, "field 'eitReloadCard'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

   protected static class InnerUnbinder<T extends FragmentReloadCard> implements Unbinder {
       private T target;

       protected InnerUnbinder(T target) {this.target = target;}

       @Override
       public final void unbind() {
           if (target == null) throw new IllegalStateException("Bindings already cleared.");
           unbind(target);
           target = null;
       }

       /**
        * Fields are cleared in the same order in which bind assigned them.
        */
       protected void unbind(T target) {
           target.btnApply = null;
           target.ivClear = null;
           target.eitReloadCard = null;
       }
   }
}
