/*
 * Base for the cashier activities. It applies the session locale before resources load, finishes
 * any recreated instance, observes the auth-failure and back-press event channels, and sets a
 * white status bar. Back presses go to a CashierFragment in the contents container when one is
 * shown, and superBackPressed gives the default behaviour. Destroying any subclass resets the
 * shared CashierSession.
 */
package com.velsavik.pay.cashier.a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.flow.CashierFragment;
import com.velsavik.pay.cashier.flow.CashierSession;
import com.velsavik.pay.cashier.flow.EventBus;
import com.velsavik.pay.cashier.flow.LanguageHolder;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {

    /**
     * Updated from Boolean values on the "onBackPressed" channel.
     */
    public boolean confirmed = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Runs in attachBaseContext so that the session locale is in place before any resource is
        // resolved; setDefault changes the default for the whole process.
        Locale.setDefault(CashierSession.getInstance().locale);
        LanguageHolder.applyLocale(this, Locale.getDefault());
    }

    public static void applyStatusBarColor(AppCompatActivity activity, int color) {
        // Applies only on API 23 and later; the light-status-bar flag draws dark icons so they
        // stay visible on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(color);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance recreated with saved state is finished rather than restored, although the
        // setup below still runs.
        if (savedInstanceState != null) {
            finish();
        }
        observeEvents();
        applyStatusBarColor(this, Color.WHITE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bound in onResume, after subclasses have set in onCreate the layout that contains
        // iv_close.
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }

    @SuppressLint("ResourceType")
    protected void showFragment(int id, Fragment newFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment the container holds, and commit schedules the change
        // instead of running it at once.
        transaction.replace(id, newFragment);
        transaction.commit();
    }

    // a null title hides the close button instead
    public void showTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);

        // Without a title view the method returns early, leaving the close button untouched as
        // well.
        if (null == tvTitle) {
            return;
        }

        if (title == null) {
            View view = findViewById(R.id.iv_close);
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
        } else {
            tvTitle.setText(title);
        }
    }

    public void setTitleText(String text) {
        TextView tvTitle = findViewById(R.id.tv_title);

        if (null == tvTitle) {
            return;
        }

        tvTitle.setText(text);
    }

    public void setCloseVisible(boolean flag) {
        View view = findViewById(R.id.iv_close);
        if (view != null) {
            view.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
        }
    }

    protected void observeEvents() {
        // An auth-failure event finishes this activity, and back-press events update confirmed.
        EventBus.get().channel("onAuthFailed").observe(this, this::onAuthFailed);
        EventBus.get().channel("onBackPressed", Boolean.class)
                .observe(this, this::setConfirmed);
    }

    private void onAuthFailed(Object o) {
        finish();
    }

    private void setConfirmed(Boolean confirmed) {
        this.confirmed = confirmed;
    }

    @Override
    public void onBackPressed() {
        Fragment cashFragment = getSupportFragmentManager().findFragmentById(R.id.contents);
        // A CashierFragment handles leaving the screen itself; it can call superBackPressed to get
        // the default behaviour.
        if (cashFragment != null && cashFragment instanceof CashierFragment) {
            ((CashierFragment) cashFragment).finishCashier();
        } else {
            super.onBackPressed();
        }
    }

    public void superBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including finishes started from onCreate.
        CashierSession.getInstance().reset();
    }

}
