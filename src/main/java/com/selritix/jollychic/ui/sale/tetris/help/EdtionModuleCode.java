package com.selritix.jollychic.ui.sale.tetris.help;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method that parses the modules of a page layout with these module codes (e.g.
 * "storeHeader"); the parser finds it at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EdtionModuleCode {
    String[] value();
}
