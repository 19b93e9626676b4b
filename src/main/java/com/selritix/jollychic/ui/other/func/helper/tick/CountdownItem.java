/*
 * Holds one countdown's state: a duration in seconds, a start time in seconds and a stop flag.
 * Subclasses say whether the countdown is still active, supply the view that shows the remaining
 * seconds, and may override the tick and finish callbacks.
 */
package com.selritix.jollychic.ui.other.func.helper.tick;

public abstract class CountdownItem {


    private boolean stopped;

    private long startTime;
    private long duration;/*Unit:second.*/


    public CountdownItem(long duration) {
        this.duration = duration;
    }

    public CountdownItem(long duration, long startTimeByMillis) {
        this.duration = duration;
        // Converts milliseconds to whole seconds so the start time uses the same unit as duration;
        // for example 90500 ms becomes 90.
        this.startTime = startTimeByMillis/1000;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }


    /**
     * CountdownManager drops an item from its map on the next tick once this returns false.
     */
    public abstract boolean isActive();


    public abstract ICountdownTimeView getTimeView();


    public void onTick() {
    }


    public void onFinish() {
    }
}
