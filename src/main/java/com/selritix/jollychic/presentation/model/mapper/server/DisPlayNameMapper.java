/*
 * Turns a display-name response bean into its model by carrying over the single recommended-alias
 * value, and createModel supplies a new empty model for each conversion.
 */
package com.selritix.jollychic.presentation.model.mapper.server;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.remote.DisPlayNameBean;
import com.selritix.jollychic.presentation.model.mapper.server.base.BaseServerMapper;
import com.selritix.jollychic.presentation.model.remote.DisPlayNameModel;

public class DisPlayNameMapper extends BaseServerMapper<DisPlayNameBean, DisPlayNameModel> {

	@Override
	protected void transformSelf(@NonNull DisPlayNameBean originBean, @NonNull DisPlayNameModel targetModel) {
        // The alias is the only value this method copies from the bean.
        targetModel.setRecommendAlias(originBean.getRecommendAlias());
	}

    @NonNull
    @Override
    protected DisPlayNameModel createModel() {
        return new DisPlayNameModel();
    }

}
