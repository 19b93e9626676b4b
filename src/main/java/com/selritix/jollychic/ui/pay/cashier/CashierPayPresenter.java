/*
 * Loads the cashier's order payment info and pay status from the server and routes every use case
 * result either to the presenter or to the pay method controller that requested it. Results tagged
 * 166 or 167 come from the presenter's own requests and are handled here. Other use cases are
 * started by controllers through the callback from createCashierPCallback, which stores each use
 * case id against the controller key in controllerSeqMap. A later result or error is matched back
 * by that id in takeController. The loaded OrderPaymentInfoModel is kept in orderPayInfo and
 * shared with the view and the controllers, and getPayResultDelayRequestTime needs it to be loaded
 * first.
 */
package com.selritix.jollychic.ui.pay.cashier;

import android.content.pm.ApplicationInfo;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.NetworkUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyEntity;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.paymethod.JPSdkPayStatusUseCase;
import com.selritix.jollychic.domain.paymethod.OrderPaymentInfoUseCase;
import com.selritix.jollychic.domain.repository.PayRepository;
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodController;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.method.model.PayStatusModel;

public class CashierPayPresenter extends BasePresenter implements CashierContract.SubPresenter {

    /** Maps the id of an executed use case to the key of the controller that started it */
    private SparseIntArray controllerSeqMap = new SparseIntArray(3);
    /**
     * Set by showOrderPayInfo when a tag 166 result arrives; it is null until then and is replaced
     * by an empty model if that result is null.
     */
    private OrderPaymentInfoModel orderPayInfo;

    CashierPayPresenter(IBaseView view) {
        super(view);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return asSubPresenter();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Tags 166 and 167 are consumed here; any other result must carry a BaseRemoteModel whose
        // request seq is the use case id recorded in executeUseCaseTracked.
        switch (resultOkModel.getUseCaseTag()) {
            case 166:
                getView().getMsgBox().hideLoading();
                showOrderPayInfo((OrderPaymentInfoModel) resultOkModel.getResult());
                return true;
            case 167:
                getView().getMsgBox().hideLoading();
                handlePayStatus((PayStatusModel) resultOkModel.getResult());
                return true;
            default:
                break;
        }

        BaseRemoteModel model = (BaseRemoteModel) resultOkModel.getResult();
        IPayMethodController payController = takeController(model.getRequestSeq());
        // Returns false when no controller matches, so the result counts as unhandled by this
        // presenter.
        return payController != null && payController.onResultOk(resultOkModel);

    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultFailModel) {
        // Loading is hidden for every error before dispatch, including errors that are then passed
        // to a controller.
        getView().getMsgBox().hideLoading();

        switch (resultFailModel.getUseCaseTag()) {
            case 166:
                // A tag 166 error is swallowed here with no message to the user.
                return true;
            case 167:
                getView().getMsgBox().hideLoading();
                getView().getMsgBox().showErrorMsg(getActivityCtx().getString(R.string.credit_card_network_abnormal));
                return true;
            default:
                break;
        }

        // Other errors carry a ResponseVolleyEntity whose seq number is matched the same way as a
        // result's request seq.
        ResponseVolleyEntity entity = (ResponseVolleyEntity) resultFailModel.getError();
        IPayMethodController payController = takeController(entity.getSeqNum());
        return payController != null && payController.onResultError(resultFailModel);
    }

    //Try to make the next effective operation atom
    @Nullable
    private IPayMethodController takeController(int seqNum){
        Integer cKey;

        // Lookup and delete share the lock used by the put in executeUseCaseTracked, so each
        // recorded id is handed to at most one result even if results arrive on different threads.
        synchronized (CashierPayPresenter.this) {
            cKey = controllerSeqMap.get(seqNum, -1);
            if (cKey != -1) {
                //Avoid this seq being added to the controller repeatedly
                controllerSeqMap.delete(seqNum);
            }
        }

        // An id that was never recorded, or was already taken, leaves cKey at -1, and -1 is then
        // passed to getController.
        return ((CashierContract.SubView)getView().getSub()).getController(cKey);
    }

    /**
     * Maps paymentWay to the status sent with the request: 1 gives 1, 2 gives 2, and any other
     * value, such as 3 or 0, gives 0. The use case runs untracked, so its result comes back
     * through the tag switch in onResultOk.
     */
    @Override
    public void getOrderPayInfo(String orderId, int paymentWay) {
        OrderPaymentInfoUseCase.OrderPaymentInfoParams params = new OrderPaymentInfoUseCase.OrderPaymentInfoParams(orderId);

        int payStatus;
        if (1 == paymentWay) {
            payStatus = 1;
        } else if (2 == paymentWay) {
            payStatus = 2;
        } else {
            payStatus = 0;
        }

        params.setStatus(payStatus);

        PayRepository payRepository = RepositoryProvider.getPayRepository();
        OrderPaymentInfoUseCase useCase = new OrderPaymentInfoUseCase(createUseCaseBundle(), payRepository);
        executeUseCase(useCase, params);
    }

    @Override
    public OrderPaymentInfoModel getOrderPayInfoModel() {
        return orderPayInfo;
    }

    /**
     * Stores the model before checking it, so getOrderPayInfoModel and the controllers see the new
     * value even when an error message is shown.
     */
    private void showOrderPayInfo(OrderPaymentInfoModel pModel) {
        this.orderPayInfo = pModel;
        if (this.orderPayInfo == null) {
            LogUtil.log(CashierPayPresenter.class.getSimpleName(), "order pay model为空");
            orderPayInfo = new OrderPaymentInfoModel();
        }

        // A failed server response only shows its message; a good response with an order error
        // shows the message and leaves via doErrorBack; otherwise the order and pay modes are
        // displayed.
        if (orderPayInfo.isServerDataOk()) {
            if (orderPayInfo.isOrderHasError()) {
                getView().getMsgBox().showErrorMsg(orderPayInfo.getMessage());
                ((CashierContract.SubView)getView().getSub()).doErrorBack();
            } else {
                ((CashierContract.SubView)getView().getSub()).showUserOrderInfoAndPayMode(orderPayInfo);
            }
        } else {
            getView().getMsgBox().showErrorMsg(orderPayInfo.getMessage());
        }
    }

    /**
     * Only a good response with status 1 or 3 opens the result page; any other status, or a failed
     * response, shows the server message.
     */
    private void handlePayStatus(PayStatusModel pModel){
        int orderStatus = pModel.getStatus();
        if (pModel.isServerDataOk() && (orderStatus == 1
                || orderStatus == 3)) {
            ((CashierContract.SubView)getView().getSub()).gotoPayResult(orderStatus);
        } else {
            getView().getMsgBox().showErrorMsg(pModel.getMessage());
        }
    }

    /*
     * Resets the application flags to RTL support only
     */
    @Override
    public void changeRTLFlags() {
        if (LanguageManager.getInstance().isLanguageNeedRTL()) {
            getApplicationCtx().getApplicationInfo().flags = ApplicationInfo.FLAG_SUPPORTS_RTL;
        }
    }

    /**
     * RTL flags are applied again after the base teardown.
     */
    @Override
    public void destroy() {
        super.destroy();
        changeRTLFlags();
    }

    /**
     * Without a network the use case is neither run nor recorded, so no map entry is left behind.
     * Only a VolleyUseCase gets an entry; other use cases run without one.
     */
    private void executeUseCaseTracked(AbsUseCase useCase, int seqNum) {
        if (getActivityCtx() != null && !NetworkUtil.isNetworkAvailable(getActivityCtx())) {
            getView().getMsgBox().showMsg(getActivityCtx().getString(R.string.m_base_net_error_tip));
            getView().getMsgBox().hideLoading();
            return;
        }

        if (useCase instanceof VolleyUseCase) {
            //Remember which controller issued this use case
            synchronized (CashierPayPresenter.this) {
                // Key is the use case id that the result later reports; value is the key of the
                // controller that asked for the request.
                controllerSeqMap.put(((VolleyUseCase)useCase).getUseCaseId(), seqNum);
            }
        }
        executeUseCase(useCase);
    }

    @Override
    public ICashierPCallback createCashierPCallback() {
        // Gives controllers bundle creation, the current order info and id, and tracked execution,
        // so their results return to them through takeController.
        return new ICashierPCallback() {
            @NonNull
            @Override
            public UseCaseBundle createUseCaseBundle() {
                return CashierPayPresenter.this.createUseCaseBundle();
            }

            @Override
            public OrderPaymentInfoModel getOrderPayInfo() {
                return orderPayInfo;
            }

            @Override
            public String getOrderId() {
                return ((CashierContract.SubView) getView().getSub()).getOrderId();
            }

            @Override
            public void executeUseCase(AbsUseCase useCase, int seqNum) {
                executeUseCaseTracked(useCase, seqNum);
            }
        };
    }

    public CashierContract.SubPresenter asSubPresenter() {
        return this;
    }

    @Override
    public long getPayResultDelayRequestTime() {
        // Converts the wait from seconds to milliseconds, for example 5 gives 5000. Calling it
        // before order info has loaded dereferences a null orderPayInfo.
        return orderPayInfo.getPayStatusQueryWaitSeconds() * 1000;
    }

    @Override
    public void requestPayStatus(String orderId) {
        // Runs without a controllerSeqMap entry.
        JPSdkPayStatusUseCase useCase = new JPSdkPayStatusUseCase(
                createUseCaseBundle(), RepositoryProvider.getPayRepository());
        useCase.setRequestValues(new JPSdkPayStatusUseCase.JPSdkPayStatusParams(orderId));
        executeUseCase(useCase);
    }

    @Override
    public boolean isShowSwitchCodDialog() {
        // Copied to a local so the null check and the read use the same reference; this is false
        // before order info loads and true only when switchCod is 1.
        OrderPaymentInfoModel payInfo = orderPayInfo;
        return payInfo != null && payInfo.getSwitchCod() == 1;
    }
}
