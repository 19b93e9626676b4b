/*
 * Recycler adapter for the similar goods grid. Adapter position 0 shows a prebuilt header for the
 * root item, and later positions show the goods list through shared grid view holders. Clicks from
 * both kinds of row go to the activity passed to the constructor. The header exists only while the
 * list is non-empty.
 */
package com.selritix.jollychic.ui.sale.similar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolderFactory;
import com.selritix.jollychic.ui.sale.similar.model.SimilarGoodsListModel;

public class AdapterSimilarGoods extends AdapterRecyclerBase<BaseViewHolder, GoodsGeneralModel> {

    private View headerView;
    private GoodsGeneralModel rootGoods;
    private int imageShowType;
    private final View.OnClickListener clickListener;

    AdapterSimilarGoods(ActivityAnalyticsBase activity,
                        View headerView, SimilarGoodsListModel dataModel) {
        super(activity, dataModel.getGoodsList());
        this.headerView = headerView;
        // The activity itself is the click listener for the header container and for every grid
        // cell.
        clickListener = activity;
        rootGoods = dataModel.getRootGoodsDetail();
        // The image show type from the first response is applied to every cell's image ratio on
        // bind.
        imageShowType = dataModel.getImgeShowType();
    }

    @Override
    public int getItemCount() {
        // The header row is counted only when there is data: 5 goods give 6 rows, and an empty
        // list gives 0, so not even the header shows.
        return CollectionUtil.getSize(getList()) > 0 ? CollectionUtil.getSize(getList()) + 1 : 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // The same header view instance is wrapped every time a header holder is created.
            return new BaseViewHolder(headerView);
        }
        return GoodsListViewHolderFactory.createGridViewHolder(parent, clickListener, false);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (getItemViewType(position) == 2) {
            GoodsGridListViewHolder viewHolder = (GoodsGridListViewHolder) holder;
            // A null entry leaves the cell with only the base class binding.
            GoodsGeneralModel itemModel = getList().get(getDataPosition(position));
            if (itemModel == null) {
                return;
            }
            viewHolder.setImageRatio(imageShowType);
            // bind gets the adapter position, which the activity later reduces by one for
            // analytics.
            viewHolder.bind(itemModel, position);
            viewHolder.setExposureData(this, position, itemModel);
            // The SPM location uses the data index, so the first good is L0 although its adapter
            // position is 1.
            viewHolder.setSpm(BusinessSpm.createSpmItemValue("SIMILAR", "REC", "L" + getDataPosition(position)));
        } else {
            // The header's click target gets the listener and the root model tag again on every
            // bind; onViewClick reads that tag back.
            LinearLayout llContainer = (LinearLayout) headerView.findViewById(R.id.ll_goods_container);
            llContainer.setOnClickListener(clickListener);
            llContainer.setTag(rootGoods);
            BusinessSpm.setSpmItemValue2View(llContainer,BusinessSpm.createSpmItemValue("SIMILAR", "LIST", null));
        }
    }

    // the first adapter position is the header, so data positions are shifted by one
    protected int getDataPosition(int position) {
        return position - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, and every other position is a goods cell.
        if (position == 0) {
            return 1;
        }
        return 2;
    }
}
