/*
 * Trade number and trade status returned to PayCodePresenter by quickPayment and balancePay, and
 * reported under tags 4085 and 4086. Both fields are strings and are null when absent.
 */
package com.velsavik.pay.cashier.flow;

public class TradeStatusQueryResult extends BaseResponse {
    private String tradeNo;
    private String tradeStatus;

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
