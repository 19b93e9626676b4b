/*
 * Shared static helpers for the shopping app's presentation layer: building identifiers and image
 * URLs, gating the time-zone and pay-info requests on stored login and settings state, persisting
 * payment and developer-email configuration, pruning old preference keys, clearing and measuring
 * the cache directory, and wiring list layouts, deep-link screen reports and dial intents. Most
 * methods read or write the process-wide UserConfig and SettingsManager singletons, so their
 * results depend on what earlier calls saved there. No method keeps state of its own; each call
 * works only from its arguments, the application instance and those stores.
 */
package com.selritix.jollychic.presentation.business;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.service.JollyChicService;
import com.selritix.jollychic.base.tool.ToolCommon;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.entity.serial.SettingsEntity;
import com.selritix.jollychic.data.entity.server.PayInfoEntity;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolOrder;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolOther;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.bi.lc.LittleCubePv;
import com.ll.lib.log.logger.model.DevEmailsModel;
import com.ll.lib.log.logger.model.SenderEmailModel;
import com.selritix.jollychic.ui.fragment.FragmentGoodsDetailHome;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.helper.CurrentFragmentManager;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.ll.lib.log.EmailHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessCommon {

    public static final String SUFFIX = "#";
    public static final String PREFIX = "!";

    /**
     * Wraps the id in the two markers, so "123" becomes "!123#".
     */
    public static String getGoodsCode(String goodsId) {
        return PREFIX + goodsId + SUFFIX;
    }

    /**
     * A new id is created when ifCreate is true or when no pvid was passed; otherwise the caller's
     * pvid comes back unchanged.
     */
    public static String getOrCreatePvId(boolean ifCreate, String pvid) {
        if (ifCreate) {
            pvid = LittleCubePv.createNewPvid();
        } else if (pvid == null) {
            pvid = LittleCubePv.createNewPvid();
        }
        return pvid;
    }

    /**
     * 设置用户的时区
     */
    public static void setTimeZone(Response.JListener<String> listener, Response.ErrorListener errorListener) {
        // With no application instance there is no context for the config stores, so the call is
        // dropped quietly.
        if (ApplicationMain.instance == null) {
            return;
        }
        boolean isTimeZoneBinded = UserConfig.getInstance(ApplicationMain.instance).isBindTimeZone();
        // The request is sent only once: after binding succeeds the stored flag stops later calls.
        if (!isTimeZoneBinded) {//如果是未绑定
            SettingsManager settingMgr = SettingsManager.getSettingsManager(ApplicationMain.instance);
            // Both user id and token must be present, since the time zone is bound to a logged-in
            // user.
            if (!TextUtils.isEmpty(settingMgr.getUserId())
                    && !TextUtils.isEmpty(settingMgr.getUserToken())) {
                setUserTimeZone(listener, errorListener);
            }
        }
    }

    public static void requestPayInfo(int orderId) {
        if (ApplicationMain.instance == null) {
            return;
        }
        // In native pay mode no request is made here; otherwise the reply goes to the service's
        // shared listeners, not to the caller.
        if (!SettingsManager.getSettingsManager(ApplicationMain.instance).isNativePayMode()) {
            ProtocolOrder.requestPayInfo(orderId, JollyChicService.listener, JollyChicService.errorListener);
        }
    }

    public static void savePaymentInfo(Context context, Object objData) {
        if (objData instanceof PayInfoEntity) {
            PayInfoEntity payInfoEntity = (PayInfoEntity) objData;
            // An empty or missing payment list leaves the previously stored value in place.
            if (ToolList.isNotEmpty(payInfoEntity.getPaymentList())) {
                SettingsManager.getSettingsManager(context).setCfgPayId(JSON.toJSONString(payInfoEntity.getPaymentList()));
                // setCfgPayId only updates the manager; save2Sp is what writes it to shared
                // preferences, so it must follow.
                SettingsManager.getSettingsManager(context).save2Sp();
            }
        }
    }

    /**
     * 1,初始化EmailHelper的邮件服务器设置
     * 2,随机选择一个发件人
     * 3,生效发件人和收件人邮箱列表
     */
    public static void initDevEmail(String devEmailJson) {
        if (TextUtils.isEmpty(devEmailJson)) {
            return;
        }
        try {
            DevEmailsModel devEmailsModel = JSON.parseObject(devEmailJson, DevEmailsModel.class);
            // The server settings are applied first, even if no sender is picked below.
            EmailHelper.setMailSettings(devEmailsModel.getHost(), devEmailsModel.getPort(),
                    devEmailsModel.getSport());

            if (devEmailsModel != null && ToolList.getSize(devEmailsModel.getSenderEmails()) > 0) {
                // The sender is chosen at random each call, so repeated calls may switch senders.
                int randomInt = ToolsMath.getRandomIntVal(ToolList.getSize(devEmailsModel.getSenderEmails())) - 1;
                SenderEmailModel senderEmailModel = devEmailsModel.getSenderEmails().get(randomInt);
                EmailHelper.setMailSetup(senderEmailModel.getSender(), senderEmailModel.getSign(),
                        devEmailsModel.getDevEmails());
            }
        } catch (Exception e) {
            // Any parse or setup failure is logged and swallowed, leaving the email helper as it
            // was.
            ToolException.printStackTrace(BusinessCommon.class, "initDevEmail() error!", e);
        }
    }

    /**
     * 设置用户的时区
     */
    public static void setUserTimeZone(Response.JListener<String> listener, Response.ErrorListener errorListener) {
        // The device's current GMT offset in hours is sent, for example 3.0 or 5.5.
        double timeZone = ToolCommon.getGMTOffset();
        ProtocolOther.setUserTimeZone(timeZone, listener, errorListener);
    }

    /**
     * 返回欢迎页面是否已经显示过
     */
    public static boolean isWelcomeGuideShowed(Context context) {
        String cfgVersionStr = UserConfig.getInstance(context).getWelcomeShowedVersion();
        // Any stored value other than "0" counts as shown, including a null or empty one.
        return !TextUtils.equals("0", cfgVersionStr);
    }

    /**
     * 返回图片的URL
     *
     * @param strHost 服务器标志
     * @param strRl   图片标识
     * @param imgSX   图片格式
     * @return 真实的URL
     */
    public static String fixImageUrl(String strHost, String strRl, String imgSX) {
        // A null or empty image id gives null rather than a URL without a name.
        if (TextUtils.isEmpty(strRl)) {
            return null;
        } else {
            return strHost + strRl + "_" + imgSX + ".jpg";
        }
    }

    /**
     * 返回解析后的jsonArray
     *
     * @param jsonArray json对象
     * @return jsonArray解析后的map对象
     */
    public static HashMap<String, String> parseJson(JSONArray jsonArray) throws JSONException {
        // Null or empty input yields null rather than an empty map.
        if (jsonArray == null || jsonArray.length() <= 0) {
            return null;
        }
        int len = jsonArray.length();
        JSONObject jsonObject = null;
        HashMap<String, String> hashMap = new HashMap<>();
        for (int i = 0; i < len; i++) {
            jsonObject = jsonArray.getJSONObject(i);
            // Each element must be an object with "key" and "value" fields, or a JSONException
            // escapes; a repeated key keeps its last value.
            hashMap.put(jsonObject.get("key").toString(), jsonObject.getString("value").toString());
        }
        return hashMap;
    }

    /**
     * 清除过期的配置
     */
    public static synchronized void removeDeprecatedConfig(Context context) {
        //UserConfig
        List<String> removeUserCfgKeyLists = new ArrayList<>(20);
        // Keys for the per-user store; each is removed from UserConfig in one call below.
        removeUserCfgKeyLists.add("menu_second_new_");
        removeUserCfgKeyLists.add("menu_first");
        removeUserCfgKeyLists.add("shop_bag_next_discount_tip");
        removeUserCfgKeyLists.add("cfg_first_order_discount");
        removeUserCfgKeyLists.add("register_success_img_url");
        removeUserCfgKeyLists.add("home_tab_json");
        removeUserCfgKeyLists.add("home_tab_one_goods_json");
        removeUserCfgKeyLists.add("home_advert_json");
        removeUserCfgKeyLists.add("home_flash_sale_json");
        removeUserCfgKeyLists.add("whatsappNum");
        removeUserCfgKeyLists.add("first_flash_tag_remind");
        removeUserCfgKeyLists.add("ip_info_country_id");
        removeUserCfgKeyLists.add("def_exchange_info");
        removeUserCfgKeyLists.add("customServiceTel");
        removeUserCfgKeyLists.add("exchange_info");
        removeUserCfgKeyLists.add("exchange_rate_all_json_array");
        removeUserCfgKeyLists.add("message_notification_read_id");
        removeUserCfgKeyLists.add("message_list_request_last_time");
        removeUserCfgKeyLists.add("cfg_notification_list_save_days");
        UserConfig.getInstance(context).removeKeys(removeUserCfgKeyLists.toArray(new String[removeUserCfgKeyLists.size()]));
        //SettingsMgr
        List<String> removeSysCfgKeyLists = new ArrayList<>(5);
        // These keys live in the system settings store, so they are removed through
        // SettingsManager separately.
        removeSysCfgKeyLists.add("cfg_order_countdown");
        removeSysCfgKeyLists.add("merchant_privacy_policy_uri");
        removeSysCfgKeyLists.add("merchant_user_agreement_uri");
        removeSysCfgKeyLists.add("paypal_pay_mode_android");
        removeSysCfgKeyLists.add("cfg_pay_mode");
        SettingsManager.getSettingsManager(context).removeKeys(removeSysCfgKeyLists.toArray(new String[removeSysCfgKeyLists.size()]));
    }

    /**
     * 清除缓存
     */
    public static synchronized void clearCache() {
        // Only the contents of the cache directory go; the directory itself remains.
        BusinessCommon.clearFile(SettingsManager.DIR_CACHE);
    }

    /**
     * 清空目录下的所有文件
     */
    public static synchronized void clearFile(String path) {
        File file = new File(path);
        // A missing path or one that cannot be listed is left alone.
        if (file.exists()) {
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (File aFileList : fileList) {
                    deleteFile(aFileList);
                }
            }
        }
    }

    /**
     * 删除文件
     *
     * @param f 要删除的文件
     */
    private static void deleteFile(File f) {
        // Children are deleted first because File.delete cannot remove a directory that still has
        // entries.
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteFile(file);
                }
            }
        }
        // The result of delete is not checked, so files that cannot be removed stay without any
        // signal.
        f.delete();
    }

    /**
     * Adds the byte lengths of all files beneath the directory, recursing into subdirectories; a
     * plain file has no listing, so passing one returns 0.
     */
    public static long calculateFileSize(File file) {
        long size = 0;
        if (!file.exists()) {
            size = 0;
        } else {
            File flist[] = file.listFiles();
            if (flist != null) {
                for (int i = 0; i < flist.length; i++) {
                    if (flist[i].isDirectory()) {
                        size = size + calculateFileSize(flist[i]);
                    } else {
                        size = size + flist[i].length();
                    }
                }
            }
        }
        return size;
    }

    /**
     * 将字节数格式化为以M为单位的字符串
     *
     * @return 格式化后的文件大小
     */
    @Nullable
    public static String getFileSize(long fileSize) {
        // Bytes are divided by 1048576 and cut, not rounded, to one decimal: 1572864 gives "1.5M"
        // and 1600000 gives "1.5M".
        double dirSize = (double) fileSize;
        double formatSize = dirSize / (1024 * 1024);
        String formatSizeStr = String.valueOf(formatSize);
        int firstIndex = formatSizeStr.indexOf(".");
        int secondIndex = firstIndex + 2;

        if (firstIndex >= 0 && secondIndex <= formatSizeStr.length()) {
            formatSizeStr = formatSizeStr.substring(0, secondIndex);
            formatSizeStr += "M";
            return formatSizeStr;
        } else {
            return null;
        }
    }

    /**
     * 曝光参数
     * 参数可以为null
     */
    @Deprecated
    public static HashMap<String, String> addExposureParamsMap(HashMap<String, String> params) {
        // When no fragment is current, params come back untouched, possibly null.
        BaseFragment currentFragment = CurrentFragmentManager.getInstance().getFragment();
        if (currentFragment != null) {
            if (params == null) {
                params = new HashMap<>();
            }
            // The goods-detail page is left without a pvid; every other page adds its current one
            // without creating a new id.
            if (currentFragment.getClass() != FragmentGoodsDetailHome.class) {
                params.put("pvid", currentFragment.getBiPvId(false));
            }
            params.put("sid", LittleCubeEvt.getSessionId());
            params.put("uri", currentFragment.getTagGAScreenName());
        }
        return params;
    }

    public static LayoutGo2TopAndHistory addGo2HistoryViewToContain(Context context, BaseFragment fragment, View container, RecyclerViewLoadMore recyclerView, String pvId) {
        LayoutGo2TopAndHistory frameLayout = null;
        // Only a RelativeLayout container gets the widget; any other container makes the method
        // return null.
        if (container instanceof RelativeLayout) {
            frameLayout = new LayoutGo2TopAndHistory(context, fragment, recyclerView, pvId);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // The button sits at the bottom, on the left with a 10dp margin for right-to-left
            // languages and on the right otherwise.
            if (BusinessLanguage.isLanguageNeedRTL()) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.leftMargin = (int) ToolDisplay.dip2Px(context, 10);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.rightMargin = (int) ToolDisplay.dip2Px(context, 10);
            }
            ((RelativeLayout) container).addView(frameLayout, layoutParams);
        }
        return frameLayout;
    }

    /**
     * 跳转到拨号面板
     */
    public static void jumpToPhonePanel(Context mPvContext, String pageId, String phoneNumber) {

        // A null number skips both the event and the dialer; an empty one still opens it.
        if (phoneNumber == null) {
            return;
        }
        // The event records the customer-service number from settings, not the phoneNumber
        // argument.
        LittleCubeEvt.sendEvent(pageId, "Tollfree", "Click", SettingsManager.getSettingsManager(mPvContext).getCustomServiceTel());
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // NEW_TASK lets the dialer start from a context that is not an Activity; ACTION_DIAL only
        // opens the pad and places no call.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mPvContext.startActivity(intent);
    }

    public static boolean arrIsContainsStr(String[] strArr, String str) {
        // Null or empty array or search text gives false without scanning.
        if (strArr == null || strArr.length == 0 || TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < strArr.length; i++) {
            if (strArr[i].equals(str)) {
                return true;
            }
        }
        return false;
    }

    public static String[] getGoodsListFirstThreeIds(List<GoodsGeneralEntity> goodsGeneralList) {
        // The array always has three slots; with fewer goods the remaining slots stay null.
        String[] goodsIdArr = new String[3];
        if (!ToolList.isEmpty(goodsGeneralList)) {
            for (int i = 0; i < goodsGeneralList.size() && i < 3; i++) {
                goodsIdArr[i] = String.valueOf(goodsGeneralList.get(i).getGoodsId());
            }
        }
        return goodsIdArr;
    }

    /**
     * 校证指定的apk是否存在
     */
    public static boolean ifHavePackage(Context context, String pacKageName) {
        if (context == null || TextUtils.isEmpty(pacKageName)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        //获取手机内所有应用
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int j = 0; j < pinfo.size(); j++) {
            if (pinfo.get(j).packageName.equalsIgnoreCase(pacKageName)) {
                return true;
            }
        }
        return false;
    }

    public static GridLayoutManager getLoadMoreGridManager(Context context, final RecyclerViewLoadMore recyclerView, final int spanCount) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The last item becomes the full-width load-more footer only when load-more is on;
                // with spanCount 2 and 10 items, position 9 spans 2 and the others span 1.
                return (recyclerView.getAdapter() != null && position == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.isLoadMoreEnable()) ? spanCount : 1;
            }
        });
        return gridLayoutManager;
    }

    /**
     * 发布深度链接页面
     */
    public static void sendScreen4DeepLink(Bundle deepLinkBundle, String biUriTag, String gaScreenName, String pvid) {
        // The screen always goes to Google Analytics; only the in-house report depends on the
        // trace code.
        ToolsGA.sendScreen(gaScreenName);
        String traceCode = null;
        if (deepLinkBundle != null) {
            traceCode = deepLinkBundle.getString("key_trace_code", "");
        }
        // A missing bundle or empty trace code sends a plain screen; otherwise the code is
        // attached as "lcm".
        if (TextUtils.isEmpty(traceCode)) {//没有 lcm
            LittleCubePv.sendScreen(biUriTag, gaScreenName, pvid);
        } else {
            LittleCubePv.sendScreenParams(biUriTag, gaScreenName, pvid, "lcm", traceCode);
        }
    }

    public static ArrayList<SettingsEntity> getNavigationLists(Context context,short[] slideCategoryIds, int[] slideCategoryNames) {
        ArrayList<SettingsEntity> navigationLists;
        // Mismatched lengths give null instead of a list.
        if (slideCategoryIds.length != slideCategoryNames.length) {
            navigationLists = null;
        } else {
            navigationLists = new ArrayList<>(slideCategoryIds.length);
            Resources resources = context.getResources();
            for (int i = 0; i < slideCategoryIds.length; i++) {
                // Ids of 0 or below are skipped, so the list can be shorter than the arrays; names
                // are string resource ids resolved through the context.
                if (slideCategoryIds[i] > 0) {
                    SettingsEntity entity = new SettingsEntity();
                    entity.setSlideId(slideCategoryIds[i]);
                    entity.setSettingsName(resources.getString(slideCategoryNames[i]));
                    navigationLists.add(entity);
                }
            }
        }
        return navigationLists;
    }

    public static String formatText(String originText) {
        // In right-to-left languages U+202D (left-to-right override) is prefixed so that numbers
        // and Latin text keep their order.
        return BusinessLanguage.isLanguageNeedRTL() ? "\u202D" + originText : originText;
    }
}
