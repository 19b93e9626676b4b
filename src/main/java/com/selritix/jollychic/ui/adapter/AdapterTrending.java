/*
 * Shows a list of home adverts as image-only rows, each loading its advert's image URL into a
 * NetworkImageView through the Volley image loader obtained from the adapter's context.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.data.entity.serial.HomeAdvertEntity;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

public class AdapterTrending extends AdapterRecyclerBase<AdapterTrending.TrendingViewHolder, HomeAdvertEntity> {

    public AdapterTrending(Context context, List<HomeAdvertEntity> dataList) {
        super(context, dataList);
    }

    @Override
    public TrendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrendingViewHolder(getLayoutInflater().inflate(R.layout.item_list_trending_content, parent, false));
    }

    @Override
    public void onBindViewHolder(TrendingViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HomeAdvertEntity advertEntity = getList().get(position);
        // The placeholder is set before the URL so it is in place when the load starts.
        holder.nivImg.setDefaultImageResId(R.drawable.bg_trending_item);
        holder.nivImg.setImageUrl(advertEntity.getImgUrl(), HttpVolley.getInstance(getContext()).getImageLoader());
    }

    /**
     * nivImg stays non-private so the binder can assign it; the constructor's ButterKnife.bind
     * call fills it from the inflated item view.
     */
    class TrendingViewHolder extends BaseViewHolder {
        @BindView(R.id.niv_item_trending_content)
        NetworkImageView  nivImg;

        public TrendingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
