package com.selritix.jollychic.base.common.config.user;

/**
 * Description: user config constant
 */
public interface UserConfigConst {
}
