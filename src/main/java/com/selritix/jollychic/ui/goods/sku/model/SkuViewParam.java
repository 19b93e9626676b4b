/*
 * Carries the arguments a goods-variant screen is opened with: the goods id, an optional
 * shopping-bag entry, where the request came from, which action mode applies, pricing and tracking
 * strings, and flash-sale data. Instances are made through the nested Builder. Its build passes
 * the builder to a private constructor, which copies each field and replaces an unset action of 0
 * with ACTION_NORMAL; later changes go through the plain setters. The object also travels through
 * a Parcel: writeToParcel first lets BaseViewParamsModel write its part, then appends this class's
 * fields. The Parcel constructor reads them back in that same order, so the two must always change
 * together.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;

import java.util.ArrayList;
import java.util.List;

public class SkuViewParam extends BaseViewParamsModel {

    /**
     * Codes stored in action. The private codes 5 and 6 are tested only inside isNeedSpecial2H5,
     * so code outside this class cannot refer to them by name.
     */
    public static final int ACTION_NORMAL = 1;
    public static final int ACTION_GIFT   = 2;
    private static final int ACTION_OLD_USER   = 5;
    private static final int ACTION_INVITE = 6;

    public static final int ACTION_SEC_KILL = 10; // 秒杀调用

    /**
     * The callPageType value that marks the new-user surprise area, as the comment on that field
     * also lists.
     */
    public static final int CALL_TYPE_NEW_USER_GIFT = 1;//新人惊喜专区

    private int goodsId;//Product ID
    private ShoppingGoodModel shoppingBag;
    private boolean isSelectLocal;
    private int sourceType;//来源类型
    private int sourceId;//来源Id
    private String trackNo;//自定义投放标识
    private boolean isInteractiveLocal;
    /**
     * One of the ACTION_ codes. The builder path never leaves it at 0, but setAction and
     * unparceling store whatever value they are given.
     */
    private int action;
    private int goodsType;//商品类型
    private double promotePrice;
    private int moduleId;
    private String goodsOtherInfo;
    private String algorithm;
    private String featureCode;
    private String srid;
    private int editState;
    private int invokeSource;//调用来源
    /**
     * Holds the same list reference handed to the builder or setter. After unparceling it is a
     * freshly created list and is never null.
     */
    private List<Integer> depotCoverageAreaIds;
    private String seckillGroupCode; //秒杀活动code
    private int callPageType; //1：新人惊喜专区
    /**
     * Not set by the Builder: it starts at 0 and changes only through setOverRide or when read
     * from a Parcel.
     */
    private int overRide;//是否覆盖原有数据

    /**
     * Reachable only from Builder.build. The viewTraceModel goes to the BaseViewParamsModel
     * constructor before any field of this class is assigned.
     */
    private SkuViewParam(Builder builder) {
        super(builder.viewTraceModel);
        this.goodsId = builder.goodsId;
        this.shoppingBag = builder.shoppingBag;
        this.isSelectLocal = builder.isSelectLocal;
        this.sourceType = builder.sourceType;
        this.sourceId = builder.sourceId;
        this.trackNo = builder.trackNo;
        this.isInteractiveLocal = builder.isInteractiveLocal;
        // An action of 0 means setAction was never called, so it defaults to ACTION_NORMAL. For
        // example, a builder given only setGoodsId(42) yields action 1, while
        // setAction(ACTION_SEC_KILL) keeps 10.
        this.action = builder.action == 0 ? ACTION_NORMAL : builder.action;
        this.goodsType = builder.goodsType;
        this.promotePrice = builder.promotePrice;
        this.moduleId = builder.moduleId;
        this.goodsOtherInfo = builder.goodsOtherInfo;
        this.algorithm = builder.algorithm;
        this.featureCode = builder.featuerCode;
        this.srid = builder.srid;
        this.editState = builder.editState;
        this.invokeSource = builder.invokeSource;
        this.depotCoverageAreaIds = builder.depotCoverageAreaIds;
        this.seckillGroupCode = builder.seckillGroupCode;
        this.callPageType = builder.callPageType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getEditState() {
        return editState;
    }

    public void setEditState(int editState) {
        this.editState = editState;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public ShoppingGoodModel getShoppingBag() {
        return shoppingBag;
    }

    public void setShoppingBag(ShoppingGoodModel shoppingBag) {
        this.shoppingBag = shoppingBag;
    }

    public boolean isSelectLocal() {
        return isSelectLocal;
    }

    public void setSelectLocal(boolean selectLocal) {
        isSelectLocal = selectLocal;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public void setTrackNo(String trackNo) {
        this.trackNo = trackNo;
    }

    public boolean isInteractiveLocal() {
        return isInteractiveLocal;
    }

    public void setInteractiveLocal(boolean interactiveLocal) {
        isInteractiveLocal = interactiveLocal;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getGoodsOtherInfo() {
        return goodsOtherInfo;
    }

    public void setGoodsOtherInfo(String goodsOtherInfo) {
        this.goodsOtherInfo = goodsOtherInfo;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    public String getSrid() {
        return srid;
    }

    public void setSrid(String srid) {
        this.srid = srid;
    }

    public int getInvokeSource() {
        return invokeSource;
    }

    public void setInvokeSource(int invokeSource) {
        this.invokeSource = invokeSource;
    }

    public List<Integer> getDepotCoverageAreaIds() {
        return depotCoverageAreaIds;
    }

    public void setDepotCoverageAreaIds(List<Integer> depotCoverageAreaIds) {
        this.depotCoverageAreaIds = depotCoverageAreaIds;
    }

    /**
     * Collects values before build. Each setter returns the same Builder so calls can be chained.
     * Fields never set keep Java defaults (0, false, null) in the built object, except action,
     * which the constructor turns into ACTION_NORMAL.
     */
    public static class Builder{

        private ViewTraceModel viewTraceModel;
        private int goodsId;//Product ID
        private ShoppingGoodModel shoppingBag;
        private boolean isSelectLocal;
        private int sourceType; //来源类型
        private int sourceId;//来源Id
        private String trackNo;//自定义投放标识
        private boolean isInteractiveLocal;
        private int action;
        private int goodsType;//商品类型
        private double promotePrice;
        private int moduleId;
        private String goodsOtherInfo;
        private String algorithm;
        private String featuerCode;
        private String srid;
        private int editState;
        private int invokeSource;//调用来源
        private List<Integer> depotCoverageAreaIds;
        private String seckillGroupCode; //秒杀活动code
        private int callPageType;

        /**
         * The trace model is the only required argument, because the base class receives it when
         * build runs.
         */
        public Builder(@NonNull ViewTraceModel viewTraceModel) {
            this.viewTraceModel = viewTraceModel;
        }

        public Builder setGoodsId(int goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder setShoppingBag(ShoppingGoodModel shoppingBag) {
            this.shoppingBag = shoppingBag;
            return this;
        }

        public Builder setSelectLocal(boolean selectLocal) {
            this.isSelectLocal = selectLocal;
            return this;
        }

        public Builder setSourceType(int type){
            this.sourceType = type;
            return this;
        }

        public Builder setSourceId(int sourceId){
            this.sourceId = sourceId;
            return this;
        }

        public Builder setTrackNo(String trackNo){
            this.trackNo = trackNo;
            return this;
        }

        public Builder isInteractiveLocal(boolean isInteractive) {
            this.isInteractiveLocal = isInteractive;
            return this;
        }

        public Builder setAction(int action) {
            this.action = action;
            return this;
        }

        public Builder setGoodsType(int goodsType) {
            this.goodsType = goodsType;
            return this;
        }

        public Builder setPromotePrice(double promotePrice) {
            this.promotePrice = promotePrice;
            return this;
        }

        public Builder setModuleId(int moduleId) {
            this.moduleId = moduleId;
            return this;
        }

        public Builder setGoodsOtherInfo(String goodsOtherInfo) {
            this.goodsOtherInfo = goodsOtherInfo;
            return this;
        }

        public Builder setAlgorithm(String algorithm) {
            this.algorithm = algorithm;
            return this;
        }

        public Builder setFeatureCode(String featuerCode) {
            this.featuerCode = featuerCode;
            return this;
        }

        public Builder setSrid(String srid) {
            this.srid = srid;
            return this;
        }

        /**
         * Stores the caller's list reference without copying, so later changes to that list show
         * through every SkuViewParam built from this builder.
         */
        public Builder setDepotCoverageAreaId(List<Integer> depotCoverageAreaIds) {
            this.depotCoverageAreaIds = depotCoverageAreaIds;
            return this;
        }

        /**
         * Each call creates a new SkuViewParam from the builder's current values. Primitive and
         * string values are fixed at this moment, while the shopping bag and the area-id list stay
         * shared references.
         */
        public SkuViewParam build() {
            return new SkuViewParam(this);
        }

        public Builder setEditState(int editState) {
            this.editState = editState;
            return this;
        }

        public Builder setInvokeSource(int invokeSource) {
            this.invokeSource = invokeSource;
            return this;
        }

        public Builder setSecKillGroupCode(String seckillGroupCode) {
            this.seckillGroupCode = seckillGroupCode;
            return this;
        }

        public Builder setCallPageType(int callPageType) {
            this.callPageType = callPageType;
            return this;
        }
    }

    /**
     * True for ACTION_GIFT (2), ACTION_OLD_USER (5) and ACTION_INVITE (6). ACTION_NORMAL (1),
     * ACTION_SEC_KILL (10) and any other code give false.
     */
    public boolean isNeedSpecial2H5() {
        return action == ACTION_GIFT || action == ACTION_INVITE|| action == ACTION_OLD_USER;
    }

    /* -------------parcel----------------- */

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The base class's data goes first, so the Parcel constructor must call super(in) before
        // it reads any field here. The writes below fix the read order.
        super.writeToParcel(dest, flags);

        dest.writeInt(this.goodsId);
        // The shopping-bag entry is written as a nested Parcelable and read back with
        // ShoppingGoodModel's class loader.
        dest.writeParcelable(this.shoppingBag, flags);
        // Booleans travel as one byte, 1 for true and 0 for false. The reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isSelectLocal ? (byte)1 : (byte)0);
        dest.writeInt(this.sourceType);
        dest.writeInt(this.sourceId);
        dest.writeString(this.trackNo);
        dest.writeByte((byte)(isInteractiveLocal?1:0));
        dest.writeInt(this.action);
        dest.writeInt(this.goodsType);
        dest.writeDouble(this.promotePrice);
        dest.writeInt(this.moduleId);
        dest.writeString(this.goodsOtherInfo);
        dest.writeString(this.algorithm);
        dest.writeString(this.featureCode);
        dest.writeString(this.srid);
        dest.writeInt(this.editState);
        dest.writeInt(this.invokeSource);
        dest.writeList(this.depotCoverageAreaIds);
        dest.writeString(this.seckillGroupCode);
        dest.writeInt(this.callPageType);
        // overRide is written last, so it is the final value the Parcel constructor reads.
        dest.writeInt(this.overRide);
    }

    /**
     * Mirrors writeToParcel field by field. If the write and read lists drift apart, every value
     * after the first mismatch is read into the wrong field.
     */
    protected SkuViewParam(Parcel in) {

        super(in);

        this.goodsId = in.readInt();
        this.shoppingBag = in.readParcelable(ShoppingGoodModel.class.getClassLoader());
        this.isSelectLocal = in.readByte() != 0;
        this.sourceType = in.readInt();
        this.sourceId = in.readInt();
        this.trackNo = in.readString();
        this.isInteractiveLocal = in.readByte() != 0;
        // Read back as stored, without the 0-to-ACTION_NORMAL defaulting that the builder path
        // applies.
        this.action = in.readInt();
        this.goodsType = in.readInt();
        this.promotePrice = in.readDouble();
        this.moduleId = in.readInt();
        this.goodsOtherInfo = in.readString();
        this.algorithm = in.readString();
        this.featureCode = in.readString();
        this.srid = in.readString();
        this.editState = in.readInt();
        this.invokeSource = in.readInt();
        // A new list is created so readList has a target, which leaves the field non-null after
        // unparceling.
        this.depotCoverageAreaIds = new ArrayList<Integer>();
        in.readList(this.depotCoverageAreaIds, Integer.class.getClassLoader());
        this.seckillGroupCode = in.readString();
        this.callPageType = in.readInt();
        this.overRide = in.readInt();
    }

    /**
     * Required by Parcelable: Android uses this static field to recreate SkuViewParam from a
     * Parcel and to allocate typed arrays of it.
     */
    public static final Parcelable.Creator<SkuViewParam> CREATOR = new Parcelable.Creator<SkuViewParam>() {
        @Override
        public SkuViewParam createFromParcel(Parcel source) {
            return new SkuViewParam(source);
        }

        @Override
        public SkuViewParam[] newArray(int size) {
            return new SkuViewParam[size];
        }
    };

    public String getSeckillGroupCode() {
        return seckillGroupCode;
    }

    public void setSeckillGroupCode(String seckillGroupCode) {
        this.seckillGroupCode = seckillGroupCode;
    }

    public int getCallPageType() {
        return callPageType;
    }

    public void setCallPageType(int callPageType) {
        this.callPageType = callPageType;
    }

    public int getOverRide() {
        return overRide;
    }

    public void setOverRide(int overRide) {
        this.overRide = overRide;
    }

    /**
     * Static accessor for ACTION_NORMAL, the value action takes when the builder is given none.
     */
    public static int getActionNormal() {
        return ACTION_NORMAL;
    }
}
