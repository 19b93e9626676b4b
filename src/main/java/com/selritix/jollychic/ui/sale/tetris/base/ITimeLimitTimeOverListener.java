/*
 * Single-method callback whose doTimeOver receives an int position from the caller.
 */
package com.selritix.jollychic.ui.sale.tetris.base;

public interface ITimeLimitTimeOverListener {
    void doTimeOver(int position);
}
