/*
 * Lays out a recommended-goods list as one title row followed by one cell per goods item, so each
 * data index is shifted by one for the title. Goods cells come from GoodsListViewHolderFactory
 * with the fragment as their click listener. Each cell is bound with the image ratio set through
 * setImageShowType and a fixed spm string. With no goods the adapter shows nothing, title
 * included.
 */
package com.selritix.jollychic.ui.account.profile.accountadapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolderFactory;

import java.util.List;

/**
 * 「我的」推荐商品: a title row over the recommended goods, two to a row. The fragment receives
 * the goods and like clicks.
 */
public class AdapterAccountGoods extends AdapterBase4DA<BaseViewHolder, GoodsGeneralModel> {

    /** The title row takes the whole width; goods rows take one column each. */
    private static final int TYPE_TITLE = 1011;
    private static final int TYPE_GOODS = 1012;

    /**
     * The fragment is cast at construction, so a fragment that is not a View.OnClickListener
     * throws ClassCastException there.
     */
    private final View.OnClickListener clickListener;
    /**
     * Stays 0 until setImageShowType is called. bindHolder reads it on each bind, so a change
     * shows only on cells bound afterwards.
     */
    private int imageShowType;

    public AdapterAccountGoods(FragmentMvpBase<?, ?, ?> fragment, List<GoodsGeneralModel> list) {
        super(fragment.getActivityCtx(), list);
        this.clickListener = (View.OnClickListener) fragment;
    }

    public void setImageShowType(int imageShowType) {
        this.imageShowType = imageShowType;
    }

    public boolean isFullSpanType(int viewType) {
        return viewType == TYPE_TITLE;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TITLE : TYPE_GOODS;
    }

    /**
     * For example, 4 goods give 5 items: position 0 is the title and positions 1 to 4 are goods 0
     * to 3. An empty list gives 0.
     */
    @Override
    public int getItemCount() {
        // The title shows only above goods.
        return CollectionUtil.isEmpty(getDataList()) ? 0 : getDataList().size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new BaseViewHolder(getInflater().inflate(R.layout.item_list_account_goods_title, parent, false));
        }
        return GoodsListViewHolderFactory.createGridViewHolder(parent, clickListener, false);
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        super.bindHolder(holder, position);
        if (position == 0) {
            return;
        }
        GoodsGeneralModel goodsModel = getDataList().get(position - 1);
        if (goodsModel == null) {
            return;
        }
        // Non-title holders come from createGridViewHolder, and this cast expects that holder to
        // be a GoodsGridListViewHolder.
        GoodsGridListViewHolder goodsHolder = (GoodsGridListViewHolder) holder;
        goodsHolder.setImageRatio(imageShowType);
        goodsHolder.bind(goodsModel, position);
        goodsHolder.setSpm("ACC.REC");
    }
}
