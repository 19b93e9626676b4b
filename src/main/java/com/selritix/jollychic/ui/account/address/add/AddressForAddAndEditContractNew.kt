/*
 * Extends the add-and-edit address contract with a newer view and presenter pair. Each nested
 * interface inherits AddressForAddAndEditContract, which inherits BaseAddressContract, so
 * implementers carry all three levels of methods.
 */
package com.selritix.jollychic.ui.account.address.add

import com.selritix.jollychic.data.entity.account.address.RegionBean
import com.selritix.jollychic.ui.account.checkout.model.AddressModel

/**
 * Description: 地址新增、编辑新版合约类
 */
interface AddressForAddAndEditContractNew {

    interface SubView : AddressForAddAndEditContract.SubView{

        fun getGetPromotionSn() : String?

        fun showAfterLocationSelectView()
    }

    interface SubPresenter : AddressForAddAndEditContract.SubPresenter {

        fun transferBaseListenerStateSel(stateBean: RegionBean)

        fun transferBaseListenerCitySel(cityBean: RegionBean)

        /**
         * Unlike the state and city callbacks, the district argument is nullable, so
         * implementations must handle a missing selection.
         */
        fun listenerDistrictSel(districtBean: RegionBean?)

        fun fillViewByModel(addressModel: AddressModel?)

        fun doAfterSearch(resultAddressModel : AddressModel)
    }
}
