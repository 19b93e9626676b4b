/*
 * Manages one goods item's user-size grid in a two-column RecyclerView with a select-all checkbox.
 * Tapping a grid entry opens a size dialog through baseView.navi and stores this item's position
 * in baseView.selectedPos. A picked value arrives through onActivityResult with request code 2019
 * and is written into the adapter's sizeSa. Select-all fills every entry with its model's size.
 * submitUserSizes then collects all nonzero entries.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.item

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.DoubleUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.review.model.ReviewSizeViewParam
import com.selritix.jollychic.ui.account.review.model.ReviewSizeWheelModel
import com.selritix.jollychic.ui.account.review.model.ReviewUserSizeInfoModel
import com.selritix.jollychic.ui.account.review.model.write.SubmitReviewUserSizeModel
import com.selritix.jollychic.ui.account.review.writereview.comment.ActivityWriteReviewNew
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager
import com.selritix.jollychic.ui.widget.decoration.GridSpacingItemDecoration

/**
 * One goods item's user-size grid. Each entry's value is kept in the adapter's sizeSa, keyed by
 * keyId, and a value of 0.0 means the entry is unset.
 */
class ReviewUserSizeViewItem(
    private val baseView: ActivityWriteReviewNew, private val userSizeList: List<ReviewUserSizeInfoModel>,
) : BaseReviewViewItem() {

    val contentView: View = LayoutInflater.from(baseView)
        .inflate(R.layout.layout_write_review_user_size, null, false)
    @BindView(R.id.rv_write_review_user_size_content)
    lateinit var rvSizeContent: RecyclerView
    @BindView(R.id.iv_write_review_user_size_select)
    lateinit var ivSelect: ImageView
    private var adapter: AdapterWriteReviewUserSize? = null
    /**
     * position is the adapter index into userSizeList, so the adapter must list entries in the
     * same order as userSizeList.
     */
    private val itemClickListener = AdapterRecyclerBase.OnRecyclerItemClickListener { _, position ->
        val item = userSizeList[position]
        val viewParams = ReviewSizeViewParam(baseView.viewTraceModel, item)
        baseView.navi.showDialog(
            "/app/ui/account/review/writereview/FragmentDialogSize", viewParams,
            Consumer2<FragmentDialogMvpBase<BaseViewParamsModel, IBasePresenter.ISubPresenter, IBaseView.ISubView>> { baseModel ->
                baseModel.showDialog2(
                    baseView.supportFragmentManager, baseView,
                    1016.toShort()
                )
            }
        )
        // Records which goods item opened the dialog by storing this item's position on the
        // activity.
        baseView.selectedPos = this@ReviewUserSizeViewItem.position
    }

    init {
        // The binding fills the lateinit rvSizeContent and ivSelect, so it must run before
        // initViews reads them.
        ButterKnife.bind(this, contentView)
        initViews()
    }

    override fun onViewClick(view: View) {
        if (view.id == R.id.iv_write_review_user_size_select) {
            toggleSelectAll()
        }
    }

    /**
     * Returns the selected user size information list.
     *
     * @return selected user size information list
     */
    val submitUserSizes: List<SubmitReviewUserSizeModel>?
        get() {
            // Returns null when there is no adapter, and an empty list when every value is 0.0.
            val sa = adapter?.sizeSa ?: return null
            val list: MutableList<SubmitReviewUserSizeModel> = ArrayList()
            for (i in 0 until sa.size()) {
                // Example: sizeSa {3: 0.0, 5: 62.7} yields one entry with keyId 5 and sizeValue
                // 62, because toInt truncates.
                if (DoubleUtil.isNotEqual(sa.valueAt(i), 0.0)) {
                    val selectSize = SubmitReviewUserSizeModel()
                    selectSize.keyId = sa.keyAt(i)
                    selectSize.sizeValue = sa.valueAt(i).toInt()
                    list.add(selectSize)
                }
            }
            return list
        }

    fun onActivityResult(requestCode: Int, data: Intent?) {
        // Results with another request code, or with null data, are ignored.
        if (requestCode == 2019 && data != null) {
            handleSizeResult(data)
        }
    }

    private fun initViews() {
        val layoutManager: RecyclerView.LayoutManager = ExceptionGridLayoutManager(
            baseView, 2,
            "ReviewUserSizeViewItem"
        )
        rvSizeContent.layoutManager = layoutManager
        val space1 = DensityUtil.dp2px(baseView, 20f)
        val space2 = DensityUtil.dp2px(baseView, 10f)
        rvSizeContent.addItemDecoration(
            GridSpacingItemDecoration(2, space1, space2)
        )
        initAdapter()
        // Registers this item as the listener so checkbox clicks go through the base fast-click
        // filter into onViewClick.
        ivSelect.setOnClickListener(this)
        // The tag holds the checkbox state, and false means unchecked.
        ivSelect.tag = false
    }

    private fun initAdapter() {
        adapter = AdapterWriteReviewUserSize(baseView, userSizeList)
        adapter!!.setOnItemClickListener(itemClickListener)
        rvSizeContent.adapter = adapter
    }

    private fun handleSizeResult(data: Intent) {
        val selectModel = data.getParcelableExtra<ReviewSizeWheelModel?>("key_review_user_size")
        if (selectModel != null) {
            setSizeValue(selectModel.keyId, selectModel.value)
        }
        // Every dialog result clears the select-all checkbox, even when the size extra is missing.
        ivSelect.tag = false
        ivSelect.setImageResource(R.drawable.ic_function32_checkbox_nor)
    }

    private fun toggleSelectAll() {
        val isSelect = ivSelect.tag as? Boolean ?: false
        if (!isSelect) {
            ivSelect.setImageResource(R.drawable.ic_checkbox_on)
            for (i in userSizeList) {
                // Overwrites any value already chosen in the dialog for that keyId.
                setSizeValue(i.keyId, i.size.toDouble())
            }
        } else {
            // Unchecking only swaps the icon, so the values filled by select-all stay in sizeSa
            // and are still submitted.
            ivSelect.setImageResource(R.drawable.ic_function32_checkbox_nor)
        }
        ivSelect.tag = !isSelect
    }

    private fun setSizeValue(keyId: Int, value: Double) {
        // Does nothing before initAdapter has created the adapter.
        val adapter = adapter ?: return
        adapter.sizeSa.put(keyId, value)
        // Rebinds the whole grid so the changed value is shown.
        adapter.notifyDataSetChanged()
    }
}
