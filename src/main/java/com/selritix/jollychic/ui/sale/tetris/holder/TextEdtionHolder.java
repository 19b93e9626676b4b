/*
 * Renders a text module as a row with a fixed height of 40dp. The row has a label, an optional top
 * line, a background colour and image, up to two icons and an optional ad click. bindModule is the
 * only entry point and does nothing for modules of any other type. It applies the module's style
 * first, then the container alignment, the text, the icons and the ad info. Text goes through the
 * view helper's HTML path first; bold, italic and width are set by hand only when that path
 * reports it did not handle the content.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolTextExt;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.help.TetrisViewHelper;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.TextNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;

public class TextEdtionHolder extends BaseNativeEdtionHolder {
    @BindView(R.id.fl_native_edtion_text_container)
    FrameLayoutForImageBg flContainer;
    @BindView(R.id.tv_native_edtion_text_name)
    TextView tvEdtionName;
    @BindView(R.id.tv_native_edtion_text_line)
    View vLine;
    @BindView(R.id.ll_native_edtion_text_icon_container)
    LinearLayout llTxtIconContainer;
    @BindView(R.id.iv_native_edtion_text_icon_one)
    ImageView ivIconOne;
    @BindView(R.id.iv_native_edtion_text_icon_two)
    ImageView ivIconTwo;

    /**
     * Created once in the constructor and reused on every bind.
     */
    private TetrisViewHelper viewHelper;

    public TextEdtionHolder(Context context, View itemView) {
        super(context, itemView);

        // Must run before bindModule so that the @BindView fields are non-null.
        ButterKnife.bind(this, itemView);

        viewHelper = new TetrisViewHelper();
    }

    @Override
    public void bindModule(BaseNativeEdtionModule module) {
        if (!(module instanceof TextNativeEdtionModule)) {
            return;
        }

        // The height stays at 40dp whatever the font size, so large fonts are not given extra
        // room.
        setHeight(flContainer, DensityUtil.dpToPx(getContext(), 40.0F));

        // The module's font size is halved before it is used as sp. For example, a font size of 28
        // gives 14sp, and bindText passes the same halved value to the italic width measurement.
        TextNativeEdtionModule textModule = (TextNativeEdtionModule) module;

        //顶部边线
        ViewUtils.setVisibility(textModule.hasTopBorder() ? View.VISIBLE : View.GONE, vLine);
        //字号
        tvEdtionName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textModule.getFontSize() / 2);
        //字体颜色
        ViewUtils.setTextColorHex(textModule.getFontColor(), tvEdtionName);
        //背景颜色
        flContainer.setBackgroundColor(ToolViewExt.parseColor(textModule.getBgColor()));
        //背景图片
        flContainer.loadBgImg(textModule.getBgImg());

        // New layout params are built on every bind, so an alignment from an earlier module does
        // not carry over to a recycled holder.
        setContainerLayout(textModule);

        bindText(textModule);
        // An icon with an empty URL is hidden, so a recycled holder never keeps the previous
        // module's icon.
        loadIcon(ivIconOne, textModule.getIcon1Url());
        loadIcon(ivIconTwo, textModule.getIcon2Url());
        bindAdInfo(textModule.getAdInfo());
    }

    private void bindText(TextNativeEdtionModule textModule) {
        //优先使用html显示模式
        if (!viewHelper.setHtmlText(tvEdtionName, textModule.getTextContent())) {
            setBold(textModule.isBold());
            setTextContent(textModule.isItalic(), textModule.getTextContent());
            setTextLayout(textModule.isItalic(), textModule.getTextContent(), textModule.getFontSize() / 2);
        } else {
            // The fake-bold flag stays on the paint across binds, so the HTML path turns it off
            // explicitly.
            setBold(false);
        }
    }

    private void setContainerLayout(TextNativeEdtionModule textModule) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // alignLeft is checked first, so it wins if both flags are set. Any other case centres the
        // row both ways.
        if (textModule.alignLeft()) {
            // START and END follow the layout direction, so under RTL the left-aligned text ends
            // up on the right-hand side.
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        } else if (textModule.alignRight()) {
            params.gravity =  Gravity.END | Gravity.CENTER_VERTICAL;
        } else {
            //居中
            params.gravity = Gravity.CENTER;
        }
        llTxtIconContainer.setLayoutParams(params);
    }

    private void setBold(boolean isBold) {
        // Fake bold is set on the TextView's paint and affects all of its text until it is reset,
        // which is why both branches of bindText call this.
        tvEdtionName.getPaint().setFakeBoldText(isBold);
    }

    private void setTextContent(boolean isItalic, String text) {
        if (isItalic) {
            // Italic is drawn as a BOLD_ITALIC span over the whole string. The text must be
            // non-null here, because text.length() is read.
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC),
                    0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvEdtionName.setText(spannableString);
        } else {
            tvEdtionName.setText(text);
        }
    }

    /**
     * 斜体 - textView的宽度需要额外再加一部分
     */
    private void setTextLayout(boolean isItalic, String text, float fontSize) {
        LinearLayout.LayoutParams layoutParams;
        if (isItalic) {
            // Slanted glyphs lean past the measured width, so a fixed 4dp is added. For example,
            // text measured at 120px with 4dp converting to 12px gets a width of 132px.
            int width = ToolTextExt.calculateTextWidth(getContext(), text, fontSize);
            int addWidth = DensityUtil.dpToPx(getContext(), 4);
            layoutParams = new LinearLayout.LayoutParams(width + addWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // Non-italic text resets to wrap_content, so a recycled holder drops the fixed width
            // it had in italic mode.
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvEdtionName.setLayoutParams(layoutParams);
    }

    private void loadIcon(ImageView ivIcon, String imgUrl) {
        // Treats null and "" alike and hides the icon.
        if (TextUtils.isEmpty(imgUrl)) {
            ViewUtils.hide(ivIcon);
            return;
        }

        ViewUtils.show(ivIcon);
        // The fragment is passed as the load listener.
        GlideLoader.getInstance().load(imgUrl).setListener(getFragment()).into(ivIcon);
    }

    private void bindAdInfo(EdtionImageDataModel adInfo) {
        // A module without ad info removes the click listener, so a recycled row does not react
        // with an earlier ad. The id and tag set by an earlier bind are left as they were.
        if (null == adInfo) {
            flContainer.setOnClickListener(null);
            return;
        }
        // Gives the container the shared ad id and stores the ad data under a tag key, so the
        // handler receiving the click can read both from the clicked View.
        flContainer.setId(R.id.native_edtion_ad);
        flContainer.setOnClickListener(getFragment());
        flContainer.setTag(R.id.key_tag_glide_ad_image, adInfo);
    }
}
