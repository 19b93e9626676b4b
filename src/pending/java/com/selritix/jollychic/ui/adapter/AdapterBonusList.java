/*
 * Fills each row of a bonus list from a BonusModel. The row's colours, background and status label
 * are chosen from the item's status string: "unused" gets the orange style, "used" and every other
 * value get the gray invalid style with different labels. The amount is shown as a rounded price
 * next to the current currency symbol. The minimum spend goes into a formatted string, and the
 * validity range is shown as start and end joined by a dash.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.presentation.model.parce.BonusModel;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

/************************************************************
 *
 * description : bonus list adapter
 ***********************************************************/
public class AdapterBonusList extends AdapterRecyclerBase<AdapterBonusList.ViewHolder, BonusModel> {

    /**
     * Cached from the constructor's context so each bind reads colours, strings and drawables
     * without fetching resources again.
     */
    private Resources mResources;

    public AdapterBonusList(Context context, List<BonusModel> list) {
        super(context, list);
        mResources = context.getResources();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(
                R.layout.fragment_listitem_bonus_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BonusModel bonusEntity = getList().get(position);
        // A null item leaves the row untouched, so a recycled holder keeps whatever it showed
        // before.
        if (bonusEntity != null) {
            //unUsed
            if (bonusEntity.getStatus().toLowerCase().equals("unused")) {
                holder.tvBonuStatus.setTextColor(mResources.getColor(R.color.orange_ff5858));
                holder.tvBonuStatus.setText(mResources.getString(R.string.text_bonus_label_unused));
                holder.rlBonus.setBackground(mResources.getDrawable(R.drawable.iv_bonus));
                holder.tvBonusName.setTextColor(mResources.getColor(R.color.text_address_value_color));
            }
            //used
            else if (bonusEntity.getStatus().toLowerCase().equals("used")) {
                holder.tvBonuStatus.setTextColor(mResources.getColor(R.color.gray_checkout_font1));
                holder.tvBonuStatus.setText(mResources.getString(R.string.text_bonus_label_used));
                holder.rlBonus.setBackground(mResources.getDrawable(R.drawable.iv_bonus_invalid));
                holder.tvBonusName.setTextColor(mResources.getColor(R.color.gray_checkout_font1));
                holder.tvBonusDeadline.setTextColor(mResources.getColor(R.color.gray_checkout_font1));
                holder.tvBonusMinimum.setTextColor(mResources.getColor(R.color.gray_checkout_font1));
            }
            //expired
            else {
                holder.tvBonuStatus.setTextColor(mResources.getColor(R.color.gray_checkout_font1));
                holder.tvBonuStatus.setText(mResources.getString(R.string.text_bonus_label_laspsed));
                holder.rlBonus.setBackground(mResources.getDrawable(R.drawable.iv_bonus_invalid));
                holder.tvBonusName.setTextColor(mResources.getColor(R.color.gray_checkout_font1));
                holder.tvBonusDeadline.setTextColor(mResources.getColor(R.color.gray_checkout_font1));
                holder.tvBonusMinimum.setTextColor(mResources.getColor(R.color.gray_checkout_font1));
            }
            // Fake bold thickens the drawn text through the paint without needing a bold typeface.
            holder.tvBonusName.getPaint().setFakeBoldText(true);
            holder.tvSymbol.setText(ExchangeRateManager.getInstance().getCurrentSymbol());
            // Appending an empty string turns the rounded price into the text set on the view.
            holder.tvBonusPrice.setText(PriceManager.getInstance().getPriceUp(bonusEntity.getBonusValue()) + "");
            holder.tvBonusName.setText(bonusEntity.getBonusName());
            // The price with its symbol fills the placeholder in the minimum-spend string
            // resource.
            holder.tvBonusMinimum.setText(mResources.getString(R.string.bonus_minimum_text,
                    PriceManager.getInstance().getPriceUpWithSymbol(bonusEntity.getMinGoodsAmount())));
            // Start "A" and deadline "B" display as "A-B", with no spaces and no formatting of
            // either value.
            holder.tvBonusDeadline.setText(bonusEntity.getStartline() + "-" + bonusEntity.getDeadline());
        }
    }

    /**
     * Its fields are filled by the generated binder through the bind call in the constructor.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvSymbol)
        TextView tvSymbol;
        @BindView(R.id.tvBonusPrice)
        TextView tvBonusPrice;
        @BindView(R.id.rlBonus)
        RelativeLayout rlBonus;
        @BindView(R.id.tvBonusName)
        TextView tvBonusName;
        @BindView(R.id.tvBonuStatus)
        TextView tvBonuStatus;
        @BindView(R.id.tvBonusDeadline)
        TextView tvBonusDeadline;
        @BindView(R.id.tvBonusMinimum)
        TextView tvBonusMinimum;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run after super so the fields are set from this row's inflated view before any
            // binding of data.
            ButterKnife.bind(this, itemView);
        }
    }

}
