/*
 * Builds display text for prices by formatting the amount through CurrencyConfigManager and then
 * placing the currency symbol before or after it, according to the ExchangeRateModel of that
 * currency, with an optional single space between them. For Arabic currencies, Unicode direction
 * controls (U+202D left-to-right override, U+202E right-to-left override, U+202C pop) are inserted
 * so that digits and symbol keep their order inside right-to-left text. The SpannableString
 * variants add size, colour, bold and strikethrough spans at character offsets into exactly these
 * strings, so changing any string layout also means recomputing those offsets. The class is a
 * lazily created singleton that keeps the CurrencyConfigManager it fetches at construction and
 * looks up ExchangeRateManager on every call.
 */
package com.selritix.jollychic.base.manager.currency;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.logic.entity.currency.ExchangeRateModel;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.ToolMathExt;

import org.jetbrains.annotations.NotNull;

public class PriceManager {

    /**
     * The value of ExchangeRateModel.getBlank() that asks for one space between symbol and number;
     * any other value, including null, gives no space, since equals is called on the constant.
     */
    private static final String BLANK_FLAG = "1";

    /**
     * Fetched once in the constructor and used only to turn a double into a price string that is
     * not in scientific notation.
     */
    private CurrencyConfigManager mConfigManager;
    private static PriceManager mInstance;

    private PriceManager(){
        mConfigManager = CurrencyConfigManager.getInstance();
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; every later call also
     * takes the lock.
     */
    public static synchronized PriceManager getInstance(){

        if (mInstance == null) {
            mInstance = new PriceManager();
        }

        return mInstance;
    }

    /**
     * 货币带单位的显示，不带符号
     * @param currency 货币单位
     * @param price    商品或邮费价格
     * @return         货币价钱显示字符串
     */
    public String getShowPriceNoSymbol(@Nullable String currency, double price) {
        // A null or empty currency falls back to the current currency inside
        // getPriceStrForNoScientific.
        return getPriceStrForNoScientific(currency, price);
    }

    /**
     * 货币带单位的显示，带货币符号
     * @param currency  货币单位
     * @param price     商品或邮费价格
     * @return          货币价钱显示字符串
     */
    public String getShowPriceWithSymbol(String currency, double price) {
        // Formats the number with the currency's own rules first, then hands the text to the
        // String overload, which only adds the symbol and spacing.
        return getShowPriceWithSymbol(currency, getPriceStrForNoScientific(currency, price));
    }

    /**
     * 货币带单位的显示，带货币符号，价格数字文本尺寸指定
     * @param currency  货币单位
     * @param price     商品或邮费价格
     * @return          货币价钱显示字符串
     */
    public SpannableString getShowPriceWithSymbolAndSpan(String currency, double price,
                                                         int symbolSize) {

        String exRateStr;
        String blank = "";
        // When the currency has no rate entry, the fallback from getExchangeRateOrCreateIfNull is
        // used, so all code below treats the model as non-null.
        ExchangeRateModel exchangeRateModel = getExchangeRateManager()
                .getExchangeRateByCurrency(currency);

        if (exchangeRateModel == null) {
            exchangeRateModel = getExchangeRateManager().getExchangeRateOrCreateIfNull();
        }

        if (BLANK_FLAG.equals(exchangeRateModel.getBlank())) {
            blank = " ";
        }

        String priceStr = getPriceStrForNoScientific(currency, price);
        String exSymbol = exchangeRateModel.getSymbol();

        // Position 0 with a non-null name puts the symbol after the number; here the size span
        // covers only the number, from 0 to priceStr.length().
        if (exchangeRateModel.getPosition() == 0 && exchangeRateModel.getName() != null) {
            exRateStr = priceStr + blank + exSymbol;
            SpannableString spannableString = new SpannableString(exRateStr);
            spannableString.setSpan(new AbsoluteSizeSpan(symbolSize, true), 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } else {
            if (getExchangeRateManager().isArabCurrency(exchangeRateModel)) {
                // The leading U+202D shifts the number by one character, so the span runs from 1
                // to priceStr.length() + 1; for "12.50" that is 1..6, covering exactly the digits
                // and not the direction marks.
                exRateStr = '\u202d' + priceStr + "\u202c" + blank + '\u202e' + exSymbol + "\u202c";
                SpannableString spannableString = new SpannableString(exRateStr);
                spannableString.setSpan(new AbsoluteSizeSpan(symbolSize, true), 1, priceStr.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString;
            } else {
                // The symbol comes first, so the span starts after the symbol and the blank; for
                // "$", " " and "9.99" it covers offsets 2..6.
                exRateStr = exSymbol + blank + priceStr;
                SpannableString spannableString = new SpannableString(exRateStr);
                spannableString.setSpan(new AbsoluteSizeSpan(symbolSize, true), exSymbol.length() + blank.length(), exRateStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString;
            }
        }
    }

    @NonNull
    private ExchangeRateManager getExchangeRateManager(){
        return ExchangeRateManager.getInstance();
    }

    /**
     * 货币带单位的显示，取有效的较低价格
     * @param currency  货币单位
     * @param sourcePrice     商品或邮费价格
     * @return          货币价钱显示字符串
     */
    public String getShowPriceWithSymbol(String currency, double sourcePrice, double rPrice) {

        // sourcePrice is used only when it is positive and lower than rPrice; otherwise rPrice is
        // used as given. For example (15, 20) gives 15, (0, 20) gives 20 and (25, 20) gives 20.
        double priceDouble = sourcePrice > 0 && sourcePrice < rPrice ? sourcePrice : rPrice;

        return getShowPriceWithSymbol(currency, priceDouble);
    }

    /**
     * 货币带单位的显示
     * @param currency  货币单位
     * @param priceStr     商品或邮费价格
     * @return          货币价钱显示字符串
     */
    @NotNull
    public String getShowPriceWithSymbol(String currency, String priceStr) {
        String exRateStr;
        String blank = "";
        // priceStr is inserted exactly as passed, with no number formatting, so callers must have
        // formatted it already.
        ExchangeRateModel exchangeRateModel = getExchangeRateManager()
                .getExchangeRateByCurrency(currency);

        if (exchangeRateModel == null) {
            exchangeRateModel = getExchangeRateManager().getExchangeRateOrCreateIfNull();
        }

        if (BLANK_FLAG.equals(exchangeRateModel.getBlank())) {
            blank = " ";
        }

        // Same three layouts as the span overload: number then symbol, Arabic with direction
        // controls around each part, or symbol then number.
        if (exchangeRateModel.getPosition() == 0 && exchangeRateModel.getName() != null) {
            exRateStr = priceStr + blank + exchangeRateModel.getSymbol();
        } else {
            if (getExchangeRateManager().isArabCurrency(exchangeRateModel)) {
                exRateStr = '\u202d' + priceStr + "\u202c" + blank + '\u202e' + exchangeRateModel.getSymbol() + "\u202c";
            } else {
                exRateStr = exchangeRateModel.getSymbol() + blank + priceStr;
            }
        }

        return exRateStr;
    }

    /**
     * 通过商品原价和下折价，返回折扣字符串信息
     * @param promotePrice  下折后的价格
     * @param originPrice   原价
     * @param serverShowStr 服务器返回的"off"字符串
     */
    public String getDiscountShowStr(double promotePrice, double originPrice,
                                     @Nullable String serverShowStr){

        // Without server text, an integer discount is computed from the two prices and passed to
        // the int overload, which calls back into this method with the text filled in, so the
        // recursion ends after one round.
        if (TextUtils.isEmpty(serverShowStr)) {
            return getDiscountShowStr(ToolMathExt.getDiscount(promotePrice, originPrice));
        }

        // The localized "off" word from resources is appended after a single space.
        return serverShowStr + " " + ToolAppExt.getAppContext()
                .getString(R.string.m_base_shared_off_text);
    }

    /**
     * 通过折扣数字，返回折扣字符串
     * @param intDiscount  折扣数字
     */
    public String getDiscountShowStr(int intDiscount){

        // A discount of zero or less yields an empty string, so no discount label is shown.
        if (intDiscount <= 0) {
            return "";
        }

        // The percent is wrapped in U+202D/U+202C so that "30%" keeps its order in right-to-left
        // layouts; the 0, 0 prices are ignored because the text passed is not empty.
        return getDiscountShowStr(0, 0, '\u202d' + String.valueOf(intDiscount) + "%\u202c");
    }

    /**
     * 返回带销售价（和原价）样式的显示，如 EU￡15 20，原价不带货币符号
     * @param currency          价格单位
     * @param promotePrice      下折后的价格
     * @param originPrice       原价
     * @param promotePriceColor 销售价颜色
     * @param originPriceColor  原价颜色
     * @param promotePriceSize  销售价文本尺寸
     * @param originPriceSize   原价文本尺寸
     * @param isShowOriginSymbol 销售价是否加粗
     */

    public SpannableString getSSPromotePrice(String currency, double promotePrice,
                                             double originPrice, int promotePriceColor,
                                             int originPriceColor, int promotePriceSize,
                                             int originPriceSize, boolean isShowOriginSymbol) {

        // Arabic currency together with a right-to-left language switches to a layout that puts
        // the struck original price first.
        if (ExchangeRateManager.getInstance().isCurrentArabCurrency() && LanguageManager.getInstance().isLanguageNeedRTL()) {
            return getSSPromotePriceArLanguageWithArCurr(currency, promotePrice, originPrice, promotePriceColor, originPriceColor, promotePriceSize, originPriceSize, isShowOriginSymbol);
        }
        String pSymbolStr = getShowPriceWithSymbol(currency, promotePrice);
        // The length is taken before the direction marks are added; the offsets below depend on
        // this.
        int pSymbolStrLen = pSymbolStr.length();
        char STRING_NOT_LEFT_TO_RIGHT = '\u202d';
        char STRING_NOT_POP = '\u202c';
        pSymbolStr = STRING_NOT_LEFT_TO_RIGHT + pSymbolStr + STRING_NOT_POP;

        // fullStr is U+202D, promote price, U+202C, space, U+202D, original price without symbol,
        // U+202C.
        String fullStr = pSymbolStr + ' ' + STRING_NOT_LEFT_TO_RIGHT + getShowPriceNoSymbol(currency, originPrice) + STRING_NOT_POP;
        SpannableString spannablePromotePrice = new SpannableString(fullStr);
        AbsoluteSizeSpan sizeSpanP = new AbsoluteSizeSpan(promotePriceSize, true);

        int sIndexP = 0;
        // The end index covers the leading U+202D plus the promote text but not its closing
        // U+202C; for "$15" with original "20" the promote spans cover 0..4.
        int eIndexP = sIndexP + pSymbolStrLen + 1;

        spannablePromotePrice.setSpan(sizeSpanP, sIndexP, eIndexP, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannablePromotePrice.setSpan(new ForegroundColorSpan(promotePriceColor), sIndexP, eIndexP, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isShowOriginSymbol) {
            spannablePromotePrice.setSpan(new StyleSpan(Typeface.BOLD), sIndexP, eIndexP, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        AbsoluteSizeSpan sizeSpanR = new AbsoluteSizeSpan(originPriceSize, true);
        // The original-price size and colour start at the closing U+202C of the promote part and
        // run to the end.
        int sIndexR = eIndexP;
        int eIndexR = fullStr.length();
        spannablePromotePrice.setSpan(sizeSpanR, sIndexR, eIndexR, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The strikethrough starts at pSymbolStrLen + 3, skipping the pop mark, the space and the
        // second U+202D, so in the "$15"/"20" example it begins at 6, the first digit of "20".
        spannablePromotePrice.setSpan(new StrikethroughSpan(), sIndexP + pSymbolStrLen + 3, eIndexR, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannablePromotePrice.setSpan(new ForegroundColorSpan(originPriceColor), sIndexR, eIndexR, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannablePromotePrice;
    }

    public String getPriceStrForResString(String currency, double price) {
        // With a right-to-left language and an Arabic currency the string is returned as built;
        // otherwise the whole price is wrapped in U+202D/U+202C so it stays left-to-right inside
        // resource strings.
        if (LanguageManager.getInstance().isLanguageNeedRTL() && ExchangeRateManager.getInstance().isArabCurrency(currency)) {
            return getShowPriceWithSymbol(currency, price);
        }
        return '\u202d' + getInstance().getShowPriceWithSymbol(currency, price) + "\u202c";
    }

    // 获取非科学计数法的价格字符串，币种为空时使用当前币种
    private String getPriceStrForNoScientific(@Nullable String currency, double price) {

        String newCurrency = currency;

        // Only here does an empty currency get replaced; the number format then follows the
        // current currency.
        if (TextUtils.isEmpty(newCurrency)) {
            newCurrency = getExchangeRateManager().getCurrentCurrency();
        }

        return mConfigManager.getPriceStrForNoScientific(newCurrency, price);
    }

    private SpannableString getSSPromotePriceArLanguageWithArCurr(String currency, double pPrice, double rPrice, int pColor, int rColor, int pSize, int rSize, boolean isShowOriginSymbol) {


        // The original price has no symbol, and its length marks where the promote part begins.
        String rPriceStr = String.valueOf(getShowPriceNoSymbol(currency, rPrice));
        int rStrLength = rPriceStr.length();
        // full is original price, one space, then the promote price with its symbol; for original
        // "20" the promote spans start at offset 3.
        String full = rPriceStr + ' ' + getInstance().getShowPriceWithSymbol(currency, pPrice);
        SpannableString ssp = new SpannableString(full);

        AbsoluteSizeSpan absoluteSpan2 = new AbsoluteSizeSpan(pSize, true);
        // Size, colour and optional bold cover the promote part from just after the space to the
        // end.
        ssp.setSpan(absoluteSpan2, rStrLength + 1, full.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssp.setSpan(new ForegroundColorSpan(pColor), rStrLength + 1, full.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isShowOriginSymbol) {
            ssp.setSpan(new StyleSpan(Typeface.BOLD), rStrLength + 1, full.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        AbsoluteSizeSpan absoluteSpan3 = new AbsoluteSizeSpan(rSize, true);
        // The original price at 0..rStrLength gets its own size, strikethrough and colour.
        ssp.setSpan(absoluteSpan3, 0, rStrLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssp.setSpan(new StrikethroughSpan(), 0, rStrLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssp.setSpan(new ForegroundColorSpan(rColor), 0, rStrLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssp;
    }

    public SpannableString getShowPriceWithDiffSizeSymbol(String currency, double price, int symbolSize) {
        // Only null is replaced by the current currency; an empty string is passed on to the rate
        // lookup as it is.
        if (currency == null) {
            currency = ExchangeRateManager.getInstance().getCurrentCurrency();
        }
        String exRateStr;
        String blank = "";
        ExchangeRateModel exchangeRateModel = getExchangeRateManager()
                .getExchangeRateByCurrency(currency);

        if (exchangeRateModel == null) {
            exchangeRateModel = getExchangeRateManager().getExchangeRateOrCreateIfNull();
        }

        if (BLANK_FLAG.equals(exchangeRateModel.getBlank())) {
            blank = " ";
        }

        String priceStr = getPriceStrForNoScientific(currency, price);
        String exSymbol = exchangeRateModel.getSymbol();

        if (exchangeRateModel.getPosition() == 0 && exchangeRateModel.getName() != null) {
            exRateStr = priceStr + blank + exchangeRateModel.getSymbol();
        } else {
            if (getExchangeRateManager().isArabCurrency(exchangeRateModel)) {
                exRateStr = '\u202d' + priceStr + "\u202c" + blank + '\u202e' + exchangeRateModel.getSymbol() + "\u202c";
            } else {
                exRateStr = exchangeRateModel.getSymbol() + blank + priceStr;
            }
        }
        // Offsets come from the first occurrence that indexOf finds of the price, the symbol and
        // ".", so they depend on where each first appears in the built string.
        int priceIndex = exRateStr.indexOf(priceStr);
        int exIndex = exRateStr.indexOf(exSymbol);
        int dotIndex = exRateStr.indexOf(".");

        SpannableString spannableString = new SpannableString(exRateStr);
        // The number is always bold here, and the symbol gets symbolSize.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), priceIndex, priceIndex + priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(symbolSize, true), exIndex, exIndex + exSymbol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 小数部分与货币符号同尺寸显示
        if (dotIndex > 0 && dotIndex < priceIndex + priceStr.length() && priceIndex + priceStr.length() <= exRateStr.length()
                && !CurrencyConfigManager.getInstance().isNoDecimal(currency)) {
            // With decimals allowed and a dot inside the price, the part from the dot to the end
            // of the price is sized like the symbol; for "$12.50" that is offsets 3..6, ".50".
            spannableString.setSpan(new AbsoluteSizeSpan(symbolSize, true), dotIndex, priceIndex + priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * Same layout as the overload above, but bold is optional and a separating space, when
     * present, is also set to the symbol size.
     */
    public SpannableString getShowPriceWithDiffSizeSymbol(String currency, double price, int symbolSize, boolean isBold) {
        if (currency == null) {
            currency = ExchangeRateManager.getInstance().getCurrentCurrency();
        }
        String exRateStr;
        String blank = "";
        ExchangeRateModel exchangeRateModel = getExchangeRateManager()
                .getExchangeRateByCurrency(currency);

        if (exchangeRateModel == null) {
            exchangeRateModel = getExchangeRateManager().getExchangeRateOrCreateIfNull();
        }

        if (BLANK_FLAG.equals(exchangeRateModel.getBlank())) {
            blank = " ";
        }

        String priceStr = getPriceStrForNoScientific(currency, price);
        String exSymbol = exchangeRateModel.getSymbol();

        if (exchangeRateModel.getPosition() == 0 && exchangeRateModel.getName() != null) {
            exRateStr = priceStr + blank + exchangeRateModel.getSymbol();
        } else {
            if (getExchangeRateManager().isArabCurrency(exchangeRateModel)) {
                exRateStr = '\u202d' + priceStr + "\u202c" + blank + '\u202e' + exchangeRateModel.getSymbol() + "\u202c";
            } else {
                exRateStr = exchangeRateModel.getSymbol() + blank + priceStr;
            }
        }
        int priceIndex = exRateStr.indexOf(priceStr);
        int exIndex = exRateStr.indexOf(exSymbol);
        int dotIndex = exRateStr.indexOf(".");
        int blankIndex = -1;
        // The blank is searched for only when it is a space, and indexOf gives the first space in
        // the string.
        if (" ".equals(blank)) {
            blankIndex = exRateStr.indexOf(blank);
        }

        SpannableString spannableString = new SpannableString(exRateStr);
        if (isBold) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), priceIndex, priceIndex + priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        spannableString.setSpan(new AbsoluteSizeSpan(symbolSize, true), exIndex, exIndex + exSymbol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (blankIndex >= 0) {
            // Sizing the one-character gap like the symbol keeps the space in scale with the
            // smaller symbol.
            spannableString.setSpan(new AbsoluteSizeSpan(symbolSize, true), blankIndex, blankIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 小数部分与货币符号同尺寸显示
        if (dotIndex > 0 && dotIndex < priceIndex + priceStr.length() && priceIndex + priceStr.length() <= exRateStr.length()
                && !CurrencyConfigManager.getInstance().isNoDecimal(currency)) {
            // Same decimal rule as above: the fraction after the dot is sized like the symbol,
            // unless the currency is configured without decimals.
            spannableString.setSpan(new AbsoluteSizeSpan(symbolSize, true), dotIndex, priceIndex + priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

}
