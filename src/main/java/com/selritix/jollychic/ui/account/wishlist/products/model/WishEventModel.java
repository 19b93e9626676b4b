/*
 * Holds a goods id, a label and a wished flag that together describe one change to a goods' wished
 * state. Builder fixes only the flag, so a built model has gid 0 and lbl null until its setters
 * are called.
 */
package com.selritix.jollychic.ui.account.wishlist.products.model;



/**
 * The wish event the app works with.
 */
public class WishEventModel {

    private int gid;
    private String lbl;
    private boolean wished;

    public WishEventModel() {
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getLbl() {
        return lbl;
    }

    public void setLbl(String lbl) {
        this.lbl = lbl;
    }

    public boolean isWished() {
        return wished;
    }

    public void setWished(boolean wished) {
        this.wished = wished;
    }

    public static class Builder {

        /**
         * Final, so one Builder gives every model it builds the same flag.
         */
        private final boolean wished;

        public Builder(boolean wished) {
            this.wished = wished;
        }

        public WishEventModel build() {
            WishEventModel model = new WishEventModel();
            model.setWished(wished);
            return model;
        }
    }
}
