package com.selritix.jollychic.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.ui.account.address.add.ActivityAddressAddAndEditNew;
import com.selritix.jollychic.ui.account.address.book.ActivityAddressManage;
import com.selritix.jollychic.ui.account.address.book.model.AddressManageViewParam;
import com.selritix.jollychic.ui.widget.address.LinearLayoutAddressItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.handlers.CartHandler;

/**
 * E7 (add and edit): from the address book the form adds an address (state and city chosen in the
 * region picker), then edits it; the stand-in and the book's list hold the new and the edited one.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressFormTest {

    @Test
    public void addsThenEditsAnAddressFromTheBook() {
        CartHandler cart = CartRun.cart(CartRun.server());
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel("7", "token-7", "h5-7", "new-7"));
        ActivityAddressManage book = CartRun.route("/app/ui/account/address/book/ActivityAddressManage",
                new AddressManageViewParam(false), ActivityAddressManage.class);
        View page = book.getWindow().getDecorView();
        // The list must be loaded before adding, so that the new row can be told apart from the
        // seeded address later.
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(page, "King Fahd Road") != null, 8000));

        // add: the form opens from the book's add button
        book.findViewById(R.id.fab_address_manage_add).performClick();
        ActivityAddressAddAndEditNew form = openForm(book);
        // fill writes the value straight into the item and does not type it key by key.
        fill(form, R.id.ll_adr_add_edit_first_name, "Noor");
        fill(form, R.id.ll_adr_add_edit_last_name, "Hassan");
        fill(form, R.id.ll_adr_add_edit_phone, "501112233");
        fill(form, R.id.ll_adr_add_edit_zip, "21577");
        // Opens the region picker; the state and then the city are chosen in it.
        form.findViewById(R.id.ll_adr_add_edit_select).performClick();
        pick(form, "Makkah Region");
        pick(form, "Jeddah");
        // The first address line is waited for until it is shown, which it is after the region
        // choice here.
        assertTrue(CartRun.idleUntil(() -> form.findViewById(R.id.ll_adr_add_edit_line1).isShown(), 3000));
        fill(form, R.id.ll_adr_add_edit_line1, "Tahlia Street 5");
        // The add form is expected to finish with result code 1050.
        save(form, book, 1050);
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(page, "Tahlia Street 5") != null, 8000));
        List<JSONObject> addresses = cart.addresses();
        JSONObject added = addresses.get(addresses.size() - 1);
        assertEquals("Jeddah", added.getString("cityName"));
        assertEquals("966501112233", added.getString("mobile"));

        // edit: the new row's edit button opens the form with it
        View row = CartRun.findText(page, "Tahlia Street 5");
        // Climbs from the street text to the row that holds the edit button.
        while (row.findViewById(R.id.iv_item_address_edit) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_item_address_edit).performClick();
        ActivityAddressAddAndEditNew edit = openForm(book);
        // The edit form opens filled from the address, so the first name typed earlier is shown.
        assertEquals("Noor", ((LinearLayoutAddressItem) edit.findViewById(R.id.ll_adr_add_edit_first_name)).getValueText());
        fill(edit, R.id.ll_adr_add_edit_line1, "Tahlia Street 9");
        save(edit, book, 1054);
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(page, "Tahlia Street 9") != null, 8000));
        assertEquals("Tahlia Street 9", added.getString("address"));
        assertEquals(addresses.size(), cart.addresses().size());
    }

    /**
     * Waits up to 5 s for the book to start the form, opens it, and keeps its intent for the save
     * that follows.
     */
    private static ActivityAddressAddAndEditNew openForm(ActivityAddressManage book) {
        Intent[] next = new Intent[1];
        assertTrue(CartRun.idleUntil(() -> (next[0] = CartRun.nextStarted(book, ActivityAddressAddAndEditNew.class)) != null, 5000));
        ActivityAddressAddAndEditNew form = CartRun.open(ActivityAddressAddAndEditNew.class, next[0]).get();
        formIntent = next[0];
        // Idles a full 500 ms, because the condition is never true, so the form can finish its
        // loading before it is filled.
        CartRun.idleUntil(() -> false, 500);
        return form;
    }

    /**
     * The intent of the last form that openForm opened. save passes it to receiveResult as the
     * request that the result answers.
     */
    private static Intent formIntent;

    private static void fill(ActivityAddressAddAndEditNew form, int id, String text) {
        ((LinearLayoutAddressItem) form.findViewById(id)).setValueText(text);
    }

    /** Taps the row of the region picker that shows the text. */
    private static void pick(ActivityAddressAddAndEditNew form, String text) {
        // The picker is searched for among all of the form's fragments, because it is shown as a
        // fragment and has no id in this code.
        View[] row = new View[1];
        assertTrue(CartRun.idleUntil(() -> {
            androidx.fragment.app.Fragment picker = form.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getView() != null && CartRun.findText(f.getView(), text) != null).findFirst().orElse(null);
            return picker != null && (row[0] = CartRun.findText(picker.getView(), text)) != null;
        }, 5000));
        View item = row[0];
        // Climbs to the direct child of the RecyclerView, which is the item view the list lays
        // out, and taps that instead of the inner text.
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    /** Taps save in the title bar and hands the form's result back to the book. */
    private static void save(ActivityAddressAddAndEditNew form, ActivityAddressManage book, int resultCode) {
        // Uses the Save menu item in the title bar, then waits up to 8 s for the form to finish
        // after the save request.
        androidx.appcompat.widget.Toolbar bar = form.findViewById(R.id.m_base_tb_title_container);
        bar.getMenu().performIdentifierAction(R.id.menu_save, 0);
        assertTrue(CartRun.idleUntil(form::isFinishing, 8000));
        assertEquals(resultCode, shadowOf(form).getResultCode());
        // Robolectric does not route results between activities, so the form's result is delivered
        // to the book by hand as the system would.
        shadowOf(book).receiveResult(formIntent, resultCode, shadowOf(form).getResultIntent());
    }
}
