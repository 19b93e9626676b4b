/*
 * Shows one edition's operation modules in a RecyclerView inside a pull-to-refresh layout, acting
 * as the view of an MVP pair whose presenter fetches data and reports back through showViews,
 * loadMoreFinish, refreshOver, couponResult and the failure callbacks. On bindData a cached module
 * list keyed by the edition id is replayed through the presenter, and a network request is made
 * only on a cache miss; onDestroy stores the presenter's cache model when no entry exists yet. One
 * onViewClick switch routes taps from list items and coupon dialogs to navigation, deep links,
 * store follows, wish list and coupon grabs, sending analytics events as it goes. Scroll events
 * from the list and its nested lists are forwarded through scrollDispatcher to listeners the host
 * sets, and the host must call setAnalytics before any click arrives, since analytics is used
 * without a null check.
 */
package com.selritix.jollychic.ui.sale.tetris.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.refresh.SmartRefreshLayout;
import com.selritix.android.libs.refresh.api.RefreshLayout;
import com.selritix.android.libs.refresh.listener.OnRefreshListener;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.base.common.analytics.clicker.IViewClickAnalytics;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.base.widget.message.DefaultMsgBox;
import com.selritix.jollychic.base.widget.message.IMsgBox;
import com.selritix.jollychic.common.cart.DataCache;
import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.ui.account.bonus.model.MyBonusViewParam;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.account.wishlist.WishListParams;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsBaseModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.flashsale.remind.entity.SpecialFlashViewParam;
import com.selritix.jollychic.ui.sale.groupbuy.container.model.GroupContainerNewViewParam;
import com.selritix.jollychic.ui.sale.tetris.AdapterNativeEdtion;
import com.selritix.jollychic.ui.sale.tetris.help.TetrisEdtionHelper;
import com.selritix.jollychic.ui.sale.tetris.help.TetrisViewHelper;
import com.selritix.jollychic.ui.sale.tetris.model.CommonStoreModel;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionFlashSaleGoodsModel;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionGroupGoodsModel;
import com.selritix.jollychic.ui.sale.tetris.model.cache.CacheEdtionContentDataModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.GoodsSlideEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.PersonalImageEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListViewMoreEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EditionCouponItemModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionEightDivisionDataModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionSecKillDataModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionSecKillGoodsDataModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.BaseEdtionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.viewparams.EdtionContentViewParams;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 活动内容界面。
 * </pre>
 */
@Route(path = "/app/ui/sale/tetris/base/FragmentEdtionContent")
public class FragmentEdtionContent extends FragmentMvpBase<EdtionContentViewParams, EdtionContentContract.SubPresenter,
                                                           EdtionContentContract.SubView>
        implements IViewClickAnalytics, EdtionContentContract.SubView {

    /**
     * Tag built from the class's simple name and returned by getTagClassName.
     */
    private static final String logTag = "Jollychic:" + FragmentEdtionContent.class.getSimpleName();
    /**
     * Main list; initListener registers scrollDispatcher and the load-more callback on it.
     */
    @BindView(R.id.rv_native_edtion)
    RecyclerViewLoadMore rvContainer;
    /**
     * Refresh layout; a pull or autoRefresh ends in onRefresh, and refreshOver closes it.
     */
    @BindView(R.id.srl_native_edtion)
    SmartRefreshLayout srlContainer;

    /**
     * Shown and hidden by the message box that getMsgBox builds.
     */
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    /**
     * Created on the first showViews call and reused after that, so it is null until data arrives;
     * the lifecycle methods check for null, but the notify callbacks from the presenter assume it
     * exists.
     */
    protected AdapterNativeEdtion adapter;
    /**
     * Last page index passed to showViews; it is also used as the adapter entry type and as the
     * "P" part of the personal-image SPM value.
     */
    protected int pageIndex;

    //是否下拉刷新
    private boolean isRefreshing;

    /**
     * Built in initVariable; handles sec-kill item taps, reads goods ids from tags and decides the
     * adapter's compact mode.
     */
    private TetrisEdtionHelper tetrisHelper;
    /**
     * Resolves flash-sale taps from the object stored in the tapped view's tag.
     */
    private TetrisViewHelper jumpHelper;

    /**
     * Starts as the screen height, then holds the last content-view height seen by
     * updateContentHeight, so a layout pass with an unchanged height does no work.
     */
    private int screenHeight;

    /**
     * Follow button tapped while logged out; kept so onResultReceived can finish the follow after
     * login.
     */
    private View pendingStoreView;
    /**
     * A new dialog is assigned on each show; dismissDialogs closes whichever of the two fields is
     * non-null.
     */
    private Dialog noLinkCouponDialog;
    private Dialog extremeCouponDialog;
    /**
     * Coupon button last tapped; couponResult and setCouponButton restyle this view.
     */
    private TextView couponTextView;
    /**
     * Coupon last tapped, set in onCouponClick before any grab request, so couponResult can update
     * it.
     */
    private EditionCouponItemModel currentCoupon;

    /**
     * Host listener that receives every scroll event from scrollDispatcher, including the main
     * list's; it is read at event time, so it can be set at any point.
     */
    private RecyclerView.OnScrollListener scrollListener;

    //自定义下拉刷新监听
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener;

    /**
     * Supplied by the host through setAnalytics and passed to every adapter this fragment creates.
     */
    private IViewAnalytics analytics;

    //额外添加到列表上的滑动监听
    private RecyclerView.OnScrollListener extraScrollListener;
    //内部其他Recycler view的滑动事件
    private RecyclerView.OnScrollListener parentScrollListener;

    /**
     * Held in fields so that initListener registers stable listener instances.
     */
    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = () -> onLoadMore2();
    private OnRefreshListener smartRefreshListener = refreshLayout -> onRefresh(refreshLayout);

    //横向闪购倒计时结束监听器
    private IFlashTimeOverListener flashTimeOverListener = () -> requestFlashSaleData();

    //限时特价倒计时结束自动删除监听器
    private ITimeLimitTimeOverListener timeLimitOverListener = modelId -> removeItemByModelId(modelId);

    //使用此布局监听来更新内容区域高度
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> updateContentHeight();

    /**
     * The window's content view, whose height sizes the adapter's items; it is found in
     * bindDecorViewLayout or lazily in updateContentHeight.
     */
    private View contentView;


    /**
     * The fragment serves as its own sub-view, so the presenter calls straight back into this
     * class.
     */
    @Override
    public EdtionContentContract.SubView getSub() {
        return initPresenter();
    }

    /**
     * The helpers need the activity context; screenHeight seeds the first adapter sizing before
     * any layout pass has measured the content view.
     */
    @Override
    public void initVariable(@NonNull Bundle bundle) {
        tetrisHelper = new TetrisEdtionHelper(getActivityCtx());
        jumpHelper = new TetrisViewHelper();

        screenHeight = ScreenUtil.getScreenHeight(getActivityCtx());
    }

    /**
     * The layout manager receives the screen name "EdtionContent" from getTagGAScreenName.
     */
    @Override
    public void initView(@NonNull Bundle bundle) {
        rvContainer.setLayoutManager(new ExceptionLinearLayoutManager(getActivityCtx(),
                getTagGAScreenName()));
    }

    /**
     * Listeners wire up in this order: the layout listener, then scrollDispatcher, then
     * extraScrollListener only if the host set it before this method runs, since later calls to
     * setExtraScrollListener are never added to the list.
     */
    @Override
    public void initListener(@NonNull Bundle bundle) {
        bindDecorViewLayout();

        //内部recycler view的滑滑动事件
        rvContainer.addOnScrollListener(scrollDispatcher);

        //额外添加的滑动监听
        if(extraScrollListener != null) {
            rvContainer.addOnScrollListener(extraScrollListener);
        }

        //下拉刷新
        srlContainer.setOnRefreshListener(smartRefreshListener);
        //加载更多
        rvContainer.setOnLoadMoreListener(loadMoreListener);
    }

    /**
     * On a cache hit the cached modules go through the presenter and no request is made; only a
     * miss asks the presenter to load from the network.
     */
    @Override
    public void bindData(@NonNull Bundle bundle) {
        if(!tryLoadCache()) {
            getPre().getSub().requestData();
        }
    }

    /**
     * Without a network only the cache is tried; on a miss nothing is requested and the list stays
     * as it is.
     */
    @Override
    public void bindData4NoNet(@NonNull Bundle bundle) {
        tryLoadCache();
    }

    /**
     * Pauses the adapter's holders when the base lifecycle ends, if the adapter was ever built.
     */
    @Override
    protected void onLifecycleEnd() {
        if(adapter != null) {
            adapter.pause();
        }
    }

    /**
     * Holders are paused only while the view is reported visible, and this happens before
     * super.onStop runs.
     */
    @Override
    public void onStop() {
        if(adapter != null && isViewVisible()) {
            adapter.pause();
        }
        super.onStop();
    }

    /**
     * Holders resume after super.onResume, and only once showViews has created the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(adapter != null) {
            adapter.resumeHolders();
        }
    }

    /**
     * Removing the global layout listener first stops updateContentHeight from running against a
     * torn-down view; holders are then released before super runs.
     */
    @Override
    public void onDestroyView() {
        if(rvContainer != null) {
            rvContainer.getViewTreeObserver()
                    .removeOnGlobalLayoutListener(layoutListener);
        }
        if(adapter != null) {
            adapter.releaseHolders();
        }
        super.onDestroyView();
    }

    /**
     * The edition is cached before super.onDestroy runs, reading the presenter's current cache
     * model.
     */
    @Override
    public void onDestroy() {
        cacheEdition();
        super.onDestroy();
    }

    /**
     * Coming back from a child fragment resumes the adapter's holders, as onResume does.
     */
    @Override
    protected void onFragmentResultReceived(@NonNull FragmentResultModel model) {
        if(adapter != null){
            adapter.resumeHolders();
        }
    }

    /**
     * Result code 1012 is the same request code onStoreLikeClick passes when it opens login; any
     * result, this one included, is also forwarded to the adapter afterwards.
     */
    @Override
    public void onResultReceived(@NonNull ActivityResultModel model) {
        //处理登录
        if(model.getResultCode() == 1012) {
            if (pendingStoreView != null) {
                // onStoreLikeClick stores the view only after checking that key_item_tag holds a
                // View, so the cast on the next line matches that check; the follow request is
                // sent only when the plain tag is a CommonStoreModel.
                pendingStoreView.setVisibility(View.GONE);
                ((View) pendingStoreView.getTag(R.id.key_item_tag)).setVisibility(View.VISIBLE);
                //关注还是取消关注不一样，这边默认是关注
                if(pendingStoreView.getTag() instanceof CommonStoreModel) {
                    getPre().getSub().requestFollowStore(((CommonStoreModel) pendingStoreView.getTag()).getStoreId());
                }
            }
        }

        if(adapter != null){
            adapter.onActivityResult(model);
        }
    }

    /**
     * Dispatches taps by view id, taking data from tags the adapter or the coupon dialogs set; ids
     * not listed fall to default and do nothing.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            //----------group buy
            case R.id.cl_item_group_container:
                // The group item's key_item_tag is passed on; onGroupBuyClick ignores null and
                // casts anything else to EdtionGroupGoodsModel.
                onGroupBuyClick(v.getTag(R.id.key_item_tag), this);
                break;
            case R.id.fl_edtion_group_container:
            case R.id.tv_item_group_more:
                // The container and its "more" text both open the group-buy container page with
                // default parameters.
                analytics.sendEvent("groupbuy_viewmore_click");
                getNavi().go("/app/ui/sale/groupbuy/container/ActivityGroupBuyContainerNew", new GroupContainerNewViewParam());
                break;
            //----------eight division
            case R.id.cl_eight_division_item_container:
                onEightDivisionClick(v);
                break;
            //----------flash
            case R.id.cl_edtion_flash_sale_container:
                // The header sends lbl "1"; res is "1" when isFirstVisitFlashFromHome is true and
                // "0" otherwise, and the "more" text and default image below follow the same
                // pattern.
                analytics.sendEvent("flashsale_view_more_click",
                        new String[]{"lbl", "res"},
                        new String[]{"1", String.valueOf(UserConfig.getInstance().isFirstVisitFlashFromHome() ? 1 : 0)});
                jumpHelper.handleItemClick(v.getTag(), this);
                break;
            //main flash sale item container
            case R.id.ll_item_flash_container:
                // The event is sent only when the tag is a flash-sale goods model, but the jump
                // helper runs either way with whatever the tag holds.
                if(v.getTag(R.id.key_tag_glide_ad_image) instanceof EdtionFlashSaleGoodsModel) {
                    EdtionFlashSaleGoodsModel flashSaleGoodsModel = (EdtionFlashSaleGoodsModel) v.getTag(R.id.key_tag_glide_ad_image);
                    analytics.sendEvent("flashsale_view_more_click",
                            new String[]{"lbl", "gid", "res"},
                            new String[]{"2", String.valueOf(flashSaleGoodsModel.getGoodsId()), String.valueOf(UserConfig.getInstance().isFirstVisitFlashFromHome() ? 1 : 0)});
                }

                jumpHelper.handleItemClick(v.getTag(R.id.key_tag_glide_ad_image), this);
                break;
            case R.id.iv_edtion_flash_sale_default_img:
                analytics.sendEvent("flashsale_view_more_click",
                        new String[]{"lbl", "res"},
                        new String[]{"1", String.valueOf(UserConfig.getInstance().isFirstVisitFlashFromHome() ? 1 : 0)});
                jumpHelper.handleItemClick(v.getTag(), this);
                break;
            // The "more" text uses lbl "0", which separates it from the header and default image,
            // both of which send "1".
            case R.id.tv_item_flash_sale_more:
                analytics.sendEvent("flashsale_view_more_click",
                        new String[]{"lbl", "res"},
                        new String[]{"0", String.valueOf(UserConfig.getInstance().isFirstVisitFlashFromHome() ? 1 : 0)});

                jumpHelper.handleItemClick(v.getTag(), this);
                break;
            //----------sec kill
            case R.id.cl_item_sec_kill_container:
                // An item tap reports lbl 2 with the goods id read from the view's tag;
                // trackSuperDealsClick also clears the first-visit flag.
                tetrisHelper.handleItemClick(this, v);
                trackSuperDealsClick(2, tetrisHelper.getGoodsIdFromTag(v));
                break;
            case R.id.tv_item_sec_kill_view_more:
            case R.id.cv_item_sec_kill_container:
                // The header and the view-more link both go through onSecKillClick, which branches
                // on the model type in key_item_model.
                onSecKillClick(v);
                break;
            case R.id.tv_item_sec_kill_more:
                tetrisHelper.handleItemClick(this, v);
                // The "more" text reports lbl 0 with goods id 0.
                trackSuperDealsClick(0, 0);
                break;
            //----------home goods slide
            case R.id.cl_edtion_goods_slide:
                onGoodsSlideClick(v);
                break;
            case R.id.tv_item_goods_slide_more:
                onSlideAdClick(v);
                break;
            case R.id.click_id_item_goods_like:
            case R.id.iv_flash_wish:
                // The model comes from v_tag_goods, and onWishClick also casts the view's plain
                // tag to int, so that tag must hold an Integer.
                onWishClick((GoodsGeneralModel) v.getTag(R.id.v_tag_goods), v);
                break;
            case R.id.action_refresh:
                srlContainer.autoRefresh();
                break;
            case R.id.tv_refresh:
                // Scrolling to the top before autoRefresh makes the refresh header visible;
                // action_refresh above refreshes without scrolling.
                rvContainer.scrollToPosition(0);
                srlContainer.autoRefresh();
                break;
            //----------store
            case R.id.cl_explore_store:
            case R.id.iv_store_goods:
            case R.id.cl_score_store_container:
                // All three store views open the store deep link taken from key_item_model.
                onStoreClick(v);
                break;
            case R.id.tv_un_follow:
                onStoreLikeClick(v);
                break;
            case R.id.tv_recommend_store_more:
                // The plain tag of the "more" view is cast directly, so it must be a
                // StoreListViewMoreEdtionModule.
                onStoreListMore((StoreListViewMoreEdtionModule) v.getTag());
                break;
            case R.id.native_edtion_ad:
                // Only an EdtionImageDataModel tag leads to the jump and the features_click event;
                // any other tag is ignored.
                if(v.getTag(R.id.key_tag_glide_ad_image) instanceof EdtionImageDataModel) {
                    EdtionImageDataModel adInfo = (EdtionImageDataModel) v.getTag(R.id.key_tag_glide_ad_image);
                    AdJumpHelper.jump(this, adInfo);
                    trackFeatureClick(adInfo);
                }
                break;
            case R.id.iv_personal_image_bg:
                onPersonalImageClick(v);
                break;
            case R.id.action_load:
                // Retries load more after a failure, for example from the load-more failure
                // snackbar action.
                rvContainer.loadMoreAgainForClick();
                break;
            //----------coupon
            case R.id.iv_tetris_coupon_close:
            case R.id.tv_tetris_coupon_cancel:
                dismissDialogs();
                break;
            case R.id.tv_tetris_coupon_jump:
                onCouponJumpClick((TextView) v);
                break;
            case R.id.tv_tetris_coupon_one:
            case R.id.tv_tetris_coupon_two_scroll:
            case R.id.tv_tetris_coupon_one_scroll:
            case R.id.tv_tetris_coupon_two_1:
                // The tapped button is stored before the grab so couponResult can restyle this
                // exact view.
                this.couponTextView = (TextView) v;
                onCouponClick((EditionCouponItemModel) v.getTag(R.id.key_item_model));
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_edtion_content;
    }

    /**
     * Fixed view code reported through the ViewCode annotation.
     */
    @ViewCode
    @Override
    public int getViewCode() {
        return 20016;
    }

    @Override
    public String getTagGAScreenName() {
        return "EdtionContent";
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public IBasePresenter<EdtionContentViewParams, EdtionContentContract.SubPresenter,
            EdtionContentContract.SubView> createPresenter() {

        // The presenter receives this fragment as its view.
        return new EdtionContentPresenter(this);
    }

    /**
     * The first call builds and attaches the adapter; later calls reuse it by announcing removal
     * of the old range, resetting its flags, swapping in the new list and announcing a change over
     * the new range, or a full refresh when the list is empty. For example, with 12 old and 8 new
     * items this calls notifyItemRangeRemoved(0, 12) and then notifyItemRangeChanged(0, 8).
     */
    @Override
    public void showViews(@NonNull List<BaseEdtionOperationModel> dataModelList, int pageIndex) {
        this.pageIndex = pageIndex;

        if (adapter == null) {
            initAdapter3(dataModelList, pageIndex);
            rvContainer.setAdapter(adapter);
        } else {
            // The old list size must be read here, before setList replaces the list.
            rvContainer.getAdapter().notifyItemRangeRemoved(0, adapter.getList().size());
            adapter.setPendingFirstShow(true);
            adapter.setEntryType(pageIndex);
            adapter.markAllPending();
            adapter.setList(dataModelList);
            adapter.setCompact(tetrisHelper.hasGoodsSlideShow(dataModelList));
            if (CollectionUtil.isEmpty(dataModelList)) {
                rvContainer.getAdapter().notifyDataSetChanged();
            } else {
                rvContainer.getAdapter().notifyItemRangeChanged(0, dataModelList.size());
            }
        }
    }

    /**
     * This and the other notify callbacks use the adapter without a null check, so the presenter
     * may call them only after showViews.
     */
    @Override
    public void notifyItemView(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void loadMoreFinish(boolean isHasMore) {
        rvContainer.loadMoreFinish(isHasMore);
    }

    /**
     * When the fragment is no longer active the method returns early, leaving isRefreshing and the
     * refresh header as they were.
     */
    @Override
    public void refreshOver() {
        if(!isActive()) {
            return;
        }
        isRefreshing = false;
        srlContainer.finishRefresh(true);
    }

    /**
     * During a pull refresh the current list is kept; otherwise the list is swapped for an empty
     * one. The failure snackbar shows in both cases.
     */
    @Override
    public void showRefreshFailedView() {
        if(!isRefreshing) {
            processViewForNoData();
        }
        CustomSnackBar.showSnackForRefreshFailed(this.rootView, this);
    }

    @Override
    public void showLoadMoreFailedView() {
        // Marks the load-more footer as failed before the snackbar is shown.
        rvContainer.loadMoreFailed();
        CustomSnackBar.showSnackForLoadMoreFailed(this.rootView, this);
    }

    //处理无数据界面，也就是长的空白页面
    @Override
    public void processViewForNoData(){
        // A new empty adapter is attached to the list, while the adapter field keeps its previous
        // instance and list.
        rvContainer.setAdapter(new AdapterNativeEdtion(this, new ArrayList<>(), analytics, 0));
    }

    @Override
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void notifyItemRemoved(int position) {
        adapter.notifyItemRemoved(position);
    }

    /**
     * Code "0" marks the coupon as got and restyles the button to "use now" when it has a link,
     * grey for paid members and red otherwise, or to a grey "grabbed" state when it has none. "69"
     * opens the extreme dialog; "61", "65", "66" and "67" set status 0 and the refresh text. Any
     * other code changes nothing.
     */
    @Override
    public void couponResult(String couponResponseCode) {
        if("0".equals(couponResponseCode)) {
            currentCoupon.setGet(true);
            if(StringUtils.isNotEmpty(currentCoupon.getLink())) {
                setCouponButton(currentCoupon.isPaidMember() ? R.color.m_base_c_333333 : R.color.c_dc0032,
                        currentCoupon.isPaidMember() ? R.drawable.border_btn_grey333_radius15 : R.drawable.border_btn_dc0032_radius15,
                        R.string.coupon_use_now);
            } else {
                setCouponButton(R.color.white, R.drawable.bg_grey_c_rect_corner15, R.string.coupon_grabbed);
            }
        } else if("69".equals(couponResponseCode)) {
            initPopupWindowForExtremeCoupon();
        } else if("61".equals(couponResponseCode) || "65".equals(couponResponseCode)
                || "66".equals(couponResponseCode)|| "67".equals(couponResponseCode)) {
            // With status 0, onCouponClick no longer acts on later taps of this coupon, since it
            // handles only status 1.
            currentCoupon.setStatus(0);
            couponTextView.setText(getResources().getString(R.string.coupon_refresh));
        }
    }

    /**
     * Built lazily once and reused; process loading maps to showing and hiding pbLoading. The
     * msgBox field comes from the base class.
     */
    @NonNull
    @Override
    public IMsgBox getMsgBox() {
        if(msgBox == null) {
            msgBox = new DefaultMsgBox(getActivity()) {
                @Override
                public void hideProcessLoading() {
                    ViewUtils.hide(pbLoading);
                }

                @Override
                public void showProcessLoading() {
                    ViewUtils.show(pbLoading);
                }
            };
        }
        return msgBox;
    }

    /**
     * The setters only store the value; extraScrollListener is the one that must be set before
     * initListener to take effect.
     */
    public void setScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setRefreshListener(SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setAnalytics(IViewAnalytics analytics) {
        this.analytics = analytics;
    }

    public void setExtraScrollListener(RecyclerView.OnScrollListener extraScrollListener) {
        this.extraScrollListener = extraScrollListener;
    }

    /**
     * Receives events only from nested lists that report through scrollDispatcher, never from
     * rvContainer itself.
     */
    public void setParentScrollListener(RecyclerView.OnScrollListener parentScrollListener) {
        this.parentScrollListener = parentScrollListener;
    }

    /**
     * The adapter is configured from the view params. The entry tag falls back to "" when there is
     * no trace model, and scrollDispatcher is passed so nested lists report their scrolls through
     * it.
     */
    private void initAdapter3(@NonNull List<BaseEdtionOperationModel> dataModelList,
                              int pageIndex) {

        adapter = new AdapterNativeEdtion(this, dataModelList, analytics, pageIndex);
        adapter.setFlashTimeOverListener(flashTimeOverListener);
        adapter.setTimeLimitTimeOverListener(timeLimitOverListener);
        adapter.setEntryTag(getViewTraceModel() != null ? getViewTraceModel().getRootSpm() : "");
        adapter.setViewTraceModel(getViewTraceModel());
        adapter.setItemWidth(((EdtionContentViewParams)getViewParams()).getInnerRecyclerViewMaxY());
        adapter.setItemHeight(((EdtionContentViewParams)getViewParams()).getRecommendGoodsTableYCoordinate());
        adapter.setViewOffset(((EdtionContentViewParams)getViewParams()).getEdtionVType());
        adapter.setScrollListener(scrollDispatcher);
        adapter.setShowBorder(((EdtionContentViewParams)getViewParams()).isHasTab());
        adapter.setFragmentManager(getChildFragmentManager());
        // Passes screenHeight minus the params' other-view height, for example 1920 − 200 = 1720;
        // updateContentHeight later resets it the same way from the measured content height.
        adapter.setScreenWidth(screenHeight - ((EdtionContentViewParams)getViewParams()).getOtherViewHeight());
        adapter.setSideMargin(((EdtionContentViewParams)getViewParams()).getEdtionEntryType());
        adapter.setCompact(tetrisHelper.hasGoodsSlideShow(dataModelList));
    }

    /**
     * Sends the banner's ad code, module id, module position, data position, BI goods id and BI
     * type, with lbl fixed at "0".
     */
    private void trackFeatureClick(EdtionImageDataModel adInfo) {
        analytics.sendEvent("features_click",
                new String[]{"lcm", "cid", "are", "pos", "lbl", "pgid", "ptype"},
                new String[]{adInfo.getAdCode(), String.valueOf(adInfo.getModuleId()), String.valueOf(adInfo.getModulePosition()),
                        String.valueOf(adInfo.getDataPosition()), "0", adInfo.getBannerGoodsId(), adInfo.getBannerBIType()});
    }

    /**
     * Both the module and an Integer position tag must be present. Land type 1 without new-user
     * gifts opens the goods at that position, which must be inside the goods list; every other
     * case is handled as an ad click.
     */
    private void onGoodsSlideClick(View v) {
        if(v.getTag(R.id.rv_module) instanceof GoodsSlideEdtionModule
                && v.getTag(R.id.rv_position) instanceof Integer) {
            GoodsSlideEdtionModule goodsSlideEdtionModule = (GoodsSlideEdtionModule) v.getTag(R.id.rv_module);
            int position = (int) v.getTag(R.id.rv_position);

            if(goodsSlideEdtionModule.getLandType() == 1
                    && !goodsSlideEdtionModule.isNewUserFreeGifts()) {
                GoodsBaseModel goodsModel = goodsSlideEdtionModule.getGoodsList().get(position);
                GoodsDetailNavigator.openGoodsDetail(this, new GoodsDetailViewParams.Builder(goodsModel.getGoodsId()).build());
            } else {
                onSlideAdClick(v);
            }
        }
    }

    /**
     * The goods id falls back to 0 when the model is null; the params are marked selected before
     * the helper handles the tap.
     */
    private void onWishClick(GoodsGeneralModel goodsGeneralModel, View view) {
        WishListParams params = WishListHelper.createParams((int) view.getTag(), goodsGeneralModel != null ? goodsGeneralModel.getGoodsId() : 0,
                goodsGeneralModel, view, adapter);
        params.setSelected(true);
        WishListHelper.handleWishClick(this, params);
    }

    /**
     * The jump runs first. The edition id, position and module id are copied onto the ad info
     * afterwards, only so that trackFeatureClick reads them.
     */
    private void onSlideAdClick(View v) {
        if(v.getTag(R.id.rv_module) instanceof GoodsSlideEdtionModule
                && v.getTag(R.id.rv_position) instanceof Integer) {
            GoodsSlideEdtionModule goodsSlideEdtionModule = (GoodsSlideEdtionModule) v.getTag(R.id.rv_module);
            int position = (int) v.getTag(R.id.rv_position);

            AdJumpHelper.jump(this, goodsSlideEdtionModule.getAdInfo());
            goodsSlideEdtionModule.getAdInfo().setEdtionId(goodsSlideEdtionModule.getEdtionId());
            goodsSlideEdtionModule.getAdInfo().setDataPosition(position);
            goodsSlideEdtionModule.getAdInfo().setModuleId(goodsSlideEdtionModule.getModuleId());
            trackFeatureClick(goodsSlideEdtionModule.getAdInfo());
        }
    }

    /**
     * Returns at once unless the plain tag is a store model and key_item_tag holds a View. The
     * loading box and event are sent in both branches below; logged in, the button is swapped for
     * its sibling and the follow request sent, while logged out the view is parked and login
     * opened for result 1012.
     */
    private void onStoreLikeClick(View view) {
        if (!(view.getTag() instanceof CommonStoreModel) || !(view.getTag(R.id.key_item_tag) instanceof View)) {
            return;
        }
        getMsgBox().showLoading();
        analytics.sendEvent("store_like_click", new String[]{"lbl"}, new String[]{"0"});
        if (UserSecurityManager.getInstance().isLogin()) {
            view.setVisibility(View.GONE);
            ((View) view.getTag(R.id.key_item_tag)).setVisibility(View.VISIBLE);
            getPre().getSub().requestFollowStore(((CommonStoreModel) view.getTag()).getStoreId());
        } else {
            pendingStoreView = view;
            LoginUiHelper.navigateToLoginForResult(getNavi(), 1012);
        }
    }
    //store click
    private void onStoreClick(View view) {
        // A view without a store model in key_item_model is ignored; otherwise the store's deep
        // link opens and store_click is sent with the store id.
        CommonStoreModel storeModel = (CommonStoreModel) view.getTag(R.id.key_item_model);
        if (storeModel != null) {
            DeepLinkManager.processDeepLink4AppInner(this, storeModel.getDeepLink());
            analytics.sendEvent("store_click", new String[]{"lbl"}, new String[]{String.valueOf(storeModel.getStoreId())});
        }
    }

    /**
     * Asks the presenter for more followed stores, then flags the module as pressed.
     */
    private void onStoreListMore(StoreListViewMoreEdtionModule model) {
        getPre().getSub().requestFollowStoreListMore();
        model.setPressClick(true);
    }

    /**
     * A header model opens the special flash page for its group. A goods model opens goods detail
     * when it has no link, a web view titled by key_item_tag when linkType is 0, or the deep link
     * otherwise, and only goods taps send goods_click.
     */
    private void onSecKillClick(View view) {
        //点击头部
        if (view.getTag(R.id.key_item_model) instanceof EdtionSecKillDataModel) {
            SpecialFlashViewParam svp = new SpecialFlashViewParam();
            EdtionSecKillDataModel sddm = ((EdtionSecKillDataModel) view.getTag(R.id.key_item_model));
            svp.setGroupId(sddm.getGroupId());
            svp.setTitleName(sddm.getLandTitle());
            getNavi().go("/app/ui/sale/flashsale/specialsale/ActivitySpecialFlash", svp);
            //点击商品
        } else if (view.getTag(R.id.key_item_model) instanceof EdtionSecKillGoodsDataModel) {
            EdtionSecKillGoodsDataModel sdgdm = ((EdtionSecKillGoodsDataModel) view.getTag(R.id.key_item_model));
            if (StringUtils.isEmpty(sdgdm.getLinkAddress())) {
                GoodsDetailNavigator.openGoodsDetail(this, new GoodsDetailViewParams.Builder(sdgdm.getGoodsId()).build());
            } else if (sdgdm.getLinkType() == 0) {
                getNavi().go("/app/ui/other/func/webview/ActivityWebView",
                        new WebViewParams.Builder(sdgdm.getLinkAddress())
                                .setTitle((String) view.getTag(R.id.key_item_tag))
                                .build());
            } else {
                DeepLinkManager.processDeepLink4AppInner(this, sdgdm.getLinkAddress());
            }
            analytics.sendEvent("goods_click", "gid", sdgdm.getGoodsId());
        }
    }

    /**
     * The SPM item value is built from "P" plus pageIndex, "M" plus the module id and "L0"; for
     * example pageIndex 2 and module 15 give "P2", "M15" and "L0".
     */
    private void onPersonalImageClick(View view) {
        if(view.getTag(R.id.key_item_model) instanceof PersonalImageEdtionModule) {
            PersonalImageEdtionModule pidm =  (PersonalImageEdtionModule) view.getTag(R.id.key_item_model);
            DeepLinkManager.processDeepLink4AppInner(this, pidm.getLandPageLink());

            analytics.sendEvent("features_click",
                    new String[]{"pgid", "ptype", "lcm", "lbl"},
                    new String[]{String.valueOf(pidm.getBiGoodsId()), String.valueOf(pidm.getBiType()),
                    pidm.getBiTrackingCode(), BusinessSpm.createSpmItemValue("P" + pageIndex, "M" + pidm.getModuleId(), "L" + 0)});
        }
    }

    //eight division
    private void onEightDivisionClick(View view) {
        // Only an eight-division model in key_item_model opens its land page deep link; other tags
        // are ignored.
        if(view.getTag(R.id.key_item_model) instanceof EdtionEightDivisionDataModel) {
            EdtionEightDivisionDataModel eight = (EdtionEightDivisionDataModel) view.getTag(R.id.key_item_model);
            DeepLinkManager.processDeepLink4AppInner(this, eight.getLandPageUrl());
        }
    }

    /**
     * Without an activity or window this returns before registering the layout listener, so
     * content-height tracking never starts for this view.
     */
    private void bindDecorViewLayout() {
        if(getActivity() == null || getActivity().getWindow() == null) {
            return;
        }
        this.contentView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        rvContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Builds and shows a new dialog on each call; the check button's coupon_check text is what
     * onCouponJumpClick compares to open My Bonus.
     */
    private void initPopupWindowForNoLinkCoupon() {
        noLinkCouponDialog = new Dialog(getActivityCtx(), R.style.search_filter_guide_dialog);
        View view = LayoutInflater.from(getActivityCtx()).inflate(R.layout.dialog_tetris_coupon_layout, null);
        noLinkCouponDialog.setContentView(view);
        ImageView close = (ImageView) view.findViewById(R.id.iv_tetris_coupon_close);
        TextView tip = (TextView) view.findViewById(R.id.tv_tetris_coupon_tips);
        TextView cancel = (TextView) view.findViewById(R.id.tv_tetris_coupon_cancel);
        TextView check = (TextView) view.findViewById(R.id.tv_tetris_coupon_jump);
        tip.setText(getResources().getString(R.string.coupon_no_link_tip));
        check.setText(getResources().getString(R.string.coupon_check));

        ViewUtils.bindClickListener(this, new View[]{
                close, cancel, check
        });

        noLinkCouponDialog.show();
    }

    /**
     * Same layout as the no-link dialog, but with coupon_join as the button text, which
     * onCouponJumpClick maps to the join web page.
     */
    private void initPopupWindowForExtremeCoupon() {
        extremeCouponDialog = new Dialog(getActivityCtx(), R.style.search_filter_guide_dialog);
        View view = LayoutInflater.from(getActivityCtx()).inflate(R.layout.dialog_tetris_coupon_layout, null);
        extremeCouponDialog.setContentView(view);
        ImageView close = (ImageView) view.findViewById(R.id.iv_tetris_coupon_close);
        TextView tip = (TextView) view.findViewById(R.id.tv_tetris_coupon_tips);
        TextView cancel = (TextView) view.findViewById(R.id.tv_tetris_coupon_cancel);
        TextView check = (TextView) view.findViewById(R.id.tv_tetris_coupon_jump);
        tip.setText(getResources().getString(R.string.coupon_only_extreme_tip));
        check.setText(getResources().getString(R.string.coupon_join));

        ViewUtils.bindClickListener(this, new View[]{
                close, cancel, check
        });

        extremeCouponDialog.show();
    }


    /**
     * The model is stored first so couponResult can use it. When logged in, only status 1 acts: an
     * ungrabbed coupon is requested and a grabbed one opens its link, and any other status does
     * nothing. Logged out opens login without a result code, so the tap does not resume after
     * login.
     */
    private void onCouponClick(@NonNull EditionCouponItemModel model) {
        currentCoupon = model;
        //登录
        if (UserSecurityManager.getInstance().isLogin()) {
            //可用
            if (model.getStatus() == 1) {
                //未领取
                if(!model.isGet()) {
                    requestCouponGrab(model);
                } else {
                    openCouponLink(model);
                }
            }
        } else {
            LoginUiHelper.navigateToLogin(getNavi());
        }
    }

    /**
     * Sends coupon_click with lbl "0" and sou "3", then asks the presenter to grab the coupon by
     * promote serial and module id; the answer arrives in couponResult.
     */
    private void requestCouponGrab(EditionCouponItemModel model) {
        //coupon confirm click tracker
        analytics.sendEvent("coupon_click",
                new String[]{"coupon_id", "lbl", "sou"},
                new String[]{model.getPromoteSn(), "0", "3"});

        getPre().getSub().requestCoupon(model.getPromoteSn(), model.getModuleId());
    }

    /**
     * A coupon with a link opens it and sends lbl "1"; a coupon without one shows the no-link
     * dialog.
     */
    private void openCouponLink(EditionCouponItemModel model) {
        if(StringUtils.isNotEmpty(model.getLink())) {
            DeepLinkManager.processDeepLink4AppInner(this, model.getLink());
            analytics.sendEvent("coupon_click",
                    new String[]{"coupon_id", "lbl"},
                    new String[]{model.getPromoteSn(), "1"});
        } else {
            initPopupWindowForNoLinkCoupon();
        }
    }

    /**
     * Restyles the last tapped coupon button with a text colour, background and label.
     */
    private void setCouponButton(@ColorRes int colorId, @DrawableRes int bgId, @StringRes int textId) {
        ViewUtils.setTextColorRes(getActivityCtx(), colorId, couponTextView);
        ViewUtils.setBackgroundResource(couponTextView, bgId);
        ViewUtils.setText(couponTextView, getResources().getString(textId));
    }

    /**
     * The action is picked by comparing the button's displayed text with the two dialog labels;
     * any other text only closes the dialogs.
     */
    private void onCouponJumpClick(TextView textView) {
        if(textView.getText().toString().equals(getResources().getString(R.string.coupon_check))) {
            getNavi().go("/app/ui/account/bonus/ActivityMyBonus", new MyBonusViewParam());
        } else if(textView.getText().toString().equals(getResources().getString(R.string.coupon_join))){
            WebViewParams params = new WebViewParams.Builder(NetUrls.URL_JOIN_EXTREME).build();
            getNavi().go("/app/ui/other/func/webview/ActivityWebView", params);
        }
        dismissDialogs();
    }

    /**
     * Each dialog field is null until its dialog is first shown.
     */
    private void dismissDialogs() {
        if(noLinkCouponDialog != null) {
            noLinkCouponDialog.dismiss();
        }
        if(extremeCouponDialog != null) {
            extremeCouponDialog.dismiss();
        }
    }

    /**
     * A cache entry counts only when its module list is non-empty. Modules filtered out by
     * isVisibleModule are dropped, process loading is hidden, and the list goes to the presenter
     * with the edition id and a false flag.
     */
    private boolean tryLoadCache() {
        CacheEdtionContentDataModel cacheModel = DataCache.getInstance().getEditionContent(((EdtionContentViewParams) getViewParams()).getEdtionId());
        if (cacheModel != null && !CollectionUtil.isEmpty(cacheModel.getOpModelList())) {
            getMsgBox().hideProcessLoading();
            getPre().getSub().processEdtionInfo(
                    Stream.ofNullable(cacheModel.getOpModelList())
                            .filter(this::isVisibleModule)
                            .collect(Collectors.toList()),
                    ((EdtionContentViewParams) getViewParams()).getEdtionId(),
                    false);
            return true;
        }
        return false;
    }

    //去掉沉浸式头部、页面tab和顶部图片模块
    private boolean isVisibleModule(BaseEdtionOperationModel model) {
        // For example a module with code "pageTab" is dropped; getEdtionModule must be non-null
        // for every cached model.
        return !"immersiveHead".equals(model.getEdtionModule().getCode())
                && !"pageTab".equals(model.getEdtionModule().getCode())
                && !"top_image".equals(model.getEdtionModule().getCode());
    }

    /**
     * Nothing is written if no adapter was ever built, or if an entry already exists for this
     * edition id. onRefresh removes the entry, so content loaded after a refresh can be cached
     * again.
     */
    private void cacheEdition() {
        if (adapter == null) {
            return;
        }
        if (!DataCache.getInstance().hasEditionContent(((EdtionContentViewParams) getViewParams()).getEdtionId())
                && getPre().getSub().getCacheEdtionModel() != null) {
            CacheEdtionContentDataModel cacheModel = new CacheEdtionContentDataModel();
            cacheModel.setOpModelList(getPre().getSub().getCacheEdtionModel().getOpModelList());
            DataCache.getInstance().putEditionContent(((EdtionContentViewParams) getViewParams()).getEdtionId(), cacheModel);
        }
    }

    /**
     * A null tag is ignored; otherwise the group goods id is sent with the event and the group-buy
     * container opens, as the view-more path does.
     */
    private void onGroupBuyClick(Object obj, FragmentEdtionContent f) {
        if (obj == null) {
            return;
        }
        analytics.sendEvent("groupbuy_viewmore_click",
                "gid", String.valueOf(((EdtionGroupGoodsModel) obj).getGoodsId()));
        f.getNavi().go("/app/ui/sale/groupbuy/container/ActivityGroupBuyContainerNew", new GroupContainerNewViewParam());
    }

    /**
     * Returns this fragment, which getSub exposes as the sub-view.
     */
    public EdtionContentContract.SubView initPresenter() {
        return this;
    }

    //---------------------------listener
    //滑动RecyclerView加载更多
    private void onLoadMore2() {
        // Load more is driven entirely by the presenter, which answers with loadMoreFinish or
        // showLoadMoreFailedView.
        getPre().getSub().onLoadMore();
    }

    /**
     * The flag is read by showRefreshFailedView. The cache entry is cleared first so this
     * refresh's content can be stored again; the first fragment hands the refresh to the host's
     * listener when one is set, and every other case reloads through the presenter.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        isRefreshing = true;
        //清除缓存
        DataCache.getInstance().removeEditionContent(((EdtionContentViewParams) getViewParams()).getEdtionId());

        if(refreshListener != null  && ((EdtionContentViewParams)getViewParams()).isFirstFragment()) {
            refreshListener.onRefresh();
        } else {
            getPre().getSub().requestData();
        }
    }

    //***************bi***************************************************

    private void trackSuperDealsClick(int btnLabel, int goodId) {
        // res reads the first-visit flag, which is then cleared and committed, so after the first
        // sec-kill click later ones report 0.
        analytics.sendEvent("superdeals_view_more_click",
                new String[]{"lbl", "gid", "res"},
                new String[]{String.valueOf(btnLabel), String.valueOf(goodId),
                        String.valueOf(UserConfig.getInstance().isFirstVisitFlashFromHomeFlag() ? 1 : 0)});
        UserConfig.getInstance().setFirstVisitFlashFromHomeFlag(false).commit();
    }

    /**
     * 请求flash sale倒计时数据
     */
    private void requestFlashSaleData() {
        // Called when the horizontal flash-sale countdown ends, to fetch fresh countdown data.
        getPre().getSub().requestFsData();
    }

    //limit delete item
    private void removeItemByModelId(int modelId) {
        // The presenter returns -1 when the model is not found; that value and any position beyond
        // the adapter's item count are ignored. Otherwise the item is removed from the adapter's
        // list and the removal is announced.
        int position = getPre().getSub().getPositionByModelId(modelId);
        if(position == -1 || position >= adapter.getItemCount()) {
            return;
        }
        adapter.getList().remove(position);
        adapter.notifyItemRemoved(position);
    }

    /**
     * Runs on every global layout pass and finds the content view lazily if it is missing. A
     * height of 0 or an unchanged height is skipped; with no adapter it returns before storing the
     * height, so the next pass tries again. For example, 1800 with 200 of other views sets 1600
     * and redraws every item.
     */
    private void updateContentHeight() {
        if (contentView == null && getActivity() != null
                && getActivity().getWindow() != null) {
            this.contentView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        }
        if (contentView == null) {
            return;
        }
        int height = contentView.getHeight();
        if (height > 0 && height != screenHeight) {
            if (adapter == null) {
                return;
            }
            adapter.setScreenWidth(height - ((EdtionContentViewParams)getViewParams()).getOtherViewHeight());
            screenHeight = height;
            adapter.notifyDataSetChanged();
        }
    }

    //把列表的滑动事件分发给外部监听
    private RecyclerView.OnScrollListener scrollDispatcher = new RecyclerView.OnScrollListener() {
        // Nested lists are forwarded to parentScrollListener only when the source is not
        // rvContainer, while scrollListener gets events from all of them.
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if(recyclerView != rvContainer && parentScrollListener != null) {
                parentScrollListener.onScrollStateChanged(recyclerView, newState);
            }
            if(scrollListener != null) {
                scrollListener.onScrollStateChanged(recyclerView, newState);
            }
        }

        // Follows the same routing rule as onScrollStateChanged, for scroll deltas.
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if(recyclerView != rvContainer && parentScrollListener != null) {
                parentScrollListener.onScrolled(recyclerView, dx, dy);
            }
            if(scrollListener != null) {
                scrollListener.onScrolled(recyclerView, dx, dy);
            }
        }
    };

}
