/*
 * Asks the message repository whether new messages exist and turns the Volley string response into
 * a HasNewMessageModel; executeUseCase supplies the request and buildModel parses its reply.
 */
package com.selritix.jollychic.domain.message;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.MessageRepository;
import com.selritix.jollychic.ui.sale.message.entity.HasNewMessageModel;

/**
 * 是否有新消息
 *
 */

public class HasNewMessageUseCase extends VolleyUseCase<AbsUseCase.RequestValues, HasNewMessageModel, HasNewMessageModel>{

    private MessageRepository messageRepository;

    public HasNewMessageUseCase(UseCaseBundle useCaseBundle, MessageRepository messageRepository) {
        super(useCaseBundle);
        this.messageRepository = messageRepository;
    }

    @Override
    protected HasNewMessageModel buildModel(
            @NonNull ResponseVolleyOkEntity<String> responseVolleyOkEntity, HasNewMessageModel originModel) {
        // The model is built only from the response body; originModel is not read.
        return parseRemoteModel(responseVolleyOkEntity, HasNewMessageModel.class);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // The request values are not read, so the repository request carries nothing from the
        // caller.
        return messageRepository.getHasNewMessage();
    }

    @UseCase
    @Override
    protected short getTag() {
        // Each use case in these files returns a different tag, from 115 to 120; this one is 115.
        return 115;
    }
}
