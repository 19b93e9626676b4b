/*
 * Runs the user actions on order screens: confirmation dialogs for receipt and repurchase, a
 * cash-on-delivery cancel tip, the requests behind them, opening the payment page, and laying out
 * an order's two action buttons from a pay options string. The view, fragment manager and use case
 * bundle given to the constructor are shared by every dialog and request. Requests follow one
 * pattern: show loading on the view's message box, build a use case from a repository and request
 * values, then hand it to the shared executor. Analytics event names switch between order-details
 * and my-orders prefixes by the view's code.
 */
package com.selritix.jollychic.ui.account.order;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.cart.usecase.GroupAddGoodsUseCase;
import com.selritix.jollychic.domain.order.ConfirmOrderUseCase;
import com.selritix.jollychic.domain.repository.CartRepository;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.AddGoodsToBagParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GroupAddToBagParamModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonListModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderListModel;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.widget.order.OrderButtonView;

import java.util.ArrayList;
import java.util.List;

public class OrderActionHelper {

    /**
     * Supplies the message box, navigator, analytics and view code, and is passed to each
     * DialogHelper built here.
     */
    private IBaseView view;
    private FragmentManager fragmentManager;
    /**
     * Passed to every use case built here and to OrderCancelDialogHelper.
     */
    private UseCaseBundle interactor;

    public OrderActionHelper(IBaseView view, FragmentManager fragmentManager, UseCaseBundle interactor) {
        this.view = view;
        this.fragmentManager = fragmentManager;
        this.interactor = interactor;
    }


    /**
     * Only the confirm button gets a handler here. rid is captured for the request it sends.
     */
    public void confirmReceived(final String rid) {
        new DialogHelper(view, fragmentManager).showCustomHintWithKeyBack(
                R.string.confirm_received, R.string.my_order_confirm_dialog_tip,
                R.string.confirm, R.string.cancel,
                (dialog, which) -> submitConfirmReceived(rid, dialog, which), null, null);
    }

    /**
     * 点击确认后提交确认收货请求
     *
     * @param rid    订单号
     * @param dialog 弹窗
     * @param which  点击位置
     */
    private void submitConfirmReceived(String rid, FragmentDialogForPopUpBase dialog, int which) {
        // Loading is shown before the request is handed off. This class hides loading only in
        // openPaymentWeb.
        view.getMsgBox().showLoading();
        UseCaseExecutor.getInstance().execute(buildOrderConfirmTask(interactor, rid));
    }


    public void showCodCancelTip() {
        new DialogHelper(view, fragmentManager).showCustomHintSimple(null, R.string.my_order_cancel_cod_tip,
                R.string.ok, null);
    }


    public void showRepurchaseSuccessDialog() {
        // Checked once when the dialog is built, so both button handlers log under the same
        // prefix. A view code of 20044 picks the orderdetails event names, and any other code
        // picks the myorders names.
        final boolean isOrderDetail = 20044 == view.getViewCode();
        new DialogHelper(view, fragmentManager).showCustomHint(null, R.string.order_repurchase_success_tip,
                R.string.go_to_cart, R.string.close, (dialog, which) ->
                        goToCartFromRepurchase(isOrderDetail, dialog, which), (dialog, which) -> trackRepurchaseClose(isOrderDetail, dialog, which));
    }

    private void goToCartFromRepurchase(boolean isOrderDetail, FragmentDialogForPopUpBase dialog, int which) {
        ShoppingBagHelper.openShoppingBag(view.getNavi());
        view.getAnaly().sendEvent(isOrderDetail ? "orderdetails_repurchase_gotocart_click"
                : "myorders_repurchase_gotocart_click");
    }

    private void trackRepurchaseClose(boolean isOrderDetail, FragmentDialogForPopUpBase dialog, int which) {
        view.getAnaly().sendEvent(isOrderDetail ? "orderdetails_repurchase_close_click"
                : "myorders_repurchase_close_click");
    }


    public void confirmRepurchase(final List<OrderGoodsModel> orderGoodsModels) {
        // Same view code check as showRepurchaseSuccessDialog, captured once for both handlers.
        final boolean isOrderDetail = 20044 == view.getViewCode();
        new DialogHelper(view, fragmentManager).showCustomHint(null, R.string.my_order_repurchase_dialog_tip, R.string.yes,
                R.string.cancel, (dialog, which) ->
                        submitRepurchase(orderGoodsModels, isOrderDetail, dialog, which), (dialog, which) -> cancelRepurchase(isOrderDetail, dialog, which));
    }

    /**
     * 点击确认提交再次购买
     *
     * @param orderGoodsModels 购买商品
     * @param dialog           弹窗
     * @param which            点击位置
     */
    private void submitRepurchase(List orderGoodsModels, boolean isOrderDetail, FragmentDialogForPopUpBase dialog, int which) {
        // The analytics event is sent right after the request is handed to the executor.
        addGoodsToBag(view, interactor, orderGoodsModels);
        view.getAnaly().sendEvent(isOrderDetail ? "orderdetail_repurchase_yes_click"
                : "myorders_repurchase_yes_click");
    }

    private void cancelRepurchase(boolean isOrderDetail, FragmentDialogForPopUpBase dialog, int which) {
        view.getAnaly().sendEvent(isOrderDetail ? "orderdetails_repurchase_cancel_click"
                : "myorders_repurchase_cancel_click");
    }

    /**
     * 添加商品到购物袋
     *
     * @param view                view
     * @param interactor          Interactor
     * @param orderGoodsModelList 购买的商品
     */
    private void addGoodsToBag(IBaseView view, UseCaseBundle interactor,
                               List<OrderGoodsModel> orderGoodsModelList) {
        // The goods are packed into one group request, so the whole repurchase goes out as a
        // single add-to-bag call.
        view.getMsgBox().showLoading();
        GroupAddToBagParamModel paramModel = new GroupAddToBagParamModel();
        paramModel.setGoodsCartList(toAddToBagParams(orderGoodsModelList));
        UseCaseExecutor.getInstance().execute(buildAddToBagTask(interactor, paramModel));
    }

    /**
     * 添加商品到购物袋请求
     */
    private GroupAddGoodsUseCase buildAddToBagTask(UseCaseBundle interactor,
                                         GroupAddToBagParamModel paramModel) {
        // The repository comes from the shared provider, and the params wrap the model built in
        // addGoodsToBag.
        CartRepository repository = RepositoryProvider.getCartRepository();
        GroupAddGoodsUseCase.GroupAddGoodsParams params = new GroupAddGoodsUseCase.GroupAddGoodsParams(paramModel);
        GroupAddGoodsUseCase task = new GroupAddGoodsUseCase(interactor, repository);
        task.setRequestValues(params);
        return task;
    }

    /**
     * 确认订单请求
     */
    private ConfirmOrderUseCase buildOrderConfirmTask(UseCaseBundle interactor, String rid) {
        // Same pattern as the add-to-bag task, with the order id as the only request value.
        OrderRepository repository = RepositoryProvider.getOrderRepository();
        ConfirmOrderUseCase.ConfirmOrderValues params = new ConfirmOrderUseCase.ConfirmOrderValues(rid);
        ConfirmOrderUseCase task = new ConfirmOrderUseCase(interactor, repository);
        task.setRequestValues(params);
        return task;
    }


    /**
     * Builds one parameter per goods model and keeps their order. An empty input gives an empty
     * list.
     */
    private List<AddGoodsToBagParamModel> toAddToBagParams(List<OrderGoodsModel> modelList) {
        List<AddGoodsToBagParamModel> list = new ArrayList<>();
        for (OrderGoodsModel temp : modelList) {
            AddGoodsToBagParamModel param = new AddGoodsToBagParamModel(temp);
            list.add(param);
        }
        return list;
    }


    protected void applyRefundVisibility(OrderListModel listModel, OrderButtonView buttonView) {
        // A nonzero return record id selects hideViewWithOutRefund, and zero selects
        // hideView4Refund.
        if (listModel.getReturnRecId() != 0) {
            buttonView.hideViewWithOutRefund();
        } else {
            buttonView.hideView4Refund();
        }
    }

    protected void setReviewButtonVisibility(int status, boolean isEvaluate, OrderButtonView buttonView) {
        // Shown only when status is 2 and isEvaluate is true. Any other combination hides it.
        buttonView.setReviewButtonShowOrHide(status == 2 && isEvaluate);
    }

    /**
     * payOptions is read as a row of flags, where the index of each '1' is a button option from 0
     * to 5 as mapped by getButtonTextRes and getButtonViewId. Only the first and last '1' count,
     * so at most two buttons are set. Example: "010011" gives options 1 and 5.
     */
    protected void applyButtonStyles(Context context, String payOptions, OrderButtonView buttonView) {
        // A null or empty string, or one with no '1', leaves the buttons and their colors
        // untouched.
        if (TextUtils.isEmpty(payOptions) || !payOptions.contains("1")) {
            return;
        }
        int minOption = payOptions.indexOf("1");
        int maxOption = payOptions.lastIndexOf("1");
        setupButtons(buttonView, minOption, maxOption);

        // The right button gets white text on the flavor background only when the first option is
        // 0 (pay). Otherwise it gets grey text on a grey-bordered white background. This step runs
        // even when setupButtons returned early for an unknown option.
        if (getButtonTextRes(minOption) == R.string.pay) {
            buttonView.setRightButtonColor(ContextCompat.getColor(context, R.color.white),
                    R.drawable.m_base_bg_btn_flavor);
        } else {
            buttonView.setRightButtonColor(ContextCompat.getColor(context, R.color.grey_font2),
                    R.drawable.bg_btn_white_border_grey);
        }
    }

    /**
     * A single '1' sets only the right button. If the first option is outside 0 to 5, nothing is
     * set.
     */
    void setupButtons(OrderButtonView buttonView, int minOption, int maxOption) {
        final int minText = getButtonTextRes(minOption);
        final int minId = getButtonViewId(minOption);
        if (isInvalidButtonPair(minText, minId)) {
            return;
        }
        if (minOption == maxOption) {
            buttonView.setRightButton(minId, minText);
            return;
        }
        final int maxText = getButtonTextRes(maxOption);
        final int maxId = getButtonViewId(maxOption);
        setButtonPair(buttonView, minText, minId, maxText, maxId);
    }

    /**
     * When the first option is pay or tracking, it goes on the right and the second on the left;
     * otherwise they swap. With "010011", cancel is first, so the option 5 button
     * (btn_order_apply_for_refund with cancel text) goes right and btn_cancel goes left. An
     * unknown second option sets neither button.
     */
    private void setButtonPair(OrderButtonView buttonView, int firstText, int firstId, int secondText, int secondId) {
        if (isInvalidButtonPair(secondText, secondId)) {
            return;
        }
        if (firstText == R.string.pay || firstText == R.string.order_tracking) {
            buttonView.setRightButton(firstId, firstText);
            buttonView.setLeftButton(secondId, secondText);
        } else {
            buttonView.setRightButton(secondId, secondText);
            buttonView.setLeftButton(firstId, firstText);
        }
    }

    /**
     * Loading is hidden before the URL check, so an empty URL still clears it and then does
     * nothing.
     */
    public void openPaymentWeb(String paymentUrl, String tridInt, String referer) {
        view.getMsgBox().hideLoading();
        if (TextUtils.isEmpty(paymentUrl)) {
            return;
        }
        // The suffix starts with '&', so paymentUrl is expected to carry a query already. With an
        // empty or null referer the result is paymentUrl + "&type=order&tid=" + tridInt +
        // "&referer=cod".
        String postFix = "&type=order&tid=" + tridInt + "&referer=" + (StringUtils.isEmpty(referer) ? "cod" : referer);
        String url = paymentUrl + postFix;
        openLiveChat(view, url);
    }

    /**
     * Opens the URL in the live chat web view route, titled with the live_chat string.
     */
    private static void openLiveChat(IBaseView baseView, String url) {
        WebViewParams webViewParams = new WebViewParams.Builder(url)
                .setTitle(baseView.getActivityCtx().getString(R.string.live_chat))
                .build();
        baseView.getNavi().go("/app/ui/other/func/webview/livechat/ActivityWebView4LiveChat", webViewParams);
    }


    public void showCancelReasons(OrderCancelReasonListModel dataModel, boolean canCancel, String rid) {
        // Builds a new OrderCancelDialogHelper on each call, with the same view, fragment manager
        // and interactor.
        new OrderCancelDialogHelper(view, fragmentManager, interactor).showCancelReasons(dataModel, canCancel, rid);
    }


    /**
     * Options 1 and 5 share the cancel text but map to different view ids. Any other value returns
     * -1, which isInvalidButtonPair rejects.
     */
    private int getButtonTextRes(int buttonOption) {
        switch (buttonOption) {
            case 0:
                return R.string.pay;
            case 1:
                return R.string.cancel;
            case 2:
                return R.string.order_tracking;
            case 3:
                return R.string.repurchase;
            case 4:
                return R.string.confirm_received;
            case 5:
                return R.string.cancel;
        }
        return -1;
    }

    /**
     * True when either value is the -1 returned by the lookup methods for an unknown option.
     */
    private boolean isInvalidButtonPair(int first, int second) {
        return first == -1 || second == -1;
    }

    private int getButtonViewId(int buttonOption) {
        switch (buttonOption) {
            case 0:
                return R.id.btn_pay;
            case 1:
                return R.id.btn_cancel;
            case 2:
                return R.id.btn_logistics_tracking;
            case 3:
                return R.id.btn_order_repurchase;
            case 4:
                return R.id.btn_order_confirm_receipt;
            case 5:
                return R.id.btn_order_apply_for_refund;
        }
        return -1;
    }
}
