package com.selritix.jollychic.base.common.consts;

/**
* @Description: 语言常量
*/
public interface LanguageConst {


}
