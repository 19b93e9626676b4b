/*
 * Starts a return or exchange once the user has given a reason. buildUseCase sends the order and
 * goods-line ids, the reason id, a description, a goods count and image references to
 * OrderRepository.submitReturnOrderGoods. transformBean builds a DefaultRemoteBean from the
 * response string, and transformModel maps it with DefaultServerMapper into a BaseRemoteModel.
 * RequestValues takes these six values in a different order from the one the repository receives.
 */
package com.selritix.jollychic.domain.interactor.order.refund;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4Volley;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.presentation.model.mapper.server.DefaultServerMapper;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * 申请退换货：底层用户填写退款理由，发起退换货
 */
public class SubmitReturnOrderGoods extends AbsLightUseCase4Volley<SubmitReturnOrderGoods.RequestValues
, BaseRemoteBean, BaseRemoteModel> {

    private OrderRepository mOrderRepository;

    public SubmitReturnOrderGoods(UseCaseBundle useCaseBundle, OrderRepository orderRepository) {
        super(useCaseBundle);
        this.mOrderRepository = orderRepository;
    }

    @Override
    protected BaseRemoteBean transformBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {
        // The concrete DefaultRemoteBean is what gets built; callers see it only as
        // BaseRemoteBean.
        return transform2Object(volleyOkEntity.getResponse(), DefaultRemoteBean.class);
    }

    @Override
    protected BaseRemoteModel transformModel(@NonNull BaseRemoteBean baseRemoteBean) {
        return new DefaultServerMapper().transform(baseRemoteBean);
    }

    @Override
    protected short getTag() {
        // Fixed tag, not shared with any other use case in this document.
        return 217;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(RequestValues requestValues) {
        // The order here is orderId, orderGoodsId, reasonId, desc, returnGoodsNum, imageList. The
        // list moves from fourth place in the constructor to last here, and the four ints can be
        // swapped without a compile error.
        return mOrderRepository.submitReturnOrderGoods(requestValues.getOrderId(), requestValues.getOrderGoodsId(),
                requestValues.getReasonId(), requestValues.getDesc(), requestValues.getReturnGoodsNum(), requestValues.getImageList());
    }

    public static final class RequestValues implements AbsUseCase.RequestValues {
        private int orderId;
        private int orderGoodsId;
        private int reasonId;
        /**
         * The caller's list is kept by reference, not copied, so changes the caller makes to it
         * before buildUseCase runs are what gets sent.
         */
        private ArrayList<String> imageList;
        private String desc;
        /**
         * No range check is made here, so zero or a negative count is passed on unchanged.
         */
        private int returnGoodsNum;

        public RequestValues(int orderId, int orderGoodsId, int reasonId, ArrayList<String> imageList, String desc
                , int returnGoodsNum) {
            this.orderId = orderId;
            this.orderGoodsId = orderGoodsId;
            this.reasonId = reasonId;
            this.imageList = imageList;
            this.desc = desc;
            this.returnGoodsNum = returnGoodsNum;
        }

        public int getOrderId() {
            return orderId;
        }

        public int getOrderGoodsId() {
            return orderGoodsId;
        }

        public int getReasonId() {
            return reasonId;
        }

        public ArrayList<String> getImageList() {
            return imageList;
        }

        public String getDesc() {
            return desc;
        }

        public int getReturnGoodsNum() {
            return returnGoodsNum;
        }
    }
}
