package com.selritix.jollychic.base.common.consts;

/** 
* @Description: 界面code 
*/
public interface ActivityCodeConstBase {


}
