// Stand-in for ButterKnife's butterknife.internal.DebouncingOnClickListener
// (com.jakewharton:butterknife): a click listener that drops clicks arriving before the previous
// click's frame has passed, so a double tap acts once.
package butterknife.internal;

import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    static boolean enabled = true;

    private static final Runnable ENABLE_AGAIN = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            v.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
