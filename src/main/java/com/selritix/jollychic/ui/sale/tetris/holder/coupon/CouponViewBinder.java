/*
 * Static helpers that style one coupon cell of a template module from its item data and the
 * module's display settings. getSpanCount turns the module's align style and coupon count into a
 * span value, and bindStyle uses that value to choose a full-width or a compact look. The item's
 * status, user type, coupon type and isGet flag decide text, colors, backgrounds and which labels
 * and icons are shown. Module colors pass through pickColor and fall back to built-in defaults
 * when malformed. No state is kept; each method writes only to the views it is given.
 */
package com.selritix.jollychic.ui.sale.tetris.holder.coupon;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.sale.tetris.model.module.CouponEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EditionCouponItemModel;
import com.selritix.jollychic.ui.widget.TetrisCouponBgView;

/**
 * 模板功能—优惠券数据绑定工具
 * <p>
 */
public class CouponViewBinder {

    /**
     * Style ONE gives 1 for a single coupon and 2 for two or more; style TWO gives 3 for one or
     * two coupons and 4 for three or more. An empty or null list, or any other align style, gives
     * 0, and the style switches below then match no case and style nothing.
     */
    public static int getSpanCount(@NonNull CouponEdtionModule edtionModule) {
        if (edtionModule.getAlignStyle() == CouponEdtionModule.ALIGN_STYLE_ONE) {
            if (CollectionUtil.isNotEmpty(edtionModule.getCouponList())) {
                return edtionModule.getCouponList().size() > 1 ? 2 : 1;
            }
        } else if (edtionModule.getAlignStyle() == CouponEdtionModule.ALIGN_STYLE_TWO) {
            if (CollectionUtil.isNotEmpty(edtionModule.getCouponList())) {
                return edtionModule.getCouponList().size() > 2 ? 4 : 3;
            }
        }
        return 0;
    }

    static void  updateGetIconVisibility(EditionCouponItemModel data, ImageView ivGetImage) {
        // Depends only on isGet, so a taken coupon shows the icon even when disabled;
        // updateEnabledGetIcon also requires the enabled status.
        int visibility = data.isGet() ? View.VISIBLE : View.GONE;
        ViewUtils.setVisibility(visibility, ivGetImage);
    }

    /**
     * Disabled coupons always get fixed grey. Enabled coupons use the module's coupon color when
     * pickColor accepts it, otherwise a gold default for members and a pink default for everyone
     * else. Any other status returns an empty string, which is passed to setBgColor unchanged.
     */
    private static String resolveBgColor(CouponEdtionModule eModule, EditionCouponItemModel data) {
        if (data.getStatus() == EditionCouponItemModel.STATUS_DISABLE) {
            return "#f2f2f2";
        } else if (data.getStatus() == EditionCouponItemModel.STATUS_ENABLE) {
            if (data.getUserType() == EditionCouponItemModel.USER_TYPE_MUMBER) {
                return pickColor(eModule.getCouponBgColor(), "#edcf95");
            } else {
                return pickColor(eModule.getCouponBgColor(), "#ffeaed");
            }
        }
        return "";
    }

    static void  bindBackground(CouponEdtionModule eModule, EditionCouponItemModel data, Context context, RelativeLayout rlCouponLeft, TetrisCouponBgView viewAllBg) {
        // Makes the left area transparent, so the coupon's colors come from viewAllBg alone.
        rlCouponLeft.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        // viewAllBg gets two colors: the coupon color from resolveBgColor and the module
        // background color, which defaults to white.
        viewAllBg.setBgColor(resolveBgColor(eModule, data), pickColor(eModule.getBgColor(), "#ffffff"));
    }

    static void  setSplitImage(CouponEdtionModule eModule, EditionCouponItemModel data, ImageView ivSplitImage) {
        // Only align style ONE sets the split image; under other styles the ImageView keeps its
        // current drawable.
        if (eModule.getAlignStyle() == CouponEdtionModule.ALIGN_STYLE_ONE) {
            if (data.getStatus() == EditionCouponItemModel.STATUS_DISABLE) {
                ivSplitImage.setImageResource(R.drawable.bg_tetris_coupon_split_grey);
            } else {
                ivSplitImage.setImageResource(R.drawable.bg_tetris_coupon_split);
            }
        }
    }

    static void  setTextColors(CouponEdtionModule eModule, EditionCouponItemModel data, Context context, TextView tvDesciption, TextView tvDetail, TextView tvDiscountInfo) {
        // Disabled text uses a color resource, while enabled text uses a hex string that the
        // module can override. A status that is neither leaves all three colors unchanged.
        if (data.getStatus() == EditionCouponItemModel.STATUS_DISABLE) {
            ViewUtils.setTextColorRes(context, R.color.grey_font1, tvDesciption, tvDetail, tvDiscountInfo);
        } else if (data.getStatus() == EditionCouponItemModel.STATUS_ENABLE) {
            if (data.getUserType() == EditionCouponItemModel.USER_TYPE_MUMBER) {
                ViewUtils.setTextColorHex(pickColor(eModule.getCouponTextColor(), "#202020"), tvDesciption, tvDetail, tvDiscountInfo);
            } else {
                ViewUtils.setTextColorHex(pickColor(eModule.getCouponTextColor(), "#ff1030"), tvDesciption, tvDetail, tvDiscountInfo);
            }
        }
    }

    private static String pickColor(String eModuleColor, String defaultColor) {
        // Accepts only a non-empty value that starts with '#' and is exactly 7 characters long,
        // e.g. "#ff1030". "#fff", "ff1030" or an 8-character "#80ff1030" fall back to the default.
        return (StringUtils.isNotEmpty(eModuleColor) && eModuleColor.startsWith("#") && eModuleColor.length() == 7) ? eModuleColor : defaultColor;
    }

    static void  setDiscountText(EditionCouponItemModel data, Context context, TextView tvDiscount) {
        // An amount coupon shows the value with its currency symbol. A percentage-style coupon
        // casts the value to int, so 8.5 shows as 8. A shipping coupon shows a fixed string. Any
        // other type leaves the old text in place.
        if (data.getDiscountType() == EditionCouponItemModel.DISCOUNT_TYPE_ACCOUNT) {
            tvDiscount.setText(PriceManager.getInstance().getShowPriceWithSymbol(data.getCurrency(), data.getDiscountValue()));
        } else if (data.getDiscountType() == EditionCouponItemModel.DISCOUNT_TYPE_DISCOUNT) {
            tvDiscount.setText(PriceManager.getInstance().getDiscountShowStr((int) data.getDiscountValue()));
        } else if (data.getDiscountType() == EditionCouponItemModel.DISCOUNT_TYPE_SHIPPING) {
            tvDiscount.setText(context.getResources().getString(R.string.free_shipping));
        }
    }

    static void  setUserTypeVisibility(EditionCouponItemModel data, TextView tvForNewMember, TextView tvForMember) {
        // Works in two passes: the first sets labels by user type, and the second overrides them
        // for shipping coupons. The second pass must run last. For example, a USER_TYPE_ALL
        // shipping coupon is first hidden in both labels, then shows tvForNewMember.
        if (data.getUserType() == EditionCouponItemModel.USER_TYPE_ALL) {
            ViewUtils.hide(tvForNewMember, tvForMember);                    //所有人不显示
        } else if (data.getUserType() == EditionCouponItemModel.USER_TYPE_NEW) {
            ViewUtils.hide(tvForNewMember, tvForMember);                    //新用户不显示
        } else if (data.getUserType() == EditionCouponItemModel.USER_TYPE_MUMBER) {
            ViewUtils.hide(tvForNewMember);
            ViewUtils.show(tvForMember);
        }
        if (data.getUserType() == EditionCouponItemModel.USER_TYPE_MUMBER && data.getCouponType() == EditionCouponItemModel.COUPOON_TYPE_SHIPPING) {
            ViewUtils.hide(tvForNewMember);
            ViewUtils.show(tvForMember);
        } else if (data.getCouponType() == EditionCouponItemModel.COUPOON_TYPE_SHIPPING) {
            ViewUtils.hide(tvForMember);
            ViewUtils.show(tvForNewMember);
        }
    }

    static void  setUserTypeLayoutVisibility(EditionCouponItemModel data, TextView tvForNewMember, LinearLayout llayoutForMember) {
        // Follows the same two-pass rules as setUserTypeVisibility, but the member label here is a
        // LinearLayout, not a TextView.
        if (data.getUserType() == EditionCouponItemModel.USER_TYPE_ALL) {
            ViewUtils.hide(tvForNewMember, llayoutForMember);                    //所有人不显示
        } else if (data.getUserType() == EditionCouponItemModel.USER_TYPE_NEW) {
            ViewUtils.hide(tvForNewMember, llayoutForMember);                    //新用户不显示
        } else if (data.getUserType() == EditionCouponItemModel.USER_TYPE_MUMBER) {
            ViewUtils.hide(tvForNewMember);
            ViewUtils.show(llayoutForMember);
        }
        if (data.getUserType() == EditionCouponItemModel.USER_TYPE_MUMBER && data.getCouponType() == EditionCouponItemModel.COUPOON_TYPE_SHIPPING) {
            ViewUtils.hide(tvForNewMember);
            ViewUtils.show(llayoutForMember);
        } else if (data.getCouponType() == EditionCouponItemModel.COUPOON_TYPE_SHIPPING) {
            ViewUtils.hide(llayoutForMember);
            ViewUtils.show(tvForNewMember);
        }
    }

    static void  bindStyle(EditionCouponItemModel data, int spanCount, Context context, TextView tvForNewMember, LinearLayout llayoutForMember, ImageView ivExcesive, TextView tvGetNow) {
        // Only STATUS_ENABLE counts as enabled here; every other status, including unknown ones,
        // takes the disabled styling.
        if (data.getStatus() == EditionCouponItemModel.STATUS_ENABLE) {
            bindEnabledStyle(data, spanCount, context, tvForNewMember, llayoutForMember, ivExcesive, tvGetNow);
        } else {
            bindDisabledStyle(data, spanCount, context, tvForNewMember, llayoutForMember, ivExcesive, tvGetNow);
        }
    }

    private static void bindEnabledStyle(EditionCouponItemModel data, int spanCount,     //可用—样式
            Context context, TextView tvForNewMember, LinearLayout llayoutForMember,
            ImageView ivExcesive, TextView tvGetNow) {
        // Span 1 or 2 selects the full-width look and 3 or 4 the compact one. Span 0 or any other
        // value leaves the views untouched.
        switch (spanCount) {
            case 1:
            case 2:
                bindEnabledStyleFull(data, context, tvForNewMember, llayoutForMember, ivExcesive, tvGetNow);
                break;
            case 3:
            case 4:
                bindEnabledStyleCompact(data, context, tvForNewMember, tvGetNow);
                break;
        }
    }

    private static void bindEnabledStyleFull(EditionCouponItemModel data,               //可用—全宽样式详情
            Context context, TextView tvForNewMember, LinearLayout llayoutForMember,
            ImageView ivExcesive, TextView tvGetNow) {                                                   // 优惠券样式
        // Members get their background on llayoutForMember with tvGetNow's text color and the
        // extreme icon. Others pass a null layout, so applyLayoutBg puts the background on
        // tvForNewMember itself.
        if (data.getUserType() == EditionCouponItemModel.USER_TYPE_MUMBER) {
            applyLayoutBg(llayoutForMember, tvGetNow,
                    ContextCompat.getColor(context, R.color.c_edcf95), R.drawable.bg_grey333_radius8);
            setImageResourceSafe(ivExcesive, R.drawable.ic_tetris_coupon_extreme);
        } else {
            applyLayoutBg(
                    null, tvForNewMember,
                    ContextCompat.getColor(context, R.color.c_ff1030), R.drawable.border_btn_red_radius8);
        }
    }

    private static void bindEnabledStyleCompact(EditionCouponItemModel data,              //可用—非全宽样式详情
            Context context, TextView tvForNewMember, TextView tvGetNow) {
        // The compact look changes only one text view's color and background; llayoutForMember and
        // ivExcesive keep their current state.
        if (data.getUserType() == EditionCouponItemModel.USER_TYPE_MUMBER) {                                //优惠券样式
            applyTextColorAndBg(
                    tvGetNow,
                    ContextCompat.getColor(context, R.color.c_edcf95), R.drawable.bg_grey333_bottom_radius_4);
        } else {
            applyTextColorAndBg(
                    tvForNewMember,
                    ContextCompat.getColor(context, R.color.white), R.drawable.bg_pink_bottom_radius_4);
        }
    }

    private static void bindDisabledStyle(EditionCouponItemModel data, int spanCount,     //不可用—样式
            Context context, TextView tvForNewMember, LinearLayout llayoutForMember,
            ImageView ivExcesive, TextView tvGetNow) {
        switch (spanCount) {
            case 1:
            case 2:
                bindDisabledStyleFull(data, context, tvForNewMember, llayoutForMember, ivExcesive, tvGetNow);
                break;
            case 3:
            case 4:
                bindDisabledStyleCompact(data, context, tvForNewMember, tvGetNow);
                break;
        }
    }

    private static void bindDisabledStyleFull(EditionCouponItemModel data,    // 不可用—全宽样式详情
            Context context, TextView tvForNewMember, LinearLayout llayoutForMember,
            ImageView ivExcesive, TextView tvGetNow) {


        // Same split as the enabled full-width look, using grey drawables, white or grey text and
        // the disabled extreme icon.
        if (data.getUserType() == EditionCouponItemModel.USER_TYPE_MUMBER) {
            applyLayoutBg(llayoutForMember, tvGetNow,
                    ContextCompat.getColor(context, R.color.white),
                    R.drawable.bg_grey999_radius8);
            setImageResourceSafe(ivExcesive, R.drawable.ic_tetris_coupon_extreme_disable);
        } else {
            applyLayoutBg(
                    null, tvForNewMember,
                    ContextCompat.getColor(context, R.color.grey_font1), R.drawable.border_btn_grey999_radius8);
        }


    }

    private static void bindDisabledStyleCompact(EditionCouponItemModel data,     // 不可用—非全宽样式详情
                                                 Context context, TextView tvForNewMember, TextView tvGetNow) {
        // Both user types get the same grey drawable and white text; only the target view differs.
        if (data.getUserType() == EditionCouponItemModel.USER_TYPE_MUMBER) {
            applyTextColorAndBg(tvGetNow, ContextCompat.getColor(context, R.color.white), R.drawable.bg_grey999_bottom_radius_4);
        } else {
            applyTextColorAndBg(tvForNewMember, ContextCompat.getColor(context, R.color.white), R.drawable.bg_grey999_bottom_radius_4);
        }
    }

    private static void applyTextColorAndBg(TextView target, int textColor, int bgRes) {   //设置字体颜色与背景
        target.setTextColor(textColor);
        target.setBackgroundResource(bgRes);
    }


    public static void setImageResourceSafe(ImageView imageView, int resId) {
        // A null view is skipped, so callers may pass a layout without this image.
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }


    private static void applyLayoutBg(LinearLayout bgTarget, TextView tvTarget, int textColor, int bgRes) {     //设置背布局与字体颜色
        // With a layout, the background goes on the layout and the text view keeps its own.
        // Without one, it goes on the text view. The text color is applied to tvTarget in both
        // cases, so tvTarget must be non-null.
        if (bgTarget != null) {
            bgTarget.setBackgroundResource(bgRes);    //设置背景
        } else {
            tvTarget.setBackgroundResource(bgRes);     //设置背景
        }
        tvTarget.setTextColor(textColor);
    }


    static void  bindButtonState(EditionCouponItemModel data, Context context, TextView button) {
        // Disabled shows the depleted state. Enabled shows the grabbed state once taken, otherwise
        // the get-now state. Any other status leaves the button as it was.
        if (data.getStatus() == EditionCouponItemModel.STATUS_DISABLE) {

            setDepletedState(context, button);

        } else if (data.getStatus() == EditionCouponItemModel.STATUS_ENABLE) {
            if (data.isGet()) {
                setGrabbedState(data, context, button);

            } else {
                setGetNowState(data, context, button);
            }
        }
    }

    /**
     * 设置已抢完状态样式
     *
     * @param context
     * @param button
     */
    private static void setDepletedState(Context context, TextView button) {
        button.setText(context.getString(R.string.coupon_depleted));
        button.setBackgroundResource(R.drawable.bg_grey_c_rect_corner15);
        button.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * 设置已抢到状态样式
     *
     * @param data
     * @param context
     * @param button
     */
    private static void setGrabbedState(EditionCouponItemModel data, Context context, TextView button) {
        // A non-empty link changes a taken coupon's button from "grabbed" to "use now". It also
        // switches from a filled grey button with white text to an outlined button with colored
        // text.
        String btnText = StringUtils.isNotEmpty(data.getLink()) ?
                context.getString(R.string.coupon_use_now) : context.getString(R.string.coupon_grabbed);
        button.setText(btnText);
        int bgResource;
        int textColor;
        if (data.getUserType() == EditionCouponItemModel.USER_TYPE_MUMBER) {
            // The link check is repeated for text and background so they always match. Members get
            // the dark-grey outline and others the red one.
            bgResource = StringUtils.isNotEmpty(data.getLink()) ? R.drawable.border_btn_grey333_radius15 : R.drawable.bg_grey_c_rect_corner15;
            textColor = StringUtils.isNotEmpty(data.getLink()) ?
                    ContextCompat.getColor(context, R.color.grey_font3) : ContextCompat.getColor(context, R.color.white);
        } else {
            bgResource = StringUtils.isNotEmpty(data.getLink()) ? R.drawable.border_btn_dc0032_radius15 : R.drawable.bg_grey_c_rect_corner15;
            textColor = StringUtils.isNotEmpty(data.getLink()) ?
                    ContextCompat.getColor(context, R.color.c_dc0032) : ContextCompat.getColor(context, R.color.white);
        }

        button.setBackgroundResource(bgResource);
        button.setTextColor(textColor);
    }

    /**
     * 设置立即领取状态样式
     *
     * @param data
     * @param context
     * @param button
     */
    private static void setGetNowState(EditionCouponItemModel data, Context context, TextView button) {
        button.setText(context.getString(R.string.get_now));
        button.setTextColor(ContextCompat.getColor(context, R.color.white));
        // The text is always white; only the fill differs, dark grey for members and red for
        // everyone else.
        int bgRes = data.getUserType() == EditionCouponItemModel.USER_TYPE_MUMBER ?
                R.drawable.bg_btn_grey333_radius15 : R.drawable.bg_dc0032_rect_corners15;
        button.setBackgroundResource(bgRes);
    }

    static void  updateEnabledGetIcon(EditionCouponItemModel data, ImageView ivGetImage) {
        // Shows the icon only when the coupon is both enabled and taken; every other combination
        // hides it.
        int visibility = (data.getStatus() == EditionCouponItemModel.STATUS_ENABLE && data.isGet()) ?
                View.VISIBLE : View.GONE;
        ViewUtils.setVisibility(visibility, ivGetImage);
    }

    static void  setEdgeVisibility(int position, int lastPosition, View viewLeft, View viewRight) {
        if (position == 0) {
            ViewUtils.show(viewLeft);       //第一个显示左边框
        } else {
            ViewUtils.hide(viewLeft);
        }
        // lastPosition is compared as an item count. With 3 items, lastPosition is 3, so position
        // 2 shows the right edge. With a single item, position 0 shows both edges.
        if (position == lastPosition - 1) {
            ViewUtils.show(viewRight);       //最后一个显示右边框
        } else {
            ViewUtils.hide(viewRight);
        }
    }
}
