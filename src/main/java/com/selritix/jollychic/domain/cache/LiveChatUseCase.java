/*
 * Requests the live-chat group information from OtherRepository and turns the reply into a
 * LiveChatLinkModel in two stages. parseBean parses the body into a LiveChatLinkBean, and
 * buildModel maps that bean with LiveChatLinkMapper. Both overridden hooks only forward to
 * protected methods, so a subclass can override one stage alone. The request values are never
 * read.
 */
package com.selritix.jollychic.domain.cache;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.other.LiveChatLinkBean;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.ui.other.func.model.LiveChatLinkModel;
import com.selritix.jollychic.ui.other.func.model.mapper.server.LiveChatLinkMapper;

/**
 * Description: Online service
 */
public class LiveChatUseCase extends VolleyUseCase<AbsUseCase.RequestValues, LiveChatLinkBean, LiveChatLinkModel> {

    /**
     * Set once in the constructor; it is the only source of the request.
     */
    private OtherRepository otherRepository;

    public LiveChatUseCase(UseCaseBundle useCaseBundle, OtherRepository otherRepository) {
        super(useCaseBundle);
        this.otherRepository = otherRepository;
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // The repository call takes no arguments, so requestValues has no effect on what is sent.
        return otherRepository.getLiveChatGroupInfo();
    }

    //Analysis entity
    protected LiveChatLinkBean parseResponse(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity) {
        // LiveChatLinkBean.class sets the type that parseRemoteBean produces from the body.
        return parseRemoteBean(responseVolleyOkEntity, LiveChatLinkBean.class);
    }

    @Override
    protected LiveChatLinkBean parseBean(@NonNull ResponseVolleyOkEntity responseVolleyOkEntity) {
        return parseResponse(responseVolleyOkEntity);
    }

    protected LiveChatLinkModel buildLiveChatModel(@NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity,
                                                                    LiveChatLinkBean liveChatLinkBean) {
        // Only the parsed bean is used. A new mapper is created per call, and the response entity
        // argument is not read.
        return new LiveChatLinkMapper().transform(liveChatLinkBean);
    }

    @Override
    protected LiveChatLinkModel buildModel(@NonNull ResponseVolleyOkEntity responseVolleyOkEntity,
                                           LiveChatLinkBean liveChatLinkBean) {
        // The bean passed in is the one parseBean produced for the same response.
        return buildLiveChatModel(responseVolleyOkEntity, liveChatLinkBean);
    }

    @UseCase
    @Override
    protected short getTag() {
        // A fixed tag for this use case, marked with @UseCase.
        return 142;
    }
}
