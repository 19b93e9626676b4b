/*
 * Fetches the push-notification settings list for one register id and turns the reply into a
 * PushSettingsListModel. buildUseCase asks MessageRepository for the request. transformBean turns
 * the response string into a PushSettingsListBean. transformModel passes that bean to a fresh
 * PushSettingsListMapper. The generic parameters chain the steps: the bean type that transformBean
 * returns is the type that transformModel takes.
 */
package com.selritix.jollychic.domain.interactor.notification;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.entity.remote.PushSettingsListBean;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4Volley;
import com.selritix.jollychic.domain.repository.MessageRepository;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.presentation.model.mapper.server.PushSettingsListMapper;
import com.selritix.jollychic.presentation.model.remote.PushSettingsListModel;

/**
 * 消息：推送设置列表
 */
public class GetPushSettingsList extends AbsLightUseCase4Volley<GetPushSettingsList.RequestValues, PushSettingsListBean,
PushSettingsListModel> {

    private MessageRepository mMessageRepository;


    public GetPushSettingsList(UseCaseBundle useCaseBundle, MessageRepository messageRepository) {
        super(useCaseBundle);
        this.mMessageRepository = messageRepository;
    }

    @Override
    protected PushSettingsListBean transformBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {
        // The inherited transform2Object is given the concrete bean class, so the result is a
        // PushSettingsListBean built from the raw response text.
        return transform2Object(volleyOkEntity.getResponse(), PushSettingsListBean.class);
    }

    @Override
    protected PushSettingsListModel transformModel(@NonNull PushSettingsListBean pushSettingsListBean) {
        return new PushSettingsListMapper().transform(pushSettingsListBean);
    }

    @Override
    protected short getTag() {
        // Fixed tag for this use case; it differs from every other tag returned by the use cases
        // in this document.
        return 219;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(RequestValues requestValues) {
        // Only the register id from the request values reaches the repository.
        return mMessageRepository.getSettingsList(requestValues.getRegisterId());
    }

    public static final class RequestValues implements AbsUseCase.RequestValues {
        private String registerId;

        public RequestValues(String registerId) {
            this.registerId = registerId;
        }

        public String getRegisterId() {
            return registerId;
        }
    }
}
