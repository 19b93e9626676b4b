/*
 * Abstract FrameLayout base for address form fields that checks the field's current text against a
 * list of filters and reports the first failing filter's message. Subclasses supply the text
 * through getValueText and display the error through showErrorView, while callers install filters
 * with setCheckFilters. Failures from EmptyCheckFilter count only when checkValueText is called
 * with isSave true.
 */
package com.selritix.jollychic.ui.widget.address;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.ui.account.address.helper.filter.EmptyCheckFilter;
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckResult;
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckValue;
import com.selritix.jollychic.ui.account.address.helper.filter.base.ICheckFilter;

import java.util.List;

/**
 * Set address information functions.<br>
 * Responsible for processing input data and so on.
 */
public abstract class LinearLayoutAddressBase extends FrameLayout {

    /**
     * Filters run in list order; a null or empty list disables checking.
     */
    protected List<ICheckFilter<CheckResult, CheckValue>> mCheckFilters;

    public LinearLayoutAddressBase(@NonNull Context context) {
        super(context);
    }

    public LinearLayoutAddressBase(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckFilters(List<ICheckFilter<CheckResult, CheckValue>> mCheckFilters) {
        this.mCheckFilters = mCheckFilters;
    }

    /**
     * Returns true when there are no filters or the view is GONE. Otherwise it checks each filter
     * in turn and stops at the first failure that counts. Example: with filters [EmptyCheckFilter,
     * another filter], empty text and isSave false, the empty failure is skipped and the second
     * filter still runs.
     */
    public boolean checkValueText(boolean isSave) {
        if (CollectionUtil.isEmpty(mCheckFilters) || getVisibility() == View.GONE) {
            return true;
        }
        CheckResult result;
        for (ICheckFilter<CheckResult, CheckValue> filter : mCheckFilters) {
            // A new CheckValue is built from getValueText for every filter, so each filter sees
            // the text as it is now.
            result = filter.doCheck((new CheckValue(getValueText())));
            // 1 marks a failed check
            if (result.getCode() != 1) {
                continue;
            }
            // An empty value is reported only on save, so leaving a blank field does not show an
            // error straight away.
            if ((filter instanceof EmptyCheckFilter) && isSave) {
                showErrorView(result.getMessage());
                return false;
            }
            if (filter instanceof EmptyCheckFilter) {
                continue;
            }
            showErrorView(result.getMessage());
            return false;
        }
        return true;
    }

    public abstract void showErrorView(Object errorMsg);

    public abstract String getValueText();

}
