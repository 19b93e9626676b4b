/*
 * Draws a stock band along the bottom of a product image as a Glide transformation. The
 * constructor resolves text size, band height, colours and the message from the context up front,
 * so no context is kept afterwards. transform copies the source into a pooled bitmap, and
 * drawStockText paints a filled band with centred text over it; an empty message adds nothing.
 * Equality and both cache keys depend only on the message text.
 */
package com.selritix.jollychic.ui.widget.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.selritix.android.libs.common.tool.BitmapUtils;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

import java.security.MessageDigest;

/**
 * 商品Stock显示Tag设置
 */
public class StockTagTransform extends BitmapTransformation {

    private static final String ID = StockTagTransform.class.getCanonicalName();

    private String stockStr;
    private int stockTagBgColor;
    private int stockTextColor;
    private int textSize;
    private float stockTagHeight;

    public StockTagTransform(Context context, boolean isOutOfStock, int hasStockCount) {
        textSize = DensityUtil.spToPx(context, 12);
        stockTagHeight = DensityUtil.dpToPx(context, 20);
        stockStr = getStockTip(context, isOutOfStock, hasStockCount);
        stockTagBgColor = ContextCompat.getColor(context, R.color.c_fffcea);
        stockTextColor = ContextCompat.getColor(context, R.color.c_eb8f48);
    }

    /**
     * Out of stock takes precedence over a count. A count is shown only when
     * BusinessUtils.isValidLevel accepts it; otherwise the result is empty.
     */
    private String getStockTip(Context context, boolean isOutOfStock, int hasStockCount) {
        String stockStr = "";

        if (isOutOfStock) {
            stockStr = context.getString(R.string.out_of_stock);
        } else if (BusinessUtils.isValidLevel(hasStockCount)) {
            stockStr = context.getString(R.string.shopbag_in_stock_tip, hasStockCount + "");
        }

        return stockStr;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform
            , int outWidth, int outHeight) {
        // The source is copied into a new pooled bitmap even when no band will be drawn.
        Bitmap bitmap = pool.get(outWidth, outHeight, BitmapUtils.getConfig(toTransform));

        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(toTransform, 0, 0, null);
        drawStockText(canvas, outWidth, outHeight);

        return bitmap;
    }

    private void drawStockText(Canvas canvas, int width, int height) {
        if (TextUtils.isEmpty(stockStr)) {
            return;
        }

        Paint stockBgPaint = new Paint();
        stockBgPaint.setColor(stockTagBgColor);
        // The band spans the full width and the bottom stockTagHeight pixels.
        canvas.drawRect(0, height - stockTagHeight, width, height, stockBgPaint);

        Paint stockTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        stockTextPaint.setColor(stockTextColor);
        stockTextPaint.setTextSize(textSize);

        float fontWidth = stockTextPaint.measureText(stockStr);
        Paint.FontMetrics fontMetrics = stockTextPaint.getFontMetrics();
        float fontTopPos = - fontMetrics.top / 2;
        float fontBottomPos = - fontMetrics.bottom / 2;

        // The baseline is the band midline minus half of (top + bottom), which centres the text's
        // vertical extent. Height 400, band 60, top -40 and bottom 10 give 370 + 15 = 385.
        float fontVerticalPosition = height - stockTagHeight / 2 + (fontTopPos + fontBottomPos);
        // Text wider than the image gets a negative left position and is cut off at both sides.
        float fontLeft = (width - fontWidth) / 2;
        canvas.drawText(stockStr, fontLeft, fontVerticalPosition, stockTextPaint);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Colours and sizes are left out of the key, so two instances with the same message share
        // cache entries.
        messageDigest.update((ID + stockStr).getBytes(CHARSET));
    }

    @Override
    public String toString() {
        return "StockTagTransform(stockStr="+ stockStr + ")";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StockTagTransform
                && stockStr.equals(((StockTagTransform) o).stockStr);
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + stockStr.hashCode() * 10;
    }
}
