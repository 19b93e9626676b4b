/*
 * Converts a region-list response bean into an AddressRegionListModel: the region beans pass
 * through RegionMapper and the resulting RegionModel list is stored on the target, which
 * createModel creates.
 */
package com.selritix.jollychic.presentation.model.mapper.server;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.parce.RegionBean;
import com.selritix.jollychic.data.entity.remote.RegionListBean;
import com.selritix.jollychic.presentation.model.mapper.RegionMapper;
import com.selritix.jollychic.presentation.model.mapper.server.base.BaseServerMapper;
import com.selritix.jollychic.presentation.model.parce.RegionModel;
import com.selritix.jollychic.presentation.model.remote.AddressRegionListModel;

import java.util.List;

/**
 * The result type is AddressRegionListModel rather than a model named after the bean, so callers
 * receive that class.
 */
public class RegionListMapper extends BaseServerMapper<RegionListBean, AddressRegionListModel> {

	@Override
	protected void transformSelf(@NonNull RegionListBean originBean, @NonNull AddressRegionListModel targetModel) {
        List<RegionBean> listBeanEntity = originBean.getRegionList();
		// The region list is the only field this method maps.
		List<RegionModel> listModelEntity = new RegionMapper().transform(listBeanEntity);

        targetModel.setRegionList(listModelEntity);
	}

    @NonNull
    @Override
    protected AddressRegionListModel createModel() {
        return new AddressRegionListModel();
    }

}
