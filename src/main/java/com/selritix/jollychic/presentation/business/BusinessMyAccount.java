package com.selritix.jollychic.presentation.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.CookieManager;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.cache.db.CacheDaoManager;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.entity.server.MyAccountInfoEntity;
import com.selritix.jollychic.data.entity.server.UserInfoEntity;
import com.selritix.jollychic.data.net.AppHost;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolGoods;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolProfile;
import com.selritix.jollychic.ui.account.profile.ProfileAvatarHelper;
import com.selritix.jollychic.ui.activity.MainFragmentActivity;
import com.selritix.jollychic.ui.adapter.AdapterAccountGoodsRecycler;
import com.selritix.jollychic.ui.fragment.FragmentHomeContainer;
import com.selritix.jollychic.ui.fragment.FragmentMyOrder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The older account page's helpers (FragmentMyAccount, FragmentMyInfo and the pages that pick
 * pictures): its requests, the caches that show the last answers at once, the order tabs behind
 * the login, and the avatar crop and upload.
 */
public class BusinessMyAccount {

    private static final String KEY_CACHE_USER_INFO = "key_cache_my_account_user_info";
    private static final String KEY_CACHE_COUPON_NUM = "key_cache_my_account_coupon_num";
    private static final String KEY_CACHE_ORDER_NUM = "key_cache_my_account_order_num";
    private static final String KEY_CACHE_RECOMMEND_GOODS = "key_cache_my_account_recommend_goods";

    /** FragmentMyInfo uploads the picture the crop returns under this request code. */
    private static final int REQUEST_CODE_CROP_IMAGE = 1000;
    /** FragmentMyAccount opens the remembered order tab when the login answers this code. */
    private static final int REQUEST_CODE_LOGIN_FOR_ORDER = 2003;
    private static final int LOGIN_FROM_MY_ACCOUNT = 6;
    private static final int MAY_LIKE_SIZE = 24;

    private BusinessMyAccount() {
    }

    //<editor-fold desc="requests">

    public static void requestUserInfo(Response.JListener<String> listener, Response.ErrorListener errorListener) {
        ProtocolProfile.getRequestUserInfo4FastJson(listener, errorListener);
    }

    /** The coupon and order counts (unpaid, unshipped) of the user. */
    public static void requestUnpaidCount(Response.JListener<String> listener, Response.ErrorListener errorListener) {
        ProtocolProfile.getUnpaidCount(listener, errorListener);
    }

    /**
     * "You may like": goods related to the last goods the user looked at, or the global
     * recommendation while there is none.
     */
    public static void requestMayLike(Context context, Response.JListener<String> listener,
                                      Response.ErrorListener errorListener) {
        int goodsId = UserConfig.getInstance(context).getLastVisitGoodsId();
        if (goodsId != 0) {
            ProtocolGoods.requestRelRecommendGoods(goodsId, CookieManager.getInstance().getCookieId(),
                    ProtocolGoods.NOT_SHOW_FLASH_SALE_TYPE, MAY_LIKE_SIZE, 1, listener, errorListener);
        } else {
            ProtocolGoods.requestGlobalRecommendGoods(MAY_LIKE_SIZE, 1, MAY_LIKE_SIZE,
                    CookieManager.getInstance().getCookieId(), listener, errorListener);
        }
    }

    //</editor-fold>

    //<editor-fold desc="caches">

    public static void saveUserInfoCache(UserInfoEntity userInfoEntity) {
        saveCache(KEY_CACHE_USER_INFO, userInfoEntity);
    }

    @Nullable
    public static UserInfoEntity getUserInfoFromCache() {
        return CacheDaoManager.getInstance().getEntity4Json(KEY_CACHE_USER_INFO, UserInfoEntity.class);
    }

    public static void saveCouponNumCache(MyAccountInfoEntity accountInfoEntity) {
        saveCache(KEY_CACHE_COUPON_NUM, accountInfoEntity);
    }

    @Nullable
    public static MyAccountInfoEntity getCouponFromCache() {
        return CacheDaoManager.getInstance().getEntity4Json(KEY_CACHE_COUPON_NUM, MyAccountInfoEntity.class);
    }

    public static void saveOrderNumCache(MyAccountInfoEntity accountInfoEntity) {
        saveCache(KEY_CACHE_ORDER_NUM, accountInfoEntity);
    }

    @Nullable
    public static MyAccountInfoEntity getOrderNumFromCache() {
        return CacheDaoManager.getInstance().getEntity4Json(KEY_CACHE_ORDER_NUM, MyAccountInfoEntity.class);
    }

    public static void saveRecommendGoodsCache(List<GoodsGeneralEntity> goodsList) {
        CacheDaoManager.getInstance().saveValue(KEY_CACHE_RECOMMEND_GOODS,
                ToolList.isEmpty(goodsList) ? "" : JSON.toJSONString(goodsList));
    }

    /** An ArrayList (the page keeps it as one), or null when nothing is cached. */
    @Nullable
    public static List<GoodsGeneralEntity> getRecommendGoodsFromCache() {
        List<GoodsGeneralEntity> goodsList = CacheDaoManager.getInstance()
                .getEntityList4Json(KEY_CACHE_RECOMMEND_GOODS, GoodsGeneralEntity.class);
        return goodsList == null || goodsList instanceof ArrayList ? goodsList : new ArrayList<>(goodsList);
    }

    /** The goods id the recommendations on the account page were last asked for. */
    public static int getVisitAccountGoodId(Context context) {
        return UserConfig.getInstance(context).getVisitAccountGoodId();
    }

    public static void saveVisitAccountGoodId(Context context, int goodsId) {
        UserConfig.getInstance(context).setVisitAccountGoodId(goodsId, true);
    }

    private static void saveCache(String key, Object entity) {
        CacheDaoManager.getInstance().saveValue(key, entity == null ? "" : JSON.toJSONString(entity));
    }

    //</editor-fold>

    //<editor-fold desc="views">

    /** A count badge: the number, hidden at 0. */
    public static void processOrderNum(TextView tvNum, int num) {
        if (tvNum == null) {
            return;
        }
        tvNum.setText(String.valueOf(num));
        tvNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    /** The first size goods of the list in the account page's grid (adapter made once). */
    public static AdapterAccountGoodsRecycler initGsGoodsAdapterData(Context context, ArrayList<GoodsGeneralEntity> goodsList,
                                                                     int size, AdapterAccountGoodsRecycler adapter,
                                                                     RecyclerView recyclerView, View.OnClickListener onClickListener) {
        List<GoodsGeneralEntity> shownList = new ArrayList<>();
        if (goodsList != null) {
            shownList.addAll(goodsList.subList(0, Math.min(size, goodsList.size())));
        }
        if (adapter == null) {
            adapter = new AdapterAccountGoodsRecycler(context, shownList, onClickListener);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.getList().clear();
            adapter.getList().addAll(shownList);
            adapter.notifyDataSetChanged();
        }
        return adapter;
    }

    /** Outside production builds the page names the environment and its server. */
    public static void showEnvironment(TextView tvEnvironment, SettingsManager settingsManager) {
        if (tvEnvironment == null) {
            return;
        }
        if (settingsManager.isProductionEnvironment()) {
            tvEnvironment.setVisibility(View.GONE);
        } else {
            tvEnvironment.setVisibility(View.VISIBLE);
            tvEnvironment.setText(settingsManager.getAppEnvironment() + "(" + AppHost.mHostServer + ")");
        }
    }

    //</editor-fold>

    //<editor-fold desc="orders">

    /**
     * Opens the order list on the tab of orderType (0 all, 1 unpaid, 2 unshipped, 3 shipped); a
     * visitor goes to the login first. The type is returned so the page opens it once logged in.
     */
    public static int addFragmentOrder(MainFragmentActivity mainActivity, SettingsManager settingsManager,
                                       FragmentHomeContainer.JumpNextFragmentCallBackImpl jumpCallBack,
                                       int orderType, String screenName) {
        if (settingsManager.isLogin()) {
            jumpCallBack.jumpToNextFragment(FragmentMyOrder.getInstance(orderType));
        } else {
            BusinessLogin.jumpToLogin(mainActivity, LOGIN_FROM_MY_ACCOUNT, REQUEST_CODE_LOGIN_FOR_ORDER, screenName);
        }
        return orderType;
    }

    //</editor-fold>

    //<editor-fold desc="pictures">

    /**
     * Starts the system crop of the picture at uri, square, into file (a new one under the image
     * folder when null); the crop answers request 1000. Returns the file it writes.
     */
    public static File cropImage(Activity activity, Uri uri, File file) {
        File outFile = file != null ? file
                : new File(SettingsManager.DIR_IMAGE + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
        intent.putExtra("return-data", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
        } catch (Exception e) {
            ToolException.printStackTrace(BusinessMyAccount.class, e);
        }
        return outFile;
    }

    /**
     * Uploads the avatar off the main thread; the picture's address (image host + upload path)
     * goes to handler as the message's obj. Nothing is sent when the upload fails.
     */
    public static void uploadImage(final SettingsManager settingsManager, final Bitmap bitmap, final Handler handler) {
        if (bitmap == null || handler == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String uploadPath = ProtocolProfile.uploadImage(settingsManager.getUserId(), bitmap);
                    if (!TextUtils.isEmpty(uploadPath)) {
                        handler.obtainMessage(1, settingsManager.getCfgAppImgHost() + uploadPath).sendToTarget();
                    }
                } catch (Exception e) {
                    ToolException.printStackTrace(BusinessMyAccount.class, e);
                }
            }
        }).start();
    }

    /** The file path of a picked picture's uri. */
    @Nullable
    public static String getImagePath(Context context, Uri uri) {
        return ProfileAvatarHelper.getPathFromUri(context, uri);
    }

    //</editor-fold>
}
