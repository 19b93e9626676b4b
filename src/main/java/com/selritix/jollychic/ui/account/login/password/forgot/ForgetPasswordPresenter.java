/*
 * Drives the email-based password reset screen. It sends the reset request and the account appeal
 * lookup as use cases on the profile repository. Results return to onResultOk by use case tag. The
 * reset response always yields a message, either success or server error, while the appeal reaches
 * the view only when its data is ok. Every result hides the loading indicator first.
 */
package com.selritix.jollychic.ui.account.login.password.forgot;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.domain.usecase.profile.AccountAppealUseCase;
import com.selritix.jollychic.domain.usecase.profile.ForgetPasswordUseCase;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AccountAppealModel;

public class ForgetPasswordPresenter
        extends BasePresenter
        implements ForgetPasswordContract.SubPresenter {

    /**
     * Package-private, so only code in this package can create the presenter.
     */
    ForgetPasswordPresenter(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return asSubPresenter();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        getView().getMsgBox().hideLoading();
        // The two tags handled here return true; any other tag returns false.
        switch (resultOkModel.getUseCaseTag()) {
            case 207: // forget password request
                DefaultRemoteModel bean = (DefaultRemoteModel) resultOkModel.getResult();
                // Both branches pass the server's message text, and only the view method differs,
                // so the view decides how success and failure look.
                if (bean.isServerDataOk()) {
                    ((ForgetPasswordContract.SubView)getView().getSub()).showMessage(bean.getMessage());
                } else {
                    ((ForgetPasswordContract.SubView)getView().getSub()).showServerErrorMsg(bean.getMessage());
                }
                break;

            case 203: // account appeal
                AccountAppealModel accountAppealBean = (AccountAppealModel) resultOkModel.getResult();
                // A failed appeal lookup is dropped without any message to the view.
                if (accountAppealBean.isServerDataOk()) {
                    ((ForgetPasswordContract.SubView)getView().getSub()).processShowAppeal(accountAppealBean);
                }
                break;

            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // Errors only hide the loading indicator and are reported as handled; the view gets no
        // error text from here.
        getView().getMsgBox().hideLoading();
        return true;
    }

    @Override
    public void requestForgetPassword(String email) {
        ProfileRepository profileRepository = RepositoryProvider.getProfileRepository();
        // The email is forwarded unchanged; no format check is done in this presenter.
        executeUseCase(
                new ForgetPasswordUseCase(createUseCaseBundle(), profileRepository),
                new ForgetPasswordUseCase.ForgetPasswordValues(email));
    }

    @Override
    public void requestAccountAppeal() {
        ProfileRepository profileRepository = RepositoryProvider.getProfileRepository();
        executeUseCase(new AccountAppealUseCase(createUseCaseBundle(), profileRepository));
    }

    public ForgetPasswordContract.SubPresenter asSubPresenter() {
        return this;
    }
}
