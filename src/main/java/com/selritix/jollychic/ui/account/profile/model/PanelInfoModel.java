/*
 * Describes one entry of the account panel: a deep link, a description, an icon URL, a name, the
 * tracking names spmName and eventName, and an isExpand flag. It also holds nested lists of more
 * PanelInfoModel entries under children and group. The nested lists form a tree, and parceling
 * walks it recursively, writing and rebuilding each nested element through this same class. No
 * base-class state is parceled.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;

public class PanelInfoModel extends BaseParcelableModel {
    public static final Parcelable.Creator<PanelInfoModel> CREATOR = new Parcelable.Creator<PanelInfoModel>() {
        @Override
        public PanelInfoModel createFromParcel(Parcel source) {
            return new PanelInfoModel( source );
        }

        @Override
        public PanelInfoModel[] newArray(int size) {
            return new PanelInfoModel[size];
        }
    };
    private String deeplink;
    private String desc;
    private String iconURL;
    private String name;
    /**
     * Nested entries of this same type. The list may be null, and a null list comes back as null
     * after parceling.
     */
    private ArrayList<PanelInfoModel>children;
    private String spmName;
    private String eventName;


    /**
     * A second nested list, parceled right after children. The two lists are kept separately and
     * never merged here.
     */
    private ArrayList<PanelInfoModel>group;
    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink( String deeplink ) {
        this.deeplink = deeplink;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc( String desc ) {
        this.desc = desc;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL( String iconURL ) {
        this.iconURL = iconURL;
    }

    public String getName() {
        return name;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public String getSpmName() {
        return spmName;
    }

    public void setSpmName(String spmName) {
        this.spmName = spmName;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public ArrayList<PanelInfoModel> getChildren() {
        return children;
    }

    public void setChildren( ArrayList<PanelInfoModel> children ) {
        this.children = children;
    }

    public PanelInfoModel() {
    }

    public ArrayList<PanelInfoModel> getGroup() {
        return group;
    }

    public void setGroup( ArrayList<PanelInfoModel> group ) {
        this.group = group;
    }

    /**
     * Expanded or collapsed state. It is also parceled, so an entry keeps it across a Parcel round
     * trip.
     */
    private boolean isExpand;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand( boolean expand ) {
        isExpand = expand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel order is not the declaration order. spmName and eventName come last, after the
     * isExpand byte, and the Parcel constructor mirrors this. A new field should be added at the
     * same position in both methods.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString( this.deeplink );
        dest.writeString( this.desc );
        dest.writeString( this.iconURL );
        dest.writeString( this.name );
        dest.writeTypedList( this.children );
        dest.writeTypedList( this.group );
        dest.writeByte( this.isExpand ? (byte) 1 : (byte) 0 );
        dest.writeString( this.spmName );
        dest.writeString( this.eventName );
    }

    protected PanelInfoModel( Parcel in ) {
        this.deeplink = in.readString();
        this.desc = in.readString();
        this.iconURL = in.readString();
        this.name = in.readString();
        // CREATOR is this class's own, so each child is rebuilt by a recursive call to this
        // constructor. A deeply nested tree therefore means equally deep recursion.
        this.children = in.createTypedArrayList( CREATOR );
        this.group = in.createTypedArrayList( CREATOR );
        // Any nonzero byte reads as expanded, matching the 1 or 0 written by writeToParcel.
        this.isExpand = in.readByte() != 0;
        this.spmName = in.readString();
        this.eventName = in.readString();
    }
}
