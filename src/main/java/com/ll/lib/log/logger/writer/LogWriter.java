/*
 * Final destination for an already formatted message at a given level.
 */
package com.ll.lib.log.logger.writer;

public interface LogWriter {

    void log(int level,String tag,String message);

}
