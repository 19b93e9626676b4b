/*
 * Splits a region list into groups keyed by initial letter, taking the initials in the order of a
 * string-array resource. The Arabic array is used for two countries under the Arabic language, and
 * the English array otherwise. Each region joins the first initial that matches its first
 * character. Regions matching no initial go under "#" as the last group. The passed list is
 * changed along the way: grouped regions are removed from it, and what remains becomes the "#"
 * group itself.
 */
package com.selritix.jollychic.ui.account.address.helper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.address.RegionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegionInitialsGrouper {

    /**
     * Key for the group of regions that match no initial.
     */
    private static final String OTHER_INITIAL = "#";

    public List<Map<String, List<RegionBean>>> groupRegionsByInitial(Context ctx, int countryId, List<RegionBean> regionBeanList) {
        // A null context or an empty list gives an empty result.
        if (ctx == null || CollectionUtil.isEmpty(regionBeanList)) {
            return ToolListExt.createEmptyArrayList();
        }

        final List<Map<String, List<RegionBean>>> result = new ArrayList<>();
        final int initialType = isArabicCountry(countryId) ? R.array.arabic_initials : R.array.english_initials;
        final String[] initialList = ctx.getResources().getStringArray(initialType);
        // Initials with no match add no group. Matches are removed before the next initial is
        // tried, so each region lands in exactly one group.
        for (String initial : initialList) {
            Map<String, List<RegionBean>> initialGroup = extractInitialGroup(initial, regionBeanList);
            if (initialGroup != null) {
                result.add(initialGroup);
            }
        }

        // The leftover list placed here is the caller's own list instance.
        if (CollectionUtil.isNotEmpty(regionBeanList)) {
            final Map<String, List<RegionBean>> remainderGroup = new HashMap<>();
            remainderGroup.put(OTHER_INITIAL, regionBeanList);
            result.add(remainderGroup);
        }
        return result;
    }

    @Nullable
    private Map<String, List<RegionBean>> extractInitialGroup(String initial, @NonNull List<RegionBean> sourceList) {
        List<RegionBean> groupedList = filterByInitial(initial, sourceList);
        if (CollectionUtil.isNotEmpty(groupedList)) {
            final Map<String, List<RegionBean>> group = new HashMap<>();
            group.put(initial, groupedList);
            // This removes the grouped items from the caller's list.
            sourceList.removeAll(groupedList);
            return group;
        }
        return null;
    }

    /**
     * <p>Filter out items by element</p>
     *
     * @param initialElement element
     * @param items          items to filter
     * @return filter out items
     */
    @NonNull
    private List<RegionBean> filterByInitial(String initialElement, @NonNull List<RegionBean> items) {
        List<RegionBean> resultList = new ArrayList<>();
        for (RegionBean entity : items) {
            // Only the first characters are compared, case-sensitively, and an empty initial or
            // empty region name matches nothing.
            if (StringUtils.isNotEmpty(initialElement) && StringUtils.isNotEmpty(entity.getRegionName()) && initialElement.charAt(0) == entity.getRegionName().charAt(0)) {
                resultList.add(entity);
            }
        }
        return resultList;
    }

    /**
     * Arabic initials are used only for these countries while the language is Arabic
     */
    private boolean isArabicCountry(int countryId) {
        return LanguageManager.getInstance().isLanguageArab() && (countryId == 1876 || countryId == 1859);
    }
}
