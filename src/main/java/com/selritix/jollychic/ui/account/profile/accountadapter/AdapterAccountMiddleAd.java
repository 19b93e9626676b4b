/*
 * Shows a single ad. The image is loaded with Glide tied to the fragment, the ad is stored on the
 * image under key_tag_glide_ad_image, and the image's click goes to the fragment. The fragment is
 * cast to View.OnClickListener on each bind. getData lets callers read back the ad held at index
 * 0.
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
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;

/**
 * 「我的」中间广告栏: one ad image between the panel and the services. The fragment receives
 * the click; the ad rides in the image's keyed tag.
 */
public class AdapterAccountMiddleAd extends AdapterBase4DA<BaseViewHolder, HomeAdvertModel> {

    /**
     * Used both as the Glide lifecycle owner and as the click listener.
     */
    private final FragmentMvpBase<?, ?, ?> fragment;

    public AdapterAccountMiddleAd(FragmentMvpBase<?, ?, ?> fragment, HomeAdvertModel model) {
        super(fragment.getActivityCtx(), model);
        this.fragment = fragment;
    }

    /** The ad shown, or null. */
    public HomeAdvertModel getData() {
        // Returns null when the data list is empty, and otherwise its first element.
        return CollectionUtil.isEmpty(getDataList()) ? null : getDataList().get(0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(getInflater().inflate(R.layout.item_list_account_middle_ad, parent, false));
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        super.bindHolder(holder, position);
        // A null ad returns before the load, the tag and the listener are set.
        HomeAdvertModel advert = getDataList().get(position);
        if (advert == null) {
            return;
        }
        ImageView ivAd = holder.itemView.findViewById(R.id.iv_account_middle_ad);
        GlideLoader.getInstance().load(advert.getImgUrl()).with(fragment).into(ivAd);
        ivAd.setTag(R.id.key_tag_glide_ad_image, advert);
        // Unlike the head ad, the listener sits on the tagged image itself, so the clicked view
        // that the fragment receives carries the ad.
        ivAd.setOnClickListener((View.OnClickListener) fragment);
    }
}
