/*
 * Fetches the push settings list from the server and converts it into a PushSettingsListModel.
 * executeUseCase asks MessageRepository.getSettingsList for the request, passing the single param
 * string from GetPushSettingsListValues. parseBean reads the reply as a PushSettingsListBean, and
 * buildModel hands a bean of that type to a new PushSettingsListMapper. The repository, set in the
 * constructor, is the only field the use case reads.
 */
package com.selritix.jollychic.domain.notification;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.entity.account.notification.PushSettingsListBean;
import com.selritix.jollychic.domain.repository.MessageRepository;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsListMapper;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsListModel;

/**
 * <p><b>Description</b><br>
 * 获取推送设置列表
 *
 */
public class GetPushSettingsListUseCase extends VolleyUseCase<GetPushSettingsListUseCase.GetPushSettingsListValues, PushSettingsListBean, PushSettingsListModel> {

    private MessageRepository messageRepository;

    public GetPushSettingsListUseCase(UseCaseBundle useCaseBundle, MessageRepository messageRepository) {
        super(useCaseBundle);
        this.messageRepository = messageRepository;
    }

    /**
     * The body is parsed into PushSettingsListBean before buildModel turns it into the UI model.
     */
    @Override
    protected PushSettingsListBean parseBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity){
        return parseRemoteBean(volleyOkEntity, PushSettingsListBean.class);
    }

    @Override
    protected PushSettingsListModel buildModel(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity, PushSettingsListBean remoteBean){
        // A fresh mapper per response keeps separate calls independent of each other.
        return new PushSettingsListMapper().transform(remoteBean);
    }

    @Override
    protected Repo<Request<String>> executeUseCase(GetPushSettingsListValues requestValues){
        // The param string goes to the repository unchanged; a null or empty value is not caught
        // here.
        return messageRepository.getSettingsList(requestValues.getParam());
    }

    @UseCase
    @Override
    protected short getTag() {
        // Fixed tag 193, distinct from every other tag in this document.
        return 193;
    }

    /**
     * Holds the one request parameter, set only by the constructor and never changed afterwards.
     */
    public static final class GetPushSettingsListValues implements AbsUseCase.RequestValues {
        private String param;

        public GetPushSettingsListValues(String param) {
            this.param = param;
        }

        public String getParam() {
            return param;
        }
    }
}
