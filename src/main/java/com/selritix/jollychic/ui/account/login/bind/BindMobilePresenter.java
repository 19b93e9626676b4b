/*
 * Presenter behind the bind-mobile screen: it fetches area codes, keeps the chosen area, caps the
 * phone input length for that area and checks whether an entered number already exists before
 * letting the view move on to verification. Requests run as use cases, and their results come back
 * through onResultOk, dispatched on the use-case tag. selectedArea is the shared state: it is set
 * from the default area when codes load or through setSelectedArea, and commits do nothing while
 * it is null.
 */
package com.selritix.jollychic.ui.account.login.bind;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolMathExt;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.account.usecase.AllAreaCodeUseCase;
import com.selritix.jollychic.domain.account.usecase.PhoneExistUseCase;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.ui.account.login.model.BindMobileViewParams;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.ChangeMobileViewParams;
import com.selritix.jollychic.ui.account.profile.myinfo.phone.ChangeMobileContract;
import com.selritix.jollychic.ui.account.profile.myinfo.phone.entity.AllAreaCodeModel;

class BindMobilePresenter extends BasePresenter<BindMobileViewParams, ChangeMobileContract.SubPresenter, ChangeMobileContract.SubView>
        implements ChangeMobileContract.SubPresenter {

    /**
     * Null until area codes load successfully or the view sets one; guards commit and phone
     * verification.
     */
    private AreaCodeModel selectedArea;
    /**
     * Kept so the view can build the country picker; assigned from any tag 246 result, even one
     * whose server data is not ok.
     */
    private AllAreaCodeModel allAreaCodeModel;

    BindMobilePresenter(IBaseView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void initVariable(ChangeMobileViewParams changeMobileViewParams, int useScene) {

    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel okModel) {
        // Loading is hidden for every result, including tags this presenter does not handle.
        getView().getMsgBox().hideLoading();
        switch (okModel.getUseCaseTag()){
            // Tag 246 results are read as AllAreaCodeModel and tag 243 results as
            // PhoneIsExistModel, matching the two use cases this presenter runs.
            case 246:
                allAreaCodeModel = (AllAreaCodeModel) okModel.getResult();
                onAreaCodesLoaded(allAreaCodeModel);
                return true;

            case 243:
                PhoneIsExistModel phoneIsExistModel = (PhoneIsExistModel) okModel.getResult();
                if (phoneIsExistModel.isServerDataOk()) {
                    onPhoneExistResult(phoneIsExistModel);
                } else {
                    getView().getMsgBox().showErrorMsg(phoneIsExistModel.getMessage());
                }
                return true;

            default:
                return false;
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {
        // Errors only hide loading and are reported as handled, so this method shows no message.
        getView().getMsgBox().hideLoading();
        return true;
    }

    @Override
    public void requestAreaCode() {
        //加载可选地区列表
        ProfileRepository profileRepository = RepositoryProvider.getProfileRepository();
        executeUseCase(new AllAreaCodeUseCase(createUseCaseBundle(), profileRepository),
                new AllAreaCodeUseCase.AreaCodeParams(1));
    }

    @Override
    public void verifyPhoneNum(String num) {
        // && binds tighter than ||, so this returns when an area is set and the number is
        // non-empty, or when there is no view; otherwise, such as with an empty number or no area
        // yet, the field shows the error.
        if (selectedArea != null && !TextUtils.isEmpty(num) || getView() == null) {
            return;
        }
        getView().getSub().showEditViewError();
    }

    @Override
    public void doCommitClick(String num) {
        // A commit made before an area is known is dropped without feedback.
        if (selectedArea == null) {
            return;
        }
        if (!TextUtils.isEmpty(num)) {
            // Loading stays up until onResultOk or onResultError hides it.
            getView().getMsgBox().showLoading();
            //请求判断手机号是否绑定过
            requestPhoneExistCheck(num);
        } else {
            getView().getSub().showEditViewError();
        }
    }

    @Override
    public AllAreaCodeModel getAllAreaCodeModel() {
        return allAreaCodeModel;
    }

    @Override
    public ChangeMobileContract.SubPresenter getSub() {
        return this;
    }

    @Override
    public void setSelectedArea(AreaCodeModel areaCodeModel) {
        selectedArea = areaCodeModel;
        updatePhoneEditLimit();
    }

    @Override
    public boolean getIsBindPhone() {
        return false;
    }

    private void updatePhoneEditLimit() {
        if (selectedArea == null) {
            return;
        }
        // With no phone lengths for the area the limit is 20; otherwise it is the value
        // ToolMathExt.getMaxNumberForList gives for the list.
        int maxLength = CollectionUtil.isEmpty(selectedArea.getPhoneLength())
                ? 20
                : ToolMathExt.getMaxNumberForList(selectedArea.getPhoneLength());
        getView().getSub().setPhoneEditLimit(maxLength);
    }

    private void onAreaCodesLoaded(@NonNull AllAreaCodeModel areaCodeModel) {
        if (!areaCodeModel.isServerDataOk()) {
            getView().getMsgBox().showErrorMsg(areaCodeModel.getMessage());
            return;
        }
        // The area must be set before updatePhoneEditLimit, which returns early while it is null.
        selectedArea = areaCodeModel.getDefaultAreaCodeModel();
        getView().getSub().showCountryInfo(selectedArea);
        updatePhoneEditLimit();
    }

    private void requestPhoneExistCheck(String phoneNum) {
        ProfileRepository repository = RepositoryProvider.getProfileRepository();
        PhoneExistUseCase.PhoneExistParams phoneExistParams = new PhoneExistUseCase.PhoneExistParams(
                selectedArea.getCountryPhoneCode() + "", phoneNum);
        executeUseCase(new PhoneExistUseCase(createUseCaseBundle(), repository), phoneExistParams);
    }

    private void onPhoneExistResult(PhoneIsExistModel phoneIsExistModel) {
        // An existing number shows the server message and stays on this screen; a new one moves on
        // to verification with null params.
        if (phoneIsExistModel.isExists()) {
            getView().getMsgBox().showErrorMsg(phoneIsExistModel.getMessage());
        } else {
            getView().getSub().jumpToVerifyCode(null);
        }
    }
}
