package com.velsavik.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.velsavik.pay.cashier.CashierAct;
import com.velsavik.pay.cashier.flow.CashierInfo;
import com.velsavik.pay.cashier.flow.PayMethod;
import com.velsavik.pay.cashier.sdk.BrivaNorModel;
import com.velsavik.pay.cashier.sdk.BrivaNorSDK;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CashierTest {
    @Rule
    public PayRule pay = new PayRule();

    static AppCompatActivity host() {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(com.velsavik.pay.cashier.R.style.PayTheme);
        return c.setup().get();
    }

    static BrivaNorModel order(String bizContent) {
        BrivaNorModel model = new BrivaNorModel();
        model.setPartnerId("P100");
        model.setSign("signature");
        model.setSignType("RSA");
        model.setBizContent(bizContent);
        model.setBuildIndex(1);
        model.setEnvIndex(1);
        return model;
    }

    /** Host starts the cashier; the stand-in answers, and the SDK opens CashierAct for a result. */
    static Intent startCashier(PayRule pay, AppCompatActivity host, String bizContent) {
        new BrivaNorSDK().init(host, order(bizContent), 2004);
        PayRule.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }

    @Test
    public void p1_initStartsCashierWithServerMethods() {
        AppCompatActivity host = host();
        Intent intent = startCashier(pay, host, "orderNo=O1&orderAmt=100.00&orderCurType=SAR&goodsName=Dress");
        assertEquals(CashierAct.class.getName(), intent.getComponent().getClassName());
        CashierInfo info = (CashierInfo) intent.getSerializableExtra("data");
        assertNotNull(info);
        // Unsupported, non-local methods are dropped before the cashier opens.
        for (PayMethod m : info.getPayMethodList()) {
            assertFalse("PAYPAL".equals(m.getPayMethod()));
        }
        assertEquals("P", pay.server.tradeStatus(pay.server.lastTradeNo()));
    }
}
