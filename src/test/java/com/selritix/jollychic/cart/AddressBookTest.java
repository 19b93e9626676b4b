package com.selritix.jollychic.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.manager.token.UserSecurityModel;
import com.selritix.jollychic.ui.account.address.book.ActivityAddressManage;
import com.selritix.jollychic.ui.account.address.book.model.AddressManageViewParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;
import stubs.server.handlers.CartHandler;

/**
 * E7: the address book (by its route, as checkout opens it with the chosen address) lists the user's
 * addresses; in edit mode "set as default" moves the default in the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    @Test
    public void listsTheAddressesAndSetsTheDefault() {
        StandInServer server = CartRun.server();
        CartHandler cart = CartRun.cart(server);
        // Cloning the seeded address keeps every field except those overwritten: a new id, a
        // different street and no default flag. The clone ends up at index 1.
        JSONObject office = (JSONObject) cart.addresses().get(0).clone();
        office.put("addressId", 302);
        office.put("address", "Olaya Tower 3");
        office.put("isDefault", 0);
        cart.addresses().add(office);
        UserSecurityManager.getInstance().changeUserSecurity(new UserSecurityModel("7", "token-7", "h5-7", "new-7"));

        // 301 is passed as the selected address, as checkout passes the chosen one.
        ActivityAddressManage book = CartRun.route("/app/ui/account/address/book/ActivityAddressManage",
                new AddressManageViewParam(false).setSelectedAddressId(301), ActivityAddressManage.class);
        View page = book.getWindow().getDecorView();
        assertTrue(CartRun.idleUntil(() -> CartRun.findText(page, "Olaya Tower 3") != null, 8000));

        // "Edit" in the title bar shows each row's options
        androidx.appcompat.widget.Toolbar bar = page.findViewById(R.id.m_base_tb_title_container);
        // Triggers the Edit menu item as a tap on it would.
        bar.getMenu().performIdentifierAction(R.id.menu_edit, 0);
        // The condition is never true, so this simply idles the full 300 ms while the rows redraw
        // in edit mode.
        CartRun.idleUntil(() -> false, 300);
        // Climbs from the text view to the nearest ancestor that holds the set-default button,
        // which is that address's row.
        View officeRow = (View) CartRun.findText(page, "Olaya Tower 3").getParent();
        while (officeRow.findViewById(R.id.tv_item_address_set_default) == null) {
            officeRow = (View) officeRow.getParent();
        }
        officeRow.findViewById(R.id.tv_item_address_set_default).performClick();
        assertTrue(CartRun.idleUntil(() -> cart.addresses().get(1).getIntValue("isDefault") == 1, 8000));
        assertEquals(0, cart.addresses().get(0).getIntValue("isDefault"));
    }
}
