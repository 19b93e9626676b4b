package com.selritix.jollychic.base.common.consts;

/**
* @Description: ARouter路径常量
*/
public interface ViewPathConstBase {


}
