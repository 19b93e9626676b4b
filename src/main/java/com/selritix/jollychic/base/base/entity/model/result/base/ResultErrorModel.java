package com.selritix.jollychic.base.base.entity.model.result.base;

/**
 * Model base：请求后台类提供的RX发射的错误对象，其可以是Exception, 或者是错误数据<br>
 * Model base：Error object emitted by RX What's provided by requesting back-end class, <br>
 * It can be Exception, Or error data
 */
public abstract class ResultErrorModel<Error> {

    private Error error;
    private int useCaseTag;

    /**
     * Error is the class's type parameter, so inside this class it hides java.lang.Error. Both
     * values are stored as given and never change.
     */
    public ResultErrorModel(Error error, int useCaseTag) {
        this.error = error;
        this.useCaseTag = useCaseTag;
    }



    public Error getError() {
        return error;
    }

    public int getUseCaseTag() {
        return useCaseTag;
    }


}
