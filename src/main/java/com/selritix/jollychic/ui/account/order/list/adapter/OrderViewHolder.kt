/*
 * Binds one order row of the order list: the inner goods list, show-all hint, payable total,
 * status, time, package count, delay-compensation label and action buttons. The constructor binds
 * the views and sets up the inner list once. bindData then refills every view from an
 * OrderListModel each time the row is bound. Clicks from the row, the goods adapter and the
 * buttons all go to the one listener passed in, and that listener reads the order from each view's
 * tag.
 */
package com.selritix.jollychic.ui.account.order.list.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.account.order.OrderTextFormatter
import com.selritix.jollychic.ui.account.order.list.OrderListActionHelper
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel
import com.selritix.jollychic.ui.account.order.list.model.OrderListModel
import com.selritix.jollychic.ui.other.func.helper.DateFormatter
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager
import com.selritix.jollychic.ui.widget.decoration.GroupItemDecoration
import com.selritix.jollychic.ui.widget.order.OrderButtonView

/**
 * View holder of order.
 */
internal class OrderViewHolder(private val context: Context, private val onClickListener: View.OnClickListener, v: View)
  : BaseViewHolder(v) {

  @BindView(R.id.tv_order_status)
  lateinit var tvOrderStatus: TextView
  @BindView(R.id.tv_compensate_delay)
  lateinit var tvCompensateDelay: TextView
  @BindView(R.id.lv_goods_list)
  lateinit var rvGoods: RecyclerView
  @BindView(R.id.tv_show_all)
  lateinit var tvShowAll: TextView
  @BindView(R.id.tv_count)
  lateinit var tvCount: TextView
  @BindView(R.id.obv_order_list)
  lateinit var obvOrderList: OrderButtonView
  @BindView(R.id.tv_order_time)
  lateinit var tvOrderTime: TextView
  @BindView(R.id.tv_order_list_package_num)
  lateinit var tvPackageNum: TextView

  private val orderActionHelper = OrderTextFormatter()
  private val displayHelper = DateFormatter()

  init {
    ButterKnife.bind(this, v)
    // The inner goods list gets its own layout manager, tagged with the outer adapter's class
    // name.
    rvGoods.layoutManager = ExceptionLinearLayoutManager(
        rvGoods.getContext(), AdapterOrderList::class.java.simpleName)
    // The divider is added only when none exists, so decorations never stack.
    if (rvGoods.getItemDecorationCount() == 0) {
      rvGoods.addItemDecoration(GroupItemDecoration(1,
          ContextCompat.getColor(rvGoods.getContext(), R.color.c_d5d5d5)))
    }
    // Scrolling and focus are turned off so the inner list moves with the outer list and does not
    // take focus from the row.
    rvGoods.setNestedScrollingEnabled(false)
    rvGoods.setFocusableInTouchMode(false)
    rvGoods.setFocusable(false)
  }//end init

  fun bindData(entity: OrderListModel, helper: OrderListActionHelper) {
    // Order Time
    tvOrderTime.text = displayHelper.formatTimestamp(entity.addTimeInt)
    // ClickListener
    setClickListeners(entity, tvShowAll, tvCompensateDelay)
    // Bind good list
    bindGoodsList(entity, rvGoods)
    //Show all logic
    updateShowAllView(entity.getOrderGoods(), entity.getShowGoodsList(), tvShowAll)
    // Amount
    bindPayableAmount(entity, tvCount)
    // Hides the button view's children before the helper binds buttons for this order further
    // down.
    obvOrderList.hideChildView()
    ViewUtils.setText(tvOrderStatus, entity.orderState)
    //Multi package
    val packNum = entity.packagesNum
    // The package label shows only for more than one package: 3 packages shows it, 1 hides it. Its
    // text is set either way.
    val visibility = if (packNum > 1) View.VISIBLE else View.GONE
    ViewUtils.setVisibility(visibility, tvPackageNum)
    ViewUtils.setText(tvPackageNum, "${context.getString(R.string.my_order_package_pieces)} ${entity.packagesNum}")
    //Bind button
    helper.bindOrderButtons(context, entity, obvOrderList, onClickListener)
    tvCompensateDelay.visibility = if (entity.isCompensateForDelay) View.VISIBLE else View.GONE
  }//end fun

  /**
   * Adds clickListeners.
   */
  private fun setClickListeners(entity: OrderListModel, vararg views: View) {
    for (v: View in views) {
      // The tag is reset on every bind so the shared listener sees the current order. The listener
      // itself is attached only once per view.
      v.tag = entity
      if (!v.hasOnClickListeners()) {
        v.setOnClickListener(onClickListener)
      }
    }
  }//end fun

  /**
   * Binds a goods list.
   */
  private fun bindGoodsList(entity: OrderListModel, view: RecyclerView) {
    // A new goods adapter is built on each bind, carrying the order, the shared listener and the
    // group-order flag.
    val goodsAdapter = AdapterOrderGoods(context, entity, onClickListener).also {
      it.goodsTypeFlag = entity.isShowGroupOrderType
    }
    view.adapter = goodsAdapter
  }//end fun

  /**
   * Updates a show all text info.
   */
  private fun updateShowAllView(orderGoods: ArrayList<OrderGoodsModel>, showGoods: ArrayList<OrderGoodsModel>,
                                tvShowAll: TextView) {
    if (shouldHideShowAll(orderGoods, showGoods)) {
      ViewUtils.hide(tvShowAll)
    } else {
      ViewUtils.show(tvShowAll)
      // Counts the goods beyond the first two; for example, 5 goods gives 3.
      tvShowAll.text = context.resources.getString(
          R.string.my_order_show_other, (orderGoods.size - 2).toString())
    }
  }//end fun

  /**
   * Whether hides show all.
   */
  private fun shouldHideShowAll(orderGoods: ArrayList<OrderGoodsModel>, showGoods:
  ArrayList<OrderGoodsModel>): Boolean {
    // The hint is hidden when there are at most two goods, when no goods are shown, or when every
    // good is already shown. For example, 4 goods with 2 shown keeps it visible.
    return CollectionUtil.size(orderGoods) <= 2 || CollectionUtil.isEmpty(showGoods)
        || CollectionUtil.size(orderGoods) == CollectionUtil.size(showGoods)
  }//end fun

  private fun bindPayableAmount(entity: OrderListModel, tvCount: TextView) {
    // The total is drawn and shown only when the actual payable amount string is non-empty.
    if (!entity.orderPayableAmountFact.isNullOrEmpty()) {
      orderActionHelper.bindOrderTotal(context, tvCount, entity)
      ViewUtils.show(tvCount)
    } else {
      ViewUtils.hide(tvCount)
    }
  }//end fun
}//end class
