/*
 * Base controller for the filter dialog. It builds the vlayout sub-adapters (section titles, a
 * radio list, a price input and a two-column group grid) and handles clear-icon clicks, the
 * keyboard Done action, Apply and filter-tag toggles. It leaves storage of the selection, the
 * price text and the dialog actions to subclasses through abstract hooks. The price adapter from
 * addPriceFilter is state shared by every price method, and each of them does nothing, or reports
 * no change, until that adapter exists. A tag toggle flips the model's checked flag, mirrors it in
 * getSelectedParams and ends with onFilterChanged.
 */
package com.selritix.jollychic.ui.sale.category.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterBaseExpandable4DA;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.manager.FastClickEventVManager;
import com.selritix.jollychic.ui.sale.category.CategoryHelper;
import com.selritix.jollychic.ui.sale.category.dialog.model.DialogFilterViewParams;
import com.selritix.jollychic.ui.sale.search.filter.adapter.AdapterSearchFilterGroup;
import com.selritix.jollychic.ui.sale.search.filter.adapter.AdapterSearchFilterPrice;
import com.selritix.jollychic.ui.sale.search.filter.adapter.AdapterSearchFilterRadio;
import com.selritix.jollychic.ui.sale.search.filter.adapter.AdapterSearchFilterTitle;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;
import com.selritix.jollychic.ui.sale.search.search.SearchUtilsKt;
import com.selritix.jollychic.ui.widget.vlayout.GridLayoutHelperSupportRTL;

import java.util.ArrayList;
import java.util.List;

abstract class FilterDialogController implements View.OnClickListener {

    /**
     * Assigned only in addPriceFilter, so it stays null when no price filter was added.
     */
    AdapterSearchFilterPrice priceAdapter;
    AdapterSearchFilterGroup groupAdapter;
    int openedFilterId;
    /**
     * Passed into the price adapter so its input fields report IME actions back to onEditorAction.
     */
    private TextView.OnEditorActionListener editorActionListener = (view, actionId, keyEvent) -> FilterDialogController.this.onEditorAction(view, actionId, keyEvent);

    FilterDialogController() {
    }

    /**
     * Overrides must call this, since it holds the fast-click guard and the clear-icon handling.
     */
    @CallSuper
    @Override
    public void onClick(View view) {
        // Repeated clicks that FastClickEventVManager flags as too fast are dropped before any
        // dispatch.
        if (FastClickEventVManager.getInstance().isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_search_filter_clear:
                // The clear icon carries its FilterInfoModel as the view tag, so the cast depends
                // on the adapter setting that tag.
                FilterInfoModel filterInfoModel = (FilterInfoModel) view.getTag();
                onClearFilter(filterInfoModel);
                break;
            default:
        }
    }

    abstract void submitFilter();

    abstract void dismissWithoutApply();

    @Nullable
    abstract String getPriceValue();

    abstract void refreshAdapter();

    abstract ArrayList<FilterInfoModel> getFilterList();

    abstract void bindApplyButton(TextView tvApply);

    abstract void onFilterChanged();

    abstract void onSpecialFilterSelected();

    abstract List<DelegateAdapter.Adapter> buildAdapters(ArrayList<FilterInfoModel> filterGroupList);

    abstract void onClearFilter(FilterInfoModel tag);

    abstract void bindViewParams(DialogFilterViewParams viewParams);

    abstract void onBackPressed();

    abstract void onCloseClick();

    @NonNull
    abstract ArrayList<FilterInfoParamModel> getSelectedParams();

    abstract void setPriceText(String currentPrice);

    /**
     * Adds nothing for a null or empty list. Otherwise it adds a "label" title followed by the
     * radio list, and radio clicks go to the dialog fragment, not to this controller.
     */
    void addRadioFilters(FragmentDialogAnalyticsBase fragmentDialogAnalyticsBase, List<DelegateAdapter.Adapter> adapters, List<FilterInfoModel> filterInfoModelList) {
        if (CollectionUtil.isNotEmpty(filterInfoModelList)) {
            adapters.add(createTitleAdapter(fragmentDialogAnalyticsBase.getActivityCtx(), R.string.label, false));
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            AdapterSearchFilterRadio filterRadioAdapter = new AdapterSearchFilterRadio(fragmentDialogAnalyticsBase.getActivityCtx(), filterInfoModelList);
            filterRadioAdapter.setLayoutHelper(layoutHelper);
            filterRadioAdapter.setClickListener(fragmentDialogAnalyticsBase);
            adapters.add(filterRadioAdapter);
        }
    }

    /**
     * A null filter adds no adapters and leaves priceAdapter unchanged.
     */
    void addPriceFilter(FragmentDialogAnalyticsBase fragmentDialogAnalyticsBase, List<DelegateAdapter.Adapter> adapters, FilterInfoModel priceFilter) {
        if (priceFilter != null) {
            adapters.add(createTitleAdapter(fragmentDialogAnalyticsBase.getActivityCtx(), R.string.price, false));
            priceAdapter = new AdapterSearchFilterPrice(fragmentDialogAnalyticsBase.getActivityCtx(), priceFilter, editorActionListener);
            priceAdapter.setLayoutHelper(new SingleLayoutHelper());
            adapters.add(priceAdapter);
        }
    }

    /**
     * Lays the groups out in a two-column grid. Group header rows span both columns and option
     * rows take one, so options sit two per row under each header.
     */
    AdapterSearchFilterGroup createGroupAdapter(FragmentDialogAnalyticsBase fragmentDialogAnalyticsBase, List<FilterInfoModel> filterGroupList, AdapterBaseExpandable4DA.OnItemClickListener onItemClickListener) {
        AdapterSearchFilterGroup groupAdapter = new AdapterSearchFilterGroup(fragmentDialogAnalyticsBase.getContext(), filterGroupList);
        GridLayoutHelperSupportRTL layoutHelper = new GridLayoutHelperSupportRTL(2);
        layoutHelper.setAutoExpand(false);
        layoutHelper.setSpanSizeLookup(new GridLayoutHelperSupportRTL.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The position is offset by the adapter's getRangeCount() before its view type is
                // looked up, so the lookup is made relative to this adapter.
                final int viewType = groupAdapter.getItemViewType(position - groupAdapter.getRangeCount());
                if (groupAdapter.isGroupViewType(viewType)) {
                    return layoutHelper.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
        groupAdapter.setLayoutHelper(layoutHelper);
        // Clicks inside the group adapter, including the clear icon, come back to this class's
        // onClick.
        groupAdapter.setClickListener(this);
        groupAdapter.setOnItemClickListener(onItemClickListener);
        return groupAdapter;
    }

    AdapterSearchFilterTitle createTitleAdapter(Context context, int resid, boolean isHideDivider) {
        AdapterSearchFilterTitle adapterSearchFilterTitle = new AdapterSearchFilterTitle(context, context.getString(resid), isHideDivider);
        adapterSearchFilterTitle.setLayoutHelper(new SingleLayoutHelper());
        return adapterSearchFilterTitle;
    }

    /**
     * Returning false for any action other than Done lets the editor's default handling go on. On
     * Done the event is consumed after focus is cleared, the typed range is formatted and stored,
     * and the subclass is told of the change.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        clearPriceInput();
        applyPriceFilter();
        onFilterChanged();
        return true;
    }

    void clearPriceInput() {
        if (priceAdapter != null) {
            priceAdapter.clearInputFocus();
        }
    }

    private void applyPriceFilter() {
        if (priceAdapter != null) {
            // Both bounds are trimmed before formatting, so surrounding spaces do not reach the
            // stored price text.
            String minPrice = StringUtils.trim(priceAdapter.getMinPrice());
            String maxPrice = StringUtils.trim(priceAdapter.getMaxPrice());

            String currentPrice = CategoryHelper.formatPriceRange(minPrice, maxPrice);
            setPriceText(currentPrice);
        }
    }

    /**
     * Inputs are cleared before refreshAdapter so the redrawn list shows empty price fields.
     */
    void resetFilters() {
        if (priceAdapter != null) {
            priceAdapter.clearInputs();
        }

        refreshAdapter();
    }

    /**
     * Reports whether the typed min/max differ from the price the subclass holds, comparing both
     * in the form CategoryHelper.formatPriceRange gives. With no price adapter it always reports
     * no change.
     */
    public boolean isPriceChanged() {
        if (priceAdapter == null) {
            return false;
        }

        String minPrice = priceAdapter.getMinPrice();
        String maxPrice = priceAdapter.getMaxPrice();
        String defaultPrice = CategoryHelper.formatPriceRange(priceAdapter.getMinPrice(), priceAdapter.getMaxPrice());

        boolean isPriceDefault = isPriceDefault(minPrice, maxPrice, defaultPrice);

        return !isPriceDefault;
    }

    /**
     * Treats the price as unchanged when both inputs and the stored value are empty, or when the
     * formatted inputs equal the stored value. For example, an empty stored value with a typed
     * minimum gives a formatted string that does not equal it, so the price counts as changed.
     */
    private boolean isPriceDefault(String minPrice, String maxPrice, String defaultPrice) {
        String currentPrice = getPriceValue();
        if (StringUtils.isEmpty(minPrice) && StringUtils.isEmpty(maxPrice) && StringUtils.isEmpty(getPriceValue())) {
            return true;
        }
        return defaultPrice.equals(currentPrice);
    }

    /**
     * Only a price difference leads to formatting the price and calling submitFilter. Otherwise
     * the dialog is dismissed through dismissWithoutApply, and tag selections are not consulted by
     * this check.
     */
    public void onApplyClick() {
        if (isPriceChanged()) {
            applyPriceFilter();
            submitFilter();
        } else {
            dismissWithoutApply();
        }
    }

    public void onFilterTagClick(View v) {
        FilterInfoModel tag = (FilterInfoModel) v.getTag();
        // The checked flag is stored as an int, so the toggle writes 1 when it was unchecked and 0
        // when it was checked.
        tag.setChecked(!tag.isChecked() ? 1 : 0);

        // The parameter is built after the toggle, so it reflects the new checked state.
        FilterInfoParamModel child = SearchUtilsKt.toFilterParamFromBase(tag);
        if (tag.isChecked()) {
            getSelectedParams().add(child);
        } else {
            FilterDialogHelper.removeFilterParam(getSelectedParams(), tag);
        }

        // A tag whose id is 60 also triggers onSpecialFilterSelected before the general change
        // notice.
        if (tag.getId() == 60) {
            onSpecialFilterSelected();
        }

        onFilterChanged();
    }
}
