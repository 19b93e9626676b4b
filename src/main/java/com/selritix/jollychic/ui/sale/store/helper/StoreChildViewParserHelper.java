/*
 * Builds each child fragment of a store page. Each method asks the navigator for the fragment at a
 * fixed route path and casts it to the concrete fragment class. A StoreChildViewCode string (home,
 * category, all, new) on each method ties it to its child page. Only the home page takes a
 * StoreHomeViewParam; the other three share StoreViewParam.
 */
package com.selritix.jollychic.ui.sale.store.helper;

import com.selritix.jollychic.base.common.arouter.navigator.INavigator;
import com.selritix.jollychic.ui.sale.store.category.FragmentStoreAllGoods;
import com.selritix.jollychic.ui.sale.store.home.FragmentStoreHome;
import com.selritix.jollychic.ui.sale.store.home.StoreHomeViewParam;
import com.selritix.jollychic.ui.sale.store.homecategory.FragmentStoreCategory;
import com.selritix.jollychic.ui.sale.store.model.StoreViewParam;
import com.selritix.jollychic.ui.sale.store.newarrival.FragmentStoreNewGoods;

/**
 * 商店下所有模块分页
 */
public class StoreChildViewParserHelper {

    @StoreChildViewCode("home")
    public FragmentStoreHome getStoreHome(INavigator navigator, StoreHomeViewParam viewParam) {
        // The cast throws ClassCastException if the route yields another fragment type, so the
        // path and the return type must change together.
        return (FragmentStoreHome) navigator.buildFragment("/app/ui/sale/store/home/FragmentStoreHome", viewParam);
    }

    @StoreChildViewCode("category")
    public FragmentStoreCategory getStoreCategory(INavigator navigator, StoreViewParam viewParam) {
        return (FragmentStoreCategory) navigator.buildFragment("/app/ui/sale/store/homecategory/FragmentStoreCategory", viewParam);
    }

    @StoreChildViewCode("all")
    public FragmentStoreAllGoods getStoreAllGoods(INavigator navigator, StoreViewParam viewParam) {
        return (FragmentStoreAllGoods) navigator.buildFragment("/app/ui/sale/store/category/FragmentStoreAllGoods", viewParam);
    }

    @StoreChildViewCode("new")
    public FragmentStoreNewGoods getStoreNewGoods(INavigator navigator, StoreViewParam viewParam) {
        return (FragmentStoreNewGoods) navigator.buildFragment("/app/ui/sale/store/newarrival/FragmentStoreNewGoods", viewParam);
    }
}
