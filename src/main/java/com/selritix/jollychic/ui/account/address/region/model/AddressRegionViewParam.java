/*
 * Holds the parameters a region picker screen is opened with: the address type, the parent region
 * and country being browsed, the state, city and district ids chosen so far, and the region lists
 * already loaded at each level. The nested Builder takes the type, parent id and country id up
 * front and lets the other level ids and lists be set by chaining. Its build methods copy those
 * values into a new instance, optionally handing a ViewTraceModel to the base class. The address
 * model, tab count and tab titles are not reached by the Builder; they only arrive through setters
 * or the parcel. Every field is written to and read from a Parcel in a fixed order.
 */
package com.selritix.jollychic.ui.account.address.region.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.account.address.region.entity.AddressRegionListBean;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

import java.util.List;

public class AddressRegionViewParam extends BaseViewParamsModel {

    private int type;
    private int parentId;
    private int countryId;
    /**
     * Filled from the Builder's containerBean; stateBean, cityBean and districtBean hold the list
     * for each level separately.
     */
    private AddressRegionListBean listBean;
    private AddressRegionListBean stateBean;
    private AddressRegionListBean cityBean;
    private AddressRegionListBean districtBean;
    private int stateId;
    private int cityId;
    private int districtId;
    private AddressModel addressModel;
    /**
     * tabCount and tabTitleList are stored independently; nothing here keeps tabCount equal to the
     * size of the list.
     */
    private int tabCount;
    private List<String> tabTitleList;

    /**
     * Builds without a ViewTraceModel, so the base class gets its no-argument constructor; the
     * Builder's byte type widens to int here.
     */
    private AddressRegionViewParam(Builder builder) {
        type           = builder.type;
        parentId       = builder.parentId;
        countryId      = builder.countryId;
        listBean       = builder.containerBean;
        stateBean      = builder.stateBean;
        cityBean       = builder.cityBean;
        districtBean   = builder.districtBean;
        stateId        = builder.stateId;
        cityId         = builder.cityId;
        districtId     = builder.districtId;
    }

    /**
     * Performs the same field copy as the other constructor, but first passes the trace model to
     * the base class.
     */
    private AddressRegionViewParam(Builder builder, ViewTraceModel viewTraceModel) {
        super(viewTraceModel);

        type           = builder.type;
        parentId       = builder.parentId;
        countryId      = builder.countryId;
        listBean       = builder.containerBean;
        stateBean      = builder.stateBean;
        cityBean       = builder.cityBean;
        districtBean   = builder.districtBean;
        stateId        = builder.stateId;
        cityId         = builder.cityId;
        districtId     = builder.districtId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public AddressRegionListBean getListBean() {
        return listBean;
    }

    public void setListBean(AddressRegionListBean listBean) {
        this.listBean = listBean;
    }

    public AddressRegionListBean getStateBean() {
        return stateBean;
    }

    public void setStateBean(AddressRegionListBean stateBean) {
        this.stateBean = stateBean;
    }

    public AddressRegionListBean getCityBean() {
        return cityBean;
    }

    public void setCityBean(AddressRegionListBean cityBean) {
        this.cityBean = cityBean;
    }

    public AddressRegionListBean getDistrictBean() {
        return districtBean;
    }

    public void setDistrictBean(AddressRegionListBean districtBean) {
        this.districtBean = districtBean;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public int getTabCount() {
        return tabCount;
    }

    public void setTabCount(int tabCount) {
        this.tabCount = tabCount;
    }

    public List<String> getTabTitleList() {
        return tabTitleList;
    }

    public void setTabTitleList(List<String> tabTitleList) {
        this.tabTitleList = tabTitleList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state goes first, then each field in declaration order, and the Parcel constructor
        // below reads back in exactly this sequence. Adding a field therefore means adding it at
        // the same position in both places.
        super.writeToParcel(dest, flags);

        dest.writeInt(this.type);
        dest.writeInt(this.parentId);
        dest.writeInt(this.countryId);
        // writeParcelable records the concrete class along with the value and accepts null, which
        // is why the reader passes a class loader for each bean.
        dest.writeParcelable(this.listBean, flags);
        dest.writeParcelable(this.stateBean, flags);
        dest.writeParcelable(this.cityBean, flags);
        dest.writeParcelable(this.districtBean, flags);
        dest.writeInt(this.stateId);
        dest.writeInt(this.cityId);
        dest.writeInt(this.districtId);
        dest.writeParcelable(this.addressModel, flags);
        dest.writeInt(this.tabCount);
        // writeStringList and createStringArrayList pair up, so a null tabTitleList comes back as
        // null.
        dest.writeStringList(this.tabTitleList);
    }

    protected AddressRegionViewParam(Parcel in) {
        super(in);

        this.type           = in.readInt();
        this.parentId       = in.readInt();
        this.countryId      = in.readInt();
        this.listBean       = in.readParcelable(AddressRegionListBean.class.getClassLoader());
        this.stateBean      = in.readParcelable(AddressRegionListBean.class.getClassLoader());
        this.cityBean       = in.readParcelable(AddressRegionListBean.class.getClassLoader());
        this.districtBean   = in.readParcelable(AddressRegionListBean.class.getClassLoader());
        this.stateId        = in.readInt();
        this.cityId         = in.readInt();
        this.districtId     = in.readInt();
        this.addressModel   = in.readParcelable(AddressModel.class.getClassLoader());
        this.tabCount       = in.readInt();
        this.tabTitleList   = in.createStringArrayList();
    }

    public static final Parcelable.Creator<AddressRegionViewParam> CREATOR = new Parcelable.Creator<AddressRegionViewParam>() {
        @Override
        public AddressRegionViewParam createFromParcel(Parcel source) {
            return new AddressRegionViewParam(source);
        }

        @Override
        public AddressRegionViewParam[] newArray(int size) {
            return new AddressRegionViewParam[size];
        }
    };

    /**
     * Collects values for an AddressRegionViewParam; fields that are never set stay 0 or null.
     * build can be called more than once, and each call produces a new instance from the current
     * values.
     */
    public static class Builder {

        private int      parentId;        //上级区域ID
        /**
         * Held as a byte, so only values from -128 to 127 can be passed in, even though the built
         * object stores the type as an int.
         */
        private byte     type;		      //地址类型
        private int      countryId;       //国家区域 ID
        /**
         * Becomes listBean in the built object.
         */
        private AddressRegionListBean containerBean;
        private AddressRegionListBean stateBean;
        private AddressRegionListBean cityBean;
        private AddressRegionListBean districtBean;
        private int       stateId;        //省 ID
        private int       cityId;         //市 ID
        private int       districtId;     //区 ID

        /**
         * Only parentId, type and countryId are taken up front. The level ids and lists are set
         * through the chained setters, each of which returns this.
         */
        public Builder(int parentId, byte type, int countryId) {
            this.parentId = parentId;
            this.type     = type;
            this.countryId = countryId;
        }

        public Builder setParentId(int parentId) {
            this.parentId = parentId;
            return this;
        }

        public Builder setType(byte type) {
            this.type = type;
            return this;
        }

        public Builder setContainerBean(AddressRegionListBean containerBean) {
            this.containerBean = containerBean;
            return this;
        }

        public Builder setStateBean(AddressRegionListBean stateBean) {
            this.stateBean = stateBean;
            return this;
        }

        public Builder setCityBean(AddressRegionListBean cityBean) {
            this.cityBean = cityBean;
            return this;
        }

        public Builder setDistrictBean(AddressRegionListBean districtBean) {
            this.districtBean = districtBean;
            return this;
        }

        public Builder setCountryId(int countryId) {
            this.countryId = countryId;
            return this;
        }

        public Builder setStateId(int stateId) {
            this.stateId = stateId;
            return this;
        }

        public Builder setCityId(int cityId) {
            this.cityId = cityId;
            return this;
        }

        public Builder setDistrictId(int districtId) {
            this.districtId = districtId;
            return this;
        }

        public AddressRegionViewParam build() {
            return new AddressRegionViewParam(this);
        }

        /**
         * Use this overload to attach a ViewTraceModel; build() calls the base class's no-argument
         * constructor instead.
         */
        public AddressRegionViewParam build(ViewTraceModel viewTraceModel) {
            return new AddressRegionViewParam(this, viewTraceModel);
        }
    }
}
