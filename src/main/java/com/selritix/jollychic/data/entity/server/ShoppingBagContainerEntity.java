/*
 * Groups the parts of a shopping-bag response that sit beside the items: a list of PopDataEntity
 * entries, a TotalCountInfoEntity, an AddressDataEntity and a list of ShoppingBag items. It has no
 * logic of its own. Each field is a plain reference written and read through its accessor, so it
 * stays null until a setter or a binding library assigns it, and getters return the stored list
 * itself rather than a copy made here.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.AddressDataEntity;
import com.selritix.jollychic.data.entity.serial.PopDataEntity;
import com.selritix.jollychic.data.entity.serial.TotalCountInfoEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.List;

public class ShoppingBagContainerEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 多个SKU类型的库存提示框
     */
    private List<PopDataEntity> popDataList;
    /**
     * 订单的总共信息
     */
    private TotalCountInfoEntity totalCountInfo;
    /**
     * 地址信息
     */
    private AddressDataEntity addressData;
    /**
     * 失效商品列表
     */
    private List<ShoppingBag> invalidList;

    public List<PopDataEntity> getPopDataList() {
        return popDataList;
    }

    public void setPopDataList(List<PopDataEntity> popDataList) {
        this.popDataList = popDataList;
    }

    public TotalCountInfoEntity getTotalCountInfo() {
        return totalCountInfo;
    }

    public void setTotalCountInfo(TotalCountInfoEntity totalCountInfo) {
        this.totalCountInfo = totalCountInfo;
    }

    public AddressDataEntity getAddressData() {
        return addressData;
    }

    public void setAddressData(AddressDataEntity addressData) {
        this.addressData = addressData;
    }

    public List<ShoppingBag> getInvalidList() {
        return invalidList;
    }

    public void setInvalidList(List<ShoppingBag> invalidList) {
        this.invalidList = invalidList;
    }

}
