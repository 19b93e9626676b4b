/*
 * Shows a frameless dialog with the pay time-over layout and, about three seconds after its data
 * is bound, tells its owner the dialog is done. getInstance stores the pvid argument under the
 * base class's key. bindData starts a background task that sleeps. Then, on the main thread, it
 * calls afterDialogDismiss on the target fragment if that fragment implements the listener, and
 * otherwise on the activity.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragment;

public class FragmentDialogOrderCountDownOver extends BaseDialogFragment {

    /**
     * Also returned by getTagClassName, so listeners receive this string to tell which dialog
     * finished.
     */
    protected static final String TAG = "Jollychic:" + FragmentDialogOrderCountDownOver.class.getSimpleName();

    public static FragmentDialogOrderCountDownOver getInstance(String pvid) {
        FragmentDialogOrderCountDownOver fragmentDialog = new FragmentDialogOrderCountDownOver();
        Bundle bundle = new Bundle();
        bundle.putString(fragmentDialog.getBiPvidBundleKey(), pvid);
        fragmentDialog.setArguments(bundle);
        return fragmentDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void bindData(@NonNull Bundle paramsData) {
        // The task only delays. doInBackground waits and returns null, and onPostExecute then runs
        // on the main thread, where fragments may be touched.
        new AsyncTask<Void, Integer, String>() {

            @Override
            protected void onPostExecute(String aVoid) {
                Fragment targetFragment = getTargetFragment();
                // The target fragment takes priority over the activity. If neither implements the
                // listener, nothing is notified. Both overloads are called, once with this dialog
                // and once with its tag.
                if (targetFragment instanceof BaseDialogFragment.OnDialogFragmentLifeListenerPart) {
                    ((OnDialogFragmentLifeListenerPart) targetFragment).afterDialogDismiss(FragmentDialogOrderCountDownOver.this);
                    ((OnDialogFragmentLifeListenerPart) targetFragment).afterDialogDismiss(getTagClassName());
                } else if (getActivity() instanceof BaseDialogFragment.OnDialogFragmentLifeListenerPart) {
                    ((OnDialogFragmentLifeListenerPart) getActivity()).afterDialogDismiss(FragmentDialogOrderCountDownOver.this);
                    ((OnDialogFragmentLifeListenerPart) getActivity()).afterDialogDismiss(getTagClassName());
                }
            }

            @Override
            protected String doInBackground(Void... params) {
                try {
                    // An interrupt ends the wait early, and the notification still follows.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    //pass
                }

                return null;
            }
        }.execute();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_pay_fs_time_over;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }
}
