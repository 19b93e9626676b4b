/*
 * Fetches the deferred deep link through OtherRepository and parses the reply into a
 * GoogleDeferredDeepLinkModel. executeUseCase only returns the Volley request wrapped in a Repo,
 * and the response comes back through the buildModel hook. The bean type and the model type are
 * the same class, so buildModel parses the final model straight from the response. The request
 * values are never read, so any RequestValues instance can be passed.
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
import com.selritix.jollychic.ui.other.func.model.GoogleDeferredDeepLinkModel;

/**
 * Description: Get Google deferred deeplink
 */

public class GoogleDeferredDeepLinkUseCase extends VolleyUseCase<AbsUseCase.RequestValues, GoogleDeferredDeepLinkModel, GoogleDeferredDeepLinkModel> {

    /**
     * Set once in the constructor; it supplies the request for each run.
     */
    private OtherRepository otherRepository;

    public GoogleDeferredDeepLinkUseCase(UseCaseBundle useCaseBundle, OtherRepository otherRepository) {
        super(useCaseBundle);
        this.otherRepository = otherRepository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // The repository call takes no arguments, so nothing from requestValues reaches the
        // request.
        return otherRepository.getGoogleDeferredDeepLink();
    }

    @Override
    protected GoogleDeferredDeepLinkModel buildModel(@NonNull ResponseVolleyOkEntity responseVolleyOkEntity, GoogleDeferredDeepLinkModel googleDeferredDeepLinkModel) {
        // Forwards to parseDeepLink, which a subclass can override to change the parsing alone.
        return parseDeepLink(responseVolleyOkEntity, googleDeferredDeepLinkModel);
    }

    protected GoogleDeferredDeepLinkModel parseDeepLink(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity,
                                                        GoogleDeferredDeepLinkModel googleDeferredDeepLinkModel) {
        // The incoming model argument is not read. The result is a fresh parse of the response
        // body, and GoogleDeferredDeepLinkModel.class selects the target type.
        return parseRemoteModel(responseVolleyOkEntity, GoogleDeferredDeepLinkModel.class);
    }

    @UseCase
    @Override
    protected short getTag() {
        // A fixed tag for this use case, marked with @UseCase.
        return 129;
    }
}
