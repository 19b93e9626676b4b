/*
 * Robolectric tests of the SKU picker's rules. SkuHelper's key parsing and quantity clamp are
 * called directly. The other tests open the picker for goods 1001 through open and click colour
 * and size chips found by chip. They then read the chips' state, the quantity field or the gallery
 * that starts. open tags a bare view with a GoodsGeneralModel, hands it to
 * CategoryListHelper.openSkuDialogSimple and waits for the Red chip, so each test starts with the
 * picker's chips showing.
 */
package com.selritix.jollychic.ui.goods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.callback.IDialogCallback;
import com.selritix.jollychic.ui.goods.bigimage.ActivityPicGallery;
import com.selritix.jollychic.ui.goods.sku.FragmentDialogSku;
import com.selritix.jollychic.ui.goods.sku.SkuHelper;
import com.selritix.jollychic.ui.sale.category.CategoryListHelper;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;
import com.selritix.jollychic.ui.widget.SKUPropTextView;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * C2 rules: which combinations can be picked, the SKU key format, the quantity limits, and the
 * goods picture opening the gallery on the picked colour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GoodsTestApp.class)
public class SkuRulesTest {

    @Test
    public void skuKeyParsesIntoPropertyValuePairs() {
        SkuHelper helper = new SkuHelper();
        // A key splits on dots into pairs and each pair on its colon, so "1:11.2:21" gives {1, 11}
        // and {2, 21}; an empty key gives no pairs.
        assertArrayEquals(new String[][]{{"1", "11"}, {"2", "21"}}, helper.parseSkuKey("1:11.2:21"));
        assertEquals(0, helper.parseSkuKey("").length);
        // a limit of 0 is no limit
        assertEquals(5, helper.clampToMax(8, 5));
        assertEquals(8, helper.clampToMax(8, 0));
    }

    @Test
    public void soldOutCombinationCannotBePicked() {
        ActivityMain main = open(1001);
        chip(main, "Blue").performClick();
        // Idling 100 ms on a condition that never holds just lets queued work from the Blue click
        // run; the false result is ignored.
        GoodsRun.idleUntil(() -> false, 100);
        // isUnSelected marks a chip that cannot be picked: with Blue chosen, S is blocked and M
        // stays open.
        assertTrue(chip(main, "S").isUnSelected());
        assertFalse(chip(main, "M").isUnSelected());
    }

    @Test
    public void quantityFollowsTheButtonsAndStopsAtTheStock() {
        ActivityMain main = open(1001);
        chip(main, "Red").performClick();
        // Picking both a colour and a size selects one SKU, whose stock then bounds the quantity.
        chip(main, "M").performClick();
        View root = GoodsRun.fragment(main, FragmentDialogSku.class).requireView();
        EditText num = root.findViewById(R.id.et_sku_num);

        // The quantity starts at 1, so one increase gives 2.
        root.findViewById(R.id.fl_sku_num_increase).performClick();
        assertEquals("2", num.getText().toString());
        // Red M has 2 in stock
        root.findViewById(R.id.fl_sku_num_increase).performClick();
        // The second increase is refused at the stock of 2, so the field keeps 2; the decrease
        // then brings it back to 1.
        assertEquals("2", num.getText().toString());
        root.findViewById(R.id.fl_sku_num_decrease).performClick();
        assertEquals("1", num.getText().toString());
    }

    @Test
    public void goodsPictureOpensTheGalleryOnThePickedColour() {
        ActivityMain main = open(1001);
        chip(main, "Blue").performClick();
        // The picture is clicked with Blue picked, so the gallery is expected to open on Blue's
        // picture.
        GoodsRun.fragment(main, FragmentDialogSku.class).requireView().findViewById(R.id.iv_sku_goods_img).performClick();

        Intent[] gallery = new Intent[1];
        assertTrue(GoodsRun.idleUntil(() -> { // skips the main screen's permission request
            // Each poll drains the intents started so far, skips those with no component, and
            // keeps the first one that names a screen.
            for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
                if (i.getComponent() != null) {
                    gallery[0] = i;
                    return true;
                }
            }
            return false;
        }, 3000));
        assertEquals(ActivityPicGallery.class.getName(), gallery[0].getComponent().getClassName());
        // The gallery is built from the captured intent, so it opens with the extras the picker
        // gave it.
        ActivityPicGallery page = Robolectric.buildActivity(ActivityPicGallery.class, gallery[0]).setup().get();
        RtlViewPager pager = page.findViewById(R.id.vp_goods_gallery);
        assertEquals(2, pager.getAdapter().getCount());
        // Of the pager's two pictures, current item 1, the second, is the one the picker opened
        // on.
        assertEquals(1, pager.getCurrentItem());
    }

    private static ActivityMain open(int goodsId) {
        GoodsRun.server();
        ActivityMain main = GoodsRun.openMain();
        GoodsGeneralModel goods = new GoodsGeneralModel();
        goods.setGoodsId(goodsId);
        goods.setWarnStockNum(-1);
        View cell = new View(main);
        cell.setTag(R.id.key_tag_glide_goods_image, goods);
        CategoryListHelper.openSkuDialogSimple(cell, main, false, main.getSupportFragmentManager(), new IDialogCallback() {
        });
        // Waiting for Red means the picker's chips are showing before any test clicks one.
        assertTrue(GoodsRun.idleUntil(() -> chip(main, "Red") != null, 5000));
        return main;
    }

    private static SKUPropTextView chip(ActivityMain main, String text) {
        FragmentDialogSku dialog = GoodsRun.fragment(main, FragmentDialogSku.class);
        return dialog == null ? null : GoodsRun.find(dialog.getView(), SKUPropTextView.class,
                v -> text.contentEquals(v.getText()));
    }
}
