package com.selritix.jollychic.domain.repository;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;

import java.util.List;

/**
 * <br> message repo
 * <br>
 */
public interface MessageRepository {


    /**
     * <>获取是否有新消息
     */
    Repo<Request<String>> getHasNewMessage();


    /**
     * 编辑推送通知
     */
    Repo<Request<String>> editNotification(String noticeId);


    /**
     * 获取所有推送信息分类
     */
    Repo<Request<String>> getSettingsList(String type);


    /**
     * <>设置推送提醒
     */
    Repo<Request<String>> setPushSettings(List<PushSettingsModel> pushList);

}
