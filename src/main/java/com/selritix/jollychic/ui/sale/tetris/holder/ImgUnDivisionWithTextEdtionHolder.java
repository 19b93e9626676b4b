/*
 * Binds a non-divided image-with-text module to an ImgUnDivisionWithTextEdtionView. Each bind sets
 * the row height to 59% of the screen width. For a matching module it then loads the row
 * background through a TetrisViewHelper, hands the entries to assignPositions and toggles the
 * split and top lines. Next it fills each slot with an image, two lines of HTML text and a
 * per-slot background. Clicks and spm data are set on each slot's container view rather than on
 * its image. onRelease clears the row background through the loader and passes each image view to
 * loadImages.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.IViewHolder4Impress;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.analytics.model.ImpressParamsModel;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.help.TetrisViewHelper;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageWithTextUnDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageWithTextDataModel;
import com.selritix.jollychic.ui.widget.edtion.ImgUnDivisionWithTextEdtionView;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;

public class ImgUnDivisionWithTextEdtionHolder extends BaseNativeEdtionHolder implements IViewHolder4Impress {

    /**
     * The item view, cast once in the constructor; any other view type throws ClassCastException
     * there.
     */
    private ImgUnDivisionWithTextEdtionView withTextView;
    /**
     * One helper per holder, used for the background images and the HTML text.
     */
    private TetrisViewHelper helper;

    public ImgUnDivisionWithTextEdtionHolder(Context context, View itemView) {
        super(context, itemView);
        helper = new TetrisViewHelper();
        withTextView = (ImgUnDivisionWithTextEdtionView)itemView;
    }

    @Override
    public void bindModule(BaseNativeEdtionModule module) {
        // Same truncation as the other 59% rows: 1080 × 0.59 = 637.2 becomes 637. It is applied
        // before the type check.
        int height = (int)(ScreenManager.getInstance().getScreenWidth()*0.59d);
        setHeight(withTextView, height);

        if (module instanceof ImageWithTextUnDivisionEdtionModule) {
            ImageWithTextUnDivisionEdtionModule unDivisionModule =(ImageWithTextUnDivisionEdtionModule)module;
            List<EdtionImageWithTextDataModel> dataModelList = unDivisionModule.getDataList();
            // The row background comes from the module's own bgImg, not from any entry, and is
            // loaded before any slot.
            helper.loadImage(getFragment(), withTextView.getContainerBgView(), unDivisionModule.getBgImg());
            assignPositions(dataModelList, unDivisionModule);
            withTextView.showSplitLineView(unDivisionModule.isShowSplitLine());
            ViewUtils.setVisibility(unDivisionModule.hasTopBorder()?View.VISIBLE:View.GONE, withTextView.getTopLineView());
            // The image, container, title, subtitle and item background lists are all read at
            // index i. Each must be at least as long as the image list, or get(i) throws
            // IndexOutOfBoundsException. Slots with no entry or a null entry take the else branch.
            for (int i = 0; i < withTextView.getImageViewList().size(); i++){
                if (CollectionUtil.isNotEmpty(dataModelList) && dataModelList.size() > i && dataModelList.get(i) != null){
                    GlideLoader.getInstance()
                            .load(ToolViewExt.changeUrlToWebP(dataModelList.get(i).getImgUrl()))
                            .withFragment(getFragment())
                            .placeholder(PlaceHolderFactory.create(getContext()))
                            .into(withTextView.getImageViewList().get(i));
                    // The listener, the entry tag and the spm value all go on the container at
                    // index i, not on the image view.
                    withTextView.getContainerViewList().get(i).setOnClickListener(getFragment());
                    withTextView.getContainerViewList().get(i).setTag(R.id.key_tag_glide_ad_image, dataModelList.get(i));
                    BusinessSpm.setSpmItemValue2View(withTextView.getContainerViewList().get(i), createSpm(unDivisionModule.getModuleId(), i));
                    // The title and subtitle come from the entry's text and subText and are set
                    // through the helper.
                    helper.setHtmlText(withTextView.getTitleViewList().get(i),dataModelList.get(i).getText());
                    helper.setHtmlText(withTextView.getSubTitleViewList().get(i),dataModelList.get(i).getSubText());
                    helper.loadImage(getFragment(), withTextView.getBgItemViewList().get(i), dataModelList.get(i).getBgImg());
                } else {
                    // Empty slot: the slot image and its item background each get an empty-string
                    // load, and the container's listener is removed.
                    GlideLoader.getInstance()
                            .load("")
                            .withFragment(getFragment())
                            .into(withTextView.getImageViewList().get(i));
                    GlideLoader.getInstance()
                            .load("")
                            .withFragment(getFragment())
                            .into(withTextView.getBgItemViewList().get(i));
                    withTextView.getContainerViewList().get(i).setOnClickListener(null);
                }
            }
        }
    }

    @Override
    public void onImpressionReady(@NonNull List<ImpressParamsModel> impressParamsList, BaseNativeEdtionModule module) {
        if (module instanceof ImageWithTextUnDivisionEdtionModule) {
            ImageWithTextUnDivisionEdtionModule unDivisionModule = (ImageWithTextUnDivisionEdtionModule) module;
            fillImpressList(unDivisionModule.getDataList(),  impressParamsList);
        }
    }

    @Override
    public void onRelease() {
        // The row background is cleared here with a context-based load, while the per-slot image
        // views go to loadImages.
        GlideLoader
                .getInstance()
                .load("")
                .withContext(getContext())
                .into(withTextView.getContainerBgView());
        for (ImageView imageView : withTextView.getImageViewList()){
            loadImages(imageView);
        }
    }
}
