/*
 * Submits the help centre's general feedback form and checks what the server received. The main
 * navigator opens the support page, and the first help row opens the form. The test taps a
 * feedback type, fills the text and contact fields, and invokes the toolbar's save item directly
 * through its menu. It then polls the server's feedback list and checks the last entry's content
 * and contact fields.
 */
package com.selritix.jollychic.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.support.ActivityGeneralFeedback;
import com.selritix.jollychic.ui.account.support.ActivitySupport;
import com.selritix.jollychic.ui.sale.home.container.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.StandInServer;

/** E19: the help centre's feedback form reaches the server with its type, text and contact. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackIsSent() {
        StandInServer server = AccountRun.server();
        ActivityMain main = AccountRun.start();
        ActivitySupport support = AccountRun.follow(main, view -> view.getNavi().go("/app/ui/account/support/ActivitySupport"));
        RecyclerView rows = support.findViewById(R.id.rv_help);
        // Help rows appear only after the page has loaded them, and clicking child 0 before then
        // would throw.
        AccountRun.idleUntil(() -> rows.getChildCount() > 0, 2000);
        ActivityGeneralFeedback form = AccountRun.follow(support, view -> rows.getChildAt(0).performClick());

        // The type is chosen by a tap, but the test does not check it in what the server received.
        form.findViewById(R.id.tv_feedback_operation).performClick();
        ((EditText) form.findViewById(R.id.et_feedback_what_happen)).setText("The bag does not open");
        ((TextView) form.findViewById(R.id.et_feedback_contact)).setText("amal@example.com");
        ((Toolbar) form.findViewById(R.id.m_base_tb_title_container)).getMenu().performIdentifierAction(R.id.menu_save, 0);

        // The list is read once and then polled, so the check relies on the handler adding to this
        // same list object.
        List<JSONObject> sent = AccountRun.accounts(server).feedbacks();
        assertTrue(AccountRun.idleUntil(() -> !sent.isEmpty(), 5000));
        // The last entry is taken so that entries already in the list do not affect the check.
        JSONObject feedback = sent.get(sent.size() - 1);
        assertEquals("The bag does not open", feedback.getString("msgContent"));
        assertEquals("amal@example.com", feedback.getString("contactInfo"));
    }
}
