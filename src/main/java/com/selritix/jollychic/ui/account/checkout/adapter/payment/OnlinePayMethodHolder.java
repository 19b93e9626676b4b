package com.selritix.jollychic.ui.account.checkout.adapter.payment;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.checkout.model.payment.BasePaymentMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.OnLinePayMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.OneKeyPayMethodModel;
import com.selritix.jollychic.ui.pay.PaymentHelper;

import java.util.List;

/**
 * Online payment row. It adds brand icons, discount text and a list of saved cards for one-tap
 * payment. bindPayDetail first binds the discount area, then the card list, which shows all cards
 * or only the first one depending on the model's expanded flag. The indicator toggles that flag
 * and forwards the tap to the shared listener, which decides how the list is refreshed. Card
 * selection follows selectedCardId, or each card's own flag while it is 0. Each card view carries
 * its model as tag for the same listener.
 */
public class OnlinePayMethodHolder extends BasePayMethodHolder {

    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.ll_one_key)
    LinearLayout itemOneKeyPay;
    @BindView(R.id.ll_one_key_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_indicator)
    ImageView ivIndicator;
    @BindView(R.id.ll_icon_container)
    LinearLayout llIconContainer;

    /**
     * 0 means no card chosen in this screen; createCardView then falls back to each card's
     * selectFlag.
     */
    private int selectedCardId;
    /**
     * Set once at construction; when false the brand icon strip is always hidden.
     */
    private boolean showPayIcons;

    public OnlinePayMethodHolder(View view, View.OnClickListener listener, boolean showPayIcons) {
        super(view, listener);
        this.showPayIcons = showPayIcons;
    }

    @Override
    protected void bindPayDetail(BasePaymentMethodModel model, Context context, boolean enable) {
        if (model instanceof OnLinePayMethodModel) {
            OnLinePayMethodModel onLineModel = (OnLinePayMethodModel) model;
            // The discount area is bound before the card list.
            bindDiscount(onLineModel, context);
            bindOneKeyPay(onLineModel, context);
        }
    }

    public void setSelectedCardId(int selectCardId) {
        this.selectedCardId = selectCardId;
    }

    private void bindOneKeyPay(OnLinePayMethodModel model, Context context) {
        // The one-tap section is shown only when there are saved cards, so bindCardList never sees
        // an empty list.
        if (CollectionUtil.isNotEmpty(model.getAuthCardList())) {
            ViewUtils.show(itemOneKeyPay);
            bindCardList(model, context);
        } else {
            ViewUtils.hide(itemOneKeyPay);
        }
    }

    private void bindCardList(final OnLinePayMethodModel model, Context context) {
        // Clears card views from an earlier bind, since the holder is reused.
        llContainer.removeAllViews();
        final List<OneKeyPayMethodModel> authCardList = model.getAuthCardList();
        boolean isExpanded = model.isExpanded();
        bindIndicator(model, authCardList, isExpanded);
        // Expanded shows every card; collapsed shows only the first.
        if (isExpanded) {
            for(OneKeyPayMethodModel cardModel : authCardList){
                llContainer.addView(createCardView(context, cardModel));
            }
        } else {
            llContainer.addView(createCardView(context, authCardList.get(0)));
        }
    }

    private void bindIndicator(final OnLinePayMethodModel model, List<OneKeyPayMethodModel> authCardList, final boolean isExpanded) {
        // With a single card there is nothing to expand, so the indicator is hidden.
        if (CollectionUtil.size(authCardList) == 1) {
            ViewUtils.hide(ivIndicator);
        } else {
            ViewUtils.show(ivIndicator);
            ivIndicator.setImageResource(isExpanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
            // The tap flips the model flag from the value captured at bind time and tags the view
            // with the new Boolean. It then forwards the tap to the shared listener; the indicator
            // itself does not rebuild the list.
            ivIndicator.setOnClickListener(v -> {
                model.setExpanded(!isExpanded);
                v.setTag(model.isExpanded());
                getClickListener().onClick(v);
            });
        }
    }

    private View createCardView(Context context, OneKeyPayMethodModel cardModel) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_checkout_payment_one_key, llContainer, false);
        ImageView cardIcon = (ImageView) view.findViewById(R.id.iv_payment_method);
        ImageView cardSelect = (ImageView) view.findViewById(R.id.iv_payment_selected);
        TextView cardDesc = (TextView) view.findViewById(R.id.tv_payment_method_name);
        // With selectedCardId 0, a card is selected when its selectFlag is 1. With selectedCardId
        // 42, only the card whose authCardId is 42 is selected.
        boolean select = selectedCardId == 0 ? cardModel.getSelectFlag() == 1 : cardModel.getAuthCardId() == selectedCardId;
        cardSelect.setImageResource(select ? R.drawable.ic_select_red : R.drawable.ic_unselect_red);
        cardDesc.setText(cardModel.getCardTail());
        cardIcon.setImageResource(PaymentHelper.getCardBrandIcon(cardModel.getCreditCardType()));
        // The card model is the tag so the shared listener knows which card was tapped.
        view.setTag(cardModel);
        ViewUtils.bindClickListener(getClickListener(), view);
        return view;
    }

    private void bindDiscount(OnLinePayMethodModel model, Context context) {
        // Makes both texts visible before deciding which content to show.
        setDiscountVisible(true);
        String discountInfo = model.getDiscountInfo();
        bindPayIcons(context, model.getShowPayNameList());
        // Non-empty discount info takes precedence: it is shown in red and the amount text is
        // hidden. The pay icons are bound either way.
        if (StringUtils.isNotEmpty(discountInfo)) {
            bindDiscountInfo(discountInfo, context);
            return;
        }
        setDescText(model.getDiscountName());
        double reduceFee = model.getDiscount();
        // A discount greater than 0 is shown as a negative amount, e.g. 5 gives "-" followed by 5
        // formatted with the currency symbol, in green.
        if (DoubleUtil.isGreater(reduceFee, 0d)) {
            ViewUtils.show(tvDiscount);
            tvDiscount.setText("-" + PriceManager.getInstance()
                .getShowPriceWithSymbol(model.getCurrency(), reduceFee));
            tvDiscount.setTextColor(ContextCompat.getColor(context, R.color.c_3cbc88));
            tvDiscount.setTypeface(Typeface.DEFAULT);
            ViewUtils.bindClickListener((View.OnClickListener) null, tvDiscount);
        } else {
            ViewUtils.hide(tvDiscount);
        }
    }

    private void bindPayIcons(Context context, List<String> showPayList) {
        // Icons appear only when the list is non-empty and showPayIcons is set. The container is
        // cleared first so rebinding does not add duplicates.
        if (CollectionUtil.isNotEmpty(showPayList) && showPayIcons) {
            ViewUtils.show(llIconContainer);
            llIconContainer.removeAllViews();
            for (String payImage : showPayList) {
                View view = createIconView(context, payImage);
                // Names without a known icon produce no view and are skipped.
                if (view != null) {
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A 2dp start margin spaces the icons and follows layout direction.
                    layoutParams.setMarginStart(DensityUtil.dpToPx(context, 2.0F));
                    llIconContainer.addView(view, layoutParams);
                }
            }
        } else {
            ViewUtils.hide(llIconContainer);
        }
    }

    @Nullable
    private View createIconView(Context context, String payImage) {
        int iconRes = getCardIconRes(payImage);
        if (iconRes != 0) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(iconRes);
            return imageView;
        }
        return null;
    }

    /**
     * Matches exact, case-sensitive names; anything else, such as "visa", returns 0.
     */
    private int getCardIconRes(String payType) {
        switch (payType) {
            case "Visa":
                return R.drawable.ic_pay_method_visa;
            case "MasterCard":
                return R.drawable.ic_pay_method_mastercard;
            case "Paypal":
                return R.drawable.ic_pay_method_paypal;
            case "Mada":
                return R.drawable.ic_pay_method_made;
            default:
                return 0;
        }
    }

    private void bindDiscountInfo(@NonNull String discountInfo, Context context) {
        SpannableString spannableString = new SpannableString(discountInfo);
        ForegroundColorSpan colorSpan =
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_ff1030));
        // The whole discount info text is coloured red.
        spannableString.setSpan(colorSpan, 0, discountInfo.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.setText(spannableString);
        ViewUtils.hide(tvDiscount);
    }
}
