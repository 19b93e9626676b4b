/*
 * Declares the view and presenter interfaces for the add-and-edit address screen. They add
 * district, street line, zip, map location, tip and save-result callbacks on top of
 * BaseAddressContract. Both nested interfaces extend their BaseAddressContract counterparts, so an
 * implementer must also provide every base method.
 */
package com.selritix.jollychic.ui.account.address.add

import android.content.Intent
import com.selritix.jollychic.data.entity.account.address.RegionBean
import com.selritix.jollychic.ui.account.checkout.model.AddressModel
import com.selritix.jollychic.ui.other.func.helper.DialogHelper

/**
 * Description: 地址新增、编辑合约类
 */
interface AddressForAddAndEditContract {

    interface SubView : BaseAddressContract.SubView {

        fun getIdNumberValue() : String

        fun getDistrictValue(): String

        fun fillDistrictView(districtName : String)

        fun clearDistrictView()

        fun fillLine1View(line1Str : String)

        fun fillZipView(zipStr : String)

        fun moveToLocationLatLng()

        fun showCityMapLocation(latLng : String?)

        fun showRecommendAddressTip(tipTxt : CharSequence)

        fun sendCountlyForSaveResult(resultValue : String)

        fun processEditTipView(countryId :Int, tips : CharSequence?)

        /**
         * isSuccess defaults to false. An overriding implementation cannot redeclare that default,
         * so a caller that omits the argument through this interface always passes false.
         */
        fun popBackForSave(intent: Intent, isSuccess: Boolean = false)

        fun sendCountlyForLocateResult(resultValue : String, lblValue : String)

        fun showLocationTypeView(locationType : String)

        fun processViewForCountryChange(countryBean: RegionBean)

        fun showGetLatLngAddressErrorDialog()

        fun isEditType() : Boolean

        fun showReplaceTipForEdit()

        fun showUpdateAddressDialog(addressModel: AddressModel)

    }

    interface SubPresenter : BaseAddressContract.SubPresenter {

        fun showLocationTypeDialog(dialogHelper: DialogHelper)

        fun isEditOrderAddress() : Boolean

        fun getLocationTypeValue() : String

        fun requestAddressByLatLng(latLng : String, requestType : Int)

        fun doClickReplaceDialogConfirm()

        fun syncAddress(addressModel: AddressModel)
    }
}
