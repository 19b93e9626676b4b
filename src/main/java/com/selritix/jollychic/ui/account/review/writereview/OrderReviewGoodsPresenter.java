/*
 * Loads the goods of one order that can be reviewed and hands them to the view. initVariable reads
 * the order id from the view parameters, and getGoodsList runs the list use case with it. The
 * result comes back through onResultOk under tag 224: a server-accepted, non-empty list goes to
 * the adapter, and a server refusal shows its message. Every error hides the loading indicator;
 * tags 209 and 224 also show a network error message.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.domain.usecase.review.OrderReviewGoodsListUseCase;
import com.selritix.jollychic.ui.account.review.model.OrderReviewGoodsListModel;
import com.selritix.jollychic.ui.account.review.model.OrderReviewGoodsModel;
import com.selritix.jollychic.ui.account.review.model.OrderReviewViewParams;

import java.util.List;

public class OrderReviewGoodsPresenter extends BasePresenter implements OrderReviewGoodsContract.SubPresenter {

    /**
     * Null until initVariable runs, so getGoodsList must come after it.
     */
    private String orderId;

    public OrderReviewGoodsPresenter(IBaseView view) {
        super(view);
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Tag 224 is the result of the goods-list use case started in getGoodsList.
        if (resultOkModel.getUseCaseTag() == 224) {
            handleGoodsListResult(resultOkModel);
            return true;
        }
        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        ((OrderReviewGoodsContract.SubView)getView().getSub()).hideCustomLoading();
        if (resultErrorModel.getUseCaseTag() == 209
                || resultErrorModel.getUseCaseTag() == 224) {
            // Without an activity context the message is skipped, but the error still counts as
            // handled.
            if (getActivityCtx() != null) {
                getView().getMsgBox().showErrorMsg(getActivityCtx().getString(R.string.m_base_net_error_tip));
            }
            return true;
        }
        return false;
    }

    public OrderReviewGoodsContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    @Override
    public void getGoodsList() {
        OrderRepository orderRepository = RepositoryProvider.getOrderRepository();
        OrderReviewGoodsListUseCase.ReviewGoodsListValues requestValue =
                new OrderReviewGoodsListUseCase.ReviewGoodsListValues(orderId);

        executeUseCase(new OrderReviewGoodsListUseCase(createUseCaseBundle(), orderRepository), requestValue);
    }

    @Override
    public void initVariable() {
        // The cast assumes the view was opened with OrderReviewViewParams; other parameter types
        // throw ClassCastException.
        OrderReviewViewParams viewParams = (OrderReviewViewParams) getView().getViewParams();
        orderId = viewParams.getOrderId();
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    private void handleGoodsListResult(ResultOkModel model) {
        ((OrderReviewGoodsContract.SubView)getView().getSub()).hideCustomLoading();
        OrderReviewGoodsListModel orderReviewGoodsListModel = (OrderReviewGoodsListModel)model.getResult();
        if (orderReviewGoodsListModel.isServerDataOk()) {
            List<OrderReviewGoodsModel> goodsModelList = orderReviewGoodsListModel.getOrderGoodsList();
            // An accepted but empty list leaves the adapter untouched.
            if (CollectionUtil.getSize(goodsModelList) > 0) {
                ((OrderReviewGoodsContract.SubView)getView().getSub()).controlAdapter(goodsModelList);
            }
        } else {
            getView().getMsgBox().showErrorMsg(orderReviewGoodsListModel.getMessage());
        }
    }

}
