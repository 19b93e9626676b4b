package com.selritix.jollychic.base.base.entity.model.result;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyErrorEntity;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;

/**
 * A use case whose request did not reach the server or got no usable answer.
 */
public class ResultVolleyConnectionErrorModel extends ResultErrorModel<ResponseVolleyErrorEntity> {

    public ResultVolleyConnectionErrorModel(ResponseVolleyErrorEntity errorEntity, int useCaseTag) {
        super(errorEntity, useCaseTag);
    }
}
