/*
 * Binds an image-division module to an ImageDivisionEdtionView, which is the whole item view.
 * bindModule first toggles the top line, sizes the row from the module's ratio and hands the entry
 * list to the base class's assignPositions. It then toggles the inner split line and calls
 * bindImages, which walks the view's image slots in index order and gives each slot that has an
 * entry an image, a click listener, a tag and an spm value. onImpressionReady forwards the same
 * entry list to the base class's fillImpressList, and onRelease passes every image view to the
 * base class's loadImages.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.IViewHolder4Impress;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.analytics.model.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageDivisionEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.widget.edtion.ImageDivisionEdtionView;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;

/**
 *
 * 图片分割
 */
public class ImageDivisionEdtionHolder extends BaseNativeEdtionHolder implements IViewHolder4Impress {

    /**
     * The item view itself, cast once in the constructor; the cast throws ClassCastException for
     * any other view type.
     */
    private ImageDivisionEdtionView divisionView;
    /**
     * Created on the first getSizedOptions call and reused for every later image load by this
     * holder.
     */
    private RequestOptions requestOptions;

    public ImageDivisionEdtionHolder(Context context, View itemView) {
        super(context, itemView);
        divisionView = (ImageDivisionEdtionView)itemView;
    }

    @Override
    public void bindModule(BaseNativeEdtionModule module) {
        // A module of any other type is ignored, so the view keeps whatever an earlier bind set.
        if (module instanceof ImageDivisionEdtionModule){
            ImageDivisionEdtionModule divisionModule =(ImageDivisionEdtionModule)module;
            ViewUtils.setVisibility(divisionModule.hasTopBorder()?View.VISIBLE:View.GONE, divisionView.getLineView());
            // The value from calcWidthByRatio is used twice: as the row height here and as the
            // requested image height in bindImages.
            int height = calcWidthByRatio(divisionModule.getWhRatio());
            setHeight(divisionView, height);
            assignPositions(divisionModule.getDataList(), divisionModule);
            divisionView.showInSideLine(divisionModule.isShowSplitLine());
            bindImages(divisionModule,height);
        }
    }

    private void bindImages(@NonNull ImageDivisionEdtionModule module,int height) {
        List<EdtionImageDataModel> dataModelList = module.getDataList();
        // The loop is driven by the view's image slots, not by the entries. With three slots and
        // two entries, slots 0 and 1 get images and slot 2 takes the else branch, and entries past
        // the slot count are never shown. The view's width list must have at least as many items
        // as its image list, or get(i) throws.
        for (int i = 0;i < divisionView.getImageViewList().size();i++){
            ImageView imageView = divisionView.getImageViewList().get(i);
            if (CollectionUtil.size(dataModelList) > i && dataModelList.get(i) != null){
                GlideLoader.getInstance()
                        .load(dataModelList.get(i).getImgUrl())
                        .withFragment(getFragment())
                        .placeholder(PlaceHolderFactory.create(getContext()))
                        .apply(getSizedOptions(divisionView.getViewWidthList().get(i), height))
                        .into(imageView);
                imageView.setOnClickListener(getFragment());
                // The entry is attached to the view under this tag key, and the fragment is the
                // click listener for the view.
                imageView.setTag(R.id.key_tag_glide_ad_image, dataModelList.get(i));
                BusinessSpm.setSpmItemValue2View(imageView, createSpm(module.getModuleId(), i));
            } else {
                GlideLoader.getInstance()
                        .load("")
                        .withContext(getContext())
                        .into(imageView);
                imageView.setOnClickListener(null);
            }
        }
    }

    @Override
    public void onImpressionReady(@NonNull List<ImpressParamsModel> impressParamsList, BaseNativeEdtionModule module) {
        if (module instanceof ImageDivisionEdtionModule) {
            ImageDivisionEdtionModule divisionModule = (ImageDivisionEdtionModule) module;
            fillImpressList(divisionModule.getDataList(),  impressParamsList);
        }
    }

    private RequestOptions getSizedOptions(int width, int height){
        if (requestOptions == null){
            requestOptions = new RequestOptions();
        }
        // Every call goes through the one cached options object, setting the width and height for
        // the load being built.
        return requestOptions.override(width, height);
    }

    @Override
    public void onRelease() {
        for (ImageView imageView : divisionView.getImageViewList()){
            loadImages(imageView);
        }
    }
}
