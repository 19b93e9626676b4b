/*
 * Turns the new-arrival tab entities into the name list that AdapterMyOrderViewPager uses for
 * titles. The conversion is static because it runs inside the super call's argument.
 */
package com.selritix.jollychic.ui.adapter.base;

import android.view.View;

import com.selritix.jollychic.data.entity.serial.NewInTabEntity;
import com.selritix.jollychic.ui.adapter.AdapterMyOrderViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the new-arrival page's tabs, each titled by its tab's name.
 */
public class AdapterNewInViewPager extends AdapterMyOrderViewPager<View> {

    public AdapterNewInViewPager(List<? extends View> viewList, List<NewInTabEntity> tabEntityList) {
        super(viewList, getTabNames(tabEntityList));
    }

    private static List<String> getTabNames(List<NewInTabEntity> tabEntityList) {
        List<String> names = new ArrayList<>();
        if (tabEntityList != null) {
            for (NewInTabEntity entity : tabEntityList) {
                // A null entity still takes a slot, holding an empty name, so name i keeps
                // belonging to view i; a null entity list gives an empty list, and every tab is
                // then untitled.
                names.add(entity == null ? "" : entity.getTabName());
            }
        }
        return names;
    }
}
