/*
 * Holds the home flash-sale intro response: the goods list, read from the JSON key
 * flashSaleGoodsList, together with timing and status numbers copied as the server sent them. A
 * countdown and the server's own time in seconds are stored side by side. No accessor recomputes,
 * adjusts or validates any of these values; each getter returns exactly what was parsed or set.
 */
package com.selritix.jollychic.data.entity.server;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.data.entity.serial.HomeFlashSaleGoodsEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

public class HomeFlashSaleIntroEntity extends ServerResponseEntity {


    /**
     * 序列化时使用，可保证修改代码后相同包路径模块名依旧可以反序列化成功
     */
    private static final long serialVersionUID = 1L;

    private ArrayList<HomeFlashSaleGoodsEntity> homeFlashSaleGoodsList;
    /**
     * Time values are longs, while flashOff and type are ints. A number missing from the response
     * stays 0, which a caller cannot tell apart from a real 0 sent by the server.
     */
    private long notBeginTabTime;
    private int flashOff;
    private int type;
    /**
     * 首页快闪剩余时间
     */
    private long notBeginCountDown;
    /**
     * 服务端返回数据时候的系统时间，单位：秒
     */
    private long severDownRecTimeSec;


    /**
     * The Java name homeFlashSaleGoodsList is mapped to the shorter key flashSaleGoodsList on both
     * the getter and the setter, so parsing and writing use the same key.
     */
    @JSONField(name = "flashSaleGoodsList")
    public ArrayList<HomeFlashSaleGoodsEntity> getHomeFlashSaleGoodsList() {
        return homeFlashSaleGoodsList;
    }

    @JSONField(name = "flashSaleGoodsList")
    public void setHomeFlashSaleGoodsList(ArrayList<HomeFlashSaleGoodsEntity> homeFlashSaleGoodsList) {
        this.homeFlashSaleGoodsList = homeFlashSaleGoodsList;
    }

    public long getNotBeginTabTime() {
        return notBeginTabTime;
    }

    public void setNotBeginTabTime(long notBeginTabTime) {
        this.notBeginTabTime = notBeginTabTime;
    }

    public int getFlashOff() {
        return flashOff;
    }

    public void setFlashOff(int flashOff) {
        this.flashOff = flashOff;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getNotBeginCountDown() {
        return notBeginCountDown;
    }

    public void setNotBeginCountDown(long notBeginCountDown) {
        this.notBeginCountDown = notBeginCountDown;
    }

    public long getSeverDownRecTimeSec() {
        return severDownRecTimeSec;
    }

    public void setSeverDownRecTimeSec(long severDownRecTimeSec) {
        this.severDownRecTimeSec = severDownRecTimeSec;
    }
}
