/*
 * Declares an empty interface that holds no constants or members.
 */
package com.selritix.jollychic.common.consts;

public interface DbConst {
}
