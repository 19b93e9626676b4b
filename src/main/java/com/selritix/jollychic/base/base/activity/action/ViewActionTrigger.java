/*
 * Parcelable pairing of an ARouter path with an optional params model. It travels in launch extras
 * from IViewAction's registration helpers to ViewActionDispatcher, which resolves the path to an
 * IViewAction and hands it the params. The Parcel constructor and writeToParcel must keep the same
 * field order: path, then params.
 */
package com.selritix.jollychic.base.base.activity.action;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * action 点模型
 * <p>
 * 发送方法，{@link IViewAction#registerViewAction(android.content.Intent, ViewActionTrigger...)}</p>
 * 接收方法，{@link ViewActionDispatcher}
 */
@SuppressWarnings("NullableProblems")
public class ViewActionTrigger extends BaseParcelableModel {

    private String path;
    private BaseParcelableModel params;

    /**
     * Needed so a Bundle can rebuild triggers when getParcelableArrayList reads them from a
     * Parcel.
     */
    public static final Parcelable.Creator<ViewActionTrigger> CREATOR = new Parcelable.Creator<ViewActionTrigger>() {
        @Override
        public ViewActionTrigger createFromParcel(Parcel source) {
            return new ViewActionTrigger(source);
        }

        @Override
        public ViewActionTrigger[] newArray(int size) {
            return new ViewActionTrigger[size];
        }
    };

    /**
     * Leaves path null; the dispatcher skips such a trigger unless setPath is called first.
     */
    public ViewActionTrigger() {
    }

    /**
     * Trigger without params; its action's doAction receives null.
     */
    public ViewActionTrigger(@NonNull String path) {
        this.path = path;
    }

    public ViewActionTrigger(@NonNull String path, @NonNull BaseParcelableModel params) {
        this.path = path;
        this.params = params;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public BaseParcelableModel getParams() {
        return params;
    }

    public void setParams(BaseParcelableModel params) {
        this.params = params;
    }

    protected ViewActionTrigger(Parcel in) {
        this.path = in.readString();
        // writeParcelable stores the concrete class name, so any BaseParcelableModel subclass
        // visible to this class loader comes back as its own type; a null params reads back as
        // null.
        this.params = in.readParcelable(BaseParcelableModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeParcelable(this.params, flags);
    }
}
