/*
 * Adapter that passes messages to a given format, filtered by priority.
 */
package com.ll.lib.log.logger.adapter;

import com.ll.lib.log.logger.format.Format;

public class FormatLogAdapter extends AbstractLogAdapter {


    public FormatLogAdapter(Format format) {
        super(format);
    }
}
