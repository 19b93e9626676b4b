/*
 * Converts an all-bonus-list response into its model: the user's bonus beans go through
 * BonusMapper and the resulting BonusModel list is set on the target, and createModel gives the
 * fresh model.
 */
package com.selritix.jollychic.presentation.model.mapper.server;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.parce.BonusBean;
import com.selritix.jollychic.data.entity.remote.AllBonusListBean;
import com.selritix.jollychic.presentation.model.mapper.BonusMapper;
import com.selritix.jollychic.presentation.model.mapper.server.base.BaseServerMapper;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.presentation.model.remote.AllBonusListModel;

import java.util.List;

public class GetAllBonusListMapper extends BaseServerMapper<AllBonusListBean, AllBonusListModel> {

	@Override
	protected void transformSelf(@NonNull AllBonusListBean originBean, @NonNull AllBonusListModel targetModel) {
        List<BonusBean> listBonusBean = originBean.getUserBonus();
		// A new BonusMapper is created inline for each call, and the list it returns is what gets
		// handed to setUserBonus.
		List<BonusModel> listBonusModel = new BonusMapper().transform(listBonusBean);

        targetModel.setUserBonus(listBonusModel);
	}

    @NonNull
    @Override
    protected AllBonusListModel createModel() {
        return new AllBonusListModel();
    }

}
