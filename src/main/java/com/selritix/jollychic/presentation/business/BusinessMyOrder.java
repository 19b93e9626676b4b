/*
 * Static helpers for the order-list screen. Click handlers pass in a view whose tag holds an
 * OrderDetailListEntity, and these methods push the payment, shipping-track or order-detail
 * fragment onto the current fragment, logging an analytics event keyed by order id.
 * processOrderActionBtn reads a flag string whose character positions index two parallel tables,
 * one for labels and one for view ids, and uses it to label, re-id and style up to two action
 * buttons. The repurchase, cancel and confirm-receipt flows each show a confirmation dialog.
 * Accepting it shows a loading indicator and sends a request whose outcome goes to listeners
 * supplied by the caller.
 */
package com.selritix.jollychic.presentation.business;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.blueware.agent.android.instrumentation.JSONArrayInstrumentation;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.OrderGoodsListEntity;
import com.selritix.jollychic.data.entity.serial.OrderPaymentEntity;
import com.selritix.jollychic.data.entity.server.OrderDetailListEntity;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolCart;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolOrder;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.model.normal.Jump2WebViewDisplayModel;
import com.selritix.jollychic.ui.adapter.AdapterMyOrder;
import com.selritix.jollychic.ui.fragment.FragmentOrderDetail;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.dialog.FragmentDialogContentForScroll;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragmentForPopUp;
import com.selritix.jollychic.ui.fragment.web.FragmentWebView4Display;
import com.selritix.jollychic.ui.helper.CustomDialogVHelper;
import com.selritix.jollychic.ui.helper.WebView4DisplayVHelper;
import com.selritix.jollychic.ui.widget.layout.LayoutOrderWithType;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <B>说明：</B>我的订单页面业务逻辑
 */
public class BusinessMyOrder {

	/**
	 * Sentinel for "not found" returned by the lookups here; it is also compared with the dialog's
	 * chosen index to mean no reason was picked.
	 */
	private static final int DEFAULT_INT = -1;

    /**
     * Returned by getGoodsCartListStr when building the JSON fails.
     */
    private static final String DEFAULT_STR = "";

    /**
     * 跳转到支付页面
     * @param currentFragment 当前FR
     * @param view 当前View
     * @param currentGaScreenName 当前页面GA名称
     */
    public static void go2PayFragment(BaseFragment currentFragment, View view, String currentGaScreenName) {
        // The tag must carry the order entity; instanceof is false for a null tag, so a missing or
        // foreign tag makes the click a no-op.
        if (!(view.getTag() instanceof OrderDetailListEntity)) {
            return;
        }

        OrderDetailListEntity entity = (OrderDetailListEntity) view.getTag();

        if (entity == null) {
            return;
        }

        // An empty or null payable amount counts as 0; otherwise the string is parsed as a double.
        double orderTotal = TextUtils.isEmpty(entity.getOrderPayableAmountFact()) ?
                0 : Double.parseDouble(entity.getOrderPayableAmountFact());

        // Any non-null COD check status, whatever its value, marks the order as COD (1); only null
        // gives 0.
        int isCod = entity.getCodCheckStatus() == null ? 0 : 1;

        OrderPaymentEntity paymentEntity = new OrderPaymentEntity(entity.getOrderId(),
                String.valueOf(entity.getOrderSn()), entity.getTotalPrice(), 0);
        paymentEntity.setOrderTotal(orderTotal);
        // Tags the payment as made for an already existing order.
        paymentEntity.setOrderType("key_ordertype_from_order");
        paymentEntity.setIsCod(isCod);

        // The payment fragment is pushed as a result-returning child of the current fragment, then
        // the click is logged.
        currentFragment.addBackFragmentForResult(currentFragment, BusinessPayment.getPayFragment(paymentEntity));

        sendCountlyEvent("myorders_order_pay_click", currentGaScreenName, entity.getOrderId());
    }

    /**
     * 跳转订单追踪页面
     * @param currentFragment 当前FR
     * @param view 当前View
     */
	public static void go2ShippingTrackFragment(BaseFragment currentFragment, View view) {
        if (!(view.getTag() instanceof OrderDetailListEntity)) {
            return;
        }

        OrderDetailListEntity entity = (OrderDetailListEntity) view.getTag();

        if (entity == null) {
            return;
        }

        WebView4DisplayVHelper webView4DisplayVHelper = new WebView4DisplayVHelper();

        // The helper builds the tracking-page model from the activity context and order id, and
        // that model is shown in a display web view.
        Jump2WebViewDisplayModel webViewDisplayModel = webView4DisplayVHelper.getShippingTrackModel(
                        currentFragment.getActivityCtx(), entity.getOrderId());

        currentFragment.addBackFragmentForResult(currentFragment, FragmentWebView4Display.getInstance(webViewDisplayModel));
    }

    /**
     * 跳转到订单详情
     */
    public static void go2OderDetailFragment(BaseFragment currentFragment, OrderDetailListEntity entity, String currentGAScreenName) {
        if (entity == null) {
            return;
        }

        // Only the order id is handed to the detail fragment.
        currentFragment.addBackFragmentForResult(currentFragment, FragmentOrderDetail.getInstance(entity.getOrderId()));

		sendCountlyEvent("myorders_order_viewdetail_click", currentGAScreenName, entity.getOrderId());
    }

    /**
     * Every event sent through here carries the order id as a string under the key "oid".
     */
    private static void sendCountlyEvent(String keyEvent, String currentGAScreenName, int orderId) {
        CountlyManager.getInstance().sendEvent(keyEvent, currentGAScreenName, "oid",
                String.valueOf(orderId));
    }

    /**
     * Maps a tab position to the request type code. Tab 0 and any position outside 0..3 give "6",
     * and tabs 1, 2 and 3 give "0", "1" and "2", so tabPos 2 yields "1".
     */
    public static String initProtocolType(int tabPos) {
        String mCurrentProtocolType = "6";

        switch (tabPos) {
            case 0:
                mCurrentProtocolType = "6";
                break;
            case 1:
                mCurrentProtocolType = "0";
                break;
            case 2:
                mCurrentProtocolType = "1";
                break;
            case 3:
                mCurrentProtocolType = "2";
                break;
            default:
                break;
        }
        return mCurrentProtocolType;
    }

    /**
     * Reverse lookup over a map of tab position to sequence number. Keys are scanned in
     * SparseArray order and the first key whose value equals tabSeqNum is returned. For {0→5, 1→7}
     * and tabSeqNum 7 the result is 1. A null or empty map, or no match, gives -1.
     */
    public static int getMateTabPos4SeqNum(SparseArray<Integer> mapSeqNum, int tabSeqNum) {
        if (mapSeqNum == null || mapSeqNum.size() == 0) {
            return DEFAULT_INT;
        }

        int seatTabPos = DEFAULT_INT;

        for (int i = 0; i < mapSeqNum.size(); i++) {
            int key = mapSeqNum.keyAt(i);

            if (tabSeqNum == mapSeqNum.get(key)) {
                seatTabPos = key;
                break;
            }
        }

        return seatTabPos;
    }

    /**
     * Item列表显示更多的点击逻辑
     * 重新设置当前Entity的商品显示列表，并刷新对应的Item
     */
    public static void notifyAdapterForShowAll(View view, LayoutOrderWithType layoutOrderWithType) {
        if (!(view.getTag() instanceof OrderDetailListEntity)) {
            return;
        }

        OrderDetailListEntity entity = (OrderDetailListEntity) view.getTag();

        // Shows every goods item of the tagged order instead of the shortened portion.
        entity.setListShowPortionGoods(entity.getListOrderGoods());

        AdapterMyOrder adapter = layoutOrderWithType.getAdapter();
        List<OrderDetailListEntity> list = adapter.getList();
        int updatePosition = DEFAULT_INT;

        // The adapter's entry with the same order id is updated as well and its row is refreshed.
        // If no entry matches, updatePosition stays -1 and that value is still passed on.
        for (int i = 0; i < list.size(); i++) {
            if (entity.getOrderId() == list.get(i).getOrderId()) {
                list.get(i).setListShowPortionGoods(list.get(i).getListOrderGoods());
                updatePosition = i;
                break;
            }
        }

        layoutOrderWithType.notifyItemChanged(updatePosition);
    }

    /**
     * 处理 操作按钮显示和隐藏
     */
    public static void processOrderActionBtn(Resources res, TextView tvLeftBtn, TextView tvRightBtn, String buttonList) {
        // Both buttons start INVISIBLE, so a slot that gets no action keeps its space. With no '1'
        // anywhere, both become GONE.
        ToolView.showOrHideView(View.INVISIBLE, tvLeftBtn, tvRightBtn);

        // Each character position of buttonList is one action flag, and '1' turns it on. Only the
        // first and last '1' are used, so at most two buttons show. For "10100", indexFirst is 0
        // (pay) and indexLast is 2 (track).
        if (TextUtils.isEmpty(buttonList) || !(buttonList.contains(String.valueOf(1)))) {
            ToolView.showOrHideView(View.GONE, tvLeftBtn, tvRightBtn);
            return;
        }

        int indexFirst = buttonList.indexOf(String.valueOf(1));
        int indexLast = buttonList.lastIndexOf(String.valueOf(1));

        processBtnShowOrHidden(tvLeftBtn, tvRightBtn, indexFirst, indexLast);

        // The right button is red only when the first set flag is pay, which showTwoBtnView also
        // places on the right. If the index is out of range no button is shown, but the grey style
        // is still applied.
        if (getBtnTextForIndex(indexFirst) == R.string.my_order_pay) {
            tvRightBtn.setTextColor(res.getColor(R.color.white));
            tvRightBtn.setBackgroundResource(R.drawable.bg_btn_red_default);
        } else {
            tvRightBtn.setTextColor(res.getColor(R.color.grey_font3));
            tvRightBtn.setBackgroundResource(R.drawable.bg_btn_white_default);
        }
    }

    /**
     * Asks the user before re-adding an order's goods to the bag. Yes logs, shows loading and
     * sends the add request. Cancel only logs.
     */
    public static void processRepurchaseForOrder(final BaseFragment currentFragment, final List<OrderGoodsListEntity> listGoods,
                                          final Response.JListener<String> jListener,
                                          final Response.ErrorListener errorListener) {
        CustomDialogVHelper dialogHelper = new CustomDialogVHelper(currentFragment);
        dialogHelper.showDialog(null, R.string.my_order_repurchase_dialog_tip, R.string.yes, R.string.cancel,
                new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialogFragmentForPopUp dialog, int which) {

                        CountlyManager.getInstance().sendEvent("orderdetail_repurchase_yes",
                                currentFragment.getTagGAScreenName());

                        // Loading starts before the request; its results go only to the caller's
                        // jListener and errorListener.
                        ToolProgressDialog.showCustomLoading(dialog.getContext(), true);
						ProtocolCart.getRequestGroupAddBagNew(getGoodsCartListStr(listGoods), jListener, errorListener);
                    }
                },
                new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialogFragmentForPopUp dialog, int which) {

                        CountlyManager.getInstance().sendEvent("orderdetail_repurchase_cancel",
                                currentFragment.getTagGAScreenName());
                    }
                });
    }

	/**
	 * Shows the cancel reasons in a scrollable list: seven for COD orders and five otherwise, as
	 * built by getCancelOrderReasonArr.
	 */
	public static void processCancelOrder(final BaseFragment currentFragment, final boolean isCodOrder, final int orderId,
                          final Response.JListener<String> jListener, final Response.ErrorListener errorListener) {

		CustomDialogVHelper dialogHelper = new CustomDialogVHelper(currentFragment);
		dialogHelper.showDialogWithScrollContent(R.string.order_cancel_title, R.string.ok, R.string.cancel,
				getCancelOrderReasonArr(currentFragment.getResources(), isCodOrder),
				new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialogFragmentForPopUp dialog, int which) {
                        // The cast relies on the dialog given here being a
                        // FragmentDialogContentForScroll. A chosen index of -1 means nothing was
                        // picked, and then no event or request is sent.
                        int reasonId = ((FragmentDialogContentForScroll) dialog).getChooseIndex();
                        //已选择取消原因
                        if (reasonId != DEFAULT_INT) {
                            CountlyManager.getInstance().sendEvent("orderdetail_cancel_yes_click",
                                    currentFragment.getTagGAScreenName());

                            ToolProgressDialog.showCustomLoading(dialog.getContext(), true);
							// The reason is sent as the 1-based position in the displayed list, so
							// the same number names different strings in the two lists. Position 2
							// is reason4 for COD and reason3 otherwise, yet both send 3.
							ProtocolOrder.requestCancelOrder(String.valueOf(orderId), reasonId + 1,
									jListener, errorListener);
                        }
                    }
                },
                new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialogFragmentForPopUp dialog, int which) {
                        CountlyManager.getInstance().sendEvent("orderdetail_cancel_no_click",
                                currentFragment.getTagGAScreenName());
                    }
                },
				null);
	}

    /**
     * Information-only dialog with a single OK button and no listener.
     */
    public static void showCancelCodOrderTip(BaseFragment currentFragment) {
        CustomDialogVHelper dialogVHelper = new CustomDialogVHelper(currentFragment);
        dialogVHelper.showDialog(null, R.string.my_order_cancel_cod_tip, R.string.ok, null);
    }

    public static void processConfirmReceipt(final BaseFragment currentFragment, final int orderId, final Response.JListener<String> listener,
                             final Response.ErrorListener errorListener) {
        CustomDialogVHelper dialogHelper = new CustomDialogVHelper(currentFragment);
        // Yes shows loading and sends the confirm request. The cancel listener is null, and unlike
        // the other flows no analytics event is sent.
        dialogHelper.showDialog(R.string.my_order_confirm_receipt, R.string.my_order_confirm_dialog_tip,
                R.string.yes, R.string.cancel, new BaseDialogFragmentForPopUp.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialogFragmentForPopUp dialog, int which) {
                        ToolProgressDialog.showCustomLoading(dialog.getContext(), true);
						ProtocolOrder.requestConfirmOrder(orderId, listener, errorListener);
                    }
                }, null);
    }

    /**
     * Order matters, because the request sends the 1-based index into this array.
     */
    private static String[] getCancelOrderReasonArr(Resources res, boolean isCodOrder) {
        return isCodOrder ?
                new String[]{res.getString(R.string.order_cancel_reason1),
                        res.getString(R.string.order_cancel_reason2),
                        res.getString(R.string.order_cancel_reason4),
                        res.getString(R.string.order_cancel_reason5),
                        res.getString(R.string.order_cancel_reason6),
                        res.getString(R.string.order_cancel_reason7),
                        res.getString(R.string.order_cancel_reason8)
                } : new String[]{res.getString(R.string.order_cancel_reason1),
                res.getString(R.string.order_cancel_reason2),
                res.getString(R.string.order_cancel_reason3),
                res.getString(R.string.order_cancel_reason4),
                res.getString(R.string.order_cancel_reason8)
        };
    }

    //获取购物车参数
    private static String getGoodsCartListStr(List<OrderGoodsListEntity> listGoods) {
        // Builds one JSON object per goods item with goodsId, goodsNumber, skuValue (the brief
        // SKU) and skuId. An empty list yields an empty JSON array string, and a JSONException is
        // logged and turned into "".
        JSONArray cartListStr = new JSONArray();

        try {
            for (OrderGoodsListEntity entity : listGoods) {
                JSONObject obj = new JSONObject();
                obj.put("goodsId", entity.getGoodsId());
                obj.put("goodsNumber", entity.getGoodsNumber());
                obj.put("skuValue", entity.getBriefSku());
                obj.put("skuId", entity.getSkuId());
                cartListStr.put(obj);
            }

            return JSONArrayInstrumentation.toString(cartListStr);

        } catch (JSONException e) {
            ToolException.printStackTrace(ProtocolCart.class, e);
        }
        return DEFAULT_STR;
    }

    //返回操作按钮的文本 index
    private static int getBtnTextForIndex(int index) {
        // Label table indexed by flag position: 0 pay, 1 cancel, 2 track, 3 repurchase, 4 confirm
        // receipt. Any other index gives -1.
        switch (index) {
            case 0:
                return R.string.my_order_pay;
            case 1:
                return R.string.cancel_low;
            case 2:
                return R.string.my_order_track_order;
            case 3:
                return R.string.my_order_repurchase;
            case 4:
                return R.string.my_order_confirm_receipt;
            default:
                break;
        }
        return DEFAULT_INT;
    }

    //返回操作按钮的resId  index
    private static int getBtnResIdForIndex(int index) {
        // View-id table that must stay aligned index for index with getBtnTextForIndex, since both
        // are read with the same flag position.
        switch (index) {
            case 0:
                return R.id.tvBtnPay;
            case 1:
                return R.id.tv_order_cancel;
            case 2:
                return R.id.tvLogisticsTracking;
            case 3:
                return R.id.tv_order_repurchase;
            case 4:
                return R.id.tv_order_confirm_receipt;
            default:
                break;
        }
        return DEFAULT_INT;
    }

    /**
     * A first flag outside 0..4 leaves both buttons invisible. A single flag fills only the right
     * button, and the left keeps its INVISIBLE state.
     */
    private static void processBtnShowOrHidden(TextView tvLeftBtn, TextView tvRightBtn, int indexFirst, int indexLast) {
        int firstTxtId = getBtnTextForIndex(indexFirst);
        int firstId = getBtnResIdForIndex(indexFirst);

        if (firstTxtId == DEFAULT_INT || firstId == DEFAULT_INT) {
            return;
        }

        if (indexFirst == indexLast) {
            ToolView.showOrHideView(View.VISIBLE, tvRightBtn);
            tvRightBtn.setText(firstTxtId);
            // The button's view id is replaced by the action's id, so the id then identifies the
            // action instead of the slot.
            tvRightBtn.setId(firstId);
        } else {
            int secondTxtId = getBtnTextForIndex(indexLast);
            int secondId = getBtnResIdForIndex(indexLast);

            showTwoBtnView(tvLeftBtn, tvRightBtn, firstTxtId, firstId, secondTxtId, secondId);
        }
    }

    private static void showTwoBtnView(TextView tvLeftBtn, TextView tvRightBtn, int firstTxtId,
            int firstId, int secondTxtId, int secondId) {
        // A valid first flag paired with an out-of-range last flag shows nothing at all.
        if (secondTxtId == DEFAULT_INT || secondId == DEFAULT_INT) {
            return;
        }

        ToolView.showOrHideView(View.VISIBLE, tvRightBtn, tvLeftBtn);

        // When the lower-index action is pay, confirm receipt or cancel, it goes on the right;
        // otherwise it goes on the left. For "01010", cancel goes right and repurchase left. For
        // "00110", track goes left and repurchase right.
        if (firstTxtId == R.string.my_order_pay
                || firstTxtId == R.string.my_order_confirm_receipt
                || firstTxtId == R.string.cancel_low) {
            tvLeftBtn.setText(secondTxtId);
            tvLeftBtn.setId(secondId);

            tvRightBtn.setText(firstTxtId);
            tvRightBtn.setId(firstId);
        } else {
            tvLeftBtn.setText(firstTxtId);
            tvLeftBtn.setId(firstId);

            tvRightBtn.setText(secondTxtId);
            tvRightBtn.setId(secondId);
        }
    }
}
