/*
 * Draws a percentage-off badge onto a product image as a Glide bitmap transformation. The
 * constructor records the prices, column count and language id only when the server config enables
 * list discounts. Otherwise every field keeps its default and transform returns the source bitmap
 * unchanged. transform copies the source into a pooled bitmap and calls drawDiscountTag, which
 * builds the label with formatDiscountTag, loads column-dependent resources through initPaint,
 * then draws the icon and the centred text. equals, hashCode and updateDiskCacheKey all use the
 * same fields, so Glide's caches keep images with different badges apart.
 */
package com.selritix.jollychic.ui.widget.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.selritix.android.libs.common.tool.BitmapUtils;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolMathExt;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * 商品 折扣标签 图标转换
 */
public class DiscountTagIconTransform extends BitmapTransformation {

    /**
     * Canonical class name, mixed into both hashCode and the disk cache key so these keys differ
     * from those of other transformations.
     */
    private static final String ID = DiscountTagIconTransform.class.getCanonicalName();

    /**
     * Stays false when the constructor returns early, which makes transform return its input
     * untouched.
     */
    private boolean mShowDiscountTag;
    private Context mContext;
    private Drawable mDiscountIcon;
    private Paint mTagTextPaint;
    private int mColumn;
    /**
     * Language id captured at construction; it is part of equality and of both cache keys, so the
     * same prices are cached separately per app language.
     */
    private int mLanguageId;
    /**
     * 商品实际售价
     */
    private double mPromotePrice;
    /**
     * 商品售价
     */
    private double mShopPrice;

    /**
     * Gap between the icon and the image's right edge, or its left edge in RTL; 8dp for two
     * columns and 0 otherwise, set by initPaint before each draw.
     */
    private float mTagIconRightMargin;
    /**
     * Distance from the image top to the top of the tag text, 6dp, set by initPaint.
     */
    private float mTagTextTopMargin;

    public DiscountTagIconTransform(Context context, double promotePrice, double shopPrice, int column) {
        if (!ServerConfigPrefs.getInstance().getShowGoodsListDiscount()) {
            return;
        }

        mContext = context;
        mShopPrice = shopPrice;
        mPromotePrice = promotePrice;
        mColumn = column;
        mLanguageId = LanguageManager.getInstance().getAppLanguageID();
        mShowDiscountTag = ServerConfigPrefs.getInstance().getShowGoodsListDiscount();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform
            , int outWidth, int outHeight) {
        // No badge when disabled or when the shop price compares equal to zero; the source is
        // returned as is and no pooled bitmap is taken.
        if (!mShowDiscountTag || DoubleUtil.isEqual(mShopPrice, 0)) {
            return toTransform;
        }

        Bitmap bitmap = pool.get(outWidth, outHeight, BitmapUtils.getConfig(toTransform));

        Canvas canvas = new Canvas(bitmap);
        // The source is drawn unscaled at the origin; it is not resized to outWidth by outHeight.
        canvas.drawBitmap(toTransform, 0, 0, null);
        drawDiscountTag(canvas, outWidth);
        // initPaint reads mContext, so the badge has to be drawn before the context is cleared
        // here.
        mContext = null;

        return bitmap;
    }

    private void drawDiscountTag(Canvas canvas, int width) {
        final String discountText = formatDiscountTag(mPromotePrice, mShopPrice);

        // Null text, when the discount is outside 1..99, leaves only the copied image.
        if (!TextUtils.isEmpty(discountText)) {
            initPaint();

            //根据从左到右还是从右到左，设置背景Tag在View中的左边界位置
            float translateLeftOffsetX;
            // LTR example: width 300, icon 80 and margin 16 put the icon's left edge at 204. In
            // RTL the icon sits margin pixels from the left edge instead.
            if (LanguageManager.getInstance().isLanguageNeedRTL()) {
                translateLeftOffsetX = mTagIconRightMargin;
            } else {
                translateLeftOffsetX = width - mDiscountIcon.getIntrinsicWidth() - mTagIconRightMargin;
            }

            // The translation is undone by restore, so the text below is placed with explicit
            // offsets from the untranslated origin.
            canvas.save();
            canvas.translate(translateLeftOffsetX, 0);
            mDiscountIcon.setBounds(0, 0, mDiscountIcon.getIntrinsicWidth(), mDiscountIcon.getIntrinsicHeight());
            mDiscountIcon.draw(canvas);
            canvas.restore();

            //font
            float fontWidth = mTagTextPaint.measureText(discountText);

            Paint.FontMetrics fontMetrics = mTagTextPaint.getFontMetrics();
            float fontTop = fontMetrics.top;
            float fontBottom = fontMetrics.bottom;

            // This simplifies to -fontMetrics.top. drawText takes a baseline, so shifting by the
            // ascent puts the text's top at mTagTextTopMargin; top = -30 gives a baseline 30px
            // below that margin.
            float verticalFontPosition = ((fontBottom - fontTop) / 2 - fontBottom / 2 - fontTop / 2);

            // Centres the text over the icon: icon 80 and text 50 give 15. Text wider than the
            // icon is clamped to start at the icon's left edge.
            float leftPos = (mDiscountIcon.getIntrinsicWidth() - fontWidth) / 2;
            leftPos = (leftPos < 0) ? 0 : leftPos;

            //draw discount tag text
            canvas.drawText(discountText, translateLeftOffsetX + leftPos
                    , mTagTextTopMargin + verticalFontPosition, mTagTextPaint);
        }
    }

    /**
     * Runs on every draw and reads mContext. Column 2 gets 10sp text, an 8dp margin and its own
     * drawable; any other column gets 8sp, no margin and the column-3 drawable.
     */
    private void initPaint() {
        int textColor = ContextCompat.getColor(mContext, R.color.white);
        int fontSize = DensityUtil.spToPx(mContext, mColumn == 2 ? 10 : 8);
        mTagIconRightMargin = mColumn == 2 ? DensityUtil.dpToPx(mContext, 8) : 0;
        mTagTextTopMargin = DensityUtil.dpToPx(mContext, 6);
        mDiscountIcon = ContextCompat.getDrawable(mContext
                , (mColumn == 2 ? R.drawable.ic_discount_tag_column_2 : R.drawable.ic_discount_tag_column_3));

        mTagTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTagTextPaint.setColor(textColor);
        mTagTextPaint.setTextSize(fontSize);
    }

    @Override
    public String toString() {
        return "DiscountTagIconTransform(show= " + mShowDiscountTag
                + ", column=" + mColumn
                + ", mPromotePrice=" + mPromotePrice
                + ", mShopPrice=" + mShopPrice
                + ", lang=" + Locale.getDefault().getLanguage()
                + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DiscountTagIconTransform) {
            DiscountTagIconTransform other = (DiscountTagIconTransform) o;
            // The fields compared here are the ones hashed and written to the disk key, so equal
            // transforms produce equal cache keys.
            return other.mShowDiscountTag == mShowDiscountTag
                    && other.mColumn == mColumn
                    && other.mPromotePrice == mPromotePrice
                    && other.mShopPrice == mShopPrice
                    && other.mLanguageId == mLanguageId;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Each double is folded into an int by XORing the high and low halves of its bit pattern.
        long temp = Double.doubleToLongBits(mPromotePrice);
        int result = 31 * 17 + ID.hashCode();
        result = 31 * result + (mShowDiscountTag ? 1 : 0);
        result = 31 * result + mColumn;
        result = 31 * result + mLanguageId;
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mShopPrice);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Concatenates the same fields as equals; prices 70.0 and 100.0 appear as "70.0100.0".
        messageDigest.update((ID + mShowDiscountTag + mColumn + mLanguageId + mPromotePrice
                + mShopPrice).getBytes());
    }

    /**
     * 根据促销价与售价返回折扣标签文字
     */
    @Nullable
    private String formatDiscountTag(double promotePrice, double goodsPrice) {
        String discountTagFinal = null;
        // Only percentages 1..99 produce a label: 30 gives "-30%", or "%30-" when the language is
        // Arabic.
        int discountTag = ToolMathExt.getDiscount(promotePrice, goodsPrice);

        if (discountTag > 0 && discountTag < 100) {
            boolean isLangArab = LanguageManager.getInstance().isLanguageArab();
            // U+202D, the left-to-right override, keeps the sign, number and percent in this
            // character order inside right-to-left text.
            discountTagFinal = "\u202d" + (isLangArab ? "%" + discountTag + "-" : "-" + discountTag + "%");
        }

        return discountTagFinal;
    }
}
