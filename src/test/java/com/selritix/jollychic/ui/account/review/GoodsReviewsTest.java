package com.selritix.jollychic.ui.account.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.widget.gloading.Gloading;
import com.selritix.jollychic.base.widget.gloading.adapter.GlobalAdapter;
import com.selritix.jollychic.ui.account.order.OrdersRun;
import com.selritix.jollychic.ui.account.review.model.commentdetail.BusinessComment;
import com.selritix.jollychic.ui.account.review.reviewdetail.ActivityCommentDetail;
import com.selritix.jollychic.ui.account.review.reviewdetail.ActivityReviewDetail;
import com.selritix.jollychic.ui.account.review.reviewdetail.model.ReviewDetailViewParams;
import com.selritix.jollychic.ui.account.review.reviewlist.ActivityReviewsList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.handlers.OrderHandler;

/**
 * E18: a goods item's reviews show newest first; liking one counts on the stand-in. When the server
 * config's comment list rule type is not 0 the single review page opens instead.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsReviewsTest {

    @Test
    public void goodsReviewsShowAndALikeCounts() {
        OrderHandler orders = OrdersRun.server().handler(OrderHandler.class);
        // the page's loading view, set up by ActivityMain when the app starts
        Gloading.initDefault(new GlobalAdapter());
        // ARouter's interceptors run on their own threads, so openRoute waits up to 5 s for the
        // started intent before it builds the page.
        ActivityCommentDetail page = OrdersRun.openRoute("/app/ui/account/review/reviewdetail/ActivityCommentDetail",
                new ReviewDetailViewParams.Builder(1002).build());
        View root = page.getWindow().getDecorView();
        View[] praise = new View[1];
        // The one-element array carries the found view out of the lambda, which can only capture
        // effectively final locals.
        assertTrue(OrdersRun.idleUntil(() -> (praise[0] = OrdersRun.shown(root, R.id.tv_comment_praise)) != null, 5000));
        assertEquals("Nice shirt for the summer", ((TextView) OrdersRun.shown(root, R.id.tv_comment_content)).getText().toString());

        int likes = orders.review(503).getIntValue("likeCount");
        praise[0].performClick();
        // The test waits until the handler has recorded the like, because comparing counts
        // straight after the click would race the app's worker threads.
        assertTrue(OrdersRun.idleUntil(() -> orders.likedReviews().contains(503), 5000));
        assertEquals(likes + 1, orders.review(503).getIntValue("likeCount"));
    }

    @Test
    public void ruleTypeOneOpensTheSingleReviewPage() {
        OrdersRun.server();
        Gloading.initDefault(new GlobalAdapter());
        // The value is set before the list page opens, so the jump below reads 1 and starts the
        // single review page.
        ServerConfigPrefs.getInstance().setInt("cfg_comment_list_rule_type", 1).commit();
        try {
            ActivityReviewsList from = OrdersRun.openRoute("/app/ui/account/review/reviewlist/ActivityReviewsList",
                    new DefaultParamsModel());
            // The jump starts from the list page, so that page's shadow records the started intent
            // that next(from) reads.
            BusinessComment.jumpToCommentDetail(from, new ReviewDetailViewParams.Builder(1002).build());
            ActivityReviewDetail page = OrdersRun.next(from);
            View root = page.getWindow().getDecorView();
            assertTrue(OrdersRun.idleUntil(() -> {
                View row = OrdersRun.shown(root, R.id.tv_review);
                return row != null && "Nice shirt for the summer".contentEquals(((TextView) row).getText());
            }, 5000));
        } finally {
            // The value is set back to 0 even when an assertion fails, so later tests see the
            // default list rule.
            ServerConfigPrefs.getInstance().setInt("cfg_comment_list_rule_type", 0).commit();
        }
    }
}
