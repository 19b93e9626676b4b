package com.selritix.jollychic.data.repository;

/**
 * description：Volley 数据交互回调接口
 */
public interface VolleyCallback<DataResultOk, DataResultError> {

    /**
     * 请求成功，回调该方法
     * @param t 结果
     */
    void onDataOkFacade(DataResultOk t);

    /**
     * 请求失败或者网络连接错误，回调该方法
     * @param t 任意对象
     */
    void onConnectionErrorFacade(DataResultError t);
}
