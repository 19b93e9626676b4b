package com.velsavik.pay.cashier.flow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.Calendar;

/**
 * 动态加载支付图标的工具类。它通过Glide库加载和显示图标，并通过在URL后添加当前日期的毫秒数来防止缓存
 */
public class PayIconLoader {

    public static void loadIcon(Context context, String url, ImageView imageView) {
        // Null or empty URLs are skipped here; loadImageWithTimestamp itself expects a non-null
        // URL.
        if (!TextUtils.isEmpty(url)) {
            loadImageWithTimestamp(context, url, imageView);
        }
    }

    public static String buildIconUrl(Context context, String pmCode) {
        String baseUrl = "http://static-qa.cashier.example/logo/cashier/payMethodIcon/";
        String buildVariant = "release";
        if (pmCode == null) {
            pmCode = "";
        }
        String iconUrl = baseUrl + pmCode.toLowerCase() + 80 + "@2x.png";
        if ("release".equals(buildVariant)) {
            iconUrl = System.getProperty("pay.icon.url", "https://static.cashier.example") + "/logo/cashier/payMethodIcon/" + pmCode.toLowerCase() + 80 + "@2x.png";
        }
        return iconUrl;
    }

    public static void loadPayMethodIcon(Context context, String pmCode, ImageView imageView) {
        String baseUrl = "http://static-qa.cashier.example/logo/cashier/payMethodIcon/";
        String buildVariant = "release";
        if (pmCode == null) {
            pmCode = "";
        }
        String iconUrl = baseUrl + pmCode.toLowerCase() + 80 + "@2x.png";
        if ("release".equals(buildVariant)) {
            iconUrl = System.getProperty("pay.icon.url", "https://static.cashier.example") + "/logo/cashier/payMethodIcon/" + pmCode.toLowerCase() + 80 + "@2x.png";
        }
        loadImageWithTimestamp(context, iconUrl, imageView);
    }

    public static void loadImageWithTimestamp(Context context, String iconUrl, ImageView imageView) {
        // Uses & when the URL already has a query, so icon.png?v=2 becomes icon.png?v=2&s=
        // followed by the midnight millis.
        String separator = iconUrl.contains("?") ? "&" : "?";
        String timestampUrl = iconUrl + separator + "s=" + startOfDayMillis();
        Glide.with(context).load(timestampUrl).into(imageView);
    }

    private static Long startOfDayMillis() {
        // Gives midnight of the current day in the default time zone, so every call during one day
        // returns the same value.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
