/*
 * Holds a store id, tab code and module id and turns them into a tracking value for one list item
 * through BusinessSpm. The Builder requires the store id and tab code, and the module id stays 0
 * unless it is set. Setters change the values that later getStoreSpm calls use.
 */
package com.selritix.jollychic.ui.sale.store.model;

import com.selritix.jollychic.base.common.analytics.BusinessSpm;

public class StoreSpmParamsModel {
    private int storeId;
    private String tabCode;
    private int moduleId;

    private StoreSpmParamsModel(Builder builder) {
        storeId = builder.storeId;
        tabCode = builder.tabCode;
        moduleId = builder.moduleId;
    }

    /**
     * Passes four prefixed segments to BusinessSpm. For example, storeId 12, tabCode "new",
     * moduleId 3 and index 0 give "STR12", "Pnew", "M3" and "L0". String concatenation turns a
     * null tabCode into "Pnull".
     */
    public String getStoreSpm(int index) {
        return BusinessSpm.createSpmItemValue("STR" + storeId, "P" + tabCode, "M" + moduleId, "L" + index);
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getTabCode() {
        return tabCode;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public static class Builder {
        private int storeId;
        private String tabCode;
        private int moduleId;

        public Builder(int storeId, String tabCode) {
            this.storeId = storeId;
            this.tabCode = tabCode;
        }

        public StoreSpmParamsModel.Builder setModuleId(int moduleId) {
            this.moduleId = moduleId;
            return this;
        }

        public StoreSpmParamsModel build() {
            return new StoreSpmParamsModel(this);
        }
    }
}
