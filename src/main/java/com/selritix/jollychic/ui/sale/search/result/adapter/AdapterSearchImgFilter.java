/*
 * Lists recommended filters as image-and-name items and registers an impression record for each
 * one. Binding goes from onBindViewHolder to bindItem, which runs the base binding, loads the
 * image through GlideLoader and sets the name. It then hands BusinessAnalytics a callback that
 * fills the record map with the position, the keyword and the model's type and id.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.ui.sale.search.result.model.TopRecommendInfoModel;

import java.util.List;
import java.util.Map;

/**
 * Product List Page - Filter with Image - Adapter.<br>
 * <br>
 * 商品列表页-带图片的筛选器 -- Adapter
 */
public class AdapterSearchImgFilter extends AdapterRecyclerBase {

    /**
     * Copied into every impression record under "key".
     */
    private String keyword;

    public AdapterSearchImgFilter(Context context, List<TopRecommendInfoModel> list, String keyword) {
        super(context, list);
        this.keyword = keyword;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        bindItem((MyViewHolder) holder, pos);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public MyViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(getLayoutInflater().inflate(R.layout.item_recycler_search_img_filter_new,
                parent, false));
    }

    /**
     * pos indexes the base list, whose items must be TopRecommendInfoModel.
     */
    public void bindItem(@NonNull MyViewHolder holder, int pos) {
        super.onBindViewHolder(holder, pos);

        TopRecommendInfoModel infoModel = (TopRecommendInfoModel) getList().get(pos);
        GlideLoader.getInstance().load(infoModel.getImgUrl()).with(getContext()).into(holder.ivRecommend);
        holder.tvName.setText(infoModel.getRecommendName());

        //Log Exposure Start
        setupExposure(holder.itemView, pos, infoModel);
    }

    /**
     * The lambda captures pos and the model from this bind, and fills the map only when
     * BusinessAnalytics calls it.
     */
    private void setupExposure(View itemView, int pos, @NonNull TopRecommendInfoModel infoModel) {
        BusinessAnalytics.setExposureData4View(this, pos, itemView,
                jsonObject -> fillExposureData(pos, infoModel, jsonObject));
    }

    @SuppressWarnings("unchecked")
    private void fillExposureData(int pos, TopRecommendInfoModel infoModel, Map jsonObject) {
        jsonObject.put("pos", pos);
        jsonObject.put("key", keyword);
        jsonObject.put("type", infoModel.getType());
        jsonObject.put("lbl", infoModel.getDataId());
        jsonObject.put("c_evt_name", "recommendtab_impression");
    }

    class MyViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_item_search_img_filter)
        ImageView ivRecommend;
        @BindView(R.id.tv_item_search_img_filter)
        TextView tvName;

        MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
