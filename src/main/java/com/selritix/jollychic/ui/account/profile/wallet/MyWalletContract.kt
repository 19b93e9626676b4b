/*
 * Declares the two halves of the wallet page's view–presenter pair. The view renders wallet data
 * and launches the wallet SDK; the presenter loads the wallet and prepares either the wallet or
 * card binding.
 */
package com.selritix.jollychic.ui.account.profile.wallet

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.pay.other.model.PrepareWalletModel
import com.selritix.jollychic.ui.pay.other.model.ShowMyWalletModel

/**
 * Page: MyWallet
 */
interface MyWalletContract {

    interface SubView : IBaseView.ISubView {

        fun showMyWallet(walletModel: ShowMyWalletModel)

        fun invokeJPWalletSdk(prepareWalletModel: PrepareWalletModel)

    }

    interface SubPresenter : IBasePresenter.ISubPresenter {

        fun showMyWallet()

        fun prepareWallet()

        fun prepareBindCard()

    }

}
