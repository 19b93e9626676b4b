/*
 * Static helpers that the main fragment activity calls for its fragment back stack,
 * push-notification updates, launch-time deep links and guide adverts, version checks, exit
 * prompts and WebView file uploads. The class keeps no state: each method works only on its
 * arguments and on app-wide singletons such as SettingsManager, BISenderManager and HttpVolley.
 * Most fragment helpers take the activity's own Stack of BaseFragment next to the FragmentManager
 * and keep both in step. Some work is handed back through callbacks: the deferred deep link
 * reaches the activity as a Handler message, and the version check opens a dialog whose buttons
 * decide whether the activity finishes.
 */
package com.selritix.jollychic.presentation.business;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.android.volley.error.base.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.facebook.applinks.AppLinkData;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.BISenderManager;
import com.selritix.jollychic.common.tool.Stack;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.common.tool.ToolsBitmap;
import com.selritix.jollychic.common.tool.ToolsText;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.data.entity.serial.HomeAdvertEntity;
import com.selritix.jollychic.data.entity.serial.HomeContainerResultEntity;
import com.selritix.jollychic.data.entity.serial.gcm.BaseGcmReciverEntity;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.ui.activity.MainFragmentActivity;
import com.selritix.jollychic.ui.fragment.FragmentHomeContainer;
import com.selritix.jollychic.ui.fragment.FragmentMessage;
import com.selritix.jollychic.ui.fragment.FragmentNotificationList;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;
import com.selritix.jollychic.ui.helper.CustomDialogVHelper;

import java.io.File;
import java.io.Serializable;

public class BusinessMainActivity {

    /**
     * Packs the current fragment's request code, page code and back bundle with the given result
     * code and data type; with no current fragment there is nothing to report, so it returns null.
     */
    public static HomeContainerResultEntity initHomeContainerResultEntity(BaseFragment currentFragment, short resultCode, byte dataType){
        return currentFragment == null ? null : new HomeContainerResultEntity(
                currentFragment.getRequestPageCode(), currentFragment.getPageCode(),
                resultCode, currentFragment.getBackBundle(), dataType);
    }

    /**
     * Updates the home view's read state only for a notification click whose bundle has data type
     * 1 and carries a BaseGcmReciverEntity marked as an activity-type push. A missing bundle makes
     * getByte throw, and the catch below logs it.
     */
    public static void changeHomeNewMsgFlag4GcmNotificationClick(Intent intent, FragmentHomeContainer fragmentHomeContainer){
        if(null != intent && null != fragmentHomeContainer){
            try{
                Bundle bundle = intent.getBundleExtra("key_received_data_from_visitor_bundle");
                byte dataType = bundle.getByte("key_received_data_from_visitor_bundle_data_type", (byte)0);
                Serializable serializable = bundle.getSerializable("key_received_data_from_visitor_bundle_data");

                if(dataType == 1
                        && serializable instanceof BaseGcmReciverEntity
                        && ((BaseGcmReciverEntity)serializable).isActivityTypePush()){
                    BusinessHome.processReadNotification4HomeView(fragmentHomeContainer, (BaseGcmReciverEntity)serializable);
                }
            }catch(Exception e){
                ToolException.printStackTrace(BusinessMainActivity.class, "changeHomeNewMsgFlag4GcmNotificationClick()", e);
            }
        }
    }

    /**
     * The extra may be absent, so result can be null when it reaches the message fragments and the
     * home container; a wrong type fails the cast and is logged by the catch.
     */
    public static void changeHomeAndMessageView4GcmRecieved(Intent intent, FragmentHomeContainer fragmentHomeContainer, BaseFragment currentFragment){
        try{
            if(null == intent || null == fragmentHomeContainer) { return; }

            BaseGcmReciverEntity result = (BaseGcmReciverEntity) intent.getSerializableExtra("key_receiving_data_from_gcm_service");

            // Only the fragment on screen is refreshed here, but the home container is updated in
            // every case, so its badge stays current while another page is shown.
            if(currentFragment instanceof FragmentMessage){
                ((FragmentMessage)currentFragment).showNewMessages();
            }else if(currentFragment instanceof FragmentNotificationList){
                ((FragmentNotificationList)currentFragment).showNewMessages(result);
            }

            BusinessHome.processNewNotification4HomeView(fragmentHomeContainer, result);
        }catch(Exception e){
            ToolException.printStackTrace(BusinessMainActivity.class, "changeHomeAndMessageView4GcmRecieved()", e);
        }
    }

    /**
     * Returns false whenever the intercept setting is on. Otherwise it returns true only when the
     * app is in the background and the main activity is not running.
     */
    public static boolean isInterceptPageBack(Context context, boolean isMainActivityRunning) {
        if(SettingsManager.getSettingsManager(context).isInterceptPageBack()){
            return false;
        }

        boolean isAppOnForeground = ToolApp.isAppOnForeground(context);
        return !isAppOnForeground && !isMainActivityRunning;
    }

    /**
     * Returns the flag unchanged when the intercept setting is on or there is no dirty fragment;
     * in the remaining case it always returns false.
     */
    public static boolean changeToHomeHasDirtyFragment(MainFragmentActivity mainActivity, boolean hasDirtyFragment,
                                                       FragmentHomeContainer fragmentHomeContainer) {
        if(SettingsManager.getSettingsManager(mainActivity).isInterceptPageBack() || !hasDirtyFragment) {
            return hasDirtyFragment;
        }
        hasDirtyFragment = false;
        boolean isAppOnForeground = ToolApp.isAppOnForeground(mainActivity);
        if(isAppOnForeground){
            new AsyncTask<Void, Void, Void>(){
                @Override
                protected Void doInBackground(Void... params) {
                    return null;
                }
            }.execute();
        }
        return hasDirtyFragment;
    }

    /**
     * A plain commit is used only while the app is in the foreground and the main activity is
     * running. Otherwise commitAllowingStateLoss is used, because commit throws once the
     * activity's state has been saved.
     */
    public static void doFragmentTransactionCommit(Context context, FragmentTransaction fragmentTransaction, boolean isMainActivityRunning) {
        boolean isAppOnForeground = ToolApp.isAppOnForeground(context);
        boolean canSwitchFragment = isAppOnForeground && isMainActivityRunning;
        if(canSwitchFragment){
            fragmentTransaction.commit();
        }else{
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * The context must be a MainFragmentActivity, since it is cast for the dialog helper.
     */
    public static void showExitDialog(Context context) {
        new CustomDialogVHelper((MainFragmentActivity)context).showDialog(null, R.string.app_exit, R.string.ok, R.string.cancel, new BaseDialogFragmentForPopUp.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialogFragmentForPopUp baseDialogFragmentForAlert, int which) {
                // Only the positive button acts: BI sending is cancelled before
                // ApplicationMain.exit is called with 1000L; cancel just closes the dialog.
                if(which == DialogInterface.BUTTON_POSITIVE){
                    BISenderManager.getInstance().setCanceled(true);
                    ApplicationMain.exit(1000L);
                }
            }
        }, null);
    }

    /**
     * Empties the local stack by popping its starting count, then pops the FragmentManager's back
     * stack with a null name and the inclusive flag, so both are unwound together.
     */
    public static void popFragmentAll(FragmentManager fragmentMgr, Stack<BaseFragment> previousPageStack) {
        if(previousPageStack != null) {
            int count = previousPageStack.getCount();
            for(int i=0; i<count; i++) {
                previousPageStack.pop();
            }
        }

        if(fragmentMgr != null){
            fragmentMgr.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Pops fragments while the array's entries match the stack top's tag class name, in array
     * order, and returns the last tag popped, or null if none matched. Example: array {A, B, C}
     * against a stack with A on top, then B, then D pops A and B and returns "B".
     */
    public static String popFragmentMore(FragmentManager fragmentManager,
                                         Stack<BaseFragment> stackFragments,
                                         String[] popFragmentTagNameClsArr) {
        String lastPopTagNameStr = null;
        if(null == popFragmentTagNameClsArr || popFragmentTagNameClsArr.length <= 0) { return lastPopTagNameStr; }

        for(int i=0; i < popFragmentTagNameClsArr.length; i++){
            // A null entry or the first mismatch stops the loop, so later entries are never
            // checked.
            if(null == popFragmentTagNameClsArr[i] || !TextUtils.equals(popFragmentTagNameClsArr[i], stackFragments.peek().getTagClassName())) {
                break;
            }

            lastPopTagNameStr = popFragmentTagNameClsArr[i];
            stackFragments.pop();
            // Each local pop is paired with one FragmentManager pop to keep the two stacks the
            // same depth.
            fragmentManager.popBackStack();
        }

        return lastPopTagNameStr;
    }

    public static void onSendScreen(BaseFragment currentFragment, Context context, String tagClassName){
        if(null != currentFragment){
            currentFragment.onSendScreen(context, tagClassName);
        }
    }

    /**
     * A current version code of 0 skips the check; otherwise the update dialog is shown only when
     * the installed code is lower than the version stored in SettingsManager.
     */
    public static void checkNewVersion(MainFragmentActivity activity) {
        int currentVersionCode = ToolApp.getCurrentVerCode(activity);
        SettingsManager settingsManager = SettingsManager.getSettingsManager(activity);
        boolean isRemoveVersionOpen = currentVersionCode != 0;
        if(isRemoveVersionOpen){
            boolean isOldVersion = ToolApp.getCurrentVerCode(activity) < settingsManager.getVersion();
            if(isOldVersion){
                dialogVersionUpdate(activity, settingsManager);
            }
        }
    }

    /**
     * Makes sure the fragment has an arguments bundle and a request code. An existing code is
     * kept, so the default applies only when none was set; for example, a bundle already holding 5
     * stays at 5.
     */
    public static void setBundleData(BaseFragment nextNewFragment, short defaultFragmentRequestCode) {
        if(null != nextNewFragment) {
            Bundle bundle = nextNewFragment.getArguments();

            if(null == bundle) {
                bundle = new Bundle();
                nextNewFragment.setArguments(bundle);
            }

            if(!bundle.containsKey("key_request_code")){
                bundle.putShort("key_request_code", defaultFragmentRequestCode);
            }
        }
    }

    /**
     * The array always has stackLength entries, and slots past the stack size stay 0. For example,
     * a stack of 2 with stackLength 5 gives two page codes followed by three zeros, in the order
     * get(i) returns them.
     */
    public static short[] getFragmentStackRequestCodeArr(Stack<BaseFragment> mStackFragments, int stackLength) {
        if(null == mStackFragments || mStackFragments.getCount() == 0 || stackLength == 0) {
            return null;
        }

        short[] requestCodeArr = null;
        int stackSize = mStackFragments.getCount();
        requestCodeArr = new short[stackLength];
        for(int i = 0; i < stackSize && i < stackLength; i++) {
            requestCodeArr[i] = mStackFragments.get(i).getPageCode();
        }

        return requestCodeArr;
    }

    /**
     * Unlike the page-code array, this one is sized to the smaller of the stack size and
     * stackLength, so a stack of 2 with stackLength 5 gives a 2-element array.
     */
    public static String[] getFragmentStackTagNameClsArr(Stack<BaseFragment> mStackFragments, int stackLength) {
        if(null == mStackFragments || mStackFragments.getCount() == 0 || stackLength == 0) {
            return null;
        }

        String[] requestCodeArr;
        int stackSize = mStackFragments.getCount();
        requestCodeArr = new String[stackSize >= stackLength ? stackLength : stackSize];
        for(int i = 0; i < stackSize && i < stackLength; i++) {
            requestCodeArr[i] = mStackFragments.get(i).getTagClassName();
        }

        return requestCodeArr;
    }

    /**
     * Matches ignore case and skip null stack entries; an empty or null tag always returns false.
     */
    public static boolean hasTagNameClsInFragmentStack(Stack<BaseFragment> mStackFragments, String tagNameCls) {
        if(null == mStackFragments || mStackFragments.getCount() == 0 || TextUtils.isEmpty(tagNameCls)) {
            return false;
        }

        int stackSize = mStackFragments.getCount();
        for(int i = 0; i < stackSize; i++) {
            BaseFragment baseFragment = mStackFragments.get(i);
            if(null != baseFragment && tagNameCls.equalsIgnoreCase(baseFragment.getTagClassName())){
                return true;
            }
        }

        return false;
    }

    /**
     * The Facebook SDK fetches the deferred app link asynchronously. When one exists, its target
     * Uri is passed to mainHandler with no delay, so the activity handles it through its message
     * loop rather than inside this callback.
     */
    public static void doFaceBookDeferredDeepLink(Context applicationContext, final Handler mainHandler) {
        AppLinkData.fetchDeferredAppLinkData(applicationContext,
                new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                        if (null != appLinkData) {
                            BusinessMainActivity.sendMessage4DeferredDeepLink(mainHandler, appLinkData.getTargetUri(), 0l);
                        }
                    }
                }
        );
    }

    /**
     * Posts the Uri as message code 2 for the activity's handler; a positive delay schedules it
     * later, and zero or a negative delay sends it at once. A null handler or Uri sends nothing.
     */
    public static void sendMessage4DeferredDeepLink(Handler mainHandler, Uri deepLinkUri, long delayMillis) {
        if(null == mainHandler || deepLinkUri == null) {
            return;
        }
        Message msg = new Message();
        msg.what = 2;
        msg.obj = deepLinkUri;
        if(delayMillis >  0){
            mainHandler.sendMessageDelayed(msg, delayMillis);
        } else {
            mainHandler.sendMessage(msg);
        }
    }

    public static boolean isJumpToGuideAdvertLandingPage(Intent intent) {
        return null != intent && intent.hasExtra("key_received_data_from_guide_advert");
    }

    /**
     * Opens the advert's detail page only when the extra holds a HomeAdvertEntity. The extra is
     * then removed in every case, so isJumpToGuideAdvertLandingPage returns false for this intent
     * afterwards and the page is not opened twice.
     */
    public static void jumpToGuideAdvertLandingPage(Intent intent, BaseFragment currentFragment) {
        if(null == intent || null == currentFragment || !intent.hasExtra("key_received_data_from_guide_advert")) {
            return;
        }
        Serializable serializable = intent.getSerializableExtra("key_received_data_from_guide_advert");
        if(serializable instanceof HomeAdvertEntity) {
            HomeAdvertEntity advertEntity = (HomeAdvertEntity)serializable;
            BusinessHome.gotoAdDetail(currentFragment, advertEntity);
        }
        intent.removeExtra("key_received_data_from_guide_advert");
    }

    /**
     * Downloads the guide advert image through Volley's ImageLoader and saves it under
     * SettingsManager.DIR_IMAGE, using the file name ToolsText.getStrForSubLastSlash derives from
     * the URL.
     */
    public static void getAndSaveGuideAdvertImgToSd(Context context, Intent intent) {
        if(null == intent || !intent.hasExtra("key_guide_advert_image_url")) {
            return;
        }
        final String imgUrl = intent.getStringExtra("key_guide_advert_image_url");

        HttpVolley.getInstance(context).getImageLoader().get(imgUrl, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                File imgFile = new File(SettingsManager.DIR_IMAGE + ToolsText.getStrForSubLastSlash(imgUrl));
                // An already-saved file is left alone, so repeated launches do not rewrite it.
                if(imgFile.exists()) { return; }

                Bitmap bitmap = response.getBitmap();
                // ImageLoader can call onResponse with no bitmap yet, for example on the immediate
                // call before the download ends, so only a real bitmap is saved.
                if(null != bitmap) {
                    try {
                        ToolsBitmap.saveBitmap(SettingsManager.DIR_IMAGE, ToolsText.getStrForSubLastSlash(imgUrl), bitmap);
                    } catch (Exception e) {
                        ToolException.printStackTrace(BusinessMainActivity.class, "getAndSaveGuideAdvertImgToSd()", e);
                    }
                }
            }

            // Load errors leave nothing saved.
            @Override
            public void onErrorResponse(VolleyError error, String strValue, int errorCode, long requestTime) {
            }
        });
    }

    /**
     * Every path calls onReceiveValue, with null when no Uri comes back or it cannot be resolved
     * to a file path, so the WebView's pending file request is always answered.
     */
    public static void onWebViewReceiveValue(Context context,
                                             ValueCallback<?> webViewFileUploadCallback,
                                             Uri resultUri) {
        try{
            if(resultUri == null){
                webViewFileUploadCallback.onReceiveValue(null);
                return;
            }

            String filePath = ToolSdCardFile.getPathFromUri(context, resultUri);

            if(TextUtils.isEmpty(filePath)){
                webViewFileUploadCallback.onReceiveValue(null);
                return;
            }

            // The resolved path is turned into a file Uri. From Lollipop onward the callback
            // expects a Uri array; on older versions it expects a single Uri, hence the unchecked
            // casts by SDK level.
            Uri uri = Uri.fromFile(new File(filePath));
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                ((ValueCallback<Uri[]>)webViewFileUploadCallback).onReceiveValue(new Uri[]{uri});
            }else{
                ((ValueCallback<Uri>)webViewFileUploadCallback).onReceiveValue(uri);
            }
        }catch (Throwable throwable){
            // Throwable is caught so a callback of the wrong type, which fails the cast, is only
            // logged.
            ToolException.printStackTrace(BusinessMainActivity.class, throwable);
        }
    }

    /**
     * Both the cancel button and the back key go through forceFinish, so whether the activity
     * closes depends on the update type. The update button calls ToolApp.showGooglePlay and does
     * not finish the activity.
     */
    private static void dialogVersionUpdate(final MainFragmentActivity activity, final SettingsManager settingsManager) {
        new CustomDialogVHelper(activity).showDialog(
                R.string.version_update, SettingsManager.getSettingsManager(activity).getUpdateMessage(),
                R.string.update, R.string.cancel, new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialogFragmentForPopUp baseDialogFragmentForAlert, int which) {
                        ToolApp.showGooglePlay(activity);
                    }
                }, new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialogFragmentForPopUp baseDialogFragmentForAlert, int which) {
                        forceFinish(activity, settingsManager);
                    }
                }, new BaseDialogFragmentForPopUp.OnKeyBackCancelListener() {
                    @Override
                    public void onCancel(BaseDialogFragmentForPopUp baseDialogFragmentForAlert) {
                        forceFinish(activity, settingsManager);
                    }
                }
        );
    }

    /**
     * Finishes the activity only when the update type is "1"; any other value lets the user keep
     * using the app after declining.
     */
    private static void forceFinish(MainFragmentActivity activity, SettingsManager settingsManager) {
        if(settingsManager != null && "1".equals(settingsManager.getUpdateType())){
            activity.finish();
        }
    }

}
