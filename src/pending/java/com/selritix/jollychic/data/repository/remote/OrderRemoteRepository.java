/*
 * Implements OrderRepository by forwarding refund and return calls to RemoteApi and wrapping each
 * Request<String> with Repo.of. Methods that read data pass orderId and orderGoodsId directly.
 * Methods that change a return hand over their use case's RequestValues whole.
 */
package com.selritix.jollychic.data.repository.remote;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.interactor.order.refund.CancelReturn;
import com.selritix.jollychic.domain.interactor.order.refund.SendBack;
import com.selritix.jollychic.domain.interactor.order.refund.SubmitReturnOrderGoods;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.base.domain.repo.Repo;

public class OrderRemoteRepository implements OrderRepository {

    private RemoteApi mRemoteApi;


    public OrderRemoteRepository(RemoteApi mRemoteApi) {
        this.mRemoteApi = mRemoteApi;
    }


    @Override
    public Repo<Request<String>> getRefundDetail(int orderId, int orderGoodsId) {
        // Both ids go to RemoteApi in the same order they were received.
        return Repo.of(mRemoteApi.getRefundDetail(orderId, orderGoodsId));
    }

    @Override
    public Repo<Request<String>> cancelReturn(CancelReturn.RequestValues requestValues) {
        // The RequestValues object is passed as is; RemoteApi reads its fields.
        return Repo.of(mRemoteApi.cancelReturn(requestValues));
    }

    @Override
    public Repo<Request<String>> sendBack(SendBack.RequestValues requestValues) {
        return Repo.of(mRemoteApi.sendBack(requestValues));
    }

    @Override
    public Repo<Request<String>> getReturnOrderGoods(int orderId, int orderGoodsId) {
        // Takes the same id pair as getRefundDetail.
        return Repo.of(mRemoteApi.getReturnOrderGoods(orderId, orderGoodsId));
    }

    @Override
    public Repo<Request<String>> submitReturnOrderGoods(SubmitReturnOrderGoods.RequestValues requestValues) {
        // Forwarded whole, like cancelReturn and sendBack.
        return Repo.of(mRemoteApi.submitReturnOrderGoods(requestValues));
    }

}
