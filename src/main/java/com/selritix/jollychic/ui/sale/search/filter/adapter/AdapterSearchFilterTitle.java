/*
 * Shows one title row whose text comes from the name given to the constructor. A divider line is
 * shown or removed according to showDivider. getItemCount fixes the count at 1 whatever the base
 * holds, and both bind entry points route to bindViewHolder.
 */
package com.selritix.jollychic.ui.sale.search.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;

public class AdapterSearchFilterTitle extends AdapterBase4DA {

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_filter_title_name)
        TextView tvTitleName;

        @BindView(R.id.v_line)
        View vLine;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ButterKnife.bind(this, itemView);
        }
    }

    private boolean showDivider;

    @Override
    public int getItemViewType(int position) {
        return 1005;
    }

    public AdapterSearchFilterTitle(Context context, String name, boolean showDivider) {
        super(context, name);
        this.showDivider = showDivider;
    }

    @Override
    public int getItemCount() {
        // With a fixed count of one, bindViewHolder only ever sees position 0.
        return 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.layout_filter_category_title, null));
    }

    // 父类方法参数为通用类型，转给具体类型实现
    @Override
    public void bindHolder(BaseViewHolder baseViewHolder, int position) {
        bindViewHolder((ViewHolder) baseViewHolder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((ViewHolder) viewHolder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // Calls the base bindHolder directly, because the overridden bindHolder would lead back
        // here.
        super.bindHolder(holder, position);

        // The entry is cast to CharSequence, so the data list must hold text at this position.
        holder.tvTitleName.setText((CharSequence) getDataList().get(position));
        // GONE also removes the line's space from the layout, unlike INVISIBLE.
        holder.vLine.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }
}
