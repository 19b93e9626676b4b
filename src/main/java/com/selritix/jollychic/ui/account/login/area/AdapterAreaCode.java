/*
 * Renders one list of AreaCodeModel entries in which each entry is either a letter header or an
 * area code row. Both kinds inflate the same row layout. Binding toggles which half of the row is
 * visible and fills in the letter, the phone code with a "+" prefix and the country name.
 * findPositionByLetter lets the activity's index bar jump to a header by its letter.
 */
package com.selritix.jollychic.ui.account.login.area;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.IntPair;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AreaCodeModel;

import java.util.List;

public class AdapterAreaCode extends AdapterRecyclerBase{

    /**
     * View type values: getItemViewType picks one per entry, though both kinds inflate the same
     * layout.
     */
    private static final int TYPE_AREA_CODE_TITLE = 0;
    private static final int TYPE_AREA_CODE_ITEM = 1;


    public AdapterAreaCode(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed along, but createItemViewHolder does not use it.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is an AreaCodeViewHolder, since that is the only kind created.
        bindItemViewHolder((AreaCodeViewHolder) holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        AreaCodeModel model = (AreaCodeModel) getList().get(position);
        return model.isFirstLetterType() ? TYPE_AREA_CODE_TITLE : TYPE_AREA_CODE_ITEM;
    }

    public int findPositionByLetter(String letter) {
        // Scans the list in order and returns the index of the first header entry whose trimmed
        // letter matches, ignoring case; with entries [header A, code, header B] and letter "b"
        // the result is 2, and with no match it is -1.
        return (Integer) Stream.of(getList())
                .findIndexed((position, model) ->
                        AdapterAreaCode.this.matchesFirstLetter(letter, position, (AreaCodeModel) model))
                .map((Function<IntPair, Integer>) IntPair::getFirst)
                .orElse(-1);
    }

    /**
     * Code entries never match, even when their first letter equals the one searched for.
     */
    private static boolean matchesFirstLetter(String letter, int position, AreaCodeModel model) {
        String firstLetter = StringUtils.trim(model.getFirstLetter());
        return model.isFirstLetterType() && firstLetter.equalsIgnoreCase(letter);
    }

    public AreaCodeViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_area_code_item, viewGroup, false);
        return new AreaCodeViewHolder(view);
    }

    public void bindItemViewHolder(AreaCodeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        AreaCodeModel model = (AreaCodeModel) getList().get(position);
        // A null entry leaves the recycled views as they were.
        if (model == null) {
            return;
        }
        //Set visibility
        bindItemVisibility(holder, model);
        //Set content
        bindItemTexts(holder, model);
    }

    private void bindItemVisibility(AreaCodeViewHolder holder, AreaCodeModel model) {
        // Exactly one half of the row shows: the header for header entries, the code row for all
        // others.
        holder.llFirstLetter.setVisibility(model.isFirstLetterType() ? View.VISIBLE : View.GONE);
        holder.rlAreaCode.setVisibility(model.isFirstLetterType() ? View.GONE : View.VISIBLE);
    }

    private void bindItemTexts(AreaCodeViewHolder holder, AreaCodeModel model) {
        // All three texts are set for every entry, including the half that is hidden.
        holder.tvFirstLetter.setText(model.getFirstLetter());
        // The phone code gets a plus prefix, e.g. 44 is shown as "+44".
        holder.tvAreaCode.setText("+" + model.getCountryPhoneCode());
        holder.tvCountryName.setText(model.getCountryName());
    }


    static class AreaCodeViewHolder extends BaseViewHolder{

        @BindView(R.id.ll_first_letter)
        LinearLayout llFirstLetter;
        @BindView(R.id.tv_first_letter)
        TextView tvFirstLetter;
        @BindView(R.id.tv_area_code)
        TextView tvAreaCode;
        @BindView(R.id.tv_country_name)
        TextView tvCountryName;
        @BindView(R.id.rl_area_code)
        RelativeLayout rlAreaCode;

        private AreaCodeViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view as soon as the holder is created.
            ButterKnife.bind(this, view);
        }
    }

}
