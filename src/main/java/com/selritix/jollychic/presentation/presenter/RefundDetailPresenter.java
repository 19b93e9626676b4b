/*
 * Loads the detail of one returned order item and runs the two follow-up actions on it, cancelling
 * the return and sending goods back. setOrderId and setGoodsId must be called first, since every
 * request is built from those fields. The return record id comes only from a successful detail
 * load (tag 204), so cancel and send-back use 0 until then. After either action succeeds (tags 208
 * and 209), the detail is requested again to refresh the screen.
 */
package com.selritix.jollychic.presentation.presenter;

import androidx.annotation.NonNull;

import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.domain.interactor.order.refund.CancelReturn;
import com.selritix.jollychic.domain.interactor.order.refund.GetRefundDetail;
import com.selritix.jollychic.domain.interactor.order.refund.SendBack;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.presentation.contact.RefundDetailContract;
import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;
import com.selritix.jollychic.presentation.model.remote.RefundDetailModel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.presentation.presenter.base.BasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

public class RefundDetailPresenter extends BasePresenter<RefundDetailContract.SubPresenter,
        RefundDetailContract.SubView> implements RefundDetailContract.SubPresenter{

    /**
     * Order id, order-goods id and return record id default to 0 until set by the setters or by a
     * detail response.
     */
    private int mOrderId;
    private int mOrderGoodsId;
    private int mReturnRecId;
    private String mSendBackMsg;


    public RefundDetailPresenter(IBaseView<RefundDetailContract.SubPresenter, RefundDetailContract.SubView> view) {
        super(view);
    }

    @Override
    public RefundDetailContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        boolean dealResult = true;
        switch (resultModel.getUseCaseTag()){
            case 204:
                getView().hideLoading();
                RefundDetailModel refundDetailModel = (RefundDetailModel) resultModel.getResult();
                if(refundDetailModel.isServerDataOk()){
                    mReturnRecId = refundDetailModel.getReturnRecId();
                    getView().getSubView().initStatusItemView(refundDetailModel);
                    mSendBackMsg = refundDetailModel.getSendBackMessage();
                } else {
                    getView().getSubView().showResponseErrorCodeTip(refundDetailModel.getMessage());
                }
                break;
            case 208:
            case 209:
                getView().hideProcessLoading();
                BaseRemoteModel baseRemoteModel = (BaseRemoteModel) resultModel.getResult();
                if(baseRemoteModel.isServerDataOk()){
                    // Reloads the detail so the view reflects the status changed by the action.
                    getRefundDetailInfo();
                } else {
                    getView().getSubView().showResponseErrorCodeTip(baseRemoteModel.getMessage());
                }
                break;
            default:
                dealResult = false;
                break;
        }
        return dealResult;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        boolean dealResult = true;
        switch (resultModel.getUseCaseTag()){
            case 204:
                getView().hideLoading();
                break;
            default:
                dealResult = false;
                break;
        }
        return dealResult;
    }

    @Override
    public void getRefundDetailInfo() {
        OrderRepository repository = GlobalInjection.provideOrderRepository();
        GetRefundDetail.RequestValues requestValues =
                new GetRefundDetail.RequestValues(mOrderId, mOrderGoodsId);
        executeUseCase(new GetRefundDetail(createUseCaseBundle(), repository), requestValues);
    }

    @Override
    public void cancelReturn() {
        OrderRepository repository = GlobalInjection.provideOrderRepository();
        CancelReturn.RequestValues requestValues = new CancelReturn.RequestValues(mOrderId,
                mOrderGoodsId, mReturnRecId);
        executeUseCase(new CancelReturn(createUseCaseBundle(), repository), requestValues);
    }

    @Override
    public void sendBack(String trackNum, String shippingName) {
        OrderRepository repository = GlobalInjection.provideOrderRepository();
        SendBack.RequestValues requestValues = new SendBack.RequestValues(mOrderId,
                mOrderGoodsId, mReturnRecId, escapeStrSymbol(trackNum),
                escapeStrSymbol(shippingName));
        executeUseCase(new SendBack(createUseCaseBundle(), repository), requestValues);
    }

    /**
     * 去掉换行，将双引号替换为单引号，反斜杠替换为斜杠，并在首尾方括号旁补"."
     */
    private String escapeStrSymbol(String strWithSymbol) {
        // The input must not be null, or the first replaceAll throws.
        String escapeStr = strWithSymbol;

        escapeStr = escapeStr.replaceAll("\r|\n", "");
        escapeStr = escapeStr.replaceAll("\"", "'");
        // The regex matches one literal backslash, so for example a\b becomes a/b.
        escapeStr = escapeStr.replaceAll("\\\\", "/");

        // Only one dot is added: a string such as [x] starts with a bracket, so it becomes .[x]
        // and its end is not checked.
        if (escapeStr.startsWith("[")) {
            escapeStr = "." + escapeStr;
        } else if (escapeStr.endsWith("]")) {
            escapeStr = escapeStr + ".";
        }

        return escapeStr;
    }

    @Override
    public void setOrderId(int orderId) {
        mOrderId = orderId;
    }

    @Override
    public void setGoodsId(int orderGoodsId) {
        mOrderGoodsId = orderGoodsId;
    }

    @Override
    public String getSendBackMsg() {
        return mSendBackMsg;
    }
}
