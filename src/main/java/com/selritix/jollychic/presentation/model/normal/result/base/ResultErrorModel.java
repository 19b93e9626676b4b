/*
 * Base for error results: stores an error payload of any type and a short use-case tag, both fixed
 * by the constructor since no setters exist.
 */
package com.selritix.jollychic.presentation.model.normal.result.base;

/**
 * 服务端连接：连接错误
 */
public abstract class ResultErrorModel<Error> {

    private Error error;
    private short useCaseTag;

    public ResultErrorModel(Error error, short useCaseTag) {
        this.error = error;
        this.useCaseTag = useCaseTag;
    }

    public Error getError() {
        return error;
    }

    public short getUseCaseTag() {
        return useCaseTag;
    }
}
