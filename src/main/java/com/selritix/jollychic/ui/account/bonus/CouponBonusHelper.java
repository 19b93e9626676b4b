/*
 * Turns coupon and promotion models into display strings, colors, tags and icons, and opens the
 * coupon goods screen. Every method is static and keeps no state. Amounts and discounts are
 * formatted by PriceManager, fixed labels come from string resources, and the view-binding methods
 * write straight into the TextView they are given. The two range formatters read LanguageManager
 * on each call, so the same inputs can give differently ordered text after a language change.
 */
package com.selritix.jollychic.ui.account.bonus;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.bonus.model.CouponGoodsViewParams;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;
import com.selritix.jollychic.ui.sale.search.result.model.PromoteInfoModel;

import java.util.Date;
import java.util.Locale;

public class CouponBonusHelper {

    /**
     * Checks run in order, so an off bonus wins over any type-3 rule. Its value is cast to int, so
     * 15.7 is shown as the discount string for 15. A type-3 bonus that is neither shipping nor COD
     * falls through to the currency price.
     */
    @NonNull
    public static String getBonusDisplayText(BonusModel bonus) {
        if (bonus.isOffBonus()) {
            return PriceManager.getInstance().getDiscountShowStr((int) bonus.getBonusValue());
        }

        if (bonus.getDiscountType() == 3) {
            if (bonus.isShippingCoupon()) {
                return ToolAppExt.getAppContext().getString(R.string.free_shipping);
            }
            if (bonus.isCodCoupon()) {
                return ToolAppExt.getAppContext().getString(R.string.free_cod);
            }
        }

        return PriceManager.getInstance().getShowPriceWithSymbol(bonus.getCurrency(), bonus.getBonusValue());
    }

    /**
     * Only discount type 2 gives a discount string. Every other type, including unknown ones, is
     * shown as a price in the promotion's own currency.
     */
    @NonNull
    public static String getPromoteDisplayText(PromoteInfoModel promoteInfo) {
        if (promoteInfo.getDiscountType() == 2) {
            return PriceManager.getInstance().getDiscountShowStr(ConvertUtils.toInt((Object) promoteInfo.getBonusValue()));
        } else {
            return PriceManager.getInstance().getShowPriceWithSymbol(promoteInfo.getCurrency(), ConvertUtils.toDouble(promoteInfo.getBonusValue()));
        }
    }

    /**
     * Builds a detached 10sp view in grey_font1, which the caller must add to a parent and give
     * layout params.
     */
    @NonNull
    public static TextView createTipTextView(Context context, String showTip) {
        TextView tvCouponTipTemp = new TextView(context);
        tvCouponTipTemp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        tvCouponTipTemp.setTextColor(ContextCompat.getColor(context, R.color.grey_font1));
        tvCouponTipTemp.setText(showTip);
        return tvCouponTipTemp;
    }

    /**
     * Types other than 1 and 2 leave the view's current text unchanged, so a view bound earlier
     * keeps its previous text. Type 2 casts the value to int, dropping any fraction.
     */
    public static void setCouponDiscountText(GoodsCouponModel goodsCoupon, TextView tvCost) {
        switch (goodsCoupon.getDiscountType()) {
            case 1:
                ViewUtils.setText(tvCost, PriceManager.getInstance()
                        .getShowPriceWithSymbol(goodsCoupon.getCurrency(), goodsCoupon.getDiscountValue()));
                break;
            case 2:
                ViewUtils.setText(tvCost, PriceManager.getInstance()
                        .getDiscountShowStr((int) goodsCoupon.getDiscountValue()));
                break;
            default:
                break;
        }
    }

    /**
     * Type 3 ignores value and currency and returns the free shipping label. Unknown types are
     * formatted exactly like type 1.
     */
    @NonNull
    public static String getCouponValueText(Context context, int discountType, double discountValue, String currency) {
        String bonusText;

        switch (discountType) {
            case 1:
                bonusText = PriceManager.getInstance().getShowPriceWithSymbol(currency, discountValue);
                break;
            case 2:
                bonusText = PriceManager.getInstance().getDiscountShowStr((int) discountValue);
                break;
            case 3:
                bonusText = context.getString(R.string.free_shipping);
                break;
            default:
                bonusText = PriceManager.getInstance().getShowPriceWithSymbol(currency, discountValue);
        }

        return bonusText;
    }

    /**
     * Any value other than 1 or 2, including 0 or a negative number, maps to the coupon_for_all
     * label.
     */
    @NonNull
    public static String getCouponForText(Context context, int couponFor) {
        int forId;
        switch (couponFor) {
            case 1:
                forId = R.string.coupon_for_new;
                break;
            case 2:
                forId = R.string.coupon_for_extreme;
                break;
            default:
                forId = R.string.coupon_for_all;
                break;
        }

        return context.getString(forId);
    }

    /**
     * In RTL languages the end time is placed first, so inside the override the text reads end -
     * start from left to right, while other languages read start - end. Timestamps go straight to
     * formatDateTime, unlike formatDateRange, which converts seconds itself.
     */
    public static String formatTimeRange(DateFormatter dateFormatter, long startTime, long endTime) {
        String showTime;
        if (LanguageManager.getInstance().isLanguageNeedRTL()) {
            // RTL: wrap in a left-to-right override so the range is not reordered
            showTime = "\u202D" + dateFormatter.formatDateTime(endTime) + " - " + dateFormatter.formatDateTime(startTime) + "\u202C";
        } else {
            showTime = dateFormatter.formatDateTime(startTime) + " - " + dateFormatter.formatDateTime(endTime);
        }

        return showTime;
    }

    /**
     * Discount and store coupons are tested first, so a bonus flagged as both store and shipping
     * gets the theme color. Only shipping or COD coupons that are neither of those get c_ffbb22,
     * and everything else falls back to the theme color.
     */
    public static int getCouponColorRes(BonusModel bonus) {
        int common = R.color.m_base_global_theme;
        int bonusColor;
        if (bonus.isDiscountCoupon() || bonus.isStoreCoupon()) {
            bonusColor = common;
        } else if (bonus.isShippingCoupon() || bonus.isCodCoupon()) {
            bonusColor = R.color.c_ffbb22;
        } else {
            bonusColor = common;
        }
        return bonusColor;
    }

    /**
     * Returns an empty string for any type other than 1 or 2, so setUserTypeText clears the view
     * rather than leaving stale text.
     */
    public static String getUserTypeText(Context context, int userType) {
        String showText = "";
        switch (userType) {
            case 1:
                showText = context.getResources().getString(R.string.first_order_only);
                break;
            case 2:
                showText = context.getResources().getString(R.string.coupon_user_type_extreme_member);
                break;
            default:
                break;
        }
        return showText;
    }

    /**
     * Checks run in the order discount, shipping, store, COD, so a model matching several flags
     * gets the first tag. Store coupons show the store name instead of a fixed label. A model
     * matching none hides the tag with GONE, so it takes no space.
     */
    public static void bindCouponTag(TextView tvTag, BonusModel bonusModel) {
        if (bonusModel.isDiscountCoupon()) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(R.string.discount_coupon);
            tvTag.setTextColor(ContextCompat.getColor(tvTag.getContext(), R.color.m_base_global_theme));
            tvTag.setBackgroundResource(R.drawable.border_btn_red_round);
        } else if (bonusModel.isShippingCoupon()) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(R.string.shipping_coupon);
            tvTag.setTextColor(ContextCompat.getColor(tvTag.getContext(), R.color.c_ffbb22));
            tvTag.setBackgroundResource(R.drawable.border_yellow_ffbb22);
        } else if (bonusModel.isStoreCoupon()) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(bonusModel.getStoreName());
            tvTag.setTextColor(ContextCompat.getColor(tvTag.getContext(), R.color.m_base_global_theme));
            tvTag.setBackgroundResource(R.drawable.border_btn_red_round);
        } else if (bonusModel.isCodCoupon()) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(R.string.cod_coupon);
            tvTag.setTextColor(ContextCompat.getColor(tvTag.getContext(), R.color.c_ffbb22));
            tvTag.setBackgroundResource(R.drawable.border_yellow_ffbb22);
        } else {
            tvTag.setVisibility(View.GONE);
        }
    }

    /**
     * A null model leaves the view's text untouched instead of clearing it.
     */
    public static void setUserTypeText(Context context, TextView tvUserType, BonusModel bonusModel) {
        if (bonusModel != null) {
            tvUserType.setText(getUserTypeText(context, bonusModel.getUserType()));
        }
    }

    /**
     * Type 7 selects the enlarge icon and any other type selects the new icon. An invalid bonus
     * uses the grey variant of either, and the icon is set as the view background.
     */
    public static void setBonusIcon(boolean isValid, TextView tvBadgeText, int bonusType) {
        int iconId;
        if (isValid) {
            if (bonusType == 7) {
                iconId = R.drawable.ic_bonus_enlarge;
            } else {
                iconId = R.drawable.ic_bonus_new;
            }
        } else {
            if (bonusType == 7) {
                iconId = R.drawable.ic_bonus_enlarge_grey;
            } else {
                iconId = R.drawable.ic_bonus_new_grey;
            }
        }
        tvBadgeText.setBackgroundResource(iconId);
    }

    /**
     * Each seconds value is multiplied by 1000L to get the milliseconds Date expects, so 86400
     * becomes 86,400,000. Both ends use the formatter's own date pattern with Locale.US, and the
     * RTL ordering matches formatTimeRange.
     */
    public static String formatDateRange(DateFormatter dateFormatter, long startTime, long endTime) {
        String showTime;
        // times are in seconds
        if (LanguageManager.getInstance().isLanguageNeedRTL()) {
            showTime = "\u202D" + dateFormatter.formatDateWithLocale(
                            new Date(endTime * 1000L),
                            dateFormatter.getDatePattern(),
                            Locale.US) + " - " +
                    dateFormatter.formatDateWithLocale(
                            new Date(startTime * 1000L),
                            dateFormatter.getDatePattern(),
                            Locale.US) + "\u202C";
        } else {
            showTime = dateFormatter.formatDateWithLocale(
                            new Date(startTime * 1000L),
                            dateFormatter.getDatePattern(),
                            Locale.US) + " - " +
                    dateFormatter.formatDateWithLocale(
                            new Date(endTime * 1000L),
                            dateFormatter.getDatePattern(),
                            Locale.US);
        }

        return showTime;
    }

    /**
     * The bonus id is narrowed to int through ConvertUtils before it goes into the params.
     * Navigation goes through the view's navigator to the coupon container route.
     */
    public static void openCouponGoods(final IBaseView baseView, long bonusId, String promoteSn) {
        CouponGoodsViewParams viewParams = new CouponGoodsViewParams();
        viewParams.setPromoteSn(promoteSn);
        viewParams.setBonusId(ConvertUtils.toInt(Long.valueOf(bonusId)));
        baseView.getNavi().go("/app/ui/account/bonus/ActivityCouponContainer", viewParams);
    }

    /**
     * 2 if the countdown is within the second day, 1 if within the first day, else 0.
     */
    public static int getBonusTypeByDuration(int countdownSecond) {
        int bonusType;
        // With 86400 seconds in a day, 90000 gives 2, exactly 86400 gives 1 and 172801 gives 0.
        // Zero or a negative countdown also gives 0, because the lower bound is exclusive.
        if (countdownSecond <= 172800 && countdownSecond > 86400) {
            bonusType = 2;
        } else if (countdownSecond > 0 && countdownSecond <= 86400) {
            bonusType = 1;
        } else {
            bonusType = 0;
        }

        return bonusType;
    }
}
