/*
 * Sends the refresh-code request for a user name and routes the server reply back to the dialog.
 * The reply goes to an observer built with the view. On success the observer casts the result to
 * SecurityCodeBean and passes it to the view's contract interface. On failure it shows the bean's
 * message in the view's message box.
 */
package com.selritix.jollychic.ui.account.login.check;

import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.net.observer.AutoProLoadingObserver;
import com.selritix.jollychic.base.net.observer.IServerResult;
import com.selritix.jollychic.ui.account.api.UserRequests;
import com.selritix.jollychic.ui.account.login.check.entity.SecurityCodeBean;

/**
 * 功能：安全码验证Presenter
 */
public class SecurityCheckPresenter extends BasePresenter implements DialogSecurityCheckContract.SubPresenter {

    public SecurityCheckPresenter(IBaseView view) {
        super(view);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return asSubPresenter();
    }

    @Override
    public void requestRefreshSecurityCode(String userName) {
        // UserRequests builds the request body from the user name, and the returned stream is
        // subscribed right away.
        api().postBody(UserRequests.refreshLoginCode(userName))
                .subscribe(new AutoProLoadingObserver(getView()) {
                    @Override
                    protected void onSuccess(IServerResult iServerResult) {
                        showRefreshedCode((SecurityCodeBean) iServerResult);
                    }

                    @Override
                    protected void onFailure(IServerResult iServerResult) {
                        // Failure results are also cast to SecurityCodeBean, so the error reply
                        // must be that bean type too.
                        showRefreshError((SecurityCodeBean) iServerResult);
                    }

                    protected void showRefreshedCode(SecurityCodeBean bean) {
                        ((DialogSecurityCheckContract.SubView) SecurityCheckPresenter.this.getView().getSub())
                                .refreshSecurityCode(bean);
                    }

                    protected void showRefreshError(SecurityCodeBean bean) {
                        SecurityCheckPresenter.this.getView().getMsgBox().showErrorMsg(bean.getMessage());
                    }
                });
    }

    public DialogSecurityCheckContract.SubPresenter asSubPresenter() {
        return this;
    }
}
