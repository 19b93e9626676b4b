/*
 * Behaves like FormatLogAdapter: priority filtering plus delegation to a Format.
 */
package com.ll.lib.log.logger.adapter;

import com.ll.lib.log.logger.format.Format;

public class PlainLogAdapter extends AbstractLogAdapter {
    public PlainLogAdapter(Format format) {
        super(format);
    }
}
