/*
 * Mutable holder for the inputs of a SKU request: goods id and type, promote price, module id, an
 * extra info string, invoke source, a seckill group code and a list of coverage area ids. It has
 * only getters and setters. Fields that were never set read as 0 or 0.0 for numbers and as null
 * for the String and List fields.
 */
package com.selritix.jollychic.ui.goods.sku.entity;

import java.util.List;

public class GetSkuParams {

    private int goodsId;
    private int goodsType;
    private double promotePrice;
    private int moduleId;
    private String goodsOtherInfo;
    private int invokeSource;
    private String seckillGroupCode;
    /**
     * The setter keeps the caller's list reference rather than a copy. Later changes the caller
     * makes to that list therefore show up through the getter.
     */
    private List<Integer> depotCoverageAreaIds;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getGoodsOtherInfo() {
        return goodsOtherInfo;
    }

    public void setGoodsOtherInfo(String goodsOtherInfo) {
        this.goodsOtherInfo = goodsOtherInfo;
    }

    public int getInvokeSource() {
        return invokeSource;
    }

    public void setInvokeSource(int invokeSource) {
        this.invokeSource = invokeSource;
    }

    public String getSeckillGroupCode() {
        return seckillGroupCode;
    }

    public void setSeckillGroupCode(String seckillGroupCode) {
        this.seckillGroupCode = seckillGroupCode;
    }

    public List<Integer> getDepotCoverageAreaIds() {
        return depotCoverageAreaIds;
    }

    public void setDepotCoverageAreaIds(List<Integer> depotCoverageAreaIds) {
        this.depotCoverageAreaIds = depotCoverageAreaIds;
    }
}
