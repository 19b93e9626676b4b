/*
 * Shows recommendation section titles. Each row inflates item_recycler_edtion_recommend_title and
 * puts the string at its position into the title TextView. onBindViewHolder and bindHolder both
 * route to bindTitle, which runs the base binding first.
 */
package com.selritix.jollychic.ui.sale.store.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;

import java.util.List;

public class AdapterRecommendTitleEdtion extends BaseAdapterEdtion{

    public AdapterRecommendTitleEdtion(Context context, List<String> dataList){
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        bindTitle((TitleViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        return createHolder(parent, viewType);
    }

    @NonNull
    public TitleViewHolder createHolder(@NonNull ViewGroup parent, int viewType){
        return new TitleViewHolder(getInflater().inflate(R.layout.item_recycler_edtion_recommend_title, parent, false));
    }

    public void bindTitle(TitleViewHolder holder, int position){
        super.bindHolder(holder, position);
        // The list is built from Strings, so the CharSequence cast holds; an element of another
        // type would throw ClassCastException.
        CharSequence title = (CharSequence) getDataList().get(position);
        holder.titleView.setText(title);
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position){
        bindTitle((TitleViewHolder) holder, position);
    }

    class TitleViewHolder extends BaseViewHolder {
        TextView titleView;

        TitleViewHolder(View itemView){
            super(itemView);
            // The title view is looked up directly by id. If the layout lacks
            // tv_edtion_recommend_title, titleView is null and setText throws.
            titleView = itemView.findViewById(R.id.tv_edtion_recommend_title);
        }
    }
}
