package com.selritix.jollychic.ui.account.wishlist.products.model;

import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailMainGoodsDetailInfoModel;


/**
 * The wish event the app works with.
 */
public class WishEventModel {

    private GoodsDetailMainGoodsDetailInfoModel gid;
    private String lbl;
    private boolean wished;

    public WishEventModel() {
    }

    public GoodsDetailMainGoodsDetailInfoModel getGid() {
        return gid;
    }

    public void setGid(GoodsDetailMainGoodsDetailInfoModel gid) {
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
}
