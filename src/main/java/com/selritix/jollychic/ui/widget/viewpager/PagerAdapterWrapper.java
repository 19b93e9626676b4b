/*
 * Wraps another PagerAdapter and forwards each overridden call unchanged to it. A subclass can
 * then override only the calls whose positions or results it must change. The wrapper keeps no
 * state besides the inner adapter. Counts, pages, titles, widths, saved state and data-set
 * observers all belong to the inner adapter.
 */
package com.selritix.jollychic.ui.widget.viewpager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A PagerAdapter that hands every call to the adapter it wraps; subclasses change the calls they
 * need (RtlViewPager reverses the positions).
 */
class PagerAdapterWrapper extends PagerAdapter {

    /**
     * Final and set once in the constructor, so the wrapper points at the same inner adapter for
     * its whole life.
     */
    @NonNull
    private final PagerAdapter mAdapter;

    PagerAdapterWrapper(@NonNull PagerAdapter adapter) {
        mAdapter = adapter;
    }

    @NonNull
    PagerAdapter getInnerAdapter() {
        return mAdapter;
    }

    @Override
    public int getCount() {
        return mAdapter.getCount();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return mAdapter.isViewFromObject(view, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mAdapter.getPageTitle(position);
    }

    @Override
    public float getPageWidth(int position) {
        return mAdapter.getPageWidth(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The inner adapter's answer is passed through unchanged, whether POSITION_UNCHANGED,
        // POSITION_NONE or a position in the inner adapter's own numbering.
        return mAdapter.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return mAdapter.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mAdapter.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        mAdapter.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        mAdapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        mAdapter.finishUpdate(container);
    }

    @Override
    public Parcelable saveState() {
        return mAdapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        mAdapter.restoreState(state, loader);
    }

    @Override
    public void notifyDataSetChanged() {
        // Notifies the inner adapter's observers. Register and unregister below forward to the
        // inner adapter too, so an observer a pager adds through the wrapper hears this call.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(@NonNull DataSetObserver observer) {
        mAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(@NonNull DataSetObserver observer) {
        mAdapter.unregisterDataSetObserver(observer);
    }
}
