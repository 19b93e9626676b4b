/*
 * Declares what the account screen's parts can ask of their host: opening services, panels, ads,
 * goods and deep links, saving an avatar, collecting goods, returning to the top and sending
 * Countly events. It also gives access to a navigator and a context.
 */
package com.selritix.jollychic.ui.account.profile

import android.content.Context
import android.graphics.Bitmap
import android.view.View

import com.selritix.jollychic.base.common.arouter.navigator.INavigator
import com.selritix.jollychic.ui.account.profile.model.PanelInfoModel
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel

/**
 * My account callback.
 */
interface MyAccountCallback {

  //Btn Click Callback
  fun jumpToMoreService()

  fun clickPanelItem(model: PanelInfoModel)

  //Btn click callback end

  fun gotoAdDetail(entity: HomeAdvertModel)

  fun saveAvatar(bitmap: Bitmap)

  fun jumpToGoodsDetail(goodsGeneralModel: GoodsGeneralModel)

  fun doCollectGoods(goodsModel: GoodsGeneralModel, v: View)

  fun goBackToTop()

  /**
   * Keys and values are passed as parallel arrays.
   */
  fun sendCountlyEvent(eventName: String, keysArr: Array<String>, valuesArr: Array<String>)

  fun sendCountlyEvent(eventName: String)

  val navi: INavigator

  val context: Context

  fun jumpToDeepLink(url: String)

}//end interface
