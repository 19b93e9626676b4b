package com.selritix.jollychic.common.manager.ticker;

/**
 * timer主线程计时，每秒钟触发一次
 * Handler可以使用主线程的消息循环
 */
public abstract class AbsTickerHook {

	/**
	 * 基础Handler触发
	 * 如果实现本类，则需要重写该方法，在这里进行具体的逻辑处理。
	 */
	public abstract void onTick();

}
