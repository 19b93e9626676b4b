/*
 * Recycler adapter for a shopping bag list that mixes seller titles, promotions, goods, summaries
 * and invalid goods, each row a BaseSellerModel. getItemViewType maps each model to a code,
 * onCreateViewHolder picks the holder class and layout for that code, and onBindViewHolder hands
 * the model to the holder's showView. Listeners are passed into holders when they are created, so
 * the setters must run before holders are made for those holders to receive them. The shared
 * SellerRecordModel is attached to each model at bind time.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.selritix.jollychic.R;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.base.BaseSellerModel;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.base.SellerRecordModel;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseShoppingBagViewHolder;
import com.selritix.jollychic.ui.adapter.shoppingbag.SellerGoodHolder;
import com.selritix.jollychic.ui.adapter.shoppingbag.SellerInvalidGoodHolder;
import com.selritix.jollychic.ui.adapter.shoppingbag.SellerPromotionHolder;
import com.selritix.jollychic.ui.adapter.shoppingbag.SellerSummaryHolder;
import com.selritix.jollychic.ui.adapter.shoppingbag.SellerTitleHolder;

import java.util.List;

/**
 * <p>Class: AdapterShoppingBag </p>
 * <p>Description: 购物袋适配器</p>
 */
public class AdapterShoppingBag extends AdapterRecyclerBase<BaseShoppingBagViewHolder, BaseSellerModel> {

    /**
     * Shared by all rows and written into each model as it binds, so every bound model refers to
     * the same instance.
     */
    private SellerRecordModel mSellerRecordModel;

    /**
     * Given to promotion, invalid-good and good holders; title and summary holders get no
     * listener.
     */
    private View.OnClickListener mOnClickListener;
    /**
     * This and the checked-change listener reach only good holders.
     */
    private SellerGoodHolder.GiftTimeOutListener mGiftTimeOutListener;
    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener;

    public AdapterShoppingBag(Context context, List<BaseSellerModel> list, SellerRecordModel sellerRecordModel, View.OnClickListener onClickListener) {
        super(context, list);

        mOnClickListener = onClickListener;
        mSellerRecordModel = sellerRecordModel;
    }

    public void setGiftTimeOutListener(SellerGoodHolder.GiftTimeOutListener giftTimeOutListener) {
        this.mGiftTimeOutListener = giftTimeOutListener;
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        mCheckedChangeListener = checkedChangeListener;
    }

    // view types: 0 title, 1 promotion, 2 good, 3 summary, 4 invalid good
    @Override
    public int getItemViewType(int position) {

        BaseSellerModel baseSellerModel = getList().get(position);
        // The order of checks decides ties: a model flagged as both title and promotion returns 0.
        // A model matching none of the four checks is treated as a good and returns 2.
        if (baseSellerModel.isTitleType()) {
            return 0;
        } else if (baseSellerModel.isPromotionType()) {
            return 1;
        } else if (baseSellerModel.isSummaryType()) {
            return 3;
        } else if (baseSellerModel.isInvalidGoodType()){
            return 4;
        } else {
            return 2;
        }
    }

    @Override
    public BaseShoppingBagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseShoppingBagViewHolder baseShoppingBagViewHolder;

        // Code 2 has no case of its own and falls to default along with any unknown code, so each
        // produces a good holder.
        switch (viewType) {
            case 0:

                // Each layout is inflated with attachToRoot false, so the RecyclerView attaches
                // the view itself.
                baseShoppingBagViewHolder =  new SellerTitleHolder(
                        getContext(),
                        getLayoutInflater().inflate(R.layout.layout_shopping_bag_item_pop_title, parent, false));

                break;

            case 1:

                baseShoppingBagViewHolder =  new SellerPromotionHolder(
                        getContext(),
                        getLayoutInflater().inflate(R.layout.layout_shopping_bag_item_promote, parent, false),
                        mOnClickListener
                );

                break;

            case 3:

                baseShoppingBagViewHolder = new SellerSummaryHolder(
                        getContext(),
                        getLayoutInflater().inflate(R.layout.layout_shopping_bag_item_pop_order_summary, parent, false));

                break;

            case 4:

                baseShoppingBagViewHolder =  new SellerInvalidGoodHolder(
                        getContext(),
                        getLayoutInflater().inflate(R.layout.layout_shopping_bag_invalid_good, parent, false),
                        mOnClickListener);

                break;

            default:

                baseShoppingBagViewHolder = new SellerGoodHolder(
                        getContext(),
                        getLayoutInflater().inflate(R.layout.layout_shopping_bag_item_good, parent, false),
                        mOnClickListener,
                        mCheckedChangeListener,
                        mGiftTimeOutListener);

                break;
        }

        return baseShoppingBagViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseShoppingBagViewHolder holder, int position) {
        // The base bind runs before the model is read for this position.
        super.onBindViewHolder(holder, position);

        BaseSellerModel baseSellerModel = getList().get(position);
        // This sets the shared record on the list's own model object before showView, so the
        // holder can read it from the model it receives.
        baseSellerModel.setSellerRecordModel(mSellerRecordModel);
        holder.showView(position, baseSellerModel);
    }

}
