/*
 * Reports a payment state in three ways: an int payStatus and the booleans paying and sucess, each
 * set independently.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

/**
 * The answer of the payment status call.
 */
public class PayStatusEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    private int payStatus;
    /**
     * Nothing ties these flags to payStatus or to each other, so paying and sucess can both be
     * true or both be false at once.
     */
    private boolean paying;
    private boolean sucess;

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public boolean isPaying() {
        return paying;
    }

    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    public boolean isSucess() {
        return sucess;
    }

    public void setSucess(boolean sucess) {
        this.sucess = sucess;
    }
}
