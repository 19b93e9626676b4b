// Stand-in for the TrustDefender device-profiling SDK's profile types (the SDK is not served).
package com.dalsalio.TrustDefender;

/** A profile request's handle and result. */
public final class Profile {

    private Profile() {
    }

    public enum Status {
        THM_OK("Okay"),
        THM_NOT_YET("Not yet profiled");

        private final String desc;

        Status(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

    /** Returned at once by doProfileRequest. */
    public static class Handle {
        private final String sessionId;

        Handle(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getSessionID() {
            return sessionId;
        }
    }

    /** Handed to the EndNotifier. */
    public static class Result {
        private final String sessionId;
        private final Status status;

        Result(String sessionId, Status status) {
            this.sessionId = sessionId;
            this.status = status;
        }

        public String getSessionID() {
            return sessionId;
        }

        public Status getStatus() {
            return status;
        }
    }
}
