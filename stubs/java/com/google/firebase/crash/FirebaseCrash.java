// Stand-in for Firebase Crash Reporting (firebase-crash), which no registry serves: reported
// throwables are kept in memory instead of being uploaded.
package com.google.firebase.crash;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseCrash {
    private static final List<Throwable> reports = new ArrayList<>();

    private FirebaseCrash() {
    }

    public static void report(Throwable throwable) {
        synchronized (reports) {
            reports.add(throwable);
        }
    }

    /** The throwables reported so far. */
    public static List<Throwable> getReports() {
        synchronized (reports) {
            return Collections.unmodifiableList(new ArrayList<>(reports));
        }
    }
}
