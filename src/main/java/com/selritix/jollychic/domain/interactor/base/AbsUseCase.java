package com.selritix.jollychic.domain.interactor.base;

import androidx.annotation.Nullable;

import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.base.tool.executer.IJob;

/**
 * <p>所有有关业务的Bean必须直接或者间接继承此类，除非该bean不包含任何耗时的操作！
 * <br>此bean必须直接或间接实现 {@link com.selritix.jollychic.common.tool.executor.IJob}接口。
 * <p>
 * <p>AbsUseCase 中可包含内部共有类（{@link RequestValues}), 目的是用以指定所需的请求参数。
 *
 * <p>泛型说明如下：
 * <br>TRequest --用来封装请求参数
 * <br>TResult  --用来封装结果参数
 * <br>
 * <p>例如:
 * <br>如:BizCartCommFuncDeleteUseCase extends AbsUseCase[BizCartCommFuncDeleteUseCase.Request, void]
 * <br>如:BizWishListAllUseCase extends AbsUseCase[BizWishListAllUseCase.Request, ResultOkModel[ArrayList[WishListMWishListModel]]]
 *
 */
@SuppressWarnings("unused")
public abstract class AbsUseCase<TRequest extends AbsUseCase.RequestValues, TResult> implements IJob{

    /**
     * Set through setRequestValues and may be null. Nothing in this class checks it before a
     * subclass reads it.
     */
    protected TRequest mRequest;

    /**
     * 存放 执行Job开始的时间。--> 用以日志输出用
     */
    private long mRunJobBeginTime;

    /*************************************无法继承方法 open*************************************************/
    public void setRequestValues(@Nullable TRequest requestValues) {
        mRequest = requestValues;
    }

    /**
     * Returns the same object that was set, or null if none was set.
     */
    protected TRequest getRequestValues() {
        //TODO 预防普通做法需直接操作 mRequest 
        return mRequest;
    }
    /*************************************无法继承方法 close************************************************/

    /*************************************必须继承方法 open*************************************************/
    /**
     * 获取当前 UseCase 事业处理类的唯一标识<br>
     * <b>注意：唯一标识必须大于0哦！</b>
     */
    protected abstract short getTag();

    /**
     * 将网络请求到的 jsonStr 转换为响应的结果集合.
     */
    protected abstract TResult buildUseCase(TRequest request);

    /**
     * 具体任务的执行内容，由 {@link #run()} 调用。
     */
    protected abstract void runJob();


    /**
     * 抛出线程异常错误。<br>
     */
    protected final void throwThreadException(Class cls, Exception e) {
        // A null exception is ignored, so nothing is posted to the use case handler.
        if(e != null) {
            // The crash is wrapped as a Runnable and handed to the use case handler instead of
            // being thrown on the current thread.
            IResponseRunnable.ThreadCrashError crashError = new IResponseRunnable.ThreadCrashError(cls, e);
            GlobalInjection.provideUseCaseHandler().notifyResponse(crashError);
        }
    }

    /**
     *常用日志输出快捷方法
     */
    protected final void v2Console(String msg) {
    }

    protected final String getThreadName() {
        return Thread.currentThread().getName();
    }


    /**
     * <p> 此 UseCase 实现是否为阻断UI线程的成员（shall return true when this job is prone to be longer-run (sync request, too much data to process, start&wait...)）
     * @return whether this is a job is heavy or not
     */
    @Override
    public boolean isHeavyJob() {
        // Defaults to a light job. Override to return true for synchronous requests, large data
        // processing or work that waits.
        return false;
    }

    /*************************************必须继承方法 close************************************************/


    /*************************************源码控制方法 open**************************************************/
    @Override
    public final void run() {
        // The order is fixed: record the start time, run the job, then log the elapsed time. If
        // runJob throws, afterRunJob is not reached and no time is logged.
        beforeRunJob();
        runJob();
        afterRunJob();
    }

    private void beforeRunJob() {
        mRunJobBeginTime = System.currentTimeMillis();
    }

    private void afterRunJob() {
        checkRunJobUseTime();
    }

    private void checkRunJobUseTime() {
        // Elapsed wall-clock milliseconds since beforeRunJob. For example, a start of 1000 and an
        // end of 1250 gives 250.
        long useTime = System.currentTimeMillis() - mRunJobBeginTime;
        v2Console("checkRunJobUseTime() 任务耗时:" + useTime + "毫秒"
                 + ", tName:" + getThreadName());
    }
    /*************************************源码控制方法 close************************************************/



/////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 请求公共参数接口
     */
    public interface RequestValues {
    }
}
