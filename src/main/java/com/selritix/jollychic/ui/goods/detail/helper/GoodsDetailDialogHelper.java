/*
 * Turns a goods-detail error code into feedback for the user. The code string is converted to an
 * int and matched against five groups. Four of them show a two-button hint dialog, and code 40007
 * uses the fragment's message box instead. Any other code falls back to a toast of the error text.
 * The positive-button lambdas of the dialogs hand off to the private methods below, which navigate
 * through the fragment's navigator or call back into the fragment.
 */
package com.selritix.jollychic.ui.goods.detail.helper;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.account.order.list.model.OrderListViewParams;
import com.selritix.jollychic.ui.goods.detail.FragmentGoodsDetail;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.sale.seckill.model.SecKillViewParams;

/**
 * <pre>
 *     desc   : goods detail dialog helper
 * </pre>
 */
public class GoodsDetailDialogHelper {

    /**
     * Every branch returns, so each call shows exactly one piece of feedback. errDesc is always
     * the text shown, whatever the code.
     */
    public static void handleErrorCode(@NonNull final FragmentGoodsDetail fragmentGoodsDetail, String errCode, String errDesc) {
        int code = ConvertUtils.toInt((Object) errCode);
        DialogHelper dialogHelper = new DialogHelper(fragmentGoodsDetail);
        // This is set once, up front, so each hint dialog below is shown non-cancelable. The 40007
        // and default branches create the helper but show nothing through it.
        dialogHelper.setCancelable(false);

        switch (code) {
            // Codes 15 and 78 share one branch. The fragment is told its seckill stock is empty
            // before the dialog appears, and the positive button opens the seckill screen. The
            // cancel button has no listener.
            case 15:
            case 78:
                fragmentGoodsDetail.onSeckillStockEmpty();
                dialogHelper.showCustomHint(
                        null,
                        errDesc,
                        R.string.continue_shopping,
                        R.string.cancel,
                        (dialog, which) -> openSecKillOnFail(fragmentGoodsDetail, dialog, which),
                        null);
                return;
            // This uses the same stock-empty callback as 15 and 78, but the text goes to the
            // fragment's message box, with no dialog and no navigation.
            case 40007:
                fragmentGoodsDetail.onSeckillStockEmpty();
                fragmentGoodsDetail.getMsgBox().showErrorMsg(errDesc);
                return;
            // The positive button carries the go-to-cart label, and its handler calls the
            // fragment's onBagClick.
            case 271:
                dialogHelper.showCustomHint(
                        null,
                        errDesc,
                        R.string.go_to_cart,
                        R.string.cancel,
                        (dialog, which) -> refreshDetail(fragmentGoodsDetail, dialog, which),
                        null);
                return;
            // This navigates to the seckill screen as 15 and 78 do, but without first calling
            // onSeckillStockEmpty.
            case 273:
                dialogHelper.showCustomHint(
                        null,
                        errDesc,
                        R.string.continue_shopping,
                        R.string.cancel,
                        (dialog, which) -> openSecKill(fragmentGoodsDetail, dialog, which),
                        null);
                return;
            // The pay-now button opens the order list screen.
            case 272:
                dialogHelper.showCustomHint(
                        null,
                        errDesc,
                        R.string.pay_now,
                        R.string.cancel,
                        (dialog, which) -> openMyOrders(fragmentGoodsDetail, dialog, which),
                        null);
                return;
            // Any code not listed above ends in a plain toast of errDesc, with no dialog.
            default:
                CustomToast.showToast(errDesc);
                return;
        }
    }

    /**
     * Click handler for code 271. The parameters mirror the dialog listener signature so the
     * method can be the target of the lambda.
     */
    private static void refreshDetail(
            final FragmentGoodsDetail fragmentGoodsDetail, FragmentDialogForPopUpBase dialog, int which) {

        fragmentGoodsDetail.onBagClick();
    }

    /**
     * Handler for codes 15 and 78. It goes to the same route as openSecKill, with a fresh
     * SecKillViewParams.
     */
    private static void openSecKillOnFail(
            final FragmentGoodsDetail fragmentGoodsDetail, FragmentDialogForPopUpBase dialog, int which) {

        fragmentGoodsDetail.getNavi().go("/app/ui/sale/seckill/ActivitySecKill", new SecKillViewParams());
    }

    /**
     * Handler for code 272. It builds the order list params with Builder(1) and opens the order
     * list route.
     */
    private static void openMyOrders(
            final FragmentGoodsDetail fragmentGoodsDetail, FragmentDialogForPopUpBase dialog, int which) {

        OrderListViewParams orderListViewParams = new OrderListViewParams.Builder(1).build();
        fragmentGoodsDetail.getNavi().go("/app/ui/account/order/list/ActivityMyOrder", orderListViewParams);
    }

    /**
     * Handler for code 273.
     */
    private static void openSecKill(
            final FragmentGoodsDetail fragmentGoodsDetail, FragmentDialogForPopUpBase dialog, int which) {

        fragmentGoodsDetail.getNavi().go("/app/ui/sale/seckill/ActivitySecKill", new SecKillViewParams());
    }

}
