/*
 * Controller side of a payment method: it receives use case results for its method and can start
 * BrivaNor SDK preparation. onResultOk and onResultError return true when they consumed the
 * result.
 */
package com.selritix.jollychic.ui.pay.cashier.method.base;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;

public interface IPayMethodController {

    @NonNull
    IPayMethodView getView();

    boolean onResultOk(@NonNull ResultOkModel okModel);

    boolean onResultError(@NonNull ResultErrorModel errorModel);

    void dispose();

    void prepareBrivaNorSdk();
}
