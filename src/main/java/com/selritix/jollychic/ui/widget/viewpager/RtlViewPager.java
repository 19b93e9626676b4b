/*
 * Mirrors a ViewPager's page order when isRtl() reports a right-to-left language, so callers keep
 * using logical positions while pages are laid out reversed. setAdapter wraps the given adapter in
 * ReverseAdapter, which maps each position p to count - p - 1 before forwarding, and getAdapter
 * unwraps it again. setCurrentItem and getCurrentItem convert positions with the same formula.
 * Page-change listeners are wrapped in ReverseOnPageChangeListener and kept in a map so they can
 * be removed later. A DataSetObserver, registered on setAdapter or on attach, keeps the wrapper's
 * cached count in step with the inner adapter.
 */
package com.selritix.jollychic.ui.widget.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolAppExt;

import java.util.Map;

/**
 * 解决阿拉伯语下view颠倒
 * <p>
 * mIsTabNoScroll 设置tab不跟随语言
 * 所有的阿拉伯的开关，请调用
 * LanguageManager.getInstance().isLanguageNeedRTL();
 */
public class RtlViewPager extends ViewPager {

    /**
     * When false, both touch handlers return false, so swipes neither change pages nor get
     * intercepted; setScanScroll sets it.
     */
    private boolean mIsCanScroll = true;

    @Nullable
    private DataSetObserver mDataSetObserver;
    /**
     * True only for the span of setCurrentItemWithoutNotification, so the reverse listeners drop
     * callbacks caused by internal repositioning.
     */
    private boolean mSuppressOnPageChangeListeners;
    /**
     * Maps each caller's listener to its wrapper, so removeOnPageChangeListener can hand the
     * superclass the object that was actually registered. Entries are added only in RTL mode.
     */
    @NonNull private final Map<OnPageChangeListener, ReverseOnPageChangeListener> mReverseOnPageChangeListeners = new ArrayMap<>(1);

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean canScroll){
        mIsCanScroll = canScroll;
    }

    /**
     * must be called before setAdapter();
     */
    public void setTabNoScroll(boolean isNoScroll){
        // The call is only logged, not refused; the flag is still set, but an adapter already
        // passed to setAdapter keeps the wrapping decision made then.
        if (getAdapter() != null) {
            LogUtil.log("RtlViewPager", "setTabNoScroll() 方法必须在setAdapter()方法之前调用");
        }

        mIsTabNoScroll = isNoScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mIsCanScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try{
            // An IllegalArgumentException from the superclass is reported as an event through
            // HitSender and swallowed, and false is returned so the touch is not intercepted.
            return  mIsCanScroll && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e){
            HitSender.sendEvent("Test","RtlViewPager","IllegalArgumentException");
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // super.getAdapter() yields the wrapper itself; registration happens only for a
        // ReverseAdapter with no observer already held, so re-attaching does not register twice.
        registerRtlDataSetObserver(super.getAdapter());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the superclass detaches, while the wrapped adapter is still reachable
        // through super.getAdapter().
        unregisterRtlDataSetObserver();
        super.onDetachedFromWindow();
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // item is a logical position that convert maps to the physical index; with 5 pages in RTL,
        // item 1 becomes 5 - 1 - 1 = 3.
        super.setCurrentItem(convert(item), smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(convert(item));
    }

    @Override
    public int getCurrentItem() {
        // The same formula maps back, physical 3 of 5 giving 1, so getCurrentItem after
        // setCurrentItem(n) returns n.
        return convert(super.getCurrentItem());
    }

    @Override
    public PagerAdapter getAdapter() {
        PagerAdapter adapter = super.getAdapter();
        return adapter instanceof ReverseAdapter ? ((ReverseAdapter) adapter).getInnerAdapter() : adapter;
    }

    @Override
    public void fakeDragBy(float xOffset) {
        // The offset is passed unchanged in RTL and negated otherwise.
        super.fakeDragBy(isRtl() ? xOffset : -xOffset);
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        // Drops the observer from any previous ReverseAdapter before it is replaced.
        unregisterRtlDataSetObserver();
        if(adapter != null && isRtl()){
            adapter = new ReverseAdapter(adapter);
            // revalidateIndices runs inside registration but changes nothing here, because the
            // wrapper's constructor has just cached the same count.
            registerRtlDataSetObserver(adapter);
            super.setAdapter(adapter);
            // convert turns logical 0 into physical count - 1, so the first logical page shows at
            // the right end. Reverse listeners are suppressed, so they do not report this as a
            // page change.
            setCurrentItemWithoutNotification(0);
        }else {
            super.setAdapter(adapter);
        }
    }

    @Override
    public void addOnPageChangeListener(@NonNull ViewPager.OnPageChangeListener listener) {
        if(isRtl()){
            // Wraps the listener so it receives logical positions; the wrapper is stored under the
            // original listener.
            ReverseOnPageChangeListener reverseListener = new ReverseOnPageChangeListener(listener);
            mReverseOnPageChangeListeners.put(listener, reverseListener);
            listener = reverseListener;
        }
        super.addOnPageChangeListener(listener);
    }

    @Override
    public void removeOnPageChangeListener(@NonNull ViewPager.OnPageChangeListener listener) {
        if(isRtl()){
            // Takes back the wrapper registered for this listener, which is the object the
            // superclass holds.
            listener = mReverseOnPageChangeListeners.remove(listener);
        }
        super.removeOnPageChangeListener(listener);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Saves the logical position together with the direction in effect at save time.
        return new SavedState(super.onSaveInstanceState(), getCurrentItem(), isRtl());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.mSuperState);
        // If the direction changed since saving, the saved logical position is reapplied through
        // setCurrentItem so it maps under the new direction. Otherwise the position restored by
        // the superclass stands.
        if(savedState.mIsRTL != isRtl()){
            setCurrentItem(savedState.mPosition, false);
        }
    }

    public void notifyDataSetChanged() {
        // Uses super.getAdapter() so the adapter the pager holds is notified, the wrapper in RTL
        // mode, and observers registered on it, RevalidateIndicesOnContentChange among them, run.
        super.getAdapter().notifyDataSetChanged();
    }

    private void registerRtlDataSetObserver(PagerAdapter adapter){
        if(adapter instanceof ReverseAdapter && mDataSetObserver == null){
            ReverseAdapter rtlAdapter = (ReverseAdapter) adapter;
            mDataSetObserver = new RevalidateIndicesOnContentChange(rtlAdapter);
            adapter.registerDataSetObserver(mDataSetObserver);
            // Syncs the cached count; if it differs from the live count, the pager is moved, as
            // described in revalidateIndices.
            rtlAdapter.revalidateIndices();
        }
    }

    private void unregisterRtlDataSetObserver(){
        PagerAdapter adapter = super.getAdapter();
        if(adapter instanceof ReverseAdapter && mDataSetObserver != null){
            adapter.unregisterDataSetObserver(mDataSetObserver);
            mDataSetObserver = null;
        }
    }

    /**
     * [ mIsTabNoScroll : Whether Tab switches with language or not.]
     */
    private boolean mIsTabNoScroll;
    /**
     * With mIsTabNoScroll false, RTL also needs ToolAppExt.isKitKatOrLater(); with it true, only
     * the language setting decides.
     */
    private boolean isRtl() {
        if(!mIsTabNoScroll) {
            return LanguageManager.getInstance().isLanguageNeedRTL() && ToolAppExt.isKitKatOrLater();
        }else {
            return LanguageManager.getInstance().isLanguageNeedRTL();
        }
    }

    private int convert(int position) {
        // Negative positions pass through unchanged, as do all positions outside RTL; with no
        // adapter the result is 0.
        if (position >= 0 && isRtl()) {
            return getAdapter() == null ? 0 : getAdapter().getCount() - position - 1;
        }
        return position;
    }

    private void setCurrentItemWithoutNotification(int item) {
        // Callbacks that reach the reverse listeners during this call are dropped; any delivered
        // after the flag is cleared still go through.
        mSuppressOnPageChangeListeners = true;
        setCurrentItem(item, false);
        mSuppressOnPageChangeListeners = false;
    }

    /**
     * Wraps the superclass state with the logical position and the RTL flag. Writing and reading
     * must keep the same order: parcelable, int, then byte.
     */
    private static class SavedState implements Parcelable {

        Parcelable mSuperState;
        int mPosition;
        boolean mIsRTL;

        SavedState(Parcelable superState, int position, boolean isRTL) {
            mSuperState = superState;
            mPosition = position;
            mIsRTL = isRTL;
        }

        SavedState(Parcel in, ClassLoader loader) {
            // Falls back to this class's loader when the creator is called without one.
            mSuperState = in.readParcelable(loader != null ? loader : getClass().getClassLoader());
            mPosition = in.readInt();
            mIsRTL = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(mSuperState, flags);
            dest.writeInt(mPosition);
            dest.writeByte((byte)(mIsRTL ? 1 : 0));
        }

        /**
         * A ClassLoaderCreator lets the framework supply the loader needed to read the nested
         * superclass state.
         */
        public static final ClassLoaderCreator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new SavedState(in, loader);
            }

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in, null);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Forwards every call to the wrapped adapter with positions mirrored; most calls mirror
     * against the cached count mLastCount.
     */
    private class ReverseAdapter extends PagerAdapterWrapper {

        /**
         * The count used for mirroring. revalidateIndices and
         * RevalidateIndicesOnContentChange.onChanged refresh it.
         */
        private int mLastCount;

        ReverseAdapter(@NonNull PagerAdapter adapter) {
            super(adapter);
            mLastCount = adapter.getCount();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(reverse(position));
        }

        @Override
        public float getPageWidth(int position) {
            return super.getPageWidth(reverse(position));
        }

        @Override
        public int getItemPosition(Object object) {
            int position = super.getItemPosition(object);
            // Negative results such as POSITION_UNCHANGED and POSITION_NONE are passed through
            // without mirroring.
            return position >= 0 ? reverse(position) : position;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Mirrors against the live getCount(), while destroyItem and setPrimaryItem use the
            // cached mLastCount.
            return super.instantiateItem(container, getCount() - position - 1);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Example: with mLastCount 4, pager position 0 maps to inner position 3.
            super.destroyItem(container, mLastCount - position - 1, object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, mLastCount - position - 1, object);
        }

        private int reverse(int position) {
            return mLastCount - position - 1;
        }

        private void revalidateIndices() {
            int newCount = getCount();
            // The pager moves only when the count has actually changed.
            if(newCount != mLastCount){
                mLastCount = newCount;
                // Logical newCount - 1 converts to physical 0, which the wrapper maps to the inner
                // adapter's last item; with a count of 3, logical 2 becomes physical 0.
                setCurrentItemWithoutNotification(Math.max(0, mLastCount - 1));
            }
        }
    }

    /**
     * Only refreshes the cached count on data changes; unlike revalidateIndices, it never moves
     * the current page.
     */
    private static class RevalidateIndicesOnContentChange extends DataSetObserver {

        @NonNull private final ReverseAdapter mAdapter;

        private RevalidateIndicesOnContentChange(@NonNull ReverseAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public void onChanged() {
            super.onChanged();
            // The enclosing class's nesting gives this static class access to ReverseAdapter's
            // private field.
            mAdapter.mLastCount = mAdapter.getCount();
        }
    }

    private class ReverseOnPageChangeListener implements OnPageChangeListener {

        @NonNull private final OnPageChangeListener mOriginal;
        /**
         * The last logical position passed to onPageScrolled; it starts at -1.
         */
        private int mPagerPosition;

        private ReverseOnPageChangeListener(@NonNull OnPageChangeListener original) {
            mOriginal = original;
            mPagerPosition = -1;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if(!mSuppressOnPageChangeListeners){
                // At rest, position is the page shown. Mid-scroll, the superclass reports the left
                // page, and in mirrored order the page to its right (position + 1) is the logical
                // one. With 5 pages, position 1 at offset 0.3 gives reverse(2) = 2 and a reported
                // offset of 0.7.
                if(positionOffset == 0f && positionOffsetPixels == 0){
                    mPagerPosition = reverse(position);
                } else {
                    mPagerPosition = reverse(position+1);
                }
                // Positive offsets are flipped to 1 - offset, while pixel offsets pass through
                // unchanged.
                mOriginal.onPageScrolled(mPagerPosition, positionOffset > 0 ? (1.f - positionOffset) : positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if(!mSuppressOnPageChangeListeners){
                mOriginal.onPageSelected(reverse(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if(!mSuppressOnPageChangeListeners){
                mOriginal.onPageScrollStateChanged(state);
            }
        }

        private int reverse(int position) {
            PagerAdapter adapter = getAdapter();
            // Uses the outer getAdapter(), which is the unwrapped adapter with its live count;
            // without an adapter the position passes through unchanged.
            return adapter != null ? adapter.getCount() - position - 1 : position;
        }
    }
}
