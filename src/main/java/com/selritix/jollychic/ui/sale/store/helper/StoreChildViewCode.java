package com.selritix.jollychic.ui.sale.store.helper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the StoreChildViewParserHelper method that builds the store tab with this tab code;
 * StoreFragmentHelper reads it at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface StoreChildViewCode {
    String value();
}
