package com.selritix.jollychic.ui.widget.brith;

/**
 * The items a {@link WheelView} shows.
 */
public interface WheelAdapter {

    int getItemsCount();

    /** The text of the item at index. */
    String getItem(int index);

    /** The length of the longest item text, or -1 when unknown. */
    int getMaximumLength();
}
