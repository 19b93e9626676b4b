/*
 * Fills the rows of a dialog list from a list of service tags. Each row shows an optional icon
 * loaded from a URL, an HTML-rendered title and content, and an arrow that appears only when the
 * tag has a link. The hosting dialog fragment supplies the context and the click listener. A row
 * with a link stores its adapter position as the view tag, so the fragment's listener can tell
 * which entry was tapped.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.goods.detail.model.label.ServiceTagModel;

import java.util.ArrayList;

public class Adapter4EndorsementDialog extends RecyclerView.Adapter<Adapter4EndorsementDialog.EndorsementViewHolder> {

    private Context                   context;
    private View.OnClickListener      clickListener;
    private ArrayList<ServiceTagModel> serviceTags;

    /**
     * The fragment is assigned to a View.OnClickListener field, so it must implement that
     * interface. The context is read only once here, so the fragment should already be attached
     * when the adapter is built.
     */
    public Adapter4EndorsementDialog(FragmentDialogAnalyticsBase fragment, ArrayList<ServiceTagModel> serviceTags) {
        context = fragment.getContext();
        clickListener = fragment;

        this.serviceTags = serviceTags;
    }

    @NonNull
    @Override
    public EndorsementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_endorsement_dialog, parent, false);
        return new EndorsementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EndorsementViewHolder holder, int position) {
        // Returns if the list is null or the position is past its end, and the row keeps whatever
        // it showed last.
        if (serviceTags == null || serviceTags.size() <= position) {
            return;
        }

        ServiceTagModel serviceTagModel = serviceTags.get(position);
        if (serviceTagModel == null){
            return;
        }

        // Hiding the icon when there is no URL stops a recycled row from showing the icon of an
        // earlier tag.
        if (TextUtils.isEmpty(serviceTagModel.getIcon())) {
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().load(serviceTagModel.getIcon()).with(context).into(holder.icon);
        }

        //text
        ToolViewExt.setText4Html(holder.content, serviceTagModel.getContent());

        //title
        ToolViewExt.setText4Html(holder.title, serviceTagModel.getTitle());

        //箭头
        if (StringUtils.isEmpty(serviceTagModel.getLink())) {
            // Holders are recycled, so the listener must be cleared here. Without this, a row that
            // once held a linked tag would stay clickable.
            holder.nextIcon.setVisibility(View.GONE);
            holder.container.setOnClickListener(null);
        } else {
            holder.nextIcon.setVisibility(View.VISIBLE);
            holder.container.setOnClickListener(clickListener);
            // The position stored here is how the shared listener tells one tapped row from
            // another.
            holder.container.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.getSize(serviceTags);
    }

    /**
     * Looks up the five row views once, when the holder is created, so binding does no view
     * searches.
     */
    static class EndorsementViewHolder extends RecyclerView.ViewHolder {

        ImageView      icon;
        TextView       title;
        TextView       content;
        ImageView      nextIcon;
        RelativeLayout container;

        private EndorsementViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_item_endorsement_dialog_icon);
            title = (TextView) itemView.findViewById(R.id.tv_item_endorsement_dialog_title);
            nextIcon = (ImageView) itemView.findViewById(R.id.iv_item_endorsement_dialog_next);
            container = (RelativeLayout) itemView.findViewById(R.id.rl_item_endorsement_dialog);
            content = (TextView) itemView.findViewById(R.id.tv_item_endorsement_dialog_content);
        }
    }
}
