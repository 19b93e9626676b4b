package com.selritix.jollychic.base.common.consts;

/** 
* @Description: UI界面code 
*/
public interface ViewCodeConstBase {


}
