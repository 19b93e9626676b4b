/*
 * Shows the user's orders in four tabs (all, unpaid, preparing, shipped), each a
 * LayoutOrderWithType page in a view pager, and loads each tab's list from the server only when
 * that tab is first needed. requestNetDefault sends a list request for a tab, stores its sequence
 * number per tab and marks the tab visited. Successful list responses are routed to a tab through
 * the entity's seq, while errors are matched back to a tab through the stored sequence numbers.
 * Cancel and confirm-receipt outcomes, whether from buttons, a returning page or a local
 * broadcast, patch or reload only tabs that were already visited. The number of cancellations is
 * handed back when the screen pops to its caller.
 */
package com.selritix.jollychic.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.broadcast.BroadcastLocal;
import com.selritix.jollychic.common.tool.broadcast.ReceiverHook;
import com.selritix.jollychic.common.tool.broadcast.ToolBroadcast;
import com.selritix.jollychic.data.entity.serial.OrderDetailEntityNew;
import com.selritix.jollychic.data.entity.serial.OrderGoodsListEntity;
import com.selritix.jollychic.data.entity.server.OrderDetailListEntity;
import com.selritix.jollychic.data.entity.server.OrderListContainerEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolOrder;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.business.BusinessMyOrder;
import com.selritix.jollychic.presentation.business.BusinessShoppingBag;
import com.selritix.jollychic.presentation.contact.MyOrderContract;
import com.selritix.jollychic.presentation.model.normal.Jump2WebViewDisplayModel;
import com.selritix.jollychic.ui.adapter.AdapterMyOrder;
import com.selritix.jollychic.ui.adapter.AdapterMyOrderViewPager;
import com.selritix.jollychic.ui.adapter.AdapterOrderGoods;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.web.FragmentWebView4Display;
import com.selritix.jollychic.ui.helper.WebView4DisplayVHelper;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.ui.widget.JollyChicTabLayout;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutOrderWithType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>Title:FragmentMyOrder</p>
 * <p>Description: 我的订单 </p>
 */
public class FragmentMyOrder extends BaseFragment<MyOrderContract.SubPresenter, MyOrderContract.SubView>{

    @BindView(R.id.tl_my_order)
    JollyChicTabLayout tlMyOrder;

    @BindView(R.id.vp_my_order)
    ViewPager vpMyOrder;

    private static final String TAG = "Jollychic:" + FragmentMyOrder.class.getSimpleName();
    //默认请求的页数
    private static byte DEFAULT_PAGE_NUM = 1;

    /**
     * Incremented once per processCancelView call, even when no loaded tab held the order, and
     * returned to the caller in doBack.
     */
    private int mCancelOrderNum = 0;     //取消订单的数量
    /**
     * Index of the selected tab, 0 to 3; set from the arguments, then kept in step with the pager
     * in onPageSelected, and most handlers act on mViewsList.get(mCurrTabPosition).
     */
    private int mCurrTabPosition;

    //本地广播，及消息接收处理
    private BroadcastLocal mBroadcastLocal;
    //每一个tab对应的视图，包括全部、待支付等
    private List<LayoutOrderWithType> mViewsList;

    //记录每一个tab是否有请求过网络
    private SparseArray<Boolean> mHasVisitNetSA;
    //记录每个tab最近一次网络请求的序号，key: tab位置; value: 请求序号
    private SparseArray<Integer> mRequestSeqNumSA;

    //支付状态变化后，返回本页时是否需要刷新列表
    private boolean mNeedRefresh;

    //加载更多监听器
    private RecyclerViewLoadMore.OnLoadMoreListener mOnLoadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Setting the load-more flag lets onServerErrResponse route a failure to loadFailed;
            // the next page index comes from the tab's own state.
            mViewsList.get(mCurrTabPosition).setLoadMore(true);
            requestNet(mViewsList.get(mCurrTabPosition).getPageIndex());
        }
    };

    //下拉刷新监听器
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mOnRefreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            // Setting the refresh flag lets onServerErrResponse route a failure to refreshFailed.
            mViewsList.get(mCurrTabPosition).setRefresh(true);
            requestNet(DEFAULT_PAGE_NUM);
        }
    };

    private AdapterRecyclerBase.OnRecyclerItemClickListener mOnRecyclerItemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // The position indexes the selected tab's adapter list, so the click is treated as
            // coming from the tab on screen.
            OrderDetailListEntity orderDetailListEntity = (OrderDetailListEntity) mViewsList.get(mCurrTabPosition).getAdapter().getList().get(position);
            BusinessMyOrder.go2OderDetailFragment(FragmentMyOrder.this, orderDetailListEntity, getTagGAScreenName());
        }
    };

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only goods lists backed by AdapterOrderGoods carry their owning order; clicks on any
            // other adapter are ignored.
            if (parent.getAdapter() != null && parent.getAdapter() instanceof AdapterOrderGoods) {
                OrderDetailListEntity orderDetailListEntity = ((AdapterOrderGoods) parent.getAdapter()).getOrderDetailListEntity();
                BusinessMyOrder.go2OderDetailFragment(FragmentMyOrder.this, orderDetailListEntity, getTagGAScreenName());
            }
        }
    };

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The position is updated first because doPageChange and requestNet both read
            // mCurrTabPosition.
            mCurrTabPosition = position;
            doPageChange();
            sendCountlyEvent(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * 带TabIndex的构造
     */
    public static FragmentMyOrder getInstance(int currIndex) {
        return getInstance(currIndex, null);
    }

    /**
     * The index and trace code are stored in the arguments; initVariable reads only the index,
     * defaulting to 0, the all tab.
     */
    public static FragmentMyOrder getInstance(int currIndex, String traceCode) {
        Bundle args = new Bundle();
        args.putInt("key_my_orders_index", currIndex);
        args.putString("key_trace_code", traceCode);

        FragmentMyOrder fragment = new FragmentMyOrder();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public short getPageCode() {
        return 28;
    }

    @Override
    public String getTagGAScreenName() {
        return "MyOrders";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver created by registerLocalBroadcast during bindData.
        ToolBroadcast.unRegister(getActivity(), mBroadcastLocal, (byte) 2);
    }

    @Override
    public void onSendScreen(Context context, String gaScreenName) {
        // Screen reporting goes through the deep-link helper with this fragment's arguments.
        BusinessCommon.sendScreen4DeepLink(getArguments(), gaScreenName, getTagGAScreenName(), getBiPvId(true));
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, this);
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, R.string.my_order_title, null);
    }

    @Override
    public void initVariable(@NonNull Bundle arguments) {
        // Reads getArguments() rather than the passed bundle; tab 0 is used when the key is
        // missing.
        mCurrTabPosition = getArguments().getInt("key_my_orders_index", 0);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        tlMyOrder.setTabMode(0);

        BusinessLanguage.setViewRotationYForArabWithViewPager(vpMyOrder);
        // Builds the four tab views; bindData and every listener index mViewsList, so this must
        // run first.
        initViewsList();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        vpMyOrder.addOnPageChangeListener(mOnPageChangeListener);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // Tab 0 is the pager's starting page, so setCurrentItem(0) would not fire onPageSelected
        // and the request is made directly; for any other tab, selecting it fires the listener
        // added in initListener, whose doPageChange loads it.
        if (mCurrTabPosition == 0) {
            requestNet(mViewsList.get(mCurrTabPosition).getPageIndex());
        } else {
            vpMyOrder.setCurrentItem(mCurrTabPosition);
        }

        // The receiver is registered only after the first load has been started.
        registerLocalBroadcast();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void onFragmentResult(short requestCode, short resultCode, short fromPageId, Bundle extraBundle) {
        // A pending payment-change refresh is applied before the returning page's data is
        // examined.
        processBroadcast();

        // Only results from page 2013 that carry an order entity are used to patch the lists.
        if (2013 == fromPageId && extraBundle != null) {
            OrderDetailEntityNew orderDetailEntityNew = (OrderDetailEntityNew) extraBundle.get("key_order_entity");
            if (orderDetailEntityNew != null) {
                //如果为订单取消或未支付关闭成功
                if (orderDetailEntityNew.getOrderStatus() == 2 || orderDetailEntityNew.getOrderStatus() == 5) {
                    // isShowCodTip is false here, so no COD cancel tip is shown for a cancel made
                    // on another page.
                    processCancelView(orderDetailEntityNew.getOrderId(), false);
                } else if (orderDetailEntityNew.getShippingStatus() == 2) {
                    //已确认收获
                    processConfirmView();
                }
            }
        }
    }

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String url, int mark) {
        // processOrderData reads the entity's seq as the tab index to update.
        if (url.equals(Urls.URL_ORDER_LIST)) {
            ToolProgressDialog.dismissLoading();

            if (serverResEntity.isResponseSuccess()) {
                OrderListContainerEntity orderEntities = (OrderListContainerEntity) serverResEntity;
                processOrderData(orderEntities);
            }
        } else if (url.startsWith(Urls.URL_ORDER_CANCEL)) {
            //订单取消
            ToolProgressDialog.dismissLoading(); //网络请求已显示加载框，这里需要去除

            if (serverResEntity.isResponseSuccess()) {
                //改变view
                if (serverResEntity.getSeq() != 0) {
                    // For a cancel, seq carries the order id; a seq of 0 is treated as no id and
                    // nothing is changed.
                    int orderId = serverResEntity.getSeq();
                    // true marks the cancel as started on this screen, so the COD tip may show on
                    // the current tab.
                    processCancelView(orderId, true);
                }
            } else {
                CustomToast.showToast(getActivity(), serverResEntity.getMessage());
            }
        } else if (Urls.URL_GROUP_ADDTOBAGS.equals(url)) {
            //再次购买
            ToolProgressDialog.dismissLoading();

            if (serverResEntity.isResponseSuccess()) {
                CustomToast.showToast(getActivity(), R.string.my_order_repurchase_success_tip);
                // Records that the bag changed, tagged with this class's simple name.
                BusinessShoppingBag.saveBagStatusTag(getActivity(), FragmentMyOrder.class.getSimpleName());
            } else {
                CustomToast.showToast(getActivity(), serverResEntity.getMessage());
            }
        } else if (Urls.URL_ORDER_CONFIRM_ORDER.equals(url)) {
            //确认收货
            ToolProgressDialog.dismissLoading();

            if (serverResEntity.isResponseSuccess()) {
                processConfirmView();
            } else {
                ToolProgressDialog.dismissLoading();
                CustomToast.showToast(getActivity(), serverResEntity.getMessage());
            }
        }
    }

    @Override
    public boolean onServerErrResponse(String errMsg, VolleyError volleyError, String url, int mark) {
        // Dismissed for every failed request, since a cancel, repurchase or confirm request may
        // have shown the dialog.
        ToolProgressDialog.dismissLoading(); //可能发起的是订单取消请求

        // Maps the failed request's mark back to the tab whose stored sequence number matches it;
        // -1 means no tab matched, and then only the dialog is dismissed.
        int currTabPos = BusinessMyOrder.getMateTabPos4SeqNum(mRequestSeqNumSA, mark);

        if (currTabPos != -1) {
            LayoutOrderWithType currTabView = mViewsList.get(currTabPos);

            // Each tab was built with an order type equal to its list index, so this checks
            // whether the failed tab is the one on screen.
            if (currTabView.getOrderType() == mCurrTabPosition) {
                //当前界面，才显示错误界面
                if (currTabView.isRefresh()) {
                    currTabView.refreshFailed();
                } else if (currTabView.isLoadMore()) {
                    currTabView.loadFailed();
                } else if (currTabView.isFirstVisitNet()) {
                    //注意：失败只要改变flag即可，不能置位false，不然切换界面没网络也无法显示
                    currTabView.firstVisitNetFailed();
                }
            } else {
                // For a tab off screen only a failure mark is set; doPageChange shows the matching
                // tip when the user switches to it.
                if (currTabView.isRefresh()) {
                    currTabView.setRefreshFailedMark();
                } else if (currTabView.isLoadMore()) {
                    currTabView.setLoadedFailedMark();
                } else if (currTabView.isFirstVisitNet()) {
                    currTabView.setFirstVisitFailedMark();
                }
            }
        }

        return false;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case 205:
            case 207:
                //第一次进入、下拉刷新、向上拉取 失败后再次尝试
                mViewsList.get(mCurrTabPosition).refreshAgain();
                break;

            case 206:
                //分页加载重试
                mViewsList.get(mCurrTabPosition).loadedMoreAgain();
                break;

            case R.id.rlTitleLeft:
                // doBack pops only when the caller's page code matches; otherwise this tap does
                // nothing here.
                doBack();
                break;

            case R.id.tv_my_order_empty_go_shopping:
                changeFragmentToHome();
                break;

            case R.id.rl_order_goods_item:
                //进入订单详情页
                if (v.getTag() instanceof OrderDetailListEntity) {
                    BusinessMyOrder.go2OderDetailFragment(this, (OrderDetailListEntity) v.getTag(), getTagGAScreenName());
                }
                break;

            case R.id.tv_order_repurchase:
                //再次购买按钮
                if (v.getTag() instanceof OrderDetailListEntity) {
                    CountlyManager.getInstance().sendEvent("myorders_repurchase_click", getTagGAScreenName());
                    // The reply arrives in onServerOkResponseFastJson under URL_GROUP_ADDTOBAGS.
                    BusinessMyOrder.processRepurchaseForOrder(this, ((OrderDetailListEntity) v.getTag()).getListOrderGoods(),
                            listener, errorListener);
                }
                break;

            case R.id.tv_order_cancel:
                //取消订单 按钮
                if (v.getTag() instanceof OrderDetailListEntity) {
                    CountlyManager.getInstance().sendEvent("myorders_cancel_click", getTagGAScreenName());
                    OrderDetailListEntity orderDetailListEntity = (OrderDetailListEntity) v.getTag();
                    // The reply is handled under URL_ORDER_CANCEL, where seq gives the order id to
                    // remove from the lists.
                    BusinessMyOrder.processCancelOrder(this, orderDetailListEntity.isCodOrder(), orderDetailListEntity.getOrderId(),
                            listener, errorListener);
                }
                break;

            case R.id.tv_order_confirm_receipt:
                //确认收货 按钮
                if (v.getTag() instanceof OrderDetailListEntity) {
                    OrderDetailListEntity orderDetailListEntity = (OrderDetailListEntity) v.getTag();
                    // Success reaches processConfirmView through the URL_ORDER_CONFIRM_ORDER
                    // branch.
                    BusinessMyOrder.processConfirmReceipt(this, orderDetailListEntity.getOrderId(), listener, errorListener);
                }
                break;

            case R.id.tvShowAll:
                // Acts on the selected tab's view only.
                BusinessMyOrder.notifyAdapterForShowAll(v, mViewsList.get(mCurrTabPosition));
                break;

            case R.id.tvLogisticsTracking:
                //物流 按钮
                BusinessMyOrder.go2ShippingTrackFragment(this, v);
                break;

            case R.id.tvBtnPay:
                BusinessMyOrder.go2PayFragment(this, v, getTagGAScreenName());
                break;

            case R.id.cv_my_order_notice: {
                Jump2WebViewDisplayModel webDisplayModel = new WebView4DisplayVHelper().getNoticeModel(getContext());
                // Opened for result, so closing the notice page comes back through
                // onFragmentResult.
                addBackFragmentForResult(this, FragmentWebView4Display.getInstance(webDisplayModel));

                CountlyManager.getInstance().sendEvent("myorders_notice_click", getTagGAScreenName());
            }
            break;

            default:
                break;
        }
    }

    private void sendCountlyEvent(int position) {
        CountlyManager countlyManager = CountlyManager.getInstance();

        // Positions outside 0 to 3 send no event.
        switch (position) {
            case 0:
                countlyManager.sendEvent("myorders_all_click", getTagGAScreenName());
                break;

            case 1:
                countlyManager.sendEvent("myorders_unpaid_click", getTagGAScreenName());
                break;
            case 2:
                countlyManager.sendEvent("myorders_unshipped_click", getTagGAScreenName());
                break;

            case 3:
                countlyManager.sendEvent("myorders_shipped_click", getTagGAScreenName());
                break;

            default:
                break;
        }
    }

    /**
     * The titles' order must match the order in which the views are added below, since the pager
     * pairs them by index.
     */
    private void initViewsList() {
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.text_my_bonus_all));
        titles.add(getResources().getString(R.string.my_order_unpaid));
        titles.add(getResources().getString(R.string.my_order_preparing));
        titles.add(getResources().getString(R.string.order_detail_shipped));

        mViewsList = new ArrayList<>();

        // The second argument is the order type, equal to this view's list index;
        // onServerErrResponse and processOrderData rely on that match.
        LayoutOrderWithType allOrderView = new LayoutOrderWithType(mainActivity, 0, this, mOnRefreshListener, mOnLoadMoreListener, mOnItemClickListener);
        allOrderView.setOnAdapterItemClick(mOnRecyclerItemClickListener);

        LayoutOrderWithType waitPayOrderView = new LayoutOrderWithType(mainActivity, 1, this, mOnRefreshListener, mOnLoadMoreListener, mOnItemClickListener);
        waitPayOrderView.setOnAdapterItemClick(mOnRecyclerItemClickListener);

        LayoutOrderWithType waitDeliverOrderView = new LayoutOrderWithType(mainActivity, 2, this, mOnRefreshListener, mOnLoadMoreListener, mOnItemClickListener);
        waitDeliverOrderView.setOnAdapterItemClick(mOnRecyclerItemClickListener);

        LayoutOrderWithType deliveredOrderView = new LayoutOrderWithType(mainActivity, 3, this, mOnRefreshListener, mOnLoadMoreListener, mOnItemClickListener);
        deliveredOrderView.setOnAdapterItemClick(mOnRecyclerItemClickListener);

        mViewsList.add(allOrderView);
        mViewsList.add(waitPayOrderView);
        mViewsList.add(waitDeliverOrderView);
        mViewsList.add(deliveredOrderView);

        AdapterMyOrderViewPager adapterMyOrderViewPager = new AdapterMyOrderViewPager<>(mViewsList, titles);
        vpMyOrder.setAdapter(adapterMyOrderViewPager);
        tlMyOrder.setupWithViewPager(vpMyOrder);

        // A limit of 3 keeps all four pages alive from any position, so off-screen tabs keep their
        // lists and failure marks.
        vpMyOrder.setOffscreenPageLimit(3);
    }

    /**
     * 注册本地广播
     */
    private void registerLocalBroadcast() {
        ReceiverHook receiverHooks = new ReceiverHook() {
            @Override
            public void doReceive(Context context, Intent intent, String key) {
                String action = intent.getAction();
                // The flag is only stored here; processBroadcast acts on it when a page returns a
                // result to this one.
                if ("action_update_profile".equals(action)) {
                    //处理 更新用户Profile
                    mNeedRefresh = intent.getBooleanExtra("key_order_is_pay", false);
                } else if ("action_update_my_order_cancel".equals(action)) {
                    //更新订单-用户已取消订单
                    //处理 更新订单状态面板的取消-用户取消
                    int orderId = intent.getIntExtra("key_order_id", -1);
                    // -1 is the default when the intent carries no order id.
                    if (orderId != -1) {
                        processCancelView(orderId, true);
                    }
                }
            }
        };

        // Both actions share one hook, which branches on the intent action.
        HashMap<String, ReceiverHook> actionHashMap = ToolBroadcast.createActionNamesMap(receiverHooks, "action_update_profile",
                "action_update_my_order_cancel");

        mBroadcastLocal = new BroadcastLocal(mainActivity, actionHashMap);
    }

    /**
     * 处理Broadcast
     */
    private void processBroadcast() {
        //支付状态改变，需要刷新界面
        if (mNeedRefresh) {
            mNeedRefresh = false;
            // Tabs 0 to 2 are marked unvisited so doPageChange reloads them when next selected;
            // tab 3 keeps its flag and is never reloaded by a payment change.
            mHasVisitNetSA.put(0, false);
            mHasVisitNetSA.put(1, false);
            mHasVisitNetSA.put(2, false);

            // With the shipped tab on screen nothing is requested now.
            if (mCurrTabPosition == 3) {
                return;
            }

            // The current tab, one of 0 to 2, is reloaded at once from page 1 behind a loading
            // view.
            mViewsList.get(mCurrTabPosition).showLoadingView();
            requestNet(DEFAULT_PAGE_NUM);
        }
    }

    private void processOrderData(OrderListContainerEntity containerEntity) {
        if (containerEntity != null) {
            // Trims the goods shown per order before the list reaches the tab view.
            initShowGoodsList(containerEntity.getOrderList());

            // Read as the tab index; a value outside 0 to 3 would fail the list lookup.
            int currTab = containerEntity.getSeq();
            mViewsList.get(currTab).setPageCount(containerEntity.getPageCount());
            mViewsList.get(currTab).showViews(containerEntity.getOrderList());
            mViewsList.get(currTab).showNoticeTipView(containerEntity.getOrderListNotice());
        }
    }

    /**
     * 每个订单下，只展示两个商品
     */
    private void initShowGoodsList(List<OrderDetailListEntity> entities) {
        // Null or empty lists are left unchanged.
        if (ToolList.isEmpty(entities)) {
            return;
        }

        for (int i = 0; i < entities.size(); i ++) {
            OrderDetailListEntity orderDetailListEntity = entities.get(i);
            List<OrderGoodsListEntity> orderGoodsListEntities = orderDetailListEntity.getListOrderGoods();

            ArrayList<OrderGoodsListEntity> orderGoodsListEntities2 = new ArrayList<>();
            // Copies at most two goods per order: an order with 5 goods keeps items 0 and 1, one
            // with 1 keeps item 0, and a null goods list gives an empty list; the full list stays
            // in listOrderGoods.
            for (int j = 0; ToolList.isNotEmpty(orderGoodsListEntities) && j < orderGoodsListEntities.size() && j < 2; j++) {
                orderGoodsListEntities2.add(orderGoodsListEntities.get(j));
            }

            orderDetailListEntity.setListShowPortionGoods(orderGoodsListEntities2);
        }
    }

    /**
     * 当取消了一个订单，取消面板上的状态也需要更新。
     */
    public void processCancelView(int orderId, boolean isShowCodTip) {
        // Incremented before any tab is checked, so it counts every call, including results from
        // the detail page.
        mCancelOrderNum ++; //订单取消的数量记录
        //如果在全部选项里，则刷新列表，准确
        processCancelView4Type(0, orderId, isShowCodTip);
        //如果在待支付订单里，则从界面中删除
        processCancelView4Type(1, orderId, isShowCodTip);
        //如果在待发货里，则刷新
        processCancelView4Type(2, orderId, isShowCodTip);
    }

    private void processCancelView4Type(int type, int orderId, boolean isShowCodTip) {
        // A tab never visited has no loaded list; it will fetch fresh data when first opened.
        if (mHasVisitNetSA.get(type) == null || !mHasVisitNetSA.get(type)) {
            //没有进入此tab Activity，无需刷新
            return;
        }

        LayoutOrderWithType waitPayOrderView = mViewsList.get(type);
        AdapterMyOrder adapterOrderWaitPay = waitPayOrderView.getAdapter();
        if (adapterOrderWaitPay == null || ToolList.isEmpty(adapterOrderWaitPay.getList())) {
            //没有订单，无需刷新
            return;
        }

        ArrayList<OrderDetailListEntity> waitPayOrderDetailListEntities = (ArrayList<OrderDetailListEntity>) adapterOrderWaitPay.getList();
        for (int i = 0; i < waitPayOrderDetailListEntities.size(); i++) {
            OrderDetailListEntity orderDetailListEntity = waitPayOrderDetailListEntities.get(i);
            // Only the first matching order is handled; the loop breaks after it.
            if (orderDetailListEntity.getOrderId() == orderId) {
                if (type == 1) {
                    //待支付，直接删除
                    waitPayOrderDetailListEntities.remove(i);
                    waitPayOrderView.notifyItemRemoved(i);
                } else if (type == 0) {
                    //其他类型需要刷新界面
                    requestNetDefault(DEFAULT_PAGE_NUM, 0);

                    if (mCurrTabPosition == 0) {
                        ToolProgressDialog.showCustomLoading(getActivity(), true);
                    }
                } else if (type == 2 && orderDetailListEntity.isCodOrder()){
                    //COD订单，取消后，刷新列表
                    requestNetDefault(DEFAULT_PAGE_NUM, 2);

                    if (mCurrTabPosition == 2) {
                        ToolProgressDialog.showCustomLoading(getActivity(), true);
                    }
                }
                // Runs for each tab that held the order, but since the types differ and only one
                // matches the current tab, the tip shows at most once per processCancelView call.
                showCODCancelTipDialog(orderDetailListEntity, type, isShowCodTip);
                break;
            }
        }
    }

    /**
     * 当确认收货，当前界面，需要刷新本地发货视图
     */
    @SuppressWarnings("all")
    private void processConfirmView() {
        // Shipped is refreshed first, then all; each reload happens only if that tab was visited
        // and has orders.
        int type;

        //刷新 已发货
        type = 3;
        processConfirmView4Type(type);

        //刷新 全部
        type = 0;
        processConfirmView4Type(type);
    }

    private void processConfirmView4Type(int type) {
        if (mHasVisitNetSA.get(type) == null || !mHasVisitNetSA.get(type)) {
            //没有进入此tab Activity，无需刷新
            return;
        }

        LayoutOrderWithType deliverdOrderView = mViewsList.get(type);
        AdapterMyOrder adapterOrder = deliverdOrderView.getAdapter();
        if (adapterOrder == null || ToolList.isEmpty(adapterOrder.getList())) {
            return;
        }

        // Reloads from page 1; the loading dialog is shown only when the reloaded tab is on
        // screen, so other tabs update quietly.
        requestNetDefault(DEFAULT_PAGE_NUM, type);

        if (type == mCurrTabPosition) {
            ToolProgressDialog.showCustomLoading(getActivity(), true);
        }
    }

    /**
     * 显示COD取消订单的提示
     * @param fromCurrent 是否从当前界面触发源
     */
    private void showCODCancelTipDialog(OrderDetailListEntity orderDetailListEntity, int type, boolean fromCurrent) {
        // All three must hold: a COD order, on the tab being processed, and a cancel started here,
        // which is true from the cancel response and the broadcast and false from
        // onFragmentResult.
        if (orderDetailListEntity.isCodOrder() && mCurrTabPosition == type && fromCurrent) {
            BusinessMyOrder.showCancelCodOrderTip(this);
        }
    }

    private void requestNet(int pageIndex) {
        // The selected tab's index is used as the order type.
        requestNetDefault(pageIndex, mCurrTabPosition);
    }

    private void requestNetDefault(int default_page_num, int orderType) {
        String type = BusinessMyOrder.initProtocolType(orderType);
        // The sequence number is stored per tab so a later error can be matched to it; each new
        // request for a tab overwrites the previous one.
        int seqNum = ProtocolOrder.requestOrderList(type, default_page_num, orderType, this.listener, this.errorListener).getSequence();
        getRequestSeqNumSA().put(orderType, seqNum);
        // Marked visited when the request is sent, not when it succeeds, so a failed first load is
        // shown through the failure flags rather than re-requested on every switch.
        getHasVisitNetSA().put(orderType, true);
    }

    private void doPageChange() {
        LayoutOrderWithType waitPayOrderView = mViewsList.get(mCurrTabPosition);
        //未请求过网络则显示加载视图并请求；请求过且失败则显示对应的失败提示
        if ((getHasVisitNetSA().get(mCurrTabPosition) == null || !getHasVisitNetSA().get(mCurrTabPosition))) {
            //订单列表没有刷新过，则刷新
            waitPayOrderView.showLoadingView();

            requestNet(DEFAULT_PAGE_NUM);
        } else if (waitPayOrderView.isFirstVisitNetFailed()) {
            waitPayOrderView.showFirstVisitFailedTip();
        } else if (waitPayOrderView.isRefreshFailed()) {
            waitPayOrderView.showRefreshFailedTip();
        } else if (waitPayOrderView.isLoadedFailed()) {
            waitPayOrderView.showLoadedFailedTip();
        }
    }

    /**
     * Created on first use; requestNetDefault and doPageChange reach the arrays through these
     * getters.
     */
    private SparseArray<Boolean> getHasVisitNetSA() {
        if (mHasVisitNetSA == null) {
            mHasVisitNetSA = new SparseArray<>();
        }
        return mHasVisitNetSA;
    }

    private SparseArray<Integer> getRequestSeqNumSA() {
        if (mRequestSeqNumSA == null) {
            mRequestSeqNumSA = new SparseArray<>();
        }
        return mRequestSeqNumSA;
    }

    @Override
    public void onKeyBack() {
        doBack();
    }

    private void doBack() {
        // Only when opened by page code 33 does back pop with result 2012 and the cancel count;
        // otherwise nothing happens here.
        if (isEqualRequestPageCode((short) 33)) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_my_order_cancel_num", mCancelOrderNum);
            popBackForResult((short) 2012, bundle);
        }
    }
}
