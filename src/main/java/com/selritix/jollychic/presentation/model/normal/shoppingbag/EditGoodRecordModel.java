/*
 * Holds the state of one shopping-bag item edit between steps: whether the change came from the
 * quantity dialog or the size picker, whether it adds a good, the quantity chosen, and the list
 * positions of the edited, size-edited and long-pressed items. Every field starts false or 0, so a
 * fresh instance reports position 0, the same as the first item, until a setter runs.
 */
package com.selritix.jollychic.presentation.model.normal.shoppingbag;

/**
 * 编辑商品
 */
public class EditGoodRecordModel {

    private boolean isDialogEdit;//是通过dialog编辑好，还是通过尺码框编辑好商品
    private boolean isAdd;//是增加商品吗
    private int dialogEditNum;//dialog编辑好的商品大小
    private int editGoodPos;//编辑商品位置
    /**
     * Separate from dialogEditNum: this is the quantity to show the next time the dialog opens,
     * not the one just confirmed.
     */
    private int paramGoodNum;//下次dialog中显示的数量
    private int skuEditPos;//销售属性编辑商品的位置
    private int itemLongClickPos;//itemView长点击位置
    private boolean isLogoutWish;//退出的时候，是否添加进收藏夹

    public EditGoodRecordModel() {

    }

    public boolean isDialogEdit() {
        return isDialogEdit;
    }

    public void setDialogEdit(boolean dialogEdit) {
        isDialogEdit = dialogEdit;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setIsAdd(boolean add) {
        isAdd = add;
    }

    public int getDialogEditNum() {
        return dialogEditNum;
    }

    public void setDialogEditNum(int dialogEditNum) {
        this.dialogEditNum = dialogEditNum;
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

    public int getSkuEditPos() {
        return skuEditPos;
    }

    public void setSkuEditPos(int skuEditPos) {
        this.skuEditPos = skuEditPos;
    }

    public int getItemLongClickPos() {
        return itemLongClickPos;
    }

    public void setItemLongClickPos(int itemLongClickPos) {
        this.itemLongClickPos = itemLongClickPos;
    }

    public boolean isLogoutWish() {
        return isLogoutWish;
    }

    public void setLogoutWish(boolean logoutWish) {
        isLogoutWish = logoutWish;
    }
}
