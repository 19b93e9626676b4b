package com.selritix.jollychic.data.repository.remote;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.repository.MessageRepository;
import com.selritix.jollychic.base.domain.repo.Repo;

/**
 * Implements MessageRepository as a thin layer over RemoteApi, wrapping each returned
 * Request<String> with Repo.of. It holds no state besides the RemoteApi.
 */
public class MessageRemoteRepository implements MessageRepository {

    private RemoteApi mRemoteApi;


    public MessageRemoteRepository(RemoteApi mRemoteApi) {
        this.mRemoteApi = mRemoteApi;
    }


    @Override
    public Repo<Request<String>> editNotification(String id) {
        return Repo.of(mRemoteApi.editNotification(id));
    }

    @Override
    public Repo<Request<String>> getSettingsList(String registerId) {
        return Repo.of(mRemoteApi.getSettingsList(registerId));
    }

    @Override
    public Repo<Request<String>> setPushSettings(String registerId, String settingList) {
        // Delegates to RemoteApi.setPushSetting, whose name is singular, passing registerId and
        // settingList unchanged.
        return Repo.of(mRemoteApi.setPushSetting(registerId, settingList));
    }

}
