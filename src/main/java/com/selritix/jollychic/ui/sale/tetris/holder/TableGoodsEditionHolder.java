/*
 * Hosts a tabbed recommended-goods section: a horizontal title strip above a view pager whose
 * pages are FragmentRecommendGoods instances, one per displayed tab. setFragmentManager must be
 * called before the first bind, and the scroll listener, container height and maxY are also read
 * when that bind builds the fragments. The first module's tab list is kept until reset.
 * selectedIndex ties together the strip highlight, the pager page and Glide pausing. Scroll states
 * reported by the fragments set the strip's background and send active fragments back to the top.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.common.cart.DataCache;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.base.FragmentRecommendGoods;
import com.selritix.jollychic.ui.sale.tetris.data.AdapterGoodsTableTitle;
import com.selritix.jollychic.ui.sale.tetris.data.AdapterTableGoods;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.TableGoodsEditionModule;
import com.selritix.jollychic.ui.sale.tetris.model.viewparams.RecommendGoodsViewParams;
import com.selritix.jollychic.ui.widget.InnerRecyclerView;
import com.selritix.jollychic.ui.widget.TableRecyclerView;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

public class TableGoodsEditionHolder extends BaseNativeEdtionHolder {

    @BindView(R.id.rv_table_title)
    TableRecyclerView rvTable;
    @BindView(R.id.vp_edition_table_goods)
    RtlViewPager      viewPager;

    private FragmentManager          fragmentManager;
    private RecyclerView.OnScrollListener scrollListener;
    private AdapterTableGoods        tableAdapter;
    private AdapterGoodsTableTitle   titleAdapter;
    private List<FragmentRecommendGoods> fragments;
    private List<TableGoodsEditionModule.TitleModel> tabList;
    /**
     * A one-element list reused in single-tab mode and refilled on each getDisplayTabs call.
     */
    private List<TableGoodsEditionModule.TitleModel> tabListCache;
    private int     containerHeight;
    private int     selectedIndex = 0;
    /**
     * Copied into each fragment's view params when that fragment is created; later changes reach
     * only fragments built afterwards.
     */
    private int     maxY;
    /**
     * Set when tabList has just been taken from a module, so the next bind with two or more tabs
     * pushes the titles to the strip once.
     */
    private boolean needInit;
    private boolean pageNumFromTwo;
    /**
     * The last state reported by any fragment's inner list; the value 1 is treated as dragging.
     */
    private int scrollState;
    private TableGoodsEditionModule module;
    private boolean singleTab;


    private InnerRecyclerView.OnScrollStateChanges scrollStateListener = new InnerRecyclerView.OnScrollStateChanges() {
        @Override
        public void onScrollStateChanged(int newState) {
            // Only real changes act. State 1 turns the strip white; any other new state restores
            // the grey background and scrolls every active fragment to the top.
            if (scrollState != newState) {
                scrollState = newState;
                boolean dragging = (newState == 1);
                rvTable.setBackgroundColor(ContextCompat.getColor(getContext(), dragging ? R.color.white : R.color.m_base_c_f2f2f2));

                if (!dragging) {
                    for (FragmentRecommendGoods fragment : getFragments()) {
                        if (fragment != null && fragment.isActive()) {
                            fragment.scrollToTop();
                        }
                    }
                }
            }
        }
    };


    public TableGoodsEditionHolder(Context context, View containerView) {
        super(context, containerView);
        ButterKnife.bind(this, containerView);

        //viewPager init
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Ignored until the title adapter exists. Otherwise the new page becomes
                // selectedIndex and the strip highlights it, Glide resumes around it, and the
                // fragment is told to let the parent intercept touches while state 1 holds.
                if ((titleAdapter == null) || (selectedIndex >= CollectionUtil.size(getFragments()))) {
                    return;
                }
                selectedIndex = position;
                getTitleAdapter().setSelectedPosition(position);
                getTitleAdapter().notifyDataSetChanged();
                updateFragmentVisibility();
                FragmentRecommendGoods goodsFragment = getFragments().get(selectedIndex);
                if (goodsFragment != null) {
                    goodsFragment.setParentInterceptTouch(scrollState == 1);
                }
            }
        });

        //table init
        initTitleTable();
    }

    @Override
    public void bindModule(BaseNativeEdtionModule baseModule) {
        //set height
        setHeight(getContainerView(), containerHeight);

        //check
        if (!(baseModule instanceof TableGoodsEditionModule)) {
            return;
        }

        //set module
        setModule((TableGoodsEditionModule) baseModule);

        // Two or more tabs show the strip; titles are pushed only once per reset, because needInit
        // is cleared afterwards.
        if (CollectionUtil.size(getDisplayTabs()) >= 2) {
            //if it needs to update title
            if (needInit) {
                //notify adapter
                updateTitles(getDisplayTabs());
                needInit = false;
            }

            //setup viewPager
            setupPager(getDisplayTabs());
        } else {
            // With one tab or none, the strip is hidden and maxY is lowered by 44dp each time this
            // branch runs, before fragments read it.
            rvTable.setVisibility(View.GONE);
            maxY -= DensityUtil.dp2px(getContext(), 44f);
            setupPager(getDisplayTabs());
        }

    }

    @Override
    public void onActivityResult(@NonNull ActivityResultModel resultModel) {
        // Only the fragment on the selected page receives the result.
        getFragments().get(selectedIndex).dispatchActivityResult(resultModel);
    }

    private void initTitleTable() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTable.setLayoutManager(manager);

        // The strip starts with an empty title list; the titles arrive later through updateTitles.
        getTitleAdapter().setSelectedPosition(selectedIndex);

        rvTable.setAdapter(getTitleAdapter());
    }

    private void setModule(TableGoodsEditionModule module){
        this.module = module;

        // Only the first module after construction or reset supplies tabList; later modules
        // replace module but keep those tabs.
        if (tabList == null) {
            tabList = this.module.getTabList();
            needInit = true;
        }
    }

    private void updateTitles(List<TableGoodsEditionModule.TitleModel> list) {
        if (rvTable.getAdapter() == null) {
            rvTable.setAdapter(getTitleAdapter());
        }

        getTitleAdapter().setTitles(list);
        getTitleAdapter().setSelectedPosition(selectedIndex);
        getTitleAdapter().notifyDataSetChanged();
    }

    private void setupPager(List<TableGoodsEditionModule.TitleModel> list) {
        // The offscreen limit equals the tab count, so every page stays alive;
        // updateFragmentVisibility limits image loading to the neighbours of the selected page.
        viewPager.setOffscreenPageLimit(CollectionUtil.size(list));

        // Fragments are built only while the pager has no adapter, which means the first bind or
        // the first bind after reset; later binds just notify and reselect.
        if (viewPager.getAdapter() == null) {
            getTableAdapter().setFragments(createFragments(list));
            viewPager.setAdapter(tableAdapter);
        }

        //notify data if fragment changed
        tableAdapter.notifyDataSetChanged();

        //set current item
        viewPager.setCurrentItem(selectedIndex);

        //update fragment visibility
        updateFragmentVisibility();
    }

    private void scrollTitleToView(View view){
        //计算tableLayout移动距离
        int[] localRec = {0, 0};
        view.getLocationOnScreen(localRec);//获取 view 位置

        // Centres the tapped title. Example: a title at x=600 with width 200 on a 1080px screen
        // has its centre at 700, so the strip scrolls by 700 - 540 = 160px; a negative result
        // scrolls the other way.
        int viewCenter = localRec[0] + (view.getWidth() / 2);
        int screen = ScreenUtil.getScreenWidth(getContext());
        int scroll = viewCenter - screen / 2;
        rvTable.smoothScrollBy(scroll, 0);
    }

    private AdapterTableGoods getTableAdapter() {
        if (tableAdapter == null) {
            tableAdapter = new AdapterTableGoods(fragmentManager, fragments);
        }
        return tableAdapter;
    }

    private AdapterGoodsTableTitle getTitleAdapter() {
        if (titleAdapter == null) {
            titleAdapter = new AdapterGoodsTableTitle(getContext(), new ArrayList<>(), this::onTitleClick);

            titleAdapter.setOnTableSelectedListener(this::scrollTitleToView);
        }
        return titleAdapter;
    }

    private void onTitleClick(View view) {
        if (viewPager != null) {
            // Each title view's tag must hold its Integer position, or this cast fails.
            int tag = (int) view.getTag();
            if (selectedIndex != tag) {
                selectedIndex = tag;
            }

            // This runs even for the tab already selected. The analytics label is the tab position
            // as a string, for example "2" for the third tab.
            viewPager.setCurrentItem(selectedIndex);

            //analytics
            if (getAnalytics() != null) {
                getAnalytics().sendEvent("recommend_tab_click",
                        new String[]{"lbl"},
                        new String[]{String.valueOf(tag)}
                );
            }
        }
    }

    //create fragments
    private List<FragmentRecommendGoods> createFragments(List<TableGoodsEditionModule.TitleModel> list) {
        // Old fragments are removed first, so repeated calls leave no duplicates in the manager or
        // the list; tab indexes count from 0 in list order.
        clearFragments();

        int tabIndex = 0;
        for (TableGoodsEditionModule.TitleModel model : list) {
            FragmentRecommendGoods fragment = createFragment(model, tabIndex++);
            getFragments().add(fragment);
        }

        return getFragments();
    }

    @NonNull
    private FragmentRecommendGoods createFragment(TableGoodsEditionModule.TitleModel model, int tabIndex) {
        FragmentRecommendGoods fragment = new FragmentRecommendGoods();
        Bundle bundle = new Bundle();
        // The view params travel in the arguments bundle under "view_params_model", while the
        // module and listeners below are set directly on the instance.
        bundle.putParcelable("view_params_model", createViewParams(model.getTabCode(), tabIndex));
        fragment.setArguments(bundle);

        //init module
        fragment.setGoodsEditionModule(module);

        fragment.setOnScrollStateChanges(scrollStateListener);

        fragment.setBottomClickListener(getFragment());

        //set scroll listener
        fragment.setScrollListener(scrollListener);

        fragment.setViewAnalytics(getAnalytics());

        return fragment;
    }

    /**
     * Removes all tracked fragments in one commit and executes it at once, so they are gone before
     * their replacements are created. commitAllowingStateLoss avoids the exception a plain commit
     * throws after state is saved. An empty list does nothing.
     */
    private void clearFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (CollectionUtil.size(getFragments()) > 0 && transaction != null) {
            for (Fragment fragment : getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
            getFragments().clear();
        }
    }

    private List<FragmentRecommendGoods> getFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        return fragments;
    }


    @NonNull
    private RecommendGoodsViewParams createViewParams(String tabCode, int tabIndex) {
        // When pageNumFromTwo is set, only the first tab starts paging from two: tabs 0, 1 and 2
        // get true, false and false.
        return new RecommendGoodsViewParams.Builder()
                .setEdtionId(getPageId())
                .setRootSpm(pageName)
                .setMaxY(maxY)
                .setModuleId(module.getModuleId())
                .setTabCode(tabCode)
                .setEdtionVType(getModuleIndex())
                .setTabIndex(tabIndex)
                .setEdtionEntryType(getDataIndex())
                .setPageNumStartFromTwo(pageNumFromTwo && (tabIndex == 0))
                .build(getViewTraceModel());
    }

    public void setContainerHeight(int containerHeight) {
        this.containerHeight = containerHeight;
    }

    /**
     * maxY is stored for fragments created later, while totalScrollTop goes straight to the title
     * strip.
     */
    public void updateMaxY(int maxY, int totalScrollTop){
        this.maxY = maxY;

        if (rvTable != null) {
            rvTable.setMaxY(totalScrollTop);
        }
    }

    public void setScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Returns the holder to its state before any bind: tab 0, no tab lists and no adapters, so the
     * next bindModule takes a fresh tab list and builds new fragments. It also clears the
     * DataCache recommend-goods slot for this view name and page id.
     */
    public void reset() {
        selectedIndex = 0;

        if (tabList != null) {
            tabList = null;
        }

        if (tabListCache != null) {
            tabListCache = null;
        }

        needInit = true;

        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.setAdapter(null);
            tableAdapter = null;
        }
        if (rvTable != null && rvTable.getAdapter() != null) {
            rvTable.setAdapter(null);
            titleAdapter = null;
        }
        DataCache.getInstance().clearHomeRecommendGoodsSlot(getViewTraceModel().getViewName(), getPageId());
    }

    public void setSingleTab(boolean singleTab) {
        this.singleTab = singleTab;
    }

    @Override
    public void onRelease() {
        // Pauses image loading in every active fragment; updateFragmentVisibility resumes it on
        // the next page selection or pager setup.
        for (FragmentRecommendGoods fragment : getFragments()) {
            if (fragment != null && fragment.isActive()) {
                fragment.pauseGlide();
            }
        }
    }

    private void updateFragmentVisibility() {
        // Keeps Glide running only for the selected page and its direct neighbours. Example with 4
        // fragments: index 0 keeps 0 and 1, index 3 keeps 2 and 3, and index 1 keeps 0 to 2; the
        // rest pause, and null or inactive fragments are skipped.
        int startVisibility = (selectedIndex - 1) < 0 ? 0 : selectedIndex - 1;
        int endVisibility = (selectedIndex + 1) >= getFragments().size() ?
                selectedIndex : selectedIndex + 1;

        for (int i = 0; i < getFragments().size(); i++) {
            FragmentRecommendGoods fragment = getFragments().get(i);
            if (fragment != null && fragment.isActive()) {
                if (i == startVisibility || i == selectedIndex || i == endVisibility) {
                    fragment.resumeGlide();
                } else {
                    fragment.pauseGlide();
                }
            }
        }
    }

    public List<TableGoodsEditionModule.TitleModel> getDisplayTabs() {
        // Single-tab mode shows only the first tab, which needs a non-empty tabList; every call
        // returns the same cached list instance.
        if (singleTab) {
            if (tabListCache == null) {
                tabListCache = new ArrayList<>();
            } else {
                tabListCache.clear();
            }
            tabListCache.add(tabList.get(0));

            return tabListCache;
        } else {
            return tabList;
        }
    }

    public void setPageNumFromTwo(boolean pageNumFromTwo) {
        this.pageNumFromTwo = pageNumFromTwo;
    }
}
