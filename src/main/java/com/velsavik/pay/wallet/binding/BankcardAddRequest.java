/*
 * Request body for WalletApi.addBankcard, with the extension and iv fields inherited from
 * BaseRequest. Three values are fixed constants returned by getters named unlike their fields:
 * getPayType returns payTypeCode, getDbcr returns dbcrType and getCompanyOrPersonal returns
 * companyFlag. Setters here exist only for the card number, bank code, bank name, CVV, expiry
 * date, real name and mCode.
 */
package com.velsavik.pay.wallet.binding;

public class BankcardAddRequest extends BaseRequest {

    private String validDate;// 过期时间
    private final String payTypeCode = "1";// 通道类型
    private String bankCode;// 银行编码
    private String cvv;// 安全码
    private String bankName;// 银行名称
    private String bankBranch;// 开户行
    private String branchNo;// 银行联行号
    private String realName;// 开户人真实姓名
    private String defaultCardFlag;
    private String bankcardNo;// 卡号
    private String phoneNo;// 手机号
    private final String dbcrType = "CC";// 信用卡

    private final String companyFlag = "C";//C 公司账户

    /**
     * Read through getmCode and written through setMCode; the two accessor names differ in case.
     */
    private String mCode;

    public String getmCode() {
        return mCode;
    }

    public void setMCode(String mCode) {
        this.mCode = mCode;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }



    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getDbcr() {
        return dbcrType;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getDefaultCardFlag() {
        return defaultCardFlag;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankcardNo() {
        return bankcardNo;
    }

    public void setBankcardNo(String bankcardNo) {
        this.bankcardNo = bankcardNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getBranchNo() {
        return branchNo;
    }

    public String getCompanyOrPersonal() {
        return companyFlag;
    }

    public String getPayType() {
        return payTypeCode;
    }
}
