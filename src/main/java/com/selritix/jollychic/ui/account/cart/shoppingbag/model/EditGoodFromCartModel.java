/*
 * Carries the answer to editing a cart line: the stock left and a list of size strings. It can be
 * flattened into a Parcel and restored, with the fields read back in the order they were written,
 * after the base class's data.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import java.util.List;

/**
 * The answer to editing a cart line: the stock left and the sizes of the goods.
 */
public class EditGoodFromCartModel extends BaseRemoteModel {

    private int stockNum;
    private List<String> skuList;

    public EditGoodFromCartModel() {
    }

    protected EditGoodFromCartModel(Parcel in) {
        super(in);
        this.stockNum = in.readInt();
        // readValue restores whatever writeValue stored, including null. The cast is unchecked, so
        // the list's elements are not verified to be Strings. This class's class loader resolves
        // the stored value's type.
        this.skuList = (List<String>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.stockNum);
        // writeValue tags the value with its type, so a null or any List round-trips through
        // readValue.
        dest.writeValue(this.skuList);
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public List<String> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<String> skuList) {
        this.skuList = skuList;
    }

    public static final Creator<EditGoodFromCartModel> CREATOR = new Creator<EditGoodFromCartModel>() {
        @Override
        public EditGoodFromCartModel createFromParcel(Parcel source) {
            return new EditGoodFromCartModel(source);
        }

        @Override
        public EditGoodFromCartModel[] newArray(int size) {
            return new EditGoodFromCartModel[size];
        }
    };
}
