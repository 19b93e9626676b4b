/*
 * Connects the image, name and spacer fields of a home label advert cell holder to views found by
 * id, and returns an InnerUnbinder that later nulls all three. The image and name views pass
 * through castView to their field types, while the spacer is stored as a plain View.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;

public class AdapterHomeLabelAdvert$LabelAdvertViewHolder$$ViewBinder<T extends AdapterHomeLabelAdvert.LabelAdvertViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;

        view = finder.findRequiredView(source, R.id.niv_item_home_advert_img, "field 'nivImg'");
        target.nivImg = finder.castView(view, R.id.niv_item_home_advert_img, "field 'nivImg'");

        view = finder.findRequiredView(source, R.id.tv_item_home_advert_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_item_home_advert_name, "field 'tvName'");

        view = finder.findRequiredView(source, R.id.v_item_Home_advert_space, "field 'vSpace'");
        // vSpace is declared as View, so no cast is needed and any view class at this id is
        // accepted.
        target.vSpace = view;

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AdapterHomeLabelAdvert.LabelAdvertViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.nivImg = null;
            target.tvName = null;
            target.vSpace = null;
        }

    }

}
