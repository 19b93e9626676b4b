/*
 * Static helpers for the checkout page: they check the selected address and show or hide an error
 * TextView, total the pay amount from cart totals and each pop's chosen shipping, build the
 * SubmitOrderParamModel, and check it before submit. Address checks put one byte per error-string
 * resource id into a map, where 1 means a filter failed, and only failed keys turn into a visible
 * error. validateOrder reads the visibility and text that checkOldAddress left on the same
 * TextView, so the address check must run first. PopCenter supplies the pop list and the per-pop
 * shipping and discount records that the pay and param methods share.
 */
package com.selritix.jollychic.presentation.business;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckResult;
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckValue;
import com.selritix.jollychic.ui.account.address.helper.filter.base.ICheckFilter;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolNetWork;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.data.entity.serial.AddressItemRuleEntity;
import com.selritix.jollychic.data.entity.serial.PopDataEntity;
import com.selritix.jollychic.data.entity.serial.ShippingInfoEntity;
import com.selritix.jollychic.data.entity.serial.TotalCountInfoEntity;
import com.selritix.jollychic.data.entity.server.AddressEntity;
import com.selritix.jollychic.data.entity.server.ShoppingBag;
import com.selritix.jollychic.data.entity.server.ShoppingBagContainerEntity;
import com.selritix.jollychic.presentation.model.normal.SubmitOrderParamModel;
import com.selritix.jollychic.presentation.model.normal.SubmitOrderShippingModel;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordDiscountModel;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordModel;
import com.selritix.jollychic.presentation.model.normal.pop.PopRecordShippingModel;
import com.selritix.jollychic.ui.fragment.checkout.pop.PopCenter;
import com.selritix.jollychic.ui.fragment.checkout.pop.PopModel;
import com.selritix.jollychic.ui.widget.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BusinessCheckout {


    //1，缓存H5的支付方式 or 其他
    public static void getPayModes4H5() {
        // Pay info is requested with argument 0 only when the application instance exists and no
        // pay id is configured yet.
        if (ApplicationMain.instance == null || !TextUtils.isEmpty(SettingsManager.getSettingsManager(ApplicationMain.instance).getCfgPayId())) {
            return;
        }
        BusinessCommon.requestPayInfo(0);
    }

    public static boolean isAddressPageBack(short pageCode) {
        // True only for the four page codes 2003, 2011, 2006 and 2005.
        return pageCode == 2003 ||
                pageCode == 2011 ||
                pageCode == 2006 || pageCode == 2005;
    }

    //2，检测老的address，显示err
    private static void displayAddressErr(TextView tvAddressError, String errTip, int display) {
        // display is a View visibility constant; the text is set even when the view is being
        // hidden.
        if (tvAddressError == null || errTip == null) {
            return;
        }
        tvAddressError.setVisibility(display);
        tvAddressError.setText(errTip);
    }

    //沙特存在身份证和地址组件的逻辑
    private static void checkItem4IdNumberAndDistrict4Saudi(AddressEntity selAddress, HashMap<Integer, Byte> resultMap) {
        // Runs only for country id 1876. The district check always runs, and the id-number check
        // is added only when settings make it mandatory.
        if (resultMap == null || selAddress == null || 1876 != selAddress.getCountryId()) {
            return;
        }
        List<ICheckFilter<CheckResult, CheckValue>> addDistrictCheckFilters = BusinessAddress.getDistrictCheckFilters(ApplicationMain.instance);
        resultMap.put(R.string.checkout_addr_err_tip_district, doCheckAddress(addDistrictCheckFilters, selAddress.getDistrictName()));
        if (!BusinessAddress.isIdNumberMandatory(SettingsManager.getSettingsManager(ApplicationMain.instance))) {
            return;
        }

        List<ICheckFilter<CheckResult, CheckValue>> addIdNumberCheckFilters = BusinessAddress.getIdNumberCheckFilters(ApplicationMain.instance);
        resultMap.put(R.string.checkout_addr_err_tip_id_number, doCheckAddress(addIdNumberCheckFilters, selAddress.getIdNumberOrigin()));
    }

    private static void checkItem4Block4Kuwait(AddressEntity selAddress, HashMap<Integer, Byte> resultMap) {
        // Only for country id 1859; the block check uses the district name as its input.
        if (selAddress == null || resultMap == null || 1859 != selAddress.getCountryId()) {
            return;
        }
        List<ICheckFilter<CheckResult, CheckValue>> blockCheckFilters = BusinessAddress.getBlockCheckFilters(ApplicationMain.instance);
        resultMap.put(R.string.checkout_addr_err_tip_block, doCheckAddress(blockCheckFilters, selAddress.getDistrictName()));
    }

    private static void checkItem4CpfOrCnpj4Brazil(AddressEntity selAddress, HashMap<Integer, Byte> resultMap) {
        if (resultMap == null || selAddress == null) {
            return;
        }
        //只有1824(巴西)才进行CPF or CNPJ的校验
        if (1824 == selAddress.getCountryId()) {
            // Any tariff type other than "CPF" selects the CNPJ label.
            boolean isCpfType = "CPF".equals(selAddress.getTariffType());
            //校验CPF or CNPJ
            List<ICheckFilter<CheckResult, CheckValue>> cpfOrCnpjCheckFilters = BusinessAddress.getCPFOrCNPJCheckFilters(ApplicationMain.instance, selAddress.getTariffType());
            byte checkResult = doCheckAddress(cpfOrCnpjCheckFilters, selAddress.getTariff());
            // A failure is stored under the CPF or CNPJ label with value 1. A pass, or any country
            // other than 1824, stores the shared cpf/cnpj key with 0, which the collector skips.
            if (checkResult != 0) {
                resultMap.put(isCpfType ? R.string.address_add_edit_label_cpf : R.string.address_add_edit_label_cnpj, checkResult);
                return;
            }
        }
        resultMap.put(R.string.checkout_addr_err_tip_cpf_cnpj, (byte) 0);

    }

    /**
     * Builds "line2, address, district, city, province, zip, country", dropping an empty line2,
     * district or zip. For example, line2 "Apt 5", address "1 Main St", no district, city "C",
     * province "P", empty zip and country "X" give "Apt 5, 1 Main St, C, P, X". A null address
     * returns "".
     */
    public static String getAddressDetail(AddressEntity selAddress) {
        String addressDetailStr = "";

        if (selAddress != null) {
            StringBuffer buffer = new StringBuffer(addressDetailStr);
            buffer.append(selAddress.getAddress());
            //Apt, address，dis，city，province，zip，country
            buffer.append(TextUtils.isEmpty(selAddress.getDistrictName()) ? addressDetailStr : (", " + selAddress.getDistrictName()));
            buffer.append(", " + selAddress.getCityName());
            buffer.append(", " + selAddress.getProvinceName());
            buffer.append(TextUtils.isEmpty(selAddress.getZipcode()) ? addressDetailStr : (", " + selAddress.getZipcode()));
            buffer.append(", " + selAddress.getCountryName());
            // The insert goes at index 0 after the rest is built, so line2 leads the text.
            buffer.insert(0, TextUtils.isEmpty(selAddress.getAddressLine2()) ? addressDetailStr : (selAddress.getAddressLine2() + ", "));
            addressDetailStr = new String(buffer.toString());
        }

        return addressDetailStr;
    }

    public static void checkOldAddress(Context ctx, AddressEntity selAddress, List<AddressItemRuleEntity> ruleEntityList, TextView tvAddressError) {
        // ctx must be non-null because its resources are read before any check.
        Resources resources = ctx.getResources();
        //地址为空时隐藏错误提示
        if (selAddress == null) {
            displayAddressErr(tvAddressError, resources.getString(R.string.txt_empty), View.GONE);
            return;
        }

        // The error list is built with the application context, not ctx.
        ArrayList<Integer> addressResIds = getOldAddressErrors(selAddress, ruleEntityList);
        try {
            if (ToolList.getSize(addressResIds) == 0) {
                // With no rule errors the tip is hidden first, and the COD check may show it
                // again.
                displayAddressErr(tvAddressError, resources.getString(R.string.txt_empty), View.GONE);
                //只有cod的时候，city和state才必填，其他时候不是必填的,都显示
                checkCODAddress(ctx, selAddress, tvAddressError, resources);
                return;
            }
            // Any failed field shows the same generic tip; the specific resource ids are not
            // displayed here.
            displayAddressErr(tvAddressError, resources.getString(R.string.checkout_addr_err_tip), View.VISIBLE);
        } catch (Exception e) {
            // Exceptions while showing the tip are logged and swallowed, leaving the view as it
            // was.
            ToolException.printStackTrace(BusinessCheckout.class, e);
        }

    }


    @NonNull
    private static ArrayList<Integer> getOldAddressErrors(AddressEntity selAddress, List<AddressItemRuleEntity> ruleEntityList) {
        Context ctx = ApplicationMain.instance;

        HashMap<Integer, Byte> resultMap = new HashMap<>();
        //校验country
        List<ICheckFilter<CheckResult, CheckValue>> countryCheckFilters = BusinessAddress.getCountryCheckFilters(ctx);
        resultMap.put(R.string.checkout_addr_err_tip_country, doCheckAddress(countryCheckFilters, selAddress.getCountryName()));

        //校验state
        List<ICheckFilter<CheckResult, CheckValue>> stateCheckFilters = BusinessAddress.getStateCheckFilters(ctx);
        resultMap.put(R.string.checkout_addr_err_tip_state, doCheckAddress(stateCheckFilters, selAddress.getProvinceName()));

        //校验city
        List<ICheckFilter<CheckResult, CheckValue>> cityCheckFilters = BusinessAddress.getCityCheckFilters(ctx);
        resultMap.put(R.string.checkout_addr_err_tip_city, doCheckAddress(cityCheckFilters, selAddress.getCityName()));

        //校验address line 1
        List<ICheckFilter<CheckResult, CheckValue>> addressLine1CheckFilters = BusinessAddress.getAddressLine1CheckFilters(ctx);
        resultMap.put(R.string.checkout_addr_err_tip_address_line1, doCheckAddress(addressLine1CheckFilters, selAddress.getAddress()));

        //校验first name
        List<ICheckFilter<CheckResult, CheckValue>> firstNameCheckFilters = BusinessAddress.getFirstNameCheckFilters(ctx);
        resultMap.put(R.string.checkout_addr_err_tip_first_name, doCheckAddress(firstNameCheckFilters, selAddress.getFirstName()));

        //校验last name
        List<ICheckFilter<CheckResult, CheckValue>> lastNameCheckFilters = BusinessAddress.getLastNameCheckFilters(ctx);
        resultMap.put(R.string.checkout_addr_err_tip_last_name, doCheckAddress(lastNameCheckFilters, selAddress.getLastName()));


        //校验手机号码
        AddressItemRuleEntity addressItemRuleEntity = BusinessAddress.getPhoneRuleEntity(ruleEntityList, selAddress.getCountryId());
        // With no phone rule for the country, a length of 0 goes to both phone filter sets.
        int mobilRuleLength = addressItemRuleEntity == null ? 0 : addressItemRuleEntity.getPhoneLength();

        List<ICheckFilter<CheckResult, CheckValue>> phoneCheckFilters = BusinessAddress.getPhoneCheckFilters(ctx, mobilRuleLength);
        //需要去掉国家code
        resultMap.put(R.string.checkout_addr_err_tip_phone_number, doCheckAddress(phoneCheckFilters, BusinessAddress.getPhoneStrForShow(selAddress.getMobile())));


        //校验其它电话号码
        List<ICheckFilter<CheckResult, CheckValue>> altPhoneCheckFilters = BusinessAddress.getAlternatePhoneCheckFilters(ctx, mobilRuleLength);
        resultMap.put(R.string.checkout_addr_err_tip_alternate_phone_number, doCheckAddress(altPhoneCheckFilters, BusinessAddress.getPhoneStrForShow(selAddress.getPhone())));


        //校验zip，postcode
        List<ICheckFilter<CheckResult, CheckValue>> zipPostalCheckFilters = BusinessAddress.getZipPostalCheckFilters(ctx, selAddress.getCountryId());
        resultMap.put(R.string.checkout_addr_err_tip_zip, doCheckAddress(zipPostalCheckFilters, selAddress.getZipcode()));
        //校验巴西的cpf or cnpj
        checkItem4CpfOrCnpj4Brazil(selAddress, resultMap);

        //校验沙特地址选中是否需要校验idNumberOrigin
        checkItem4IdNumberAndDistrict4Saudi(selAddress, resultMap);


        //校验科威特的block
        checkItem4Block4Kuwait(selAddress, resultMap);

        //状态不是OK的收集起来
        ArrayList<Integer> addressResIds = new ArrayList<>(2);
        for (Integer iterator : resultMap.keySet()) {
            // Collects keys whose byte is non-zero; a key of 0 is skipped too.
            if (resultMap.get(iterator) != 0 && iterator != 0) {
                addressResIds.add(iterator);
            }
        }
        return addressResIds;
    }

    /**
     * Returns 1 at the first filter whose result code is 1 and 0 when none fail, including for an
     * empty filter list. Each filter gets its own fresh CheckValue.
     */
    private static byte doCheckAddress(List<ICheckFilter<CheckResult, CheckValue>> checkFilters, String entryValue) {
        for (ICheckFilter<CheckResult, CheckValue> filter : checkFilters) {
            CheckResult checkResult = filter.doCheck(new CheckValue(entryValue));
            if (checkResult.getCode() == 1) {
                return (byte) 1;
            }
        }
        return (byte) 0;
    }

    private static void checkCODAddress(Context ctx, AddressEntity selAddress, TextView tvAddressError, Resources resources) {
        String codCountryIds = SettingsManager.getSettingsManager(ctx).getCodCountryIds();
        // No configured COD country ids means no COD error.
        if (TextUtils.isEmpty(codCountryIds) || selAddress == null) {
            return;
        }
        //匹配到对应的国家，且城市或者省份缺失时才提示错误
        if (!codCountryIds.contains(String.valueOf(selAddress.getCountryId())) || (selAddress.getCityId() != 0 && selAddress.getProvinceId() != 0)) {
            return;
        }
        //只有cod才做判断
        displayAddressErr(tvAddressError, resources.getString(R.string.checkout_addr_err_tip), View.VISIBLE);

    }

    private static int getAddressId(ShoppingBagContainerEntity containerEntity) {
        // Returns 0 when the container, its address data or user address is null; validateOrder
        // treats 0 as no address chosen.
        return containerEntity == null || containerEntity.getAddressData() == null || containerEntity.getAddressData().getUserAddress() == null ?
                0 : containerEntity.getAddressData().getUserAddress().getAddressId();
    }

    public static void showByValue(TextView balanceTipTv, String tipStr) {
        if (balanceTipTv != null) {
            // An empty or null tip hides the view and clears its text.
            boolean isEmpty =  TextUtils.isEmpty(tipStr);
            balanceTipTv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            balanceTipTv.setText(isEmpty ? "" : tipStr);
        }
    }

    //1，unified and jollychic
    public static boolean isJollyChicSeller(int sellerId) {
        // Seller id 0 marks the unified seller, whose pop carries the discount fields in
        // setDiscountParams.
        return 0 == sellerId;
    }

    //3，选中那种优惠方式
    //2，discount type: 1，coupon; 2，use bonus; 3, 都不用
    public static boolean isDiscountUseBonus(int discountType) {
        return 2 == discountType;
    }

    //1，use coupon
    public static boolean isDiscountUseCoupon(int discountType) {
        return 1 == discountType;
    }

    //3，都不用
    public static boolean isDiscountUseNothing(int discountType) {
        return 3 == discountType;
    }

//-------------------------------pay params---------------------------------------//

    public static double getPayAmount(TotalCountInfoEntity totalCountInfo, PopCenter popCenter) {
        // Null totals give 0, which validateOrder rejects.
        if (totalCountInfo == null) {
            return 0;
        }
        double totalShippingFee = getTotalShippingFee(popCenter);
        // pay = product total + shipping - (discount + bonus). For example, product 100, shipping
        // 10 + 5, discount 20 and bonus 3 give 92.
        return (totalCountInfo.getProductTotal() + totalShippingFee) - (totalCountInfo.getDiscount() + totalCountInfo.getBonus());
    }

    //获取选中的shipping的总钱数
    private static double getTotalShippingFee(PopCenter popCenter) {
        // popCenter must be non-null. Pops with no selected shipping id, no pop data, or an id
        // missing from their shipping list add nothing.
        double totalShippingFee = 0;
        if (popCenter.getPopModeList() != null) {
            for (int i = 0; i < ToolList.getSize(popCenter.getPopModeList()); i++) {
                PopModel<PopRecordModel> popModel = popCenter.getPopModeList().get(i);
                int shippingId = getShippingId(popCenter.getShippingRecord(popModel), popModel.getPopData());
                if (shippingId <= 0 || popModel.getPopData() == null) {
                    continue;
                }
                ShippingInfoEntity shippingInfo = getShippingInfoById(popModel.getPopData().getShippingList(), shippingId);
                totalShippingFee += shippingInfo == null ? 0 : shippingInfo.getShippingFee();
            }

        }
        return totalShippingFee;
    }


    public static boolean isRequestCheckout(AddressEntity oldAddressEntity, AddressEntity newAddress) {
        //都为null，不发送请求
        if (oldAddressEntity == null && newAddress == null) {
            return false;
        }
        //老的不为null，新的为null，不发送请求
        if (oldAddressEntity != null && newAddress == null) {
            return false;
        }
        //老的为null，新的发送请求
        if (oldAddressEntity == null) {
            return true;
        }
        //不相等发送请求，两者都不为null
        return oldAddressEntity.getCountryId() != newAddress.getCountryId() || oldAddressEntity.getProvinceId() != newAddress.getProvinceId();
    }

    //获取选中的shipping id,先从record中获取shippingId，如果不存在，取popData中默认的shippingId
    public static int getShippingId(PopRecordShippingModel shippingRecord, PopDataEntity popDataEntity) {
        // A record id above 0 wins; otherwise the pop data's default shipping id is used, and 0
        // when neither is there.
        return shippingRecord != null && shippingRecord.getShippingId() > 0 ? shippingRecord.getShippingId() : (popDataEntity != null && popDataEntity.getCartCountInfo() != null ?
                popDataEntity.getCartCountInfo().getDefaultShippingId() : 0);
    }


    @Nullable
    public static ShippingInfoEntity getShippingInfoById(List<ShippingInfoEntity> shippingInfoList, int shippingId) {
        // Returns the first non-null entry with a matching id, or null when none matches.
        for (int j = 0; j < ToolList.getSize(shippingInfoList); j++) {
            ShippingInfoEntity shippingInfo = shippingInfoList.get(j);
            if (shippingInfo == null || shippingInfo.getShippingId() != shippingId) {
                continue;
            }
            return shippingInfo;
        }
        return null;
    }

    //组装请求数据到网络对象
    public static SubmitOrderParamModel createOrderParams(ShoppingBagContainerEntity containerEntity, PopCenter popCenter) {
        // containerEntity must be non-null: getAddressId tolerates null, but the pay amount step
        // reads its totals directly.
        SubmitOrderParamModel orderParams = new SubmitOrderParamModel();
        orderParams.setAddressId(getAddressId(containerEntity));
        orderParams.setPayAmount(getPayAmount(containerEntity.getTotalCountInfo(), popCenter));
        setDiscountParams(popCenter, orderParams);
        setShipping(popCenter, orderParams);
        orderParams.setCartIds(getValidCartIds(containerEntity));
        return orderParams;
    }

    private static void setDiscountParams(PopCenter popCenter, @NonNull SubmitOrderParamModel orderParams) {
        // popCenter must be non-null, and every pop model must have pop data.
        if (popCenter.getPopModeList() == null) {
            return;
        }
        for (int i = 0; i < ToolList.getSize(popCenter.getPopModeList()); i++) {
            PopModel<PopRecordModel> popModel = popCenter.getPopModeList().get(i);
            //只有unified设置优惠参数
            if (!BusinessCheckout.isJollyChicSeller(popModel.getPopData().getPopId())) {
                continue;
            }
            PopRecordDiscountModel discountRecord = popCenter.getDiscountRecord(popModel);
            orderParams.setBonusId(discountRecord.getBonusId());
            orderParams.setPromoteSn(discountRecord.getCoupon());
            break;
        }
    }

    private static void setShipping(PopCenter popCenter, SubmitOrderParamModel orderParams) {
        if (popCenter.getPopModeList() == null) {
            return;
        }
        // One entry per pop, in list order, is added even when the shipping id is 0; validateOrder
        // rejects those.
        List<SubmitOrderShippingModel> orderShippingList = new ArrayList<>(ToolList.getSize(popCenter.getPopModeList()));
        for (int i = 0; i < ToolList.getSize(popCenter.getPopModeList()); i++) {
            SubmitOrderShippingModel orderShippingParam = new SubmitOrderShippingModel();
            PopModel<PopRecordModel> popModel = popCenter.getPopModeList().get(i);
            orderShippingParam.setPopId(popModel.getPopData().getPopId());
            //获取选中的shipping id
            orderShippingParam.setShippingId(getShippingId(popCenter.getShippingRecord(popModel), popModel.getPopData()));
            orderShippingList.add(orderShippingParam);
        }
        orderParams.setShippingList(orderShippingList);
    }


    public static String getValidCartIds(ShoppingBagContainerEntity containerEntity) {
        // Cart ids come from every shopping bag in the container, filtered to checked ones by
        // BusinessShoppingBag.
        List<ShoppingBag> shoppingBagList = BusinessShoppingBag.collectAllShoppingBags(containerEntity);
        return BusinessShoppingBag.getCheckedCartIds(shoppingBagList);
    }

    //提交订单参数校验
    public static boolean validateOrder(SubmitOrderParamModel orderParams, TextView tvAddressError) {
        // Checks run in this order, and the first failure shows one toast and returns false:
        // network, address id, visible address error, shipping ids, then pay amount.
        if (!ToolNetWork.isNetConnected(tvAddressError.getContext())) {
            CustomToast.showToast(tvAddressError.getContext(), R.string.net_error_tip);
            return false;
        }
        if (orderParams.getAddressId() == 0) {
            CustomToast.showToast(tvAddressError.getContext(), R.string.text_tip_sel_shipping_addr);
            return false;
        }
        // The toast repeats whatever text checkOldAddress last put on the view, so a stale error
        // blocks submit until that check runs again.
        if (tvAddressError.getVisibility() != View.GONE) {            //地址校验
            CustomToast.showToast(tvAddressError.getContext(), tvAddressError.getText().toString());
            return false;
        }
        //校验pop的shipping是否设置
        if (ToolList.getSize(orderParams.getShippingList()) > 0) {
            for (int i = 0; i < ToolList.getSize(orderParams.getShippingList()); i++) {
                SubmitOrderShippingModel orderShippingParam = orderParams.getShippingList().get(i);
                if (orderShippingParam.getShippingId() <= 0) {
                    CustomToast.showToast(tvAddressError.getContext(), R.string.checkout_shipping_error_tip);
                    return false;
                }
            }
        } else {
            CustomToast.showToast(tvAddressError.getContext(), R.string.checkout_shipping_error_tip);
            return false;
        }
        //payAmount <= 0校验
        if (ToolsMath.lessEquals(orderParams.getPayAmount(), 0)) {
            CustomToast.showToast(tvAddressError.getContext(), R.string.text_tip_pay_over_zero);
            return false;
        }

        return true;
    }

    //1,special offer，缺货的时候不处理,true显示

    public static void showSpecialOfferIcon(TextView tvSpecialOfferIcon, ShoppingBag shoppingBag) {
        // For an out-of-stock item the icon's visibility is left as it was; otherwise it shows
        // only for special-offer goods.
        if (!shoppingBag.isOutOfStock())
            tvSpecialOfferIcon.setVisibility(shoppingBag.isSpecialOfferGood() ? View.VISIBLE : View.GONE);

    }

}
