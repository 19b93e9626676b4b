/*
 * Defines the base view and presenter interfaces shared by the address add and edit screens, built
 * on the generic IBaseView and IBasePresenter sub-interfaces. The view exposes fill, clear and
 * read methods for the country, state, city and phone fields, plus a validation check. The
 * presenter owns data requests, region navigation parameters, activity results and saving. The
 * extended contracts in this package build on both interfaces.
 */
package com.selritix.jollychic.ui.account.address.add

import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.arouter.navigator.INavigator
import com.selritix.jollychic.ui.account.address.helper.AddressFormHelper
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionViewParam
import com.selritix.jollychic.ui.account.checkout.model.AddressModel
import com.selritix.jollychic.ui.account.checkout.model.PhoneRuleModel

/**
 * Description:地址新增、编辑基础合约接口
 */
interface BaseAddressContract {

    interface SubView : IBaseView.ISubView {

        fun initZipView(isShow : Boolean, countryId :Int)

        fun changeEditHintForCountryChange(isChange : Boolean)

        fun checkAddressItems(isShowAllError : Boolean): Boolean

        fun fillCountryView(countryName : String)

        fun fillCityView(cityName : String)

        fun fillStateView(stateName : String)

        fun clearCityView()

        fun initPhoneViewRule(areaCodeStr: String, maxLength: Int)

        fun getAlternatePhoneValueText(): String

        fun getPhoneValueText(): String

        /**
         * The return type is nullable, so code that reads it must cope with having no original
         * model.
         */
        fun getOriginAddressModel(): AddressModel?

        fun initAddressModelForSave() : AddressModel

        fun clearStateView()
    }

    interface SubPresenter : IBasePresenter.ISubPresenter {

        fun requestData()

        /**
         * The return type is nullable, so callers must handle the case where no region parameters
         * are produced.
         */
        fun getAddressRegionParams(navigator : INavigator , regionType : Int): AddressRegionViewParam?

        fun initCountryByLocal()

        fun initDataForEdit(addressModel: AddressModel)

        fun onActivityResult(model: ActivityResultModel)

        fun doSave()

        fun getSelPhoneRuleModel(): PhoneRuleModel?

        fun getHelper() : AddressFormHelper

        fun addOrEditAddress(addressModel: AddressModel)

        fun getShowPhoneStrForEdit(mobileStr: String): String
    }
}
