/*
 * Builds SKU property text for a layout or a single TextView from lists of maps, and reports an
 * add-to-bag result as an analytics event. The view helpers are separate static calls. Each value
 * in each map becomes either its own TextView or one segment of a joined string, and map keys are
 * never shown. The tracking path reads a SkuAddCallBackParamsModel from a result Intent, derives
 * the result and price fields, lays any non-empty caller extras on top, and sends the event
 * through the view's analytics object. getUserIdMd5 is unrelated to the rest and returns an MD5
 * hash of the stored FCM token.
 */
package com.selritix.jollychic.ui.goods.sku;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.HashType;
import com.selritix.android.libs.common.tool.HashUtils;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.analytics.countly.ToolCountly;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.goods.sku.model.SkuAddCallBackParamsModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

import java.util.List;
import java.util.Map;

public class SkuViewUtils {

    /**
     * Adds one wrap-content TextView per map entry, in list order and then map iteration order. A
     * null or empty list adds nothing. Views are only appended and nothing is removed first, so
     * calling this twice on the same propLayout shows each value twice.
     */
    public static void addPropertyViews(Context context, List<Map<String,Object>> dynamicPropList, LinearLayout propLayout, float textSize, int colorId, int topMarginValue) {
        if(CollectionUtil.isEmpty(dynamicPropList)){
            return ;
        }

        for (Map<String,Object> map : dynamicPropList) {
            for (Map.Entry<String,Object> entry : map.entrySet()) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                int margin = DensityUtil.dp2px(context, 8f);
                // setMargins takes absolute left and right values, so the 8dp gap goes on the left
                // in left-to-right languages and on the right in RTL ones. The opposite side stays
                // 0.
                int startMargin = LanguageManager.getInstance().isLanguageNeedRTL() ? 0 : margin;
                int endMargin = LanguageManager.getInstance().isLanguageNeedRTL() ? margin : 0;

                params.setMargins(startMargin, topMarginValue, endMargin, 0);

                TextView textView = new TextView(context);
                textView.setMaxWidth(DensityUtil.dp2px(context, 213f));
                textView.setLayoutParams(params);
                // Only the value is displayed, through toString(). The key plays no part.
                textView.setText(entry.getValue().toString());
                // setTextSize(float) reads the number as sp.
                textView.setTextSize(textSize);
                textView.setTextColor(context.getResources().getColor(colorId));
                ToolViewExt.changeGravity4RTL(textView);
                propLayout.addView(textView);
            }
        }

    }

    /**
     * Same as setJoinedText with ";" as the joiner.
     */
    public static void setSemicolonJoinedText(List<Map<String,Object>> dynamicPropList, TextView textView) {
        setJoinedText(dynamicPropList, textView, ";");
    }

    /**
     * Appends every value followed by the joiner, then drops the last character. With ";" and the
     * values "Red" and "XL", the builder holds "Red;XL;" and the view shows "Red;XL".
     */
    public static void setJoinedText(List<Map<String,Object>> dynamicPropList, TextView textView,
                                           String joiner) {
        StringBuilder sb = new StringBuilder();

        // Returns before touching textView, so a null or empty list leaves whatever text the view
        // already had.
        if(CollectionUtil.isEmpty(dynamicPropList)){
            return;
        }

        for (Map<String,Object> map : dynamicPropList) {
            for (Map.Entry<String,Object> entry : map.entrySet()) {
                sb.append(entry.getValue().toString()).append(joiner);
            }
        }

        // A length of 1 means the builder holds only one joiner character, for example a single
        // empty value with ";". In that case the text is not set either.
        if(sb.length() > 1){
            textView.setText(sb.substring(0,sb.length()-1));
        }
    }

    public static void addStringView(Context context, int stringResId, LinearLayout propLayout, float textSizeDp, int colorResId) {
        TextView textView = new TextView(context);
        textView.setText(context.getResources().getString(stringResId));
        textView.setTextSize(textSizeDp);
        textView.setTextColor(ContextCompat.getColor(context, colorResId));
        ToolViewExt.changeGravity4RTL(textView);
        propLayout.addView(textView);
    }

    /**
     * The hash input is the FCM token read from UserConfig. A null or empty token returns ""
     * without hashing.
     */
    public static String getUserIdMd5(){
        String userId = UserConfig.getInstance().getFcmToken();
        if(userId == null || TextUtils.isEmpty(userId)){
            return "";
        }
        return HashUtils.hashString(userId, HashType.ENC_TYPE_MD5);
    }

    // 上报 skuView SKU 加车结果（失败也要上报）
    public static void trackAddToBagResult(@NonNull IBaseView baseView, Intent data) {
        trackAddToBagResultWithParams(baseView, data, null);
    }

    // 上报 skuView SKU 加车结果（失败也要上报），params 中非空的参数会一并写入埋点参数
    public static void trackAddToBagResultWithParams(@NonNull IBaseView baseView, Intent data, @Nullable Map<String, String> params) {
        // If there is no result Intent, or it carries no callback model under
        // "key_sku_add_call_back", nothing is reported.
        if (data == null) {
            return;
        }

        SkuAddCallBackParamsModel skuAddCallbackModel =
                (SkuAddCallBackParamsModel) data.getParcelableExtra(
                        "key_sku_add_call_back");
        if (skuAddCallbackModel == null) {
            return ;
        }



        String spm = BusinessSpm.getRootSpm(baseView.getViewTraceModel());
        // Only result code 0 is "success". Any other code is sent as "failed", so failed adds are
        // still reported.
        String res = skuAddCallbackModel.getResultCode() == 0 ? "success" : "failed";
        double shopPrice = skuAddCallbackModel.getShopPrice();
        double promotePrice = skuAddCallbackModel.getPromotePrice();
        final String prc;
        // For these goods the price field is "0|" followed by the shop price, so a shop price of
        // 19.9 gives "0|19.9". Otherwise BusinessUtils formats both prices.
        if (skuAddCallbackModel.isZeroGoodsGoods()) {
            prc = "0|" + shopPrice;
        } else {
            prc = BusinessUtils.formatPriceRange(shopPrice, promotePrice);
        }

        // Keys and values are paired by array position. Adding a field means inserting its key and
        // its value at the same index.
        Map<String, String> map = ToolCountly.createParamsMap(
                new String[]{"gid", "num", "sku", "spm", "res", "alt", "prc", "lcm", "msg"},
                new String[]{String.valueOf(skuAddCallbackModel.getGoodsId()),
                        String.valueOf(skuAddCallbackModel.getGoodsNum()),
                        String.valueOf(skuAddCallbackModel.getSkuId()),
                        spm, res, skuAddCallbackModel.getAlgorithm(), prc, skuAddCallbackModel.getFeatureCode(), skuAddCallbackModel.getMessageCode()}

        );

        // The extras are copied after the computed fields, so an extra with the key "spm" replaces
        // the computed spm.
        if (map != null) {
            copyNonEmptyParams(map, params);
        }

        // sendEvent is reached whether or not createParamsMap returned a map.
        baseView.getAnaly().sendEvent("key_addtobag_result", map);

    }


    /**
     * Copies only entries whose value is non-null and non-empty, overwriting keys that dest
     * already has. Null or empty extras are skipped, so they cannot blank out a computed field.
     */
    private static void copyNonEmptyParams(@NonNull Map<String, String> dest, @Nullable Map<String, String> src) {
        if (src == null || src.size() == 0) {
            return;
        }

        for (String key : src.keySet()) {
            String value = src.get(key);
            if (!TextUtils.isEmpty(value)) {
                dest.put(key, value);
            }
        }
    }
}
