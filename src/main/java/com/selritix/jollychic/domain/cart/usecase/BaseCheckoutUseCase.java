/*
 * Holds the result handling shared by checkout requests: subclasses pick the request, and this
 * class parses the String reply straight into a CheckoutContainerModel and then post-processes it.
 * onModelReady works in a fixed order. It first rebuilds invalid goods from the invalid cart ids,
 * then stamps the model's currency on every price-bearing part, and last walks each shipment's
 * provider areas to preselect a delivery time slot. applyPaymentSelection, which changes the
 * selected saved card, is left for subclasses to call.
 */
package com.selritix.jollychic.domain.cart.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.checkout.CheckoutOrderHelper;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutAllowanceModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.TotalCountInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.OnLinePayMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.OneKeyPayMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.PaymentMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.PopOrderModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderAreaModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.CddInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.DateRangeModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.TimeRangeModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

import java.util.List;

public abstract class BaseCheckoutUseCase<TRequest extends AbsUseCase.RequestValues> extends VolleyUseCase<TRequest, DefaultRemoteBean, CheckoutContainerModel> {

    /**
     * Protected so subclasses can issue their own checkout request in executeUseCase.
     */
    protected CartRepository cartRepository;

    public BaseCheckoutUseCase(UseCaseBundle useCaseBundle, CartRepository cartRepository) {
        super(useCaseBundle);

        this.cartRepository = cartRepository;
    }

    /**
     * Ignores entityBean and parses CheckoutContainerModel directly from the response entity.
     */
    @Override
    protected CheckoutContainerModel buildModel(@NonNull ResponseVolleyOkEntity<String> entity, DefaultRemoteBean entityBean) {
        return parseRemoteModel(entity, CheckoutContainerModel.class);
    }

    /**
     * Slot selection adds shipping fees into totalCddFee, so running this twice on the same model
     * would add those fees twice.
     */
    @Override
    protected void onModelReady(@Nullable DefaultRemoteBean bean, @Nullable CheckoutContainerModel model) {
        if(model == null){
            return;
        }

        // Invalid goods are rebuilt only when the server listed invalid cart ids; otherwise
        // invalidGoods keeps its parsed value.
        if(CollectionUtil.isNotEmpty(model.getInvalidCartIds())){
            model.setInvalidGoods(CheckoutOrderHelper.getMergedGoods(model, model.getInvalidCartIds()));
        }

        applyCurrencyFormat(model);
        // Null shipments are skipped, and each remaining shipment's provider areas get a delivery
        // slot chosen.
        Stream.of(model.getShipMentList()).withoutNulls().forEach(popOrderModel -> applyPopOrder(model, popOrderModel));
    }

    private void applyPopOrder(CheckoutContainerModel model, PopOrderModel popOrderModel) {
        applyProviderAreas(model, popOrderModel.getProviderAreaSet());
    }

    private void applyProviderAreas(CheckoutContainerModel model, List<ProviderAreaModel> providerAreaList) {
        Stream.of(providerAreaList).withoutNulls().forEach(providerAreaModel -> applyProviderArea(model, providerAreaModel));
    }

    private void applyProviderArea(CheckoutContainerModel model, ProviderAreaModel providerAreaModel) {
        applyProviderAreaCdd(model, providerAreaModel);
    }

    /**
     * Every provider area writes into the model's single TotalCountInfoModel, so fallback fees
     * from several areas add up there. An area without cdd info is left alone.
     */
    private void applyProviderAreaCdd(CheckoutContainerModel model, ProviderAreaModel providerAreaModel) {
        TotalCountInfoModel totalCountInfoModel = model.getTotalCountInfo();

        OptionalValue.of(providerAreaModel.getCddInfo()).ifPresent(cddInfoModel -> applyCddDateRanges(totalCountInfoModel, cddInfoModel));
    }

    //设置为第一个免运费的时间段
    //如果都没有则取第一个
    private void applyCddDateRanges(TotalCountInfoModel totalCountInfoModel, CddInfoModel cddInfo) {
        // Runs only when isCdd is 1 and at least one date range exists; otherwise the selection is
        // left untouched.
        if(cddInfo.getIsCdd() != 1 || !CollectionUtil.isNotEmpty(cddInfo.getDateRange())){
            return;
        }

        List<DateRangeModel> dateRangeModelList = cddInfo.getDateRange();
        // Stays true until some date range is found to hold a free slot.
        boolean shouldUseDefaultSelection = true;

        // Date ranges are checked in list order, and the first one with a free slot wins. For
        // example, ranges with fees [5, 3] and [4, 0 starting at 900] select position 1 with start
        // time 900, and no fee is added.
        for (int i = 0; i < CollectionUtil.getSize(dateRangeModelList); i++) {
            DateRangeModel dateRangeModel = dateRangeModelList.get(i);
            //找到了可以免运费的,就马上结束
            int startTime = findFreeShippingStartTime(dateRangeModel);
            // A start time of 0 or less counts as no free slot, because 0 is also what
            // findFreeShippingStartTime returns when nothing matches.
            if(startTime > 0){
                cddInfo.setSelectedPosition(i);
                cddInfo.setStartTime(startTime);
                shouldUseDefaultSelection = false;
                break;
            }
        }

        // Fallback: select the first date range and its first slot, and add that slot's fee to
        // totalCddFee. For example, a totalCddFee of 10 and a first-slot fee of 5 give 15. When
        // totalCountInfoModel is null, the fallback is skipped and no position is set.
        if(shouldUseDefaultSelection && totalCountInfoModel != null){
            cddInfo.setSelectedPosition(0);

            // If the first range is null or has no slots, position 0 stays selected but the start
            // time and the fee are left unchanged.
            if(dateRangeModelList.get(0) != null
                && CollectionUtil.isNotEmpty(dateRangeModelList.get(0).getTimeRangeList())) {
                TimeRangeModel timeRangeModel = dateRangeModelList.get(0).getTimeRangeList().get(0);
                if (timeRangeModel != null) {
                    cddInfo.setStartTime(timeRangeModel.getStartTime());
                    totalCountInfoModel.setTotalCddFee(totalCountInfoModel.getTotalCddFee() + timeRangeModel.getShippingFee());
                }
            }
        }
    }

    /**
     * Returns the start time of the first non-null slot with a zero fee, or 0 when no slot
     * qualifies.
     */
    private int findFreeShippingStartTime(DateRangeModel dateRangeModel) {
        return Stream.of(dateRangeModel.getTimeRangeList())
                .withoutNulls()
                .filter(BaseCheckoutUseCase::isFreeShipping)
                .findFirst()
                .map(TimeRangeModel::getStartTime)
                .orElse(0);
    }

    private static boolean isFreeShipping(TimeRangeModel timeRangeModel) {
        return timeRangeModel.getShippingFee() == 0;
    }

    /**
     * Copies the model's top-level currency onto the totals, bonus lists, payment info, stay
     * coupon, coin info, allowance and every shipment, so all of these parts carry the same
     * currency.
     */
    protected void applyCurrencyFormat(@NonNull CheckoutContainerModel model) {
        String currency = model.getCurrency();
        BusinessUtils.setModelCurrency(model.getTotalCountInfo(), currency);
        BusinessUtils.applyCurrencyToList(model.getBonusList(), currency);
        BusinessUtils.applyCurrencyToList(model.getInvalidBonusList(), currency);
        BusinessUtils.setModelCurrency(model.getPaymentInfo(), currency);
        BusinessUtils.setModelCurrency(model.getStayCoupon(), currency);

        // The three payment parts can only be reached through usePaymentInfo, so they are skipped
        // when it is null.
        if(model.getUsePaymentInfo() != null){
            BusinessUtils.setModelCurrency(model.getUsePaymentInfo().getCodPayment(), currency);
            BusinessUtils.setModelCurrency(model.getUsePaymentInfo().getOnlinePayment(), currency);
            BusinessUtils.setModelCurrency(model.getUsePaymentInfo().getUseBalance(), currency);
        }

        BusinessUtils.setModelCurrency(model.getCoinInfo(), currency);
        applyCurrencyToShipments(model, currency);

        CheckoutAllowanceModel allowanceModel = model.getAllowanceInfo();
        BusinessUtils.setModelCurrency(allowanceModel, currency);
        // allowanceModel is passed on even when it is null; only reading its list needs the null
        // check here.
        if(allowanceModel != null){
            BusinessUtils.applyCurrencyToList(allowanceModel.getAllowanceList(), currency);
        }
    }

    /**
     * Walks shipments and then provider areas, skipping null entries and empty lists. For each
     * area it applies the currency to the area itself, its count info, its shipping, goods and
     * summary lists, and every time slot in its cdd date ranges.
     */
    private static void applyCurrencyToShipments(@NonNull CheckoutContainerModel model, String currency) {
        List<PopOrderModel> popOrderList = model.getShipMentList();
        if(!CollectionUtil.isNotEmpty(popOrderList)){
            return;
        }

        for (PopOrderModel popOrderModel : popOrderList) {
            if(popOrderModel == null) {
                continue;
            }

            List<ProviderAreaModel> providerAreaList = popOrderModel.getProviderAreaSet();

            if(!CollectionUtil.isNotEmpty(providerAreaList)){
                continue;
            }

            for (ProviderAreaModel providerAreaModel : providerAreaList) {
                if(providerAreaModel == null){
                    continue;
                }

                BusinessUtils.setModelCurrency(providerAreaModel, currency);
                BusinessUtils.setModelCurrency(providerAreaModel.getProviderCountInfo(), currency);
                BusinessUtils.applyCurrencyToList(providerAreaModel.getShippingList(), currency);
                BusinessUtils.applyCurrencyToList(providerAreaModel.getGoodsList(), currency);
                BusinessUtils.applyCurrencyToList(providerAreaModel.getAreaSummaryList(), currency);

                OptionalValue.of(providerAreaModel.getCddInfo()).ifPresent(cdd -> applyCurrencyToCdd(currency, cdd));
            }
        }
    }

    private static void applyCurrencyToCdd(String currency, CddInfoModel cdd) {
        Stream.of(cdd.getDateRange())
                .withoutNulls()
                .forEach(dateRangeModel -> applyCurrencyToDateRange(currency, dateRangeModel));
    }

    private static void applyCurrencyToDateRange(String currency, DateRangeModel dateRangeModel) {
        BusinessUtils.applyCurrencyToList(dateRangeModel.getTimeRangeList(), currency);
    }

    //-1:沿用已选中的卡; 0:清除选中; 其他:按authCardId选中
    protected void applyPaymentSelection(@NonNull CheckoutContainerModel model, int payMethod){
        // Does nothing unless both usePaymentInfo and its online payment exist. For example,
        // payMethod 42 clears the selected card and then selects the card whose authCardId is 42.
        PaymentMethodModel paymentMethodModel = model.getUsePaymentInfo();
        if (paymentMethodModel == null || paymentMethodModel.getOnlinePayment() == null) {
            return;
        }

        OnLinePayMethodModel onlinePaymentMethodModel = paymentMethodModel.getOnlinePayment();
        if(payMethod == -1){
            applySelectedAuthCardAsDefault(paymentMethodModel, onlinePaymentMethodModel);

        }else if(payMethod == 0){
            clearAuthCardSelection(onlinePaymentMethodModel);

        } else {
            applyAuthCardById(payMethod, paymentMethodModel, onlinePaymentMethodModel);
        }
    }

    /**
     * Sets the default pay id only when some card already has selectFlag 1; the card itself is not
     * changed.
     */
    private static void applySelectedAuthCardAsDefault(@NonNull PaymentMethodModel paymentMethodModel, @NonNull OnLinePayMethodModel onlinePaymentMethodModel) {
        Stream.of(onlinePaymentMethodModel.getAuthCardList())
                .withoutNulls()
                .filter(BaseCheckoutUseCase::isAuthCardSelected)
                .findFirst()
                .executeIfPresent(popOneKeyCard -> setDefaultPayId(paymentMethodModel, popOneKeyCard));
    }

    private static boolean isAuthCardSelected(OneKeyPayMethodModel popOneKeyCard) {
        return popOneKeyCard.getSelectFlag() == 1;
    }

    private static void setDefaultPayId(PaymentMethodModel paymentMethodModel, OneKeyPayMethodModel popOneKeyCard) {
        // Uses the fixed value Integer.MAX_VALUE - 1 whichever card matched.
        paymentMethodModel.setDefaultPayId(Integer.MAX_VALUE - 1);
    }

    /**
     * Clears only the first card with selectFlag 1; any later selected card keeps its flag.
     */
    private void clearAuthCardSelection(OnLinePayMethodModel onlinePaymentMethodModel) {
        Stream.of(onlinePaymentMethodModel.getAuthCardList())
                .withoutNulls()
                .filter(BaseCheckoutUseCase::isCardSelected)
                .findFirst()
                .executeIfPresent(BaseCheckoutUseCase::deselectAuthCard);
    }

    private static boolean isCardSelected(OneKeyPayMethodModel popOneKeyCard) {
        return popOneKeyCard.getSelectFlag() == 1;
    }

    private static void deselectAuthCard(OneKeyPayMethodModel popOneKeyCard) {
        popOneKeyCard.setSelectFlag(0);
    }

    private void applyAuthCardById(int authCardId, PaymentMethodModel paymentMethodModel, OnLinePayMethodModel onlinePaymentMethodModel){
        // Clearing comes first so the previous card loses its flag before the new one gets it. If
        // no card has a matching id, the old selection stays cleared and the default pay id is not
        // changed.
        clearAuthCardSelection(onlinePaymentMethodModel);

        Stream.of(onlinePaymentMethodModel.getAuthCardList())
                .withoutNulls()
                .filter((Predicate<OneKeyPayMethodModel>) popOneKeyCard -> matchesAuthCardId(authCardId, popOneKeyCard))
                .findFirst()
                .executeIfPresent(popOneKeyCard -> selectAuthCard(paymentMethodModel, popOneKeyCard));
    }

    private static boolean matchesAuthCardId(int authCardId, OneKeyPayMethodModel popOneKeyCard) {
        return popOneKeyCard.getAuthCardId() == authCardId;
    }

    private static void selectAuthCard(PaymentMethodModel paymentMethodModel, OneKeyPayMethodModel popOneKeyCard) {
        // Sets the same default pay id value as setDefaultPayId, together with marking this card
        // selected.
        paymentMethodModel.setDefaultPayId(Integer.MAX_VALUE - 1);
        popOneKeyCard.setSelectFlag(1);
    }
}
