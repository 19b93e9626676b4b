/*
 * Click interceptor with the base class's pre-click checks and no post-click work.
 */
package com.selritix.jollychic.base.base.interceptor.cliker;

public class DefaultViewClickerInterceptor extends SpmFastClickViewClickerInterceptor {
}
