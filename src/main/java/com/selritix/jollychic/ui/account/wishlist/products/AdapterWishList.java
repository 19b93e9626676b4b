/*
 * Binds wishlist goods into RecyclerView rows and switches each row between two looks: a normal
 * one with add-to-bag and similar-items actions, and an edit one with a delete checkbox. bindItem
 * reads the WishGoodsModel at the position, and bindGoods sets the shared views and the checkbox
 * state. An isOnSale of 0 then sends the row to the greyed out-of-stock binding, and any other
 * value to the priced on-sale one. Clicks go to the owning fragment, which tells rows apart by the
 * position stored in each action view's tag.
 */
package com.selritix.jollychic.ui.account.wishlist.products;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.widget.TextViewForLeftBitmap;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;
import com.selritix.jollychic.ui.widget.transform.FitCenter;
import com.selritix.jollychic.ui.widget.transform.GrayscaleTransformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdapterWishList extends AdapterRecyclerBase<RecyclerView.ViewHolder, WishGoodsModel> {

    /**
     * One instance of each transformation, reused for every image load of this adapter.
     */
    private GrayscaleTransformation grayscale = new GrayscaleTransformation();
    private FitCenter fitCenter = new FitCenter();

    private boolean editMode;
    /**
     * Keyed by goods id, and a row counts as checked when its id maps to any non-null value. It is
     * the caller's own array object, stored by reference.
     */
    private SparseArray<Integer> checkedStates;
    /**
     * The owning fragment itself, so the constructor compiles only while FragmentMvpBase
     * implements View.OnClickListener.
     */
    private View.OnClickListener clickListener;

    public AdapterWishList(FragmentMvpBase pFragment) {
        super(pFragment.getActivityCtx(), new ArrayList<>());

        clickListener = pFragment;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((WishListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWishViewHolder(parent, viewType);
    }

    /**
     * Attaches the listener only once per view, because holders are recycled. The tag is rewritten
     * on every bind so a click reports the row's current position, e.g. a holder moved from
     * position 2 to 7 reports 7.
     */
    private void bindActionViews(ImageButton pAddToBagButton, TextView pTvSimilar, int pPosition) {
        if (!pAddToBagButton.hasOnClickListeners()) {
            pAddToBagButton.setOnClickListener(clickListener);
        }

        if (!pTvSimilar.hasOnClickListeners()) {
            pTvSimilar.setOnClickListener(clickListener);
        }

        pAddToBagButton.setTag(pPosition);
        pTvSimilar.setTag(pPosition);

        //For Analytics
        BusinessSpm.setSpmItemValue2View(pTvSimilar, createSpmItemValue(pPosition));
    }

    /**
     * Nothing is rebound here, so rows already on screen show the new mode only once they are
     * bound again.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setCheckedStates(SparseArray<Integer> pCheckedStates) {
        checkedStates = pCheckedStates;
    }

    public WishListViewHolder createWishViewHolder(ViewGroup parent, int viewType) {
        View itemView = getLayoutInflater().inflate(R.layout.listitem_wishlist, parent, false);
        return new WishListViewHolder(itemView);
    }

    /**
     * Runs the base class binding first. It then returns early, leaving the row's views untouched,
     * for a null model or a goods id of 0.
     */
    public void bindItem(WishListViewHolder pHolder, int pPosition) {
        super.onBindViewHolder(pHolder, pPosition);

        WishGoodsModel goodsModel = (WishGoodsModel) getList().get(pPosition);
        if (goodsModel == null || goodsModel.getGoodsId() == 0) {
            return;
        }

        bindGoods(pHolder.ivGoods, pHolder.tvTitle, pHolder.cbDelCheck, pHolder.tvGoodsPrice, pHolder.btnAddToBag, pHolder.tvDiscount,
                pHolder.tvWarnStock, pHolder.tvSimilar, goodsModel, pPosition);

        //For Analytics
        setupExposure(pPosition, pHolder.itemView, goodsModel);
    }

    /**
     * Builds the analytics item value from the fixed WISH and LIST parts and the index, e.g. index
     * 3 gives the item part L3.
     */
    @Override
    public String createSpmItemValue(int pIndex) {
        return BusinessSpm.createSpmItemValue("WISH", "LIST", "L" + pIndex);
    }

    private void bindGoods(ImageView pIvGoods, TextViewForLeftBitmap pTvTitle, AppCompatCheckBox pCbDelCheck, TextView pTvGoodsPrice,
                           ImageButton pAddToBagButton, TextView pTvDiscount, TextView pTvStock, TextView pTvSimilar,
                           WishGoodsModel pWishGoodsModel, int pPosition) {
        bindActionViews(pAddToBagButton, pTvSimilar, pPosition);
        ViewUtils.setVisibility(editMode ? View.VISIBLE : View.GONE, pCbDelCheck);
        // In normal mode both actions are shown here. The out-of-stock binding below hides
        // add-to-bag again, so these lines must run before the sale-status branch.
        ViewUtils.setVisibility(editMode ? View.GONE : View.VISIBLE, pAddToBagButton, pTvSimilar);

        // Example: in edit mode, with checkedStates holding goods id 1024, that row's box is
        // ticked. Outside edit mode, or with no map, the box is cleared, which also resets a
        // recycled holder.
        boolean checked = editMode && checkedStates != null && checkedStates.get(pWishGoodsModel.getGoodsId()) != null;
        pCbDelCheck.setChecked(checked);

        pTvTitle.setText(pWishGoodsModel.isMarkaVIPGoods(), pWishGoodsModel.getGoodsName());
        TextViewCompat.setTextAppearance(pTvTitle.getTextView(), R.style.style_order_tab_text_appearance);

        // Only 0 selects the out-of-stock binding; every other value takes the on-sale path.
        int saleStatus = pWishGoodsModel.getIsOnSale();
        if (saleStatus == 0) {
            bindOutOfStock(pIvGoods, pTvTitle, pAddToBagButton, pTvGoodsPrice, pTvDiscount, pTvStock, pWishGoodsModel);
        } else {
            bindOnSale(pIvGoods, pTvTitle, pAddToBagButton, pTvGoodsPrice, pTvDiscount, pTvStock, pWishGoodsModel);
        }
    }

    private void bindOutOfStock(ImageView pGoodsImage, TextViewForLeftBitmap pTvTitle, ImageButton pAddToBagButton,
                                TextView pTvGoodsPrice, TextView pTvDiscount, TextView pTvStock, WishGoodsModel pWishGoodsModel) {

        // Dims the image and title. bindOnSale sets them back to 1 because the same holder may
        // next show an on-sale item.
        pGoodsImage.setAlpha(0.6F);
        pTvTitle.setAlpha(0.6F);

        // Builds the same image URL as the on-sale path, but the load adds the grayscale
        // transformation after fit-centring.
        String url = BusinessUtils.buildImageUrl(pWishGoodsModel.getWholeImgLink(), ServerConfigPrefs.getInstance().getPicSuffix3());
        GlideLoader.getInstance().load(url).with(getContext()).placeholder(PlaceHolderFactory.create(getContext()))
                .transform(fitCenter, grayscale).into(pGoodsImage);

        pAddToBagButton.setVisibility(View.GONE);
        pTvGoodsPrice.setVisibility(View.GONE);
        pTvDiscount.setVisibility(View.GONE);

        pTvStock.setVisibility(View.VISIBLE);
        pTvStock.setText(getContext().getString(R.string.out_of_stock));
    }

    private void bindOnSale(ImageView pGoodsImage, TextViewForLeftBitmap pTvTitle, ImageButton pAddToBagButton,
                            TextView pTvGoodsPrice, TextView pTvDiscount, TextView pTvStock, WishGoodsModel pWishGoodsModel) {

        pGoodsImage.setAlpha(1F);
        pTvTitle.setAlpha(1F);

        // Reapplies the edit-mode rule here, because an earlier out-of-stock bind on this holder
        // may have hidden the button.
        pAddToBagButton.setVisibility(editMode ? View.GONE : View.VISIBLE);
        pTvGoodsPrice.setVisibility(View.VISIBLE);

        String url = BusinessUtils.buildImageUrl(pWishGoodsModel.getWholeImgLink(), ServerConfigPrefs.getInstance().getPicSuffix3());
        GlideLoader.getInstance().load(url).with(getContext()).placeholder(PlaceHolderFactory.create(getContext()))
                .transform(fitCenter).into(pGoodsImage);

        WishListHelper.setPriceText(getContext(), pWishGoodsModel.getShopPrice(), pWishGoodsModel.getPromotePrice(), pTvGoodsPrice,
                pWishGoodsModel.getCurrency());

        // The badge needs both a positive discount and non-empty text, and if either is missing it
        // is hidden.
        if (pWishGoodsModel.getDisCount() > 0 && !StringUtils.isEmpty(pWishGoodsModel.getDisCountText())) {
            pTvDiscount.setText(pWishGoodsModel.getDisCountText());
            pTvDiscount.setVisibility(View.VISIBLE);
        } else {
            pTvDiscount.setVisibility(View.GONE);
        }

        // Shows the stock line with the warn count filled into the string, e.g. 3 becomes "3",
        // when BusinessUtils.isValidLevel accepts the number. Otherwise the line is hidden, so
        // out-of-stock text from an earlier bind on this holder does not remain.
        if (BusinessUtils.isValidLevel(pWishGoodsModel.getWarnStockNum())) {
            pTvStock.setVisibility(View.VISIBLE);
            pTvStock.setText(getContext().getString(R.string.shopbag_in_stock_tip, pWishGoodsModel.getWarnStockNum() + ""));
        } else {
            pTvStock.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the array before dropping the reference, so the array the caller passed in is
     * emptied as well, since both share it.
     */
    void releaseCheckedStates() {
        if (checkedStates != null) {
            checkedStates.clear();
            checkedStates = null;
        }
    }

    /**
     * Returns null instead of throwing when CollectionUtil.isAllElementEmpty reports the list as
     * empty or the position is past its end, e.g. position 5 on a 5-item list.
     */
    WishGoodsModel getItem(int pPosition) {
        List<WishGoodsModel> list = getList();

        return CollectionUtil.isAllElementEmpty(list) || list.size() <= pPosition ? null : list.get(pPosition);
    }

    //For Analytics
    private void setupExposure(int pPosition, View pItemView, @NonNull WishGoodsModel pGoodsModel) {
        // Hands BusinessAnalytics a callback that fills the exposure data from this row's model
        // and position, rather than filling it here.
        BusinessAnalytics.setExposureData4View(this, pPosition, pItemView,
                exposureData -> fillExposureData(pGoodsModel, pPosition, exposureData));
    }

    //For Analytics
    private static void fillExposureData(WishGoodsModel pWishGoodsModel, int pPosition, Map pMap) {
        // Fills the map with the goods id, the position, a constant "0" under are, the sale price
        // from BusinessUtils.getSalePrice, and the same spm value that createSpmItemValue builds
        // for this position.
        pMap.put("gid", pWishGoodsModel.getGoodsId());
        pMap.put("pos", pPosition);
        pMap.put("are", "0");
        pMap.put("prc", BusinessUtils.getSalePrice(pWishGoodsModel.getShopPrice(), pWishGoodsModel.getPromotePrice()));
        pMap.put("spm", BusinessSpm.createSpmItemValue("WISH", "LIST", "L" + pPosition));
    }

    /**
     * Fields stay package-private so the binding class in this package can assign them, and
     * ButterKnife.bind fills them when the holder is created.
     */
    public class WishListViewHolder extends BaseViewHolder {

        @BindView(R.id.cb_wish_list_check_item)
        AppCompatCheckBox cbDelCheck;
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.btn_wish_add_to_bag)
        ImageButton btnAddToBag;
        @BindView(R.id.tv_title)
        TextViewForLeftBitmap tvTitle;
        @BindView(R.id.tv_wish_list_warn_stock)
        TextView tvWarnStock;
        @BindView(R.id.tv_wish_more_like_this)
        TextView tvSimilar;
        @BindView(R.id.tv_wish_list_discount)
        TextView tvDiscount;

        public WishListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
