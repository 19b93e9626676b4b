/*
 * Holds one wished-for store (id, name, logo image, status and deep link) and carries it between
 * Android components as a Parcelable. WishShopsMapper fills it from a server bean, and
 * WishShopsListModel parcels a list of these through CREATOR.
 */
package com.selritix.jollychic.ui.account.wishlist.stores.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Wish shop data info model
 */
public class WishShopModel extends BaseParcelableModel {

    private String storeId;
    private String storeName;
    private String storeLogoImage;
    private int status;
    private String deepLink;

    public WishShopModel() {
    }

    /**
     * @return non-null
     */
    @NonNull
    public String getStoreId() {
        // Turns a null id into an empty string, so callers never need a null check. The name and
        // logo getters do the same.
        return storeId == null ? "" : storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * @return non-null
     */
    @NonNull
    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * @return non-null
     */
    @NonNull
    public String getStoreLogoImage() {
        return storeLogoImage == null ? "" : storeLogoImage;
    }

    public void setStoreLogoImage(String storeLogoImage) {
        this.storeLogoImage = storeLogoImage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Unlike the string getters above, this returns the stored value as is, which can be null.
     */
    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor below.
        // Reordering either side without the other shifts every later field.
        dest.writeString(storeId);
        dest.writeString(storeName);
        dest.writeString(storeLogoImage);
        dest.writeInt(status);
        dest.writeString(deepLink);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. A null string written with
     * writeString comes back as null.
     */
    protected WishShopModel(Parcel in) {
        storeId = in.readString();
        storeName = in.readString();
        storeLogoImage = in.readString();
        status = in.readInt();
        deepLink = in.readString();
    }

    /**
     * Used by WishShopsListModel's createTypedArrayList to rebuild each list element.
     */
    public static final Parcelable.Creator<WishShopModel> CREATOR = new Parcelable.Creator<WishShopModel>() {
        @Override
        public WishShopModel createFromParcel(Parcel source) {
            return new WishShopModel(source);
        }

        @Override
        public WishShopModel[] newArray(int size) {
            return new WishShopModel[size];
        }
    };
}
