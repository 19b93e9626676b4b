/*
 * Starts device profiling through an SDK when the parameters supply both a fingerprint id and an
 * org id, and otherwise does nothing. executeUseCase casts to MaSaRequestValues, and
 * profileIfNeeded checks the params. startProfiling configures the SDK singleton, fires an
 * asynchronous profile request and reapplies RTL and language settings through a
 * CreditCardInputHelper. When the SDK reports completion, ProfilingEndNotifier applies those
 * settings again. The result is always 0, so it says nothing about whether profiling ran or
 * succeeded.
 */
package com.selritix.jollychic.domain.pay.wallet;

import android.content.Context;
import android.text.TextUtils;

import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.usecase.IntResultUseCase;
import com.selritix.jollychic.ui.pay.credit.CreditCardInputHelper;
import com.selritix.jollychic.ui.pay.other.model.MaSaParamsModel;
import com.dalsalio.TrustDefender.Config;
import com.dalsalio.TrustDefender.EndNotifier;
import com.dalsalio.TrustDefender.Profile;
import com.dalsalio.TrustDefender.ProfilingOptions;
import com.dalsalio.TrustDefender.TrustDefender;

/**
 * 设备指纹采集用例
 */
public class MaSaFingerprintUseCase extends IntResultUseCase {

    private final String fpServer = "h-sdk.online-metrix.net";
    /**
     * Created in startProfiling and later used by the completion callback. It stays null when
     * profiling is skipped, and in that case no callback is registered that could read it.
     */
    private CreditCardInputHelper creditHelper;

    @Override
    protected Object executeUseCase(AbsUseCase.RequestValues requestValues) {
        return profileIfNeeded((MaSaRequestValues) requestValues);
    }

    protected Integer profileIfNeeded(MaSaRequestValues requestValues) {
        if(!isParamsMissing(requestValues.getParams())){
            startProfiling(requestValues);
        }
        // Returned on both paths, whether or not profiling was started.
        return 0;
    }

    /**
     * True when the params are null or either id is null or empty. A model with an org id but an
     * empty fingerprint id is therefore skipped.
     */
    private boolean isParamsMissing(MaSaParamsModel paramsModel){
        return paramsModel == null
                || TextUtils.isEmpty(paramsModel.getMasaFingerprintId())
                || TextUtils.isEmpty(paramsModel.getMasaOrgId());
    }

    private void startProfiling(MaSaRequestValues requestValues) {
        creditHelper = new CreditCardInputHelper();
        MaSaParamsModel paramsModel = requestValues.getParams();
        // init must receive this config before doProfileRequest runs, so the org id, server and
        // context are in place for the request.
        Config config = new Config()
                .setOrgId(paramsModel.getMasaOrgId())
                .setFPServer(fpServer)
                .setContext(requestValues.getContext());
        TrustDefender.getInstance().init(config);

        // The fingerprint id from the params becomes the profiling session id.
        ProfilingOptions options = new ProfilingOptions().setSessionID(paramsModel.getMasaFingerprintId());
        TrustDefender.getInstance().doProfileRequest(options, new ProfilingEndNotifier());

        // Applied right after the request starts, not after it ends. The callback repeats it once
        // profiling completes.
        creditHelper.applyRtlAndLanguage(requestValues.getContext());
    }

    public static class MaSaRequestValues implements AbsUseCase.RequestValues{

        private Context context;
        private MaSaParamsModel params;

        public MaSaRequestValues(Context context, MaSaParamsModel params) {
            this.context = context;
            this.params = params;
        }

        public Context getContext() {
            return context;
        }

        public MaSaParamsModel getParams() {
            return params;
        }
    }

    /**
     * An inner, non-static class, so it can read the enclosing use case's request values and
     * creditHelper. The null check on the context skips the reapply when no context was given.
     */
    private class ProfilingEndNotifier implements EndNotifier {
        @Override
        public void complete(Profile.Result result) {
            // 采集结束后重新应用语言设置
            if (((MaSaRequestValues) getRequestValues()).getContext() != null) {
                creditHelper.applyRtlAndLanguage(((MaSaRequestValues) getRequestValues()).getContext());
            }
        }
    }
}
