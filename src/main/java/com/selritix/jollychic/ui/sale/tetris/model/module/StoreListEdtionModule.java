/*
 * Describes one store entry in a store list module with the fixed view type 17, holding the store
 * model, its data position and its store type. flowShowType drives two checks that tell callers
 * which extra data to request.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

import com.selritix.jollychic.ui.sale.tetris.model.CommonStoreModel;

public class StoreListEdtionModule extends BaseNativeEdtionModule {

    private int flowShowType;
    private int dataPosition;
    private int storeType;
    private CommonStoreModel storeModel;

    /**
     * Value 1 asks only for following, 2 only for recommend, and 3 for both; 0, the default, or
     * any other value asks for neither.
     */
    public boolean isNeedRequestFollowing() {
        return flowShowType == 1 || flowShowType == 3;
    }

    public boolean isNeedRequestRecommend() {
        return flowShowType == 2 || flowShowType == 3;
    }

    public CommonStoreModel getStoreModel() {
        return storeModel;
    }

    public void setStoreModel(CommonStoreModel storeModel) {
        this.storeModel = storeModel;
    }

    public int getFlowShowType() {
        return flowShowType;
    }

    public void setFlowShowType(int flowShowType) {
        this.flowShowType = flowShowType;
    }

    public int getDataPosition() {
        return dataPosition;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    @Override
    public int getViewType() {
        return 17;
    }

}
