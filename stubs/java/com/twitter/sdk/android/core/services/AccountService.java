// Stand-in for Twitter Kit's AccountService (com.twitter.sdk.android:twitter-core):
// verifyCredentials answers with the signed-in account of this device, without calling Twitter.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountService {
    private final TwitterSession session;

    public AccountService(TwitterSession session) {
        this.session = session;
    }

    /** The session's account; the e-mail is included only when includeEmail is true. */
    public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
        return new LocalCall(session, Boolean.TRUE.equals(includeEmail));
    }

    private static final class LocalCall implements Call<User> {
        private final TwitterSession session;
        private final boolean includeEmail;
        private boolean executed;
        private boolean canceled;

        LocalCall(TwitterSession session, boolean includeEmail) {
            this.session = session;
            this.includeEmail = includeEmail;
        }

        @Override
        public synchronized Response<User> execute() throws IOException {
            if (executed) throw new IllegalStateException("Already executed.");
            executed = true;
            if (session == null) {
                return Response.error(401, ResponseBody.create(MediaType.parse("text/plain"), "no session"));
            }
            return Response.success(new User(String.valueOf(session.getUserId()), session.getUserName(),
                    includeEmail ? session.getEmail() : null));
        }

        /**
         * Unlike Retrofit, this runs the call at once on the calling thread, and a second use
         * reaches onFailure instead of throwing IllegalStateException.
         */
        @Override
        public void enqueue(Callback<User> callback) {
            Response<User> response;
            try {
                response = execute();
            } catch (IOException | RuntimeException e) {
                callback.onFailure(this, e);
                return;
            }
            callback.onResponse(this, response);
        }

        @Override
        public synchronized boolean isExecuted() {
            return executed;
        }

        /**
         * Only sets the flag: a canceled call still executes and succeeds here, where Retrofit
         * would fail it.
         */
        @Override
        public synchronized void cancel() {
            canceled = true;
        }

        @Override
        public synchronized boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<User> clone() {
            return new LocalCall(session, includeEmail);
        }

        @Override
        public Request request() {
            return new Request.Builder().url("http://127.0.0.1/1.1/account/verify_credentials.json").build();
        }
    }
}
