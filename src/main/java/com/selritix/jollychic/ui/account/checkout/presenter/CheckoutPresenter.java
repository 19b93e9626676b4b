/*
 * Runs the checkout screen's network actions and routes each result back to the checkout sub-view.
 * The actions are checkout, order submission, ID-number saving, coin rule lookup, address edit and
 * address recommendation. Most requests go through executeUseCase, and their results return to
 * onResultOk or onResultError, where the use case tag selects a handler and the result type to
 * cast to. Checkout parameters are kept in a SparseArray keyed by use case id until a matching
 * successful result arrives. The ID-number params and the last successful submit result are also
 * held as fields for later reads. Address recommendation bypasses the tag dispatch and subscribes
 * directly to an API call.
 */
package com.selritix.jollychic.ui.account.checkout.presenter;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver;
import com.selritix.jollychic.base.net.observer.IServerResult;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.address.usecase.AddOrEditAddressUseCase;
import com.selritix.jollychic.domain.checkout.CheckoutUseCase;
import com.selritix.jollychic.domain.checkout.GetCoinDiscountRuleUseCase;
import com.selritix.jollychic.domain.checkout.SaveIdNumberUseCase;
import com.selritix.jollychic.domain.checkout.SubmitOrderUseCase;
import com.selritix.jollychic.domain.repository.AddressRepository;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.ui.account.address.add.entity.AddressRecommendBean;
import com.selritix.jollychic.ui.account.address.add.entity.GetAddressRecommendParams;
import com.selritix.jollychic.ui.account.address.add.model.AddOrEditAddressModel;
import com.selritix.jollychic.ui.account.api.AddressApi;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.RequestCheckoutParamModel;
import com.selritix.jollychic.ui.account.checkout.base.CheckoutContract;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.SubmitOrderModel;
import com.selritix.jollychic.ui.account.checkout.model.coin.CoinDiscountRuleModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;

import java.util.ArrayList;

public class CheckoutPresenter extends BasePresenter implements CheckoutContract.SubPresenter {

    /**
     * Maps each checkout use case's id to the params it was started with, so a result can be
     * matched back to its request. Entries are removed only when a successful result arrives, so
     * failed requests leave theirs in place. The initial capacity is 3.
     */
    private SparseArray<RequestCheckoutParamModel> requestParams = new SparseArray<>(3);
    /**
     * Holds the latest ID-number request so the save result can hand it back to the view. A second
     * save started before the first returns overwrites it.
     */
    private SaveIdNumberUseCase.IdNumberParams idNumberParam;
    /**
     * Set only by a successful submit result, so it stays null until one arrives.
     */
    private SubmitOrderModel submitOrder;

    public CheckoutPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getCheckoutSubPresenter();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Loading is hidden for every result before dispatching on the tag. Each branch casts the
        // result to the type its use case yields, so pairing a tag with a different type would
        // throw ClassCastException.
        getView().getMsgBox().hideLoading();
        switch (resultOkModel.getUseCaseTag()) {
            case 198:
                handleCheckoutResult((CheckoutContainerModel) resultOkModel.getResult());
                break;
            case 199:
                handleSubmitOrderResult((SubmitOrderModel) resultOkModel.getResult());
                break;
            case 201:
                DefaultRemoteModel model = (DefaultRemoteModel) resultOkModel.getResult();
                getView().getMsgBox().showMsg(model.getMessage());
                // On success the view receives the params stored by saveIdNumber; otherwise the
                // entered number is cleared.
                if (model.isServerDataOk()) {
                    ((CheckoutContract.SubView) getView().getSub()).processIdNumSaveBack(idNumberParam);
                } else {
                    ((CheckoutContract.SubView) getView().getSub()).clearIdNum();
                }
                break;
            case 196:
                Object resultObj = resultOkModel.getResult();
                getView().getMsgBox().hideLoading();
                // The instanceof check means a null or differently typed result is ignored without
                // showing a dialog.
                if (resultObj instanceof CoinDiscountRuleModel) {
                    CoinDiscountRuleModel ruleModel = (CoinDiscountRuleModel) resultObj;
                    ((CheckoutContract.SubView) getView().getSub()).showRuleMessageDialog(ruleModel);
                }
                break;
            case 225:
                getView().getMsgBox().hideLoading();
                if ((resultOkModel.getResult() instanceof AddOrEditAddressModel)) {
                    AddOrEditAddressModel result = (AddOrEditAddressModel) resultOkModel.getResult();
                    if (result.isServerDataOk()) {
                        ((CheckoutContract.SubView) getView().getSub()).doAddressEditSuccess();
                    } else {
                        getView().getMsgBox().showMsg(result.getMessage());
                    }
                }
                break;
        }
        // True is returned for every tag, including tags that no case matches.
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        getView().getMsgBox().hideLoading();
        // Beyond hiding loading, only two tags react: one reports a checkout error to the view,
        // and the other re-enables the submit button so it can be pressed again.
        switch (resultErrorModel.getUseCaseTag()) {
            case 198:
                ((CheckoutContract.SubView) getView().getSub()).onCheckoutResultError();
                break;
            case 199:
                ((CheckoutContract.SubView) getView().getSub()).setSubmitBtnEnable(true);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void requestCheckout(RequestCheckoutParamModel requestParam, ArrayList<String> selectedNumber) {
        CartRepository cartRepository = RepositoryProvider.getCartRepository();
        CheckoutUseCase.CheckoutParams checkoutParams = new CheckoutUseCase.CheckoutParams(requestParam, selectedNumber);
        // The view's current checkout record is attached to the params before the use case is
        // built.
        checkoutParams.setCheckoutRecord(((CheckoutContract.SubView) getView().getSub()).getCheckoutRecordModel());

        VolleyUseCase<CheckoutUseCase.CheckoutParams, DefaultRemoteBean, CheckoutContainerModel> checkoutUseCase
                = new CheckoutUseCase(createUseCaseBundle(), cartRepository);
        // Registered before execution because handleCheckoutResult looks the params up by the
        // result's request sequence, so the lookup only finds them when that sequence equals this
        // use case id.
        requestParams.put(checkoutUseCase.getUseCaseId(), requestParam);
        executeUseCase(checkoutUseCase, checkoutParams);
    }

    @Override
    public void submitOrder(SubmitOrderParamModel requestParam) {
        CartRepository cartRepository = RepositoryProvider.getCartRepository();
        executeUseCase(new SubmitOrderUseCase(createUseCaseBundle(), cartRepository),
                new SubmitOrderUseCase.SubmitOrderParams(requestParam));
    }

    @Override
    public void saveIdNumber(SaveIdNumberUseCase.IdNumberParams idNumberParam) {
        // Stored before execution because the ID-number result handler reads it back.
        this.idNumberParam = idNumberParam;
        AddressRepository addressRepository = RepositoryProvider.getAddressRepository();
        executeUseCase(new SaveIdNumberUseCase(createUseCaseBundle(), addressRepository),
                this.idNumberParam);
    }

    @Override
    public void requestCoinHelpMessage(int ruleType) {
        // The loading shown here is hidden in onResultOk or onResultError when the rule lookup
        // returns.
        getView().getMsgBox().showLoading();
        CartRepository repository = RepositoryProvider.getCartRepository();
        executeUseCase(new GetCoinDiscountRuleUseCase(createUseCaseBundle(), repository),
                new GetCoinDiscountRuleUseCase.RuleTypeParams(ruleType));
    }

    @Override
    public void requestNewAddress(int userId) {
        // The second argument is the fixed string "checkout", and the lat-lng field is filled from
        // UserConfig's referrer value.
        GetAddressRecommendParams data = new GetAddressRecommendParams(userId, "checkout");
        data.setLatLng(UserConfig.getInstance().getReferrer());
        api().postBody(AddressApi.getAddressRecommend(data))
                .subscribe(new AutoLoadingObserver(getView()) {

                    @Override
                    protected void onFailure(@NonNull IServerResult serverResult) {
                        // Failure still casts the server result to AddressRecommendBean, but
                        // showAddressUpdateTip receives null instead of the bean.
                        handleRecommendFailure((AddressRecommendBean) serverResult);
                    }

                    @Override
                    protected void onSuccess(@NonNull IServerResult serverResult) {
                        handleRecommendSuccess((AddressRecommendBean) serverResult);
                    }

                    protected void handleRecommendSuccess(@NonNull AddressRecommendBean addressRecommendBean) {
                        ((CheckoutContract.SubView) CheckoutPresenter.this.getView().getSub())
                                .showAddressUpdateTip(addressRecommendBean);
                    }

                    protected void handleRecommendFailure(@NonNull AddressRecommendBean addressRecommendBean) {
                        ((CheckoutContract.SubView) CheckoutPresenter.this.getView().getSub())
                                .showAddressUpdateTip(null);
                    }
                });
    }

    @Override
    public void editAddress(AddressModel address) {
        AddressRepository repository = RepositoryProvider.getAddressRepository();
        // Built with the fixed value 2 and status 1. The result returns through onResultOk, where
        // an AddOrEditAddressModel either triggers doAddressEditSuccess or shows its message.
        AddOrEditAddressUseCase.AddOrEditAddressRequestValues requestValues =
                new AddOrEditAddressUseCase.AddOrEditAddressRequestValues(address, 2);
        requestValues.setStatus(1);
        executeUseCase(new AddOrEditAddressUseCase(createUseCaseBundle(), repository), requestValues);
    }

    @Override
    public SubmitOrderModel getSubmitOrder() {
        return submitOrder;
    }

    private void handleCheckoutResult(CheckoutContainerModel result) {
        // For example, a request registered under id 5 yields a result with request sequence 5. On
        // success, entry 5 is removed and the view gets both result and params; if no entry 5
        // exists, the success is dropped silently. On failure the entry is kept, and
        // doCheckoutFailed may receive null params.
        int requestSeq = result.getRequestSeq();
        RequestCheckoutParamModel model = requestParams.get(requestSeq);
        if (result.isServerDataOk()) {
            requestParams.remove(requestSeq);
            if (model == null) {
                return;
            }
            ((CheckoutContract.SubView) getView().getSub()).doCheckoutSuccess(result, model);
        } else {
            ((CheckoutContract.SubView) getView().getSub()).doCheckoutFailed(result, model);
        }
    }

    private void handleSubmitOrderResult(SubmitOrderModel result) {
        // Only a successful result is cached for getSubmitOrder; a failed one leaves any earlier
        // cached order unchanged.
        if (result.isServerDataOk()) {
            submitOrder = result;
            ((CheckoutContract.SubView) getView().getSub()).doSubmitSuccess(result);
        } else {
            ((CheckoutContract.SubView) getView().getSub()).doSubmitFailed(result);
        }
    }

    /**
     * Returns this instance as the sub-presenter that getSub hands out.
     */
    public CheckoutContract.SubPresenter getCheckoutSubPresenter() {
        return this;
    }
}
