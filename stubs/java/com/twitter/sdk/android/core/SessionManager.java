// Stand-in for Twitter Kit's session manager (com.twitter.sdk.android:twitter-core): holds the
// account that is signed in on this device, if any.
package com.twitter.sdk.android.core;

public class SessionManager {
    private TwitterSession activeSession;

    public synchronized TwitterSession getActiveSession() {
        return activeSession;
    }

    public synchronized void setActiveSession(TwitterSession session) {
        activeSession = session;
    }
}
