/*
 * Shows text with an optional label layout overlaid at its start. When isLight is true, the label
 * is made visible and the text gets a transparent run of '#' characters first. That run's width is
 * close to the label's width, so the visible words begin after the label. Text size, colour, line
 * limits and the label's top margin come from XML attributes read once at inflation.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolTextExt;

/**
 * 带标签文本的自定义view
 */

public class TextViewForLeftBitmap extends FrameLayout {

    private TextView tvValue;
    private LinearLayout llLabel;

    public TextViewForLeftBitmap(Context context) {
        super(context);
    }

    public TextViewForLeftBitmap(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
        processViews(context, attrs);
    }

    /**
     * 设置文本View的值
     * @param isLight 是否亮灯
     * @param value 值
     */
    public void setText(boolean isLight, String value){
        //是否显示灯
        ViewUtils.setVisibility(isLight ? VISIBLE : GONE, llLabel);

        //设置文本
        tvValue.setText(isLight ? getTextValueForLabel(value) : value);
    }

    /**
     * Exposes the inner TextView so callers can style it further.
     */
    public TextView getTextView(){
        return tvValue;
    }

    public void setTextLines(@IntRange(from = 1) int line){
        tvValue.setLines(line);
    }

    public void setMaxLines(@IntRange(from = 1) int line){
        tvValue.setMaxLines(line);
    }

    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_text_with_img_label, null);
        tvValue = view.findViewById(R.id.tv_text_with_label);
        llLabel = view.findViewById(R.id.ll_text_with_label);

        setTextViewForRTL();
        addView(view);
    }

    private void setTextViewForRTL(){
        if (LanguageManager.getInstance().isLanguageNeedRTL()){
            tvValue.setTextDirection(TEXT_DIRECTION_RTL);
        }
    }

    /**
     * 设置底部tag布局的上边距
     * @param topMargin 底部tag布局的上边距
     *
     * */
    private void setLabelTopLayout(int topMargin) {

        // The cast requires llLabel's parent in the inflated layout to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llLabel.getLayoutParams();
        layoutParams.topMargin = topMargin;
        llLabel.setLayoutParams(layoutParams);
    }


    private void processViews(Context activity, AttributeSet attrs){
        // Attributes are read by index: 4 text size (default 12 sp), 1 colour, 2 lines, 3 max
        // lines, 0 label top margin. Line counts and the margin change only when present.
        TypedArray typedArray = activity.obtainStyledAttributes(attrs, R.styleable.TextForLeftBitmap);

        //文本size
        int textSize = (int) typedArray.getDimension(4,
                DensityUtil.sp2px(getContext(), 12));
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        //文本颜色
        int textColor = typedArray.getColor(1,
                ContextCompat.getColor(activity, R.color.grey_font3));
        tvValue.setTextColor(textColor);

        //设置可显示多少行
        if(typedArray.hasValue(2)){
            setTextLines(typedArray.getInt(2, 2));
        }

        //设置可显示最多行
        if(typedArray.hasValue(3)){
            setMaxLines(typedArray.getInt(3, 2));
        }

        //设置底部tag布局的上边距
        if(typedArray.hasValue(0)){
            setLabelTopLayout((int) typedArray.getDimension(0,
                    DensityUtil.dp2px(getContext(), 1)));
        }

        //recycle释放掉
        typedArray.recycle();
    }

    /**
     * 将带标签的值转换为spannableString
     * @param value 文本值
     */
    private SpannableStringBuilder getTextValueForLabel(String value){
        SpannableStringBuilder spannableString;

        //在前面填充#占住灯的宽度，防止字符占位不足，导致图片错位
        String splitStr = getSplitText();
        // A null value becomes the text "null" after the prefix, through Java string
        // concatenation.
        value = splitStr + value;
        spannableString = new SpannableStringBuilder(value);

        //使#透明
        ForegroundColorSpan spanForegroundColor = new ForegroundColorSpan(Color.TRANSPARENT);
        // Transparent colour keeps the prefix invisible while it still takes up width.
        spannableString.setSpan(spanForegroundColor, 0, splitStr.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //使#设置大小
        AbsoluteSizeSpan absoluteSize = new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 12));
        // A fixed 12 sp keeps the prefix at the size getSplitText measured with.
        spannableString.setSpan(absoluteSize, 0, splitStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //返回
        return spannableString;
    }

    @NonNull
    private String getSplitText() {
        String splitStr = "#";
        float width = ToolTextExt.calculateTextWidth(getContext(), splitStr, 12);
        float maxWidth = getResources().getDimension(R.dimen.mv_label_width);
        int maxCount = (int) (maxWidth / width);
        StringBuilder stringBuilder = new StringBuilder();
        for(int i = 0; i < maxCount; i++){
            stringBuilder.append(splitStr);
        }

        float dWidth = ToolTextExt.calculateTextWidth(getContext(), stringBuilder.toString(), 12) - maxWidth;
        if(dWidth > width){
            stringBuilder.delete(0, (int) (dWidth/width));
        }
        return stringBuilder.toString();
    }
}
