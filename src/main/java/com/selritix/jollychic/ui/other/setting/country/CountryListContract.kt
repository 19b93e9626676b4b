/*
 * Pairs the country screen's view and presenter: getCountryList loads the data, then the presenter
 * calls showSlideBarView with the index letters and showCountryList with the flattened rows.
 */
package com.selritix.jollychic.ui.other.setting.country

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.data.entity.account.address.RegionBean

/**
 * 接口定义类
 */
interface CountryListContract {

    interface SubView : IBaseView.ISubView {

        fun showCountryList(countryList: List<RegionBean>)
        fun showSlideBarView(nameArr: Array<String>)
    }

    interface SubPresenter : IBasePresenter.ISubPresenter {

        fun getCountryList()
    }

}
