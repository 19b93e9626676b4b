/*
 * Implements the item hooks of BasePersonalDivisionModuleView for an image-with-text tile:
 * createItemView inflates one tile, getImageView finds its goods image, and showItemView binds one
 * data model into a tile. Binding loads the goods image and a background with Glide and shows the
 * title and subtitle. The two padding getters read dimension resources once and cache them. The
 * context-only constructor delegates with a new empty module.
 */
package com.selritix.jollychic.ui.widget.edtion;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImgWithTxtPersonalDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageWithTextDataModel;
import com.selritix.jollychic.ui.widget.edtion.base.BasePersonalDivisionModuleView;

/**
 * Desc:原生模版图文模板
 */
public class ImgWithTxtDivisionEdtionView extends BasePersonalDivisionModuleView {

    private int mInSidePadding;
    private int mOutSidePadding;

    public ImgWithTxtDivisionEdtionView(Context context) {
        this(context, new ImgWithTxtPersonalDivisionEdtionModule());
    }

    public ImgWithTxtDivisionEdtionView(@NonNull Context context, @NonNull ImgWithTxtPersonalDivisionEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @NonNull
    @Override
    public View createItemView(ViewGroup parent) {
        // Inflating against parent without attaching gives the tile layout params suited to parent
        // while leaving it to the caller to add it.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_img_division_with_txt, parent, false);
    }

    @Override
    public ImageView getImageView(View vMutilImgDivision) {
        return (ImageView) vMutilImgDivision.findViewById(R.id.iv_img_division_with_txt_goods);
    }

    @Override
    protected void showItemView(View vItem, EdtionImageWithTextDataModel dataModel, FragmentMvpBase fragmentMvpBase) {
        // The goods image is bound only when the tile's layout has one; with no data model an
        // empty URL is loaded into it.
        OptionalValue.of(getImageView(vItem)).ifPresent(ivBanner -> {
            String imgUrl = dataModel == null ? "" : ToolViewExt.changeUrlToWebP(dataModel.getImgUrl());
            // dontTransform stops Glide applying any transformation, including one it would
            // otherwise derive from the view's scale type.
            Glide.with(fragmentMvpBase).load(imgUrl).apply(new RequestOptions().dontTransform()).into(ivBanner);
        });

        ImageView ivBg = (ImageView) vItem.findViewById(R.id.iv_img_division_with_txt_bg);
        // Unlike the goods image, the background URL is used without WebP conversion.
        String bgImg = dataModel == null ? "" : dataModel.getBgImg();
        Glide.with(fragmentMvpBase).load(bgImg).apply(new RequestOptions().dontTransform()).into(ivBg);

        TextView tvTitle = vItem.findViewById(R.id.tv_img_division_with_txt_title);
        TextView tvSubTitle = vItem.findViewById(R.id.tv_img_division_with_txt_subtitle);

        // Without data both text lines are hidden; with data each shows only when its text is
        // non-empty.
        if (dataModel == null) {
            ViewUtils.hide(tvTitle, tvSubTitle);
        } else {
            String title = dataModel.getText();
            String subTitle = dataModel.getSubText();
            ViewUtils.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE, tvTitle);
            ViewUtils.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE, tvSubTitle);
            setTextCompatHtml(tvTitle, title);
            setTextCompatHtml(tvSubTitle, subTitle);
        }
    }

    @Override
    public int getInSidePadding() {
        // 0 marks "not yet read", so a dimension that resolves to 0 is read again on each call;
        // the cast truncates, e.g. 7.5px becomes 7.
        if (mInSidePadding == 0) {
            mInSidePadding = (int) getContext().getResources().getDimension(R.dimen.img_txt_division_inside_padding);
        }
        return mInSidePadding;
    }

    @Override
    public int getOutSidePadding() {
        if (mOutSidePadding == 0) {
            // Same lazy read as getInSidePadding, from the outside padding dimension.
            mOutSidePadding = (int) getContext().getResources().getDimension(R.dimen.img_txt_division_outside_padding);
        }
        return mOutSidePadding;
    }
}
