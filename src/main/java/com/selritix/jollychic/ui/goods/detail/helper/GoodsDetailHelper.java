/*
 * Serves a goods detail page: it builds the ordered set of section adapters the page's recycler
 * view stacks, and it turns user actions and server codes into wishlist updates, clipboard copies,
 * analytics events and navigation. The listener fields and pageFlag are read only while adapters
 * are built, so the setters must run before createAdapters for the adapters to receive them.
 * pageFlag is also read later to pick the trace prefix used when navigating to flash sale, cart or
 * group buy pages. Every other public method works on its own, taking the page view, the operate
 * model or an intent and routing through shared helpers for analytics, deep links and the
 * navigator.
 */
package com.selritix.jollychic.ui.goods.detail.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.analytics.IViewAnalytics;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.account.cart.freeshipping.ActivityFreeShippingRecommendGoods;
import com.selritix.jollychic.ui.account.cart.selectoffer.ActivitySelectOffer;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ActivityShoppingBagContainer;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishEventModel;
import com.selritix.jollychic.ui.goods.detail.ActivityGoodsDetailContainer;
import com.selritix.jollychic.ui.goods.detail.FragmentGoodsDetail;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.adapter.AdapterCustomerTag;
import com.selritix.jollychic.ui.goods.detail.adapter.AdapterEndorsement;
import com.selritix.jollychic.ui.goods.detail.adapter.AdapterGoodsDetailAdItem;
import com.selritix.jollychic.ui.goods.detail.adapter.AdapterGoodsDetailBrand;
import com.selritix.jollychic.ui.goods.detail.adapter.AdapterGoodsDetailGallery;
import com.selritix.jollychic.ui.goods.detail.adapter.AdapterGoodsDetailSpecification;
import com.selritix.jollychic.ui.goods.detail.adapter.AdapterGoodsDetailStore;
import com.selritix.jollychic.ui.goods.detail.adapter.AdapterGoodsDetailWebView;
import com.selritix.jollychic.ui.goods.detail.adapter.AdapterGoodsMainInfo;
import com.selritix.jollychic.ui.goods.detail.adapter.AdapterGoodsSku;
import com.selritix.jollychic.ui.goods.detail.adapter.AdapterGoodsTag;
import com.selritix.jollychic.ui.goods.detail.adapter.AdapterPromotion;
import com.selritix.jollychic.ui.goods.detail.adapter.BaseAdapterGoodsDetail;
import com.selritix.jollychic.ui.goods.detail.adapter.review.AdapterGoodsDetailReview;
import com.selritix.jollychic.ui.goods.detail.adapter.theme.AdapterGoodsTheme;
import com.selritix.jollychic.ui.goods.detail.categoryrecommend.AdapterCategoryRecommend;
import com.selritix.jollychic.ui.goods.detail.goodsrecommend.AdapterBottomRecommendGoods;
import com.selritix.jollychic.ui.goods.detail.goodsrecommend.AdapterGoodsRecommendBottom;
import com.selritix.jollychic.ui.goods.detail.goodsrecommend.AdapterGoodsRecommendOutside;
import com.selritix.jollychic.ui.goods.detail.goodsrecommend.model.RecommendMainViewParams;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainExtInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainGalleryModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainGoodsDetailInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainOperateModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailShowPriceModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendModel;
import com.selritix.jollychic.ui.goods.detail.model.label.GoodsDetailTextLabelModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.business.ShareChannelHelper;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.sale.category.CategoryHelper;
import com.selritix.jollychic.ui.sale.category.CategoryListHelper;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.event.ActivitySalesEvents;
import com.selritix.jollychic.ui.sale.groupbuy.container.model.GroupContainerNewViewParam;
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper;
import com.selritix.jollychic.ui.sale.similar.ActivitySimilarGoods;
import com.selritix.jollychic.ui.sale.tetris.base.IFlashTimeOverListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailHelper {

    /**
     * Handed to the main info adapter at build time; changing it later does not reach an adapter
     * that already exists.
     */
    private View.OnLongClickListener longClickListener;

    /**
     * Passed only to the store section adapter when it is created.
     */
    private AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener;

    /**
     * Passed only to the brand section adapter when it is created.
     */
    private AdapterRecyclerBase.OnRecyclerItemClickListener brandClickListener;

    /**
     * Passed to the bottom recommended goods grid when it is created.
     */
    private AdapterRecyclerBase.OnRecyclerItemClickListener recommendClickListener;

    /**
     * Passed to the theme adapter so it can report when a flash countdown ends.
     */
    private IFlashTimeOverListener flashTimeOverListener;

    /**
     * Read when the main info, outside recommend and bottom goods adapters are built, where it
     * turns refresh on or off, and again by every navigation that sets a trace value, where it
     * picks the prefix.
     */
    private boolean pageFlag;

    /**
     * Returns the adapters in the order the page shows them, gallery first and bottom goods grid
     * last, because a DelegateAdapter stacks its adapters in list order. A new section goes in at
     * the slot matching its place on screen. The numbers the builders pass as the third
     * constructor argument differ from one another, which keeps each section distinct for
     * findAdapterById.
     */
    public List<DelegateAdapter.Adapter> createAdapters(FragmentGoodsDetail fragment) {
        List<DelegateAdapter.Adapter> list = new ArrayList<>();
        list.add(buildGalleryAdapter(fragment));
        list.add(buildThemeAdapter(fragment));
        list.add(buildMainInfoAdapter(fragment));
        list.add(buildTagAdapter(fragment));
        list.add(buildCustomerTagAdapter(fragment));
        list.add(buildSkuAdapter(fragment));
        list.add(buildSpecificationAdapter(fragment));
        list.add(buildEndorsementAdapter(fragment));
        list.add(buildPromotionAdapter(fragment));
        list.add(buildReviewAdapter(fragment));
        list.add(buildStoreAdapter(fragment));
        list.add(buildBrandAdapter(fragment));
        list.add(buildCategoryRecommendAdapter(fragment));
        list.add(buildOutsideRecommendAdapter(fragment));
        list.add(buildAdItemAdapter(fragment));
        list.add(buildWebViewAdapter(fragment));
        list.add(buildBottomRecommendAdapter(fragment));
        list.add(buildBottomGoodsAdapter(fragment));
        return list;
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setItemClickListener(AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setBrandClickListener(
            AdapterRecyclerBase.OnRecyclerItemClickListener brandClickListener) {
        this.brandClickListener = brandClickListener;
    }

    public void setFlashTimeOverListener(IFlashTimeOverListener flashTimeOverListener) {
        this.flashTimeOverListener = flashTimeOverListener;
    }

    public void setRecommendClickListener(
            AdapterRecyclerBase.OnRecyclerItemClickListener recommendClickListener) {
        this.recommendClickListener = recommendClickListener;
    }

    /**
     * Builds a wish event for the current goods id with the given label and sends it. The separate
     * add-to-wishlist tracking runs only when isWish is true, so removing an item sends just the
     * wish event. operateModel must carry goods detail info, because its goods id is read without
     * a check.
     */
    private void sendWishEvent(IViewAnalytics analy, GoodsDetailMainOperateModel operateModel
            , boolean isWish, String lbl) {
        WishEventModel wishEventModel = new WishEventModel.Builder(isWish).build();
        wishEventModel.setGid(operateModel.getGoodsDetailInfo().getGoodsId());
        wishEventModel.setLbl(lbl);

        WishListHelper.sendWishEvent(analy, wishEventModel);

        if (isWish){
            WishListHelper.trackAddToWishlist(operateModel.getGoodsDetailInfo());
        }
    }

    /**
     * Packs the goods id, the current user id and the source label into a fresh map; the id is
     * turned into a string, so 42 becomes "42".
     */
    public Map<String, String> buildGoodsParams(int gid, String goodsFrom) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("gid", String.valueOf(gid));
        eventParams.put("uid", UserSecurityManager.getInstance().getUserId());
        eventParams.put("lbl", goodsFrom);
        return eventParams;
    }

    /**
     * Walks the list in order and returns the first adapter whose getViewType() equals id, or null
     * when the list is empty, null or has no match. Each entry is cast to BaseAdapterGoodsDetail,
     * so the list must hold only that kind of adapter.
     */
    public BaseAdapterGoodsDetail findAdapterById(int id, List<DelegateAdapter.Adapter> adapterList) {
        if (CollectionUtil.getSize(adapterList) > 0) {
            BaseAdapterGoodsDetail adapter;
            for (DelegateAdapter.Adapter adp: adapterList) {
                adapter = (BaseAdapterGoodsDetail) adp;
                if (id == adapter.getViewType()){
                    return adapter;
                }
            }
        }
        return null;
    }

    /**
     * Chooses the wished state differently for the two user states: a logged-in user follows the
     * server flag isLike == 1, while a guest is checked against the locally collected goods, keyed
     * by the goods id as a string. operateModel and both of its info objects must be non-null;
     * nothing here checks them.
     */
    public void updateWishIcon(ImageView wishButton, GoodsDetailMainOperateModel operateModel) {
        GoodsDetailMainExtInfoModel goodsDetailExtInfo = operateModel.getGoodsDetailExtInfo();
        GoodsDetailMainGoodsDetailInfoModel detailInfo = operateModel.getGoodsDetailInfo();
        boolean isWish;
        if (UserSecurityManager.getInstance().isLogin()){
            isWish = goodsDetailExtInfo.getIsLike() == 1;
        }else {
            isWish = WishListHelper.isGoodsCollected(String.valueOf(detailInfo.getGoodsId()));
        }

        wishButton.setImageResource( isWish ? R.drawable.ic_navbar48_wishlist_added :
                R.drawable.ic_navbar48_wishlist_black);
    }

    /**
     * Unlike updateWishIcon, this trusts the server flag for every user, then animates the button
     * and records the event. Returns without effect when the model or the button is null.
     */
    public void updateWishIconAndTrack(ImageView wishButton
            , IBaseView view, GoodsDetailMainOperateModel operateModel) {
        if (operateModel == null || wishButton == null) { return; }

        GoodsDetailMainExtInfoModel goodsDetailExtInfo = operateModel.getGoodsDetailExtInfo();
        // Any isLike value other than 1 counts as not wished, so 0 and unexpected values both show
        // the black icon.
        wishButton.setImageResource( goodsDetailExtInfo.getIsLike() == 1 ?
                R.drawable.ic_navbar48_wishlist_added : R.drawable.ic_navbar48_wishlist_black);
        WishListHelper.playZoomAnimation(view.getActivityCtx(), wishButton);

        // The label "0" is the string form of 0, the same label updateGalleryWish sends.
        sendWishEvent(view.getAnaly(), operateModel, goodsDetailExtInfo.getIsLike() == 1
                , String.valueOf(0));

    }

    /**
     * Styles the wish button on the gallery image from the server flag and records the event.
     * galleryWishView must be non-null, since the image view is looked up inside it before any
     * check. The method stops when the model is null or the layout has no iv_gallery_wish child.
     */
    public void updateGalleryWish(View galleryWishView, IBaseView view,
            GoodsDetailMainOperateModel operateModel) {
        ImageView iv = galleryWishView.findViewById(R.id.iv_gallery_wish);

        if (operateModel == null || iv == null) { return; }

        boolean isWish = operateModel.getGoodsDetailExtInfo().getIsLike() == 1;

        // A wished item gets a white backdrop and the added icon; otherwise the backdrop uses the
        // c_2e000000 color and the white outline icon, which contrast with the gallery image.
        galleryWishView.setBackground(ContextCompat.getDrawable(view.getActivityCtx()
                , isWish ? R.color.white : R.color.c_2e000000));
        iv.setImageResource( isWish ? R.drawable.ic_navbar48_wishlist_added :
                R.drawable.ic_navbar48_wishlist_white);

        WishListHelper.playZoomAnimation(view.getActivityCtx(), iv);
        sendWishEvent(view.getAnaly(), operateModel, isWish , String.valueOf(0));
    }

    /**
     * Hands the new detail parameters to the container, which pushes a new detail entry; with no
     * container nothing happens.
     */
    public void refreshContainer(ActivityGoodsDetailContainer containerFragment, GoodsDetailViewParams goodsDetailViewParams) {
        if (containerFragment == null) { return; }

        containerFragment.pushDetail(goodsDetailViewParams);
    }

    /**
     * Copies the goods name, shows a confirmation toast and sends the title click event with the
     * goods id. It does nothing when the model or its detail info is missing.
     */
    public void copyGoodsTitle(IBaseView view,
           GoodsDetailMainOperateModel operateModel) {
        if (operateModel == null || operateModel.getGoodsDetailInfo() == null){ return; }
        String goodsName = operateModel.getGoodsDetailInfo().getGoodsName();
        int goodsId = operateModel.getGoodsDetailInfo().getGoodsId();
        ShareChannelHelper.copyToClipboard(view.getActivityCtx(), goodsName);
        CustomToast.showToast(R.string.goods_detail_copy_title_tip);
        GoodsDetailNavigator.sendGoodsEvent(view.getAnaly(), "goodsdetail_title_click", goodsId);
    }

    /**
     * Same flow as copyGoodsTitle, but it copies the share link and sends the link click event.
     */
    public void copyGoodsLink(IBaseView view, GoodsDetailMainOperateModel operateModel) {
        if (operateModel == null || operateModel.getGoodsDetailInfo() == null){ return; }

        int goodsId = operateModel.getGoodsDetailInfo().getGoodsId();
        String shareLink = operateModel.getGoodsDetailInfo().getShareLink();
        ShareChannelHelper.copyToClipboard(view.getActivityCtx(), shareLink);
        CustomToast.showToast(R.string.goods_detail_copy_link_tip);
        GoodsDetailNavigator.sendGoodsEvent(view.getAnaly(), "goodsdetail_link_click", goodsId);
    }

    /**
     * Opens the link carried in the intent's key_dialog_promote_tag_link extra in the in-app web
     * view. A null intent or an empty or absent extra ends the call with no navigation.
     */
    public void openPromoteTagWebView(IBaseView view, Intent intent) {
        if (intent == null){ return; }

        String link = intent.getStringExtra("key_dialog_promote_tag_link");
        if (TextUtils.isEmpty(link)){ return; }
        WebViewParams viewParams = new WebViewParams.Builder(link).build();
        view.getNavi().go("/app/ui/other/func/webview/ActivityWebView", viewParams);
    }

    /**
     * Reads the same extra as openPromoteTagWebView but routes it through the in-app deep link
     * handler rather than a web page, so the caller picks the handler by the kind of link.
     */
    public void openPromoteTagDeepLink(@NonNull IBaseView view, Intent intent) {
        if (intent == null){ return; }

        String link = intent.getStringExtra("key_dialog_promote_tag_link");
        if (TextUtils.isEmpty(link)){ return; }
        DeepLinkManager.processDeepLink4AppInner(view, link);
    }

    /**
     * Gathers the summary the recommendation screen needs from the current goods. Returns null
     * when detail info or price is missing, so callers must handle null.
     */
    public RecommendMainViewParams buildRecommendParams(@NonNull GoodsDetailMainOperateModel operateModel) {
        GoodsDetailShowPriceModel goodsPrice = operateModel.getGoodsPrice();
        GoodsDetailMainGoodsDetailInfoModel mInfoModel = operateModel.getGoodsDetailInfo();
        if (mInfoModel == null || goodsPrice == null){ return null; }

        RecommendMainViewParams recommendMainViewParams = new RecommendMainViewParams(mInfoModel.getGoodsId());
        recommendMainViewParams.setGoodsName(mInfoModel.getGoodsName());

        // Only the first gallery entry is used, and it is cast to GoodsDetailMainGalleryModel;
        // with an empty or null gallery the image is simply not set.
        if (CollectionUtil.isNotEmpty(operateModel.getGalleryList())){
            recommendMainViewParams.setGoodsImage(
                    ((GoodsDetailMainGalleryModel) operateModel.getGalleryList().get(0)).getWholeImgLink());
        }

        // Both prices are the minimums of the goods' price range, so a range of 10 to 15 gives 10.
        recommendMainViewParams.setGoodsPrice(goodsPrice.getShopPriceMin());
        recommendMainViewParams.setPromotePrice(goodsPrice.getPromotePriceMin());
        recommendMainViewParams.setCurrency(operateModel.getCurrency());
        return recommendMainViewParams;
    }

    /**
     * The key and value arrays are paired by index: gid, price range text, list position and
     * tracking code. Adding a key means adding its value at the same index.
     */
    public void sendGoodsClickEvent(@NonNull IViewAnalytics analy, GoodsGeneralModel generalModel, int position) {
        analy.sendEvent("goods_click", new String[]{"gid", "prc", "pos", "alt"},
                new String[]{String.valueOf(generalModel.getGoodsId()),
                        BusinessUtils.formatPriceRange(generalModel.getShopPrice(), generalModel.getPromotePrice()),
                        String.valueOf(position), generalModel.getBiTrackingCode()});
    }

    /**
     * Decides whether a flash sale link should open or whether the current page should close. A
     * URI that is not hierarchical ends the call with nothing sent.
     */
    public void handleFlashSaleUrl(IBaseView view, int errorCode, String targetUrl) {
        Uri uri = Uri.parse(targetUrl);
        if (uri == null || !uri.isHierarchical()) {
            return;
        }

        String authority = uri.getAuthority();
        // && binds tighter than ||, so the page closes only for authority flashsale with code
        // 20002 or for authority specialflash with code 20080. The authority match ignores case.
        // For example, authority flashsale with code 20080 still opens the link.
        boolean isFinishing = "flashsale".equalsIgnoreCase(authority)
                && 20002 == errorCode;
        isFinishing = isFinishing || "specialflash".equalsIgnoreCase(authority)
                && 20080 == errorCode;
        // With no tracecode parameter lbl is null. The closing branch then sends the text
        // "flashnull", because Java string concatenation turns null into "null".
        String lbl = uri.getQueryParameter("tracecode");
        if (!isFinishing) {
            // The trace value is set before the deep link is followed, so the page that opens can
            // pick it up.
            BusinessSpm.setNonhereditarySpm(view.getViewTraceModel(), BusinessSpm
                    .createSpmItemValue(GoodsDetailNavigator.getScmPrefix(pageFlag)
                            , "ACTIVITY", "FLASHSALE"));
            DeepLinkManager.processDeepLink4AppInner(view, targetUrl);
            view.getAnaly().sendEvent("jumptoflash_click", new String[]{"lcm"}, new String[]{lbl});
        } else {
            view.getNavi().goBackWithResult();//关闭掉
            view.getAnaly().sendEvent("jumptoflash_click", new String[]{"lcm"}
                    , new String[]{"flash" + lbl});
        }
    }

    /**
     * Routes the user after a cart-related code. For 20091, 20058, 20018 and 20007 it looks for a
     * previous activity of the matching kind and, only when one is found, goes back to the
     * shopping bag. If no such activity is found, nothing happens. 20006 closes this page with a
     * result. Any other code, including 0, sets the cart trace value and opens the shopping bag.
     */
    public void navigateByCode(IBaseView view, int errorCode) {
        switch (errorCode) {
            case 20091:
                MyActivityManager.getInstance().getPrevious(GoodsDetailHelper::isSalesEventsActivity)
                        .ifPresent(activity -> {
                            GoodsDetailHelper.goBackFromSalesEvents(view, activity);
                        });
                break;

            case 20058:
                MyActivityManager.getInstance().getPrevious(GoodsDetailHelper::isSelectOfferActivity)
                        .ifPresent(activity -> {
                            GoodsDetailHelper.goBackFromSelectOffer(view, activity);
                        });
                break;

            case 20006:
                view.getNavi().goBackWithResult();
                break;

            case 20018:
                MyActivityManager.getInstance().getPrevious(GoodsDetailHelper::isSimilarGoodsActivity)
                        .ifPresent(activity -> {
                            GoodsDetailHelper.goBackFromSimilarGoods(view, activity);
                        });
                break;

            case 20007:
                MyActivityManager.getInstance().getPrevious(GoodsDetailHelper::isFreeShippingActivity)
                        .ifPresent(activity -> {
                            GoodsDetailHelper.goBackFromFreeShipping(view, activity);
                        });
                break;

            default:
                BusinessSpm.setNonhereditarySpm(view.getViewTraceModel(), BusinessSpm
                        .createSpmItemValue(GoodsDetailNavigator.getScmPrefix(pageFlag), "CART", null));
                ShoppingBagHelper.openShoppingBag(view.getNavi());
                break;
        }
    }

    /**
     * Predicate for the activity manager lookup in the 20058 case.
     */
    private static boolean isSelectOfferActivity(Activity activity){
        return activity instanceof ActivitySelectOffer;
    }

    /**
     * When the found activity is a shopping bag container, pops back to that container class;
     * otherwise opens the shopping bag fragment by route path. The three other goBackFrom methods
     * follow the same rule.
     */
    private static void goBackFromSelectOffer(IBaseView view, Activity activity) {
        if (activity instanceof ActivityShoppingBagContainer) {
            view.getNavi().goBackMoreWithResult(ActivityShoppingBagContainer.class);
        } else {
            HomeRouteHelper.jumpToPath(view, "/app/ui/account/cart/shoppingbag/FragmentShoppingBag");
        }
    }

    /**
     * Predicate for the activity manager lookup in the 20091 case.
     */
    private static boolean isSalesEventsActivity(Activity activity){
        return activity instanceof ActivitySalesEvents;
    }

    private static void goBackFromSalesEvents(IBaseView view, Activity activity) {
        if (activity instanceof ActivityShoppingBagContainer) {
            view.getNavi().goBackMoreWithResult(ActivityShoppingBagContainer.class);
        } else {
            HomeRouteHelper.jumpToPath(view, "/app/ui/account/cart/shoppingbag/FragmentShoppingBag");
        }
    }

    /**
     * Predicate for the activity manager lookup in the 20018 case.
     */
    private static boolean isSimilarGoodsActivity(Activity activity){
        return activity instanceof ActivitySimilarGoods;
    }

    private static void goBackFromSimilarGoods(IBaseView view, Activity activity) {
        if (activity instanceof ActivityShoppingBagContainer) {
            view.getNavi().goBackMoreWithResult(ActivityShoppingBagContainer.class);
        } else {
            HomeRouteHelper.jumpToPath(view, "/app/ui/account/cart/shoppingbag/FragmentShoppingBag");
        }
    }

    /**
     * Predicate for the activity manager lookup in the 20007 case.
     */
    private static boolean isFreeShippingActivity(Activity activity){
        return activity instanceof ActivityFreeShippingRecommendGoods;
    }

    private static void goBackFromFreeShipping(IBaseView view, Activity activity) {
        if (activity instanceof ActivityShoppingBagContainer) {
            view.getNavi().goBackMoreWithResult(ActivityShoppingBagContainer.class);
        } else {
            HomeRouteHelper.jumpToPath(view, "/app/ui/account/cart/shoppingbag/FragmentShoppingBag");
        }
    }

    /**
     * Opens a brand's landing page according to its landing type. A brand id of 0 means there is
     * no brand, and the call returns. Type 1 opens the link in the web view titled with the brand
     * name, type 2 follows it as an in-app deep link, and any other type, 0 included, shows the
     * brand's goods list.
     */
    public void openBrandLandingPage(@NonNull IBaseView view, GoodsBrandRecommendModel brandRecommendModel) {
        if (brandRecommendModel.getBrandId() == 0) { return; }

        int landPageType = brandRecommendModel.getLandPageType();
        String landPageLink = brandRecommendModel.getLandPageLink();
        if (landPageType == 1) {
            WebViewParams viewParams = new WebViewParams.Builder(landPageLink)
                    .setTitle(brandRecommendModel.getBrandName())
                    .build();
            view.getNavi().go("/app/ui/other/func/webview/ActivityWebView", viewParams);

        } else if (landPageType == 2) {
            DeepLinkManager.processDeepLink4AppInner(view, landPageLink);

        } else {
            CategoryHelper.goToBrandGoods(view, brandRecommendModel);
        }
    }

    /**
     * Adds goodsid and tabCode=all to the link, keeping any query it already has. For example, a
     * link ending in ?a=1 with goodsId 42 comes back ending in ?a=1&goodsid=42&tabCode=all. A
     * goodsId of 0 returns the link unchanged, and any exception while parsing or building also
     * returns the original link instead of failing.
     */
    public String appendGoodsIdParam(String eventDetailPageLink, int goodsId) {
        if (goodsId == 0) {
            return eventDetailPageLink;
        }

        try {
            return Uri.parse(eventDetailPageLink).buildUpon()
                    .appendQueryParameter("goodsid", String.valueOf(goodsId))
                    .appendQueryParameter("tabCode"
                            , "all")
                    .build()
                    .toString();
        } catch (Exception e) {
            return eventDetailPageLink;
        }
    }

    /**
     * True only for activity type 4 while no user is logged in; every other type returns false
     * whatever the login state.
     */
    public boolean needsLoginForType(int activityType) {
        return 4 == activityType && !UserSecurityManager.getInstance().isLogin();
    }

    /**
     * Must be called before createAdapters so the built adapters get the flag; a later call only
     * changes the trace prefix used by navigation.
     */
    public void setPageFlag(boolean pageFlag) {
        this.pageFlag = pageFlag;
    }

    /**
     * The main info section uses a single-view layout, gets the long press listener and follows
     * pageFlag for refresh.
     */
    private BaseAdapterGoodsDetail buildMainInfoAdapter(FragmentAnalyticsBase fragment) {
        AdapterGoodsMainInfo adapter = new AdapterGoodsMainInfo(fragment,null, 1);
        adapter.setLayoutHelper(new SingleLayoutHelper());
        adapter.setLongClickListener(longClickListener);
        adapter.setRefreshEnabled(pageFlag);
        return adapter;
    }

    /**
     * The theme section gets the flash time listener held at build time.
     */
    private BaseAdapterGoodsDetail buildThemeAdapter(FragmentAnalyticsBase fragment) {
        AdapterGoodsTheme adapter = new AdapterGoodsTheme(fragment,null, 20);
        adapter.setLayoutHelper(new SingleLayoutHelper());
        adapter.setFlashTimeOverListener(flashTimeOverListener);
        return adapter;
    }

    private BaseAdapterGoodsDetail buildReviewAdapter(FragmentAnalyticsBase fragment) {
        AdapterGoodsDetailReview adapter = new AdapterGoodsDetailReview(fragment,null, 8);
        adapter.setLayoutHelper(new SingleLayoutHelper());
        return adapter;
    }

    private BaseAdapterGoodsDetail buildTagAdapter(FragmentAnalyticsBase fragment) {
        AdapterGoodsTag adapter = new AdapterGoodsTag(fragment,null, 2);
        adapter.setLayoutHelper(new SingleLayoutHelper());
        return adapter;
    }

    private BaseAdapterGoodsDetail buildPromotionAdapter(FragmentAnalyticsBase fragment) {
        AdapterPromotion adapter = new AdapterPromotion(fragment,null, 4);
        adapter.setLayoutHelper(new SingleLayoutHelper());
        return adapter;
    }

    private BaseAdapterGoodsDetail buildWebViewAdapter(FragmentAnalyticsBase fragment) {
        AdapterGoodsDetailWebView adapter = new AdapterGoodsDetailWebView(fragment,null, 14);
        adapter.setLayoutHelper(new SingleLayoutHelper());
        return adapter;
    }

    /**
     * The brand section receives brandClickListener; the store section below receives
     * itemClickListener instead.
     */
    private BaseAdapterGoodsDetail buildBrandAdapter(FragmentAnalyticsBase fragment) {
        AdapterGoodsDetailBrand adapter = new AdapterGoodsDetailBrand(fragment,null, 10);
        adapter.setItemClickListener(brandClickListener);
        adapter.setLayoutHelper(new SingleLayoutHelper());
        return adapter;
    }

    /**
     * The only builder that uses a LinearLayoutHelper; the other builders use a single-view
     * layout, except the bottom goods grid.
     */
    private DelegateAdapter.Adapter buildCategoryRecommendAdapter(FragmentGoodsDetail fragment) {
        AdapterCategoryRecommend adapter = new AdapterCategoryRecommend(fragment,null
                , 21);
        adapter.setLayoutHelper(new LinearLayoutHelper());
        return adapter;
    }

    private BaseAdapterGoodsDetail buildStoreAdapter(FragmentAnalyticsBase fragment) {
        AdapterGoodsDetailStore adapter = new AdapterGoodsDetailStore(fragment,null, 9);
        adapter.setLayoutHelper(new SingleLayoutHelper());
        adapter.setItemClickListener(itemClickListener);
        return adapter;
    }

    private BaseAdapterGoodsDetail buildEndorsementAdapter(FragmentAnalyticsBase fragment) {
        AdapterEndorsement adapter = new AdapterEndorsement(fragment,null, 6);
        adapter.setLayoutHelper(new SingleLayoutHelper());
        return adapter;
    }

    private BaseAdapterGoodsDetail buildAdItemAdapter(FragmentAnalyticsBase fragment) {
        AdapterGoodsDetailAdItem adapter = new AdapterGoodsDetailAdItem(fragment,null, 12);
        adapter.setLayoutHelper(new SingleLayoutHelper());
        return adapter;
    }

    /**
     * Besides the shared setup, this adapter also gets the fragment as its host and follows
     * pageFlag for refresh.
     */
    private BaseAdapterGoodsDetail buildOutsideRecommendAdapter(FragmentAnalyticsBase fragment) {
        AdapterGoodsRecommendOutside adapter = new AdapterGoodsRecommendOutside(fragment,null, 11);
        adapter.setLayoutHelper(new SingleLayoutHelper());
        adapter.setHostFragment(fragment);
        adapter.setRefreshEnabled(pageFlag);
        return adapter;
    }

    private BaseAdapterGoodsDetail buildSkuAdapter(FragmentAnalyticsBase fragment) {
        AdapterGoodsSku adapter = new AdapterGoodsSku(fragment,null, 7);
        adapter.setLayoutHelper(new SingleLayoutHelper());
        return adapter;
    }

    private BaseAdapterGoodsDetail buildBottomRecommendAdapter(FragmentAnalyticsBase fragment) {
        AdapterGoodsRecommendBottom adapter = new AdapterGoodsRecommendBottom(fragment,null, 15);
        adapter.setLayoutHelper(new SingleLayoutHelper());
        return adapter;
    }

    /**
     * Lays the bottom goods out as a two-column grid made by the category list helper from the
     * fragment's context. The grid gets the recommend click listener and follows pageFlag for
     * refresh.
     */
    private BaseAdapterGoodsDetail buildBottomGoodsAdapter(FragmentAnalyticsBase fragment) {
        AdapterBottomRecommendGoods adapter = new AdapterBottomRecommendGoods(fragment,null, 16);
        adapter.setLayoutHelper(CategoryListHelper.createGridLayoutHelper(fragment.getActivityCtx(), 2));
        adapter.setOnRecyclerItemClickListener(recommendClickListener);
        adapter.setRefreshEnabled(pageFlag);
        return adapter;
    }

    private BaseAdapterGoodsDetail buildCustomerTagAdapter(FragmentAnalyticsBase fragment) {
        AdapterCustomerTag adapter = new AdapterCustomerTag(fragment,null, 17);
        adapter.setLayoutHelper(new SingleLayoutHelper());
        return adapter;
    }

    private DelegateAdapter.Adapter buildSpecificationAdapter(FragmentAnalyticsBase fragment) {
        AdapterGoodsDetailSpecification adapter = new AdapterGoodsDetailSpecification(fragment,null, 19);
        adapter.setLayoutHelper(new SingleLayoutHelper());
        return adapter;
    }

    /**
     * Returns its concrete type, so the gallery adapter added first in createAdapters keeps its
     * own type.
     */
    private AdapterGoodsDetailGallery buildGalleryAdapter(FragmentAnalyticsBase fragment) {
        AdapterGoodsDetailGallery adapter = new AdapterGoodsDetailGallery(fragment,null, 0);
        adapter.setLayoutHelper(new SingleLayoutHelper());
        return adapter;
    }

    /**
     * Builds a new rounded-free background for the label on each call: a 1-pixel border in the
     * label's border color, filled with its background color. The text color comes from the
     * label's font color. All three colors are parsed from the model's strings, and the label text
     * is set last.
     */
    public void styleTextLabel(GoodsDetailTextLabelModel textLabelModel, TextView tv) {
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(1, ToolViewExt.parseColor(textLabelModel.getBorderColor()));
        shape.setColor(ToolViewExt.parseColor(textLabelModel.getBgColor()));
        tv.setBackground(shape);
        tv.setTextColor(ToolViewExt.parseColor(textLabelModel.getFontColor()));
        ViewUtils.setText(tv, textLabelModel.getText());
    }

    /**
     * Code 20070 closes this page with a result. Any other code sets the group buy trace value and
     * opens the group buy container with empty parameters; the trace value is set before
     * navigating so the next page can read it.
     */
    public void navigateByGroupCode(IBaseView view, int errorCode) {
        boolean isFinishing = (errorCode == 20070);

        if (isFinishing) {
            view.getNavi().goBackWithResult();
        }else {
            BusinessSpm.setNonhereditarySpm(view.getViewTraceModel(), BusinessSpm
                    .createSpmItemValue(GoodsDetailNavigator.getScmPrefix(pageFlag), "ACTIVITY"
                            , "GROUP"));
            GroupContainerNewViewParam param = new GroupContainerNewViewParam();
            view.getNavi().go("/app/ui/sale/groupbuy/container/ActivityGroupBuyContainerNew", param);
        }
    }
}
