/*
 * Implements HelpRepository with one method that hands the feedback parameters to
 * RemoteApi.feedBack and wraps the returned request with Repo.of; note that the repository method
 * is named fendBack while the RemoteApi method is feedBack.
 */
package com.selritix.jollychic.data.repository;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.repository.HelpRepository;
import com.selritix.jollychic.domain.usecase.support.FeedBackUseCase;

public class HelpRepositoryImpl implements HelpRepository {

    private RemoteApi remoteApi;

    public HelpRepositoryImpl(RemoteApi remoteApi) {
        this.remoteApi = remoteApi;
    }
// 反馈
    @Override
    public Repo<Request<String>> fendBack(FeedBackUseCase.FeedBackParams feedBackParams) {
        return Repo.of(remoteApi.feedBack(feedBackParams));
    }
}
