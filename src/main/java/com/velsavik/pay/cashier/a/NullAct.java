/*
 * Returns to the caller immediately with RESULT_OK and an intent whose "DATA" extra is
 * PayResultHandler.RP_ERROR_RESULT, then finishes without showing any content.
 */
package com.velsavik.pay.cashier.a;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.velsavik.pay.cashier.flow.PayResultHandler;

public class NullAct extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent();
        intent.putExtra("DATA", PayResultHandler.RP_ERROR_RESULT);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Like CashierDirect, every API level except 26 is locked to portrait.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
