package com.selritix.jollychic.base.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * The spinner/list adapter base under the name its subclasses use: the app's {@link BaseListAdapter}
 * with the inflater getter they call.
 */
public abstract class AdapterSimpleBase<T> extends BaseListAdapter<T> {

    public AdapterSimpleBase(@NonNull Context context, @Nullable List<T> list) {
        super(context, list);
    }

    public LayoutInflater getLayoutInflater() {
        return getInflater();
    }
}
