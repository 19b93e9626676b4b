package com.selritix.jollychic.ui.account.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.ui.account.order.OrdersRun;
import com.selritix.jollychic.ui.account.order.detail.ActivityOrderDetail;
import com.selritix.jollychic.ui.account.review.reviewlist.ActivityReviewsList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E18: my reviews list the shopper's reviewed goods with the reply; a row opens its order. */
@RunWith(RobolectricTestRunner.class)
public class ReviewedListTest {

    @Test
    public void reviewedGoodsShowWithTheirReplyAndOpenTheOrder() {
        OrdersRun.server();
        ActivityReviewsList reviews = OrdersRun.openRoute("/app/ui/account/review/reviewlist/ActivityReviewsList",
                new DefaultParamsModel());
        View root = reviews.getWindow().getDecorView();
        // Rows fill in from the app's worker threads, so the text is polled; shown() returns the
        // first visible match, which is the first review row.
        assertTrue(OrdersRun.idleUntil(() -> {
            View row = OrdersRun.shown(root, R.id.tv_comment_content);
            return row != null && "Nice shirt for the summer".contentEquals(((TextView) row).getText());
        }, 5000));
        assertTrue(((TextView) OrdersRun.shown(root, R.id.tv_reply)).getText().toString().contains("Glad you like it!"));

        // shown() finds the first visible goods area, so this taps the same row whose text was
        // checked.
        OrdersRun.shown(root, R.id.rl_goods).performClick();
        ActivityOrderDetail detail = OrdersRun.next(reviews);
        // next() builds whatever class the started intent names, so this checks that the row led
        // to the order detail page.
        assertEquals(ActivityOrderDetail.class, detail.getClass());
    }
}
