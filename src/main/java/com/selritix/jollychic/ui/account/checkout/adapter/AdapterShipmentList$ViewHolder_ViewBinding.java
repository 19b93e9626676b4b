/*
 * Connects an AdapterShipmentList.ViewHolder to the views of its row layout with ButterKnife's
 * Utils helpers. ButterKnife.bind in the holder's constructor creates this binding. The
 * constructor looks up each id in the source view and stores the view, cast to the field's type,
 * in the matching holder field. unbind later clears those fields and the stored target, and it can
 * succeed only once per instance.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Implements Unbinder so the owner of the holder can later drop every view reference that the
 * constructor stored.
 */
public class AdapterShipmentList$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. It becomes null after unbind, and unbind uses that null to
     * detect a repeated call.
     */
    private AdapterShipmentList.ViewHolder target;

    /**
     * Must run on the UI thread. A lookup fails with an exception whose message contains the
     * quoted field description if the id is absent from source or the view has another type, so a
     * layout missing any of these ids cannot be bound.
     */
    @UiThread
    public AdapterShipmentList$ViewHolder_ViewBinding(AdapterShipmentList.ViewHolder target, View source) {
        this.target = target;

        // Every lookup here is required, and none is optional. If the constructor fails partway,
        // the fields assigned before the failing lookup stay set and the later ones stay unset.
        target.rlShipmentTitle = Utils.findRequiredViewAsType(source, R.id.rl_shipment_title, "field 'rlShipmentTitle'", RelativeLayout.class);
        target.tvShipmentName = Utils.findRequiredViewAsType(source, R.id.tv_shipment_name, "field 'tvShipmentName'", TextView.class);
        target.tvShipmentFrom = Utils.findRequiredViewAsType(source, R.id.tv_shipment_from, "field 'tvShipmentFrom'", TextView.class);
        target.ivGoodsArrow = Utils.findRequiredViewAsType(source, R.id.iv_shipment_goods_enter, "field 'ivGoodsArrow'", ImageView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shipment_goods, "field 'rvGoods'", RecyclerView.class);
        target.rlGoodsItem = Utils.findRequiredViewAsType(source, R.id.rl_shipment_goods_list, "field 'rlGoodsItem'", RelativeLayout.class);
        target.tvDeliveryErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_shipping_error_tip, "field 'tvDeliveryErrorTip'", TextView.class);
        target.tvDeliveryName = Utils.findRequiredViewAsType(source, R.id.tv_shipping_delivery_name, "field 'tvDeliveryName'", TextView.class);
        target.tvDeliveryDesc = Utils.findRequiredViewAsType(source, R.id.tv_shipping_delivery_desc, "field 'tvDeliveryDesc'", TextView.class);
        target.tvDeliveryCoast = Utils.findRequiredViewAsType(source, R.id.tv_shipping_delivery_coast, "field 'tvDeliveryCoast'", TextView.class);
        target.tvDeliverySave = Utils.findRequiredViewAsType(source, R.id.tv_shipping_delivery_coast_save, "field 'tvDeliverySave'", TextView.class);
        target.ivDeliveryEnter = Utils.findRequiredViewAsType(source, R.id.iv_shipment_delivery_enter, "field 'ivDeliveryEnter'", ImageView.class);
        target.ivDeliveryHelp = Utils.findRequiredViewAsType(source, R.id.iv_shipment_delivery_help, "field 'ivDeliveryHelp'", ImageView.class);
        target.rlDeliveryItem = Utils.findRequiredViewAsType(source, R.id.rl_shipping_delivery_tip, "field 'rlDeliveryItem'", RelativeLayout.class);
        target.tvCddTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_cdd_title, "field 'tvCddTitle'", TextView.class);
        target.tvCddTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_cdd_time, "field 'tvCddTime'", TextView.class);
        target.ivIconFlag = Utils.findRequiredViewAsType(source, R.id.iv_cdd_flag, "field 'ivIconFlag'", ImageView.class);
        target.ivCddEnter = Utils.findRequiredViewAsType(source, R.id.iv_delivery_cdd_arrow, "field 'ivCddEnter'", ImageView.class);
        target.rlCddItem = Utils.findRequiredViewAsType(source, R.id.rl_delivery_cdd, "field 'rlCddItem'", RelativeLayout.class);
        target.llCheckoutSingleGoods = Utils.findRequiredViewAsType(source, R.id.ll_checkout_single_goods, "field 'llCheckoutSingleGoods'", LinearLayout.class);
        target.nivGoodsIco = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'nivGoodsIco'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tvGoodType'", TextView.class);
        target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
        target.tvGoodsLabel = Utils.findRequiredViewAsType(source, R.id.tv_goods_label, "field 'tvGoodsLabel'", TextView.class);
        target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        // vSeparator is declared as a plain View, so no type cast is needed and findRequiredView
        // is used instead of the typed variant.
        target.vSeparator = Utils.findRequiredView(source, R.id.v_separator2, "field 'vSeparator'");
        target.llOrderSummary = Utils.findRequiredViewAsType(source, R.id.ll_order_summary, "field 'llOrderSummary'", LinearLayout.class);
        target.tvPopName = Utils.findRequiredViewAsType(source, R.id.tv_shipment_pop_name, "field 'tvPopName'", TextView.class);
        target.tvShipmentCount = Utils.findRequiredViewAsType(source, R.id.tv_shipment_total_count, "field 'tvShipmentCount'", TextView.class);
        target.rlPopName = Utils.findRequiredViewAsType(source, R.id.rl_shipment_pop_name, "field 'rlPopName'", RelativeLayout.class);
        target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_summary_total, "field 'tvSubTotal'", TextView.class);
        target.rlSummaryTotal = Utils.findRequiredViewAsType(source, R.id.rl_summary_total, "field 'rlSummaryTotal'", RelativeLayout.class);
        target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'ivIndicator'", ImageView.class);
        target.llShipmentContainer = Utils.findRequiredViewAsType(source, R.id.ll_shipment_container, "field 'llShipmentContainer'", LinearLayout.class);
        target.flDetail = Utils.findRequiredViewAsType(source, R.id.fl_detail, "field 'flDetail'", FrameLayout.class);
        target.tvNoAddressTip1 = Utils.findRequiredViewAsType(source, R.id.tv_no_address_tip1, "field 'tvNoAddressTip1'", TextView.class);
        target.tvNoAddressTip2 = Utils.findRequiredViewAsType(source, R.id.tv_no_address_tip2, "field 'tvNoAddressTip2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterShipmentList.ViewHolder target = this.target;
        // A second call throws instead of doing nothing, because target was already set to null by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so the binding stops holding the holder even
        // though the local copy is still used below.
        this.target = null;

        // Setting each field to null drops the holder's references to the row views. Adapter code
        // that reads these fields after unbind would get null.
        target.rlShipmentTitle = null;
        target.tvShipmentName = null;
        target.tvShipmentFrom = null;
        target.ivGoodsArrow = null;
        target.rvGoods = null;
        target.rlGoodsItem = null;
        target.tvDeliveryErrorTip = null;
        target.tvDeliveryName = null;
        target.tvDeliveryDesc = null;
        target.tvDeliveryCoast = null;
        target.tvDeliverySave = null;
        target.ivDeliveryEnter = null;
        target.ivDeliveryHelp = null;
        target.rlDeliveryItem = null;
        target.tvCddTitle = null;
        target.tvCddTime = null;
        target.ivIconFlag = null;
        target.ivCddEnter = null;
        target.rlCddItem = null;
        target.llCheckoutSingleGoods = null;
        target.nivGoodsIco = null;
        target.tvGoodsName = null;
        target.tvGoodType = null;
        target.tvSku = null;
        target.tvGoodsLabel = null;
        target.tvQty = null;
        target.tvGoodsPrice = null;
        target.vSeparator = null;
        target.llOrderSummary = null;
        target.tvPopName = null;
        target.tvShipmentCount = null;
        target.rlPopName = null;
        target.tvSubTotal = null;
        target.rlSummaryTotal = null;
        target.ivIndicator = null;
        target.llShipmentContainer = null;
        target.flDetail = null;
        target.tvNoAddressTip1 = null;
        target.tvNoAddressTip2 = null;
    }
}
