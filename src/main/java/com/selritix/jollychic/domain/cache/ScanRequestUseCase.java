package com.selritix.jollychic.domain.cache;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.ui.sale.zxing.model.ScanRequestReturnModel;

/**
 * Asks the server what a scanned code (or a link that stands for one) leads to: a page link, and
 * whether the user must log in first or a payment SDK must open it.
 */
public class ScanRequestUseCase extends VolleyUseCase<ScanRequestUseCase.ScanRequestValues, ScanRequestReturnModel, ScanRequestReturnModel> {

    private OtherRepository otherRepository;

    public ScanRequestUseCase(UseCaseBundle useCaseBundle, OtherRepository otherRepository) {
        super(useCaseBundle);
        this.otherRepository = otherRepository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(ScanRequestValues requestValues) {
        return otherRepository.requestScanResult(requestValues.getContent());
    }

    @Override
    protected ScanRequestReturnModel buildModel(@NonNull ResponseVolleyOkEntity<String> okEntity, ScanRequestReturnModel model) {
        return parseRemoteModel(okEntity, ScanRequestReturnModel.class);
    }

    @UseCase
    @Override
    protected short getTag() {
        return 149;
    }

    /** The scanned text. */
    public static final class ScanRequestValues implements AbsUseCase.RequestValues {

        private final String content;

        public ScanRequestValues(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
