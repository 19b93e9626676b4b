/*
 * Extends the shared after-sale contracts with what the repair screen needs. The view gains an
 * empty-description error, and the presenter exposes the edit model, a setup call taking the
 * repair order, a pre-submit check and the submit call.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repair

import com.selritix.jollychic.ui.account.order.aftersale.base.BaseAfterSaleContract
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnGoodsEditInfoModel
import com.selritix.jollychic.ui.account.order.aftersale.repair.entity.RepairOrderInfoRemoteModel

/**
 * 申请维修协议
 */
interface AfterSale4RepairContract {

    interface SubView : BaseAfterSaleContract.SubView {

        fun showEmptyDescError()

    }

    interface SubPresenter : BaseAfterSaleContract.SubPresenter {

        val returnGoodsEditInfoModel: ReturnGoodsEditInfoModel

        fun initVariable(repairModel: RepairOrderInfoRemoteModel)

        fun submitRepairApplication(selectSendMethod: Byte, pickUpDate: String?)

        /**
         * The activity calls this before its own checks, and a false result stops submission.
         */
        fun checkIfCanSubmit(): Boolean

    }
}
