// Stand-in for Twitter Kit's TwitterAuthClient (com.twitter.sdk.android:twitter-core): signing in
// succeeds with the account already signed in on this device (TwitterCore's session manager) and
// fails when there is none; no Twitter app or web page is opened.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
        if (session != null) {
            callback.success(new Result<>(session, null));
        } else {
            callback.failure(new TwitterException("No Twitter account is signed in."));
        }
    }

    /** The sign-in above finishes at once, so no activity result is awaited. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
