/*
 * Shared binding for one payment method row, with the detail area left to subclasses. bindData
 * reads the status (1 means enabled), sets icon, name and colour by pay id, and shows the
 * selection mark only for enabled methods. It tags the row with its pay id and gives it the shared
 * listener. Only then does it call bindPayDetail, so subclasses can override the description and
 * discount visibility this class set. setDiscountVisible and setDescText are the helpers
 * subclasses use for the two detail texts.
 */
package com.selritix.jollychic.ui.account.checkout.adapter.payment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.checkout.model.payment.BasePaymentMethodModel;

public abstract class BasePayMethodHolder extends BasePayHolder {

    @BindView(R.id.iv_payment_method)
    ImageView ivIcon;
    @BindView(R.id.tv_payment_method_name)
    TextView tvName;
    @BindView(R.id.tv_payment_method_desc)
    TextView tvDesc;
    @BindView(R.id.tv_payment_method_discount)
    TextView tvDiscount;
    @BindView(R.id.iv_payment_selected)
    ImageView ivSelected;
    @BindView(R.id.rl_payment_method)
    RelativeLayout rlMethod;

    BasePayMethodHolder(View view, View.OnClickListener listener) {
        super(view, listener);
        ButterKnife.bind(this, view);
    }

    /**
     *  bind item data
     */
    @Override
    public void bindData(final BasePaymentMethodModel model, int selectPayId, Context context) {
        int payId = model.getPayId();
        // Any status other than 1 counts as disabled.
        boolean enable = model.getStatus() == 1;
        bindPayTypeView(context, payId, enable);
        // Disabled methods hide the selection mark entirely; enabled ones show the selected icon
        // only when their pay id equals selectPayId.
        ViewUtils.setVisibility(enable ? View.VISIBLE : View.GONE, ivSelected);
        ivSelected.setImageResource(payId == selectPayId ? R.drawable.ic_select_red : R.drawable.ic_unselect_red);

        //add tag
        rlMethod.setTag(payId);
        // Disabled rows get a null listener and so cannot be selected.
        ViewUtils.bindClickListener(enable ? getClickListener() : null, rlMethod);

        // Called last so subclass detail binding can override the visibility set above.
        bindPayDetail(model, context, enable);
    }

    /**
     * Toggles the description and the discount text together.
     */
    void setDiscountVisible(boolean visible) {
        ViewUtils.setVisibility(visible ? View.VISIBLE : View.GONE, tvDiscount, tvDesc);
    }

    /**
     * Empty or null text hides the description. Otherwise it is shown, made non-clickable and
     * filled.
     */
    void setDescText(String text) {
        if (StringUtils.isEmpty(text)) {
            ViewUtils.hide(tvDesc);
        } else {
            ViewUtils.show(tvDesc);
            ViewUtils.bindClickListener((View.OnClickListener) null, tvDesc);
            tvDesc.setText(text);
        }
    }

    /**
     * Set payment type icon, payment name, payment name color
     */
    private void bindPayTypeView(Context context, int payId, boolean enable) {
        String name = "";
        int icon = 0;
        // Pay ids 1, 2 and 3 map to online, cash on delivery and balance. Any other id leaves the
        // icon as resource 0 and the name empty. Only cash on delivery switches its icon by
        // enabled state.
        switch (payId) {
            case 1:
                icon = R.drawable.ic_payment_online;
                name = context.getString(R.string.checkout_payment_method_online);
                break;
            case 2:
                icon = enable ? R.drawable.ic_cod_enable : R.drawable.ic_cod_disable;
                name = context.getString(R.string.checkout_cod_valid_tip);
                break;
            case 3:
                icon = R.drawable.ic_payment_balance;
                name = context.getString(R.string.payment_cashier_use_balance);
                break;
            default:
                break;
        }
        ivIcon.setImageResource(icon);
        tvName.setText(name);
        // Enabled and disabled names use different grey colours.
        tvName.setTextColor(ContextCompat.getColor(context, enable ? R.color.grey_font3 : R.color.grey_font1));
    }

    protected abstract void bindPayDetail(BasePaymentMethodModel model, Context context, boolean enable);

}
