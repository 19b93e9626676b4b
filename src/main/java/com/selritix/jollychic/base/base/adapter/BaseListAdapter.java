/*
 * Holds the items behind a ListView or GridView and answers count, item and id from them, while
 * subclasses build the item views.
 */
package com.selritix.jollychic.base.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's ListView/GridView adapters: it holds the context and the items; subclasses
 * make the item views.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    private final Context context;
    @NonNull
    private List<T> list;

    public BaseListAdapter(@NonNull Context context, @Nullable List<T> list) {
        this.context = context;
        // A null list becomes an empty one, so getCount never fails; a given list is kept, not
        // copied.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        // Makes the inflater anew from the context on each call.
        return LayoutInflater.from(context);
    }

    @NonNull
    public List<T> getList() {
        return list;
    }

    public void setList(@Nullable List<T> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }
}
