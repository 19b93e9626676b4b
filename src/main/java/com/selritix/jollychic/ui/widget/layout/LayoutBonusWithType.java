/*
 * Builds the coupon list screen: three state tabs, a swipe-to-refresh container and a load-more
 * RecyclerView. The RecyclerView is driven by a VirtualLayoutManager and a JCDelegateAdapter that
 * stacks child adapters. The constructor inflates the views, shows a loading state and keeps
 * refresh disabled. The caller then supplies results through showData or setEmptyView. Both of
 * these stop loading and refresh, clear every child adapter, and rebuild either the bonus list or
 * an empty placeholder. Recommended goods can only be appended afterwards, for pageId 0, as a
 * title row followed by a two-column grid. All views share the one click listener given at
 * construction.
 */
package com.selritix.jollychic.ui.widget.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.JCDelegateAdapter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.base.widget.gloading.ViewLoadingController;
import com.selritix.jollychic.ui.account.bonus.AdapterBonusList;
import com.selritix.jollychic.ui.account.bonus.AdapterCouponEmpty;
import com.selritix.jollychic.ui.account.bonus.AdapterCouponRecommendGoods;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.vlayout.GridLayoutHelperSupportRTL;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券自定义布局
 */
public class LayoutBonusWithType extends LinearLayout{

    /**
     * Distinct view types keep the delegate adapter from reusing a bonus holder for a goods item
     * or the reverse.
     */
    private static final int ITEM_BONUS            = 1000;
    private static final int ITEM_GOODS            = 1001;

    private SwipeRefreshLayoutForJollyChic srlRefresh;
    private RecyclerViewLoadMore rlvBonus;
    private RelativeLayout rlCouponContent;

    private TextView tvUnused;
    private TextView tvUsed;
    private TextView tvExpired;
    /**
     * Holds the three tab views so updateCouponStateView can restyle them in one loop; the order
     * does not matter.
     */
    private ArrayList<TextView> mCouponStateViewList;

    private AdapterBonusList mAdapterBonusList;
    private AdapterCouponRecommendGoods mAdapterRecommendGoods;

    private DelegateAdapter.Adapter mTitleAdapter;

    private JCDelegateAdapter mDelegateAdapter;

    private OnClickListener mOnClickListener;
    private RecyclerViewLoadMore.OnLoadMoreListener mOnLoadMoreListener;
    private ViewLoadingController mLoadingController;

    private Context mContext;

    public LayoutBonusWithType(Context context) {
        super(context);
    }

    public LayoutBonusWithType(Context context, OnClickListener onClickListener, SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic onRefreshListener, RecyclerViewLoadMore.OnLoadMoreListener onLoadMoreListener) {
        super(context);

        mContext         = context;
        mOnClickListener = onClickListener;

        // Views must exist before listeners are bound and before initData collects the tabs;
        // otherwise the list would hold nulls.
        initView(onRefreshListener);
        initListener(onLoadMoreListener);

        initData();
    }

    private void initView(SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic onRefreshListener) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_bonus, this);
        rlCouponContent = rootView.findViewById(com.selritix.jollychic.base.R.id.rl_coupon);
        rlvBonus        = rootView.findViewById(R.id.rv_bonus);
        tvUnused        = rootView.findViewById(R.id.tv_unused);
        tvUsed          = rootView.findViewById(R.id.tv_used);
        tvExpired       = rootView.findViewById(R.id.tv_expired);
        srlRefresh      = rootView.findViewById(R.id.srl_bonus_refresh);

        // Pull-to-refresh stays off until showData or setEmptyView first enables it, so the user
        // can't refresh during the initial load.
        srlRefresh.setEnabled(false);
        srlRefresh.setOnRefreshListenerForJollyChic(onRefreshListener);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        rlvBonus.setLayoutManager(layoutManager);

        mDelegateAdapter = new JCDelegateAdapter(layoutManager, false);
        rlvBonus.setAdapter(mDelegateAdapter);

        mLoadingController = new ViewLoadingController(rlCouponContent);
        mLoadingController.showLoading();
    }

    private void initListener(RecyclerViewLoadMore.OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;

        // Load-more starts on only when a listener was supplied; isLoadMoreEnable narrows this
        // further per state.
        rlvBonus.setLoadMoreEnable(mOnLoadMoreListener != null);
        rlvBonus.setOnLoadMoreListener(onLoadMoreListener);

        // The same listener also goes to the snackbars and bonus items, so it receives clicks from
        // all of these views.
        ViewUtils.bindClickListener(mOnClickListener, tvUsed, tvUnused, tvExpired);
    }

    private void initData() {
        mCouponStateViewList = new ArrayList<>();
        mCouponStateViewList.add(tvUsed);
        mCouponStateViewList.add(tvUnused);
        mCouponStateViewList.add(tvExpired);
    }

    /**
     * 界面数据
     */
    public void showData(List<BonusModel> totalBonusList, int stateId) {

        // Hides the loading view, stops any refresh spinner and turns refresh on before the list
        // is rebuilt.
        mLoadingController.hideLoading();
        srlRefresh.setRefreshing(false);
        srlRefresh.setEnabled(true);

        // Clearing drops the previous bonus, title and goods adapters, so initBonusAdapter always
        // builds a fresh list here, and recommended goods must be re-added after this call.
        clearDateView();

        //优惠券列表上拉加载更多
        rlvBonus.setLoadMoreEnable(isLoadMoreEnable(stateId));
        //优惠券
        initBonusAdapter(totalBonusList);

        //列表滚动到最上面
        rlvBonus.scrollToPosition(0);
    }

    public void showLoadingView() {
        mLoadingController.showLoading();
    }

    public void showLoadedErrorView() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(this, mOnClickListener);
    }

    public void showRefreshAgainView(){
        srlRefresh.refreshAgainForClick();
    }

    public void showRefreshErrorView() {
        srlRefresh.setRefreshing(false);
        CustomSnackBar.showSnackForRefreshFailed(this, mOnClickListener);
    }

    public void loadMoreFailed() {
        rlvBonus.loadMoreFailed();
    }

    public void loadMoreFinish(boolean isEnableLoadMore) {
        rlvBonus.loadMoreFinish(isEnableLoadMore);
    }

    public void addUnusedRecommendGoods(IBaseView baseView, List<GoodsGeneralModel> list, int pageId, int source, OnClickListener onClickListener){
        // Skips the call for an empty list or any page after the first, so recommendations appear
        // only once, under page 0.
        if (CollectionUtil.isEmpty(list) || pageId != 0){
            return;
        }
        initRecommendAdapter(baseView, list, pageId, source, onClickListener);
    }

    /**
     * 商品列表
     */
    private void initRecommendAdapter(IBaseView baseView, List<GoodsGeneralModel> list, int pageId, int source, OnClickListener onClickListener){

        // Repeats the page check because this is the method that actually adds adapters.
        if (pageId != 0){
            return;
        }
        //标题
        if (mTitleAdapter == null){
            // The title row is added before the goods grid so it renders above it.
            mTitleAdapter =  DelegateAdapter.simpleAdapter(LayoutInflater.from(mContext).inflate(R.layout.item_recycle_cart_recommend_title, null));
            mDelegateAdapter.addAdapter(mTitleAdapter);
        }
        //商品列表
        if(mAdapterRecommendGoods == null){

            //控制左右的间距
            int dp5 = DensityUtil.dip2px(baseView.getActivityCtx(), 10);

            //控制左右的外边距
            int dp6 = DensityUtil.dip2px(baseView.getActivityCtx(), 12);

            GridLayoutHelperSupportRTL layoutHelper = new GridLayoutHelperSupportRTL(2);
            // With auto-expand off, a lone item in the last row keeps one column's width instead
            // of stretching across both.
            layoutHelper.setAutoExpand(false);
            layoutHelper.setGap(dp5);
            layoutHelper.setMargin(dp6, 0, dp6, 0);

            mAdapterRecommendGoods = new AdapterCouponRecommendGoods(baseView, list, onClickListener);
            mAdapterRecommendGoods.setSourceType(source);
            mAdapterRecommendGoods.setLayoutHelper(layoutHelper);
            mAdapterRecommendGoods.setViewType(ITEM_GOODS);

            mDelegateAdapter.addAdapter(mAdapterRecommendGoods);

        }else{
            // Appends to the existing grid. For example, 6 items plus 4 new ones notify positions
            // 6 to 9 as inserted.
            int startSize = mAdapterRecommendGoods.getItemCount();
            mAdapterRecommendGoods.addAll(list);
            mAdapterRecommendGoods.notifyItemRangeInserted(startSize, CollectionUtil.size(list));
        }
    }

    /**
     * list列表
     */
    private void initBonusAdapter(List<BonusModel> totalBonusList) {

        // A new adapter is created and added after whatever the delegate already holds.
        if (mAdapterBonusList == null){
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            mAdapterBonusList = new AdapterBonusList(mContext, totalBonusList);
            mAdapterBonusList.setLayoutHelper(layoutHelper);
            mAdapterBonusList.setViewType(ITEM_BONUS);
            mAdapterBonusList.setItemClickListener(mOnClickListener);

            mDelegateAdapter.addAdapter(mAdapterBonusList);
        }else{
            mAdapterBonusList.setDataList(totalBonusList);
            mAdapterBonusList.notifyItemRangeChanged(0, CollectionUtil.size(totalBonusList));
        }
    }

    public AdapterBonusList getAdapter() {
        return mAdapterBonusList;
    }

    public AdapterCouponRecommendGoods getRecommendAdapter(){
        return mAdapterRecommendGoods;
    }

    public void setEmptyView(int stateId) {

        srlRefresh.setRefreshing(false);
        srlRefresh.setEnabled(true);

        mLoadingController.hideLoading();

        rlvBonus.setLoadMoreEnable(isLoadMoreEnable(stateId));

        clearDateView();
        // Index 0 puts the placeholder first in the delegate.
        mDelegateAdapter.addAdapter(0, getEmptyAdapter(stateId));
        rlvBonus.scrollToPosition(0);
    }

    /**
     * The existing state comment defines 0, 1 and 2. Any other value skips every case and leaves
     * the tip text unset from resources.
     */
    private AdapterCouponEmpty getEmptyAdapter(int stateId) {
        String tipText = "";
        //0 未使用, 1 已过期, 2 已使用
        switch (stateId){
            case 0:
                tipText = mContext.getString(R.string.my_bonus_no_unused);
                break;
            case 1:
                tipText = mContext.getString(R.string.my_bonus_no_expired);
                break;
            case 2:
                tipText = mContext.getString(R.string.my_bonus_no_used);
                break;
        }
        AdapterCouponEmpty adapter = new AdapterCouponEmpty(getContext(), tipText);
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        adapter.setLayoutHelper(layoutHelper);
        return adapter;
    }

    /**
     * Nulling the child adapter references makes the next build create and add fresh adapters
     * instead of updating ones no longer attached to the delegate.
     */
    private void clearDateView() {
        mDelegateAdapter.clear();

        mAdapterBonusList = null;
        mTitleAdapter = null;
        mAdapterRecommendGoods = null;

        // Ends any in-progress load-more so its footer state does not carry over to the rebuilt
        // list.
        if (rlvBonus.isLoadingMore()){
            rlvBonus.loadMoreFinish(false);
        }
        // Refreshes the whole delegate adapter after its children were removed.
        rlvBonus.getAdapter().notifyDataSetChanged();
    }

    private boolean isLoadMoreEnable(int stateId) {
        // Paging is allowed only for state 0 and only when a load-more listener exists.
        return mOnLoadMoreListener != null && stateId == 0;
    }

    /**
     * Highlights the tab whose id matches the given view and greys the rest. For example, passing
     * tvUsed makes it theme-coloured with a red border and the other two grey.
     */
    public void updateCouponStateView(View stateView) {
        //更新状态按钮样式
        for (TextView view : mCouponStateViewList) {
            if (stateView.getId() == view.getId()) {
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.m_base_global_theme));
                view.setBackgroundResource(R.drawable.border_btn_red_round);
            } else {
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_font2));
                view.setBackgroundResource(R.drawable.border_btn_gray_round);
            }
        }
    }

    /**
     * Same matching by id, but unselected tabs get a solid grey background here instead of the
     * grey border used by the View overload.
     */
    public void updateCouponStateView(@IdRes int stateId){
        for (TextView view : mCouponStateViewList) {
            if (stateId == view.getId()) {
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.m_base_global_theme));
                view.setBackgroundResource(R.drawable.border_btn_red_round);
            } else {
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_font2));
                view.setBackgroundResource(R.drawable.bg_btn_grey_solid);
            }
        }
    }
}
