/*
 * Shows the chosen return or repair reason for one after-sale row, with its detail line, error
 * state and label. bind renders the model through bindDetail and sets the label text by request
 * type. When editable, it also tags the reason view with the row position and attaches the shared
 * click listener. setEditable must run before bind, since both bind and bindDetail read the flag.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsEditInfoModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnReasonModel;

/**
 * 售后-申请-退货/换货原因
 */
public class ItemReasonHolder extends BaseReturnItemHolder {

    @BindView(R.id.tv_item_eidt_return_goods_reason_hint)
    TextView tvReasonHint;
    @BindView(R.id.tv_item_eidt_return_goods_reason)
    public TextView tvReason;
    @BindView(R.id.view_item_edit_return_goods_reason)
    public View viewReasonSeparate;
    @BindView(R.id.tv_item_edit_return_goods_reason_error)
    public TextView tvReasonError;
    @BindView(R.id.tv_item_edit_return_goods_reason_detail)
    public TextView tvReasonDetail;

    private boolean editable;

    public ItemReasonHolder(Context context, View view, View.OnClickListener  clickListener) {
        super(context);
        this.clickListener = clickListener;
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(ReturnGoodsEditInfoModel infoModel, int position) {
        super.bind(infoModel, position);

        bindDetail(infoModel);

        String hintText = getContext().getString(isRefundType() ? R.string.repair_apply_reason : R.string.refund_reason_for_return_hint);
        highlightStar(tvReasonHint, hintText);

        // Read-only rows never get the position tag or the listener here.
        if (editable) {
            tvReason.setTag(position);
            ViewUtils.bindClickListener(clickListener, tvReason);
        }
    }

    @Override
    public void bindDetail(@NonNull ReturnGoodsEditInfoModel infoModel) {
        // Read-only rows lose every compound drawable on the reason view.
        if (!editable) {
            tvReason.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }

        ReturnReasonModel reasonModel = infoModel.getReturnReasonModel();
        String reason;

        // With no reason chosen yet, a placeholder prompt is shown in grey_font1; a chosen reason
        // is shown in grey_font3.
        if (reasonModel == null) {
            reason = getContext().getString(isRefundType() ? R.string.address_please_select : R.string.refund_choose_reason);
            tvReason.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_font1));
        } else {
            reason = reasonModel.getReason();
            tvReason.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_font3));
        }
        tvReason.setText(reason);

        // The detail text is cleared as well as hidden, so a recycled view keeps no text from an
        // earlier row.
        if (hasReasonDetail(reasonModel)) {
            tvReasonDetail.setVisibility(View.VISIBLE);
            tvReasonDetail.setText(reasonModel.getDetail());
        } else {
            tvReasonDetail.setVisibility(View.GONE);
            tvReasonDetail.setText(null);
        }

        // The separator and the error tip both follow isErrorChooseReason: when it is set,
        // c_ff1030 is used and the tip is visible; otherwise c_e9e9e9 is used and the tip is gone.
        viewReasonSeparate.setBackground(ContextCompat.getDrawable(getContext(),
                (infoModel.isErrorChooseReason()) ? R.color.c_ff1030 : R.color.c_e9e9e9));

        // The tip wording follows the request type even while the tip is hidden.
        tvReasonError.setText(isRefundType() ? R.string.repair_reason_error_tip : R.string.refund_reason_error);
        tvReasonError.setVisibility((infoModel.isErrorChooseReason()) ? View.VISIBLE : View.GONE);
    }

    /**
     * True only for a non-null reason with a non-empty detail; a null reason counts as having no
     * detail.
     */
    private boolean hasReasonDetail(ReturnReasonModel reasonModel) {
        return reasonModel != null && !TextUtils.isEmpty(reasonModel.getDetail());
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    private View.OnClickListener clickListener;

}
