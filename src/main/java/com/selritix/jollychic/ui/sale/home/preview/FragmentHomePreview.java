/*
 * Renders a preview of a home edition page. bindData gives the edition id from the view params to
 * a DefaultNativeEdtionPresenter and asks it for data, and the overridden callbacks
 * onTopImageReady, onImmersiveHeadReady and onRefreshEnabled then set up the header. When an
 * immersive head arrives, its navigation and search images are loaded behind a transparent status
 * bar. headerScrollListener then fades those images out, and the status bar in, as the outer list
 * scrolls. isImmersiveHeadEnabled and scrollOffset are the state shared between the head callback
 * and that listener. The height helpers add up the header parts so the base class can place the
 * recommend goods list.
 */
package com.selritix.jollychic.ui.sale.home.preview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.StatusBarHelper;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.search.model.SearchViewParams;
import com.selritix.jollychic.ui.sale.search.search.SearchUtilsKt;
import com.selritix.jollychic.ui.sale.tetris.DefaultNativeEdtionContact;
import com.selritix.jollychic.ui.sale.tetris.DefaultNativeEdtionPresenter;
import com.selritix.jollychic.ui.sale.tetris.base.FragmentEdtionBase;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ImmersiveHeadOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.TopImageOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.viewparams.NativeEdtionParamsModel;

@Route(path = "/app/ui/sale/home/preview/FragmentHomePreview")
public class FragmentHomePreview extends FragmentEdtionBase implements DefaultNativeEdtionContact.SubView{


    private static final String TAG = "Jollychic:" + FragmentHomePreview.class.getSimpleName();


    @BindView(R.id.iv_home_search_scan)
    ImageView ivScan;
    @BindView(R.id.iv_home_search_container_bg)
    ImageView ivSearchContainerBg;
    @BindView(R.id.iv_home_status_bar_bg)
    ImageView ivStatusBarBg;
    @BindView(R.id.ll_home_search)
    LinearLayout llHomeSearch;
    @BindView(R.id.vHomeTabBg)
    ImageView ivTabBg;
    @BindView(R.id.tl_home_tab)
    TabLayout tlTab;
    @BindView(R.id.iv_home_top_image)
    ImageView ivTopMark;
    @BindView(R.id.v_home_status_bar)
    View vStatusBar;

    /**
     * Running sum of dy from headerScrollListener, collected only while the first visible item is
     * below position 8. It is reset to 0 only when the list comes to rest with its first item's
     * top at 0.
     */
    private int scrollOffset;
    /**
     * Set by onImmersiveHeadReady; it decides whether getOuterScrollListener hands out
     * headerScrollListener or null.
     */
    private boolean isImmersiveHeadEnabled;


    /**
     * Returns this fragment through showPendingPopAd, which itself just returns this.
     */
    @Override
    public IBaseView.ISubView getSub() {
        return showPendingPopAd();
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * On KitKat or later, the status bar background image is sized to exactly the status bar
     * height, and the navigation image is later loaded into it.
     */
    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new StatusBarHelper().setStatusBarView(vStatusBar);
        if (ToolAppExt.isKitKatOrLater()) {
            ViewGroup.LayoutParams barParams = ivStatusBarBg.getLayoutParams();
            barParams.height = ScreenManager.getInstance().getStatusBarHeight();
            ivStatusBarBg.setLayoutParams(barParams);
        }
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        bindClickListeners(llHomeSearch);
    }

    /**
     * resetRequestEdtionId runs before requestData, so this view's edition id is in place when the
     * request starts.
     */
    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        ((DefaultNativeEdtionContact.SubPresenter)getPre().getSub()).resetRequestEdtionId(
                ((NativeEdtionParamsModel)getViewParams()).getEditionId());
        ((DefaultNativeEdtionContact.SubPresenter)getPre().getSub()).requestData();
    }

    /**
     * The search bar opens search with empty SearchViewParams. An ad view carries its
     * EdtionImageDataModel as a tag under key_tag_glide_ad_image, and the jump happens only when
     * that tag has that type.
     */
    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        int viewId = v.getId();
        if (viewId == R.id.ll_home_search) {
            SearchUtilsKt.navigateToSearch(FragmentHomePreview.this, new SearchViewParams());
        } else if (viewId == R.id.native_edtion_ad) {
            Object tag = v.getTag(R.id.key_tag_glide_ad_image);
            if (tag instanceof EdtionImageDataModel) {
                AdJumpHelper.jump(FragmentHomePreview.this, (EdtionImageDataModel) tag);
            }
        }
    }

    @Override
    protected TabLayout getTabLayout() {
        return tlTab;
    }

    @Override
    public IBasePresenter<NativeEdtionParamsModel, DefaultNativeEdtionContact.SubPresenter, DefaultNativeEdtionContact.SubView> createPresenter() {
        return new DefaultNativeEdtionPresenter(this, getEdtionEntryType());
    }

    @Override
    protected ImageView getHeaderImageView() {
        return ivTabBg;
    }

    /**
     * Adds the status bar, the search container and, only when the tab row is shown, the tab
     * module height. For example, 72 + 132 + 120 = 324 px with tabs, or 204 px without them.
     */
    @Override
    public int getRecommendGoodsTableY() {
        int statusBarHeight = ScreenManager.getInstance().getStatusBarHeight();
        int searchViewHeight = getResources().getDimensionPixelSize(R.dimen.home_search_container_height);
        int tabContainerHeight = 0;
        if (tabHelper.isTabShown()) {
            tabContainerHeight = getResources().getDimensionPixelSize(R.dimen.native_edtion_tab_module_height);
        }
        return statusBarHeight + searchViewHeight + tabContainerHeight;
    }

    /**
     * Below KitKat the status bar height is subtracted from getRecommendGoodsTableY; from KitKat
     * on, the full value is returned. For example, 324 stays 324 on a newer device, while an older
     * one with a 72 px bar gets 252.
     */
    @Override
    public int getOtherViewHeight() {
        int statusBarHeight = 0;
        if (!ToolAppExt.isKitKatOrLater()) {
            statusBarHeight = ScreenManager.getInstance().getStatusBarHeight();
        }
        return getRecommendGoodsTableY() - statusBarHeight;
    }

    /**
     * Recommend table top plus 44 dp in pixels: at density 3, 324 + 132 = 456 px.
     */
    @Override
    public int getInnerRecyclerViewMaxY() {
        return getRecommendGoodsTableY() + DensityUtil.dip2px(getActivityCtx(), 44f);
    }

    /**
     * The tab layout is visible only while refresh is enabled; otherwise it is GONE and takes no
     * space.
     */
    @Override
    public void onRefreshEnabled(boolean enabled) {
        ViewUtils.setVisibility(enabled ? View.VISIBLE : View.GONE, tlTab);
    }

    /**
     * A missing model, module or ad info hides the top image and stops here. Otherwise the height
     * is screen width * 66 / 750 in integer math, for example 1080 * 66 / 750 = 95 px, and the URL
     * is changed to WebP before loading.
     */
    @Override
    public void onTopImageReady(@Nullable TopImageOperationModel topImageOperationModel) {
        if (topImageOperationModel == null || topImageOperationModel.getEdtionModule() == null
                || topImageOperationModel.getEdtionModule().getAdInfo() == null) {
            ViewUtils.hide(ivTopMark);
            return;
        }
        ViewUtils.show(ivTopMark);
        //layoutParams
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) ivTopMark.getLayoutParams();
        layoutParams.height = (ScreenManager.getInstance().getScreenWidth() * 66) / 750;
        ivTopMark.setLayoutParams(layoutParams);
        //loadImage
        GlideLoader.getInstance().load(ToolViewExt.changeUrlToWebP(
                topImageOperationModel.getEdtionModule().getAdInfo().getImgUrl()))
                .with(this).into(ivTopMark);
    }

    /**
     * Scroll-driven fading applies only after an immersive head was delivered; without one, null
     * is returned.
     */
    @Override
    public RecyclerView.OnScrollListener getOuterScrollListener() {
        return isImmersiveHeadEnabled ? headerScrollListener : null;
    }

    /**
     * The scan icon's visibility follows the server flag whatever the head is. With no head or no
     * module, the status bar is made opaque, both background images are hidden and the black icon
     * is used. Otherwise both images load, and each one switches to the transparent look only when
     * it is ready.
     */
    @Override
    public void onImmersiveHeadReady(@Nullable ImmersiveHeadOperationModel immersiveHeadOperationModel) {
        isImmersiveHeadEnabled = immersiveHeadOperationModel != null;
        //search
        ViewUtils.setVisibility(BusinessUtils.isServerFlagOn() ? View.VISIBLE : View.GONE, ivScan);
        if (immersiveHeadOperationModel == null || immersiveHeadOperationModel.getEdtionModule() == null) {
            vStatusBar.setAlpha(1f);
            ViewUtils.hide(ivSearchContainerBg, ivStatusBarBg);
            ivScan.setImageResource(R.drawable.ic_scanner_black);
            return;
        }

        loadNavigationImage(immersiveHeadOperationModel.getEdtionModule().getNavigationImgLink());
        loadSearchImage(immersiveHeadOperationModel.getEdtionModule().getSearchImgLink());
    }


    /**
     * On success, the status bar view goes transparent and the image behind it is shown. Returning
     * false lets Glide still put the drawable into the target, and a failed load changes nothing.
     */
    private void loadNavigationImage(String imageLink) {
        GlideLoader.getInstance().load(imageLink).with(this).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                vStatusBar.setAlpha(0);//状态栏透明
                ViewUtils.show(ivStatusBarBg);
                return false;
            }
        }).into(ivStatusBarBg);
    }

    /**
     * Once the search background is ready, the scan icon turns white and the background is shown.
     * A failed load leaves the icon and the visibility as they were.
     */
    private void loadSearchImage(String imageLink) {
        GlideLoader.getInstance().load(imageLink).with(this).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                ivScan.setImageResource(R.drawable.ic_scanner_white);
                ViewUtils.show(ivSearchContainerBg);
                return false;
            }
        }).into(ivSearchContainerBg);
    }

    /**
     * getSub relies on this to return the fragment as its SubView.
     */
    public DefaultNativeEdtionContact.SubView showPendingPopAd() {
        return this;
    }

    @Override
    public int getEdtionVType() {
        return 0;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_home;
    }

    @Override
    public String getTagGAScreenName() {
        return "HomePreview";
    }

    @ViewCode
    @Override
    public int getViewCode() {
        return 20010;
    }

    /**
     * createPresenter passes this -1 to DefaultNativeEdtionPresenter.
     */
    @Override
    public int getEdtionEntryType() {
        return -1;
    }

    @Override
    public int getContainerId() {
        return R.id.fl_home_content;
    }

    /**
     * Fades the header across the first 128 dp of outer list scrolling, and restores it when the
     * list settles back at the top. Events that arrive while the fragment is inactive are ignored.
     */
    private RecyclerView.OnScrollListener headerScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (!isActive()) {
                return;
            }
            // Past position 8, dy is no longer added, so the header keeps the last alpha it was
            // given.
            if (GoodsDetailNavigator.getFirstVisiblePosition(recyclerView) < 8) {
                scrollOffset += dy;
                updateHeaderAlpha(scrollOffset);
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Only a stop with the first item's top exactly at 0 resets the header; in every other
            // case getFirstItemTop gives -1.
            if (isActive() && newState == RecyclerView.SCROLL_STATE_IDLE
                    && getFirstItemTop(recyclerView) == 0) {
                scrollOffset = 0;
                resetHeaderAlpha();
            }
        }

        // alpha is offset divided by 128 dp, so the status bar goes from clear to opaque while the
        // three images go the opposite way. At or past the limit the values snap to 1 and 0 and
        // the icon turns black. At density 3 the limit is 384 px, so an offset of 96 gives the bar
        // 0.25 and the images 0.75.
        private void updateHeaderAlpha(int offset) {
            float limitOffset = DensityUtil.dip2px(getActivityCtx(), 128f);
            boolean isAlpha = offset < limitOffset;
            float alpha = offset / limitOffset;
            vStatusBar.setAlpha(isAlpha ? alpha : 1f);
            ivStatusBarBg.setAlpha(isAlpha ? 1 - alpha : 0f);
            ivTabBg.setAlpha(isAlpha ? 1 - alpha : 0f);
            ivSearchContainerBg.setAlpha(isAlpha ? 1 - alpha : 0f);
            ivScan.setImageResource(isAlpha ? R.drawable.ic_scanner_white : R.drawable.ic_scanner_black);
        }

        // Restores the full immersive look, but leaves the scan icon as updateHeaderAlpha last set
        // it.
        private void resetHeaderAlpha() {
            vStatusBar.setAlpha(0f);
            ivStatusBarBg.setAlpha(1f);
            ivSearchContainerBg.setAlpha(1f);
            ivTabBg.setAlpha(1f);
        }

        // Returns the pixel top of item 0 when it is the first visible item, and -1 otherwise; a
        // missing layout manager or missing view also gives -1. The cast assumes a
        // LinearLayoutManager.
        private int getFirstItemTop(@NonNull RecyclerView recyclerView) {
            LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return -1;
            }
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            if (firstVisiblePosition == 0) {
                View childView = layoutManager.findViewByPosition(firstVisiblePosition);
                return childView != null ? childView.getTop() : -1;
            }
            return -1;
        }
    };

}
