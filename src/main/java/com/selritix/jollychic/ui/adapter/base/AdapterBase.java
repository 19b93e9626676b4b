package com.selritix.jollychic.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.base.base.adapter.BaseListAdapter;

import java.util.List;

/**
 * The ListView adapter base of the older screens: the app's {@link BaseListAdapter} with the
 * inflater they use.
 */
public abstract class AdapterBase<T> extends BaseListAdapter<T> {

    private final LayoutInflater mLayoutInflater;

    public AdapterBase(@NonNull Context context, @Nullable List<T> list) {
        super(context, list);
        mLayoutInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getLayoutInflater() {
        return mLayoutInflater;
    }
}
