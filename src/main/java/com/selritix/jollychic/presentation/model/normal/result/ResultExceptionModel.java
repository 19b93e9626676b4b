/*
 * Error result carrying a Throwable from a server call and the tag of its use case.
 */
package com.selritix.jollychic.presentation.model.normal.result;

import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;

/**
 * 服务端连接：异常
 */
public class ResultExceptionModel extends ResultErrorModel<Throwable> {

    public ResultExceptionModel(Throwable error, short useCaseTag) {
        super(error, useCaseTag);
    }

}
