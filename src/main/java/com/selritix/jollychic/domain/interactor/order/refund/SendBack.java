/*
 * Submits the courier tracking number and carrier name for a goods line being sent back under a
 * return. buildUseCase passes three ids and two strings from RequestValues to
 * OrderRepository.sendBack. transformBean builds a DefaultRemoteBean from the response string, and
 * transformModel reduces it to a BaseRemoteModel with DefaultServerMapper.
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

/**
 * 申请退换货：填写快递信息
 */
public class SendBack extends AbsLightUseCase4Volley<SendBack.RequestValues, BaseRemoteBean, BaseRemoteModel> {

    private OrderRepository mOrderRepository;

    public SendBack(UseCaseBundle useCaseBundle, OrderRepository orderRepository) {
        super(useCaseBundle);
        this.mOrderRepository = orderRepository;
    }

    @Override
    protected BaseRemoteBean transformBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {
        // A DefaultRemoteBean is built but typed as BaseRemoteBean, matching what
        // DefaultServerMapper accepts.
        return transform2Object(volleyOkEntity.getResponse(), DefaultRemoteBean.class);
    }

    @Override
    protected BaseRemoteModel transformModel(@NonNull BaseRemoteBean baseRemoteBean) {
        return new DefaultServerMapper().transform(baseRemoteBean);
    }

    @Override
    protected short getTag() {
        // Fixed tag, distinct from the others in this document.
        return 208;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(RequestValues requestValues) {
        // The arguments are ordered orderId, orderGoodsId, returnRecId, trackNum, shippingName.
        // The three ints and the two strings could each be swapped without a compile error, so
        // this order has to match the repository method.
        return mOrderRepository.sendBack(requestValues.getOrderId(), requestValues.getOrderGoodsId(),
                requestValues.getReturnRecId(), requestValues.getTrackNum(), requestValues.getShippingName());
    }

    public static final class RequestValues implements AbsUseCase.RequestValues {

        private int mOrderId;
        private int mReturnRecId;
        private int mOrderGoodsId;
        /**
         * Stored exactly as given; nothing here checks for null or empty text.
         */
        private String mTrackNum;
        private String mShippingName;

        public RequestValues(int orderId, int orderGoodsId, int returnRecId, String trackNum, String shippingName) {
            this.mOrderId = orderId;
            this.mReturnRecId = returnRecId;
            this.mOrderGoodsId = orderGoodsId;
            this.mTrackNum = trackNum;
            this.mShippingName = shippingName;
        }

        public int getOrderId() {
            return mOrderId;
        }

        public int getReturnRecId() {
            return mReturnRecId;
        }

        public String getTrackNum() {
            return mTrackNum;
        }

        public String getShippingName() {
            return mShippingName;
        }

        public int getOrderGoodsId() {
            return mOrderGoodsId;
        }
    }
}
