package com.selritix.jollychic.ui.other.func.business;

/**
 * Store helpers of the store front.
 */
public class BStore {

    /**
     * The store score as progress out of 100 for the score bar, e.g. 4.5 of 5 gives 90.
     */
    public static int getScoreProgress(float score, int maxScore) {
        if (maxScore <= 0) {
            return 0;
        }
        return Math.round(score * 100 / maxScore);
    }
}
