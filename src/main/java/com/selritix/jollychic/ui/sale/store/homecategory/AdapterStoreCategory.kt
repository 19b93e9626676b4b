/*
 * Adapts a list of StoreCategoryModel groups into an expandable list, where each group's
 * childrenList entries appear as child rows under it. Each overridden hook of
 * AdapterBaseExpandable4DA casts the nullable item to StoreCategoryModel and hands off to a
 * protected helper that creates, types, counts or binds rows. Expansion comes only from each
 * model's isExpand flag, which this adapter reads but never writes. Group binding sets margins
 * first and then the arrow and divider, because both steps change vLine's visibility. Child rows
 * get a 2dp side margin that alternates by position and is mirrored for right-to-left languages.
 */
package com.selritix.jollychic.ui.sale.store.homecategory

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBaseExpandable4DA
import com.selritix.jollychic.base.base.adapter.AdapterBaseExpandable4DA.ExpandPosition
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.ui.sale.store.homecategory.model.StoreCategoryModel

class AdapterStoreCategory(context: Context, list: List<StoreCategoryModel?>) : AdapterBaseExpandable4DA<StoreCategoryModel?, BaseViewHolder, BaseViewHolder>(context, list) {

    override fun getGroupViewType(dataT: StoreCategoryModel?): Int {
        // The position argument 0 has no effect, because getGroupItemType returns
        // TYPE_ITEM_CATEGORY for every group.
        return getGroupItemType(dataT as StoreCategoryModel, 0)
    }

    override fun createGroupViewHolder(group: ViewGroup, position: Int): BaseViewHolder {
        return inflateGroupViewHolder(group, position)
    }

    override fun bindGroupViewHolder(holder: BaseViewHolder, positionModel: ExpandPosition) {
        bindGroupItem(holder as GroupViewHolder, positionModel)
    }

    override fun getChildCount(dataT: StoreCategoryModel?): Int {
        return countChildren(dataT as StoreCategoryModel)
    }

    override fun getChildViewType(dataT: StoreCategoryModel?, childPosition: Int): Int {
        return getChildItemType(dataT as StoreCategoryModel)
    }

    override fun createChildViewHolder(group: ViewGroup, position: Int): BaseViewHolder {
        return inflateChildViewHolder(group, position)
    }

    override fun bindChildViewHolder(holder: BaseViewHolder, positionModel: ExpandPosition) {
        bindChildItem(holder as ChildViewHolder, positionModel)
    }

    override fun isChildType(position: Int): Boolean {
        // The argument is a view-type value, not an adapter position; only TYPE_ITEM_CHILD (1000)
        // matches.
        return position == TYPE_ITEM_CHILD
    }

    override fun isGroupType(position: Int): Boolean {
        // Only TYPE_ITEM_CATEGORY (1001) matches, so each view type passes exactly one of
        // isGroupType and isChildType.
        return position == TYPE_ITEM_CATEGORY
    }

    override fun isExpanded(dataT: StoreCategoryModel?): Boolean {
        return isGroupExpanded(dataT as StoreCategoryModel)
    }

    init {
        // With stable ids turned on, each item's id must stay the same for as long as that item is
        // in the list.
        setHasStableIds(true)
    }

    /**
     * 是否是子项目
     */
    fun isChildViewType(position: Int): Boolean {
        return position == TYPE_ITEM_CHILD
    }

    /**
     * 计算子项目的数量
     */
    protected fun countChildren(group: StoreCategoryModel): Int {
        return CollectionUtil.getSize(group.childrenList)
    }

    /**
     * Checks whether a group is currently expanded.
     *
     * @param group the group of which the expanded state should be retrieved.
     * @return `true` if the group is expanded, `false` otherwise.
     */
    protected fun isGroupExpanded(group: StoreCategoryModel): Boolean {
        // The adapter only reads isExpand, so a group's arrow and divider follow whatever value
        // the model holds at bind time.
        return group.isExpand
    }

    /**
     * 创建Group项目UI视图
     */
    protected fun inflateGroupViewHolder(parent: ViewGroup, position: Int): GroupViewHolder {
        // The parent is passed so the layout's own params resolve against it, and attachToRoot is
        // false so the view is not added to the parent here.
        val view = inflater.inflate(R.layout.item_store_category, parent, false)
        return GroupViewHolder(view)
    }

    /**
     * 创建Child项目UI视图
     */
    protected fun inflateChildViewHolder(parent: ViewGroup, position: Int): ChildViewHolder {
        val view = inflater.inflate(R.layout.item_store_sub_category, parent, false)
        return ChildViewHolder(view)
    }

    /**
     * 绑定Group项目视图值
     */
    protected fun bindGroupItem(holder: GroupViewHolder, positionModel: ExpandPosition) {
        // A null group entry is skipped, and the holder keeps whatever it last showed.
        val itemCategory = dataList[positionModel.groupPosition] as StoreCategoryModel?
        if (itemCategory != null) {
            holder.tvCatName.text = itemCategory.catName
            // setGroupMargins may set vLine to VISIBLE, and updateGroupArrow runs afterwards so
            // its visibility choice takes effect.
            setGroupMargins(holder, itemCategory)
            updateGroupArrow(holder, itemCategory, positionModel.groupPosition)
        }
    }

    /**
     * 绑定Child项目视图值
     */
    protected fun bindChildItem(holder: ChildViewHolder, positionModel: ExpandPosition) {
        val itemCategory = dataList[positionModel.groupPosition] as StoreCategoryModel
        val list = itemCategory.childrenList
        if (CollectionUtil.isNotEmpty(list)) {
            // childPosition indexes the group's childrenList directly, so it must be smaller than
            // that list's size.
            val subCategory = list[positionModel.childPosition]
            if (subCategory != null) {
                // A child with a null or empty catId is hidden; its margins are not reset.
                if (TextUtils.isEmpty(subCategory.catId)) {
                    holder.tvSubCatName.visibility = View.GONE
                } else {
                    holder.tvSubCatName.visibility = View.VISIBLE
                    holder.tvSubCatName.text = subCategory.catName
                    setChildMargins(holder, positionModel.childPosition)
                }
            }
        }
    }

    /**
     * 获取Group项目类型
     */
    protected fun getGroupItemType(group: StoreCategoryModel, position: Int): Int {
        return TYPE_ITEM_CATEGORY
    }

    /**
     * 获取Child项目类型
     */
    protected fun getChildItemType(storeCategoryModel: StoreCategoryModel): Int {
        return TYPE_ITEM_CHILD
    }

    private fun setChildMargins(holder: ChildViewHolder, position: Int) {
        // New params are built on every bind, replacing any earlier params, so a recycled view
        // does not keep the previous row's margins.
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        // setMargins takes absolute left, top, right and bottom values, so right-to-left is
        // handled by swapping sides by hand. For example, child 0 gets a 2dp left margin in LTR
        // and a 2dp right margin in RTL, while child 1 gets the opposite.
        if (position % 2 == 0) {
            if (LanguageManager.getInstance().isLanguageNeedRTL) {
                params.setMargins(0, 0, DensityUtil.dp2px(context, 2f), 0)
            } else {
                params.setMargins(DensityUtil.dp2px(context, 2f), 0, 0, 0)
            }
        } else {
            if (LanguageManager.getInstance().isLanguageNeedRTL) {
                params.setMargins(DensityUtil.dp2px(context, 2f), 0, 0, 0)
            } else {
                params.setMargins(0, 0, DensityUtil.dp2px(context, 2f), 0)
            }
        }
        holder.tvSubCatName.layoutParams = params
    }

    private fun setGroupMargins(holder: GroupViewHolder,
                                itemCategory: StoreCategoryModel) {
        val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)

        // A group whose catId is "0" gets 6dp above and below, and its divider is left as it was.
        // Every other group gets zero margins and a visible divider, which updateGroupArrow may
        // hide again.
        if ("0" == itemCategory.catId) {
            params.setMargins(0, DensityUtil.dp2px(context, 6f), 0, DensityUtil.dp2px(context, 6f))
        } else {
            holder.vLine.visibility = View.VISIBLE
            params.setMargins(0, 0, 0, 0)
        }

        holder.cvCategory.layoutParams = params
    }

    private fun updateGroupArrow(holder: GroupViewHolder,
                                 itemCategory: StoreCategoryModel,
                                 position: Int) {
        //has children ?
        if (CollectionUtil.isNotEmpty(itemCategory.childrenList)) {
            if (isGroupExpanded(itemCategory)) {//is expand ?
                holder.ivRow.setBackgroundResource(R.drawable.ic_category_arrow_up_gray)
                holder.vLine.visibility = View.GONE
            } else {
                holder.ivRow.setBackgroundResource(R.drawable.ic_category_arrow_down_gray)
                holder.vLine.visibility = View.VISIBLE
            }
        } else {
            holder.ivRow.setBackgroundResource(R.drawable.ic_category_arrow_right_gray)
            if ("0" == itemCategory.catId) {
                holder.vLine.visibility = View.GONE
            } else {
                holder.vLine.visibility = View.VISIBLE
            }
        }

        // The last group never shows a divider. For example, with 5 groups the group at position 4
        // hides vLine whatever the earlier steps set.
        if (position == dataList.size - 1) {
            holder.vLine.visibility = View.GONE
        }
    }

    /**
     * These lateinit views are filled by ButterKnife in init, so they can be read in every bind
     * method.
     */
    class GroupViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.cv_store_category)
        lateinit var cvCategory: CardView

        @BindView(R.id.tv_cat_name)
        lateinit var tvCatName: TextView

        @BindView(R.id.v_line)
        lateinit var vLine: View

        @BindView(R.id.iv_row)
        lateinit var ivRow: ImageView

        init {
            // This must run before any bind method reads the fields, because reading an unset
            // lateinit field throws.
            ButterKnife.bind(this, itemView)
        }
    }

    class ChildViewHolder(itemView: View)
        : BaseViewHolder(itemView) {

        @BindView(R.id.tv_sub_cat_name)
        lateinit var tvSubCatName: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    companion object {

        /**
         * The two values must differ so that isGroupType and isChildType tell group rows from
         * child rows.
         */
        private const val TYPE_ITEM_CATEGORY = 1001
        private const val TYPE_ITEM_CHILD = 1000
    }
}
