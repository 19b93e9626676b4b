/*
 * Shows the quantity to return for one after-sale row, either as a plus/minus stepper or as plain
 * text. When editable, bind draws the stepper icons from the model's number condition and writes
 * the quantity. It then tags the stepper views with the row position and attaches the shared click
 * listener. When not editable, bind shows the plain quantity and hides the stepper. setEditable
 * must run before bind.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsEditInfoModel;

/**
 * 售后-编辑申请-退货数量
 */
public class ItemQtyHolder extends BaseReturnItemHolder {

    @BindView(R.id.tv_item_edit_return_goods_qty_hint)
    TextView tvQtyHint;
    @BindView(R.id.tv_item_edit_return_goods_qty)
    TextView tvQty;
    @BindView(R.id.ll_refund_num)
    LinearLayout llNum;
    @BindView(R.id.tv_number_increase)
    public TextView tvIncrease;//+
    @BindView(R.id.tv_number_decrease)
    public TextView tvDecrease;//-
    @BindView(R.id.tv_number_count)
    public TextView tvNum;//退款数量

    /**
     * Read in bind; stays false until setEditable is called.
     */
    private boolean editable;

    public ItemQtyHolder(Context context, View view, View.OnClickListener clickListener) {
        super(context);
        // Stored before any bind so bind can attach it to the stepper views.
        this.clickListener = clickListener;
        ButterKnife.bind(this, view);
        highlightStar(tvQtyHint, getContext().getString(R.string.refund_qty));
    }

    @Override
    public void bind(ReturnGoodsEditInfoModel infoModel, int position) {
        super.bind(infoModel, position);

        if (editable) {
            bindDetail(infoModel);
            // One listener serves every row, so the position tag is what tells rows apart.
            tvNum.setTag(position);
            tvDecrease.setTag(position);
            tvIncrease.setTag(position);
            tvNum.setTag(position);
            ViewUtils.bindClickListener(clickListener, tvIncrease, tvDecrease, tvNum);
        } else {
            tvQty.setVisibility(View.VISIBLE);
            tvQty.setText(String.valueOf(infoModel.getQty()));
            llNum.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener clickListener;

    @Override
    public void bindDetail(@NonNull ReturnGoodsEditInfoModel infoModel) {
        // The number condition picks the stepper icons; see setNumberIcons.
        int num = infoModel.getNumCondition();
        setNumberIcons(getContext(), tvDecrease, tvIncrease, num);
        String qty = String.valueOf(infoModel.getQty());
        if (TextUtils.isEmpty(qty)) {
            qty = getContext().getString(R.string.text_def_goodsnum);
        }
        tvNum.setText(qty);
    }

    /**
     * isMax chooses which stepper buttons look active. -1 gives increase on and decrease off; 0
     * gives both on; 1 gives decrease on and increase off; any other value, such as 2, gives both
     * off.
     */
    public void setNumberIcons(Context context, TextView tvDecrease, TextView tvIncrease, int isMax) {
        int decResId = R.drawable.ic_function32_numberic_decrease_on;
        int incResId = R.drawable.ic_function32_numberic_increase_off;
        if (isMax == -1) {
            incResId = R.drawable.ic_function32_numberic_increase_on;
            decResId = R.drawable.ic_function32_numberic_decrease_off;
        } else if (isMax == 0) {
            incResId = R.drawable.ic_function32_numberic_increase_on;
        } else if (isMax != 1) {
            decResId = R.drawable.ic_function32_numberic_decrease_off;
        }

        Drawable decDrawable = ContextCompat.getDrawable(context, decResId);
        Drawable incDrawable = ContextCompat.getDrawable(context, incResId);

        // Icons go on the start side of each view, so they follow right-to-left layouts.
        tvDecrease.setCompoundDrawablesRelativeWithIntrinsicBounds(decDrawable, null, null, null);
        tvIncrease.setCompoundDrawablesRelativeWithIntrinsicBounds(incDrawable, null, null, null);
    }

    /**
     * Reads the stepper text, not the model, so it returns whatever was last written into tvNum.
     */
    public String getQtyText() {
        return tvNum.getText().toString();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

}
