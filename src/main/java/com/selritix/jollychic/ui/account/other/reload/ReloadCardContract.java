/*
 * Contract between the reload card screen and its presenter. The view offers back navigation, an
 * error tip and a button refresh. The presenter offers code submission and the risk flag.
 */
package com.selritix.jollychic.ui.account.other.reload;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;

/**
 * <pre>
 *     desc   : 充值卡充值MVP定义
 * </pre>
 */
public interface ReloadCardContract {

    interface SubView extends IBaseView.ISubView{
        void doBack();
        void setErrorTip(String tip);
        void changeApplyBtnStyle();
    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {
        void requestReload(String code);
        boolean isRisk();
    }
}
