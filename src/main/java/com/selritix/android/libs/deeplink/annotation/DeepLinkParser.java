package com.selritix.android.libs.deeplink.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a deep link parser: the deep link module (URI authority) it parses and the route of
 * the page it opens. Read at run time.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DeepLinkParser {

    /**
     * The deep link module, e.g. "goods" for scheme://goods?...
     */
    String module();

    /**
     * The route of the page to open; empty when the parser navigates by itself.
     */
    String landingPath() default "";
}
