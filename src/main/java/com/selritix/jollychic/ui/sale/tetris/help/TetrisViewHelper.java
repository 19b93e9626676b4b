/*
 * Provides view-side helpers for the tetris page. It renders text with an optional "html$" prefix,
 * loads images through Glide after WebP URL conversion, and routes clicks to flash-sale screens or
 * a web view. It builds RTL-aware slide animators and finds specific modules (pageTab,
 * immersiveHead, top_image, an immersive slideShow_1) in an operation model list. The only field
 * is a constant property name, so callers may share one instance.
 */
package com.selritix.jollychic.ui.sale.tetris.help;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashSaleViewParams;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionFlashSaleGoodsModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.FlashSaleEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.PageTabEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.SlideShowEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.operation.BaseEdtionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ImmersiveHeadOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.PageTabOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.TopImageOperationModel;

import java.util.List;

public class TetrisViewHelper {

    // Text prefixed with "html$" is rendered as HTML; returns true when empty or HTML
    public boolean setHtmlText(TextView textView, String title) {
        // Empty or null text clears the view and counts as true.
        if (TextUtils.isEmpty(title)) {
            textView.setText("");
            return true;
        }

        if (title.startsWith("html$")) {
            // substring(5) drops the five-character "html$" prefix, so "html$<b>Hi</b>" shows a
            // bold "Hi".
            CharSequence sequenceTitle = Html.fromHtml(title.substring(5));
            textView.setText(sequenceTitle);
            return true;
        } else {
            textView.setText(title);
            return false;
        }
    }

    /**
     * Flash-sale goods open the container with goods id, group, not-begin tab time and tracking
     * code. A flash-sale module goes through navigateToFlashSale. Any other non-null item opens
     * nothing, but the first-visit flag is still cleared, while null returns before clearing it.
     */
    public void handleItemClick(Object item, @NonNull IBaseView baseView) {
        if (item == null) {
            return;
        }

        if (item instanceof EdtionFlashSaleGoodsModel) {
            EdtionFlashSaleGoodsModel flashSaleModel = (EdtionFlashSaleGoodsModel) item;
            FlashSaleViewParams params = new FlashSaleViewParams.Builder()
                    .setGoodsId(flashSaleModel.getGoodsId())
                    .setGroupId(flashSaleModel.getGroupId())
                    .setTabTime(flashSaleModel.getNotBeginTabTime())
                    .setTraceCode(flashSaleModel.getTrackingCode())
                    .build();
            baseView.getNavi().go("/app/ui/sale/flashsale/ActivityFlashSaleContainer", params);

        } else if (item instanceof FlashSaleEdtionModule) {
            navigateToFlashSale(baseView, (FlashSaleEdtionModule) item);
        }

        UserConfig.getInstance().setFirstVisitFlashFromHome(false);
    }

    /**
     * A null or empty URL is turned into "" before WebP conversion, so Glide is still asked to
     * load into the view.
     */
    public void loadImage(FragmentMvpBase fragment, ImageView imageView, String imgUrl) {
        if (imageView == null) return;

        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "";
        }

        String url = ToolViewExt.changeUrlToWebP(imgUrl);
        GlideLoader.getInstance()
                .load(url)
                .with(fragment)
                .into(imageView);

    }

    /**
     * Without flash-sale info it opens the weekly-hot web page. Otherwise a running sale passes
     * tab time 0, and a sale not yet begun passes its not-begin tab time.
     */
    private void navigateToFlashSale(@NonNull IBaseView baseView, @NonNull FlashSaleEdtionModule edtionModule) {
        if (edtionModule.isNoFlashSaleInfo()) {
            baseView.getNavi().go("/app/ui/other/func/webview/ActivityWebView", createWeeklyHotParams(baseView.getActivityCtx()));
        } else {
            long tabTime = edtionModule.isFlashSaleRunning() ? 0 : edtionModule.getHomeFlashSaleInfo().getNotBeginTabTime();

            FlashSaleViewParams params = new FlashSaleViewParams.Builder()
                    .setGroupId(edtionModule.getHomeFlashSaleInfo().getGroupId())
                    .setTabTime(tabTime)
                    .setTraceCode(edtionModule.getHomeFlashSaleInfo().getTrackingCode())
                    .build();
            baseView.getNavi().go("/app/ui/sale/flashsale/ActivityFlashSaleContainer", params);
        }
    }

    /**
     * Builds the web-view params from a fixed URL, the localized weekly_hot title, and a trace
     * code matching that URL's lcid.
     */
    private WebViewParams createWeeklyHotParams(Context context) {
        String url = "http://h5app.shop.example/topicnew.html?loading=1&edtionId=138044&lcid=Flashsale181226&rb=1";
        return new WebViewParams.Builder(url)
                .setTitle(context.getString(R.string.weekly_hot))
                .setTraceCode("Flashsale181226")
                .build();
    }

    /**
     * ObjectAnimator animates this property through the view's setTranslationX.
     */
    private final String translationProperty = "translationX";

    /**
     * Moves from 72dp off the start edge to its resting place: +72dp in RTL layouts and -72dp in
     * LTR layouts. The animator is returned unstarted.
     */
    public ObjectAnimator createSlideInAnimator(Context context, ImageView redPointIv) {
        if(LanguageManager.getInstance().isLanguageNeedRTL()){
            return ObjectAnimator.ofFloat(redPointIv, translationProperty, DensityUtil.dpToPx(context, 72), 0);
        } else {
            return ObjectAnimator.ofFloat(redPointIv, translationProperty, -DensityUtil.dpToPx(context, 72), 0);
        }
    }

    /**
     * Reverse of createSlideInAnimator: it moves from its resting place to 72dp past the start
     * edge.
     */
    public ObjectAnimator createSlideOutAnimator(Context context, ImageView redPointIv) {
        if(LanguageManager.getInstance().isLanguageNeedRTL()){
            return ObjectAnimator.ofFloat(redPointIv, translationProperty, 0, DensityUtil.dpToPx(context, 72));
        } else {
            return ObjectAnimator.ofFloat(redPointIv, translationProperty, 0, -DensityUtil.dpToPx(context, 72));
        }
    }

    /**
     * Returns the first pageTab with more than one tab. A pageTab with zero or one tab is skipped
     * and the search goes on. The casts assume the "pageTab" code always means these model types.
     */
    @Nullable
    public PageTabOperationModel findPageTabModel(@NonNull List<BaseEdtionOperationModel> modelList) {
        return Stream.of(modelList)
                .filter(TetrisViewHelper::isPageTab)
                .map(TetrisViewHelper::toPageTabModel)
                .filter(TetrisViewHelper::hasMultipleTabs)
                .findFirst()
                .orElse(null);
    }

    private static boolean isPageTab(BaseEdtionOperationModel model) {
        return "pageTab".equals(model.getEdtionModule().getCode());
    }

    private static PageTabOperationModel toPageTabModel(BaseEdtionOperationModel model) {
        return (PageTabOperationModel) model;
    }

    private static boolean hasMultipleTabs(PageTabOperationModel model) {
        return CollectionUtil.getSize(((PageTabEdtionModule)model.getEdtionModule()).getTabList()) > 1;
    }

    /**
     * First model coded exactly "immersiveHead", or null.
     */
    @Nullable
    public ImmersiveHeadOperationModel findImmersiveHeadModel(@NonNull List<BaseEdtionOperationModel> modelList) {
        return Stream.of(modelList)
                .filter(TetrisViewHelper::isImmersiveHead)
                .map(TetrisViewHelper::toImmersiveHeadModel)
                .findFirst()
                .orElse(null);
    }

    private static boolean isImmersiveHead(BaseEdtionOperationModel model) {
        return "immersiveHead".equals(model.getEdtionModule().getCode());
    }

    private static ImmersiveHeadOperationModel toImmersiveHeadModel(BaseEdtionOperationModel model) {
        return (ImmersiveHeadOperationModel) model;
    }

    /**
     * First model coded exactly "top_image", or null.
     */
    @Nullable
    public TopImageOperationModel findTopImageModel(@NonNull List<BaseEdtionOperationModel> modelList) {
        return Stream.of(modelList)
                .filter(TetrisViewHelper::isTopImage)
                .map(TetrisViewHelper::toTopImageModel)
                .findFirst()
                .orElse(null);
    }

    private static boolean isTopImage(BaseEdtionOperationModel model) {
        return "top_image".equals(model.getEdtionModule().getCode());
    }

    private static TopImageOperationModel toTopImageModel(BaseEdtionOperationModel model) {
        return (TopImageOperationModel) model;
    }

    /**
     * Inspects only the first element. It is true when that element is "slideShow_1" with
     * isImmersiveHead equal to 1, and false for an empty list.
     */
    public boolean isImmersiveHeadSlideShow(@NonNull List<BaseEdtionOperationModel> modelList) {
        if (CollectionUtil.isNotEmpty(modelList)) {
            BaseNativeEdtionModule model = modelList.get(0).getEdtionModule();
            return "slideShow_1".equals(model.getCode())
                    && ((SlideShowEdtionModule) model).getIsImmersiveHead() == 1;
        }
        return false;
    }
}
