/*
 * Opens the wishlist by its route as signed-in user 7 and waits for two known goods, then checks
 * all, taps delete and confirms in the dialog. dialogView searches the fragment manager and its
 * children for a shown dialog. clickable finds the confirm button by its text and a click
 * listener. The handler's wishlist is copied before the delete and refilled after, so it ends with
 * the goods it started with.
 */
package com.selritix.jollychic.cart;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.ui.account.wishlist.ActivityWishContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.handlers.CartHandler;

/**
 * E12: the wishlist (by its route) shows the goods the signed-in user keeps in the stand-in, and
 * deleting them all empties it there.
 */
@RunWith(RobolectricTestRunner.class)
public class WishlistTest {

    @Test
    public void showsTheWishedGoods() {
        StandInServer server = CartRun.server();
        CartHandler cart = CartRun.cart(server);
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel("7", "token-7", "h5-7", "new-7"));

        ActivityWishContainer wish = CartRun.route("/app/ui/account/wishlist/ActivityWishContainer",
                new DefaultParamsModel(), ActivityWishContainer.class);
        View page = wish.getWindow().getDecorView();
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(page, "Woven straw hat") != null, 8000));
        assertTrue(CartRun.findText(page, "Pleated midi skirt") != null);

        // all checked, deleted and confirmed: the stand-in's wishlist is emptied
        java.util.List<com.alibaba.fastjson.JSONObject> before = new java.util.ArrayList<>(cart.wishlist());
        page.findViewById(R.id.cb_wish_list_check_all).performClick();
        page.findViewById(R.id.btn_wish_list_delete).performClick();
        // A plain 200 ms pause: the condition is never true and the result is ignored.
        CartRun.idleUntil(() -> false, 200);
        View dialog = dialogView(wish.getSupportFragmentManager());
        // The button is matched by the app's delete string, so the lookup follows the resources
        // rather than a fixed text.
        clickable(dialog, wish.getString(R.string.delete)).performClick();
        assertTrue(CartRun.idleUntil(() -> cart.wishlist().isEmpty(), 8000));
        // The saved goods go back into the same list object the handler returned.
        cart.wishlist().addAll(before);
    }

    /** The view of the dialog shown by a fragment of the manager (or of their children). */
    private static View dialogView(androidx.fragment.app.FragmentManager manager) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                // The dialog's views live in its own window, so that window's decor view is the
                // root to search.
                return ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView();
            }
            // Children are searched before the next fragment, so the first shown dialog in
            // depth-first order wins.
            View inChild = dialogView(f.getChildFragmentManager());
            if (inChild != null) {
                return inChild;
            }
        }
        return null;
    }

    /** The view with this text that takes clicks. */
    private static View clickable(View root, String text) {
        // contentEquals compares against the CharSequence as it is, so styled text still matches.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())
                && root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
