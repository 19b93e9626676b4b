/*
 * Binds the two text views of a settings row holder to views looked up by id and returns an
 * unbinder that later clears them. bind finds each required view through the Finder, casts it to
 * TextView and stores it on the holder. The InnerUnbinder keeps the holder until its single
 * allowed unbind call.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class AdapterSettingsMenu$SettingViewHolder$$ViewBinder<T extends AdapterSettingsMenu.SettingViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made through a protected factory so a subclass can supply its own, and
        // it captures the target before any field is filled.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // ButterKnife's findRequiredView throws when the id is missing, and the quoted field name
        // goes into that error message.
        view = (View) finder.findRequiredView(source, R.id.tvSettingsMenu, "field 'tvSettingsMenu'");
        target.tvSettingsMenu = (TextView) finder.castView(view, R.id.tvSettingsMenu, "field 'tvSettingsMenu'");

        // The field name tvAppVersion differs from its id, so the description string names the
        // field and not the id.
        view = (View) finder.findRequiredView(source, R.id.tvSettingsMenu_app_version, "field 'tvAppVersion'");
        target.tvAppVersion = (TextView) finder.castView(view, R.id.tvSettingsMenu_app_version, "field 'tvAppVersion'");

        return unbinder;
    }

    protected AdapterSettingsMenu$SettingViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new AdapterSettingsMenu$SettingViewHolder$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AdapterSettingsMenu.SettingViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws because the first call already set target to null.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Dropping the reference releases the holder and marks this unbinder as used.
            target = null;
        }

        /**
         * Clears exactly the two fields that bind filled.
         */
        protected void unbind(T target) {
            target.tvSettingsMenu = null;
            target.tvAppVersion = null;
        }
    }

}
