/*
 * Builds the holder for a NewSecKillEdtionModule: createEdtionHolder inflates the second-kill
 * layout via createShowView and passes it to a new NewSeckillEdtionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder
import com.selritix.jollychic.ui.sale.tetris.holder.NewSeckillEdtionHolder
import com.selritix.jollychic.ui.sale.tetris.model.module.NewSecKillEdtionModule

internal class NewSecKillOperationModel(context: Context?, edtionModule: NewSecKillEdtionModule?)
    : BaseEdtionOperationModel<NewSecKillEdtionModule>(context, edtionModule) {

    override fun createEdtionHolder(): BaseNativeEdtionHolder {
        // Each call inflates a fresh view, so holders never share a view.
        return NewSeckillEdtionHolder(context, createShowView())
    }

    public override fun createShowView(): View {
        return LayoutInflater.from(context).inflate(R.layout.layout_native_edtion_second_kill, null)
    }
}
