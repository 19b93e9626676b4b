package com.selritix.jollychic.ui.account.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.gloading.Gloading;
import com.selritix.jollychic.base.widget.gloading.adapter.GlobalAdapter;
import com.selritix.jollychic.ui.account.order.OrdersRun;
import com.selritix.jollychic.ui.account.review.reviewdetail.ActivityCommentDetail;
import com.selritix.jollychic.ui.account.review.reviewdetail.model.ReviewDetailViewParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.handlers.OrderHandler;

/** E18: a goods item's reviews show newest first; liking one counts on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsReviewsTest {

    @Test
    public void goodsReviewsShowAndALikeCounts() {
        OrderHandler orders = OrdersRun.server().handler(OrderHandler.class);
        // the page's loading view, set up by ActivityMain when the app starts
        Gloading.initDefault(new GlobalAdapter());
        ActivityCommentDetail page = OrdersRun.openRoute("/app/ui/account/review/reviewdetail/ActivityCommentDetail",
                new ReviewDetailViewParams.Builder(1002).build());
        View root = page.getWindow().getDecorView();
        View[] praise = new View[1];
        assertTrue(OrdersRun.idleUntil(() -> (praise[0] = OrdersRun.shown(root, R.id.tv_comment_praise)) != null, 5000));
        assertEquals("Nice shirt for the summer", ((TextView) OrdersRun.shown(root, R.id.tv_comment_content)).getText().toString());

        int likes = orders.review(503).getIntValue("likeCount");
        praise[0].performClick();
        assertTrue(OrdersRun.idleUntil(() -> orders.likedReviews().contains(503), 5000));
        assertEquals(likes + 1, orders.review(503).getIntValue("likeCount"));
    }
}
