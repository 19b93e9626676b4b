/*
 * Shows a row of tappable words subtracted from the search, together with a tips label. The
 * holder's views are bound through Butter Knife, and when showTips is set the tips label gets an 8
 * dp top margin. Binding takes the first element of the data list as the word list, and rebuilds
 * the word views only when a different list object arrives. Every word view shares the one click
 * listener and carries its word as its tag.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.widget.LinearLayoutForAutoNewLine;

import java.util.List;

public class AdapterSubtractWords extends AdapterBase4DA {

    private View.OnClickListener itemClickListener;
    /**
     * Read only in the holder constructor, so it affects holders as they are created.
     */
    private boolean showTips;

    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        bindSubtractWords(((ViewHolder) holder), position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindSubtractWords(((ViewHolder) holder), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createSubtractHolder(parent, viewType);
    }

    public AdapterSubtractWords(Context context, List<String> list, View.OnClickListener itemClickListener, boolean showTips) {
        super(context, list);
        this.itemClickListener = itemClickListener;
        this.showTips = showTips;
    }

    @NonNull
    public ViewHolder createSubtractHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_search_result_subtract_words, parent, false));
    }

    public void bindSubtractWords(@NonNull ViewHolder holder, int position) {
        super.bindHolder(holder, position);

        // Reads element 0 whatever the position, so the data list's first element must be a
        // List<String>; any other elements are ignored.
        holder.setWords((List<String>) getDataList().get(0));
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ll_search_result_subtract_words)
        LinearLayoutForAutoNewLine llAutoNewLine;
        @BindView(R.id.tv_search_result_subtract_words_tips)
        TextView tvTips;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            if (showTips) {
                // The cast requires the tips view's parent to give it margin-capable layout
                // params.
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) tvTips.getLayoutParams();
                margin.topMargin = DensityUtil.dp2px(AdapterSubtractWords.this.getContext(), 8.0F);
                tvTips.setLayoutParams(margin);
            }
        }

        public void setWords(List<String> words) {
            // Compares list identity, not contents. Binding the same list object again skips the
            // rebuild even if its contents changed; a new list object always rebuilds.
            if (llAutoNewLine.getTag() != words) {
                llAutoNewLine.setTag(words);
                llAutoNewLine.removeAllViews();
                Stream.of(words)
                        .forEach(this::addWordView);
            }
        }

        private void addWordView(String wording) {
            View wordView = createWordView(wording, itemClickListener);
            llAutoNewLine.addView(wordView);
        }

        private View createWordView(String wording, View.OnClickListener onClickListener) {
            TextView v = (TextView) AdapterSubtractWords.this.getInflater().inflate(R.layout.item_search_result_subtract_words_textview, llAutoNewLine, false);
            v.setText(wording);
            v.setOnClickListener(onClickListener);
            // The word is kept as the view's tag, so the shared listener can read which word was
            // tapped.
            v.setTag(wording);
            return v;
        }

    }
}
