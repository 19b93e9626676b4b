package com.selritix.jollychic.base.base.entity.model.result;

/**
 * A use case's result that came back fine, with the tag of the use case that made it.
 */
public class ResultOkModel<Result> {

    private int useCaseTag;
    private Result result;

    public ResultOkModel(int useCaseTag, Result result) {
        this.useCaseTag = useCaseTag;
        this.result = result;
    }

    public int getUseCaseTag() {
        return useCaseTag;
    }

    public void setUseCaseTag(int useCaseTag) {
        this.useCaseTag = useCaseTag;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
