/*
 * Utility methods shared by the protocol web view and its presenter. They queue image downloads
 * through DownloadManager, filter analytics parameters out of JSON and build a share chooser. They
 * also copy view-trace data, localize a few known titles and map menu codes to menu resources. The
 * only fields are constants, so one instance can be shared freely.
 */
package com.selritix.jollychic.ui.other.func.webview.base.protocol;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class ProtocolWebViewHelper {

    /**
     * Exact, case-sensitive English titles that getMultiTitleName swaps for localized strings; any
     * other title passes through unchanged.
     */
    private static final String FREE_GIFT_TITLE = "Free Gift";
    private static final String CHECK_IN_TITLE = "Check In";
    private static final String RECHARGE_RECORD = "Recharge Record";
    private static final String RECHARGE_DETAIL = "Recharge Details";


    /**
     * 下载图片
     * @param jsonObject 待下载图片信息
     */
     void processDownloadImg(JSONObject jsonObject,Context context,Activity activity) {
        // Holds the image URL; when it is empty or missing, the method does nothing.
        String isShowImgManage = jsonObject.optString("imgUrl");
        // getName() keeps only the last path segment before ".jpg" is added, e.g. "a/b/banner"
        // becomes "banner.jpg"; with no imgName the current millis is used, e.g. "123456.jpg".
        String mImgName = new File(jsonObject.optString("imgName", System.currentTimeMillis() + "")).getName() + ".jpg";
        if (context != null && !TextUtils.isEmpty(isShowImgManage)) {
            // Without write permission nothing is queued; the grant returns through the activity's
            // onPermissionsGranted with code 1, which calls doDownloadImg on the sub-presenter.
            if (EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                //开始下载图片
                Uri downloadUri = Uri.parse(isShowImgManage);
                DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                // The file is made visible to the media scanner, and its notification stays after
                // the download completes.
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, mImgName);
                // enqueue only queues the download, so this method returns before it finishes; a
                // null manager means it is silently skipped.
                if (downloadManager != null) {
                    downloadManager.enqueue(request);
                }
            } else {
                PermissionRequest request = BusinessUtils.createPermissionRequest(activity,R.string.rationale_ask_download_permission,R.string.ok,R.string.cancel,1,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                EasyPermissions.requestPermissions(request);
            }
        }
    }

    @NonNull
    public Map<String, String> getCountlyParamsMap(JSONObject jsonObject) {
        Map<String, String> paramsMap = new HashMap<>();
        String key;
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            key = iterator.next();
            if (!"countly".equals(key)&&!"screenname".equals(key)&& !"name".equals(key)) {
                String value = null;
                try {
                    value = jsonObject.getString(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(value)) {
                    paramsMap.put(key, value);
                }
            }
        }
        return paramsMap;
    }

    /**
     * The chooser's base intent is an email-type send. The first matching email package is pinned
     * with setPackage, and later matches overwrite it. Other allowed text/plain handlers are added
     * as labeled initial intents.
     */
    public void share4System(ActivityAnalyticsBase analyticsBase,String content){

        //初始化共享内容
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_TEXT, content);

        //设置title
        Intent choose = Intent.createChooser(intent, "Share");

        Intent shareFilter = new Intent(Intent.ACTION_SEND);
        shareFilter.setType("text/plain");

        final PackageManager pm = analyticsBase.getPackageManager();
        // Targets are found by querying text/plain senders, not the message/rfc822 type of the
        // base intent.
        final List<ResolveInfo> matches = pm.queryIntentActivities(shareFilter, PackageManager.GET_RESOLVED_FILTER);

        final List<Intent> intents = new ArrayList<>();


        //过滤可以使用的app
        for (int i = 0; i < matches.size(); i++) {
            final ResolveInfo resolveInfo = matches.get(i);
            final String packageName = resolveInfo.activityInfo.packageName;

            //邮件app处理
            if (packageName.contains("android.email")){
                intent.setPackage(packageName);
            }else if (GoodsDetailNavigator.isAllowedPackage(packageName)&&!resolveInfo.activityInfo.name.equals("com.google.android.apps.photos.phone.SendContentActivityAlias")){
                Intent shareIntent = createShareIntent(resolveInfo, packageName, content);
                // The label and icon come from the resolved activity, so each extra entry shows
                // that app's own name and icon.
                intents.add(new LabeledIntent(shareIntent, packageName, resolveInfo.loadLabel(pm), resolveInfo.icon));
            }
        }

        // Initial intents are listed at the front of the chooser, ahead of the targets it resolves
        // itself.
        choose.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new LabeledIntent[intents.size()]));
        analyticsBase.startActivity(choose);

    }

    /**
     * Each intent names an exact component, so the share goes straight to that activity with no
     * further resolution.
     */
    private static Intent createShareIntent(ResolveInfo resolveInfo, String packageName, String content) {
        Intent shareIntent = new Intent();
        shareIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        return shareIntent;
    }

    @NonNull
    public ViewTraceModel createViewTraceModel(@NonNull IBasePresenter presenter) {
        ViewTraceModel viewTraceModel = new ViewTraceModel();
        ViewTraceModel preVieModel = presenter.getView().getViewTraceModel();
        viewTraceModel.setViewName(preVieModel == null ? presenter.getView().getTagGAScreenName() : preVieModel.getViewName());
        viewTraceModel.setPageViewId(preVieModel == null ? presenter.getView().getViewTraceModel().getPageViewId() : preVieModel.getPageViewId());
        viewTraceModel.setPreviousViewName(preVieModel == null ? "Unknown" : preVieModel.getPreviousViewName());
        return viewTraceModel;
    }
    /**
     * A null or unknown title fails every equals check and is returned unchanged, e.g. "Recharge
     * Record" becomes the recharge_record string.
     */
    String getMultiTitleName(Context ctx,String titleName){
        if (CHECK_IN_TITLE.equals(titleName)) {
            titleName = ctx.getResources().getString(R.string.check_in);
        } else if (FREE_GIFT_TITLE.equals(titleName)) {
            titleName = ctx.getResources().getString(R.string.free_gift);
        }else if(RECHARGE_RECORD.equals(titleName)){
            titleName=ctx.getResources().getString(R.string.recharge_record);
        }else if(RECHARGE_DETAIL.equals(titleName)){
            titleName=ctx.getResources().getString(R.string.recharge_detail);
        }
        return titleName;
    }

    /**
     * Codes 1 to 7 each select one menu resource, e.g. 3 gives menu_bag_share; any other code
     * returns 0, which is never a valid resource id.
     */
    public int   getWebViewRightMenu(int RightMenuId) {
        int menuId = 0;
        switch (RightMenuId) {
            case 1:
                menuId = R.menu.menu_bag;
                break;
            case 2:
                menuId = R.menu.menu_share;
                break;
            case 3:
                menuId = R.menu.menu_bag_share;
                break;
            case 4:
                menuId = R.menu.menu_help;
                break;
            case 5:
                menuId = R.menu.menu_instructions_share;
                break;
            case 6:
                menuId = R.menu.menu_video_guide;
                break;
            case 7:
                menuId = R.menu.menu_instructions;
                break;
            default:
                break;
        }
        return menuId;
    }

}
