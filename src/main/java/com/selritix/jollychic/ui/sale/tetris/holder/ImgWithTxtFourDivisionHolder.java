/*
 * Binds an image-with-text module into a fixed layout of four cells, each a RelativeLayout holding
 * one image and one text view. The constructor binds the annotated fields through ButterKnife.
 * bindModule then resizes the container through the base class, toggles the top line, loads the
 * background into flBgContainer and calls bindDivision for positions 0 to 3 in order. Each cell is
 * handled on its own: a cell with an entry gets its tag, id, click listener, spm value, image and
 * HTML text, and a cell without one is cleared. onRelease clears the background and passes all
 * four image views to loadImages.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.IViewHolder4Impress;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.analytics.model.ImpressParamsModel;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.help.TetrisViewHelper;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageWithTextDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageWithTextDataModel;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;

/**
 *
 * 图片和文字分割4部分
 */
public class ImgWithTxtFourDivisionHolder extends BaseNativeEdtionHolder implements IViewHolder4Impress {

    @BindView(R.id.rl_edtion_four_division_txt_one)
    RelativeLayout rlDivisionOne;//第一个部分根布局
    @BindView(R.id.iv_edtion_four_division_txt_one)
    ImageView ivDivisionOne;
    @BindView(R.id.tv_edtion_four_division_txt_one)
    TextView tvDivisionOne;

    /**
     * Cells two to four repeat cell one's pattern of container, image and text, matching positions
     * 1 to 3.
     */
    @BindView(R.id.rl_edtion_four_division_txt_two)
    RelativeLayout rlDivisionTwo;
    @BindView(R.id.iv_edtion_four_division_txt_two)
    ImageView ivDivisionTwo;
    @BindView(R.id.tv_edtion_four_division_txt_two)
    TextView tvDivisionTwo;

    @BindView(R.id.rl_edtion_four_division_txt_three)
    RelativeLayout rlDivisionThree;
    @BindView(R.id.iv_edtion_four_division_txt_three)
    ImageView ivDivisionThree;
    @BindView(R.id.tv_edtion_four_division_txt_three)
    TextView tvDivisionThree;

    @BindView(R.id.rl_edtion_four_division_txt_four)
    RelativeLayout rlDivisionFour;
    @BindView(R.id.iv_edtion_four_division_txt_four)
    ImageView ivDivisionFour;
    @BindView(R.id.tv_edtion_four_division_txt_four)
    TextView tvDivisionFour;

    /**
     * Shown or hidden from the module's hasTopBorder flag on each matching bind.
     */
    @BindView(R.id.v_edtion_four_division_txt_line)
    View vLine;
    /**
     * Passed to setWrapHeight on every bind, whatever the module type.
     */
    @BindView(R.id.ll_edtion_four_division_container)
    LinearLayout llContainer;
    /**
     * Background frame that loads its own image from a URL string through loadBgImg.
     */
    @BindView(R.id.fl_edtion_four_division_bg_container)
    FrameLayoutForImageBg flBgContainer;
    private TetrisViewHelper helper;

    public ImgWithTxtFourDivisionHolder(Context context, View itemView) {
        super(context, itemView);
        // Must run before bindModule, because the annotated fields stay null until ButterKnife
        // fills them.
        ButterKnife.bind(this, itemView);
        helper = new TetrisViewHelper();
    }

    @Override
    public void bindModule(BaseNativeEdtionModule module) {
        // Runs before the type check, so a module of another type still gets setWrapHeight.
        setWrapHeight(llContainer);

        if (module instanceof ImageWithTextDivisionEdtionModule) {
            ImageWithTextDivisionEdtionModule divisionModule =(ImageWithTextDivisionEdtionModule)module;
            ViewUtils.setVisibility(divisionModule.hasTopBorder()?View.VISIBLE:View.GONE,vLine);
            flBgContainer.loadBgImg(divisionModule.getBgImg());
            assignPositions(divisionModule.getDataList(), divisionModule);
            // Positions are fixed at 0 to 3, so entries past index 3 are never shown.
            bindDivision(rlDivisionOne, ivDivisionOne, tvDivisionOne, divisionModule, 0);
            bindDivision(rlDivisionTwo, ivDivisionTwo, tvDivisionTwo, divisionModule, 1);
            bindDivision(rlDivisionThree, ivDivisionThree, tvDivisionThree, divisionModule, 2);
            bindDivision(rlDivisionFour, ivDivisionFour, tvDivisionFour, divisionModule, 3);
        }
    }

    @Override
    public void onImpressionReady(@NonNull List<ImpressParamsModel> impressParamsList, BaseNativeEdtionModule module) {
        if (module instanceof ImageWithTextDivisionEdtionModule) {
            ImageWithTextDivisionEdtionModule divisionModule = (ImageWithTextDivisionEdtionModule) module;
            fillImpressList(divisionModule.getDataList(),  impressParamsList);
        }
    }

    private void bindDivision(RelativeLayout container, ImageView imageView
            , TextView textView,  ImageWithTextDivisionEdtionModule module ,int position){
        EdtionImageWithTextDataModel dataModel = null;
        // Only an index inside the list is read. With two entries, positions 2 and 3 keep
        // dataModel null and are cleared, and so is any position that holds a null entry.
        if (CollectionUtil.size(module.getDataList()) > position){
            dataModel = module.getDataList().get(position);
        }
        // Cleared cell: the image gets an empty-string load, the listener is removed and the text
        // is blanked, so an earlier bind leaves no click or text behind.
        if (dataModel == null){
            GlideLoader.getInstance()
                    .load("")
                    .withContext(getContext())
                    .into(imageView);
            container.setOnClickListener(null);
            textView.setText("");
        } else {
            // The entry is stored on the container under the tag key, the container gets the
            // native_edtion_ad id, and then the fragment becomes its click listener.
            container.setTag(R.id.key_tag_glide_ad_image, dataModel);
            container.setId(R.id.native_edtion_ad);
            container.setOnClickListener(getFragment());
            BusinessSpm.setSpmItemValue2View(container, createSpm(module.getModuleId(), position));
            GlideLoader.getInstance()
                    .load(ToolViewExt.changeUrlToWebP(dataModel.getImgUrl()))
                    .withFragment(getFragment())
                    .placeholder(PlaceHolderFactory.create(getContext()))
                    .into(imageView);
            helper.setHtmlText(textView, dataModel.getText());
        }
    }

    @Override
    public void onRelease() {
        // The background is cleared by passing an empty string to the frame's own loader.
        flBgContainer.loadBgImg("");
        loadImages(ivDivisionFour,ivDivisionOne,ivDivisionThree,ivDivisionTwo);
    }
}
