/*
 * Converts a remote bean into its model in three fixed steps: the subclass supplies an empty
 * model, the four shared response fields (message, seq, result, messageType) are copied across,
 * then the subclass fills in its own fields. Subclasses implement only createModel and
 * transformSelf.
 */
package com.selritix.jollychic.presentation.model.mapper.server.base;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 功能描述：
 *    数据处理类
 */
public abstract class BaseServerMapper<DataBean extends BaseRemoteBean,
        DataModel extends BaseRemoteModel> {

    @NonNull
    public DataModel transform(@NonNull DataBean dataBean) {
        DataModel dataModel = createModel();
        //处理公共部分
        dataModel = transformCommon(dataBean, dataModel);
        // Runs after the common copy, so a subclass can read or overwrite the four shared fields
        // already set on the model.
        transformSelf(dataBean, dataModel);

        return dataModel;
    }

    @NonNull
    private DataModel transformCommon(@NonNull DataBean dataBean, @NonNull DataModel dataModel) {

        dataModel.setMessage(dataBean.getMessage());
        dataModel.setSeq(dataBean.getSeq());
        dataModel.setResult(dataBean.getResult());
        dataModel.setMessageType(dataBean.getMessageType());

        return dataModel;
    }

    /**
     * transform writes into whatever this returns without a null check, so it must return a
     * non-null, new instance on each call; a shared instance would have its fields overwritten by
     * the next transform.
     */
    @NonNull
    protected abstract DataModel createModel();

    protected abstract void transformSelf(@NonNull DataBean dataBean, @NonNull DataModel dataModel);
}
