/*
 * Declares an annotation with no members, kept only in source.
 */
package com.selritix.jollychic.ui.sale.home;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LinkType {
}
