/*
 * Sends a status change for one message id through MessageRepository.editNotification, parses the
 * string reply into a BaseRemoteBean and maps it to a BaseRemoteModel with DefaultServerMapper.
 * The RequestValues holds a single id string, so changing several messages takes one execution per
 * id.
 */
package com.selritix.jollychic.domain.interactor.visitorcenter;

import android.support.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.entity.remote.base.BaseRemoteBean;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4Volley;
import com.selritix.jollychic.domain.repository.MessageRepository;
import com.selritix.jollychic.domain.repository.Repo;
import com.selritix.jollychic.presentation.model.mapper.server.DefaultServerMapper;
import com.selritix.jollychic.presentation.model.remote.base.BaseRemoteModel;

/**
 * 修改消息状态（消息的 id，一次只能修改一个）
 */
public class EditNotification extends AbsLightUseCase4Volley<EditNotification.RequestValues,
        BaseRemoteBean, BaseRemoteModel> {

    private MessageRepository mMessageRepository;

    public EditNotification(UseCaseBundle useCaseBundle, MessageRepository messageRepository) {
        super(useCaseBundle);
        mMessageRepository = messageRepository;
    }

    @Override
    protected BaseRemoteBean transformBean(@NonNull ResponseVolleyOkEntity<String> okEntity) {
        // Parses straight into BaseRemoteBean, whereas ChangePassword parses into
        // DefaultRemoteBean before using the same mapper.
        return transform2Object(okEntity.getResponse() , BaseRemoteBean.class);
    }

    @Override
    protected BaseRemoteModel transformModel(@NonNull BaseRemoteBean serverBean) {
        return new DefaultServerMapper().transform(serverBean);
    }

    @Override
    protected short getTag() {
        // Tag 221, distinct from the values the profile use cases return.
        return 221;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(RequestValues requestValues) {
        // The id is forwarded unchanged; a null or empty id is not checked here.
        return mMessageRepository.editNotification(requestValues.getId());
    }


    public static final class RequestValues implements AbsUseCase.RequestValues {
        private String id;

        public RequestValues(String id) {
            this.id = id;
        }
        /**
         * Public getter, so callers outside the package can read the id back.
         */
        public String getId(){
            return id;
        }
    }
}
