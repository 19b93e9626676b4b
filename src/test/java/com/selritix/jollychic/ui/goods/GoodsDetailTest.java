package com.selritix.jollychic.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.ui.goods.detail.ActivityGoodsDetailContainer;
import com.selritix.jollychic.ui.goods.detail.FragmentGoodsDetail;
import com.selritix.jollychic.ui.goods.detail.adapter.AdapterBrandRecommendGoods;
import com.selritix.jollychic.ui.goods.detail.dialog.FragmentDialogPromote;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.sale.category.brand.ActivityBrandGoods;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsViewParams;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.sale.store.ActivityStoreFront;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import stubs.server.StandInServer;
import stubs.server.handlers.CartHandler;

/** C1: the goods link opens the detail page, which shows the stand-in's goods below its gallery. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GoodsTestApp.class)
public class GoodsDetailTest {

    @After
    public void signOut() {
        // UserSecurityManager.getInstance() hands back shared state, so a sign-in made by one test
        // would otherwise carry into the next.
        UserSecurityManager.getInstance().clearAllInfo();
    }

    @Test
    public void goodsLinkShowsTheGoods() {
        RecyclerView list = openGoods(1001).findViewById(R.id.rv_goods_detail);
        // the gallery fills the first screen; the goods' name is on the main-info item below the theme row
        assertTrue(GoodsRun.idleUntil(() -> {
            // The scroll is repeated on every poll because the list may still be empty or filling
            // on the first try. The name is matched with contentEquals because getText returns a
            // CharSequence, not a String.
            list.scrollToPosition(2);
            return GoodsRun.find(list, TextView.class, v -> "Floral summer dress".contentEquals(v.getText())) != null;
        }, 5000));
    }

    /**
     * The promotion row opens the coupon dialog; a coupon received there becomes the user's, and
     * once its two receives are used the row says it is received.
     */
    @Test
    public void couponOfTheDialogIsReceived() {
        StandInServer server = GoodsRun.server();
        // Signing in before the page opens lets the received coupon be recorded against a user.
        GoodsRun.signIn(server);
        ActivityGoodsDetailContainer page = openGoods(1001);
        // The predicate passes over a promote row whose tag under its own id is still null, so
        // scrolling goes on until a row carrying that tag is found.
        View promote = scrollTo(page.findViewById(R.id.rv_goods_detail),
                v -> v.getId() == R.id.ll_gd_promote_tag_list && v.getTag(R.id.ll_gd_promote_tag_list) != null);
        promote.performClick();
        // One-element arrays let the lambda below store the dialog and row it finds, since a
        // lambda can only capture effectively final locals.
        FragmentDialogPromote[] dialog = new FragmentDialogPromote[1];
        View[] coupon = new View[1];
        // The assignments inside the condition mean the dialog and its row are both ready when the
        // wait ends. The && skips the row lookup while the dialog is still null.
        assertTrue(GoodsRun.idleUntil(() -> (dialog[0] = GoodsRun.fragment(page, FragmentDialogPromote.class)) != null
                && (coupon[0] = couponRow(dialog[0], "15 off dresses over 100")) != null, 5000));

        CartHandler cart = server.handler(CartHandler.class);
        coupon[0].performClick();
        // held counts the cart's coupons with that code, so 1 means the first tap recorded exactly
        // one.
        assertTrue(GoodsRun.idleUntil(() -> held(cart, "GD-DRESS15") == 1, 3000));
        // Waiting until 400 ms have passed clears the 350 ms window with 50 ms to spare.
        long tapAgain = System.currentTimeMillis() + 400; // a tap within 350 ms of the last is dropped
        // The result is ignored: this condition can only turn true as time passes, and the 1000 ms
        // limit is longer than the 400 ms wait.
        GoodsRun.idleUntil(() -> System.currentTimeMillis() > tapAgain, 1000);
        coupon[0].performClick();
        // The row is looked up again rather than reused, so its label is read from the dialog as
        // it stands after the second receive. That label must equal the received_title string.
        assertTrue(GoodsRun.idleUntil(() -> held(cart, "GD-DRESS15") == 2
                && page.getString(R.string.received_title).contentEquals(
                ((TextView) couponRow(dialog[0], "15 off dresses over 100").findViewById(R.id.tv_coupon_receive)).getText()), 3000));
    }

    /** The store row comes from the goods' store and opens its store front. */
    @Test
    public void storeRowOpensTheStoreFront() {
        ActivityGoodsDetailContainer page = openGoods(1002);
        // The store row is matched by the shop name in its parent view, so a store row with
        // another shop name is skipped.
        View row = scrollTo(page.findViewById(R.id.rv_goods_detail), v -> v.getId() == R.id.ll_store_recommend
                && "Palm Street Boutique".contentEquals(((TextView) ((View) v.getParent())
                .findViewById(R.id.tv_shop_name)).getText()));
        row.performClick();
        Intent[] next = new Intent[1];
        assertTrue(GoodsRun.idleUntil(() -> (next[0] = com.selritix.jollychic.start.AppRun.nextScreen(page)) != null, 3000));
        assertEquals(ActivityStoreFront.class.getName(), next[0].getComponent().getClassName());
    }

    /** The brand block lists the brand's other goods and opens the brand's goods page. */
    @Test
    public void brandBlockShowsTheBrandsOtherGoodsAndOpensItsPage() {
        ActivityGoodsDetailContainer page = openGoods(1001);
        View block = scrollTo(page.findViewById(R.id.rv_goods_detail), v -> v.getId() == R.id.ll_brand_recommend
                && "Rosella".contentEquals(((TextView) ((View) v.getParent()).findViewById(R.id.tv_brand_name)).getText()));
        // The brand's goods list is a sibling of the matched block and is reached through the
        // block's parent.
        RecyclerView goods = ((View) block.getParent()).findViewById(R.id.rv_brand_goods);
        List<Integer> ids = new ArrayList<>();
        // The adapter's list is iterated as Object and each entry is cast to GoodsGeneralModel to
        // read its id. The expected 1002, 1004, 1005 is the adapter's order, and 1001, the goods
        // being viewed, is not among them.
        for (Object g : ((AdapterBrandRecommendGoods) goods.getAdapter()).getList()) {
            ids.add(((GoodsGeneralModel) g).getGoodsId());
        }
        assertEquals(Arrays.asList(1002, 1004, 1005), ids);

        block.performClick();
        Intent[] next = new Intent[1];
        assertTrue(GoodsRun.idleUntil(() -> (next[0] = com.selritix.jollychic.start.AppRun.nextScreen(page)) != null, 3000));
        assertEquals(ActivityBrandGoods.class.getName(), next[0].getComponent().getClassName());
        // The brand id reaches the brand page as the brandId of the CategoryGoodsViewParams in the
        // intent's view_params_model extra.
        assertEquals(7, ((CategoryGoodsViewParams) next[0].getParcelableExtra("view_params_model")).getBrandId());
    }

    /** A brand with no other goods: its answer is kept, but the detail shows no brand block. */
    @Test
    public void brandWithNoOtherGoodsShowsNoBlock() {
        ActivityGoodsDetailContainer page = openGoods(1003);
        FragmentGoodsDetail[] detail = new FragmentGoodsDetail[1];
        // The wait ends only once getPre().getSub() holds a brand answer, so the zero count below
        // is checked after that answer has arrived rather than before.
        assertTrue(GoodsRun.idleUntil(() -> (detail[0] = GoodsRun.fragment(page, FragmentGoodsDetail.class)) != null
                && detail[0].getPre().getSub().getBrandRecommend() != null, 5000));
        assertEquals("Dune Walk", detail[0].getPre().getSub().getBrandRecommend().getBrandName());
        // A count of 0 from getDetailAdapter(10) shows the brand block has no items, even though
        // the brand answer above was kept.
        assertEquals(0, detail[0].getDetailAdapter(10).getItemCount());
    }

    /** Opens the goods link from the main screen and the detail page it starts. */
    private static ActivityGoodsDetailContainer openGoods(int goodsId) {
        // GoodsRun.server() calls StandInServer.forApp(); its return value is not needed here, and
        // the call only makes sure the server exists before the main screen opens.
        GoodsRun.server();
        ActivityMain main = GoodsRun.openMain();
        // The link is handled from main, so the started intent is read from main's shadow rather
        // than built by hand.
        DeepLinkManager.processDeepLink4AppInner(main, "shopapp://goods/" + goodsId);
        Intent[] next = new Intent[1];
        // A started intent with no component fails the && check, and polling goes on.
        assertTrue(GoodsRun.idleUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                && next[0].getComponent() != null, 3000));
        assertEquals(ActivityGoodsDetailContainer.class.getName(), next[0].getComponent().getClassName());
        // The captured intent is replayed through Robolectric, so the detail activity gets exactly
        // the extras the link produced; setup takes it through create, start and resume.
        return Robolectric.buildActivity(ActivityGoodsDetailContainer.class, next[0]).setup().get();
    }

    /** Scrolls the detail list item by item until a view matches; fails if none does. */
    private static View scrollTo(RecyclerView list, Predicate<View> test) {
        View[] found = new View[1];
        // position counts poll rounds, and taking it modulo the item count cycles the scroll
        // target. With 3 items it scrolls to 0, 1, 2, 0, 1. Math.max(1, …) keeps the divisor at
        // least 1 while the adapter is empty, so the scroll goes to 0 instead of dividing by zero.
        int[] position = {0};
        assertTrue(GoodsRun.idleUntil(() -> {
            if ((found[0] = GoodsRun.find(list, View.class, test)) != null) {
                return true;
            }
            list.scrollToPosition(position[0]++ % Math.max(1, list.getAdapter().getItemCount()));
            return false;
        }, 8000));
        return found[0];
    }

    /** The dialog's coupon row that says this, or null. */
    private static View couponRow(FragmentDialogPromote dialog, String text) {
        // getDialog() is null while no dialog is showing. find returns null for a null root, so
        // couponRow answers null and the caller's poll tries again.
        View root = dialog.getDialog() == null ? null : dialog.getDialog().getWindow().getDecorView();
        // A row matches when it is an rl_coupon view with some TextView below it whose text is
        // exactly the one given.
        return GoodsRun.find(root, View.class, v -> v.getId() == R.id.rl_coupon
                && GoodsRun.find(v, TextView.class, t -> text.contentEquals(t.getText())) != null);
    }

    private static int held(CartHandler cart, String promoteSn) {
        int n = 0;
        for (com.alibaba.fastjson.JSONObject c : cart.coupons()) {
            // A code the cart holds twice counts as 2.
            n += promoteSn.equals(c.getString("bonusNum")) ? 1 : 0;
        }
        return n;
    }
}
