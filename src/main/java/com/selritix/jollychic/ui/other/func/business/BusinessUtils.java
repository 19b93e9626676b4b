/*
 * Static helpers used across screens. They configure log e-mail settings from JSON, build image
 * urls, dial numbers, set up grid spans for load-more lists, parse span sizes and launch the
 * camera or gallery with permission requests. Others refresh the cart count, format prices, inches
 * and counts, read advertising and device ids, save country and currency, and prepare text and
 * urls. The class holds no fields; any state the helpers share is read from or written to
 * singletons such as ServerConfigPrefs, UserConfig and DeviceIdStore.
 */
package com.selritix.jollychic.ui.other.func.business;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.annimon.stream.Stream;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.IntentUtils;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityMvpBase;
import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.domain.cache.AppContextRequest;
import com.selritix.jollychic.domain.cart.wishlist.CartNumRefreshCallback;
import com.selritix.jollychic.ui.account.address.country.model.CountryInfoModel;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;
import com.ll.lib.log.LogFacade;
import com.ll.lib.log.logger.model.DevEmailsModel;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import ly.count.android.sdk.DeviceIdStore;

import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * <pre>
 *     desc   : 一些业务工具
 * </pre>
 */
public class BusinessUtils {

    //<editor-fold desc="类相关">
    /**
     * 初始化邮箱账号
     */
    public static void initDevEmail2(String emailInfo) {
        if (TextUtils.isEmpty(emailInfo)) {
            return;
        }

        try {
            // Malformed JSON throws inside the try and is only logged, so configureEmail is never
            // called for it.
            DevEmailsModel emailsModel = JSON.parseObject(emailInfo, DevEmailsModel.class);
            LogFacade.configureEmail(emailsModel);
        } catch (Exception e) {
            LogUtil.error(BusinessUtils.class, "initDevEmail() ic_error!", e);
        }
    }
    //</editor-fold>

    //<editor-fold desc="用户相关">
    public static boolean isUserFlagZero() {
        // True only when the stored welcome-shown version is exactly the string "0"; null or any
        // other value gives false.
        return TextUtils.equals("0", UserConfig.getInstance().getWelcomeShowedVersion());
    }
    //</editor-fold>

    //<editor-fold desc="图片相关">
    /**
     * 构建图片请求连接
     * @param imgBaseUrl 图片baseUrl
     * @param unitCode   图片对应的sku大小
     */
    public static String buildImageUrl(String imgBaseUrl, String unitCode){
        if(TextUtils.isEmpty(imgBaseUrl)){
            return "";
        }
        // The unit code is joined with an underscore and the extension depends on the OS: base b
        // with unit 400 on KitKat or later gives b_400.webp, and with no unit code it gives
        // b.webp.
        String sufix = TextUtils.isEmpty(unitCode) ? "" : "_" + unitCode;
        return imgBaseUrl + sufix + (ToolAppExt.isKitKatOrLater() ? ".webp": ".jpg");
    }
    //</editor-fold>

    //<editor-fold desc="拨号">
    public static void dialPhone(Context context, String phone) {
        // A null number returns early, while an empty one still builds a bare tel: uri.
        if (phone == null) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-activity context start the dialer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The dialer starts only when IntentUtils reports the intent as available; otherwise
        // nothing happens.
        if (IntentUtils.isIntentAvailable(context, intent)) {
            context.startActivity(intent);
        }
    }
    //</editor-fold>

    //<editor-fold desc="列表相关">
    public static ExceptionGridLayoutManager createLoadMoreLayoutManager(Context context, RecyclerViewLoadMore recyclerView,
                                                                         int spanCount, String tag) {
        ExceptionGridLayoutManager layoutManager = new ExceptionGridLayoutManager(context, spanCount, tag);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The last item spans the whole row while load-more is enabled; for example, with
                // 2 spans and 11 items, position 10 spans 2 and every other position spans 1.
                if (recyclerView.getAdapter() != null && position == recyclerView.getAdapter().getItemCount() - 1
                        && recyclerView.isLoadMoreEnable()) {
                    return spanCount;
                } else {
                    return 1;
                }
            }
        });
        return layoutManager;
    }

    /**
     * 解析SpanSize
     * @param strSpanSizes 解析：1:2 or 0.6:0.3:0.4 or 3.3 or 1 or "a:b:c:d:e"
     * @return 解析SpanSizes
     */
    @NonNull
    public static int[] parseSpanSizes(String strSpanSizes) {
        // 1:2 or 0.6:0.3:0.4 or 3.3 or 1 or "a:b:c:d:e"
        if (TextUtils.isEmpty(strSpanSizes)) {
            // Null or empty input gives an empty array, never null.
            return new int[]{};
        }

        // Each colon-separated part becomes one entry, so the array length equals the number of
        // parts.
        String[] arrayValues = strSpanSizes.split(":");
        int[] spanSizes = new int[arrayValues.length];
        for (int index = 0; index < arrayValues.length; index++) {
            String candidate = arrayValues[index];
            // Whole numbers are used as they are, so "1:2" gives [1, 2].
            if (ConvertUtils.isInteger(candidate)) {
                //int值如：1:2 or 2
                int intValue = ConvertUtils.toInt(arrayValues[index]);
                spanSizes[index] = intValue;
            } else if (candidate.contains(".")) {
                //2.3 or 0.6:0.4
                int resultNum = (int) ConvertUtils.toDouble(candidate);
                if (resultNum == 0) {
                    resultNum = 1;
                }
                spanSizes[index] = resultNum;
            } else {
                // Anything else, such as "a", becomes 1.
                spanSizes[index] = 1;
            }
        }
        return spanSizes;
    }

    //</editor-fold>

    //<editor-fold desc="拍照相关">
    public static Uri getFileUri(Context context, File file) {
        Uri fileUri;
        // From Android N on, file uris handed to other apps are refused by the platform, so a
        // content uri is built through FileProvider; the authority string must match a provider
        // declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context, "com.selritix.jollychic.fileprovider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    public static void openCamera(Context context, Activity activity, File takePhotoFile) {
        // A null target file opens nothing.
        if (takePhotoFile == null) {
            return;
        }

        if (EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            Intent takePhotoIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // The grant flags let the camera app write the photo into the uri supplied as
            // EXTRA_OUTPUT.
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(context, takePhotoFile));
            // The result returns to the activity's onActivityResult with request code 2002;
            // without camera permission, a permission request with code 0 is made instead and no
            // camera starts.
            activity.startActivityForResult(takePhotoIntent, 2002);
        } else {
            PermissionRequest request = BusinessUtils.createPermissionRequest(activity, R.string.rationale_ask_camera_permission,
                    R.string.ok, R.string.cancel, 0, Manifest.permission.CAMERA);
            EasyPermissions.requestPermissions(request);
        }
    }

    public static void openGallery(Activity activity) {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // Gallery picks return with request code 2003, and the storage permission request uses
            // code 1.
            activity.startActivityForResult(intent, 2003);
        } else {
            PermissionRequest request = BusinessUtils.createPermissionRequest(activity, R.string.rationale_ask_storage_permission,
                    R.string.ok, R.string.cancel, 1, perms);
            EasyPermissions.requestPermissions(request);
        }
    }
    //</editor-fold>

    /**
     * 首页底部购物车数量
     */
    public static void executeDomainTask() {
        // Runs the cart count refresh on UseCaseExecutor, with the app context as its request
        // values.
        CartNumRefreshCallback refreshCallback = new CartNumRefreshCallback();
        refreshCallback.setRequestValues(new AppContextRequest(ToolAppExt.getAppContext()));
        UseCaseExecutor.getInstance().execute(refreshCallback);
    }

    //<editor-fold desc="格式化相关">
    public static String formatPriceRange(double priceFrom, double priceTo) {
        // Returns "from|to" only when from exceeds a positive to; otherwise both halves hold the
        // from price: (30, 20) gives "30.0|20.0", while (20, 30) and (20, 0) give "20.0|20.0".
        if (priceFrom > priceTo && priceTo > 0) {
            return priceFrom + "|" + priceTo;
        }
        return priceFrom + "|" + priceFrom;
    }

    public static String formatInches(double centimeter) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
        // Zero and negative values are formatted without conversion, so -3 gives "-3.00".
        if (Double.compare(centimeter, 0) == 0 || Double.compare(centimeter, 0) == -1) {
            return decimalFormat.format(centimeter);
        }

        // Centimetres become inches by the factor 0.3937, then the fraction is set to a size step:
        // .375, .625 and .875 drop to .25, .5 and .75, and any other fraction, including a whole
        // number, goes up to the next whole inch; for example, 10 cm is 3.937 in and formats as
        // "4.00".
        centimeter = DoubleUtil.multiply(centimeter, 0.3937);
        if (DoubleUtil.isEqual(centimeter - (int) centimeter, 0.375)) {
            centimeter = (int) centimeter + 0.25;
        } else if (DoubleUtil.isEqual(centimeter - (int) centimeter, 0.625)) {
            centimeter = (int) centimeter + 0.5;
        } else if (DoubleUtil.isEqual(centimeter - (int) centimeter, 0.875)) {
            centimeter = (int) centimeter + 0.75;
        } else {
            centimeter = (int) centimeter + 1;
        }
        return decimalFormat.format(centimeter);
    }
    //</editor-fold>

    public static void putAdvertisingInfo(@NonNull HashMap<String, Object> params) {
        // Both ids come from Countly's DeviceIdStore, and the open udid is stored under the
        // deviceId key.
        String openUdid = DeviceIdStore.getInstance().getOpenUdid(ToolAppExt.getAppContext());
        String advertisingId = DeviceIdStore.getInstance().getAdvertisingId(ToolAppExt.getAppContext());

        params.put("advertisingId", advertisingId);
        params.put("deviceId", openUdid);
    }

    /**
     * 获取百分数值（截断取整）
     * @param numSum        数值
     * @param percentBase   基数
     */
    public static int calcPercent(double numSum, int percentBase) {
        // Truncates toward zero: 33.9 of 50 is 67.8 and gives 67; a percentBase of 0 turns the
        // double division into infinity or NaN, which the cast makes Integer.MAX_VALUE or 0.
        return (int) (numSum / percentBase * 100);
    }

    /**
     * 获取百分数值，非零数值时最小值为2（截断取整）
     * @param numSum    数值
     * @param maxValue  最大值
     */
    public static int calcPercentMin2(double numSum, int maxValue) {
        int percent = (int) (numSum / maxValue * 100);
        // Any non-zero value that truncates to 2 or less is raised to 2: 1 of 200 is 0.5 percent
        // and gives 2, while 0 stays 0.
        if (percent <= 2 && numSum != 0) {
            percent = 2;
        }
        return percent;
    }

    /**
     * 服务端开关是否打开
     * @return  true = 服务端开关打开
     */
    public static boolean isServerFlagOn() {
        // Only the stored value 1 counts as on; any other value is off.
        return ServerConfigPrefs.getInstance().getQrcodeSwitch() == 1;
    }

    /**
     * 获取首页索引
     */
    public static int getEnvHomeIndex() {
        // Index 1 when the env home config is disabled, otherwise 0.
        return !ToolAppExt.getConfig().getEnvHome().isEnabled() ? 1 : 0;
    }

    public static void saveCountryInfo(@Nullable CountryInfoModel infoModel) {
        if (infoModel == null) {
            return;
        }
        // Country fields are written before the currency; a null or empty currency leaves the
        // saved currency unchanged.
        saveCountry(infoModel);
        saveCurrency(infoModel.getCurrency());
    }

    private static void saveCurrency(@Nullable String newCurrency) {
        if (StringUtils.isEmpty(newCurrency)) {
            return;
        }
        // The preference is committed before ExchangeRateManager switches to the new currency.
        ServerConfigPrefs.getInstance().setCurrency(newCurrency)
                .commit();
        ExchangeRateManager.getInstance().changeAndSaveCurrency(newCurrency);
    }

    private static void saveCountry(@Nullable CountryInfoModel countryInfoModel) {
        if (countryInfoModel == null) {
            return;
        }
        ServerConfigPrefs.getInstance().setCountryName(countryInfoModel.getCountryName())
                .setCountryId(countryInfoModel.getCountryId())
                .setCountryCode(countryInfoModel.getCountryCode())
                .commit();
    }

    public static void registerBagRefresh(ActivityMvpBase activityBase) {
        // The listener stays registered on the activity and redraws the title-bar bag view each
        // time an action_type_refresh_bag_num event arrives.
        activityBase.registerEvent(event -> refreshBagNum(activityBase, event), "action_type_refresh_bag_num");
    }

    private static void refreshBagNum(ActivityMvpBase activityBase, Object event) {
        ToolTitleBar.showTitleRightBagView(activityBase);
    }

    private static void applyCurrency(String newCurrencyCode, BaseCurrencyModel item) {
        setModelCurrency(item, newCurrencyCode);
    }

    public static void applyCurrencyToList(@Nullable List<? extends BaseCurrencyModel> list, String newCurrencyCode) {
        // A null list is treated as empty, and null items are skipped by setModelCurrency.
        Stream.ofNullable(list)
                .forEach(item -> applyCurrency(newCurrencyCode, item));
    }

    public static void setModelCurrency(@Nullable BaseCurrencyModel baseCurrencyModel, String newCurrencyCode) {
        if (baseCurrencyModel != null) {
            baseCurrencyModel.setCurrency(newCurrencyCode);
        }
    }

    //<editor-fold desc="权限相关">
    /**
     * Create a PermissionRequest for requesting permissions.
     * @param hostActivity       The host activity.
     * @param rationale          Rationale asking for the permission
     * @param positiveButton     String to display a positive button
     * @param negativeButton     String to display a negative button
     * @param requestCode        Request code identifying this permission request
     * @param permission         The permissions to request
     */
    public static PermissionRequest createPermissionRequest(@NonNull Activity hostActivity, @StringRes int rationale,
                                                    @StringRes int positiveButton, @StringRes int negativeButton,
                                                    int requestCode, @NonNull @Size(min = 1) String... permission) {
        // The built request carries the request code that EasyPermissions reports back in its
        // result callbacks alongside the permissions.
        return new PermissionRequest.Builder(hostActivity, requestCode, permission)
                .setRationale(rationale)
                .setPositiveButtonText(positiveButton)
                .setNegativeButtonText(negativeButton)
                .build();
    }
    //</editor-fold>

    @NonNull
    public static String getDeviceId() {
        String deviceId = DeviceIdStore.getInstance().getAdvertisingId(ApplicationMain.getInstance());
        // Returns an empty string when the advertising id is missing or equals the ADVERTISING_ID
        // enum name, so that name never reaches callers as an id.
        return StringUtils.isEmpty(deviceId) || deviceId.equals(ly.count.android.sdk.DeviceIdentity.DeviceIdType.ADVERTISING_ID.name()) ? "" : deviceId;
    }

    public static void putSubWarehouseFlag(@NonNull HashMap<String, Object> params) {
        // Stores the sub-warehouse flag from ServerConfigPrefs under isSupportSubWarehouse,
        // replacing any earlier value under that key.
        params.put("isSupportSubWarehouse", ServerConfigPrefs.getInstance().getSubWarehouseSupport());
    }

    public static void setupLoadMoreRetry(@NotNull com.selritix.android.libs.refresh.RecyclerViewLoadMore recyclerView,
                                          View.OnClickListener listener) {
        // The listener is attached to the retry text view in the bottom row, and that view shows
        // the styled retry message.
        recyclerView.setBottomClickListener(listener, new int[]{R.id.tv_load_more_again});
        recyclerView.setBottomText(R.id.tv_load_more_again, buildRetryText(recyclerView.getContext()));
    }

    private static SpannableString buildRetryText(Context context) {
        String value = context.getString(R.string.loading_failed_and_try);
        String key = context.getString(R.string.tap);

        SpannableString styledText = new SpannableString(value);
        // The tap word gets the theme colour only when the translated message contains it;
        // otherwise the plain text is shown.
        int start = value.indexOf(key);
        if (start >= 0) {
            styledText.setSpan(new ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.m_base_global_theme)), start, start + key.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styledText;
    }

    public static void openUrl(IBaseView activityMvp, String url) {
        openUrl(activityMvp, url, false);
    }

    public static void openUrl(IBaseView activityMvp, String url, boolean liveChat) {
        // Null or empty urls open nothing.
        if (!StringUtils.isNotEmpty(url)) {
            return;
        }

        // Urls under the env home base url open in-app as deep links; all others open in a web
        // view, the live-chat one when liveChat is true.
        if (url.startsWith(ToolAppExt.getEnvHome().getBaseUrl())) {
            DeepLinkManager.processDeepLink4AppInner(activityMvp, url);
        } else {
            String path = liveChat ? "/app/ui/other/func/webview/livechat/ActivityWebView4LiveChat"
                    : "/app/ui/other/func/webview/ActivityWebView";
            WebViewParams viewParams = new WebViewParams.Builder(url)
                    .build();
            activityMvp.getNavi().go(path, viewParams);
        }
    }

    public static String formatCount(int fans) {
        // Counts up to 99999 print as plain digits; larger ones are divided by 1000 to one decimal
        // and suffixed with k, so 150000 gives "150.0k".
        if (fans > 99999) {
            DecimalFormat decimalFormat = new DecimalFormat("0.0k", DecimalFormatSymbols.getInstance(Locale.US));
            double format = DoubleUtil.divide(fans, 1000.0, 1);
            return decimalFormat.format(format);
        }
        //99999及以内
        return String.valueOf(fans);
    }

    public static void bindTextView(TextView textView, String msg, String msgBgColor,
                                    String msgTextColor, String defaultBgColor) {
        // White is the fallback text colour when msgTextColor is empty.
        bindTextViewColors(textView, msg, msgBgColor, msgTextColor, defaultBgColor, "#ffffff");
    }

    public static void bindTextViewColors(TextView textView, String msg, String msgBgColor,
                                    String msgTextColor, String defaultBgColor, String defaultTextColor) {
        boolean hasMsg = !StringUtils.isEmpty(msg);
        // An empty message makes the view INVISIBLE, which keeps its layout space, and the colours
        // are still applied.
        textView.setVisibility(hasMsg ? View.VISIBLE : View.INVISIBLE);
        textView.setText(msg);
        // Each colour falls back to its default only when the given colour string is empty.
        int bgColor = ToolViewExt.parseColor(TextUtils.isEmpty(msgBgColor) ? defaultBgColor : msgBgColor);
        int textColor = ToolViewExt.parseColor(TextUtils.isEmpty(msgTextColor) ? defaultTextColor : msgTextColor);
        textView.setBackgroundColor(bgColor);
        textView.setTextColor(textColor);
    }

    /**
     * The price the goods sells at: the promote price while it is above 0 and below the shop
     * price, else the shop price (shop 20 and promote 15 give 15; promote 0 gives 20).
     */
    public static double getSalePrice(double shopPrice, double promotePrice) {
        return promotePrice > 0 && promotePrice < shopPrice ? promotePrice : shopPrice;
    }

    /**
     * level是否有效
     * @param level 等级
     */
    public static boolean isValidLevel(int level) {
        // Valid levels are 1 to 16 inclusive, so 0 and 17 are both invalid.
        return level > 0  && level <= 16;
    }

    /**
     * 是否只有一个sku的商品
     * @param singleNum 数量
     * @return true=只有一个
     */
    public static boolean isSingleItem(int singleNum) {
        return 1 == singleNum;
    }
}
