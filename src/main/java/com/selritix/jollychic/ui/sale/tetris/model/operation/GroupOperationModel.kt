/*
 * Builds the holder for a GroupEdtionModel by inflating the group layout through createShowView
 * and wrapping it in a GroupEdtionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.sale.tetris.base.BaseNativeEdtionHolder
import com.selritix.jollychic.ui.sale.tetris.holder.GroupEdtionHolder
import com.selritix.jollychic.ui.sale.tetris.model.module.GroupEdtionModel

internal class GroupOperationModel(context: Context, edtionModel: GroupEdtionModel)
    : BaseEdtionOperationModel<GroupEdtionModel>(context, edtionModel) {

    override fun createEdtionHolder(): BaseNativeEdtionHolder {
        return GroupEdtionHolder(context, createShowView())
    }

    override fun createShowView(): View {
        // The view is inflated without a parent, so the layout's root attributes are not turned
        // into layout params at this point.
        return LayoutInflater.from(context).inflate(R.layout.layout_native_edtion_group, null)
    }

}
