package com.selritix.jollychic.domain.repository;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.usecase.support.FeedBackUseCase.FeedBackParams;

/**
 * <br> help repo
 * <br>
 */
public interface HelpRepository {

    /**
     * 提交反馈
     */
    Repo<Request<String>> fendBack(FeedBackParams params);

}
