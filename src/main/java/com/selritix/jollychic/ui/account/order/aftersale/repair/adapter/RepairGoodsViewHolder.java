/*
 * Combines four sub-holders that all work on the same item view into one recycler row for a repair
 * request. Edit data such as reason, description and photos arrives through bindEditInfo, and the
 * goods section arrives separately through bindRepairModel. So a row is fully filled only after
 * both calls. releasePhotos and clearReason pass refresh to one sub-holder each.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repair.adapter;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item.ItemDescHolder;
import com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item.ItemReasonHolder;
import com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item.ItemRefundPhotoHolder;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsEditInfoModel;
import com.selritix.jollychic.ui.account.order.aftersale.repair.entity.RepairOrderInfoRemoteModel;

import java.util.List;

public class RepairGoodsViewHolder extends BaseViewHolder{

    private ItemDescHolder descHolder;
    private ItemReasonHolder reasonHolder;
    private ItemGoodsHolder goodsHolder;
    private ItemRefundPhotoHolder refundPhotoHolder;

    /**
     * isReadOnlyEnv only switches reason editing; the click listener is shared by the reason and
     * photo holders.
     */
    public RepairGoodsViewHolder(View itemView, Context context, boolean isReadOnlyEnv,
                                 View.OnClickListener parentViewOnClickListener,
                                 List<ReturnGoodsEditInfoModel> descList) {
        super(itemView);

        // Every sub-holder gets the same itemView, so each one looks up its own part of the row
        // layout.
        this.goodsHolder = new ItemGoodsHolder(context, itemView);
        this.reasonHolder = new ItemReasonHolder(context, itemView, parentViewOnClickListener);
        this.descHolder = new ItemDescHolder(context, itemView);
        this.refundPhotoHolder = new ItemRefundPhotoHolder(context, itemView, parentViewOnClickListener, true);

        this.reasonHolder.setEditable(!isReadOnlyEnv);
        // The description list is set once here, not on each bind, so every row keeps the list it
        // was built with.
        this.descHolder.setDescList(descList);
    }

    /**
     * The goods holder is not touched here; bindRepairModel must be called for the goods section.
     */
    public void bindEditInfo(ReturnGoodsEditInfoModel infoModel, int position) {
        this.reasonHolder.bind(infoModel, position);
        this.descHolder.bind(infoModel, position);
        this.refundPhotoHolder.bind(infoModel, position);
    }

    public void releasePhotos() {
        this.refundPhotoHolder.refresh();
    }

    public void clearReason() {
        this.reasonHolder.refresh();
    }

    public void bindRepairModel(RepairOrderInfoRemoteModel repairModel) {
        this.goodsHolder.bindRepairGoods(repairModel);
    }

}
