package com.selritix.android.libs.currency.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation is used to specify variables that do not need to be translated in automatic currency class.<br>
 * 标注用于指定不需要转换的自动币种类中的变量。<br>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IgnoreCurrency {
    //---------------------------------------------------------------------------

}
