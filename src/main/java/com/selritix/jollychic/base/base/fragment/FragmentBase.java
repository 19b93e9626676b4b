package com.selritix.jollychic.base.base.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.selritix.android.libs.common.tool.ViewUtils;

/**
 * Fragment base，provides commonly required base tool methods
 */
public abstract class FragmentBase extends Fragment implements View.OnClickListener {



    /**
     * Batch set click listeners for controls
     *
     * @param views Controls needed to be set, Can be multiple
     */
    protected void bindClickListeners(@NonNull View... views) {
        // This fragment is the listener for every view passed, so their clicks all arrive in
        // onClick.
        ViewUtils.bindClickListener(this, views);
    }



}
