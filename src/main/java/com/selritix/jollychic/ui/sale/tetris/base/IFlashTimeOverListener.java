/*
 * Single-method callback whose doTimeOver takes no arguments.
 */
package com.selritix.jollychic.ui.sale.tetris.base;

public interface IFlashTimeOverListener {
    void doTimeOver();
}
