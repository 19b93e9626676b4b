/*
 * Shows the flash-sale header: a hot-sale label, a start or end prompt, a days counter and a live
 * time countdown. The constructor records the countdown in seconds and the wall-clock time it was
 * read. Each bind subtracts the seconds elapsed since then and replaces any CountdownManager entry
 * keyed by activityId. It then registers a new CountdownItem that drives tvFlashTime, redraws the
 * days on each tick and calls the time-over listener at finish. setCountdown resets both the
 * seconds and the reference time, so the next bind counts from the new value.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DateUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownItem;
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager;
import com.selritix.jollychic.ui.other.func.helper.tick.ICountdownTimeView;
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleHelper;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleListBean;
import com.selritix.jollychic.ui.sale.tetris.base.IFlashTimeOverListener;
import com.selritix.jollychic.ui.widget.TextViewTime;

/**
 * Flash sale count down adapter
 */
@SuppressWarnings("all")
public class AdapterFlashSaleCount extends AdapterBase4DA {

    /**
     * Paired with countdownSeconds: the moment the countdown value was taken, used to subtract
     * elapsed time at bind.
     */
    private long startTimeMillis;
    private long countdownSeconds;
    /**
     * The item registered at the latest bind. It holds that bind's holder for its views.
     */
    private CountdownItem countDownTimer;
    private IFlashTimeOverListener timeOverListener;
    /**
     * Its string form is the CountdownManager key, so one timer exists per activity id.
     */
    private long activityId;

    // Both bind callbacks are routed to the typed holder
    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        bindCountDownHolder((CountDownHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCountDownHolder((CountDownHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createCountDownHolder(parent, viewType);
    }

    /**
     * The single bean is handed to the base class, and bindCountDownHolder later reads it back as
     * element 0 of getDataList().
     */
    AdapterFlashSaleCount(Context context, GoodsFlashSaleListBean goodsFlashSaleBean, long activityId) {
        super(context, goodsFlashSaleBean);
        this.activityId = activityId;
        countdownSeconds = goodsFlashSaleBean.getCountdown();
        startTimeMillis = System.currentTimeMillis();
    }

    @NonNull
    public CountDownHolder createCountDownHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountDownHolder(getInflater().inflate(R.layout.list_item_flash_top, parent, false));
    }

    public void bindCountDownHolder(@NonNull CountDownHolder holder, int position) {
        super.bindHolder(holder, position);
        if (!CollectionUtil.isNotEmpty(getDataList())) return;
        // Only the first element is read, matching the single item this adapter shows.
        GoodsFlashSaleListBean flashSaleListBean = (GoodsFlashSaleListBean) getDataList().get(0);
        bindCountDown(holder, flashSaleListBean);
    }

    private void bindCountDown(CountDownHolder holder, GoodsFlashSaleListBean flashSaleListBean) {
        // isStart 0 shows the start-in prompt, and any other value shows the end-in prompt.
        if (flashSaleListBean.getIsStart() == 0) {
            holder.tvFlashTip2.setText(R.string.start_in);
        } else {
            holder.tvFlashTip2.setText(R.string.end_in);
        }

        ViewUtils.setText(holder.tvFlashTip1, getContext().getString(R.string.flash_sale_hot_sale));

        // The days shown at bind come from countdownSeconds as stored, not from the
        // elapsed-adjusted value. Element 0 is what is passed as the day count.
        int[] countDownValues = DateUtils.splitDayDuration(countdownSeconds);
        FlashSaleHelper.setCountdownDays(getContext(), holder.tvDayValue, holder.tvDayString, countDownValues[0]);

        startCountDown(holder);
    }

    private void startCountDown(CountDownHolder holder) {
        // For example, a countdown of 3600 s read 125,000 ms ago leaves 3600 - 125 = 3475 s.
        // Integer division drops the partial second.
        long countDownSeconds = countdownSeconds - (System.currentTimeMillis() - startTimeMillis) / 1000L;
        // Removing the old entry first means a rebind replaces the running timer for this activity
        // instead of adding a second one.
        CountdownManager.getInstance().remove(String.valueOf(activityId));
        countDownTimer = new CountdownItem(countDownSeconds, System.currentTimeMillis()) {
            @Override
            public ICountdownTimeView getTimeView() {
                return getFlashTimeView();
            }

            public TextViewTime getFlashTimeView() {
                return holder.tvFlashTime;
            }

            @Override
            public boolean isActive() {
                // The timer counts as active only while the adapter still has a context.
                return AdapterFlashSaleCount.this.getContext() != null;
            }

            @Override
            public void onFinish() {
                // Finishing without a listener set does nothing further.
                if (timeOverListener != null) {
                    timeOverListener.doTimeOver();
                }
            }

            @Override
            public void onTick() {
                long currentTimeMillis = System.currentTimeMillis();
                // Subtracts getStartTime() from the current time in whole seconds, then takes that
                // from getDuration() to get the seconds left. Only the day part of that value is
                // redrawn on each tick.
                long remainTimeMillis = currentTimeMillis / 1000L - getStartTime();
                long durationValue = getDuration() - remainTimeMillis;
                int[] countDownValues = DateUtils.splitDayDuration(durationValue);
                FlashSaleHelper.setCountdownDays(AdapterFlashSaleCount.this.getContext(), holder.tvDayValue,
                        holder.tvDayString, countDownValues[0]);
            }
        };
        // Registered under the same key that was removed above, so CountdownManager holds at most
        // this one item for the activity.
        CountdownManager.getInstance().register(String.valueOf(activityId), countDownTimer);
    }

    public void setTimeOverListener(IFlashTimeOverListener timeOverListener) {
        this.timeOverListener = timeOverListener;
    }

    public void setCountdown(long countdownSeconds) {
        // Resetting the reference time with the seconds keeps the elapsed subtraction at bind
        // measured from this call.
        this.countdownSeconds = countdownSeconds;
        this.startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public int getItemCount() {
        // Always a single header item, whether or not the data list is empty.
        return 1;
    }

    class CountDownHolder extends BaseViewHolder {

        @BindView(R.id.tv_flash_tip1)
        TextView tvFlashTip1;
        @BindView(R.id.tv_flash_time)
        TextViewTime tvFlashTime;
        @BindView(R.id.tv_flash_tip2)
        TextView tvFlashTip2;
        @BindView(R.id.tv_flash_time_day_value)
        TextView tvDayValue;
        @BindView(R.id.tv_flash_time_day_string)
        TextView tvDayString;

        public CountDownHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
