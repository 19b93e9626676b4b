/*
 * Reads a checkout container model to answer questions for the checkout screen: which address and
 * pay id are in use, whether coins, COD or the A/B switches are on, and how coupon tips are shown
 * in a TextView. It also turns the model into parameters for a new checkout request, through
 * buildCheckoutParam, applyRequestFlags and applyExtraParams. It adjusts an area subtotal when the
 * shipping method changes. It also checks submit-order parameters in a fixed order, showing a
 * toast for the first failure. The class holds no state, so every method depends only on its
 * arguments and calls can come in any order.
 */
package com.selritix.jollychic.ui.account.checkout.presenter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.NetworkUtil;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.RequestCheckoutParamModel;
import com.selritix.jollychic.ui.account.checkout.CheckoutOrderHelper;
import com.selritix.jollychic.ui.account.checkout.model.AddressDataModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.ExtraCheckoutViewParams;
import com.selritix.jollychic.ui.account.checkout.model.SubmitOrderModel;
import com.selritix.jollychic.ui.account.checkout.model.TotalCountInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.coin.CoinInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderShippingModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.BasePaymentMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.CODPayMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.OneKeyPayMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.PaymentMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.PopOrderModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderAreaModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.DeliveryPositionModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 结算页数据的判断/格式化工具类
 */
public class CheckoutSummaryHelper {

    // ──────────────────────────────────────────────────────────────
    //  地址相关
    // ──────────────────────────────────────────────────────────────

    @Nullable
    public AddressModel findUserAddress(CheckoutContainerModel checkoutContainerModel) {
        // A null container or null address data both give null, so callers get null instead of an
        // exception when the response has no address.
        return checkoutContainerModel == null || checkoutContainerModel.getAddressData() == null ? null : checkoutContainerModel.getAddressData().getUserAddress();
    }

    public int getUserAddressId(CheckoutContainerModel checkoutContainerModel) {
        AddressModel addressModel = findUserAddress(checkoutContainerModel);
        // 0 stands for no address; hasNoAddressId and validateSubmitOrder treat an id of 0 the
        // same way.
        return addressModel == null ? 0 : addressModel.getAddressId();
    }

    // ──────────────────────────────────────────────────────────────
    //  优惠券文字
    // ──────────────────────────────────────────────────────────────

    public String getSelectedCountText(Context context, CheckoutContainerModel checkoutContainerModel) {
        // Counts one for a bonus id above 0, one per coupon id, and one for a coupon code above 0;
        // e.g. bonus id 5, two coupon ids and coupon code 0 give 3.
        int num = 0;
        if (checkoutContainerModel.getBonusId() > 0) {
            num++;
        }
        int[] couponIds = checkoutContainerModel.getCouponIds();
        if (couponIds != null) {
            num += couponIds.length;
        }
        if (checkoutContainerModel.getTotalCountInfo().getCouponCode() > 0) {
            num++;
        }
        if (num > 0) {
            String tip = context.getResources().getString(R.string.count_selected);
            // num is passed as a String, so the placeholder in count_selected receives text, not
            // an int.
            return String.format(tip, num + "");
        }
        return null;
    }

    public void bindCouponText(Context context, TextView tvCouponTip, CheckoutContainerModel checkoutContainerModel, int couponGroup) {
        // A couponGroup of 2 replaces all discount text with a fixed disabled message in grey; any
        // other value goes on to the discount display.
        if (couponGroup == 2) {
            tvCouponTip.setText(R.string.checkout_discount_group_disable);
            tvCouponTip.setTextColor(ContextCompat.getColor(context, R.color.grey_font1));
            return;
        }
        bindCouponDiscount(context, tvCouponTip, checkoutContainerModel);
    }

    private void bindCouponDiscount(Context context, TextView tvCouponTip, CheckoutContainerModel checkoutContainerModel) {
        TotalCountInfoModel totalCountInfoModel = checkoutContainerModel.getTotalCountInfo();
        double couponDisplayValue = totalCountInfoModel.getCouponDiscount();
        double autoMaxCoupon = getMaxAutoCouponDiscount(checkoutContainerModel);
        // The best-discount label is used only when an automatic maximum exists and the applied
        // discount reaches it; e.g. a maximum of 10 with 10 or 12 applied shows the best label,
        // while 8 applied shows the selected-count text.
        boolean isBestTip = autoMaxCoupon > 0 && (couponDisplayValue >= autoMaxCoupon);
        if (couponDisplayValue > 0) {
            String tip = (isBestTip ? context.getString(R.string.checkout_best_discount) : getSelectedCountText(context, checkoutContainerModel)) + ", ";
            String tipWithValue = tip + formatDiscountPrice(totalCountInfoModel.getCurrency(), couponDisplayValue);
            SpannableString ssContent = new SpannableString(tipWithValue);
            // The span starts at tip.length(), so only the formatted amount after the ", " is
            // drawn in the green color and the leading label keeps grey_font3.
            ssContent.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_3cbc88)),
                    tip.length(), tipWithValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCouponTip.setText(ssContent);
            tvCouponTip.setTextColor(ContextCompat.getColor(context, R.color.grey_font3));
        } else {
            // With no discount applied, an empty bonus list asks for a coupon code. A non-empty
            // list either suggests the best discount, when an automatic maximum exists, or shows
            // the bonus count in the theme color.
            boolean isCouponCodeNull = CollectionUtil.isEmpty(checkoutContainerModel.getBonusList());
            if (autoMaxCoupon > 0) {
                tvCouponTip.setText(context.getString(isCouponCodeNull ? R.string.checkout_enter_coupon_code : R.string.checkout_click_use_best_discount));
                tvCouponTip.setTextColor(ContextCompat.getColor(context, R.color.grey_font3));
            } else {
                tvCouponTip.setText(isCouponCodeNull ? context.getString(R.string.checkout_enter_coupon_code)
                        : String.format(context.getString(R.string.checkout_discount_bonus_tip),
                        CollectionUtil.size(checkoutContainerModel.getBonusList()) + ""));
                tvCouponTip.setTextColor(ContextCompat.getColor(context, isCouponCodeNull ? R.color.grey_font3 : R.color.m_base_global_theme));
            }
        }
    }

    /**
     * A missing model or missing auto-promote info gives 0, which bindCouponDiscount reads as no
     * best discount being available.
     */
    public double getMaxAutoCouponDiscount(CheckoutContainerModel checkoutContainerModel) {
        if (checkoutContainerModel == null || checkoutContainerModel.getAutoUseOrderPromoteInfo() == null) {
            return 0;
        }
        return checkoutContainerModel.getAutoUseOrderPromoteInfo().getMaxCouponDiscount();
    }

    public String formatDiscountPrice(String currency, double price) {
        // The minus sign is prepended to the symbol-formatted price, so a positive price is shown
        // as a deduction.
        return "-" + PriceManager.getInstance().getShowPriceWithSymbol(currency, price);
    }

    // ──────────────────────────────────────────────────────────────
    //  文本展示工具
    // ──────────────────────────────────────────────────────────────

    public void setPrefixGreyText(Context context, TextView tvContent, String preStr, String str) {
        String outcome = preStr + str;
        int grayColor = context.getResources().getColor(R.color.grey_font2);
        ForegroundColorSpan mSpan = new ForegroundColorSpan(grayColor);
        SpannableStringBuilder builder = new SpannableStringBuilder(outcome);
        // Only the first preStr.length() characters get the grey span; the str part keeps the
        // TextView's own color.
        builder.setSpan(mSpan, 0, preStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);
    }

    public String maskAllButLastFour(String data) {
        StringBuilder maskedData = new StringBuilder();
        // Every character except the last four becomes '*', e.g. "1234567890" gives "******7890";
        // strings of four characters or fewer come back unchanged.
        for (int i = 0; i < data.length(); i++) {
            if (i < data.length() - 4) {
                maskedData.append("*");
            } else {
                maskedData.append(data.charAt(i));
            }
        }
        return maskedData.toString();
    }

    // ──────────────────────────────────────────────────────────────
    //  配送相关
    // ──────────────────────────────────────────────────────────────

    /**
     * 在 {@code providerAreaSet} 中定位指定配送方式对应的 area。
     */
    public ProviderAreaModel findProviderArea(List<PopOrderModel> shipMentList, DeliveryPositionModel position) {
        // popOrderPosition picks the shipment group and shipmentPosition picks the area inside it;
        // an index at or beyond the list size gives null instead of throwing.
        if (shipMentList == null || position == null || CollectionUtil.size(shipMentList) <= position.getPopOrderPosition()) {
            return null;
        }
        PopOrderModel item = shipMentList.get(position.getPopOrderPosition());
        if (item == null) {
            return null;
        }
        List<ProviderAreaModel> providerAreaSet = item.getProviderAreaSet();
        if (CollectionUtil.size(providerAreaSet) > position.getShipmentPosition()) {
            return providerAreaSet.get(position.getShipmentPosition());
        }
        return null;
    }

    /**
     * 切换配送方式时，按金额差异同步调整 area.subtotal。
     *
     * @return 金额差值；0 表示无变动
     */
    public double applyShippingFeeDiff(CheckoutContainerModel checkoutContainerModel,
                                       boolean isBackCart,
                                       DeliveryPositionModel lastSelected,
                                       ShippingInfoModel newShipping) {
        // Only runs when isBackCart is true; otherwise the subtotal is left alone and 0 is
        // returned.
        if (checkoutContainerModel == null || lastSelected == null || !isBackCart || newShipping == null) {
            return 0;
        }
        ProviderAreaModel providerAreaModel = findProviderArea(checkoutContainerModel.getShipMentList(), lastSelected);
        if (providerAreaModel == null) {
            return 0;
        }

        // The current shipping is found through the area's default shipping id, so this must run
        // before that id is switched to newShipping.
        ShippingInfoModel shippingCurrent = CheckoutOrderHelper.findShippingInfo(providerAreaModel.getShippingList(), providerAreaModel.getDefaultShippingId());
        if (shippingCurrent == null) {
            return 0;
        }
        // Each side is the fee after its shipping coupon; e.g. previous 10 minus 2 gives 8, new 15
        // minus 0 gives 15, so diff is -7 and the subtotal drops by 7.
        double valuePrev = shippingCurrent.getShippingFee() - shippingCurrent.getShippingCoupon();
        double valueCurr = newShipping.getShippingFee() - newShipping.getShippingCoupon();
        double diff = valuePrev - valueCurr;
        providerAreaModel.setSubTotal(providerAreaModel.getSubTotal() + diff);
        return diff;
    }

    // ──────────────────────────────────────────────────────────────
    //  支付方式判断
    // ──────────────────────────────────────────────────────────────

    public int getCoinPayFlag(CheckoutContainerModel checkoutContainerModel) {
        // 2 means coins are chosen and 1 means they are not, with a null model counting as not
        // chosen; applyRequestFlags toggles and sends this same encoding.
        if (checkoutContainerModel == null) {
            return 1;
        }
        CoinInfoModel coinInfoModel = checkoutContainerModel.getCoinInfo();
        return (coinInfoModel != null && coinInfoModel.isChoosed()) ? 2 : 1;
    }

    public boolean isCoinChosen(CheckoutContainerModel checkoutContainerModel) {
        return getCoinPayFlag(checkoutContainerModel) == 2;
    }

    public boolean isCodPaymentSelected(CheckoutContainerModel checkoutContainerModel) {
        if (checkoutContainerModel == null || checkoutContainerModel.getUsePaymentInfo() == null
                || checkoutContainerModel.getUsePaymentInfo().getCodPayment() == null) {
            return false;
        }
        CODPayMethodModel codPayMethodModel = checkoutContainerModel.getUsePaymentInfo().getCodPayment();
        // COD counts as selected only when its pay id equals the default pay id and its status is
        // 1.
        return codPayMethodModel.getPayId() == checkoutContainerModel.getUsePaymentInfo().getDefaultPayId()
                && codPayMethodModel.getStatus() == 1;
    }

    /**
     * @return codFee 与 codDiscountFee 的差值；codPayment 为空或结果 <= 0 时返回 0。
     */
    public double getCodNetFee(CheckoutContainerModel checkoutContainerModel) {
        if (checkoutContainerModel == null || checkoutContainerModel.getUsePaymentInfo() == null) {
            return 0;
        }
        CODPayMethodModel codPayment = checkoutContainerModel.getUsePaymentInfo().getCodPayment();
        if(codPayment == null) {
            return 0;
        }
        double codFee = codPayment.getCodFee() - codPayment.getCodDiscountFee();
        return codFee > 0 ? codFee : 0;
    }

    /**
     * 解析 OneKey payId。
     *
     * defaultPayId 为 OneKey 时，按 selectFlag == 1 解析选中卡的 payId；无选中卡时返回 defaultPayId。
     */
    public int resolvePayId(CheckoutContainerModel checkoutContainerModel) {
        if (checkoutContainerModel == null || checkoutContainerModel.getUsePaymentInfo() == null) {
            return 0;
        }
        PaymentMethodModel paymentMethodModel = checkoutContainerModel.getUsePaymentInfo();
        int defaultPayId = paymentMethodModel.getDefaultPayId();
        // Null cards are skipped, and only the first card whose selectFlag is 1 supplies the pay
        // id, even when several are flagged.
        if (defaultPayId == Integer.MAX_VALUE - 1 && paymentMethodModel.getOnlinePayment() != null) {
            List<OneKeyPayMethodModel> authCardList = paymentMethodModel.getOnlinePayment().getAuthCardList();
            return Stream.of(authCardList)
                    .withoutNulls()
                    .filter((Predicate<OneKeyPayMethodModel>) CheckoutSummaryHelper::isSelectedOneKeyPay)
                    .findFirst()
                    .map(BasePaymentMethodModel::getPayId)
                    .orElse(defaultPayId);
        }
        return defaultPayId;
    }

    private static boolean isSelectedOneKeyPay(OneKeyPayMethodModel item) {
        return item.getSelectFlag() == 1;
    }

    // ──────────────────────────────────────────────────────────────
    //  列表操作
    // ──────────────────────────────────────────────────────────────

    public boolean containsAll(List<String> sourceList, List<String> containerList) {
        // An empty source or an empty container gives false, so an empty source list is never
        // reported as contained.
        if (CollectionUtil.isEmpty(containerList) || CollectionUtil.isEmpty(sourceList)) {
            return false;
        }
        for (String temp : sourceList) {
            if (!containerList.contains(temp)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Changes sourceList in place and returns the same instance; remove(Object) drops one matching
     * element per call, so a value in sourceList twice loses one copy for each time it appears in
     * deleteList.
     */
    public ArrayList<String> removeItems(ArrayList<String> sourceList, List<String> deleteList) {
        if (CollectionUtil.isEmpty(sourceList) || CollectionUtil.isEmpty(deleteList)) {
            return sourceList;
        }
        for (String temp : deleteList) {
            sourceList.remove(temp);
        }
        return sourceList;
    }

    // ──────────────────────────────────────────────────────────────
    //  请求参数组装
    // ──────────────────────────────────────────────────────────────

    public RequestCheckoutParamModel buildCheckoutParam(CheckoutContainerModel checkoutContainerModel,
                                                        int requestFlag,
                                                        int addressIdOfCheck,
                                                        ExtraCheckoutViewParams extraCheckoutViewParams) {
        if(checkoutContainerModel == null) {
            // A null model still produces a request, with nothing set on the builder beyond its -1
            // constructor argument.
            return new RequestCheckoutParamModel(new RequestCheckoutParamModel.Builder(-1));
        }
        // checkoutFlag receives addressIdOfCheck, while the address id comes from the model's user
        // address (0 if none); the pay id falls back to -1 when no payment info exists.
        RequestCheckoutParamModel.Builder builder = new RequestCheckoutParamModel.Builder(-1).setCouponIds(checkoutContainerModel.getCouponIds())
                .setBonusId(checkoutContainerModel.getBonusId())
                .setCheckoutFlag(addressIdOfCheck)
                .setAddressId(getUserAddressId(checkoutContainerModel))
                .setPayId(checkoutContainerModel.getUsePaymentInfo() != null ? checkoutContainerModel.getUsePaymentInfo().getDefaultPayId() : -1);

        // Flags and extra params call different builder setters, so their order does not change
        // the result.
        applyRequestFlags(checkoutContainerModel, requestFlag, builder);
        applyExtraParams(builder, extraCheckoutViewParams);
        return new RequestCheckoutParamModel(builder);
    }

    private void applyExtraParams(@NonNull RequestCheckoutParamModel.Builder builder,
                                  @Nullable ExtraCheckoutViewParams extraCheckoutViewParams) {
        if(extraCheckoutViewParams != null) {
            builder.setSkuId(extraCheckoutViewParams.getSkuId())
                    .setGoodsNumber(extraCheckoutViewParams.getGoodsNum())
                    .setGoodsId(extraCheckoutViewParams.getGoodsId());
        }
    }

    private void applyRequestFlags(CheckoutContainerModel checkoutContainerModel, int requestFlag, RequestCheckoutParamModel.Builder builder) {
        // requestFlag is forwarded only when positive; zero or negative values still go through
        // the switch but hit the default case.
        if(requestFlag > 0) {
            builder.setRequestFlag(requestFlag);
        }

        int useCoinsFlag = getCoinPayFlag(checkoutContainerModel);
        int useAllowanceFlag = getUseAllowanceFlag(checkoutContainerModel);
        // e.g. requestFlag 1 with coins chosen (flag 2) sends useCoinsFlag 1, and requestFlag 4
        // with allowance 0 sends useAllowanceFlag 1; flags 6 and 7 ask for the maximum automatic
        // discount, and 8 sets notUseCdd.
        switch (requestFlag) {
            case 4:
                // 切换津贴使用状态
                useAllowanceFlag = useAllowanceFlag == 1 ? 0 : 1;
                break;
            case 1:
                // 切换金币使用状态
                useCoinsFlag = useCoinsFlag == 2 ? 1 : 2;
                break;
            case 6:
            case 7:
                builder.setAutoUseMaxDiscount(1);
                break;
            case 8:
                builder.setNotUseCdd(1);
                break;
            default:
                break;
        }
        // Both flags are always set, so every request carries the current or toggled allowance and
        // coin state.
        builder.setUseAllowanceFlag(useAllowanceFlag);
        builder.setUseCoinsFlag(useCoinsFlag);
    }

    public int getUseAllowanceFlag(CheckoutContainerModel checkoutContainerModel) {
        if (checkoutContainerModel == null || checkoutContainerModel.getAllowanceInfo() == null) {
            return 0;
        }
        // A missing allowance gives 0, which the toggle in applyRequestFlags treats as off and
        // flips to 1.
        return checkoutContainerModel.getAllowanceInfo().getUseAllowanceFlag();
    }


    public boolean hasSubmitError(@NonNull SubmitOrderModel submitOrderModel) {
        // Any one of the five error flags marks the submit result as failed.
        return submitOrderModel.isShippingError()
                || submitOrderModel.isCddError()
                || submitOrderModel.isCoinDiscountError()
                || submitOrderModel.isCodInvalidError()
                || submitOrderModel.isAllowanceError();
    }

    public boolean needRecommendAddress(@Nullable AddressDataModel addressDataModel) {
        return addressDataModel != null
                && addressDataModel.getUserAddress() != null
                && addressDataModel.getUserAddress().isNeedRecommend();
    }

    public boolean isPlaceOrderAbOn(CheckoutContainerModel checkoutContainerModel) {
        HashMap<String, Integer> abmap = checkoutContainerModel.getAbmap();
        // Only a value of 1 under "placeOrderAb" turns this on; a null map means off.
        return abmap != null && ConvertUtils.toInt(abmap.get("placeOrderAb")) == 1;
    }

    public boolean isLayoutAbOn(CheckoutContainerModel checkoutContainerModel) {
        HashMap<String, Integer> abmap = checkoutContainerModel.getAbmap();
        return abmap != null && ConvertUtils.toInt(abmap.get("layoutAb")) == 1;
    }

    public boolean isNewLayoutWithoutAddress(CheckoutContainerModel checkoutContainerModel) {
        // True only when the layout switch is on and there is no usable address: missing address
        // data, no user address, or an address id of 0.
        return isLayoutAbOn(checkoutContainerModel) && hasNoAddressId(checkoutContainerModel);
    }

    private boolean hasNoAddressId(CheckoutContainerModel checkoutContainerModel) {
        AddressDataModel addressDataModel = checkoutContainerModel.getAddressData();
        return addressDataModel == null || addressDataModel.getUserAddress() == null
                || addressDataModel.getUserAddress().getAddressId() == 0;
    }


    public boolean validateSubmitOrder(Context context,
                                              String errorMsg,
                                              SubmitOrderParamModel submitOrderParamModel,
                                              CheckoutContainerModel checkoutModel) {
        // Checks stop at the first failure, so at most one toast appears; the network check runs
        // before anything in the parameters is read.
        if(!NetworkUtil.isNetworkConnected(context)) {
            CustomToast.showToast(R.string.m_base_net_error_tip);
            return false;
        }

        //地址无效
        if (submitOrderParamModel.getAddressId() == 0) {
            // Unlike the other failures, an address id of 0 returns without showing a toast.
            return false;
        }
        //错误信息
        if (!TextUtils.isEmpty(errorMsg)) {
            CustomToast.showToast(errorMsg);
            return false;
        }
        //配送方式无效
        if (CollectionUtil.size(submitOrderParamModel.getShippingList()) <= 0) {
            // A non-empty shipping notice from the model replaces the generic shipping error text;
            // the loop below makes the same choice for any entry whose shippingId is 0 or less.
            if(StringUtils.isNotEmpty(checkoutModel.getShippingNotice())) {
                CustomToast.showToast(checkoutModel.getShippingNotice());
            }else {
                CustomToast.showToast(R.string.checkout_shipping_error_tip);
            }
            return false;
        }
        for (int i = 0; i < CollectionUtil.size(submitOrderParamModel.getShippingList()); i++) {
            // Entries are cast to SubmitOrderShippingModel, so the shipping list must hold only
            // that type.
            if (((SubmitOrderShippingModel) submitOrderParamModel.getShippingList().get(i)).getShippingId() <= 0) {
                if(StringUtils.isNotEmpty(checkoutModel.getShippingNotice())) {
                    CustomToast.showToast(checkoutModel.getShippingNotice());
                }else {
                    CustomToast.showToast(R.string.checkout_shipping_error_tip);
                }
                return false;
            }
        }
        //支付金额必须大于0
        if (DoubleUtil.isEqual(submitOrderParamModel.getPayAmount(), 0.0) || DoubleUtil.isEqual(submitOrderParamModel.getOrderTotal(), 0.0)) {
            CustomToast.showToast(R.string.text_tip_pay_over_zero);
            return false;
        }
        //未选择支付方式
        if (submitOrderParamModel.getPayId() == 0) {
            CustomToast.showToast(R.string.checkout_payment_method_un_select_tip);
            return false;
        }
        //身份证号码未填
        if (isIdNumberMissing(checkoutModel.getAddressData())) {
            CustomToast.showToast(R.string.checkout_id_number_tip);
            return false;
        }
        return true;
    }

    private boolean isIdNumberMissing(AddressDataModel addressDataModel) {
        // The id number counts as missing only when the address data requires it and a user
        // address exists with an empty id number; absent data or an absent address passes.
        return addressDataModel != null && addressDataModel.isRequireIdNumber()
                && addressDataModel.getUserAddress() != null
                && TextUtils.isEmpty(addressDataModel.getUserAddress().getIdNumber());
    }

    public boolean hasCouponRequest(@NonNull CheckoutContainerModel checkoutModel, @NonNull RequestCheckoutParamModel requestCheckoutParam) {
        int[] couponId = checkoutModel.getCouponIds();
        // True only for requestFlag 6 with at least one coupon id on the model; flag 7, which
        // applyRequestFlags handles like 6, does not count here.
        return requestCheckoutParam.getRequestFlag() == 6 && couponId != null && couponId.length > 0;
    }

    public boolean isRetryErrorCode(int errorCode) {
        // Only these five codes return true; every other code returns false.
        return errorCode == 1050
                || errorCode == 1062
                || errorCode == 1054
                || errorCode == 1051
                || errorCode == 1057;
    }

    public boolean isAddressNullMismatch(AddressModel addressModelA, AddressModel addressModelB) {
        // Two nulls are not a mismatch. Otherwise the result is true when A is null or B is
        // non-null, so only a non-null A with a null B gives false.
        if(addressModelA == null && addressModelB == null) {
            return false;
        }
        return addressModelA == null || addressModelB != null;
    }
}
