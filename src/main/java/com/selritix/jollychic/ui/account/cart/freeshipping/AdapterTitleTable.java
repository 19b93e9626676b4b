/*
 * Shows free-shipping price ranges as tappable rows in a RecyclerView. Each row shows either one
 * hint line ("under" or "over" a price) or a min–max pair, formatted by PriceManager in the
 * model's currency. Each row is coloured by whether its position equals selectedPosition. Taps on
 * every row go to the activity given to the constructor. setModels and setSelectedPosition only
 * store values, so the caller must notify the adapter before rows change.
 */
package com.selritix.jollychic.ui.account.cart.freeshipping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.MoneyInfoModel;

import java.util.List;

public class AdapterTitleTable extends RecyclerView.Adapter<AdapterTitleTable.ViewHolder> {

    private final Context                  context;
    private final View.OnClickListener    clickListener;

    private       List<MoneyInfoModel>     models;
    /**
     * Starts at 0, so the first row is drawn as selected until setSelectedPosition is called.
     */
    private       int                      selectedPosition;

    /**
     * The activity serves both as the context for inflation and resources and as the click
     * listener of every row. The list is kept by reference, not copied.
     */
    public AdapterTitleTable(ActivityAnalyticsBase context, List<MoneyInfoModel> models) {
        this.context                = context;
        this.clickListener          = context;
        this.models                 = models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_freeshipping_table, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MoneyInfoModel moneyInfoModel = models.get(position);

        // the position is kept as tag so the click listener knows which range was chosen
        ViewUtils.bindClickListener(clickListener, holder.llTable);
        holder.llTable.setTag(position);

        bindPriceRange(holder, moneyInfoModel);

        // The style is set on every bind because holders are recycled; skipping it would leave a
        // previous row's selected colours and background.
        setSelectedStyle(holder, selectedPosition == position);
    }

    // a min of 0 means "under max", a max of -1 means "over min", otherwise "min - max"
    private void bindPriceRange(@NonNull ViewHolder holder, MoneyInfoModel moneyInfoModel) {

        double minMoney = moneyInfoModel.getMinMoney();
        double maxMoney = moneyInfoModel.getMaxMoney();
        String currency = moneyInfoModel.getCurrency();

        // A new 29dp-high params object is built per bind, and applyMargins sets it on tvMid only.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtil.dp2px(context, 29f));

        // Exact comparisons on doubles. A range 0 to 50 shows the under-hint for 50, a range 100
        // to -1 shows the over-hint for 100, and 50 to 100 shows both prices around a dash. A min
        // of 0 is tested first, so it wins even when max is -1.
        if(minMoney == 0) {
            applyMargins(params, 8, holder.tvMid);
            showFreeShippingHint(holder, R.string.free_shipping_price_under, maxMoney, currency);
        }else {

            if(maxMoney == -1) {
                applyMargins(params, 8, holder.tvMid);
                showFreeShippingHint(holder, R.string.free_shipping_price_over, minMoney, currency);
            }else {
                // The dash gets narrow 2dp margins, while the single hint line gets 8dp.
                applyMargins(params, 2, holder.tvMid);
                // The end labels are made visible again because a recycled holder may have had
                // them hidden by showFreeShippingHint.
                ViewUtils.setVisibility(View.VISIBLE, holder.tvTableTitleMin, holder.tvTableTitleMax);
                holder.tvMid.setText("-");
                holder.tvTableTitleMin.setText(PriceManager.getInstance().getShowPriceWithSymbol(currency, minMoney));
                holder.tvTableTitleMax.setText(PriceManager.getInstance().getShowPriceWithSymbol(currency, maxMoney));
            }

        }

    }

    private void showFreeShippingHint(ViewHolder holder, @StringRes int strResId, double price, String currency) {
        // The string resource receives the formatted price as its only format argument, and the
        // separate min and max labels are hidden.
        holder.tvMid.setText(context.getString(strResId, PriceManager.getInstance().getShowPriceWithSymbol(currency, price)));
        ViewUtils.setVisibility(View.GONE, holder.tvTableTitleMin, holder.tvTableTitleMax);
    }

    private void applyMargins(LinearLayout.LayoutParams params, int value, TextView tvMid) {
        // value is given in dp and converted to pixels for both sides.
        params.leftMargin  = DensityUtil.dp2px(context, value);
        params.rightMargin = DensityUtil.dp2px(context, value);
        tvMid.setLayoutParams(params);
    }

    private void setSelectedStyle(ViewHolder viewHolder, boolean isSelected) {
        // All three text views are recoloured, including the ones hidden in hint rows.
        ViewUtils.setTextColorRes(context, isSelected ? R.color.m_base_global_theme : R.color.grey_font2,
                viewHolder.tvMid, viewHolder.tvTableTitleMax, viewHolder.tvTableTitleMin);
        viewHolder.llTable.setBackground(ContextCompat.getDrawable(context,
                isSelected ? R.drawable.bg_filter_free_shipping_select : R.drawable.bg_filter_free_shipping_unselect));
    }

    public void setModels(List<MoneyInfoModel> models) {
        this.models = models;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(models);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Inner Class
    ///////////////////////////////////////////////////////////////////////////

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_table_title_min)
        TextView tvTableTitleMin;
        @BindView(R.id.tv_mid)
        TextView tvMid;
        @BindView(R.id.tv_table_title_max)
        TextView tvTableTitleMax;
        @BindView(R.id.ll_table)
        LinearLayout llTable;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

    }

}
