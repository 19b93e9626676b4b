/*
 * Static view helpers shared across screens: HTML text, image URL suffixes, color parsing with a
 * fallback, bulk tags, a capped RecyclerView height, skinned tab colors and span styling for part
 * of a string. Several methods read LanguageManager.isLanguageNeedRTL on each call and set layout
 * direction, gravity or compound drawables to match, so calling them again after a language change
 * reapplies the right side.
 */
package com.selritix.jollychic.base.tool;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.common.skin.SkinManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;

public interface ToolViewExt {

    /****************************************************************************
      *************************公共View/组件变动操作****************************
     ***************************************************************************/

    static void setText4Html(TextView textView, String content) {
        // A null view or empty content leaves the existing text untouched rather than clearing it.
        if (textView == null || TextUtils.isEmpty(content)) {
            return;
        }
        textView.setText(Html.fromHtml(content));
    }
    /**
     * 小于19的手机, layoutDirection="ltr"不起作用, 需要使用代码来设置
     */
    static void resetViewLTRForLowKitKat(View... views) {
        // Acts only when the app language needs RTL and the device is below KitKat; otherwise
        // every view keeps its current direction.
        if (views == null || !LanguageManager.getInstance().isLanguageNeedRTL() || ToolAppExt.isKitKatOrLater()) {
            return;
        }

        for (View view : views) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * 如果手机是4.4+，图片地址转为 WebP格式
     * <p>
     * gif不需要转格式则取原图，webp只支持4.4以上版本
     */
    static String changeUrlToWebP(String imgUrl) {
        // Empty or null input returns "" instead of null.
        if (TextUtils.isEmpty(imgUrl)) {
            return "";
        }

        // Example: "a/b.jpg" becomes "a/b.jpg.webp", while "a/b.gif" and "a/b.webp" come back
        // unchanged; below KitKat every URL is returned as given.
        if (ToolAppExt.isKitKatOrLater() && !imgUrl.endsWith(".gif") && !imgUrl.endsWith(".webp")) {
            return imgUrl + ".webp";
        }
        return imgUrl;
    }

    /**
     * 解析皮肤颜色，默认白色
     */
    static int parseColor(String skinColor) {
        return parseColorHasDefault(skinColor, "#ffffff");
    }

    /**
     * @see #parseColor(String)
     */
    @SuppressWarnings("unused")
    static int parseColorHasDefault(String skinColor, String defaultColor) {
        // The default color is parsed without a guard, so it must itself be a valid color string.
        if (TextUtils.isEmpty(skinColor)) {
            return Color.parseColor(defaultColor);
        }
        try {
            // Only the 7-character "#RRGGBB" form is accepted. Example: "#80ffffff" has 9
            // characters and falls back to the default, and "#zzzzzz" throws inside the try and
            // also falls back.
            if (skinColor.charAt(0) == '#' && skinColor.length() == 7) {
                return Color.parseColor(skinColor);
            }
        } catch (Exception e) {
            // 解析失败时使用默认颜色
        }
        return Color.parseColor(defaultColor);
    }

    /**
     * 给多个View设置相同的tag
     */
    static void setViewsTag(Object value, View... views) {
        for (View view : views) {
            // A null value skips every view rather than clearing existing tags.
            if (view == null || value == null) {
                continue;
            }
            view.setTag(value);
        }
    }

    /**
     * @see #setViewsTag(Object, View...)
     */
    static void setViewsTag4Id(int key, Object value, View... views) {
        for (View view : views) {
            if (view == null || value == null) {
                continue;
            }
            // Keyed tags sit beside the plain tag from setViewsTag, so both can be set on the same
            // view.
            view.setTag(key, value);
        }
    }

    /**
     * 设置RecycleView最大高度
     */
    static void setMaxHeight4RecycleView(RecyclerView recyclerView, int eachHeight, int maxHeight) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        int finalRecycleViewHeight = 0;

        // Every item is assumed to be eachHeight tall; with no adapter the total stays 0.
        for (int index = 0; adapter != null && index < adapter.getItemCount(); index++) {
            //使用固定的item高度来计算
            finalRecycleViewHeight += eachHeight;
        }

        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();

        // Example: 5 items at 100 with maxHeight 300 give 300, and 2 items give 200. The new
        // height takes effect through setLayoutParams.
        if (finalRecycleViewHeight > maxHeight) {
            lp.height = maxHeight;
        } else {
            lp.height = finalRecycleViewHeight;
        }

        recyclerView.setLayoutParams(lp);
    }

    static int getVisibleViewCount(View... views) {
        int count = 0;
        for (View view : views) {
            // INVISIBLE and GONE views are both left out of the count.
            if (view.getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        return count;
    }

    /**
     * 多语言支持，需要RTL的语言设置RTL布局方向
     */
    static void setLayoutDirection4Language(View view) {
        if (LanguageManager.getInstance().isLanguageNeedRTL()) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * @see #setLayoutDirection4Language(View)
     */
    static void changeGravity4RTL(TextView... viewArray) {
        for (TextView view : viewArray) {
            if (view == null) {
                continue;
            }
            // Start-aligned text: right for RTL languages, left otherwise.
            if (LanguageManager.getInstance().isLanguageNeedRTL()) {
                view.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            } else {
                view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        }
    }

    /**
     * @see #setLayoutDirection4Language(View)
     */
    static void changeGravity4SpecialRTL(TextView... viewArray) {
        for (TextView view : viewArray) {
            if (view == null) {
                continue;
            }
            // The mirror of changeGravity4RTL: end-aligned text, left for RTL languages and right
            // otherwise.
            if (LanguageManager.getInstance().isLanguageNeedRTL()) {
                view.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } else {
                view.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
        }
    }

    /**
     * 多语言支持，需要RTL时交换左右图标
     */
    static void setTextViewDrawable4RTL(TextView textView, @DrawableRes int resLeftId, @DrawableRes int resRightId) {
        if (textView == null) {
            return;
        }

        // In RTL the left and right resources are swapped so each icon stays on the same reading
        // side; the 0 arguments mean no top or bottom drawable.
        if (LanguageManager.getInstance().isLanguageNeedRTL()) {
            textView.setCompoundDrawablesWithIntrinsicBounds(resRightId, 0, resLeftId, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(resLeftId, 0, resRightId, 0);
        }
    }

    /**
     *  共有TAB样式
     */
    static void initTabLayoutStyle(TabLayout tabLayout, Context context) {
        // All four colors go through SkinManager, so the tab bar follows the active skin.
        tabLayout.setBackgroundColor(SkinManager.getSkinColor(context, R.color.skin_tab_background_color));
        tabLayout.setTabTextColors(
                SkinManager.getSkinColor(context, R.color.skin_tab_text_normal_color),
                SkinManager.getSkinColor(context, R.color.skin_tab_text_selected_color));
        tabLayout.setSelectedTabIndicatorColor(SkinManager.getSkinColor(context, R.color.skin_tab_indicator_color));
    }

    /**
     * @see #setTargetTextColor(TextView, String, String, Context, int, boolean)
     */
    static void setTargetTextColor(TextView textView, String source, String target, Context context, @ColorRes int colorRedId) {
        // No size change and no bold.
        setTargetTextColor(textView, source, target, context, colorRedId, false);
    }

    /**
     * @see #setTargetTextColor(TextView, String, String, Context, int, int, boolean)
     */
    static void setTargetTextColor(TextView textView, String source, String target, Context context, @ColorRes int colorRedId, boolean isBold) {
        // A textSize of 0 means the size is not changed.
        setTargetTextColor(textView, source, target, context, colorRedId, 0, isBold);
    }

    /**
     * 改变某些字体的字体颜色，字体大小、字体加粗
     *
     * @param textView   文本View
     * @param source     原始字符串（source String）
     * @param target     目标字符串（target String）
     * @param context    上下文
     * @param colorRedId 待改变的颜色
     * @param textSize   非0，则改变后的字体大小
     * @param isBold     是否需要加粗
     */
    static void setTargetTextColor(TextView textView, String source, String target, Context
            context, @ColorRes int colorRedId, int textSize, boolean isBold) {
        // An empty source leaves the view's text untouched.
        if (TextUtils.isEmpty(source)) {
            return;
        }
        // An empty target, or one not found in source, sets source as plain text with no styling.
        if (TextUtils.isEmpty(target)) {
            textView.setText(source);
            return;
        }
        // Only the first occurrence is styled. Example: source "Total 20 SAR" and target "20" give
        // start 6 and end 8.
        int start = source.indexOf(target);
        if (start == -1) {
            textView.setText(source);
            return;
        }

        int end = start + target.length();
        SpannableString spannableString = new SpannableString(source);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRedId)), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textSize > 0) {
            // The true flag makes textSize a dip value rather than pixels; textSize 0 or less
            // skips resizing.
            spannableString.setSpan(new AbsoluteSizeSpan(textSize, true), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (isBold) {
            StyleSpan bSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(bSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);
    }

    static View inflateLayout(ViewGroup parent, @LayoutRes int layoutId) {
        // attachToRoot false uses the parent only for layout params, so the caller still has to
        // add the returned view.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
