/*
 * Holds a source-retained marker annotation, VIEW_PATH, with no members.
 */
package com.selritix.jollychic.ui.sale.home.container;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface BottomViewPathRange {
    @Retention(RetentionPolicy.SOURCE)
    @interface VIEW_PATH {}
}
