/*
 * Binds the free-text description box of an after-sale row and keeps it in step with a description
 * list shared with its owner. The text watcher and the focus listener both read the row position
 * from the EditText tag and write the current text into the list entry at that position; positions
 * outside the list are ignored. The watcher also refreshes the character counter. bind sets the
 * hint by request type and then loads the stored text for the row.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsEditInfoModel;

import java.util.List;

/**
 * 售后-编辑-描述
 */
public class ItemDescHolder extends BaseReturnItemHolder {

    @BindView(R.id.et_item_edit_return_goods_desc)
    public EditText etDesc;
    @BindView(R.id.tv_item_edit_return_goods_desc_count)
    TextView tvDescNumCount;

    private List<ReturnGoodsEditInfoModel> descModels;

    /**
     * Fires for every edit, including the setText in bindDescText, so loading a 12-character
     * description shows "12/200".
     */
    private TextWatcher descWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int position = (int) etDesc.getTag();

            if (position < 0 || position >= descModels.size()){
                return;
            }
            descModels.get(position).setDesc(s.toString());
            tvDescNumCount.setText(descModels.get(position).getDesc().length() + "/200");
        }
    };

    /**
     * A second write path beside the watcher: it stores the final text when the box loses focus.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int position = (int) etDesc.getTag();
            if (position < 0 || position >= descModels.size()){
                return;
            }
            if (!hasFocus) {
                String desc = etDesc.getText().toString();
                descModels.get(position).setDesc(desc);
            }
        }
    };

    public ItemDescHolder(Context context, View view) {
        super(context);
        ButterKnife.bind(this, view);

        // Caps input at 200 characters, matching the "/200" counter.
        etDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        etDesc.addTextChangedListener(descWatcher);
        etDesc.setOnFocusChangeListener(focusListener);

        // Sets the counter before any bind; the watcher keeps it current afterwards.
        tvDescNumCount.setText(etDesc.getText().length() + "/200");
    }

    @Override
    public void bind(ReturnGoodsEditInfoModel infoModel, int position) {
        super.bind(infoModel, position);

        // The refund type gets the styled repair hint; every other type gets the plain description
        // hint.
        etDesc.setHint(isRefundType() ? getHintText() : getContext().getString(R.string.refund_detail_desc_hint));
        bindDescText(etDesc, position);
    }

    /**
     * Colours the first "*" in the hint with the theme colour, or returns the plain string when
     * there is no star. For "Describe *" the span covers only index 9 to 10.
     */
    private CharSequence getHintText() {
        String text = getContext().getString(R.string.repair_reason_hint);
        int indexOfStar = text.indexOf("*");
        if (indexOfStar == -1) {
            return text;
        } else {
            SpannableString ssb = new SpannableString(text);
            ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.m_base_global_theme));
            ssb.setSpan(fcs, indexOfStar, indexOfStar + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ssb;
        }
    }

    private void bindDescText(EditText etDesc, int position) {
        // The tag is set before setText so the watcher fired by setText writes into this row's
        // entry, not the row a recycled view showed before.
        etDesc.setTag(position);
        etDesc.setText(descModels.get(position).getDesc());
        // Focus is cleared only after the tag and text are in place, so if the focus listener
        // fires it saves this row's own text.
        etDesc.clearFocus();
    }

    /**
     * Does nothing; descriptions are bound only through bind.
     */
    @Override
    public void bindDetail(@NonNull ReturnGoodsEditInfoModel infoModel) {}

    /**
     * Must be called before bind or any text change, since both dereference this list.
     */
    public void setDescList(List<ReturnGoodsEditInfoModel> descModelList){
        descModels = descModelList;
    }

}
