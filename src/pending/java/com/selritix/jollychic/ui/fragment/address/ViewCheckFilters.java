package com.selritix.jollychic.ui.fragment.address;

import com.selritix.jollychic.ui.account.address.helper.filter.EmptyCheckFilter;
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckResult;
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckValue;
import com.selritix.jollychic.ui.account.address.helper.filter.base.ICheckFilter;
import com.selritix.jollychic.common.manager.filter.address.base.CheckValues;

import java.util.ArrayList;
import java.util.List;

/**
 * The address item views (LinearLayoutAddressBase) check their text with the view's filter type,
 * while BusinessAddress builds its rules as common.manager.filter.address filters: each of those is
 * handed to the view wrapped in the view's type, checking the same text with the same rule. An
 * empty-text rule stays an EmptyCheckFilter, which the view only enforces on save.
 */
final class ViewCheckFilters {

    private ViewCheckFilters() {
    }

    static List<ICheckFilter<CheckResult, CheckValue>> of(
            List<com.selritix.jollychic.common.manager.filter.address.base.ICheckFilter<
                    com.selritix.jollychic.common.manager.filter.address.base.CheckResult, CheckValues>> filters) {
        if (filters == null) {
            return null;
        }
        List<ICheckFilter<CheckResult, CheckValue>> viewFilters = new ArrayList<>(filters.size());
        for (final com.selritix.jollychic.common.manager.filter.address.base.ICheckFilter<
                com.selritix.jollychic.common.manager.filter.address.base.CheckResult, CheckValues> filter : filters) {
            if (filter instanceof com.selritix.jollychic.common.manager.filter.address.EmptyCheckFilter) {
                viewFilters.add(new EmptyCheckFilter(null) {
                    @Override
                    public CheckResult doCheck(CheckValue checkValue) {
                        return check(filter, checkValue);
                    }
                });
            } else {
                viewFilters.add(new ICheckFilter<CheckResult, CheckValue>() {
                    @Override
                    public CheckResult doCheck(CheckValue checkValue) {
                        return check(filter, checkValue);
                    }
                });
            }
        }
        return viewFilters;
    }

    private static CheckResult check(
            com.selritix.jollychic.common.manager.filter.address.base.ICheckFilter<
                    com.selritix.jollychic.common.manager.filter.address.base.CheckResult, CheckValues> filter,
            CheckValue checkValue) {
        com.selritix.jollychic.common.manager.filter.address.base.CheckResult result =
                filter.doCheck(checkValue == null ? null : new CheckValues(checkValue.getValue()));
        return new CheckResult(result.getResultType(), result.getMsg());
    }
}
