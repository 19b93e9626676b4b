/*
 * Supplies the seckill block: createShowView inflates its layout, and createEdtionHolder wraps a
 * newly inflated copy in a SecKillEdtionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.SecKillEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.SecKillEdtionModule;

/**
 * 秒杀
 */
public class SecKillOperationModel extends BaseEdtionOperationModel<SecKillEdtionModule> {

    public SecKillOperationModel(Context context, SecKillEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseNativeEdtionHolder createEdtionHolder() {
        // The holder never reuses an earlier view; every call inflates anew.
        return new SecKillEdtionHolder(getContext(), createShowView());
    }

    @Override
    View createShowView() {
        // A null parent leaves the root unattached and ignores its XML layout_ attributes.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_native_edtion_sec_kill, null);
    }

}
