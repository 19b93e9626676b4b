/*
 * Shows recommendation images in a RecyclerView, each item being an image path string from the
 * list passed in. onCreateViewHolder inflates one row layout per item. bindHolder turns the stored
 * path into a full image URL, loads it with Glide and makes the image clickable. Taps go to the
 * hosting fragment, which acts as the click listener.
 */
package com.selritix.jollychic.ui.goods.detail.goodsrecommend.addtobag;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentMvpBase;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.List;

public class AdapterDialogRecommend extends AdapterRecyclerBase {

    /**
     * The hosting fragment, kept as the click listener that every bound image reports its taps to.
     */
    private View.OnClickListener fragment;

    public AdapterDialogRecommend(FragmentMvpBase mContext, List<String> list) {
        super(mContext.getActivityCtx(), list);
        fragment = mContext;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        bindHolder((RecommendHolder) holder, i);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @NonNull
    public RecommendHolder createHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RecommendHolder(getLayoutInflater().inflate(R.layout.list_item_add_to_cart_recommend, viewGroup, false));
    }

    public void bindHolder(@NonNull RecommendHolder recommendHolder, int i) {
        super.onBindViewHolder(recommendHolder,i);
        // List items are cast to String, so the list must hold only image paths.
        String imageUrl = (String) getList().get(i);

        // For a null or empty path, the holder gets neither a new image nor a click listener.
        if (!TextUtils.isEmpty(imageUrl)) {
            // The path and the getPicSuffix4 value from the server config go to buildImageUrl,
            // which forms the URL that Glide loads.
            String url = BusinessUtils.buildImageUrl(imageUrl, ServerConfigPrefs.getInstance().getPicSuffix4());

            GlideLoader.getInstance()
                    .load(url)
                    .setContext(getContext())
                    .setPlaceholder(PlaceHolderFactory.create(getContext()))
                    .into(recommendHolder.ivRecommend);

            ViewUtils.bindClickListener(fragment,recommendHolder.ivRecommend);
        }

        }

    class RecommendHolder extends BaseViewHolder  {
        @BindView(R.id.iv_add_to_bag_recommend)
        ImageView ivRecommend;

        public RecommendHolder(View itemView) {
            super(itemView);
            // Fills ivRecommend through the generated binding class in this package.
            ButterKnife.bind(this,itemView);
        }
    }
}
