/*
 * Base class for every use case run as a job. run() fixes the order: it records a start time,
 * calls the subclass's doWork, then measures elapsed time. In debug builds, a job that takes over
 * 2000 ms and is not marked heavy is logged as an exception. Subclasses supply a tag, the work and
 * a typed executeUseCase, and read their input through requestValues, which is set before run.
 */
package com.selritix.jollychic.base.domain.interactor.base;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.domain.interactor.response.ConnectionErrorUseCase;
import com.selritix.jollychic.base.domain.interactor.response.DataOkUseCase;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.executer.IJob;
import com.ll.lib.log.LogFacade;

/**
 * Description: 所有用例基类
 */
abstract public class AbsUseCase<TRequest extends AbsUseCase.RequestValues, TResult> implements IJob {

  //标记开始时间
  private long startTime;
  //请求参数
  protected TRequest requestValues;

  /**
   * 设置请求参数,一般是在调用run()方法之前调用
   *
   * @param requestValues 请求参数
   */
  public void setRequestValues(@Nullable TRequest requestValues) {
    // Null is accepted, so subclasses must handle missing request values themselves.
    this.requestValues = requestValues;
  }

  /**
   * 获取请求参数
   *
   * @return 请求参数
   */
  protected TRequest getRequestValues() {
    return requestValues;
  }

  /**
   * 线程执行任务，标记开始，执行任务，任务结束
   */
  @Override
  public final void run() {
    // The start time must be set before doWork, because checkJobUseTime subtracts it afterward.
    markStart();

    doWork();

    // Not reached if doWork throws, so a failed job is neither timed nor logged.
    reportUseTime();
  }

  /**
   * 用例标识
   *
   * @return 用例标识
   */
  abstract protected short getTag();

  /**
   * 是否是耗时任务，默认不是耗时任务
   *
   * @return true 耗时任务， false不是耗时任务
   */
  @Override
  public boolean isHeavyJob() {
    // Subclasses return true to skip the slow-job check in checkJobUseTime.
    return false;
  }

  protected final void logDebug(String log) {
    // Logs only in debug builds, skips null text, and stays silent for DataOkUseCase, matched by
    // simple class name.
    if (ToolAppExt.getEnvHome().isDebug() && log != null && !TextUtils.equals(getClass().getSimpleName(), DataOkUseCase.class.getSimpleName())) {
      LogFacade.logVerbose("UseCaseLog", getClass().getSimpleName() + "-> " + log);
    }
  }

  protected final String currentThreadName() {
    return Thread.currentThread().getName();
  }


  /**
   * 用例任务开始执行
   */
  private void markStart() {
    startTime = System.currentTimeMillis();
  }

  /**
   * 核心方法，任务执行逻辑
   */
  protected abstract void doWork();

  /**
   * 执行用例
   *
   * @param requestValues 请求参数
   * @return 执行结果，规范所有用例返回统一类型
   */
  protected abstract TResult executeUseCase(TRequest requestValues);

  /**
   * 用例任务结束，
   */
  private void reportUseTime() {
    checkJobUseTime();
  }

  /**
   * 任务执行时间不能过长,以下情况不判断
   *
   * <pre class="prettyprint">
   * 1.如果不是调试环境
   * 2.如果是耗时任务。
   * 3.如果是请求服务端正常响应Case {@link DataOkUseCase}
   * 4.如果是请求服务端错误响应Case {@link ConnectionErrorUseCase }
   * </pre>
   */
  private void checkJobUseTime() {
    // For example, with a start at 1000 ms and an end at 3500 ms, useTime is 2500, which in debug
    // builds exceeds the 2000 ms limit.
    long useTime = System.currentTimeMillis() - startTime;
    logDebug("checkRunJobUseTime() 任务耗时:" + useTime + "毫秒, tName:" + currentThreadName());

    if (!ToolAppExt.getEnvHome().isDebug() || isHeavyJob() || useTime <= 2000) {
      return;
    }

    // Response relay cases are exempt even when slow.
    if (this instanceof DataOkUseCase || this instanceof ConnectionErrorUseCase) {
      return;
    }

    // The exception is only created and logged, never thrown, so the job's result is not affected.
    Exception exception = new Exception(this.getClass().getSimpleName() + " -> RunJob()运行时间" + useTime + "毫秒，大于2000毫秒！请继承AbsHeavyUseCase4Callback或者AbsHeavyUseCase4NoBack。");
    LogUtil.logException(this.getClass(), exception);

  }

  /**
   * 请求用例的参数对象
   */
  public interface RequestValues {

  }
}
