/*
 * Hosts a one-item section holding a ViewPager of FragmentFlashGoods pages, sized to fill the
 * height left on screen. Creating the holder sets needRefresh and publishes its pager through the
 * viewPager field, so setViewPagerItem can switch pages later. Each bind with a non-empty list
 * recomputes the pager height. It rebuilds the pager adapter only while needRefresh is set, then
 * clears the flag. Values from setNeedRefresh, setCurrentPosition, setPageChangeListener and
 * setAvailableHeight therefore take effect only at the next bind, and the first three only when a
 * rebuild happens.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.List;

/**
 * Flash sale content adapter
 */
@SuppressWarnings("all")
public class AdapterFlashSaleContent extends AdapterBase4DA {

    /**
     * Shared between the adapter and its holder: set by holder creation or setNeedRefresh, and
     * cleared after one rebuild.
     */
    private boolean needRefresh;
    /**
     * The pager of the most recently created holder, and null until a holder exists.
     */
    private RtlViewPager viewPager;
    /**
     * Read only when the pager is rebuilt, so changing it alone does not move an existing pager.
     */
    private int currentPosition;
    private FragmentMvpBase fragment;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Zero until setAvailableHeight is called. It is the total from which the pager height is
     * derived.
     */
    private int availableHeight;
    private int topOffset;

    // Both bind callbacks are routed to the typed holder
    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        bindTabHolder((TimeTabHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindTabHolder((TimeTabHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createTabHolder(parent, viewType);
    }

    /**
     * The activity context from the fragment goes to the base class, and the fragment is kept for
     * its child fragment manager.
     */
    AdapterFlashSaleContent(FragmentMvpBase fragment, List<FragmentFlashGoods> fragmentFlashGoodsList, int topOffset) {
        super(fragment.getActivityCtx(), fragmentFlashGoodsList);
        this.fragment = fragment;
        this.topOffset = topOffset;
    }

    @NonNull
    public TimeTabHolder createTabHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeTabHolder(getInflater().inflate(R.layout.layout_flash_view_page, parent, false));
    }

    public void bindTabHolder(@NonNull TimeTabHolder holder, int position) {
        super.bindHolder(holder, position);
        // With an empty list the bind returns early, so neither the height nor the pager is
        // touched.
        if (!CollectionUtil.isNotEmpty(getDataList())) return;
        holder.refresh();
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setViewPagerItem(int position) {
        if (viewPager == null) return;
        // Jumps without smooth scrolling. Before any holder exists the call is ignored.
        viewPager.setCurrentItem(position, false);
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public void setAvailableHeight(int availableHeight) {
        this.availableHeight = availableHeight;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    class TimeTabHolder extends BaseViewHolder {

        @BindView(R.id.vp_flash_sale)
        RtlViewPager vpFlashSale;

        private AdapterFlashViewPager pagerAdapter;

        TimeTabHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // A fresh holder forces its first refresh to build the pager, even if needRefresh had
            // been cleared.
            needRefresh = true;
            viewPager = vpFlashSale;
        }

        void refresh() {
            adjustHeight();
            if (needRefresh){
                setupPager();
                needRefresh = false;
            }
        }

        private void adjustHeight() {
            // The cast requires vp_flash_sale to sit in a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vpFlashSale.getLayoutParams();
            int localTopHeight = DensityUtil.dp2px(AdapterFlashSaleContent.this.getContext(), 112.0F);

            // For example, with availableHeight 1920, 112 dp at density 3.0 = 336, topOffset 100
            // and a 72 px status bar, the height is 1920 - 336 - 100 - 72 = 1412 px.
            layoutParams.height = availableHeight - localTopHeight - topOffset - getStatusBarOffset();
            vpFlashSale.setLayoutParams(layoutParams);
        }

        void setupPager() {
            List<FragmentFlashGoods> fragmentFlashGoodsList = AdapterFlashSaleContent.this.getDataList();
            // The listener is removed before it is added again, so repeated rebuilds on the same
            // pager do not register it twice.
            vpFlashSale.removeAllViews();
            vpFlashSale.removeOnPageChangeListener(pageChangeListener);
            // A new adapter is created on every rebuild, backed by the fragment's child fragment
            // manager and the current data list.
            pagerAdapter = new AdapterFlashViewPager(fragment.getChildFragmentManager(), fragmentFlashGoodsList);
            vpFlashSale.setAdapter(pagerAdapter);
            // The position is set after the adapter, because the pager needs its pages to select
            // one.
            vpFlashSale.setCurrentItem(currentPosition);
            vpFlashSale.addOnPageChangeListener(pageChangeListener);
        }

        private int getStatusBarOffset() {
            // On API 18 and below the status bar is not subtracted. Above that, its height from
            // ScreenManager is subtracted.
            if (Build.VERSION.SDK_INT <= 18) {
                return 0;
            } else {
                return ScreenManager.getInstance().getStatusBarHeight();
            }
        }
    }
}
