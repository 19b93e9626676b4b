/*
 * Static helpers for the checkout screen, with no state of their own beyond reading the server
 * config and language singletons. One group checks an address: each field's filters run into a map
 * keyed by string resource id, and a single generic tip is shown when any field fails or a
 * country-specific check fails. Another group turns a CheckoutContainerModel into submit
 * parameters and amounts by walking shipments, then their provider areas, then each area's goods.
 * The rest merge goods by original cart id, format an address line and space horizontal list
 * items.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.ui.account.address.AddressUtil;
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckResult;
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckValue;
import com.selritix.jollychic.ui.account.address.helper.filter.base.ICheckFilter;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.ExtraCheckoutViewParams;
import com.selritix.jollychic.ui.account.checkout.model.TotalCountInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.AreaCartDataModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.CartDataModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.CartNumModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderShippingModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.BasePaymentMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.PopOrderModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderAreaModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.CddInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingInfoModel;
import com.selritix.jollychic.ui.other.func.helper.CpsCodeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 *<pre>
 *    desc   : 确认订单辅助工具类
 *</pre>
 */
public class CheckoutOrderHelper {

    /**
     * Sets visibility and text together, and only when both the view and the text are non-null. A
     * null tip leaves the view untouched, while "" still applies the visibility, which is how
     * callers hide it.
     */
    private static void setViewText(TextView tipView, String tip, int visibility) {
        if (tipView != null && tip != null) {
            tipView.setVisibility(visibility);
            tipView.setText(tip);
        }
    }

    /**
     * Adds an id-number result only for country ids 1876, 1868 and 1879, and only when AddressUtil
     * also marks that country as switching on the id number. Otherwise no entry is added, so the
     * field can never count as invalid.
     */
    private static void fillIdNumberError(AddressModel addressModel, HashMap<Integer, Byte> map) {
        if (map != null && addressModel != null
                && (1876 == addressModel.getCountryId() ||
                    1868 == addressModel.getCountryId() ||
                    1879 == addressModel.getCountryId())) {
            if (AddressUtil.isSwitchIdNumCountry(addressModel.getCountryId())) {
                List<ICheckFilter<CheckResult, CheckValue>> filters = AddressUtil.getIdNumberFilters(addressModel.getCountryId(), ToolAppExt.getAppContext());
                map.put(R.string.checkout_addr_err_tip_id_number, runAddressFilters(filters, addressModel.getIdNumberOrigin()));
            }
        }
    }

    /**
     * The district name is checked with the block filters only when both AddressUtil country tests
     * pass; for any other country no entry is added.
     */
    private static void fillBlockError(AddressModel addressModel, HashMap<Integer, Byte> map) {
        if (addressModel != null && map != null && AddressUtil.isSwitchDistrictCountry(addressModel.getCountryId()) &&
                AddressUtil.isCountry1859(addressModel.getCountryId())) {
            List<ICheckFilter<CheckResult, CheckValue>> blockFilters = AddressUtil.getBlockFilters(ToolAppExt.getAppContext());
            map.put(R.string.checkout_addr_err_tip_block, runAddressFilters(blockFilters, addressModel.getDistrictName()));
        }
    }

    /**
     * For country id 1824, the tax id is checked with filters chosen by its tariff type. A failure
     * is stored under the CPF label when the type is exactly "CPF" and under the CNPJ label for
     * any other type. In every other case, including a passing 1824 check, the fixed key gets 0,
     * which collectInvalidFields skips.
     */
    private static void fillCpfCnpjError(AddressModel addressModel, HashMap<Integer, Byte> map) {
        if (map != null && addressModel != null) {
            if (1824 == addressModel.getCountryId()) {
                boolean isCpfTaxType = "CPF".equals(addressModel.getTariffType());
                byte result = runAddressFilters(AddressUtil.getTaxIdFilters(
                        ToolAppExt.getAppContext(), addressModel.getTariffType()), addressModel.getTariff());

                if (result != 0) {
                    map.put(isCpfTaxType ? R.string.address_add_edit_label_cpf :
                                    R.string.address_add_edit_label_cnpj, result);
                    return;
                }
            }
            map.put(R.string.checkout_addr_err_tip_cpf_cnpj, (byte) 0);
        }
    }

    public static String formatFullAddress(Context context, AddressModel addressModel) {
        if (addressModel != null) {
            StringBuilder builderAddress = new StringBuilder();
            builderAddress.append(addressModel.getAddress());

            // Whether the district is empty is decided by AddressUtil from both the district id
            // and the name, not by the name alone.
            builderAddress.append(AddressUtil.isDistrictEmpty(context, addressModel.getDistrictId(),
                    addressModel.getDistrictName()) ? "" : ", " + addressModel.getDistrictName());
            builderAddress.append(TextUtils.isEmpty(addressModel.getCityName()) ? "" : ", " + addressModel.getCityName());
            builderAddress.append(TextUtils.isEmpty(addressModel.getProvinceName()) ? "" : ", " + addressModel.getProvinceName());
            builderAddress.append(TextUtils.isEmpty(addressModel.getZipcode()) ? "" : ", " + addressModel.getZipcode());
            builderAddress.append(TextUtils.isEmpty(addressModel.getCountryName()) ? "" : ", " + addressModel.getCountryName());
            builderAddress.insert(0, TextUtils.isEmpty(addressModel.getAddressLine2()) ? "" : addressModel.getAddressLine2() + ", ");
            return builderAddress.toString();
        }

        return "";
    }

    /**
     * Shows one generic tip whenever any field fails, without naming the field. When none fails,
     * the tip is hidden first; the city/province and convenience-store checks then run after it
     * and may show it again, so they must stay after the hide. Context must be non-null, because
     * its resources are read before the null-model check.
     */
    public static void showAddressError(Context context, AddressModel addressModel, TextView textView) {
        Resources res = context.getResources();

        if (addressModel == null) {
            setViewText(textView, "", View.GONE);
            return;
        }

        //Collect all invalid address fields
        ArrayList<Integer> errorFieldList = collectInvalidFields(addressModel);

        try {
            // Only the number of invalid fields matters here; their ids are not used.
            if (CollectionUtil.getSize(errorFieldList) == 0) {
                setViewText(textView, "", View.GONE);
                showCityProvinceError(addressModel, textView, res);
                showConvenienceStoreError(addressModel, textView, res);
            } else {
                setViewText(textView, res.getString(R.string.checkout_addr_err_tip), View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception from the checks or view updates is logged and swallowed, so the tip
            // keeps whatever state it reached.
            LogUtil.logException(CheckoutOrderHelper.class, e);
        }
    }

    /**
     * Works in two passes: every field's check result goes into a map keyed by string resource id,
     * then the ids with a nonzero result are returned. The order of the result follows HashMap
     * iteration, not the order of the checks.
     */
    @NonNull
    private static ArrayList<Integer> collectInvalidFields(AddressModel addressModel) {
        Context c = ToolAppExt.getAppContext();

        //Step 1: Run all checks for every field and store in map
        HashMap<Integer, Byte> map = new HashMap<>();

        //Encode key is RStringId, Value is the check result
        //Addressee data
        map.put(R.string.my_inform_country, runAddressFilters(AddressUtil.getCountryFilters(c), addressModel.getCountryName()));

        // Keys are distinct resource ids, so each field has one result; the helpers below add only
        // the keys their country needs.
        map.put(R.string.checkout_addr_err_tip_state, runAddressFilters(AddressUtil.getStateFilters(c), addressModel.getProvinceName()));

        map.put(R.string.checkout_addr_err_tip_city, runAddressFilters(AddressUtil.getCityFilters(c), addressModel.getCityName()));

        map.put(R.string.checkout_addr_err_tip_address_line1, runAddressFilters(AddressUtil.getAddress1Filters(c), addressModel.getAddress()));

        map.put(R.string.checkout_addr_err_tip_first_name, runAddressFilters(AddressUtil.getFirstNameFilters(c), addressModel.getFirstName()));

        map.put(R.string.checkout_addr_err_tip_last_name, runAddressFilters(AddressUtil.getLastNameFilters(c), addressModel.getLastName()));

        // The phone filters see the number AddressUtil extracts from the stored mobile value, not
        // the raw value.
        map.put(R.string.checkout_addr_err_tip_phone_number, runAddressFilters(AddressUtil.getPhoneFilters(c),
                AddressUtil.extractMobileNumber(addressModel.getMobile())));

        // Zip filters depend on the country id, so the same zip can pass for one country and fail
        // for another.
        map.put(R.string.checkout_addr_err_tip_zip, runAddressFilters(AddressUtil.getZipFilters(c, addressModel.getCountryId()), addressModel.getZipcode()));

        // These three fill steps add entries only under their own country conditions; see each
        // method.
        fillCpfCnpjError(addressModel, map);

        fillIdNumberError(addressModel, map);

        fillBlockError(addressModel, map);

        //Step 2: Collect the keys whose check result is not 0 (and which are not 0 themselves);
        // they name the invalid fields
        ArrayList<Integer> errorFieldList = new ArrayList<>(2);
        for (Integer key : map.keySet()) {
            // A zero result means the field passed. A key of 0 is skipped as well, so it can never
            // be reported.
            if (map.get(key) == 0 || key == 0) {
                continue;
            }

            errorFieldList.add(key);
        }
        return errorFieldList;
    }

    /**
     * Run all filters under specific address type, when there is one filter return error, then stop run the others.
     * @param filters Filters which related to specific address type
     * @param value The value to check
     * @return 0: No filter returned code 1; 1: At least one filter returned code 1
     */
    private static byte runAddressFilters(List<ICheckFilter<CheckResult, CheckValue>> filters, String value) {
        // Stops at the first filter whose code is 1; any other code counts as passing, so an empty
        // filter list yields 0. Each filter gets its own CheckValue wrapping the same string.
        for (ICheckFilter<CheckResult, CheckValue> filter : filters) {
            CheckResult result = filter.doCheck(new CheckValue(value));
            if (result.getCode() == 1) {
                return 1;
            }
        }

        return 0;
    }

    /**
     * Reads the server's country input rule string. When the model's country id, as decimal text,
     * appears in it, a city id or province id of 0 shows the generic tip. An empty rule or a null
     * model leaves the tip as it was.
     */
    private static void showCityProvinceError(AddressModel addressModel, TextView tipView, Resources res) {
        String countryList = ServerConfigPrefs.getInstance().getCountryInputRule();
        if (TextUtils.isEmpty(countryList) || addressModel == null) {
            return;
        }

        if (countryList.contains(String.valueOf(addressModel.getCountryId()))) {
            if (addressModel.getCityId() == 0 || addressModel.getProvinceId() == 0) {
                setViewText(tipView, res.getString(R.string.checkout_addr_err_tip), View.VISIBLE);
            }
        }
    }

    private static void showConvenienceStoreError(AddressModel addressModel, TextView tipView, Resources res) {
        if (addressModel == null || tipView == null || res == null) {
            return;
        }

        // Only for country id 1957: an address marked as a convenience store whose store is not
        // enabled shows the generic tip.
        if (1957 == addressModel.getCountryId() && addressModel.isConvenientStoreAddress() &&
                !addressModel.isConvenientStoreEnable()) {
            setViewText(tipView, res.getString(R.string.checkout_addr_err_tip), View.VISIBLE);
        }
    }

    /**
     * Returns 0 when the container, its address data or the user address is null.
     */
    public static int getAddressId2(CheckoutContainerModel checkoutContainerModel) {
        if (checkoutContainerModel != null &&
                checkoutContainerModel.getAddressData() != null &&
                checkoutContainerModel.getAddressData().getUserAddress() != null) {
            return checkoutContainerModel.getAddressData().getUserAddress().getAddressId();
        }

        return 0;
    }

    /**
     * Uses the same null chain and 0 fallback as getAddressId2, but reads the city id.
     */
    public static int getUserCityId(CheckoutContainerModel checkoutContainerModel) {
        if (checkoutContainerModel != null &&
                checkoutContainerModel.getAddressData() != null &&
                checkoutContainerModel.getAddressData().getUserAddress() != null) {
            return checkoutContainerModel.getAddressData().getUserAddress().getCityId();
        }

        return 0;
    }

    /**
     * Adds the CDD fee to the order total; for example, 100 and 5 give 105. Returns 0 when totals
     * are missing.
     */
    public static double getOrderTotalWithCdd(CheckoutContainerModel data) {
        if (data != null && data.getTotalCountInfo() != null) {
            return data.getTotalCountInfo().getOrderTotal() +
                    data.getTotalCountInfo().getTotalCddFee();
        }

        return 0d;
    }

    /**
     * Reads the address data's id-number flag, or 0 when the container or its address data is
     * null.
     */
    private static int getRequireIdNumberFlag(CheckoutContainerModel checkoutContainerModel) {
        if (checkoutContainerModel != null &&
                checkoutContainerModel.getAddressData() != null) {
            return checkoutContainerModel.getAddressData().getIsRequireIdNumber();
        }

        return 0;
    }

    /**
     * 计算应付金额
     * @param checkoutContainerModel 确认订单数据模型
     * @param minusInfo 抵扣金额的额度
     * @return 订单总额 + 运费优惠 + 运费 - 抵扣金额
     */
    public static double calcPayAmount(CheckoutContainerModel checkoutContainerModel, double minusInfo) {
        // Stays 0 when the container or its totals are missing.
        double orderTotal = 0d;
        if (checkoutContainerModel != null && checkoutContainerModel.getTotalCountInfo() != null) {
            TotalCountInfoModel totalCountInfoModel = checkoutContainerModel.getTotalCountInfo();
            // Example: order total 100, shipping discount 0, shipping fees summing to 10 and
            // minusInfo 20 give 90. The discount is added with whatever sign it is stored with.
            // The shipment list must be non-null whenever totals exist, because sumShippingFee
            // reads it directly.
            orderTotal = totalCountInfoModel.getOrderTotal() +
                         totalCountInfoModel.getPriviShippingDiscount() +
                         sumShippingFee(checkoutContainerModel.getShipMentList()) - minusInfo;
        }

        return orderTotal;
    }

    /**
     * 根据物流方式id寻找对应的信息
     * @param shippingInfoList 物流对应的配送信息列表
     * @param shippingId 物流方式id
     */
    @Nullable
    public static ShippingInfoModel findShippingInfo(List<ShippingInfoModel> shippingInfoList, int shippingId) {
        ShippingInfoModel shippingModel;
        // Returns the first non-null entry whose shipping id matches, or null when none does.
        for (int i = 0; i < CollectionUtil.getSize(shippingInfoList); i++) {
            shippingModel = shippingInfoList.get(i);
            if (shippingModel != null && shippingModel.getShippingId() == shippingId) {
                return shippingModel;
            }
        }

        return null;
    }


    /**
     * 构建提交订单参数
     * @param orderData 当前确认订单数据
     * @param minusInfo 抵扣金额
     * @return SubmitOrderParamModel 订单参数
     */
    public static SubmitOrderParamModel buildSubmitParams(CheckoutContainerModel orderData,
                                                          double minusInfo, int checkoutType, ExtraCheckoutViewParams params) {
        // Order total and pay amount come from different sums. The total includes the CDD fee but
        // not shipping; the pay amount includes shipping and the deduction but not the CDD fee.
        SubmitOrderParamModel.Builder builder = new SubmitOrderParamModel.Builder()
                .setAddressId(getAddressId2(orderData))
                .setOrderTotal(getOrderTotalWithCdd(orderData))
                .setPayAmount(calcPayAmount(orderData, minusInfo))
                .setTrackNo(new CpsCodeManager().getValidCpsCode())
                .setIsRequireIdNumber(getRequireIdNumberFlag(orderData))
                .setCheckoutFlag(checkoutType)
                .setPayId(getValidPayId(orderData));

        // Both lists walk shipments and then areas in the same order, skipping null areas, so the
        // n-th shipping entry and the n-th cart entry describe the same provider area.
        // fillBonusAndCoupon dereferences orderData, so this method needs a non-null orderData
        // even though the other helpers accept null.
        fillShippingList(orderData, builder);
        fillCartDataList(orderData, builder, params);
        fillBonusAndCoupon(orderData, builder);

        return builder.build();
    }

    //获取当前生效的支付ID
    private static int getValidPayId(@Nullable CheckoutContainerModel orderData) {
        // Returns -1 when there is no payment info. Otherwise it returns getEnabledPayId's result,
        // which is 0 when the chosen method is not enabled, so -1 and 0 reach the request as
        // different values.
        int payId;
        if (orderData == null || orderData.getUsePaymentInfo() == null) {
            payId = -1;
        } else {
            payId = getEnabledPayId(orderData);
        }

        return payId;
    }

    private static void fillBonusAndCoupon(@NonNull  CheckoutContainerModel orderData,
                                           @NonNull SubmitOrderParamModel.Builder builder) {
        // Bonus id and coupon ids are always copied. Coins are sent only when coin info exists, is
        // chosen and has an available flag of 1. The allowance flag and list are sent only when
        // allowance info exists.
        builder.setBonusId(orderData.getBonusId()).setCouponIds(orderData.getCouponIds());
        if (orderData.getCoinInfo() != null && orderData.getCoinInfo().isChoosed() && orderData.getCoinInfo().getIsAvailable() == 1) {
            builder.setCoinNum(orderData.getCoinInfo().getDeductCoinNum());
        }

        if (orderData.getAllowanceInfo() != null) {
            builder.setUseAllowanceFlag(orderData.getAllowanceInfo().getUseAllowanceFlag());
            builder.setAllowanceList(orderData.getAllowanceInfo().getAllowanceList());
        }
    }

    /**
     * 获取生效的支付方式
     * @param orderData 确认订单的支付信息列表
     * @return 支付ID
     */
    public static int getEnabledPayId(CheckoutContainerModel orderData) {
        // orderData must be non-null; a missing payment info gives 0 here, unlike the -1 from
        // getValidPayId.
        if (orderData.getUsePaymentInfo() == null) {
            return 0;
        }

        BasePaymentMethodModel useModel;
        int payId = orderData.getUsePaymentInfo().getDefaultPayId();
        //This pay id is returned as is, without checking an enabled payment method
        if (payId == 2147483646) {
            return payId;
        }

        // The default id selects a method model: 1 online, 2 COD and 3 balance. The id is returned
        // only if that model exists and is enabled. Any other id, a missing model or a disabled
        // method gives 0; for example, id 2 with COD disabled returns 0.
        switch (payId) {
            case 1:
                useModel = orderData.getUsePaymentInfo().getOnlinePayment();
                break;
            case 2:
                useModel = orderData.getUsePaymentInfo().getCodPayment();
                break;
            case 3:
                useModel = orderData.getUsePaymentInfo().getUseBalance();
                break;
            default:
                useModel = null;
                break;
        }

        if (useModel != null && useModel.isPayMethodEnable()) {
            return payId;
        }

        return 0;
    }

    /**
     * 填充所有选中的物流方式
     */
    private static void fillShippingList(CheckoutContainerModel orderData, SubmitOrderParamModel.Builder builder) {
        List<SubmitOrderShippingModel> datas = new ArrayList<>();
        SubmitOrderShippingModel shippingModel;
        CddInfoModel cddInfo;
        PopOrderModel popOrderModel;
        ProviderAreaModel areaModel;

        // Builds one entry per non-null provider area of every non-null shipment, carrying the pop
        // id, the area id and the area's default shipping id. A null orderData yields an empty
        // list.
        for (int i = 0; orderData != null && i < CollectionUtil.getSize(orderData.getShipMentList()); i++) {
            popOrderModel = orderData.getShipMentList().get(i);
            for (int j = 0; popOrderModel != null && j < CollectionUtil.getSize(popOrderModel.getProviderAreaSet()); j++) {
                areaModel = popOrderModel.getProviderAreaSet().get(j);
                if (areaModel != null) {
                    shippingModel = new SubmitOrderShippingModel();
                    shippingModel.setPopId(popOrderModel.getPopId());
                    shippingModel.setDepotAreaId(areaModel.getProviderAreaId());
                    shippingModel.setShippingId(areaModel.getDefaultShippingId());

                    cddInfo = areaModel.getCddInfo();
                    if (cddInfo != null) {
                        shippingModel.setIsCdd(cddInfo.getIsCdd());

                        // The CDD start time is sent only when the selected position is not -1, is
                        // below the date-range size, points to a non-null entry and the start time
                        // is positive. For example, 3 ranges with position 3 fail the size test.
                        // The isCdd flag is copied whether or not this passes.
                        if (CollectionUtil.getSize(cddInfo.getDateRange()) > cddInfo.getSelectedPosition() &&
                                cddInfo.getSelectedPosition() != -1 &&
                                cddInfo.getDateRange().get(cddInfo.getSelectedPosition()) != null &&
                                cddInfo.getStartTime() > 0) {
                            shippingModel.setCddStartTime(cddInfo.getStartTime());
                        }
                    }

                    datas.add(shippingModel);
                }
            }
        }

        builder.setShippingList(datas);
    }

    private static void fillCartDataList(@Nullable CheckoutContainerModel orderData,
                                         @NonNull SubmitOrderParamModel.Builder builder,
                                         @Nullable ExtraCheckoutViewParams params) {
        // SKU fields are set before and independently of the cart list.
        fillSkuInfo(orderData, builder, params);

        List<CartDataModel> datas = new ArrayList<>();
        PopOrderModel popOrderModel;
        ProviderAreaModel areaModel;

        // Produces one CartDataModel per area, so a shipment with two areas yields two entries
        // with the same pop id.
        for (int i = 0; orderData != null && i < CollectionUtil.getSize(orderData.getShipMentList()); i++) {
            popOrderModel = orderData.getShipMentList().get(i);
            for (int j = 0; popOrderModel != null && j < CollectionUtil.getSize(popOrderModel.getProviderAreaSet()); j++) {
                areaModel = popOrderModel.getProviderAreaSet().get(j);
                if (areaModel != null) {
                    datas.add(buildCartData(areaModel, popOrderModel.getPopId()));
                }
            }
        }

        builder.setCartDataList(datas);
    }

    private static void fillSkuInfo(@Nullable CheckoutContainerModel orderData,
                                    @NonNull SubmitOrderParamModel.Builder builder,
                                    @Nullable ExtraCheckoutViewParams params) {
        // SKU id and count are set only for a non-empty SKU id and a count above 0; the goods id
        // also needs non-null params.
        if (orderData != null && StringUtils.isNotEmpty(orderData.getSkuId()) && orderData.getGoodsNum() > 0) {
            builder.setSkuId(orderData.getSkuId()).setGoodsNum(orderData.getGoodsNum());
            if (params != null) {
                builder.setGoodsId(params.getGoodsId());
            }
        }
    }

    @NonNull
    private static CartDataModel buildCartData(ProviderAreaModel areaModel, int popId) {
        CartDataModel dataModel = new CartDataModel();
        dataModel.setPopId(popId);

        List<AreaCartDataModel> datas = new ArrayList<>();
        AreaCartDataModel areaCartDataModel = new AreaCartDataModel();
        areaCartDataModel.setDepotAreaId(areaModel.getProviderAreaId());
        areaCartDataModel.setCartNumList(buildCartNumList(areaModel));

        datas.add(areaCartDataModel);
        dataModel.setAreaCartDataList(datas);

        return dataModel;
    }

    @NonNull
    private static List<CartNumModel> buildCartNumList(ProviderAreaModel areaModel) {
        // Creates one CartNumModel per non-null goods entry, copying cart id, quantity and goods
        // type. A null area yields an empty list.
        List<CartNumModel> datas = new ArrayList<>();
        CartNumModel dataModel;
        ShoppingGoodModel goodModel;

        for (int i = 0; areaModel != null && i < CollectionUtil.getSize(areaModel.getGoodsList()); i++) {
            goodModel = areaModel.getGoodsList().get(i);
            if (goodModel != null) {
                dataModel = new CartNumModel();
                dataModel.setCartId(goodModel.getCartId());
                dataModel.setNum(goodModel.getGoodsNumber());
                dataModel.setGoodsType(goodModel.getGoodsType());
                datas.add(dataModel);
            }
        }

        return datas;
    }

    public static ArrayList<String> getCartIds(CheckoutContainerModel checkoutDataModel) {
        // Collects the cart ids of all non-null goods in shipment-then-area order; duplicates are
        // kept.
        ArrayList<String> cartIds = new ArrayList<>();

        List<ShoppingGoodModel> goodModels = getAllGoods(checkoutDataModel);
        ShoppingGoodModel goodModel;
        for (int i = 0; i < CollectionUtil.getSize(goodModels); i++) {
            goodModel = goodModels.get(i);
            if (goodModel != null) {
                cartIds.add(goodModel.getCartId());
            }
        }

        return cartIds;
    }

    public static List<ShoppingGoodModel> getAllGoods(CheckoutContainerModel checkoutDataModel) {
        // Flattens the goods of every area of every non-null shipment, in order. Each area and its
        // goods list are used directly, so they must be non-null.
        List<ShoppingGoodModel> goodModels = new ArrayList<>();

        PopOrderModel popOrderModel;//商品商店实体类
        ProviderAreaModel areaModel;

        for (int i = 0; checkoutDataModel != null && i < CollectionUtil.getSize(checkoutDataModel.getShipMentList()); i++) {
            popOrderModel = checkoutDataModel.getShipMentList().get(i);
            for (int j = 0; popOrderModel != null && j < CollectionUtil.getSize(popOrderModel.getProviderAreaSet()); j++) {
                areaModel = popOrderModel.getProviderAreaSet().get(j);
                goodModels.addAll(areaModel.getGoodsList());
            }
        }

        return goodModels;
    }

    /**
     * Get shipping fee base on shippingId
     *
     * @param shippingId       The id of the selected shipping method
     * @param transportAmounts This list contains the shipping methods with their fees
     * @return The value of shipping fee
     */
    private static double getShippingFee2(int shippingId, List<ShippingInfoModel> transportAmounts) {
        // A shipping id of 0 or below costs 0. Otherwise the fee of the first entry with that id
        // is returned, or 0 when none matches; entries are read without a null check.
        if (shippingId > 0) {
            for (int i = 0; i < CollectionUtil.getSize(transportAmounts); i++) {
                if (shippingId == transportAmounts.get(i).getShippingId()) {
                    return transportAmounts.get(i).getShippingFee();
                }
            }
        }

        return 0d;
    }

    private static double sumShippingFee(List<PopOrderModel> orderList) {
        double totalShippingFee = 0d;

        PopOrderModel popOrderModel;
        List<ProviderAreaModel> areaModels;
        ProviderAreaModel areaModel;
        int shippingId;
        List<ShippingInfoModel> transportAmounts;

        // Adds, for each area of each non-null shipment, the fee of the area's default shipping
        // method; two areas with fees 5 and 8 give 13. orderList and the areas in a non-empty set
        // must be non-null.
        for (int i = 0; i < orderList.size(); i++) {
            popOrderModel = orderList.get(i);

            if (popOrderModel != null) {
                areaModels = popOrderModel.getProviderAreaSet();
                if (CollectionUtil.isEmpty(areaModels)) {
                    continue;
                }

                for (int j = 0; j < areaModels.size(); j++) {
                    areaModel = areaModels.get(j);
                    shippingId = areaModel.getDefaultShippingId();

                    //Shipping methods with their fees
                    transportAmounts = areaModel.getShippingList();
                    totalShippingFee += getShippingFee2(shippingId, transportAmounts);
                }
            }
        }

        return totalShippingFee;
    }

    /**
     * 获取合并后的商品
     * @param clone 确认订单参数模型
     * @param cartIds 购物车商品id列表
     * @return 按原购物车id合并数量后的商品，没有时为null
     */
    @Nullable
    public static List<ShoppingGoodModel> getMergedGoods(@NonNull CheckoutContainerModel clone, List<String> cartIds) {
        // Returns null when there are no shipments or no cart ids.
        if (CollectionUtil.isEmpty(clone.getShipMentList()) || CollectionUtil.isEmpty(cartIds)) {
            return null;
        }

        // LinkedHashMap keeps keys in first-seen order, so the result follows the goods order.
        HashMap<String, ShoppingGoodModel> map = new LinkedHashMap<>();

        List<ShoppingGoodModel> goodModels = getAllGoods(clone);

        ShoppingGoodModel newModel;
        String key;//The key of the map: the original cart id, or the cart id when there is none

        for (ShoppingGoodModel goodModel : goodModels) {
            String cartId = goodModel.getCartId();
            // Membership is tested on the goods' own cart id, but grouping uses the original cart
            // id when one is set.
            key = pickOrgCartId(cartId, goodModel.getOrgCartId());

            if (!cartIds.contains(cartId)) {
                continue;
            }

            // The first hit is stored as a copy, so adding quantities never changes the models
            // inside clone. For example, cart ids "a" and "b" with original id "o" and quantities
            // 1 and 2 merge into one item of 3, while cart id "c" with no original id stays
            // separate.
            newModel = map.get(key);
            if (newModel == null) {
                map.put(key, copyGoods(goodModel));
            } else {
                newModel.setGoodsNumber(newModel.getGoodsNumber() + goodModel.getGoodsNumber());
            }
        }

        return (map.size() > 0) ? Stream.of(map.values()).toList() : null;
    }

    /**
     * Copies only id, type, name, image link and quantity; cart ids are not carried over.
     */
    private static ShoppingGoodModel copyGoods(ShoppingGoodModel goodModel) {
        ShoppingGoodModel newModel = new ShoppingGoodModel();
        newModel.setGoodsId(goodModel.getGoodsId());
        newModel.setGoodsType(goodModel.getGoodsType());
        newModel.setGoodsName(goodModel.getGoodsName());
        newModel.setWholeImgLink(goodModel.getWholeImgLink());
        newModel.setGoodsNumber(goodModel.getGoodsNumber());

        return newModel;
    }

    private static String pickOrgCartId(String cartId, String orgCartId) {
        // Falls back to the cart id when the original id is null or empty.
        return !TextUtils.isEmpty(orgCartId) ? orgCartId : cartId;
    }

    /**
     * Gives horizontal list items leading and trailing gaps, mirrored for RTL. The first item gets
     * the caller's space in pixels as given, middle items 8dp, and the last item 8dp before it and
     * 16dp after it.
     */
    public static RecyclerView.ItemDecoration createItemDecoration(final Context context, final int space) {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                if (parent.getLayoutManager() == null) {
                    return;
                }
                // The count comes from the layout manager, not the adapter.
                int totalCount = parent.getLayoutManager().getItemCount();
                if (totalCount <= 0) {
                    return;
                }

                int spaceGap = DensityUtil.dp2px(context, 16.0F);
                int spaceSmall = DensityUtil.dp2px(context, 8.0F);
                // With a single item, position 0 is both first and last; the first branch wins, so
                // that item gets no 16dp trailing gap.
                int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

                // RTL puts on the right each gap that LTR puts on the left, and the reverse.
                if (LanguageManager.getInstance().isLanguageNeedRTL()) {
                    if (itemPosition == 0) {
                        outRect.set(0, 0, space, 0);
                    } else if (itemPosition == totalCount - 1) {
                        outRect.set(spaceGap, 0, spaceSmall, 0);
                    } else {
                        outRect.set(0, 0, spaceSmall, 0);
                    }
                } else {
                    // Example with space 12 and 3 items: position 0 gets left 12, position 1 gets
                    // left 8dp, and position 2 gets left 8dp and right 16dp.
                    if (itemPosition == 0) {
                        outRect.set(space, 0, 0, 0);
                    } else if (itemPosition == totalCount - 1) {
                        outRect.set(spaceSmall, 0, spaceGap, 0);
                    } else {
                        outRect.set(spaceSmall, 0, 0, 0);
                    }
                }
            }
        };
    }
}
