/*
 * Drives the address list screen through the SubView contract. It loads addresses and shows either
 * the list or the empty state. It deletes an address and reports the id returned by the server. It
 * sets a default address by changing the loaded models in place, so the list need not be fetched
 * again. Addresses coming back from add or edit go to checkout when a selected address id exists;
 * otherwise the list is reloaded.
 */
package com.selritix.jollychic.ui.account.address.book

import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.base.net.observer.AutoProLoadingObserver
import com.selritix.jollychic.ui.account.address.add.entity.AddOrEditAddressBean
import com.selritix.jollychic.ui.account.address.base.AddressManagerContract
import com.selritix.jollychic.ui.account.address.book.entity.AddressDeleteBean
import com.selritix.jollychic.ui.account.address.book.entity.AddressListBean
import com.selritix.jollychic.ui.account.address.book.model.AddressManageViewParam
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper
import com.selritix.jollychic.ui.account.checkout.model.AddressModel

class AddressManagePresenter(
    private val baseView: IBaseView<AddressManageViewParam, AddressManagerContract.SubPresenter, AddressManagerContract.SubView>
) : BasePresenter<AddressManageViewParam, AddressManagerContract.SubPresenter, AddressManagerContract.SubView>(baseView),
    AddressManagerContract.SubPresenter {


    /*继承接口方法*/

    override fun requestAddressList(enablePickup: Boolean) {
        // Success, failure and error each lead to a different view state. refreshOver is called
        // from onAfter after the superclass has handled it.
        api().postBody(com.selritix.jollychic.ui.account.api.getUserAddress(enablePickup))
            .subscribe(object : AutoProLoadingObserver<AddressListBean>(getView()) {
                override fun onSuccess(t: AddressListBean) {
                    showAddresses(t.userAddress)
                }

                override fun onFailure(t: AddressListBean) {
                    this@AddressManagePresenter.view.msgBox.showMsg(t.message)
                }

                override fun onErrors(e: Throwable?) {
                    this@AddressManagePresenter.view.sub.showRefreshFailedView()
                }

                override fun onAfter(isError: Boolean) {
                    super.onAfter(isError)
                    this@AddressManagePresenter.view.sub.refreshOver()
                }
            })
    }


    /*一： addressList相关请求*/

    override fun requestDelete(addressId: Int) {
        api().postBody(com.selritix.jollychic.ui.account.api.deleteUserAddress(addressId))
            .subscribe(object : AutoLoadingObserver<AddressDeleteBean>(getView()) {
                override fun onSuccess(t: AddressDeleteBean) {
                    // The id handed to the view is the seq from the response, not the addressId
                    // that was requested.
                    this@AddressManagePresenter.view.sub.deleteAddress(t.seq)
                }

                override fun onFailure(t: AddressDeleteBean) {
                    this@AddressManagePresenter.view.msgBox.showMsg(t.message)
                }
            })
    }

    override fun getIndexForDelete(modelList: List<AddressModel>, addressId: Int): Int {
        // Scans from the front, so the first matching entry wins. The counter only increases and
        // is checked for having wrapped below zero before it is used.
        var index = 0
        for (model in modelList) {
            if (index < 0) {
                throw ArithmeticException("Index overflow has happened.")
            }
            if (model.addressId == addressId) {
                return index
            }
            index++
        }
        return -1
    }


    /*二： 增加、编辑相关*/

    override fun processAddressFromAddAndEdit(addressModel: AddressModel?) {
        if (addressModel == null) {
            return
        }

        // A selected id of 0 means the address is only shown by reloading the list. Any other id
        // sends the new or edited address straight back to checkout.
        if (view.sub.getSelectedAddressId() != 0) {
            view.sub.jumpBackToCheckOut(addressModel)
        } else {
            view.sub.refreshAgain()
        }
    }

    override fun changeDefaultAddress(addressId: Int) {
        api().postBody(com.selritix.jollychic.ui.account.api.setDefaultAddress(addressId))
            .subscribe(object : AutoLoadingObserver<AddOrEditAddressBean>(getView()) {
                override fun onSuccess(t: AddOrEditAddressBean) {
                    handleSaveResult(t)
                }
            })
    }

    override fun getSub(): AddressManagerContract.SubPresenter {
        return this
    }

    /**
     * 列表展示；无数据展示；*/
    private fun showAddresses(list: List<AddressModel>) {
        if (list.isEmpty()) {
            view.sub.showViewNoData()
        } else {
            view.sub.showListView(list)
        }
    }

    /**
     * 处理：设置默认地址的回调
     */
    private fun handleSaveResult(bean: AddOrEditAddressBean) {
        view.msgBox.showMsg(bean.message)
        // The server message is shown on both outcomes. The cart id is saved and the models are
        // changed only when isLogicOk holds.
        if (!bean.isLogicOk) {
            return
        }
        ShoppingBagHelper.saveCartId(activityCtx, view.tagGAScreenName)
        markDefaultAddress(bean.seq)
        // Runs even when markDefaultAddress fell back to refreshAgain.
        view.sub.notifyAdapter()
    }

    /**
     * 根据addressId设置默认地址。
     */
    private fun markDefaultAddress(addressId: Int) {
        val addressList = view.sub.getAddressList()
        // With no local list to patch, the whole list is fetched again instead.
        if (addressList.isNullOrEmpty()) {
            view.sub.refreshAgain()
            return
        }
        for (model in addressList) {
            // Clearing comes before setting in the same pass, so a target that is already default
            // ends at 1. Example: A is default and B has id seq, so A becomes 0 and B becomes 1.
            if (model.isDefaultAddress) {
                model.isDefault = 0
            }
            if (model.addressId == addressId) {
                model.isDefault = 1
            }
        }
    }
}
