/*
 * Shows text with an optional inline label before its first line. The label is a separate view
 * stacked in an inflated layout. setText shows the label, measures its width, and indents only the
 * first line of the text by that width plus 4 dp. Sizes, colours and a two-line option come from
 * XML attributes. Both views switch to right-to-left direction when the current language needs it.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.LanguageManager;

/**
 * 带标签文本的自定义view
 */

public class TextViewForLabel extends FrameLayout {

    private TextView tvText;
    private TextView tvLabel;

    //Label的宽度
    private int mLabelWidth;

    /**
     * Only the attribute constructor inflates the child views, so setText relies on an instance
     * built that way.
     */
    public TextViewForLabel(Context context) {
        super(context);
    }

    public TextViewForLabel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
        processViews(context, attrs);
    }

    /**
     * 设置文本View的值
     * @param hasLabel 是否带标签
     * @param label 标签
     * @param text 值
     */
    public void setText(boolean hasLabel, String label, String text){
        // The label is handled first because it computes mLabelWidth, which the indent span reads.
        setLabelView(hasLabel, label);
        tvText.setText(hasLabel ? getTextValueForLabel(text) : text);
    }

    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_text_with_label, null);
        tvText = view.findViewById(R.id.tv_text);
        tvLabel = view.findViewById(R.id.tv_label);

        setTextViewForRTL();
        addView(view);
    }


    private void setTextViewForRTL(){
        if (LanguageManager.getInstance().isLanguageNeedRTL()){
            tvText.setTextDirection(TEXT_DIRECTION_RTL);
            tvLabel.setTextDirection(TEXT_DIRECTION_RTL);
        }
    }

    private void processViews(Context activity, AttributeSet attrs){
        // Attributes are read by index: 3 text size (default 14 sp), 1 label size (9 sp), 2 text
        // colour, 0 label colour, 4 the two-line flag.
        TypedArray typedArray = activity.obtainStyledAttributes(attrs, R.styleable.TextForLabel);

        //文本size
        int textSize = (int) typedArray.getDimension(3,
                DensityUtil.sp2px(getContext(), 14));
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        //标签size
        int labelSize = (int) typedArray.getDimension(1,
                DensityUtil.sp2px(getContext(), 9));
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize);
        //文本颜色
        int textColor = typedArray.getColor(2,
                ContextCompat.getColor(activity, R.color.grey_font3));
        tvText.setTextColor(textColor);
        //标签颜色
        int labelTextColor = typedArray.getColor(0,
                ContextCompat.getColor(activity, R.color.white));
        tvLabel.setTextColor(labelTextColor);

        //设置保留两行
        boolean needEllipsize = typedArray.getBoolean(4, false);
        if(needEllipsize){
            tvText.setLines(2);
        }
        // The flag fixes the height at two lines; without it the text still wraps to at most two.
        tvText.setMaxLines(2);

        //recycle释放掉
        typedArray.recycle();
    }

    private void setLabelView(boolean hasLabel, String label){
        //是否可显示
        ViewUtils.setVisibility(hasLabel ? VISIBLE : GONE, tvLabel);
        //显示标签
        if (hasLabel){
            ViewUtils.setText(tvLabel, label);

            //计算Label宽度
            TextPaint tvTextPaint = new TextPaint(1);
            tvTextPaint.setTextSize(DensityUtil.sp2px(getContext(),9));
            // The width is measured at a fixed 9 sp, whatever label size the attributes gave.
            // Example: 30 px of text plus 8 dp at density 2 gives 46 px.
            mLabelWidth = (int) (tvTextPaint.measureText(label) + DensityUtil.dp2px(getContext(),8));
        }
    }

    /**
     * 将带标签的值转换为spannableString
     * @param value 文本值
     */
    private SpannableStringBuilder getTextValueForLabel(String value){
        SpannableStringBuilder spannableString;
        spannableString = new SpannableStringBuilder(value);
        //整体每行开头留白
        LeadingMarginSpan.Standard spanLeadingMargin = new LeadingMarginSpan.Standard(mLabelWidth + DensityUtil.dp2px(getContext(), 4), 0);
        // Standard(first, 0) indents only the first line, so wrapped lines start at the edge. With
        // 46 px and density 2, the indent is 54 px.
        spannableString.setSpan(spanLeadingMargin, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        //返回
        return spannableString;
    }
}
