/*
 * Error result carrying the ResponseVolleyEntity from a failed connection and the short tag of the
 * use case that issued the request.
 */
package com.selritix.jollychic.presentation.model.normal.result;

import com.selritix.jollychic.data.entity.server.response.ResponseVolleyEntity;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;

/**
 * 服务端连接：连接错误
 */
public class ResultVolleyConnectionErrorModel extends ResultErrorModel<ResponseVolleyEntity> {

    public ResultVolleyConnectionErrorModel(ResponseVolleyEntity errorEntity, short useCaseTag) {
        super(errorEntity, useCaseTag);
    }

}
