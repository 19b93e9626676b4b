/*
 * Base DialogFragment that can switch its dialog window to full screen on start. It registers
 * itself as the click listener for the views it is given.
 */
package com.selritix.jollychic.base.base.dialog;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.selritix.android.libs.common.tool.ViewUtils;

/**
 * 功能描述：所有DialogFragment的基类，提供全屏弹窗能力
 */
public abstract class FragmentDialogBase extends DialogFragment implements View.OnClickListener {

    @Override
    public void onStart() {
        super.onStart();
        if (isFullScreen()) {
            // Applied in onStart, after super, when the dialog window exists. Subclasses turn it
            // on by overriding isFullScreen.
            applyFullScreenFlags();
        }
    }

    protected void bindClickListeners(@NonNull View... activators) {
        ViewUtils.bindClickListener(this, activators);
    }

    private void applyFullScreenFlags() {
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_FULLSCREEN);
        // From API 28 the window also draws into the display cutout along the short edges.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    protected boolean isFullScreen() {
        return false;
    }
}
