/*
 * Static list helpers for store selection: toggling an id in the selected list and removing the
 * selected stores from the shown list.
 */
package com.selritix.jollychic.ui.account.wishlist.stores;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Predicate;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.ui.account.wishlist.stores.model.WishShopModel;

import java.util.ArrayList;
import java.util.List;

class WishShopHelper {

    /**
     * Adds id if it is absent, else removes its first occurrence by index; with [a, b], passing b
     * gives [a] and passing c gives [a, b, c].
     */
    static void toggleSelection(List<String> selectIds, String id) {
        int index = selectIds.indexOf(id);
        if (index == -1) {
            selectIds.add(id);
        } else {
            selectIds.remove(index);
        }
    }

    /**
     * Walks a copy so that removals from wishStoreList do not disturb the iteration; selectIds is
     * cleared only when both lists were non-empty.
     */
    static void removeSelected (List<WishShopModel> wishStoreList, List<String> selectIds) {
        if (CollectionUtil.isNotEmpty(wishStoreList)
                && CollectionUtil.isNotEmpty(selectIds)) {
            Stream.of(new ArrayList<>(wishStoreList))
                    .filter((Predicate<WishShopModel>) wishShopModel -> isSelected(selectIds, wishShopModel))
                    .forEach((Consumer<WishShopModel>) wishStoreList::remove);
            selectIds.clear();
        }
    }

    private static boolean isSelected(List selectIds, WishShopModel data) {
        return selectIds.contains(data.getStoreId());
    }

}
