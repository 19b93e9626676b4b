package com.selritix.jollychic.ui.goods.detail.helper;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.goods.detail.FragmentGoodsDetail;
import com.selritix.jollychic.ui.goods.detail.helper.listener.GoodsDetailScrollListener;
import com.selritix.jollychic.ui.goods.detail.helper.listener.IScrollNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainOperateModel;

import butterknife.Unbinder;

/**
 * The goods detail page's title bar: it fades in while the gallery scrolls away, and its tabs
 * (goods, reviews, details) follow the list and scroll it to the section tapped. Tab 0 is the top
 * of the list; tabs 1 and 2 are the sections that register as scroll navigators (reviews, web
 * details), in their list order.
 */
public class HeadScrollController {

    View vStatusBar;
    LinearLayout llTitleContain;
    RelativeLayout rlTitleContainer;
    RelativeLayout rlTitleBack;
    ImageView ivBack;
    ImageView ivTitleShare;
    ImageView ivTitleWish;
    TabLayout tlGoodsDetail;
    ImageView ivTitleImg;
    View vTabLine;

    /** Set while a tab tap scrolls the list, so that scroll does not move the tab again. */
    public boolean tabScrolling;

    private final FragmentGoodsDetail fragment;
    private final RecyclerView recyclerView;
    private final Unbinder unbinder;
    private int currentTab;

    private final TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() != currentTab) {
                currentTab = tab.getPosition();
                scrollToTab(currentTab);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            scrollToTab(tab.getPosition());
        }
    };

    public HeadScrollController(FragmentGoodsDetail fragment, View rootView, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.unbinder = new HeadScrollController_ViewBinding(this, rootView);
        ViewUtils.bindClickListener(fragment, rlTitleBack, ivTitleShare, ivTitleWish, ivTitleImg);
    }

    /** Makes room for the status bar under a translucent one. */
    public void adjustStatusBarMargin() {
        int id = fragment.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = vStatusBar.getLayoutParams();
        params.height = id > 0 ? fragment.getResources().getDimensionPixelSize(id) : 0;
        vStatusBar.setLayoutParams(params);
    }

    public void addTabs() {
        tlGoodsDetail.removeAllTabs();
        tlGoodsDetail.addTab(tlGoodsDetail.newTab().setText(R.string.goods_detail_tab_goods));
        tlGoodsDetail.addTab(tlGoodsDetail.newTab().setText(R.string.goods_detail_tab_reviews));
        tlGoodsDetail.addTab(tlGoodsDetail.newTab().setText(R.string.goods_detail_tab_details));
        tlGoodsDetail.addOnTabSelectedListener(tabListener);
    }

    /** The title's wish icon shows the goods' wish state. */
    public void applyWishButton(GoodsDetailHelper mainHelper, GoodsDetailMainOperateModel operateModel) {
        if (operateModel != null) {
            mainHelper.updateWishIcon(ivTitleWish, operateModel);
        }
    }

    public void loadTitleImage(String url) {
        GlideLoader.with().load(url).with(fragment).into(ivTitleImg);
    }

    public void addListeners() {
        recyclerView.addOnScrollListener(new GoodsDetailScrollListener(fragment, recyclerView, this));
    }

    public void clearScrollListeners() {
        recyclerView.clearOnScrollListeners();
        tlGoodsDetail.removeOnTabSelectedListener(tabListener);
        unbinder.unbind();
    }

    /**
     * The tab of the section at the top of the list after a scroll by dy: the last navigator
     * whose view has reached the title bar, or 0 above all of them; -1 while nothing is laid out.
     */
    public int findNavigatorPosition(int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager) || layoutManager.getChildCount() == 0) {
            return -1;
        }
        int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        SparseArray<IScrollNavigator> navigators = fragment.getScrollNavigators();
        int tab = 0;
        for (int i = 0; i < navigators.size(); i++) {
            IScrollNavigator navigator = navigators.valueAt(i);
            if (navigator.getViewPosition() < first
                    || navigator.getViewPosition() == first && navigator.getViewTop() - dy <= rlTitleContainer.getHeight()) {
                tab = i + 1;
            }
        }
        return tab;
    }

    /** While the gallery shows, the title bar fades in as it scrolls away. */
    public void onScrolled(int position, int offset) {
        View first = recyclerView.getChildCount() > 0 ? recyclerView.getChildAt(0) : null;
        int height = first == null ? 0 : first.getHeight() - rlTitleContainer.getHeight();
        float alpha = position > 0 || height <= 0 ? 1f : Math.min(1f, Math.max(0f, (float) offset / height));
        applyAlpha(alpha);
    }

    /** Below the gallery the title bar is fully shown. */
    public void onScrollStopped() {
        applyAlpha(1f);
    }

    private void applyAlpha(float alpha) {
        rlTitleContainer.setAlpha(alpha);
        ViewUtils.setVisibility(alpha > 0f ? View.VISIBLE : View.INVISIBLE, tlGoodsDetail, vTabLine);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Selects the tab without scrolling the list. */
    @SuppressLint("WrongConstant")
    public void setCurrentTab(int tab) {
        if (tab == currentTab || tab >= tlGoodsDetail.getTabCount()) {
            return;
        }
        currentTab = tab;
        TabLayout.Tab item = tlGoodsDetail.getTabAt(tab);
        if (item != null) {
            item.select();
        }
    }

    private void scrollToTab(int tab) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        SparseArray<IScrollNavigator> navigators = fragment.getScrollNavigators();
        int position = tab == 0 || tab > navigators.size() ? 0 : navigators.valueAt(tab - 1).getViewPosition();
        tabScrolling = true;
        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, tab == 0 ? 0 : rlTitleContainer.getHeight());
    }
}
