/*
 * Turns a server HotSearchBean into a HotSearchModel: createModel supplies a fresh model and
 * transformSelf copies the labels across, handing the hot word list to HotWordsConfigMapper.
 */
package com.selritix.jollychic.ui.sale.search.model;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.search.HotSearchBean;

public class HotSearchMapper extends BaseServerMapper<HotSearchBean, HotSearchModel> {

    @NonNull
    @Override
    protected HotSearchModel createModel() {
        return new HotSearchModel();
    }

    @Override
    protected void transformSelf(@NonNull HotSearchBean bean, @NonNull HotSearchModel model) {
        model.setDefaultLabel(bean.getDefaultLabel());

        // A new mapper is built on each call; its transForm never returns null, so the model
        // always ends up with a config, though its list may be empty.
        HotWordsConfigMapper configMapper = new HotWordsConfigMapper();
        model.setHotWordsConfig(configMapper.transForm(bean));
        model.setNewDefaultLabel(bean.getNewDefaultLabel());
    }
}
