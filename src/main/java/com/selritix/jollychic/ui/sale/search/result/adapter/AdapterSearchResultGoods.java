/*
 * Builds the search-result goods list, which mixes product cards with rows of alternate navigation
 * properties. getItemViewType marks each model as type 1 (goods) or type 2 (navigation
 * properties). createItemHolder then picks a holder from that type and navPropState, and
 * bindHolder fills it. Goods holders also get exposure tracking, whose parameters come from
 * listLabel, spmCode and searchRequestId. Every navigation-property row shares one lazily built
 * AdapterSearchResultNavProp, and setResetNavProp(true) forces it to be rebuilt on the next bind.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.sale.common.goodslist.BaseGoodsListViewHolder;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolder;
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolderFactory;
import com.selritix.jollychic.ui.sale.search.result.model.SearchAlternateNavPropModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultGoodModel;
import com.selritix.jollychic.ui.widget.decoration.SearchResultNavPropDecoration;

import java.util.List;
import java.util.Map;

public class AdapterSearchResultGoods extends AdapterBase4DA<BaseViewHolder, SearchResultGoodModel> {

    /**
     * Pixel width of one grid card: the screen width minus three spacings, halved, so two cards
     * fit per row.
     */
    private int itemWidth;
    /**
     * Passed to the goods holder factory; a value of 1 also makes navigation-property rows use the
     * empty placeholder holder.
     */
    private int navPropState;

    /**
     * Used as the image ratio for grid cards; in resizeContainer, 1 gives a square image area and
     * any other value a height of width * 4 / 3.
     */
    private int listType;
    /**
     * When true, the next nav-property bind with a non-null model drops the shared navPropAdapter
     * and builds a new one; that bind then clears the flag.
     */
    private boolean resetNavProp;

    private String searchKey;
    private String spmCode;
    private String listLabel;
    /**
     * Sent with exposure data as the "srid" parameter, converted to a decimal string.
     */
    private long searchRequestId;

    private View.OnClickListener itemClickListener;
    private AdapterRecyclerBase.OnRecyclerItemClickListener onItemClickListener;
    private AdapterSearchResultNavProp navPropAdapter;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts unconditionally, so every holder reaching here must be a BaseViewHolder, as
        // createItemHolder always returns.
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public AdapterSearchResultGoods(Context context, List<SearchResultGoodModel> list,
                                    View.OnClickListener itemClickListener,
                                    AdapterRecyclerBase.OnRecyclerItemClickListener onItemClickListener,
                                    String searchKey, String spmCode, long searchRequestId) {
        super(context, list);

        this.itemClickListener = itemClickListener;
        this.onItemClickListener = onItemClickListener;
        this.searchKey = searchKey;
        this.spmCode = spmCode;
        this.searchRequestId = searchRequestId;

        int spaces = (int) getContext().getResources().getDimension(R.dimen.goods_list_item_spaces);
        // Example: a 1080 px screen with 20 px spacing gives (1080 - 60) / 2 = 510 px per card.
        itemWidth = (ScreenManager.getInstance().getScreenWidth() - 3 * spaces) / 2;
    }

    @Override
    public int getItemViewType(int position) {
        // 2: alternate navigation properties, 1: goods item
        return ((SearchResultGoodModel) getDataList().get(position)).isSearchNavProp()
                ? 2 : 1;
    }

    @NonNull
    public BaseViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // Goods cards come from the shared factory, which also receives navPropState.
        if (viewType == 1) {
            return GoodsListViewHolderFactory
                    .createViewHolder(parent, itemClickListener, navPropState, false);

        } else {
            // With navPropState 1 the row becomes an empty placeholder; bindHolder never fills it
            // because it is not a NavPropHolder.
            if (navPropState == 1) {
                return new EmptyNavPropHolder(getInflater().inflate(R.layout.layout_search_result_nav_prop_empty, parent, false));

            } else {
                return new NavPropHolder(getInflater().inflate(R.layout.layout_search_result_nav_prop, parent, false));
            }
        }
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        super.bindHolder(holder, position);
        SearchResultGoodModel goodModel = (SearchResultGoodModel) getDataList().get(position);

        // Type-1 holders are later cast to BaseGoodsListViewHolder for exposure tracking, so every
        // holder the factory returns must extend it.
        if (getItemViewType(position) == 1) {
            // Grid cards get listType as their image ratio before the model is bound; list cards
            // bind the model alone.
            if (holder instanceof GoodsGridListViewHolder) {
                GoodsGridListViewHolder gridListViewHolder = (GoodsGridListViewHolder) holder;
                gridListViewHolder.setImageRatio(listType);
                gridListViewHolder.bindItem(
                        ((SearchResultGoodModel) getDataList().get(position)).getGoodsGeneralModel(),
                        position
                );

            } else if (holder instanceof GoodsListViewHolder) {
                GoodsListViewHolder listViewHolder = (GoodsListViewHolder) holder;
                listViewHolder.bindItem(goodModel.getGoodsGeneralModel(), position);
            }

            ((BaseGoodsListViewHolder) holder).setExposureDataWithCallback(
                    this, position, ((SearchResultGoodModel) getDataList().get(position)).getGoodsGeneralModel(),
                    this::addTrackingParams
            );
            // Keeps the model on the card's root view as its tag, so it can be read back from the
            // view later.
            holder.itemView.setTag(goodModel);

        } else if (getItemViewType(position) == 2
                && holder instanceof NavPropHolder) {
            // Only a NavPropHolder receives data; the empty placeholder is skipped.
            bindNavProp(((NavPropHolder) holder), goodModel.getAlternateNavProperty());
        }
    }

    /**
     * Filled on each exposure callback; listLabel is whatever setListLabel last set, or null if it
     * was never called.
     */
    private void addTrackingParams(Map params) {
        params.put("lbl", listLabel);
        params.put("spm", spmCode);
        params.put("srid", String.valueOf(searchRequestId));
    }

    /**
     * Null until the first nav-property row binds with a non-null model.
     */
    @Nullable
    public AdapterSearchResultNavProp getNavPropAdapter() {
        return navPropAdapter;
    }

    public void setResetNavProp(boolean resetNavProp) {
        this.resetNavProp = resetNavProp;
    }

    /**
     * A null model returns at once and leaves resetNavProp set, so the reset happens on a later
     * bind.
     */
    private void bindNavProp(NavPropHolder navPropHolder, SearchAlternateNavPropModel alternateNavPropModel) {
        if (alternateNavPropModel == null) {
            return;
        }

        // The old adapter is cleared and notified before it is dropped, so the list it is attached
        // to shows nothing stale.
        if (resetNavProp && navPropAdapter != null) {
            navPropAdapter.clear();
            navPropAdapter.notifyDataSetChanged();

            navPropAdapter = null;
        }

        // A new adapter resizes this holder's container to one card's size and attaches to this
        // holder's list; later binds that find an adapter reuse it and do not touch the holder.
        if (navPropAdapter == null) {
            navPropHolder.resizeContainer();

            navPropAdapter = new AdapterSearchResultNavProp(getContext(), alternateNavPropModel.getPropertyList(), searchKey);
            navPropAdapter.setOnItemClickListener(onItemClickListener);
            navPropHolder.navPropList.setAdapter(navPropAdapter);
        }

        resetNavProp = false;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public int getListType() {
        return listType;
    }

    public void setNavPropState(int navPropState) {
        this.navPropState = navPropState;
    }

    public void setListLabel(String listLabel) {
        this.listLabel = listLabel;
    }

    /**
     * Row that shows alternate navigation properties in a flexbox-managed list; the layout manager
     * and item decoration are set up once, when the holder is created.
     */
    class NavPropHolder extends BaseViewHolder {

        RecyclerView navPropList;

        NavPropHolder(View itemView) {
            super(itemView);

            navPropList = (RecyclerView) itemView.findViewById(R.id.rv_nav_prop);

            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(AdapterSearchResultGoods.this.getContext());
            layoutManager.setFlexWrap(1);
            layoutManager.setFlexDirection(0);
            layoutManager.setAlignItems(4);
            layoutManager.setJustifyContent(0);

            navPropList.addItemDecoration(new SearchResultNavPropDecoration());
            navPropList.setLayoutManager(layoutManager);
        }

        /**
         * The width is always itemWidth, so the container is one card wide. Example: itemWidth 510
         * with listType 1 gives a height of 510 plus the text container height. Any other listType
         * gives 510 * 4 / 3 = 680 plus that height; the division is done in integers before the
         * float cast.
         */
        void resizeContainer() {
            int height = (int) (((listType == 1) ? itemWidth : (float) (itemWidth * 4 / 3))
                    + AdapterSearchResultGoods.this.getContext().getResources().getDimension(R.dimen.search_result_list_text_container_height));
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, height);
            getContainerView().setLayoutParams(layoutParams);
        }
    }

    /**
     * Placeholder for nav-property rows when navPropState is 1; it holds no views of its own and
     * never receives data.
     */
    class EmptyNavPropHolder extends BaseViewHolder {

        EmptyNavPropHolder(View itemView) {
            super(itemView);
        }
    }
}
