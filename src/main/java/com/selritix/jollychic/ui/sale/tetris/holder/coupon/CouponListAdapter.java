/*
 * Adapts a CouponEdtionModule's coupon list to a RecyclerView. Every row uses the view type that
 * CouponViewBinder.getSpanCount returns for the module, and createHolder turns that type into one
 * of four holder classes, each with its own layout. bindHolder then hands the row's
 * EditionCouponItemModel to whichever holder it got and registers an impression-analytics record
 * for that row. The module, the click listener and one DateFormatter are passed to every holder
 * created here, so all rows share them.
 */
package com.selritix.jollychic.ui.sale.tetris.holder.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;
import com.selritix.jollychic.ui.sale.tetris.model.module.CouponEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EditionCouponItemModel;

import java.util.Map;

/**
 * 优惠券列表适配器类
 */

public class CouponListAdapter extends AdapterRecyclerBase {

    private LayoutInflater inflater;
    private CouponEdtionModule couponModule;
    private View.OnClickListener clickListener;
    /**
     * One formatter instance, shared by every holder this adapter creates, for their date ranges.
     */
    private DateFormatter helper;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only ever returns BaseViewHolder subclasses.
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CouponListAdapter(Context context, CouponEdtionModule couponModule, View.OnClickListener clickListener) {
        // The base adapter is given the module's coupon list, while getItemCount and bindHolder
        // read it from the module again on each call.
        super(context, couponModule.getCouponList());
        this.couponModule = couponModule;
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
        this.helper = new DateFormatter();
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 to 3 each pick a specific holder; any other value, such as 0 or 4, falls to the
        // default and builds a CouponTwoScrollHolder.
        switch (viewType) {
            case 1:
                return new CouponOneHolder(
                        inflater.inflate(R.layout.layout_coupon_edtion_one, parent, false),
                        couponModule, clickListener, helper);
            case 2:
                return new CouponOneScrollHolder(
                        inflater.inflate(R.layout.layout_coupon_edtion_one_scroll, parent, false),
                        couponModule, clickListener, helper);
            case 3:
                return new CouponTwoHolder(
                        inflater.inflate(R.layout.layout_coupon_edtion_two, parent, false),
                        couponModule, clickListener, helper);
            default:
                return new CouponTwoScrollHolder(
                        inflater.inflate(R.layout.layout_coupon_edtion_two_scroll, parent, false),
                        couponModule, clickListener, helper);
        }
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast throws ClassCastException if the module's list holds anything other than an
        // EditionCouponItemModel at this position.
        EditionCouponItemModel model = (EditionCouponItemModel) couponModule.getCouponList().get(position);
        // Only the four holder classes from createHolder are matched; a holder of any other class
        // skips binding but still gets the exposure record below.
        if (holder instanceof CouponOneHolder) {
            ((CouponOneHolder) holder).bind(model, position);
        } else if (holder instanceof CouponOneScrollHolder) {
            ((CouponOneScrollHolder) holder).bind(model, position);
        } else if (holder instanceof CouponTwoHolder) {
            ((CouponTwoHolder) holder).bind(model, position);
        } else if (holder instanceof CouponTwoScrollHolder) {
            ((CouponTwoScrollHolder) holder).bind(model, position);
        }

        setExposure(holder.itemView, position, model);
    }

    @Override
    public int getItemCount() {
        return countCoupons(couponModule);
    }

    @Override
    public int getItemViewType(int position) {
        // The result ignores position, so every row in one list has the same view type and
        // therefore the same holder class.
        return CouponViewBinder.getSpanCount(couponModule);
    }

    /**
     * 获取优惠券数量
     */
    private int countCoupons(CouponEdtionModule couponModule) {
        return couponModule.getCouponList().size();
    }

    /**
     * 优惠券曝光
     */
    private void setExposure(View child, int position, @NonNull EditionCouponItemModel model) {
        // The parameters are supplied through a callback that captures this row's model and
        // position, so they are filled in only when the analytics helper invokes it.
        BusinessAnalytics.setExposureData4View(this, position, child,
                exposureMap -> putExposureParams(model, position, exposureMap));
    }

    private static void putExposureParams(EditionCouponItemModel model, int position, Map exposureMap) {
        exposureMap.put("cid", model.getModuleId());
        // 'are' and 'pos' both carry the adapter position; for example, the third coupon reports 2
        // for each.
        exposureMap.put("are", position);//区域
        exposureMap.put("pos", position);//位置
        exposureMap.put("coupon_id", model.getPromoteSn());//优惠码
        exposureMap.put("c_evt_name", "coupon_impression");
    }

}
