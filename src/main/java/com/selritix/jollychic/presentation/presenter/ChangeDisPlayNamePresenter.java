/*
 * Validates a new display name and sends it to the server through the EditUserAlias use case.
 * processDisPlayName first rejects an empty name, then checks it against ToolRegex.isDisplayName.
 * Only a name that passes both checks shows loading and starts the request. The reply in
 * onResultOk either closes the screen or shows the server's recommended alias when the name is
 * already taken.
 */
package com.selritix.jollychic.presentation.presenter;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolRegex;
import com.selritix.jollychic.domain.interactor.profile.EditUserAlias;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.presentation.contact.ChangeDisPlayNameContract;
import com.selritix.jollychic.presentation.model.normal.result.ResultOkModel;
import com.selritix.jollychic.presentation.model.normal.result.base.ResultErrorModel;
import com.selritix.jollychic.presentation.model.remote.DisPlayNameModel;
import com.selritix.jollychic.presentation.presenter.base.BasePresenter;
import com.selritix.jollychic.ui.base.IBaseView;

public class ChangeDisPlayNamePresenter extends BasePresenter<ChangeDisPlayNameContract.SubPresenter,
                                            ChangeDisPlayNameContract.SubView>
                                implements ChangeDisPlayNameContract.SubPresenter{

    public ChangeDisPlayNamePresenter(IBaseView<ChangeDisPlayNameContract.SubPresenter, ChangeDisPlayNameContract.SubView> baseView) {
        super(baseView);
    }

    @Override
    public ChangeDisPlayNameContract.SubPresenter getSubPresenter() {
        return this;
    }

    /**
     * Handles any use case tag without checking it and casts the result to DisPlayNameModel, so
     * this presenter must only run that use case. The progress dialog is dismissed before the
     * branch, so it closes on both outcomes.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        ToolProgressDialog.dismissLoading();
        DisPlayNameModel disPlayNameModel = (DisPlayNameModel) resultOkModel.getResult();
        //请求OK
        if (disPlayNameModel.isServerDataOk()) {
            //成功后跳转相应页面
            getView().getSubView().fallBack();
        }else {
            // Given to the view when the server rejects the name, so it can offer this
            // alternative.
            String recommendAlias = disPlayNameModel.getRecommendAlias();
            //昵称存在，进行提示
            getView().getSubView().progressExistName(recommendAlias);
        }
        return true;
    }

    /**
     * Returns false, leaving errors to be handled outside this presenter.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        return false;
    }

    /**
     * The empty case and the invalid case both turn the separator red; they differ only in the
     * error string.
     */
    @Override
    public void processDisPlayName(String dispName) {
        if(TextUtils.isEmpty(dispName)){
            //提示空信息
            getView().getSubView().setErrorText(R.string.display_name_empty);
            //隐藏绿色背景
            getView().getSubView().changeSeparator(false, R.color.red_countdown);
        }else{
            isOKDisPlayName(dispName);
        }
    }

    /**
     * The regex result alone decides whether a request is made. A failing name never reaches the
     * network.
     */
    private void isOKDisPlayName(String dispName){
        boolean isOK = ToolRegex.isDisplayName(dispName);
        if(isOK){
            requestUserDisplayName(dispName);
        }else{
            //隐藏绿色背景
            getView().getSubView().changeSeparator(false, R.color.red_countdown);
            //提示显示名错误
            getView().getSubView().setErrorText(R.string.display_name_error);
        }
    }

    /**
     * Loading is shown before the use case starts and is cleared in onResultOk.
     */
    private void requestUserDisplayName(String dispName){
        getView().showLoading();
        ProfileRepository profileRepository = GlobalInjection.provideProfileRepository();
        EditUserAlias.RequestValues requestValues = new EditUserAlias.RequestValues(dispName);
        EditUserAlias editUserAlias = new EditUserAlias(createUseCaseBundle(), profileRepository);
        executeUseCase(editUserAlias, requestValues);
    }


}
