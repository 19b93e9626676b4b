/*
 * Groups member-less marker annotations with source retention, so the compiler discards them and
 * they never reach bytecode or runtime reflection.
 */
package com.selritix.jollychic.base.common.consts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
* @Description: 取值范围定义。
*/
public interface RangeConstBase {

    @Retention(RetentionPolicy.SOURCE)
    @interface VIEW_LIFECYCLE{}

    @Retention(RetentionPolicy.SOURCE)
    @interface DIR_NAME {}

    @Retention(RetentionPolicy.SOURCE)
    @interface AROUTER_EXTRA {}

}
