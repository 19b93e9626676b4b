package com.selritix.jollychic.ui.goods.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.annimon.stream.Optional;
import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.exoplayer.ExoVideoAttacher;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.JCDelegateAdapter;
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.base.fragment.helper.BusinessFragmentBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.analytics.countly.ToolCountly;
import com.selritix.jollychic.base.common.analytics.ga.HitSender;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.domain.seckill.SecKillRemindUseCase;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.notification.NotificationHelper;
import com.selritix.jollychic.ui.account.review.model.commentdetail.BusinessComment;
import com.selritix.jollychic.ui.account.review.reviewdetail.model.ReviewDetailViewParams;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.account.wishlist.WishListParams;
import com.selritix.jollychic.ui.goods.bigimage.model.PicGalleryViewParams;
import com.selritix.jollychic.ui.goods.certificate.model.CertificateDialogViewParams;
import com.selritix.jollychic.ui.goods.detail.adapter.AdapterEndorsement;
import com.selritix.jollychic.ui.goods.detail.adapter.AdapterGoodsDetailGallery;
import com.selritix.jollychic.ui.goods.detail.adapter.AdapterGoodsDetailWebView;
import com.selritix.jollychic.ui.goods.detail.adapter.AdapterGoodsMainInfo;
import com.selritix.jollychic.ui.goods.detail.adapter.BaseAdapterGoodsDetail;
import com.selritix.jollychic.ui.goods.detail.categoryrecommend.model.CategoryRecommendViewParams;
import com.selritix.jollychic.ui.goods.detail.goodsrecommend.AdapterBottomRecommendGoods;
import com.selritix.jollychic.ui.goods.detail.goodsrecommend.addtobag.AdapterDialogRecommend;
import com.selritix.jollychic.ui.goods.detail.goodsrecommend.model.RecommendMainViewParams;
import com.selritix.jollychic.ui.goods.detail.helper.BottomHelper;
import com.selritix.jollychic.ui.goods.detail.helper.GoodsDetailDialogHelper;
import com.selritix.jollychic.ui.goods.detail.helper.GoodsDetailHelper;
import com.selritix.jollychic.ui.goods.detail.helper.GoodsDetailVideoHelper;
import com.selritix.jollychic.ui.goods.detail.helper.HeadScrollController;
import com.selritix.jollychic.ui.goods.detail.helper.listener.IScrollNavigator;
import com.selritix.jollychic.ui.goods.detail.model.DialogPromoteModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailEventModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainGalleryModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainOperateModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainRemoteModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.goods.detail.model.GoodsEndorsementDialogParamsModel;
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel;
import com.selritix.jollychic.ui.goods.detail.model.VideoInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.CertificateModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendModel;
import com.selritix.jollychic.ui.goods.detail.model.dialog.FreeGiftDialogParamsModel;
import com.selritix.jollychic.ui.goods.detail.model.label.DialogGoodsLabelViewParam;
import com.selritix.jollychic.ui.goods.detail.model.shop.ShopRecommendModel;
import com.selritix.jollychic.ui.goods.detail.model.theme.FlashSaleInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.theme.GroupInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.theme.SecKillInfoModel;
import com.selritix.jollychic.ui.goods.sku.model.SkuAddCallBackParamsModel;
import com.selritix.jollychic.ui.goods.sku.model.SkuViewParam;
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleHelper;
import com.selritix.jollychic.ui.sale.seckill.SecKillTracker;
import com.selritix.jollychic.ui.sale.seckill.model.SecKillViewParams;
import com.selritix.jollychic.ui.sale.tetris.base.IFlashTimeOverListener;
import com.selritix.jollychic.ui.widget.decoration.GridSpacingItemDecoration;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchContentSchema;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品详情主界面
 */
public class FragmentGoodsDetail extends FragmentAnalyticsBase<GoodsDetailViewParams, GoodsDetailContract.Presenter, GoodsDetailContract.View> implements GoodsDetailContract.View {

    /**
     * Returned by getTagClassName as this screen's tag: the "Jollychic:" prefix followed by the
     * canonical class name.
     */
    public static final String TAG = "Jollychic:" + FragmentGoodsDetail.class.getCanonicalName();

    @BindView(R.id.rv_goods_detail)
    RecyclerView rvGoodsDetailView;
    /**
     * Grid of recommended goods images inside the add-to-bag popup; its layout manager and spacing
     * are set on first use in setRecommendAdapter.
     */
    @BindView(R.id.rv_recommend_dialog_goods)
    RecyclerView rvRecommendDialogGoods;
    /**
     * Popup container shown by setRecommendAdapter and hidden by the close button, by the "more"
     * button or by recommendDismissRunnable.
     */
    @BindView(R.id.cl_goods_detail_recommend_dialog)
    RelativeLayout clRecommendDialog;
    @BindView(R.id.iv_recommend_dialog_close)
    ImageView ivRecommendDialogClose;
    @BindView(R.id.cl_recommend_more)
    LinearLayout clRecommendMore;

    /**
     * Set in initViewParams from getViewParams(); click handlers and tracking read it, so they
     * rely on initVariable having run first.
     */
    private GoodsDetailViewParams viewParams;               //页面参数
    /**
     * Copied from viewParams in initViewParams; it keys nearly every analytics event and the
     * last-visited id saved in bindData, and stays 0 until then.
     */
    private int goodsId;                                    //商品Id
    private GoodsDetailHelper mainHelper;                   //主要操作类
    private BottomHelper bottomHelper;                      //底部栏操作类
    private GoodsDetailVideoHelper videoHelper;             //视频处理类
    private HeadScrollController headScrollController;      //顶部控制器
    /**
     * Wraps the adapters list and is the RecyclerView's adapter; onPicturePositionResult also uses
     * it as a readiness check.
     */
    private JCDelegateAdapter delegateAdapter;              //详情页适配器
    /**
     * Live list of every section adapter; the lookup-by-type loops cast each entry to
     * BaseAdapterGoodsDetail, so all entries must extend it.
     */
    private List<DelegateAdapter.Adapter> adapters;         //适配器列表
    /**
     * Taken from index 0 of the delegate adapter in initAdapter; null before that, which is why
     * several video methods check it.
     */
    private AdapterGoodsDetailGallery galleryAdapter;       //商品图片、视频适配器
    /**
     * Replaced only when the clicked like view carries a GoodsGeneralModel tag; otherwise
     * onLikeClick passes on whatever the last click left here.
     */
    private WishListParams wishListParams;                  //心愿单信息
    /**
     * Resolved once from the view params in initVariable; it picks the SCM prefix for every spm
     * value and the "DETS" Countly segment.
     */
    private boolean scmEnabled;                             //是否启用scm
    /**
     * Latch that makes addBottomListeners register the header listeners only on its first call.
     */
    private boolean bottomReached;                          //是否到达底部
    /**
     * Navigators keyed by their view position, with an initial capacity of 2; a second navigator
     * with the same position replaces the first.
     */
    private SparseArray<IScrollNavigator> scrollNavigators = new SparseArray<>(2);
    /**
     * Kept as fields so the same listener instances go to mainHelper; brand item clicks reach the
     * presenter's onBrandGoodsClick.
     */
    private AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener = (view, position) -> onNavigatorClick(view, position);                                                                      //列表子项点击事件监听器
    /**
     * Registered as mainHelper's item click listener; the clicked position goes to the presenter's
     * onShopGoodsClick.
     */
    private AdapterRecyclerBase.OnRecyclerItemClickListener itemSecondaryClickListener = (view, position) -> onSecondaryClick(view, position);                                                                //主要用于商品列表中的点击回调
    /**
     * Fires when the current flash sale time runs out; it reloads the detail only while the
     * fragment is active.
     */
    private IFlashTimeOverListener flashTimeOverListener = () -> reloadIfActive();                                                               //当前商品的闪购时间结束

    /**
     * Returns false in every case, so the long click is not reported as consumed even after the
     * copy menu is shown.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() { //商品名称长按监听器
        @Override
        public boolean onLongClick(View v) {
            // Only the goods name view shows the copy menu and logs goodsdetail_longcopy_click;
            // other views with this listener do nothing.
            if (v.getId() == R.id.tv_goods_name) {
                GoodsDetailNavigator.showCopyMenu(getActivity(), v, menuItemClickListener);
                GoodsDetailNavigator.sendGoodsEvent(getAnaly(), "goodsdetail_longcopy_click", goodsId);
            }
            return false;
        }
    };
    /**
     * Handles the copy menu built in the long-click listener; routes to onMenuItemClick for
     * copying the goods link or title.
     */
    private PopupMenu.OnMenuItemClickListener menuItemClickListener = item -> onMenuItemClick(item); //菜单项点击事件监听器
    /**
     * Clicks on bottom recommended goods open that goods in this container and log the click with
     * its position.
     */
    private AdapterRecyclerBase.OnRecyclerItemClickListener recommendItemClickListener = (view, position) -> onRecommendItemClick(view, position);                                                  //推荐商品item的点击事件监听器

    ///////////////////////////////////////////////////////////////////////////
    // 覆盖父类基础方法
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public GoodsDetailContract.View getSub() {
        // Goes through refreshExposure, which returns this fragment itself.
        return refreshExposure();
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // All four helpers are built here; later hooks and callbacks call them without null
        // checks, except stopVideoPlayback.
        mainHelper = new GoodsDetailHelper();
        // Receives rootView and the bound RecyclerView, so both must already exist when this hook
        // runs.
        headScrollController = new HeadScrollController(this, rootView, rvGoodsDetailView);
        bottomHelper = new BottomHelper(this);
        videoHelper = new GoodsDetailVideoHelper(this, (ViewGroup) rootView);
        // The SCM flag goes both to mainHelper and to the "scm" Countly segment, which becomes
        // "DETS" when enabled and empty otherwise.
        scmEnabled = GoodsDetailNavigator.resolveScmEnabled(getViewParams());
        mainHelper.setPageFlag(scmEnabled);
        ToolCountly.putSegment(getViewTraceModel(), "scm", scmEnabled ? "DETS" : "");
        // The presenter's parameters are set up before this fragment caches its own copy in
        // initViewParams.
        getPre().getSub().initParams(); //初始化参数
        initViewParams();
        // Logs a view-item event at setup time; failures are swallowed inside
        // reportBranchViewItem.
        reportBranchViewItem();         //branch这边上报数据
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // The status bar margin is adjusted only on KitKat and later.
        if (ToolAppExt.isKitKatOrLater()) {
            headScrollController.adjustStatusBarMargin();
        }
        // Refreshes the bag count shown in the bottom bar before the header tabs are added.
        bottomHelper.resetBagNum();
        headScrollController.addTabs();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // The popup's close and "more" buttons are bound with this fragment, which handles both
        // ids in onViewClick.
        ViewUtils.bindClickListener(this, ivRecommendDialogClose, clRecommendMore);
        // Gives mainHelper the stored listener instances; brand clicks route to onNavigatorClick
        // and item clicks to onSecondaryClick.
        mainHelper.setLongClickListener(longClickListener);
        mainHelper.setBrandClickListener(itemClickListener);
        mainHelper.setItemClickListener(itemSecondaryClickListener);
        mainHelper.setFlashTimeOverListener(flashTimeOverListener);
        mainHelper.setRecommendClickListener(recommendItemClickListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        // One layout manager serves both the delegate adapter and the RecyclerView, as a virtual
        // layout requires.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivityCtx());
        delegateAdapter = new JCDelegateAdapter(layoutManager);
        // The list that mainHelper returns is kept, because the adapter lookups below search it by
        // view type.
        adapters = mainHelper.createAdapters(this);
        delegateAdapter.setAdapters(adapters);
        rvGoodsDetailView.setLayoutManager(layoutManager);
        rvGoodsDetailView.setAdapter(delegateAdapter);
        // createAdapters must put the gallery adapter first; any other adapter at index 0 would
        // make this cast throw.
        galleryAdapter = ((AdapterGoodsDetailGallery) delegateAdapter.findAdapterByIndex(0));
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // Saves this goods id as the last visited one and commits it before the detail request
        // starts.
        UserConfig.getInstance().setLastVisitGoodsId(goodsId).commit();
        // Loading is asynchronous from here on; the results arrive through the View callbacks such
        // as onDetailLoaded and onMainInfoLoaded.
        getPre().getSub().loadGoodsDetail();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Adapters resume their timers or status first; then the video container is shown again if
        // the goods has a video.
        onAdaptersStart();
        resumeVideoIfNeeded();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Mirrors onStart: adapters stop, then video playback stops and the gallery's video is
        // hidden.
        onAdaptersStop();
        stopVideoPlayback();
    }

    @Override
    protected void onLifecycleEnd() {
        // Does the same teardown as onStop, but without calling super.
        onAdaptersStop();
        stopVideoPlayback();
    }

    @Override
    public void onDestroy() {
        // Cancels any pending popup dismissal so the runnable does not run after the fragment is
        // destroyed.
        MainThreadExecutor.getInstance().cancel(recommendDismissRunnable);
        // Adapters are destroyed before super.onDestroy; the video is released and the scroll
        // listeners are cleared after it.
        onAdaptersDestroy();
        super.onDestroy();
        videoHelper.releaseVideo();
        headScrollController.clearScrollListeners();
    }

    @Override
    public IBasePresenter<GoodsDetailViewParams, GoodsDetailContract.Presenter, GoodsDetailContract.View> createPresenter() {
        // The presenter receives this fragment as its View, and getPre().getSub() later reaches
        // it.
        return new GoodsDetailPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_goods_detail_reform;
    }

    @ViewCode
    @Override
    public int getViewCode() {
        return 20037;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        // The screen name is derived from the view params rather than being a fixed string.
        return GoodsDetailNavigator.getScreenName(getViewParams());
    }

    /**
     * Maps each view id to one handler, and several ids share a handler; any id not listed falls
     * to default and is ignored.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_extreme_gallery:
            case R.id.iv_fbj_label:
            case R.id.ll_new_user_gallery:
            case R.id.cl_customer:
                // Opens the URL stored in the clicked view's item tag, if that tag is a String.
                onCustomerClick(v);
                break;
            // Both endorsement ids open the endorsement dialog when the adapter with id 6 has
            // service tags.
            case R.id.cl_endorsement:
            case R.id.item_ll_endorsement:
                onEndorsementClick();
                break;
            case 2131296499:
            case R.id.ll_flash_top:
            case 2131297974:
                onFlashTopClick();
                break;
            // Header tag, comment row and "more" button all open the comment detail page without a
            // review id.
            case R.id.ll_review_tag:
            case R.id.rl_comment:
            case R.id.cl_goods_detail_review_more:
                onReviewMoreClick();
                break;
            case 2131296510:
            case 2131297991:
                onTagItemClick(v);
                break;
            case R.id.cl_recommend_more:
            case R.id.iv_add_to_bag_recommend:
                onRecommendMoreClick();
                break;
            case R.id.cl_review_item:
                onReviewItemClick(v);
                break;
            // Opens the seckill landing activity with an empty SecKillViewParams.
            case R.id.cl_sec_kill: //秒杀图或秒杀文字
                onSecKillClick(v);
                break;
            case R.id.cl_sku_select:
                onSkuSelectClick();
                break;
            case R.id.click_id_item_goods_like:
                onLikeClick(v);
                break;
            case R.id.fl_text_label:
                onLabelClick(v);
                break;
            // The gallery opens at the picture index in the view's tag; the title image below
            // opens at index 0.
            case R.id.gallery:
                openPicGallery(v, true);
                break;
            case R.id.goods_detail_ad:
                onBannerClick(v);
                break;
            case R.id.iv_goods_detail_recommend:
                onRecommendGoodsClick(v);
                break;
            case R.id.iv_goods_gallery_first_video_play:
                // If the operate model has no video info, onVideoInfoLoaded returns at once and
                // startVideoPlayback acts only when the gallery video is already visible.
                onVideoInfoLoaded(getPre().getSub().getOperateModel().getVideoInfo());
                startVideoPlayback();
                break;
            case R.id.iv_livechat:
                onLiveChatClick();
                break;
            case R.id.iv_recommend_dialog_close:
                onRecommendCloseClick();
                break;
            case R.id.iv_title_img:
                openPicGallery(v, false);
                break;
            case R.id.iv_title_share:
            case R.id.rl_gallery_share:
                onShareClick();
                break;
            case R.id.iv_title_wish:
                updateWishIconAndTrack(v);
                break;
            case R.id.iv_video_full_screen_close:
                closeVideoFullScreen();
                break;
            case R.id.ll_bag:
                onBagClick();
                break;
            case R.id.ll_brand_recommend:
                onBrandClick();
                break;
            case R.id.ll_gd_promote_tag_list:
            case R.id.rl_gd_promote_title:
                onPromoteClick(v);
                break;
            case 2131297558:
                onGroupFollowClick(v);
                break;
            case 2131297633:
                // The remind-me click goes straight to the presenter, unlike the
                // tv_sec_kill_remind case below, which goes through onRemindClick.
                getPre().getSub().onRemindMeClick(v);
                break;
            case R.id.ll_store_recommend:
                onShopClick(v);
                break;
            case R.id.rl_gallery_wish:
                onGalleryWishClickLegacy(v);
                break;
            case R.id.rl_title_back:
                onBackClick();
                break;
            case R.id.tv_add_to_bag:
            case R.id.tv_free_get:
            case R.id.tv_sec_kill_add_bag:
                // Uses the presenter's current seckill status, so fillSkuParams applies the
                // seckill (4) or gift (5) setup when it matches.
                addToBag(getPre().getSub().getSeckillStatus());
                break;
            case R.id.tv_free_buy_direct:
                // Status 0 takes the default branch of fillSkuParams, which opens a plain SKU
                // dialog.
                addToBag(0);
                break;
            case R.id.tv_more_recommend:
                onMoreRecommendClick();
                break;
            case R.id.tv_sec_kill_remind:
                onRemindClick(v);
                break;
            case R.id.rl_sec_kill_before:
            case 2131298077:
                // Reopens this goods as a seckill item, keyed by the seckill group code.
                onSecKillBeforeClick();
                break;
            default:break;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 结果回调
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void onResultReceived(@NonNull ActivityResultModel resultModel) {
        // Every returned activity result is tracked as a fresh page view, and adapters and video
        // resume before the code is inspected.
        trackViewEvent();
        onAdaptersStart();
        resumeVideoIfNeeded();
        switch (resultModel.getResultCode()) {
            // 1042 is the request code showSkuDialog uses when login is required; after it
            // returns, the detail reloads and the SKU dialog opens again with the same status.
            case 1042:
            case 1043:
                requestDetailData();
                showSkuDialog(getPre().getSub().getSeckillStatus());
                break;
            case 20040:
                // The gallery activity returns the picture index the user last viewed, so the
                // inline gallery can jump to it.
                onPicturePositionResult(resultModel.getResultIntent());
                break;
            default:break;
        }
    }

    @Override
    protected void onFragmentResultReceived(@NonNull FragmentResultModel resultModel) {
        // A fragment result gets the same page-view tracking and resume steps as an activity
        // result, without inspecting the code.
        trackViewEvent();
        onAdaptersStart();
        resumeVideoIfNeeded();
    }

    @Override
    public void onDialogCallback(int request, int result, @Nullable Intent data) {
        // Dialog results that arrive after the fragment is no longer active are dropped.
        if (!BusinessFragmentBase.isActive(this)) {
            return;
        }
        switch (request) {
            // 1001 is the SKU dialog (showDialogInActivity); video resumes after the result is
            // handled.
            case 1001:
                onSkuCallback(result, data);
                videoHelper.resumeVideoView();
                break;
            // 1017 is the label dialog, which has no result to handle beyond resuming video.
            case 1017:
                videoHelper.resumeVideoView();
                break;
            // 1009 (endorsement dialog) and 1010 (promotion dialog) share onPromotionResult, which
            // resumes video only on unknown result codes.
            case 1009:
            case 1010:
                onPromotionResult(result, data);
                break;
            default:break;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // override methods of GoodsDetailContract.View
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void openGoodsDetail(GoodsGeneralModel goods) {
        // Reuses the current container for another goods: new params from its id and BI tracking
        // code, with no other fields carried over.
        mainHelper.refreshContainer(getContainer(), new GoodsDetailViewParams.Builder(goods.getGoodsId()).setTracingCode(goods.getBiTrackingCode()).build());
    }

    @Override
    public void onBrandRecommendClick(GoodsBrandRecommendModel model) {
        // Without the container activity, neither the spm value nor the navigation happens.
        if (getContainer() == null) {
            return;
        }
        // The spm value (prefix, BRAND, BOTTOM) is set immediately before the brand landing page
        // opens.
        BusinessSpm.setNonhereditarySpm(
                getViewTraceModel(),
                BusinessSpm.createSpmItemValue(GoodsDetailNavigator.getScmPrefix(scmEnabled), "BRAND", "BOTTOM")
        );
        mainHelper.openBrandLandingPage(this, model);
    }

    @Override
    public void onDeepLinkClick(String deepLink) {
        // Defaults the position to 0.
        onDeepLinkClick(deepLink, 0);
    }

    @Override
    public void onDeepLinkClick(String deepLink, int position) {
        // Empty links are ignored; mainHelper appends the goods id and the position to the link
        // before the deep link manager handles it.
        if (getContainer() != null && !TextUtils.isEmpty(deepLink)) {
            DeepLinkManager.processDeepLink4AppInner(getContainer(), mainHelper.appendGoodsIdParam(deepLink, position));
        }
    }

    @Override
    public <T> void refreshAdapterByType(T model, int type) {
        // Every adapter whose view type matches is updated, not just the first; only item 0 is
        // notified, because this path assumes a one-item section.
        for (DelegateAdapter.Adapter item : adapters) {
            BaseAdapterGoodsDetail adapter = (BaseAdapterGoodsDetail) item;
            if (adapter.getViewType() == type) {
                adapter.bindModel(model);
                adapter.setLoadMoreEnabled(true);
                adapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    public <T> void replaceAdapterByType(T model, int type) {
        // Same matching as refreshAdapterByType, but it notifies the whole data set, for sections
        // whose item count may change.
        for (DelegateAdapter.Adapter item : adapters) {
            BaseAdapterGoodsDetail adapter = (BaseAdapterGoodsDetail) item;
            if (adapter.getViewType() == type) {
                adapter.bindModel(model);
                adapter.setLoadMoreEnabled(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDetailLoaded(GoodsDetailMainRemoteModel model) {
        // The bottom bar binds the remote model, then the header wish button syncs with the
        // presenter's operate model.
        bottomHelper.bindRemoteModel(model);
        headScrollController.applyWishButton(mainHelper, getPre().getSub().getOperateModel());
    }

    @Override
    public void setWebViewContent(ArrayList<String> list) {
        // 14 is the id mainHelper uses for the web view section; the instanceof check also covers
        // a null lookup result.
        BaseAdapterGoodsDetail adapter = mainHelper.findAdapterById(14, adapters);
        if (adapter instanceof AdapterGoodsDetailWebView) {
            ((AdapterGoodsDetailWebView) adapter).setDataList(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMainInfoLoaded(GoodsDetailMainOperateModel operateModel) {
        // The gallery adapter is null until initAdapter has run, so an early callback is ignored.
        if (galleryAdapter == null) {
            return;
        }
        // Any playing video is paused before the gallery rebinds.
        stopVideoFullScreenIfNeeded();
        this.galleryAdapter.bindModel(operateModel);
        this.galleryAdapter.setLoadMoreEnabled(true);
        // The video views are attached only when the model has video info; passing nulls clears
        // views left from an earlier goods.
        if (operateModel.getVideoInfo() != null) {
            galleryAdapter.setVideoViews(videoHelper.getNormalContainer(), videoHelper.getVideoView());
        } else {
            galleryAdapter.setVideoViews(null, null);
        }
        galleryAdapter.notifyDataSetChanged();
    }

    /**
     * Login comes first: if the status needs it, login opens for result 1042, and onResultReceived
     * later reloads and calls this method again.
     */
    public void showSkuDialog(int seckillStatus) {
        boolean needsLogin = mainHelper.needsLoginForType(seckillStatus);
        if (needsLogin) {
            LoginUiHelper.navigateToLoginForResult(getNavi(), 1042);
            return;
        }
        if (getContainer() == null) {
            return;
        }
        // Built from the cached viewParams, so initViewParams must have run; fillSkuParams then
        // changes the built object by status.
        SkuViewParam viewParam = new SkuViewParam.Builder(getViewTraceModel())
                .setGoodsId(goodsId)
                .setSelectLocal(viewParams.isFast())
                .setSourceType(viewParams.getSourceType())
                .setSourceId(viewParams.getSourceId())
                .setAlgorithm(viewParams.getTracingCode())
                .setSrid(viewParams.getTimeStamp())
                .setDepotCoverageAreaId(viewParams.getDepotCoverageAreaIds())
                .build();
        fillSkuParams(seckillStatus, viewParam);
        // The dialog instance comes back through showSkuDialogCallback, which shows it with
        // request code 1001.
        getNavi().showDialog("/app/ui/goods/sku/FragmentDialogSku", viewParam, this::showSkuDialogCallback);
        getAnaly().sendEvent("goodsdetail_select_click", new String[]{"gid"}, new String[]{String.valueOf(goodsId)});
    }

    private void showSkuDialogCallback(FragmentDialogMvpBase dialog) {
        // The activity may be gone by the time the dialog is built; in that case nothing is shown.
        OptionalValue.of(getActivity()).ifPresent(activity -> showDialogInActivity(dialog, activity));
    }

    private void showDialogInActivity(FragmentDialogMvpBase dialog, FragmentActivity activity) {
        // Shown on the activity's fragment manager, with this fragment as the result target for
        // request 1001.
        dialog.showDialog2(activity.getSupportFragmentManager(), this, (short) 1001);
    }

    private void fillSkuParams(int seckillStatus, SkuViewParam viewParam) {
        // Example: status 4 sets action 10, the seckill group code and goods type 19; status 5
        // sets action 2, source type 4, goods type 4 and the module id; any other status leaves
        // the params as built.
        switch (seckillStatus) {
            case 4: //秒杀
                viewParam.setAction(10);
                viewParam.setSeckillGroupCode(getPre().getSub().getSeckillInfo().getGroupCode());
                viewParam.setGoodsType(19);
                break;
            case 5: //赠品
                viewParam.setAction(2);
                viewParam.setSourceType(4);
                viewParam.setGoodsType(4);
                viewParam.setModuleId(getViewParams().getModuleId());
                break;
            default:break;
        }
    }

    @Override
    public void showCertificate(CertificateModel certificate) {
        // The local viewParams shadows the field; it holds only the trace model and the
        // certificate.
        CertificateDialogViewParams viewParams = new CertificateDialogViewParams();
        viewParams.setViewTraceModel(getViewTraceModel());
        viewParams.setCertificate(certificate);
        getNavi().showDialog("/app/ui/goods/certificate/FragmentDialogCertificate", viewParams);
    }

    @Override
    public void navigateToLogin() {
        LoginUiHelper.navigateToLogin(getNavi());
    }

    @Override
    public void setGalleryImages(ArrayList<GoodsDetailMainGalleryModel> list) {
        // Does nothing for an empty list or a null first entry; only the first image's full link
        // becomes the title image.
        if (!CollectionUtil.isNotEmpty(list)
                || list.get(0) == null) {
            return;
        }
        headScrollController.loadTitleImage(list.get(0).getWholeImgLink());
    }

    @Override
    public void showFlashSaleInfo(View view, FlashSaleInfoModel flashSaleInfo) {
        // The sale view is bound only when it is a LinearLayout, but the follow state is updated
        // in either case; flashSaleInfo must not be null.
        if (view instanceof LinearLayout) {
            GoodsDetailNavigator.bindFlashSaleInfo(
                    getActivityCtx(),
                    (LinearLayout) view,
                    flashSaleInfo
            );
        }
        GoodsDetailNavigator.updateFlashFollow(getActivityCtx(), flashSaleInfo.getIsFollow());
    }

    @Override
    public void onDetailDismissed() {
        // Closing the detail counts as returning to the page, so a view event is sent.
        trackViewEvent();
    }

    public void onIntentResult(Intent data) {
        // Passes the SKU result intent on together with the trace model, the view params and their
        // timestamp; onSkuCallback calls it for every 2001 result that carries data.
        GoodsDetailNavigator.dispatchEventModel(
                this,
                new GoodsDetailEventModel.Builder()
                        .setViewTraceModel(getViewTraceModel())
                        .setGoodsDetailBundle(viewParams)
                        .setTimeStamp(viewParams.getTimeStamp())
                        .build(),
                data
                );
    }

    @Override
    public void setBottomRecommendGoods(List<GoodsGeneralModel> goodsList, int spanCount) {
        for (DelegateAdapter.Adapter item : adapters) {
            BaseAdapterGoodsDetail adapter = (BaseAdapterGoodsDetail) item;
            // The adapter with type 16 must be an AdapterBottomRecommendGoods; the span count is
            // set before the full notify so the new layout uses it.
            if (adapter.getViewType() == 16) {
                AdapterBottomRecommendGoods recommendGoodsAdapter = (AdapterBottomRecommendGoods) adapter;
                recommendGoodsAdapter.setDataList(goodsList);
                adapter.setLoadMoreEnabled(true);
                recommendGoodsAdapter.setSpanCount(spanCount);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public List<DelegateAdapter.Adapter> getAdapters() {
        // Returns the live list itself, so callers see and share the same adapters.
        return adapters;
    }

    @Override
    public void setupVideo() {
        videoHelper.setupVideo();
    }

    @Override
    public void onVideoInfoLoaded(VideoInfoModel videoInfo) {
        // A null video info leaves the gallery unchanged; otherwise playback starts and the
        // gallery marks its video visible, which requires initAdapter to have run.
        if (videoInfo == null) {
            return;
        }
        videoHelper.playVideo(videoInfo);
        galleryAdapter.setVideoVisible(true);
    }

    @Override
    public void startVideoPlayback() {
        // Acts only when the player exists, its last play state is not 1, the goods has a video
        // and the gallery shows it; then the player attaches to the normal container and rewinds
        // slightly.
        ExoVideoAttacher videoAttacher = videoHelper.getPlayer();
        if (galleryAdapter == null || videoAttacher == null) {
            return;
        }
        if (videoAttacher.getLastPlayState() != 1
                && getPre().getSub().hasVideo()
                && galleryAdapter.isVideoVisible()) {
            videoAttacher.updateModel(videoHelper.getNormalContainerModel());
            videoHelper.rewindSlightly();
        }
    }

    @Override
    public void refreshGallery() {
        // Only marks the gallery video as visible; playback itself is untouched.
        galleryAdapter.setVideoVisible(true);
    }

    @Override
    public void onPromotionLoaded(PromotionAndEndorsementModel promoteModel) {
        // The bottom bar needs both the presenter's operate model and the newly loaded promotion
        // model.
        bottomHelper.bindOperateModel(getPre().getSub().getOperateModel(), promoteModel);
    }

    @Override
    public void onSecKillInfoLoaded(SecKillInfoModel secKillInfo) {
        bottomHelper.bindSecKillModel(secKillInfo);
    }

    @Override
    public void addBottomListeners() {
        // Header scroll listeners are added on the first call only; later calls do nothing.
        if (!bottomReached) {
            bottomReached = true;
            headScrollController.addListeners();
        }
    }

    public void addScrollNavigator(IScrollNavigator scrollNavigator) {
        // Keyed by the navigator's current view position; a duplicate position overwrites the
        // earlier navigator.
        scrollNavigators.append(scrollNavigator.getViewPosition(), scrollNavigator);
    }

    public void removeScrollNavigator(IScrollNavigator scrollNavigator) {
        // Removal uses the position again, so the navigator must report the same position it had
        // when it was added.
        scrollNavigators.delete(scrollNavigator.getViewPosition());
    }

    /**
     * Exposes the live map, not a copy.
     */
    public SparseArray<IScrollNavigator> getScrollNavigators() {
        return scrollNavigators;
    }

    public void onBagClick() {
        // Where the bag click leads is decided by mainHelper from the launcher code.
        mainHelper.navigateByCode(this, getViewTraceModel().getLauncherCode());
    }

    public void onSeckillStockEmpty() {
        // Does nothing before the promotion model exists; otherwise it sets stock status 0,
        // reattaches the seckill info, refreshes the adapter with type 20 and shows sold out in
        // the bottom bar.
        PromotionAndEndorsementModel promotionAndEndorsement = getPre().getSub().getPromotionModel();
        if (promotionAndEndorsement != null) {
            SecKillInfoModel secKillInfo = getPre().getSub().getSeckillInfo();
            secKillInfo.setStockStatus(0);
            promotionAndEndorsement.setSeckillInfo(secKillInfo);
            refreshAdapterByType(promotionAndEndorsement, 20);
            bottomHelper.showSoldOut();
        }
    }

    /**
     * Only a last play state of 2 counts as playing; the player then goes back to its previous
     * attachment and true tells the caller it acted.
     */
    boolean stopVideoIfPlaying() {
        ExoVideoAttacher videoAttacher = videoHelper.getPlayer();
        if (videoAttacher != null && videoAttacher.getLastPlayState() == 2) {
            videoAttacher.reattachPrevious();
            return true;
        }
        return false;
    }

    /**
     * Returns the cached id, which is 0 until initViewParams runs.
     */
    public int getGoodsId2() {
        return goodsId;
    }

    void refreshBottomView() {
        // Only resets the bag count; the rest of the bottom bar is left alone.
        bottomHelper.resetBagNum();
    }

    public BaseAdapterGoodsDetail getDetailAdapter(int viewType) {
        // Looks the adapter up by view type in the current list; the result may be null.
        return mainHelper.findAdapterById(viewType, adapters);
    }

    void requestDetailData() {
        // Same request that bindData makes, used for reloads after login and flash sale expiry.
        getPre().getSub().loadGoodsDetail();
    }

    void trackEvent(String event) {
        // Sends the event together with the cached view params.
        GoodsDetailNavigator.sendParamsEvent(getAnaly(), viewParams, event);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 私有方法
    ///////////////////////////////////////////////////////////////////////////

    private void trackViewEvent() {
        // Keys and values pair by index (gid, lcm, ref, alt, prc, srid); the price text comes from
        // the presenter's current operate model.
        Map<String, String> params = ToolCountly.createParamsMap(
                new String[]{
                        "gid",
                        "lcm",
                        "ref",
                        "alt",
                        "prc",
                        "srid"
                },
                new String[]{
                        String.valueOf(goodsId),
                        viewParams.getLcId(),
                        getViewTraceModel().getPreviousViewName(),
                        viewParams.getTracingCode(),
                        GoodsDetailNavigator.getPriceText(getPre().getSub().getOperateModel()),
                        viewParams.getTimeStamp()
                }
        );
        getAnaly().sendEvent("goodsdetail_view", params);
    }

    private void initViewParams() {
        // Must run before any handler reads viewParams or goodsId; it also tags the Countly trace
        // with the goods id.
        viewParams = getViewParams();
        goodsId = viewParams.getGoodsId();
        ToolCountly.putSegment(getViewTraceModel(), "gid", String.valueOf(goodsId));
    }

    private void reportBranchViewItem() {
        // Logs a view-item commerce event with the goods id as SKU; any exception is ignored so
        // page setup continues.
        try {
            BranchUniversalObject metadata = new BranchUniversalObject().setContentMetadata(new ContentMetadata()
                    .setSku(String.valueOf(getViewParams().getGoodsId()))
                    .setContentSchema(BranchContentSchema.COMMERCE_PRODUCT));
            BranchEvent viewItem = new BranchEvent(BRANCH_STANDARD_EVENT.VIEW_ITEM);
            viewItem.addContentItems(metadata).logEvent(ToolAppExt.getAppContext());
        } catch (Exception exception) {
            //ignore
        }
    }

    private void onAdaptersStart() {
        // A null or empty list skips the loop; every entry is cast, so each must be a
        // BaseAdapterGoodsDetail.
        if (CollectionUtil.isNotEmpty(adapters)) {
            for (DelegateAdapter.Adapter adapter : adapters) {
                ((BaseAdapterGoodsDetail) adapter).resumeStatus();
            }
        }
    }

    private void onAdaptersStop() {
        if (CollectionUtil.isNotEmpty(adapters)) {
            for (DelegateAdapter.Adapter adapter : adapters) {
                ((BaseAdapterGoodsDetail) adapter).stopStatus();
            }
        }
    }

    private void stopVideoPlayback() {
        // Returns early before initVariable and when there is no normal video container; otherwise
        // it stops playback and hides the gallery video.
        if (videoHelper == null
                || videoHelper.getNormalContainer() == null) {
            return;
        }
        videoHelper.stopVideo();
        galleryAdapter.setVideoVisible(false);
    }

    private void resumeVideoIfNeeded() {
        // Only shows the video container again; playback restarts through startVideoPlayback.
        if (getPre().getSub().hasVideo()
                && galleryAdapter != null) {
            ViewUtils.show(videoHelper.getNormalContainerModel().getVideoContainer());
        }
    }

    private void onAdaptersDestroy() {
        // Each adapter releases its own status; this runs once, from onDestroy.
        if (CollectionUtil.isNotEmpty(adapters)) {
            for (DelegateAdapter.Adapter adapter : adapters) {
                ((BaseAdapterGoodsDetail) adapter).destroyStatus();
            }
        }
    }

    private void onPicturePositionResult(Intent data) {
        int position;
        // -1 means the extra is missing; example: a result with key_picture_pos 3 moves the
        // gallery to picture 3.
        if (data != null
                && (position = data.getIntExtra("key_picture_pos", -1)) != -1) {
            if (delegateAdapter != null
                    && galleryAdapter != null) {
                galleryAdapter.setCurrentPosition(position);
            }
        }
    }

    private void openPicGallery(View v, boolean isGallery) {
        // Opens only with a container and a non-empty URL list; the click event is logged even
        // when nothing opens.
        if (getContainer() != null
                && CollectionUtil.isNotEmpty(getPre().getSub().getGalleryUrls())) {
            PicGalleryViewParams bundleModel = new PicGalleryViewParams(
                    getPre().getSub().getGalleryUrls(),
                    isGallery ? (int) v.getTag(R.id.key_item_tag) : 0
                    );
            getNavi().go("/app/ui/goods/bigimage/ActivityPicGallery", bundleModel);
        }
        GoodsDetailNavigator.sendGoodsEvent(getAnaly(), isGallery ? "goodsdetail_gallery_click" : "goodsdetail_tabs_pic_click", goodsId);
    }

    private void onFlashTopClick() {
        PromotionAndEndorsementModel promoteModel = getPre().getSub().getPromotionModel();
        // Requires a promotion model with flash sale info and a non-empty deep link; mainHelper
        // decides how to open it using the launcher code.
        if (promoteModel == null || promoteModel.getFlashSaleInfo() == null) {
            return;
        }
        String url = promoteModel.getFlashSaleInfo().getDeepLink();
        if (!TextUtils.isEmpty(url) && getContainer() != null) {
            mainHelper.handleFlashSaleUrl(this, getViewTraceModel().getLauncherCode(), url);
        }
    }

    private void onBrandClick() {
        // Without a brand recommendation nothing happens, not even the click event.
        if (getContainer() == null
                || getPre().getSub().getBrandRecommend() == null) {
            return;
        }
        onBrandRecommendClick(getPre().getSub().getBrandRecommend());
        getAnaly().sendEvent("goodsdetail_brand_click", GoodsDetailNavigator.buildBrandEventParams(goodsId, false));
    }

    private void onBannerClick(View v) {
        if (getContainer() != null) {
            // The spm value is set before the ad model is read, so it is set even when the tag
            // holds no ad.
            BusinessSpm.setNonhereditarySpm(
                    getViewTraceModel(),
                    BusinessSpm.createSpmItemValue(GoodsDetailNavigator.getScmPrefix(scmEnabled), "BANNER", null)
            );
            HomeAdvertModel adModel = (HomeAdvertModel) v.getTag(R.id.key_tag_glide_ad_image);
            if (adModel != null) {
                AdJumpHelper.jump(this, adModel);
            }
        }
    }

    private void onReviewMoreClick() {
        if (getContainer() != null) {
            // The comment page gets the bottom bar's current add-to-bag state and tip text, so it
            // can show the same button.
            BusinessComment.jumpToCommentDetail(this, new ReviewDetailViewParams.Builder(goodsId)
                    .setCanAddToBag(bottomHelper.isAddToBagClickable())
                    .setTranceCode(viewParams.getLcId())
                    .setAddToBagTip(bottomHelper.getAddBagTipText())
                    .setTimeStamp(viewParams.getTimeStamp())
                    .setGoodsType(getPre().getSub().getSeckillStatus())
                    .build());
            getAnaly().sendEvent("goodsdetail_reviews_click");
        }
    }

    private void onReviewItemClick(View v) {
        if (getContainer() != null) {
            // Missing tags fall back to 0, for both the review id and the position sent in the
            // event.
            int commentId = v.getTag(R.id.key_item_id) != null ? (int) v.getTag(R.id.key_item_id) : 0;
            int commentPosition = v.getTag(R.id.key_item_position) != null ? (int) v.getTag(R.id.key_item_position) : 0;
            BusinessComment.jumpToCommentDetail(this, new ReviewDetailViewParams.Builder(goodsId)
                    .setReviewId(commentId)
                    .setCanAddToBag(bottomHelper.isAddToBagClickable())
                    .setAddToBagTip(bottomHelper.getAddBagTipText())
                    .setTranceCode(viewParams.getLcId())
                    .setTimeStamp(viewParams.getTimeStamp())
                    .setGoodsType(getPre().getSub().getSeckillStatus())
                    .build());
            getAnaly().sendEvent("goodsdetail_reviews", new String[]{"gid", "pos"}, new String[]{String.valueOf(goodsId), String.valueOf(commentPosition)});
        }
    }

    private void onShopClick(View v) {
        // Only a view tagged with a ShopRecommendModel is handled.
        if (!(v.getTag(R.id.key_item_model) instanceof ShopRecommendModel)) {
            return;
        }
        ShopRecommendModel shopModel = (ShopRecommendModel) v.getTag(R.id.key_item_model);
        int shopId = shopModel.getShopId();
        // The shop id is folded into the spm value: shop 57 gives "STR57".
        BusinessSpm.setNonhereditarySpm(
                getViewTraceModel(),
                BusinessSpm.createSpmItemValue(GoodsDetailNavigator.getScmPrefix(scmEnabled), "STR" + shopId, "BOTTOM")
        );
        onDeepLinkClick(shopModel.getDeepLink());
        getAnaly().sendEvent("goodsdetail_shop_click", mainHelper.buildGoodsParams(goodsId, "0"));
    }

    private void updateWishIconAndTrack(View v) {
        // Needs an ImageView and a loaded operate model; the like is toggled first, so the icon
        // update and gallery rebind use the new state.
        if (!(v instanceof ImageView)
                || getPre().getSub().getOperateModel() == null) {
            return;
        }
        getPre().getSub().toggleLike();
        mainHelper.updateWishIconAndTrack((ImageView) v, this, getPre().getSub().getOperateModel());
        galleryAdapter.bindModel(getPre().getSub().getOperateModel());
    }

    private void onGalleryWishClickLegacy(View v) {
        GoodsDetailMainOperateModel operateModel = getPre().getSub().getOperateModel();
        // The header wish button is synced after the gallery toggle, so both show the same state.
        if (operateModel != null
                && v.findViewById(R.id.iv_gallery_wish) != null) {
            getPre().getSub().toggleLike();
            mainHelper.updateGalleryWish(v, this, operateModel);
            headScrollController.applyWishButton(mainHelper, operateModel);
        }
    }

    private void onRemindClick(View v) {
        if (!(v.getTag(R.id.key_item_model) instanceof SecKillInfoModel)) {
            return;
        }
        SecKillInfoModel secKillInfoModel = (SecKillInfoModel) v.getTag(R.id.key_item_model);
        // Flips the follow state: a model with isFollow 1 sends action 0, any other value sends 1.
        int remindAction = 1 == secKillInfoModel.getIsFollow() ? 0 : 1;
        SecKillTracker.onRemindMeClick(
                this,
                new SecKillRemindUseCase.RemindRequest(
                        secKillInfoModel.getSeckillGoodsId(),
                        remindAction,
                        goodsId
                ),
                getPre().getSub().getUseCaseBundle(),
                secKillInfoModel.getGroupCode()
        );
    }

    private void onEndorsementClick() {
        // 6 is the id of the endorsement section; the dialog opens only when its model has service
        // tags and the app is in the foreground.
        BaseAdapterGoodsDetail adapter = mainHelper.findAdapterById(6, adapters);
        if (adapter instanceof AdapterEndorsement) {
            PromotionAndEndorsementModel promotionAndEndorsement = ((AdapterEndorsement) adapter).getModel();
            if (promotionAndEndorsement != null
                    && promotionAndEndorsement.getServiceTagList() != null
                    && AppUtils.isAppForeground(getActivityCtx())) {
                GoodsEndorsementDialogParamsModel dialogParams = new GoodsEndorsementDialogParamsModel();
                dialogParams.setViewTraceModel(getViewTraceModel());
                dialogParams.setServiceTagDetailModels(promotionAndEndorsement.getServiceTagList());
                getNavi().showDialog("/app/ui/goods/detail/dialog/FragmentDialogEndorsement", dialogParams, this::showEndorsementDialog);
                // Video pauses while the dialog is up and resumes through onPromotionResult's
                // default branch.
                videoHelper.pauseVideoView();
            }
        }
        // The service click event is sent whether or not the dialog opened.
        GoodsDetailNavigator.sendGoodsEvent(getAnaly(), "goodsdetail_service_click", goodsId);
    }

    private void showEndorsementDialog(FragmentDialogMvpBase dialog) {
        // Shown on the child fragment manager with request code 1009.
        dialog.showDialog2(getChildFragmentManager(), this, (short) 1009);
    }

    private void onPromotionResult(int resultCode, Intent data) {
        // 2017 asks for login, and 2020 and 2021 open a promotion tag as a deep link or in a web
        // view after setting the PROMOTION spm value; only other codes resume video.
        switch (resultCode) {
            case 2017:
                navigateToLogin();
                break;
            case 2020:
                BusinessSpm.setNonhereditarySpm(
                        getViewTraceModel(),
                        BusinessSpm.createSpmItemValue(GoodsDetailNavigator.getScmPrefix(scmEnabled), "PROMOTION", null)
                );
                mainHelper.openPromoteTagDeepLink(this, data);
                break;
            case 2021:
                BusinessSpm.setNonhereditarySpm(
                        getViewTraceModel(),
                        BusinessSpm.createSpmItemValue(GoodsDetailNavigator.getScmPrefix(scmEnabled), "PROMOTION", null)
                );
                mainHelper.openPromoteTagWebView(this, data);
                break;
            default:
                videoHelper.resumeVideoView();
                break;
        }
    }

    private void addToBag(int seckillStatus) {
        // The dialog opens first; the event's cid is the seckill group code only for status 4 and
        // empty otherwise.
        showSkuDialog(seckillStatus);
        getAnaly().sendEvent("addtobag_click", new String[]{"gid", "lcm", "cid"},
                new String[]{String.valueOf(goodsId), viewParams.getTracingCode(), 4 == seckillStatus ? getPre().getSub().getSeckillInfo().getGroupCode() : ""});
        videoHelper.pauseVideoView();
    }

    private void onSkuSelectClick() {
        // Status 1 becomes 0, so the SKU dialog opens without the seckill or gift setup.
        int seckillStatus = getPre().getSub().getSeckillStatus();
        //状态1按普通商品处理
        addToBag(1 == seckillStatus ? 0 : seckillStatus);
    }

    private void showFreeGiftCountdown(SkuAddCallBackParamsModel addCallbackModel) {
        // Only action 2, which fillSkuParams sets for gift goods (status 5), shows the countdown
        // dialog.
        if (addCallbackModel.getAction() != 2) {
            return;
        }
        getNavi().showDialog(
                "/app/ui/goods/detail/dialog/FragmentDialogFreeGiftCountdown",
                new FreeGiftDialogParamsModel(getViewTraceModel(), goodsId)
        );
    }

    private void onBackClick() {
        if (getContainer() != null) {
            getContainer().handleBack();
        }
    }

    private void onLabelClick(View v) {
        // The label text list comes from the operate model stored on the clicked view; without it,
        // or without a fragment manager, nothing opens.
        GoodsDetailMainOperateModel operateModel = (GoodsDetailMainOperateModel) v.getTag(R.id.key_item_model);
        if (operateModel == null || getFragmentManager() == null) {
            return;
        }
        getNavi().showDialog(
                "/app/ui/goods/detail/dialog/FragmentDialogGoodsLabelDesc",
                new DialogGoodsLabelViewParam(getViewTraceModel(), operateModel.getTextLabelList()),
                this::showLabelDialog
        );
        videoHelper.pauseVideoView();
    }

    private void showLabelDialog(FragmentDialogMvpBase dialog) {
        // Shown with request code 1017, whose result only resumes video.
        dialog.showDialog2(getFragmentManager(), this, (short) 1017);
    }

    private void onCustomerClick(View v) {
        Object urlObj = v.getTag(R.id.key_item_tag);
        if (urlObj instanceof String) {
            BusinessUtils.openUrl(this, (String) urlObj);
        }
    }

    private void onSkuCallback(int resultCode, Intent data) {
        // 2001 carries the add result: result code 0 shows the recommend popup and maybe the gift
        // countdown, while a failure in seckill status 4 shows the error; 2029 carries a code and
        // message directly.
        switch (resultCode) {
            case 2001:
                //选规格后的回调
                if (data != null) {
                    SkuAddCallBackParamsModel addCallbackModel = data.getParcelableExtra("key_sku_add_call_back");
                    if (addCallbackModel != null && addCallbackModel.getResultCode() == 0) {
                        handleSkuAddResult(addCallbackModel);
                        showFreeGiftCountdown(addCallbackModel);
                    } else if (addCallbackModel != null
                            && 4 == getPre().getSub().getSeckillStatus()) {
                        GoodsDetailDialogHelper.handleErrorCode(this, addCallbackModel.getMessageCode(), addCallbackModel.getMessage());
                    }
                    // Runs for every 2001 result that has data, whether the add succeeded or not.
                    onIntentResult(data);
                }
                break;
            case 2029:
                if (data != null) {
                    GoodsDetailDialogHelper.handleErrorCode(this, data.getStringExtra("key_sku_code"), data.getStringExtra("key_sku_message"));
                }
                break;
            default:break;
        }
    }

    private void handleSkuAddResult(SkuAddCallBackParamsModel addCallbackModel) {
        // Both layers only check for null; with a model present, showRecommendDialog runs once
        // with it.
        Optional.ofNullable(addCallbackModel)
                .ifPresent(model -> {
                    handleSkuAddResultDelayed(addCallbackModel, model);
                });
    }

    private void handleSkuAddResultDelayed(SkuAddCallBackParamsModel addCallbackModel, SkuAddCallBackParamsModel model) {
        Optional.ofNullable(addCallbackModel)
                .ifPresent(model1 -> {
                    showRecommendDialog(model1);
                });
    }

    private void showRecommendDialog(SkuAddCallBackParamsModel addCallbackModel) {
        List<String> recommendGoodsImgList;
        // An empty image list shows nothing and leaves any earlier timer in place.
        if (!CollectionUtil.isNotEmpty(recommendGoodsImgList = addCallbackModel.getRecommendGoodsImgList())) {
            return;
        }
        // The old timer is cancelled before a new one starts: a second add 3 s after the first
        // keeps the popup up until 5 s after the second.
        MainThreadExecutor.getInstance().cancel(recommendDismissRunnable);
        setRecommendAdapter(recommendGoodsImgList);
        MainThreadExecutor.getInstance().executeDelayed(recommendDismissRunnable, 5000L);
    }

    private void setRecommendAdapter(List<String> recommendGoodsImgList) {
        ViewUtils.show(clRecommendDialog);
        // The layout manager and spacing are set only while no adapter is attached, which keeps
        // repeat calls from stacking decorations; each call sets a new adapter.
        if (rvRecommendDialogGoods.getAdapter() == null) {
            rvRecommendDialogGoods.setLayoutManager(new GridLayoutManager(getActivityCtx(), 3));
            rvRecommendDialogGoods.addItemDecoration(new GridSpacingItemDecoration(3, 0, DensityUtil.dipToPx(getActivityCtx(), 8.0F)));
        }
        AdapterDialogRecommend adapterDialogRecommend = new AdapterDialogRecommend(this, recommendGoodsImgList);
        rvRecommendDialogGoods.setAdapter(adapterDialogRecommend);
    }

    /**
     * Kept as one field instance, because cancel and executeDelayed must get the same Runnable.
     */
    private Runnable recommendDismissRunnable = () -> {
        hideRecommendDialogIfActive();
    };


    private void onRecommendMoreClick() {
        // Stops the timer and hides the popup before opening the category recommendations, which
        // are keyed by this goods id.
        MainThreadExecutor.getInstance().cancel(recommendDismissRunnable);
        ViewUtils.hide(clRecommendDialog);
        CategoryRecommendViewParams bundleModel = new CategoryRecommendViewParams(
                goodsId,
                0
        );
        BusinessSpm.setNonhereditarySpm(
                getViewTraceModel(),
                BusinessSpm.createSpmItemValue(GoodsDetailNavigator.getScmPrefix(scmEnabled), "REL", "BOTTOMBAR")
        );
        getNavi().go("/app/ui/goods/detail/categoryrecommend/ActivityCategoryRecommendContainer", bundleModel);
    }

    private ActivityGoodsDetailContainer getContainer() {
        // Returns null when there is no activity or it is not an ActivityGoodsDetailContainer; the
        // failed cast is also logged and sent as a hit, and callers check for null.
        if (getActivity() == null) {
            LogUtil.logError(FragmentGoodsDetail.class.getSimpleName(), "详情页中Container为空");
            return null;
        }
        try {
            return (ActivityGoodsDetailContainer) getActivity();
        } catch (Exception e) {
            LogUtil.logError(FragmentGoodsDetail.class.getSimpleName(), e);
            HitSender.sendEvent(
                    "Test",
                    "GoodsDetailException",
                    LogUtil.getStackTraceString(e)
            );
            return null;
        }
    }

    private void onPromoteClick(View v) {
        if (!AppUtils.isAppForeground(getActivityCtx()) || getFragmentManager() == null) {
            return;
        }
        // The promotion model is read from the tag stored under the list's own view id, not an
        // item key.
        PromotionAndEndorsementModel promoteModel = (PromotionAndEndorsementModel) v.getTag(R.id.ll_gd_promote_tag_list);
        DialogPromoteModel promoteParams = new DialogPromoteModel();
        promoteParams.setGoodsId(goodsId);
        promoteParams.setPromoteModel(promoteModel);
        promoteParams.setViewTraceModel(getViewTraceModel());
        getNavi().showDialog("/app/ui/goods/detail/dialog/FragmentDialogPromote", promoteParams, this::showPromoteDialog);
        GoodsDetailNavigator.sendGoodsEvent(getAnaly(), "goodsdetail_promtion_click", goodsId);
        videoHelper.pauseVideoView();
    }

    private void showPromoteDialog(FragmentDialogMvpBase dialog) {
        // Shown with request code 1010, whose result goes to onPromotionResult.
        dialog.showDialog2(getFragmentManager(), this, (short) 1010);
    }

    private void onRecommendGoodsClick(View v) {
        if (getContainer() == null ||
                !(v.getTag(R.id.key_tag_glide_goods_image) instanceof GoodsGeneralModel)) {
            return;
        }
        GoodsGeneralModel goodsModel = (GoodsGeneralModel) v.getTag(R.id.key_tag_glide_goods_image);
        // The position tag must be an Integer once the goods tag has matched.
        int itemPosition = (int) v.getTag(R.id.key_item_position);
        BusinessSpm.setNonhereditarySpm(
                getViewTraceModel(),
                BusinessSpm.createSpmItemValue(GoodsDetailNavigator.getScmPrefix(scmEnabled), "REC", "TOP")
        );
        openGoodsDetail(goodsModel);
        GoodsDetailNavigator.sendGoodsClick(getViewTraceModel(), "goods_click", goodsModel, itemPosition);
    }

    private void onRecommendCloseClick() {
        // The timer is cancelled before the popup hides, so the runnable cannot fire on a popup
        // that is already closed.
        MainThreadExecutor.getInstance().cancel(recommendDismissRunnable);
        ViewUtils.hide(clRecommendDialog);
        getAnaly().sendEvent("goodsdetail_closematch", new String[]{"gid"}, new String[]{String.valueOf(goodsId)});
    }

    private void onMoreRecommendClick() {
        if (getContainer() == null) {
            return;
        }
        RecommendMainViewParams bundleParams = mainHelper.buildRecommendParams(getPre().getSub().getOperateModel());
        // mainHelper may return null params, and then nothing opens and no event is sent.
        if (bundleParams != null) {
            BusinessSpm.setNonhereditarySpm(
                    getViewTraceModel(),
                    BusinessSpm.createSpmItemValue(GoodsDetailNavigator.getScmPrefix(scmEnabled), "REC", "VIEWMORE")
            );
            getNavi().go("/app/ui/goods/detail/goodsrecommend/ActivityGoodsRecommend", bundleParams);
            getAnaly().sendEvent("goodsdetail_Recommendationsbottom", new String[]{"gid"}, new String[]{String.valueOf(goodsId)});
        }
    }

    private void onLikeClick(View v) {
        if (getContainer() == null) {
            return;
        }
        Object goodsObj = v.getTag(R.id.v_tag_goods);
        if (goodsObj instanceof GoodsGeneralModel) {
            GoodsGeneralModel goodsModel = (GoodsGeneralModel) goodsObj;
            wishListParams = new WishListParams.Builder(WishListParams.NO_POSITION)
                    .setViewType(goodsModel.getGoodsId())
                    .setView(v)
                    .setData(goodsModel)
                    .setKey("1")
                    .build();
        }
        // Called even when the tag was not a goods model, using whatever wishListParams already
        // held.
        WishListHelper.handleWishClick(getContainer(), wishListParams);
    }

    private void onSecKillClick(View v) {
        BusinessSpm.setNonhereditarySpm(
                getViewTraceModel(),
                BusinessSpm.createSpmItemValue(GoodsDetailNavigator.getScmPrefix(scmEnabled), "ACTIVITY", "SUPERDEALS")
        );
        // The event label is the view's item tag as a string, "null" when the tag is missing.
        getNavi().go("/app/ui/sale/seckill/ActivitySecKill", new SecKillViewParams());
        getAnaly().sendEvent(
                "jumptosuper_click",
                new String[]{"lbl"},
                new String[]{String.valueOf(v.getTag(R.id.key_item_tag))}
        );
    }

    private void onSecKillBeforeClick() {
        // An empty group code stops here; otherwise the container reloads this goods as type 19
        // with that code.
        String groupCode = getPre().getSub().getSeckillInfo().getGroupCode();
        if (TextUtils.isEmpty(groupCode)) {
            return;
        }
        BusinessSpm.setNonhereditarySpm(
                getViewTraceModel(),
                BusinessSpm.createSpmItemValue(GoodsDetailNavigator.getScmPrefix(scmEnabled), "SUPERDEALS", "")
        );
        GoodsDetailViewParams viewParams = new GoodsDetailViewParams.Builder(goodsId)
                .setSeckillCode(groupCode)
                .setType(19)
                .build();
        mainHelper.refreshContainer(getContainer(), viewParams);
        getAnaly().sendEvent("goodsdetail_superdeals_click", new String[]{"gid", "cid"}, new String[]{String.valueOf(goodsId), groupCode});
    }

    private void onLiveChatClick() {
        // Logged-out users go to login; logged-in users open the presenter's chat URL only if it
        // is not empty.
        if (!UserSecurityManager.getInstance().isLogin()) {
            LoginUiHelper.navigateToLogin(getNavi());
        } else {
            String url = getPre().getSub().getLiveChatUrl();
            if (!TextUtils.isEmpty(url)) {
                BusinessUtils.openUrl(this, url, true);
            }
        }
    }

    private void onGroupFollowClick(View v) {
        GroupInfoModel groupModel = (GroupInfoModel) v.getTag(R.id.key_item_tag);
        if (groupModel == null) {
            return;
        }
        // With no login or no container, the user goes to login; an already-followed group opens
        // share directly.
        if (UserSecurityManager.getInstance().isLogin() && getContainer() != null) {
            if (1 == groupModel.getIsFollow()) {
                getContainer().shareDetail(
                        this,
                        getViewParams(),
                        String.valueOf(groupModel.getSaleId()),
                        4
                );
                getAnaly().sendEvent("goods_share_click", new String[]{"gid", "lbl"}, new String[]{String.valueOf(goodsId), "2"});
            } else {
                // An unfollowed group is followed through the presenter first; share opens only if
                // notifications are on, otherwise the reminder settings dialog is shown.
                getPre().getSub().onGroupAlertClick(v, groupModel);
                if (!NotificationHelper.areNotificationsEnabled2(getActivityCtx())) {
                    FlashSaleHelper.showRemindSettingsDialog(this);
                } else {
                    getContainer().shareDetail(
                            this,
                            getViewParams(),
                            String.valueOf(groupModel.getSaleId()),
                            4
                    );
                }
            }
        } else {
            navigateToLogin();
        }
    }

    private void onTagItemClick(View v) {
        // A missing type tag counts as 0 and falls to default, which opens the URL in key_item_tag
        // when it is present.
        int type = v.getTag(R.id.key_item_type) != null ? (int) v.getTag(R.id.key_item_type) : 0;
        switch (type) {
            case 101:
                onFlashTopClick();
                break;
            case 102:
                onSecKillClick(v);
                break;
            case 103:
                // 103 routes by group code through mainHelper and logs a buy-now click.
                mainHelper.navigateByGroupCode(this, getViewTraceModel().getLauncherCode());
                GoodsDetailNavigator.sendGoodsEvent(getAnaly(), "goodsdetail_buynow_click", goodsId);
                break;
            default:
                String url = (String) v.getTag(R.id.key_item_tag);
                if (!TextUtils.isEmpty(url)) {
                    BusinessUtils.openUrl(this, url);
                }
                break;
        }
    }

    private void onShareClick() {
        // Nothing is shared or logged until the operate model has loaded.
        if (getPre().getSub().getOperateModel() != null) {
            shareGoods();
            getAnaly().sendEvent("share_click", new String[]{"shid", "lcm", "tab"},
                    new String[]{String.valueOf(goodsId), viewParams.getLcId(), String.valueOf(0)});
            new BranchEvent(BRANCH_STANDARD_EVENT.SHARE).logEvent(ToolAppExt.getAppContext());
        }
    }

    private void shareGoods() {
        if (getContainer() == null) {
            return;
        }
        // The adapter with id 1 must be an AdapterGoodsMainInfo, since its price text is read
        // through a cast.
        BaseAdapterGoodsDetail adapterMainInfo = mainHelper.findAdapterById(
                1,
                adapters
        );
        int configId = getPre().getSub().getSeckillInfo().getSeckillGoodsId();
        // Example: status 4 gives type 12, and the URL uses the seckill config id; any other
        // status gives type 0 and the goods id.
        int type = 4 == getPre().getSub().getSeckillStatus() ? 12 : 0;
        String url = GoodsDetailNavigator.buildShareUrl(
                type == 0 ? goodsId : configId,
                ((AdapterGoodsMainInfo) adapterMainInfo).getPriceText()
        );
        getContainer().shareDetail(this, getViewParams(), url, type);
    }


    public void stopVideoFullScreenIfNeeded() {
        // Pauses only when the goods has a video.
        if (getPre().getSub().hasVideo()) {
            videoHelper.pauseIfPlaying();
        }
    }

    private void closeVideoFullScreen() {
        // Closing full screen only hides the video container.
        videoHelper.hideVideoContainer();
    }

    public boolean isScmEnabled() {
        return scmEnabled;
    }

    private void onNavigatorClick(View view, int position) {
        // Only the position reaches the presenter; the view is not used.
        getPre().getSub().onBrandGoodsClick(position);
    }

    private void onSecondaryClick(View view, int position) {
        getPre().getSub().onShopGoodsClick(position);
    }

    private void reloadIfActive() {
        // Skips the reload while the fragment is inactive.
        if (isActive()) {
            requestDetailData();
        }
    }

    private boolean onMenuItemClick(MenuItem item) {
        // Copies the link or title of the current operate model, and returns false in both cases.
        switch (item.getItemId()) {
            case R.id.menu_copy_link:
                mainHelper.copyGoodsLink(this, getPre().getSub().getOperateModel());
                break;
            case R.id.menu_copy_title:
                mainHelper.copyGoodsTitle(this, getPre().getSub().getOperateModel());
                break;
            default:break;
        }
        return false;
    }

    private void onRecommendItemClick(View view, int position) {
        BusinessSpm.setNonhereditarySpm(
                getViewTraceModel(),
                BusinessSpm.createSpmItemValue(GoodsDetailNavigator.getScmPrefix(scmEnabled), "REC", "BOTTOM ")
        );
        Object goodsTag = view.getTag(R.id.key_tag_glide_goods_image);
        // The position tag is read before the goods tag is checked, so it must be an Integer on
        // every clicked item view.
        int itemPosition = (int) view.getTag(R.id.v_tag_recycler_item_position);
        if (goodsTag instanceof GoodsGeneralModel) {
            GoodsGeneralModel goods = (GoodsGeneralModel) goodsTag;
            openGoodsDetail(goods);
            mainHelper.sendGoodsClickEvent(getAnaly(), goods, itemPosition);
        }
    }

    private void hideRecommendDialogIfActive() {
        // The popup is hidden only while the fragment is active.
        if (isActive()) {
            ViewUtils.hide(clRecommendDialog);
        }
    }

    public GoodsDetailContract.View refreshExposure() {
        // Returns this fragment itself, which getSub() hands back as the View.
        return this;
    }

}
