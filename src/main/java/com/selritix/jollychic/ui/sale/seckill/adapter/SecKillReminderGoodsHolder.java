/*
 * Extends the super-deals goods row for the reminder list. The four-argument bindGoods first binds
 * the plain row, then sets the row's top padding and shows or hides the group header above it. The
 * caller decides which row heads a group and how much spacing it gets.
 */
package com.selritix.jollychic.ui.sale.seckill.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.seckill.model.SecKillGoodsModel;
import com.selritix.jollychic.ui.sale.seckill.model.SecKillTabModel;

/**
 * A reminder-list row: the goods row, headed by its time group (name and start time) when it is
 * the first goods of that group.
 */
public class SecKillReminderGoodsHolder extends SecKillGoodsHolder {

    LinearLayout llGroupContainer;
    TextView tvGroupName;
    TextView tvGroupTime;
    View vDivider;

    public SecKillReminderGoodsHolder(View itemView, Context context, View.OnClickListener clickListener) {
        super(itemView, context, clickListener);
    }

    public void bindGoods(@NonNull SecKillGoodsModel goods, boolean isGroupHeader, int topSpacing, int position) {
        bindGoods(goods, position);
        // Top padding is replaced rather than added to, so rebinding a recycled row does not stack
        // spacing. The other three sides keep their current values.
        itemView.setPadding(itemView.getPaddingLeft(), topSpacing, itemView.getPaddingRight(), itemView.getPaddingBottom());
        SecKillTabModel group = goods.getGroup();
        if (isGroupHeader && group != null) {
            ViewUtils.show(llGroupContainer);
            // The label is "start in" while the group has not started and "end in" otherwise.
            ViewUtils.setText(tvGroupName, context.getString(group.isUnStart() ? R.string.start_in : R.string.end_in));
            // startTime is in seconds
            ViewUtils.setText(tvGroupTime, DateFormat.format("MM-dd HH:mm", group.getStartTime() * 1000L));
            // The first row of the list has no divider above its header; later headers get one to
            // separate them from the previous group.
            vDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        } else {
            // Non-header rows hide both the header and the divider, so a recycled header row loses
            // them.
            ViewUtils.hide(llGroupContainer);
            vDivider.setVisibility(View.GONE);
        }
    }
}
