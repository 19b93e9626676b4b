package com.selritix.jollychic.common.tool.executor;

/**
 * Why a job could not be handed to an executor: state 1 when the executor refused it, 2 when
 * there was no job; message says more.
 */
public class ExecuteJobRepo {

    public static final byte STATE_EXECUTE_EXCEPTION = 1;
    public static final byte STATE_NO_JOB = 2;

    private final byte state;
    private final String message;

    public ExecuteJobRepo(byte state, String message) {
        this.state = state;
        this.message = message;
    }

    public byte getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ExecuteJobRepo{state=" + state + ", message='" + message + "'}";
    }
}
