/*
 * Drives a flash sale screen with time-slot tabs and one goods page per slot. After initVariable
 * reads the jump target from the view params, getFlashSaleTopBanner starts a chain: the banner
 * result, ok or failed, triggers the tab list request unless a refresh is running. The tab list
 * result then picks the initial tab, shows the tab strip and builds one FragmentFlashGoods per
 * tab. timeList and fragmentList share indexes, and each page stores its slot's tab time as its
 * countdown time, which is how a tab click finds its page. The view also reads and sets the
 * tabClickSent flag.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.flashsale.FlashSaleTabListUseCase;
import com.selritix.jollychic.domain.flashsale.FlashTopBannerUseCase;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashGoodsViewParams;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleTabListModel;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleTabModel;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleViewParams;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashTopBannerRemoteMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Results arrive through onResultOk and onResultError, keyed by the use case tag of the request
 * that produced them.
 */
public class FlashSaleSubPresenter extends BasePresenter<FlashSaleViewParams, FlashSaleContract.SubPresenter, FlashSaleContract.Subview> implements FlashSaleContract.SubPresenter {
    /**
     * 记录选中的时间段
     */
    private long selectedTabTime = 0L;
    /**
     * 记录上次选中的位置，初始时为0
     */
    private int selectedPosition = 0;

    /**
     * Pages in tab order, so index i belongs to timeList entry i; buildFragmentPages assigns a new
     * list, so a reference taken earlier from getFragmentList no longer matches after a reload.
     */
    private ArrayList<FragmentFlashGoods> fragmentList = new ArrayList<>();
    /**
     * Page matching the selected tab; it stays null until a built page is selected, or until a
     * click or setCurrentFragment picks one.
     */
    @Nullable
    private FragmentFlashGoods currentFragment;
    /**
     * 时间段
     */
    @Nullable
    private List<FlashSaleTabModel> timeList;
    /**
     * 精准跳转下的组id，非精准跳转则为0
     */
    private int goodsId;
    /**
     * 精准跳转下的组code
     */
    private String traceCode;
    /**
     * 精准跳转下，每次进入flash只跳转到一个tab
     * <p/>非精准跳转为0
     */
    private long tabTime;
    /** 避免重复发送相同数据埋点 */
    private boolean tabClickSent;
    /** 下拉刷新中，不需要重空轮播中获取日期时间View数据 */
    private boolean refreshing;

    FlashSaleSubPresenter(IBaseView view) {
        super(view);
    }

    @Override
    public FlashSaleContract.SubPresenter getSub() {
        return asSubPresenter();
    }

    @Override
    public void initVariable() {
        // The cast requires the view to hold FlashSaleViewParams; a tabTime of 0 makes
        // selectInitialTab and buildFragmentPages fall back to the server's isSelect flag.
        FlashSaleViewParams params = (FlashSaleViewParams) getView().getViewParams();
        goodsId = params.getGoodsId();
        traceCode = ((FlashSaleContract.Subview) getView().getSub()).getTraceCode();
        tabTime = params.getTabTime();
    }

    @Override
    public void getFlashSaleTab() {
        // The answer is handled in onResultOk or onResultError by the branch that reads a
        // FlashSaleTabListModel.
        executeUseCase(
                new FlashSaleTabListUseCase(createUseCaseBundle(), RepositoryProvider.getFlashSaleRepository())
                , new FlashSaleTabListUseCase.FlashSaleTabListRequest()
        );
    }

    @Override
    public void getFlashSaleTopBanner() {
        // First request of the load chain; however it ends, loadTabsIfNotRefreshing decides
        // whether the tab list is fetched next.
        executeUseCase(
                new FlashTopBannerUseCase(createUseCaseBundle(), RepositoryProvider.getFlashSaleRepository())
                , new FlashTopBannerUseCase.FlashTopBannerRequest()
        );
    }

    @Override
    public void requestTopBanner4Refresh() {
        // Set before the request so the banner response only updates the banner and does not
        // rebuild tabs and pages; loadTabsIfNotRefreshing clears it.
        refreshing = true;
        getFlashSaleTopBanner();
    }

    @Override
    public void setCurrentFragment(int position) {
        // Out-of-range positions are ignored; for example, position 3 with three pages returns at
        // once and keeps the previous current page.
        if (CollectionUtil.getSize(fragmentList) <= position) {
            return;
        }
        if (fragmentList.get(position) != null) {
            currentFragment = fragmentList.get(position);
        }
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        ((FlashSaleContract.Subview) getView().getSub()).setFirstVisitNet(false);
        switch (resultOkModel.getUseCaseTag()) {
            // The banner is shown only when the server marks it ok, but the tab list load follows
            // either way.
            case 105:
                showTopBannerIfOk((FlashTopBannerRemoteMode) resultOkModel.getResult());
                loadTabsIfNotRefreshing();
                break;
            case 106:
                handleTabListResult(resultOkModel);
                break;
            // Other tags return false to report the result as not handled here.
            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        switch (resultErrorModel.getUseCaseTag()) {
            // A failed banner does not block the page, and tabs still load as they do on success.
            case 105:
                loadTabsIfNotRefreshing();
                break;
            // A failed tab list leaves no pages, so the loading view gives way to the first-visit
            // error tip.
            case 106:
                ((FlashSaleContract.Subview) getView().getSub()).hideCustomLoading();
                ((FlashSaleContract.Subview) getView().getSub()).showFirstVisitNetErrorTip();
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * sends the tab click event and switches to the page of the clicked tab
     *
     * @param position position
     */
    @Override
    public void do4TabClick(int position) {
        // A position beyond timeList leaves tabModel null, which sends 0 as the tab time and skips
        // the page switch.
        FlashSaleTabModel tabModel = null;
        if (CollectionUtil.getSize(timeList) > position) {
            tabModel = timeList.get(position);
        }
        sendTabClickCountly(tabModel);
        // With no built pages there is nothing to switch to, and selectedTabTime keeps its old
        // value.
        if (CollectionUtil.isNotEmpty(fragmentList)) {
            selectedTabTime = tabModel != null ? tabModel.getTabTime() : 0L;
            // A tab time of 0 means no tab was found, so no page is searched for.
            if (selectedTabTime != 0) {
                selectFragmentByTabTime();
            }
        }
        // Reset after each click so the next click sends its own event; setting the flag in
        // between through setSendCountly makes the next sendTabClickCountly skip.
        tabClickSent = false;
    }

    ///////////////////////////////////////////////////////////////////////////
    // getter or setter
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public String getTraceCode() {
        return traceCode;
    }

    @Nullable
    @Override
    public List<FlashSaleTabModel> getTimeList() {
        return timeList;
    }

    @Override
    public boolean isSendCountly4Tab() {
        // Inverted flag: true while no click event has been sent since the last reset.
        return !tabClickSent;
    }

    @Override
    public void setSendCountly(boolean sendCountly) {
        tabClickSent = sendCountly;
    }

    @Override
    public List<FragmentFlashGoods> getFragmentList() {
        return fragmentList;
    }

    @Nullable
    @Override
    public FragmentFlashGoods getCurrentFragment() {
        return currentFragment;
    }

    ///////////////////////////////////////////////////////////////////////////
    // private method
    ///////////////////////////////////////////////////////////////////////////
    private void loadTabsIfNotRefreshing() {
        // Only the banner response after requestTopBanner4Refresh takes the else branch, and
        // clearing the flag there lets later banner responses load tabs again.
        if(!refreshing) {
            getFlashSaleTab();
        } else {
            refreshing = false;
        }
    }

    private void handleTabListResult(ResultOkModel resultOkModel) {
        FlashSaleTabListModel tabListRemoteModel = (FlashSaleTabListModel) resultOkModel.getResult();
        // When the server marks the data as not ok, only its message is shown, and timeList and
        // the pages keep their earlier values.
        if (tabListRemoteModel.isServerDataOk()) {
            timeList = tabListRemoteModel.getTabList();
            if (CollectionUtil.isNotEmpty(timeList)) {
                // Must run before showTimeTab and buildFragmentPages, because both read the
                // selectedPosition it sets.
                selectInitialTab(timeList);
                ((FlashSaleContract.Subview) getView().getSub()).showTimeTab(timeList, selectedPosition);
                buildFragmentPages(timeList);
            } else {
                ((FlashSaleContract.Subview) getView().getSub()).hideCustomLoading();
                ((FlashSaleContract.Subview) getView().getSub()).switch2EmptyView();
            }
        } else {
            getView().getMsgBox().showErrorMsg(tabListRemoteModel.getMessage());
        }
    }

    private void selectFragmentByTabTime() {
        // Linear search by countdown time in which the first equal page wins; with no match, the
        // current page and the view position stay unchanged.
        for (int i = 0; i < fragmentList.size(); i++) {
            long fragmentTabTime = fragmentList.get(i).getCountdownTime();
            if (selectedTabTime == fragmentTabTime) {
                currentFragment = fragmentList.get(i);
                ((FlashSaleContract.Subview) getView().getSub()).setCurrentViewPagePosition(i);
                tabClickSent = false;
                break;
            }
        }
    }

    private void sendTabClickCountly(FlashSaleTabModel tabModel) {
        // Requires built pages; a click before the tab list has loaded sends nothing and leaves
        // the flag false.
        if (CollectionUtil.isNotEmpty(fragmentList) && !tabClickSent) {
            ((FlashSaleContract.Subview) getView().getSub()).sendTabClickEvent(String.valueOf(tabModel != null ? tabModel.getTabTime() : 0L));
            tabClickSent = true;
        }
    }

    private void showTopBannerIfOk(@NonNull FlashTopBannerRemoteMode topBannerRemoteMode) {
        // A banner that is not ok is skipped without any error shown.
        if (!topBannerRemoteMode.isServerDataOk()) {
            return;
        }
        ((FlashSaleContract.Subview) getView().getSub()).showTopBanner(topBannerRemoteMode);
    }

    /**
     * 选择初始需要对应的tab
     * <p/>以精准跳转的时间段为准，无时间段则以选中的时间段为准
     *
     * @param timeList list
     */
    private void selectInitialTab(List<FlashSaleTabModel> timeList) {
        // Stops at the first match; with no match, selectedPosition and selectedTabTime keep their
        // previous values (0 before any selection), so position 0 is passed on.
        for (int i = 0; i < timeList.size(); i++) {
            FlashSaleTabModel tabSaleBean = timeList.get(i);
            // A jump tabTime overrides the server's isSelect flag entirely; for example, with
            // tabTime 1000 and tabs [900 marked selected, 1000], index 1 is chosen.
            if (tabTime > 0) {
                if (tabSaleBean.getTabTime() == tabTime) {
                    setSelectedTab(i, tabSaleBean.getTabTime());
                    break;
                }
            } else if (tabSaleBean.getIsSelect() == 1) {
                setSelectedTab(i, tabSaleBean.getTabTime());
                break;
            }
        }
    }

    private void setSelectedTab(int selectedPosition, long selectedTabTime) {
        this.selectedPosition = selectedPosition;
        this.selectedTabTime = selectedTabTime;
    }

    private void buildFragmentPages(List<FlashSaleTabModel> timeList) {
        if (!CollectionUtil.isNotEmpty(timeList)) {
            return;
        }
        // A fresh list on each call, so pages from an earlier tab list are dropped.
        fragmentList = new ArrayList<>(timeList.size());
        int initialPosition = 0;
        for (int i = 0; i < timeList.size(); i++) {
            FlashSaleTabModel tabModel = timeList.get(i);
            //add fragment
            FragmentFlashGoods fragment = createTabFragment(i, tabModel);
            fragmentList.add(fragment);
            //remember the initially selected page
            if (tabTime != 0) {
                if (selectedPosition == i) {
                    initialPosition = selectFragmentAt(i, fragment);
                }
            } else {
                if (1 == tabModel.getIsSelect()) {
                    initialPosition = selectFragmentAt(i, fragment);
                }
            }
            //pass the goods id to the initial page
            if (i == initialPosition) {
                fragment.setGroupId(goodsId);
            }
        }
        ((FlashSaleContract.Subview) getView().getSub()).buildUpViewPage(initialPosition, fragmentList);
    }

    private int selectFragmentAt(int position, FragmentFlashGoods fragment) {
        // Keeps currentFragment in step with the initial page index returned to the caller.
        currentFragment = fragment;
        return position;
    }

    private FragmentFlashGoods createTabFragment(int position, FlashSaleTabModel tabModel) {
        // Each page gets its tab index, the shared traceCode, its tab's group id and the view's
        // trace model.
        FlashGoodsViewParams groupViewParams = new FlashGoodsViewParams(position);
        groupViewParams.setTraceCode(traceCode);
        groupViewParams.setGroupId(tabModel.getGroupId());
        groupViewParams.setViewTraceModel(getView().getViewTraceModel());
        // The route string selects the page class, and the cast requires the result to be a
        // FragmentFlashGoods.
        FragmentFlashGoods fragment = (FragmentFlashGoods) getView().getNavi().buildFragment("/app/ui/sale/flashsale/flashsale/FragmentFlashGoods", groupViewParams);
        // The tab time stored as countdown time is the key that selectFragmentByTabTime later
        // compares with selectedTabTime.
        fragment.setCountdownTime(tabModel.getTabTime());
        return fragment;
    }

    public FlashSaleContract.SubPresenter asSubPresenter() {
        return this;
    }

}
