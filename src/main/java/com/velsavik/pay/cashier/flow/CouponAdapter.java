/*
 * Adapts a list of coupons to rows with a selection icon, name, validity range and description.
 * setCoupons swaps the backing list and triggers a redraw. The default coupon gets the jp_choice_1
 * image and every other coupon the ring checkbox.
 */
package com.velsavik.pay.cashier.flow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsavik.pay.cashier.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CouponAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<Coupon> coupons;

    @Override
    public Object getItem(int position) {
        return getCoupon(position);
    }

    public CouponAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * The given list is kept as is. getCount reads its size without a null check, so this must run
     * before the list is displayed.
     */
    public void setCoupons(List<Coupon> data){
        coupons = data;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return coupons.size();
    }

    public Coupon getCoupon(int index){
        return coupons.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on each call, so each row starts with its divider visible and only
        // the last position hides it. For example, with two coupons, position 1 loses the line.
        view = inflater.inflate(R.layout.item_coupon, null);
        ImageView chooseView = (ImageView) view.findViewById(R.id.iv_chose);
        TextView nameView = (TextView) view.findViewById(R.id.tv_coupon_name);
        TextView dataView = (TextView) view.findViewById(R.id.tv_coupon_date);
        TextView descView = (TextView) view.findViewById(R.id.tv_coupon_desc);
        Coupon item = getCoupon(position);
        int selectId = item.isDefault()? R.mipmap.jp_choice_1: R.mipmap.jp_checkbox_ring;
        Drawable drawable =context.getResources().getDrawable(selectId);
        chooseView.setImageDrawable(drawable);
        nameView.setText(item.getCouponName());
        dataView.setText(startDEndDate(item.getStartTime(),item.getEndTime()));
        descView.setText(item.getCouponDesc());
        View lineView = view.findViewById(R.id.item_bank_card_line);
        if (coupons.size() -1 == position){
            lineView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Formats both millisecond times as yyyy.MM.dd with Locale.US, in the device's default time
     * zone. It joins them with a hyphen, giving start and end in one string.
     */
    private String startDEndDate(long startTime , long endTime){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.US);
        String startDate = sdf.format(new Date(startTime));
        String endDate = sdf.format(new Date(endTime));
        return startDate+ "-" + endDate;
    }
}
