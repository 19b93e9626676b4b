/*
 * Shows the flash sale and theme sale pages as two fragments under one bottom tab bar, starting on
 * the tab that matches the class of the incoming view params. bindData asks the presenter for tab
 * info, and the first fragment is created in showTabInfo or showEmpty. The first switch to the
 * other tab creates and adds its fragment; later switches only hide one fragment and show the
 * other. Both fragments sit in fragmentStack, and tabType together with selectedTab decides which
 * end of that list belongs to the tab on screen. Pause, activity results and shopping bag refresh
 * events go only to the fragment of the shown tab.
 */
package com.selritix.jollychic.ui.sale.flashsale;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel;
import com.selritix.jollychic.base.base.fragment.FragmentBase;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.countly.ToolCountly;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.FragmentFlashSale;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashGroupViewParams;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleTabInfoModel;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleViewParams;
import com.selritix.jollychic.ui.sale.flashsale.remind.entity.FlashSpecialViewParams;
import com.selritix.jollychic.ui.sale.flashsale.themesale.FragmentThemeSale;

import java.util.LinkedList;

@Route(path = "/app/ui/sale/flashsale/ActivityFlashSaleContainer", extras = 1)
public class ActivityFlashSaleContainer extends ActivityAnalyticsBase<FlashGroupViewParams,
        FlashSaleContract.FlashSaleSubPresenter,
        FlashSaleContract.FlashSaleSubView> implements FlashSaleContract.FlashSaleSubView {

    @BindView(R.id.iv_theme_sale_icon)
    ImageView ivThemeIcon;

    @BindView(R.id.iv_flash_sale_icon)
    ImageView ivFlashIcon;

    @BindView(R.id.iv_theme_new)
    ImageView ivThemeNew;

    @BindView(R.id.tv_flash_sale)
    TextView tvFlash;

    @BindView(R.id.tv_theme_sale)
    TextView tvTheme;

    @BindView(R.id.line)
    View vLine;

    @BindView(R.id.pbStart)
    ProgressBar pbLoading;

    @BindView(R.id.rl_flash_sale_tab)
    RelativeLayout rlFlashSaleTab;

    @BindView(R.id.rl_theme_sale_tab)
    RelativeLayout rlThemeSaleTab;

    @BindView(R.id.ll_flash_bottom_tab)
    LinearLayout llBottomTab;

    private final String tag = "Jollychic:" + ActivityFlashSaleContainer.class.getSimpleName();

    /**
     * The first entry is the fragment of the starting tabType. A second entry, for the other tab,
     * is appended by openNewTab. getOldestFragment and getNewestFragment work out which end
     * belongs to which tab.
     */
    private LinkedList<FragmentMvpBase> fragmentStack;

    /**
     * The literal tab values 0 and 1 used in onViewClick, getTagGAScreenName and updateTabStyles
     * match these two constants, so selectedTab can be compared with either.
     */
    private final int flashSaleType = 0;

    private final int themeSaleType = 1;

    /**
     * The type of the first fragment in fragmentStack; it comes from the view params class and
     * changes only in resetToFlashSale.
     */
    private int tabType;

    /**
     * The tab currently on screen, 0 for flash sale and 1 for theme sale. It is 0 until the first
     * fragment is added, and then it follows tabType.
     */
    private int selectedTab;

    private String traceCode;

    private FlashGroupViewParams viewParams;

    /**
     * Null until showTabInfo stores it; updateTabStyles swaps a null for an empty model before
     * reading its link getters.
     */
    private FlashSaleTabInfoModel tabInfo;

    @Override
    public FlashSaleContract.FlashSaleSubView getSub() {
        return getContainerView();
    }

    public FlashSaleContract.FlashSaleSubView getContainerView() {
        return this;
    }

    @Override
    public void initVariable(@NonNull Bundle extras) {
        fragmentStack = new LinkedList<>();
        viewParams = getViewParams();
        traceCode = getViewParams().getTraceCode();
        // Any params class other than FlashSaleViewParams starts on the theme tab.
        tabType = viewParams instanceof FlashSaleViewParams ? flashSaleType : themeSaleType;
        // Runs after tabType is set, because only the flash type adds a trace segment, and that
        // path casts the params to FlashSaleViewParams.
        putTraceSegment();
    }

    @Override
    public void initListener(@NonNull Bundle extras) {
        // 点击事件
        ViewUtils.bindClickListener(this, rlFlashSaleTab, rlThemeSaleTab);

        // 订阅购物袋数量刷新事件
        registerEvent((object) -> onRefreshBagNum(object), "action_type_refresh_bag_num");
    }

    private void onRefreshBagNum(Object obj) {
        refreshShoppingBagNum();
    }

    @Override
    public void bindData(@NonNull Bundle extras) {

        // No fragment exists until showTabInfo or showEmpty runs; before then the stack is empty,
        // so tab clicks, pause and result forwarding all return early.
        getPre().getSub().requestTabInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(isFragmentStackEmpty()){
            return;
        }
        // Only the fragment of the shown tab is paused here.
        FragmentMvpBase fragment = getOldestFragment(tabType, selectedTab);
        if(fragment != null){
            fragment.onPause();
        }
    }

    @Override
    public IBasePresenter<FlashGroupViewParams, FlashSaleContract.FlashSaleSubPresenter, FlashSaleContract.FlashSaleSubView> createPresenter() {
        return new FlashSaleTabPresenter(this);
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20003;
    }

    /**
     * 返回页面跟踪标记
     *
     * @return 页面标记
     */
    @Override
    public String getTagClassName() {
        return tag;
    }

    @Override
    public String getTagGAScreenName() {
        return selectedTab == 0 ? "FlashSale" : "themeSale";
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_flash_container;
    }

    @Override
    public boolean isShowStatusBar() {
        return false;
    }

    @Override
    public boolean isCurrentView(@NonNull FragmentBase fragment) {
        // True only for the fragment of the shown tab, as resolved from tabType and selectedTab.
        return fragment == getOldestFragment(tabType, selectedTab);
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel resultModel) {
        if(isFragmentStackEmpty()){
            return;
        }
        FragmentMvpBase fragment = getOldestFragment(tabType, selectedTab);
        if(fragment != null){
            fragment.onActivityResult(resultModel.getRequestCode(), resultModel.getResultCode(), resultModel.getResultIntent());
        }
    }

    @Override
    public void showEmpty() {
        // The tab bar is hidden before addCurrentFragment, so the flash sale fragment is created
        // after the bar's visibility has changed; getTabOffsetHeight reads that visibility for the
        // page top offset.
        ViewUtils.hide(pbLoading, llBottomTab, vLine);
        resetToFlashSale();
        addCurrentFragment();
    }

    @Override
    public void showTabInfo(FlashSaleTabInfoModel data) {
        ViewUtils.hide(pbLoading);
        // Shown before addCurrentFragment, since createFragmentForType reads the tab bar's
        // visibility to choose the page top offset.
        ViewUtils.show(llBottomTab, vLine);

        // Stored before the tab styles are drawn; otherwise updateTabStyles would fall back to the
        // default icons.
        tabInfo = data;
        addCurrentFragment();
        updateThemeNewBadge();
        updateTabTexts();
        updateTabStyles(tabType);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.rl_flash_sale_tab:
                // The literals 0 and 1 match flashSaleType and themeSaleType.
                selectTab(0);
                getAnaly().sendEvent("flashsale_click");
                break;
            case R.id.rl_theme_sale_tab:
                selectTab(1);
                getAnaly().sendEvent("themesale_click");
                break;
        }
    }

    private void resetToFlashSale(){

        // Only a theme start is converted. The new FlashSaleViewParams carries over just the trace
        // code and the view trace model.
        if(tabType != flashSaleType){
            tabType = flashSaleType;
            viewParams = new FlashSaleViewParams.Builder()
                    .setTraceCode(viewParams.getTraceCode())
                    .setViewTraceModel(viewParams.getViewTraceModel())
                    .build();
        }
    }

    private void addCurrentFragment(){

        // The fragment is added to the container before it is recorded, and selectedTab then
        // follows tabType, so the stack's first entry matches the shown tab at this point.
        FragmentMvpBase fragment = createFragment(tabType, viewParams);
        addFragment(fragment);

        fragmentStack.add(fragment);
        selectedTab = tabType;
    }

    private void refreshShoppingBagNum(){

        if(fragmentStack.isEmpty()){
            return;
        }

        FragmentMvpBase fragment = getOldestFragment(tabType, selectedTab);
        // Fragments that do not implement IShoppingBagRefresh ignore the event.
        if (fragment instanceof IShoppingBagRefresh) {
            ((IShoppingBagRefresh) fragment).refreshNum();
        }
    }

    private void putTraceSegment(){

        if(tabType == flashSaleType){
            FlashSaleViewParams viewParams = (FlashSaleViewParams) this.viewParams;
            // For example, a group id of 12 gives the segment PF1-12, stored under the scm key of
            // the view trace model.
            String traceSegment = "PF1-" + viewParams.getGroupId();
            ToolCountly.putSegment(getViewTraceModel(), "scm", traceSegment);
        }
    }

    private void setFragmentParams(FragmentMvpBase fragment, FlashGroupViewParams viewParams){

        // An existing arguments bundle is reused, so only the view_params_model key is
        // overwritten.
        Bundle bundle = fragment.getArguments();
        if(bundle == null){
            bundle = new Bundle();
            fragment.setArguments(bundle);
        }
        bundle.putParcelable("view_params_model", viewParams);
    }

    private FragmentMvpBase createFragment(int type, FlashGroupViewParams viewParams){

        FragmentMvpBase fragment = createFragmentForType(type);
        setFragmentParams(fragment, viewParams);

        return fragment;
    }

    private FragmentMvpBase createFragmentForType(int type){

        FragmentMvpBase fragment;

        if(type == flashSaleType){
            fragment = new FragmentFlashSale();
            FragmentFlashSale fragmentFlashSale = (FragmentFlashSale) fragment;
            ((FragmentFlashSale) fragment).setAnalytics(getAnaly());
            // The offset is 0 when the tab bar is gone and 50dp converted to pixels otherwise.
            fragmentFlashSale.setPageTopOffset(getTabOffsetHeight());
        }else{
            fragment = new FragmentThemeSale();
            ((FragmentThemeSale) fragment).setAnaly(getAnaly());
        }

        return fragment;
    }

    private int getTabOffsetHeight() {
        if (llBottomTab.getVisibility() == View.GONE) {
            return 0;
        }
        return DensityUtil.dp2px(this, 50f);
    }

    private void addFragment(FragmentMvpBase addFragment){

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.rl_flash_fragment, addFragment);
        // commitAllowingStateLoss lets the transaction run even after the activity state was
        // saved, at the cost of losing the change if the activity is later restored from that
        // state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private boolean replaceFragment(FragmentMvpBase hideFragment, FragmentMvpBase addFragment){

        // A missing fragment returns false, and openNewTab then leaves selectedTab and the stack
        // unchanged.
        if(hideFragment == null || addFragment == null){
            return false;
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        hideFragment.onPageExit();
        fragmentTransaction.hide(hideFragment);

        // The previous fragment is only hidden, not removed, so switchFragment can show it again
        // later.
        fragmentTransaction.add(R.id.rl_flash_fragment, addFragment);
        fragmentTransaction.commitAllowingStateLoss();

        return true;
    }

    private boolean switchFragment(FragmentMvpBase fromFragment, FragmentMvpBase toFragment){

        if(fromFragment == null || toFragment == null){
            return false;
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fromFragment.onPageExit();
        fragmentTransaction.hide(fromFragment);

        int fromViewCode = fromFragment.getViewCode();
        // Before it is shown, the target fragment gets its own view code together with the view
        // code of the fragment just hidden.
        FragmentResultModel resultModel = new FragmentResultModel(toFragment.getViewTraceModel().getViewCode(), fromViewCode);
        toFragment.dispatchFragmentResult(resultModel);

        fragmentTransaction.show(toFragment);
        fragmentTransaction.commitAllowingStateLoss();

        return true;
    }

    private void selectTab(int targetTab){

        // Clicking the tab already shown, or any tab before a fragment exists, does nothing.
        if(isFragmentStackEmpty() || targetTab == selectedTab){
            return;
        }

        // While only the first fragment exists, the other tab's fragment is created; once both
        // exist they are just swapped.
        if(CollectionUtil.size(fragmentStack) < 2){
            openNewTab(targetTab);
        }else{
            switchToExistingTab(targetTab);
        }

        // Any tab change that passes the check above, on either tab, marks the theme tab as
        // clicked, which hides the new badge from then on.
        if (!UserConfig.getInstance().isThemeHasClick()) {
            UserConfig.getInstance().setThemeHasClick(true).commit();
        }
        updateThemeNewBadge();
    }

    private void openNewTab(int selectedTab){

        // The second fragment gets fresh params built from the stored trace code, not the incoming
        // params.
        FlashGroupViewParams secondViewParams = createViewParams(selectedTab);
        FragmentMvpBase secondFragment = createFragment(selectedTab, secondViewParams);

        // At this point the stack holds one fragment, and it is the one on screen.
        FragmentMvpBase firstFragment = fragmentStack.getFirst();
        if(replaceFragment(firstFragment, secondFragment)){
            this.selectedTab = selectedTab;

            fragmentStack.add(secondFragment);
            updateTabStyles(selectedTab);
        }
    }

    private void switchToExistingTab(int selectedTab){

        // Example: tabType is theme (1), the stack is [theme, flash], and the target is tab 0.
        // getNewestFragment returns the first entry (theme, on screen) to hide, and
        // getOldestFragment returns the last entry (flash) to show.
        FragmentMvpBase oldFragment = getNewestFragment(tabType, selectedTab);
        FragmentMvpBase newFragment = getOldestFragment(tabType, selectedTab);

        if(switchFragment(oldFragment, newFragment)){
            this.selectedTab = selectedTab;
            updateTabStyles(selectedTab);
        }
    }

    private void updateTabStyles(int selectedTab){

        tabInfo = tabInfo == null ? new FlashSaleTabInfoModel() : tabInfo;

        if (selectedTab == 0) {
            tvFlash.setTextColor(ContextCompat.getColor(getActivityCtx(), R.color.m_base_global_theme));
            tvTheme.setTextColor(ContextCompat.getColor(getActivityCtx(), R.color.grey_font2));

            loadTabIcon(ivFlashIcon, tabInfo.getFlashSaleSelectImgLink(), R.drawable.ic_flash_icon_selected);
            loadTabIcon(ivThemeIcon, tabInfo.getThemeSaleUnselectImgLink(), R.drawable.ic_theme_icon_unselected);
        } else {
            tvFlash.setTextColor(ContextCompat.getColor(getActivityCtx(), R.color.grey_font2));
            tvTheme.setTextColor(ContextCompat.getColor(getActivityCtx(), R.color.m_base_global_theme));

            loadTabIcon(ivFlashIcon, tabInfo.getFlashSaleUnselectImgLink(), R.drawable.ic_flash_icon_unselected);
            loadTabIcon(ivThemeIcon, tabInfo.getThemeSaleSelectImgLink(), R.drawable.ic_theme_icon_selected);
        }
    }

    private void updateTabTexts(){
        // A non-empty server text is used; otherwise the text comes from the local string
        // resource.
        tvFlash.setText(tabInfo != null && !StringUtils.isEmpty(tabInfo.getFlashSaleText()) ? tabInfo.getFlashSaleText() : getString(R.string.flash_sale));
        tvTheme.setText(tabInfo != null && !StringUtils.isEmpty(tabInfo.getThemeSaleText()) ? tabInfo.getThemeSaleText() : getString(R.string.theme_sale));
    }

    private void loadTabIcon(ImageView iconView, @Nullable String tabIcon, @DrawableRes int defaultIcon) {
        // An empty link falls back to the bundled drawable; otherwise GlideLoader loads the link
        // into the view.
        if (StringUtils.isEmpty(tabIcon)) {
            iconView.setImageDrawable(ContextCompat.getDrawable(getActivityCtx(), defaultIcon));
        } else {
            GlideLoader.getInstance().load(tabIcon).with(this).into(iconView);
        }
    }

    private FlashGroupViewParams createViewParams(int selectedTab){

        // The flash tab gets FlashSaleViewParams and the theme tab gets FlashSpecialViewParams.
        // Both carry the trace code saved in initVariable and this activity's view trace model.
        return selectedTab == flashSaleType ? new FlashSaleViewParams.Builder()
                .setTraceCode(traceCode)
                .setViewTraceModel(getViewTraceModel())
                .build() : new FlashSpecialViewParams.Builder()
                .setTraceCode(traceCode)
                .setViewTraceModel(getViewTraceModel())
                .build();
    }

    /**
     * Returns the entry for the tab other than targetTab. With tabType flash the first entry is
     * flash, so targetTab 0 gives the last entry. With a single entry, both ends are the same
     * fragment.
     */
    private FragmentMvpBase getNewestFragment(int tabType, int targetTab){

        if(tabType == flashSaleType){
            return (FragmentMvpBase) (targetTab == 0 ? fragmentStack.getLast() : fragmentStack.getFirst());
        }else{
            return (FragmentMvpBase) (targetTab == 0 ? fragmentStack.getFirst() : fragmentStack.getLast());
        }
    }

    /**
     * Returns the entry for targetTab itself, the mirror of getNewestFragment. For example, with
     * tabType flash and targetTab 1 it returns the last entry.
     */
    private FragmentMvpBase getOldestFragment(int tabType, int targetTab){

        if(tabType == flashSaleType){
            return (FragmentMvpBase) (targetTab == 0 ? fragmentStack.getFirst() : fragmentStack.getLast());
        }else{
            return (FragmentMvpBase) (targetTab == 0 ? fragmentStack.getLast() : fragmentStack.getFirst());
        }
    }

    private boolean isFragmentStackEmpty(){
        // Also true before initVariable has created the list.
        return fragmentStack == null || fragmentStack.size() == 0;
    }

    private void updateThemeNewBadge() {
        // The badge stays visible until a tab change is stored in UserConfig.
        if (!UserConfig.getInstance().isThemeHasClick()) {
            ViewUtils.show(ivThemeNew);
        } else {
            ViewUtils.hide(ivThemeNew);
        }
    }
}
