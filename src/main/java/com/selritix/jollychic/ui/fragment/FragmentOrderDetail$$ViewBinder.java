/*
 * Connects each annotated view field of an order-detail fragment to its view in an inflated
 * layout, and later clears those fields again. bind looks up every view through the ButterKnife
 * Finder by resource id, casts it to the field's declared type, stores it on the target, and
 * returns an unbinder that holds the target. Calling unbind on that unbinder nulls all 25 fields
 * and releases the target. The two are meant to be used as a pair: bind once per inflated layout,
 * then unbind once when the views go away.
 */
package com.selritix.jollychic.ui.fragment;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ListViewHeight;
import com.selritix.jollychic.ui.widget.TextViewTime;

public class FragmentOrderDetail$$ViewBinder<T extends FragmentOrderDetail> implements ViewBinder<T> {
    /**
     * Every lookup is required: the quoted description names the field, so a missing id or a view
     * of the wrong type is reported against that field. The single local view is reused for each
     * lookup, so the order of the pairs does not change the result.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, through an overridable factory, so a subclass
        // can supply an unbinder that also clears fields of its own.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.rv_order_detail_fee, "field 'rvOrderDetailFee'");
        target.rvOrderDetailFee = finder.castView(view, R.id.rv_order_detail_fee, "field 'rvOrderDetailFee'");
        view = finder.findRequiredView(source, R.id.tvShipUser, "field 'tvShipUser'");
        target.tvShipUser = finder.castView(view, R.id.tvShipUser, "field 'tvShipUser'");
        // The id and field names differ here: the layout id tvShipAddr fills the field
        // tvShipAddress. Keep both in step with the fragment's @BindView annotations when renaming
        // either one.
        view = finder.findRequiredView(source, R.id.tvShipAddr, "field 'tvShipAddress'");
        target.tvShipAddress = finder.castView(view, R.id.tvShipAddr, "field 'tvShipAddress'");
        view = finder.findRequiredView(source, R.id.tvShipTel, "field 'tvShipTel'");
        target.tvShipTel = finder.castView(view, R.id.tvShipTel, "field 'tvShipTel'");
        view = finder.findRequiredView(source, R.id.tvCpf, "field 'tvCpf'");
        target.tvCpf = finder.castView(view, R.id.tvCpf, "field 'tvCpf'");
        view = finder.findRequiredView(source, R.id.tvMarks, "field 'tvMarks'");
        target.tvMarks = finder.castView(view, R.id.tvMarks, "field 'tvMarks'");
        view = finder.findRequiredView(source, R.id.tv_order_detail_other_store_name, "field 'tvStoreName'");
        target.tvStoreName = finder.castView(view, R.id.tv_order_detail_other_store_name, "field 'tvStoreName'");
        // This one is stored as a plain View with no cast, because the field is declared as View;
        // viewSep at the end is handled the same way.
        view = finder.findRequiredView(source, R.id.v_order_detail_other_store_line, "field 'vStoreLine'");
        target.vStoreLine = view;
        // The goods id is bound to a ListViewHeight field, so the layout element with this id must
        // be that widget type or the cast fails.
        view = finder.findRequiredView(source, R.id.rv_order_detail_goods, "field 'lvOrderGoods'");
        target.lvOrderGoods = finder.castView(view, R.id.rv_order_detail_goods, "field 'lvOrderGoods'");
        view = finder.findRequiredView(source, R.id.tvShowAll, "field 'tvShowAll'");
        target.tvShowAll = finder.castView(view, R.id.tvShowAll, "field 'tvShowAll'");
        view = finder.findRequiredView(source, R.id.tvOrderNo, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, R.id.tvOrderNo, "field 'tvOrderNo'");
        view = finder.findRequiredView(source, R.id.tvOrderTime, "field 'tvOrderTime'");
        target.tvOrderTime = finder.castView(view, R.id.tvOrderTime, "field 'tvOrderTime'");
        view = finder.findRequiredView(source, R.id.tvPayTime, "field 'tvPayTime'");
        target.tvPayTime = finder.castView(view, R.id.tvPayTime, "field 'tvPayTime'");
        view = finder.findRequiredView(source, R.id.sv_order_detail, "field 'svOrderDetail'");
        target.svOrderDetail = finder.castView(view, R.id.sv_order_detail, "field 'svOrderDetail'");
        view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
        // The layout id tvBtnPay fills the tvOrderPay field, which the fragment uses as its pay
        // button.
        view = finder.findRequiredView(source, R.id.tvBtnPay, "field 'tvOrderPay'");
        target.tvOrderPay = finder.castView(view, R.id.tvBtnPay, "field 'tvOrderPay'");
        view = finder.findRequiredView(source, R.id.cv_order_detail_bottom, "field 'cvBottom'");
        target.cvBottom = finder.castView(view, R.id.cv_order_detail_bottom, "field 'cvBottom'");
        view = finder.findRequiredView(source, R.id.tvt_order_detail_down_time, "field 'tvOrderDownTime'");
        target.tvOrderDownTime = finder.castView(view, R.id.tvt_order_detail_down_time, "field 'tvOrderDownTime'");
        view = finder.findRequiredView(source, R.id.tv_order_detail_pay_amount, "field 'tvOrderAmount'");
        target.tvOrderAmount = finder.castView(view, R.id.tv_order_detail_pay_amount, "field 'tvOrderAmount'");
        view = finder.findRequiredView(source, R.id.tv_order_detail_down_time_tip, "field 'tvDownTimeTip'");
        target.tvDownTimeTip = finder.castView(view, R.id.tv_order_detail_down_time_tip, "field 'tvDownTimeTip'");
        view = finder.findRequiredView(source, R.id.ll_order_detail_shipping_notice, "field 'llShippingNotice'");
        target.llShippingNotice = finder.castView(view, R.id.ll_order_detail_shipping_notice, "field 'llShippingNotice'");
        view = finder.findRequiredView(source, R.id.iv_order_detail_shipping_notice, "field 'ivShippingNotice'");
        target.ivShippingNotice = finder.castView(view, R.id.iv_order_detail_shipping_notice, "field 'ivShippingNotice'");
        view = finder.findRequiredView(source, R.id.tv_order_detail_cod_cancel_title, "field 'tvCodCancelTitle'");
        target.tvCodCancelTitle = finder.castView(view, R.id.tv_order_detail_cod_cancel_title, "field 'tvCodCancelTitle'");
        view = finder.findRequiredView(source, R.id.tv_order_detail_shipping_notice, "field 'tvShippingNotice'");
        target.tvShippingNotice = finder.castView(view, R.id.tv_order_detail_shipping_notice, "field 'tvShippingNotice'");
        view = finder.findRequiredView(source, R.id.view_order_detail_shipping_notice_sep, "field 'viewSep'");
        target.viewSep = view;
        return unbinder;
    }

    /**
     * Override point used by bind; returning a subclass here lets extra fields be cleared in its
     * unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FragmentOrderDetail> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // After the first call target is null, so a second call throws; each bind therefore
            // allows exactly one unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference after clearing means the unbinder no longer keeps the
            // fragment reachable, even if the unbinder itself is still held.
            target = null;
        }

        /**
         * Must null exactly the fields that bind sets. A field added to bind but not cleared here
         * keeps its view referenced after unbind.
         */
        protected void unbind(T target) {
            target.rvOrderDetailFee = null;
            target.tvShipUser = null;
            target.tvShipAddress = null;
            target.tvShipTel = null;
            target.tvCpf = null;
            target.tvMarks = null;
            target.tvStoreName = null;
            target.vStoreLine = null;
            target.lvOrderGoods = null;
            target.tvShowAll = null;
            target.tvOrderNo = null;
            target.tvOrderTime = null;
            target.tvPayTime = null;
            target.svOrderDetail = null;
            target.tvCancel = null;
            target.tvOrderPay = null;
            target.cvBottom = null;
            target.tvOrderDownTime = null;
            target.tvOrderAmount = null;
            target.tvDownTimeTip = null;
            target.llShippingNotice = null;
            target.ivShippingNotice = null;
            target.tvCodCancelTitle = null;
            target.tvShippingNotice = null;
            target.viewSep = null;
        }
    }
}
