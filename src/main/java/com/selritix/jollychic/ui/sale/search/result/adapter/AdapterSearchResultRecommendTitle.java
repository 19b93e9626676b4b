/*
 * Supplies a single static title row for recommended results. The list passed in goes to the base
 * class but never changes the count, which is always one. No binding is added beyond the base
 * class's own.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;

import java.util.List;

public class AdapterSearchResultRecommendTitle extends AdapterBase4DA {

    public AdapterSearchResultRecommendTitle(Context context, List list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createTitleHolder(parent, viewType);
    }

    @NonNull
    public TitleHolder createTitleHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself.
        return new TitleHolder(getInflater().inflate(R.layout.view_how_about, parent, false));
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    class TitleHolder extends BaseViewHolder {

        TitleHolder(View itemView) {
            super(itemView);
        }
    }
}
