package com.selritix.jollychic.base.common.consts;

/**
* @Description: 通用常量
*/
public interface CommonConstBase {


}
