/*
 * Shows one flat list of category models as three kinds of rows: section titles, sub-category
 * tiles and recommendation entries, chosen per model by its category type. getItemViewType maps
 * the type, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder
 * and fills it from the model at that position. Every clickable view shares the one listener given
 * to the constructor and carries its adapter position as a tag, which getModelByPosition can turn
 * back into a model. Images load through the app-wide Volley image loader.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.net.volley.HttpVolley;
import com.selritix.jollychic.presentation.model.normal.HomeCategoryModel;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description Adapter of sub category list
 */
public class AdapterSubCate extends AdapterRecyclerBase<BaseViewHolder, HomeCategoryModel> {

    public final static int VIEW_TYPE_TITLE = 0;
    public final static int VIEW_TYPE_SUBCATEGORY = 1;
    public final static int VIEW_TYPE_RECOMMEND = 2;
    /**
     * Set on the title's "all" label, the recommend image and the sub-category container; each of
     * those views holds its position in its tag for the listener to read.
     */
    private final View.OnClickListener mOnClickListener;

    public AdapterSubCate(Context context, List<HomeCategoryModel> dataList, View.OnClickListener onClickListener) {
        super(context, dataList);
        this.mOnClickListener = onClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than 0 or 1 gets the recommend layout, matching the fallthrough in
        // getItemViewType.
        return (viewType == VIEW_TYPE_SUBCATEGORY) ? new SubCateViewHolder(getLayoutInflater().inflate(R.layout.item_list_home_sub_categories, parent, false)) :
                (viewType == VIEW_TYPE_TITLE) ? new SubCateTitleViewHolder(getLayoutInflater().inflate(R.layout.item_list_home_sub_categories_title, parent, false)) :
                        new SubCateRecommendViewHolder(getLayoutInflater().inflate(R.layout.item_list_home_sub_categories_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // RecyclerView only hands over a holder created for this position's view type, so the cast
        // in each branch matches.
        int type = getItemViewType(position);
        if(type == VIEW_TYPE_TITLE) {
            SubCateTitleViewHolder titleViewHolder = (SubCateTitleViewHolder) holder;
            bindData4Title(titleViewHolder, getList().get(position), position);
        } else if(type == VIEW_TYPE_SUBCATEGORY) {
            SubCateViewHolder viewHolder = (SubCateViewHolder) holder;
            bindData4SubCateItem(viewHolder, getList().get(position), position);
        } else {
            SubCateRecommendViewHolder recommendViewHolder = (SubCateRecommendViewHolder) holder;
            bindData4Recommend(recommendViewHolder, getList().get(position), position);
        }
    }

    private void bindData4Title(SubCateTitleViewHolder viewHolder, HomeCategoryModel categoryModel, int position) {
        // An isAll of 0 hides the "all" label, and any other value shows it.
        viewHolder.tvSubCateAll.setVisibility(categoryModel.getIsAll() == 0 ? View.GONE : View.VISIBLE);
        viewHolder.tvSubCateTitle.setTypeface(Typeface.DEFAULT_BOLD);
        viewHolder.tvSubCateTitle.setText(categoryModel.getShowName());
        // The tag is reset on every bind because a recycled holder may now show another position.
        viewHolder.tvSubCateAll.setTag(position);
        // The listener is attached only once per holder; later binds only move the tag.
        if(!viewHolder.tvSubCateAll.hasOnClickListeners()) {
            viewHolder.tvSubCateAll.setOnClickListener(mOnClickListener);
        }
    }

    private void bindData4Recommend(SubCateRecommendViewHolder viewHolder, HomeCategoryModel categoryModel, int position) {
        setNetWorkImageView(viewHolder.ivRecommend, categoryModel.getNodePic(), R.drawable.download_loading_popular);
        viewHolder.ivRecommend.setTag(position);
        viewHolder.tvRecommend.setText(categoryModel.getNodeShowName());
        if(!viewHolder.ivRecommend.hasOnClickListeners()) {
            viewHolder.ivRecommend.setOnClickListener(mOnClickListener);
        }
    }

    private void bindData4SubCateItem(SubCateViewHolder viewHolder, HomeCategoryModel categoryModel, int position) {
        viewHolder.tvSubCategory.setText(categoryModel.getCatName());
        //Note: show image with Volley
        setNetWorkImageView(viewHolder.ivSubCategory, categoryModel.getAppImg(), R.drawable.download_loading_category);
        viewHolder.llSubContainer.setTag(position);
        // Unlike the other rows, the listener is set again on every bind, which just replaces it
        // with the same one.
        viewHolder.llSubContainer.setOnClickListener(mOnClickListener);
    }

    /**
     * The drawable argument is shown as a placeholder while the URL loads.
     */
    private void setNetWorkImageView(NetworkImageView networkImageView, String imgUrl, int drawable) {
        networkImageView.setDefaultImageResId(drawable);
        networkImageView.setImageUrl(imgUrl, HttpVolley.getInstance(ApplicationMain.instance).getImageLoader());
        networkImageView.setErrorImageResId(R.drawable.error);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the model's index field instead of the position.
        return getList().get(position).getIndex();
    }

    @Override
    public int getItemViewType(int position) {
        HomeCategoryModel categoryModel = getList().get(position);
        int type;
        // Any category type other than 0 or 1, for example 2 or -1, falls through to the recommend
        // row.
        if(categoryModel.getCategoryType() == 0) {
            type = VIEW_TYPE_TITLE;
        } else if(categoryModel.getCategoryType() == 1){
            type = VIEW_TYPE_SUBCATEGORY;
        } else {
            type = VIEW_TYPE_RECOMMEND;
        }
        return type;
    }

    public HomeCategoryModel getModelByPosition(int position) {
        // Returns null rather than throwing for an empty list or a position outside it, e.g. -1,
        // or 5 in a five-item list.
        return !ToolList.isEmpty(getList()) && position >= 0 && position < getList().size() ? getList().get(position) : null;
    }

    /**
     * Holder fields stay non-private so the binder class can assign them by name.
     */
    class SubCateViewHolder extends BaseViewHolder {

        @BindView(R.id.item_list_sub_category_container)
        LinearLayout llSubContainer;
        @BindView(R.id.iv_item_sub_categories)
        NetworkImageView ivSubCategory;
        @BindView(R.id.tv_item_sub_categories)
        TextView tvSubCategory;

        SubCateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class SubCateTitleViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_home_categories_item_list_title)
        TextView tvSubCateTitle;
        @BindView(R.id.tv_home_categories_item_list_all)
        TextView tvSubCateAll;

        SubCateTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class SubCateRecommendViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_item_list_sub_category_recommend)
        NetworkImageView ivRecommend;
        @BindView(R.id.tv_item_list_sub_category_recommend)
        TextView tvRecommend;

        SubCateRecommendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
