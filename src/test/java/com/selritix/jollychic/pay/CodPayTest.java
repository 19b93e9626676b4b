/*
 * Confirms cash on delivery for order 1001. The test goes from the cashier's second row to the COD
 * confirm page, which already shows the account's phone. It asks for the SMS code, reads the code
 * the server issued and types it in. Tapping verify opens the result page and leaves the order's
 * pay type as "cod" with COD status 0.
 */
package com.selritix.jollychic.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.cashier.ActivityCashier;
import com.selritix.jollychic.ui.pay.cashier.model.CashierViewParams;
import com.selritix.jollychic.ui.pay.cod.ActivityPayCodConfirmNew;
import com.selritix.jollychic.ui.pay.result.ActivityPaymentResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D5: cash on delivery, confirmed by a code sent to the phone. */
@RunWith(RobolectricTestRunner.class)
public class CodPayTest {

    @Rule
    public PayApp app = new PayApp();

    /**
     * Goes from the app start through the cashier and taps row 1, the COD method, to reach the
     * confirm page.
     */
    ActivityPayCodConfirmNew confirmPage() {
        ActivityCashier cashier = CashierTest.cashier(app, app.start(), new CashierViewParams.Builder("1001").build());
        CashierTest.rows(cashier).get(1).performClick(); // COD
        return app.follow(cashier, ActivityPayCodConfirmNew.class);
    }

    @Test
    public void d5_smsCodeConfirmsTheCodOrder() {
        ActivityPayCodConfirmNew page = confirmPage();
        EditText phone = page.findViewById(R.id.et_pay_cod_confirm_phone_number);
        // The phone box starts filled with the signed-in account's number.
        assertEquals("512345678", phone.getText().toString());
        page.findViewById(R.id.btn_phone_send_sms).performClick();
        // The code is read back from the server's record of the order, so the test types the code
        // that was actually issued.
        PayApp.waitFor(() -> app.shop.codCode("1001") != null);
        ((EditText) page.findViewById(R.id.input_phone_psw_verify_code)).setText(app.shop.codCode("1001"));
        page.findViewById(R.id.cv_pay_cod_confirm_verify).performClick();
        ActivityPaymentResult result = app.follow(page, ActivityPaymentResult.class);
        assertNotNull(result);
        assertEquals("cod", app.shop.order("1001").getString("payType"));
        // The test expects the server to hold the order with COD status 0 after the confirmation.
        assertEquals(0, app.shop.order("1001").getIntValue("codStatus"));
    }
}
