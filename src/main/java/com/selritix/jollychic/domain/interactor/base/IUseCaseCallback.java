package com.selritix.jollychic.domain.interactor.base;

import androidx.annotation.NonNull;

import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;

/**
 * AbsFacade server响应回调接口
 */
public interface IUseCaseCallback {

    /**
     * 正常请求返回结果集。
     */
    void onResultOkFacade(@NonNull ResultOkModel okModel);

    /**
     * 发生异常时，给到Facade层的结果信息。
     */
    void onResultErrorFacade(@NonNull ResultErrorModel errorModel);

}
