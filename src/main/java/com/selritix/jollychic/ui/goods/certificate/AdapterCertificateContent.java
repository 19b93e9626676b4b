/*
 * Shows certificate content rows in a RecyclerView, each with HTML text and an optional icon
 * loaded through Glide. The row count is capped at three entries. The overridden create and bind
 * callbacks forward to typed helpers that work on the inner ViewHolder.
 */
package com.selritix.jollychic.ui.goods.certificate;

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
import com.selritix.android.libs.common.tool.ViewUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.goods.detail.model.brand.CertificateContentModel;

import java.util.List;

public class AdapterCertificateContent extends AdapterRecyclerBase {

    public AdapterCertificateContent(Context context, List list) {
        super(context, list);
    }

    @NonNull
    public ViewHolder createContentViewHolder(@NonNull ViewGroup parent, int viewType){
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_certificate_content, parent, false));
    }

    /**
     * The list must hold CertificateContentModel items, or the cast throws; a null item returns
     * before any view is touched.
     */
    public void bindContentItem(@NonNull ViewHolder holder, int postion) {
        super.onBindViewHolder(holder, postion);
        CertificateContentModel contentModel = (CertificateContentModel) getList().get(postion);
        if (contentModel == null) {
            return;
        }

        ToolViewExt.setText4Html(holder.tvContent, contentModel.getContent());
        // An empty or null icon hides the image view; otherwise it is shown and the icon is loaded
        // into it from the current context.
        if (TextUtils.isEmpty(contentModel.getIcon())) {
            ViewUtil.hide(holder.ivContentIcon);
        } else {
            ViewUtil.show(new View[]{holder.ivContentIcon});
            GlideLoader.getInstance().load(contentModel.getIcon()).with(getContext()).into(holder.ivContentIcon);
        }

    }

    @Override
    public int getItemCount() {
        if (CollectionUtil.isEmpty(getList())) {
            return 0;
        }
        
        // at most three entries are shown
        return (getList().size()<3)?getList().size():3;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createContentViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindContentItem((ViewHolder) holder, position);
    }

    /**
     * The fields are filled by the generated ViewHolder binding when ButterKnife.bind runs in the
     * constructor.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_content_icon)
        ImageView ivContentIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
