/*
 * Shows a history button and a back-to-top button, either as floating action buttons or as the
 * newer row-style views, and slides this whole layout as the attached list scrolls. A scroll
 * listener on the RecyclerViewLoadMore compares the last visible item position with
 * mVisiblePosition. Past that threshold it animates the layout up by the dim_dp55 distance to
 * reveal the top view; below it, the layout slides back to zero. The two animator listeners switch
 * the top view's visibility and set the in-progress flags that stop a new slide from starting over
 * a running one. Callers wire it through setListener, which adds analytics and a caller-supplied
 * top click, or through the four-argument constructor for older screens, before the buttons can be
 * tapped.
 */
package com.selritix.jollychic.ui.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.widget.FloatingActionButton;

/**
 * desc: 跳转浏览历史和返回顶部视图
 * <p>
 */

public class LayoutGo2TopAndHistory extends LinearLayout {

    /**
     * Length in milliseconds of both the show slide and the hide slide.
     */
    private static final int ANIMATION_DURATION = 300;
    private FloatingActionButton fabGo2History;
    private FloatingActionButton fabTop;
    private LinearLayout llHistory;
    private LinearLayout llTop;
    /**
     * Animator bound to this whole layout, not to the top view, so both buttons move together; the
     * show, hide and reset paths all share it.
     */
    private ViewPropertyAnimatorCompat mAnimate;
    private ViewPropertyAnimatorListener mAnimatorHideListener;
    private ViewPropertyAnimatorListener mAnimatorShowListener;
    private IBaseView mCurrentView;
    private RecyclerViewLoadMore rvView;
    private View.OnClickListener mToTopClick;
    /**
     * True selects the row-style views llHistory and llTop, false the floating action buttons.
     * Only the chosen pair is inflated, so the other two fields stay null; getTopView and
     * getHistoryView read this flag on every call.
     */
    private boolean mISNewStyle4List;
    private boolean mShowBackToTop;
    private boolean mIsNewTopIcon;
    /**
     * True from a show slide's start until it ends or is cancelled. With mHideAnimationStart it
     * keeps the scroll listener from starting a second slide mid-animation.
     */
    private boolean mShowAnimationStart;
    private boolean mHideAnimationStart;
    private boolean mShowHistory;
    /** Older screens (setNotShowTopBtn): while true the top view never slides in */
    private boolean mNotShowTopBtn;
    /** Older screens: opens the history page in place of the route, see OnGo2HistoryListener */
    private OnGo2HistoryListener mGo2HistoryListener;
    /**
     * Slide distance in pixels, taken from dim_dp55; the show slide moves to minus this value,
     * i.e. upward.
     */
    private float mAnimationMoveDis;
    /**
     * Last-visible-item threshold for revealing the top view: 8 unless the attribute or
     * updateVisiblePosition sets it. A new value is only checked at the next scroll.
     */
    private int mVisiblePosition;
    private RecyclerViewLoadMore.OnRecycleViewScrollListener mScrollListener
            = new RecyclerViewLoadMore.OnRecycleViewScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Runs on every scroll callback, so the decision depends on position only, not on
            // scroll direction.
            processBackToTopAnimation();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        private void processBackToTopAnimation() {
            int visibleItemIndex = getLastVisiblePosition(rvView.getLayoutManager());

            // Example with the default threshold 8: a last visible position of 8 or more starts
            // the show slide if the top view is gone. At 7, or -1 for an empty linear list, the
            // else branch hides it if it is visible. mNotShowTopBtn always forces the hide branch.
            if (visibleItemIndex >= mVisiblePosition && !mNotShowTopBtn) {
                if (getTopView().getVisibility() == GONE
                        && !mShowAnimationStart && !mHideAnimationStart) {
                    // The show listener makes the top view visible as soon as the slide starts, so
                    // it appears while the layout moves up.
                    mAnimate.translationY(-mAnimationMoveDis).setDuration(ANIMATION_DURATION)
                            .setListener(mAnimatorShowListener).start();
                }
            } else if (getTopView().getVisibility() == VISIBLE
                    && !mShowAnimationStart && !mHideAnimationStart) {
                // The hide listener hides the top view only once the slide back ends or is
                // cancelled.
                mAnimate.translationY(0).setDuration(ANIMATION_DURATION)
                        .setListener(mAnimatorHideListener).start();
            }
        }

        private int getLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
            if (layoutManager instanceof LinearLayoutManager) {
                return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) layoutManager;
                // One slot per span. The staggered manager fills in each span's last visible
                // position and the largest is used; spans ending at 10 and 11 give 11.
                int[] lastPositions = new int[lm.getSpanCount()];
                int[] positions = lm.findLastVisibleItemPositions(lastPositions);
                return getMaxPosition(positions);
            } else {
                // Other layout managers report the last adapter position. With threshold 8, the
                // top view therefore shows once the list holds 9 or more items, whatever is on
                // screen.
                return layoutManager.getItemCount() - 1;
            }
        }

        private int getMaxPosition(int[] positions) {
            // Starting at MIN_VALUE lets any real position win, including -1 for a span showing
            // nothing.
            int maxPosition = Integer.MIN_VALUE;
            for (int position : positions) {
                maxPosition = Math.max(maxPosition, position);
            }
            return maxPosition;
        }
    };

    private View.OnClickListener mToHistoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // An older screen's page (or its container) opens the history page itself.
            if (mGo2HistoryListener != null) {
                mGo2HistoryListener.go2History();
                return;
            }
            // Only reached when no OnGo2HistoryListener is set, so this path relies on
            // mCurrentView having been supplied by setListener.
            mCurrentView.getAnaly().sendEvent("jumpto_history_click");
            goToHistory();
        }

        private void goToHistory() {
            // Logged-in users go straight to the history route. Others are sent to the login
            // screen, and that step is skipped when no page view is set.
            if (UserSecurityManager.getInstance().isLogin()) {
                mCurrentView.getNavi().go("/app/ui/account/history/ActivityHistory");
            } else {
                if (mCurrentView != null) {
                    LoginUiHelper.navigateToLogin(mCurrentView.getNavi());
                }
            }
        }
    };

    private View.OnClickListener mToTopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mCurrentView.getAnaly().sendEvent("jumptotop_click");
            // Reports the tap, then leaves the actual scrolling to the caller's toTop listener;
            // mCurrentView and mToTopClick both come from setListener.
            mToTopClick.onClick(v);
        }
    };

    public LayoutGo2TopAndHistory(Context context) {
        this(context, null);
    }

    /**
     * Older screens: the view is built in code over rvGoodsList; the top button scrolls the list
     * back to its first item and the history button asks go2History to open the history page.
     *
     * @param pvId page-view id of the page showing the list (its BI events are sent by the page)
     */
    public LayoutGo2TopAndHistory(Context context, OnGo2HistoryListener go2History,
                                  final RecyclerViewLoadMore rvGoodsList, String pvId) {
        // Runs the attribute constructor with no attributes, so every default applies: both
        // buttons shown, floating-action-button style, threshold 8.
        this(context, null);
        mGo2HistoryListener = go2History;
        rvView = rvGoodsList;
        if (rvView != null) {
            rvView.setRecycleViewScrollListener(mScrollListener);
        }
        getHistoryView().setOnClickListener(mToHistoryClickListener);
        // Scrolls straight to the first item without sending an analytics event, unlike the
        // setListener path.
        getTopView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rvView != null) {
                    rvView.scrollToPosition(0);
                }
            }
        });
    }

    /**
     * Older screens: who opens the history page when the history button is tapped — the page
     * showing the list, or the container it was opened in (setJumpNextFragmentCallBack).
     */
    public interface OnGo2HistoryListener {
        void go2History();
    }

    /** Older screens: the container of the page opens the history page instead of the page */
    public void setJumpNextFragmentCallBack(OnGo2HistoryListener jumpNextFragmentCallBack) {
        mGo2HistoryListener = jumpNextFragmentCallBack;
    }

    /**
     * Older screens: back to the resting state after the list was reloaded from its first page —
     * the layout slides back at once and the top view is hidden.
     */
    public void resetStatus() {
        // Cancelling fires the running listener's cancel callback, which clears its flag and, for
        // a hide, hides the top view. The flags are also cleared here so a stale one cannot block
        // the next slide.
        mAnimate.cancel();
        mShowAnimationStart = false;
        mHideAnimationStart = false;
        setTranslationY(0);
        ViewUtils.hide(getTopView());
    }

    /** Older screens: true keeps the top view hidden (e.g. while no goods are listed) */
    public void setNotShowTopBtn(boolean notShowTopBtn) {
        mNotShowTopBtn = notShowTopBtn;
        // Passing false only lifts the block; the top view comes back at the next scroll past the
        // threshold.
        if (notShowTopBtn) {
            resetStatus();
        }
    }

    public LayoutGo2TopAndHistory(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LayoutGo2TopAndHistory, 0, 0);
        mShowHistory = typedArray.getBoolean(R.styleable.LayoutGo2TopAndHistory_lgth_show_history_btn, true);
        mShowBackToTop = typedArray.getBoolean(R.styleable.LayoutGo2TopAndHistory_lgth_show_backtotop_btn, true);
        mIsNewTopIcon = typedArray.getBoolean(R.styleable.LayoutGo2TopAndHistory_lgth_new_top_icon_btn, false);
        mVisiblePosition = typedArray.getInteger(R.styleable.LayoutGo2TopAndHistory_lgth_visible_position, 8);
        mISNewStyle4List = typedArray.getBoolean(R.styleable.LayoutGo2TopAndHistory_lgth_is_style_new, false);
        typedArray.recycle();

        // initViews depends on the style and visibility flags read above, so the attributes must
        // be read first.
        initViews();
        initAnimate();
    }

    public void updateVisiblePosition(int newPosition) {
        mVisiblePosition = newPosition;
    }

    private void initAnimate() {
        mAnimate = ViewCompat.animate(this);
        mAnimatorShowListener = new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
                mShowAnimationStart = true;
                ViewUtils.show(getTopView());
            }

            @Override
            public void onAnimationEnd(View view) {
                mShowAnimationStart = false;
            }

            @Override
            public void onAnimationCancel(View view) {
                mShowAnimationStart = false;
            }
        };

        mAnimatorHideListener = new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
                mHideAnimationStart = true;
            }

            @Override
            public void onAnimationEnd(View view) {
                mHideAnimationStart = false;
                ViewUtils.hide(getTopView());
            }

            @Override
            public void onAnimationCancel(View view) {
                mHideAnimationStart = false;
                ViewUtils.hide(getTopView());
            }
        };
    }

    private View getTopView(){
        return mISNewStyle4List ? llTop : fabTop;
    }

    private View getHistoryView(){
        return mISNewStyle4List ? llHistory : fabGo2History;
    }

    /**
     * Wires a newer screen: installs the scroll listener on the list and points both buttons at
     * the analytics-sending click listeners. Call it before the user can tap either button.
     */
    public void setListener(IBaseView currentView, View.OnClickListener toTop, RecyclerViewLoadMore rvGoodsList) {
        this.mCurrentView = currentView;
        this.mToTopClick = toTop;
        this.rvView = rvGoodsList;
        if (rvView != null) {
            rvView.setRecycleViewScrollListener(mScrollListener);
        }
        getHistoryView().setOnClickListener(mToHistoryClickListener);
        getTopView().setOnClickListener(mToTopClickListener);
    }

    private void initViews() {
        mAnimationMoveDis = getContext().getResources().getDimension(R.dimen.dim_dp55);
        if (mISNewStyle4List) {
            initViews4NewStyle();
        } else {
            initViews4ActionButton();
        }
    }

    private void initViews4NewStyle() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_goto_top_history_new, this);
        llHistory = (LinearLayout) rootView.findViewById(R.id.ll_history);
        llTop = (LinearLayout) rootView.findViewById(R.id.ll_top);
        ViewUtils.setVisibility(mShowHistory ? VISIBLE : GONE, llHistory);
        ViewUtils.setVisibility(mShowBackToTop ? VISIBLE : GONE, llTop);
    }

    private void initViews4ActionButton() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_goto_top_history, this);
        fabGo2History = (FloatingActionButton) rootView.findViewById(R.id.fab_go2history);
        fabTop = (FloatingActionButton) rootView.findViewById(R.id.fab_top);

        // The alternative icon and colours apply only in the floating-action-button style.
        if (mIsNewTopIcon) {
            fabTop.setIconDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_goods_scroll_top));
            fabTop.setColorPressedResId(R.color.c_ebebeb);
            fabTop.setColorNormalResId(R.color.white);
        }

        ViewUtils.setVisibility(mShowHistory ? VISIBLE : GONE, fabGo2History);
        ViewUtils.setVisibility(mShowBackToTop ? VISIBLE : GONE, fabTop);
    }
}
