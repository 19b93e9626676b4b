package com.selritix.jollychic.ui.account.review.entity;

/**
 * Parameters of a like (or un-like) of a comment: the comment and the wanted state, 1 liked and
 * 0 not.
 */
public class FollowCommentParams {

    private int commentId;

    private int praise;

    public FollowCommentParams(int commentId, int praise) {
        this.commentId = commentId;
        this.praise = praise;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getPraise() {
        return praise;
    }
}
