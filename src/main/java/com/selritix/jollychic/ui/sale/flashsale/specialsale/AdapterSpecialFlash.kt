/*
 * Displays a flash-sale group as a list whose first row is a title banner with a countdown and
 * whose other rows are goods, so adapter positions are shifted by one when reading goods.
 * Attaching and detaching the title row starts and stops the shared CountdownManager under the
 * activity's screen name, and binding the title registers a single CountdownItem there. When that
 * countdown finishes, max-sale mode is switched on and all rows are rebound so goods show
 * maxSaleNum. Each goods bind also registers exposure tracking data for its row view.
 */
package com.selritix.jollychic.ui.sale.flashsale.specialsale

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.DateUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownItem
import com.selritix.jollychic.ui.other.func.helper.tick.CountdownManager
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleGoodsHolder
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleHelper
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleListBean
import com.selritix.jollychic.ui.widget.TextViewTime

/**
 * The activity must also implement View.OnClickListener, because createHolder casts it to one for
 * every goods holder.
 */
internal class AdapterSpecialFlash(
	val activity: ActivitySpecialFlash,
	listRemoteBean: GoodsFlashSaleListBean,
	private val featureCode: String,
	val groupId: Int,
) : AdapterRecyclerBase<BaseViewHolder, GoodsFlashSaleBean>(activity, listRemoteBean.goodsList) {
	companion object {
		private const val TYPE_TITLE = 0
		private const val TYPE_GOODS = 1
	}

	/**
	 * Starts as the constructor bean and can be replaced by setListBean; the title label and the
	 * goods display type read it, but countdown keeps the constructor bean's value.
	 */
	private var listBean: GoodsFlashSaleListBean
	/**
	 * Created on the first title bind and reused afterwards, so rebinding the title never builds a
	 * second timer.
	 */
	private var countdownTimer: CountdownItem? = null
	//倒计时，单位: 秒
	private val countdown: Long
	//记录开始倒计时的时间挫
	private val startTime = System.currentTimeMillis()
	/**
	 * Once true, every later goods bind overwrites the bean's saleNum with maxSaleNum.
	 */
	private var maxSaleMode = false

	init {
		listBean = listRemoteBean
		this.countdown = listRemoteBean.countdown.toLong()
	}

	override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
		bindHolder(holder, position)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
		return createHolder(parent, viewType)
	}

	override fun onViewAttachedToWindow(holder: BaseViewHolder) {
		trackAttached(holder)
	}

	override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
		trackDetached(holder)
	}

	fun trackAttached(holder: BaseViewHolder) {
		super.onViewAttachedToWindow(holder)
		if (holder is TitleViewHolder) {
			CountdownManager.getInstance().start(activity.tagGAScreenName)
		}
	}

	fun trackDetached(holder: BaseViewHolder) {
		super.onViewDetachedFromWindow(holder)
		if (holder is TitleViewHolder) {
			CountdownManager.getInstance().stop(activity.tagGAScreenName)
		}
	}

	override fun getItemCount(): Int {
		// One extra row for the title, e.g. 5 goods give 6 rows; an empty list gives 0 rows, so no
		// title is shown either.
		return if (CollectionUtil.size(list) > 0) CollectionUtil.size(list) + 1 else 0
	}

	fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
		return if (viewType == TYPE_TITLE) {
			val view = layoutInflater.inflate(R.layout.item_special_flash_title, parent, false)
			TitleViewHolder(view)
		} else {
			val view = layoutInflater.inflate(R.layout.listitem_flash_goods, parent, false)
			// Throws ClassCastException here if the activity is not a View.OnClickListener.
			FlashSaleGoodsHolder(view, activity as View.OnClickListener)
		}
	}

	fun bindHolder(holder: BaseViewHolder, position: Int) {
		super.onBindViewHolder(holder, position)
		if (getItemViewType(position) == TYPE_GOODS) {
			bindGoods(holder as FlashSaleGoodsHolder, position)
		} else {
			bindTitle(holder as TitleViewHolder)
		}
	}

	private fun bindTitle(holder: TitleViewHolder) {
		GlideLoader.getInstance().load(listBean.bannerImgUrl).bindTo(activity).crop().into(holder.ivTitleImg)
		// An isStart of 0 picks the start_in label; any other value picks end_in.
		holder.tvTimeType.setText(if (listBean.isStart == 0) R.string.start_in else R.string.end_in)
		refreshTitleTime(holder)
		startCountdown(holder)
	}

	private fun refreshTitleTime(holder: TitleViewHolder) {
		// Remaining seconds are countdown minus whole seconds since this adapter was built, e.g.
		// countdown 3700 with 100 s elapsed gives 3600; element 0 of the split result feeds the
		// day views.
		val timeArr = DateUtils.splitDayDuration(countdown - (System.currentTimeMillis() - startTime) / 1000)
		holder.tvtTime.refreshTime(timeArr[0], timeArr[1], timeArr[2], timeArr[3])

		FlashSaleHelper.setCountdownDays(activity.activityCtx, holder.tvDayValue, holder.tvDayString, timeArr[0])
		ViewUtils.hide(holder.llTime)
	}

	private fun bindGoods(holder: FlashSaleGoodsHolder, position: Int) {
		// Position 1 reads list[0], since position 0 is the title.
		val bean = list[toGoodsPosition(position)]
		// This writes into the shared bean, so the replaced saleNum stays even if maxSaleMode is
		// later cleared.
		bean.saleNum = if (maxSaleMode) bean.maxSaleNum else bean.saleNum
		holder.setDisplayType(listBean.isStart)
		holder.bindGoods(bean, toGoodsPosition(position))

		trackExposure(position, bean, holder.itemView)
	}

	private fun startCountdown(holder: TitleViewHolder) {
		// Only used when the timer is first created; later binds reuse the existing timer with its
		// original duration.
		val remaining = countdown - (System.currentTimeMillis() - startTime) / 1000
		if (null == countdownTimer) {
			countdownTimer = object : CountdownItem(remaining, System.currentTimeMillis()) {

				override fun getTimeView(): TextViewTime {
					return holder.tvtTime
				}

				// Updates only the day value and label; the remaining time parts are shown through
				// the view returned by getTimeView.
				override fun onTick() {
					val timeArr = DateUtils.splitDayDuration(duration - (System.currentTimeMillis() / 1000 - this.startTime))
					FlashSaleHelper.setCountdownDays(activity.activityCtx, holder.tvDayValue, holder.tvDayString, timeArr[0])
				}

				// Acts only while the activity is active: zeros the time view, turns on max-sale
				// mode and rebinds every row, which also rebinds the title.
				override fun onFinish() {
					if (activity.isActive) {
						getTimeView().refreshTime(0, 0, 0)
						setMaxSaleMode(true)
						notifyDataSetChanged()
					}
				}

				override fun isActive(): Boolean {
					return activity.isActive
				}
			}
		}

		// Removing any entry under the screen name first keeps a rebind of the title from
		// registering the same timer twice.
		CountdownManager.getInstance().remove(activity.tagGAScreenName)
		CountdownManager.getInstance().register(activity.tagGAScreenName, countdownTimer!!)
	}

	//統計商品 View 曝光
	private fun trackExposure(position: Int, bean: GoodsFlashSaleBean, view: View) {
		// pos is the adapter position, so the first goods row reports 1, and scm is built from
		// groupId, e.g. 12 gives "PFS-12".
		BusinessAnalytics.setExposureData4View(this, position, view, object : Consumer2<MutableMap<String, Any>> {
			override fun accept(o: MutableMap<String, Any>) {
				fillExposureMap(o)
			}

			private fun fillExposureMap(map: MutableMap<String, Any>) {
				map["pos"] = position
				map["lcm"] = featureCode
				map["alt"] = bean.trackCode
				map["cid"] = groupId
				map["gid"] = bean.goodsId
				map["prc"] = BusinessUtils.formatPriceRange(bean.goodsPrice, bean.flashSalePrice)

				map["spm"] = activity.viewTraceModel.rootSpm
				map["scm"] = "PFS-$groupId"
			}
		})
	}

	fun setMaxSaleMode(value: Boolean) {
		maxSaleMode = value
	}

	/**
	 * Does not notify the adapter; the new bean shows only on the next bind.
	 */
	public fun setListBean(goodsFlashSaleListBean: GoodsFlashSaleListBean) {
		listBean = goodsFlashSaleListBean
	}

	private fun toGoodsPosition(position: Int): Int {
		return position - 1
	}

	/**
	 * Only position 0 is the title; every other position is a goods row.
	 */
	override fun getItemViewType(position: Int): Int {
		return if (position == 0) TYPE_TITLE else TYPE_GOODS
	}

	internal class TitleViewHolder(itemView: View) : BaseViewHolder(itemView) {
		@BindView(R.id.iv_title_img)
		lateinit var ivTitleImg: ImageView
		@BindView(R.id.tv_end)
		lateinit var tvTimeType: TextView
		@BindView(R.id.tvt_time)
		lateinit var tvtTime: TextViewTime
		@BindView(R.id.tv_flash_day_value)
		lateinit var tvDayValue: TextView
		@BindView(R.id.tv_flash_day_string)
		lateinit var tvDayString: TextView
		@BindView(R.id.ll_time)
		lateinit var llTime: LinearLayout

		init {
			ButterKnife.bind(this, itemView)
		}
	}
}
