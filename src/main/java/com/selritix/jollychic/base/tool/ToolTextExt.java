/*
 * Text helpers: finding the first occurrence of a substring as a start and end index pair, taking
 * a path's tail from its last separator, measuring a string's pixel width at a size converted
 * through DensityUtil, and setting HTML-parsed text on a TextView.
 */
package com.selritix.jollychic.base.tool;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.DensityUtil;

import java.io.File;

/**
 * Description: 工具 文本拓展
 */
public interface ToolTextExt {


    /**
     * Returns an empty array when either string is null or empty, or when the target is not found.
     * Otherwise the end is exclusive: "hello world" with "world" gives {6, 11}.
     */
    @NonNull
    static int[] getStartAndEndIndex(String text, String targetTxt) {
        if (text == null || TextUtils.isEmpty(targetTxt) || TextUtils.isEmpty(text)) {
            return new int[0];
        }
        if (targetTxt.length() > text.length()) {
            return new int[0];
        }
        int start = text.indexOf(targetTxt);
        if (start == -1) {
            return new int[0];
        }
        if (start + targetTxt.length() > text.length()) {
            return new int[0];
        }
        int end = start + targetTxt.length();
        return new int[]{start, end};
    }


    // 获取最后一个文件分隔符的字符串
    static String getStrForSubLastSlash(String paramString) {
        // The result keeps the separator: "/a/b.png" gives "/b.png". A string with no separator
        // makes lastIndexOf return -1, and substring then throws.
        return paramString.substring(paramString.lastIndexOf(File.separator), paramString.length());
    }



    /**
     * 计算指定文字的像素宽度
     *
     * @param pContext 上下文
     * @param text 文字内容
     * @param textSize 文字大小
     * @return 文字的宽度
     */
    static int calculateTextWidth(Context pContext, String text, float textSize) {
        Paint testPaint = new Paint();
        // textSize is converted with DensityUtil.toPx before measuring, so callers pass it in the
        // unit that helper expects.
        testPaint.setTextSize(DensityUtil.toPx(pContext, textSize));
        Rect rect = new Rect();
        // getTextBounds returns the tight bounds of the drawn glyphs, which can be narrower than
        // the advance width reported by measureText.
        testPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.width();
    }



    /**
     * 使用Html.fromHtml设置文本
     *
     * @param pTv
     * @param pHtml
     */
    static void setTextCompatHtml(TextView pTv, String pHtml) {
        // An empty HTML string or a null view leaves the view's current text unchanged.
        if (TextUtils.isEmpty(pHtml) || pTv == null) {
            return;
        }
        pTv.setText(Html.fromHtml(pHtml));
    }




}
