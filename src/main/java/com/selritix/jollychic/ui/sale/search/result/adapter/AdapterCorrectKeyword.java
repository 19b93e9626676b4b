/*
 * Shows a single row telling the user that the search keyword was corrected, with the corrected
 * word styled and the original keyword clickable. Both bind entry points go through bindItem,
 * which runs the base binding and then fills the holder. The corrected word is always read from
 * the first element of the base data list, whatever the position.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;

public class AdapterCorrectKeyword extends AdapterBase4DA {

    /**
     * Shown as the original word in tvOriginWord; clickListener is attached to that view.
     */
    private String keyword;
    private View.OnClickListener clickListener;

    public AdapterCorrectKeyword(Context context, String preMenuPath, String keyword,
                                 View.OnClickListener clickListener) {
        super(context, preMenuPath);
        this.keyword = keyword;
        this.clickListener = clickListener;
    }

    /**
     * Both this path and onBindViewHolder route to bindItem, so the base binding runs either way.
     */
    @Override
    public void bindHolder(@NonNull BaseViewHolder holder, int pos) {
        bindItem((ViewHolder) holder, pos);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        bindItem((ViewHolder) holder, pos);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_search_result_correct_word, parent, false));
    }

    public void bindItem(@NonNull ViewHolder holder, int pos) {
        super.bindHolder(holder, pos);
        // Requires a non-empty data list whose first element is a String.
        holder.bindCorrectWord((String) getDataList().get(0), keyword, clickListener);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_search_result_correct_word_tips)
        TextView tvCorrectWord;
        @BindView(R.id.tv_search_result_origin_word)
        TextView tvOriginWord;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Formats the tip with the corrected word. The span starts where "%1$s" sits in the raw
         * template, which matches the word's place in the result only when nothing before the
         * placeholder changes length. For a template like "Results for %1$s" with "dress", start
         * is 12, the span covers 12 to 17, and the result is 17 long.
         */
        public void bindCorrectWord(String correctWord, String keyword, View.OnClickListener clickListener) {
            CharSequence tip = AdapterCorrectKeyword.this.getContext().getResources()
                    .getText(R.string.search_result_corrected_word_tip);

            // With an empty tip, tvCorrectWord is not touched and only the original word is bound.
            if (!TextUtils.isEmpty(tip)) {
                String tipStr = String.valueOf(tip);
                String result = String.format(tipStr, correctWord);
                SpannableString sps = new SpannableString(result);

                int start = tipStr.indexOf("%1$s");
                // A template using plain "%s" gives -1 here, so no colour or bold is applied. The
                // length check keeps the span inside the formatted text.
                if (start >= 0 && correctWord.length() + start <= sps.length()) {
                    sps.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AdapterCorrectKeyword.this.getContext(),
                            R.color.grey_font3)),
                            start, correctWord.length() + start,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sps.setSpan(new StyleSpan(Typeface.BOLD), start, correctWord.length() + start,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                tvCorrectWord.setText(sps);
            }

            tvOriginWord.setText(keyword);
            tvOriginWord.setOnClickListener(clickListener);
        }
    }
}
