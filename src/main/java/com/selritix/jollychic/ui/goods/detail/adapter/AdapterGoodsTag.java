/*
 * Shows the goods tags of a promotion-and-endorsement model as one row of labels in a goods detail
 * list. The row exists only when the first data model has at least one tag. Binding reads that
 * model's tag list and hands it to the holder. The holder rebuilds its label views only while the
 * flag behind getLoadMoreEnabled is on, then turns it off, so repeated binds keep the labels
 * already shown.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel;
import com.selritix.jollychic.ui.goods.detail.model.label.GoodsTagModel;
import com.selritix.jollychic.ui.widget.LinearLayoutForListLabel;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 商品详情 tag 列表适配器
 * </pre>
 */
public class AdapterGoodsTag extends BaseAdapterGoodsDetail {

    /**
     * 构造器
     */
    public AdapterGoodsTag(FragmentAnalyticsBase analyticsFragment, PromotionAndEndorsementModel dataModel, int item) {
        super(analyticsFragment, dataModel, item);
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        bindSellingPoint((SellingPointHolder) holder, position);
    }

    //---------------------------------------------------   继承 RecyclerView.Adapter   --------------------------------------------------------

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createSellingPointHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSellingPoint((SellingPointHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Both checks matter: an empty data list yields 0 before get(0) is reached, and a first
        // model with no tags also yields 0, so no blank row appears.
        return CollectionUtil.size(getDataList()) > 0
                && CollectionUtil.size(((PromotionAndEndorsementModel) getDataList().get(0)).getGoodsTagList()) > 0 ? 1 : 0;
    }

    @NonNull
    public SellingPointHolder createSellingPointHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_goods_detail_selling_point, parent, false);
        return new SellingPointHolder(view);
    }

    public void bindSellingPoint(SellingPointHolder holder, int position) {
        super.bindHolder(holder, position);

        // Guards get(0) below; the base binding above still runs for an empty list.
        if (CollectionUtil.size(getDataList()) <= 0) {
            return;
        }

        //取第一个对象
        PromotionAndEndorsementModel detailSellingPointModel = (PromotionAndEndorsementModel) getDataList().get(0);
        ArrayList<GoodsTagModel> listSellingPoint = detailSellingPointModel.getGoodsTagList();

        // With no tags the container is left untouched and keeps whatever labels it held.
        if (CollectionUtil.size(listSellingPoint) > 0) {
            holder.bindTags(listSellingPoint);
        }
    }

    //---------------------------------------------------   View Holder   --------------------------------------------------------

    /**
     * Selling Point Holder
     */
    class SellingPointHolder extends BaseViewHolder {

        @BindView(R.id.ll_selling_point_tag)
        LinearLayoutForListLabel llSelling;

        public SellingPointHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindTags(ArrayList<GoodsTagModel> listSellingPoint) {
            // One-shot rebuild: once labels are added the flag is cleared, so later binds skip
            // this until the flag is set again.
            if (getLoadMoreEnabled()) {
                addTagViews(listSellingPoint, llSelling);
                setLoadMoreEnabled(false);
            }
        }

        private void addTagViews(ArrayList<GoodsTagModel> listSellingPoint, LinearLayoutForListLabel llSellingLayout) {
            // Clearing first keeps a rebuild from doubling the labels; three tags bound twice
            // would otherwise show six.
            llSellingLayout.removeAllViews();
            for (GoodsTagModel tagModel : listSellingPoint) {
                // Each tag gets its own inflated label, in list order, showing only its value
                // text.
                View view = getInflater().inflate(R.layout.list_item_goods_selling_point, null);
                ViewUtils.setText((TextView) view.findViewById(R.id.tv_selling_point), tagModel.getValue());
                llSellingLayout.addView(view);
            }
        }
    }
}
