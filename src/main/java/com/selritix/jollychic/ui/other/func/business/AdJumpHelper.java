/*
 * Opens the destination of an advert tap. Each overload for a specific advert model converts it to
 * an AdJumpParamsModel with AdJumpParamsMapper and delegates to the AdJumpParamsModel overload.
 * That overload dispatches on the model's type: type 6 opens an external browser, and types 2, 3,
 * 4 and 10 open a web view, goods detail or category list page through the view's navigator. Any
 * other type falls back to in-app deep-link handling of the url that getAdJumpUrl allows.
 */
package com.selritix.jollychic.ui.other.func.business;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.IntentUtils;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.pay.result.model.AdDetailModel;
import com.selritix.jollychic.ui.sale.category.CategoryHelper;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsViewParams;
import com.selritix.jollychic.ui.sale.common.entity.ad.AdJumpParamsMapper;
import com.selritix.jollychic.ui.sale.common.entity.ad.AdJumpParamsModel;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertBean;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.data.ImageDataModel;

/**
 * <pre>
 *     desc   : 广告请求跳转
 * </pre>
 */
public class AdJumpHelper {

    /**
     * 广告跳转
     * @param iView 页面View
     * @param bean HomeAdvertModel
     */
    public static void jump(@NonNull IBaseView iView, HomeAdvertModel bean) {
        // A new mapper is made on each call; the same transform-then-delegate steps repeat in
        // every model overload below.
        AdJumpParamsMapper mapper = new AdJumpParamsMapper();
        AdJumpParamsModel jumpClsModel = mapper.transform(bean);
        jump(iView, jumpClsModel);
    }

    /**
     * 广告跳转
     * @param iView 页面View
     * @param bean HomeAdvertBean
     */
    public static void jump(@NonNull IBaseView iView, HomeAdvertBean bean) {
        AdJumpParamsMapper mapper = new AdJumpParamsMapper();
        AdJumpParamsModel jumpClsModel = mapper.transform(bean);
        jump(iView, jumpClsModel);
    }

    /**
     * 广告跳转
     * @param iView 页面View
     * @param bean ImageDataModel
     */
    public static void jump(@NonNull IBaseView iView, ImageDataModel bean) {
        AdJumpParamsMapper mapper = new AdJumpParamsMapper();
        AdJumpParamsModel jumpClsModel = mapper.transform(bean);
        jump(iView, jumpClsModel);
    }

    /**
     * 广告跳转
     * @param iView 页面View
     * @param bean EdtionImageDataModel
     */
    public static void jump(@NonNull IBaseView iView, EdtionImageDataModel bean) {
        AdJumpParamsMapper mapper = new AdJumpParamsMapper();
        AdJumpParamsModel jumpClsModel = mapper.transform(bean);
        jump(iView, jumpClsModel);
    }

    /**
     * 广告跳转
     * @param iView 页面View
     * @param bean AdDetailModel
     */
    public static void jump(@NonNull IBaseView iView, AdDetailModel bean) {
        AdJumpParamsMapper mapper = new AdJumpParamsMapper();
        AdJumpParamsModel jumpClsModel = mapper.transform(bean);
        jump(iView, jumpClsModel);
    }

    /**
     * 广告跳转
     * @param iView 页面View
     * @param jumpClsModel 广告跳转类
     */
    public static void jump(@NonNull IBaseView iView, @NonNull AdJumpParamsModel jumpClsModel) {
        // jumpFlag stays false for type 6, and that branch never reaches the deep-link fallback.
        boolean jumpFlag = false;
        if (isTypeSix(jumpClsModel)) {
            //跳转外链
            openExternalUrl(iView.getActivityCtx(), jumpClsModel);
        } else {
            //跳转
            jumpFlag = jumpByType(iView, jumpClsModel);
            //其他类型按深链跳转
            if (!jumpFlag && StringUtils.isNotEmpty(getAdJumpUrl(jumpClsModel))) {
                // Reached only when jumpByType handled nothing and getAdJumpUrl is non-empty,
                // which by its rules means type 5 with an edition id other than -1; for example,
                // type 5 with edition 12 and a url set opens that url as an in-app deep link,
                // while type 7 does nothing.
                DeepLinkManager.processDeepLink4AppInner(iView, getAdJumpUrl(jumpClsModel));
            }
        }
    }

    /**
     * 获取广告跳转url
     */
    @NonNull
    public static String getAdJumpUrl(AdJumpParamsModel jumpClsModel) {
        // A null model or an edition id of -1 yields an empty string, as does any type other than
        // 5, so callers always get a non-null value and treat empty as no url.
        if (jumpClsModel == null || jumpClsModel.getEdtionId() == -1) {
            return "";
        }
        if (jumpClsModel.getType() == 5) {
            return jumpClsModel.getAdUrl();
        }
        return "";
    }

    //<editor-fold desc="private func">
    private static boolean jumpByType(@NonNull IBaseView iView, @NonNull AdJumpParamsModel jumpClsModel) {
        // Returns true only for the handled types 2, 3, 4 and 10, which tells the caller whether
        // to try the deep-link fallback.
        switch (jumpClsModel.getType()) {
            case 2:
            case 3:
                //网页
                iView.getNavi().go("/app/ui/other/func/webview/ActivityWebView", buildWebViewParams(jumpClsModel));
                break;
            case 4:
                //商品详情页
                GoodsDetailNavigator.openGoodsDetail(iView, new GoodsDetailViewParams.Builder(jumpClsModel.getGoodsId())
                        .setLcId(jumpClsModel.getAdCode()).build());
                break;
            case 10:
                //类目列表页
                CategoryHelper.goToCategoryList(iView, new CategoryGoodsViewParams.Builder(jumpClsModel.getCatId())
                        .setCategoryName(jumpClsModel.getCatName())
                        .setTraceCode(jumpClsModel.getAdCode()).build());
                break;
            default:
                return false;
        }
        return true;
    }

    private static WebViewParams buildWebViewParams(@NonNull AdJumpParamsModel jumpClsModel) {
        return new WebViewParams.Builder(jumpClsModel.getAdUrl())
                .setTitle(jumpClsModel.getTitle())
                .setTraceCode(jumpClsModel.getAdCode()).build();
    }


    /**
     * 是否外链
     */
    private static boolean isTypeSix(AdJumpParamsModel jumpClsModel) {
        return 6 == jumpClsModel.getType();
    }

    /**
     * 打开外链
     */
    private static void openExternalUrl(Context context, AdJumpParamsModel jumpClsModel) {
        String url = jumpClsModel.getAdUrl();
        // A null or empty url opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }

        IntentUtils.openBrowser(context, url);
    }
    //</editor-fold>
}
