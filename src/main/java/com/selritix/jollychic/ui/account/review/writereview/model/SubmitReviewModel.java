package com.selritix.jollychic.ui.account.review.writereview.model;

import java.util.Map;

/**
 * What the write-review page submits: the star rating, the text, the chosen option value per
 * option key and the size value per size key (either map may be null).
 */
public class SubmitReviewModel {
    private final int rating;
    private String content;
    private Map<Integer, Integer> option;
    private Map<Integer, Double> size;

    public SubmitReviewModel(int rating) {
        this.rating = rating;
    }

    public int getRating() {
        return rating;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Map<Integer, Integer> getOption() {
        return option;
    }

    public void setOption(Map<Integer, Integer> option) {
        this.option = option;
    }

    public Map<Integer, Double> getSize() {
        return size;
    }

    public void setSize(Map<Integer, Double> size) {
        this.size = size;
    }
}
