package com.selritix.jollychic.ui.other.func.helper.tick;

/**
 * Receives the remaining seconds on each tick from CountdownManager. The manager ignores the
 * returned boolean.
 */
public interface ICountdownTimeView {


    /**
     * Update countdown time.
     *
     * @param timeBySecond remaining time in seconds
     * */
    boolean refreshTime(long timeBySecond);
}
