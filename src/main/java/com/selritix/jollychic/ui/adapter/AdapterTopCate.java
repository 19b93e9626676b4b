/*
 * Lists top-level navigation menu entries by their display names, giving the selected one a white
 * background and bold text and leaving the others grey with normal text. setSelectedPosition only
 * records the selection; rows take the new style when they are next bound, so the caller has to
 * refresh the list afterwards.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.data.entity.serial.TopAppNavMenuList;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

public class AdapterTopCate extends AdapterRecyclerBase<AdapterTopCate.TopCateViewHolder, TopAppNavMenuList> {

    /**
     * -1 means no position is selected, so no row matches it.
     */
    private int     mSelectedPosition = -1;
    /**
     * When true, row 0 is highlighted in addition to mSelectedPosition, e.g. (true, 3) highlights
     * rows 0 and 3.
     */
    private boolean mIsFirstShow;

    public AdapterTopCate(Context context, List<TopAppNavMenuList> dataList) {
        super(context, dataList);
    }

    @Override
    public TopCateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopCateViewHolder(getLayoutInflater().inflate(R.layout.item_list_categories_top_nav, parent, false));
    }

    @Override
    public void onBindViewHolder(TopCateViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if(holder != null) {
            holder.tvTopCateName.setText(getList().get(position).getShowName());
            setTextStyle(position, holder);
        }
    }

    public void setSelectedPosition(boolean isFirstShow, int position) {
        mIsFirstShow = isFirstShow;
        this.mSelectedPosition = position;
    }

    private void setTextStyle(int position, TopCateViewHolder holder){
        // Both branches set the background and the typeface because a recycled holder may still
        // carry the selected style from another row.
        if(mSelectedPosition == position || (mIsFirstShow && position == 0)){
            holder.rlTopCateContainer.setBackgroundResource(R.color.white);
            holder.tvTopCateName.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.rlTopCateContainer.setBackgroundResource(R.color.bg_grey);
            holder.tvTopCateName.setTypeface(Typeface.DEFAULT);
        }
    }

    public class TopCateViewHolder extends BaseViewHolder {
        @BindView(R.id.tvCategoriesFirstList)
        TextView tvTopCateName;
        @BindView(R.id.rlCategoriesFirstList)
        RelativeLayout rlTopCateContainer;

        public TopCateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
