/*
 * Shows one row per FilterInfoModel with its name and a checkbox whose state mirrors the model's
 * checked flag. The checkbox carries its model as a tag and sends clicks to the listener given to
 * setClickListener. Entries whose id is 60 show an image loaded from the model's URL in place of
 * the name.
 */
package com.selritix.jollychic.ui.sale.search.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;

import java.util.List;

public class AdapterSearchFilterRadio extends AdapterBase4DA {

    private View.OnClickListener clickListener;

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_search_filter_group_name)
        TextView tvGroupName;

        @BindView(R.id.iv_fbj_filter_icon)
        ImageView ivFbjIcon;

        @BindView(R.id.cb_search_filter)
        AppCompatCheckBox cbDeportActivity;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ButterKnife.bind(this, itemView);
        }
    }

    public AdapterSearchFilterRadio(Context context, List datas) {
        super(context, datas);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdapterSearchFilterRadio.ViewHolder(getInflater().inflate(R.layout.item_search_filter_radio, null));
    }

    // 父类方法参数为通用类型，转给具体类型实现
    @Override
    public void bindHolder(BaseViewHolder baseViewHolder, int position) {
        bindViewHolder((AdapterSearchFilterRadio.ViewHolder) baseViewHolder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((AdapterSearchFilterRadio.ViewHolder) viewHolder, position);
    }

    public void bindViewHolder(AdapterSearchFilterRadio.ViewHolder holder, int position) {
        // Calls the base bindHolder directly, because the overridden bindHolder would route back
        // into this method.
        super.bindHolder(holder, position);

        FilterInfoModel filterInfoModel = (FilterInfoModel) getDataList().get(position);
        holder.tvGroupName.setText(filterInfoModel.getName());
        holder.cbDeportActivity.setChecked(filterInfoModel.isChecked());
        // Tag and listener are set on each bind, so a reused checkbox points at its current model.
        // A listener passed to setClickListener reaches only rows bound after the call.
        holder.cbDeportActivity.setTag(filterInfoModel);
        holder.cbDeportActivity.setOnClickListener(clickListener);

        // Both branches set both views' visibility because holders are reused: a row that showed
        // the image must hide it again and show the name.
        if (filterInfoModel.getId() == 60){
            ViewUtils.show(holder.ivFbjIcon);
            ViewUtils.hide(holder.tvGroupName);
            GlideLoader.with()
                    .load(filterInfoModel.getFbjImageUrl())
                    .context(getContext())
                    .into(holder.ivFbjIcon);
        }else {
            ViewUtils.hide(holder.ivFbjIcon);
            ViewUtils.show(holder.tvGroupName);
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return 1002;
    }

}
