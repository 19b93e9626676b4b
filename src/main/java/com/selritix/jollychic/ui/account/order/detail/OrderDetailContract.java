/*
 * Declares the contract between the order detail screen and its presenter. The presenter side
 * requests the order detail, cancel reasons, recommended goods, a live chat link and an invoice,
 * and also exposes the loaded order, its goods list and its use case bundle. The view side
 * receives result models and shows dialogs. Both extend the base sub-view and sub-presenter
 * interfaces, so any implementation also meets those base contracts.
 */
package com.selritix.jollychic.ui.account.order.detail;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonListModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailListModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;

import java.util.ArrayList;

/**
 * 约定View与Presenter间的接口
 */
public interface OrderDetailContract {

    /**
     * Implemented by the screen; each callback receives a ready model or flag, and the cancel and
     * confirm callbacks take none.
     */
    interface SubView extends IBaseView.ISubView {

        /**
         * 订单详情请求数据处理
         */
        void processOrderDetailFromNet(OrderDetailListModel orderListModel);

        /**
         * 取消订单
         */
        void processCancelOrder4Net();

        /**
         * 处理 订单确认 请求
         */
        void processConfirmOrder4Net();

        /**
         * 取消订单原因处理
         */
        void processOrderCancelReason(OrderCancelReasonListModel model);

        /**
         * 推荐商品回调处理
         */
        void doRecommendGoodsBack(RelRecommendGoodsModel model);

        /**
         * 跳转到 LiveChat 页面
         */
        void gotoLiveChat(String liveChatUrl, String orderId);

        /**
         * 显示 添加到商品车 成功提示
         */
        void showAddBagSuccessDialog();

        /**
         * 显示 发票图片
         */
        void showInvoice4Flag(boolean isGetInvoiceSuccess);
    }

    /**
     * The request methods return void, while the getters below return data directly to the caller.
     */
    interface SubPresenter extends IBasePresenter.ISubPresenter {

        /**
         * 订单详情获取
         */
        void requestOrderDetail(String orderId);

        /**
         * 取消原因获取
         */
        void requestOrderCancelReason();

        /**
         * 获取 推荐商品数据
         */
        void requestRecommendGoods(String orderId);

        /**
         * 获取 LiveChat 链接
         */
        void requestGetLiveChatUrl(String orderId);

        /**
         * 发票图片 请求
         */
        void requestInvoice(String invoiceUrl);

        /**
         * 获取 订单商品列表
         */
        ArrayList<OrderGoodsModel> getOrderGoodsList();

        /**
         * 获取 订单数据
         */
        OrderDetailModel getOrderDetailModel();

        /**
         * 是否需要补全信息
         */
        boolean isNeedCompleteInfo();

        /**
         * Marked NonNull, so implementations must always return a bundle; OrderDetailHelper's
         * constructor takes a bundle of this type.
         */
        @NonNull
        UseCaseBundle getUseCaseBundle();
    }
}
