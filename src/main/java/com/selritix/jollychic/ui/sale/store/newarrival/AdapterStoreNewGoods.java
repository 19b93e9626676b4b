/*
 * Lays out new-arrival goods grouped by day on the expandable adapter base. Each StoreNewDataModel
 * is a group row with its date, and its goods list supplies the child rows, which are always
 * expanded. Rows map back to data through ExpandPosition: groupPosition picks the day and
 * childPosition the goods. storeId, imgShowType and tabCode are set from outside and read only at
 * bind time, so they should be set before rows are bound.
 */
package com.selritix.jollychic.ui.sale.store.newarrival;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBaseExpandable4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolderFactory;
import com.selritix.jollychic.ui.sale.store.newarrival.model.StoreNewDataModel;

import java.util.List;

/**
 * A store's new arrivals: for each day a date row across the grid (view type 1000), then that
 * day's goods. Like clicks go to the page's click listener.
 */
public class AdapterStoreNewGoods extends AdapterBaseExpandable4DA<StoreNewDataModel, BaseViewHolder, GoodsGridListViewHolder> {

    /**
     * isGroupType and isChildType tell rows apart by these two values alone, so they must stay
     * distinct.
     */
    private static final int TYPE_DATE = 1000;
    private static final int TYPE_GOODS = 1001;

    private final View.OnClickListener clickListener;
    /**
     * One formatter per adapter, reused for every date row.
     */
    private final DateFormatter dateFormatter = new DateFormatter();
    private int storeId;
    private int imgShowType;
    private String tabCode;

    public AdapterStoreNewGoods(Context context, List<StoreNewDataModel> list, View.OnClickListener clickListener) {
        super(context, list);
        this.clickListener = clickListener;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setImgShowType(int imgShowType) {
        this.imgShowType = imgShowType;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }

    /** Rows of the delegate adapter before this adapter's first row. */
    public int getHeaderCount() {
        return getRangeCount();
    }

    /** The day of this row, or null. */
    public StoreNewDataModel getNewDataModel(ExpandPosition position) {
        List<StoreNewDataModel> list = getDataList();
        // Returns null for a null list or a groupPosition outside it, such as group 2 when only
        // two days are loaded.
        if (list == null || position.groupPosition < 0 || position.groupPosition >= list.size()) {
            return null;
        }
        return list.get(position.groupPosition);
    }

    /** The goods of this child row, or null for a date row. */
    public GoodsGeneralModel getGoodsModel(ExpandPosition position) {
        StoreNewDataModel day = getNewDataModel(position);
        // Checks the day, its goods list and the child index in turn, so a day whose list is null
        // or shorter than childPosition gives null instead of throwing.
        if (day == null || day.getGoodsList() == null || position.childPosition < 0
                || position.childPosition >= day.getGoodsList().size()) {
            return null;
        }
        return day.getGoodsList().get(position.childPosition);
    }

    @Override
    protected int getChildCount(StoreNewDataModel bean) {
        // A null goods list counts as zero children, so such a day shows only its date row.
        return bean.getGoodsList() == null ? 0 : bean.getGoodsList().size();
    }

    @Override
    protected boolean isExpanded(StoreNewDataModel bean) {
        // Every day reports expanded, so all of its goods rows always appear under its date.
        return true;
    }

    @Override
    protected boolean isGroupType(int viewType) {
        return viewType == TYPE_DATE;
    }

    @Override
    protected boolean isChildType(int viewType) {
        return viewType == TYPE_GOODS;
    }

    @Override
    protected BaseViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(getInflater().inflate(R.layout.item_store_new_date, parent, false));
    }

    @Override
    protected GoodsGridListViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        return GoodsListViewHolderFactory.createGridViewHolder(parent, clickListener, false);
    }

    @Override
    protected void bindGroupViewHolder(BaseViewHolder viewHolder, ExpandPosition expandPosition) {
        StoreNewDataModel day = getNewDataModel(expandPosition);
        TextView tvDate = viewHolder.itemView.findViewById(R.id.tv_store_new_date);
        // Falls back to an empty text when the day is missing, so a recycled date row does not
        // keep an old date.
        tvDate.setText(day == null ? "" : dateFormatter.formatDateOnly(day.getDateTime()));
    }

    @Override
    protected void bindChildViewHolder(GoodsGridListViewHolder viewHolder, ExpandPosition expandPosition) {
        GoodsGeneralModel goods = getGoodsModel(expandPosition);
        // Skips binding when no goods match the row.
        if (goods == null) {
            return;
        }
        // Set on every bind because the holder may have been recycled from a row bound before the
        // ratio changed.
        viewHolder.setImageRatio(imgShowType);
        viewHolder.bind(goods, expandPosition.childPosition);
        // With storeId 12 and tabCode "new", the first two parts are "STR12" and "Pnew" and the
        // last two are null; a tabCode never set gives "Pnull".
        viewHolder.setSpm(BusinessSpm.createSpmItemValue("STR" + storeId, "P" + tabCode, null, null));
    }

    @Override
    protected int getChildViewType(StoreNewDataModel bean, int childPosition) {
        return TYPE_GOODS;
    }

    @Override
    protected int getGroupViewType(StoreNewDataModel bean) {
        return TYPE_DATE;
    }
}
