package com.selritix.jollychic.domain.executor.base;

import com.selritix.jollychic.common.tool.executor.ExecuteJobRepo;
import com.selritix.jollychic.base.tool.executer.IJob;

/**
 * UseCase调度器接口
 * <p>
 * Executes UseCase jobs and delivers their responses.
 */
public interface IUseCaseScheduler {

  /**
   * Runs the background part of a use case; results come back through notifyResponse().
   */
  ExecuteJobRepo execute(IJob bgJob);

  void notifyResponse(Runnable uiJob);
}
