/*
 * Drives the wallet screens under Robolectric against PayRule's fake server. Each test first fills
 * the WalletSession singleton through openLoggedIn and only then opens HomeAct, so the session
 * state picks the first screen: state 0 starts on the mobile-binding form, state 1 on SMS
 * verification. The static helpers shown, tap and type are also used by PayRulesTest. tap has to
 * clear ClickGuard's static time before each click, because that time outlives a single test.
 */
package com.velsavik.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.velsavik.pay.wallet.R;
import com.velsavik.pay.wallet.binding.BindMobileFragment;
import com.velsavik.pay.wallet.binding.PasswordInputDialog;
import com.velsavik.pay.wallet.binding.PasswordSetFragment;
import com.velsavik.pay.wallet.binding.SmsVerifyFragment;
import com.velsavik.pay.wallet.binding.WalletSession;
import com.velsavik.pay.wallet.p.h.HomeAct;
import com.velsavik.pay.wallet.sdk.WalletSDK;
import com.velsavik.pay.wallet.sdk.a.InitParam;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @Rule
    public PayRule pay = new PayRule();

    /**
     * The fields are fixed: partner P100 is checked in w1's initRequest body, and the en locale
     * appears as local=en in w2's coupon URL.
     */
    static InitParam param() {
        InitParam param = new InitParam();
        param.setPartnerId("P100");
        param.setBizContent("userId=U1");
        param.setSign("signature");
        param.setSignType("RSA");
        param.setLocale(new Locale("en", "SA"));
        return param;
    }

    /**
     * Opens the wallet as WalletSDK does once the login key has been read (the raw key images are
     * placeholders, so no run reads one): session state from the login reply, then HomeAct.
     */
    HomeAct openLoggedIn(int routeId, int state) {
        // routeId is set on the session's param; the tests pass -1 to open the card form and 0 for
        // the home screen.
        InitParam param = param();
        param.setRouteId(routeId);
        WalletSession.getInstance().updateInitParam(param);
        WalletSession.getInstance().setToken("W1");
        WalletSession.getInstance().setState(state);
        // Only states 1 and 3 register the phone 966-512345678, with both the server and the
        // session; other states leave no phone, so the binding form comes first.
        if (state == 1 || state == 3) {
            pay.server.givenPhone("966", "512345678");
            WalletSession.getInstance().setPhone("966", "512345678");
        }
        // Opened last, so that HomeAct starts with the session state set above.
        return pay.open(HomeAct.class, null, R.style.WalletTheme);
    }

    static Fragment shown(AppCompatActivity a) {
        // The fragment currently shown in the content container, used to tell which step of
        // binding is on screen.
        return a.getSupportFragmentManager().findFragmentById(R.id.fr_content);
    }

    /** Taps after the wallet's 500 ms tap guard. */
    static void tap(android.view.View v) {
        // Advancing the main looper by 1 s moves the clock past the 500 ms guard and runs any
        // posted work before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try { // the clock starts anew in each test, while the tap guard keeps the last test's tap time
            // The field is static, so it is read and set with a null target.
            java.lang.reflect.Field last = com.velsavik.pay.wallet.binding.ClickGuard.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
    }

    static void type(AppCompatActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void w1_openWalletLogsInAndStaysClosedWithoutTheKey() {
        AppCompatActivity host = pay.open(AppCompatActivity.class, null, R.style.WalletTheme);
        new WalletSDK(host).openWallet(param());
        PayRule.waitFor(() -> pay.server.calls().contains("/api/client/wallet/initRequest"));
        // A condition that holds at once, placed after the initRequest wait so that the reply's
        // handling is given its turn before the asserts.
        PayRule.waitFor(() -> true);
        assertEquals("P100", pay.server.lastBody("/api/client/wallet/initRequest").getString("partnerId"));
        // The login key (sk) cannot be decrypted: the session is reset and nothing opens.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertNull(WalletSession.getInstance().getToken());
    }

    @Test
    public void w2_homeOpensCouponPageOnTheWalletServer() {
        HomeAct home = openLoggedIn(0, 3);
        tap(home.findViewById(R.id.rl_coupon));
        PayRule.waitFor(() -> home.findViewById(R.id.wb) != null);
        String url = shadowOf((WebView) home.findViewById(R.id.wb)).getLastLoadedUrl();
        // Checked as a prefix, so any query parameters that follow do not matter.
        assertTrue(url, url.startsWith(pay.server.url() + "/wallet-h5/coupon-list?currency=USD&local=en"));
    }

    @Test
    public void w3_bindMobileWithSmsCode() {
        HomeAct home = openLoggedIn(0, 0);
        assertTrue(shown(home) instanceof BindMobileFragment);
        type(home, R.id.f_b_m_tel_number, "512345678");
        tap(home.findViewById(R.id.f_b_m_btn));
        PayRule.waitFor(() -> shown(home) instanceof SmsVerifyFragment);
        type(home, R.id.f_sms_et, pay.server.smsCode("966", "512345678"));
        tap(home.findViewById(R.id.f_sms_btn));
        PayRule.waitFor(() -> shown(home) instanceof PasswordSetFragment);
        // The server records the bound phone as country code and number joined by a dash.
        assertEquals("966-512345678", pay.server.boundPhone());
    }

    @Test
    public void w4_setPaymentPasswordAfterSms() {
        HomeAct home = openLoggedIn(0, 1);
        // State 1 triggers the SMS request without a tap, so the code is read only once the server
        // holds it.
        PayRule.waitFor(() -> pay.server.smsCode("966", "512345678") != null);
        type(home, R.id.f_sms_et, pay.server.smsCode("966", "512345678"));
        tap(home.findViewById(R.id.f_sms_btn));
        PayRule.waitFor(() -> shown(home) instanceof PasswordSetFragment);
        type(home, R.id.et_pwd, "135790");
        type(home, R.id.et_pwd_confirm, "135790");
        tap(home.findViewById(R.id.btn_done));
        PayRule.waitFor(() -> pay.server.passwordSet());
    }

    @Test
    public void w5_bindCardWithPaymentPassword() {
        // The server is told beforehand that a password exists, so saving the card asks for it
        // instead of setting one.
        pay.server.givenPasswordSet();
        HomeAct home = openLoggedIn(-1, 3);
        android.view.View form = home.findViewById(R.id.bank_view);
        ((EditText) form.findViewById(R.id.iv_card_no).findViewById(R.id.et_input)).setText("5555555555554444");
        ((EditText) form.findViewById(R.id.iv_date).findViewById(R.id.et_input)).setText("1230");
        ((EditText) form.findViewById(R.id.iv_cvv).findViewById(R.id.et_input)).setText("123");
        ((CheckBox) home.findViewById(R.id.checkbox)).setChecked(true);
        tap(home.findViewById(R.id.btn_save));
        // The dialog is looked up by its class name as the fragment tag.
        PayRule.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(PasswordInputDialog.class.getName()) != null);
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(PasswordInputDialog.class.getName());
        ((EditText) dialog.getDialog().findViewById(R.id.dialog_input_pwd_et)).setText("135790");
        // Typing the password is the last step; no tap follows, so entering the text must submit
        // it, and the test waits on the server's card list.
        PayRule.waitFor(() -> pay.server.cardIds().size() == 2);
        // 5555555555554444 is a Mastercard test number, and the request must carry it as bankCode
        // MASTERCARD.
        assertEquals("MASTERCARD", pay.server.lastBody("/api/client/wallet/bankcard/addBankcard").getString("bankCode"));
    }
}
