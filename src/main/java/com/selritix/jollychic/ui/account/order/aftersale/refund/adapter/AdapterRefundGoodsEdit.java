/*
 * Shows returned goods as editable rows in a RecyclerView and, when the inherited refundSendMethod
 * is non-null, appends one extra row for the return method. View type 0 builds EditGoodsViewHolder
 * rows bound to a goods model and to the edit model at the same index of a parallel list, and type
 * 1 builds a ReturnMethodViewHolder bound to refund method fields inherited from
 * AdapterAfterSaleGoodsBase. setEditInfoList must be called before goods rows are created or
 * bound, because both holder creation and onBindViewHolder read that list.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.account.order.aftersale.base.AdapterAfterSaleGoodsBase;
import com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item.EditGoodsViewHolder;
import com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item.ReturnMethodViewHolder;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsEditInfoModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderContainerModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderGoodsModel;

import java.util.List;

/**
 * Adapter class,the refund(return) order goods that can edit information
 */

public class AdapterRefundGoodsEdit extends AdapterAfterSaleGoodsBase<BaseViewHolder, ReturnOrderGoodsModel> {

    private View.OnClickListener clickListener;
    /**
     * Index-aligned with the goods list: row i reads both getList().get(i) and
     * editInfoList.get(i), so it needs at least as many entries as there are goods.
     */
    private List<ReturnGoodsEditInfoModel> editInfoList;
    /**
     * editable and methodEnabled are handed to each holder only when it is created.
     */
    private boolean editable;
    private boolean methodEnabled;

    public AdapterRefundGoodsEdit(Context context, List<ReturnOrderGoodsModel> goodsList, boolean editable
        , ReturnOrderContainerModel containerModel, View.OnClickListener clickListener,
                                  boolean methodEnabled) {
        super(context, goodsList, containerModel.getSendMethodInfo());
        this.clickListener = clickListener;
        this.editable = editable;
        this.methodEnabled = methodEnabled;
    }

    @Override
    public int getItemCount() {
        // With 3 goods and a send method there are 4 rows, and index 3 is the return method row.
        return super.getItemCount() + (refundSendMethod != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The last item shows the return method when one is present
        if (position == getItemCount() - 1 && refundSendMethod != null) {
            // Type 1 must match the check in onCreateViewHolder, which inflates the return method
            // layout for it.
            return 1;
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {
            View view = getLayoutInflater().inflate(R.layout.item_list_return_method_edit, parent, false);
            return new ReturnMethodViewHolder(view, getContext(), clickListener, methodEnabled, editable);
        } else {
            View view = getLayoutInflater().inflate(R.layout.item_list_return_goods_edit, parent, false);
            return new EditGoodsViewHolder(view, getContext(), editable, clickListener, editInfoList);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
        super.onBindViewHolder(baseViewHolder, position);

        // The return method row, and any holder that is not an EditGoodsViewHolder, take this
        // branch, so only EditGoodsViewHolder instances reach the cast below.
        if ((position >= getItemCount() - 1 && refundSendMethod != null)
            || !(baseViewHolder instanceof EditGoodsViewHolder)) {
            if (baseViewHolder instanceof ReturnMethodViewHolder && refundSendMethod != null) {
                ((ReturnMethodViewHolder) baseViewHolder).bind(refundMethod, pickUpDate, hasPickUpDate, refundSendMethod,
                    getContext().getString(R.string.refund_method_title));
            }
            // Returning here keeps the method row's position, one past the last goods index, from
            // being used to index the goods and edit lists.
            return;
        }

        EditGoodsViewHolder editGoodsViewHolder = (EditGoodsViewHolder) baseViewHolder;
        editGoodsViewHolder.bindGoods((ReturnOrderGoodsModel) getList().get(position));

        ReturnGoodsEditInfoModel editInfoModel = editInfoList.get(position);
        editGoodsViewHolder.bindEditInfo(editInfoModel, position);
        // Runs on every bind, so a recycled holder is handed to whichever edit model its new
        // position uses.
        editInfoModel.attachViewHolder(editGoodsViewHolder);
    }

    /**
     * Holders created before the list is replaced were given the earlier list reference.
     */
    public void setEditInfoList(List<ReturnGoodsEditInfoModel> editInfoList) {
        this.editInfoList = editInfoList;
    }
}
