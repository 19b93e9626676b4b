/*
 * Wraps one lazily created TwitterAuthClient: login starts authorization from an activity and
 * passes success or failure to the registered listener, and onActivityResult2 hands the activity
 * result back to that same client so the pending authorization can complete. Fetching the email is
 * left to the listener.
 */
package com.selritix.jollychic.ui.account.login.social;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

/**
 * <p>类描述：推特登录帮助类<p>
 */

public class TwitterLoginHelper {

    /**
     * Created on first use and shared by login and onActivityResult2.
     */
    private TwitterAuthClient authClient;

    private OnTwitterLoginListener listener;

    public void setListener(OnTwitterLoginListener listener) {
        // Only one listener is held; a later call replaces the earlier one, and with none set,
        // results are dropped silently.
        this.listener = listener;
    }

    public void onActivityResult2(int requestCode, int resultCode, Intent intent) {
        getAuthClient().onActivityResult(requestCode, resultCode, intent);
    }

    public void login(Activity activity) {
        getAuthClient().authorize(activity, new com.twitter.sdk.android.core.Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                //最后获取用户邮箱，在调用方实现
                if (null != listener) {
                    listener.onLoginInSuccess(result);
                }
            }

            @Override
            public void failure(TwitterException exception) {
                // Passes the exception on unchanged; the listener decides how to report it.
                if (null != listener) {
                    listener.onLoginInFailed(exception);
                }
            }
        });
    }

    private TwitterAuthClient getAuthClient() {
        if (authClient == null) {
            authClient = new TwitterAuthClient();
        }
        return authClient;
    }

    public interface OnTwitterLoginListener {
        void onLoginInSuccess(Result<TwitterSession> result);
        void onLoginInFailed(TwitterException e);
    }
}
