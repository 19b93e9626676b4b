/*
 * Shows the user's coupons in two pager tabs, unused and history, filled from one presenter
 * request. initVariable creates the page list, and initView's initViewPager adds both pages and
 * binds the tabs to the pager, so that order is needed. bindData asks the presenter for all
 * bonuses. The presenter then calls back updateView, which sorts each bonus by status into the two
 * pages, or showResultErrorView, which picks the error view by whether a pull-to-refresh started
 * the request. mPosition tracks the selected tab, so errors land on the visible page.
 */
package com.selritix.jollychic.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.contact.MyCouponContract;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.presentation.presenter.MyCouponPresenter;
import com.selritix.jollychic.presentation.presenter.base.IBasePresenter;
import com.selritix.jollychic.ui.adapter.AdapterMyOrderViewPager;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.JollyChicTabLayout;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.ViewpagerNotScroll;
import com.selritix.jollychic.ui.widget.layout.LayoutBonusWithType;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SubView and hands itself to MyCouponPresenter, so the presenter's results come back
 * through updateView, finishRefresh and showResultErrorView.
 */
public class FragmentMyCoupon extends BaseFragment<MyCouponContract.SubPresenter, MyCouponContract.SubView> implements MyCouponContract.SubView{
    private static final String TAG = "Jollychic:" + FragmentMyCoupon.class.getSimpleName();
    /**
     * Filled by FragmentMyCoupon$$ViewBinder and set back to null when it unbinds.
     */
    @BindView(R.id.tl_bonus)
    JollyChicTabLayout tlBonus;
    @BindView(R.id.vpMyCoupon)
    ViewpagerNotScroll vpMyCoupon;

    /**
     * These indexes match the order in which initViewPager adds pages and tab names, so they
     * double as pager positions.
     */
    private static final int TAB_UN_USED_POSITION = 0;
    private static final int TAB_HISTORY_POSITION = 1;
    /**
     * Holds the two pages in tab order. It is indexed directly by the tab constants and mPosition,
     * so both pages must be added before any presenter callback or click arrives.
     */
    private ArrayList<LayoutBonusWithType> mTabViews;
    /**
     * Set by a pull-to-refresh and cleared by finishRefresh or by the error it produces, so a
     * failed refresh is shown differently from a failed first load.
     */
    private boolean mIsRefresh;
    /**
     * Starts at 0, the unused tab, until onPageSelected reports a change.
     */
    private int mPosition;


    public static FragmentMyCoupon getInstance() {
        FragmentMyCoupon fragment = new FragmentMyCoupon();
        return fragment;
    }
    /**
     * The trace code is stored under key_trace_code in the arguments that onSendScreen passes on.
     * The no-argument variant sets no arguments.
     */
    public static FragmentMyCoupon getInstance(String traceCode) {
        FragmentMyCoupon fragment = new FragmentMyCoupon();
        Bundle args = new Bundle();
        args.putString("key_trace_code", traceCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.text_my_bonus_title, null);
    }

    @Override
    public void onSendScreen(Context context, String className) {
        BusinessCommon.sendScreen4DeepLink(getArguments(), className, getTagGAScreenName(), getBiPvId(true));
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        mTabViews = new ArrayList<>();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // fixed tab mode
        tlBonus.setTabMode(1);
        vpMyCoupon.setScanScroll(true);
        initViewPager();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        vpMyCoupon.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // One request serves both tabs, because updateView splits the single response into the
        // unused and history lists.
        getPresenter().getSubPresenter().requestAllBonusList();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_my_coupon;
    }

    @Override
    public IBasePresenter<MyCouponContract.SubPresenter, MyCouponContract.SubView> createPresenter() {
        return new MyCouponPresenter(this);
    }

    @Override
    public MyCouponContract.SubView getSubView() {
        return this;
    }

    @Override
    public void onViewClick(View view) {
        // The ids are matched as plain numbers. 205 affects only the currently selected page,
        // while 207 puts both pages into loading and requests the whole list again.
        switch (view.getId()) {
            case 205:
                mTabViews.get(mPosition).showRefreshAgainView();
                break;
            case 207:
                mTabViews.get(TAB_UN_USED_POSITION).showLoadingView();
                mTabViews.get(TAB_HISTORY_POSITION).showLoadingView();
                getPresenter().getSubPresenter().requestAllBonusList();
                break;
        }
    }

    @Override
    public String getTagGAScreenName() {
        return "MyBonus";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 26;
    }

    @Override
    public void updateView(List<BonusModel> bonusModelList){
        List<BonusModel> listUnUsed = new ArrayList<>();
        List<BonusModel> listLapsed = new ArrayList<>();
        BonusModel bonusModel;
        // Each bonus is sorted by its status into one of the two lists, and both lists are then
        // sent to their pages together.
        for (int i = 0; i < ToolList.getSize(bonusModelList); i++) {
            bonusModel = bonusModelList.get(i);
            if (bonusModel == null) {
                return;
            }
            addBonus4DiffTypeList(bonusModel, listUnUsed, listLapsed);
        }
        // Each page receives its own list together with its index, even when that list is empty.
        mTabViews.get(TAB_UN_USED_POSITION).showData(listUnUsed, TAB_UN_USED_POSITION);
        mTabViews.get(TAB_HISTORY_POSITION).showData(listLapsed, TAB_HISTORY_POSITION);
    }


    @Override
    public void finishRefresh() {
        // Clearing the flag here means that a later error on an ordinary load shows the
        // loaded-error view, not the refresh-error view.
        mIsRefresh = false;
    }

    @Override
    public void showResultErrorView() {
        // If a refresh is in flight, the flag is reset and the refresh-error view is shown.
        // Otherwise the loaded-error view is shown. In both cases only the page at mPosition
        // changes.
        if (mIsRefresh) {
            mIsRefresh = false;
            mTabViews.get(mPosition).showRefreshErrorView();
        } else {
            mTabViews.get(mPosition).showLoadedErrorView();
        }
    }

    /**
     * Both pages share this listener, so pulling to refresh on either page reloads the full list
     * for both.
     */
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mOnRefreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            mIsRefresh = true;
            getPresenter().getSubPresenter().requestAllBonusList();
        }
    };

    /***
     * Builds the unused and history tab pages and binds the tab layout to the pager.
     */
    private void initViewPager() {
        List<String> tabNameList = new ArrayList<>();
        tabNameList.add(FragmentMyCoupon.this.getActivity().getResources().getString(R.string.text_my_bonus_unused));
        tabNameList.add(FragmentMyCoupon.this.getActivity().getResources().getString(R.string.mybonus_history));
        // Both pages get the same click handler, this fragment, which is why the ids in
        // onViewClick act on whichever page mPosition selects.
        LayoutBonusWithType unusedBonusLayout = new LayoutBonusWithType(mainActivity, this, mOnRefreshListener, null);
        LayoutBonusWithType lapsedBonusLayout = new LayoutBonusWithType(mainActivity, this, mOnRefreshListener, null);
        mTabViews.add(unusedBonusLayout);
        mTabViews.add(lapsedBonusLayout);
        // Page order and title order must agree, with unused first and history second, to match
        // TAB_UN_USED_POSITION and TAB_HISTORY_POSITION.
        vpMyCoupon.setAdapter(new AdapterMyOrderViewPager<>(mTabViews, tabNameList));
        // This runs after setAdapter, so the pager already has both pages when the tabs are bound
        // to it.
        tlBonus.setupWithViewPager(vpMyCoupon);
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            doClickTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void addBonus4DiffTypeList(BonusModel bonusModel, List<BonusModel> listUnUsed, List<BonusModel> listLapsed) {
        // Lowercasing makes the match case-insensitive, so "UNUSED" goes to unused and "Used" or
        // "LAPSED" goes to history. Any other status, such as "expired", is dropped from both
        // lists. getStatus must not return null, because toLowerCase is called on its result
        // directly.
        String strType = bonusModel.getStatus().toLowerCase();

        switch (strType) {
            case "unused":
                listUnUsed.add(bonusModel);
                break;
            case "used":
            case "lapsed":
                listLapsed.add(bonusModel);
                break;
            default:
                break;
        }
    }


    /**
     * The position is stored before the event is sent. A position other than 0 or 1 would only
     * update mPosition.
     */
    private void doClickTab(int position) {
        mPosition = position;
        switch (position) {
            case TAB_UN_USED_POSITION:
                sendCountlyEvent("mybonus_unused_click");
                break;
            case TAB_HISTORY_POSITION:
                sendCountlyEvent("mybonus_history_click");
                break;
        }
    }
    private void sendCountlyEvent(String strEvent) {
        // Every tab event carries the screen name "MyBonus" alongside the event name.
        CountlyManager.getInstance().sendEvent(strEvent, getTagGAScreenName());
    }
}
