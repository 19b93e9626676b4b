/*
 * Plain bean pairing a card's display name with a drawable resource id for its icon. It has no
 * parcel support and no validation.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import androidx.annotation.DrawableRes;

public class CreditCardInfoModel {

    /**
     * The annotation covers only this field, so lint checks here and not on setter arguments.
     */
    @DrawableRes
    private int cardIconResId;

    private String cardName;

    public int getCardIconResId() {
        return cardIconResId;
    }

    public void setCardIconResId(int cardIconResId) {
        this.cardIconResId = cardIconResId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }
}
