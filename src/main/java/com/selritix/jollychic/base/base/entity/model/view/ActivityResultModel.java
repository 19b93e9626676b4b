/*
 * Carries the three arguments of one onActivityResult callback as an immutable value.
 * FragmentForViewPagerBase.onActivityResult builds it and passes it to dispatchActivityResult,
 * which runs it through the result interceptor and onActivityResultReceived.
 */
package com.selritix.jollychic.base.base.entity.model.view;

import android.content.Intent;

/**
 * Model base：base onActivityResult响应
 */
public class ActivityResultModel {


    private final int requestCode;

    private final int resultCode;

    /**
     * Stored as received and may be null when the finished activity returned no data, so readers
     * must check it before use.
     */
    private final Intent resultIntent;



    public ActivityResultModel(int requestCode, int resultCode, Intent resultIntent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.resultIntent = resultIntent;
    }



    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getResultIntent() {
        return resultIntent;
    }

    @Override
    public String toString() {
        return "ActivityResultModel{" + "requestCode=" + requestCode + ", resultCode=" + resultCode +
                ", resultIntent=" + resultIntent + '}';
    }

}
