/*
 * Turns the flat list of BaseSellerModel rows of the shopping bag into RecyclerView rows. Each
 * model's getType() becomes the view type, createItemViewHolder maps that type to a holder and
 * layout, and bindItemViewHolder feeds the model to it. Holders derived from
 * BaseShoppingBagViewHolder receive the shared SellerRecordModel and fragment on every bind.
 * Recommended goods use the grid holder from ShoppingBagViewHelper and add spm and type to their
 * exposure params. The adapter also gives its list and the header's raised style to the
 * sticky-header widget, and its setters should run before holders are created, since several
 * holders take those values at construction.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.account.cart.shoppingbag.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.cart.shoppingbag.SellerGoodHolder;
import com.selritix.jollychic.ui.account.cart.shoppingbag.StickyHeaderHandler;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagViewHelper;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecommendGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder;
import com.selritix.jollychic.ui.widget.stickyheaders.AdapterDataProvider;

import java.util.List;
import java.util.Map;

/**
 * 购物袋适配器
 */
public class AdapterShoppingBag extends AdapterRecyclerBase implements StickyHeaderHandler, AdapterDataProvider {

    /**
     * Passed to SellerHeadHolder at creation and to every BaseShoppingBagViewHolder on bind; null
     * until setFragment is called.
     */
    private FragmentShoppingBag fragment;
    /**
     * This listener and currency below are handed to each SellerGoodHolder when it is created, so
     * calling their setters later only reaches holders created afterwards.
     */
    private SellerGoodHolder.GiftTimeOutListener giftTimeOutListener;
    private String currency;
    /**
     * One listener shared by many holders; the empty view, for example, tags its button with its
     * model so this listener can tell the clicked row's data.
     */
    private View.OnClickListener clickListener;
    private ShoppingBagViewHelper goodHelper;
    private int goodsListStyle;//商品图片比例
    /**
     * Cart-wide state set on every BaseShoppingBagViewHolder just before bindData;
     * SellerEmptyViewHolder reads it to size itself.
     */
    private SellerRecordModel recordModel;
    /**
     * Put into the exposure params of recommended goods under the key spm.
     */
    private String spmCode;

    /**
     * The cast holds because createItemViewHolder only returns BaseViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BaseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AdapterShoppingBag(Context context, List<BaseSellerModel> listData, SellerRecordModel recordModel, View.OnClickListener clickListener, String spmCode) {
        super(context, listData);
        this.clickListener = clickListener;
        this.recordModel = recordModel;
        this.spmCode = spmCode;
    }

    public void setFragment(FragmentShoppingBag fragment) {
        this.fragment = fragment;
    }

    public void setGiftTimeOutListener(SellerGoodHolder.GiftTimeOutListener giftTimeOutListener) {
        this.giftTimeOutListener = giftTimeOutListener;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Created on first use, so one helper serves every grid holder of this adapter.
     */
    private ShoppingBagViewHelper getGoodHelper() {
        if (goodHelper == null) {
            goodHelper = new ShoppingBagViewHelper();
        }
        return goodHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // A position at or past the list size yields -1 instead of an index error;
        // createItemViewHolder has no case for -1, so it falls to the default SellerGoodHolder.
        if (position >= CollectionUtil.getSize(getList())) {
            return -1;
        }
        // Otherwise the view type is the model's own getType(), so any type a model reports
        // without a matching case below also becomes a SellerGoodHolder.
        return ((BaseSellerModel) getList().get(position)).getType();
    }

    @NonNull
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each listed type inflates its own layout; for example type 10 becomes the grid holder
        // with the current goodsListStyle, and type 18 the seller header, which also receives the
        // fragment.
        switch (viewType) {
            case 2:
                return new SellerPromotionHolder(getContext(), getLayoutInflater().inflate(R.layout.item_recycle_cart_promote, parent, false), clickListener);
            case 8:
                return new SellerMemberHolder(getContext(), getLayoutInflater().inflate(R.layout.item_recycle_cart_member, parent, false), clickListener);
            case 0:
                return new SellerEmptyViewHolder(getContext(), getLayoutInflater().inflate(R.layout.empty_list_cart, parent, false), clickListener);
            case 9:
                return new SellerRecommendTitleHolder(getContext(), getLayoutInflater().inflate(R.layout.item_recycle_cart_recommend_title, parent, false));
            case 10:
                // goodsListStyle is read here at creation and again at bind, so setGoodsListStyle
                // should run before the first grid rows are created.
                return getGoodHelper().createGoodsGridHolder(parent, clickListener, goodsListStyle);
            case 17:
                return new SellerPlaceholderHolder(getContext(), getLayoutInflater().inflate(R.layout.item_recycle_cart_division, parent, false));
            case 18:
                return new SellerHeadHolder(fragment, getContext(), getLayoutInflater().inflate(R.layout.item_recycle_cart_header, parent, false), clickListener);
            case 6:
                return new SellerNoticeInfoHolder(getContext(), getLayoutInflater().inflate(R.layout.item_recycle_cart_notice_info, parent, false), clickListener);
            case 5:
                return new SellerInvalidGoodHolder(getContext(), getLayoutInflater().inflate(R.layout.item_recycle_cart_invalid_good, parent, false), clickListener);
            case 16:
                return new SellerShippingFeeHolder(getContext(), getLayoutInflater().inflate(R.layout.item_recycle_cart_shipping_fee, parent, false));
            case 19:
                return new SellerLastStickyHeaderHolder(getContext(), getLayoutInflater().inflate(R.layout.item_recycle_cart_last_sticky_header, parent, false));
            // Unlisted types, -1 included, create a valid-good holder that also receives the whole
            // list.
            default:
                return new SellerGoodHolder(getContext(),
                        getLayoutInflater().inflate(R.layout.item_recycle_cart_valid_good, parent, false),
                        clickListener,
                        giftTimeOutListener,
                        currency,
                        getList());
        }
    }

    /**
     * Runs the base bind first, then reads the model at position; unlike getItemViewType there is
     * no range check here, so position must lie inside the list.
     */
    public void bindItemViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BaseSellerModel sellerModel = (BaseSellerModel) getList().get(position);
        if (holder instanceof BaseShoppingBagViewHolder) {
            // Record model and fragment are set before bindData so subclasses can read them while
            // binding.
            BaseShoppingBagViewHolder baseHolder = (BaseShoppingBagViewHolder) holder;
            baseHolder.setRecordModel(recordModel);
            baseHolder.setFragment(fragment);
            baseHolder.bindData(position, sellerModel);
        } else if (holder instanceof GoodsGridListViewHolder && sellerModel instanceof SellerRecommendGoodModel) {
            GoodsGridListViewHolder goodHolder = ((GoodsGridListViewHolder) holder);
            GoodsGeneralModel good = ((SellerRecommendGoodModel) sellerModel).getRecommendGood();
            goodHolder.setImageRatio(goodsListStyle);
            goodHolder.setSpm("CART.REC.X");
            goodHolder.bind(good, position);
            // The callback lets this adapter add its spm and the wish-list type to the exposure
            // params of this good.
            goodHolder.setExposureDataWithCallback(this, position, good, map -> {
                this.putTrackParams(sellerModel, map);
            });
        }

    }

    /**
     * The cast relies on the only caller passing a SellerRecommendGoodModel, which the branch
     * above checks first.
     */
    private void putTrackParams(BaseSellerModel sellerModel, Map map) {
        map.put("spm", this.spmCode);
        map.put("type", ((SellerRecommendGoodModel) sellerModel).isFromWishList() ? String.valueOf(1) : String.valueOf(2));//购物袋推荐商品： type 1：推荐商品列表-有从清单商品，2：推荐商品列表-无从清单商品
    }

    public void setGoodsListStyle(int goodsListStyle) {
        this.goodsListStyle = goodsListStyle;
    }

    /**
     * Returns the same list the adapter binds from, so positions seen by the sticky-header code
     * match the adapter's.
     */
    @Override
    public List<?> getAdapterData() {
        return getList();
    }

    @Override
    public void setupStickyHeaderView(View stickyHeaderView) {
        applyStickyStyle(stickyHeaderView.findViewById(R.id.ll_cart_header), true);
    }

    @Override
    public void teardownStickyHeaderView(View stickyHeaderView) {
        applyStickyStyle(stickyHeaderView.findViewById(R.id.ll_cart_header), false);
    }

    /**
     * Sticky gives a 2dp bottom margin and elevation 2, non-sticky 0 and 0; a header without
     * ll_cart_header is left as is. The cast expects the view's layout params to carry margins.
     */
    private void applyStickyStyle(View stickyHeaderView, boolean isSticky) {
        if (stickyHeaderView == null) {
            return;
        }

        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) stickyHeaderView.getLayoutParams();
        param.bottomMargin = DensityUtil.dpToPx(getContext(), isSticky ? 2.0F : 0.0F);
        // Setting the params again makes the changed margin apply on the next layout pass.
        stickyHeaderView.setLayoutParams(param);
        ViewCompat.setElevation(stickyHeaderView, isSticky ? 2.f : 0.f);
    }

}
