/*
 * Shows a feedback-success dialog: it inflates its layout under a dialog theme, centers the window
 * at a fixed 250 by 156 dp size, and lets callers attach the confirm button's click handler.
 */
package com.selritix.jollychic.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.ScreenManager;

public class DialogFeedbackSuccess extends Dialog
{
    private TextView btnOk;

    public DialogFeedbackSuccess(Context context)
    {
        super(context, R.style.dialog_theme);

        setContentView(R.layout.dialog_success_feedback);

        // initView must follow setContentView, since findViewById searches the content set there.
        initView();
        setDialogSize();
    }

    private void initView()
    {
        btnOk = (TextView) findViewById(R.id.tv_dialog_sure);
    }

    public void setDialogSize()
    {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Sizes are in dp scaled by screen density; at density 3 the window becomes 750 by 468 px.
        params.width = (int) (250 * ScreenManager.getInstance().getDensity());
        params.height = (int) (156 * ScreenManager.getInstance().getDensity());
    }

    public void setOnButtonClickListener(View.OnClickListener listener)
    {
        btnOk.setOnClickListener(listener);
    }
}
