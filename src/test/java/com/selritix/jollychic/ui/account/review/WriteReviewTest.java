/*
 * Three tests drive the write-review pages while OrderHandler records uploads and submitted
 * reviews; ShadowExifInterface makes the test photo read with no rotation. The photo test goes
 * from order 9003's goods list to the write page, fills stars and text, and picks "take photo". It
 * then plays the camera by writing a PNG into the page's empty temp file and returning RESULT_OK,
 * and waits for the upload before it submits. The no-stars test expects no new review and a toast.
 * The rule-type test sets a server config value and restores it to 0 in finally.
 */
package com.selritix.jollychic.ui.account.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.ui.account.profile.ProfileAvatarHelper;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.ui.account.order.OrdersRun;
import com.selritix.jollychic.ui.account.review.model.OrderReviewViewParams;
import com.selritix.jollychic.ui.account.review.writereview.ActivityOrderReviewGoods;
import com.selritix.jollychic.ui.account.review.reviewlist.ActivityReviewsList;
import com.selritix.jollychic.ui.account.review.writereview.ActivityWriteReview;
import com.selritix.jollychic.ui.account.review.writereview.comment.ActivityWriteReviewNew;
import com.selritix.jollychic.ui.account.review.writereview.model.WriteReviewViewParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubs.server.handlers.OrderHandler;

/**
 * E17: a goods item of a received order is reviewed with stars, text and a camera photo; when the
 * server config's comment rule type is 1 the order's goods are reviewed on the newer page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowExifInterface.class)
public class WriteReviewTest {

    @Test
    public void reviewsAGoodsItemWithAPhoto() throws Exception {
        OrderHandler orders = OrdersRun.server().handler(OrderHandler.class);
        // The camera permission is granted before the page opens, so the take-photo choice can
        // start the camera intent that the test reads below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityOrderReviewGoods goods = OrdersRun.openRoute("/app/ui/account/review/writereview/ActivityOrderReviewGoods",
                new OrderReviewViewParams("9003"));
        View[] write = new View[1];
        assertTrue(OrdersRun.idleUntil(() -> (write[0] = OrdersRun.shown(goods.getWindow().getDecorView(),
                R.id.btn_write_review)) != null, 5000));
        write[0].performClick();
        ActivityWriteReview page = OrdersRun.next(goods);
        assertTrue(OrdersRun.idleUntil(() -> ((ViewGroup) page.findViewById(R.id.ll_line_feed_write_review)).getChildCount() == 2, 5000));

        ((RatingBar) page.findViewById(R.id.rb_review_rate)).setRating(4);
        ((EditText) page.findViewById(R.id.et_review_content)).setText("Lovely fabric");
        // the add-photo cell, then "take photo" in the chooser
        GridView photos = page.findViewById(R.id.gv_review_photo);
        // Position 0 is the add-photo cell while no photo is present; once one photo is added, the
        // count becomes 2.
        photos.performItemClick(null, 0, 0);
        // A short idle lets the chooser dialog's fragment be added before the loop scans the
        // fragments.
        OrdersRun.idleUntil(() -> false, 200);
        // The chooser is found by its layout: each fragment whose view holds the single-choice
        // container gets its first choice, "take photo", tapped.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            ViewGroup choices = f.getView() == null ? null : f.getView().findViewById(R.id.ll_dialog_single_choice_container);
            if (choices != null) {
                choices.getChildAt(0).performClick();
            }
        }
        // Robolectric records the start instead of launching a camera; 2002 is the request code
        // the page gives the camera.
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(2002, camera.requestCode);
        // the camera writes its photo into the file the page made for it
        for (File f : ToolSdCardFile.createRootFile("temp").listFiles()) {
            if (f.length() == 0) {
                try (FileOutputStream out = new FileOutputStream(f)) {
                    Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        }
        // The upload count is taken before the result, so the new upload sits at index uploaded.
        int uploaded = orders.uploads().size();
        // The result carries no data intent, so the page has to read the file it created itself.
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertTrue(OrdersRun.idleUntil(() -> orders.uploads().size() == uploaded + 1, 5000));
        // This wait is not asserted; it only gives the grid time to show the photo before
        // submitting.
        OrdersRun.idleUntil(() -> photos.getAdapter().getCount() == 2, 2000);

        page.findViewById(R.id.tv_review_submit).performClick();
        JSONObject[] review = new JSONObject[1];
        // The reviews are copied before the loop because the handler may add to them from server
        // threads while the test reads; 90031 is the reviewed goods line of order 9003.
        assertTrue(OrdersRun.idleUntil(() -> {
            for (JSONObject r : new ArrayList<>(orders.reviews())) {
                if (r.getIntValue("orderGoodsId") == 90031) {
                    review[0] = r;
                }
            }
            return review[0] != null;
        }, 5000));
        assertEquals(4, review[0].getIntValue("star"));
        assertEquals("Lovely fabric", review[0].getString("content"));
        // The review must reference exactly the image the upload step returned.
        assertEquals(orders.uploads().get(uploaded), review[0].getJSONArray("imgList").getString(0));
        // The page finishes itself after a successful submit.
        assertTrue(OrdersRun.idleUntil(page::isFinishing, 3000));
    }

    @Test
    public void aReviewWithoutStarsIsNotSent() {
        OrderHandler orders = OrdersRun.server().handler(OrderHandler.class);
        ActivityWriteReview page = OrdersRun.openRoute("/app/ui/account/review/writereview/ActivityWriteReview",
                new WriteReviewViewParams("9001", 1001, 90011));
        ((EditText) page.findViewById(R.id.et_review_content)).setText("No stars given");
        // There is nothing to wait for when no request is expected, so a fixed 500 ms idle
        // precedes the size comparison.
        int reviews = orders.reviews().size();
        page.findViewById(R.id.tv_review_submit).performClick();
        OrdersRun.idleUntil(() -> false, 500);
        assertEquals(reviews, orders.reviews().size());
        // The toast uses a custom view, so its text is read from tv_msg, not from the toast's own
        // text.
        assertEquals(page.getString(R.string.review_choose_star),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString());
    }

    @Test
    public void ruleTypeOneReviewsTheOrderOnTheNewerPage() {
        OrderHandler orders = OrdersRun.server().handler(OrderHandler.class);
        // the oldest order, so that the order lists of other tests keep their first rows
        orders.orders().add(JSONObject.parseObject("{orderId:'9201',orderSn:'SN9201',status:'received',addTime:1766000000,"
                + "goods:[{id:92011,goodsId:1001,goodsName:'Floral summer dress',skuId:'500101',skuValue:'Red S',"
                + "goodsNumber:1,goodsPrice:89.0,wholeImgLink:'/img/1001-a.png'}]}"));
        // The value is set before navigation, so goToOrderReview picks the newer page.
        ServerConfigPrefs.getInstance().setInt("cfg_comment_rule_type", 1).commit();
        try {
            ActivityReviewsList from = OrdersRun.openRoute("/app/ui/account/review/reviewlist/ActivityReviewsList",
                    new DefaultParamsModel());
            // goToOrderReview starts the page through the list page's navigator, so next(from)
            // finds the started intent on that page.
            ProfileAvatarHelper.goToOrderReview(from.getNavi(), "9201");
            ActivityWriteReviewNew page = OrdersRun.next(from);
            assertTrue(OrdersRun.idleUntil(() -> OrdersRun.shown(page.getWindow().getDecorView(), R.id.rb_review_rating_rate) != null, 5000));
            ((RatingBar) page.findViewById(R.id.rb_review_rating_rate)).setRating(5);
            ((EditText) page.findViewById(R.id.et_write_review_edit_content)).setText("Fits well");
            page.findViewById(R.id.btn_write_review_button).performClick();
            // The handler marks a reviewed goods line with commentId; once order 9201's line has
            // it, the last stored review is the one this page sent.
            assertTrue(OrdersRun.idleUntil(() -> orders.order("9201").getJSONArray("goods").getJSONObject(0).containsKey("commentId"), 5000));
            JSONObject review = orders.reviews().get(orders.reviews().size() - 1);
            assertEquals(5, review.getIntValue("star"));
            assertEquals("Fits well", review.getString("content"));
        } finally {
            // The value is restored even on failure, because the other tests expect rule type 0.
            ServerConfigPrefs.getInstance().setInt("cfg_comment_rule_type", 0).commit();
        }
    }
}
