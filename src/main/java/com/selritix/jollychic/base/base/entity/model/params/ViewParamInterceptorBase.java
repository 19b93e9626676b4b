/*
 * Base params for a view that may stand in front of another: the route path and params of the view
 * to open next, plus a list of action triggers. These are parcelled after the inherited trace
 * model, and the next params are written with their own concrete type, so any BaseViewParamsModel
 * subclass can be nested.
 */
package com.selritix.jollychic.base.base.entity.model.params;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.activity.action.ViewActionTrigger;

import java.util.ArrayList;

/**
 * 拦截View参数基类
 */
public abstract class ViewParamInterceptorBase extends BaseViewParamsModel {

    private String nextPath;
    private BaseViewParamsModel nextViewParams;
    /**
     * May be null; writeTypedList then records null and createTypedArrayList returns null.
     */
    private ArrayList<ViewActionTrigger> viewActionTriggers;

    public ViewParamInterceptorBase() {
    }

    public ViewParamInterceptorBase(@NonNull String nextPath, @NonNull BaseViewParamsModel nextViewParams) {
        this.nextPath = nextPath;
        this.nextViewParams = nextViewParams;
    }

    public String getNextPath() {
        return nextPath;
    }

    public void setNextPath(String nextPath) {
        this.nextPath = nextPath;
    }

    public BaseViewParamsModel getNextViewParams() {
        return nextViewParams;
    }

    public void setNextViewParams(BaseViewParamsModel nextViewParams) {
        this.nextViewParams = nextViewParams;
    }

    public ArrayList<ViewActionTrigger> getViewActionTriggers() {
        return viewActionTriggers;
    }

    public void setViewActionTriggers(ArrayList<ViewActionTrigger> viewActionTriggers) {
        this.viewActionTriggers = viewActionTriggers;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.nextPath);
        // writeParcelable records the concrete class, so the nested params come back as their own
        // subclass.
        dest.writeParcelable(this.nextViewParams, flags);
        dest.writeTypedList(this.viewActionTriggers);
    }

    protected ViewParamInterceptorBase(Parcel in) {
        super(in);
        this.nextPath = in.readString();
        // The BaseViewParamsModel class loader is used to find the nested subclass's CREATOR.
        this.nextViewParams = in.readParcelable(BaseViewParamsModel.class.getClassLoader());
        this.viewActionTriggers = in.createTypedArrayList(ViewActionTrigger.CREATOR);
    }
}
