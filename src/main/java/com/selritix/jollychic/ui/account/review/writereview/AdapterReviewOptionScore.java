/*
 * Shows review options as tappable tags in a RecyclerView. The item count is 1 whenever the list
 * has entries, so only the option at index 0 is rendered, its values becoming tags in a flex
 * layout. A tag is drawn as selected when the selected-options map maps its key id to its value
 * id. Each tag carries its value model under a keyed tag so the shared click listener can read it.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.account.review.model.ReviewOptionModel;
import com.selritix.jollychic.ui.account.review.model.ReviewValueModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterReviewOptionScore extends AdapterRecyclerBase {
    /**
     * Maps a key id to the chosen value id, so each key holds at most one choice; it is read on
     * every render.
     */
    private Map<Integer, Integer> selectedOptions = new HashMap<>();
    private View.OnClickListener clickListener;

    AdapterReviewOptionScore(Context context, List<ReviewOptionModel> items, View.OnClickListener clickListener) {
        super(context, items);
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createTagsViewHolder(parent, viewType);
    }

    @NonNull
    public TagsViewHolder createTagsViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagsViewHolder(getLayoutInflater().inflate(R.layout.list_item_review_option_tags, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindTagsViewHolder((TagsViewHolder) holder, position);
    }

    public void bindTagsViewHolder(@NonNull TagsViewHolder holder, int itemPosition) {
        super.onBindViewHolder(holder, itemPosition);
        // The raw list entry is cast to an option model for this row.
        ReviewOptionModel item = (ReviewOptionModel) getList().get(itemPosition);
        bindTags(holder, item, itemPosition);
    }

    @Override
    public int getItemCount() {
        // A non-empty list gives exactly one row; an empty list falls back to the base count.
        return CollectionUtil.getSize(getList()) > 0 ? 1 : super.getItemCount();
    }

    Map<Integer, Integer> getSelectedOptions() {
        // Returns the live map, so changes made through it show on the next render.
        return selectedOptions == null ? new HashMap<Integer, Integer>() : selectedOptions;
    }

    private void bindTags(TagsViewHolder holder, ReviewOptionModel item, int position) {
        holder.renderOptions(item);
    }

    class TagsViewHolder extends BaseViewHolder {
        @BindView(R.id.fl_option_item)
        FlexboxLayout flOption;

        TagsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void renderOptions(ReviewOptionModel model) {
            // Old tags are removed first, since a recycled row would otherwise add new tags after
            // the old ones.
            flOption.removeAllViews();
            List<ReviewValueModel> optionItems = model.getValueList();
            for (ReviewValueModel item : optionItems) {
                // Inflated with no parent and then added, so the flex layout gives the tag its
                // default layout params.
                View optionView = AdapterReviewOptionScore.this.getLayoutInflater().inflate(R.layout.item_review_option_tags_item, null);
                TextView tvOptionTag = optionView.findViewById(R.id.tv_review_tag_item);
                tvOptionTag.setOnClickListener(clickListener);
                // Stored under an id key so it does not clash with the view's plain tag.
                tvOptionTag.setTag(R.id.key_item_model, item);
                int keyId = item.getKeyId();
                int valueId = item.getValueId();
                // With the map {5→12}, the tag with key 5 and value 12 is selected and the one
                // with value 13 is not; the containsKey check comes first so a key absent from the
                // map is never unboxed from null.
                boolean isSelected = selectedOptions.containsKey(keyId) && selectedOptions.get(keyId) == valueId;
                tvOptionTag.setTextColor(ContextCompat.getColor(AdapterReviewOptionScore.this.getContext(), isSelected ? R.color.white : R.color.grey_font2));
                tvOptionTag.setBackground(ContextCompat.getDrawable(AdapterReviewOptionScore.this.getContext(), isSelected ? R.drawable.border_write_review_tag_selected : R.drawable.border_write_review_tag_normal));
                ViewUtils.setText(tvOptionTag, item.getValueName());
                flOption.addView(optionView);
            }
        }
    }
}
