/*
 * Shows a paged list of notifications for one main type, and fills it from a per-type cache of the
 * first page before the network answer arrives. The type comes from the fragment arguments.
 * bindData shows the cached entries and calls requestMessage, which resets to page 1. The shared
 * server callbacks then cache page 1, update the adapter and choose between the list and the empty
 * view. Pull-to-refresh, the new-message tip and retry reload page 1, while load-more advances
 * mPageNum until the server marks the last page. Tapping an item marks it read on the server, in
 * the cache and in the adapter, then follows its deep link.
 */
package com.selritix.jollychic.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.snackbar.Snackbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.MessageNewEntity;
import com.selritix.jollychic.data.entity.serial.gcm.BaseGcmReciverEntity;
import com.selritix.jollychic.data.entity.serial.gcm.GcmDeepLinkEntity;
import com.selritix.jollychic.data.entity.server.MessageListEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolOther;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.business.BusinessMessage;
import com.selritix.jollychic.presentation.business.BusinessNotification;
import com.selritix.jollychic.ui.adapter.AdapterMessage;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.ll.lib.log.ToolLog;

import java.util.List;

/**
* 通知列表
 */
public class FragmentNotificationList extends BaseFragment {

    private static final String TAG = "Jollychic:" + FragmentNotificationList.class.getSimpleName();
    private static final int PAGE_TOTAL_NUM = 12; //一页的总数
    private static final int MAIN_TYPE_ORDER = 1001; //订单消息
    private static final int SUBTYPE_REMINDER_LIST = 1026; //福利消息
    /**
     * Compared, ignoring case, with the authority of the "any" deep link in isInStyleDeepLink. A
     * match means the tap does not navigate.
     */
    private static final String DEEPLINK_MODULE_INSTYLE = "islist"; //INSTYLE
    /**
     * Written to an entry's status when it is tapped. progressReadMessage4Cache treats status 0 as
     * unread.
     */
    private static final int MESSAGE_READ = 1;//已读

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading; //加载进度条
    @BindView(R.id.rl_message_new_message_tip)
    RelativeLayout rlNewMessageTip; //新消息提示栏
    @BindView(R.id.srLayout_notification_list)
    SwipeRefreshLayoutForJollyChic srcDailySelection; //刷新控件
    @BindView(R.id.rv_notification_list)
    RecyclerViewLoadMore rvNotificationList; //列表控件
    @BindView(R.id.message_empty_view)
    RelativeLayout layoutEmptyView; //空列表提示View


    /**
     * Set to 1 by requestMessage and increased by requestMoreMessage. It is read when the response
     * arrives, to decide whether to cache the page and whether to replace or append adapter rows.
     */
    private int mPageNum; //当前分页
    private int mMainType; //信息主类型
    private boolean mIsLastPage; //是否是最后一页
    /**
     * True once cached or network rows are on screen. While it is true, errors and empty responses
     * keep the list instead of showing the empty view.
     */
    private boolean mIsShowCacheView; //是否显示缓存数据
    private boolean mISCacheData; //是否是缓存数据
    /**
     * Set by a tap on the new-message tip. resetListViewShowItem consumes it once the reloaded
     * first page arrives.
     */
    private boolean mIsNewMessageClick; //是否点击了新消息
    private AdapterMessage mAdapterMessage;//列表适配器


    /**
     * The main type is stored under "key_main_type". showTitleBarView and bindData read it back
     * from this bundle.
     */
    public static FragmentNotificationList getInstance(int mainType) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_main_type", mainType);
        FragmentNotificationList fragment = new FragmentNotificationList();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        //显示 Title 栏的视图
        mMainType = bundle.getInt("key_main_type");
        // The title comes from getTitle4MainType, and main types other than 1001 to 1003 get an
        // empty title.
        ToolTitleBar.showCenterButton(mFragmentView, (byte) 2, getTitle4MainType(mMainType), null);
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        // The settings item of this menu is handled by mOnMenuItemClickListener, which may route
        // through login first.
        ToolTitleBar.showTitleRightMenu(mFragmentView, R.menu.menu_setting, mOnMenuItemClickListener);
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        //设置 RecyclerView 的样式
        rvNotificationList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list container starts hidden. showHasMessageView reveals it, and processNetData
        // checks for GONE to know whether that is still needed.
        srcDailySelection.setVisibility(View.GONE);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        //设置新消息提示栏的点击事件
        ToolView.setViewsOnClickListener(this, rlNewMessageTip);
        //设置下拉刷新监听
        srcDailySelection.setOnRefreshListenerForJollyChic(mOnRefreshListener);
        //设置加载更多监听
        rvNotificationList.setOnLoadMoreListener(mLoadMoreListener);
    }

    /**
     * Cached entries are drawn before the request is sent, so the user sees the last first page
     * while loading. The returned flag decides whether later failures show the empty view.
     */
    @Override
    public void bindData(@NonNull Bundle bundle) {
        //显示缓存数据，请求网络数据
        mIsShowCacheView = showCacheMessageView(bundle.getInt("key_main_type"));
        //请求网络数据
        requestMessage();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_notification_list;
    }

    @Override
    protected void onFragmentResult(short requestPageCode, short responsePageCode, short flag, Bundle data) {
        super.onFragmentResult(requestPageCode, responsePageCode, flag, data);

        // Runs when a child page returns a result, and shows the right-hand bag view on the title
        // bar again.
        ToolTitleBar.showTitleRightBagView(mFragmentView);
    }

    @Override
    public boolean onServerErrResponse(String errMsg, VolleyError error, String url, int seqNum) {
        //网络错误后的处理
        pbLoading.setVisibility(View.GONE);
        ToolProgressDialog.dismissLoading();

        // Only the list request drives error tips. Failures of the read-marking requests, which
        // share errorListener, just hide the loading indicators above.
        if(url.equals(Urls.URL_GET_MESSAGE_LIST)){
            // The first-visit flag stays set until the first success. A first failure with nothing
            // cached shows the first-visit tip, and any later failure shows the refresh-failed
            // tip. A first failure while cached rows are shown shows neither tip.
            if (isFirstVisitNet() && !mIsShowCacheView) {
                showFirstVisitErrorTip();
            } else if (!isFirstVisitNet()) {
                showRefreshErrorTip();
            }
        }
        return false;
    }

    @Override
    public void onServerOkResponseFastJson(ServerResponseEntity serverResEntity, String url, int seqNum) {
        //success
        setFirstVisitNet(false);
        layoutEmptyView.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        srcDailySelection.setRefreshing(false);
        ToolProgressDialog.dismissLoading();
        // Responses to editNotification also arrive here through the shared listener. For those,
        // only the resets above run.
        if(url.equals(Urls.URL_GET_MESSAGE_LIST)){
            if (serverResEntity.isResponseSuccess()) {
                MessageListEntity messageListEntity =  (MessageListEntity)serverResEntity;
                //将请求到的第一页的数据进行缓存
                if (mPageNum == 1) {
                    BusinessMessage.saveMessageInfoCache(mMainType, messageListEntity.getNotificationList());
                }
                processNetData(messageListEntity);
            } else {
                //无消息数据视图的显示，显示缓存时改为提示服务器消息
                boolean isEmptyViewShown = showNoMessageView();
                if (!isEmptyViewShown) {
                    Snackbar.make(mFragmentView, serverResEntity.getMessage(), Snackbar.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onServerJsonParseErr(int rtnCode, String url, String msg, int seqNum) {
        //json解析错误
        ToolProgressDialog.dismissLoading();
        ToolLog.e(TAG, "onServerJsonParseErr url : " + url + " ===> msg : " + msg);
        // A parse error on any request falls back to the empty view, unless rows are already
        // displayed.
        showNoMessageView();
    }

    /**
     * 页面 View 视图的事件处理
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case 205: //点击刷新失败的提示
                // Retries through the refresh layout's own click-retry instead of calling
                // requestMessage directly.
                requestIfRefreshFailed();
                break;
            case 207: //点击重试
                // Retry reloads from page 1.
                requestMessage();
                break;
            case R.id.rl_message_new_message_tip: //点击新消息提示
                doClickNewMessageTip();
                break;
            default:
                break;
        }
    }



    /**=============================*************自定义方法**************====================================*/

    /**
     * 请求刷新失败的数据(再次请求的处理)
     */
    private void requestIfRefreshFailed() {
        srcDailySelection.refreshAgainForClick();
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 65;
    }

    @Override
    public String getTagGAScreenName() {
        return "NotificationList";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2021 is the request code that the settings menu passes to gotoLogin. After a successful
        // login, the settings page is opened here.
        if(resultCode == Activity.RESULT_OK && requestCode == 2021){
            //先登录后跳转至设置页面
            addBackFragmentForResult(this, FragmentNotificationSettings.getInstance());
        }
    }


    /**=============================*************GCM推送的处理**************====================================*/

    /**
     * 当前类,收到新消息(GCM 推送信息)
     *
     * @param gcmReciverEntity 新收到的一条消息
     */
    public void showNewMessages(BaseGcmReciverEntity gcmReciverEntity) {
        // Pushes for another main type, or pushes arriving while the fragment is not attached, are
        // ignored.
        if (gcmReciverEntity == null || !isAdded() || gcmReciverEntity.getMainType() != mMainType) {
            return;
        }

        // The animation only plays when the tip goes from hidden to shown, so repeated pushes do
        // not restart it.
        if(rlNewMessageTip.getVisibility() != View.VISIBLE) {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_visible);
            rlNewMessageTip.startAnimation(anim);
        }
        ToolView.showOrHideView(View.VISIBLE, rlNewMessageTip);
    }


    /**=============================*************请求错误的处理**************====================================*/

    /**
     * 刷新失败tip
     */
    private void showRefreshErrorTip() {
        // The spinner is stopped first so the refresh indicator does not stay on behind the
        // snackbar.
        srcDailySelection.setRefreshing(false);
        CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
    }

    /**
     * 第一次访问失败tip
     */
    private void showFirstVisitErrorTip() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }


    /**
     * 显示无消息数据视图的处理
     */
    private boolean showNoMessageView() {
        // Returns whether the empty view was actually shown. Callers use a false result to show a
        // message over the existing list instead.
        if (!mIsShowCacheView) {
            ToolView.showOrHideView(View.GONE, srcDailySelection);
            ToolView.showOrHideView(View.VISIBLE, layoutEmptyView);
            return true;
        }
        return false;
    }

    /**
     *=============================*************下拉刷新的处理**************====================================
     */
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mOnRefreshListener =
    new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {

        @Override
        public void onRefresh() {

            // The fade-out only plays when the tip is visible. The tip is hidden in every case,
            // because the refresh loads the newest messages anyway.
            if (rlNewMessageTip.getVisibility() == View.VISIBLE) {
                //刷新时隐藏新消息提示栏
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_gone);
                rlNewMessageTip.startAnimation(anim);
            }
            //刷新
            ToolView.showOrHideView(View.GONE, rlNewMessageTip);
            // A refresh always restarts at page 1, so the response replaces the list and refreshes
            // the cache.
            requestMessage();
        }
    };


     /**=============================*************Title 栏上的点击处理**************====================================*/

    /**
     * 当前页面 Title 栏（更多按钮）点击处理
     */
    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener(){

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_setting: //点击了“设置”
                    //发送统计事件
                    CountlyManager.getInstance().sendEvent("messages_setting_click", getTitle4MainType(mMainType), "lbl", String.valueOf(mMainType));

                    // When the user is not logged in, login is requested with code 2021, and
                    // onActivityResult opens settings after it succeeds.
                    if(!SettingsManager.getSettingsManager(getActivity()).isLogin()){
                        //先登录后跳转至设置页面
                        mainActivity.gotoLogin(16, 2021, getTagGAScreenName());
                        break;
                    }
                    addBackFragmentForResult(
                            FragmentNotificationList.this, FragmentNotificationSettings.getInstance());
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**=============================*************主类型对应的 Title 信息获取**************====================================*/

    /**
     * 根据 mainType 的取值设置不同的标题
     */
    private String getTitle4MainType(int mainType){
        // Case 1001 is the same value as MAIN_TYPE_ORDER. Any other unlisted type yields an empty
        // title.
        switch (mainType) {
            case 1001: //订单
                return getString(R.string.message_order_information);
            case 1002: //福利提醒
                return getString(R.string.message_news_reminder);
            case 1003: //每日推荐
                return getString(R.string.message_daily_recommend);
            default:
                return "";
        }
    }

    /**
     * 显示有消息数据的视图
     */
    private void showHasMessageView() {
        ToolView.showOrHideView(View.GONE, layoutEmptyView);
        ToolView.showOrHideView(View.VISIBLE, srcDailySelection);
    }

    /**=============================*************RecyclerView 相关的控制**************====================================*/

    /**
     * 请求消息列表信息
     */
    private void requestMessage() {
        // Resetting before sending means the response replaces the adapter list and is written to
        // the cache.
        mPageNum = 1;
        ProtocolOther.getMessageList(mPageNum, mMainType, listener, errorListener);
    }

    /**
     * 请求更多信息
     */
    private void requestMoreMessage() {
        // The page advances before sending, so when the response arrives mPageNum is above 1 and
        // processAdapter appends instead of replacing.
        mPageNum ++;
        ProtocolOther.getMessageList(mPageNum, mMainType, listener, errorListener);
    }

    /**
     * 消息列表返回的数据处理
     */
    private void processNetData(MessageListEntity messageListEntity) {
        if (messageListEntity != null) {
            // A value of 1 marks the last page. That stops load-more, and processAdapter then
            // passes false to loadMoreFinish.
            mIsLastPage = messageListEntity.getIsLastPage() == 1;
            if (ToolList.isEmpty(messageListEntity.getNotificationList())) {
                // An empty page after rows are already displayed changes nothing, because
                // mIsShowCacheView is true by then.
                showNoMessageView();
            } else {
                mISCacheData = false;
                if (srcDailySelection.getVisibility() == View.GONE) {
                    showHasMessageView();
                }
                // From now on, errors and empty pages leave the list visible.
                mIsShowCacheView = true;
                processAdapter(messageListEntity.getNotificationList(), mISCacheData);
                // Runs after the adapter holds the new rows, so the scroll to the top lands on the
                // fresh first item.
                resetListViewShowItem();
            }
        }
    }

    /**
     * 显示缓存的视图
     */
    private boolean showCacheMessageView(int mainType) {
        List<MessageNewEntity> messageNewEntityList = BusinessMessage.getMessageInfoCache(mainType);
        if (!ToolList.isEmpty(messageNewEntityList)) {
            showHasMessageView();
            ToolView.showOrHideView(View.GONE, pbLoading);
            // Cached rows are passed with the cache flag, so processAdapter disables load-more
            // until network data arrives.
            mISCacheData = true;
            processAdapter(messageNewEntityList, mISCacheData);
            return true;
        }
        return false;
    }

    /**
     * 重置 ListView 显示项
     */
    private void resetListViewShowItem() {
        // The flag is cleared before scrolling, so only the first response after a tip tap jumps
        // to the top, not later pages.
        if(mIsNewMessageClick){
            mIsNewMessageClick = false;
            rvNotificationList.scrollToPosition(0);
        }
    }

    /**
     * 有新消息时的提示栏的点击
     */
    private void doClickNewMessageTip() {
        // The event carries the user id, or an empty string when no id is set.
        LittleCubeEvt.sendEvent(this.getBiPvId(false), "new_message",  "Click",  TextUtils.isEmpty(mSettingsMgr.getUserId()) ? "" : mSettingsMgr.getUserId());
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_gone);
        rlNewMessageTip.startAnimation(anim);
        ToolView.showOrHideView(View.GONE, rlNewMessageTip);
        // The loading dialog is dismissed by whichever server callback arrives next.
        ToolProgressDialog.showCustomLoading(getContext(), true);
        mIsNewMessageClick = true;
        requestMessage();
    }


    /**
     * 列表子项的点击监听
     */
    private AdapterRecyclerBase.OnRecyclerItemClickListener mOnItemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            MessageNewEntity messageNewEntity = BusinessMessage.getMessageFromList(mAdapterMessage, position);
            if (messageNewEntity != null) {
                progressReadMessage(messageNewEntity.getId());
                // Only positions 0 to 11 are written back to the cache, which holds the first page
                // alone. A tap at position 12 or beyond updates the server and adapter only.
                if (position <= 11) {
                    progressReadMessage4Cache(position);
                }
                //修改阅读状态
                messageNewEntity.setStatus(MESSAGE_READ);
                jump4DeepLink(messageNewEntity);
                //刷新adapter
                rvNotificationList.getAdapter().notifyItemChanged(position);
            }
        }
    };

    /**
     * 加载更多监听
     */
    private RecyclerViewLoadMore.OnLoadMoreListener mLoadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
        // Load-more only requests a new page while the last response did not mark the last page.
        if (!mIsLastPage) {
            requestMoreMessage();
        }
        }
    };

    /**
     * 处理消息列表已经读标记
     */
    private void progressReadMessage(String notificationId) {

        // Shares the list callbacks. Its response only resets the loading indicators, because its
        // url is not the list url.
        ProtocolOther.editNotification(notificationId, listener, errorListener);
    }

    /**
     * 处理更改缓存的已经有的状态
     */
    private void progressReadMessage4Cache(int position) {
        List<MessageNewEntity> messageNewEntityList = BusinessMessage.getMessageInfoCache(mMainType);
        if (!ToolList.isEmpty(messageNewEntityList)
            && messageNewEntityList.get(position) != null && messageNewEntityList.get(position).getStatus() == 0) {
            messageNewEntityList.get(position).setStatus(MESSAGE_READ);
            BusinessMessage.saveMessageInfoCache(mMainType, messageNewEntityList);
        }
    }


    /**
     * 根据网络数据更新列表
     */
    private void processAdapter(List<MessageNewEntity> messageLists, boolean isCacheData) {
        // Cached rows always disable load-more. Network rows allow it unless the server reported
        // the last page.
        if (isCacheData) {
            rvNotificationList.loadMoreFinish(false);
        } else {
            rvNotificationList.loadMoreFinish(!mIsLastPage);
        }
        pbLoading.setVisibility(View.GONE);

        if(!ToolList.isEmpty(messageLists)){
            // The adapter and the bottom-spacing decoration are created once, on the first
            // non-empty data. Later calls reuse them, so the decoration is not stacked.
            if (mAdapterMessage == null) {
                mAdapterMessage = new AdapterMessage(getActivity(), messageLists, mMainType);
                mAdapterMessage.setOnItemClickListener(mOnItemClickListener);
                rvNotificationList.setAdapter(mAdapterMessage);
                rvNotificationList.addItemDecoration(new DailySelectionDecoration());
            } else if(mPageNum == 1){
                //第一页，说明是刷新，全部更新
                mAdapterMessage.setList(messageLists);
                // Page 1 means a fresh load or a refresh, so the whole list is replaced.
                rvNotificationList.getAdapter().notifyDataSetChanged();
            } else{
                //更新加载的数据
                int startPosition = mAdapterMessage.getItemCount();
                // The insert start is taken before addAll. For example, with 12 rows shown and 12
                // new ones, notifyItemRangeInserted(12, 12) is sent.
                mAdapterMessage.addAll(messageLists);
                rvNotificationList.getAdapter().notifyItemRangeInserted(startPosition, messageLists.size());
            }
        }
    }
    /**
     * 根据消息跳转到对应页面
     */
    private void jump4DeepLink(MessageNewEntity mEntity) {
        // Any exception from JSON parsing or navigation is logged and swallowed, so a bad deep
        // link just leaves the tap without navigation.
        try {
            // An order message whose user id differs from the logged-in user's opens the not-found
            // page.
            if(isJumpToNotFoundPage(mEntity)) {
                addBackFragmentForResult(FragmentNotificationList.this, FragmentNotFound.getInstance());
                return;
            }
            if(mEntity.getDeepLink()!= null) {
                GcmDeepLinkEntity deepLinkEntity = JSONObject.parseObject(mEntity.getDeepLink(),GcmDeepLinkEntity.class);
                // Returns without navigating for in-style links and for links with no "any" part.
                if(isInStyleDeepLink(deepLinkEntity)) {
                    return;
                }
                // A logged-in user with a login-specific link follows that link. Otherwise the
                // "any" link is used.
                if (SettingsManager.getSettingsManager(getContext()).isLogin() && deepLinkEntity.getLogin() != null) {
                    BusinessNotification.analysisDeepLink(getContext(), FragmentNotificationList.this, BusinessNotification.createUri(deepLinkEntity.getLogin()));
                } else {
                    BusinessNotification.analysisDeepLink(getContext(), FragmentNotificationList.this, BusinessNotification.createUri(deepLinkEntity.getAny()));
                }
            } else if ( mEntity.getSubType() == SUBTYPE_REMINDER_LIST ) {
                  addBackFragmentForResult(FragmentNotificationList.this, FragmentFlashSaleRemind.getInstance());
            }
        }catch (Exception e){
            ToolException.printStackTrace(FragmentNotificationList.class, e);
        }
    }

    /**
     * 无 any 链接时也视为不跳转
     */
    private boolean isInStyleDeepLink(GcmDeepLinkEntity deepLinkEntity) {
        // Returns true (no jump) when "any" is null or its authority equals "islist" ignoring
        // case. It returns false when the uri cannot be built or has another authority.
        if(deepLinkEntity.getAny()!= null) {
            Uri uri = BusinessNotification.createUri(deepLinkEntity.getAny());
            if(uri!=null) {
                String mModule = uri.getAuthority();
                if (mModule != null && DEEPLINK_MODULE_INSTYLE.equalsIgnoreCase(mModule)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private boolean isJumpToNotFoundPage(MessageNewEntity mEntity) {
        // The user id is concatenated with "", so a null id becomes the text "null". That text is
        // not empty and is compared with the logged-in id.
        if(mEntity.getMainType() == MAIN_TYPE_ORDER && !TextUtils.isEmpty(""+mEntity.getUserId())
                                   && !TextUtils.equals(""+mEntity.getUserId(),mSettingsMgr.getUserId()) ) {
            return true;
        }
        return false;
    }

    /**=============================*************列表最后一项的底部间距的样式**************====================================*/

    /**
     * 当前页面 listview最后一项底部 边距
     */
    class DailySelectionDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemPosition = parent.getChildAdapterPosition(view);
            // Only the last adapter item gets a 16-pixel bottom offset. Every other item keeps the
            // zero offsets it was given.
            if(itemPosition == parent.getAdapter().getItemCount() - 1){
                outRect.set(0, 0, 0, 16);
            }
        }
    }


}
