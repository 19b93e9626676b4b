/*
 * Fetches help-rule content for the Cdd introduction and shows it in a dialog on the sub-view.
 * requestCddIntroduce posts the help-rule request with the fixed value 6. On success it casts the
 * server result to HelpRuleRemoteBean and passes its content to showCddIntroduceDialog.
 */
package com.selritix.jollychic.ui.account.checkout.presenter;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver;
import com.selritix.jollychic.base.net.observer.IServerResult;
import com.selritix.jollychic.data.entity.account.checkout.HelpRuleRemoteBean;
import com.selritix.jollychic.ui.account.api.HelpApi;
import com.selritix.jollychic.ui.account.checkout.base.DialogCddContract;

public class DialogCddPresenter extends BasePresenter implements DialogCddContract.SubPresenter {

    public DialogCddPresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getCddSubPresenter();
    }

    @Override
    public void requestCddIntroduce() {
        // Only onSuccess is overridden, so a failed request is left to AutoLoadingObserver's own
        // handling and never reaches showCddIntroduceDialog.
        api().postBody(HelpApi.getHelpRule(6))
                .subscribe(new AutoLoadingObserver(getView()) {

                    @Override
                    protected void onSuccess(@NonNull IServerResult serverResult) {
                        handleCddIntroduce((HelpRuleRemoteBean) serverResult);
                    }

                    protected void handleCddIntroduce(@NonNull HelpRuleRemoteBean ruleBean) {
                        ((DialogCddContract.SubView) DialogCddPresenter.this.getView().getSub())
                                .showCddIntroduceDialog(ruleBean.getContent());
                    }
                });
    }

    /**
     * Returns this instance as the sub-presenter exposed by getSub.
     */
    public DialogCddContract.SubPresenter getCddSubPresenter() {
        return this;
    }
}
