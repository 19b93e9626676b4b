/*
 * Holds SHOW_TYPE, a source-only annotation that declares no members.
 */
package com.selritix.jollychic.ui.sale.category;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ShowType {

    @Retention(RetentionPolicy.SOURCE)
    @interface SHOW_TYPE {

    }
}
