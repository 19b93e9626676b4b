/*
 * Flattens a checkout container into tracking strings and derives status codes for the checkout
 * screen. createViewModel walks the payment info, coupon state, shipments per pop and provider
 * area, COD depot limits, address, totals and currency. It appends pipe- or underscore-delimited
 * segments into the StringBuilders held by a CheckoutViewModel, then cuts the trailing delimiter
 * from most of them. getTrackingKeys and getTrackingValues return parallel arrays of 22 entries,
 * paired by index. The other package methods map container or submit parameters to promotion,
 * coupon-discount and submit-readiness codes.
 */
package com.selritix.jollychic.ui.account.checkout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.checkout.model.AutoUseOrderPromoteModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutViewModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderShippingModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.CODPayMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.CodDepotLimitResModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.PaymentMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.PopOrderModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderAreaModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderCountInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingInfoModel;

import java.util.List;

/**
 * Checkout view data transformation tool
 */
class CheckoutViewConverter {

    /**
     * Keys are paired by position with getTrackingValues, so adding, removing or reordering a key
     * needs the same change in the value array.
     */
    @NonNull
    String[] getTrackingKeys() {
        return new String[]{"ware", "woa", "sfee", "sku", "addid",  "rev", "prc", "prcct", "gdct", "currency",
                "pmd", "codrt", "codrn", "codae", "codqa", "popcodqa", "ctdis", "cpdisc", "ccdisc", "btdis", "cpty",
                "codrtype"};
    }

    @NonNull
    String[] getTrackingValues(CheckoutViewModel checkoutViewModel) {
        // Builder fields are turned into text with String.valueOf. The plain String entries are
        // set only on some paths: addid only when a user address exists, rev only when total info
        // exists, and codrtype only when disabled COD has depot limits.
        return new String[]{
                String.valueOf(checkoutViewModel.getWareStr()),                //ware
                String.valueOf(checkoutViewModel.getWareorderamount()),        //woa
                String.valueOf(checkoutViewModel.getSfeeStr()),                //sfee
                String.valueOf(checkoutViewModel.getSkuIdStr()),               //sku
                checkoutViewModel.getAddressIdStr(),                           //addid
                checkoutViewModel.getOrderTotalStr(),                         //rev

                String.valueOf(checkoutViewModel.getPrice()),                  //prc
                String.valueOf(checkoutViewModel.getPriceCate()),              //prcct
                String.valueOf(checkoutViewModel.getGoodsCate()),              //gdct

                checkoutViewModel.getCurrency(),                           //currency
                String.valueOf(checkoutViewModel.getPaymentmethod()),          //pmd
                checkoutViewModel.getCodisreject(),                        //codrt
                checkoutViewModel.getCodrejectreason(),                    //codrn
                String.valueOf(checkoutViewModel.getCodisavailable()),         //codae
                String.valueOf(checkoutViewModel.getCodQuota()),               //codqa
                String.valueOf(checkoutViewModel.getPopCodQuota()),            //popcodqa
                String.valueOf(checkoutViewModel.getCartdiscount()),           //ctdis
                String.valueOf(checkoutViewModel.getCoupondiscount()),         //cpdisc
                String.valueOf(checkoutViewModel.getChiccoindiscount()),       //ccdisc
                checkoutViewModel.getBestDiscount(),                       //btdis
                String.valueOf(checkoutViewModel.getCouponType()),             //cpty
                checkoutViewModel.getCodRejectType()                       //codrtype
        };
    }

    @NonNull
    CheckoutViewModel createViewModel(CheckoutContainerModel checkoutContainerModel) {
        // The container must be non-null, because it is read directly below and in
        // fillCodAvailability. trimAllFields must run last, since every fill step leaves a
        // trailing delimiter that it removes.
        CheckoutViewModel checkoutViewModel = new CheckoutViewModel();

        //----------------------------------------------------------------pmd
        appendPaymentMethod(checkoutContainerModel, checkoutViewModel);
        //----------------------------------------------------------------btdis
        fillBestDiscount(checkoutContainerModel, checkoutViewModel);
        //----------------------------------------------------------------cpty
        fillCouponType(checkoutContainerModel, checkoutViewModel);

        //----------------------------------------------------------------
        fillShipments(checkoutContainerModel, checkoutViewModel);

        //----------------------------------------------------------------
        fillCodAvailability(checkoutContainerModel, checkoutViewModel);

        //----------------------------------------------------------------
        AddressModel userAddress = getUserAddress(checkoutContainerModel);
        if (userAddress != null) {
            checkoutViewModel.setAddressIdStr(String.valueOf(userAddress.getAddressId()));
        }

        //----------------------------------------------------------------
        if (checkoutContainerModel.getTotalCountInfo() != null) {
            checkoutViewModel.setOrderTotalStr(String.valueOf(checkoutContainerModel.getTotalCountInfo().getOrderTotal()));
        }

        //----------------------------------------------------------------
        checkoutViewModel.setCurrency(ServerConfigPrefs.getInstance().getCurrency());

        // Removes the final character from each delimited builder. For example, a ware string of
        // "12_0|15_3|" becomes "12_0|15_3". codqa, popcodqa and cpty are not trimmed because they
        // are built without a trailing delimiter.
        trimAllFields(checkoutViewModel);

        return checkoutViewModel;
    }

    /**
     * get promote type code of this order
     */
    String getPromoteTypeCode(CheckoutContainerModel checkoutViewModel) {
        //empty bonus list
        if (CollectionUtil.isEmpty(checkoutViewModel.getBonusList())) {
            // The checks run in order and the first match wins. The codes are: "1" no bonus list,
            // "3" no coupon ids, "5" no auto promote or a zero max, "4" discount below the max,
            // "2" max reached.
            return "1";
        }

        //no coupon
        int[] couponIds = checkoutViewModel.getCouponIds();
        if (couponIds == null || couponIds.length == 0) {
            return "3";
        }

        //no auto used order promote discount
        AutoUseOrderPromoteModel orderPromoteModel = checkoutViewModel.getAutoUseOrderPromoteInfo();
        if (orderPromoteModel == null || orderPromoteModel.getMaxCouponDiscount() == 0) {
            return "5";
        }

        // Total count info is read without a null check, so it must be present once an auto
        // promote with a non-zero max exists. For example, a real discount of 5 against a max of 8
        // returns "4", and 8 against 8 returns "2".
        double realDiscount = checkoutViewModel.getTotalCountInfo().getCouponDiscount();
        double maxDiscount = getMaxCouponDiscount(checkoutViewModel);
        return realDiscount < maxDiscount ? "4" : "2";
    }

    /**
     * Returns 1 for no address, 3 for an empty shipping list or any shipping id of zero or less, 4
     * for a missing pay id, and 0 when the order can be submitted.
     */
    int getOrderCheckStatus(SubmitOrderParamModel submitOrderParamModel) {
        if (submitOrderParamModel.getAddressId() == 0) {
            return 1;
        }

        //if shipping info invalid
        boolean shippingInfoValid = CollectionUtil.size(submitOrderParamModel.getShippingList()) > 0 && hasAllShippingIds(submitOrderParamModel);
        if (!shippingInfoValid) {
            return 3;
        }

        return submitOrderParamModel.getPayId() == 0 ? 4 : 0;
    }

    /**
     * Returns "0" when no discount is applied and "1" when the discount reaches a positive max.
     * Every other case returns "2": for example, a real discount of 10 with a max of 0, or 6 with
     * a max of 9.
     */
    String getCouponDiscountStatus(CheckoutContainerModel checkoutViewModel) {
        double realDiscount = checkoutViewModel.getTotalCountInfo().getCouponDiscount();
        double maxDiscount = getMaxCouponDiscount(checkoutViewModel);
        if (realDiscount <= 0) {
            return "0";
        }
        if (realDiscount < maxDiscount && maxDiscount > 0) {
            return "2";
        }
        if (realDiscount >= maxDiscount && maxDiscount > 0) {
            return "1";
        }
        //noinspection ConstantConditions
        if (realDiscount > 0 && maxDiscount == 0) {
            return "2";
        }
        return "2";
    }

    //==============================================================================================

    private void appendPaymentMethod(@Nullable CheckoutContainerModel checkoutContainerModel, @NonNull CheckoutViewModel checkoutViewModel) {
        if (checkoutContainerModel == null || checkoutContainerModel.getUsePaymentInfo() == null) {
            return;
        }
        PaymentMethodModel usePaymentInfo = checkoutContainerModel.getUsePaymentInfo();
        if (usePaymentInfo.getOnlinePayment() != null) {
            checkoutViewModel.getPaymentmethod().append(1).append("|");
        }

        //if cod payment available
        CODPayMethodModel codPaymentModel = usePaymentInfo.getCodPayment();
        if (codPaymentModel != null) {
            checkoutViewModel.getPaymentmethod().append(2).append("|");
            fillCodRejectInfo(codPaymentModel, checkoutViewModel);
        }

        if (usePaymentInfo.getUseBalance() != null) {
            checkoutViewModel.getPaymentmethod().append(3).append("|");
        }
    }

    /**
     * btdis is "1" only when the applied coupon discount reaches or exceeds a positive max. A
     * missing container, missing totals or a zero max all give "0".
     */
    private void fillBestDiscount(@Nullable CheckoutContainerModel checkoutContainerModel, @NonNull CheckoutViewModel checkoutViewModel) {
        if (checkoutContainerModel == null || checkoutContainerModel.getTotalCountInfo() == null) {
            checkoutViewModel.setBestDiscount(String.valueOf(0));
            return;
        }

        double realDiscount = checkoutContainerModel.getTotalCountInfo().getCouponDiscount();
        double maxDiscount = getMaxCouponDiscount(checkoutContainerModel);
        if (realDiscount >= maxDiscount && maxDiscount > 0) {
            checkoutViewModel.setBestDiscount(String.valueOf(1));
            return;
        }

        //1-is best discount, 0-not
        checkoutViewModel.setBestDiscount(String.valueOf(0));
    }

    /**
     * Without bonuses the value is "0". Otherwise it has the form "1_a|2_b|3_c|4_d", where each
     * count comes from countBonuses with the type and flag passed below.
     */
    private void fillCouponType(@Nullable CheckoutContainerModel checkoutContainerModel,
                                @NonNull CheckoutViewModel checkoutViewModel) {
        StringBuilder couponTypeLog = new StringBuilder();
        if (checkoutContainerModel == null || CollectionUtil.isEmpty(checkoutContainerModel.getBonusList())) {
            //0-n/a
            couponTypeLog.append("0");
        } else {
            List<BonusModel> bonusModelList = checkoutContainerModel.getBonusList();

            //format: 1_count|2_count|3_count|4_count
            couponTypeLog.append("1_").append(countBonuses(1, bonusModelList, true));
            couponTypeLog.append("|");
            couponTypeLog.append("2_").append(countBonuses(3, bonusModelList, true));
            couponTypeLog.append("|");
            couponTypeLog.append("3_").append(countBonuses(1, bonusModelList, false));
            couponTypeLog.append("|");
            couponTypeLog.append("4_").append(countBonuses(2, bonusModelList, true));
        }

        checkoutViewModel.setCouponType(couponTypeLog);
    }

    /**
     * With couponUsed true, an entry counts when it is a bonus (whatever its type) or a non-bonus
     * coupon of the given type. With couponUsed false no branch matches, so the result is 0. For
     * example, one bonus and two type-1 coupons give 3 for type 1.
     */
    private int countBonuses(int couponType, List<BonusModel> bonusModelList, boolean couponUsed) {
        int bonusCount = 0;
        if (!CollectionUtil.isNotEmpty(bonusModelList)) {
            return bonusCount;
        }

        for (BonusModel bonusModel : bonusModelList) {
            if (couponUsed && !bonusModel.isBonus() && bonusModel.getCouponType() == couponType) {
                bonusCount++;
            } else if (couponUsed && bonusModel.isBonus()) {
                bonusCount++;
            }
        }

        return bonusCount;
    }

    /**
     * The flag is true when COD is enabled. codrt is then "0" and codrn is "0"; when COD is
     * disabled, codrt is "1" and codrn is the reject type id.
     */
    private void fillCodRejectInfo(CODPayMethodModel codPaymentModel, CheckoutViewModel checkoutViewModel) {
        //codrt---1-rejected, 0-not
        boolean codRejectFlag = codPaymentModel.isPayMethodEnable();
        checkoutViewModel.setCodisreject(String.valueOf(codRejectFlag ? 0 : 1));

        //codrn---rejected type id
        int rejectTypeId = codPaymentModel.getRejectTypeId();
        checkoutViewModel.setCodrejectreason(String.valueOf(codRejectFlag ? 0 : rejectTypeId));

        //codqa---cod quota
        fillCodQuota(codPaymentModel, checkoutViewModel, codRejectFlag, rejectTypeId);
    }

    /**
     * Quotas are written only when COD is disabled, the reject type is neither 3 nor 4, and both
     * counts of a pair are non-null. The format is "undelivered|unpaid", for example "2|1".
     */
    private void fillCodQuota(CODPayMethodModel codPaymentModel, CheckoutViewModel checkoutViewModel, boolean codRejectFlag, int rejectTypeId) {
        boolean includeQuotaLogic = rejectTypeId != 3 && rejectTypeId != 4;

        //codqa
        if (!codRejectFlag && includeQuotaLogic && codPaymentModel.getUndeliveredNum() != null
                && codPaymentModel.getUnpaidCodOrderNum() != null) {
            checkoutViewModel.getCodQuota().append(codPaymentModel.getUndeliveredNum())
                    .append("|")
                    .append(codPaymentModel.getUnpaidCodOrderNum());
        }

        //popcodqa
        if (!codRejectFlag && includeQuotaLogic && codPaymentModel.getPopUndeliveredNum() != null
                && codPaymentModel.getPopUnpaidCodOrderNum() != null) {
            checkoutViewModel.getPopCodQuota().append(codPaymentModel.getPopUndeliveredNum())
                    .append("|")
                    .append(codPaymentModel.getPopUnpaidCodOrderNum());
        }
    }

    /**
     * The null check sits in the loop condition so a null container simply skips the loop. Null
     * shipments and null provider areas are skipped, and each remaining area appends one segment
     * per field.
     */
    private void fillShipments(@Nullable CheckoutContainerModel checkoutContainerModel, @NonNull CheckoutViewModel checkoutViewModel) {
        for (int i = 0; checkoutContainerModel != null && i < CollectionUtil.size(checkoutContainerModel.getShipMentList()); i++) {
            PopOrderModel popOrderModel = checkoutContainerModel.getShipMentList().get(i);
            if (popOrderModel == null) {
                continue;
            }

            int popId = popOrderModel.getPopId();

            //each provider area
            for (int j = 0; j < CollectionUtil.size(popOrderModel.getProviderAreaSet()); j++) {
                ProviderAreaModel providerAreaModel = popOrderModel.getProviderAreaSet().get(j);
                if (providerAreaModel == null) {
                    continue;
                }

                appendProviderArea(checkoutViewModel, popId, providerAreaModel);
            }
        }
    }

    /**
     * Appends "areaId_popId|" to ware and "subTotal|" to woa. An sfee segment "fee_coupon|" is
     * added only when the default shipping id is found in the area's list, so sfee can have fewer
     * segments than ware.
     */
    private void appendProviderArea(@NonNull CheckoutViewModel checkoutViewModel, int popId,
                                    @NonNull ProviderAreaModel providerAreaModel) {
        //ware
        checkoutViewModel.getWareStr()
                .append(providerAreaModel.getProviderAreaId())
                .append("_")
                .append(popId)
                .append("|");

        //woa
        checkoutViewModel.getWareorderamount().append(providerAreaModel.getSubTotal()).append("|");

        //sfee
        //查找默认配送方式
        ShippingInfoModel usedShipping = CheckoutOrderHelper.findShippingInfo(
                providerAreaModel.getShippingList(), providerAreaModel.getDefaultShippingId());

        if (usedShipping != null) {
            checkoutViewModel.getSfeeStr()
                    .append(usedShipping.getShippingFee())
                    .append("_")
                    .append(usedShipping.getShippingCoupon())
                    .append("|");
        }

        //sku、prc、prcct、gdct
        fillGoodsInfo(checkoutViewModel, providerAreaModel);

        //ctdis、cpdisc、ccdisc
        fillProviderDiscounts(checkoutViewModel, providerAreaModel);
    }

    /**
     * Returns when COD is absent or enabled, so codae and codrtype are filled only for disabled
     * COD. Each limit adds a codae segment and sets a reject bit: 1 for a rejected limit with pop
     * id 0, 2 for a rejected limit with any other pop id.
     */
    private void fillCodAvailability(@NonNull CheckoutContainerModel checkoutContainerModel, @NonNull CheckoutViewModel checkoutViewModel) {
        if (checkoutContainerModel.getUsePaymentInfo() == null
                || checkoutContainerModel.getUsePaymentInfo().getCodPayment() == null) {
            return;
        }
        CODPayMethodModel codPayment = checkoutContainerModel.getUsePaymentInfo().getCodPayment();
        if (codPayment.isPayMethodEnable()) {
            return;
        }

        //codae
        @SuppressWarnings("ConstantConditions")
        List<CodDepotLimitResModel> codDepotLimitResModelList = checkoutContainerModel.getUsePaymentInfo()
                .getCodPayment().getCodDepotLimitResList();

        //subWarehouse support flag
        boolean codAeSubWarehouseSupport = ServerConfigPrefs.getInstance().isSubWarehouseSupported();

        int codRejectType = 0;
        if (CollectionUtil.isNotEmpty(codDepotLimitResModelList)) {
            for (CodDepotLimitResModel codDepotLimit : codDepotLimitResModelList) {
                appendCodDepotLimit(checkoutViewModel, codDepotLimit, codAeSubWarehouseSupport);

                //codrtype---bit 1: rejected with pop id 0, bit 2: rejected with other pop id
                if (codDepotLimit.getPopId() == 0 && !codDepotLimit.isCodAllow()) {
                    codRejectType = codRejectType | 1;
                } else if (codDepotLimit.getPopId() != 0 && !codDepotLimit.isCodAllow()) {
                    codRejectType = codRejectType | 2;
                }
            }

            // Runs only when the limit list is non-empty. Bit values map as 1 to "0", 2 to "1" and
            // 3 to "2"; when no limit rejected, 0 maps to null.
            checkoutViewModel.setCodRejectType(getCodRejectTypeCode(codRejectType));
        }
    }

    /**
     * A reject type of -1 writes "000_000|". Otherwise the segment is "label_min_max_rejectType|",
     * with "000" standing in for a missing limit. For example, pop 0, depot 7, min "10", no max
     * and reject type 2 without sub-warehouse support give "7_10_000_2|".
     */
    private void appendCodDepotLimit(@NonNull CheckoutViewModel checkoutViewModel, CodDepotLimitResModel codDepotLimit,
                                     boolean codAeSubWarehouseSupport) {
        if (codDepotLimit.getRejectType() == -1) {
            checkoutViewModel.getCodisavailable().append("000_000").append("|");
        } else {
            String amountLimitMin = codDepotLimit.getAmountLimitMin();
            String amountLimitMax = codDepotLimit.getAmountLimitMax();

            checkoutViewModel.getCodisavailable()
                    .append(codAeSubWarehouseSupport ? getAreaTypeLabel(codDepotLimit) : getDepotOrPopId(codDepotLimit))
                    .append("_")
                    .append(amountLimitMin == null ? "000" : amountLimitMin)
                    .append("_")
                    .append(amountLimitMax == null ? "000" : amountLimitMax)
                    .append("_")
                    .append(codDepotLimit.getRejectType())
                    .append("|");
        }
    }

    /**
     * Area type 1 gives "local" and 2 gives "global". Any other type falls back to the pop id as
     * text, including pop id 0; unlike getDepotOrPopId, it never uses the depot id.
     */
    @NonNull
    private String getAreaTypeLabel(CodDepotLimitResModel codDepotLimit) {
        //add label when cod area type is not common, 1-local area, 2-global area
        int areaType = codDepotLimit.getAreaType();
        switch (areaType) {
        case 1:
            return "local";
        case 2:
            return "global";
        }

        return String.valueOf(codDepotLimit.getPopId());
    }

    /**
     * The depot area id stands in only when the pop id is 0.
     */
    private int getDepotOrPopId(CodDepotLimitResModel codDepotLimitResModel) {
        return codDepotLimitResModel.getPopId() == 0 ? codDepotLimitResModel.getDepotAreaId() : codDepotLimitResModel.getPopId();
    }

    /**
     * Goods inside one area are joined with "_", and normalizeDelimiter then turns the last "_"
     * into "|" to close the area. For example, skus 11 and 12 followed by sku 13 in a second area
     * give "11_12|13|", which trimAllFields cuts to "11_12|13".
     */
    private void fillGoodsInfo(@NonNull CheckoutViewModel checkoutViewModel, @NonNull ProviderAreaModel providerAreaModel) {
        //sku、prc、prcct、gdct
        for (int i = 0; i < CollectionUtil.size(providerAreaModel.getGoodsList()); i++) {
            ShoppingGoodModel goodModel = providerAreaModel.getGoodsList().get(i);
            if (goodModel == null) {
                continue;
            }

            checkoutViewModel.getSkuIdStr().append(goodModel.getSkuId()).append("_");
            checkoutViewModel.getPrice().append(getEffectivePrice(goodModel)).append("_");
            checkoutViewModel.getPriceCate().append(goodModel.getPriceType()).append("_");
            checkoutViewModel.getGoodsCate().append(goodModel.getGoodsType()).append("_");
        }

        // normalizeDelimiter returns a new builder, so each result must be stored back or the
        // change is lost. An area without goods leaves a builder that already ends in "|"
        // unchanged.
        checkoutViewModel.setSkuIdStr(normalizeDelimiter(checkoutViewModel.getSkuIdStr()));
        checkoutViewModel.setPrice(normalizeDelimiter(checkoutViewModel.getPrice()));
        checkoutViewModel.setPriceCate(normalizeDelimiter(checkoutViewModel.getPriceCate()));
        checkoutViewModel.setGoodsCate(normalizeDelimiter(checkoutViewModel.getGoodsCate()));
    }

    /**
     * The promote price wins only when it is non-negative and below the shop price. For example,
     * promote 15 and shop 20 give 15; promote -1 and shop 20 give 20.
     */
    private double getEffectivePrice(@NonNull ShoppingGoodModel goodModel) {
        double discountPrice = goodModel.getPromotePrice();
        double goodPrice = goodModel.getShopPrice();
        return (discountPrice >= 0 && DoubleUtil.isLessThan(discountPrice, goodPrice)) ? discountPrice : goodPrice;
    }

    /**
     * Builders of length 0 or 1 are returned as they are. Longer ones get their last character
     * replaced by "|".
     */
    @NonNull
    private StringBuilder normalizeDelimiter(StringBuilder strBuilder) {
        if (strBuilder.length() > 1) {
            strBuilder = new StringBuilder(strBuilder.substring(0, strBuilder.length() - 1));
            strBuilder.append("|");
        }
        return strBuilder;
    }

    /**
     * Areas without count info add no segment, so these lists can be shorter than ware. The cart
     * discount is the sum of the extreme and regular discounts, for example 3.0 + 2.0 giving
     * "5.0|".
     */
    private void fillProviderDiscounts(@NonNull CheckoutViewModel checkoutViewModel, @NonNull ProviderAreaModel providerAreaModel) {
        ProviderCountInfoModel providerCountInfoModel = providerAreaModel.getProviderCountInfo();
        if (providerCountInfoModel != null) {
            checkoutViewModel.getCoupondiscount().append(providerCountInfoModel.getBonus()).append("|");
            checkoutViewModel.getChiccoindiscount().append(providerCountInfoModel.getCoinDiscount()).append("|");
            checkoutViewModel.getCartdiscount().append(providerCountInfoModel.getExtremeDiscount() + providerCountInfoModel.getDiscount()).append("|");
        }
    }

    private void trimAllFields(CheckoutViewModel checkoutViewModel) {
        checkoutViewModel.setWareStr(trimLastChar(checkoutViewModel.getWareStr()));
        checkoutViewModel.setSfeeStr(trimLastChar(checkoutViewModel.getSfeeStr()));
        checkoutViewModel.setSkuIdStr(trimLastChar(checkoutViewModel.getSkuIdStr()));
        checkoutViewModel.setPrice(trimLastChar(checkoutViewModel.getPrice()));
        checkoutViewModel.setPriceCate(trimLastChar(checkoutViewModel.getPriceCate()));
        checkoutViewModel.setGoodsCate(trimLastChar(checkoutViewModel.getGoodsCate()));
        checkoutViewModel.setWareorderamount(trimLastChar(checkoutViewModel.getWareorderamount()));
        checkoutViewModel.setCodisavailable(trimLastChar(checkoutViewModel.getCodisavailable()));
        checkoutViewModel.setPaymentmethod(trimLastChar(checkoutViewModel.getPaymentmethod()));
        checkoutViewModel.setCartdiscount(trimLastChar(checkoutViewModel.getCartdiscount()));
        checkoutViewModel.setCoupondiscount(trimLastChar(checkoutViewModel.getCoupondiscount()));
        checkoutViewModel.setChiccoindiscount(trimLastChar(checkoutViewModel.getChiccoindiscount()));
    }

    /**
     * Only builders longer than one character lose their last character; shorter ones are returned
     * unchanged.
     */
    private StringBuilder trimLastChar(StringBuilder strBuilder) {
        return strBuilder.length() > 1 ? new StringBuilder(strBuilder.substring(0, strBuilder.length() - 1)) : strBuilder;
    }

    /**
     * Falls back to 0 when no auto promote exists, which makes every "max > 0" check in this class
     * fail.
     */
    private double getMaxCouponDiscount(CheckoutContainerModel checkoutViewModel) {
        return checkoutViewModel != null && checkoutViewModel.getAutoUseOrderPromoteInfo() != null ?
                checkoutViewModel.getAutoUseOrderPromoteInfo().getMaxCouponDiscount() : 0;
    }

    /**
     * Any shipping entry with an id of zero or less fails the check. An empty list passes here,
     * which is why getOrderCheckStatus checks the size separately.
     */
    private boolean hasAllShippingIds(SubmitOrderParamModel submitOrderParamModel) {
        for (int i = 0; i < CollectionUtil.size(submitOrderParamModel.getShippingList()); i++) {
            if (submitOrderParamModel.getShippingList().get(i).getShippingId() <= 0) {
                return false;
            }
        }

        return true;
    }

    @Nullable
    private String getCodRejectTypeCode(int typeCode) {
        //codrtype---maps the reject bit flags to the tracking code
        switch (typeCode) {
        case 1:
            return "0";
        case 2:
            return "1";
        case 3:
            return "2";
        default:
            return null;
        }
    }

    /**
     * Returns null when the container or its address data is missing, and createViewModel then
     * leaves addid unset.
     */
    @Nullable
    private AddressModel getUserAddress(CheckoutContainerModel checkoutViewModel) {
        return checkoutViewModel == null || checkoutViewModel.getAddressData() == null ? null : checkoutViewModel.getAddressData().getUserAddress();
    }

}
