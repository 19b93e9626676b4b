/*
 * A stateless singleton dialog click listener with an empty onClick, for buttons that need no
 * extra action.
 */
package com.selritix.jollychic.ui.account.address.add

import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase

/**
 * Description: 不做任何处理的弹窗点击监听器
 */
object DismissClickListener : FragmentDialogForPopUpBase.OnDialogClickListener {

    override fun onClick(base: FragmentDialogForPopUpBase, which: Int) {

    }

}
