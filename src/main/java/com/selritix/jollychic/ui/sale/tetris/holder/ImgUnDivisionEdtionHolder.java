/*
 * Binds a non-divided image module to an ImgUnDivisionEdtionView used as the item view. Every bind
 * first fixes the row height at 59% of the screen width. For a matching module it then hands the
 * entries to the base class's assignPositions, toggles the split line and fills the view's image
 * slots by index. The entry list also goes to fillImpressList for impressions, and onRelease
 * passes each image view to loadImages.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.IViewHolder4Impress;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.analytics.model.ImpressParamsModel;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageUnDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.widget.edtion.ImgUnDivisionEdtionView;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;

/**
 *
 * 图片不分割
 */
public class ImgUnDivisionEdtionHolder extends BaseNativeEdtionHolder implements IViewHolder4Impress {

    /**
     * Cast from the item view in the constructor, which fails with ClassCastException for any
     * other view type.
     */
    private ImgUnDivisionEdtionView unDivisionView;

    public ImgUnDivisionEdtionHolder(Context context, View itemView) {
        super(context, itemView);
        unDivisionView = (ImgUnDivisionEdtionView)itemView;
    }

    @Override
    public void bindModule(BaseNativeEdtionModule module) {
        ImgUnDivisionEdtionView itemView = unDivisionView;
        // Truncating cast of the screen width times 0.59: a 1080 pixel screen gives 637.2, stored
        // as 637. It runs before the type check, so even a module of another type resizes the row.
        int widthHeight = (int)(ScreenManager.getInstance().getScreenWidth() * 0.59d);
        setHeight(itemView, widthHeight);
        if (module instanceof ImageUnDivisionEdtionModule) {
            ImageUnDivisionEdtionModule unDivisionModule =(ImageUnDivisionEdtionModule)module;
            List<ImageView> imgViewList = itemView.getImageViewList();
            List<EdtionImageDataModel> dataModelList = unDivisionModule.getDataList();
            assignPositions(dataModelList, unDivisionModule);
            itemView.showSplitLineView(unDivisionModule.isShowSplitLine());
            // Slots are driven by the view's image list. With four slots and one entry, slots 1 to
            // 3 take the else branch.
            for (int i = 0; i < imgViewList.size(); i++){
                ImageView imageView = imgViewList.get(i);
                // isNotEmpty is checked first, so size() is only reached once that check passes.
                // Null entries also fall to the else branch.
                if (CollectionUtil.isNotEmpty(dataModelList) && dataModelList.size() > i && dataModelList.get(i) != null){
                    GlideLoader.getInstance()
                            .load(ToolViewExt.changeUrlToWebP(dataModelList.get(i).getImgUrl()))
                            .withFragment(getFragment())
                            .withDefaultOptions()
                            .placeholder(PlaceHolderFactory.create(getContext()))
                            .into(imageView);
                    imageView.setOnClickListener(getFragment());
                    imageView.setTag(R.id.key_tag_glide_ad_image, dataModelList.get(i));
                    BusinessSpm.setSpmItemValue2View(imageView, createSpm(unDivisionModule.getModuleId(), i));
                } else {
                    GlideLoader.getInstance()
                            .load("")
                            .withFragment(getFragment())
                            .into(imageView);
                    // Removing the listener keeps an empty slot from firing a click left by an
                    // earlier bind of this recycled view.
                    imageView.setOnClickListener(null);
                }
            }
        }
    }

    @Override
    public void onImpressionReady(@NonNull List<ImpressParamsModel> impressParamsList, BaseNativeEdtionModule module) {
        if (module instanceof ImageUnDivisionEdtionModule) {
            ImageUnDivisionEdtionModule multiModule = (ImageUnDivisionEdtionModule) module;
            fillImpressList(multiModule.getDataList(),  impressParamsList);
        }
    }

    @Override
    public void onRelease() {
        for (ImageView imageView : unDivisionView.getImageViewList()){
            loadImages(imageView);
        }
    }
}
