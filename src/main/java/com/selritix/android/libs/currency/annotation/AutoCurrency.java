package com.selritix.android.libs.currency.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotations for specifying classes automatically translated from fixed currency to dynamic currency.<br>
 * 标注用于指定类自动从固定币种转换为动态币种。<br>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoCurrency {
    //---------------------------------------------------------------------------

}
