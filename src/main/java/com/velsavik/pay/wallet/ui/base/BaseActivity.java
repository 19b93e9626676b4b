/*
 * Base for wallet activities. On creation it applies the session's locale and registers with
 * ActivityHelper. It maps the action bar up button to back handling and offers helpers for titles
 * and adding fragments.
 */
package com.velsavik.pay.wallet.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velsavik.pay.wallet.binding.ActivityHelper;
import com.velsavik.pay.wallet.binding.LocaleHelper;
import com.velsavik.pay.wallet.binding.WalletSession;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is read from the InitParam that WalletSDK's open methods store in
        // WalletSession.
        LocaleHelper.applyLocale(this, WalletSession.getInstance().getInitParam().getLocale());
        // Close the activity instead of rebuilding it from saved state
        if (savedInstanceState != null) {
            // A recreated activity returns here and is never registered with ActivityHelper.
            finish();
            return;
        }
        ActivityHelper.register(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes through onBackPressed, so subclass overrides such as HomeAct's also
                // apply to it.
                onBackPressed();
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void setActionBarTitleRes(@StringRes Integer res) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // A null res hides the up arrow and clears the title, while any id shows both.
            actionBar.setDisplayHomeAsUpEnabled(res != null);
            actionBar.setTitle(res == null ? "" : getString(res));
        }
    }

    public void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // An empty but non-null title still shows the up arrow.
            actionBar.setDisplayHomeAsUpEnabled(title != null);
            actionBar.setTitle(title == null ? "" : title);
        }
    }

    /**
     * Adds on top of whatever the container already holds without removing it. Only a non-empty
     * tag puts the transaction on the back stack.
     */
    public void addFragment(int containerId, Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, fragment);
        if (!TextUtils.isEmpty(tag)) {
            transaction.addToBackStack(tag);
        }
        // commit runs asynchronously and throws if called after the activity's state has been
        // saved.
        transaction.commit();
    }
}
