/*
 * Adapter for the inner row of flash-sale time tabs, with one item for each FlashSaleTabModel.
 * Each bind sizes the tab to an equal share of the screen width and shows its start time plus
 * either its date or an ongoing label. It then styles the tab as selected or not by comparing its
 * position with selectedPosition. setSelectedPosition does not redraw, so the caller must notify
 * afterward. Clicks go to the owning fragment, with the tab position attached to the clicked view.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleTabModel;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * <b>Description:</b> 闪购时间Tab的适配器 <br>
 */
public class AdapterFlashSaleTimeTab extends AdapterBase4DA {
    /**
     * Index of the highlighted tab, compared with each bound position in updateTabStyle.
     */
    private int selectedPosition;
    private DateFormatter tabFormatter;
    private FragmentMvpBase fragment;

    AdapterFlashSaleTimeTab(FragmentMvpBase fragment, List<FlashSaleTabModel> list, int selectedPosition) {
        super(fragment.getActivityCtx(), list);
        this.selectedPosition = selectedPosition;
        this.fragment = fragment;
        this.tabFormatter = new DateFormatter();
    }

    @Override
    @NonNull
    public TimeTabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeTabHolder(getInflater().inflate(R.layout.layout_flash_time_tab_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView's bind entry point forwards to bindHolder, so the base-class binding runs
        // before the tab is filled.
        bindHolder((TimeTabHolder) holder, position);
    }

    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        TimeTabHolder timeTabHolder = (TimeTabHolder) holder;

        super.bindHolder(timeTabHolder, position);
        // An empty list or a null entry leaves the recycled views showing whatever they were last
        // bound to.
        if (CollectionUtil.isNotEmpty(getDataList())) {
            FlashSaleTabModel item = (FlashSaleTabModel) getDataList().get(position);
            if (item != null) {
                timeTabHolder.bindTab(position, item);
            }
        }
    }

    /**
     * Only stores the index; the list is not redrawn until the caller notifies the adapter, as the
     * parent adapter does right after calling this.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    class TimeTabHolder extends BaseViewHolder {

        @BindView(R.id.rl_flash_tab) RelativeLayout rlFlashTab;
        @BindView(R.id.tv_tab_time)  TextView       tvTabTime;
        @BindView(R.id.tv_tab_data)  TextView       tvTabData;
        @BindView(R.id.v_line)       View           vLine;

        TimeTabHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindTab(int position, FlashSaleTabModel item) {
            resizeToScreen();
            // getTabTime is treated as seconds and scaled to milliseconds; the 1000L keeps the
            // product in long arithmetic, so a large seconds value does not overflow int.
            Date date = new Date(item.getTabTime() * 1000L);
            String hour = tabFormatter.formatDateWithLocale(date, "HH:mm", Locale.US);
            String data = tabFormatter.formatDateWithLocale(date, tabFormatter.getShortDatePattern(), Locale.US);
            ViewUtils.setText(tvTabTime, hour);
            // updateTabStyle must run after this line because it measures whatever text tvTabData
            // holds at that point, either the ongoing label or the date.
            ViewUtils.setText(tvTabData, item.getIsStart() == 1 ? getContext().getResources().getString(R.string.flash_sale_ongoing) : data);
            updateTabStyle(position);

            ViewUtils.bindClickListener(fragment, rlFlashTab);
            // The position tag is how a click handled by the fragment can tell which tab was
            // tapped.
            ViewUtils.setTagWithKey(rlFlashTab, R.id.key_item_tag, position);
        }

        /**
         * 根据屏幕宽度缩放当前的view
         */
        private void resizeToScreen() {
            // bindHolder reaches this only with a non-empty list, so size is at least 1. The
            // division is integer division: a 1080 px screen with 7 tabs gives 154 px each and
            // leaves 2 px unused.
            int itemWidth = ScreenManager.getInstance().getScreenWidth() / getDataList().size();
            ViewGroup.LayoutParams params = rlFlashTab.getLayoutParams();
            params.width = itemWidth;
            rlFlashTab.setLayoutParams(params);
        }

        /**
         * 更新各个tab的样式
         * @param position 当前项的索引位置
         */
        private void updateTabStyle(int position) {
            if (selectedPosition == position) {
                ViewUtils.setTextColorRes(getContext(), R.color.white, tvTabTime, tvTabData);
                tvTabData.setTypeface(Typeface.DEFAULT_BOLD);
                ViewUtils.show(vLine);
                // The underline is set to the measured width of the date line's current text, so
                // it matches whichever string bindTab just set.
                vLine.getLayoutParams().width = (int) tvTabData.getPaint().measureText(String.valueOf(tvTabData.getText()));
            } else {
                ViewUtils.setTextColorRes(getContext(), R.color.c_66ffffff, tvTabTime, tvTabData);
                tvTabData.setTypeface(Typeface.DEFAULT);
                ViewUtils.hide(vLine);
            }
        }
    }
}
