/*
 * Converts region entities from the data layer into the parcelable view models used by the region
 * picker, either one at a time or as whole lists. The list forms map each element through the
 * single-item form in order, and return an empty list rather than null when the input is empty.
 */
package com.selritix.jollychic.ui.account.address.region.model;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.address.FrequentRegionBean;
import com.selritix.jollychic.data.entity.account.address.RegionBean;

import java.util.ArrayList;
import java.util.List;

public class RegionMapper {

    @NonNull public RegionModel transform(@NonNull RegionBean regionBean) {

        RegionModel regionModel = new RegionModel();
        // Copies parentId, regionId, name, type and tips; supportIndex is not copied and stays 0.
        regionModel.setParentId(regionBean.getParentId());
        regionModel.setRegionId(regionBean.getRegionId());
        regionModel.setRegionName(regionBean.getRegionName());
        regionModel.setRegionType(regionBean.getRegionType());
        regionModel.setTips(regionBean.getTips());
        return regionModel;
    }

    @NonNull public List<RegionModel> transform(List<RegionBean> regionBeanList) {

        if (CollectionUtil.isEmpty(regionBeanList)) {
            return ToolListExt.createEmptyArrayList();
        }

        // Presized to the input so the loop adds elements without growing the list; output order
        // matches input order.
        List<RegionModel> regionModelList = new ArrayList<>(regionBeanList.size());
        for (RegionBean regionBean : regionBeanList) {
            regionModelList.add(this.transform(regionBean));
        }
        return regionModelList;
    }

    @NonNull public FrequentRegionModel transformFrequent(@NonNull FrequentRegionBean regionBean) {

        FrequentRegionModel regionModel = new FrequentRegionModel();
        regionModel.setRegionId(regionBean.getRegionId());
        regionModel.setRegionName(regionBean.getRegionName());
        return regionModel;
    }

    @NonNull public List<FrequentRegionModel> transformFrequent(List<FrequentRegionBean> regionBeanList) {

        // Uses the same empty handling as transform: CollectionUtil.isEmpty decides, and the
        // caller gets ToolListExt's empty list instead of null.
        if (CollectionUtil.isEmpty(regionBeanList)) {
            return ToolListExt.createEmptyArrayList();
        }

        List<FrequentRegionModel> regionModelList = new ArrayList<>(regionBeanList.size());
        for (FrequentRegionBean regionBean : regionBeanList) {
            regionModelList.add(this.transformFrequent(regionBean));
        }
        return regionModelList;
    }
}
