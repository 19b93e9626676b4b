/*
 * Returns the id assigned to the submitted feedback, which stays 0 if never set. Success is judged
 * by the base check result == 0.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

/**
 * The answer of the feedback call.
 */
public class FeedBackEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    private int feedbackId;

    public int getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }
}
