/*
 * Runs the Twitter Kit start-up as an IntResultUseCase: initTwitter stores the values, and the
 * base class then calls executeUseCase, which touches the Twitter Kit singleton.
 */
package com.selritix.jollychic.domain.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.usecase.IntResultUseCase;
import com.twitter.sdk.android.core.TwitterCore;

/**
 * Readies Twitter Kit at start (its session manager, used by Twitter sign-in and sharing).
 */
public class TwitterInitUseCase extends IntResultUseCase<TwitterInitUseCase.TwitterInitValues> {

    /**
     * Only stores the values; running the use case is left to the base class.
     */
    public void initTwitter(@NonNull TwitterInitValues values) {
        setRequestValues(values);
    }

    @Override
    protected Integer executeUseCase(TwitterInitValues requestValues) {
        // The returned manager is not kept; the call is made only to reach Twitter Kit's session
        // manager, and the result is always 0.
        TwitterCore.getInstance().getSessionManager();
        return 0;
    }

    public static final class TwitterInitValues implements AbsUseCase.RequestValues {

        private final Context context;

        public TwitterInitValues(@NonNull Context context) {
            // Keeps the application context so the values never hold on to an Activity.
            this.context = context.getApplicationContext();
        }

        public Context getContext() {
            return context;
        }
    }
}
