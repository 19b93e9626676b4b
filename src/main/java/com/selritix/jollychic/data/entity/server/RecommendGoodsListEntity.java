/*
 * Wraps a list of GoodsGeneralEntity as a server answer. Success follows the base check result ==
 * 0, and getGoods returns the stored list itself, which is null until set.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import java.util.ArrayList;

/**
 * The goods recommended to the buyer.
 */
public class RecommendGoodsListEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    private ArrayList<GoodsGeneralEntity> goods;

    public ArrayList<GoodsGeneralEntity> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<GoodsGeneralEntity> goods) {
        this.goods = goods;
    }

}
