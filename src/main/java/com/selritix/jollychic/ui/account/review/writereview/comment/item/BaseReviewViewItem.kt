/*
 * Drops any click that FastClickEventVManager reports as a fast click and passes the rest to
 * onViewClick, which subclasses override instead of the final onClick.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.item

import android.view.View
import com.selritix.jollychic.base.manager.FastClickEventVManager

open class BaseReviewViewItem : View.OnClickListener {

    var position: Int = 0

    final override fun onClick(v: View) {
        if (!FastClickEventVManager.getInstance().isFastClick(v)) {
            onViewClick(v)
        }
    }

    open fun onViewClick(v: View) {}
}
