/*
 * Loads the area code list for the picker and sends the result back to its view. loadAreaCodes
 * runs a use case against the profile repository, and the outcome arrives in onResultOk or
 * onResultError. Both handlers first hide the loading indicator the view showed. Only results
 * carrying the area code use case tag reach the view, and only when the server flags its data as
 * OK.
 */
package com.selritix.jollychic.ui.account.login.area;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.account.usecase.AllAreaCodeUseCase;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.ui.account.profile.myinfo.phone.entity.AllAreaCodeModel;

/**
 * description：Choose area code presenter
 *
 * @see ActivityAreaCode
 * @see AreaCodeContract
 * @see BasePresenter
 * @see IBasePresenter.ISubPresenter
 * @see IBasePresenter
 * @see IBaseView.ISubView
 * @see IBaseView
 * @see ResultOkModel
 * @see ResultErrorModel
 */
public class AreaCodePresenter extends BasePresenter implements AreaCodeContract.SubPresenter {


    AreaCodePresenter(IBaseView iView) {
        super(iView);
    }

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        return getSubPresenter();
    }

    public AreaCodeContract.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOk) {
        getView().getMsgBox().hideLoading();

        // 246 is the tag of the area code use case
        if (resultOk.getUseCaseTag() != 246) {
            // Returning false leaves the results of other use cases to be handled elsewhere.
            return false;
        }
        handleAreaCodeResult(resultOk);
        return true;
    }

    private void handleAreaCodeResult(ResultOkModel ResultOk) {
        AllAreaCodeModel result = (AllAreaCodeModel) ResultOk.getResult();
        // A successful call can still carry a server-side failure; in that case the server's
        // message is shown and the list is left as it was.
        boolean isServerDataOk = result.isServerDataOk();
        if (isServerDataOk) {
            ((AreaCodeContract.SubView) getView().getSub()).onAreaCodesLoaded(result);
        } else {
            getView().getMsgBox().showErrorMsg(result.getMessage());
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultError) {
        getView().getMsgBox().hideLoading();
        // Only the loading indicator is cleared and the list stays as it was; returning true marks
        // the error as handled.
        return true;
    }

    @Override
    public void loadAreaCodes() {
        ProfileRepository profileRepo = RepositoryProvider.getProfileRepository();
        AllAreaCodeUseCase areaCodeUseCase = new AllAreaCodeUseCase(createUseCaseBundle(), profileRepo);
        AllAreaCodeUseCase.AreaCodeParams params = new AllAreaCodeUseCase.AreaCodeParams(1);
        executeUseCase(areaCodeUseCase, params);
    }

}
