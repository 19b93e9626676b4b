/*
 * Fits the version-upgrade check into the VolleyUseCase steps: executeUseCase hands over the
 * repository's Volley request, parseBean reads the answer into an AppUpdateModel, and buildModel
 * passes that same object on, because bean and model are one type here.
 */
package com.selritix.jollychic.domain.cache;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.ui.sale.home.dialog.entity.AppUpdateModel;

/**
 * Asks the server whether a newer version of the app is out (the upgrade info the home page shows
 * in its update dialog). The answer is parsed straight into the model.
 */
public class AppUpdateUseCase extends VolleyUseCase<AbsUseCase.RequestValues, AppUpdateModel, AppUpdateModel> {

    /**
     * Builds the Volley request; the use case itself sends no parameters of its own.
     */
    private final OtherRepository otherRepository;

    public AppUpdateUseCase(UseCaseBundle useCaseBundle, OtherRepository otherRepository) {
        super(useCaseBundle);
        this.otherRepository = otherRepository;
    }

    @Override
    protected AppUpdateModel parseBean(@NonNull ResponseVolleyOkEntity<String> okEntity) {
        return parseRemoteModel(okEntity, AppUpdateModel.class);
    }

    /**
     * Bean and model are the same type, so nothing is mapped; the result is whatever parseBean
     * produced.
     */
    @Override
    protected AppUpdateModel buildModel(@NonNull ResponseVolleyOkEntity<String> okEntity, AppUpdateModel model) {
        return model;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return otherRepository.requestVersionUpgrade();
    }

    /**
     * Tag 132 marks this use case; 131, 133 and 149 are taken by the watermark, upload and scan
     * use cases, so a new one needs another number.
     */
    @Override
    @UseCase
    protected short getTag() {
        return 132;
    }
}
