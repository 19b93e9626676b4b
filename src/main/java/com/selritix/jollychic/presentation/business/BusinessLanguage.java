/*
 * Turns the app's stored language choice into locale settings, layout direction, text gravity and
 * bidi-safe price strings. Each check rereads the language ID from UserConfig, so nothing is
 * cached except the supported-language table. At startup processLanguageConfig either maps the
 * system locale to a supported language and saves it, or reapplies the saved ID. The price
 * builders pick a layout from two flags, Arabic language and Arab currency, and then set colour,
 * size, bold and strikethrough spans over character ranges that are measured while the string is
 * being built.
 */
package com.selritix.jollychic.presentation.business;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.base.logic.entity.LanguageModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 语言相关业务控制类
 */
public class BusinessLanguage {

    /**
     * Numeric language IDs stored in UserConfig; every isLanguage check compares the stored ID
     * against one of these.
     */
    public static final int LANGUAGE_ID_ENGLISH = 0;
    public static final int LANGUAGE_ID_ARABIC = 1;
    public static final int LANGUAGE_ID_ZH_TW=8;
    public static final int LANGUAGE_ID_TURKEY=9;
    public static final String LANGUAGE_CODE_AR="ar";
    public static final String LANGUAGE_CODE_EN="en";
    public static final String LANGUAGE_CODE_TR="tr";
    public static final String LANGUAGE_CODE_TW="zh-Hant";//包含台湾和香港

    /**
     * Built lazily by getSupportLanguageListOrCreateIfEmpty and never cleared here; lookups scan
     * it in insertion order and return the first match.
     */
    private static ArrayList<LanguageModel> mSupportLanguageList;

    /**
     * Checks run in order: Arabic gives "ar", Turkish gives "tr", and Traditional Chinese gives
     * the country of Locale.TRADITIONAL_CHINESE, which is "TW". Any other ID except English is
     * reported through ToolException before "en" is returned, so English is the fallback.
     */
    public static String getCountryCode4Pay() {
        if (isLanguageNeedRTL()) {
            return LANGUAGE_CODE_AR;
        }
        if (isLanguageTr()){
            return LANGUAGE_CODE_TR;
        }
        if (isLanguageChinese()) {
            return Locale.TRADITIONAL_CHINESE.getCountry();
        } else {
            if (UserConfig.getInstance(ApplicationMain.instance).getAppLanguageID() != LANGUAGE_ID_ENGLISH) {
                ToolException.throwIllegalAccessError(BusinessLanguage.class.getSimpleName(),
                        "getCountryCode4Pay() 多语言,该国家App前端支付中心还不支持, LanguageId:" +
                                UserConfig.getInstance(ApplicationMain.instance).getAppLanguageID());
            }
            return LANGUAGE_CODE_EN;
        }
    }

    /**
     * Only Arabic counts as right-to-left, so every RTL branch in this class is really an Arabic
     * check.
     */
    public static boolean isLanguageNeedRTL() {
        return isLanguageArab();
    }

    public static boolean isLanguageArab() {
        return UserConfig.getInstance(ApplicationMain.instance).getAppLanguageID() == LANGUAGE_ID_ARABIC;
    }

    public static boolean isLanguageTr(){
        return UserConfig.getInstance(ApplicationMain.instance).getAppLanguageID() == LANGUAGE_ID_TURKEY;
    }

    private static boolean isLanguageChinese() {
        return UserConfig.getInstance(ApplicationMain.instance).getAppLanguageID() == LANGUAGE_ID_ZH_TW;
    }

    /**
     * 获取SpannableString型商品当前价格与商品原价
     * <p/>
     * 要注意的是如果当前语言是阿拉伯语且使用阿拉伯货币，则单独处理
     */
    public static SpannableString getSSPromotePrice(double promotePrice, double price, int promoteFontColor,
                                                     int priceFontColor, int promoteFontSize, int priceFontSize,
                                                     boolean isPromoteBold) {
        SpannableString mspPrice;
        // Both conditions must hold for the Arabic layout; Arabic text with another currency, or
        // Arabic currency with another language, falls through to the left-to-right layout below.
        if (ExchangeRateManager.getInstance().isCurrentArabCurrency()&&isLanguageNeedRTL()) {
            mspPrice = getSSPromotePriceArLanguageWithArCurr(promotePrice, price, promoteFontColor,
                    priceFontColor, promoteFontSize, priceFontSize, isPromoteBold);
        }else{
            String txt = PriceManager.getInstance().getPriceUpWithSymbol(promotePrice);
            // promoteIndex is measured before the bidi marks are added, so every offset below is
            // shifted by the leading U+202D.
            int promoteIndex = txt.length();

            // Wraps each price in LEFT-TO-RIGHT OVERRIDE (U+202D) … POP DIRECTIONAL FORMATTING
            // (U+202C) so digits and symbol keep their order. For a promote text "$9.99" (length
            // 5) and an original "12.00", the result is U+202D "$9.99" U+202C space U+202D "12.00"
            // U+202C, 15 chars in total.
            txt="\u202D" + txt + "\u202c "+"\u202D"+PriceManager.getInstance().getPriceUp(price)+"\u202c";

            mspPrice = new SpannableString(txt);
            // End promoteIndex + 1 covers the leading mark plus the promote text; in the example
            // that is 0..6.
            mspPrice.setSpan(new AbsoluteSizeSpan(promoteFontSize, true), 0, promoteIndex + 1, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            mspPrice.setSpan(new ForegroundColorSpan(promoteFontColor), 0, promoteIndex + 1, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            if (isPromoteBold) {
                mspPrice.setSpan(new StyleSpan(Typeface.BOLD), 0, promoteIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            int length = txt.length();
            // Size and colour for the original price start at the closing mark (index 6 in the
            // example), so the trailing mark and the space also get the smaller size.
            mspPrice.setSpan(new AbsoluteSizeSpan(priceFontSize, true), promoteIndex + 1, length, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            // The strikethrough starts at promoteIndex + 3, the second U+202D (index 8 in the
            // example), so the PDF mark and the space are not struck through.
            mspPrice.setSpan(new StrikethroughSpan(), promoteIndex + 3, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mspPrice.setSpan(new ForegroundColorSpan(priceFontColor), promoteIndex + 1, length, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return mspPrice;
    }

    /**
     * Returns a price meant to be inserted into a resource string. Only Arabic language with Arab
     * currency leaves it bare; every other case wraps it in LRO/PDF so the surrounding text cannot
     * reorder it.
     */
    public static String getPriceStrForResString(double price){
        return (isLanguageNeedRTL() && ExchangeRateManager.getInstance().isCurrentArabCurrency()) ?
                PriceManager.getInstance().getPriceUpWithSymbol(price) :
                ("\u202D"+PriceManager.getInstance().getPriceUpWithSymbol(price)+"\u202c");
    }

    /**
     * When symbol matches the USD symbol ignoring case, the raw double is concatenated directly
     * (12.5 becomes "12.5", with no PriceManager formatting). Turkish puts the symbol after the
     * number with a space; other languages put it before. Any other symbol, including null,
     * follows the same bidi rule as the single-argument overload but uses getPriceWithSymbol.
     */
    public static String getPriceStrForResString(String symbol,double price){
        String usdSymbol=ExchangeRateManager.getInstance().getUSDSymbol();
        return usdSymbol.equalsIgnoreCase(symbol) ?
                (isLanguageTr()?
                ("\u202D"+ price+" "+usdSymbol +"\u202c"):
                "\u202D"+usdSymbol+price+"\u202c") :
                isLanguageNeedRTL() && ExchangeRateManager.getInstance().isCurrentArabCurrency() ?
                PriceManager.getInstance().getPriceWithSymbol(symbol,price) :
                ("\u202D"+PriceManager.getInstance().getPriceWithSymbol(symbol,price)+"\u202c");
    }

    /**
     * Single-price variant: size, colour and optional bold all cover the whole symbolled string,
     * and no bidi marks are added.
     */
    public static SpannableString getSSPrice(double price, int fontSize, int fontColor, boolean isPriceBold){
        String priceStrTemp = PriceManager.getInstance().getPriceUpWithSymbol(price);
        SpannableString mspPrice=new SpannableString(priceStrTemp);
        mspPrice.setSpan(new AbsoluteSizeSpan(fontSize, true),0, priceStrTemp.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        mspPrice.setSpan(new ForegroundColorSpan(fontColor), 0, priceStrTemp.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isPriceBold) {
            mspPrice.setSpan(new StyleSpan(Typeface.BOLD), 0, priceStrTemp.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return mspPrice;
    }

    /**
     * 获取SpannableString型商品当前价格与商品原价并带有优惠标识
     * <p/>
     * 价格为0时返回空串
     */
    public static SpannableString getSSPromotePriceWithOFF(double promotePrice, double shopPrice,
                                                            @Nullable String discountShow, int promoteFontColor,
                                                            int priceFontColor, int discountFontColor,
                                                            int promoteFontSize, boolean isPromoteBold) {
        // An empty SpannableString is returned on the early exit, so callers always receive a
        // non-null value.
        SpannableString mspPrice=new SpannableString("");

        // Exact comparison with 0: a zero promote or shop price yields the empty string instead of
        // a discount label.
        if(promotePrice==0||shopPrice==0){
            return mspPrice;
        }

        // The four branches cover every combination of the Arabic-language and Arab-currency
        // flags, so the last else-if always matches whatever is left. Each condition calls the
        // flag checks again rather than reusing the earlier results.
        if(!isLanguageNeedRTL()&&!ExchangeRateManager.getInstance().isCurrentArabCurrency()){
            mspPrice=processEnLanguageWithEnCurr(promotePrice,shopPrice,discountShow,promoteFontColor,priceFontColor,
                    discountFontColor,promoteFontSize,isPromoteBold);
        }else if(isLanguageNeedRTL()&&!ExchangeRateManager.getInstance().isCurrentArabCurrency()){
            mspPrice=processArLanguageWithNotArCurr(promotePrice,shopPrice,discountShow,promoteFontColor,priceFontColor,
                    discountFontColor,promoteFontSize,isPromoteBold);
        }else if(!isLanguageNeedRTL()&&ExchangeRateManager.getInstance().isCurrentArabCurrency()){
            mspPrice=processNotArLanguageWithArCurr(promotePrice,shopPrice,discountShow,promoteFontColor,priceFontColor,
                    discountFontColor,promoteFontSize,isPromoteBold);
        }else if(ExchangeRateManager.getInstance().isCurrentArabCurrency()&&isLanguageNeedRTL()){
            mspPrice=processArLanguageWithArCurr(promotePrice,shopPrice,discountShow,promoteFontColor,priceFontColor,
                    discountFontColor,promoteFontSize,isPromoteBold);
        }

        return mspPrice;
    }

    /**
     * 根据是否首次打开应用处理语言配置
     */
    public static void processLanguageConfig(Context context) {
        // A shown welcome guide is taken to mean the language was already chosen and saved, so
        // only the saved ID is reapplied. Otherwise the language comes from the system locale.
        boolean isAppNotFirstOpen = BusinessCommon.isWelcomeGuideShowed(context);
        if (isAppNotFirstOpen) {
            changeLanguageConfigById(context);
        } else {
            changeLanguageConfig4First(context);
        }
    }

    private static void changeLanguageConfig4First(Context context) {
        //取得系统默认语言
        Locale locale = context.getResources().getConfiguration().locale;
        // Unsupported system locales map to English, so the first run always saves one of the
        // supported entries.
        LanguageModel languageModel = createLanguageModelByLocale(locale);
        // The configuration is applied before saving, so resources already use the new locale by
        // the time the ID is persisted.
        updateLanguageConfiguration(context, languageModel.getLocale());
        saveLanguageConfig(context, languageModel);
    }

    public static void changeLanguageConfigById(Context context) {
        //取得用户选择的语言ID
        int languageId = UserConfig.getInstance(context).getAppLanguageID();
        LanguageModel languageModel = createLanguageModelById(languageId);
        // The match compares the language code only, so switching between the zh-TW and zh-HK
        // entries does not trigger an update because both are "zh".
        if (!isMatchLanguage(context.getResources().getConfiguration().locale, languageModel)) {
            updateLanguageConfiguration(context, languageModel.getLocale());
        }
    }

    public static void saveLanguageConfig(Context context, LanguageModel languageModel) {
        UserConfig userConfig = UserConfig.getInstance(context);
        // Both the ID and the name are set before the single save2Sp call, so the two values are
        // written together.
        userConfig.setAppLanguageID(languageModel.getLanguageId(), false);
        userConfig.setAppLanguageName(languageModel.getLanguageName(), false);
        userConfig.save2Sp();
    }

    private static void updateLanguageConfiguration(Context context, Locale locale) {
        Resources rs = context.getResources();
        Configuration configuration = rs.getConfiguration();
        // Locale.setDefault changes the process-wide default locale, which affects formatting
        // elsewhere, not just this Context's resources.
        Locale.setDefault(locale);
        configuration.locale = locale;
        DisplayMetrics dm = rs.getDisplayMetrics();
        // The change is written back through Resources.updateConfiguration, using the current
        // display metrics unchanged.
        rs.updateConfiguration(configuration, dm);
    }

    @NonNull
    private static synchronized ArrayList<LanguageModel> getSupportLanguageListOrCreateIfEmpty() {
        if (ToolList.isEmpty(mSupportLanguageList)) {
            mSupportLanguageList = new ArrayList<>(5);
            mSupportLanguageList.add(createDefaultLanguageModel());
            mSupportLanguageList.add(new LanguageModel(LANGUAGE_CODE_AR, null, LANGUAGE_ID_ARABIC, LANGUAGE_CODE_AR));
            mSupportLanguageList.add(new LanguageModel(LANGUAGE_CODE_TR, null, LANGUAGE_ID_TURKEY, LANGUAGE_CODE_TR));

            mSupportLanguageList.add(new LanguageModel("zh","TW", LANGUAGE_ID_ZH_TW, LANGUAGE_CODE_TW));
            mSupportLanguageList.add(new LanguageModel("zh","HK", LANGUAGE_ID_ZH_TW, LANGUAGE_CODE_TW));
        }
        return mSupportLanguageList;
    }

    @NonNull
    private static LanguageModel createLanguageModelByLocale(Locale locale) {
        ArrayList<LanguageModel> supportList = getSupportLanguageListOrCreateIfEmpty();

        for (LanguageModel model : supportList) {
            if(isMatchLanguage(locale, model)){
                // Chinese needs a country match as well: zh_HK finds the second zh entry, while
                // zh_CN matches neither and falls through to English. Other languages match on the
                // language code alone, so ar_EG selects the Arabic entry.
                if(locale.getLanguage().equals("zh")){
                    if(locale.getCountry().equals(model.getLocale().getCountry())){
                        return model;
                    }
                }else{
                    return model;
                }
            }
        }

        // A new default instance is returned here rather than the English entry from the list.
        return createDefaultLanguageModel();
    }

    @NonNull
    public static LanguageModel createLanguageModelById(int languageId) {
        ArrayList<LanguageModel> supportList = getSupportLanguageListOrCreateIfEmpty();
        for (LanguageModel model : supportList) {
            if (languageId == model.getLanguageId()) {
                return model;
            }
        }
        return createDefaultLanguageModel();
    }

    @NonNull
    private static LanguageModel createDefaultLanguageModel() {
        return new LanguageModel(LANGUAGE_CODE_EN, null, LANGUAGE_ID_ENGLISH, LANGUAGE_CODE_EN);
    }

    private static boolean isMatchLanguage(Locale locale, LanguageModel languageModel) {
        // Null-safe: a null locale or model gives false. The country is ignored.
        return locale != null && languageModel != null &&
                locale.getLanguage().equals(languageModel.getLocale().getLanguage());
    }

    /**
     * 根据布局语言设置布局
     */
    public static void setLayoutDirection4Language(View fragmentView) {
        if (isLanguageNeedRTL()) {
            fragmentView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            fragmentView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * RTL语言时文字靠右垂直居中,否则靠左垂直居中
     */
    @SuppressWarnings("ResourceType")
    public static void changeGravity4RTL(TextView... tvs) {
        for (TextView tv : tvs) {
            if (tv == null) {
                continue;
            }

            if (isLanguageNeedRTL()) {
                tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            } else {
                tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        }
    }

    /**
     * RTL语言时文字靠左垂直居中,否则靠右垂直居中
     */
    @SuppressWarnings("ResourceType")
    public static void changeGravity4SpecialRTL(TextView... tvs) {
        for (TextView tv : tvs) {
            if (tv == null) {
                continue;
            }

            if (isLanguageNeedRTL()) {
                tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } else {
                tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
        }
    }

    /**
     * RTL语言时图标放在左侧,否则放在右侧
     */
    public static void changeDrawablePosition4SpecialRTL(TextView textView, @DrawableRes int newRTLResId, @DrawableRes int normalResId) {
        if (textView == null) {
            return;
        }

        if (isLanguageNeedRTL()) {
            textView.setCompoundDrawablesWithIntrinsicBounds(textView.getResources().getDrawable(newRTLResId), null, null, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, textView.getResources().getDrawable(normalResId), null);
        }
    }

    /**
     * RTL语言时图标放在右侧,否则放在左侧
     */
    public static void changeDrawablePosition4RTL(TextView textView, Drawable drawable) {
        if (textView == null) {
            return;
        }

        if (isLanguageNeedRTL()) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    /**
     * 阿拉伯语时将View沿Y轴翻转180度,用于配合ViewPager
     */
    public static void setViewRotationYForArabWithViewPager(View... views) {
        if (views == null || views.length == 0 || !isLanguageNeedRTL()) {
            return;
        }
        for (View view : views) {
            view.setRotationY(180.0f);
        }
    }

    /**
     * 阿拉伯语时将View沿Y轴翻转180度,用于配合ViewPager,仅在API 18以上生效
     */
    public static void setViewRotationYForArabWithViewPagerLimitApi(View... views) {
        // SDK_INT <= 18 returns early, so the rotation applies only from API 19 upward.
        if (views == null || views.length == 0 || !isLanguageNeedRTL() || Build.VERSION.SDK_INT <= 18) {
            return;
        }
        for (View view : views) {
            view.setRotationY(180.0f);
        }
    }

    /**
     * 当前语言为阿语且使用阿拉伯货币
     */
    private static SpannableString processArLanguageWithArCurr(double promotePrice,double shopPrice,
                                                   @Nullable String discountShow,int promoteFontColor,
                                                   int priceFontColor,int discountFontColor,
                                                   int promoteFontSize,boolean isPromotePriceBold){
        // Logical order is original price, then promote price, then discount. The original price
        // is LRO-wrapped, and lengthShopPrice includes both marks, so the strike range covers
        // them.
        String priceStr="\u202D" + PriceManager.getInstance().getPriceUp(shopPrice)+"\u202c";
        int lengthShopPrice=priceStr.length();

        // The promote price is wrapped in RIGHT-TO-LEFT OVERRIDE (U+202E) instead of LRO, unlike
        // the original price before it.
        String promoteStr=priceStr+"\u202E"+PriceManager.getInstance().getPriceUpWithSymbol(promotePrice)+"\u202c";
        int lengthPromotePrice=promoteStr.length();

        // The space belongs to the discount range, because lengthPromotePrice is measured before
        // it is appended.
        String saveStr=promoteStr+" "+getDiscountShowStr(promotePrice,shopPrice,discountShow);
        int lengthSavePrice=saveStr.length();

        SpannableString mspPrice=new SpannableString(saveStr);

        mspPrice.setSpan(new StrikethroughSpan(), 0, lengthShopPrice, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        mspPrice.setSpan(new ForegroundColorSpan(priceFontColor), 0, lengthShopPrice, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        mspPrice.setSpan(new ForegroundColorSpan(promoteFontColor), lengthShopPrice, lengthPromotePrice, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isPromotePriceBold) {
            mspPrice.setSpan(new StyleSpan(Typeface.BOLD), lengthShopPrice, lengthPromotePrice,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mspPrice.setSpan(new AbsoluteSizeSpan(promoteFontSize, true), lengthShopPrice, lengthPromotePrice, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        mspPrice.setSpan(new ForegroundColorSpan(discountFontColor), lengthPromotePrice, lengthSavePrice,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return mspPrice;
    }

    /**
     * 当前语言为非阿语且使用非阿拉伯货币(类似USD)
     */
    private static SpannableString processEnLanguageWithEnCurr(double promotePrice,double shopPrice,
                                                       @Nullable String discountShow,int promoteFontColor,
                                                       int priceFontColor,int discountFontColor,int promoteFontSize,
                                                       boolean isPromotePriceBold){
        StringBuffer sb=new StringBuffer();

        // No bidi marks are added in this branch, because neither the language nor the currency is
        // right-to-left.
        sb.append(PriceManager.getInstance().getPriceUpWithSymbol(promotePrice) + " ");
        int    lengthPromotePrice=sb.toString().length();

        sb.append(PriceManager.getInstance().getPriceUp(shopPrice));
        int    lengthShopPrice=sb.toString().length();

        sb.append(" " + getDiscountShowStr(promotePrice,shopPrice,discountShow));
        int    lengthSavePrice =sb.toString().length();

        SpannableString mspPrice=new SpannableString(sb.toString());

        mspPrice.setSpan(new ForegroundColorSpan(promoteFontColor), 0, lengthPromotePrice, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isPromotePriceBold) {
            mspPrice.setSpan(new StyleSpan(Typeface.BOLD), 0, lengthPromotePrice, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mspPrice.setSpan(new AbsoluteSizeSpan(promoteFontSize, true), 0, lengthPromotePrice, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        mspPrice.setSpan(new ForegroundColorSpan(priceFontColor), lengthPromotePrice, lengthShopPrice, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        mspPrice.setSpan(new StrikethroughSpan(), lengthPromotePrice, lengthShopPrice, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        mspPrice.setSpan(new ForegroundColorSpan(discountFontColor), lengthShopPrice, lengthSavePrice, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        return mspPrice;
    }

    /**
     * 当前语言为阿语但使用非阿拉伯货币(类似USD)
     */
    private static SpannableString processArLanguageWithNotArCurr(double promotePrice,double shopPrice,
                                                   @Nullable String discountShow,int promoteFontColor,
                                                   int priceFontColor,int discountFontColor,
                                                   int promoteFontSize,boolean isPromotePriceBold){
        // The discount string from getDiscountShowStr already carries its own RLO/LRO marks; here
        // it is wrapped once more in RLO/PDF.
        String offStr="\u202e"+getDiscountShowStr(promotePrice,shopPrice,discountShow)+"\u202c";
        int lengthOffStr=offStr.length();

        // The separating space sits after the discount's PDF and so falls inside the struck
        // original-price range, along with the LRO mark.
        String priceStr=offStr+" \u202D" + PriceManager.getInstance().getPriceUp(shopPrice)+"\u202c";
        int lengthShopPrice=priceStr.length();

        String saveStr=priceStr+" \u202D" + PriceManager.getInstance().getPriceUpWithSymbol(promotePrice)+"\u202c";
        int lengthSavePrice=saveStr.length();

        SpannableString mspPrice=new SpannableString(saveStr);

        mspPrice.setSpan(new ForegroundColorSpan(discountFontColor), 0, lengthOffStr, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        mspPrice.setSpan(new ForegroundColorSpan(priceFontColor), lengthOffStr, lengthShopPrice, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        mspPrice.setSpan(new StrikethroughSpan(), lengthOffStr, lengthShopPrice, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        mspPrice.setSpan(new ForegroundColorSpan(promoteFontColor), lengthShopPrice, lengthSavePrice, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isPromotePriceBold) {
            mspPrice.setSpan(new StyleSpan(Typeface.BOLD), lengthShopPrice, lengthSavePrice, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mspPrice.setSpan(new AbsoluteSizeSpan(promoteFontSize, true), lengthShopPrice, lengthSavePrice, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        return mspPrice;
    }

    /**
     * 当前语言为非阿语但使用阿拉伯货币
     */
    private static SpannableString processNotArLanguageWithArCurr(double promotePrice,double shopPrice,
                                                      @Nullable String discountShow,int promoteFontColor,
                                                      int priceFontColor,int discountFontColor,
                                                      int promoteFontSize,boolean isPromotePriceBold){
        // Same order as the English branch, promote then original then discount, but each part is
        // LRO-wrapped because the Arab currency text would otherwise be reordered.
        String promoteStr="\u202D"+ PriceManager.getInstance().getPriceUpWithSymbol(promotePrice)+"\u202c";
        int lengthPromotePrice=promoteStr.length();

        String priceStr=promoteStr+" \u202D" + PriceManager.getInstance().getPriceUp(shopPrice)+"\u202c";
        int lengthShopPrice=priceStr.length();

        // The discount is also LRO-wrapped here; in this language case getDiscountShowStr adds no
        // marks of its own.
        String saveStr=priceStr+" \u202D" + getDiscountShowStr(promotePrice,shopPrice,discountShow)+"\u202c";
        int lengthSavePrice=saveStr.length();

        SpannableString mspPrice=new SpannableString(saveStr);

        mspPrice.setSpan(new ForegroundColorSpan(promoteFontColor), 0, lengthPromotePrice, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isPromotePriceBold) {
            mspPrice.setSpan(new StyleSpan(Typeface.BOLD), 0, lengthPromotePrice, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mspPrice.setSpan(new AbsoluteSizeSpan(promoteFontSize, true), 0, lengthPromotePrice, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        mspPrice.setSpan(new ForegroundColorSpan(priceFontColor), lengthPromotePrice, lengthShopPrice, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        mspPrice.setSpan(new StrikethroughSpan(), lengthPromotePrice, lengthShopPrice, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        mspPrice.setSpan(new ForegroundColorSpan(discountFontColor), lengthShopPrice, lengthSavePrice, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        return mspPrice;
    }

    /**
     * 当前语言为阿拉伯语且使用阿拉伯货币
     */
    private static SpannableString getSSPromotePriceArLanguageWithArCurr(double promotePrice,double price,
                                                             int promoteFontColor,int priceFontColor,
                                                             int promoteFontSize,int priceFontSize,
                                                             boolean isPromoteBold){
        String txt = String.valueOf(PriceManager.getInstance().getPriceUp(price));
        // promoteIndex is the length of the original price, and the space at that index is left
        // unstyled. For "12.00" the strike covers 0..5, and the promote price starts at 6.
        int    promoteIndex = txt.length();

        txt = txt + " " + PriceManager.getInstance().getPriceUpWithSymbol(promotePrice);

        SpannableString mspPrice = new SpannableString(txt);
        int length = txt.length();
        // The promote range runs from the char after the space to the end of the string.
        mspPrice.setSpan(new AbsoluteSizeSpan(promoteFontSize, true), promoteIndex + 1, length, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        mspPrice.setSpan(new ForegroundColorSpan(promoteFontColor), promoteIndex + 1, length, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isPromoteBold) {
            mspPrice.setSpan(new StyleSpan(Typeface.BOLD), promoteIndex + 1, length, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mspPrice.setSpan(new AbsoluteSizeSpan(priceFontSize, true), 0, promoteIndex, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        mspPrice.setSpan(new StrikethroughSpan(), 0, promoteIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mspPrice.setSpan(new ForegroundColorSpan(priceFontColor), 0, promoteIndex, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        return mspPrice;
    }

    /**
     * An empty or null discountShow is replaced by ToolsMath.getOffNum converted with
     * String.valueOf. The "off" resource is then combined with the number in one of three layouts.
     */
    private static String getDiscountShowStr(double promotePrice, double shopPrice, @Nullable String discountShow) {
        String discountStr;
        if (TextUtils.isEmpty(discountShow)) {
            discountStr = String.valueOf(ToolsMath.getOffNum(promotePrice, shopPrice));
        } else {
            discountStr = discountShow;
        }
        // With Arabic and Arab currency, the text is the LRO-wrapped number followed by the
        // RLO-wrapped "off" text. With Arabic and another currency, the order is the "off" text
        // first, then the number. Neither RTL layout has a space between the two parts, while
        // non-Arabic gives "number off" with a space.
        return isLanguageNeedRTL() ?
                ExchangeRateManager.getInstance().isCurrentArabCurrency() ?
                        "\u202D"+discountStr+"\u202c"+"\u202e"+ApplicationMain.instance.getResources().getString(R.string.shared_off_text)+"\u202c" :
                        "\u202e"+ApplicationMain.instance.getResources().getString(R.string.shared_off_text)+"\u202c"+"\u202D"+discountStr+"\u202c" :
                discountStr + " " + ApplicationMain.instance.getResources().getString(R.string.shared_off_text);
    }
}
