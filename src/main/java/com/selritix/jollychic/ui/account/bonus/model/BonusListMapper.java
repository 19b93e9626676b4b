/*
 * Converts the server bean of all bonuses into an AllBonusListModel. createModel supplies a new
 * empty model, and transformSelf fills its bonus list by passing the bean's list through a new
 * BonusMapper.
 */
package com.selritix.jollychic.ui.account.bonus.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.bonus.AllBonusListBean;
import com.selritix.jollychic.data.entity.account.bonus.BonusBean;

import java.util.ArrayList;

public class BonusListMapper extends BaseServerMapper<AllBonusListBean, AllBonusListModel> {

    @NonNull
    @Override
    protected AllBonusListModel createModel() {
        return new AllBonusListModel();
    }

    @Override
    protected void transformSelf(@NonNull AllBonusListBean remoteBean, @NonNull AllBonusListModel model) {
        ArrayList<BonusBean> bonusBeanList = remoteBean.getUserBonus();
        // A null or empty source list comes back as an empty list, not null.
        model.setUserBonus(new BonusMapper().transform(bonusBeanList));
    }
}
