package com.selritix.jollychic.base.domain.interactor.base;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;

/**
 * Description: 用例结果回调接口
 *
 */
public interface IUseCaseCallback {

  /**
   * 错误结果接口回调，使用观察者模式。用于发生异常或者出错时候异步回调
   *
   * @param resultError 错误结果
   */
  void onResultErrorFacade(@NonNull ResultErrorModel resultError);

  /**
   * 正确结果接口回调，使用观察者模式。用于结果正常时候异步回调。
   *
   * @param resultOk 成功结果
   */
  void onResultOkFacade(@NonNull ResultOkModel resultOk);
}
