/*
 * Presenter for the order detail screen. It starts the order-detail, cancel-reason, recommendation
 * and invoice use cases through executeUseCase, and sends one live-chat request directly to the
 * API. onResultOk routes each finished use case by its tag to a process method. Each process
 * method casts the result to its model, then forwards it to the sub view on server success or
 * shows the server message through the message box. A successful detail load is cached in
 * orderDetail, which the cancel-reason request, isNeedCompleteInfo and the getters read, so the
 * detail must be loaded before those are used.
 */
package com.selritix.jollychic.ui.account.order.detail;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.net.observer.IServerResult;
import com.selritix.jollychic.base.net.observer.NetObserver;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.data.entity.other.LiveChatLinkBean;
import com.selritix.jollychic.domain.order.GetInvoiceFlagUseCase;
import com.selritix.jollychic.domain.order.GetInvoiceFlagUseCase.InvoiceFlagValues;
import com.selritix.jollychic.domain.order.GetOrderCancelReasonUseCase;
import com.selritix.jollychic.domain.order.GetOrderCancelReasonUseCase.OrderCancelReasonValues;
import com.selritix.jollychic.domain.order.GetOrderDetailUseCase;
import com.selritix.jollychic.domain.order.GetOrderDetailUseCase.OrderDetailValues;
import com.selritix.jollychic.domain.order.OrderRecommendGoodsUseCase;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.GroupAddGoodsModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonListModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailListModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderInvoiceModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.other.api.OtherApi;
import com.selritix.jollychic.ui.other.func.model.LiveChatLinkModel;
import com.selritix.jollychic.ui.pay.PaymentHelper;

import java.util.ArrayList;

public class OrderDetailSubPresenter extends BasePresenter implements OrderDetailContract.SubPresenter {

    /**
     * Set only by a successful detail result. It stays null until then and keeps its old value
     * when a later detail load fails.
     */
    private OrderDetailModel orderDetail;

    OrderDetailSubPresenter(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultError) {
        // Every error result returns false, so this presenter claims none of them itself.
        return false;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOk) {
        // Loading is hidden before the tag is checked, so it is dismissed even for tags that fall
        // to the default branch and return false.
        getView().getMsgBox().hideLoading();
        // Each listed tag goes to exactly one process method and returns true. The tag values are
        // matched exactly as written.
        switch (resultOk.getUseCaseTag()) {
            case 182:
                processOrderDetail(resultOk);
                return true;

            case 183:
                processCancelOrder(resultOk);
                return true;

            case 184:
                processConfirmOrder(resultOk);
                return true;

            case 236:
                processAddToBag(resultOk);
                return true;

            case 187:
                processCancelReason(resultOk);
                return true;

            case 185:
                processRecommendGoods(resultOk);
                return true;

            case 142:
                processLiveChat(resultOk);
                return true;

            case 180:
                processInvoice(resultOk);
                return true;

            default:
                return false;
        }
    }

    @Override
    public void requestOrderDetail(String orderId) {
        OrderRepository repository = RepositoryProvider.getOrderRepository();
        OrderDetailValues values = new OrderDetailValues(orderId);
        // The result comes back later through onResultOk, and only a server-ok detail result fills
        // orderDetail.
        executeUseCase(new GetOrderDetailUseCase(createUseCaseBundle(), repository), values);
    }

    @Override
    public ArrayList<OrderGoodsModel> getOrderGoodsList() {
        // Returns null, not an empty list, while no detail has been loaded.
        return orderDetail != null ? orderDetail.getOrderGoodsList() : null;
    }

    @Override
    public OrderDetailModel getOrderDetailModel() {
        return orderDetail;
    }

    @NonNull
    @Override
    public UseCaseBundle getUseCaseBundle() {
        return createUseCaseBundle();
    }

    @Override
    public void requestOrderCancelReason() {
        OrderRepository repository = RepositoryProvider.getOrderRepository();
        // Reads orderDetail without a null check, so this must follow a successful detail load.
        // Both the COD flag and the order id come from that cached detail.
        OrderCancelReasonValues values = new OrderCancelReasonValues(orderDetail.isCodOrder(), orderDetail.getOrderId());
        executeUseCase(new GetOrderCancelReasonUseCase(createUseCaseBundle(), repository), values);
    }

    @Override
    public void requestRecommendGoods(String cartId) {
        OrderRepository repository = RepositoryProvider.getOrderRepository();
        OrderRecommendGoodsUseCase.Params values = new OrderRecommendGoodsUseCase.Params(cartId);
        executeUseCase(new OrderRecommendGoodsUseCase(createUseCaseBundle(), repository), values);
    }

    @Override
    public void requestGetLiveChatUrl(String goodsId) {
        // Unlike the other requests, this one skips the use-case path and onResultOk. The response
        // is handled in the observer below, so neither the shared hideLoading call nor
        // processLiveChat runs for it.
        api().postBody(OtherApi.getLiveChatGroupInfo(goodsId)).subscribe(new NetObserver() {
            @Override
            protected void onSuccess(@NonNull IServerResult serverResult) {
                // The server result is cast straight to LiveChatLinkBean, so this request must
                // answer with that type. Only onSuccess is overridden here.
                openLiveChat((LiveChatLinkBean) serverResult);
            }

            // Opens chat with the source tag "orderdetail", while the use-case path in
            // processLiveChat passes an empty source.
            protected void openLiveChat(@NonNull LiveChatLinkBean result){
                ((OrderDetailContract.SubView) OrderDetailSubPresenter.this.getView().getSub())
                        .gotoLiveChat(result.getLink(), "orderdetail");
            }
        });
    }

    @Override
    public void requestInvoice(String orderId) {
        OrderRepository repository = RepositoryProvider.getOrderRepository();
        InvoiceFlagValues values = new InvoiceFlagValues(orderId);
        executeUseCase(new GetInvoiceFlagUseCase(createUseCaseBundle(), repository), values);
    }

    @Override
    public boolean isNeedCompleteInfo() {
        // Also needs orderDetail to be loaded first. The high-value status is judged by
        // PaymentHelper.isPaymentTypeOne.
        return PaymentHelper.isPaymentTypeOne(orderDetail.getNeedHighValueStatus());
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        // Hands back this same instance through asSubPresenter.
        return asSubPresenter();
    }

    private void processInvoice(ResultOkModel resultOk) {
        OrderInvoiceModel result = (OrderInvoiceModel) resultOk.getResult();
        // There is no failure branch, so nothing is shown when the server data is not ok. A
        // showAccess of 1 passes true; any other value, such as 0 or 2, passes false.
        if (result.isServerDataOk()) {
            ((OrderDetailContract.SubView) getView().getSub()).showInvoice4Flag(result.getShowAccess() == 1);
        }
    }

    private void processRecommendGoods(ResultOkModel resultOk) {
        RelRecommendGoodsModel result = (RelRecommendGoodsModel) resultOk.getResult();

        // Same shape as the other process methods: server success goes to the sub view, and
        // anything else shows the server's message.
        if (result.isServerDataOk()) {
            ((OrderDetailContract.SubView) getView().getSub()).doRecommendGoodsBack(result);

        } else {
            getView().getMsgBox().showErrorMsg(result.getMessage());
        }
    }

    private void processLiveChat(ResultOkModel resultOk) {
        LiveChatLinkModel result = (LiveChatLinkModel) resultOk.getResult();
        if (result.isServerDataOk()) {
            ((OrderDetailContract.SubView) getView().getSub()).gotoLiveChat(result.getLink(), "");

        } else {
            getView().getMsgBox().showErrorMsg(result.getMessage());
        }
    }

    private void processCancelReason(ResultOkModel resultOk) {
        OrderCancelReasonListModel result = (OrderCancelReasonListModel) resultOk.getResult();
        if (result.isServerDataOk()) {
            ((OrderDetailContract.SubView) getView().getSub()).processOrderCancelReason(result);

        } else {
            getView().getMsgBox().showErrorMsg(result.getMessage());
        }
    }

    private void processConfirmOrder(ResultOkModel resultOk) {
        DefaultRemoteModel result = (DefaultRemoteModel) resultOk.getResult();
        if (result.isServerDataOk()) {
            ((OrderDetailContract.SubView) getView().getSub()).processConfirmOrder4Net();

        } else {
            getView().getMsgBox().showErrorMsg(result.getMessage());
        }
    }

    private void processAddToBag(ResultOkModel resultOk) {
        GroupAddGoodsModel result = (GroupAddGoodsModel) resultOk.getResult();
        if (result.isServerDataOk()) {
            // The cart id is saved under ActivityOrderDetail's simple class name before the
            // success dialog is opened.
            ShoppingBagHelper.saveCartId(getApplicationCtx(), ActivityOrderDetail.class.getSimpleName());
            ((OrderDetailContract.SubView) getView().getSub()).showAddBagSuccessDialog();

        } else {
            getView().getMsgBox().showErrorMsg(result.getMessage());
        }
    }

    private void processCancelOrder(ResultOkModel resultOk) {
        DefaultRemoteModel result = (DefaultRemoteModel) resultOk.getResult();
        if (result.isServerDataOk()) {
            ((OrderDetailContract.SubView) getView().getSub()).processCancelOrder4Net();

        } else {
            getView().getMsgBox().showErrorMsg(result.getMessage());
        }
    }

    private void processOrderDetail(ResultOkModel resultOk) {
        OrderDetailListModel result = (OrderDetailListModel) resultOk.getResult();
        if (result.isServerDataOk()) {
            // Cached before the view is told, so view code reacting to processOrderDetailFromNet
            // can already read getOrderDetailModel and getOrderGoodsList.
            orderDetail = result.getOrderDetail();
            ((OrderDetailContract.SubView) getView().getSub()).processOrderDetailFromNet(result);
        } else {
            getView().getMsgBox().showErrorMsg(result.getMessage());
        }
    }

    /**
     * Returns this instance typed as the sub-presenter contract, which getSub relies on.
     */
    public OrderDetailContract.SubPresenter asSubPresenter() {
        return this;
    }
}
