/*
 * Shows live-room event notices one at a time in a text view, in order of arrival. The head of the
 * queue is the notice on screen, and showNotice only starts a display when the queue goes from
 * empty to one. After that, a delayed handler message calls doNext, which drops the head and
 * either shows the next notice or fades the view out. Display time gets shorter as the queue
 * grows. If a fade is still running when a notice arrives, the fade is cancelled instead of the
 * slide-in being replayed.
 */
package com.selritix.jollychic.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.ToolView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.live.room.entity.model.LiveRoomEventModel;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Queue;

/**
 * <pre>
 *     描    述：直播间滚动通知容器
 * </pre>
 */
public class NoticeContainerView extends FrameLayout {

    private static final int MSG_CODE_NEXT_NOTICE = 1;

    private static final int SHOW_TIME_DURATION_LEVEL_1 = 2000;
    private static final int SHOW_TIME_DURATION_LEVEL_2 = 1200;
    private static final int SHOW_TIME_DURATION_LEVEL_3 = 600;
    private static final int SHOW_TIME_DURATION_LEVEL_4 = 400;

    /**
     * Queue-size step used for the display-time levels in getDelayTimeByNoticeCount.
     */
    private static final int DEFAULT_NOTICE_QUEUE_SIZE = 3;

    private static final int DURATION_APPEAR_ANIMATION_TIME = 600;
    private static final int DURATION_DISMISS_ANIMATION_TIME = 700;

    private TextView tvNotice;
    private Queue<LiveRoomEventModel> noticeQueue;
    /**
     * Created lazily on first use and bound to the looper of the calling thread.
     */
    private Handler noticeHandler;

    private ObjectAnimator mDismissAnimator;

    public NoticeContainerView(Context context) {
        this(context, null);
    }

    public NoticeContainerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_live_room_notice, this);
        tvNotice = findViewById(R.id.tv_notice);
    }

    public void showNotice(LiveRoomEventModel eventModel) {
        getNoticeQueue().add(eventModel);

        // Any other size means a display cycle is already running and will reach this notice
        // through doNext.
        if (getNoticeQueue().size() != 1) {
            return;
        }

        // While fading out after the last notice, the fade is stopped and full opacity restored
        // instead of replaying the slide-in.
        if (mDismissAnimator != null && mDismissAnimator.isRunning()) {
            mDismissAnimator.cancel();
            this.setAlpha(1F);

        } else {
            showAppearAnimation();
        }

        showNoticeImmediately(eventModel);
    }

    private void showNoticeImmediately(LiveRoomEventModel eventModel) {
        ToolView.show(this, tvNotice);

        if (eventModel != null && tvNotice != null) {
            ToolViewExt.setTargetTextColor(
                    tvNotice, eventModel.getNotice(), eventModel.getName(), getContext(), R.color.white, true);
        }

        // Each shown notice schedules one follow-up message, which keeps the cycle going until the
        // queue is empty.
        getNoticeHandler().sendEmptyMessageDelayed(MSG_CODE_NEXT_NOTICE, getDelayTimeByNoticeCount());
    }

    private void showAppearAnimation() {
        // Slides in over 600 ms from 350 px off the reading-start side: from the left for
        // left-to-right languages and from the right for RTL.
        int xAxis = LanguageManager.getInstance().isLanguageNeedRTL() ? 350 : -350;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", xAxis, 0);
        animator.setDuration(DURATION_APPEAR_ANIMATION_TIME);
        animator.start();
        // Alpha is reset because a finished dismiss leaves the view at 0.
        this.setAlpha(1F);
    }

    private void doNext() {
        // Removes the notice that was on screen.
        if (getNoticeQueue().size() > 0) {
            getNoticeQueue().poll();
        }

        if (getNoticeQueue().isEmpty()) {
            dismiss();

        } else {
            showNoticeImmediately(getNoticeQueue().peek());
        }
    }

    private void dismiss() {
        // Fades to transparent over 700 ms while the view stays in place; showNotice checks this
        // animator so it can cancel it.
        mDismissAnimator = ObjectAnimator.ofFloat(this, "alpha", 1F, 0F);
        mDismissAnimator.setDuration(DURATION_DISMISS_ANIMATION_TIME);

        mDismissAnimator.start();
    }

    private Queue<LiveRoomEventModel> getNoticeQueue() {
        if (noticeQueue == null) {
            noticeQueue = new LinkedList<>();
        }
        return noticeQueue;
    }

    public Handler getNoticeHandler() {
        if (noticeHandler == null) {
            noticeHandler = new NoticeHandler(this);
        }
        return noticeHandler;
    }

    private int getDelayTimeByNoticeCount() {
        int size = getNoticeQueue().size();

        // The size includes the notice on screen: 0 to 1 gives 2000 ms, 2 to 3 gives 1200, 4 to 6
        // gives 600, and 7 or more gives 400.
        if (size <= DEFAULT_NOTICE_QUEUE_SIZE * 3) {
            if (size <= 1) {
                return SHOW_TIME_DURATION_LEVEL_1;

            } else if (size <= DEFAULT_NOTICE_QUEUE_SIZE) {
                return SHOW_TIME_DURATION_LEVEL_2;

            } else if (size <= DEFAULT_NOTICE_QUEUE_SIZE * 2) {
                return SHOW_TIME_DURATION_LEVEL_3;
            }
        }

        return SHOW_TIME_DURATION_LEVEL_4;
    }

    /**
     * Static and holding only a weak reference, so a pending message doesn't keep the view
     * reachable; a message that arrives after the view is collected does nothing.
     */
    static class NoticeHandler extends Handler {
        WeakReference<NoticeContainerView> mReference;

        NoticeHandler(NoticeContainerView ncv) {
            mReference = new WeakReference<>(ncv);
        }

        @Override
        public void handleMessage(Message msg) {
            NoticeContainerView ncv = mReference.get();
            if (ncv != null && msg.what == MSG_CODE_NEXT_NOTICE) {
                ncv.doNext();
            }
        }

    }

}
