/*
 * Names the view and presenter roles for the more-service screen, reusing the scan-capture
 * contract unchanged.
 */
package com.selritix.jollychic.ui.account.profile.service;

import com.selritix.jollychic.ui.sale.zxing.CaptureContract;

public interface MoreServiceContract {

    interface SubView extends CaptureContract.SubView {

    }

    interface SubPresenter extends CaptureContract.SubPresenter {

    }

}
