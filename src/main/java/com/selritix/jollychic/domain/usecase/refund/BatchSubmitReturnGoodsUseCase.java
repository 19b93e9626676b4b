/*
 * Submits one batch return or exchange request for an order. executeUseCase casts the values to
 * SubmitParams and passes them whole to the order repository. parseBean delegates to
 * parseResponse, which parses the response string into SubmitReturnGoodsResultBean. buildModel
 * then maps that bean to SubmitReturnGoodsResultModel. The bean and model types differ, so parsing
 * and mapping are separate steps.
 */
package com.selritix.jollychic.domain.usecase.refund;

import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.order.refund.SubmitReturnGoodsResultBean;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ExtraRefundParamsModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsSubmitModel;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.SubmitReturnGoodsResultMapper;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.SubmitReturnGoodsResultModel;

import java.util.ArrayList;

/**
 * desc  : 提交退换货申请
 */
public class BatchSubmitReturnGoodsUseCase extends VolleyUseCase<AbsUseCase.RequestValues, SubmitReturnGoodsResultBean, SubmitReturnGoodsResultModel> {
    private OrderRepository orderRepository;

    public BatchSubmitReturnGoodsUseCase(UseCaseBundle useCaseBundle, OrderRepository orderRepository) {
        super(useCaseBundle);
        this.orderRepository = orderRepository;
    }

    @UseCase
    @Override
    protected short getTag() {
        return 188;
    }

    /**
     * Only SubmitParams is accepted; any other RequestValues fails the cast.
     */
    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return submitReturnGoods((SubmitParams) requestValues);
    }

    /**
     * Routing through the protected parseResponse lets a subclass change how the bean is parsed
     * without overriding parseBean.
     */
    @Override
    protected SubmitReturnGoodsResultBean parseBean(@NonNull ResponseVolleyOkEntity<String> entity) {
        return parseResponse(entity);
    }

    protected Repo<com.android.volley.request.base.Request<String>> submitReturnGoods(SubmitParams params) {
        return orderRepository.batchSubmitReturnOrderGoods(params);
    }

    protected SubmitReturnGoodsResultBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, SubmitReturnGoodsResultBean.class);
    }

    /**
     * The raw response is unused, so the result depends only on the bean. A new mapper is created
     * on every call, so no mapping state carries over between submissions.
     */
    protected SubmitReturnGoodsResultModel buildModel(@NonNull ResponseVolleyOkEntity<String> response, SubmitReturnGoodsResultBean bean) {
        return new SubmitReturnGoodsResultMapper().transform(bean);
    }

    /**
     * Fields are set only in the constructor. The list reference is stored as given, so later
     * changes the caller makes to that list are visible when the repository reads it.
     */
    public static final class SubmitParams implements RequestValues {
        /** 提交数据 */
        private ArrayList<ReturnGoodsSubmitModel> returnGoodsList;
        private String orderSn;
        private int returnType;
        /**
         * count is stored apart from returnGoodsList, and nothing here compares it with the list's
         * size.
         */
        private int count;
        private ExtraRefundParamsModel extraParams;
        /* getter */
        public ArrayList<ReturnGoodsSubmitModel> getReturnGoodsList() {
            return returnGoodsList;
        }
        public ExtraRefundParamsModel getExtraParams() {
            return extraParams;
        }
        public String getOrderSn() {
            return orderSn;
        }
        public int getReturnType() {
            return returnType;
        }
        public int getCount() {
            return count;
        }
        public SubmitParams(ArrayList<ReturnGoodsSubmitModel> returnGoodsList, String orderSn, int returnType, int count, ExtraRefundParamsModel extraParams) {
            this.returnGoodsList = returnGoodsList;
            this.orderSn = orderSn;
            this.returnType = returnType;
            this.count = count;
            this.extraParams = extraParams;
        }
    }

}
