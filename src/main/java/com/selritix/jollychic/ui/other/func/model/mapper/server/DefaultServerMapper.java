/*
 * Maps a DefaultRemoteBean to a new DefaultRemoteModel. It copies the message, message type,
 * result, sequence and currency values unchanged.
 */
package com.selritix.jollychic.ui.other.func.model.mapper.server;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;

public class DefaultServerMapper extends BaseServerMapper<DefaultRemoteBean, DefaultRemoteModel> {


    @NonNull
    @Override
    protected DefaultRemoteModel createModel() {
        return new DefaultRemoteModel();
    }

    @Override
    protected void transformSelf(@NonNull DefaultRemoteBean defaultRemoteBean, @NonNull DefaultRemoteModel defaultRemoteModel) {
        defaultRemoteModel.setMessage(defaultRemoteBean.getMessage());
        defaultRemoteModel.setMessageType(defaultRemoteBean.getMessageType());
        defaultRemoteModel.setResult(defaultRemoteBean.getResult());
        defaultRemoteModel.setSeq(defaultRemoteBean.getSeq());
        defaultRemoteModel.setCurrency(defaultRemoteBean.getCurrency());
    }
}
