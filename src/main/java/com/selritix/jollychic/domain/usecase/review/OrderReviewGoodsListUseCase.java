/*
 * Loads the list of goods that can be reviewed for one order. ReviewGoodsListValues holds the
 * order id, which executeUseCase passes to OrderRepository.getReviewGoodsList; unlike the profile
 * use cases, this one draws its request from the order repository. The reply is parsed into an
 * OrderReviewGoodsListBean, and OrderReviewGoodsListMapper maps that bean into the
 * OrderReviewGoodsListModel that the caller receives.
 */
package com.selritix.jollychic.domain.usecase.review;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.review.OrderReviewGoodsListBean;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.ui.account.review.model.OrderReviewGoodsListMapper;
import com.selritix.jollychic.ui.account.review.model.OrderReviewGoodsListModel;

/**
 * <p>Review Goods List UseCase
 */
public class OrderReviewGoodsListUseCase
        extends VolleyUseCase<OrderReviewGoodsListUseCase.ReviewGoodsListValues, OrderReviewGoodsListBean, OrderReviewGoodsListModel> {
    /**
     * Set once by the constructor; it builds the only request this use case makes.
     */
    private OrderRepository orderRepository;

    public OrderReviewGoodsListUseCase(UseCaseBundle bundle, OrderRepository orderRepository) {
        super(bundle);
        this.orderRepository = orderRepository;
    }

    @Override
    @UseCase
    protected short getTag() {
        return 224;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(
            ReviewGoodsListValues requestValues) {
        // The order id is passed on as given, a String, with no null or empty check in this class.
        return orderRepository.getReviewGoodsList(requestValues.getOrderId());
    }

    @Override
    protected OrderReviewGoodsListBean parseBean(
            @NonNull ResponseVolleyOkEntity<String> response) {
        // The first of two steps: the reply is parsed into OrderReviewGoodsListBean, and buildModel
        // maps that bean.
        return parseRemoteBean(response, OrderReviewGoodsListBean.class);
    }

    @Override
    protected OrderReviewGoodsListModel buildModel(@NonNull ResponseVolleyOkEntity<String> response,
                                                OrderReviewGoodsListBean bean) {
        // A new mapper per reply turns the parsed goods-list bean into the model.
        return new OrderReviewGoodsListMapper().transform(bean);
    }

    /**
     * Immutable holder for the single order id.
     */
    public static final class ReviewGoodsListValues implements AbsUseCase.RequestValues {
        private String orderId;

        public ReviewGoodsListValues(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
