package com.selritix.jollychic.base.base.entity.model.result;

import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;

/**
 * A use case that failed with an exception (a parse error, a bad request, ...).
 */
public class ResultExceptionModel extends ResultErrorModel<Throwable> {

    public ResultExceptionModel(Throwable error, int useCaseTag) {
        super(error, useCaseTag);
    }
}
