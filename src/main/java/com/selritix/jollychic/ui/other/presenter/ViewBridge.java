/*
 * Does nothing: the constructor ignores its view and data, and dispose has an empty body.
 */
package com.selritix.jollychic.ui.other.presenter;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.presenter.IBaseView;

public class ViewBridge {

    public ViewBridge(@NonNull IBaseView view, @NonNull Object data) {

    }

    public void dispose(){

    }

}
