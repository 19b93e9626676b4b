/*
 * A unit of work to run, plus a flag saying whether it counts as heavy.
 */
package com.selritix.jollychic.base.tool.executer;

public interface IJob {

    void run();

    boolean isHeavyJob();

}
