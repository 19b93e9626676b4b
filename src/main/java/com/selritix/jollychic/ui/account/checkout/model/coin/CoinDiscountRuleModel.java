/*
 * Holds one coin discount rule (a type number, its content text and a url) and carries it through
 * an Android Parcel after the base remote model's data. The Parcel constructor reads the int and
 * the two strings in the order writeToParcel writes them.
 */
package com.selritix.jollychic.ui.account.checkout.model.coin;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * The coin discount rule the app works with.
 */
public class CoinDiscountRuleModel extends BaseRemoteModel {

    /**
     * ruleType is a raw int with no named values in this class; it reads 0 when never set.
     */
    private int ruleType;
    private String content;
    private String url;

    public CoinDiscountRuleModel() {
    }

    protected CoinDiscountRuleModel(Parcel in) {
        super(in);
        this.ruleType = in.readInt();
        this.content = in.readString();
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.ruleType);
        dest.writeString(this.content);
        dest.writeString(this.url);
    }

    public int getRuleType() {
        return ruleType;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Android rebuilds rules through this CREATOR by calling the protected Parcel constructor;
     * newArray gives an array of nulls.
     */
    public static final Creator<CoinDiscountRuleModel> CREATOR = new Creator<CoinDiscountRuleModel>() {
        @Override
        public CoinDiscountRuleModel createFromParcel(Parcel source) {
            return new CoinDiscountRuleModel(source);
        }

        @Override
        public CoinDiscountRuleModel[] newArray(int size) {
            return new CoinDiscountRuleModel[size];
        }
    };
}
