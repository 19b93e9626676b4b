/*
 * Observes praise requests; the empty onSuccess passes no successful result on to any view.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.net.observer.NetObserver

internal class PraiseObserver: NetObserver<DefaultRemoteBean>() {

    // The praise result is not used.
    override fun onSuccess(praiseBean: DefaultRemoteBean) {}
}
