/*
 * Shows at most one pinned flash-sale banner, made of an image and a horizontal list of its goods,
 * taken from the FlashTopBannerRemoteMode in the first data slot. The row appears only when that
 * model and its top banner are present. Each bind reports an exposure event. The views and goods
 * adapter are rebuilt only while needsRefresh is true, which a new holder sets and the first bind
 * clears. lcm and source are read at bind time, so their setters must run before the banner is
 * built.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.FlashTopBannerRemoteMode;

import java.util.Map;

/**
 * <b>Description:</b> 闪购置顶banner的适配器 <br>
 */
public class AdapterFlashSaleTopBanner extends AdapterBase4DA {
    private boolean needsRefresh;
    private String lcm;
    private String source;
    private FragmentMvpBase fragment;

    AdapterFlashSaleTopBanner(FragmentMvpBase fragment, FlashTopBannerRemoteMode topBannerRemoteMode) {
        super(fragment.getActivityCtx(), topBannerRemoteMode);
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        if (CollectionUtil.isNotEmpty(getDataList())) {
            FlashTopBannerRemoteMode topBanner = (FlashTopBannerRemoteMode) getDataList().get(0);
            // Because the count is 0 when getTopBanner() is null, the bind path can dereference
            // the top banner without checking it.
            return topBanner != null && topBanner.getTopBanner() != null ? 1 : 0;
        }

        return 0;
    }

    @Override
    @NonNull
    public TopBannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TopBannerHolder(getInflater().inflate(R.layout.layout_flash_top_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((TopBannerHolder) holder, position);
    }

    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        TopBannerHolder topBannerHolder = (TopBannerHolder) holder;

        super.bindHolder(topBannerHolder, position);
        if (CollectionUtil.isNotEmpty(getDataList())) {
            FlashTopBannerRemoteMode item = (FlashTopBannerRemoteMode) getDataList().get(0);
            if (item != null) {
                topBannerHolder.bindBanner(item);

                // Runs on every bind, even when bindBanner skips the rebuild, so exposure is
                // registered for each bound view.
                reportExposure(position, item, holder.itemView);
            }
        }
    }

    private void reportExposure(final int position, final FlashTopBannerRemoteMode model, View itemView) {
        // The lambda fills the parameter map only when BusinessAnalytics invokes it, so it uses
        // lcm as it stands at that moment.
        BusinessAnalytics.setExposureData4View(this, position, itemView, map -> fillExposureParams(model, map));
    }

    private void fillExposureParams(FlashTopBannerRemoteMode model, Map map) {
        map.put("c_evt_name", "features_view");
        map.put("lcm", lcm);
        map.put("sfsid", model.getTopBanner().getGroupId());
    }

    /**
     * Only the next bind sees this; with false, bindBanner leaves the previously built views
     * untouched.
     */
    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    public void setLcm(String lcm) {
        this.lcm = lcm;
    }

    public void setSource(String source) {
        this.source = source;
    }

    class TopBannerHolder extends BaseViewHolder {
        @BindView(R.id.cl_top_banner)    RelativeLayout      clTopBanner;
        @BindView(R.id.iv_top_banner)    ImageView           ivTopBanner;
        @BindView(R.id.rv_top_banner)    RecyclerView        rvTopBanner;
        private AdapterFlashTopBannerGoods goodsAdapter;

        TopBannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sets the adapter-level flag so that a freshly created holder builds its views on its
            // first bind.
            needsRefresh = true;
        }

        void bindBanner(FlashTopBannerRemoteMode item) {
            if (needsRefresh) {
                ViewUtils.show(clTopBanner);

                // With an empty URL no load starts, so the image view keeps whatever it showed
                // before.
                if (!TextUtils.isEmpty(item.getBannerImgUrl())) {
                    GlideLoader.getInstance().load(item.getBannerImgUrl()).with(fragment).into(ivTopBanner);
                }

                // The top banner model is tagged on the image so that the fragment's click
                // handling can read which banner was tapped.
                ViewUtils.setTagWithKey(ivTopBanner, R.id.key_item_model, item.getTopBanner());
                ViewUtils.bindClickListener(fragment, ivTopBanner);


                // banner商品信息操作
                goodsAdapter = new AdapterFlashTopBannerGoods(fragment, item.getTopBanner().getGoodsList());
                // A new goods adapter is made on each rebuild, carrying the list code, the banner
                // group id and source as its spm. lcm and source are handed over now, so later
                // calls to setLcm or setSource do not reach this adapter.
                goodsAdapter.setListCode(lcm);
                goodsAdapter.setFlashSaleId(item.getTopBanner().getGroupId());
                goodsAdapter.setSpm(source);
                rvTopBanner.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                rvTopBanner.setAdapter(goodsAdapter);

                // 埋点
                BusinessSpm.setSpmItemValue2View(ivTopBanner,
                        BusinessSpm.createSpmItemValue(
                                "PF1",
                                "MAD-" + String.valueOf(item.getTopBanner().getGroupId()),
                                "X"));

                // Clearing the flag makes later binds skip the rebuild until setNeedsRefresh(true)
                // is called.
                needsRefresh = false;
            }

        }
    }
}
