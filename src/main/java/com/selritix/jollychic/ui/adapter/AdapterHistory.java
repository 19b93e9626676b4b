/*
 * Feeds a RecyclerView list of viewed goods grouped by day, where the backing list mixes goods
 * models with marker models flagged as time titles. The constructor, setList and addAll put title
 * markers into the list before it is stored, using addTimeLineEntity to add one between
 * neighbouring goods of different days. getItemViewType turns the flag into one of two row types,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder fills either a day header,
 * whose text comes from the next row's goods, or a goods card, reading delete mode and checked
 * goods ids set from outside.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.common.tool.ToolDate;
import com.selritix.jollychic.presentation.model.parce.HistoryGoodsModel;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AdapterHistory extends AdapterRecyclerBase<BaseViewHolder, HistoryGoodsModel> {

    public static final int HEADER_VIEW = 1;//时间轴标题标志
    public static final int GOODS_VIEW = 2;//商品详情信息标志

    private View.OnClickListener mOnClickListener;
    /**
     * Keys are goods ids; a row's checkbox is ticked when its id is a key here. Null means no
     * goods are ticked.
     */
    private SparseArray<Integer> mDeletedIdsSa;
    //商品是否处于编辑模式
    private boolean mIsDeleteMode;
    private int mFontColorGrey;
    private int mFontColorRed;
    /**
     * Size of the list handed to the last addAll after its day titles were added; it stays 0 until
     * addAll runs.
     */
    private int mItemsInsertSize;

    public AdapterHistory(Context context, List<HistoryGoodsModel> goodsModels, View.OnClickListener onClickListener) {
        super(context, goodsModels);

        //添加头部
        HistoryGoodsModel goodsEntity = new HistoryGoodsModel();
        // A title marker at index 0 heads the list, so row 0 is a day header; the caller's list is
        // changed in place.
        goodsEntity.setIsTimeTitle(true);
        getList().add(0, goodsEntity);
        addTimeLineEntity(getList());

        mOnClickListener = onClickListener;

        Resources resources = context.getResources();
        mFontColorGrey = resources.getColor(R.color.grey_font3);
        mFontColorRed = resources.getColor(R.color.red_ff0000);
    }

    @Override
    public void setList(List<HistoryGoodsModel> dataList) {
        HistoryGoodsModel goodsEntity = new HistoryGoodsModel();
        goodsEntity.setIsTimeTitle(true);
        // The list passed in is changed in place: a title goes to index 0 and further titles go
        // between goods of different days, before the base class stores it.
        dataList.add(0, goodsEntity);
        addTimeLineEntity(dataList);
        super.setList(dataList);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void addAll(List<? extends HistoryGoodsModel> items) {
        // The titles are inserted into the caller's list itself, as before.
        List<HistoryGoodsModel> dataList = (List<HistoryGoodsModel>) items;
        //新数据的浏览时间与最后一条不同时，先添加时间轴
        int timeLineSize = viewDay(dataList.get(0)).equals(viewDay(getList().get(getList().size() - 1))) ? 0 : 1;
        // items must not be empty, since its first entry is read. When that first new goods falls
        // on a different day from the last stored row, a title is appended to the stored list so
        // the new rows start under their own header.
        if (timeLineSize == 1) {
            HistoryGoodsModel goodsEntity = new HistoryGoodsModel();
            goodsEntity.setIsTimeTitle(true);
            getList().add(goodsEntity);
        }
        addTimeLineEntity(dataList);
        // Counts the new goods plus any titles added inside items, but not a title appended to the
        // stored list above.
        mItemsInsertSize = dataList.size();
        super.addAll(dataList);
    }

    /**
     * 添加时间轴数据
     */
    private void addTimeLineEntity(List<HistoryGoodsModel> dataList) {
        // Insertion points are collected first and inserted afterwards, so the scan compares
        // original neighbours. A title is only added between two goods; a pair with a title on
        // either side is skipped, so existing titles are not doubled.
        List<Integer> indexList = new ArrayList<>();

        //下标从1开始，是因为第一个下标位为舔加头部，并插入到头部的备份
        for (int i = 1; i < dataList.size(); i++) {
            if (!dataList.get(i).isTimeTitle()
                    && !dataList.get(i - 1).isTimeTitle()
                    && !viewDay(dataList.get(i)).equals(viewDay(dataList.get(i - 1))))
            {
                // Each earlier insertion shifts later rows down by one, so the stored index is the
                // original index plus the count of titles already planned. Example: [T, a, b, c,
                // d] with a and b on one day and c, d on two other days: i=3 stores 0+3=3, i=4
                // stores 1+4=5, giving [T, a, b, T, c, T, d].
                indexList.add(indexList.size() + i);
            }
        }

        for (int i = 0; i < indexList.size(); i++) {
            HistoryGoodsModel goodsEntity = new HistoryGoodsModel();
            goodsEntity.setIsTimeTitle(true);
            // Indexes ascend, so each add lands after the earlier ones, as the offsets above
            // assume.
            dataList.add(indexList.get(i), goodsEntity);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Title markers become HEADER_VIEW rows and every other model a GOODS_VIEW row;
        // onCreateViewHolder and onBindViewHolder branch on these two values.
        return getList().get(position).isTimeTitle() ? HEADER_VIEW : GOODS_VIEW;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            View headerView = getLayoutInflater().inflate(R.layout.listitem_fragment_history_timeline, parent, false);
            return new HistoryTimeLineViewHolder(headerView);
        }
        View goodsView = getLayoutInflater().inflate(R.layout.listitem_fragment_history_groupnew, parent, false);
        return new HistoryGoodsViewHolder(goodsView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (getItemViewType(position) == HEADER_VIEW) {
            HistoryTimeLineViewHolder headerViewHolder = (HistoryTimeLineViewHolder) holder;
            int visible = (position == 0) ? View.GONE : View.VISIBLE; //第一个时间分割线不显示分割线
            headerViewHolder.viewTimeLine.setVisibility(visible);

            //因为时间条目是按下一个商品来排列的，所以上移一个位置
            HistoryGoodsModel goodsEntity = getList().get(position + 1);
            // A title row has no day of its own and shows the day of the goods after it, so each
            // title must be followed by a goods row or this read goes past the list end.
            headerViewHolder.tvHistoryTimeLine.setText(viewDay(goodsEntity));
        } else {

            HistoryGoodsViewHolder goodsViewHolder =(HistoryGoodsViewHolder) holder;
            //九宫格布局容器监听
            goodsViewHolder.llItemGoodsContainer.setOnClickListener(mOnClickListener);
            //第一个条目为时间轴已经跳过了，所以无须再调整
            HistoryGoodsModel goodsEntity = getList().get(position);

            initView(goodsViewHolder.tvGoodsName, goodsViewHolder.cbDelete, goodsViewHolder.nivGoods, goodsViewHolder.tvPrice,
                    goodsViewHolder.llItemGoodsContainer, goodsEntity, position);
        }
    }

    private void initView(TextView tvName, AppCompatCheckBox cbDelete, NetworkImageView nivGoods, TextView tvPrice,
                          CardView llItemGoodsContainer, HistoryGoodsModel goodsModel, int position) {
        //多选编辑模式
        ToolView.showOrHideView((mIsDeleteMode ? View.VISIBLE : View.GONE), cbDelete);
        //多选按钮状态
        boolean isChecked = mDeletedIdsSa != null && (mDeletedIdsSa.get(goodsModel.getGoodsId()) != null);
        // Visibility and checked state are set on every bind because holders are recycled;
        // skipping either would leave a reused row showing another goods' state.
        cbDelete.setChecked(isChecked);
        ToolView.setNetworkImage(nivGoods, goodsModel.getImgUrl());

        tvName.setText(goodsModel.getGoodsName());
        // newPrice holds the shop price and oldPrice the promote price. The promotional format is
        // chosen only when 0 < promote < shop: shop 20.0 with promote 15.0 gives
        // getSSPromotePrice(15.0, 20.0, ...), while promote 0 or 25.0 falls back to the plain shop
        // price.
        double newPrice = goodsModel.getShopPrice();
        double oldPrice = goodsModel.getPromotePrice();
        //当促销价大于0且小于商品价格时显示促销价
        SpannableString ssPrice = (newPrice > oldPrice && oldPrice > 0) ?
                BusinessLanguage.getSSPromotePrice(oldPrice, newPrice, mFontColorRed, mFontColorGrey, 12, 10, false)
                : BusinessLanguage.getSSPrice(newPrice, 12, mFontColorGrey, false);

        tvPrice.setText(ssPrice);
        // The adapter position is stored on the card so the one listener shared by all cards can
        // tell which row was clicked, for example through getItemEntityData.
        llItemGoodsContainer.setTag(position);
    }

    /**
     * Takes effect on rows bound after the call; rows already on screen keep their checkbox
     * visibility until they are rebound.
     */
    public void setIsDeleteMode(boolean isDeleteMode) {
        this.mIsDeleteMode = isDeleteMode;
    }

    public void setDeletedIdsSa(SparseArray<Integer> deletedIdsSa) {
        // Keeps the caller's array itself, so later changes to it show up on the next bind.
        this.mDeletedIdsSa = deletedIdsSa;
    }

    public void clearDeletedIdsSa() {
        if (mDeletedIdsSa != null) {
            // Empties the array held here, which is the same object passed to setDeletedIdsSa,
            // then drops the reference so every row binds unchecked.
            this.mDeletedIdsSa.clear();
            this.mDeletedIdsSa = null;
        }
    }

    public HistoryGoodsModel getItemEntityData(int index) {
        List<HistoryGoodsModel> goodsEntities = getList();
        // Returns null for an empty list or an index at or past the end; a negative index still
        // throws. Indexes count title rows too.
        return (ToolList.isEmpty(goodsEntities) || goodsEntities.size() <= index) ? null : goodsEntities.get(index);
    }

    public int getGoodsListSize() {
        // Counts only goods rows, so the result is smaller than the list size by the number of day
        // titles.
        int count = 0;
        if (!getList().isEmpty()) {
            for (HistoryGoodsModel goodsEntity : getList()) {
                if (!goodsEntity.isTimeTitle()) {
                    count++;
                }
            }
        }
        return count;
    }

    public int getItemsInsertSize() {
        return mItemsInsertSize;
    }

    public class HistoryTimeLineViewHolder extends BaseViewHolder{

        @BindView(R.id.list_item_history_time_line)
        LinearLayout viewTimeLine;
        @BindView(R.id.tvHistoryGroupItemName) TextView tvHistoryTimeLine;

        public HistoryTimeLineViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public class HistoryGoodsViewHolder extends BaseViewHolder{

        @BindView(R.id.cb_item_list_history) AppCompatCheckBox cbDelete;
        @BindView(R.id.list_item_history_goods_container) CardView llItemGoodsContainer;
        @BindView(R.id.nivGoodsImg) NetworkImageView nivGoods;
        @BindView(R.id.tvGoodsPrice) TextView tvPrice;
        @BindView(R.id.tvGoodsName) TextView tvGoodsName;

        public HistoryGoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    /** The day a goods was viewed, as the time line shows it (lastViewTime is in millis) */
    private String viewDay(HistoryGoodsModel model) {
        // Two models fall on the same day when this returns equal strings; every grouping decision
        // in addAll and addTimeLineEntity compares these strings.
        return ToolDate.getDateForHistory(getContext(), model.getLastViewTime());
    }
}
