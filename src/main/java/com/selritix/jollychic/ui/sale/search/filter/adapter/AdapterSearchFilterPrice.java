/*
 * Binds price rows that hold min and max EditText fields, which share the editor action listener
 * given to the constructor. Each bind stores the bound holder's fields in the adapter.
 * clearInputs, clearInputFocus, getMinPrice and getMaxPrice then act on those stored fields, so
 * they reach only the most recently bound row. Before any bind they do nothing or return an empty
 * string.
 */
package com.selritix.jollychic.ui.sale.search.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.KeyboardUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;

public class AdapterSearchFilterPrice extends AdapterBase4DA {

    private EditText minPriceInput;
    private EditText maxPriceInput;
    private TextView.OnEditorActionListener editorActionListener;

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.et_min_price)
        EditText etMinPrice;

        @BindView(R.id.et_max_price)
        EditText etMaxPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ButterKnife.bind(this, itemView);
            // The listener field is read while the holder is built. The adapter constructor stores
            // it before any holder exists, so both fields receive it.
            etMaxPrice.setOnEditorActionListener(editorActionListener);
            etMinPrice.setOnEditorActionListener(editorActionListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 1004;
    }

    public AdapterSearchFilterPrice(Context context, FilterInfoModel datas, TextView.OnEditorActionListener editorActionListener) {
        super(context, datas);
        this.editorActionListener = editorActionListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_search_filter_price, null));
    }

    // 父类方法参数为通用类型，转给具体类型实现
    @Override
    public void bindHolder(BaseViewHolder baseViewHolder, int position) {
        bindViewHolder((ViewHolder) baseViewHolder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((ViewHolder) viewHolder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // Calls the base bindHolder directly, because the overridden bindHolder would route
        // straight back into this method.
        super.bindHolder(holder, position);

        minPriceInput = holder.etMinPrice;
        maxPriceInput = holder.etMaxPrice;
    }


    public void clearInputs() {
        // Both fields are set together in bindViewHolder, so either one being null means no row
        // has been bound yet.
        if (maxPriceInput == null || minPriceInput == null) return;

        maxPriceInput.setText("");
        minPriceInput.setText("");
    }

    public void clearInputFocus() {
        if (minPriceInput != null && minPriceInput.hasFocus()) {
            // Hides the keyboard for whichever field holds focus, then drops its focus; a field
            // without focus is left alone.
            KeyboardUtils.hideKeyboard(minPriceInput);
            minPriceInput.clearFocus();
        }

        if (maxPriceInput != null && maxPriceInput.hasFocus()) {
            KeyboardUtils.hideKeyboard(maxPriceInput);
            maxPriceInput.clearFocus();
        }
    }

    public String getMinPrice() {
        // Returns the raw text, which may be empty or non-numeric; any parsing is up to the
        // caller.
        return minPriceInput != null ? minPriceInput.getText().toString() : "";
    }

    public String getMaxPrice() {
        return maxPriceInput != null ? maxPriceInput.getText().toString() : "";
    }
}
