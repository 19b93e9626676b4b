/*
 * A dialog click listener that passes its stored address model to
 * ActivityAddressAddAndEditNew.handleSearchResult. It does this on every click, whatever the which
 * value, and it does not touch the dialog itself.
 */
package com.selritix.jollychic.ui.account.address.add

import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.ui.account.checkout.model.AddressModel

/**
 * Description: 弹窗点击监听器，将地址交给页面处理
 */
class SaveConfirmListener(
    private val addressModel: AddressModel,
    private val activity: ActivityAddressAddAndEditNew,
    private val resultModel: ActivityResultModel
) : FragmentDialogForPopUpBase.OnDialogClickListener {

    override fun onClick(base: FragmentDialogForPopUpBase, which: Int) {
        activity.handleSearchResult(addressModel)
    }

}
