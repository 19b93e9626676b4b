/*
 * Shows a list of rule strings in a RecyclerView, one TextView row per string. onCreateViewHolder
 * inflates the row layout into a RulesHolder, whose constructor binds its TextView.
 * onBindViewHolder casts the holder back and writes the string found at that position in the base
 * adapter's list.
 */
package com.selritix.jollychic.ui.goods.detail.group;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase;

import java.util.List;

public class AdapterDialogGroupRules extends AdapterRecyclerBase{

    /**
     * The dialog fragment is used only to get its activity context; the rule list goes to the base
     * adapter, and getList reads it back from there.
     */
    public AdapterDialogGroupRules(final FragmentDialogMvpBase context, List<String> rules) {
        super(context.getActivityCtx(), rules);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRulesHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createRulesHolder is the only place holders are made in this
        // adapter.
        bindRulesHolder((RulesHolder) holder, position);
    }

    @NonNull
    public RulesHolder createRulesHolder(@NonNull ViewGroup parent, int viewType) {
        return new RulesHolder(getLayoutInflater().inflate(R.layout.list_item_group_rules, parent, false));
    }

    public void bindRulesHolder(@NonNull RulesHolder holder, final int position) {
        // The base adapter's binding runs first, before the row text is set.
        super.onBindViewHolder(holder, position);

        final String value = (String) getList().get(position);
        // A null or empty rule string leaves the row's text as it was rather than clearing it.
        if(!TextUtils.isEmpty(value)){
            ViewUtils.setText(holder.tvGroupRules, value);
        }
    }

    class RulesHolder extends BaseViewHolder {
        @BindView(R.id.tv_group_rules)
        TextView tvGroupRules;

        public RulesHolder(View itemView) {
            super(itemView);

            // Fills tvGroupRules from itemView through the matching view binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
