/*
 * Network error for a missing value: the given key becomes the text of a NullPointerException
 * handed to the base class, and onError logs key() with getMessage() after the base handling.
 */
package com.selritix.jollychic.base.net.error;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.net.error.base.NetErrorBase;
import com.selritix.jollychic.base.net.http.request.RequestBase;

public class NullError extends NetErrorBase {

    public NullError(@NonNull String key) {
        // The argument only becomes exception text; key() still returns the fixed "NullError".
        super(new NullPointerException(key));
    }

    @WorkerThread
    @Override
    public void onError(@NonNull RequestBase requestBase, @Nullable IBaseView baseView) {
        super.onError(requestBase, baseView);
        LogUtil.log(key() + " -》 " + getMessage());
    }

    @NonNull
    @Override
    public String key() {
        return "NullError";
    }
}
