/*
 * Holds instalment data for one card family: the family name and its list of instalment price
 * options. A set of boolean helpers compares the name against fixed literals, so callers can
 * branch on the card family without writing the strings themselves.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.InstalmentOptionEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.List;

public class InstalmentInfoEntity extends ServerResponseEntity {

    private String cardFamilyName; // World, Maximum, Cardfinans, Axess, Paraf, Bonus
    private List<InstalmentOptionEntity> installmentPrices;

    public String getCardFamilyName() {
        return cardFamilyName;
    }

    public void setCardFamilyName(String cardFamilyName) {
        this.cardFamilyName = cardFamilyName;
    }

    public List<InstalmentOptionEntity> getInstallmentPrices() {
        return installmentPrices;
    }

    public void setInstallmentPrices(List<InstalmentOptionEntity> installmentPrices) {
        this.installmentPrices = installmentPrices;
    }

    /**
     * Each of these helpers calls equals on cardFamilyName. The name must therefore be set before
     * any helper is called, or a NullPointerException is thrown. Matching is exact and
     * case-sensitive, so "world" makes isWorldCard return false.
     */
    public boolean isWorldCard() {
        return cardFamilyName.equals("World");
    }

    public boolean isBonusCard() {
        return cardFamilyName.equals("Bonus");
    }

    public boolean isMaximumCard() {
        return cardFamilyName.equals("Maximum");
    }

    public boolean isAxessCard() {
        return cardFamilyName.equals("Axess");
    }

    public boolean isCardfinansCard() {
        return cardFamilyName.equals("Cardfinans");
    }

    public boolean isParafCard() {
        return cardFamilyName.equals("Paraf");
    }

}
