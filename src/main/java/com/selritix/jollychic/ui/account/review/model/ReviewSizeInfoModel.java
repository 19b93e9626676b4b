package com.selritix.jollychic.ui.account.review.model;


/**
 * The review size info the app works with.
 */
public class ReviewSizeInfoModel {

    public ReviewSizeInfoModel() {
    }
}
