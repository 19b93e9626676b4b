/*
 * Success result from a server call, pairing the use case's short tag with its payload; the tag is
 * fixed at construction while the result can be replaced.
 */
package com.selritix.jollychic.presentation.model.normal.result;

/**
 * 服务端连接：连接成功
 */
public class ResultOkModel<Result> {

    private short useCaseTag;
    private Result result;

    public ResultOkModel(short useCaseTag, Result result) {
        this.useCaseTag = useCaseTag;
        this.result = result;
    }

    public int getUseCaseTag() {
        return useCaseTag;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
