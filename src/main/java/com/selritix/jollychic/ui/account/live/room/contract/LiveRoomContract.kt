/*
 * Declares the room pair: the presenter requests the last broadcast for a room id and the goods
 * list. The view receives each result, either of which may be null, or is told to show an error
 * view.
 */
package com.selritix.jollychic.ui.account.live.room.contract

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.live.room.entity.model.BroadcastInfoModel
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean

interface LiveRoomContract {


    interface SubView: IBaseView.ISubView{

        fun processGoodsList(goodsList: List<GoodsGeneralBean>?)

        fun processBroadcastInfo(broadcastInfoModel: BroadcastInfoModel?)

        fun showErrorView()
        
    }


    interface SubPresenter: IBasePresenter.ISubPresenter {

        fun requestLastBroadcast(roomId: Int)

        fun requestGoodsList()

    }
}
