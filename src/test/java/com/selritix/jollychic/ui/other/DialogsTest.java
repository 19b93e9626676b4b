/*
 * Checks the generic pickers and hint dialogs of DialogHelper under Robolectric. Each test shows a
 * dialog over a bare activity and finds it with shownDialog. It then clicks a row or button in the
 * dialog's view, idles the main looper so the posted work runs, and reads what the listeners
 * appended to clicks. Each listener records only an index or button code, so the order and values
 * in clicks show which callback fired.
 */
package com.selritix.jollychic.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import java.util.ArrayList;
import java.util.List;

/** I1: the generic pickers and hint dialogs, shown over a page through DialogHelper. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * A plain AppCompatActivity built through setup (create, start, resume), so its fragment
     * manager can commit and show dialogs without the app's main screen.
     */
    private FragmentActivity host;
    /**
     * Every listener appends here. JUnit makes a new test instance for each method, so the list
     * starts empty in each test.
     */
    private final List<Integer> clicks = new ArrayList<>();

    @Before
    public void openMain() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void singleChoiceReportsTheTappedItemAndCloses() {
        // The listener records only the tapped index, so the assertion below can tell which row
        // answered.
        new DialogHelper(host).showSingleChoice("Size", new String[]{"S", "M", "L"}, 0, true,
                (dialog, index) -> clicks.add(index));
        DialogFragment dialog = shownDialog();
        ViewGroup list = dialog.getView().findViewById(R.id.ll_dialog_single_choice_container);
        // One row per item in the array, in array order: row 1 shows "M".
        assertEquals(3, list.getChildCount());
        assertEquals("M", ((TextView) list.getChildAt(1).findViewById(R.id.tv_dialog_single_choice_item_name)).getText().toString());

        // Clicks the third row; idle() then lets the posted callback and dismissal run before the
        // checks.
        list.getChildAt(2).performClick();
        idle();

        // Index 2 is reported exactly once, and the dialog is gone afterwards.
        assertEquals(List.of(2), clicks);
        assertFalse(isShown(dialog));
    }

    @Test
    public void hintButtonsReportPositiveAndNegative() {
        DialogHelper helper = new DialogHelper(host);
        // Both buttons feed the same list, so the order of the codes tells which one fired:
        // positive reports -1 (DialogInterface.BUTTON_POSITIVE) and negative reports -2.
        helper.showCustomHint("Title", "Message", "OK", "Cancel",
                (dialog, which) -> clicks.add(which), (dialog, which) -> clicks.add(which));
        DialogFragment dialog = shownDialog();
        assertEquals("Message", ((TextView) dialog.getView().findViewById(R.id.tv_dialog_message)).getText().toString());
        dialog.getView().findViewById(R.id.tv_dialog_positive).performClick();
        idle();

        // A second dialog with a null title. shownDialog keeps the last shown DialogFragment it
        // finds in the manager's list.
        helper.showCustomHint(null, "Again", "OK", "Cancel",
                (d, which) -> clicks.add(which), (d, which) -> clicks.add(which));
        shownDialog().getView().findViewById(R.id.tv_dialog_negative).performClick();
        idle();

        // The first dialog's positive click came first, then the second dialog's negative click.
        assertEquals(List.of(-1, -2), clicks);
    }

    @Test
    public void scrollDialogListsItemsAndPassesTheChoice() {
        // Item taps record the raw index while button codes are offset by 100, so the two kinds of
        // callback never collide in clicks.
        new DialogHelper(host).showScrollDialog("Reason", "Cancel", "OK", new String[]{"a", "b"},
                (dialog, index) -> clicks.add(index), (dialog, which) -> clicks.add(100 + which), null);
        DialogFragment dialog = shownDialog();
        ViewGroup list = dialog.getView().findViewById(R.id.ll_dialog_scroll_content);
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick();
        idle();
        // Uses contains rather than an exact list, so any extra button entries recorded (100 plus
        // a code) do not fail the check.
        assertTrue(clicks.contains(1));
    }

    /**
     * Idles first so the pending show transaction commits. It then scans all fragments and fails
     * if no DialogFragment is both added and showing, or if that dialog has no view.
     */
    private DialogFragment shownDialog() {
        idle();
        DialogFragment found = null;
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && isShown((DialogFragment) fragment)) {
                found = (DialogFragment) fragment;
            }
        }
        assertNotNull("no dialog shown", found);
        View view = found.getView();
        assertNotNull(view);
        return found;
    }

    private static boolean isShown(DialogFragment dialog) {
        // All three parts are needed: a fragment can be added before its Dialog exists, and after
        // a dismissal the Dialog may remain but no longer be showing.
        return dialog.isAdded() && dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    private static void idle() {
        // Runs every task already queued on the main looper, including fragment commits and click
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
