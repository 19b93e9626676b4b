/*
 * Sends an edited notification value to the server through MessageRepository and turns the generic
 * reply into a DefaultRemoteModel. executeUseCase gets the request from the repository using the
 * one string held by EditNotificationValues. parseBean reads the response body as a
 * DefaultRemoteBean, and buildModel takes that bean type and maps it with DefaultServerMapper. The
 * only state is the repository reference, set once by the constructor.
 */
package com.selritix.jollychic.domain.notification;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.MessageRepository;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

/**
 * <p><b>Description</b><br>
 * 编辑通知
 *
 */
public class EditNotificationUseCase extends VolleyUseCase<EditNotificationUseCase.EditNotificationValues, DefaultRemoteBean, DefaultRemoteModel> {

    /**
     * Supplied by the constructor and used only to build the edit request; nothing here checks it
     * for null.
     */
    private MessageRepository messageRepository;

    public EditNotificationUseCase(UseCaseBundle useCaseBundle, MessageRepository messageRepository) {
        super(useCaseBundle);
        this.messageRepository = messageRepository;
    }

    @Override
    protected DefaultRemoteBean parseBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity){
        return parseRemoteBean(volleyOkEntity, DefaultRemoteBean.class);
    }

    @Override
    protected DefaultRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity, DefaultRemoteBean remoteBean){
        // A new mapper is created for each response, so no mapper state carries over between
        // calls.
        return new DefaultServerMapper().transform(remoteBean);
    }

    @Override
    protected Repo<Request<String>> executeUseCase(EditNotificationValues requestValues){
        // Only the single string is forwarded, and its format is left to the repository.
        return messageRepository.editNotification(requestValues.getValue());
    }

    @UseCase
    @Override
    protected short getTag() {
        // Fixed tag for this use case; 192 differs from every other tag in this document.
        return 192;
    }

    /**
     * Carries the one string the request needs; it has no setter, and a null value is not
     * rejected.
     */
    public static final class EditNotificationValues implements AbsUseCase.RequestValues {
        private String value;

        public EditNotificationValues(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
