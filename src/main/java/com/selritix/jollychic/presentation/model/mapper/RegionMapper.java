/*
 * Maps RegionBean objects to RegionModel objects, alone or as a list, copying the parent id,
 * region id, name and type. The parent link between regions carries over unchanged.
 */
package com.selritix.jollychic.presentation.model.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.entity.parce.RegionBean;
import com.selritix.jollychic.presentation.model.parce.RegionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>Description:This class is used to map the bean
 */
public class RegionMapper {

    @NonNull
    public RegionModel transform(@NonNull RegionBean bean){
        RegionModel regionModel = new RegionModel();
        regionModel.setParentId(bean.getParentId());
        regionModel.setRegionId(bean.getRegionId());
        regionModel.setRegionName(bean.getRegionName());
        regionModel.setRegionType(bean.getRegionType());
        return regionModel;
    }

    /**
     * Input that ToolList.isEmpty accepts yields the immutable Collections.emptyList(). Other
     * input yields a new ArrayList with one model per bean in the same order, so a caller can add
     * to the result only in that second case.
     */
    @NonNull
    public List<RegionModel> transform(List<RegionBean> regionList){
        List<RegionModel> regionModelList;

        if(ToolList.isEmpty(regionList)){
            regionModelList = Collections.emptyList();
        }else {
            regionModelList = new ArrayList<>(regionList.size());

            for (RegionBean regionBean : regionList) {
                regionModelList.add(transform(regionBean));
            }
        }

        return regionModelList;
    }

}
