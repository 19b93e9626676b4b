/*
 * Identity details saved for a high-value order; IdentityInfoBean holds one of these. Fields are
 * set one by one, and the card picture comes in two separate strings.
 */
package com.selritix.jollychic.ui.account.identity.entity;

/**
 * The identity saved for a high-value order.
 */
public class HighValueInfoBean {

    /**
     * Boxed, so a missing country stays null rather than 0. Unboxing it into an int while null
     * throws.
     */
    private Integer countryId;  // country of the shipping address
    private String name;
    private String idNumber;
    /**
     * A long here, unlike the String expiry in EditHighValueParams. It starts at 0 when never set.
     */
    private long expirationTime;  // seconds, 0 = none
    private String idCardPic;  // picture address to show
    /**
     * Independent of idCardPic; setting one leaves the other unchanged.
     */
    private String shortIdCardPic;  // picture path to send back

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getIdCardPic() {
        return idCardPic;
    }

    public void setIdCardPic(String idCardPic) {
        this.idCardPic = idCardPic;
    }

    public String getShortIdCardPic() {
        return shortIdCardPic;
    }

    public void setShortIdCardPic(String shortIdCardPic) {
        this.shortIdCardPic = shortIdCardPic;
    }
}
