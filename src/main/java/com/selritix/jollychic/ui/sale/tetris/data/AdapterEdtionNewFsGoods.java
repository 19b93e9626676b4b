/*
 * Lists a flash-sale module's goods in a RecyclerView with the newer item layouts, sometimes
 * followed by a "view more" item. getItemCount decides whether that extra item exists, and
 * getItemViewType gives type 1 to positions past the goods list. createItemViewHolder and
 * bindViewHolder then build and fill the matching holder. Goods holders get the fragment when
 * created and the position when bound, and this adapter sets no container click listener on them.
 * Both item kinds get an SPM value built from page index, module id and position; goods items also
 * register exposure tracking.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionFlashSaleGoodsModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.FlashSaleEdtionModule;

import java.util.Map;

public class AdapterEdtionNewFsGoods extends AdapterRecyclerBase {

    private FlashSaleEdtionModule module;
    private FragmentMvpBase fragment;
    private int pageIndex;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * The goods list comes from the module's flash sale info and goes to the base adapter; the
     * fragment, page index and module are kept for binding.
     */
    public AdapterEdtionNewFsGoods(FragmentMvpBase pFragment, int pPageIndex, FlashSaleEdtionModule pModule) {
        super(pFragment.getActivity(), pModule.getHomeFlashSaleInfo().getFlashSaleGoodsList());
        fragment = pFragment;
        pageIndex = pPageIndex;
        module = pModule;
    }

    // A trailing "view more" item is added to a single line with more than 4 goods.
    @Override
    public int getItemCount() {
        // Example: 5 goods on a single line give 6 items, the last being view more. 3 goods, or
        // any count on a double line, give exactly the goods count.
        return module.isDoubleLine() || getList().size() <= 4
                ? getList().size()
                : getList().size() + 1;
    }

    @Override
    public int getItemViewType(int pPosition) {
        // Only the position one past the goods list can be type 1, and it exists only when
        // getItemCount added it.
        return pPosition < getList().size()
                ? 0
                : 1;
    }

    @NonNull
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup pViewGroup, int pViewType) {
        if (pViewType == 0) {
            View _View = getLayoutInflater()
                    .inflate(R.layout.item_edtion_flash_sale_goods_new, pViewGroup, false);
            // The goods holder receives the fragment here rather than at bind time.
            return new EdtionNewFsGoodsViewHolder(_View, fragment);

        } else {
            View _View = getLayoutInflater()
                    .inflate(R.layout.item_edtion_flash_sale_view_more_new, pViewGroup, false);
            return new ViewMoreHolder(_View);
        }
    }

    public void bindViewHolder(@NonNull BaseViewHolder pViewHolder, int pPosition) {
        super.onBindViewHolder(pViewHolder, pPosition);
        if (pViewHolder instanceof EdtionNewFsGoodsViewHolder) {
            EdtionFlashSaleGoodsModel _GoodsModel
                    = (EdtionFlashSaleGoodsModel) getList().get(pPosition);
            ((EdtionNewFsGoodsViewHolder) pViewHolder).bindData(fragment, module, _GoodsModel, pPosition);

            // Example: page index 1, module id 8 and position 0 give the parts "P1", "M8" and "L0"
            // for createSpmItemValue.
            BusinessSpm.setSpmItemValue2View(pViewHolder.getContainerView()
                    , BusinessSpm.createSpmItemValue("P" + pageIndex
                            , "M" + module.getModuleId(), "L" + pPosition));
            setExposureTracking(pViewHolder.itemView, pPosition, _GoodsModel);
        } else if (pViewHolder instanceof ViewMoreHolder) {
            ((ViewMoreHolder) pViewHolder).tvViewMore.setOnClickListener(fragment);
            BusinessSpm.setSpmItemValue2View(((ViewMoreHolder) pViewHolder).tvViewMore
                    , BusinessSpm.createSpmItemValue("P" + pageIndex, "M" + module.getModuleId()
                            , "L" + pPosition));
            ((ViewMoreHolder) pViewHolder).tvViewMore.setTag(module);
        }
    }

    private void setExposureTracking(View pHostView, int pPosition, @NonNull EdtionFlashSaleGoodsModel pGoodsModel) {
        BusinessAnalytics.setExposureData4View(this, pPosition, pHostView
                , map -> putAnalyticsParams(pGoodsModel, pPosition, map));
    }

    private void putAnalyticsParams(EdtionFlashSaleGoodsModel goodsModel, int pPosition, Map pMap) {
        // The fields match the older flash-sale adapter: the price combines the goods and flash
        // sale prices, and spm repeats the value set on the view at bind time.
        pMap.put("c_evt_name", "goods_cover_impression");
        pMap.put("gid", goodsModel.getGoodsId());
        pMap.put("pos", pPosition);
        pMap.put("lcm", goodsModel.getTrackingCode());
        pMap.put("prc", BusinessUtils.formatPriceRange(goodsModel.getGoodsPrice(), goodsModel.getFlashSalePrice()));
        pMap.put("alt", goodsModel.getTrackCode());
        pMap.put("spm"
                , BusinessSpm.createSpmItemValue("P" + pageIndex, "M" + module.getModuleId(), "L" + pPosition));
    }

    class ViewMoreHolder extends BaseViewHolder {
        @BindView(R.id.tv_item_flash_sale_more) TextView tvViewMore;

        ViewMoreHolder(View view) {
            super(view);
            // ButterKnife.bind fills tvViewMore from the item view.
            ButterKnife.bind(this, view);
        }

    }

}
