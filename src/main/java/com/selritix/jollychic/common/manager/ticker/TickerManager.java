/*
 * Drives registered hooks once per second with a self-reposting delayed message. Adding a hook
 * creates the map if needed and posts a tick for 1000 ms later unless one is pending. Each tick
 * calls onTick on every hook and posts the next tick. Removing the last hook cancels the pending
 * message. All state is static, and the public methods are synchronized.
 */
package com.selritix.jollychic.common.manager.ticker;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.ConcurrentHashMap;

/**
 * timer管理器，timer主线程计时，每秒钟触发一次
 * Handler可以使用主线程的消息循环
 */
public class TickerManager {

	private static final int WHAT_TICK = 1;

	/**
	 * Keyed by action; putting an existing key replaces that hook.
	 */
	private static ConcurrentHashMap<String, AbsTickerHook> mReceiverHooks;
	/**
	 * Built with the no-argument Handler constructor, so it binds to the looper of the first
	 * calling thread.
	 */
	private static Handler mTimerTickHandler;










	/**
	 * A null hook is ignored; a null action throws, since ConcurrentHashMap rejects null keys.
	 */
	public static synchronized void addAction(String action, AbsTickerHook receiverHook){
		if (receiverHook != null){
			doPreWork();
			mReceiverHooks.put(action, receiverHook);
		}
	}

	public static synchronized boolean removeAction(String action){
		if (action == null || mReceiverHooks == null || !mReceiverHooks.containsKey(action)){
			return false;
		}

		mReceiverHooks.remove(action);
		//集合元素为空时，停止job
		if (mReceiverHooks.size() == 0){
			stopTickJob();
		}

		return true;
	}

	public static synchronized void clear(){
		if (mReceiverHooks != null){
			mReceiverHooks.clear();
			// Pending messages stay queued, but the next tick sees null and stops reposting.
			mReceiverHooks = null;
		}
	}

	private static void doPreWork(){
		//懒加载HashMap
		if (mReceiverHooks == null){
			mReceiverHooks = new ConcurrentHashMap<>();
		}

		startTickJob();
	}

	private static Handler getTimerTickHandler(){
		if (mTimerTickHandler == null){
			mTimerTickHandler = new Handler(){
				@Override
				public void handleMessage(Message msg) {
					if (mReceiverHooks != null){
						// Iteration order of ConcurrentHashMap is unspecified, so hooks must not
						// rely on ordering.
						for (AbsTickerHook item : mReceiverHooks.values()) {
							item.onTick();
						}
						//发送下次Message
						startTickJob();
					}
				}
			};

		}

		return mTimerTickHandler;
	}

	private static void startTickJob(){
		//发送下一次触发，查找消息池中有没有消息，如果有下一次不发送
		if (!getTimerTickHandler().hasMessages(WHAT_TICK)){
			getTimerTickHandler().sendEmptyMessageDelayed(WHAT_TICK, 1000);
		}

	}

	private static void stopTickJob(){
		// Guard avoids creating a handler just to stop it.
		if (mTimerTickHandler != null){
			getTimerTickHandler().removeMessages(WHAT_TICK);
		}
	}

}
