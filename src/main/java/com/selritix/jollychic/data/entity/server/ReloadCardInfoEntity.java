/*
 * Holds the result of a shopping card reload: a status string and an integer error code, both
 * stored exactly as set.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

/**
 * 类描述：购物卡充值信息
 */
@SuppressWarnings("unused")
public class ReloadCardInfoEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    private String rechargeStatus;

    /**
     * Primitive int, so it reads 0 when no code was set, and callers cannot tell that case from an
     * explicit 0.
     */
    private int rechargeErrorCode;

    public String getRechargeStatus() {
        return rechargeStatus;
    }

    public void setRechargeStatus(String rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public int getRechargeErrorCode() {
        return rechargeErrorCode;
    }

    public void setRechargeErrorCode(int rechargeErrorCode) {
        this.rechargeErrorCode = rechargeErrorCode;
    }
}
