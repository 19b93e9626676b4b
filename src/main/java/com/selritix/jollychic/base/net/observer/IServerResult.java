/*
 * NetObserver routes each result to onSuccess or onFailure by isLogicOk.
 */
package com.selritix.jollychic.base.net.observer;

/**
 * 服务器返回的结果接口
 */
public interface IServerResult {

    boolean isLogicOk();
}
