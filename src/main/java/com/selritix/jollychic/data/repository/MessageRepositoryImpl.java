/*
 * Implements MessageRepository by forwarding notification editing, settings lookup, push-setting
 * submission and the new-message check to a shared RemoteApi. Each returned request is wrapped
 * with Repo.of, and the class keeps no state of its own.
 */
package com.selritix.jollychic.data.repository;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.repository.MessageRepository;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;

import java.util.List;

public class MessageRepositoryImpl implements MessageRepository {

    private RemoteApi remoteApi;

    public MessageRepositoryImpl(RemoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }
// 编辑消息
    @Override
    public Repo<Request<String>> editNotification(String list) {
        // Despite its name, the list argument is a single String and is passed on unchanged.
        return Repo.of(remoteApi.editNotification(list));
    }
// 获取设置列表
    @Override
    public Repo<Request<String>> getSettingsList(String title) {
        return Repo.of(remoteApi.getSettingsList(title));
    }
// 提交推送设置
    @Override
    public Repo<Request<String>> setPushSettings(List<PushSettingsModel> list) {
        // Forwards to setPushSetting, whose RemoteApi name is singular, unlike this method's name.
        return Repo.of(remoteApi.setPushSetting(list));
    }
// 检测最新消息
    @Override
    public Repo<Request<String>> getHasNewMessage() {
        return Repo.of(remoteApi.getHasNewMessage());
    }
}
