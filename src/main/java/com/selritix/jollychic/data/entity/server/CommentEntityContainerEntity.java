/*
 * Carries a list of CommentEntity items with an average mark and a row count. Success follows the
 * base check result == 0.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import java.util.ArrayList;

/**
 * A page of a goods' reviews with their average mark and count.
 */
public class CommentEntityContainerEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    private double avg;
    /**
     * Set independently of comments, so it need not equal comments.size().
     */
    private int rowsCount;
    private ArrayList<CommentEntity> comments;

    public double getAvg() {
        return avg;
    }

    public void setAvg(double avg) {
        this.avg = avg;
    }

    public int getRowsCount() {
        return rowsCount;
    }

    public void setRowsCount(int rowsCount) {
        this.rowsCount = rowsCount;
    }

    /**
     * Returns the stored list itself, not a copy; it is null until set.
     */
    public ArrayList<CommentEntity> getComments() {
        return comments;
    }

    public void setComments(ArrayList<CommentEntity> comments) {
        this.comments = comments;
    }

}
