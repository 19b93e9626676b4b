/*
 * Result of a failed BaseJobExecutor.executeJob submission, holding a state code and the
 * Throwable; only this package can create one.
 */
package com.selritix.jollychic.base.tool.executer;

public class JobRepo {

    public static final byte STATE_EXECUTE_EXCEPTION = 0x01;

    private byte state;
    private Throwable error;

    JobRepo(byte state, Throwable error) {

        this.state = state;
        this.error = error;
    }

    public byte getState() {
        return state;
    }

    public Throwable getError() {
        return error;
    }
}
