/*
 * Logs each successful use case result with its use case tag, and only when the app environment
 * reports a debug build; error results arrive through onResultErrorFacade() and nothing is done
 * with them here.
 */
package com.selritix.jollychic.base.domain.interactor.base.usecase;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.domain.interactor.base.IUseCaseCallback;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.ll.lib.log.LogFacade;

public class DefaultUseCaseCallback implements IUseCaseCallback {

    @Override
    public void onResultOkFacade(@NonNull ResultOkModel okModel) {
        // The log text, including getResult().toString(), is built only inside this check, so
        // non-debug environments skip the string work entirely.
        if (ToolAppExt.getEnvHome().isDebug()) {
            LogFacade.logVerbose(
                    "DefaultCallback",
                    "useCaseTag:" + okModel.getUseCaseTag() + ", result:" + okModel.getResult().toString());
        }
    }

    @Override
    public void onResultErrorFacade(@NonNull ResultErrorModel errorModel) {

    }
}
