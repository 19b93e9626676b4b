/*
 * Maps a ServerPropertiesBean to a new ServerPropertiesModel, copying only the properties value.
 */
package com.selritix.jollychic.ui.other.func.model.config;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.other.config.ServerPropertiesBean;

public class ServerPropertiesMapper extends BaseServerMapper<ServerPropertiesBean, ServerPropertiesModel> {


    @NonNull
    @Override
    protected ServerPropertiesModel createModel() {
        return new ServerPropertiesModel();
    }


    @Override
    protected void transformSelf(@NonNull ServerPropertiesBean bean, @NonNull ServerPropertiesModel model) {
        model.setProperties(bean.getProperties());
    }
}
