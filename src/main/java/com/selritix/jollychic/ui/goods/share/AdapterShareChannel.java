/*
 * Shows share channels as a row of clickable items, each with a name and an icon taken from a
 * ShareChannelModel. The owner supplies one click listener for all items. bindItem tags each item
 * view with its channel ID so that listener can tell which channel was tapped. Item width is fixed
 * when each holder is built, using the list size at that moment.
 */
package com.selritix.jollychic.ui.goods.share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.goods.share.model.ShareChannelModel;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class AdapterShareChannel extends AdapterRecyclerBase {

    private View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder builds only this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AdapterShareChannel(Context context, List<ShareChannelModel> data, View.OnClickListener clickListener) {
        super(context, data);
        this.clickListener = clickListener;
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_share_channel, parent, false));
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {
        // This calls the base adapter's onBindViewHolder, not the override above, so it does not
        // loop back into bindItem.
        super.onBindViewHolder(holder, position);
        ShareChannelModel channel = (ShareChannelModel) getList().get(position);
        // A null entry returns early, so nothing in the row is set for that position.
        if (channel == null) {
            return;
        }

        ViewUtils.setText(holder.tvShareChannelName, channel.getChannelName());
        holder.ivShareChannelIcon.setImageResource(channel.getChannelDrawable());
        holder.clShareChannel.setOnClickListener(this.clickListener);
        // The listener reads the channel ID stored under key_item_tag to pick the channel to share
        // to.
        holder.clShareChannel.setTag(R.id.key_item_tag, channel.getChannelId());

    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_share_channel_icon)
        ImageView ivShareChannelIcon;

        @BindView(R.id.tv_share_channel_name)
        TextView tvShareChannelName;

        @BindView(R.id.cl_share_channel)
        ConstraintLayout clShareChannel;

        public ViewHolder(View view) {
            super(view);
            // Binding must come before adjustItemWidth, which writes clShareChannel's layout
            // params.
            ButterKnife.bind(this, view);
            adjustItemWidth();
        }

        // Fewer than five channels share the screen width; otherwise each item gets a fixed width.
        private void adjustItemWidth() {
            // A fresh WRAP_CONTENT params object replaces the one from inflation, and only its
            // width is set afterwards.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int size = CollectionUtil.getSize(AdapterShareChannel.this.getList());
            int availableWidth = ScreenUtil.getScreenWidth(AdapterShareChannel.this.getContext())
                    - DensityUtil.dp2px(AdapterShareChannel.this.getContext(), 16F);

            // Example: on a 1080 px screen at density 3, 16 dp is 48 px, which leaves 1032 px.
            // Three channels get 344 px each. Five or more channels get 75 dp (225 px) each, which
            // can add up to more than the screen width.
            params.width = size >= 5 ? DensityUtil.dp2px(AdapterShareChannel.this.getContext(), 75F)
                    : availableWidth / size;
            clShareChannel.setLayoutParams(params);
        }
    }
}
