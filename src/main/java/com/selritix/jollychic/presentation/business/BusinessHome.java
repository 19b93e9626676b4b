package com.selritix.jollychic.presentation.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.toolbox.NetworkImageView;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.cache.db.CacheDaoManager;
import com.selritix.jollychic.data.entity.serial.GoodsDetailBundle;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.entity.serial.HomeAdvertEntity;
import com.selritix.jollychic.data.entity.serial.HomeFlashSaleGoodsEntity;
import com.selritix.jollychic.data.entity.serial.HomeTabEntity;
import com.selritix.jollychic.data.entity.serial.gcm.BaseGcmReciverEntity;
import com.selritix.jollychic.data.entity.server.FreeShippingInfoEntity;
import com.selritix.jollychic.data.entity.server.HomeFlashSaleIntroEntity;
import com.selritix.jollychic.data.entity.server.UnReadMessageListEntity;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolAddress;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolOther;
import com.selritix.jollychic.presentation.model.parce.UnReadMessageModel;
import com.selritix.jollychic.ui.adapter.AdapterHomeFlashSale;
import com.selritix.jollychic.ui.adapter.AdapterHomeLabelAdvert;
import com.selritix.jollychic.ui.adapter.AdapterHomeTabGoods;
import com.selritix.jollychic.ui.adapter.AdapterPagerHomeTheme;
import com.selritix.jollychic.ui.fragment.FragmentFlashSale;
import com.selritix.jollychic.ui.fragment.FragmentGoodsDetailHome;
import com.selritix.jollychic.ui.fragment.FragmentHomeContainer;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.AutoScrollViewPager;

import java.util.List;

/**
 * The older home page's helpers (FragmentHome and the pages that share its caches): the cached
 * adverts, tabs and first-tab goods, the free-shipping line, the message dot, the banner, label,
 * advert and flash-sale views, and where a tap on an advert or goods leads.
 */
public class BusinessHome {

    private static final String KEY_CACHE_HOME_ADVERT = "key_cache_home_advert";
    private static final String KEY_CACHE_HOME_TAB = "key_cache_home_tab";
    private static final String KEY_CACHE_HOME_TAB_ONE_GOODS = "key_cache_home_tab_one_goods";

    /** FragmentHomeContainer hands request 58 to the home page, which updates its message dot. */
    public static final short REQUEST_CODE_MESSAGE_TIP = 58;
    /** Result of request 58: a message came in (the dot shows); any other result clears it. */
    public static final int RESULT_CODE_NEW_MESSAGE = 11;
    private static final int RESULT_CODE_MESSAGE_READ = 12;

    private static final String SCREEN_NAME_HOME = "Home";

    private BusinessHome() {
    }

    //<editor-fold desc="caches">

    public static void setCacheAdvert(List<HomeAdvertEntity> advertList) {
        CacheDaoManager.getInstance().saveValue(KEY_CACHE_HOME_ADVERT,
                ToolList.isEmpty(advertList) ? "" : JSON.toJSONString(advertList));
    }

    @Nullable
    public static List<HomeAdvertEntity> getCacheAdvert() {
        return CacheDaoManager.getInstance().getEntityList4Json(KEY_CACHE_HOME_ADVERT, HomeAdvertEntity.class);
    }

    public static void setCacheTab(List<HomeTabEntity> tabList) {
        CacheDaoManager.getInstance().saveValue(KEY_CACHE_HOME_TAB,
                ToolList.isEmpty(tabList) ? "" : JSON.toJSONString(tabList));
    }

    @Nullable
    public static List<HomeTabEntity> getCacheTabList() {
        return CacheDaoManager.getInstance().getEntityList4Json(KEY_CACHE_HOME_TAB, HomeTabEntity.class);
    }

    /** The first tab's first page of goods, shown at once on the next start. */
    public static void setCacheTabOneGoods(List<GoodsGeneralEntity> goodsList) {
        CacheDaoManager.getInstance().saveValue(KEY_CACHE_HOME_TAB_ONE_GOODS,
                ToolList.isEmpty(goodsList) ? "" : JSON.toJSONString(goodsList));
    }

    @Nullable
    public static List<GoodsGeneralEntity> getCacheTabOneGoodsArrJsonStr() {
        return CacheDaoManager.getInstance().getEntityList4Json(KEY_CACHE_HOME_TAB_ONE_GOODS, GoodsGeneralEntity.class);
    }

    /**
     * The saved free-shipping line; while none is saved (login, currency or address changes clear
     * it) it is requested, and the answer goes to listener.
     */
    @Nullable
    public static FreeShippingInfoEntity getFreeShippingInfo(Context context, Response.JListener<String> listener,
                                                             Response.ErrorListener errorListener) {
        String freeShippingJson = UserConfig.getInstance(context).getFreeShippingInfoFlagJsonStr();
        if (!TextUtils.isEmpty(freeShippingJson)) {
            try {
                return JSON.parseObject(freeShippingJson, FreeShippingInfoEntity.class);
            } catch (Exception e) {
                ToolException.printStackTrace(BusinessHome.class, e);
            }
        }
        ProtocolAddress.getRequestFreeShippingInfo(listener, errorListener);
        return null;
    }

    public static void saveFreeShippingInfo(Context context, FreeShippingInfoEntity freeShippingInfo) {
        UserConfig.getInstance(context).setFreeShippingInfoJsonStrFlag(
                freeShippingInfo == null ? null : JSON.toJSONString(freeShippingInfo), true);
    }

    //</editor-fold>

    //<editor-fold desc="message dot">

    /** Shows the cached unread state at once and asks the server for the unread counts. */
    public static void requestMessageList(ImageView ivMessageTip, Response.JListener<String> listener,
                                          Response.ErrorListener errorListener) {
        isShowMessageTipView(ivMessageTip, BusinessMessage.getUnReadMessageInfoCache());
        ProtocolOther.requestUnReadMessage(listener, errorListener);
    }

    /** The unread counts arrived: they are cached and the dot follows them. */
    public static void processMessageList(ImageView ivMessageTip, UnReadMessageListEntity unReadEntity) {
        BusinessMessage.saveUnReadMessageInfoCache(unReadEntity);
        isShowMessageTipView(ivMessageTip, unReadEntity);
    }

    /** The dot shows while a message box has unread messages. */
    public static void isShowMessageTipView(ImageView ivMessageTip, @Nullable UnReadMessageListEntity unReadEntity) {
        if (ivMessageTip == null) {
            return;
        }
        boolean hasUnread = false;
        if (unReadEntity != null && ToolList.isNotEmpty(unReadEntity.getMessageList())) {
            for (UnReadMessageModel unReadModel : unReadEntity.getMessageList()) {
                if (unReadModel != null && unReadModel.getCountNum() > 0) {
                    hasUnread = true;
                    break;
                }
            }
        }
        ivMessageTip.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
    }

    /** Request 58's answer: a new message shows the dot, a read one hides it. */
    public static void changeMessageTipStatus4Ui(ImageView ivMessageTip, int requestCode, boolean hasNewMessage) {
        if (ivMessageTip == null || requestCode != REQUEST_CODE_MESSAGE_TIP) {
            return;
        }
        ivMessageTip.setVisibility(hasNewMessage ? View.VISIBLE : View.GONE);
    }

    /** A push message came in while the app runs: the home page shows its message dot. */
    public static void processNewNotification4HomeView(FragmentHomeContainer fragmentHomeContainer,
                                                       BaseGcmReciverEntity gcmEntity) {
        if (fragmentHomeContainer != null && gcmEntity != null) {
            fragmentHomeContainer.onCallback(REQUEST_CODE_MESSAGE_TIP, RESULT_CODE_NEW_MESSAGE, null);
        }
    }

    /** The user opened an activity push from the notification bar: its message counts as read. */
    public static void processReadNotification4HomeView(FragmentHomeContainer fragmentHomeContainer,
                                                        BaseGcmReciverEntity gcmEntity) {
        if (fragmentHomeContainer != null && gcmEntity != null) {
            fragmentHomeContainer.onCallback(REQUEST_CODE_MESSAGE_TIP, RESULT_CODE_MESSAGE_READ, null);
        }
    }

    //</editor-fold>

    //<editor-fold desc="views">

    public static void toggleAutoScrollViewPager(AutoScrollViewPager viewPager, boolean isStart) {
        if (viewPager == null) {
            return;
        }
        if (isStart) {
            viewPager.startAutoScroll();
        } else {
            viewPager.stopAutoScroll();
        }
    }

    /**
     * The banner (APPLB adverts): the given adapter is reused, or one is made the first time; each
     * page carries clickId and its advert as tag. Without adverts the adapter is returned as is.
     */
    public static AdapterPagerHomeTheme showBannerView(Context context, View.OnClickListener onClickListener,
                                                       AdapterPagerHomeTheme adapter, AutoScrollViewPager viewPager,
                                                       int clickId, LinearLayout llIndicator,
                                                       List<HomeAdvertEntity> themeList) {
        if (ToolList.isEmpty(themeList)) {
            return adapter;
        }
        if (adapter == null) {
            adapter = new AdapterPagerHomeTheme(context, viewPager, onClickListener, clickId);
        }
        adapter.init(themeList, llIndicator, R.drawable.iv_detail_point_select, R.drawable.iv_detail_point_normal, 0);
        toggleAutoScrollViewPager(viewPager, themeList.size() > 1);
        return adapter;
    }

    /** The label adverts (DXHD); null when there are none, so the caller hides their card. */
    @Nullable
    public static AdapterHomeLabelAdvert showLabelAdvertView(Context context, AdapterHomeLabelAdvert adapter,
                                                             RecyclerView recyclerView, List<HomeAdvertEntity> labelList) {
        if (ToolList.isEmpty(labelList)) {
            return null;
        }
        if (adapter == null) {
            adapter = new AdapterHomeLabelAdvert(context, labelList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.getList().clear();
            adapter.getList().addAll(labelList);
            adapter.notifyDataSetChanged();
        }
        return adapter;
    }

    /** An image advert: its picture, and the advert as the view's tag for the tap. */
    public static void processNetImgAdView(Context context, NetworkImageView imageView, HomeAdvertEntity advert) {
        if (imageView == null || advert == null) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        imageView.setTag(advert);
        imageView.setImageUrl(advert.getImgUrl(), HttpVolley.getInstance(context).getImageLoader());
    }

    /** A round (often animated) advert: loaded by Glide, the advert kept under key_home_gif_advert_image. */
    public static void setMiddleGIFAdvertImg(Context context, ImageView imageView, HomeAdvertEntity advert) {
        if (imageView == null || advert == null) {
            return;
        }
        imageView.setTag(R.id.key_home_gif_advert_image, advert);
        GlideLoader.getInstance()
                .load(advert.getImgUrl())
                .with(context)
                .defaultImage(R.drawable.iv_loading_default_home_advert_mid)
                .into(imageView);
    }

    /**
     * A bottom advert: one leading to goods shows in its goods frame, any other as the plain
     * image; the other of the two is hidden.
     */
    public static void processAdViewWithHasGoods(Context context, NetworkImageView nivAdvert, NetworkImageView nivHasGoodsAdvert,
                                                 RelativeLayout rlHasGoodsContainer, HomeAdvertEntity advert) {
        if (advert == null) {
            return;
        }
        if (advert.getGoodsId() > 0) {
            nivAdvert.setVisibility(View.GONE);
            rlHasGoodsContainer.setVisibility(View.VISIBLE);
            rlHasGoodsContainer.setTag(advert);
            nivHasGoodsAdvert.setImageUrl(advert.getImgUrl(), HttpVolley.getInstance(context).getImageLoader());
        } else {
            rlHasGoodsContainer.setVisibility(View.GONE);
            processNetImgAdView(context, nivAdvert, advert);
        }
    }

    /** The flash-sale goods grid of the home page; a tap on a goods goes to onClickListener. */
    public static void showFSGoodsAdapterView(Context context, RecyclerView recyclerView,
                                              List<HomeFlashSaleGoodsEntity> goodsList, View.OnClickListener onClickListener) {
        if (recyclerView.getAdapter() instanceof AdapterHomeFlashSale) {
            AdapterHomeFlashSale adapter = (AdapterHomeFlashSale) recyclerView.getAdapter();
            adapter.getList().clear();
            adapter.getList().addAll(goodsList);
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setAdapter(new AdapterHomeFlashSale(context, goodsList, onClickListener));
        }
    }

    //</editor-fold>

    //<editor-fold desc="goods">

    /** Marks the goods the user has wished (the locally kept wish list). */
    public static void processGoodsCollected(Context context, List<GoodsGeneralEntity> goodsList) {
        String collectedCodeBat = BusinessWishGoods.getCodeCollectedGoods(context);
        if (ToolList.isEmpty(goodsList) || TextUtils.isEmpty(collectedCodeBat)) {
            return;
        }
        for (GoodsGeneralEntity goodsEntity : goodsList) {
            goodsEntity.setWished(collectedCodeBat.contains(BusinessCommon.getGoodsCode(goodsEntity.getGoodsId() + "")));
        }
    }

    /** The wish tap of a home goods (its adapter position is the view's tag). */
    public static void doCollectGoods(Context context, View wishView, RecyclerView recyclerView, AdapterHomeTabGoods adapter,
                                      Response.JListener<String> listener, Response.ErrorListener errorListener,
                                      String biPageId, String screenName) {
        if (adapter == null || !(wishView.getTag() instanceof Integer)) {
            return;
        }
        int position = (int) wishView.getTag();
        GoodsGeneralEntity goodsEntity = getGoods(adapter, position);
        if (goodsEntity != null && BusinessWishGoods.doCollectGoods(context, goodsEntity, wishView, screenName, biPageId,
                goodsEntity.getGoodsName(), goodsEntity.getGoodsSn(), goodsEntity.getGoodsId(),
                listener, errorListener, true)) {
            adapter.notifyItemChanged(position);
        }
    }

    public static void gotoGoodsDetail(FragmentHomeContainer.JumpNextFragmentCallBackImpl jumpCallBack,
                                       AdapterHomeTabGoods adapter, int position) {
        GoodsGeneralEntity goodsEntity = getGoods(adapter, position);
        if (jumpCallBack == null || goodsEntity == null) {
            return;
        }
        jumpCallBack.jumpToNextFragment(FragmentGoodsDetailHome.getInstance(
                new GoodsDetailBundle.Builder(SCREEN_NAME_HOME).setGoodsId(goodsEntity.getGoodsId()).build()));
    }

    @Nullable
    private static GoodsGeneralEntity getGoods(AdapterHomeTabGoods adapter, int position) {
        return adapter == null || position < 0 || position >= ToolList.getSize(adapter.getList())
                ? null : adapter.getList().get(position);
    }

    /**
     * The flash-sale block: a sale not yet begun opens on its own tab, a running one on tabTime
     * (0: the current one).
     */
    public static void clickHomeFsModule(SettingsManager settingsManager,
                                         FragmentHomeContainer.JumpNextFragmentCallBackImpl jumpCallBack,
                                         HomeFlashSaleIntroEntity flashSaleIntro, long tabTime) {
        if (jumpCallBack == null) {
            return;
        }
        long beginTabTime = flashSaleIntro != null && flashSaleIntro.getType() == 1
                ? flashSaleIntro.getNotBeginTabTime() : tabTime;
        jumpCallBack.jumpToNextFragment(FragmentFlashSale.getInstance(beginTabTime, SCREEN_NAME_HOME));
    }

    //</editor-fold>

    //<editor-fold desc="advert taps">

    /** An advert tapped in the home container's pages. */
    public static void gotoAdDetail(Activity activity, FragmentHomeContainer.JumpNextFragmentCallBackImpl jumpCallBack,
                                    HomeAdvertEntity advert, String screenName) {
        if (advert == null || jumpCallBack == null) {
            return;
        }
        if (advert.getType() == 6) {
            openExternalUrl(activity, advert.getAdUrl());
            return;
        }
        BaseFragment nextFragment = getAdDetailFragment(advert, screenName);
        if (nextFragment != null) {
            jumpCallBack.jumpToNextFragment(nextFragment);
        } else if (advert.getType() == 5 && !TextUtils.isEmpty(advert.getAdUrl())) {
            jumpCallBack.jumpToDeepLink(advert.getAdUrl());
        }
    }

    /** The guide page's advert, opened over the page shown when the app starts. */
    public static void gotoAdDetail(BaseFragment currentFragment, HomeAdvertEntity advert) {
        if (currentFragment == null || advert == null) {
            return;
        }
        if (advert.getType() == 6) {
            openExternalUrl(currentFragment.getActivity(), advert.getAdUrl());
            return;
        }
        BaseFragment nextFragment = getAdDetailFragment(advert, currentFragment.getTagGAScreenName());
        if (nextFragment == null && advert.getType() == 5) {
            Uri deepLink = BusinessNotification.createUri(advert.getAdUrl());
            if (deepLink != null) {
                BusinessNotification.analysisDeepLink(currentFragment.getActivity(), currentFragment, deepLink);
            }
            return;
        }
        BusinessNotification.doJumpFragment(currentFragment.getActivity(), currentFragment, nextFragment);
    }

    /**
     * Where an advert leads by its type: 2 and 3 a web page, 4 the goods, 10 the category list;
     * null for the others (5 is a deep link, 6 an outside page).
     */
    @Nullable
    private static BaseFragment getAdDetailFragment(HomeAdvertEntity advert, String screenName) {
        switch (advert.getType()) {
            case 2:
            case 3:
                return BusinessNotification.getWebViewFragment(advert.getTitle(), advert.getAdUrl(), advert.getId());
            case 4:
                return advert.getGoodsId() <= 0 ? null : FragmentGoodsDetailHome.getInstance(
                        new GoodsDetailBundle.Builder(TextUtils.isEmpty(screenName) ? SCREEN_NAME_HOME : screenName)
                                .setGoodsId(advert.getGoodsId())
                                .setLcId(advert.getId())
                                .build());
            case 10:
                return BusinessNotification.getCategoriesFragment(advert.getCatName(), advert.getCatId() + "", advert.getId());
            default:
                return null;
        }
    }

    private static void openExternalUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ToolException.printStackTrace(BusinessHome.class, e);
        }
    }

    //</editor-fold>
}
