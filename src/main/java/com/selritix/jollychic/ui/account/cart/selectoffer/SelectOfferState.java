/*
 * Holds the select offer screen's mutable selection state, shared by reference between the adapter
 * and every row holder it creates.
 */
package com.selritix.jollychic.ui.account.cart.selectoffer;

import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;

import java.util.ArrayList;
import java.util.List;

/**
 * selected offer states
 */
public class SelectOfferState {

    /**
     * -1 means no row is selected yet.
     */
    private int selectedIndex = -1;
    private boolean allSelected;
    private boolean showEmpty;
    private int pageNum;

    /**
     * The getter returns this list itself, so callers change the selection by editing it, and rows
     * read it to decide their checked and enabled state.
     */
    private List<ShoppingGoodModel> goodList = new ArrayList<>();

    private List<Integer> stepList = new ArrayList<>();

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public List<ShoppingGoodModel> getGoodList() {
        return goodList;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public List<Integer> getStepList() {
        return stepList;
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
