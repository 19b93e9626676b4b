/*
 * Carries the list of group rule strings to the rules dialog, including through a Parcel.
 * writeToParcel writes the base class fields first, then the list, and the Parcel constructor
 * reads them back in that same order, so the two must be changed together.
 */
package com.selritix.jollychic.ui.goods.detail.group.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

import java.util.List;

public class GroupRulesViewParams extends BaseViewParamsModel{

    private List<String> rulesList;

    public GroupRulesViewParams(List<String> rulesList) {
        // The given list is stored by reference, so later changes to it show through getRulesList.
        this.rulesList = rulesList;
    }

    //getter,setter=============================================================================>>

    public List<String> getRulesList() {
        return rulesList;
    }

    public void setRulesList(List<String> rulesList) {
        this.rulesList = rulesList;
    }

    //Parcelable的相关实现======================================================================>>

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.rulesList);
    }

    protected GroupRulesViewParams(Parcel in) {
        super(in);
        // createStringArrayList builds a new ArrayList, or returns null when a null list was
        // written.
        this.rulesList = in.createStringArrayList();
    }

    /**
     * The platform uses this to rebuild instances from a Parcel, which is why it must be public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<GroupRulesViewParams> CREATOR = new Parcelable.Creator<GroupRulesViewParams>() {
        @Override
        public GroupRulesViewParams createFromParcel(Parcel source) {
            return new GroupRulesViewParams(source);
        }

        @Override
        public GroupRulesViewParams[] newArray(int size) {
            return new GroupRulesViewParams[size];
        }
    };
}
