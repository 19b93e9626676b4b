/*
 * Rewrites web page URLs so they carry the app's own query parameters, turns an
 * ampersand-separated parameter string into a JSONObject, opens a share chooser for a link and
 * maps two fixed page titles to localized strings. processUrlFormat drives the URL path:
 * addParamsForUrl builds the four required values, resetParams merges in the URL's own query pairs
 * except those that match a required key, and createFinalUrl rebuilds the query from that map. The
 * other public methods stand alone and share only the key and title constants.
 */
package com.selritix.jollychic.presentation.business;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.common.tool.ToolsEncrypt;
import com.selritix.jollychic.common.tool.ToolsText;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessWebView {


    private static final String CHECK_IN_TITLE = "Check In";
    private static final String FREE_GIFT_TITLE = "Free Gift";



    /**
     * 处理链接格式，添加参数
     * @param url
     * @return
     */
    public static String processUrlFormat(Context context, String url){
        // The required map is built before the empty check, so a null or empty url still reads the
        // currency, language and version before null is returned.
        HashMap<String, String> paramsMap = addParamsForUrl(context);
        String finalUrl = null;
        if(TextUtils.isEmpty(url)){
            return finalUrl;
        }
        StringBuffer urlSb = new StringBuffer(url);
        if(url.contains("?")){
            // Example: for "page?id=5&lang=2" the pairs are "id=5" and "lang=2"; resetParams drops
            // the lang pair so the app's language wins, and copies id=5 into the map.
            String[] paramSt = url.substring(url.indexOf("?") + 1).split("&");
            resetParams(paramSt, paramsMap);
            // Everything after the question mark is cut because the whole query is rebuilt from
            // the map; without this the old pairs would appear twice.
            urlSb.delete(urlSb.indexOf("?") + 1, urlSb.length());

        }else{
            // With no query yet, the separator is added here so createFinalUrl can append pairs
            // directly after it.
            urlSb.append("?");
        }
        // Pair order in the result follows HashMap iteration, not the order in the incoming url.
        finalUrl = createFinalUrl(urlSb, paramsMap);
        return finalUrl;
    }


    /**
     * 给url添加一些参数
     * @return
     */
    private static HashMap<String, String> addParamsForUrl(Context context){
        HashMap<String, String> paramsMap = new HashMap<>();
        // These four keys are the ones isNecessaryParam protects, so any incoming value for them
        // is replaced by the value set here.
        paramsMap.put(KEY_FRM, "1");
        paramsMap.put(KEY_CURRENCY, ExchangeRateManager.getInstance().getCurrentCurrency());
        paramsMap.put(KEY_LANG, "" + UserConfig.getInstance(context).getAppLanguageID());
        paramsMap.put(KEY_VERSION, ToolApp.getCurrentVerName(context));

        return paramsMap;
    }

    private static final String KEY_FRM = "frm";
    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_LANG = "lang";
    private static final String KEY_VERSION = "appVersion";

    /**
     * 检查是否包含某些属性，有则覆盖，没有则添加新的属性
     * @param paramSt   参数数组
     * @param paramsMap 原始的
     * @return
     */
    private static HashMap<String, String> resetParams(String[] paramSt, HashMap<String, String> paramsMap){
        if(paramsMap == null || paramSt.length <= 0){
            return paramsMap;
        }
        for(String st:paramSt){
            // Pairs recognised as required are skipped so the values from addParamsForUrl are
            // kept.
            if(!isNecessaryParam(st)){
                String[] kv = st.split("=");
                // A pair with no "=" maps to an empty value, which createFinalUrl later leaves
                // out; for "a=b=c" the split gives three parts and only "b" is kept as the value.
                paramsMap.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        return paramsMap;
    }

    /**
     * 是否必备参数
     * @param st
     * @return
     */
    private static boolean isNecessaryParam(String st){
        // Matching is a substring test over the whole pair, so a pair whose text merely contains
        // one of the four names, such as "language=x" containing "lang", is also treated as
        // required and dropped.
        return st.contains(KEY_FRM) || st.contains(KEY_CURRENCY) || st.contains(KEY_LANG) || st.contains(KEY_VERSION);
    }


    /**
     * 拼装最终的Url
     * @param urlSb
     * @param paramsMap
     * @return
     */
    private static String createFinalUrl(StringBuffer urlSb, HashMap<String, String> paramsMap){
        if(TextUtils.isEmpty(urlSb)){
            return null;
        }
        if(paramsMap != null){
            boolean isAppendParamSep = false;
            // Empty keys and values that are empty after trimming are skipped; the separator flag
            // makes only the second and later appended pairs start with "&".
            for(String key:paramsMap.keySet()){
                if(TextUtils.isEmpty(key)){
                    continue;
                }
                String paramValue = ToolsText.trim(paramsMap.get(key));
                if(TextUtils.isEmpty(paramValue)){
                    continue;
                }
                urlSb.append((isAppendParamSep ? "&" : "") + ToolsText.trim(key) + "=" + paramsMap.get(key));
                isAppendParamSep = true;
            }
        }
        return urlSb.toString();
    }


    /**
     * 格式化成json格式
     * @param content
     * @return
     */
    public static JSONObject transformString(String content){
        JSONObject object = null;
        StringBuffer paramsSb = new StringBuffer();
        paramsSb.append("{");
        // Each pair becomes one JSON string member; the pairs are split on "&" before decoding, so
        // an encoded ampersand inside a value stays inside that value.
        String[] contentArr = content.split("&");
        for(int i = 0; i < contentArr.length; i ++){
            String paramSt = ToolsEncrypt.urlDecode(contentArr[i]);
            String[] paramArr = paramSt.split("=");
            if(paramArr.length > 1){
                // The value is everything after the first "=", so the decoded pair "q=a=b" gives
                // key "q" and value "a=b"; each member is written with a trailing comma.
                paramsSb.append("\"" + paramArr[0] + "\":\"" + paramSt.substring(paramSt.indexOf("=") + 1) + "\",");
            }else{
                paramsSb.append("\"" + paramArr[0] + "\":\"\",");
            }
        }
        // Removes the comma written after the last member before the object is closed.
        paramsSb.deleteCharAt(paramsSb.length() - 1).append("}");
        try {
            object = JSONObjectInstrumentation.init(paramsSb.toString());
        } catch (JSONException e) {
            // Text that does not parse, for instance when a decoded value contains a double quote,
            // shows a parse-error toast and returns null instead of throwing.
            CustomToast.showToast(ApplicationMain.instance, R.string.tip_error_parse_data);
            return null;
        }
        return object;
    }










    /**
     * 分享到第三方平台
     *
     */
    public static void share(Context context, final BaseFragment baseFragment, String shareUrl) {
        // The email intent is the chooser's base target; every other accepted sharing app is added
        // to it as an extra initial intent.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        Intent openInChooser = Intent.createChooser(emailIntent, "Share");

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        PackageManager pm = context.getPackageManager();
        // This plain-text query is only used to discover which installed activities can receive
        // shared text.
        List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);
        List<LabeledIntent> intentList = new ArrayList<>();
        for (int i = 0; i < resInfo.size(); i++) {
            ResolveInfo ri = resInfo.get(i);
            String packageName = ri.activityInfo.packageName;
            // Handlers from an email package retarget the base email intent; other handlers are
            // added only when BusinessGoodsDetail.otherShareWay accepts the package and the
            // activity is not the named photos send alias.
            if(packageName.contains("android.email")) {
                emailIntent.setPackage(packageName);
            } else if(BusinessGoodsDetail.otherShareWay(packageName) && !ri.activityInfo.name.equals("com.google.android.apps.photos.phone.SendContentActivityAlias")) {
                // Each extra target keeps its own label and icon so the chooser lists it like a
                // regular entry.
                intentList.add(new LabeledIntent(createShareIntent(ri, packageName, shareUrl), packageName, ri.loadLabel(pm), ri.icon));
            }
        }
        // convert intentList to array
        LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[intentList.size()] );
        openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);

        baseFragment.startActivity(openInChooser);
    }

    /**
     * The explicit component makes the intent open that exact activity with the link as its text.
     */
    private static Intent createShareIntent(ResolveInfo ri, String packageName, String shareUrl) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        return intent;
    }

    /**
     *
     * 对于两个特殊的标题需要重新赋值（Free Gift、Check In），处理完成后再返回
     *
     * @param by
     * @return
     */
    public static String getMultiTitleName(Context context, String by) {
        // Only exact, case-sensitive matches of the two English titles are replaced; any other
        // value, including null, is returned unchanged.
        String name = by;
        if (FREE_GIFT_TITLE.equals(by)) {
            name = context.getResources().getString(R.string.text_free_gift_title_name);
        } else if (CHECK_IN_TITLE.equals(by)) {
            name = context.getResources().getString(R.string.integral_check_in);
        }
        return name;
    }





}
