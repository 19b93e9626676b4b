/*
 * Reads and edits the pick-up return address and pick-up date held in the refund send-method
 * models. Most operations exist twice: one reaches the address through
 * ReturnOrderContainerModel.getSendMethodInfo(), the other takes a ReturnSendMethodModel directly.
 * Every accessor checks each link for null and falls back to 0, null, false or no action. Setters
 * change the shared address object in place, and buildExtraRefundParams later copies it into an
 * ExtraRefundParamsModel. The class keeps no state of its own. It also filters selected goods,
 * builds the address input's edit params and check rules, and matches request and result code
 * pairs.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund;

import android.content.Context;

import com.annimon.stream.Stream;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.account.address.AddressUtil;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.EditTextViewParams;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ExtraRefundParamsModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.PickUpReturnAddressModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderContainerModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderGoodsModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnSendMethodModel;

import java.util.HashMap;
import java.util.List;

/**
 * 填写退单（退货／退款），上门自提辅助类
 */
public class RefundPickUpHelper {

    /** 筛选出选中的商品 */
    public List<ReturnOrderGoodsModel> filterSelectedGoods(List<ReturnOrderGoodsModel> originGoodsList) {
        // Builds a new list and leaves the input unchanged, keeping the original order. For
        // example, goods flagged 1, 0, 1 give a list of the first and third.
        return Stream.of(originGoodsList).filter(RefundPickUpHelper::isGoodsSelected).toList();
    }

    private static boolean isGoodsSelected(ReturnOrderGoodsModel returnOrderGoodsModel) {
        // Only the exact value 1 counts as selected; 0 or any other value is left out.
        return returnOrderGoodsModel.getIsSelected() == 1;
    }

    /** 获取自提地址的地区id */
    public int getPickUpDistrictId(ReturnOrderContainerModel returnOrderContainerModel) {
        // Returns 0 if the container, its send method info or its address is missing, so a caller
        // cannot tell a missing address from a district id of 0.
        if(returnOrderContainerModel != null && returnOrderContainerModel.getSendMethodInfo() != null
                && returnOrderContainerModel.getSendMethodInfo().getPickUpReturnAddress() != null){
            return returnOrderContainerModel.getSendMethodInfo().getPickUpReturnAddress().getDistrictId();
        } else {
            return 0;
        }
    }

    /** 获取自提地址的地区id */
    public int getPickUpDistrictId(ReturnSendMethodModel returnSendMethodModel) {
        // Same as the container overload, but it starts one level down from the send method model.
        if(returnSendMethodModel != null && returnSendMethodModel.getPickUpReturnAddress() != null){
            return returnSendMethodModel.getPickUpReturnAddress().getDistrictId();
        } else {
            return 0;
        }
    }

    /** 获取自提地址的城市id */
    public int getPickUpCityId(ReturnSendMethodModel returnSendMethodModel) {
        // Falls back to 0 when the model or its pick-up address is absent.
        if(returnSendMethodModel != null && returnSendMethodModel.getPickUpReturnAddress() != null){
            return returnSendMethodModel.getPickUpReturnAddress().getCityId();
        } else {
            return 0;
        }
    }

    /** 获取自提地址的Country id */
    private int getPickUpCountryId(ReturnSendMethodModel returnSendMethodModel) {
        // Only used to pick the address rules and error tips below, with 0 when no address exists.
        if(returnSendMethodModel != null && returnSendMethodModel.getPickUpReturnAddress() != null){
            return returnSendMethodModel.getPickUpReturnAddress().getCountryId();
        } else {
            return 0;
        }
    }

    /** 设置地区 */
    void setPickUpDistrict(ReturnOrderContainerModel returnOrderContainerModel, int districtId, String districtName) {
        // Does nothing if any link is null, so the district is only stored when an address object
        // already exists; the helper never creates one.
        if(returnOrderContainerModel != null && returnOrderContainerModel.getSendMethodInfo() != null
                && returnOrderContainerModel.getSendMethodInfo().getPickUpReturnAddress() != null){
            PickUpReturnAddressModel pickUpReturnAddressModel = returnOrderContainerModel.getSendMethodInfo().getPickUpReturnAddress();
            pickUpReturnAddressModel.setDistrictId(districtId);
            pickUpReturnAddressModel.setDistrictName(districtName);
        }
    }

    /** 设置地区 */
    public void setPickUpDistrict(ReturnSendMethodModel returnSendMethodModel, int districtId, String districtName) {
        // Updates the existing address object in place, so anything else holding the same model
        // sees the new district at once.
        if(returnSendMethodModel != null && returnSendMethodModel.getPickUpReturnAddress() != null){
            PickUpReturnAddressModel pickUpReturnAddressModel =
                    returnSendMethodModel.getPickUpReturnAddress();
            pickUpReturnAddressModel.setDistrictId(districtId);
            pickUpReturnAddressModel.setDistrictName(districtName);
        }
    }

    /** 设置地址值（tag 0：地址，1：门牌号） */
    public void setPickUpAddressField(ReturnOrderContainerModel returnOrderContainerModel,
                                      String text, int tag){
        if(returnOrderContainerModel != null && returnOrderContainerModel.getSendMethodInfo() != null
                && returnOrderContainerModel.getSendMethodInfo().getPickUpReturnAddress() != null){

            // Tag 0 writes the street address and tag 1 writes the unit number. Any other tag is
            // ignored. buildAddressEditParams sets tag 0, so its field writes back to the address.
            if(tag == 0){
                returnOrderContainerModel.getSendMethodInfo().getPickUpReturnAddress().setAddress(text);
            } else if(tag == 1){
                returnOrderContainerModel.getSendMethodInfo().getPickUpReturnAddress().setUnitNumber(text);
            }
        }
    }

    /** 设置地址值（tag 0：地址，1：门牌号） */
    public void setPickUpAddressField(ReturnSendMethodModel returnSendMethodModel,
                                      String text, int tag){
        if(returnSendMethodModel != null && returnSendMethodModel.getPickUpReturnAddress() != null){

            // Same tag mapping as the container overload: 0 for address, 1 for unit number, others
            // dropped.
            if(tag == 0){
                returnSendMethodModel.getPickUpReturnAddress().setAddress(text);
            } else if(tag == 1){
                returnSendMethodModel.getPickUpReturnAddress().setUnitNumber(text);
            }
        }
    }

    /** 获取额外得到退货地址 */
    ExtraRefundParamsModel buildExtraRefundParams(byte returnMethod,
            ReturnOrderContainerModel returnOrderContainerModel) {
        // A params object is always returned, even with no address; then only the return method is
        // set.
        ExtraRefundParamsModel extraRefundParamsModel = new ExtraRefundParamsModel();
        extraRefundParamsModel.setSelectReturnMethod(returnMethod);

        if (returnOrderContainerModel != null && returnOrderContainerModel.getSendMethodInfo() != null
                && returnOrderContainerModel.getSendMethodInfo().getPickUpReturnAddress() != null) {
            PickUpReturnAddressModel pickUpReturnAddressModel =
                    returnOrderContainerModel.getSendMethodInfo().getPickUpReturnAddress();
            extraRefundParamsModel.setAddress(pickUpReturnAddressModel.getAddress());
            extraRefundParamsModel.setUnitNumber(pickUpReturnAddressModel.getUnitNumber());
            extraRefundParamsModel.setDistrictId(pickUpReturnAddressModel.getDistrictId());
            extraRefundParamsModel.setDistrictName(pickUpReturnAddressModel.getDistrictName());
            // The date comes from the send method info, not from the address object read just
            // above.
            extraRefundParamsModel.setPickUpDate(returnOrderContainerModel.getSendMethodInfo().getPickUpDate());
        }
        return extraRefundParamsModel;
    }

    /** 地址规则 */
    private HashMap<String, String> buildAddressCheckRules(Context context, ReturnSendMethodModel returnSendMethodModel) {
        //正则匹配不包含纯数字
        final String REGEX_INVALID_ADDRESS3 = "^.*[^\\d].*$";
        //address
        final int ADDRESS1_MIN = 5;
        // The rule regex allows 5 to 150 characters of any kind. For example, "Elm" (3) fails and
        // "Main St" (7) passes. Since . skips line breaks, a newline also makes it fail.
        final int ADDRESS1_MAX = 150;
        //address规则
        final String REGEX_ADDRESS1 = "^.{" + ADDRESS1_MIN + "," + ADDRESS1_MAX + "}$";

        // Countries that AddressUtil marks as special get the street tip for the length rule; all
        // others get the address1 tip.
        boolean isDefault = !AddressUtil.isSpecialAddressCountry(getPickUpCountryId(returnSendMethodModel));
        // Each key is a tip text and each value is its pattern, so two rules with the same tip
        // string would overwrite each other.
        HashMap<String, String> invalidTipMap = new HashMap<>();

        invalidTipMap.put(context.getString(isDefault ? R.string.address_detail_add_edit_tip_no_enough_address1 :
                R.string.address_add_edit_tip_no_enough_street), REGEX_ADDRESS1);

        // The pattern needs at least one non-digit character. "12345" fails it, while "12A B"
        // passes.
        invalidTipMap.put(context.getString(R.string.address_detail_add_edit_tip_only_num_address1), REGEX_INVALID_ADDRESS3);

        return invalidTipMap;
    }

    /** 获取EditTextView Params */
    public EditTextViewParams buildAddressEditParams(ViewTraceModel viewTraceModel,
            String hintText, Context context, ReturnSendMethodModel returnSendMethodModel) {

        //maxLength
        final int ADDRESS1_MAX = 120;

        // Picks the empty-input tip with the same country test as the rules, the street tip for
        // special countries and the address1 tip otherwise.
        boolean isSpecialCountry = AddressUtil.isSpecialAddressCountry(getPickUpCountryId(returnSendMethodModel));

        // Max length 120 limits typing, separately from the 5 to 150 length rule; tag 0 routes the
        // result to the address field.
        return new EditTextViewParams(viewTraceModel).setHintText(hintText)
                .setMaxLength(ADDRESS1_MAX )
                .setTag(0)
                .setCheckRuleMap(buildAddressCheckRules(context, returnSendMethodModel))
                .setEmptyErrorTip(context.getString(isSpecialCountry ?
                        R.string.address_add_edit_tip_no_enough_street : R.string.address_detail_add_edit_tip_no_enough_address1));
    }

    /** 上门自提时间是否有效 */
    boolean isPickUpDateValid(ReturnOrderContainerModel returnOrderContainerModel) {
        // The date only has to be a non-empty string; its format is not checked, and a missing
        // send method info makes it invalid.
        if(returnOrderContainerModel != null && returnOrderContainerModel.getSendMethodInfo() != null){
            return StringUtils.isNotEmpty(returnOrderContainerModel.getSendMethodInfo().getPickUpDate());
        }
        return false;
    }

    /** 上门自提时间是否有效 */
    public boolean isPickUpDateValid(ReturnSendMethodModel returnSendMethodModel) {
        if(returnSendMethodModel != null){
            return StringUtils.isNotEmpty(returnSendMethodModel.getPickUpDate());
        }
        return false;
    }

    /** 设置上门自提时间 */
    void setPickUpDate3(ReturnOrderContainerModel returnOrderContainerModel, String date) {
        // Does nothing when the container or its send method info is null, so the date is lost
        // silently in that case.
        if(returnOrderContainerModel != null && returnOrderContainerModel.getSendMethodInfo() != null){
            returnOrderContainerModel.getSendMethodInfo().setPickUpDate(date);
        }
    }

    /** 设置上门自提时间 */
    public void setPickUpDate2(ReturnSendMethodModel returnSendMethodModel, String date) {
        if(returnSendMethodModel != null){
            returnSendMethodModel.setPickUpDate(date);
        }
    }

    /**
     * Returns null for a null model, so callers must handle null as well as an empty date.
     */
    public String getPickUpDate2(ReturnSendMethodModel returnSendMethodModel) {
        if(returnSendMethodModel != null){
            return returnSendMethodModel.getPickUpDate();
        }
        return null;
    }

    /** 设置退货方式回掉 */
    public boolean isSendMethodResult(int requestCode, int resultCode) {
        // Both codes must match as a pair: 1021 with 2024 gives true, while 1021 with any other
        // result code gives false.
        return requestCode == 1021
                && (resultCode == 2024);
    }

    /** 地址成功回掉 */
    public boolean isPickUpAddressResult(int requestCode, int resultCode) {
        // True only for request code 1022 paired with result code 2032.
        return requestCode == 1022
                && (resultCode == 2032);
    }

    /** 上门自提时间回调 */
    public boolean isPickUpDateResult(int requestCode, int resultCode) {
        // True only for request code 1007 paired with result code 2039.
        return requestCode == 1007
                && (resultCode == 2039);
    }

    /**
     * go to return reason
     */
    public boolean isReturnReasonResult(int requestCode, int resultCode) {
        // True only for request code 1027 paired with result code 2040.
        return requestCode == 1027
                && resultCode == 2040;
    }
}
