/*
 * Declares an empty interface with no constants or methods.
 */
package com.selritix.jollychic.base.common.config.server;

public interface ServerConfigConst {
}
