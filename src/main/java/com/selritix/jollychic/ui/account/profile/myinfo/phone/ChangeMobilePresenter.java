/*
 * Drives the screen for binding or changing a mobile number. It loads the list of area codes,
 * keeps the selected area and limits the phone field's length to that area. On commit it asks
 * whether the number already exists before it opens the verify-code screen. requestAreaCode starts
 * the flow, and its result reaches onResultOk, which caches the list, applies the default area and
 * updates the view. doCommitClick needs an area (that default or one passed to setSelectedArea),
 * and initVariable must run before commit so the flags read in goToVerifyCode are set.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.phone;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.CollectionUtils;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.presenter.BasePresenter;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolMathExt;
import com.selritix.jollychic.domain.account.usecase.AllAreaCodeUseCase;
import com.selritix.jollychic.domain.account.usecase.PhoneExistUseCase;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.ChangeMobileViewParams;
import com.selritix.jollychic.ui.account.profile.myinfo.phone.entity.AllAreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.ActivityVerifyCode;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyPhoneViewParams;

class ChangeMobilePresenter extends BasePresenter implements ChangeMobileContract.SubPresenter {

    /**
     * Last area-code response, kept so getAllAreaCodeModel can hand it to the view; null until the
     * first response arrives.
     */
    private AllAreaCodeModel allAreaCodeModel;
    /**
     * Currently selected area; null until the response's default or setSelectedArea fills it.
     * checkPhoneExists and goToVerifyCode dereference it, so commit does nothing while it is null.
     */
    private AreaCodeModel areaCodeModel;

    private boolean isBindPhone;
    private boolean isFormH5;
    private boolean fromVerifyCode;
    /**
     * Number passed to the last existence check, kept because goToVerifyCode needs it after the
     * result arrives.
     */
    private String phoneNum;

    @Override
    public IBasePresenter.ISubPresenter getSub() {
        // The presenter is its own sub-presenter.
        return getSubPresenter();
    }

    ChangeMobilePresenter(IBaseView view) {
        super(view);
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Loading is hidden for every successful result, including tags this presenter does not
        // handle.
        getView().getMsgBox().hideLoading();
        switch (resultOkModel.getUseCaseTag()){
            case 246:
                // Results tagged 246 are cast to AllAreaCodeModel and cached before they are
                // applied.
                allAreaCodeModel = (AllAreaCodeModel) resultOkModel.getResult();
                handleAreaCodeList(allAreaCodeModel);
                return true;
            case 243:
                PhoneIsExistModel phoneIsExistModel = (PhoneIsExistModel) resultOkModel.getResult();
                // A response that reports a server-side failure only shows its message and is not
                // treated as an answer.
                if (phoneIsExistModel.isServerDataOk()){
                    handlePhoneExistResult(phoneIsExistModel);
                }else {
                    getView().getMsgBox().showErrorMsg(phoneIsExistModel.getMessage());
                }
                return true;
            default:
                // Returning false reports the result as not handled here.
                return false;
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        getView().getMsgBox().hideLoading();
        // Every error is reported as handled after only hiding the loading; no message is shown
        // here.
        return true;
    }


    @Override
    public void requestAreaCode() {
        ProfileRepository profileRepository = RepositoryProvider.getProfileRepository();
        // The use case gets a fixed parameter of 1; its result comes back through onResultOk.
        executeUseCase(new AllAreaCodeUseCase(createUseCaseBundle(), profileRepository), new AllAreaCodeUseCase.AreaCodeParams(1));
    }

    @Override
    public void verifyPhoneNum(String phoneNum) {
        // Only flags the field and sends no request; unlike doCommitClick it also flags a missing
        // area.
        if (areaCodeModel == null || TextUtils.isEmpty(phoneNum)){
            ((ChangeMobileContract.SubView) getView().getSub()).showEditViewError();
        }
    }

    @Override
    public void doCommitClick(String phoneNum) {
        // Before any area is known, commit does nothing at all and shows no error.
        if (areaCodeModel == null){
            return;
        }
        if (!TextUtils.isEmpty(phoneNum)){
            // Loading stays until onResultOk or onResultError hides it.
            getView().getMsgBox().showLoading();
            checkPhoneExists(phoneNum);
        }else {
            ((ChangeMobileContract.SubView) getView().getSub()).showEditViewError();
        }
    }

    @Override
    public boolean getIsBindPhone() {
        return isBindPhone;
    }

    @Override
    public AllAreaCodeModel getAllAreaCodeModel() {
        return allAreaCodeModel;
    }

    @Override
    public void setSelectedArea(AreaCodeModel areaCodeModel) {
        this.areaCodeModel = areaCodeModel;
        // A new area also recomputes the maximum phone length.
        updatePhoneLimit();
    }

    @Override
    public void initVariable(ChangeMobileViewParams viewParams, int viewCode) {
        isBindPhone = viewParams.isBindPhone();
        // View codes 2303 and 20030 set isFormH5. 20048, the value ActivityVerifyCode returns from
        // getViewCode, marks entry from the verify screen. Any other code leaves both flags false.
        isFormH5 = viewCode == 2303 || viewCode == 20030;
        fromVerifyCode = viewCode == 20048;
    }

    private void updatePhoneLimit() {
        // There is nothing to limit before an area is chosen.
        if (areaCodeModel == null){
            return;
        }
        // without configured lengths the input is limited to 20 digits
        int phoneMaxLen = CollectionUtils.isEmpty(areaCodeModel.getPhoneLength()) ?
                20 :
                ToolMathExt.getMaxNumberForList(areaCodeModel.getPhoneLength());
        ((ChangeMobileContract.SubView) getView().getSub()).setPhoneEditLimit(phoneMaxLen);
    }
    
    private void handleAreaCodeList(@NonNull AllAreaCodeModel allAreaCodeModel){
        // A failed response only shows its message and leaves the current area and limit
        // unchanged.
        if (!allAreaCodeModel.isServerDataOk()){
            getView().getMsgBox().showErrorMsg(allAreaCodeModel.getMessage());
            return;
        }
        // The response's default area replaces any area chosen earlier; it is shown and sets the
        // length limit.
        this.areaCodeModel = allAreaCodeModel.getDefaultAreaCodeModel();
        ((ChangeMobileContract.SubView) getView().getSub()).showCountryInfo(this.areaCodeModel);
        updatePhoneLimit();
    }


    private void checkPhoneExists(@NonNull String phoneNum) {
        this.phoneNum = phoneNum;
        // Concatenation turns the country code into a string, so a code of 966 is sent as "966"
        // alongside the raw number.
        PhoneExistUseCase.PhoneExistParams phoneExistParams = new PhoneExistUseCase.PhoneExistParams(this.areaCodeModel.getCountryPhoneCode() + "", phoneNum);
        ProfileRepository profileRepository = RepositoryProvider.getProfileRepository();
        executeUseCase(new PhoneExistUseCase(createUseCaseBundle(),profileRepository),phoneExistParams);
    }

    private void handlePhoneExistResult(@NonNull PhoneIsExistModel phoneIsExistModel) {
        // An existing number is rejected with the server's message; only a free number moves on to
        // verification.
        if (phoneIsExistModel.isExists()) {
            getView().getMsgBox().showErrorMsg(phoneIsExistModel.getMessage());
        } else {
            goToVerifyCode();
        }
    }

    private void goToVerifyCode() {
        // Binding passes isFormH5 on. Changing passes the class to pop back to instead:
        // ActivityVerifyCode when this screen was opened from it (view code 20048), otherwise
        // ActivityChangeMobile.
        if (isBindPhone){
            VerifyPhoneViewParams viewParams = new VerifyPhoneViewParams
                    .Builder()
                    .setCountryNum(this.areaCodeModel.getCountryPhoneCode() + "")
                    .setPhoneNum(phoneNum)
                    .setIsFormH5(isFormH5)
                    .build();
            ((ChangeMobileContract.SubView) getView().getSub()).jumpToVerifyCode(viewParams);
        }else {
            VerifyPhoneViewParams viewParams = new VerifyPhoneViewParams
                    .Builder()
                    .setCountryNum(this.areaCodeModel.getCountryPhoneCode() + "")
                    .setPhoneNum(phoneNum)
                    .setPopBackClass(fromVerifyCode ? ActivityVerifyCode.class : ActivityChangeMobile.class)
                    .build();

            ((ChangeMobileContract.SubView) getView().getSub()).jumpToVerifyCode(viewParams);
        }
    }

    /**
     * Returns this, which getSub relies on.
     */
    public ChangeMobileContract.SubPresenter getSubPresenter() {
        return this;
    }
}
