/*
 * Turns vertical drags on a content view into a shared offset, spinner, that shifts the content
 * and reveals a header above it or a footer below it. Children are sorted into header, footer and
 * content when inflated or added. Touch events run through onInterceptTouchEvent and onTouchEvent
 * into moveSpinner, which stores the offset, requests a layout, updates state and notifies the
 * header, footer and multi-purpose listener. On release, onRelease starts a refresh or load, which
 * animates the view open and calls the listener, or it animates back to zero. finishRefresh and
 * finishLoadMore close after the delay the header or footer asks for; the state field gates every
 * new drag or auto start, which begin only from None.
 */
package com.selritix.android.libs.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.refresh.api.RefreshFooter;
import com.selritix.android.libs.refresh.api.RefreshHeader;
import com.selritix.android.libs.refresh.api.RefreshInternal;
import com.selritix.android.libs.refresh.api.RefreshLayout;
import com.selritix.android.libs.refresh.constant.RefreshState;
import com.selritix.android.libs.refresh.listener.OnLoadMoreListener;
import com.selritix.android.libs.refresh.listener.OnMultiPurposeListener;
import com.selritix.android.libs.refresh.listener.OnRefreshListener;
import com.selritix.android.libs.refresh.listener.OnRefreshLoadMoreListener;
import com.selritix.android.libs.refresh.listener.OnStateChangedListener;

/**
 * Pull-to-refresh layout. Its children are a header (a {@link RefreshHeader} view), the content
 * and a footer (a {@link RefreshFooter} view), in any order; header and footer are optional.
 * Pulling the content down past the header's height and letting go starts a refresh; pulling it
 * up past the footer's height starts a load when loading is enabled. finishRefresh and
 * finishLoadMore close them again. setEnabled(false) turns pulling and autoRefresh off.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Content offset per pixel of finger movement.
     */
    private static final float DRAG_RATE = 0.5f;

    /**
     * How far the layout can be pulled, as a multiple of the header or footer height.
     */
    private static final float MAX_DRAG_RATE = 2.5f;

    /**
     * Duration in milliseconds of every spinner animation: opening, closing and snapping back.
     */
    private static final int ANIMATION_DURATION = 250;

    /**
     * Height used while the header or footer has not been measured.
     */
    private static final int DEFAULT_HEIGHT_DP = 60;

    /**
     * When null, heightOf falls back to the default height, so pulling down still works and is
     * clamped without a header view.
     */
    @Nullable
    private RefreshHeader refreshHeader;

    /**
     * canLoadMore requires this to be set, so pulling up never starts a load without a footer.
     */
    @Nullable
    private RefreshFooter refreshFooter;

    /**
     * First child that is neither header nor footer; onInterceptTouchEvent ignores all touches
     * while it is null.
     */
    @Nullable
    private View contentView;

    /**
     * New drags, autoRefresh and autoLoadMore only start from None; setState notifies the header,
     * footer and multi-purpose listener on each change.
     */
    @NonNull
    private RefreshState state = RefreshState.None;

    /**
     * Current offset of the content: positive while pulled down, negative while pulled up.
     */
    private int spinner;

    private boolean enableRefresh = true;

    /**
     * False until a footer is found or set, or a load listener is set while a footer exists.
     */
    private boolean enableLoadMore;

    /**
     * Blocks pulling up and autoLoadMore through canLoadMore, and is also passed to the footer.
     */
    private boolean noMoreData;

    /**
     * Takes precedence over the multi-purpose listener's onRefresh.
     */
    @Nullable
    private OnRefreshListener refreshListener;

    @Nullable
    private OnLoadMoreListener loadMoreListener;

    @Nullable
    private OnMultiPurposeListener multiPurposeListener;

    /**
     * At most one spinner animation runs; animateSpinner cancels this one before starting another,
     * and it is cleared when it ends or on detach.
     */
    @Nullable
    private ValueAnimator animator;

    /**
     * Pixels the finger must travel vertically from the down point before a pull takes the touch.
     */
    private final int touchSlop;

    /**
     * Runs the delayed close after a finish even while the layout is not attached.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Y of ACTION_DOWN; the pull direction is measured from here.
     */
    private float downY;

    /**
     * Baseline for the drag offset, not updated while moving; it is set to downY plus or minus
     * touchSlop when a drag starts so the content begins at zero instead of jumping by the slop.
     */
    private float lastY;

    /**
     * True once a pull has taken the current gesture; reset on up, cancel and other actions.
     */
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(false);
    }

    //<editor-fold desc="children">

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first header and first footer are picked by interface type.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && refreshHeader == null) {
                refreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && refreshFooter == null) {
                refreshFooter = (RefreshFooter) child;
                // Finding a footer in the layout turns loading on.
                enableLoadMore = true;
            } else if (contentView == null) {
                contentView = child;
            }
        }
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        // The old header view is removed first so two headers never sit in the layout; addView
        // then calls onViewAdded, which skips RefreshInternal views, so the header never becomes
        // content.
        if (refreshHeader != null) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (refreshFooter != null) {
            removeView(refreshFooter.getView());
        }
        refreshFooter = footer;
        // Setting a footer turns loading on, as in onFinishInflate.
        enableLoadMore = true;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Nullable
    @Override
    public RefreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    @Nullable
    @Override
    public RefreshFooter getRefreshFooter() {
        return refreshFooter;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Runs for inflated children as well as for later addView calls, so the first plain child
        // becomes content even before onFinishInflate runs.
        if (contentView == null && !(child instanceof RefreshInternal)) {
            contentView = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // With the content gone, touch interception stops until another plain child is added.
        if (child == contentView) {
            contentView = null;
        }
    }

    //</editor-fold>

    //<editor-fold desc="measure and layout">

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every visible child gets the exact inner width; only the content gets the inner height,
        // and the header and footer are measured unspecified at their natural height.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int maxChildHeight = 0;
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
            int childHeightSpec;
            if (child == contentView) {
                // Under an UNSPECIFIED parent the content picks its own height, which then sets
                // this layout's height below.
                int mode = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                        ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY;
                childHeightSpec = MeasureSpec.makeMeasureSpec(innerHeight, mode);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(childWidthSpec, childHeightSpec);
            if (child == contentView) {
                maxChildHeight = child.getMeasuredHeight();
            }
        }
        // When the height is not exact it follows the content: for example, content measuring 300
        // with 10 px padding top and bottom gives 320, and no content gives padding only.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = maxChildHeight + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // The footer is placed from the unshifted content bottom, so it stays hidden below the
        // content until spinner goes negative.
        int contentBottom = top;
        if (contentView != null && contentView.getVisibility() != GONE) {
            // The content is shifted by spinner: down while pulling down, up while pulling up.
            contentView.layout(left, top + spinner, left + contentView.getMeasuredWidth(),
                    top + spinner + contentView.getMeasuredHeight());
            contentBottom = top + contentView.getMeasuredHeight();
        }
        if (refreshHeader != null) {
            View header = refreshHeader.getView();
            // The header's bottom edge follows the content's top edge while spinner is positive
            // and sits at the padding edge, fully above it, otherwise; for example, spinner 90
            // with a 60 px header places it from top+30 to top+90.
            int headerBottom = top + Math.max(spinner, 0);
            header.layout(left, headerBottom - header.getMeasuredHeight(), left + header.getMeasuredWidth(), headerBottom);
        }
        if (refreshFooter != null) {
            View footer = refreshFooter.getView();
            // The footer's top edge follows the content up; spinner -40 lifts it to 40 px above
            // contentBottom.
            int footerTop = contentBottom + Math.min(spinner, 0);
            footer.layout(left, footerTop, left + footer.getMeasuredWidth(), footerTop + footer.getMeasuredHeight());
        }
    }

    /**
     * Uses the measured height, or the default height in pixels when the view is null or not yet
     * measured; at density 3 that is 60 * 3 + 0.5 = 180.5, truncated to 180.
     */
    private int heightOf(@Nullable RefreshInternal internal) {
        int height = internal == null ? 0 : internal.getView().getMeasuredHeight();
        if (height <= 0) {
            height = (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        }
        return height;
    }

    //</editor-fold>

    //<editor-fold desc="touch">

    private boolean canRefresh() {
        // isEnabled covers setEnabled(false) on the view itself as well as setEnableRefresh.
        return enableRefresh && isEnabled();
    }

    private boolean canLoadMore() {
        return enableLoadMore && isEnabled() && refreshFooter != null && !noMoreData;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a refresh, load or any non-idle state runs, touches go straight to the children.
        if (state != RefreshState.None || contentView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A pull down only starts when the content cannot scroll further up, and a pull up
                // only when it cannot scroll further down, so normal scrolling keeps working.
                if (dy > touchSlop && canRefresh() && !contentView.canScrollVertically(-1)) {
                    dragging = true;
                    lastY = downY + touchSlop;
                } else if (dy < -touchSlop && canLoadMore() && !contentView.canScrollVertically(1)) {
                    dragging = true;
                    lastY = downY - touchSlop;
                }
                break;
            default:
                // Up, cancel and pointer actions end any pending pull.
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Reuses the intercept test so a drag can start here, and claims ACTION_DOWN so the later
        // move events reach this method.
        if (!dragging) {
            // Starts a drag on a touch that no child took.
            return onInterceptTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The offset is the whole distance from the baseline times DRAG_RATE, not a step;
                // a finger 120 px past a baseline of 108 gives (120 - 108) * 0.5 = 6.
                float total = (ev.getY() - lastY) * DRAG_RATE;
                moveSpinner((int) total, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // onRelease chooses the outcome from the state left by the last move.
                onRelease();
                return true;
            default:
                return true;
        }
    }

    /**
     * Moves the content to offset (clamped to the pull limits) and updates the drag states.
     */
    private void moveSpinner(int offset, boolean isDragging) {
        // Heights are read on each call, so a header or footer measured later changes the limits
        // and thresholds at once.
        int headerHeight = heightOf(refreshHeader);
        int footerHeight = heightOf(refreshFooter);
        if (isDragging) {
            // A 60 px header and footer limit the offset to the range -150 to 150.
            offset = Math.max(-(int) (footerHeight * MAX_DRAG_RATE), Math.min(offset, (int) (headerHeight * MAX_DRAG_RATE)));
            // A pull in a disabled direction pins the content at zero.
            if (offset > 0 && !canRefresh()) {
                offset = 0;
            } else if (offset < 0 && !canLoadMore()) {
                offset = 0;
            }
        }
        spinner = offset;
        requestLayout();
        // Only drags change state; animated moves pass false and leave the state to their callers.
        // With a 60 px header, offset 45 gives PullDownToRefresh and 60 gives ReleaseToRefresh.
        if (isDragging) {
            if (offset > 0) {
                setState(offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            } else if (offset < 0) {
                setState(-offset >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            } else {
                setState(RefreshState.None);
            }
        }
        // Moves during animations are reported too, with isDragging false.
        notifyMoving(isDragging, offset, headerHeight, footerHeight);
    }

    private void notifyMoving(boolean isDragging, int offset, int headerHeight, int footerHeight) {
        // At offset zero both header and footer are notified with percent 0; percent exceeds 1
        // past the height, for example 90 / 60 = 1.5.
        if (offset >= 0 && refreshHeader != null) {
            refreshHeader.onMoving(isDragging, offset * 1f / headerHeight, offset, headerHeight,
                    (int) (headerHeight * MAX_DRAG_RATE));
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderMoving(refreshHeader, isDragging, offset * 1f / headerHeight, offset,
                        headerHeight, (int) (headerHeight * MAX_DRAG_RATE));
            }
        }
        if (offset <= 0 && refreshFooter != null) {
            refreshFooter.onMoving(isDragging, -offset * 1f / footerHeight, -offset, footerHeight,
                    (int) (footerHeight * MAX_DRAG_RATE));
            if (multiPurposeListener != null) {
                multiPurposeListener.onFooterMoving(refreshFooter, isDragging, -offset * 1f / footerHeight, -offset,
                        footerHeight, (int) (footerHeight * MAX_DRAG_RATE));
            }
        }
    }

    private void onRelease() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            // Any state other than PullUpToLoad cancels as a pull down, and no cancel state is set
            // when nothing was pulled.
            RefreshState canceled = state == RefreshState.PullUpToLoad
                    ? RefreshState.PullUpCanceled : RefreshState.PullDownCanceled;
            if (state != RefreshState.None) {
                setState(canceled);
            }
            // The content slides back to zero and only then becomes None, so no new drag can start
            // mid-animation.
            animateSpinner(0, () -> setState(RefreshState.None));
        }
    }

    //</editor-fold>

    //<editor-fold desc="refresh and load">

    private void startRefresh() {
        // Steps run in a fixed order: RefreshReleased, header and listener start callbacks,
        // Refreshing, the open animation to the header height, then the refresh listener. The
        // listener therefore sees Refreshing and may call finishRefresh at once.
        int headerHeight = heightOf(refreshHeader);
        setState(RefreshState.RefreshReleased);
        if (refreshHeader != null) {
            refreshHeader.onStartAnimator(this, headerHeight, (int) (headerHeight * MAX_DRAG_RATE));
        }
        if (multiPurposeListener != null && refreshHeader != null) {
            multiPurposeListener.onHeaderReleased(refreshHeader, headerHeight, (int) (headerHeight * MAX_DRAG_RATE));
            multiPurposeListener.onHeaderStartAnimator(refreshHeader, headerHeight, (int) (headerHeight * MAX_DRAG_RATE));
        }
        setState(RefreshState.Refreshing);
        animateSpinner(headerHeight, null);
        // The multi-purpose listener's onRefresh only runs when no refresh listener is set.
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else if (multiPurposeListener != null) {
            multiPurposeListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        int footerHeight = heightOf(refreshFooter);
        setState(RefreshState.LoadReleased);
        if (refreshFooter != null) {
            refreshFooter.onStartAnimator(this, footerHeight, (int) (footerHeight * MAX_DRAG_RATE));
        }
        if (multiPurposeListener != null && refreshFooter != null) {
            multiPurposeListener.onFooterReleased(refreshFooter, footerHeight, (int) (footerHeight * MAX_DRAG_RATE));
            multiPurposeListener.onFooterStartAnimator(refreshFooter, footerHeight, (int) (footerHeight * MAX_DRAG_RATE));
        }
        setState(RefreshState.Loading);
        // Opens to minus the footer height, so the footer sits fully shown below the lifted
        // content.
        animateSpinner(-footerHeight, null);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else if (multiPurposeListener != null) {
            multiPurposeListener.onLoadMore(this);
        }
    }

    @Override
    public boolean autoRefresh() {
        // Same gates as a pull, but it goes from None straight to RefreshReleased with no drag
        // states.
        if (state != RefreshState.None || !canRefresh()) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (state != RefreshState.None || !canLoadMore()) {
            return false;
        }
        startLoadMore();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * Ends a running refresh: the header shows its finished state for the time its onFinish asks,
     * then closes. Does nothing when no refresh runs.
     */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // RefreshReleased is accepted as well, and any other state makes the call a no-op, so a
        // second finish is ignored.
        if (state != RefreshState.Refreshing && state != RefreshState.RefreshReleased) {
            return this;
        }
        setState(RefreshState.RefreshFinish);
        int delay = 0;
        if (refreshHeader != null) {
            // A negative delay from the header is treated as zero.
            delay = refreshHeader.onFinish(this, success);
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderFinish(refreshHeader, success);
            }
        }
        // The close is posted on the main-looper handler; while the state is RefreshFinish no new
        // drag can start, and the state returns to None only after the close animation ends.
        handler.postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), Math.max(delay, 0));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // Mirrors finishRefresh for a load, using the footer's delay.
        if (state != RefreshState.Loading && state != RefreshState.LoadReleased) {
            return this;
        }
        setState(RefreshState.LoadFinish);
        int delay = 0;
        if (refreshFooter != null) {
            delay = refreshFooter.onFinish(this, success);
            if (multiPurposeListener != null) {
                multiPurposeListener.onFooterFinish(refreshFooter, success);
            }
        }
        handler.postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), Math.max(delay, 0));
        return this;
    }

    /**
     * noMoreData is stored before the footer is told, so canLoadMore blocks pulls up even without
     * a footer.
     */
    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (refreshFooter != null) {
            refreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    /**
     * Cancelling the running animation fires its cancel and end callbacks, and its canceled flag
     * keeps its end action from running.
     */
    private void animateSpinner(int target, @Nullable Runnable endAction) {
        if (animator != null) {
            animator.cancel();
        }
        // With nothing to move, the end action runs at once; releasing at offset zero, for
        // example, sets None synchronously.
        if (spinner == target) {
            animator = null;
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(spinner, target);
        valueAnimator.setDuration(ANIMATION_DURATION);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        // Animated frames go through moveSpinner unclamped and without state changes.
        valueAnimator.addUpdateListener(animation -> moveSpinner((int) animation.getAnimatedValue(), false));
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The field is only cleared if it still holds this animator and not a newer one.
                if (animator == animation) {
                    animator = null;
                }
                // A cancelled animation, whether superseded or stopped on detach, skips its end
                // action, so it does not reset the state to None.
                if (!canceled && endAction != null) {
                    endAction.run();
                }
            }
        });
        animator = valueAnimator;
        valueAnimator.start();
    }

    //</editor-fold>

    //<editor-fold desc="state">

    private void setState(@NonNull RefreshState newState) {
        RefreshState oldState = state;
        // Repeated states are dropped, so each listener sees each change once.
        if (oldState == newState) {
            return;
        }
        state = newState;
        // The header and footer both receive every change, including the other side's states.
        notifyState(refreshHeader, oldState, newState);
        notifyState(refreshFooter, oldState, newState);
        notifyState(multiPurposeListener, oldState, newState);
    }

    private void notifyState(@Nullable OnStateChangedListener listener, RefreshState oldState, RefreshState newState) {
        if (listener != null) {
            listener.onStateChanged(this, oldState, newState);
        }
    }

    @NonNull
    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public boolean isRefreshing() {
        // True only for Refreshing, not for RefreshReleased or RefreshFinish.
        return state == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        // Has no effect on pulling without a footer, since canLoadMore also needs one.
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(@Nullable OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(@Nullable OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // Loading is only switched on when a footer exists; passing null leaves it unchanged.
        if (listener != null && refreshFooter != null) {
            enableLoadMore = true;
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(@Nullable OnRefreshLoadMoreListener listener) {
        // One object serves as both listeners.
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(@Nullable OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The cancel skips the pending end action, so the state stays where it was.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    //</editor-fold>
}
