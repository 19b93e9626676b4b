/*
 * Shows one row per user size entry (a name and a tappable value) for the review form. The
 * constructor copies each entry's positive size into sizeValues, keyed by the entry's key id. Rows
 * display from that map rather than from the model, so a value the screen stores into the map
 * through getSizeValues appears after the next bind. Both clickable views in a row carry the row
 * position and key id as tags, so one shared click listener can tell which size was tapped.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.account.review.model.ReviewUserSizeInfoModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

import java.util.HashMap;
import java.util.List;

/**
 * class name：AdapterReviewSize<BR>
 * Class Description: The list of user sizes shown when writing a review.<BR>
 */

public class AdapterReviewSize extends AdapterRecyclerBase {

    private View.OnClickListener clickListener;
    /**
     * Maps a size key id to its chosen value; it holds only values greater than zero, and a later
     * entry with the same key id overwrites an earlier one.
     */
    private HashMap<Integer,Double>sizeValues;

    public AdapterReviewSize(Context context, List<ReviewUserSizeInfoModel> items, View.OnClickListener clickListener) {
        super(context, items);
        this.clickListener=clickListener;
        // Must run after super(context, items), because it reads the list that the base class
        // holds.
        initSizeValues();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.list_item_review_size,parent,false));
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        // The base bind runs first, and the row is then filled from the list entry at this
        // position. A null entry leaves the row exactly as the recycled view had it.
        super.onBindViewHolder(holder,position);
        ReviewUserSizeInfoModel sizeInfoModel= (ReviewUserSizeInfoModel) getList().get(position);
        if(null==sizeInfoModel){
            return;
        }
        holder.tvSizeName.setText(sizeInfoModel.getKeyName());
        int sizeId=sizeInfoModel.getKeyId();
        Double value;
        // A key with no stored value falls back to zero, so a size the user has not chosen still
        // renders instead of failing on a null Double.
        if(sizeValues.containsKey(sizeId)){
            value=sizeValues.get(sizeId);
        }else {
            value=ConvertUtils.toDouble(0);
        }
        //icon click init
        holder.llIcon.setTag(R.id.key_item_position,position);
        holder.llIcon.setTag(R.id.key_item_id,sizeId);
        holder.llIcon.setOnClickListener(clickListener);
        //value click init
        holder.tvSizeValue.setTag(R.id.key_item_position,position);
        holder.tvSizeValue.setTag(R.id.key_item_id,sizeId);
        holder.tvSizeValue.setOnClickListener(clickListener);
        // For "cm", the first format argument is the whole number of centimetres and the second is
        // BusinessUtils.formatInches of the same value. For example, 170.0 shows "170" alongside
        // the inch text.
        if(isCmUnit(sizeInfoModel.getUnit())){
            ViewUtils.setText(holder.tvSizeValue,getContext().getString(R.string.review_size_value,
                    String.valueOf(value.intValue()),
                    BusinessUtils.formatInches(value.doubleValue())));
        }else {
            // Any other unit is shown as plain Double text plus the unit, for example 12.5 with
            // "in" becomes "12.5in", and an unset size shows "0.0" followed by the unit.
            ViewUtils.setText(holder.tvSizeValue,value+sizeInfoModel.getUnit());
        }
    }

    private boolean isCmUnit(String unit) {
        return TextUtils.equals("cm",unit);
    }

    private void initSizeValues() {
        sizeValues=new HashMap<>();
        for (ReviewUserSizeInfoModel sizeInfo:
                (List<ReviewUserSizeInfoModel>)getList()) {
            double tmpValue=sizeInfo.getSize();
            // DoubleUtil.greaterThan drops zero and negative sizes, so entries without a real
            // measurement stay out of the map and display through the zero fallback.
            if(DoubleUtil.greaterThan(tmpValue, 0.0)){
                sizeValues.put(sizeInfo.getKeyId(),tmpValue);
            }
        }
    }

    /**
     * Returns the adapter's own map rather than a copy, so any change made through it is what
     * bindItem reads.
     */
    public HashMap<Integer, Double> getSizeValues() {
        return sizeValues;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_size_name) TextView tvSizeName;
        @BindView(R.id.tv_size_value) TextView tvSizeValue;
        @BindView(R.id.iv_size_clear) ImageView ivSizeClear;
        @BindView(R.id.ll_size_icon) LinearLayout llIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
