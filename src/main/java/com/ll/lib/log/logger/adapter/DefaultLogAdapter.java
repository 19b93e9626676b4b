package com.ll.lib.log.logger.adapter;

import com.ll.lib.log.logger.format.Format;
import com.ll.lib.log.logger.format.FormatOptions;

/**
 * {@link LogAdapter} that falls back to the default format when none is given.
 */

public class DefaultLogAdapter extends AbstractLogAdapter {

    public DefaultLogAdapter(Format format) {
        super(format);
    }

    /**
     * Builds its format once, at construction, from FormatOptions.instance().
     */
    public DefaultLogAdapter() {
        super(FormatOptions.instance().build());
    }


}
