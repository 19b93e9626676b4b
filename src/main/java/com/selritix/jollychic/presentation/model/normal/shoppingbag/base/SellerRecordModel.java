/*
 * State a BaseSellerModel row can point to: an edit-mode flag, the countdown start time and the
 * ids of checked cart items. A new instance is not in edit mode, has start time 0 and a null id
 * list until the setters run.
 */
package com.selritix.jollychic.presentation.model.normal.shoppingbag.base;

import java.util.List;

public class SellerRecordModel {

    private boolean isEdit;//是否是编辑状态
    private long startCountDownTime;//开始倒计时的时间
    private List<String> checkedCartIdsList;

    public SellerRecordModel() {

    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public long getStartCountDownTime() {
        return startCountDownTime;
    }

    public void setStartCountDownTime(long startCountDownTime) {
        this.startCountDownTime = startCountDownTime;
    }

    public List<String> getCheckedCartIdsList() {
        return checkedCartIdsList;
    }

    public void setCheckedCartIdsList(List<String> checkedCartIdsList) {
        this.checkedCartIdsList = checkedCartIdsList;
    }

}
