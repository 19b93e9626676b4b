/*
 * Maps a goods-collect response to its model by passing the goods id list across, and createModel
 * returns the new target for each conversion.
 */
package com.selritix.jollychic.presentation.model.mapper.server;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.remote.GoodsCollectBean;
import com.selritix.jollychic.presentation.model.mapper.server.base.BaseServerMapper;
import com.selritix.jollychic.presentation.model.remote.GoodsCollectModel;

public class GoodsCollectMapper extends BaseServerMapper<GoodsCollectBean, GoodsCollectModel> {

	@Override
	protected void transformSelf(@NonNull GoodsCollectBean originBean, @NonNull GoodsCollectModel targetModel) {
        // No per-item mapper is involved here, unlike the list mappers beside it: the id list goes
        // to the model as the bean returns it.
        targetModel.setGoodsIdList(originBean.getGoodsIdList());
	}

    @NonNull
    @Override
    protected GoodsCollectModel createModel() {
        return new GoodsCollectModel();
    }

}
