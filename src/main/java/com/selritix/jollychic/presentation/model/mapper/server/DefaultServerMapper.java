/*
 * Maps the generic remote bean onto a generic remote model by copying four common fields: message,
 * message type, result and seq. createModel supplies the concrete model that transformSelf fills.
 */
package com.selritix.jollychic.presentation.model.mapper.server;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.presentation.model.mapper.server.base.BaseServerMapper;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;

public class DefaultServerMapper extends BaseServerMapper<BaseRemoteBean, BaseRemoteModel> {

    @NonNull
    @Override
    protected BaseRemoteModel createModel() {
        // The declared return type is BaseRemoteModel, but the instance actually made is a
        // DefaultRemoteModel.
        return new DefaultRemoteModel();
    }

	@Override
	protected void transformSelf(@NonNull BaseRemoteBean originBean, @NonNull BaseRemoteModel targetModel) {
        // Only these four fields are carried over; this method passes no other bean data to the
        // model.
        targetModel.setMessage(originBean.getMessage());
        targetModel.setMessageType(originBean.getMessageType());
        targetModel.setResult(originBean.getResult());
        targetModel.setSeq(originBean.getSeq());
	}
}
