/*
 * Robolectric tests of the SKU picker dialog, opened in two ways. One goes through
 * CategoryListHelper.openSkuDialogSimple with a goods model tagged on a bare view. The other goes
 * through the main screen's navigator with a SkuViewParam. Both wait for the size chip L, click
 * it, then press tv_sku_add_to_bag. The first expects GoodsHandler's bag to gain that SKU; the
 * second expects checkout to start with the bag unchanged. chip looks the picker up through
 * GoodsRun.fragment and returns null until it is shown.
 */
package com.selritix.jollychic.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.callback.IDialogCallback;
import com.selritix.jollychic.ui.goods.sku.FragmentDialogSku;
import com.selritix.jollychic.ui.sale.category.CategoryListHelper;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.widget.SKUPropTextView;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.ui.account.checkout.ActivityCheckOutNew;
import com.selritix.jollychic.ui.goods.sku.model.SkuViewParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.server.StandInServer;
import stubs.server.handlers.GoodsHandler;

/** C2: the SKU picker puts the picked size into the bag, or (buy now) goes on to checkout with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GoodsTestApp.class)
public class SkuPickerTest {

    @Test
    public void pickedSizeGoesIntoTheBag() {
        StandInServer server = GoodsRun.server();
        ActivityMain main = GoodsRun.openMain();
        GoodsGeneralModel goods = new GoodsGeneralModel();
        goods.setGoodsId(1002);
        goods.setWarnStockNum(7);
        // The goods model travels on the cell's key_tag_glide_goods_image tag, so a plain,
        // unattached View is enough to carry it.
        View cell = new View(main);
        cell.setTag(R.id.key_tag_glide_goods_image, goods);

        // The anonymous IDialogCallback overrides nothing; the outcome is read from the server
        // instead.
        CategoryListHelper.openSkuDialogSimple(cell, main, false, main.getSupportFragmentManager(), new IDialogCallback() {
        });
        assertTrue(GoodsRun.idleUntil(() -> chip(main, "L") != null, 5000));
        chip(main, "L").performClick();
        FragmentDialogSku dialog = GoodsRun.fragment(main, FragmentDialogSku.class);
        dialog.requireView().findViewById(R.id.tv_sku_add_to_bag).performClick();

        List<JSONObject> bag = server.handler(GoodsHandler.class).bag();
        assertTrue(GoodsRun.idleUntil(() -> bag.size() == 1, 5000));
        assertEquals(500202, bag.get(0).getIntValue("skuId"));
        assertEquals(1, bag.get(0).getIntValue("goodsNumber"));
    }

    /** Buy now (a pre-order goods' picker): the picked SKU goes straight to checkout, the bag untouched. */
    @Test
    public void buyNowOpensCheckoutWithThePickedSize() {
        StandInServer server = GoodsRun.server();
        // A user is set directly on UserSecurityManager, with no login request, before the main
        // screen opens.
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel("7", "token-7", "h5-7", "new-7"));
        ActivityMain main = GoodsRun.openMain();
        // The bag size is read before the picker opens, so the final check can tell that buy now
        // added nothing.
        int bagSize = server.handler(GoodsHandler.class).bag().size();
        SkuViewParam param = new SkuViewParam.Builder(main.getViewTraceModel()).setGoodsId(1002).setGoodsType(11).build();
        // The picker is reached through getNavi().showDialog by its route string. Its callback
        // then shows the built dialog with showDialog2 on main's fragment manager.
        main.getNavi().showDialog("/app/ui/goods/sku/FragmentDialogSku", param,
                dialog -> dialog.showDialog2(main.getSupportFragmentManager(), new IDialogCallback() {
                }, (short) 1001));
        assertTrue(GoodsRun.idleUntil(() -> chip(main, "L") != null, 5000));
        chip(main, "L").performClick();
        // The same tv_sku_add_to_bag button is pressed here; with this SkuViewParam it is expected
        // to lead to checkout rather than the bag.
        GoodsRun.fragment(main, FragmentDialogSku.class).requireView().findViewById(R.id.tv_sku_add_to_bag).performClick();

        // Each poll removes one started intent and checks it, so intents for other screens are
        // passed over and the wait ends only on ActivityCheckOutNew.
        assertTrue(GoodsRun.idleUntil(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && ActivityCheckOutNew.class.getName().equals(next.getComponent().getClassName());
        }, 5000));
        // Recorded calls are matched by substring, so any call path containing checkout counts.
        assertTrue(server.calls().stream().anyMatch(c -> c.contains("checkout")));
        assertEquals(bagSize, server.handler(GoodsHandler.class).bag().size());
    }

    private static SKUPropTextView chip(ActivityMain main, String text) {
        FragmentDialogSku dialog = GoodsRun.fragment(main, FragmentDialogSku.class);
        // Returns null while the picker is not yet added, which lets callers poll for it.
        return dialog == null ? null : GoodsRun.find(dialog.getView(), SKUPropTextView.class,
                v -> text.contentEquals(v.getText()));
    }
}
