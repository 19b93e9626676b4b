/*
 * Renders group-buy progress in three states: in progress, closed after forming, and sold out.
 * Each state method shows either the two count texts or the single tip text and swaps the progress
 * drawable; only the in-progress state sets counts and the progress value. Views are inflated into
 * this layout and bound through the generated GroupProgressBar_ViewBinding.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

import java.util.Locale;

public class GroupProgressBar extends RelativeLayout {

    @BindView(R.id.pb_group)ProgressBar pbGroup;
    @BindView(R.id.tv_grouped)TextView tvGrouped;
    @BindView(R.id.tv_need)TextView tvNeed;
    @BindView(R.id.tv_group_pb_tip)TextView tvGroupPbTip;

    public GroupProgressBar(Context context) {
        super(context);
        initView();
    }

    public GroupProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        // Passing this as root attaches the inflated views directly and returns this, so binding
        // searches this widget's children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_group_progressbar, this);
        ButterKnife.bind(this, rootView);
    }

    /**
     * 拼团已结束
     */
    public void showGroupCloseView(){
        ViewUtils.hide(tvGrouped, tvNeed);
        ViewUtils.show(tvGroupPbTip);
        tvGroupPbTip.setText(R.string.group_formed);
        // The closed and sold-out states change only texts and drawable, leaving the previous
        // progress value in place.
        pbGroup.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_pb_group_formed));
    }

    /**
     * 售罄
     */
    public void showSoldOutView() {
        ViewUtils.hide(tvGrouped, tvNeed);
        ViewUtils.show(tvGroupPbTip);
        tvGroupPbTip.setText(R.string.group_sold_out_tip);
        pbGroup.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_pb_group_sold_out));
    }

    /**
     * 拼团进行中
     * @param groupedCount 当前成团人数
     * @param groupTotal 成团总人数
     */
    public void showGroupGoingView(int groupedCount, int groupTotal){
        ViewUtils.show(tvGrouped, tvNeed);
        ViewUtils.hide(tvGroupPbTip);

        // Locale.US keeps the formatted numbers in Western digits whatever the device locale.
        String textGrouped = String.format(Locale.US, getContext().getString(R.string.grouped_tip), groupedCount);
        // The need count is groupTotal minus groupedCount; for example, 3 of 5 grouped gives 2
        // still needed.
        String textNeed = String.format(Locale.US, getContext().getString(R.string.need_tip), groupTotal-groupedCount);
        tvGrouped.setText(textGrouped);
        tvNeed.setText(textNeed);

        pbGroup.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_pb_group_min));
        int percent = BusinessUtils.calcPercentMin2(groupedCount, groupTotal);

        pbGroup.setProgress(percent);
    }

    /**
     * 失败-更改进度条背景
     */
    public void setFailedProgressDrawable() {
        // Only the drawable changes; texts and progress value stay as the last state method left
        // them.
        pbGroup.setProgressDrawable(ContextCompat.getDrawable(getContext(),  R.drawable.bg_pb_group_sold_out));
    }
}
