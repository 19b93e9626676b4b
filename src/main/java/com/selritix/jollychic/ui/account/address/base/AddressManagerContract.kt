/*
 * Declares the two halves of the address-list screen's contract. SubPresenter issues the list,
 * delete and set-default requests and handles addresses returned from add or edit. SubView draws
 * the list, empty and failed states, and hands its current list and selected address id back to
 * the presenter.
 */
package com.selritix.jollychic.ui.account.address.base

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.checkout.model.AddressModel

interface AddressManagerContract {

    interface SubView : IBaseView.ISubView {

        fun refreshAgain()

        fun refreshOver()

        fun showListView(addressList: List<AddressModel>)

        fun showViewNoData()

        fun showRefreshFailedView()

        fun deleteAddress(addressId: Int)

        fun jumpBackToCheckOut(addressModel: AddressModel)

        fun getAddressList(): List<AddressModel>?

        fun getSelectedAddressId(): Int

        fun notifyAdapter()

    }

    interface SubPresenter : IBasePresenter.ISubPresenter {

        fun requestAddressList(enablePickup: Boolean)

        fun requestDelete(addressId: Int)

        fun changeDefaultAddress(addressId: Int)

        /**
         * Gives the position of addressId in modelList, or -1 when no entry matches.
         */
        fun getIndexForDelete(modelList: List<AddressModel>, addressId: Int): Int

        fun processAddressFromAddAndEdit(addressModel: AddressModel?)

    }
}
