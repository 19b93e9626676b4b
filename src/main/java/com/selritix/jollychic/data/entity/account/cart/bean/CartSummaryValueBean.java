/*
 * Adds no fields of its own. All the state it holds and parcels belongs to BaseParcelableBean, and
 * this type only gives that state its own name and CREATOR.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * The value of a cart summary line as the server answers it.
 */
public class CartSummaryValueBean extends BaseParcelableBean {

    public CartSummaryValueBean() {
    }

    protected CartSummaryValueBean(Parcel in) {
        super(in);
    }

    /**
     * Delegates wholly to the base, so the parcel layout is exactly the base layout that super(in)
     * reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<CartSummaryValueBean> CREATOR = new Creator<CartSummaryValueBean>() {
        @Override
        public CartSummaryValueBean createFromParcel(Parcel source) {
            return new CartSummaryValueBean(source);
        }

        @Override
        public CartSummaryValueBean[] newArray(int size) {
            return new CartSummaryValueBean[size];
        }
    };
}
