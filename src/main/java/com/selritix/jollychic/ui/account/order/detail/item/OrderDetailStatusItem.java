/*
 * Inflates the order status block into a parent and refreshes it from an order model on each
 * update call. Each update fills a notice area chosen by order status, a fee list, and an
 * allowance or coin tip. update stores the order detail, and the COD audit path stores its COD
 * info; the click handlers later read these fields, so taps on the refund row, the notice button
 * and the allowance tip rely on an earlier update. All four tappable views go through one listener
 * with a fast-click guard, leading to web pages, a dialog and analytics events.
 */
package com.selritix.jollychic.ui.account.order.detail.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.manager.FastClickEventVManager;
import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.ui.account.order.detail.AdapterOrderDetailFeeRecycler;
import com.selritix.jollychic.ui.account.order.detail.BusinessOrderDetail;
import com.selritix.jollychic.ui.account.order.detail.OrderDetailItemCallback;
import com.selritix.jollychic.ui.account.order.detail.model.CodInfoModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailListModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderFeeModel;
import com.selritix.jollychic.ui.account.order.detail.model.ShippingNoticeModel;
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb;
import com.selritix.jollychic.ui.pay.result.model.DisableAllowanceParamsModel;
import com.selritix.jollychic.ui.widget.FullyLinearLayoutManager;

import java.util.ArrayList;

/**
 * <p>Class: OrderDetailStatusItem</p>
 * <p>Description: 订单详情页 ：订单状态 </p>
 */
public class OrderDetailStatusItem{

    private Context context;
    private OrderDetailItemCallback callback;
    private ActivityAnalyticsBase activity;
    /**
     * Set by update, then read by the notice logic and by the refund and allowance click handlers.
     */
    private OrderDetailModel orderDetail;
    /**
     * Set only by showCodAuditNotice. openCodConfirmation reads its source order id, and the
     * notice button that triggers that method is made visible only on the same path.
     */
    private CodInfoModel codInfo;
    @BindView(R.id.rl_order_detail_refund_notice)
    RelativeLayout rlRefundNotice;//退款状态
    @BindView(R.id.tv_order_refund_status)
    TextView tvOrderRefundStatus;

    @BindView(R.id.iv_order_detail_notice)
    ImageView ivNotice;//状态文案
    @BindView(R.id.tv_order_detail_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_order_detail_notice)
    TextView tvNotice;
    @BindView(R.id.btn_order_detail_notice)
    Button btnNotice;

    @BindView(R.id.view_order_detail_notice_sep)
    View viewSep;
    @BindView(R.id.ll_order_detail_notice)
    LinearLayout llNotice;

    @BindView(R.id.rv_order_detail_fee)
    RecyclerView rvOrderDetailFee;//订单的费用详情列表

    @BindView(R.id.tv_allowance_tip)
    TextView tvAllowanceTip;//allowance tip
    @BindView(R.id.tv_coin_tip)
    TextView tvCoinTip;//chic coin tip

    /**
     * The layout is attached to root and its views are bound against root. No content is filled in
     * until update is called.
     */
    public OrderDetailStatusItem(
            ActivityAnalyticsBase activity, ViewGroup root, OrderDetailItemCallback callback
    ){
        this.context = activity;
        this.callback = callback;
        this.activity = activity;

        LayoutInflater
                .from(activity)
                .inflate(R.layout.item_list_order_detail_notice, root, true);
        ButterKnife.bind(this, root);
    }

    /**
     * updateNoticeStatus reads the orderDetail field rather than its argument's detail, so the
     * field must be assigned first.
     */
    public void update(OrderDetailListModel orderInfo) {
        orderDetail = orderInfo.getOrderDetail();

        updateNoticeStatus(orderInfo);

        setupFeeList(orderInfo.getOrderDetail().getOrderFeeList());

        //Update the allowance text and the Chic Coin text
        updateAllowanceTip(orderInfo.getOrderDetail());

        // Listeners are attached here rather than in the constructor, so no taps are handled by
        // this class until an order detail has been stored.
        ViewUtils.bindClickListener(clickListener, rlRefundNotice, btnNotice, tvAllowanceTip, tvCoinTip);
    }

    /**
     * Update the allowance text and the Chic Coin text
     */
    private void updateAllowanceTip(OrderDetailModel orderDetail) {
        // A non-empty return allowance message takes priority over the coin message, and that
        // branch leaves the coin tip's visibility unchanged. Only when both messages are empty are
        // both tips hidden.
        if((null != orderDetail.getReturnAllowance())
                && StringUtils.isNotEmpty(orderDetail.getReturnAllowance().getOrderReturnAllowanceMsg())){
            //update allowance
            BusinessOrderDetail.setAllowanceTip(context,tvAllowanceTip, orderDetail.getReturnAllowance().getOrderReturnAllowanceMsg());
        }else if(StringUtils.isNotEmpty(orderDetail.getCoinMsg())){
            //update Chic Coin
            ViewUtils.show(tvCoinTip);
            tvCoinTip.setText(orderDetail.getCoinMsg());
        }else {
            ViewUtils.hide(tvAllowanceTip, tvCoinTip);
        }
    }

    /**
     * The analytics event uses ids from the stored orderDetail and falls back to empty strings,
     * while the page URL is built from the callback's order id.
     */
    private void openRefundStatusPage() {
        String orderId = (null != orderDetail) ? String.valueOf(orderDetail.getOrderId()) : "";
        String currentStatus = (null != orderDetail) ? String.valueOf(orderDetail.getRefundStatusCode()) : "";
        callback.getAnaly().sendEvent("orderdetail_onlinepayment_refundstatus_click"
                , new String[]{"oid", "lbl"}
                , new String[]{orderId, currentStatus});

        String url = BusinessWeb.getLoadUrl4OrderRefundStatus(String.valueOf(callback.getOrderId()));

        WebViewParams viewParams = new WebViewParams.Builder(url)
                .setTitle(context.getResources().getString(R.string.refund_status))
                .build();
        callback.getNavi().go("/app/ui/other/func/webview/ActivityWebView", viewParams);
    }

    /**
     * Relies on codInfo having been stored by showCodAuditNotice. The button that leads here is
     * shown only when that COD info's audit button flag is 1.
     */
    private void openCodConfirmation(){
        String url = BusinessWeb.setLoadURL4CODConfirmation(
                0, activity.getTagGAScreenName(), callback.getOrderId(), codInfo.getSourceOrderId());

        callback.getAnaly().sendEvent("orderdetail_cod_order_confirmation_click"
                , new String[]{"oid"}
                , new String[]{String.valueOf(callback.getOrderId())});

        WebViewParams viewParams = new WebViewParams.Builder(url)
                .setTitle(context.getString(R.string.order_detail_cod_confirmation))
                .build();
        callback.getNavi().go("/app/ui/other/func/webview/ActivityWebView", viewParams);
    }

    /**
     * A new layout manager and a new adapter are created on every call, so repeated updates
     * replace the list rather than add to it.
     */
    private void setupFeeList(ArrayList<OrderFeeModel> object){
        rvOrderDetailFee.setLayoutManager(new FullyLinearLayoutManager(context));
        AdapterOrderDetailFeeRecycler adapter = new AdapterOrderDetailFeeRecycler(context, object);
        rvOrderDetailFee.setAdapter(adapter);
        rvOrderDetailFee.setFocusable(false);
    }

    /**
     * Order status 5 or 2 combined with a cancel status on a COD order shows the cancel notice.
     * Status 1 or 4 goes to the shipping notice, 3 goes to the refund row, and anything else hides
     * the notice. For example, status 2 on a non-COD order matches none of the later branches, so
     * the notice is hidden.
     */
    private void updateNoticeStatus(OrderDetailListModel object) {
        if(isPendingStatus(orderDetail.getOrderStatus()) && isCancelledCodOrder(orderDetail)){//已下单 + 货到付款订单取消的话
            //has cod alert
            showCancelNotice(orderDetail);
        }else if((1 == orderDetail.getOrderStatus()) || (4 == orderDetail.getOrderStatus())){//已发货|确认收货
            updateShippingNotice(object);
        }else if(3 == orderDetail.getOrderStatus()){//退货
            updateRefundNotice(orderDetail);
        }else{
            setNoticeVisible(false);
        }
    }

    /**
     * The refund row is shown only when the refund status text is non-empty.
     */
    private void updateRefundNotice(OrderDetailModel object) {
        setNoticeVisible(false);
        rlRefundNotice.setVisibility(TextUtils.isEmpty(object.getRefundStatus())?View.GONE:View.VISIBLE);
        tvOrderRefundStatus.setText(object.getRefundStatus());
    }

    /**
     * Reads the title and description from the cancel status, which isCancelledCodOrder has
     * already checked for null.
     */
    private void showCancelNotice(OrderDetailModel object) {
        btnNotice.setVisibility(View.GONE);
        setNoticeVisible(true);
        showNotice(object.getCancelStatus().getTitle(), object.getCancelStatus().getDesc()
                , ContextCompat.getDrawable(context, R.drawable.ic_order_detail_cod_order));
    }

    /**
     * For shipping status 1, the shipping notice is shown only when the notice is flagged to show;
     * otherwise the notice area is left as it was. Any other shipping status goes through the COD
     * path.
     */
    private void updateShippingNotice(OrderDetailListModel object) {
        OrderDetailModel order = object.getOrderDetail();
        ShippingNoticeModel notice = object.getShippingNotice();
        CodInfoModel codInfo = order.getCodInfo();

        if(order.getShippingStatus() == 1){//已发货
            if(isNoticeShown(notice)){//有提示
                showShippingNotice(notice);
            }
        }else{//未发货
            updateCodNotice(notice, codInfo);
        }
    }

    /**
     * Visibility is first set from the notice flag or the presence of COD info, then corrected. A
     * COD audit title takes priority over the shipping notice, and with neither, the notice area
     * and the button are hidden. For example, COD info with an empty audit title and no shown
     * notice ends up hidden.
     */
    private void updateCodNotice(ShippingNoticeModel notice, CodInfoModel codInfo){
        boolean showNotice = (null != notice) && notice.isShow();
        setNoticeVisible(showNotice || (null != codInfo));
        boolean showCodTips = (null != codInfo) && (!TextUtils.isEmpty(codInfo.getCodAuditTitle()));
        if(showCodTips){//cod tips
            showCodAuditNotice(notice, codInfo);
        }else if(isNoticeShown(notice)){
            showShippingNotice(notice);
        }else{
            btnNotice.setVisibility(View.GONE);
            setNoticeVisible(false);
        }
    }

    private void showCodAuditNotice(ShippingNoticeModel notice, CodInfoModel codInfo){
        this.codInfo = codInfo;
        setNoticeVisible(true);
        int codAuditStatus = codInfo.getIsShowAuditButton();
        ViewUtils.setVisibility(codAuditStatus == 1 ? View.VISIBLE : View.GONE, btnNotice);
        showCodAuditContent(codInfo, notice);
    }

    /**
     * The shipping notice is added only when the audit status is 2 and a shown shipping notice has
     * text. It is appended after a <br>, or used alone if the audit content is empty. For audit
     * content "A" and a built notice "B", the result is "A<br>B".
     */
    private void showCodAuditContent(CodInfoModel codInfo, ShippingNoticeModel notice){
        String noticeSubContent = codInfo.getCodAuditContent();

        boolean hasOrderShipNotice = isNoticeShown(notice)
                && (!TextUtils.isEmpty(notice.getText()));
        if(codInfo.getCodAuditStatus() == 2){
            if(hasOrderShipNotice){
                if(!TextUtils.isEmpty(noticeSubContent)){
                    noticeSubContent += ("<br>" + callback.getHelper().buildShippingNotice(context, notice));
                }else{
                    noticeSubContent = callback.getHelper().buildShippingNotice(context, notice);
                }
            }
        }
        showNotice(codInfo.getCodAuditTitle(), noticeSubContent
                , ContextCompat.getDrawable(context, R.drawable.ic_order_detail_cod_order));
    }

    /**
     * Shipping notices have no title and hide the button, and they use the process icon instead of
     * the COD icon.
     */
    private void showShippingNotice(ShippingNoticeModel notice){
        btnNotice.setVisibility(View.GONE);
        setNoticeVisible(true);
        showNotice(null, callback.getHelper().buildShippingNotice(context, notice)
                , ContextCompat.getDrawable(context, R.drawable.ic_order_detail_process));
    }

    private void setNoticeVisible(boolean visible) {
        ViewUtils.setVisibility(visible ? View.VISIBLE : View.GONE, viewSep, llNotice);
    }

    /**
     * Non-empty sub-content is parsed as HTML, so tags such as <br> render as line breaks. An
     * empty title or sub-content hides its TextView, and the icon is set as the image view's
     * background.
     */
    private void showNotice(String title, String subContent, Drawable icon) {
        tvNotice.setVisibility(TextUtils.isEmpty(subContent) ? View.GONE : View.VISIBLE);
        tvNoticeTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvNotice.setText(!TextUtils.isEmpty(subContent) ? Html.fromHtml(subContent) : subContent);
        tvNoticeTitle.setText(title);
        ivNotice.setBackground(icon);
    }

    /**
     * A cancel notice needs both a cancel status object and the COD flag.
     */
    private boolean isCancelledCodOrder(OrderDetailModel order) {
        return (null != order.getCancelStatus()) && order.isCodOrder();
    }

    private boolean isNoticeShown(ShippingNoticeModel notice) {
        return (null != notice) && notice.isShow();
    }

    //===============================================Click Event=====================================
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onChildClick(v);
        }
    };

    /**
     * Taps that come too quickly after a previous one are dropped before being dispatched by view
     * id.
     */
    private void onChildClick(View v){
        if(FastClickEventVManager.getInstance().isFastClick(v)) return;

        switch (v.getId()) {
            case R.id.btn_order_detail_notice:
                openCodConfirmation();
                break;

            case R.id.rl_order_detail_refund_notice://refund 状态的具体显示
                openRefundStatusPage();
                break;
            case R.id.tv_allowance_tip:
                // allowance info
                if(null != orderDetail.getReturnAllowance()){
                    // The dialog opens only when a return allowance exists, but the click event
                    // below is sent either way.
                    DisableAllowanceParamsModel params = new DisableAllowanceParamsModel(
                            callback.getBaseView().getViewTraceModel(), orderDetail.getReturnAllowance());
                    callback.getNavi().showDialog("/app/ui/pay/result/FragmentDialogDisableAllowance", params);
                }
                callback.getAnaly().sendEvent("allowance_orderreturn_details_click");
                break;
            case R.id.tv_coin_tip:
                // chic coin info
                WebViewParams webViewParams =  new WebViewParams.Builder(NetUrls.CHIC_COIN_URL).build();
                callback.getNavi().go("/app/ui/other/func/webview/ActivityWebView", webViewParams);
                callback.getAnaly().sendEvent("chiccoin_click", new String[]{"oid"}, new String[]{String.valueOf(callback.getOrderId())});
                break;
        }
    }


    //===============================================Other===========================================

    private boolean isPendingStatus(int status) {
        // Statuses 5 and 2 are the only ones for which updateNoticeStatus considers the COD cancel
        // notice.
        return (5 == status) || (2 == status);
    }
}
