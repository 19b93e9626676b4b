/*
 * Styles a praise (like) TextView from a praise flag and like count, and opens a review detail
 * screen picked by a server config value. Both helpers are static and keep no state.
 */
package com.selritix.jollychic.ui.account.review.model.commentdetail

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs as ServerConfig
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.ui.account.review.reviewdetail.model.ReviewDetailViewParams

object BusinessComment {

    @JvmStatic
    fun changePraiseView(context: Context, tvPraise: TextView, praise: Int, likeNum: Long) {
        // Only praise == 1 gives the filled icon and theme colour; any other value gets the grey
        // non-praise look.
        val canPraise = 1 == praise
        val res = if (canPraise) {
            R.drawable.ic_comment_praise
        } else {
            R.drawable.ic_comment_praise_non
        }
        //rtl
        if (LanguageManager.getInstance().isLanguageNeedRTL()) {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0)
        } else {
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
        }

        val textColorId = if (canPraise) R.color.m_base_global_theme else R.color.grey_font1
        tvPraise.setTextColor(ContextCompat.getColor(context, textColorId))

        // A count of 0 gives empty text and zero padding, so the icon stands alone; a count of 12
        // shows "12" placed 6dp from the icon.
        tvPraise.compoundDrawablePadding = if(0L != likeNum) DensityUtil.dp2px(context, 6f) else 0
        ViewUtils.setText(tvPraise, if (0L == likeNum) "" else likeNum.toString())
    }

    @JvmStatic
    fun jumpToCommentDetail(baseView: IBaseView<*, *, *>, params: ReviewDetailViewParams) {
        // commentListRuleType 0 routes to ActivityCommentDetail and any other value to
        // ActivityReviewDetail; the same params go to either.
        val needCommentDetail = 0 == ServerConfig.getInstance().commentListRuleType
        baseView.getNavi().go(
            if (needCommentDetail) {
                "/app/ui/account/review/reviewdetail/ActivityCommentDetail"
            } else {
                "/app/ui/account/review/reviewdetail/ActivityReviewDetail"
            },
            params)
    }
}
