/*
 * Cash-on-delivery payment row. When the method is enabled it shows the COD fee, struck through
 * against a discounted price when a discount exists, with the fee name as description. When
 * disabled it shows the disable message, in one of two forms. Without parameters, a bold detail
 * suffix is appended when there are COD messages to open, and tapping the description goes to the
 * shared listener with the message list as tag. With parameters, placeholders like {1} are filled
 * and the first two values are highlighted. In both disabled cases the fee text is hidden.
 */
package com.selritix.jollychic.ui.account.checkout.adapter.payment;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.checkout.model.CodMessageModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.BasePaymentMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.CODPayMethodModel;

import java.util.List;

public class CodPayMethodHolder extends BasePayMethodHolder {

    public CodPayMethodHolder(View view, View.OnClickListener listener) {
        super(view, listener);
    }

    @Override
    protected void bindPayDetail(BasePaymentMethodModel model,  Context context, boolean enable) {
        // Enabled rows show the fee; disabled rows explain why COD cannot be used.
        if (model instanceof CODPayMethodModel) {
            CODPayMethodModel codModel = (CODPayMethodModel) model;
            if (enable) {
                bindCodFee(codModel, context);
            } else {
                bindCodDisabled(codModel, context);
            }
        }
    }

    /**
     * Set the cod fee
     */
    private void bindCodFee(CODPayMethodModel model, Context context) {
        // Without a fee name nothing is shown: both description and fee text are hidden.
        if (TextUtils.isEmpty(model.getCodFeeName())) {
            setDiscountVisible(false);
            ViewUtils.hide(tvDiscount);
            return;
        }
        setDiscountVisible(true);
        double codFee = model.getCodFee();
        String currency = model.getCurrency();
        // With a discount the payable fee is codFee minus the discount, clamped at 0. Fee 10 with
        // discount 3 gives 7 shown against 10; with discount 15 it gives 0.
        if (model.getCodDiscountFee() > 0) {
            double codPrice = codFee - model.getCodDiscountFee();
            if (codPrice < 0) {
                codPrice = 0;
            }
            tvDiscount.setText(PriceManager.getInstance().getSSPromotePrice(currency, codPrice,
                    codFee, ContextCompat.getColor(context, R.color.m_base_global_theme),
                    ContextCompat.getColor(context, R.color.grey_font1),
                    12, 12, false));
        } else {
            tvDiscount.setText(PriceManager.getInstance().getShowPriceWithSymbol(currency, codFee));
            tvDiscount.setTextColor(ContextCompat.getColor(context, R.color.m_base_global_theme));
        }
        // Resets the typeface, which other bindings may have changed on this shared view.
        tvDiscount.setTypeface(Typeface.DEFAULT);

        ViewUtils.bindClickListener((View.OnClickListener) null, tvDiscount);
        // The fee name becomes the description, which also makes it non-clickable.
        setDescText(model.getCodFeeName());
    }

    /**
     * Set COD description
     */
    private void bindCodDisabled(CODPayMethodModel model, Context context) {
        setDiscountVisible(true);
        String disabledMsg = model.getCodDisableMessage();
        CharSequence text = disabledMsg;
        List<String> disableParams = model.getDisableParams();
        // Message with no parameters: shown as is, or with the detail suffix when there are COD
        // messages to open.
        if (StringUtils.isNotEmpty(disabledMsg) && CollectionUtil.isEmpty(disableParams)) {
            final List<CodMessageModel> codMessageList = model.getCodMessageList();
            boolean hasCodMessage = CollectionUtil.isNotEmpty(codMessageList);
            text = hasCodMessage ? buildDisableMessage(context, disabledMsg) : text;
            tvDesc.setText(text);
            // The message list is tagged on the description so the shared listener can read it on
            // tap; without messages the description gets no listener.
            tvDesc.setTag(codMessageList);
            ViewUtils.bindClickListener(hasCodMessage ? getClickListener() : null, tvDesc);
            ViewUtils.hide(tvDiscount);
            return;
        }
        // Message with parameters: placeholders are filled first, then the values are highlighted
        // in the filled text.
        if (StringUtils.isNotEmpty(disabledMsg) && CollectionUtil.isNotEmpty(disableParams)) {
            highlightParams(formatMessage(disabledMsg, disableParams), disableParams, context);
            ViewUtils.hide(tvDiscount);
        }
    }

    @NonNull
    private SpannableString buildDisableMessage(Context context, String disabledMsg) {
        // The span starts at the end of the message, so only the space and the suffix are bold and
        // coloured. For a 15-character message the span covers index 15 to the end.
        String fullText =
                disabledMsg + " " + context.getString(R.string.checkout_cod_invalid_detail);
        SpannableString spannableString =
                new SpannableString(fullText);
        spannableString.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.grey_font3)),
                disabledMsg.length(), fullText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                disabledMsg.length(), fullText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Replaces placeholders numbered from 1 with the list values in order: "Max {1}, total {2}"
     * with ["5", "100"] becomes "Max 5, total 100". Each replace swaps every occurrence of that
     * placeholder.
     */
    private String formatMessage(String disabledMsg, List<String> disableParams) {
        String formatMsg = disabledMsg;
        for (int index = 0; index < disableParams.size(); index++) {
            formatMsg = formatMsg.replace("{" + (index + 1) + "}", disableParams.get(index));
        }
        return formatMsg;
    }

    private void highlightParams(String formatMsg, List<String> disableParams, Context context) {
        SpannableString spannableString = new SpannableString(formatMsg);
        // The first value is made bold and the second gets the theme colour. indexOf finds the
        // first occurrence, so a value that also appears earlier in the text highlights that
        // earlier spot. Values beyond the second are not highlighted.
        if (CollectionUtil.size(disableParams) >= 1) {
            String param1 = disableParams.get(0);
            int index = formatMsg.indexOf(param1);
            if (index >= 0) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                        index, index + param1.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (CollectionUtil.size(disableParams) >= 2) {
            String param2 = disableParams.get(1);
            int index = formatMsg.indexOf(param2);
            if (index >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.m_base_global_theme)),
                        index, index + param2.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvDesc.setText(spannableString);
    }

}
