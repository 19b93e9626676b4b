/*
 * Recycler adapter that shows a store's goods as square image tiles, three across the screen
 * width. Each bind loads the goods image through Glide into the holder's image view. It also tags
 * that view with the shared store model and an analytics position value, so the fragment, which is
 * registered as the click listener, can tell which store and slot was tapped. The page and module
 * indexes in that value are read at bind time, so setters called later only affect rows bound
 * afterwards.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.tetris.model.CommonStoreModel;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;

public class AdapterScoreStoreGoods extends AdapterRecyclerBase<AdapterScoreStoreGoods.ViewHolder, GoodsGeneralModel> {

    private int pageIndex;
    private int moduleIndex;

    private FragmentMvpBase fragment;

    private CommonStoreModel storeModel;

    public AdapterScoreStoreGoods(FragmentMvpBase fragment, List<GoodsGeneralModel> data, CommonStoreModel storeModel) {
        super(fragment.getActivity(), data);
        this.fragment = fragment;
        this.storeModel = storeModel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_store_recommend_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        bindSpmTags(viewHolder, position);
        // The server config's picSuffix4 is combined with the item's whole image link to build the
        // URL requested from Glide.
        String url = BusinessUtils.buildImageUrl(getList().get(position).getWholeImgLink(), ServerConfigPrefs.getInstance().getPicSuffix4());
        GlideLoader.getInstance().load(url)
                .with(fragment)
                .placeholder(PlaceHolderFactory.create(getContext()))
                .into(viewHolder.ivGoods);
    }

    private void bindSpmTags(ViewHolder viewHolder, int position) {
        ViewUtils.bindClickListener(fragment, viewHolder.ivGoods);
        // Every tile carries the same store model rather than its goods item, so a click resolves
        // to the store whichever image was tapped.
        viewHolder.ivGoods.setTag(R.id.key_item_model, storeModel);
        // Example: page 0, module 2, position 4 give the parts "P0", "M2" and "L4" passed to
        // createSpmItemValue.
        String itemValue = BusinessSpm.createSpmItemValue("P" + pageIndex, "M" + moduleIndex, "L" + position);
        BusinessSpm.setSpmItemValue2View(viewHolder.ivGoods, itemValue);
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setModuleIndex(int moduleIndex) {
        this.moduleIndex = moduleIndex;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_store_goods)
        ImageView ivGoods;
        @BindView(R.id.v_background)
        View vBackGround;

        private int itemWidth;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (itemWidth == 0) {
                // The width is a third of the screen after 24dp is taken off, using integer
                // division. For example, a 1080px screen at density 3 gives (1080 - 72) / 3 =
                // 336px.
                itemWidth = (ScreenUtil.getScreenWidth(AdapterScoreStoreGoods.this.getContext())
                        - DensityUtil.dp2px(AdapterScoreStoreGoods.this.getContext(), 24f)) / 3;
            }
            // One square params object is shared by the image and its background so both stay the
            // same size, with a 5dp top margin. The RelativeLayout params type assumes both views
            // sit inside a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
            layoutParams.setMargins(0, DensityUtil.dp2px(AdapterScoreStoreGoods.this.getContext(), 5f), 0, 0);
            ivGoods.setLayoutParams(layoutParams);
            vBackGround.setLayoutParams(layoutParams);
        }
    }
}
