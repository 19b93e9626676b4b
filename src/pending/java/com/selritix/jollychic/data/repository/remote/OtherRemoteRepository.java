/*
 * Implements OtherRepository by wrapping RemoteApi requests for the exchange rate and for file
 * upload with Repo.of. It keeps only the RemoteApi passed to the constructor.
 */
package com.selritix.jollychic.data.repository.remote;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.repository.OtherRepository;
import com.selritix.jollychic.base.domain.repo.Repo;

import java.io.File;

public class OtherRemoteRepository implements OtherRepository {

    private RemoteApi mRemoteApi;


    public OtherRemoteRepository(RemoteApi remoteApi) {
        this.mRemoteApi = remoteApi;
    }


    @Override
    public Repo<Request<String>> getExchangeRate() {
        return Repo.of(mRemoteApi.getExchangeRate());
    }
    @Override
    public Repo<Request<String>> uploadFile(long fileTag, File file) {
        // fileTag and file are both handed to RemoteApi unchanged.
        return Repo.of(mRemoteApi.uploadFile(fileTag, file));
    }

}
