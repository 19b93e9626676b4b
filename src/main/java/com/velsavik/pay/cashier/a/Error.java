/*
 * Error screen: reads the int extra "data", which is 0 when missing, passes it under the same key
 * to InitErrorFragment in the contents container, routes close to back navigation and observes the
 * pay result.
 */
package com.velsavik.pay.cashier.a;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.flow.InitErrorFragment;
import com.velsavik.pay.cashier.flow.PayResultHandler;

public class Error extends BaseActivity {

    private PayResultHandler helper = new PayResultHandler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getString(R.string.ew_c_8);
        showTitle(title);
        setContentView(R.layout.content);
        setContentView(R.layout.content);
        // This binding happens before BaseActivity.onResume binds the same view, and both route to
        // onBackPressed.
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);

        int data = getIntent().getIntExtra("data", 0);

        Bundle bundle = new Bundle();
        bundle.putInt("data", data);

        Fragment fragment = new InitErrorFragment();
        fragment.setArguments(bundle);

        showFragment(R.id.contents, fragment);
        helper.observeResult(this);
    }

    private void onCloseClicked(View view) {
        onBackPressed();
    }

}
