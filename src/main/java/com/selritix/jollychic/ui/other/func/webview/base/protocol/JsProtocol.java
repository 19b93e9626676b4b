/*
 * A runtime-retained field annotation, so it can be read by reflection. It pairs a field with a
 * JsProcessor class, which defaults to DefaultProcessor, and an optional name.
 */
package com.selritix.jollychic.ui.other.func.webview.base.protocol;

import com.selritix.jollychic.ui.other.func.webview.processor.DefaultProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.JsProcessor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * desc   : js协议注解
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface JsProtocol {

    /** js协议类 */
    Class<? extends JsProcessor> value() default DefaultProcessor.class;

    /**
     * Defaults to an empty string when not given.
     */
    String name() default "";

}
