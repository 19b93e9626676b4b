/*
 * Declares one call that takes FeedBackUseCase feedback parameters and returns a Request with a
 * String response.
 */
package com.selritix.jollychic.data.net.api;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.domain.usecase.support.FeedBackUseCase;

public interface HelpRemoteApi {

    Request<String> feedBack(FeedBackUseCase.FeedBackParams requestParams);
}
