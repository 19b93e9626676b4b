/*
 * Shows image dividers. Each row is one full-width ImageView with the fixed pixel height given to
 * the constructor, loading its ImageDataModel's URL through GlideLoader with a plain placeholder.
 * All rows share one click listener. Each row keeps its bound model as a view tag under
 * key_tag_glide_ad_image, where the listener can read it back. SPM tracking values are set per
 * position when spmParams is present.
 */
package com.selritix.jollychic.ui.sale.store.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.ui.sale.tetris.store.model.data.ImageDataModel;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;

public class AdapterImgDivEdtion extends BaseAdapterEdtion {

    /**
     * One pixel height for every row, applied by updateHeight; a value of 0 collapses the image.
     */
    private int height;
    private View.OnClickListener clickListener;

    public AdapterImgDivEdtion(Context context, List<ImageDataModel> dataList, int height, View.OnClickListener l){
        super(context, dataList);
        this.height = height;
        this.clickListener = l;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        bindImage((ImgDivViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        return createHolder(parent, viewType);
    }

    @NonNull
    public ImgDivViewHolder createHolder(@NonNull ViewGroup parent, int viewType){
        return new ImgDivViewHolder(getInflater().inflate(R.layout.item_recycler_edtion_img_div, parent, false));
    }

    public void bindImage(ImgDivViewHolder holder, int position){
        super.bindHolder(holder, position);
        // Height is applied on every bind, replacing the inflated layout params, so recycled rows
        // also get the configured height.
        holder.updateHeight();

        ImageDataModel data = (ImageDataModel) getDataList().get(position);
        GlideLoader.getInstance().load(data.getImgUrl()).with(getContext()).placeholder(PlaceHolderFactory.create(getContext()))
                .apply(new RequestOptions().dontTransform()).into(holder.ivContent);
        // The tag is set on each bind, so a recycled row reports the model it currently shows.
        holder.ivContent.setTag(R.id.key_tag_glide_ad_image, data);
        holder.ivContent.setOnClickListener(clickListener);
        if(spmParams != null){
            BusinessSpm.setSpmItemValue2View(holder.ivContent, spmParams.getStoreSpm(position));
        }
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position){
        bindImage((ImgDivViewHolder) holder, position);
    }

    class ImgDivViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_edtion_img_div)
        ImageView ivContent;

        ImgDivViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void updateHeight(){
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            ivContent.setLayoutParams(layoutParams);
        }
    }
}
