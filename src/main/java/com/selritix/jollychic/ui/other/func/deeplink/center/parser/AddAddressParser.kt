/*
 * Maps the addaddress module to the address add/edit screen; parse never reads the URI and returns
 * a fresh AddressAddAndEditViewParam with its default values.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.account.address.add.model.AddressAddAndEditViewParam

@DeepLinkParser(module = "addaddress",
        landingPath = "/app/ui/account/address/add/ActivityAddressAddAndEditNew")
class AddAddressParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        return AddressAddAndEditViewParam()
    }

}
