package com.selritix.jollychic.base.common.consts;

/** 
* @Description: 数据传递参数的key常量。 
*/
public interface BundleConstBase {


}
