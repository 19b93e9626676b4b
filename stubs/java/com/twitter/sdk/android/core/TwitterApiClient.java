// Stand-in for Twitter Kit's API client (com.twitter.sdk.android:twitter-core): services that
// answer from the session on this device instead of calling Twitter.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

public class TwitterApiClient {
    private final TwitterSession session;

    public TwitterApiClient(TwitterSession session) {
        this.session = session;
    }

    public AccountService getAccountService() {
        return new AccountService(session);
    }
}
