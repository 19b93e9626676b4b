/*
 * Wraps a list of CommonStoreModel entries for a module with the fixed view type 16; the setter
 * keeps the caller's list reference, so later changes to that list show here.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.CommonStoreModel;

import java.util.ArrayList;

public class ScoreStoreEdtionModule extends BaseNativeEdtionModule {

    private ArrayList<CommonStoreModel> storeList;

    @Override
    public int getViewType() {
        return 16;
    }

    public ArrayList<CommonStoreModel> getStoreList() {
        return storeList;
    }

    public void setStoreList(ArrayList<CommonStoreModel> storeList) {
        this.storeList = storeList;
    }

}
