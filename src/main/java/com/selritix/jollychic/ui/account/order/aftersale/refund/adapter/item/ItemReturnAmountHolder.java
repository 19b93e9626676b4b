/*
 * Shows the refund-amount row of the return form. The constructor binds the views through
 * ButterKnife. bind stores the model via the base class, then shows the container and fills in the
 * amount only when getShowRefundAmount() is 1; otherwise it hides the container. The inherited
 * refresh calls bindDetail again, so the amount can be recomputed from the same model after its
 * quantity changes without re-running the show/hide logic.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsEditInfoModel;

public class ItemReturnAmountHolder extends BaseReturnItemHolder {

    private View.OnClickListener clickListener;

    @BindView(R.id.ll_goods_amount_container)
    public LinearLayout llContainer;
    @BindView(R.id.tv_amount_desc)
    public TextView tvAmountDesc;

    public ItemReturnAmountHolder(Context context, View itemView, View.OnClickListener listener) {
        super(context);
        this.clickListener = listener;
        // Must run before any bind call, or llContainer and tvAmountDesc are still null when
        // bindAmount touches them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ReturnGoodsEditInfoModel rootModel, int rootModelPosition) {
        super.bind(rootModel, rootModelPosition);
        bindAmount(rootModel);
    }

    private void bindAmount(ReturnGoodsEditInfoModel rootModel) {
        if (rootModel.getShowRefundAmount() == 1) {
            ViewUtils.show(llContainer);
            // The listener is attached to the amount text each time the row is shown; a hidden row
            // leaves it as it was.
            ViewUtils.bindClickListener(clickListener, tvAmountDesc);
            bindDetail(rootModel);
        } else {
            ViewUtils.hide(llContainer);
        }
    }

    /**
     * 绑定退款金额
     */
    @Override
    public void bindDetail(@NonNull ReturnGoodsEditInfoModel rootModel) {
        // The amount is qty times the single-item pay amount, capped by getMaxReturnAmount(). When
        // qty is below 1, the raw value is 1.0 itself rather than a unit price: qty 2, unit 15.0,
        // max 25.0 gives min(30.0, 25.0) = 25.0, and qty 0 with max 25.0 gives min(1.0, 25.0) =
        // 1.0.
        String returnAmount = PriceManager.getInstance().getShowPriceWithSymbol(rootModel.getCurrency(),
                Math.min(rootModel.getQty() < 1 ? 1.0 :
                                rootModel.getQty() * rootModel.getSingleOrderGoodsPayAmount(),
                        rootModel.getMaxReturnAmount()));
        // The formatted price, with its currency symbol, fills the placeholder of
        // return_amount_desc.
        tvAmountDesc.setText(getContext().getString(R.string.return_amount_desc, returnAmount));
    }

}
