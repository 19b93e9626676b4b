/*
 * Lists goods labels, each with a description and either a styled text label or an image. bindItem
 * reads the model at the position, switches visibility between the text and image views by label
 * type, sets the description for both kinds, and then either styles the text view through
 * GoodsDetailHelper or loads the image URL.
 */
package com.selritix.jollychic.ui.goods.detail.adapter.tag;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.ui.goods.detail.helper.GoodsDetailHelper;
import com.selritix.jollychic.ui.goods.detail.model.label.GoodsDetailTextLabelModel;

import java.util.List;

/**
 * <b>Title：</b> AdapterGoodsLabelInfo<br>
 */
public class AdapterGoodsLabelInfo extends AdapterRecyclerBase {

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        bindItem((TagViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AdapterGoodsLabelInfo(Context context, List list) {
        super(context, list);
    }

    @NonNull
    public TagViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = getLayoutInflater().inflate(R.layout.list_item_goods_label_info, parent, false);
        return new TagViewHolder(v);
    }

    public void bindItem(@NonNull TagViewHolder holder, int itemPos) {
        super.onBindViewHolder(holder, itemPos);

        // An empty list or a null entry leaves the recycled row showing whatever it held before.
        if (CollectionUtil.isNotEmpty(getList())) {
            GoodsDetailTextLabelModel data = (GoodsDetailTextLabelModel)getList().get(itemPos);
            if (data != null) {
                // Type 0 is a text label; any other type value is treated as an image label.
                boolean isText = data.getType() == 0;
                holder.tvTextLabel.setVisibility(isText ? View.VISIBLE : View.GONE);
                holder.ivImageLabel.setVisibility(isText ? View.GONE : View.VISIBLE);

                ViewUtils.setText(holder.tvLabelDesc, data.getDesc());

                if (isText) {
                    // A new GoodsDetailHelper is made on each bind; styleTextLabel takes the model
                    // and the TextView to style.
                    new GoodsDetailHelper().styleTextLabel(data, holder.tvTextLabel);
                } else {
                    String imgUrl = data.getImgUrl();
                    // With an empty URL nothing is loaded, so the image view keeps its previous
                    // content while staying visible.
                    if (!TextUtils.isEmpty(imgUrl)) {
                        // Loads with the adapter context rather than a fragment.
                        GlideLoader.getInstance().load(imgUrl).with(getContext()).into(holder.ivImageLabel);
                    }
                }
            }
        }
    }


    class TagViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_text_label)
        TextView tvTextLabel;

        @BindView(R.id.tv_label_desc)
        TextView tvLabelDesc;

        @BindView(R.id.iv_image_label)
        ImageView ivImageLabel;

        TagViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
