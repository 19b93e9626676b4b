/*
 * Runs the home screen's category page. It shows a search bar that cycles hot search words, a left
 * list of top-level categories, a right panel built from nested menu sections, and an optional ad
 * banner. bindData asks the presenter for ad info, the nav menu and hot words, and the presenter
 * answers through the SubView callbacks such as showHotSearchWord, refreshLeftCategoryView,
 * refreshRightCategoryView and showFastIcon. Tapping a left item stores selectedLeftIndex, clears
 * the right panel and asks the presenter for that category's children. Replies whose parent id no
 * longer matches the selection are dropped. Clicks are dispatched by view id in onViewClick, where
 * view tags carry the models used for navigation and analytics events.
 */
package com.selritix.jollychic.ui.sale.homecategory;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.StatusBarHelper;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel;
import com.selritix.jollychic.base.base.fragment.FragmentForMainBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.skin.SkinManager;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.sale.category.CategoryHelper;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsViewParams;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;
import com.selritix.jollychic.ui.sale.homecategory.adapter.AdapterLeftCategory;
import com.selritix.jollychic.ui.sale.homecategory.elevator.CategoryElevator;
import com.selritix.jollychic.ui.sale.homecategory.model.ChildNavMenuModel;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuListModel;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuModel;
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuListModel;
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuModel;
import com.selritix.jollychic.ui.sale.search.model.HotSearchModel;
import com.selritix.jollychic.ui.sale.search.model.SearchViewParams;
import com.selritix.jollychic.ui.sale.search.search.SearchFlipperController;
import com.selritix.jollychic.ui.sale.search.search.SearchUtilsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-分类
 *
 */
@Route(path = "/app/ui/sale/homecategory/FragmentHomeCategories",
       extras = 3)
public class FragmentHomeCategories extends FragmentForMainBase<BaseViewParamsModel, HomeCategoriesContract.SubPresenter, HomeCategoriesContract.SubView>
            implements HomeCategoriesContract.SubView {

    /**
     * Returned by getTagClassName and used as the tag when openChildCategory logs an unparsable
     * target id.
     */
    private static final String logTag = "Jollychic:" + FragmentHomeCategories.class.getSimpleName();

    @BindView(R.id.vf_home_category_search)
    ViewFlipper vfHomeCategorySearch;

    @BindView(R.id.rv_home_category_left_menu)
    RecyclerView rvLeftCategory;
    @BindView(R.id.rv_home_category_right_menu)
    RecyclerView rvRightCategory;
    @BindView(R.id.rl_home_category_right_menu)
    RelativeLayout rlRightCategory;

    @BindView(R.id.ll_home_categories_container)
    LinearLayout llCateContainer;
    @BindView(R.id.ll_home_categories_search)
    LinearLayout llMenuSearch;
    @BindView(R.id.ll_home_categories_search_root)
    LinearLayout llContainerSearch;
    @BindView(R.id.v_home_category_status_bar)
    View vStatusBar;

    @BindView(R.id.fl_home_category_ad)
    FrameLayout flAdContainer;
    @BindView(R.id.iv_home_category_ad)
    ImageView ivAd;

    /**
     * Passed unchanged, together with hotWordLabels, to every SearchFlipperController call; this
     * class never assigns it, so it keeps its initial false.
     */
    private boolean searchFlipping = false;
    /** 储存热搜词。用于视图切换 */
    private List<String> hotWordLabels = new ArrayList<>();
    /**
     * Registered on the fragment lifecycle in the constructor; onAttach and onHiddenChanged feed
     * it visibility, and its callback pauses or resumes this fragment's Glide requests.
     */
    private FragmentVisibleObserver visibleObserver = new FragmentVisibleObserver();

    private SearchFlipperController searchHelper;
    private RightCategoryBuilder rightCategoryBuilder;
    private AdapterLeftCategory leftAdapter;
    private DelegateAdapter rightAdapter;
    /**
     * Position of the highlighted left item, starting at 0. It is clamped back into range on every
     * left refresh, compared against incoming right-panel data to reject stale replies, and
     * exposed to the presenter through getCurSelectedPos.
     */
    private int selectedLeftIndex;

    private CategoryElevator elevatorHelper;
    /**
     * Set by the presenter through setFastIconResult and cleared when a cached ad image fails to
     * load; while false, returning from another screen refetches the ad info.
     */
    private boolean fastIconReady;

    /**
     * Switches the selected top-level category: updates the highlight, centres the tapped row,
     * then clears and reloads the right panel.
     */
    private AdapterRecyclerBase.OnRecyclerItemClickListener leftItemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {

        @Override
        public void onItemClick(View view, int position) {
            // Tapping the already-selected row does nothing, so the right panel is not needlessly
            // cleared and reloaded.
            if (selectedLeftIndex == position) {
                return;
            }

            FirstNavMenuModel firstNavMenuModel = leftAdapter.getModelAt(position);
            if(firstNavMenuModel == null) {
                return;
            }

            // The elevator tab and drop-down belong to the previous category's right panel, so
            // they are closed before its content is replaced.
            elevatorHelper.hideTabItem();
            elevatorHelper.dismissDropDown();

            leftAdapter.setSelectedPosition(position);
            // The old position is notified before selectedLeftIndex is overwritten, so both the
            // previously and the newly selected rows redraw their highlight.
            rvLeftCategory.getAdapter().notifyItemChanged(selectedLeftIndex);
            rvLeftCategory.getAdapter().notifyItemChanged(position);
            selectedLeftIndex = position;

            // view.getTop() is the row's offset inside the left RecyclerView, which
            // scrollLeftToCenter uses to compute the distance to the middle.
            scrollLeftToCenter(view.getMeasuredHeight(), view.getTop());

            // Reset the right list to its top before its adapters are cleared, so the next
            // category starts scrolled to the beginning.
            rvRightCategory.scrollToPosition(0);
            resetRightCategory(firstNavMenuModel);
            // The res value is "2" for a user tap here, while refreshLeftCategoryView sends "1"
            // for the selection applied after data loads.
            getAnaly().sendEvent("categories_recommend_click",
                    new String[]{"lbl", "res"},
                    new String[]{firstNavMenuModel.getId() + "", "2"});
        }
    };

    /**
     * Ties Glide's request lifecycle to this fragment's visibility, so hidden tabs stop loading
     * images and resume when shown again.
     */
    private FragmentVisibleObserver.IVisibleCallback visibleCallback = new FragmentVisibleObserver.IVisibleCallback() {
        @Override
        public void onVisible() {
            Glide.with(FragmentHomeCategories.this).onStart();
        }

        @Override
        public void onInVisible() {
            Glide.with(FragmentHomeCategories.this).onStop();
        }
    };

    public FragmentHomeCategories() {
        // Registering in the constructor lets the observer receive every lifecycle event from the
        // very first one.
        visibleObserver.setVisibleCallback(visibleCallback);
        getLifecycle().addObserver(visibleObserver);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Both helpers are created here, before initAdapter and the data callbacks that use them
        // run.
        rightCategoryBuilder = new RightCategoryBuilder();
        elevatorHelper = new CategoryElevator();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        new StatusBarHelper().setStatusBarView(vStatusBar, true);

        // mutate() gives this view its own drawable state, so later changes to it do not leak into
        // other users of the same skin drawable.
        llMenuSearch.setBackground(SkinManager.getSkinDrawable(getActivityCtx(), R.drawable.skin_bg_home_shop_title).mutate());
        llContainerSearch.setBackground(SkinManager.getSkinDrawable(getActivityCtx(), R.drawable.bg_home_search_container_black));

        rvLeftCategory.setLayoutManager(new LinearLayoutManager(getContext()));
        // The cast assumes the RecyclerView still has its default animator; turning off change
        // animations stops the selected row from cross-fading on each notifyItemChanged.
        DefaultItemAnimator animator = (DefaultItemAnimator) rvLeftCategory.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        // vlayout's VirtualLayoutManager lets the DelegateAdapter host several sub-adapters with
        // different layouts in one RecyclerView, which refreshRightCategoryView relies on.
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivityCtx());
        rvRightCategory.setLayoutManager(virtualLayoutManager);
        rightAdapter = new DelegateAdapter(virtualLayoutManager, true);
        rvRightCategory.setAdapter(rightAdapter);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Both views' ids are handled in onViewClick: the search bar opens search, and the ad
        // image follows its tagged advert.
        bindClickListeners(llMenuSearch, ivAd);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // The online path loads the ad, the nav menu, the cached hot words and then fresh hot
        // words from the network.
        super.bindData(savedInstanceState);
        getPre().getSub().getHomeAdInfo();
        getPre().getSub().fetchNavMenuData();
        getPre().getSub().initCacheHotWord();
        getPre().getSub().getHotSearchWord();
    }

    @Override
    public void bindData4NoNet(@NonNull Bundle savedInstanceState) {
        // The offline path reads the ad from the local database and skips the network hot-word
        // request; the nav menu and cached hot words are still loaded.
        super.bindData4NoNet(savedInstanceState);
        getPre().getSub().getHomeAdInfoFromDb();
        getPre().getSub().fetchNavMenuData();
        getPre().getSub().initCacheHotWord();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching counts as visible; later show and hide changes arrive through onHiddenChanged.
        visibleObserver.setVisible(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visibleObserver.setVisible(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flipping resumes on every resume and is stopped in onStop and onLifecycleEnd.
        getSearchHelper().startFlipping(vfHomeCategorySearch, hotWordLabels, searchFlipping);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops cycling hot words while the screen is not visible.
        getSearchHelper().stopFlipping(vfHomeCategorySearch);
    }

    @Override
    protected void onLifecycleEnd() {
        super.onLifecycleEnd();
        getSearchHelper().stopFlipping(vfHomeCategorySearch);
    }

    @Override
    protected void onResultReceived(@NonNull ActivityResultModel resultModel) {
        super.onResultReceived(resultModel);
        // If the ad image is not marked ready, returning from another activity retries fetching
        // it; in either case the search bar then advances one word.
        if(!fastIconReady) {
            getPre().getSub().getHomeAdInfo();
        }
        getSearchHelper().flipToNext(vfHomeCategorySearch, hotWordLabels, searchFlipping);
    }

    @Override
    protected void onFragmentResultReceived(@NonNull FragmentResultModel resultModel) {
        super.onFragmentResultReceived(resultModel);
        // Same retry-then-advance behaviour as onResultReceived, for results delivered by
        // fragments.
        if(!fastIconReady) {
            getPre().getSub().getHomeAdInfo();
        }
        getSearchHelper().flipToNext(vfHomeCategorySearch, hotWordLabels, searchFlipping);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_home_categories_search:
                BusinessSpm.setNonhereditarySpm(getViewTraceModel(), "SRCH.CAT.X");
                SearchViewParams viewParams = new SearchViewParams();
                // The current flipper child is used as the hint only when the controller says
                // flipping is possible. The cast relies on every child being the text view built
                // by createDefaultLabelView.
                if(getSearchHelper().canStartFlipping(hotWordLabels, searchFlipping)) {
                    viewParams.setHintword(((AppCompatTextView)vfHomeCategorySearch.getCurrentView()).getText().toString());
                }
                SearchUtilsKt.navigateToSearch(this, viewParams);
                elevatorHelper.dismissDropDown();
                break;

            case R.id.tv_item_home_category_sub_all:
                // The "all" entry carries its NavMenuModel as the default tag and an int under
                // key_item_id, which is sent as the event's lbl.
                openNavMenuAll((NavMenuModel) v.getTag(), (int) v.getTag(R.id.key_item_id));
                break;

            case R.id.item_ll_home_category_three_division:
                dispatchChildMenuClick((ChildNavMenuModel) v.getTag());
                break;

            case R.id.item_ll_home_category_leader_board:
                ChildNavMenuModel model = (ChildNavMenuModel) v.getTag();
                dispatchChildMenuClick(model);
                // Leaderboard items also carry an id and a position tag, which become the lbl and
                // pos fields of the leaderboard event.
                sendLeaderboardEvent(model, (int) v.getTag(R.id.key_item_id), (int) v.getTag(R.id.key_item_position));
                break;

            case R.id.iv_home_category_one_division:
                // One-division images keep their model under the ad image key rather than the
                // default tag.
                dispatchChildMenuClick((ChildNavMenuModel) v.getTag(R.id.key_tag_glide_ad_image));
                break;

            case R.id.iv_home_category_ad:
                Object homeAdvertModel = v.getTag(R.id.key_tag_glide_ad_image);
                // The tag is set only when showFastIcon received a non-null model; otherwise a tap
                // on the ad does nothing.
                if(homeAdvertModel instanceof HomeAdvertModel) {
                    AdJumpHelper.jump(this, (HomeAdvertModel) homeAdvertModel);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> eventMap) {
        eventMap.put(R.id.ll_home_categories_search, "search_column_click");
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public IBasePresenter<BaseViewParamsModel, HomeCategoriesContract.SubPresenter, HomeCategoriesContract.SubView> createPresenter() {
        return new HomeCategoriesPresenter(this);
    }

    @Override
    public void showHotSearchWord(String hint, HotSearchModel hotWord) {
        // Rebuilds the flipper from scratch. With a null hotWord it shows only the hint, and
        // nothing if the hint is empty, leaving hotWordLabels unchanged. With an empty list it
        // shows the hint and stops flipping. Otherwise it adds one label per word; for example,
        // three words give three children that flip every 5000 ms, while a single word gives one
        // static child.
        vfHomeCategorySearch.removeAllViews();
        if (hotWord == null) {
            if (!TextUtils.isEmpty(hint)) {
                vfHomeCategorySearch.addView(SearchUtilsKt.createDefaultLabelView(getActivityCtx(), hint));
            }
        } else {
            // Replaces the stored labels that onResume, the result callbacks and the search click
            // read later.
            hotWordLabels = hotWord.getNewDefaultLabel();
            if (CollectionUtil.isEmpty(hotWordLabels)) {
                vfHomeCategorySearch.addView(SearchUtilsKt.createDefaultLabelView(getActivityCtx(), hint));
                getSearchHelper().stopFlipping(vfHomeCategorySearch);
            } else {
                for (String label : hotWordLabels) {
                    vfHomeCategorySearch.addView(SearchUtilsKt.createDefaultLabelView(getActivityCtx(), label));
                }
                if (DoubleUtil.isGreaterThan(CollectionUtil.size(hotWordLabels), 1)) {
                    vfHomeCategorySearch.setFlipInterval(5000);
                    getSearchHelper().startFlipping(vfHomeCategorySearch, hotWordLabels, searchFlipping);
                }
            }
        }
    }

    @Override
    public void refreshLeftCategoryView(@NonNull FirstNavMenuListModel navListModel) {
        List<FirstNavMenuModel> navMenus = navListModel.getNavMenuList();
        //设置左侧的背景颜色
        rvLeftCategory.setBackgroundColor(ToolViewExt.parseColorHasDefault(navListModel.getBgColor(), "#ffffff"));
        if (leftAdapter == null) {
            leftAdapter = new AdapterLeftCategory(getContext(), navMenus, this);
            rvLeftCategory.setAdapter(leftAdapter);
        } else {
            leftAdapter.setList(navMenus);
            rvLeftCategory.getAdapter().notifyDataSetChanged();
        }

        // Keeps the previous selection when it is still valid; otherwise it falls back to the
        // first row. For example, index 5 with 3 items becomes 0, and an empty list also gives 0.
        if (selectedLeftIndex < 0
                || selectedLeftIndex >= CollectionUtil.size(navMenus)) {
            selectedLeftIndex = 0;
        }
        leftAdapter.setSelectedPosition(selectedLeftIndex);
        // The listener is reattached on every refresh so the tap handling is in place whether the
        // adapter is new or reused.
        leftAdapter.setOnItemClickListener(leftItemClickListener);

        if (CollectionUtil.isNotEmpty(navMenus)
                && selectedLeftIndex < navMenus.size()) {
            getAnaly().sendEvent("categories_recommend_click",
                    new String[]{"lbl", "res"},
                    new String[]{navMenus.get(selectedLeftIndex).getId() + "", "1"});
        }
    }

    @Override
    public void refreshRightCategoryView(NavMenuListModel navListModel) {
        // Drops the reply when nothing is selected, the data is null, or its parent id differs
        // from the selected category. For example, if the user taps B while A's request is in
        // flight, A's reply is ignored.
        FirstNavMenuModel firstNavMenuModel = leftAdapter.getModelAt(selectedLeftIndex);
        if(firstNavMenuModel == null || navListModel == null
                || firstNavMenuModel.getId() != navListModel.getParentId()) {
            return;
        }

        elevatorHelper.bind(this, navListModel, rvRightCategory, rlRightCategory);
        List<DelegateAdapter.Adapter> rightMenuAdapter = new ArrayList<>(rightCategoryBuilder.buildAdapters(this, navListModel));
        // All previous sub-adapters are replaced, and setting the adapter again makes the
        // RecyclerView rebind everything from scratch.
        rightAdapter.setAdapters(rightMenuAdapter);
        rvRightCategory.setAdapter(rightAdapter);
    }

    @Override
    public void showFastIcon(final HomeAdvertModel homeAdvertModel, String photoUrl, final boolean cacheLoadResult) {
        // An empty URL hides the banner. Otherwise the height is fixed before loading, success
        // shows the image, and failure hides it.
        if(StringUtils.isNotEmpty(photoUrl)) {
            adjustAdHeight();
            GlideLoader.getInstance().
                    load(photoUrl).
                    with(getActivityCtx()).
                    into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            ViewUtils.show(flAdContainer);
                            ivAd.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            ViewUtils.hide(flAdContainer);
                            // Only a failed load of cached data clears fastIconReady, so the next
                            // result callback refetches the ad info.
                            if (cacheLoadResult) {
                                setFastIconResult(false);
                            }
                        }
                    });
            if(homeAdvertModel != null) {
                // The model is tagged at once, before the image arrives, so the click handler in
                // onViewClick can find it.
                ivAd.setTag(R.id.key_tag_glide_ad_image, homeAdvertModel);
            }
        } else {
            ViewUtils.hide(flAdContainer);
        }
    }

    @Override
    public void setFastIconResult(boolean ready) {
        fastIconReady = ready;
    }

    @Override
    public int getCurSelectedPos() {
        // Lets the presenter read which top-level category is currently selected.
        return selectedLeftIndex;
    }

// region 相关跳转

    /**
     * 子菜单点击相关参数埋点,选中lbl标签
     */
    private void dispatchChildMenuClick(ChildNavMenuModel model) {
        // Target types 1 and 3 open a category list and types 2 and 4 open a link; only types 1
        // and 2 also send the click event, and any other value is ignored.
        switch (model.getTargetType()) {
            case 1:
                openChildCategory(model);
                getAnaly().sendEvent("categories_thirdrecommend_click",
                        new String[]{"lbl", "alt", "cid"}, new String[]{model.getId() + "", model.getBiTrackingCode(), model.getTargetId()});
                break;

            case 2:
                openChildLink(model);
                getAnaly().sendEvent(
                        "categories_thirdrecommend_click",
                        new String[]{"lcm"},
                        new String[]{model.getTrackCode()});
                break;

            case 3:
                openChildCategory(model);
                break;

            case 4:
                openChildLink(model);
                break;

            default:
                break;
        }
    }

    private void openChildLink(ChildNavMenuModel model) {
        String linkTarget = model.getTargetLink();
        // Items without a link are ignored. Link type 1 opens the in-app web view with the trace
        // code and title, type 2 goes through the deep-link handler, and other types do nothing.
        if (TextUtils.isEmpty(linkTarget)) {
            return;
        }

        int linkType = model.getLinkType();
        if (linkType == 1) {
            WebViewParams webViewParams = new WebViewParams.Builder(model.getTargetLink())
                    .setTraceCode(model.getTrackCode())
                    .setTitle(model.getLandPageName())
                    .build();
            getNavi().go("/app/ui/other/func/webview/ActivityWebView", webViewParams);

        } else if(linkType == 2) {
            DeepLinkManager.processDeepLink4AppInner(this, linkTarget);

        }
    }

    private void openChildCategory(ChildNavMenuModel model) {
        try {
            // The target id must parse as an int; for example "123" becomes category 123, while a
            // non-numeric value is only logged and nothing opens.
            int cateId = Integer.parseInt(model.getTargetId());

            CategoryGoodsViewParams params = new CategoryGoodsViewParams.Builder(cateId)
                    .setCategoryName(model.getTargetName())
                    .setCountlyId(model.getTrackCode())
                    .setGoodsId(model.getGoodsId())
                    .build();
            CategoryHelper.goToCategoryList(this, params);
        } catch (NumberFormatException e) {
            LogUtil.log(logTag, "targetId不是int值" + model.getTargetId());
        }
    }

    private void sendLeaderboardEvent(ChildNavMenuModel model, int type, int position) {
        // The type argument is sent as lbl and the position as pos, alongside the item's target,
        // goods, ranking type and tracking code.
        getAnaly().sendEvent("leaderboard_cat_click",
                new String[]{
                        "pos",
                        "cid",
                        "gid",
                        "lbl",
                        "res",
                        "alt"},
                new String[]{
                        String.valueOf(position),
                        model.getTargetId(),
                        String.valueOf(model.getGoodsId()),
                        String.valueOf(type),
                        String.valueOf(model.getRankingListType()),
                        model.getBiTrackingCode()});
    }

    private void adjustAdHeight() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ivAd.getLayoutParams();
        int screenWidth = ScreenManager.getInstance().getScreenWidth();
        // Multiplying before dividing keeps integer precision; for example, a screen width of 1080
        // gives 1080 * 66 / 750 = 95 px.
        lp.height = screenWidth * 66
                / 750;
        ivAd.setLayoutParams(lp);
    }

    private void openNavMenuAll(NavMenuModel navMenuModel, int lbl) {
        // Target type 4 sends the leaderboard event and follows the item's deep link; any other
        // type opens a category list using the content code converted to an int.
        if (navMenuModel.getTargetType() == 4) {
            getAnaly().sendEvent("leaderboard_all_click",
                    "lbl", lbl);
            DeepLinkManager.processDeepLink4AppInner(this, navMenuModel.getDeeplink());
        } else {
            CategoryGoodsViewParams params = new CategoryGoodsViewParams.Builder(ConvertUtils.toInt((Object) navMenuModel.getContentCode()))
                    .setCategoryName(navMenuModel.getShowName())
                    .setCountlyId(String.valueOf(navMenuModel.getId()))
                    .build();
            CategoryHelper.goToCategoryList(this, params);
        }
    }

// endregion

    /**
     * 更新右侧的视图
     */
    private void resetRightCategory(@NonNull FirstNavMenuModel firstNavMenuModel) {
        //清空右侧的视图
        if (rightAdapter != null) {
            rightAdapter.clear();
        }
        // The RecyclerView's current adapter is notified so the cleared items disappear while the
        // new request is loading.
        if (rvRightCategory.getAdapter() != null) {
            rvRightCategory.getAdapter().notifyDataSetChanged();
        }
        //重新刷新数据
        getPre().getSub().refreshRightCategory(firstNavMenuModel.getId());

    }

    private void scrollLeftToCenter(int itemHeight, int itemTop) {
        int leftRvHeight = rvLeftCategory.getMeasuredHeight();
        // The scroll is half the list height minus the row's centre. For example, a 1000 px list
        // with a row at top 700 and height 100 gives 500 - 750 = -250, so the list scrolls down by
        // 250 and the row rises to the middle; near the ends the RecyclerView stops at its bounds.
        int scroll = (leftRvHeight / 2) - (itemTop + (itemHeight / 2));
        rvLeftCategory.smoothScrollBy(0, -scroll);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private SearchFlipperController getSearchHelper() {
        // The controller is created lazily on first use and then reused by every flipping call.
        if (searchHelper == null) {
            searchHelper = new SearchFlipperController();
        }
        return searchHelper;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_home_categories;
    }

    @Override
    public String getTagGAScreenName() {
        return "HomeCategories";
    }

    @ViewCode
    @Override
    public int getViewCode() {
        return 20001;
    }

    @Override
    public HomeCategoriesContract.SubView getSub() {
        return getSubView();
    }

    public HomeCategoriesContract.SubView getSubView() {
        return this;
    }
}
