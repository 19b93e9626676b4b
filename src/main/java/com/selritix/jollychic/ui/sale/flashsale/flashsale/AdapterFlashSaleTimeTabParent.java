/*
 * Wraps the whole flash-sale tab list in a single row whose nested FlashParentRecyclerView shows
 * every tab on one grid line, one column per tab. The row exists only when the list is non-empty.
 * needsRefresh decides how much a bind does. A new holder sets it to true, the next bind builds or
 * reloads the inner AdapterFlashSaleTimeTab and clears it, and later binds only push
 * selectedPosition down and redraw. setNeedsRefresh(true) forces the next bind to reload the list.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleTabModel;

import java.util.List;

/**
 * <b>Description:</b> 闪购时间Tab的适配器 <br>
 */
public class AdapterFlashSaleTimeTabParent extends AdapterBase4DA {
    private int selectedPosition;
    private boolean needsRefresh;
    private FragmentMvpBase fragment;

    AdapterFlashSaleTimeTabParent(FragmentMvpBase fragment, List<FlashSaleTabModel> list, int selectedPosition) {
        super(fragment.getActivityCtx(), list);
        this.selectedPosition = selectedPosition;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isNotEmpty(getDataList()) ? 1 : 0;
    }

    @Override
    @NonNull
    public TimeTabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeTabHolder(getInflater().inflate(R.layout.layout_flash_time_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((TimeTabHolder) holder, position);
    }

    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        TimeTabHolder timeTabHolder = (TimeTabHolder) holder;

        super.bindHolder(timeTabHolder, position);

        timeTabHolder.bindTabs(getDataList());
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Takes effect on the next bind of the row; setting it does not by itself trigger a bind.
     */
    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    class TimeTabHolder extends BaseViewHolder {
        @BindView(R.id.rv_flash_time)   FlashParentRecyclerView rvTimeTab;
        private AdapterFlashSaleTimeTab tabAdapter;

        TimeTabHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Writes the adapter's flag, not a holder field, so creating a holder makes its first
            // bind build the inner list.
            needsRefresh = true;
        }

        private void bindTabs(List<FlashSaleTabModel> tabs) {
            if (needsRefresh) {
                if (tabAdapter == null) {
                    tabAdapter = new AdapterFlashSaleTimeTab(fragment, tabs, selectedPosition);
                    // The span count equals the number of tabs, so 5 tabs give 5 columns in one
                    // row. tabs is non-empty here because getItemCount returns 0 for an empty
                    // list.
                    rvTimeTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
                    // The height cap handed to setMaxY is the tab-height dimension plus the status
                    // bar height.
                    float maxY = getContext().getResources().getDimension(R.dimen.flash_time_tab_height) + ScreenManager.getInstance().getStatusBarHeight();
                    rvTimeTab.setMaxY((int) maxY);
                    rvTimeTab.setAdapter(tabAdapter);
                } else {
                    tabAdapter.setDataList(tabs);
                    // The layout manager is replaced on reload so that the column count follows a
                    // list whose size may have changed.
                    rvTimeTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
                    tabAdapter.setSelectedPosition(selectedPosition);
                    tabAdapter.notifyDataSetChanged();
                }

                needsRefresh = false;
            } else if (tabAdapter != null) { //不需要刷新的情况下，是否设置了选择Tab
                tabAdapter.setSelectedPosition(selectedPosition);
                tabAdapter.notifyDataSetChanged();
            }
        }
    }
}
