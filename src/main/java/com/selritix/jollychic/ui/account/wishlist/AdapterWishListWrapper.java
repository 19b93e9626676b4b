package com.selritix.jollychic.ui.account.wishlist;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.ui.account.wishlist.products.AdapterWishList;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the wish list adapter and the similar goods adapter into a single list,
 * with an optional empty header on top and a header before the similar goods.
 */
public class AdapterWishListWrapper extends AdapterRecyclerBase {

    //Hand over the processing of my favorite items to AdapterWishList
    private AdapterWishList wishListAdapter;

    /**
     * Wrapper positions are mapped onto these two lists, with the headers placed in between.
     */
    private AdapterSimilar similarAdapter;

    /**
     * Toggling this shifts every later position by one. This method does not notify the adapter.
     */
    private boolean showEmptyHeader;

    public AdapterWishListWrapper(FragmentMvpBase fragment) {
        super(fragment.getActivityCtx(), new ArrayList<GoodsGeneralModel>());

        wishListAdapter = new AdapterWishList(fragment);
        wishListAdapter.setViewTraceModel(fragment.getViewTraceModel());

        similarAdapter = new AdapterSimilar(fragment);
        similarAdapter.setViewTraceModel(fragment.getViewTraceModel());
    }

    @Override
    public List<GoodsGeneralModel> getList() {
        // Builds a new list on each call, so changes to it never reach the two inner adapters.
        // Wish items come first, then similar goods.
        List<GoodsGeneralModel> list = new ArrayList<>();
        list.addAll(wishListAdapter.getList());
        list.addAll(similarAdapter.getList());
        return list;
    }

    /**
     * Wish list items, plus the similar goods header and the similar goods when there are any,
     * plus one for the empty header when it is shown.
     */
    @Override
    public int getItemCount() {
        int itemCount;
        // The similar goods header is counted only when there are similar goods. Example: 3 wish
        // items, 2 similar goods and the empty header shown give 3 + 2 + 1 + 1 = 7.
        if (CollectionUtil.isNotEmpty(similarAdapter.getList())) {
            // Wish list items, similar goods and the similar goods header
            itemCount = wishListAdapter.getItemCount() + similarAdapter.getItemCount() + 1;
        } else {
            itemCount = wishListAdapter.getItemCount();
        }
        if (showEmptyHeader) {
            return itemCount + 1;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Types: 1 wish item, 2 similar goods, 3 similar goods header, 4 empty header. With the
        // empty header shown, the similar goods header sits at wish count + 1.
        if (showEmptyHeader) {
            if (position == 0) {
                return 4;
            } else if (position == wishListAdapter.getItemCount() + 1) {
                return 3;
            } else {
                return 2;
            }
        }

        if (position < wishListAdapter.getItemCount()) { //The corresponding position of the Wishlist type
            return 1;
        } else if (position == wishListAdapter.getItemCount()) {
            return 3;
        } //Similar types of product positions
        else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Creates the view holder for each item type.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) { //my favorites
            return wishListAdapter.createWishViewHolder(parent, viewType);
        } else if (viewType == 2) { //Recommendation List
            return similarAdapter.createGoodsViewHolder(parent, viewType);
        } else if (viewType == 4) { // empty header
            return new EmptyViewHolder(getLayoutInflater().inflate(R.layout.item_wish_list_wish_empty_header, parent, false));
        } else { //similar goods header
            return new BaseViewHolder(getLayoutInflater().inflate(R.layout.item_wish_list_similar_goods_header, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BaseViewHolder) holder, position);
    }

    /**
     * Binds wish list items and similar goods through their own adapters;
     * similar goods positions are converted to indexes in the similar goods list.
     */
    public void bindItemViewHolder(BaseViewHolder holder, int position) {
        // The base binding runs for every type. The similar goods header (type 3) gets nothing
        // more.
        super.onBindViewHolder(holder, position);

        if (getItemViewType(position) == 1) {
            wishListAdapter.bindItem((AdapterWishList.WishListViewHolder) holder, position);
        } else if (getItemViewType(position) == 2) {
            similarAdapter.bindGoodsViewHolder((GoodsGridListViewHolder) holder, toSimilarIndex(position));
        } else if (getItemViewType(position) == 4) {
            bindEmptyViewHolder((EmptyViewHolder) holder);
        }
    }

    /**
     * Converts a position in this adapter to an index in the similar goods list,
     * skipping the wish list items and the headers.
     */
    public int toSimilarIndex(int position) {
        // Example: with 3 wish items, position 4 maps to index 0. With the empty header shown,
        // position 5 maps to index 0.
        return showEmptyHeader ? position - wishListAdapter.getItemCount() - 2 : position - wishListAdapter.getItemCount() - 1;
    }

    /**
     * The inverse of toSimilarIndex: converts an index in the similar goods list to a position in this adapter.
     */
    public int toWrapperPosition(int similarIndex) {
        // Must stay the exact inverse of toSimilarIndex. Example: index 0 with 3 wish items gives
        // 4, or 5 with the empty header shown.
        return showEmptyHeader
                ? similarIndex + wishListAdapter.getItemCount() + 2
                : similarIndex + wishListAdapter.getItemCount() + 1;
    }

    private void bindEmptyViewHolder(EmptyViewHolder holder) {
        // The empty view is shown only when the wish list has no items. Otherwise the header stays
        // but its content is hidden.
        holder.tvEmpty.setVisibility(wishListAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public class EmptyViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_wishlist_empty)
        GlobalEmptyView tvEmpty;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The elevation of 2 lifts the header's view above the list items.
            ViewCompat.setElevation(itemView, 2f);
        }
    }

    public AdapterWishList getWishListAdapter() {
        return wishListAdapter;
    }

    public AdapterSimilar getSimilarAdapter() {
        return similarAdapter;
    }

    public void setShowEmptyHeader(boolean showEmptyHeader) {
        this.showEmptyHeader = showEmptyHeader;
    }

    public boolean isShowEmptyHeader() {
        return showEmptyHeader;
    }
}
