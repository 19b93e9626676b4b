/*
 * Holds one page of promotional gift goods from a remote call, together with the promotion step
 * list and paging data. isLastPage turns the integer flag into a boolean, and isOfferExpired
 * checks the trimmed message code against the expired-offer code. The object is parcelled as the
 * base fields, the two ints, then the two typed lists, and read back in the same order.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

public class PromoteGiftListModel extends BaseRemoteModel {

    private static final String                   MESSAGE_CODE_OFFER_EXPIRED = "53";
    /**
     * Only this exact value marks the last page. For example, an isLastPage of 0 or 2 both make
     * isLastPage() return false.
     */
    private static final int                      IS_LAST_PAGE               = 1;

    private int                                   pageCount;
    private int                                   isLastPage;
    /**
     * Either list may be null, and writeTypedList and createTypedArrayList keep null as null. Each
     * list is rebuilt through its element type's CREATOR, so the element types must not change
     * without changing both methods.
     */
    private List<PromoteGiftGoodModel>            goodList;
    private List<StepInfoModel>                   promoteList;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<PromoteGiftGoodModel> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<PromoteGiftGoodModel> goodList) {
        this.goodList = goodList;
    }

    public List<StepInfoModel> getPromoteList() {
        return promoteList;
    }

    public void setPromoteList(List<StepInfoModel> promoteList) {
        this.promoteList = promoteList;
    }

    public PromoteGiftListModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageCount);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.goodList);
        dest.writeTypedList(this.promoteList);
    }

    protected PromoteGiftListModel(Parcel in) {
        super(in);
        this.pageCount = in.readInt();
        this.isLastPage = in.readInt();
        this.goodList = in.createTypedArrayList(PromoteGiftGoodModel.CREATOR);
        this.promoteList = in.createTypedArrayList(StepInfoModel.CREATOR);
    }

    public static final Parcelable.Creator<PromoteGiftListModel> CREATOR = new Parcelable.Creator<PromoteGiftListModel>() {
        @Override
        public PromoteGiftListModel createFromParcel(Parcel source) {
            return new PromoteGiftListModel(source);
        }

        @Override
        public PromoteGiftListModel[] newArray(int size) {
            return new PromoteGiftListModel[size];
        }
    };

    /**
     * getIsLastPage returns the raw int, while this method tests that int against IS_LAST_PAGE.
     */
    public boolean isLastPage() {
        return this.isLastPage == IS_LAST_PAGE;
    }

    public boolean isOfferExpired() {
        // Returns true only when the trimmed message code equals MESSAGE_CODE_OFFER_EXPIRED; any
        // other code gives false.
        return StringUtils.trim(getMessageCode()).equals(MESSAGE_CODE_OFFER_EXPIRED);
    }
}
