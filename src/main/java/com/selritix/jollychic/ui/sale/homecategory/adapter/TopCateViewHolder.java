/*
 * Holds one left-column category row and restyles it on each bind. The selected row gets bold
 * text, a grey background, its own text color and a visible indicator view. Every other row has
 * all four reset. The text size arrives as pixels from AdapterLeftCategory, and the corner-mark
 * icon is loaded through GlideLoader with the given fragment.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuModel;

/**
 * 左侧一级分类holder
 *
 */

public class TopCateViewHolder extends BaseViewHolder {
    //nav menu 左侧分类名称
    @BindView(R.id.tv_home_category_left)
    public TextView tvTopCateName;
    //热点icon
    @BindView(R.id.iv_hot)
    public ImageView ivHot;
    //左侧item背景
    @BindView(R.id.rl_categories_first_list)
    public RelativeLayout rlTopCateContainer;
    @BindView(R.id.v_home_category_left_selected)
    View viewSelected;
    /**
     * Used only to resolve the selected row's background drawable.
     */
    private Context context;

    public TopCateViewHolder(View view, Context context) {
        super(view);
        this.context = context;
        ButterKnife.bind(this, view);
    }

    public void bindItem(int position, int selectedPosition, final FirstNavMenuModel topModel,
                         Fragment fragment, float textSize) {
        // -1, or any index other than this row's, takes the unselected branch.
        if(selectedPosition == position) {
            tvTopCateName.setTypeface(Typeface.DEFAULT_BOLD);
            rlTopCateContainer.setBackground(ContextCompat.getDrawable(context, R.color.bg_grey));
            tvTopCateName.setTextColor(ContextCompat.getColor(tvTopCateName.getContext(), R.color.c_dc0032));
            viewSelected.setVisibility(View.VISIBLE);
        } else {
            // Each attribute is reset because a recycled holder may still show the selected style
            // from an earlier row.
            tvTopCateName.setTypeface(Typeface.DEFAULT);
            rlTopCateContainer.setBackground(null);
            tvTopCateName.setTextColor(ContextCompat.getColor(tvTopCateName.getContext(), R.color.grey_font3));
            viewSelected.setVisibility(View.GONE);
        }

        // Pixel unit because computeTextSize returns pixels from sp2px; the default sp unit would
        // scale the value a second time.
        tvTopCateName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tvTopCateName.setText(topModel.getShowName());

        //角标
        loadCornerMark(ivHot, topModel.getCornerMarkIcon(), fragment);
    }

    private void loadCornerMark(ImageView ivTopCateProduct, String imgUrl, Fragment fragment){
        // A null or empty URL clears the drawable and hides the view, so a recycled row does not
        // show a previous icon.
        if(TextUtils.isEmpty(imgUrl)){
            ivTopCateProduct.setImageDrawable(null);
            ivTopCateProduct.setVisibility(View.GONE);
        }else {
            ivTopCateProduct.setVisibility(View.VISIBLE);
            GlideLoader.getInstance()
                    .load(imgUrl)
                    .with(fragment)
                    .into(ivTopCateProduct);
        }
    }
}
