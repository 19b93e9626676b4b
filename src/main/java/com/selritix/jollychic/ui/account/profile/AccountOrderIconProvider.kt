/*
 * Builds the order-status entries of the account page from resources and can add badge counts to
 * them. getAccountOrderIcons pairs each name with an icon and a type from 1 to 5 by position.
 * getAccountOrderIconsWithCounts then sets each entry's count string from the account field that
 * matches its type.
 */
package com.selritix.jollychic.ui.account.profile

import android.content.Context

import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.account.profile.model.AccountOrderIconModel
import com.selritix.jollychic.ui.account.profile.model.MyAccountInfoModel

/**
 * Provider of user order icon list.
 */
internal class AccountOrderIconProvider {

    fun getAccountOrderIcons(context: Context?): ArrayList<AccountOrderIconModel> {

        // Without a context there are no resources to read, so an empty list is returned.
        if (context == null) {
            return arrayListOf()
        }

        // The flag picks the name array. Either array must hold exactly five names to line up with
        // the icons and types.
        val typeArr = if (isNewReviewEnabled()) {
            context.resources.getStringArray(R.array.account_order_type_name)
        } else {
            context.resources.getStringArray(R.array.account_order_type_name_new)
        }
        val imgIdArr = intArrayOf(R.drawable.ic_order_unpaid, R.drawable.ic_order_preparing,
                R.drawable.ic_order_shipped, R.drawable.ic_order_review, R.drawable.ic_order_returns)
        val typeIdArr = intArrayOf(1, 2, 3, 4, 5)

        // A length mismatch returns an empty list rather than pairing wrong or out-of-range
        // entries.
        if (typeArr.size != imgIdArr.size) {
            return arrayListOf()
        }

        val orderIconModelList = ArrayList<AccountOrderIconModel>(typeArr.size)
        for (k in typeArr.indices) {
            // Blank names are skipped, but k still indexes all three arrays, so later entries keep
            // their own icon and type.
            if (!StringUtils.isNotEmpty(typeArr[k])) {
                continue
            }
            orderIconModelList.add(AccountOrderIconModel().apply {
                content = typeArr[k]
                iconResId = imgIdArr[k]
                type = typeIdArr[k]
            })
        }

        return orderIconModelList
    }

    fun getAccountOrderIconsWithCounts(
        context: Context?,
        accountInfoModel: MyAccountInfoModel?
    ): ArrayList<AccountOrderIconModel> {

        val list = getAccountOrderIcons(context)

        // Without account info, the entries are returned with no counts set.
        if (accountInfoModel == null) {
            return list
        }

        for (item in list) {
            fillOrderNumString(item, accountInfoModel)
        }

        return list
    }

    private fun fillOrderNumString(orderIconModel: AccountOrderIconModel, accountInfoModel: MyAccountInfoModel) {
        // Types outside 1 to 5 get no count string.
        when (orderIconModel.type) {
            1 -> {
                orderIconModel.setOrderNumString(formatOrderNum(accountInfoModel.unpaidCount))
            }
            2 -> {
                orderIconModel.setOrderNumString(formatOrderNum(accountInfoModel.unshippedcount))
            }
            3 -> {
                orderIconModel.setOrderNumString(formatOrderNum(accountInfoModel.shippedCount))
            }
            4 -> {
                orderIconModel.setOrderNumString(formatOrderNum(accountInfoModel.unCommentCount))
            }
            5 -> {
                orderIconModel.setOrderNumString(formatOrderNum(accountInfoModel.afterSaleCount))
            }
        }
    }

    private fun formatOrderNum(orderNum: Int): String {
        // Zero or less gives an empty string and 1 to 99 gives the number itself. 100 or more
        // gives "99+".
        return when {
            orderNum <= 0 -> {""}
            orderNum <= 99 -> {orderNum.toString()}
            else -> "99+"
        }
    }
}
