/*
 * Drives the phone-based password reset screen. Each request method builds a use case on the
 * profile repository and hands it to executeUseCase. Results come back through onResultOk or
 * onResultError, keyed by the use case tag. Good server data goes to the view, cast to
 * ForgetPasswordPhoneContract.SubView, and failed data becomes an error message. Every result
 * first hides the loading indicator, so a loading shown before a request is cleared here.
 */
package com.selritix.jollychic.ui.account.login.password.forgot;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.domain.account.usecase.AllAreaCodeUseCase;
import com.selritix.jollychic.domain.account.usecase.PhoneExistUseCase;
import com.selritix.jollychic.domain.usecase.profile.AccountAppealUseCase;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AccountAppealModel;
import com.selritix.jollychic.ui.account.profile.myinfo.phone.entity.AllAreaCodeModel;

public class ForgetPasswordPhonePresenter
        extends BasePresenter
        implements ForgetPasswordPhoneContract.SubPresenter {

    /**
     * Package-private, so only code in this package can create the presenter.
     */
    ForgetPasswordPhonePresenter(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        // Returns this same instance, typed as the contract.
        return asSubPresenter();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        getView().getMsgBox().hideLoading();
        switch (resultOkModel.getUseCaseTag()) {
            case 246: // area code list
                getView().getMsgBox().hideLoading();
                AllAreaCodeModel allAreaCodeModel = (AllAreaCodeModel) resultOkModel.getResult();
                // isServerDataOk separates a usable area code list from a response that only
                // carries a server message. That message goes to the shared message box.
                if (allAreaCodeModel.isServerDataOk()) {
                    ((ForgetPasswordPhoneContract.SubView)getView().getSub()).showDefaultAreaCode(allAreaCodeModel);
                } else {
                    getView().getMsgBox().showErrorMsg(allAreaCodeModel.getMessage());
                }
                break;

            case 243: // phone exists check
                PhoneIsExistModel phoneIsExistBean = (PhoneIsExistModel) resultOkModel.getResult();
                // When the check succeeds, the view gets the model and the method returns at once.
                if(phoneIsExistBean.isServerDataOk()){
                    ((ForgetPasswordPhoneContract.SubView)getView().getSub()).processPhoneIsExistBack(phoneIsExistBean);
                    return true;
                }
                // A failed check sends its message to the view's setErrorMsg instead of the shared
                // message box.
                getView().getMsgBox().hideLoading();
                ((ForgetPasswordPhoneContract.SubView)getView().getSub()).setErrorMsg(phoneIsExistBean.getMessage());
                break;

            case 203: // account appeal
                AccountAppealModel accountAppealBean = (AccountAppealModel) resultOkModel.getResult();
                // A failed appeal lookup is dropped, and the view gets no message.
                if (accountAppealBean.isServerDataOk()) {
                    ((ForgetPasswordPhoneContract.SubView)getView().getSub()).processShowAppeal(accountAppealBean);
                }
                break;

            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        getView().getMsgBox().hideLoading();
        // Errors only clear the loading indicator and are reported as handled, so no error text
        // reaches the view from here.
        return true;
    }

    @Override
    public void requestAreaCode() {
        ProfileRepository profileRepository = RepositoryProvider.getProfileRepository();
        // The answer arrives in onResultOk under the area code tag.
        executeUseCase(new AllAreaCodeUseCase(createUseCaseBundle(), profileRepository), new AllAreaCodeUseCase.AreaCodeParams(1));
    }

    @Override
    public void verifyPhoneExists(String areaCodeStr, String phoneNum) {
        ProfileRepository profileRepository = RepositoryProvider.getProfileRepository();
        // The area code and number are passed on as given; no trimming or validation is done here.
        executeUseCase(
                new PhoneExistUseCase(createUseCaseBundle(), profileRepository),
                new PhoneExistUseCase.PhoneExistParams(areaCodeStr, phoneNum));
    }

    @Override
    public void requestAccountAppeal() {
        ProfileRepository profileRepository = RepositoryProvider.getProfileRepository();
        executeUseCase(new AccountAppealUseCase(createUseCaseBundle(), profileRepository));
    }

    /**
     * Lets getSub expose this presenter through the contract type.
     */
    public ForgetPasswordPhoneContract.SubPresenter asSubPresenter() {
        return this;
    }
}
