/*
 * Fills a slot with one blank row: getItemCount is fixed at 1 whatever list is passed in, and each
 * holder wraps a bare View with no content.
 */
package com.selritix.jollychic.ui.sale.store.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;

import java.util.List;

public class AdapterEmptyEdtion extends AdapterBase4DA {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        return createHolder(parent, viewType);
    }

    public AdapterEmptyEdtion(Context context, List dataList){
        super(context, dataList);
    }

    @Override
    public int getItemCount(){
        return 1;
    }

    public EmptyViewHolder createHolder(ViewGroup parent, int viewType){
        // The view gets no layout params, so the RecyclerView's layout manager supplies its
        // default size.
        View view = new View(getContext());
        return new EmptyViewHolder(view);
    }

    class EmptyViewHolder extends BaseViewHolder {

        public EmptyViewHolder(View itemView){
            super(itemView);
        }
    }
}
