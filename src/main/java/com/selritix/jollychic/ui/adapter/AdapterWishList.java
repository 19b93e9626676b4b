/*
 * Fills recycler rows from wish-list goods models: image, title, price and an add-to-bag button.
 * Rows also switch between normal mode and a delete mode that shows checkboxes. The owning screen
 * sets the mode with setDeleteMode and supplies the checked goods ids with setDeletedIdsSa.
 * onBindViewHolder reads both on every bind, so a change shows only when rows are bound again.
 * Clicks on add-to-bag go to the one listener from the constructor, which can read the row
 * position from the view's tag and fetch the model with getItemEntityData.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.model.parce.WishGoodsModel;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 心愿单适配器
 */
public class AdapterWishList extends AdapterRecyclerBase<AdapterWishList.WishListViewHolder,WishGoodsModel>{

    /**
     * One listener is shared by every add-to-bag button, and it tells rows apart only by the
     * position tag.
     */
    private View.OnClickListener mOnClickListener;

    private int mFontColorGrey;//字体-灰色
    private int mFontColorRed;//字体-红色

    private boolean mIsDeleteMode;//删除模式
    private SparseArray<Integer> mDeletedIdsSa;//删除goodsId Sa

    public AdapterWishList(Context context, List<WishGoodsModel> dataList, View.OnClickListener onClickListener) {
        super(context, dataList);
        this.mOnClickListener = onClickListener;

        // Both colours are resolved once here and reused for every price string.
        mFontColorGrey = context.getResources().getColor(R.color.grey_font3);
        mFontColorRed = context.getResources().getColor(R.color.red_ff0000);
    }

    /**
     * Recycled holders keep their listener, so it is attached only once per view. The tag is
     * rewritten on every bind so it holds the position now shown.
     */
    private void initClicker(TextView tvAddToBag,int position){
        if (!tvAddToBag.hasOnClickListeners()){
            tvAddToBag.setOnClickListener(mOnClickListener);
        }
        tvAddToBag.setTag(position);
    }

    @Override
    public WishListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new WishListViewHolder(getLayoutInflater().inflate(R.layout.listitem_wishlist, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(WishListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        WishGoodsModel goodsModel = getList().get(position);
        // For a null model or a goodsId of 0, the views are not filled, so the row keeps whatever
        // the recycled holder showed before.
        if (goodsModel != null && goodsModel.getGoodsId() != 0){
            setViewData(holder.nivGoodsImg,holder.cbDelCheck,
                    holder.tvGoodsPrice,holder.tvAddToBag,holder.tvTitle,
                    goodsModel,position);
        }
    }

    private void setViewData(
            NetworkImageView nivGoodsImg,AppCompatCheckBox cbDelCheck,
            TextView tvGoodsPrice,TextView tvAddToBag,TextView tvTitle,
            WishGoodsModel goodsModel,int position) {

        initClicker(tvAddToBag,position);

        //商品图片
        ToolView.setNetworkImage(nivGoodsImg,goodsModel.getImgUrl());

        //删除对勾
        ToolView.showOrHideView(mIsDeleteMode ? View.VISIBLE : View.GONE,cbDelCheck);
        //AddToBag
        ToolView.showOrHideView(mIsDeleteMode ? View.GONE : View.VISIBLE,tvAddToBag);
        //删除对勾是否被选择
        cbDelCheck.setChecked(mIsDeleteMode && mDeletedIdsSa != null &&
                mDeletedIdsSa.get(goodsModel.getGoodsId()) != null);

        double shopPrice = goodsModel.getShopPrice();
        double promotePrice = goodsModel.getPromotePrice();
        //商品价格
        SpannableString mspPrice;
        // Example: shop 20.0 and promote 15.0 take the promotion branch, with 15.0 in red beside
        // 20.0 in grey. A promote price of 0 or 25.0 falls through to the plain shop price in
        // grey.
        if (shopPrice > promotePrice && promotePrice > 0){//商品促销说明
            mspPrice = BusinessLanguage.getSSPromotePrice(promotePrice, shopPrice,
                    mFontColorRed, mFontColorGrey, 12, 10, false);
        } else {//既没有打折力度,也没有促销说明
            mspPrice = BusinessLanguage.getSSPrice(shopPrice, 12, mFontColorGrey, false);
        }
        tvGoodsPrice.setText(mspPrice);
        //商品名称
        tvTitle.setText(goodsModel.getGoodsName());
        //添加到购物袋
        tvAddToBag.getPaint().setFakeBoldText(true);
    }

    /**
     * Only stores the flag; rows pick it up when they are next bound.
     */
    public void setDeleteMode(boolean isDeleteMode){
        this.mIsDeleteMode = isDeleteMode;
    }

    /**
     * The caller's own array is kept, not copied, so the caller's later edits are seen on the next
     * bind.
     */
    public void setDeletedIdsSa(SparseArray<Integer> deletedIdsSa) {
        mDeletedIdsSa = deletedIdsSa;
    }

    /**
     * Because the array is the caller's instance, clear() also empties it for the caller before
     * the reference is dropped.
     */
    public void clearDeletedIdsSa(){
        if (mDeletedIdsSa != null){
            mDeletedIdsSa.clear();
            mDeletedIdsSa = null;
        }
    }

    /**
     * Returns null when the list is empty or position is at or past its size; otherwise it returns
     * the model at that position.
     */
    public WishGoodsModel getItemEntityData(int position) {
        List<WishGoodsModel> list = getList();
        return !ToolList.isEmpty(list) && list.size() > position ? list.get(position) : null;
    }

    class WishListViewHolder extends BaseViewHolder {

        @BindView(R.id.cb_wish_list_check_item)
        AppCompatCheckBox cbDelCheck;//删除对勾

        @BindView(R.id.nivGoodsCol1)
        NetworkImageView nivGoodsImg;//商品图片

        @BindView(R.id.tvGoodsPrice)
        TextView tvGoodsPrice;//商品价格

        @BindView(R.id.tvAddToBag)
        TextView tvAddToBag;//添加到购物袋

        @BindView(R.id.tvTitle)
        TextView tvTitle;//商品名称

        @SuppressWarnings("unused")
        @BindView(R.id.llWishListItemContainer1)
        CardView llWishListItemContainer;//商品容器


        /**
         * The binder's fields are filled right after the base holder is built, so they are ready
         * before onBindViewHolder runs.
         */
        public WishListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
