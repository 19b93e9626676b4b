package com.selritix.jollychic.data.net.api;

import com.android.volley.b.a.a;
import com.selritix.jollychic.domain.usecase.support.FeedBackUseCase;

/**
 * Help and feedback calls, inherited by RemoteApi.
 */
public interface HelpRemoteApi {

    a<String> feedBack(FeedBackUseCase.FeedBackParams requestParams);
}
