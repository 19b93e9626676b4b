package com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal;


/**
 * The quantity edit under way on the bag page: whether it comes from the quantity dialog (and the
 * number typed) or from the plus/minus buttons (add), which line is edited or long-pressed, the
 * quantity sent, the line whose sku is edited, and whether the wishlist was left by logging out.
 */
public class EditGoodRecordModel {

    private boolean dialogEdit;
    private boolean add;
    private boolean logoutWish;
    private int itemLongClickPos;
    private int editGoodPos;
    private int paramGoodNum;
    private int dialogEditNum;
    private int skuEditPos;
    private boolean edit;

    public EditGoodRecordModel() {
    }

    public boolean isDialogEdit() {
        return dialogEdit;
    }

    public void setDialogEdit(boolean dialogEdit) {
        this.dialogEdit = dialogEdit;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public boolean isLogoutWish() {
        return logoutWish;
    }

    public void setLogoutWish(boolean logoutWish) {
        this.logoutWish = logoutWish;
    }

    public int getItemLongClickPos() {
        return itemLongClickPos;
    }

    public void setItemLongClickPos(int itemLongClickPos) {
        this.itemLongClickPos = itemLongClickPos;
    }

    public int getEditGoodPos() {
        return editGoodPos;
    }

    public void setEditGoodPos(int editGoodPos) {
        this.editGoodPos = editGoodPos;
    }

    public int getParamGoodNum() {
        return paramGoodNum;
    }

    public void setParamGoodNum(int paramGoodNum) {
        this.paramGoodNum = paramGoodNum;
    }

    public int getDialogEditNum() {
        return dialogEditNum;
    }

    public void setDialogEditNum(int dialogEditNum) {
        this.dialogEditNum = dialogEditNum;
    }

    public int getSkuEditPos() {
        return skuEditPos;
    }

    public void setSkuEditPos(int skuEditPos) {
        this.skuEditPos = skuEditPos;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /** The plus/minus direction under the name the bag page sets it by (read by isAdd). */
    public void setIsAdd(boolean isAdd) {
        this.add = isAdd;
    }
}
