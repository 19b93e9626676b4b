/*
 * Shows search results as goods rows, optionally preceded by one header row when the search found
 * nothing. The caller's mHasNoResult flag shifts everything at once. getItemCount adds one,
 * getItemViewType marks position 0 as the header, and onBindViewHolder subtracts one before
 * reading the list. Each goods row shows an image, a wish button wired to the caller's listener
 * with the list index as its tag, and a price that includes the promotion when there is a
 * discount.
 */
package com.selritix.jollychic.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 搜索结果
 */

public class AdapterSearchResult extends AdapterRecyclerBase<BaseViewHolder, GoodsGeneralEntity> {

    /**
     * These view type codes are returned by getItemViewType and read back in onCreateViewHolder to
     * choose the holder class.
     */
    private static final int HEADER_VIEW = 1;
    private static final int NORMAL_VIEW = 2;
    private final String HTTP_TITLE = "http://";
    private View.OnClickListener mOnClickListener;
    private SettingsManager mSettings;
    private boolean mHasNoResult;

    public AdapterSearchResult(Context context, List<GoodsGeneralEntity> list, View.OnClickListener listener) {
        super(context, list);

        this.mOnClickListener = listener;
        this.mSettings = SettingsManager.getSettingsManager(context);
    }

    /**
     * This flag changes the item count and moves every position by one. The adapter is not
     * notified here, so the caller has to refresh it.
     */
    public void setHasNoResult(boolean mHasNoResult) {
        this.mHasNoResult = mHasNoResult;
    }

    public boolean getHasNoResult() {
        return mHasNoResult;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 && mHasNoResult ? HEADER_VIEW : NORMAL_VIEW;
    }

    @Override
    public int getItemCount() {
        // ToolList.isEmpty decides when the list counts as 0 items. With the header, 0 goods give
        // 1 item and 3 goods give 4.
        int count = ToolList.isEmpty(getList()) ? 0 : getList().size();
        return mHasNoResult ? (count + 1) : count;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == HEADER_VIEW ?
                new RecommendGoodViewHolder(getLayoutInflater().inflate(R.layout.view_how_about, parent, false)) :
                new SearchResultViewHolder(getLayoutInflater().inflate(R.layout.listitem_category_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, final int pos) {
        super.onBindViewHolder(viewHolder, pos);
        // The header row has no data to bind, so the method returns before the cast to
        // SearchResultViewHolder.
        if (getItemViewType(pos) == HEADER_VIEW) {
            return;
        }
        SearchResultViewHolder holder = (SearchResultViewHolder) viewHolder;
        // The adapter position becomes a list index once the header slot is removed. With the
        // header, pos 2 reads goods index 1.
        int position = mHasNoResult ? (pos - 1) : pos;
        GoodsGeneralEntity item = getList().get(position);

        if (item != null) {

            // The tag holds the list index, not the adapter position, so the shared listener can
            // read the goods straight from the list.
            holder.tvWish.setOnClickListener(mOnClickListener);
            holder.tvWish.setTag(position);

            String url = item.getImgUrl();
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(mSettings.getCfgImgHostNew())) {
                url = item.getGoodsThumb();
            } else if (!url.startsWith(HTTP_TITLE)) {
                url = BusinessCommon.fixImageUrl(mSettings.getCfgImgHostNew(), item.getImgUrl(), mSettings.getCfgImgSX4());
            }
            ToolView.setNetworkImage(holder.nivGoodsImg, url);

            int wishResId = item.isWished() ? R.drawable.iv_like_md : R.drawable.iv_unlike_md;
            holder.tvWish.setCompoundDrawablesWithIntrinsicBounds(wishResId, 0, 0, 0);
            holder.tvWish.setText(item.getLikeCount() > 0 ? String.valueOf(item.getLikeCount()) : "");

            SpannableString ssPrice;
            double shopPrice = item.getShopPrice();
            double promotePrice = item.getPromotePrice();
            // A promotion applies only when it is positive and below the shop price. Then both
            // prices go to getSSPromotePrice with red and grey colors and sizes 12 and 10.
            // Otherwise only the shop price is styled, in grey at size 12.
            if (shopPrice > promotePrice && promotePrice > 0) {
                ssPrice = BusinessLanguage.getSSPromotePrice(
                        promotePrice, shopPrice,
                        getContext().getResources().getColor(R.color.red_ff0000),
                        getContext().getResources().getColor(R.color.grey_font3),
                        12, 10, false
                );
            } else {
                ssPrice = BusinessLanguage.getSSPrice(shopPrice, 12,
                        getContext().getResources().getColor(R.color.grey_font3), false);
            }

            holder.tvGoodsPrice.setText(ssPrice);
        }
    }

    /**
     * Takes a list index, such as the tvWish tag. It returns null instead of throwing when the
     * list is empty or the index is past its end.
     */
    public GoodsGeneralEntity getItemEntityData(int position) {
        List<GoodsGeneralEntity> dataList = getList();
        return ToolList.isEmpty(dataList) || dataList.size() <= position ? null : dataList.get(position);
    }

    class SearchResultViewHolder extends BaseViewHolder {
        @BindView(R.id.nivGoodsImg)
        NetworkImageView nivGoodsImg;
        @BindView(R.id.tvGoodsPrice)
        TextView tvGoodsPrice;
        @BindView(R.id.tvWish)
        TextView tvWish;

        public SearchResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class RecommendGoodViewHolder extends BaseViewHolder {
        @BindView(R.id.tvHowAbout)
        TextView tvHowAbout;

        public RecommendGoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
