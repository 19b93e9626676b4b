/*
 * Draws one pay method row. It sets the selected mark, the method or bank icon, and for each
 * method kind a discount line, card suffix, bank logo or balance. Coupon text follows shared rules
 * in formatCoupon and formatCouponName. Taps on the discount area or the "change" area are posted
 * to EventBus as "couponList" with the item or "bindList" with 1, and other screens react to them.
 */
package com.velsavik.pay.cashier.flow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsavik.pay.cashier.R;

import java.util.List;

class PayMethodViewHolder extends BaseViewHolder2<PayMethod> {
    private Context context;
    private ImageView chosenIcon;//选择方式的图标
    private ImageView bankLogo;//银行logo
    private TextView nameText;
    private TextView cardNoText;//卡号
    private TextView balanceText;//账号余额
    private TextView discountText;//折扣
    private View discountLayout;
    private ImageView bankLogos;//银行logo列表
    private View quickChangeLayout;

    PayMethodViewHolder(ViewGroup root, View view, Context context) {
        super(root, view);
        // super has already run initViews, so context is set after the views are found.
        this.context = context;
    }

    @Override
    public void initViews() {
        chosenIcon = itemView.findViewById(R.id.iv_chose);
        bankLogo = itemView.findViewById(R.id.iv_bank_logo);
        nameText = itemView.findViewById(R.id.tv_paymethod_name);
        discountText = itemView.findViewById(R.id.tv_discount);
        cardNoText = itemView.findViewById(R.id.tv_card_no);
        bankLogos = itemView.findViewById(R.id.iv_bank_logos);
        balanceText = itemView.findViewById(R.id.tv_balance);
        discountLayout = itemView.findViewById(R.id.ll_discount);
        quickChangeLayout = itemView.findViewById(R.id.ll_quick_change);
    }

    @Override
    public void bind(PayMethod item) {

        String payMethod = item.getPayMethod();
        // Can be null, so every coupon branch checks it first.
        Coupon coupon = PaymentHelper.asCouponInfo(item);
        //设置是否选中
        chosenIcon.setVisibility(item.getChosedStatus() == 1 ? View.VISIBLE : View.GONE);
        String imgUrl = item.getIconUrl();
        if (TextUtils.isEmpty(imgUrl)) {
            // When the item has no icon URL, one is built from the method code.
            imgUrl = PayIconLoader.buildIconUrl(context, payMethod);
        }

        if ("QUICK".equals(payMethod)) {//快捷支付方式
            //卡标识
            String cardNo = item.getBankNo();
            cardNoText.setText(StringUtils.maskCardLast4(cardNo));
            if (coupon != null) {
                String couponType = coupon.getCouponType();
                String couponDesc;
                // Coupon type "3" shows the coupon name cut to 30 characters. Any other non-empty
                // type shows the discount amount. With no type, a coupon without an id shows the
                // generic string.
                if (!TextUtils.isEmpty(couponType)) {
                    if ("3".equals(couponType)) {
                        couponDesc = formatCouponName(coupon.getCouponName());
                    } else {
                        couponDesc = formatCoupon(coupon);
                    }
                } else {
                    if (TextUtils.isEmpty(coupon.getCouponId())) {
                        couponDesc = context.getString(R.string.jp_c_40_1);
                    } else {
                        couponDesc = formatCoupon(coupon);
                    }
                }
                discountText.setText(couponDesc);
                discountLayout.setVisibility(coupon.isHasDiscount() ? View.VISIBLE : View.GONE);
                bindCouponClick(discountLayout, item);
            }
            //银行logo显示
            String bankId = item.getBankCode();
            // Quick payment always shows the bank's icon, replacing any icon URL from the item.
            imgUrl = PayIconLoader.buildIconUrl(context, bankId);
            quickChangeLayout.setOnClickListener(PayMethodViewHolder::onQuickChangeClick);

        } else if ("BANKCARD".equals(payMethod)) {
            //展示银行logo列表
            List<String> bankIconList = CashierSession.getInstance().paymentInfo.getBankIconList();
            // Only the first bank icon in the session list is loaded.
            if (bankIconList != null && bankIconList.size() > 0) {
                PayIconLoader.loadIcon(context, bankIconList.get(0), bankLogos);
            }
            if (coupon != null) {
                // Card methods only toggle the discount text's visibility. No text or click
                // handler is set here.
                discountText.setVisibility(coupon.isHasDiscount() ? View.VISIBLE : View.GONE);
            }
        } else if ("MADA".equals(payMethod)) {//Mada pay
            if (coupon != null) {
                discountText.setVisibility(coupon.isHasDiscount() ? View.VISIBLE : View.GONE);
            }

        } else if ("BALANCE".equals(payMethod)) {//余额支付
            boolean isSufficient = PaymentHelper.isBalanceSufficient();
            if (!isSufficient) {
                // Marks the item as not selectable. The mark stays on the item across later binds,
                // and no coupon is shown.
                item.setChosed(-1);
            } else if (coupon != null) {
                discountLayout.setVisibility(coupon.isHasDiscount() ? View.VISIBLE : View.GONE);
                String couponType = coupon.getCouponType();
                String couponDesc;
                if (!TextUtils.isEmpty(couponType)) {
                    if ("3".equals(couponType)) {
                        couponDesc = formatCouponName(coupon.getCouponName());
                    } else {
                        couponDesc = formatCoupon(coupon);
                    }
                } else {
                    if (TextUtils.isEmpty(coupon.getCouponId())) {
                        couponDesc = context.getString(R.string.jp_c_40_1);
                    } else {
                        couponDesc = formatCoupon(coupon);
                    }
                }
                discountText.setText(couponDesc);
                bindCouponClick(discountLayout, item);
            }
            showBalance(isSufficient);
        } else {//其他支付方式
            if (coupon != null) {
                // Local pay methods never show the discount area.
                boolean hasDiscount = coupon.isHasDiscount() && !item.isLocalPay();
                discountLayout.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
                String couponType = coupon.getCouponType();
                String couponDesc;
                if (!TextUtils.isEmpty(couponType)) {
                    if ("3".equals(couponType)) {
                        couponDesc = formatCouponName(coupon.getCouponName());
                    } else {
                        couponDesc = formatCoupon(coupon);
                    }
                } else {
                    // Unlike QUICK and BALANCE, an empty coupon type here always shows the generic
                    // string, whether or not there is a coupon id.
                    couponDesc = context.getString(R.string.jp_c_40_1);
                }
                discountText.setText(couponDesc);
                bindCouponClick(discountLayout, item);
            }
            // The name shown is the raw method code.
            nameText.setText(item.getPayMethod());
        }
        PayIconLoader.loadImageWithTimestamp(context, imgUrl, bankLogo);
    }

    private static void onQuickChangeClick(View v) {
        EventBus
                .get()
                .with("bindList")
                .postValue(1);
    }

    private void bindCouponClick(View v, PayMethod item) {
        // The listener keeps this row's item, so the EventBus post carries that item.
        v.setOnClickListener(view -> onCouponClick(item, view));
    }


    private static void onCouponClick(PayMethod item, View v) {
        EventBus
                .get()
                .with("couponList")
                .postValue(item);
    }

    /**
     * 格式化输出优惠券信息
     */
    private String formatCoupon(Coupon coupon) {
        // The amount is formatted in the pay currency, but the minus placement follows the order
        // currency and the UI language. Any language other than AR counts as EN.
        String amountString = PaymentHelper.getCouponAmount(coupon);
        String orderCurType = CashierSession.getInstance().orderInfo.getOrderCurType();
        String amountText = new CurrencyFormatter().formatCurrency(amountString, getPayCurrency());
        String lang = LanguageHolder.getLanguage().toUpperCase();
        lang = !"AR".equals(lang) ? "EN" : lang;
        // Arabic text with a Middle East order currency puts the minus after the amount.
        if (CurrencyFormatter.middleEastCurrencies.contains(orderCurType) && lang.equals("AR")) {
            amountText += "-";
        } else {
            // Otherwise a LEFT-TO-RIGHT OVERRIDE character goes before "-amount", so the minus
            // stays on the left even inside right-to-left text.
            amountText = "\u202d" + "-" + amountText;
        }

        // The signed amount is placed into the jp_c_40 template.
        return context.getString(R.string.jp_c_40, amountText);

    }

    private String getAvailableBalance() {
        return CashierSession.getInstance().paymentInfo.getAvailableBalance();
    }

    private String getPayCurrency() {
        return CashierSession.getInstance().paymentInfo.getPayCurrency();
    }

    private String getBalanceCurrency() {
        return CashierSession.getInstance().paymentInfo.getBalanceCurrency();
    }

    private void showBalance(boolean isSufficient) {
        // The balance is always shown in the balance currency, even when it is sufficient.
        balanceText.setText(AppUtils.formatAmountStringWithCurrency(getAvailableBalance(), getBalanceCurrency()));
        if (!isSufficient) {
            // When funds are short, the view's root is dimmed to 0.6, the check mark and discount
            // are hidden, and the jp_d_04 note is added in parentheses.
            balanceText.getRootView().setAlpha(0.6f);
            chosenIcon.setVisibility(View.GONE);
            balanceText.append("  (" + context.getString(R.string.jp_d_04) + ")");
            discountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 处理赠送优惠券名称过长，截断30位后...
     *
     * @param couponName 优惠券名称
     * @return 返回的样式
     */
    private String formatCouponName(String couponName) {
        if (TextUtils.isEmpty(couponName)) {
            return couponName;
        } else {
            // Names of up to 30 characters are returned unchanged. A 35-character name becomes its
            // first 30 characters plus "...", 33 in all. Null and empty names are returned as they
            // are.
            if (couponName.length() < 31) {
                return couponName;
            }
            return couponName.substring(0, 30) + "...";
        }

    }
}
