/*
 * Template for turning a server response bean into a business model. transform asks the subclass
 * for a fresh model, copies the shared response fields (message, sequence numbers, result, message
 * type and code, currency) onto it, then lets the subclass fill its own fields.
 */
package com.selritix.jollychic.base.base.entity.model.mapper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Mapper基类
 * 作用：将Server返回的数据转换为业务数据
 */
public abstract class BaseServerMapper<DataBean extends BaseRemoteBean, DataModel extends BaseRemoteModel> {

    /**
     * Common fields are copied before transformSelf, so a subclass can read or overwrite them.
     */
    @NonNull
    public DataModel transform(@NonNull DataBean bean) {
        //创建model
        DataModel model = createModel();
        //处理通用数据
        transformCommon(bean, model);
        //处理自身数据
        transformSelf(bean, model);
        //返回处理结果
        return model;
    }

    /**
     * transform fills and returns this object directly, so returning a shared instance would make
     * every result the same object.
     */
    @NonNull
    abstract protected DataModel createModel();
    /**
     * Mapper子类重写此方法，将特定的data转化为业务model
     */
    abstract protected void transformSelf(@NonNull DataBean bean, @NonNull DataModel model);

    /**
     * 将服务器传递过来的数据，赋值给model
     * @param bean 传输前源数据
     * @param model 传输后目标数据
     */
    @NonNull
    private DataModel transformCommon(@NonNull DataBean bean, @NonNull DataModel model) {
        model.setMessage(bean.getMessage());
        model.setSeq(bean.getSeq());
        model.setResult(bean.getResult());
        model.setMessageType(bean.getMessageType());
        model.setRequestSeq(bean.getRequestSeq());
        model.setMessageCode(bean.getMessageCode());
        model.setCurrency(bean.getCurrency());
        return model;
    }
}
