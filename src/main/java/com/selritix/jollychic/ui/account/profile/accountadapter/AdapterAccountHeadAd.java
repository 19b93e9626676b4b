/*
 * Shows one ad image from a HomeAdContainerModel. bindHolder takes the container at the position,
 * loads its first ad's image with Glide tied to the fragment, and stores that ad on the image
 * under key_tag_glide_ad_image. It then hands the container view's click to the fragment. The
 * fragment must implement View.OnClickListener, since it is cast to one on each bind.
 */
package com.selritix.jollychic.ui.account.profile.accountadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerModel;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;

/**
 * 「我的」头部广告栏: the first ad of the head ad slot, below the user header. The fragment
 * receives the click; the ad rides in the image's keyed tag.
 */
public class AdapterAccountHeadAd extends AdapterBase4DA<BaseViewHolder, HomeAdContainerModel> {

    /**
     * Used both as the Glide lifecycle owner and as the click listener.
     */
    private final FragmentMvpBase<?, ?, ?> fragment;

    public AdapterAccountHeadAd(FragmentMvpBase<?, ?, ?> fragment, HomeAdContainerModel model) {
        super(fragment.getActivityCtx(), model);
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(getInflater().inflate(R.layout.item_list_account_head_ad, parent, false));
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        super.bindHolder(holder, position);
        HomeAdContainerModel model = getDataList().get(position);
        // A null container or an empty ad list returns before any image load, tag or listener is
        // set.
        if (model == null || CollectionUtil.isEmpty(model.getHomeAdList())) {
            return;
        }
        // Only the first ad is shown; any ads after it are not used here.
        HomeAdvertModel advert = model.getHomeAdList().get(0);
        ImageView ivAd = holder.itemView.findViewById(R.id.iv_my_account_ad_item);
        GlideLoader.getInstance().load(advert.getImgUrl()).with(fragment).into(ivAd);
        ivAd.setTag(R.id.key_tag_glide_ad_image, advert);

        View container = holder.itemView.findViewById(R.id.rl_account_head_ad);
        // The listener is on the rl_account_head_ad container, not on the tagged image, so the
        // view the fragment receives is the container.
        container.setOnClickListener((View.OnClickListener) fragment);
    }
}
