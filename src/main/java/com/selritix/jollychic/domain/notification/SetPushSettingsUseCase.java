/*
 * Sends a list of push setting choices to the server and maps the generic reply into a
 * DefaultRemoteModel. executeUseCase passes the list from SetPushSettingsValues to
 * MessageRepository.setPushSettings. parseBean reads the body as a DefaultRemoteBean, and
 * buildModel converts a bean of that type with DefaultServerMapper, the same reply handling as the
 * notification edit. The repository reference set in the constructor is the only state.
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
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

import java.util.List;

/**
 * <p><b>Description</b><br>
 * 订阅设置
 *
 */
public class SetPushSettingsUseCase extends VolleyUseCase<SetPushSettingsUseCase.SetPushSettingsValues, DefaultRemoteBean, DefaultRemoteModel> {

    private MessageRepository messageRepository;

    public SetPushSettingsUseCase(UseCaseBundle useCaseBundle, MessageRepository messageRepository) {
        super(useCaseBundle);
        this.messageRepository = messageRepository;
    }

    @Override
    protected DefaultRemoteBean parseBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity){
        return parseRemoteBean(volleyOkEntity, DefaultRemoteBean.class);
    }

    @Override
    protected DefaultRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity, DefaultRemoteBean remoteBean){
        return new DefaultServerMapper().transform(remoteBean);
    }

    @Override
    protected Repo<Request<String>> executeUseCase(SetPushSettingsValues requestValues){
        // SetPushSettingsValues keeps the caller's list reference rather than a copy, so the
        // repository receives the same list object the caller built.
        return messageRepository.setPushSettings(requestValues.getSettings());
    }

    @UseCase
    @Override
    protected short getTag() {
        // Fixed tag 194, distinct from every other tag in this document.
        return 194;
    }

    /**
     * Wraps the whole settings list as one request value; a null or empty list is passed on
     * without a check.
     */
    public static final class SetPushSettingsValues implements AbsUseCase.RequestValues {
        private List<PushSettingsModel> settings;

        public SetPushSettingsValues(List<PushSettingsModel> settings) {
            this.settings = settings;
        }

        public List<PushSettingsModel> getSettings() {
            return settings;
        }
    }
}
