package com.selritix.jollychic.ui.widget.edtion.base;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A native edition module's view built in code: a frame that keeps the module it was made for,
 * so subclasses can lay out their children from it.
 */
public abstract class BaseEdtionModuleView<M> extends FrameLayout {

    private M edtionModule;

    public BaseEdtionModuleView(@NonNull Context context) {
        super(context);
    }

    public BaseEdtionModuleView(@NonNull Context context, @NonNull M edtionModule) {
        super(context);
        this.edtionModule = edtionModule;
    }

    public M getEdtionModule() {
        return edtionModule;
    }
}
