/*
 * Parameters handed to the share dialog, created only through Builder from a ShareModel, the
 * calling view and a share type, with optional id, feature code, Facebook callbacks and activity.
 * Parcelling writes the superclass state plus type, id, featureCode and shareModel.
 * facebookCallback, callbackManager and activity are not written, so an instance rebuilt from a
 * parcel returns null for them.
 */
package com.selritix.jollychic.ui.goods.share.model;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

public class ShareDialogParamsModel extends BaseViewParamsModel {
    private int type;
    private String id;
    private String featureCode;
    private ShareModel shareModel;
    private FacebookCallback<Sharer.Result> facebookCallback;
    private CallbackManager callbackManager;
    private Activity activity;

    /**
     * Private, so instances come only from Builder.build or the parcel constructor; the view trace
     * model goes through the superclass setter.
     */
    private ShareDialogParamsModel(Builder builder) {
        setViewTraceModel(builder.viewTraceModel);
        type = builder.type;
        id = builder.id;
        featureCode = builder.featureCode;
        facebookCallback = builder.facebookCallback;
        callbackManager = builder.callbackManager;
        activity = builder.activity;
        shareModel = builder.shareModel;
    }

    public int getType() {
        return type;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public String getId() {
        return id;
    }

    public FacebookCallback<Sharer.Result> getFacebookCallback() {
        return facebookCallback;
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public Activity getActivity() {
        return activity;
    }

    public ShareModel getShareModel() {
        return shareModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order type, id, featureCode, shareModel, after the superclass fields, must match the
        // Parcel constructor below.
        dest.writeInt(this.type);
        dest.writeString(this.id);
        dest.writeString(this.featureCode);
        dest.writeParcelable(this.shareModel, flags);
    }

    protected ShareDialogParamsModel(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.id = in.readString();
        this.featureCode = in.readString();
        // ShareModel's class loader is passed so the nested parcelable can be resolved when it is
        // read.
        this.shareModel = in.readParcelable(ShareModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShareDialogParamsModel> CREATOR =
            new Parcelable.Creator<ShareDialogParamsModel>() {
        @Override
        public ShareDialogParamsModel createFromParcel(Parcel source) {
            return new ShareDialogParamsModel(source);
        }

        @Override
        public ShareDialogParamsModel[] newArray(int size) {
            return new ShareDialogParamsModel[size];
        }
    };

    /**
     * Collects the values and builds the params in one step. Each setter returns the builder for
     * chaining, and any setter not called leaves its field null.
     */
    public static class Builder {
        private int type;
        private String id;
        private String featureCode;
        private FacebookCallback<Sharer.Result> facebookCallback;
        private CallbackManager callbackManager;
        private Activity activity;
        private ShareModel shareModel;
        private ViewTraceModel viewTraceModel;

        public Builder(ShareModel shareModel, @NonNull IBaseView baseView, int type) {
            this.type = type;
            // The view's context is cast to Activity, so it must be an Activity or null;
            // setActivity can replace it afterwards.
            this.activity = (Activity) baseView.getActivityCtx();
            this.viewTraceModel = baseView.getViewTraceModel();
            this.shareModel = shareModel;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setFeatureCode(String featureCode) {
            this.featureCode = featureCode;
            return this;
        }

        public Builder setFaceBookCallBack(FacebookCallback<Sharer.Result> facebookCallback,
                                           CallbackManager callbackManager) {
            // Both Facebook objects are set together, and ShareSubPresenter copies both into its
            // ShareOperateModel.
            this.facebookCallback = facebookCallback;
            this.callbackManager = callbackManager;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public ShareDialogParamsModel build() {
            return new ShareDialogParamsModel(this);
        }
    }
}
