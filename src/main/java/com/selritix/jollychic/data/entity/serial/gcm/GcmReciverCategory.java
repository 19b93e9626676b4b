/*
 * Turns a push payload into navigation to a category page. fastjson fills categoryId and
 * categoryName from the keys catId and showTitle through the @JSONField setters, and fills
 * traceCode from its own name. doPushTaskThing then hands all three values to BusinessNotification
 * to build the target fragment and, when one is built, to switch from the current fragment to it.
 */
package com.selritix.jollychic.data.entity.serial.gcm;

import android.content.Context;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.presentation.business.BusinessNotification;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;

/**
 * A push that opens a first-level category's goods list.
 */
public class GcmReciverCategory extends BaseGcmReciverEntity {

    private static final long serialVersionUID = 1L;

    private String categoryId;
    private String categoryName;
    private String traceCode;

    /**
     * A push without category id finds no page to open (getCategoriesFragment gives null).
     */
    @Override
    public void doPushTaskThing(Context context, BaseFragment currentFragment) {
        BaseFragment fragment2Go = BusinessNotification.getCategoriesFragment(categoryName, categoryId, traceCode);
        if (fragment2Go != null) {
            // Only reached for a non-null target, so doJumpFragment never receives a null fragment
            // from this method.
            BusinessNotification.doJumpFragment(context, currentFragment, fragment2Go);
        }
    }

    public String getCategoryId() {
        return categoryId;
    }

    @JSONField(name = "catId")
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @JSONField(name = "showTitle")
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTraceCode() {
        return traceCode;
    }

    public void setTraceCode(String traceCode) {
        this.traceCode = traceCode;
    }
}
