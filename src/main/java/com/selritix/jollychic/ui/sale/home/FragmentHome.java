/*
 * Home screen fragment that wires header, search, tab and bottom-suspend views into
 * FragmentHomeBase and its presenter. It supplies the layout offsets the base class measures with,
 * and runs the scan flow: camera permission, capture screen, then routing the returned result. It
 * also fades the header backgrounds as the outer list scrolls. onImmersiveHeadReady sets
 * hasEdtionModule and starts two Glide loads whose callbacks set the loaded flags. The scroll
 * listener reads these flags, together with scrollOffset, to decide which layers it changes, so
 * the head model must arrive before the fading has any effect.
 */
package com.selritix.jollychic.ui.sale.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.StatusBarHelper;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.profile.service.ProfileWalletService;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.webview.model.ActivityWebViewParamsModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ImmersiveHeadOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.TopImageOperationModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements SubView by returning itself, then hands its bound views out through the getters near
 * the end of the class.
 */
@Route(path = "/app/ui/sale/home/FragmentHome", extras = 3)
public class FragmentHome extends FragmentHomeBase<BaseViewParamsModel, HomeContract.SubPresenter, HomeContract.SubView>
        implements HomeContract.SubView {

    /**
     * Returned by getTagClassName.
     */
    private static final String TAG = "Jollychic:" + FragmentHome.class.getSimpleName();

    @BindView(R.id.fl_bottom_suspend_close)
    FrameLayout flBottomSuspendClose;
    @BindView(R.id.iv_bottom_suspend_goods)
    ImageView ivBottomSuspendGoods;
    @BindView(R.id.iv_home_search)
    ImageView ivHomeSearch;
    @BindView(R.id.iv_home_search_scan)
    ImageView ivScan;
    @BindView(R.id.iv_home_search_container_bg)
    ImageView ivSearchContainerBg;
    @BindView(R.id.iv_home_status_bar_bg)
    ImageView ivStatusBarBg;
    @BindView(R.id.iv_home_tab_bg)
    ImageView ivTabBg;
    @BindView(R.id.iv_home_top_image)
    ImageView ivTopMark;
    @BindView(R.id.rl_bottom_suspend)
    RelativeLayout rlBottomSuspend;
    @BindView(R.id.tl_home_tab)
    TabLayout tlTab;
    @BindView(R.id.tv_bottom_suspend_tip)
    TextView tvBottomSuspendTip;
    @BindView(R.id.view_status_bar)
    View vStatusBar;
    @BindView(R.id.vs_suspend_ad)
    ViewStub vsSuspendAd;
    @BindView(R.id.vf_home_search)
    ViewFlipper vfHomeSearch;

    /**
     * Vertical scroll distance in pixels, summed while the first visible item is above position 8.
     * It is reset to 0 when item 0's top settles at 0, and on refresh when an edition module is
     * present.
     */
    private int scrollOffset;
    /**
     * Set from the immersive head model. When false, the scroll listener neither fades nor resets
     * any header layer.
     */
    private boolean hasEdtionModule;
    /**
     * Set by the Glide callbacks. They decide whether the status bar and search layers take part
     * in fading.
     */
    private boolean isStatusBarImageLoaded, isSearchImageLoaded;

    @Override
    public HomeContract.SubView getSub() {
        return getSubView();
    }

    public HomeContract.SubView getSubView() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_home;
    }

    @Override
    public String getTagGAScreenName() {
        return "Home";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20009;
    }

    @Override
    protected TabLayout getTabLayout() {
        return tlTab;
    }

    @Override
    protected ImageView getHeaderImageView() {
        return ivTabBg;
    }

    @Override
    public int getRecommendGoodsTableY() {
        // Status bar height plus search container height, plus the tab module height only while
        // HomeTabHelper reports the module shown. For example, 24 + 48 + 40 = 112 px with the
        // module shown and 72 px without it.
        return ScreenManager.getInstance().getStatusBarHeight() +
                getResources().getDimensionPixelSize(R.dimen.home_search_container_height) +
                (HomeTabHelper.isTabModuleShown() ? getResources().getDimensionPixelSize(R.dimen.native_edtion_tab_module_height) : 0);
    }

    @Override
    public int getOtherViewHeight() {
        // The float sum is cast to int before the subtraction, so a fractional navigation height
        // is truncated. The status bar height is subtracted only below KitKat. Example: 112 + 56.5
        // gives 168 on KitKat or later.
        return (int) (getRecommendGoodsTableY()//原生顶部模块系列、tab
                + getResources().getDimension(R.dimen.bottom_navigation_height))//tab栏高度
                - (ToolAppExt.isKitKatOrLater() ? 0 : ScreenManager.getInstance().getStatusBarHeight());////状态栏高度
    }

    @Override
    public int getInnerRecyclerViewMaxY() {
        // Example: a table Y of 112 at density 3 adds about 132 px for 44dp, giving 244.
        return getRecommendGoodsTableY() +
                DensityUtil.dip2px(getActivityCtx(), 44);
    }

    @Override
    public RecyclerView.OnScrollListener getOuterScrollListener() {
        // Supplies the fading listener defined at the end of this class.
        return scrollListener2;
    }

    @Override
    public void onPageRefresh() {
        super.onPageRefresh();
        // The reset only happens with an edition module, because without one updateHeaderAlpha
        // ignores the offset anyway.
        if (hasEdtionModule) {
            scrollOffset = 0;
        }
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        new StatusBarHelper().setStatusBarView(vStatusBar, true);

        // From KitKat on, the status bar image is resized to exactly the status bar height. On
        // older versions it keeps its layout height.
        if (ToolAppExt.isKitKatOrLater()) {
            ViewGroup.LayoutParams lp = ivStatusBarBg.getLayoutParams();
            lp.height = ScreenManager.getInstance().getStatusBarHeight();
            ivStatusBarBg.setLayoutParams(lp);
        }
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        // onViewClick below acts only on the scan icon and passes every click on to the base
        // class.
        bindClickListeners(ivScan, vfHomeSearch, ivHomeSearch, ivTopMark, flBottomSuspendClose, rlBottomSuspend);
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_home_search_scan) {
            // If the camera permission is already held, the capture screen opens directly.
            // Otherwise the permission is requested with code 0, which onPermissionsGranted maps
            // to the same navigation.
            if (EasyPermissions.hasPermissions(getActivityCtx(), Manifest.permission.CAMERA)) {
                getNavi().go("/app/ui/sale/zxing/ActivityCapture");
            } else {
                EasyPermissions.requestPermissions(this,
                        getString(R.string.rationale_ask_camera_permission),
                        0,
                        Manifest.permission.CAMERA);
            }
        }
        // Runs for every click, including the scan icon, so the base class always sees it.
        super.onViewClick(view);
    }

    @Override
    public void onResultReceived(@NonNull ActivityResultModel model) {
        super.onResultReceived(model);
        Intent intent = model.getResultIntent();
        // Only result code 1006 with a non-null intent counts as a scan result. The missing extras
        // then default to no login, null content and SDK type 0.
        if (model.getResultCode() == 1006 && intent != null) {
            boolean isGoLogin = intent.getBooleanExtra("key_scan_is_go_login", false);
            String scanResultContent = intent.getStringExtra("key_scan_result_content");
            int isGoSdkType = intent.getIntExtra("key_scan_is_go_sdk_type", 0);
            handleScanResult(isGoLogin, scanResultContent, isGoSdkType);
        }
    }

    /**
     * 返回对应的Fragment Presenter
     *
     * @return fragment presenter对象
     */
    @Override
    public IBasePresenter<BaseViewParamsModel, HomeContract.SubPresenter, HomeContract.SubView> createPresenter() {
        // The presenter receives this view and the edition entry type taken from the base class.
        return new HomePresenter(this, getEdtionEntryType());
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only code 0, the camera request from onViewClick, is handled. Other codes do nothing.
        switch (requestCode) {
            case 0:
                getNavi().go("/app/ui/sale/zxing/ActivityCapture");
                break;
        }
    }

    @Override
    public int getContainerId() {
        return R.id.fl_home_content;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onRefreshEnabled(boolean enabled) {
        // Storing the state in HomeTabHelper changes what getRecommendGoodsTableY, and everything
        // built on it, returns afterwards.
        HomeTabHelper.setTabModuleShown(enabled);
        ViewUtils.setVisibility(enabled ? View.VISIBLE : View.GONE, tlTab, ivTabBg);
    }

    @Override
    public void onImmersiveHeadReady(@Nullable ImmersiveHeadOperationModel model) {
        // Must be set before scrolling, because both alpha methods return early without it.
        hasEdtionModule = (model != null && model.getEdtionModule() != null);
        // Scan icon visibility follows only the server flag, whatever the model holds.
        int visible = BusinessUtils.isServerFlagOn() ? View.VISIBLE : View.GONE;
        ViewUtils.setVisibility(visible, ivScan);
        if (model != null && model.getEdtionModule() != null) {
            loadStatusBarImage(model.getEdtionModule().getNavigationImgLink());
            loadSearchContainerImage(model.getEdtionModule().getSearchImgLink());
        } else {
            // Without an edition module, the plain status bar view is fully opaque, both image
            // backgrounds are hidden and the dark scanner icon is used.
            vStatusBar.setAlpha(1);
            ViewUtils.hide(ivSearchContainerBg, ivStatusBarBg);
            ivScan.setImageResource(R.drawable.ic_scanner_black);
        }
    }

    @Override
    public void onTopImageReady(@Nullable TopImageOperationModel model) {
        if (model != null && model.getEdtionModule() != null && model.getEdtionModule().getAdInfo() != null) {
            ViewUtils.show(ivTopMark);
            AppBarLayout.LayoutParams flp = (AppBarLayout.LayoutParams) ivTopMark.getLayoutParams();
            // Height is 66/750 of the screen width using integer math. For example, 1080 px wide
            // gives 71280 / 750 = 95.
            flp.height = 66 * ScreenManager.getInstance().getScreenWidth() / 750;
            ivTopMark.setLayoutParams(flp);
            GlideLoader.getInstance().load(model.getEdtionModule().getAdInfo().getImgUrl()).bindLifecycle(this).into(ivTopMark);
            // The ad info rides on a tag, and the view's id is changed to R.id.native_edtion_ad.
            // From here on, code that matches this view by id sees the new id.
            ivTopMark.setTag(R.id.key_tag_glide_ad_image, model.getEdtionModule().getAdInfo());
            ivTopMark.setId(R.id.native_edtion_ad);
        } else {
            ViewUtils.hide(ivTopMark);
        }
    }

    @Nullable
    @Override
    public ViewStub getSuspendAdStub() {
        return vsSuspendAd;
    }

    @NotNull
    @Override
    public ViewFlipper getSearchFlipper() {
        return vfHomeSearch;
    }

    @NotNull
    @Override
    public View popAdView() {
        // Only returns the bottom suspend container. Nothing is shown or animated here.
        return rlBottomSuspend;
    }

    @NotNull
    @Override
    public View runHideAnimation() {
        // Only returns the close button frame of the bottom suspend view. No animation runs here.
        return flBottomSuspendClose;
    }

    @NotNull
    @Override
    public View getSearchIconView() {
        return ivHomeSearch;
    }

    @NotNull
    @Override
    public TextView onDelayedHide() {
        // Only returns the bottom suspend tip text view.
        return tvBottomSuspendTip;
    }

    @NotNull
    @Override
    public ImageView onRefreshRequested() {
        // Only returns the bottom suspend goods image view. No refresh is triggered.
        return ivBottomSuspendGoods;
    }

    /**
     * 处理扫一扫后的结果内容，分支跳转
     */
    private void handleScanResult(boolean isGoLogin, @Nullable String scanContent, int isGoSdkType) {
        //需要登录
        if (isGoLogin) {
            // Login takes priority over both other branches.
            LoginUiHelper.navigateToLogin(getNavi());
            return;
        }
        //跳转到第三方扫码支付
        if (isGoSdkType == 1) {
            // SDK type 1 starts a wallet prepare request with argument 2 and stops there. Any
            // other type falls through to content handling.
            new ProfileWalletService(this).requestPrepare(2);
            return;
        }
        //跳转到app内部
        OptionalValue.of(scanContent).ifPresent(scanResultContent -> handleScanContent(scanContent, scanResultContent));
    }

    /**
     * 处理不同二维码URL的跳转
     * <pre>
     * 1.url跳转，"http://","https://"
     * 2.app内部跳转，"jollychic"
     * </pre>
     *
     * @param scanContent       扫码后返回信息
     */
    private void handleScanContent(String scanContent, String scanResultContent) {
        //内部跳转
        if (scanResultContent.startsWith("jollychic")) {
            // Content starting with "jollychic" goes to the in-app deep link handler. http and
            // https content opens the scan web view, and any other content is ignored.
            DeepLinkManager.processDeepLink4AppInner(this, scanContent);
        } else if (scanResultContent.startsWith("http://") || scanResultContent.startsWith("https://")) {
            ActivityWebViewParamsModel paramsModel = new ActivityWebViewParamsModel();
            paramsModel.setUrl(scanContent);
            paramsModel.setScreenName("ScanWeb");
            getNavi().go("/app/ui/other/scan/ActivityWebView4Scan", paramsModel);
        }
    }
    
    private void loadStatusBarImage(String imgUrl) {
        // Both callbacks return false, so Glide still places the image or error into ivStatusBarBg
        // itself.
        GlideLoader.getInstance().load(imgUrl).bindLifecycle(this).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // On failure the plain status bar view becomes opaque and the image is hidden. On
                // success the reverse happens, letting the image show through.
                vStatusBar.setAlpha(1);
                ViewUtils.hide(ivStatusBarBg);
                isStatusBarImageLoaded = false;
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                vStatusBar.setAlpha(0);
                ViewUtils.show(ivStatusBarBg);
                isStatusBarImageLoaded = true;
                return false;
            }
        }).into(ivStatusBarBg);
    }

    private void loadSearchContainerImage(String imgUrl) {
        GlideLoader.getInstance().load(imgUrl).bindLifecycle(this).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // On failure the dark scanner icon is used and the background is hidden. On
                // success the white icon is drawn over the shown background.
                ivScan.setImageResource(R.drawable.ic_scanner_black);
                ViewUtils.hide(ivSearchContainerBg);
                isSearchImageLoaded = false;
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                ivScan.setImageResource(R.drawable.ic_scanner_white);
                ViewUtils.show(ivSearchContainerBg);
                isSearchImageLoaded = true;
                return false;
            }
        }).into(ivSearchContainerBg);
    }

    private RecyclerView.OnScrollListener scrollListener2 = new RecyclerView.OnScrollListener() {
        // Offsets are tracked only while the first visible item is above position 8. Further down,
        // scrollOffset stays where it was.
        static final int SCROLL_ITEM_POSITION = 8;

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (!isActive()) {
                return;
            }

            if (GoodsDetailNavigator.getFirstVisiblePosition(recyclerView) < SCROLL_ITEM_POSITION) {
                // dy keeps its sign, so scrolling back up lowers the offset.
                scrollOffset += dy;
                updateHeaderAlpha(scrollOffset);
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (!isActive()) {
                return;
            }

            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                getHandler().sendEmptyMessage(1);
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Once the list settles with item 0's top exactly at 0, the accumulated offset is
                // discarded and every header layer returns to its unscrolled state.
                int firstItemTop = getFirstItemTop(recyclerView);
                //header所在的curr 完全显示出来时，恢复page alpha
                if (firstItemTop == 0) {
                    scrollOffset = 0;
                    resetHeaderAlpha();
                }
            }
        }

        /**
         * @return first item top position of RV
         */
        private int getFirstItemTop(@NonNull RecyclerView recyclerView) {
            // This cast requires a LinearLayoutManager, and any other manager type fails here.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) {
                // -1 stands for no layout manager, a first item other than 0, or a missing view.
                // Since -1 is never 0, these cases leave the offset and alphas untouched.
                return -1;
            }
            int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
            if (firstItemPosition == 0) {
                View view = layoutManager.findViewByPosition(firstItemPosition);
                return (view != null) ? view.getTop() : -1;
            }
            return -1;
        }

        private void updateHeaderAlpha(int offset) {
            if (!hasEdtionModule) {
                return;
            }
            // The fade spans 128dp. At density 3 the maximum is 384: an offset of 192 gives alpha
            // 0.5, so the status bar view is at 0.5 and the backgrounds at 0.5. At 384 or more the
            // backgrounds reach 0 and the status bar view reaches 1.
            float scrollMaxOffset = DensityUtil.dip2px(getActivityCtx(), 128);//128dp
            boolean needShowStatusBarBg = offset < scrollMaxOffset;
            float alpha = offset / scrollMaxOffset;
            // The status bar pair changes only when its image loaded, while the tab background
            // fades in every case.
            if (isStatusBarImageLoaded) {
                vStatusBar.setAlpha(needShowStatusBarBg ? alpha : 1);
                ivStatusBarBg.setAlpha(needShowStatusBarBg ? 1 - alpha : 0);
            }
            ivTabBg.setAlpha(needShowStatusBarBg ? 1 - alpha : 0);
            if (isSearchImageLoaded) {
                ivSearchContainerBg.setAlpha(needShowStatusBarBg ? 1 - alpha : 0);
                // Past the fade range the icon switches to dark, and only while the icon is
                // visible.
                if (ivScan.getVisibility() == View.VISIBLE) {
                    ivScan.setImageResource(needShowStatusBarBg ? R.drawable.ic_scanner_white : R.drawable.ic_scanner_black);
                }
            }
        }

        private void resetHeaderAlpha() {
            if (!hasEdtionModule) {
                return;
            }

            // Restores the same values updateHeaderAlpha produces at offset 0.
            if (isStatusBarImageLoaded) {
                vStatusBar.setAlpha(0);
                ivStatusBarBg.setAlpha(1);
            }
            if (isSearchImageLoaded) {
                ivSearchContainerBg.setAlpha(1);
                ivScan.setImageResource(R.drawable.ic_scanner_white);
            }
            ivTabBg.setAlpha(1);
        }
    };

}
