package com.selritix.jollychic.common.exception;

import android.os.Looper;

import com.google.firebase.crash.FirebaseCrash;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.ll.lib.log.ToolLog;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	
	private static CrashHandler mInstance;

	//There is only one instance of CrashHandler
	private CrashHandler() {
	}

	/**
	 *return CrashHandler Instance
	 * @return CrashHandler
	 */
	public static CrashHandler getInstance() {
		// Created lazily on the first call; later calls return the same instance.
		if (mInstance == null) {
			mInstance = new CrashHandler();
		}
		return mInstance;
	}

	/**
	 *init
	 */
	public void init() {
		//Set the default exception handler to the current CrashHandler
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 *when uncaughtException occurs
	 */
    @Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Any throwable raised while handling is caught and reported, so a failure in here never
		// escapes the handler.
		try {
			//report to firebase
			FirebaseCrash.report(ex);

			//write the error log
			long curThreadID = Thread.currentThread().getId();
			saveLog(thread, ex, curThreadID);
			// Thread id 1 is treated as the UI thread. Crashes on other threads are only reported
			// and logged; the app does not exit.
			if (curThreadID == 1L) {//if happened in UI thread, Display error tips
				showCrashTips();
				ApplicationMain.exit(0L);
			}
		} catch (Throwable exception) {
			FirebaseCrash.report(exception);
		}
	}

	/**
	 * save error log
	 * @param ex exception
	 */
	private void saveLog(Thread thread, Throwable ex, final long currentThreadId) {
		if (null != ex) {
			ToolLog.e(CrashHandler.class.getSimpleName(), ToolException.getErrLogMsg(ex), currentThreadId);
		}
	}

	private void showCrashTips(){
		// A toast needs a thread with a Looper, and the crashing UI thread cannot provide one, so
		// a new thread prepares its own.
		new Thread(){
			@Override
			public void run() {
				Looper.prepare();
				CustomToast.showToast(
						GlobalInjection.getApplicationContext(),
						R.string.app_crash_info
				);
				Looper.loop();
			}
		}.start();

		// The 2000 ms pause gives the toast time to show before exit.
		try {
			Thread.sleep(2000);
		} catch (InterruptedException ignored) {
		}
	}

	
}
