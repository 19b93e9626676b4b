/*
 * Base AppCompat activity that serves as its own click listener; setOnClickListener binds any
 * number of views to it through ViewUtils.
 */
package com.selritix.jollychic.base.base.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.selritix.android.libs.common.tool.ViewUtils;

/**
 * Act基层
 * */
public abstract class ActivityBase extends AppCompatActivity implements View.OnClickListener{

    protected void setOnClickListener(@NonNull View... view) {
        ViewUtils.bindClickListener(this, view);
    }


}
