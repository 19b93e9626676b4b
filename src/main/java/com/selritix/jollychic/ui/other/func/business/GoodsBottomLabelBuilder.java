/*
 * Builds the one bottom label view for a goods item and adds it to a given LinearLayout.
 * addBottomLabel takes the first label model and passes it to createLabelView. That method builds
 * an image label for type 1, loaded through Glide, and a styled text label for any other type. The
 * text label's background comes from the public createLabelBackground, which takes the base
 * GoodsLabelInfoModel, so a GoodsBottomLabelModel can be passed to it directly.
 */
package com.selritix.jollychic.ui.other.func.business;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsBottomLabelModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsLabelInfoModel;

import java.util.List;

/**
 * Description：商品底部标签构建类
 */
public class GoodsBottomLabelBuilder {

    public static void addBottomLabel(Context context, @NonNull List<GoodsBottomLabelModel> labelInfoModelList,
                                      LinearLayout layoutBottomLabel) {
        // Width wraps the label's content and height fills the row, so an image label scales to
        // the row height.
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Only the first model is used and later entries are ignored; an empty list makes get(0)
        // throw, so callers must pass at least one label.
        layoutBottomLabel.addView(createLabelView(context, labelInfoModelList.get(0)), labelParams);
    }

    /**
     * 创建图片或者文字标签
     *
     * @param labelInfoBean 标签信息数据
     * @return 图片或者文字标签View
     */
    private static View createLabelView(Context context, @NonNull GoodsBottomLabelModel labelInfoBean) {
        // type 1 is an image label
        if (labelInfoBean.getType() == 1) {
            return createImageLabel(context, labelInfoBean);
        }
        return createTextLabel(context, labelInfoBean);
    }

    private static View createImageLabel(Context context, GoodsBottomLabelModel labelInfoBean) {
        ImageView labelIv = new ImageView(context);
        // FIT_CENTER keeps the image's aspect ratio inside the row height.
        labelIv.setScaleType(ScaleType.FIT_CENTER);
        // The load is asynchronous, so the view is returned empty and filled in when the image
        // arrives.
        GlideLoader.getInstance().load(labelInfoBean.getImgUrl()).with(context).into(labelIv);
        return labelIv;
    }

    private static View createTextLabel(Context context, GoodsBottomLabelModel labelInfoBean) {
        TextView textView = new TextView(context);
        textView.setText(labelInfoBean.getText());
        // Size is in sp, so it follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        ViewUtils.setTextColorHex(labelInfoBean.getFontColor(), textView);
        textView.setGravity(Gravity.CENTER);
        textView.setBackground(createLabelBackground(labelInfoBean));
        // The minimum height is 14dp, and the padding is 4dp on the sides only, so the background
        // stays tight around the text vertically.
        textView.setMinHeight(DensityUtil.dp2px(context, 14));
        textView.setPadding(DensityUtil.dp2px(context, 4), 0, DensityUtil.dp2px(context, 4), 0);
        return textView;
    }

    public static Drawable createLabelBackground(@NonNull GoodsLabelInfoModel labelInfoBean) {
        GradientDrawable backgroundDrawable = new GradientDrawable();
        if (StringUtils.isNotEmpty(labelInfoBean.getBorderColor())) {
            // The border is drawn only when a border colour is given; stroke width 1 is in raw
            // pixels, not dp, and alpha 60 of 255 makes the border about 24% opaque.
            backgroundDrawable.setStroke(1, ColorUtils.setAlphaComponent(ToolViewExt.parseColor(labelInfoBean.getBorderColor()), 60));
        }
        // The fill colour is set in every case, whether or not a border was added.
        backgroundDrawable.setColor(ToolViewExt.parseColor(labelInfoBean.getBgColor()));
        return backgroundDrawable;
    }

}
