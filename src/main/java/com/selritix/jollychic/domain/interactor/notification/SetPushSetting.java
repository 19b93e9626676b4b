/*
 * Sends a changed list of push settings and reduces the server reply to a plain BaseRemoteModel.
 * buildUseCase parses the JSON text held in RequestValues into PushSettingsModel objects and hands
 * that list to MessageRepository. transformBean builds a DefaultRemoteBean from the response
 * string, and transformModel maps it with DefaultServerMapper.
 */
package com.selritix.jollychic.domain.interactor.notification;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.domain.interactor.base.impl.AbsLightUseCase4Volley;
import com.selritix.jollychic.domain.repository.MessageRepository;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.presentation.model.mapper.server.DefaultServerMapper;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 消息：设置推送设置
 */
public class SetPushSetting extends AbsLightUseCase4Volley<SetPushSetting.RequestValues, BaseRemoteBean,
BaseRemoteModel> {

    private MessageRepository mMessageRepository;


    public SetPushSetting(UseCaseBundle useCaseBundle, MessageRepository messageRepository) {
        super(useCaseBundle);
        this.mMessageRepository = messageRepository;
    }

    @Override
    protected BaseRemoteBean transformBean(@NonNull ResponseVolleyOkEntity<String> volleyOkEntity) {
        // A DefaultRemoteBean is built and returned under the wider BaseRemoteBean type, which is
        // the type that transformModel and DefaultServerMapper take.
        return transform2Object(volleyOkEntity.getResponse(), DefaultRemoteBean.class);
    }

    @Override
    protected BaseRemoteModel transformModel(@NonNull BaseRemoteBean baseRemoteBean) {
        return new DefaultServerMapper().transform(baseRemoteBean);
    }

    @Override
    protected short getTag() {
        // Fixed tag, distinct from the other tags in this document.
        return 220;
    }

    @Override
    protected Repo<Request<String>> buildUseCase(RequestValues requestValues) {
        // fastjson's parseArray reads settingList as a JSON array of PushSettingsModel objects, so
        // the string must be array text. Text that is not valid JSON makes parseArray throw before
        // the repository is called. Only settingList is read here.
        return mMessageRepository.setPushSettings(JSON.parseArray(requestValues.getSettingList(), PushSettingsModel.class));
    }

    public static final class RequestValues implements AbsUseCase.RequestValues {
        private String registerId;
        /**
         * Settings travel as serialized JSON text rather than objects; they become
         * PushSettingsModel instances only when buildUseCase parses them.
         */
        private String settingList;

        public RequestValues(String registerId, String settingList) {
            this.registerId = registerId;
            this.settingList = settingList;
        }

        public String getRegisterId() {
            return registerId;
        }

        public String getSettingList() {
            return settingList;
        }
    }
}
