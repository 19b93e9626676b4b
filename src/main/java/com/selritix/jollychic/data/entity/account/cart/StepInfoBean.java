package com.selritix.jollychic.data.entity.account.cart;

/**
 * One step of a gift promotion as the server answers it: the step number, its message and
 * whether the step is invalid (1) for the bag as it is.
 */
public class StepInfoBean {

    private int step;
    private String msg;
    private int isInvalid;

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(int isInvalid) {
        this.isInvalid = isInvalid;
    }

    public boolean isValid() {
        return isInvalid != 1;
    }
}
